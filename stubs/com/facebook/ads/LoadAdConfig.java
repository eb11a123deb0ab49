// Stand-in for the Facebook Audience Network SDK: the load settings of an ad, which are only its
// listener; the same object serves as builder and as built config.
package com.facebook.ads;

public class LoadAdConfig {

    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }
}
