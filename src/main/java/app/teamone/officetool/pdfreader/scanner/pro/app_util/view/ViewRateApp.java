/*
 * Five-star rating dialog. Any star tap records in private shared preferences that the user has
 * rated and fills the stars up to the tapped one. Five stars opens the app's store page through
 * reviewInstore; one to four stars show a thank-you toast and call the FinishAppCallback when one
 * was given. Every tap then dismisses the dialog.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.callback.FinishAppCallback;

public class ViewRateApp extends AlertDialog implements View.OnClickListener{
    /**
     * Activity that starts the store intents, shows the toasts and opens the shared preferences.
     */
    private Activity mActivity;
    private View rootView;

    private ImageView ivStar_one;
    private ImageView ivStar_two;
    private ImageView ivStar_three;
    private ImageView ivStar_four;
    private ImageView ivStar_five;

    private FinishAppCallback finishAppCallback;

    public ViewRateApp(Activity activity, FinishAppCallback callback) {
        super(activity);
        // Inflated with a null parent because setView attaches the view to the dialog's own
        // layout.
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_rate_app,null);
        setView(rootView);
        this.mActivity = activity;
        // Listeners are registered before the callback is stored; no click can arrive while the
        // constructor is still running.
        setUpViews();
        this.finishAppCallback = callback;
    }
    /**
     * Looks up the five star images and registers this dialog as their shared click listener, so
     * onClick tells them apart by view id.
     */
    private void setUpViews(){
        ivStar_one = rootView.findViewById(R.id.iv_rate_one);
        ivStar_two = rootView.findViewById(R.id.iv_rate_two);
        ivStar_three = rootView.findViewById(R.id.iv_rate_three);
        ivStar_four = rootView.findViewById(R.id.iv_rate_four);
        ivStar_five = rootView.findViewById(R.id.iv_rate_five);
        ivStar_one.setOnClickListener(this);
        ivStar_two.setOnClickListener(this);
        ivStar_three.setOnClickListener(this);
        ivStar_four.setOnClickListener(this);
        ivStar_five.setOnClickListener(this);
    }


    /**
     * Tries the market scheme first so that an installed store app handles it; if no activity
     * resolves it, the web page URL is tried, and if that also fails a short toast is shown.
     */
    public void reviewInstore() {
        Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            mActivity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id="
                                + mActivity.getPackageName())));
            } catch (Exception e2) {
                Toast.makeText(mActivity, "unable to find market app", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The rated flag uses the same string as preference file name and key, and it is set for
        // any star before the switch runs; apply writes it in the background.
        mActivity.getSharedPreferences("IS_RATED_APP", Context.MODE_PRIVATE).edit().putBoolean("IS_RATED_APP", true).apply();
        switch (v.getId()){
            // Five stars fill every image and go to the store; this case does not call thanksYou,
            // so the finish callback is not invoked.
            case R.id.iv_rate_five:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star);
                ivStar_five.setImageResource(R.drawable.star);
                reviewInstore();
                dismiss();
                break;

            // Each lower case fills stars up to the tapped one and empties the rest; for example,
            // the fourth star gives four filled images and one empty image.
            case R.id.iv_rate_four:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                thanksYou();
                dismiss();

                break;

            case R.id.iv_rate_three:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);
                thanksYou();
                dismiss();
                break;

            case R.id.iv_rate_two:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star);
                ivStar_three.setImageResource(R.drawable.star_nomal);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);

                thanksYou();
                dismiss();
                break;

            case R.id.iv_rate_one:
                ivStar_one.setImageResource(R.drawable.star);
                ivStar_two.setImageResource(R.drawable.star_nomal);
                ivStar_three.setImageResource(R.drawable.star_nomal);
                ivStar_four.setImageResource(R.drawable.star_nomal);
                ivStar_five.setImageResource(R.drawable.star_nomal);

                thanksYou();
                dismiss();
                break;

        }
    }
    /**
     * Shows the thank-you toast, then lets the host finish through the callback; with a null
     * callback only the dialog closes.
     */
    public void thanksYou(){
        Toast.makeText(mActivity, "Thanks you!", Toast.LENGTH_SHORT).show();
        if (finishAppCallback != null) {
            finishAppCallback.finishApp();
        }
    }
}
