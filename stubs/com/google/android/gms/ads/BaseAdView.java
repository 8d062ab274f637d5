// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. */
public class BaseAdView extends View {
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    /** No ad ever loads, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad; the listener set when the failure is delivered hears of it. */
    public void loadAd(AdRequest request) {
        // Unset unit id or size never throws here, unlike the SDK.
        LoadAdError.post(() -> {
            if (listener != null) listener.onAdFailedToLoad(LoadAdError.noServer());
        });
    }
}
