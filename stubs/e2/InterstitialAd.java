// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package e2;

import android.app.Activity;
import android.content.Context;

import s1.AdRequest;
import s1.FullScreenContentCallback;
import s1.LoadAdError;

public abstract class InterstitialAd {

    /** Loads an interstitial. */
    public static void b(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        LoadAdError.post(() -> callback.a(LoadAdError.noServer()));
    }

    public abstract s1.u_2 a();

    public abstract void c(FullScreenContentCallback callback);

    public abstract void d(boolean immersive);

    /** Shows the ad over the activity. */
    public abstract void e(Activity activity);
}
