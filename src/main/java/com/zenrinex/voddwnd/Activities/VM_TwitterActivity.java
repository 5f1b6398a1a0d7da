package com.zenrinex.voddwnd.Activities;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

/**
 * Saves the video of a twitter.com link into AppUtils.RootDirectoryTwitter (see VM_LinkDownloaderActivity).
 */
public class VM_TwitterActivity extends VM_LinkDownloaderActivity {
    /**
     * The link must contain "twitter.com"; false reads the video link from the og:video meta.
     */
    public VM_TwitterActivity() {
        super(R.layout.vm_activity_twitter, "twitter.com", AppUtils.RootDirectoryTwitter, false);
    }
}
