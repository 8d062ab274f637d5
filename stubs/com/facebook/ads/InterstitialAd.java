// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad server
// can be reached, so every load fails, reported on the main looper after the load call returns.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        config.failLoad(this);
    }

    /** No ad ever loads here. */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Shows nothing, unlike the SDK's full-screen ad.
     */
    public void show() {
    }

    public void destroy() {
    }
}
