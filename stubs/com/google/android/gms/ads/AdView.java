// Stand-in for the Google Mobile Ads SDK class AdView (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

/** Real name of {@link i_2}; all members live in i_2. */
public class AdView extends i_2 {
    public AdView(Context context) {
        super(context);
    }
}
