/*
 * A manual run that prints the main list instead of asserting. It grants storage, copies the PDFs
 * of the folder named by the pdfs property into external storage, starts the splash screen and
 * lets 4430 ms of main-looper time pass. It then starts the main screen with the intent the splash
 * sent. Once loading is hidden, it prints the empty-list message when shown and each row's name,
 * date and size.
 */
package app.teamone.officetool.pdfreader.scanner.pro;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.modul.load_ad.PreloadAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app as a user does, on the PDFs of the folder -Dpdfs names, and prints the main
 * list: mvn -B test -Dtest=StartExample -Dpdfs=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.device();
        // The default "." is the working directory; listFiles returns null when the folder is
        // missing, and the loop then treats that as no files.
        File[] pdfs = new File(System.getProperty("pdfs", ".")).listFiles((dir, name) -> name.endsWith(".pdf"));
        for (File pdf : pdfs == null ? new File[0] : pdfs) {
            // Keeps the file name; Files.copy with no options throws if that file is already in
            // storage.
            Files.copy(pdf.toPath(), new File(Environment.getExternalStorageDirectory(), pdf.getName()).toPath());
        }
        PreloadAdActivity splash = Robolectric.buildActivity(PreloadAdActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        // Advances the main looper's clock by 4430 ms, running the delayed tasks due in that time,
        // so the splash can start its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4430));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainDocumentActivity main = Robolectric.buildActivity(MainDocumentActivity.class, next).setup().get();
        View loading = main.findViewById(R.id.loading);
        // Host.until polls up to 200 rounds of 20 ms, then fails with "timed out".
        Host.until(() -> loading.getVisibility() == View.GONE);
        RecyclerView list = main.findViewById(R.id.rcv_all_pdf);
        TextView none = main.findViewById(R.id.tv_no_files);
        if (none.getVisibility() == View.VISIBLE) {
            System.out.println(none.getText());
        }
        // Only rows the RecyclerView has laid out are its children, so a long list prints just the
        // rows that fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.name)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.date)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.size)).getText());
        }
    }
}
