/*
 * Posted by BackPressListener with a 2000 ms delay to clear FirstAct.backPressedOnce, closing the
 * window in which a second back press exits.
 */
package app.util;

import com.synolia.headphonemodeoff.FirstAct;

public class ResetBackPressRunnable implements Runnable {
    public final FirstAct activity;

    public ResetBackPressRunnable(FirstAct firstAct) {
        this.activity = firstAct;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
