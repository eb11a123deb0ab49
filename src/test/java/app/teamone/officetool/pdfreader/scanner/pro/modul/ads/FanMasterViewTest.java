/*
 * Checks that FanMasterView.createView adds an overlay view to the activity's window manager with
 * the expected background colour, and that the overlay is removed after exactly 2800 ms of
 * main-looper time.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.modul.TestActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FanMasterViewTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void overlayShownFor2800ms() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).create().get();
        FanMasterView.createView(activity);
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        // The overlay is taken as the first view the window manager holds after createView.
        View overlay = windows.getViews().get(0);
        assertEquals(0x99000000, ((ColorDrawable) overlay.getBackground()).getColor());
        // Idling 2799 ms and then 1 ms more pins the removal to the 2800th millisecond: one
        // millisecond early the overlay must still be attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2799));
        assertTrue(windows.getViews().contains(overlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(windows.getViews().contains(overlay));
    }
}
