/*
 * Drives the per-row popup menu of the all-documents list in MainDocumentActivity and checks what
 * delete, share, details and rename do to the file on disk, its stored record and its row. setUp
 * puts a 2048-byte a.pdf beside the b.pdf that Host.pdf makes, and stores a record for it with
 * favourite set. Each test opens a row's menu through menu, acts in the dialog it shows through
 * rename or confirmDelete, and then checks the latest toast, the file, the record and the row.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import static app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document.DocumentFragmentTest.row;
import static app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document.DocumentFragmentTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open.RecentPdfFileFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DocumentAdapterTest {
    private File a;
    private MainDocumentActivity main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Host.device();
        a = new File(Host.pdf("b.pdf", 100, 100).getParent(), "a.pdf");
        // These are 2048 zero bytes, so the details dialog shows 2048 / 1024 = 2.0 KB.
        Files.write(a.toPath(), new byte[2048]);
        // GregorianCalendar counts months from zero, so month 2 is the third month. The details
        // dialog prints the month before the day.
        a.setLastModified(new GregorianCalendar(2021, 2, 4, 13, 5, 6).getTimeInMillis());
        // The record is stored with recent 0, updateAt 0 and favourite 1. The rename test checks
        // that this favourite flag moves to the new path.
        RecentPdfFileFragmentTest.store("a", 0, 0, 1);
        Host.written();
        main = DocumentFragmentTest.start();
    }

    // AppCompat's PopupMenu shows its items in a PopupWindow
    private void menu(String name, int item) {
        // row returns null for a name with no shown row, so the name must already be listed before
        // a menu can be opened.
        row(main, name).findViewById(R.id.imgMore).performClick();
        ListView items = (ListView) shadowOf(Host.app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == item) {
                items.performItemClick(null, i, i);
            }
        }
        // Runs what the click posted to the main looper, so the dialog or the started activity
        // exists when the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void rename(String name, String newName) {
        menu(name, R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the current name without the .pdf extension, as passed in.
        assertEquals(name, text(dialog.findViewById(R.id.name)));
        ((EditText) dialog.findViewById(R.id.edtName)).setText(newName);
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Presses the positive button of the latest AlertDialog, which must be the confirmation that
     * the delete item showed, and then lets the main looper handle the result.
     */
    private void confirmDelete() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toast(int text) {
        assertEquals(main.getString(text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenRemovesFileRecordAndRow() throws Exception {
        menu("a", R.id.menu_delete);
        assertEquals(main.getString(R.string.ask_file_delete, "a"),
                text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        confirmDelete();
        Host.written();
        assertFalse(a.exists());
        assertNull(Host.record(a.getPath()));
        Host.until(() -> row(main, "a") == null);
    }

    @Test
    public void thumbnailsAfterADeleteFindTheirRows() throws Exception {
        Host.pdf("c.pdf", 100, 100);
        List<Runnable> tasks = Host.holdTasks();
        main = Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
        tasks.remove(0).run(); // the list; its thumbnails wait
        Host.until(() -> row(main, "c") != null);
        RecyclerView list = main.findViewById(R.id.rcv_all_pdf);
        // Whichever file is on top gets deleted, so the test does not depend on the list's sort
        // order.
        String first = text(list.getChildAt(0).findViewById(R.id.name));
        menu(first, R.id.menu_delete);
        confirmDelete();
        // The held thumbnail task runs only after the delete, so its results arrive for a list
        // that has lost a row. The check below wants two rows left and the deleted one gone.
        tasks.remove(0).run();
        Host.until(() -> list.getChildCount() == 2 && row(main, first) == null);
    }

    @Test
    public void fileThatCannotBeDeletedKeepsItsRow() throws Exception {
        menu("a", R.id.menu_delete);
        // now a non-empty folder: File.delete refuses it, even as root
        assertTrue(a.delete() && a.mkdir() && new File(a, "x").createNewFile());
        confirmDelete();
        toast(R.string.delete_file_fail);
        assertTrue(a.exists());
        assertNotNull(row(main, "a"));
    }

    @Test
    public void shareOffersContentUriOfFileProvider() {
        menu("a", R.id.menu_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. Its stream must be a content
        // URI under the app's fileprovider authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        String uri = send.getParcelableExtra(Intent.EXTRA_STREAM).toString();
        assertTrue(uri, uri.startsWith("content://" + main.getPackageName() + ".fileprovider/"));
    }

    @Test
    public void detailsShowNamePathSizeAndTime() {
        menu("a", R.id.menu_detail);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("a", text(info.findViewById(R.id.fileName)));
        assertEquals(a.getPath(), text(info.findViewById(R.id.path)));
        assertEquals("2.0 KB", text(info.findViewById(R.id.size)));
        assertEquals("03/04/2021 13:05:06", text(info.findViewById(R.id.modified)));
    }

    @Test
    public void renameMovesFileRecordAndRow() throws Exception {
        rename("a", "c");
        File c = new File(a.getParent(), "c.pdf");
        assertTrue(c.exists() && !a.exists());
        toast(R.string.file_rename_success_text);
        Host.written();
        assertNull(Host.record(a.getPath()));
        assertEquals(1, Host.record(c.getPath()).getFavorite());
        Host.until(() -> row(main, "a") == null);
        // Rows match on exact text, so this shows that the renamed row's name keeps the .pdf
        // extension, while the original row showed its name without it.
        assertNotNull("the row shows the new file", row(main, "c.pdf"));
    }

    @Test
    public void renameRefusesEmptyAndExistingName() throws Exception {
        rename("a", "");
        toast(R.string.please_enter_text);
        // b.pdf already exists from setUp, so renaming a to b must be refused.
        rename("a", "b");
        toast(R.string.file_exists_text);
        assertEquals(2048, a.length());
        // b.pdf keeps its own content, so nothing was written over it.
        assertNotEquals(2048, new File(a.getParent(), "b.pdf").length());
        Host.written();
        assertNotNull(Host.record(a.getPath()));
    }
}
