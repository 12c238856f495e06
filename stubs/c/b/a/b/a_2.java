/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.b;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import c.b.a.c.a.i.n;
import c.b.a.c.a.i.r;

public final class a_2 {
    /**
     * The shared app update component, built once.
     */
    public static c.b.a.c.a.a.r a;

    public static void p(Object value, Class<?> type) {
        if (value == null) {
            throw new NullPointerException(type.getName() + " must be set");
        }
    }

    /**
     * A task failed with the exception.
     */
    public static <T> r<T> b(Exception exception) {
        n<T> source = new n<>();
        source.setException(exception);
        return source.a;
    }

    public static void o(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
