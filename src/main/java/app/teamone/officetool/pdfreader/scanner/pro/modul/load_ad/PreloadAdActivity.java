/*
 * Shows a splash screen while an interstitial ad loads, then opens the document screen. The screen
 * is left only once both a fixed timer has run out (isAdPreLoaded) and the storage permission
 * check has passed (isPermisionTrue). Whichever of the timer's onFinish and
 * onRequestPermissionsResult happens second calls nextToScreen. nextToScreen picks a plain launch,
 * or a view launch carrying the incoming Uri and a looked-up PDF record. If the permission is
 * denied, the activity finishes without navigating.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.load_ad;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.PermissionUtils;
import app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdInterUtilListener;
import app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdIntertitisalUtil;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.MainDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.PdfFileInternal;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class PreloadAdActivity extends AppCompatActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate through PreloadAdActivity_ViewBinding.
     */
    @BindView(R.id.iv_pre_load_ads)
    ImageView ivSplash;
    private Uri uri;
    private PDFModel mPdfModel;
    /**
     * Set just before finish so that a timer finishing later does not start a second activity.
     */
    private boolean isIntoMain = false;
    /**
     * Starts true and is cleared only when the permission check fails, so a launch that already
     * has permission needs only the timer.
     */
    private boolean isPermisionTrue = true;
    /**
     * Set only by the timer's onFinish, not by the ad listener, and read by
     * onRequestPermissionsResult to tell whether the delay has already passed.
     */
    private boolean isAdPreLoaded = false;
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pre_load_ad_activity);
        ButterKnife.bind(this);
        // Also reads the launch Uri, which nextToScreen needs later to choose the route.
        setUpPermision();

        AdIntertitisalUtil.smartLoad(this);
        // Both callbacks are empty, so whether the ad loads never changes when or where the screen
        // goes.
        AdIntertitisalUtil.setLoadAdListener(new AdInterUtilListener() {
            @Override
            public void onAdLoadSuccessfull() {
            }

            @Override
            public void onAdLoadError() {
            }
        });
        // Only onFinish does anything, once after 4430 ms. The 1000 ms ticks are ignored. Leaving
        // the screen needs both this timer and the permission to have finished. onDestroy cancels it.
        countDownTimer = new CountDownTimer(4430, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isIntoMain){
                    isAdPreLoaded = true;
                    if (isPermisionTrue)
                        nextToScreen();
                }

            }
        }.start();

    }

    private void setUpPermision() {
        // When permission is missing, the answer comes back asynchronously in
        // onRequestPermissionsResult.
        if (!PermissionUtils.checkPermission(this)) {
            isPermisionTrue = false;
            PermissionUtils.requestPermission(this);
        }
        // Null for a normal launch, and set when the app was opened with data such as a file to
        // view.
        uri = getIntent().getData();
    }


    private void nextToScreen(){
        if (uri != null)
            nextToReaderPdfFile();
        else
            nextToHomeAllFile();
    }
    private void nextToHomeAllFile() {
        startActivity(new Intent(this, MainDocumentActivity.class));
        isIntoMain = true;
        finish();
    }
    private void nextToReaderPdfFile() {
        String namePdf = PdfFileInternal.getNameFile(PreloadAdActivity.this, uri);
        // Falls back to the last path segment when no name is found, dropping the four characters
        // of ".pdf", for example "report.pdf" (length 10) gives substring(0, 6), "report".
        // requireNonNull throws if the Uri has no path segment.
        if (namePdf == null && Objects.requireNonNull(uri.getLastPathSegment()).endsWith(".pdf")) {
            namePdf = uri.getLastPathSegment().substring(0, uri.getLastPathSegment().length() - 4);
        }
        if (namePdf != null) {
            // Without a name, mPdfModel stays null and is put into the intent as a null extra.
            mPdfModel = PdfFileInternal.getPDFWithName(PreloadAdActivity.this, namePdf);
        }
        Intent intent = new Intent(this, MainDocumentActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // ReaderDocumentActivity reads the same "PDF_DATA" key with getSerializableExtra.
        intent.putExtra("PDF_DATA", mPdfModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        isIntoMain = true;
        finish();

    }



    @Override
    protected void onResume() {
        super.onResume();



    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from navigating after this activity is gone, for example after
        // a permission denial.
        countDownTimer.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == PermissionUtils.ID_PERMISSIONS_REQUEST) {
            //If permission is cancelled the result array is empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermisionTrue = true;
                // If the timer has not finished yet, its onFinish will navigate instead, because
                // isPermisionTrue is now true.
                if (isAdPreLoaded)
                    nextToScreen();
            } else {
                finish();
            }
        }
    }
}
