/*
 * Lists the Dailymotion download folder; listing, refresh and full view come from
 * PlatformFilesFragment.
 */
package com.zenrinex.voddwnd.history;

import com.zenrinex.voddwnd.Utils.AppUtils;

/** The gallery's Dailymotion tab. */
public class DailymotionFragment extends PlatformFilesFragment {
    @Override
    protected String getFolder() {
        return AppUtils.RootDirectoryDailyMotion;
    }
}
