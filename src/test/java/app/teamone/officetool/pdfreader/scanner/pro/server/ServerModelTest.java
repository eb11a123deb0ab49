/*
 * Drives ServerModel's inserts, queries, updates and deletes against a store that is reset before
 * each test. Records are keyed by path, which the pdf helper derives from the name so that path()
 * rebuilds the same key for lookups. Host.written() separates each batch of writes from the checks
 * that follow. LiveData results are read through value(), which waits for the first emitted value.
 */
package app.teamone.officetool.pdfreader.scanner.pro.server;

import static org.junit.Assert.*;

import android.os.Environment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.teamone.officetool.pdfreader.scanner.pro.Host;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ServerModelTest {
    private ServerModel server;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // getInstance runs after Host.reset, so each test starts from an empty store.
        server = ServerModel.getInstance(Host.app());
    }

    public static PDFModel pdf(String name, int recent, long updateAt, int favorite) {
        PDFModel pdf = new PDFModel();
        pdf.setPath(path(name));
        pdf.setName(name);
        pdf.setRecent(recent);
        pdf.setUpdateAt(updateAt);
        pdf.setFavorite(favorite);
        return pdf;
    }

    public static String path(String name) {
        return new File(Environment.getExternalStorageDirectory(), name + ".pdf").getPath();
    }

    /**
     * The observer is removed once the first value arrives, so later emissions do not pile up in
     * the list. Only values.get(0) is returned.
     */
    private static <T> T value(LiveData<T> data) throws Exception {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        Host.until(() -> !values.isEmpty());
        data.removeObserver(observer);
        return values.get(0);
    }

    private static List<String> names(LiveData<List<PDFModel>> data) throws Exception {
        return value(data).stream().map(PDFModel::getName).collect(Collectors.toList());
    }

    @Test
    public void queriesReadWhatWasInserted() throws Exception {
        // The records are a (recent, updateAt 100, favourite), b (recent, updateAt 200) and c (not
        // recent, updateAt 300, favourite).
        server.insertListPdfFile(Arrays.asList(pdf("a", 1, 100, 1), pdf("b", 1, 200, 0)));
        server.insertPdfFile(pdf("c", 0, 300, 1));
        Host.written();
        assertEquals(Arrays.asList("a", "b", "c"), names(server.getAllPdf()));
        // Only recent records count, newest updateAt first: b (200) comes before a (100), and c is
        // dropped because its recent flag is 0.
        assertEquals(Arrays.asList("b", "a"), names(server.getRecentPDF(1)));
        // Only records with favourite 1 match, so a and c come back and b does not.
        assertEquals(Arrays.asList("a", "c"), names(server.getFavoritePDF(1)));
        assertEquals("a", value(server.getPdfFileById(path("a"))).getName());
        assertEquals("b", value(server.loadPDFByPath(path("b"))).getName());
    }

    @Test
    public void writesKeyRecordsByPath() throws Exception {
        server.insertPdfFile(pdf("a", 0, 1, 1));
        // The path already exists, so this updates a. The checks below expect recent to become 1
        // while the stored favourite stays 1, even though the new record carries 0.
        server.insertOrUpdate(pdf("a", 1, 2, 0));
        server.insertOrUpdate(pdf("n", 1, 3, 1));
        Host.written();
        PDFModel a = Host.record(path("a"));
        assertEquals(1, a.getRecent());
        assertEquals(1, a.getFavorite());

        // The second argument ends up as the favourite flag, which is why z reads 0 after the
        // move.
        server.updatePDF(path("a"), 0);
        // The record moves to the new path and takes the new name, leaving nothing at the old
        // path.
        server.updatePath(path("a"), path("z"), "z");
        Host.written();
        assertNull(Host.record(path("a")));
        PDFModel z = Host.record(path("z"));
        assertEquals("z", z.getName());
        assertEquals(0, z.getFavorite());

        // Deleting by path removes only z, and n is untouched.
        server.deleteFileById(path("z"));
        Host.written();
        assertNull(Host.record(path("z")));
        assertNotNull(Host.record(path("n")));
        server.deleteAll();
        Host.written();
        assertNull(Host.record(path("n")));
    }
}
