/*
 * Supplies AppUtils.RootDirectoryVimeo as this tab's folder; everything else is inherited from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Vimeo tab. */
public class VimeoFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryVimeo;
    }
}
