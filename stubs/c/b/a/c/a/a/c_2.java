/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

/**
 * The options of an update flow. The store stand-in offers one flow for every update type.
 */
public class c_2 {

    public static c_2 c(int updateType) {
        return new c_2();
    }
}
