/*
 * Checks that PdfFileInternal.getPdfFromDevice builds its list from the media store but keeps only
 * rows whose file exists and is a PDF. A media store with one stale row is registered under the
 * media authority, and a real PDF and a text file are placed beside each other. Only the real PDF
 * should come back, named from its path.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import host.media.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfFileInternalTest {

    /** A media store still listing a PDF deleted since, as real ones can. */
    public static class StaleMediaStore extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds three values, so the caller's projection must name exactly three
            // columns, in the order path, size, mime type, or addRow rejects it.
            MatrixCursor gone = new MatrixCursor(projection);
            gone.addRow(new Object[]{"/sdcard/gone.pdf", 10, "application/pdf"});
            // The stale row comes after every row of the real listing, so it is not simply the
            // first or only entry.
            return new MergeCursor(new Cursor[]{super.query(uri, projection, selection, args, order), gone});
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void onlyExistingFilesNamedFromTheirPath() throws Exception {
        // Registering under the authority media sends the code's media store queries to
        // StaleMediaStore for this test.
        Robolectric.setupContentProvider(StaleMediaStore.class, "media");
        File report = Host.pdf("docs/Report.pdf", 100, 100);
        // The provider gives this file a null mime type, so it must be left out even though it
        // exists.
        new File(report.getParent(), "notes.txt").createNewFile();
        List<PDFModel> found = PdfFileInternal.getPdfFromDevice(Host.app());
        // Three rows reach the code (Report.pdf, notes.txt and gone.pdf), and only one may
        // survive.
        assertEquals(1, found.size());
        assertEquals(report.getPath(), found.get(0).getPath());
        // The name is the file name with its .pdf ending removed.
        assertEquals("Report", found.get(0).getName());
    }
}
