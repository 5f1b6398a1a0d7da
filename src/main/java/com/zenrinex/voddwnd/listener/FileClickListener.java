package com.zenrinex.voddwnd.listener;

import java.io.File;

/**
 * Told by FileListAdapter which row was tapped: its position in the adapter's list and its file.
 */
public interface FileClickListener {
    /**
     * position is the row's index in the adapter's list at the time of the tap, and file is that
     * row's file.
     */
    void onFileClick(int position, File file);
}
