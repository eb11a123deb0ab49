/*
 * Names of the PDF_DATA preference file and its keys, which the ad helpers read for purchase
 * state, preferred ad network and interstitial timing, plus the ad IDs passed to the Google and
 * FAN SDKs.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

public class AppConstant {
    public static final String COUNT_BACK_TO_HOME = "COUNT_BACK_TO_HOME";

    public static final String  FILE_SHAREPRE_APP = "PDF_DATA";
    public static final String IS_IN_PURCHASED = "IS_IN_PURCHASED";
    public static final String IS_USER_FEEDBACK = "IS_RATED_APP";
    public static final String MODE_ADS = "MODE_ADS";
    /**
     * Holds the epoch milliseconds of the last interstitial shown; TIME_DISPLAY_INTER holds the
     * minimum gap in seconds, read as an int.
     */
    public static final String TIME_JUST_SHOW_INTER  = "TIME_JUST_SHOW_INTER";
    public static final String TIME_DISPLAY_INTER  = "TIME_DISPLAY_INTER";


    public static final String FAN_ID_BANNER = "YOUR_FAN_BANNER_PLACEMENT_ID";
    public static final String GOOGLE_ID_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String FAN_ID_INTERSTITIAL = "YOUR_FAN_INTERSTITIAL_PLACEMENT_ID";
    public static final String GOOGLE_ID_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";


}
