/*
 * Checks the favourites tab. Only records with favourite set are listed, and a drawn thumbnail
 * reaches the row. The row's delete button clears the favourite flag, keeps the record, and then
 * drops the row.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document.DocumentFragmentTest;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open.RecentPdfFileFragmentTest;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModelTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportantFragmentTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void favouritesListedAndDeleteClearsFavourite() throws Exception {
        Host.device();
        RecentPdfFileFragmentTest.store("liked", 1, 100, 1);
        // This record is recent but not a favourite, so it must not be listed.
        RecentPdfFileFragmentTest.store("plain", 1, 200, 0);
        Host.pdf("liked.pdf", 800, 600);
        Host.written();
        List<Runnable> tasks = Host.holdTasks();
        // The favourites tab shares the rcv_recent list view, and tab waits for exactly one row.
        RecyclerView list = RecentPdfFileFragmentTest.tab(R.id.tab_favorite, 1);
        assertEquals(Arrays.asList("liked"), RecentPdfFileFragmentTest.names(list));
        tasks.remove(tasks.size() - 1).run(); // the favourites' thumbnails
        Host.until(() -> DocumentFragmentTest.showsThumbnail(list.getChildAt(0)));
        // The recent tab's delete removes the record. This one leaves the record in place with
        // favourite 0.
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.written();
        assertEquals(0, Host.record(ServerModelTest.path("liked")).getFavorite());
        Host.until(() -> list.getChildCount() == 0);
    }
}
