/*
 * Covers the activity with a full-screen translucent overlay inflated from view_fan_master and
 * added straight to the window manager, then removes it 2.8 seconds later. createView also turns
 * off the activity's title bar.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

import android.app.Activity;
import android.app.Service;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.teamone.officetool.pdfreader.scanner.pro.R;

public class FanMasterView {
    public static void createView(Activity mContext){

        // requestFeature only works before the activity's content is set, so createView has to run
        // before setContentView.
        mContext.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // TYPE_APPLICATION ties the overlay to the activity's window token, which the activity's
        // own window manager supplies, and FLAG_NOT_FOCUSABLE leaves key focus with the activity.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = 0;
        params.y = 0;

        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Service.WINDOW_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        final View view = layoutInflater
                .inflate(R.layout.view_fan_master, null);
        windowManager.addView(view, params);
        // new Handler() binds to the calling thread's looper, so createView must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // A null token means the view is no longer attached, for example after the
                // activity's window went away, and calling removeView on it would throw.
                if (null != view.getWindowToken()) {
                    windowManager.removeView(view);
                }
            }
        }, 2800L);
    }
}
