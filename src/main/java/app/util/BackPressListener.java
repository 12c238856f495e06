/*
 * Completion callback that saves rating state "10" and, when task.f() is true, applies a two-press
 * exit: the first press sets FirstAct.backPressedOnce and shows a toast, and a second press while
 * the flag is set calls exitHelper.exit().
 */
package app.util;

import android.os.Handler;
import android.widget.Toast;

import c.b.a.c.a.i.r;

import com.synolia.headphonemodeoff.FirstAct;

public final class BackPressListener implements c.b.a.c.a.i.a_2 {

    public final FirstAct activity;

    public BackPressListener(FirstAct firstAct) {
        this.activity = firstAct;
    }

    @Override
    public final void a(r task) {
        FirstAct firstAct = this.activity;
        // Saved on every call, before and regardless of the f() check.
        PrefsHelper.saveRatingState("10");
        if (task.f()) {
            if (firstAct.backPressedOnce) {
                firstAct.exitHelper.exit();
            } else {
                firstAct.backPressedOnce = true;
                Toast.makeText(firstAct, "Please click BACK again to Exit", Toast.LENGTH_SHORT).show();
                // ResetBackPressRunnable clears the flag after 2000 ms, so a later press counts as
                // a first press again.
                new Handler().postDelayed(new ResetBackPressRunnable(firstAct), 2000);
            }
        }
    }
}
