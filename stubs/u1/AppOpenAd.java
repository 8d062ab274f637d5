// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package u1;

import android.app.Activity;
import android.content.Context;

import s1.AdRequest;
import s1.FullScreenContentCallback;
import s1.LoadAdError;

public abstract class AppOpenAd {

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        LoadAdError.post(() -> callback.a(LoadAdError.noServer()));
    }

    public abstract void c(FullScreenContentCallback callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void a(LoadAdError error) {
        }

        public void b(AppOpenAd ad) {
        }
    }
}
