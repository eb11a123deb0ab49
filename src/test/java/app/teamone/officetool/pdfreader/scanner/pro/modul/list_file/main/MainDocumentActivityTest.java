/*
 * Checks the main screen's navigation. Each bottom tab swaps the fragment in main_content. The
 * toolbar's search and feedback items open the search screen and a contact dialog. Back shows a
 * rating dialog until the user rates, and after that back just finishes.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Dialog;
import android.os.Looper;
import android.view.Menu;
import androidx.appcompat.widget.Toolbar;
import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewContact;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewRateApp;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document.DocumentFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important.ImportantFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open.RecentPdfFileFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search.SearchPdfFileActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainDocumentActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    private static MainDocumentActivity start() {
        return Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
    }

    private static Class<?> shown(MainDocumentActivity main) {
        // Idles the main looper first, so a fragment transaction posted by a tab click has been
        // applied before main_content is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getClass();
    }

    @Test
    public void tabsAndToolbar() {
        Host.device();
        MainDocumentActivity main = start();
        // With no tab clicked yet, the all-documents fragment is shown.
        assertEquals(DocumentFragment.class, shown(main));
        main.findViewById(R.id.tab_recent).performClick();
        assertEquals(RecentPdfFileFragment.class, shown(main));
        main.findViewById(R.id.tab_favorite).performClick();
        assertEquals(ImportantFragment.class, shown(main));
        main.findViewById(R.id.tab_all).performClick();
        assertEquals(DocumentFragment.class, shown(main));
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        // onOptionsItemSelected returns true for both items, so the activity handles them itself.
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_search)));
        assertEquals(SearchPdfFileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_feedback)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ViewContact);
    }

    @Test
    public void backAsksRatingUntilRated() {
        Host.device();
        MainDocumentActivity main = start();
        main.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof ViewRateApp);
        // The rating dialog keeps the activity open.
        assertFalse(main.isFinishing());
        rate.findViewById(R.id.iv_rate_two).performClick();
        // Clicking iv_rate_two finishes the activity at once.
        assertTrue(main.isFinishing());
        // A new instance remembers the rating: back finishes it straight away, and the latest
        // dialog is still the first one, so no second rating dialog was made.
        MainDocumentActivity again = start();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}
