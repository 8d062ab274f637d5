// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the failure report on the main looper, after the caller's load call has returned. */
    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    /** The failure that every load meets here. */
    public static LoadAdError noServer() {
        // Code 2 is the SDK's network error code.
        return new LoadAdError(2, "No ad server can be reached.");
    }
}
