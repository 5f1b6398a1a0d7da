package com.zenrinex.voddwnd;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;

/** What the start flow's screen tests share: the stored config with every mode off, cleared again after each test. */
public abstract class FlowTestBase {
    /**
     * This is the same object stored as record 0, so setters change what the screens read.
     */
    AdConfig2 config;

    @Before
    public void setUp() throws Exception {
        config = Flow.config();
    }

    @After
    public void tearDown() {
        // The flag is static and would otherwise carry into the next test.
        InterstitialAd.noFill = false;
        VM_SplashScreen.xnsvideo_data.clear();
    }
}
