/*
 * Checks the recent tab: it lists only records with recent set, newest updateAt first, and its
 * delete button removes both the record and the row. store, tab and names are also used by the
 * favourites test.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModelTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecentPdfFileFragmentTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    public static void store(String name, int recent, long updateAt, int favorite) {
        // The arguments go straight to ServerModelTest.pdf, and the resulting record is inserted
        // through the app's ServerModel instance.
        ServerModel.getInstance(Host.app()).insertPdfFile(ServerModelTest.pdf(name, recent, updateAt, favorite));
    }

    public static RecyclerView tab(int tab, int rows) throws Exception {
        MainDocumentActivity main = Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
        main.findViewById(tab).performClick();
        // Both tabs show their list in a view with id rcv_recent. The condition needs that view to
        // exist and to hold exactly rows children, so a tab that lists a different count never
        // meets it.
        Host.until(() -> main.findViewById(R.id.rcv_recent) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_recent)).getChildCount() == rows);
        return main.findViewById(R.id.rcv_recent);
    }

    public static List<String> names(RecyclerView list) {
        // Names are kept in display order, unlike the search test's sorted set, so tests can check
        // the order.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void recentNewestFirstAndDeleteDropsRecordAndRow() throws Exception {
        Host.device();
        store("old", 1, 100, 0);
        store("new", 1, 200, 0);
        // This record has recent 0 and the newest updateAt. It is left out anyway, which shows the
        // filter is on recent and not on time.
        store("closed", 0, 300, 0);
        Host.pdf("new.pdf", 100, 100);
        Host.pdf("old.pdf", 100, 100);
        Host.written();
        List<Runnable> tasks = Host.holdTasks();
        RecyclerView list = tab(R.id.tab_recent, 2);
        // updateAt 200 comes before 100, so the newest is first.
        assertEquals(Arrays.asList("new", "old"), names(list));
        tasks.remove(tasks.size() - 1).run(); // thumbnails, delivered after the delete
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Host.written();
        assertNull(Host.record(ServerModelTest.path("new")));
        assertNotNull(Host.record(ServerModelTest.path("old")));
        Host.until(() -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("old"), names(list));
    }
}
