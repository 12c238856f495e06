/*
 * Success callback that casts the received object to c.b.a.c.a.a.a_2 and, only when its o() is 2
 * and j(c_2.c(1)) is non-null, calls appUpdateManager.b on FirstAct with that object, 1, the
 * activity and 111. Each other case logs "Not Available".
 */
package app.util;

import android.content.IntentSender;
import android.util.Log;

import com.synolia.headphonemodeoff.FirstAct;

public final class UpdateAvailableListener implements c.b.a.c.a.i.c_2 {

    public final FirstAct activity;

    public UpdateAvailableListener(FirstAct firstAct) {
        this.activity = firstAct;
    }

    @Override
    public final void b(Object obj) {
        FirstAct firstAct = this.activity;
        c.b.a.c.a.a.a_2 updateInfo = (c.b.a.c.a.a.a_2) obj;
        if (updateInfo.o() != 2) {
            Log.d("UpdateReq1000", "Not Available");
        } else if (updateInfo.j(c.b.a.c.a.a.c_2.c(1)) == null) {
            Log.d("UpdateReq1000", "Not Available");
        } else {
            Log.d("UpdateReq0", "Start Download");
            try {
                firstAct.appUpdateManager.b(updateInfo, 1, firstAct, 111);
                Log.d("UpdateReq1", "Start Download");
            } catch (IntentSender.SendIntentException e) {
                Log.d("UpdateReq00", "Start Download" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
