/*
 * Lists the Instagram download folder; listing, refresh and full view come from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Instagram tab. */
public class InstagramFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryInsta;
    }
}
