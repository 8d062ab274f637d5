// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad server
// can be reached, so every load fails, reported on the main looper after the load call returns.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() builds: the listener that hears of a load. */
public class LoadAdConfig<L extends AdListener> {
    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    void failLoad(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // 1001 is the SDK's no-fill error code.
            if (listener != null) listener.onError(ad, new AdError(1001, "No fill: no ad server can be reached."));
        });
    }
}
