// Stand-in for the IronSource ad SDK's interstitial manager: no interstitial is ever ready.
package c.h.d;

public class s0 {

    static final s0 INSTANCE = new s0();

    public static s0 s() {
        return INSTANCE;
    }

    /** Whether an interstitial is ready. */
    public boolean m() {
        return false;
    }

    /** Shows the placement's interstitial; there is none. */
    public void j(String placement) {
    }
}
