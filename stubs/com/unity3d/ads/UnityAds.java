// Stand-in for the Unity Ads SDK, which no registry here serves. The app never hands it a
// listener or a banner, so it never initializes and loads nothing.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static boolean isInitialized() {
        // Fixed at false, unlike the SDK.
        return false;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
    }
}
