/*
 * Keeps the activity given to the constructor; exit() calls its finishAffinity, so nothing is
 * finished until exit is called.
 */
package app.util;

import android.app.Activity;

/**
 * Leaves the app: finishes the activity and every one below it in its task, the splash included.
 */
public class ExitHelper {
    public final Activity activity;

    public ExitHelper(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        this.activity.finishAffinity();
    }
}
