/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.g;

import android.content.Context;
import android.content.pm.PackageManager;

import c.b.a.c.a.e.f;

/**
 * The review service. b, its connection to the store, is null when the store app
 * (com.android.vending) is not installed.
 */
public class h {
    public static final f a = new f("ReviewService");

    public final Context context;
    public final String c_4;
    public final Connection b;

    public h(Context context) {
        this.context = context;
        this.c_4 = context.getPackageName();
        Connection connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new Connection();
        } catch (PackageManager.NameNotFoundException e) {
            // No store app: nothing to connect to.
        }
        this.b = connection;
    }

    /**
     * Hands requests to the store, which answers on the main thread.
     */
    public static final class Connection {
        public void a(Runnable request) {
            c.b.a.c.a.i.e_2.a.execute(request);
        }
    }
}
