// Stand-in for the IronSource ad SDK's interstitial listener.
package c.h.d.d2;

import c.h.d.a2.c_2;

public interface m {
    void a(c_2 error);

    void a();

    void b(c_2 error);

    void b();

    void onInterstitialAdClicked();

    void c();

    void d();
}
