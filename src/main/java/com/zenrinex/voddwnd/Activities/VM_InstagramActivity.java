package com.zenrinex.voddwnd.Activities;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

/**
 * Saves the video of a instagram.com link into AppUtils.RootDirectoryInsta (see VM_LinkDownloaderActivity).
 */
public class VM_InstagramActivity extends VM_LinkDownloaderActivity {
    /**
     * The link must contain "instagram.com"; false reads the video link from the og:video meta.
     */
    public VM_InstagramActivity() {
        super(R.layout.vm_activity_instagram, "instagram.com", AppUtils.RootDirectoryInsta, false);
    }
}
