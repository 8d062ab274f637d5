// Stand-in for the Unity Ads SDK, which no registry here serves. The app never hands it a
// listener or a banner, so it never initializes and loads nothing.
package com.unity3d.services.banners;

import android.content.Context;
import android.view.View;

public class BannerView extends View {

    public BannerView(Context context) {
        super(context);
    }

    public void setListener(IListener listener) {
    }

    /**
     * Does nothing; the SDK fetches a banner.
     */
    public void load() {
    }

    public interface IListener {
    }
}
