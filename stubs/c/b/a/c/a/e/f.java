/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.e;

import android.util.Log;

/**
 * Writes formatted lines to the Android log under its tag.
 */
public class f {
    private final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, this.tag, String.format(format, args));
    }
}
