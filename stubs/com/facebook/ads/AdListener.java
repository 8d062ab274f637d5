// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad server
// can be reached, so every load fails, reported on the main looper after the load call returns.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
