/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.g;

import c.b.a.c.a.i.n;

import com.google.android.play.core.review.ReviewInfo;

/**
 * The request for review info. The store answers with a ReviewInfo whose confirmation opens this
 * app's store page, and completes the result source with it.
 */
public class f implements Runnable {
    private final h service;
    private final n<ReviewInfo> result;

    /**
     * request is the request's own source; the answer completes result, the same one in FirstAct.
     */
    public f(h service, n request, n<ReviewInfo> result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        this.result.setResult(new ReviewInfo(c.b.a.c.a.a.b_2.storePage(this.service.context)));
    }
}
