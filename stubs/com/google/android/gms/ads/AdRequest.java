// Stand-in for the Google Mobile Ads SDK: an ad request carries nothing, as there is no ad server;
// every load it is made for answers no fill (error 3).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {

    /** Answers later, on the main looper, so that a listener set after loadAd still hears it. */
    void answerNoFill(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener.get() != null) {
                listener.get().onAdFailedToLoad(3);
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
