/*
 * Supplies AppUtils.RootDirectoryShareChat as this tab's folder; everything else is inherited from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's ShareChat tab. */
public class ShareChatFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryShareChat;
    }
}
