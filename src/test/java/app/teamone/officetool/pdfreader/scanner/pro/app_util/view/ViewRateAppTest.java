/*
 * Checks ViewRateApp. Any star click sets the IS_RATED_APP flag and closes the dialog. Five stars
 * open the store page for this package and skip the callback. One to four stars each show a thanks
 * toast and call back once.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.TestActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewRateAppTest {
    private Activity activity;
    private SharedPreferences rated;
    /**
     * Counts callback calls across every dialog made in a test.
     */
    private int calls;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The same preference file and key that the dialog writes.
        rated = activity.getSharedPreferences("IS_RATED_APP", Activity.MODE_PRIVATE);
    }

    private void rate(int star) {
        ViewRateApp dialog = new ViewRateApp(activity, () -> calls++);
        dialog.show();
        dialog.findViewById(star).performClick();
        assertTrue(rated.getBoolean("IS_RATED_APP", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fiveStarsOpenStore() {
        rate(R.id.iv_rate_five);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(0, calls);
    }

    @Test
    public void oneToFourStarsThankAndCallBack() {
        int[] stars = {R.id.iv_rate_one, R.id.iv_rate_two, R.id.iv_rate_three, R.id.iv_rate_four};
        for (int i = 0; i < stars.length; i++) {
            // Cleared each round, so the flag check in rate proves that this click set it again.
            rated.edit().clear().commit();
            rate(stars[i]);
            // Toasts and callbacks each grow by one per round, so after round i both are i + 1.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Thanks you!", ShadowToast.getTextOfLatestToast());
            assertEquals(i + 1, calls);
        }
        // No low rating started any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
