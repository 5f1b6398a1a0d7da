package com.zenrinex.voddwnd.Activities;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

/**
 * Saves the video of a tiktok.com link into AppUtils.RootDirectoryTikTok (see VM_LinkDownloaderActivity).
 */
public class VM_TikTikalldownloaderActivity extends VM_LinkDownloaderActivity {
    /**
     * The link must contain "tiktok.com"; false reads the video link from the og:video meta.
     */
    public VM_TikTikalldownloaderActivity() {
        super(R.layout.vm_activity_tiktok, "tiktok.com", AppUtils.RootDirectoryTikTok, false);
    }
}
