// Stand-in for the Facebook Audience Network SDK: the load settings of an ad, which are only its
// listener; the same object serves as builder and as built config. There is no ad server: every
// load answers no fill (error 1001).
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {

    private AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /** Answers later, on the main looper, as the real service calls back after loadAd. */
    void answerNoFill(Ad ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, new AdError(1001, "No fill"));
            }
        });
    }
}
