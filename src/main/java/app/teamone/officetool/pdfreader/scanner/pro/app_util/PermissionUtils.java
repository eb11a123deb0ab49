/*
 * Checks and requests the storage read and write runtime permissions. requestPermission asks the
 * system only when checkPermission reports false, and it passes a request code that lets the
 * calling activity match the result callback.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Both permissions go out in one request, so one system prompt covers reading and writing
     * together.
     */
    private static String[] listPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code handed to requestPermissions, which the activity compares in its permission
     * result callback.
     */
    public static int ID_PERMISSIONS_REQUEST = 10001;


    public static void requestPermission(Activity activity) {
        if (checkPermission(activity)){
            return;
        }
        ActivityCompat.requestPermissions(activity,listPermission,ID_PERMISSIONS_REQUEST);
    }


    /**
     * Returns true when either the read or the write permission is granted, because each granted
     * flag sets the result on its own; only both denied gives false.
     */
    public static boolean checkPermission(Context context){
        boolean readPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
        boolean writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED;
        boolean isPermission = false;
        if (writePermission ) {
            isPermission = true;
        }
        if ( readPermission) {
            isPermission = true;
        }
        return isPermission;

    }
}
