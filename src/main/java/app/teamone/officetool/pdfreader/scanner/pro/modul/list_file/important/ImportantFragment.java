/*
 * Lists the files from the favorite LiveData held by ImportantViewModel, using
 * RecentPdfFileAdapter for the rows. Each emission replaces the adapter's content and starts a
 * preview task for that list. Previews return through updateAvatar, which replaces the row with
 * the same path. A tap on a row's delete icon reaches onDeleteFile, which updates the store
 * through ServerModel and drops the row from the adapter.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open.RecentPdfFileAdapter;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadAvatarAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ImportantFragment extends Fragment implements RecentPdfFileAdapter.OnClickListener, LoadAvatarAsyncTask.LoadAvatartListener {
    /**
     * Obtained through FavoriteFactory because the view model's constructor needs the Application.
     * It is scoped to this fragment, so it outlives view recreation and keeps the same LiveData.
     */
    private ImportantViewModel mViewModel;
    @BindView(R.id.rcv_recent)
    RecyclerView rcv_recent;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    private RecentPdfFileAdapter favoriteAdapter;
    /**
     * Replaced after every execute in initData, so this field always holds a task that has not
     * been started.
     */
    private LoadAvatarAsyncTask avatarAsyncTask;

    public static ImportantFragment newInstance() {
        return new ImportantFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_important_file_frm, container, false);
        ButterKnife.bind(this, v);
        mViewModel = ViewModelProviders.of(this, new ImportantViewModel.FavoriteFactory(requireActivity().getApplication()))
                .get(ImportantViewModel.class);
        favoriteAdapter = new RecentPdfFileAdapter(getActivity(), new ArrayList<>(), this);
        rcv_recent.setAdapter(favoriteAdapter);
        avatarAsyncTask = new LoadAvatarAsyncTask(requireActivity(), this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer follows the view's lifecycle, so a recreated view does not add a second one.
        // Null emissions are dropped; an empty list shows the not-found text.
        mViewModel.getPdfLiveData().observe(getViewLifecycleOwner(), new Observer<List<PDFModel>>() {
            @Override
            public void onChanged(List<PDFModel> pdfModels) {
                if (pdfModels == null) {
                    return;
                }
                initData(pdfModels);
            }
        });
    }

    private void initData(List<PDFModel> pdfModels) {
        if (pdfModels.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_recent.setVisibility(View.GONE);
            tv_no_files.setText(R.string.text_not_found);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_recent.setVisibility(View.VISIBLE);
        }
        favoriteAdapter.clear();
        favoriteAdapter.addAll(pdfModels);
        // A task runs only once, so the next emission gets a fresh one.
        avatarAsyncTask.execute(pdfModels);
        avatarAsyncTask = new LoadAvatarAsyncTask(requireActivity(), this);
    }

    /**
     * The store is updated before the row is removed. position was captured when the row was
     * bound; removeItem calls notifyDataSetChanged, which rebinds the visible rows, so each delete
     * icon picks up its current position again.
     */
    @Override
    public void onDeleteFile(PDFModel pdfModel, int position) {
        ServerModel.getInstance(getActivity()).updatePDF(pdfModel.getPath(), 0);
        favoriteAdapter.removeItem(position);
    }

    /**
     * A model whose path matches no row is dropped, because updateItem does nothing when its index
     * is -1.
     */
    @Override
    public void updateAvatar(PDFModel pdfModel) {
        favoriteAdapter.updateItem(pdfModel);
    }
}
