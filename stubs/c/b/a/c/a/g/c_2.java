/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.g;

import android.os.Handler;
import android.os.Looper;

/**
 * The review manager: the review service a, and the handler b that results arrive on.
 */
public class c_2 {
    public final h a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h service) {
        this.a = service;
    }
}
