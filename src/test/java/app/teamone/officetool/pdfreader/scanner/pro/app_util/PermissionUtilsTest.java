/*
 * Checks PermissionUtils. With neither storage permission, it reports false and requests both
 * under ID_PERMISSIONS_REQUEST. With either permission alone, it reports true and makes no new
 * request.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.modul.TestActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void noneAsksEitherCounts() {
        Activity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // No permission is granted yet, since setUp does not call Host.device.
        assertFalse(PermissionUtils.checkPermission(activity));
        PermissionUtils.requestPermission(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionUtils.ID_PERMISSIONS_REQUEST, asked.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Each round denies both and then grants one, so READ alone and then WRITE alone are
        // tried.
        for (String held : asked.requestedPermissions) {
            shadowOf(Host.app()).denyPermissions(asked.requestedPermissions);
            shadowOf(Host.app()).grantPermissions(held);
            assertTrue(held, PermissionUtils.checkPermission(activity));
            PermissionUtils.requestPermission(activity);
            // The last request is still the first one, which shows that requestPermission asked
            // again for nothing.
            assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        }
    }
}
