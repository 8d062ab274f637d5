// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad server
// can be reached, so every load fails, reported on the main looper after the load call returns.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
