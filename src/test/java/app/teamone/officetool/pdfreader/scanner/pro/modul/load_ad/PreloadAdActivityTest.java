/*
 * Checks the splash screen that opens on launch. After its delay it starts the main screen, or,
 * for a PDF URI, starts the main screen carrying that file, which then opens the reader. It
 * finishes when permission is denied and opens nothing when left by back.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.load_ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.PermissionUtils;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PreloadAdActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    private static PreloadAdActivity launch(Intent intent) {
        return Robolectric.buildActivity(PreloadAdActivity.class, intent).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void opensMainAfterSplash() {
        Host.device();
        // This time is taken before the launch, so the wait below counts from the same moment as
        // the activity's own delay.
        long start = SystemClock.elapsedRealtime();
        PreloadAdActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        assertNotNull(splash.findViewById(R.id.iv_pre_load_ads));
        // Subtracts the time setup already used, so the clock stands 4429 ms after launch, one
        // millisecond short of the start.
        idle(start + 4429 - SystemClock.elapsedRealtime());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // At 4430 ms the main screen starts and the splash finishes.
        idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainDocumentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void asksPermissionAndFinishesWhenDenied() {
        PreloadAdActivity splash = launch(new Intent(Intent.ACTION_MAIN));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(PermissionUtils.ID_PERMISSIONS_REQUEST, asked.requestCode);
        // -1 is PackageManager.PERMISSION_DENIED.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertTrue(splash.isFinishing());
        // Drains whatever was started so far, so the null check below sees only launches made
        // after the full delay.
        shadowOf(splash).getNextStartedActivity();
        idle(4430);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringSplashOpensNothing() {
        Host.device();
        ActivityController<PreloadAdActivity> splash = Robolectric.buildActivity(PreloadAdActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        splash.get().onBackPressed();
        // After back, the activity goes through pause, stop and destroy, and the delayed launch
        // must still not happen.
        splash.pause().stop().destroy();
        idle(4430);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void pdfUriOpensReader() throws Exception {
        Host.device();
        File file = Host.pdf("report.pdf", 600, 800);
        Uri uri = Uri.fromFile(file);
        PreloadAdActivity splash = launch(new Intent(Intent.ACTION_VIEW, uri));
        idle(4430);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(uri, next.getData());
        // The splash passes the URI as data, and a PDFModel for the same path under the PDF_DATA
        // extra.
        assertEquals(file.getPath(), ((PDFModel) next.getSerializableExtra("PDF_DATA")).getPath());
        // Feeding that intent to the main screen makes it start the reader with the same URI.
        MainDocumentActivity main = Robolectric.buildActivity(MainDocumentActivity.class, next).setup().get();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderDocumentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(uri, reader.getData());
    }
}
