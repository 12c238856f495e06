/*
 * Success callback that, when the received object's o() is 3, calls appUpdateManager.b with the
 * same arguments UpdateAvailableListener uses: the object, 1, the activity and 111. Other values
 * are ignored.
 */
package app.util;

import android.content.IntentSender;

import com.synolia.headphonemodeoff.FirstAct;

public final class UpdateStateListener implements c.b.a.c.a.i.c_2 {

    public final FirstAct activity;

    public UpdateStateListener(FirstAct firstAct) {
        this.activity = firstAct;
    }

    @Override
    public final void b(Object obj) {
        FirstAct firstAct = this.activity;
        c.b.a.c.a.a.a_2 updateInfo = (c.b.a.c.a.a.a_2) obj;
        if (updateInfo.o() == 3) {
            try {
                firstAct.appUpdateManager.b(updateInfo, 1, firstAct, 111);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
