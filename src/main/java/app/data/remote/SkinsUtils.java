/*
 * Static helpers shared by the skins screens: the image base URL, a static skin list, window
 * styling with a package-name check, Base64 decoding, and a gate that runs before navigation.
 * clickCount is process-wide state. It makes successive navigations alternate between opening the
 * target directly and first going through an ad-display path.
 */
package app.data.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import c.h.d.d2.m;
import c.h.d.s0;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.ironsource.mediationsdk.IronSource;
import com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SkinsUtils {
    /**
     * Decoded once at class load. SkinsAdapter puts each Skin image path directly after it.
     */
    public static String baseUrl = decodeBase64("aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL21pbmhob2FuZzEwMDcvZGF0YV9yb2Jsb3gvbWFzdGVyL3NraW5zLw==");
    public static ArrayList<Skin> skins;
    /**
     * Alternates between 0 and 1 across calls to showInterstitialThenOpen.
     */
    public static int clickCount = 0;

    public static void setupWindow(Activity activity_ctx) {
        Window window = activity_ctx.getWindow();
        // setStatusBarColor only takes effect once translucent status is cleared and system bar
        // backgrounds are drawn, so both flags are changed before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity_ctx, R.color.black));
        h.a.c.a.f_2 cryptor = new h.a.c.a.f_2();
        cryptor.d.a("PBEWithMD5AndDES");
        cryptor.d.b(activity_ctx.getPackageName());
        // The stored value must decrypt to this app's package name, else stop
        if (!cryptor.a("Xglr171U1s3ffOYd6nYI0mLaRgvlF55ZLYLWoJ6RkqIA+P4jpjp8lU1Vp8SrVNnrON/BeezYofPv4truVDFfXQVkqDk9AP4Y36U/6Jllmm0=").equals(activity_ctx.getPackageName()))
            throw null;
    }



    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8. It returns null only if UTF-8 is
     * unsupported. Malformed input makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeBase64(String encodedkey) {
        try {
            return new String(Base64.decode(encodedkey, Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    // Every second call tries to show an interstitial before opening the target screen
    public static void showInterstitialThenOpen(Context ctx, Class target, Activity activity, String extrakey, int extravalue) {
        // Example, starting from 0: the first call takes the else branch and sets clickCount to 1.
        // The second call resets it to 0 and takes the ad path. The third call opens the target
        // directly again.
        if (clickCount==1) {
            clickCount = 0;
            // When s0.s().m() is true, the target opens only from the listener's a(c_2) and b()
            // callbacks. The other overrides are left empty.
            if (s0.s().m()) {
                s0.s().j("DefaultInterstitial");
                IronSource.a(new m() {
                    @Override
                    public void a(c.h.d.a2.c_2 ironSourceError) {
                        // FLAG_ACTIVITY_NEW_TASK lets ctx be a non-Activity context. Each opening
                        // path builds the same Intent, carrying the single int extra under
                        // extrakey.
                        Intent i = new Intent(ctx, target);
                        i.putExtra(extrakey, extravalue);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(i);
                    }

                    @Override
                    public void a() {

                    }

                    @Override
                    public void b(c.h.d.a2.c_2 ironSourceError) {

                    }

                    @Override
                    public void b() {
                        Intent i = new Intent(ctx, target);
                        i.putExtra(extrakey, extravalue);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(i);
                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void d() {

                    }
                });
            } else {
                // Reached only when the first check is false. If no Appodeal interstitial is
                // loaded, the else branch below opens the target at once without showing an ad.
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    Appodeal.show(activity, Appodeal.INTERSTITIAL);
                    // These callbacks are set after show is called. The target opens on
                    // failed-to-load, show-failed or close.
                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean b) {
                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            Intent i = new Intent(ctx, target);
                            i.putExtra(extrakey, extravalue);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(i);
                        }

                        @Override
                        public void onInterstitialShown() {
                        }

                        @Override
                        public void onInterstitialShowFailed() {
                            Intent i = new Intent(ctx, target);
                            i.putExtra(extrakey, extravalue);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(i);
                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {
                            Intent i = new Intent(ctx, target);
                            i.putExtra(extrakey, extravalue);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ctx.startActivity(i);
                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });
                } else {
                    IronSource.f();
                    Intent i = new Intent(ctx, target);
                    i.putExtra(extrakey, extravalue);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(i);
                }

            }
        }else{
            // Direct branch: the counter is incremented first, so the next call takes the ad path.
            clickCount++;
            IronSource.f();
            Intent i = new Intent(ctx, target);
            i.putExtra(extrakey, extravalue);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        }
    }
}
