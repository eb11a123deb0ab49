/*
 * Shows a searchable list of PDF files on the device and opens the reveal animation built from the
 * launching intent. onCreate binds the views, creates the adapter and both background tasks, and
 * starts the file load once storage permission is held. The load result arrives in loadSuccess,
 * which fills the adapter and then starts the avatar task. That task reports each item through
 * updateAvatar. Text typed in the SearchView filters the adapter's list by file name.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.PermissionUtils;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.AvataAnimation;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadAvatarAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadFileAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchPdfFileActivity extends AppCompatActivity implements
		LoadFileAsyncTask.LoadFileListener,
		LoadAvatarAsyncTask.LoadAvatartListener {

	@BindView(R.id.rcv_file)
	RecyclerView rcv_file;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.searchView)
	SearchView searchView;

	private SearchPdfFileAdapter searchPdfFileAdapter;
	private LoadFileAsyncTask loadFileAsyncTask;
	private LoadAvatarAsyncTask avatarAsyncTask;

	/**
	 * Built from the main layout and the launching intent; both the back button and the Up arrow
	 * leave the screen through its unRevealActivity.
	 */
	AvataAnimation mAvataAnimation;

	public static SearchPdfFileActivity newInstance(){
		return new SearchPdfFileActivity();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quick_search);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		LinearLayout mainLayout = findViewById(R.id.main_layout);
		mAvataAnimation = new AvataAnimation(mainLayout, intent, this);

		setupToolbar();
		// The adapter starts with an empty list and is filled only in loadSuccess.
		searchPdfFileAdapter = new SearchPdfFileAdapter(this, new ArrayList<>());
		rcv_file.setAdapter(searchPdfFileAdapter);
		// Each task instance is created once here, and an AsyncTask instance can be executed only
		// once, so the load runs either below or from the permission callback.
		loadFileAsyncTask = new LoadFileAsyncTask(this, this);
		avatarAsyncTask = new LoadAvatarAsyncTask(this,  this);

		// When permission is missing, only the request is made here. The file load then starts
		// from onRequestPermissionsResult once the user grants it.
		if (!PermissionUtils.checkPermission(this)) {
			PermissionUtils.requestPermission(this);
		} else {
			loadFileAsyncTask.execute();
		}


		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Returning false leaves a submitted query to the SearchView's default handling,
				// because filtering already happens on every text change.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Each keystroke refilters from the full list, so deleting characters widens the
				// results again, and an empty query restores everything.
				searchPdfFileAdapter.getFilter().filter(newText);
				return false;
			}
		});
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Sends the toolbar Up arrow through the same back handling, so both exits play the same
		// animation.
		onBackPressed();
		return true;
	}


	@Override
	public void onBackPressed() {
		// The default back behaviour is not called, so leaving the screen depends entirely on
		// unRevealActivity.
		mAvataAnimation.unRevealActivity();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == PermissionUtils.ID_PERMISSIONS_REQUEST) {
			// An empty grantResults array means the request was interrupted. Only the first
			// permission's result decides whether the load starts.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				loadFileAsyncTask.execute();
			}
		}
	}

	@Override
	public void loadSuccess(List<PDFModel> list) {
		// Clearing first means the adapter numbers the new list from zero, which is how it records
		// each position's path for later updateAvatar lookups.
		searchPdfFileAdapter.clear();
		searchPdfFileAdapter.addAll(list);
		// Avatars are loaded only after the list is on screen, and each finished one comes back
		// through updateAvatar.
		avatarAsyncTask.execute(list);
	}

	@Override
	public void updateAvatar(PDFModel pdfModel) {
		// The item is matched by file path, so a model whose path was not in the loaded list
		// changes nothing.
		searchPdfFileAdapter.updateItem(pdfModel);

	}
}
