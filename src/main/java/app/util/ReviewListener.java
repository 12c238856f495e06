/*
 * Completion callback that, when task.f() is true, stores task.e() on FirstAct as its ReviewInfo;
 * otherwise reviewInfo is left unchanged.
 */
package app.util;

import c.b.a.c.a.i.r;

import com.google.android.play.core.review.ReviewInfo;
import com.synolia.headphonemodeoff.FirstAct;

public final class ReviewListener implements c.b.a.c.a.i.a_2 {

    public final FirstAct activity;

    public ReviewListener(FirstAct firstAct) {
        this.activity = firstAct;
    }

    @Override
    public final void a(r task) {
        if (task.f()) {
            this.activity.reviewInfo = (ReviewInfo) task.e();
        }
    }
}
