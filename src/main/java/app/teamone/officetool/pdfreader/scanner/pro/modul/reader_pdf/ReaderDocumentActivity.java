/*
 * Extends the MuPDF viewer with ads and a favorite toggle for the opened document. The record
 * arrives in the "PDF_DATA" extra, is marked recent and saved, and is then loaded by path through
 * ReaderViewModel. The LiveData observer replaces the local record and sets the favorite icon. The
 * favorite button edits that record and saves it back. An interstitial is shown, and a banner is
 * added to the bottom container once it loads.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdIntertitisalUtil;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class ReaderDocumentActivity extends MuPDFActivity {
    private PDFModel pdfModel = null;
    private boolean isFavorite;
    private ReaderViewModel mViewModel;
    private AdView AdViewFACE;
    private com.google.android.gms.ads.AdView adViewGoogle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null when the sender put a null record, which is why savePdfViewLast checks for
        // null.
        pdfModel = (PDFModel) getIntent().getSerializableExtra("PDF_DATA");
        mViewModel = ViewModelProviders.of(this,new ReaderViewModel.PDFFactory(getApplication())).get(ReaderViewModel.class);
        savePdfViewLast();
        // loadPDF swaps the LiveData held by the view model, so the observe call must come after
        // it, or it would attach to the empty placeholder.
        mViewModel.loadPDF(pdfModel.getPath());
        mViewModel.loadPdfFile().observe(this, pdfModel -> {
            // The field is replaced by the stored copy, so later favorite toggles modify and save
            // that copy.
            this.pdfModel = pdfModel;
            setupLikeButton(pdfModel);
        });

        // The button belongs to MuPDFActivity's layout and may be absent, in which case no toggle
        // is wired.
        if (mFavoriteButton != null){
            mFavoriteButton.setOnClickListener(view -> {
                // Both branches also set recent to 1 and stamp the update time, so toggling counts
                // as viewing the document.
                if (!isFavorite){
                    isFavorite = true;
                    mFavoriteButton.setImageResource(R.drawable.vector_important);
                    pdfModel.setFavorite(1);
                    pdfModel.setRecent(1);
                    // The time is stored in whole seconds, for example 5,250 ms becomes 5.
                    pdfModel.setUpdateAt(System.currentTimeMillis() / 1000l);
                    Toast.makeText(this,"PDF Was added to favorite",Toast.LENGTH_SHORT).show();
                }else {
                    isFavorite = false;
                    mFavoriteButton.setImageResource(R.drawable.ic_favorite_none);
                    pdfModel.setFavorite(0);
                    pdfModel.setRecent(1);
                    pdfModel.setUpdateAt(System.currentTimeMillis() / 1000l);
                    Toast.makeText(this,"PDF Was remove to favorite",Toast.LENGTH_SHORT).show();

                }
                // Saved through insertPdfFile, while opening the document uses insertOrUpdate.
                mViewModel.saveFilePDF(pdfModel);
            });
        }
        showAd();
    }

    private void showAd() {
        AdIntertitisalUtil.showNext(this);
        loadFaceBanner();
    }

    private void loadFaceBanner() {
        // Banner 50dp high. Its error callback is empty, so a failed load leaves the bottom
        // container unchanged.
        AdViewFACE = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                if (mViewAdsBottom != null) {
                    // Clears the container first so only one banner is shown.
                    mViewAdsBottom.removeAllViews();
                    mViewAdsBottom.addView(AdViewFACE);
                    mViewAdsBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        AdViewFACE.loadAd(AdViewFACE.buildLoadAdConfig().withAdListener(adListener).build());
    }

    private void loadGoogleBanner() {
        adViewGoogle = new com.google.android.gms.ads.AdView(this);
        adViewGoogle.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        adViewGoogle.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adViewGoogle.loadAd(adRequest);
        adViewGoogle.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (mViewAdsBottom != null) {
                    mViewAdsBottom.removeAllViews();
                    mViewAdsBottom.addView(adViewGoogle);
                    mViewAdsBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed Google banner falls back to the Facebook banner.
                loadFaceBanner();
                Log.e("SHOWACTIVITY","tao load banner face");
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (AdViewFACE != null) {
            // Releases the Facebook banner before the activity is torn down.
            AdViewFACE.destroy();
        }
        super.onDestroy();
    }

    private void savePdfViewLast() {
        if (pdfModel != null) {
            pdfModel.setRecent(1);
            pdfModel.setUpdateAt(System.currentTimeMillis() / 1000l);
            mViewModel.saveOrUpdateFile(pdfModel);
        }
    }

    private void setupLikeButton(PDFModel pdfModel) {
        if (pdfModel != null){
            if (mFavoriteButton != null){
                // Only the value 1 means favorite, and any other value shows the empty icon.
                isFavorite = pdfModel.getFavorite() == 1;
                mFavoriteButton.setImageResource(isFavorite ? R.drawable.vector_important : R.drawable.ic_favorite_none);
            }
        }
    }
}
