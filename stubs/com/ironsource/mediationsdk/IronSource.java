// Stand-in for the IronSource ad SDK: it never has an ad.
package com.ironsource.mediationsdk;

import c.h.d.d2.m;

public class IronSource {

    /** Sets the interstitial listener; no ad ever calls it. */
    public static void a(m listener) {
    }

    /** Asks for an interstitial to load; none ever does. */
    public static void f() {
    }
}
