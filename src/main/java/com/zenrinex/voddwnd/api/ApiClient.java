package com.zenrinex.voddwnd.api;

import android.content.Context;

/**
 * Holds no state; getInstance returns the one shared instance and ignores the Context.
 */
public class ApiClient {

    private static ApiClient instance;

    private ApiClient() {
    }

    /**
     * synchronized, so two threads calling first at the same moment still share one instance.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }
}
