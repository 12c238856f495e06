/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;

import c.b.a.c.a.i.n;
import c.b.a.c.a.i.r;

/**
 * The update manager. Behind it the store stand-in offers offeredVersionCode, none (0) unless a
 * test sets it.
 */
public class b_2 {
    public static long offeredVersionCode;

    private final Context context;
    private long startedVersionCode;

    b_2(Context context) {
        this.context = context;
    }

    /**
     * Compares the installed version code with the offered one; a flow started for the offered
     * version makes it in progress.
     */
    public r<a_2> a() {
        n<a_2> source = new n<>();
        try {
            long installed = this.context.getPackageManager()
                    .getPackageInfo(this.context.getPackageName(), 0).getLongVersionCode();
            int availability = offeredVersionCode <= installed ? 1
                    : this.startedVersionCode == offeredVersionCode ? 3 : 2;
            source.setResult(new a_2(availability, storePage(this.context)));
        } catch (PackageManager.NameNotFoundException e) {
            source.setException(e);
        }
        return source.a;
    }

    /**
     * This app's page in the store, which the update and review flows open.
     */
    public static PendingIntent storePage(Context context) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Starts the update flow for result, or returns false when there is none.
     */
    public boolean b(a_2 info, int updateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent flow = info.j(c_2.c(updateType));
        if (flow == null) {
            return false;
        }
        // Unlike Play Core, which lets each update info start only one flow, this stub starts a
        // flow from the same info on every call.
        this.startedVersionCode = offeredVersionCode;
        activity.startIntentSenderForResult(flow.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }
}
