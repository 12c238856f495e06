/*
 * Splash activity that picks one of two timed paths in onCreate by network state. With a connected
 * network it loads a Facebook interstitial and schedules AdRedirectTask every second, which shows
 * the ad once adLoaded is set or opens FirstAct after about seven seconds; the ad's dismissal or
 * load error also opens FirstAct. Without one it schedules OfflineRedirectTask, which opens
 * FirstAct after about one second. The public timer, handler, counter and flag fields are shared
 * with those tasks, and onDestroy stops both paths.
 */
package com.synolia.headphonemodeoff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.util.AdRedirectTask;
import app.util.ContextHolder;
import app.util.OfflineRedirectTask;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Timer;

public class First extends Activity {
    public InterstitialAd interstitialAd;
    public Handler offlineHandler;
    public Timer offlineTimer;
    public int offlineTicks = 0;
    public Handler adHandler;
    public Timer adTimer;
    public int adTicks = 0;
    /**
     * Set by onAdLoaded and read by AdRedirectTask on its next tick, so the ad shows within about
     * a second of loading.
     */
    public boolean adLoaded = false;
    public ContextHolder contextHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        contextHolder = new ContextHolder(this);

        // Check network connectivity
        boolean hasNetwork = false;
        // The device counts as online if any network from getAllNetworkInfo is CONNECTED; a null
        // service or array leaves hasNetwork false and takes the offline path.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo ni : networkInfos) {
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        hasNetwork = true;
                        break;
                    }
                }
            }
        }

        if (hasNetwork) {
            // Start ad-based redirect
            adTimer = new Timer();
            // Reset before scheduling because delay 0 runs the first tick at once, and that tick
            // must count as 1.
            adTicks = 0;
            // Handler() binds to the looper of the thread running onCreate, so the tasks' posted
            // work runs there.
            adHandler = new Handler();
            adTimer.schedule(new AdRedirectTask(this), 0L, 1000L);

            interstitialAd = new InterstitialAd(this, getResources().getString(R.string.Fb_Interstitial));
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {}

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Dismissal opens FirstAct without finishing this activity.
                    startActivity(new Intent(First.this, FirstAct.class));
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Cancelling stops the ticks so AdRedirectTask does not open FirstAct a second
                    // time after this error.
                    if (adTimer != null) {
                        adTimer.cancel();
                        adTimer = null;
                    }
                    startActivity(new Intent(First.this, FirstAct.class));
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adLoaded = true;
                }

                @Override
                public void onAdClicked(Ad ad) {}

                @Override
                public void onLoggingImpression(Ad ad) {}
            }).build());
        } else {
            // Offline fallback — short timer then open main activity
            offlineTimer = new Timer();
            offlineTicks = 0;
            // Created here for the same reason as adHandler: the task posts its work to this
            // thread.
            offlineHandler = new Handler();
            offlineTimer.schedule(new OfflineRedirectTask(this), 0L, 1000L);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the interstitial's resources when the splash is destroyed.
        if (interstitialAd != null) interstitialAd.destroy();
        // Stops the ticks and drops any already posted, so nothing opens FirstAct or shows the ad
        // after the splash is gone.
        if (adTimer != null) adTimer.cancel();
        if (offlineTimer != null) offlineTimer.cancel();
        if (adHandler != null) adHandler.removeCallbacksAndMessages(null);
        if (offlineHandler != null) offlineHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
