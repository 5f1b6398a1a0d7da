package com.zenrinex.voddwnd.Activities;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;

/**
 * Saves the video of a likee link into AppUtils.RootDirectoryLikee (see VM_LinkDownloaderActivity).
 */
public class VM_LikeeActivity extends VM_LinkDownloaderActivity {
    /**
     * true reads the video link from window.data's video_url, not og:video.
     */
    public VM_LikeeActivity() {
        super(R.layout.vm_activity_likee, "likee", AppUtils.RootDirectoryLikee, true);
    }
}
