/*
 * Checks how the all-documents tab of MainDocumentActivity lists PDF files: the date and size
 * text, drawn thumbnails, the empty message, and loading once storage permission is granted. The
 * static helpers start, row, showsThumbnail and text are shared with the adapter and favourites
 * tests. start waits for the loading view to go, row finds a shown row by its name text, and
 * showsThumbnail tells a drawn page from the placeholder by bitmap height.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.PermissionUtils;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;

import host.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    static MainDocumentActivity start() throws Exception {
        MainDocumentActivity main = Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
        Host.until(() -> main.findViewById(R.id.loading).getVisibility() == View.GONE);
        return main;
    }

    static View row(MainDocumentActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.rcv_all_pdf);
        // Only children currently attached to the RecyclerView are searched, so a row scrolled out
        // of view is reported as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i).findViewById(R.id.name)).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // null means that no shown row carries that name. Tests use this to wait for a row to
        // disappear.
        return null;
    }

    /** The row shows a drawn 800x600 page (48x36 in its 48x64 image), not the 48x48 placeholder. */
    public static boolean showsThumbnail(View row) {
        Drawable shown = ((ImageView) row.findViewById(R.id.imgAvatar)).getDrawable();
        // A page 48 wide at the 800x600 ratio is 48 x 600 / 800 = 36 tall.
        return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getHeight() == 36;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsEveryPdfWithDateSizeAndThumbnail() throws Exception {
        Host.device();
        File a = Host.pdf("a.pdf", 800, 600);
        File b = new File(a.getParent(), "b.pdf");
        // These are 1536 bytes, shown as 1536 / 1024 = 1.5 KB.
        Files.write(b.toPath(), new byte[1536]);
        // Month 2 counts from zero. The row prints the day before the month, unlike the details
        // dialog.
        b.setLastModified(new GregorianCalendar(2021, 2, 4, 10, 0).getTimeInMillis());
        MainDocumentActivity main = start();
        assertEquals("04/03/2021", text(row(main, "b").findViewById(R.id.date)));
        assertEquals("1.5 KB", text(row(main, "b").findViewById(R.id.size)));
        // page 1 (800x600) drawn 120x90 into the avatar file, shown in the 48x64 row image
        Host.until(() -> showsThumbnail(row(main, "a")));
        // The avatar file holds the larger drawing, 120 wide: 120 x 600 / 800 = 90 tall.
        assertEquals(90, BitmapFactory.decodeFile(AppUtil.getAvatarFile(main, a.getPath())).getHeight());
    }

    @Test
    public void noPdfShowsNotFound() throws Exception {
        Host.device();
        TextView none = start().findViewById(R.id.tv_no_files);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(Host.app().getString(R.string.text_not_found), text(none));
    }

    @Test
    public void grantForwardedByMainScreenLoadsList() throws Exception {
        // Host.device runs only after the first start here, so that start asks for permissions and
        // shows no row.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Host.pdf("a.pdf", 100, 100);
        MainDocumentActivity main = start();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PermissionUtils.ID_PERMISSIONS_REQUEST, asked.requestCode);
        assertNull(row(main, "a"));
        Host.device();
        // Calls the activity's result handler directly, as the main screen would forward a grant,
        // with the request code and permissions it asked for.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.until(() -> row(main, "a") != null);
    }
}
