// Stand-in for the Unity Ads SDK, which no registry here serves. The app never hands it a
// listener or a banner, so it never initializes and loads nothing.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
}
