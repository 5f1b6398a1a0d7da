/*
 * Lists the Josh download folder; listing, refresh and full view come from PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Josh tab. */
public class JoshFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryJosh;
    }
}
