// Stand-in for the Google Mobile Ads SDK: an empty banner view; no ad server, every load answers
// no fill (error 3) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // No ad server: the unit id is not used.
    }

    public void setAdSize(AdSize adSize) {
        // The view stays empty, so the size is not used.
    }

    public void loadAd(AdRequest request) {
        request.answerNoFill(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
