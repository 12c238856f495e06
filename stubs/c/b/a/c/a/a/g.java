/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

import android.content.Context;

/**
 * Makes the one update manager.
 */
public class g {
    private final Context context;
    private b_2 manager;

    public g(Context context) {
        this.context = context;
    }

    public synchronized b_2 a() {
        if (this.manager == null) {
            this.manager = new b_2(this.context);
        }
        return this.manager;
    }
}
