// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server can be
// reached, so every load fails, reported on the main looper after the load call returns.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The error's message. */
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
