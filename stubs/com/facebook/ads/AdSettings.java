// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad server
// can be reached, so every load fails, reported on the main looper after the load call returns.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here, unlike the SDK, which registers the hash for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
