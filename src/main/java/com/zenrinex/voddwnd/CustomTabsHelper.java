package com.zenrinex.voddwnd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Static pass-throughs to ContextCompat, used for colours and for starting VIEW intents such as
 * the game pages.
 */
public class CustomTabsHelper {

    /**
     * Returns the colour for the resource id through ContextCompat.getColor.
     */
    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    /**
     * Starts the intent through ContextCompat.startActivity; a null bundle starts it without
     * options.
     */
    public static void startActivity(Context context, Intent intent, Bundle bundle) {
        ContextCompat.startActivity(context, intent, bundle);
    }
}
