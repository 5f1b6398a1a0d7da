/*
 * Lists the Moj download folder; listing, refresh and full view come from PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Moj tab. */
public class MojFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryMoj;
    }
}
