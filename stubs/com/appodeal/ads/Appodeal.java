// Stand-in for the Appodeal ad SDK: it never has an ad loaded.
package com.appodeal.ads;

import android.app.Activity;

public class Appodeal {

    public static final int INTERSTITIAL = 3;

    public static boolean isLoaded(int adType) {
        return false;
    }

    public static void show(Activity activity, int adType) {
    }

    /**
     * This stub drops the callbacks, so none is ever called.
     */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }
}
