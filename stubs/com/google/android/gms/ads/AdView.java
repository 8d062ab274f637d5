// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here; the SDK sizes the banner by it.
     */
    public void setAdSize(AdSize adSize) {
    }
}
