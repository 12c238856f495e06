/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

import android.app.PendingIntent;

/**
 * Update info: availability 1 (none), 2 (available) or 3 (in progress), and the flow's intent.
 */
public class a_2 {
    private final int availability;
    private final PendingIntent flow;

    a_2(int availability, PendingIntent flow) {
        this.availability = availability;
        this.flow = flow;
    }

    public int o() {
        return this.availability;
    }

    /**
     * The update flow, while an update is available or in progress; else null.
     */
    public PendingIntent j(c_2 options) {
        return this.availability == 1 ? null : this.flow;
    }
}
