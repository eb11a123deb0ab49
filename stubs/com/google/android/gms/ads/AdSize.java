// Stand-in for the Google Mobile Ads SDK: the banner size constant; it carries no dimensions.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
