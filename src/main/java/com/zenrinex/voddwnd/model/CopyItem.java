package com.zenrinex.voddwnd.model;

import java.io.File;

/**
 * One queued copy: the status file and the file it is copied to.
 */
public class CopyItem {
    /**
     * Both files stay null until they are set. Nothing here checks that they exist or that they
     * differ.
     */
    private File sourceFile;
    private File destinationFile;

    public File getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(File sourceFile) {
        this.sourceFile = sourceFile;
    }

    public File getDestinationFile() {
        return destinationFile;
    }

    public void setDestinationFile(File destinationFile) {
        this.destinationFile = destinationFile;
    }
}
