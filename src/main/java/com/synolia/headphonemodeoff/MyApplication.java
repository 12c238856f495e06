/*
 * Initializes the Audience Network ads SDK at app start, before any activity creates a banner.
 */
package com.synolia.headphonemodeoff;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
