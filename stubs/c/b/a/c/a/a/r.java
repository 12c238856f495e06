/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

/**
 * The app update component; f gives the update manager.
 */
public class r {
    public final g f;

    public r(g module) {
        this.f = module;
    }
}
