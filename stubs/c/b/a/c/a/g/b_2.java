/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.g;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import c.b.a.c.a.i.n;

/**
 * Completes the review flow when the dialog wrapper sends its result.
 */
public class b_2 extends ResultReceiver {
    private final n flow;

    public b_2(Handler handler, n flow) {
        super(handler);
        this.flow = flow;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        this.flow.setResult(null);
    }
}
