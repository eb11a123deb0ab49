/*
 * Tests AdIntertitisalUtil through its static fields. Each test puts in fake Google and Facebook
 * interstitials that count their show calls. It then drives showMainScreen, showNext and smartLoad
 * with SharedPreferences set for purchase, last-show time and network order. The last test starts
 * the splash screen and checks that the load-error callback fires once, and only after both loads
 * fail.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

import static app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdIntertitisalUtil.*;
import static app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AppConstant.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.modul.load_ad.PreloadAdActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdIntertitisalUtilTest {
    private final Context app = Host.app();
    private SharedPreferences prefs;
    private Google google;
    private Fan fan;

    /**
     * Always reports loaded, so only the util's own rules decide whether show is called.
     */
    static class Google extends com.google.android.gms.ads.InterstitialAd {
        int shown;
        Google(Context context) { super(context); }
        @Override public boolean isLoaded() { return true; }
        @Override public void show() { shown++; }
    }

    static class Fan extends com.facebook.ads.InterstitialAd {
        int shown;
        Fan(Context context) { super(context, "fan"); }
        @Override public boolean isAdLoaded() { return true; }
        @Override public void show() { shown++; }
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
        prefs = app.getSharedPreferences(FILE_SHAREPRE_APP, Context.MODE_PRIVATE);
        loaded();
    }

    private void loaded() throws Exception {
        mAdGoogle = google = new Google(app);
        // mAdGoogle is written directly and mAdFan through Host.setStatic; both are replaced with
        // new fakes, so the counts start from zero.
        Host.setStatic(AdIntertitisalUtil.class.getName(), "mAdFan", fan = new Fan(app));
    }

    @Test
    public void purchaseSkipsAllAds() throws Exception {
        prefs.edit().putBoolean(IS_IN_PURCHASED, true).commit();
        // smartLoad must leave mAdGoogle as the same fake, so a purchase also skips reloading.
        assertFalse(showMainScreen(app));
        showNext(app);
        smartLoad(app);
        assertEquals(0, google.shown + fan.shown);
        assertSame(google, mAdGoogle);
    }

    @Test
    public void gapOfExactly36sBlocks() throws Exception {
        // Waits while the clock's millisecond part is above 700, so the checks below run early in
        // a second.
        while (System.currentTimeMillis() % 1000 > 700) {
            Thread.sleep(10);
        }
        long now = System.currentTimeMillis();
        // 36000 ms since the last show must still block both calls, and 37000 ms must allow one.
        prefs.edit().putLong(TIME_JUST_SHOW_INTER, now - 36000).commit();
        assertFalse(showMainScreen(app));
        showNext(app);
        assertEquals(0, google.shown + fan.shown);
        prefs.edit().putLong(TIME_JUST_SHOW_INTER, now - 37000).commit();
        assertTrue(showMainScreen(app));
        assertEquals(1, google.shown);
        // A successful show stores the current time as the new last-show time.
        assertTrue(prefs.getLong(TIME_JUST_SHOW_INTER, 0) >= now);
    }

    @Test
    public void modeChoosesNetworkFirst() throws Exception {
        // With no MODE_ADS stored, the Facebook ad is shown first; MODE_ADS 2 switches to Google
        // first.
        showNext(app);
        assertEquals(1, fan.shown);
        assertEquals(0, google.shown);
        loaded();
        // The last-show time from the first show is removed, so the gap does not block the second
        // call.
        prefs.edit().remove(TIME_JUST_SHOW_INTER).putInt(MODE_ADS, 2).commit();
        showNext(app);
        assertEquals(1, google.shown);
        assertEquals(0, fan.shown);
    }

    @Test
    public void loadErrorOnlyAfterBothFail() {
        Host.device();
        // The activity is only created, and the listener is set afterwards to see the loads it
        // started.
        Robolectric.buildActivity(PreloadAdActivity.class).create();
        int[] errors = {0};
        setLoadAdListener(new AdInterUtilListener() {
            @Override public void onAdLoadSuccessfull() { fail(); }
            @Override public void onAdLoadError() { errors[0]++; }
        });
        // After one task no error is reported yet; idling runs the rest, after which exactly one
        // error has been reported.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, errors[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors[0]);
    }
}
