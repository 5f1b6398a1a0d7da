// Stand-in for the Google Mobile Ads SDK class AdView under its obfuscated name i_2 (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Banner view that stays empty: a load reports a failure to fill (code 3) on the main looper. */
public class i_2 extends FrameLayout {
    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private g_2 adSize;
    private c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** = loadAd. Posted, so a listener set just after this call still hears it. */
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.F(ERROR_CODE_NO_FILL);
                    listener.H(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    public void loadAd(f_2 request) {
        b(request);
    }
}
