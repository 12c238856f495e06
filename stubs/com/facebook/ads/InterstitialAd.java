/* Stand-in for the Facebook Audience Network ad SDK: it serves a blank ad. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads a blank interstitial: the listener hears onAdLoaded on the main thread, and show() is
 * displayed and dismissed at once, as there is nothing to look at.
 */
public class InterstitialAd implements Ad {
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Always reports success without a request, unlike Audience Network, which fetches an ad and
     * may call onError.
     */
    public void loadAd(LoadAdConfig config) {
        this.listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (InterstitialAd.this.listener != null) {
                    InterstitialAd.this.listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public void show() {
        if (this.listener != null) {
            this.listener.onInterstitialDisplayed(this);
            this.listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        this.listener = null;
    }

    /**
     * Its own builder: withAdListener(...) and build() give the config.
     */
    public static class LoadAdConfig {
        InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
