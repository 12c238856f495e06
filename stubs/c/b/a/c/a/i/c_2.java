/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.i;

/**
 * Told of a task's result when it succeeds.
 */
public interface c_2 {
    void b(Object result);
}
