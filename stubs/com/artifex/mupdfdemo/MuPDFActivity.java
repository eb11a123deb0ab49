// Stand-in for the MuPDF viewer activity: shows the first page of the document as one image,
// with a favourite button and an (initially hidden) ads container; no navigation, no search.
package com.artifex.mupdfdemo;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MuPDFActivity extends AppCompatActivity {

    protected ImageButton mFavoriteButton;
    protected FrameLayout mViewAdsBottom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        mFavoriteButton = new ImageButton(this);
        root.addView(mFavoriteButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View page;
        try {
            MuPDFCore core = new MuPDFCore(this, getIntent().getData().getPath());
            PointF size = core.getPageSize(0);
            // The page is drawn about 600 px wide.
            float scale = 600 / size.x;
            int w = Math.max(1, (int) (size.x * scale));
            int h = Math.max(1, (int) (size.y * scale));
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            core.drawPage(bitmap, 0, w, h, 0, 0, w, h, new Cookie());
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            page = imageView;
        } catch (Exception e) {
            // Any failure here, including intent data that is null, leaves this text in the page's
            // place and keeps the activity open, whereas MuPDF's own activity reports a document
            // it cannot open in an alert dialog.
            TextView message = new TextView(this);
            message.setText("Cannot open document");
            page = message;
        }
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mViewAdsBottom = new FrameLayout(this);
        mViewAdsBottom.setVisibility(View.GONE);
        root.addView(mViewAdsBottom, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }
}
