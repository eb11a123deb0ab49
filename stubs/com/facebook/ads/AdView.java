// Stand-in for the Facebook Audience Network SDK: an empty banner view; no ad server, every load
// answers no fill (error 1001) on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.answerNoFill(this);
    }

    /** Nothing is loaded here, so there is nothing to release. */
    public void destroy() {
    }
}
