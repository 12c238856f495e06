/* Stand-in for the Facebook Audience Network ad SDK: it serves a blank ad. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static Context initialized;

    public static void initialize(Context context) {
        initialized = context.getApplicationContext();
    }

    public static boolean isInitialized(Context context) {
        return initialized != null && initialized == context.getApplicationContext();
    }
}
