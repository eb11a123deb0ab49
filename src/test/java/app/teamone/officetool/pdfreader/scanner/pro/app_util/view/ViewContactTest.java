/*
 * Opens a fresh ViewContact on a test activity for each of cancel and submit, and checks that one
 * click closes it.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.os.Looper;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.TestActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewContactTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void cancelAndSubmitClose() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        for (int button : new int[]{R.id.btn_cancel, R.id.btn_submit}) {
            // A new dialog each round, since the one before was dismissed by its click.
            ViewContact dialog = ViewContact.newInstance(activity);
            dialog.show();
            // performClick runs the handler at once, so isShowing can be checked on the next line
            // without idling.
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idle(); // butterknife re-enables clicks
        }
    }
}
