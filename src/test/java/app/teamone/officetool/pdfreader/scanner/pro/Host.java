package app.teamone.officetool.pdfreader.scanner.pro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.teamone.officetool.pdfreader.scanner.pro.server.AppDatabase;
import app.teamone.officetool.pdfreader.scanner.pro.server.PdfExecutor;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;
import host.media.MediaStoreProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

/** Does the host's part for the tests: permission, media store, PDFs, fresh singletons, waiting. */
public class Host {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clears the singletons that outlive a test in Robolectric's reused sandbox. */
    public static void reset() throws Exception {
        setStatic("app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel", "instance", null);
        setStatic("app.teamone.officetool.pdfreader.scanner.pro.server.AppDatabase", "instance", null);
        String ads = "app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdIntertitisalUtil";
        for (String name : new String[]{"mAdFan", "mAdGoogle", "adInterUtilListener"}) {
            setStatic(ads, name, null);
        }
        setStatic(ads, "isLoadFailAdsGoogle", false);
        setStatic(ads, "isLoadFailAdsFan", false);
        // ButterKnife's static debounce: a re-enable still queued at a test's end blocks @OnClick
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    public static void setStatic(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Grants storage and registers the media store, as the device would have them. */
    public static void device() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** A one-page PDF of w x h points in external storage. */
    public static File pdf(String name, float w, float h) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage(new PDRectangle(w, h)));
            document.save(file);
        }
        return file;
    }

    /** AsyncTasks started from now on wait in the returned list, for the test to run in its order. */
    public static List<Runnable> holdTasks() {
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        return tasks;
    }

    /** Runs the main looper, with real time for background threads, until the condition holds. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The stored record of a path, read off the main thread (Room's rule). */
    public static PDFModel record(String path) throws Exception {
        return CompletableFuture.supplyAsync(() -> AppDatabase.getInstance(app()).fileDao().getPDFFileById(path)).get();
    }

    /** Waits for the writes ServerModel has queued so far. */
    public static void written() throws Exception {
        CompletableFuture.runAsync(() -> { }, PdfExecutor.getInstance().diskIO()).get();
    }
}
