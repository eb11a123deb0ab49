/*
 * Lists the recently opened files from RecentPdfFileViewModel's LiveData, using
 * RecentPdfFileAdapter and the same layout as the important list. Each emission replaces the
 * adapter's content and starts a preview task for that list, whose results come back through
 * updateAvatar. A delete tap reaches onDeleteFile, which asks ServerModel to delete the entry by
 * path and then removes the row.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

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
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadAvatarAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.server.ServerModel;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class RecentPdfFileFragment extends Fragment implements RecentPdfFileAdapter.OnClickListener, LoadAvatarAsyncTask.LoadAvatartListener {
    /**
     * Built by RecentFactory because the constructor needs the Application. It is scoped to this
     * fragment, so the same LiveData survives view recreation.
     */
    private RecentPdfFileViewModel mViewModel;
    @BindView(R.id.rcv_recent)
    RecyclerView rcv_recent;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    private RecentPdfFileAdapter recentPdfFileAdapter;
    /**
     * A fresh task is stored after every execute in initData, so this field never holds one that
     * has already run.
     */
    private LoadAvatarAsyncTask avatarAsyncTask;

    public static RecentPdfFileFragment newInstance() {
        return new RecentPdfFileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_important_file_frm, container, false);
        ButterKnife.bind(this, v);
        mViewModel = ViewModelProviders.of(this, new RecentPdfFileViewModel.RecentFactory(requireActivity().getApplication()))
                .get(RecentPdfFileViewModel.class);
        recentPdfFileAdapter = new RecentPdfFileAdapter(getActivity(), new ArrayList<>(), RecentPdfFileFragment.this);
        rcv_recent.setAdapter(recentPdfFileAdapter);
        avatarAsyncTask = new LoadAvatarAsyncTask(requireActivity(), this);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer follows the view's lifecycle, so a recreated view does not add a second one.
        // Null emissions are ignored; an empty list shows the not-found text.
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

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With an empty list, the not-found text is shown and the list is hidden, but the adapter is
     * still cleared and the task is still started with the empty list.
     */
    public void initData(List<PDFModel> pdfModels) {
        if (pdfModels.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_recent.setVisibility(View.GONE);
            tv_no_files.setText(R.string.text_not_found);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_recent.setVisibility(View.VISIBLE);
        }
        recentPdfFileAdapter.clear();
        recentPdfFileAdapter.addAll(pdfModels);
        // A task runs only once, so the next emission gets a fresh one.
        avatarAsyncTask.execute(pdfModels);
        avatarAsyncTask = new LoadAvatarAsyncTask(requireActivity(), this);
    }

    /**
     * position comes from the row's last bind. Because removeItem refreshes the whole list, the
     * remaining rows are rebound with their new positions.
     */
    @Override
    public void onDeleteFile(PDFModel pdfModel, int position) {
        ServerModel.getInstance(getActivity()).deleteFileById(pdfModel.getPath());
        recentPdfFileAdapter.removeItem(position);
    }

    @Override
    public void updateAvatar(PDFModel pdfModel) {
        recentPdfFileAdapter.updateItem(pdfModel);
    }
}
