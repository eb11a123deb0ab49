/*
 * Checks that TestActivity is declared in the manifest and reaches RESUMED under Robolectric.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul;

import static org.junit.Assert.*;
import android.content.ComponentName;
import androidx.lifecycle.Lifecycle;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void declaredAndOpens() throws Exception {
        // getActivityInfo throws NameNotFoundException for an undeclared activity, which fails the
        // test.
        Host.app().getPackageManager().getActivityInfo(new ComponentName(Host.app(), TestActivity.class), 0);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }
}
