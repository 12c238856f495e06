/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.i;

/**
 * Told when a task completes, successfully or not.
 */
public interface a_2 {
    void a(r task);
}
