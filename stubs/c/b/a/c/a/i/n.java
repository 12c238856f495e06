/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.i;

/**
 * Completes its task a.
 */
public class n<T> {
    public final r<T> a = new r<>();

    public void setResult(T result) {
        this.a.complete(result, null);
    }

    public void setException(Exception exception) {
        this.a.complete(null, exception);
    }
}
