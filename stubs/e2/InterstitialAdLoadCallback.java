// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package e2;

import s1.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void a(LoadAdError error) {
    }

    public void b(InterstitialAd ad) {
    }
}
