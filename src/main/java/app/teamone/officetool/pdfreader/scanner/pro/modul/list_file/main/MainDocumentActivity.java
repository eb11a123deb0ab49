/*
 * Hosts the main screen. onCreate sets up the toolbar and three tab buttons, puts the
 * all-documents fragment in main_content on first start, asks the ad helper to show an
 * interstitial, and forwards a file the screen was opened on to the reader. Each tab click swaps
 * in a new fragment, and the menu opens search or the feedback dialog. Back asks for a rating
 * until the stored flag is set, and permission results are passed on to every attached fragment.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewContact;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.ViewRateApp;
import app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AdIntertitisalUtil;
import app.teamone.officetool.pdfreader.scanner.pro.modul.ads.AppConstant;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document.DocumentFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important.ImportantFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open.RecentPdfFileFragment;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search.SearchPdfFileActivity;
import app.teamone.officetool.pdfreader.scanner.pro.modul.reader_pdf.ReaderDocumentActivity;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import java.io.File;

/**
 * Main screen: all documents, recent files and favourites, one at a time.
 */
public class MainDocumentActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_document);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.tab_all).setOnClickListener(this);
        findViewById(R.id.tab_recent).setOnClickListener(this);
        findViewById(R.id.tab_favorite).setOnClickListener(this);
        // Only on first start; after recreation the fragment manager restores the tab that was
        // shown, which a new DocumentFragment would replace.
        if (savedInstanceState == null) {
            showFragment(DocumentFragment.newInstance());
        }
        AdIntertitisalUtil.showMainScreen(this);
        // getIntent() is the starting intent, so a launch from a file viewer opens the reader over
        // this screen.
        openReader(getIntent());
    }

    private void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in main_content, so one tab's fragment is attached
        // at a time; commit applies the change asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three tabs fall through with no action.
        switch (view.getId()) {
            case R.id.tab_all:
                showFragment(DocumentFragment.newInstance());
                break;
            case R.id.tab_recent:
                showFragment(RecentPdfFileFragment.newInstance());
                break;
            case R.id.tab_favorite:
                showFragment(ImportantFragment.newInstance());
                break;
        }
    }

    /**
     * Opens the reader when this screen was started on a file; a model is made from the file when
     * none came with it.
     */
    private void openReader(Intent intent) {
        // Acts only on ACTION_VIEW with a data URI; a launcher start, or a view intent without
        // data, returns at once.
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        // A model passed along by an in-app caller is reused as is, so it keeps stored fields such
        // as favorite and recent.
        PDFModel pdfModel = (PDFModel) intent.getSerializableExtra("PDF_DATA");
        if (pdfModel == null) {
            // The URI path is taken as a file path. For "/sdcard/Docs/report.pdf" the name becomes
            // "report", and size and date come from the file; File gives 0 for both when the file
            // does not exist.
            File file = new File(intent.getData().getPath());
            pdfModel = new PDFModel();
            pdfModel.setPath(file.getPath());
            // The pattern removes only a lowercase ".pdf" at the very end, so "Report.PDF" keeps
            // its suffix.
            pdfModel.setName(file.getName().replaceAll("\\.pdf$", ""));
            pdfModel.setSize(file.length());
            pdfModel.setDate(file.lastModified());
        }
        Intent reader = new Intent(this, ReaderDocumentActivity.class);
        reader.setAction(Intent.ACTION_VIEW);
        // The URI is rebuilt from the model's path, so a supplied model's path wins over the
        // incoming data URI.
        reader.setData(Uri.fromFile(pdfModel.getFile()));
        reader.putExtra("PDF_DATA", pdfModel);
        startActivity(reader);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchPdfFileActivity.class));
                return true;
            case R.id.action_feedback:
                ViewContact.newInstance(this).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for a rating until the app is rated; the rating dialog's callback closes the screen.
     */
    @Override
    public void onBackPressed() {
        // The preference file and the key both use the IS_USER_FEEDBACK name; a missing key counts
        // as not rated.
        boolean isRated = getSharedPreferences(AppConstant.IS_USER_FEEDBACK, Context.MODE_PRIVATE)
                .getBoolean(AppConstant.IS_USER_FEEDBACK, false);
        if (isRated) {
            finish();
        } else {
            new ViewRateApp(this, this::finish).show();
        }
    }

    /**
     * The fragments ask through this activity, so the results are handed on to them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs super first, then hands the same arrays to every fragment in getFragments, not just
        // the one that asked, so each fragment must check requestCode itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
