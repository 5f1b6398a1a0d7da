/*
 * Lists the Facebook download folder; listing, refresh and full view come from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Facebook tab. */
public class FacebookFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryFacebook;
    }
}
