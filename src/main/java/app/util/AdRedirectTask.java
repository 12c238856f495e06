/*
 * Runs once per second from First's ad timer and, on First's handler thread, either shows the
 * loaded interstitial or, after enough ticks without a load, opens FirstAct and finishes the
 * splash. It shares adTicks, adLoaded, adTimer, adHandler and interstitialAd with First, which
 * sets them before scheduling it.
 */
package app.util;

import android.content.Intent;

import com.synolia.headphonemodeoff.First;
import com.synolia.headphonemodeoff.FirstAct;

import java.util.TimerTask;

public class AdRedirectTask extends TimerTask {
    public final First activity;

    public AdRedirectTask(First activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer calls run() on its own background thread; posting to adHandler, created in
        // First.onCreate, moves the counter update and the UI calls onto that handler's thread.
        this.activity.adHandler.post(new Runnable() {
            @Override
            public void run() {
                AdRedirectTask.this.activity.adTicks++;
                // Cancelling stops further ticks and the else skips the fallback on this one, so
                // once the ad has shown, FirstAct opens only when it is dismissed.
                if (AdRedirectTask.this.activity.adLoaded) {
                    if (AdRedirectTask.this.activity.adTimer != null) {
                        AdRedirectTask.this.activity.adTimer.cancel();
                        AdRedirectTask.this.activity.adTimer = null;
                    }
                    AdRedirectTask.this.activity.interstitialAd.show();
                } else if (AdRedirectTask.this.activity.adTicks > 7) {
                    if (AdRedirectTask.this.activity.adTimer != null) {
                        AdRedirectTask.this.activity.adTimer.cancel();
                        AdRedirectTask.this.activity.adTimer = null;
                    }
                    Intent i = new Intent(AdRedirectTask.this.activity, FirstAct.class);
                    AdRedirectTask.this.activity.startActivity(i);
                    AdRedirectTask.this.activity.overridePendingTransition(0, 0);
                    AdRedirectTask.this.activity.finish();
                }
            }
        });
    }
}
