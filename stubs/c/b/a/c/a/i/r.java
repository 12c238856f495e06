/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A task that completes once, with a result or an exception, and then tells its queued listeners.
 */
public class r<T> {
    public final Listeners<T> b = new Listeners<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public T e() {
        return this.result;
    }

    public boolean f() {
        return this.complete && this.exception == null;
    }

    /**
     * Tells the listener of the result on the executor, only when the task succeeds.
     */
    public r<T> b(Executor executor, final c_2 listener) {
        this.b.a(new g<T>(executor, new a_2() {
            @Override
            public void a(r task) {
                if (task.f()) {
                    listener.b(task.e());
                }
            }
        }));
        d();
        return this;
    }

    /**
     * Runs the queued listeners, each once, when the task is complete; else they wait for it.
     */
    public void d() {
        if (this.complete) {
            this.b.runAll(this);
        }
    }

    void complete(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
        d();
    }

    public static final class Listeners<T> {
        private final List<g<T>> queued = new ArrayList<>();

        public void a(g<T> listener) {
            this.queued.add(listener);
        }

        void runAll(r<T> task) {
            List<g<T>> due = new ArrayList<>(this.queued);
            this.queued.clear();
            for (g<T> listener : due) {
                listener.run(task);
            }
        }
    }
}
