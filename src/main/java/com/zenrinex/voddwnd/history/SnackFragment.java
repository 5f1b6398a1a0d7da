/*
 * Supplies AppUtils.RootDirectorySnack as this tab's folder; everything else is inherited from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Snack tab. */
public class SnackFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectorySnack;
    }
}
