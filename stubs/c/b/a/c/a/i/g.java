/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.i;

import java.util.concurrent.Executor;

/**
 * A complete-listener with the executor that it runs on.
 */
public class g<T> {
    private final Executor executor;
    private final a_2 listener;

    public g(Executor executor, a_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(final r<T> task) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                g.this.listener.a(task);
            }
        });
    }
}
