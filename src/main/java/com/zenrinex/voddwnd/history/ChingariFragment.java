/*
 * Lists the Chingari download folder; listing, refresh and full view come from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Chingari tab. */
public class ChingariFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryChingari;
    }
}
