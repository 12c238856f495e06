/* Stand-in for the Play Store client library (not served under these names), with a plain store. */
package c.b.a.c.a.a;

/**
 * The options of an update flow: its type, 1 for immediate.
 */
public class c_2 {
    public final int updateType;

    private c_2(int updateType1) {
        this.updateType = updateType1;
    }

    public static c_2 c(int updateType) {
        return new c_2(updateType);
    }
}
