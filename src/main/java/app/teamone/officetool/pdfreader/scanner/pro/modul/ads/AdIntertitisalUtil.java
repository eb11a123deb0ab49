/*
 * Loads interstitial ads from two networks, Google and FAN, into static fields, and shows one when
 * enough time has passed since the last display. smartLoad starts both loads unless the
 * IS_IN_PURCHASED preference is true. The load callbacks report to the single listener set by
 * setLoadAdListener: success is reported only from Google, and an error only after both networks
 * have failed. showMainScreen tries Google only, while showNext picks a preferred network from the
 * MODE_ADS preference and falls back to the other. Both show methods share the
 * TIME_JUST_SHOW_INTER timestamp, so a display from either one restarts the wait for both.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdIntertitisalUtil {

    /**
     * These flags are set by the failure callbacks and never reset in this class, so once both are
     * true, any later failure of either network reports an error again.
     */
    private static boolean isLoadFailAdsGoogle = false;
    private static boolean isLoadFailAdsFan = false;

    public static AdIntertitisalUtil INSTANCE;
    private static InterstitialAd mAdFan;
    public static com.google.android.gms.ads.InterstitialAd mAdGoogle;
    /**
     * Both networks' callbacks call this listener directly, so setLoadAdListener must be called
     * before any load finishes.
     */
    private static AdInterUtilListener adInterUtilListener;

    /**
     * Read from the MODE_ADS preference on each showNext call. MODE_ADS_GOOGLE (2) puts Google
     * first, and every other value, including the default MODE_ADS_FAN (1), puts FAN first.
     */
    private static int MODE_ADS;
    private static int MODE_ADS_FAN = 1;
    private static int MODE_ADS_GOOGLE = 2;


    /**
     * Nothing is loaded for purchased users, so both ad fields stay as they were (null in a fresh
     * process), and the show methods skip them through their null and loaded checks.
     */
    public static void smartLoad(Context context) {
        boolean isInPurchased = context.getSharedPreferences(AppConstant.FILE_SHAREPRE_APP, Context.MODE_PRIVATE).getBoolean(AppConstant.IS_IN_PURCHASED, false);
        if (!isInPurchased) {
            loadAdsGoogle(context);
            loadAdInterFAN(context);
        }
    }

    public static void setLoadAdListener(AdInterUtilListener adLoadFinisListener) {
        adInterUtilListener = adLoadFinisListener;
    }

    public static AdInterUtilListener getAdInterUtilListener() {
        return adInterUtilListener;
    }


    /**
     * Each call replaces mAdFan with a new ad object, which is how showNext gets a fresh FAN
     * interstitial after showing one.
     */
    private static void loadAdInterFAN(Context context) {
        mAdFan = new InterstitialAd(context, AppConstant.FAN_ID_INTERSTITIAL);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // FAN reports an error to the listener only when Google has already failed; a FAN
                // success is never forwarded.
                isLoadFailAdsFan = true;
                if (isLoadFailAdsGoogle) {
                    adInterUtilListener.onAdLoadError();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        mAdFan.loadAd(
                mAdFan.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    private static void loadAdsGoogle(Context mContext) {
        mAdGoogle = new com.google.android.gms.ads.InterstitialAd(mContext);

        mAdGoogle.setAdUnitId(AppConstant.GOOGLE_ID_INTERSTITIAL);

        mAdGoogle.loadAd(new AdRequest.Builder().build());

        mAdGoogle.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Google is the only network whose successful load reaches the listener.
                adInterUtilListener.onAdLoadSuccessfull();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                isLoadFailAdsGoogle = true;
                if (isLoadFailAdsFan) {
                    adInterUtilListener.onAdLoadError();
                }
            }

            // Reloads after the ad is dismissed, so the next show call can find a loaded Google
            // interstitial; the context captured on the first load is reused.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdsGoogle(mContext);
            }
        });
    }


    /**
     * Shows the Google interstitial if enough time has passed since the last one.
     *
     * @return true if the ad was shown
     */

    public static boolean showMainScreen(Context context) {

        // Returns false without showing anything for purchased users, while the gap is too short,
        // or when no Google ad is loaded; FAN is not tried here.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstant.FILE_SHAREPRE_APP, Context.MODE_PRIVATE);
        boolean isInPurchased = sharedPreferences.getBoolean(AppConstant.IS_IN_PURCHASED, false);
        if (isInPurchased) {
            return false;
        }
        long now = System.currentTimeMillis();

        long lastTime = sharedPreferences.getLong(AppConstant.TIME_JUST_SHOW_INTER, 0);

        // Both times are cut to whole seconds before subtracting. Last shown at 100,900 ms and now
        // 136,100 ms gives 136 - 100 = 36, which is not greater than the default interval of 36,
        // so nothing shows. With no stored time, lastTime is 0 and the gap is the full epoch time
        // in seconds, so the first call passes the time check.
        long timeBetween = now / 1000 - lastTime / 1000;

        long timeInter = sharedPreferences.getInt(AppConstant.TIME_DISPLAY_INTER, 36);

        if (timeBetween > timeInter) {
            if (mAdGoogle != null && mAdGoogle.isLoaded()) {
                mAdGoogle.show();
                // The timestamp is written only after a successful show, so a missed chance leaves
                // the wait unchanged and the next call tries again at once.
                sharedPreferences.edit().putLong(AppConstant.TIME_JUST_SHOW_INTER, System.currentTimeMillis()).apply();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void showNext(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstant.FILE_SHAREPRE_APP, Context.MODE_PRIVATE);
        MODE_ADS = sharedPreferences.getInt(AppConstant.MODE_ADS, MODE_ADS_FAN);

        boolean isInPurchased = sharedPreferences.getBoolean(AppConstant.IS_IN_PURCHASED, false);
        if (isInPurchased) {
            return;
        }
        long now = System.currentTimeMillis();

        long lastTime = sharedPreferences.getLong(AppConstant.TIME_JUST_SHOW_INTER, 0);

        long timeBetween = now / 1000 - lastTime / 1000;

        long timeInter = sharedPreferences.getInt(AppConstant.TIME_DISPLAY_INTER, 36);


        // Uses the same whole-second gap test as showMainScreen against the same stored timestamp,
        // so the two methods throttle each other.
        if (timeBetween > timeInter) {
            if (MODE_ADS == MODE_ADS_GOOGLE) {
                if (mAdGoogle != null && mAdGoogle.isLoaded()) {
                    mAdGoogle.show();
                    sharedPreferences.edit().putLong(AppConstant.TIME_JUST_SHOW_INTER, System.currentTimeMillis()).apply();
                } else {
                    if (mAdFan != null && mAdFan.isAdLoaded()) {
                        mAdFan.show();
                        sharedPreferences.edit().putLong(AppConstant.TIME_JUST_SHOW_INTER, System.currentTimeMillis()).apply();
                        // A FAN interstitial is loaded again right after being shown, while Google
                        // reloads itself from its close callback.
                        loadAdInterFAN(context);
                    }
                }
            } else {
                if (mAdFan != null && mAdFan.isAdLoaded()) {
                    mAdFan.show();
                    sharedPreferences.edit().putLong(AppConstant.TIME_JUST_SHOW_INTER, System.currentTimeMillis()).apply();
                    loadAdInterFAN(context);
                } else {
                    // When neither network has an ad loaded, nothing is shown and the timestamp
                    // stays as it was.
                    if (mAdGoogle != null && mAdGoogle.isLoaded()) {
                        mAdGoogle.show();
                        sharedPreferences.edit().putLong(AppConstant.TIME_JUST_SHOW_INTER, System.currentTimeMillis()).apply();
                    }
                }
            }
        }
    }

}
