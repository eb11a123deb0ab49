// Stand-in for the Facebook Audience Network SDK: the error a failed load reports.
package com.facebook.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
