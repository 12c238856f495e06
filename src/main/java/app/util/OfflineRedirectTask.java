/*
 * Runs once per second from First's offline timer when no connected network was found, and on the
 * second tick opens FirstAct with no transition animation. Its counter, timer and handler live in
 * First as offlineTicks, offlineTimer and offlineHandler.
 */
package app.util;

import android.content.Intent;

import com.synolia.headphonemodeoff.First;
import com.synolia.headphonemodeoff.FirstAct;

import java.util.TimerTask;

public class OfflineRedirectTask extends TimerTask {
    public final First activity;

    public OfflineRedirectTask(First activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Posting to offlineHandler moves the work from the Timer's background thread onto the
        // handler's thread, where the activity is started.
        this.activity.offlineHandler.post(new Runnable() {
            @Override
            public void run() {
                OfflineRedirectTask.this.activity.offlineTicks++;
                // With delay 0 and period 1000 ms, tick one raises offlineTicks to 1 and does
                // nothing; tick two makes it 2, so the redirect comes about one second after the
                // start.
                if (OfflineRedirectTask.this.activity.offlineTicks > 1) {
                    // Cancelling and nulling the timer stops further ticks, so this branch runs
                    // once.
                    if (OfflineRedirectTask.this.activity.offlineTimer != null) {
                        OfflineRedirectTask.this.activity.offlineTimer.cancel();
                        OfflineRedirectTask.this.activity.offlineTimer = null;
                    }
                    Intent intent = new Intent(OfflineRedirectTask.this.activity, FirstAct.class);
                    OfflineRedirectTask.this.activity.startActivity(intent);
                    OfflineRedirectTask.this.activity.overridePendingTransition(0, 0);
                }
            }
        });
    }
}
