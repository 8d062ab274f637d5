// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
