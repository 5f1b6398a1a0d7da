/*
 * Supplies AppUtils.RootDirectoryTakaTak as this tab's folder; everything else is inherited from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's TakaTak tab. */
public class TakaTakFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryTakaTak;
    }
}
