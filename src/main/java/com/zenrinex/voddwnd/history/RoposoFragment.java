/*
 * Supplies AppUtils.RootDirectoryRoposo as this tab's folder; everything else is inherited from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Roposo tab. */
public class RoposoFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryRoposo;
    }
}
