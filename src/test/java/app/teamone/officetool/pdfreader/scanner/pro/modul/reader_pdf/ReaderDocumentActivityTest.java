/*
 * Follows a file from the all-documents list into the reader. Tapping the row starts
 * ReaderDocumentActivity, which draws page one and saves the file as recent with the current time.
 * Its button toggles the favourite flag, with a matching icon, toast and record.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderDocumentActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void rowOpensPageOneSavesRecentAndTogglesFavourite() throws Exception {
        Host.device();
        String path = Host.pdf("a.pdf", 300, 400).getPath();
        MainDocumentActivity main = Robolectric.buildActivity(MainDocumentActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rcv_all_pdf);
        Host.until(() -> list.getChildCount() == 1);
        // Seconds since the epoch, read before the click, because updateAt is compared in seconds.
        long start = System.currentTimeMillis() / 1000;
        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderDocumentActivity.class.getName(), open.getComponent().getClassName());
        ReaderDocumentActivity reader = Robolectric.buildActivity(ReaderDocumentActivity.class, open).setup().get();
        // the MuPDF stand-in: favourite button, then page 1 drawn 600 px wide
        ViewGroup root = (ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
        Bitmap page = ((BitmapDrawable) ((ImageView) root.getChildAt(1)).getDrawable()).getBitmap();
        assertEquals(600, page.getWidth());
        // A 300x400 page drawn 600 wide keeps its ratio: 400 x 600 / 300 = 800.
        assertEquals(800, page.getHeight());
        Host.written();
        PDFModel saved = Host.record(path);
        assertEquals(1, saved.getRecent());
        // A delta of 2 allows for seconds that pass between the click and the save.
        assertEquals(start, saved.getUpdateAt(), 2);

        ImageButton favourite = (ImageButton) root.getChildAt(0);
        // The button may have no icon yet when setup returns, so clicking waits until it has one.
        Host.until(() -> favourite.getDrawable() != null);
        // on is the expected flag after each click: the first click sets favourite to 1, and the
        // second clears it to 0.
        for (int on : new int[]{1, 0}) {
            favourite.performClick();
            Host.written();
            assertEquals(on == 1 ? R.drawable.vector_important : R.drawable.ic_favorite_none,
                    shadowOf(favourite.getDrawable()).getCreatedFromResId());
            // The toasts are compared as literal text, so any change to those strings breaks this
            // check.
            assertEquals(on == 1 ? "PDF Was added to favorite" : "PDF Was remove to favorite",
                    ShadowToast.getTextOfLatestToast());
            assertEquals(on, Host.record(path).getFavorite());
        }
    }
}
