/*
 * Checks the search screen. It lists every PDF, narrows the list by a case-insensitive name match
 * as the query changes, opens a tapped file in the reader, loads once permission is granted, and
 * finishes after a back animation. Held background tasks are released by hand, so a test can type
 * before the thumbnails arrive and check that the filter survives their delivery.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import java.io.File;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SearchPdfFileActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.device();
    }

    private static String names(RecyclerView list) {
        // A TreeSet sorts in String order, where capitals come before lower case: R is 82 and a is
        // 97. So Report sorts before annual REPORT, giving [Report, annual REPORT, notes] whatever
        // order the rows are in.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names.toString();
    }

    @Test
    public void searchNarrowsAndOpens() throws Exception {
        Host.pdf("Report.pdf", 600, 800);
        Host.pdf("annual REPORT.pdf", 600, 800);
        File notes = Host.pdf("notes.pdf", 600, 800);
        List<Runnable> tasks = Host.holdTasks();
        SearchPdfFileActivity search = Robolectric.buildActivity(SearchPdfFileActivity.class).setup().get();
        // Every held task is run, with the main looper idled after each, so the list and its
        // thumbnails are fully delivered before any query.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = search.findViewById(R.id.rcv_file);
        SearchView query = search.findViewById(R.id.searchView);
        String all = "[Report, annual REPORT, notes]";
        Host.until(() -> names(list).equals(all));
        // A mixed-case query matches both the capitalised and the upper-case file names.
        query.setQuery("rEpOrT", false);
        Host.until(() -> names(list).equals("[Report, annual REPORT]"));
        // An empty query brings back every file.
        query.setQuery("", false);
        Host.until(() -> names(list).equals(all));
        query.setQuery("notes", false);
        Host.until(() -> names(list).equals("[notes]"));
        list.getChildAt(0).performClick();
        Intent reader = shadowOf(search).getNextStartedActivity();
        assertEquals(ReaderDocumentActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets a file URI of the tapped PDF as its data.
        assertEquals(Uri.fromFile(notes), reader.getData());
    }

    @Test
    public void typingWhileThumbnailsLoad() throws Exception {
        Host.pdf("Report.pdf", 600, 800);
        Host.pdf("annual REPORT.pdf", 600, 800);
        Host.pdf("notes.pdf", 600, 800);
        List<Runnable> tasks = Host.holdTasks();
        SearchPdfFileActivity search = Robolectric.buildActivity(SearchPdfFileActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rcv_file);
        tasks.remove(0).run(); // the list only; the thumbnails wait
        Host.until(() -> names(list).equals("[Report, annual REPORT, notes]"));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("report", false);
        Host.until(() -> names(list).equals("[Report, annual REPORT]"));
        // Thumbnails arriving after the filter must not bring notes back.
        tasks.remove(0).run(); // now the thumbnails arrive
        Host.until(() -> names(list).equals("[Report, annual REPORT]"));
    }

    @Test
    public void grantLoadsList() throws Exception {
        // Permissions are denied first, so setup asks for them. Host.device is called only after
        // the request, so the grant is what loads the list.
        shadowOf(Host.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.pdf("notes.pdf", 600, 800);
        SearchPdfFileActivity search = Robolectric.buildActivity(SearchPdfFileActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(search).getLastRequestedPermission();
        Host.device();
        search.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Host.until(() -> names(search.findViewById(R.id.rcv_file)).equals("[notes]"));
    }

    @Test
    public void backAnimatesThenFinishes() {
        SearchPdfFileActivity search = Robolectric.buildActivity(SearchPdfFileActivity.class).setup().get();
        search.onBackPressed();
        assertFalse(search.isFinishing());
        // 400 ms of main-looper time covers the back animation, and the activity finishes only
        // after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(search.isFinishing());
    }
}
