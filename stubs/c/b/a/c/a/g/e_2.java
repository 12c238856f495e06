/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.g;

/**
 * The review request's error when the store app is missing.
 */
public class e_2 extends Exception {
    public e_2() {
        super("Play Store app is not installed");
    }
}
