package app.teamone.officetool.pdfreader.scanner.pro.app_util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class AppUtil {

    public static String convertTimeToString(long millis) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(millis);
    }

    /**
     * Bytes below 1 KB stay in bytes; larger sizes get one decimal, so 1572864 gives "1.5 MB".
     */
    public static String getSizeString(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    /**
     * The page-1 thumbnail of a PDF, in the app's own files; one image per PDF path.
     */
    public static String getAvatarFile(Context context, String pdfPath) {
        return new File(context.getFilesDir(), "avatar" + pdfPath.replace('/', '_') + ".png").getPath();
    }
}
