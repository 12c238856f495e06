/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * What the store gives for a review flow: j() is the flow's confirmation intent.
 */
public final class ReviewInfo {
    private final PendingIntent confirmation;

    public ReviewInfo(PendingIntent confirmation) {
        this.confirmation = confirmation;
    }

    public PendingIntent j() {
        return this.confirmation;
    }
}
