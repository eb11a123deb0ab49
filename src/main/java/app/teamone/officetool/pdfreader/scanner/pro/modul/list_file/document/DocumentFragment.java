/*
 * Shows the PDF files found on the device in a list, loading them off the main thread and then
 * filling in preview images. onCreateView binds the views, attaches an empty adapter and builds
 * both tasks. onViewCreated either starts the file task or asks for storage permission, and
 * onRequestPermissionsResult starts it once permission is granted. The file task reports back
 * through loadSuccess, which fills the adapter and hands the same list to the avatar task, whose
 * results come back one model at a time through updateAvatar.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.PermissionUtils;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadAvatarAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.main.LoadFileAsyncTask;
import app.teamone.officetool.pdfreader.scanner.pro.server.PdfFileInternal;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DocumentFragment extends Fragment implements LoadFileAsyncTask.LoadFileListener, LoadAvatarAsyncTask.LoadAvatartListener {
    /**
     * Starts with an empty list; loadSuccess clears it and adds the loaded files.
     */
    private DocumentAdapter documentAdapter;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.rcv_all_pdf)
    RecyclerView rcv_all_pdf;
    @BindView(R.id.tv_no_files)
    TextView tv_no_files;
    /**
     * Built in onCreateView, before onViewCreated or a permission result can start it. This
     * fragment passes itself as the listener, so the result lands in loadSuccess.
     */
    private LoadFileAsyncTask asyncTask;
    /**
     * Started by loadSuccess with the same list the adapter was just given; its results reach
     * updateAvatar.
     */
    private LoadAvatarAsyncTask avatarAsyncTask;

    public static DocumentFragment newInstance() {
        return new DocumentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_document_frm, container, false);
        ButterKnife.bind(this, v);
        documentAdapter = new DocumentAdapter(getActivity(), new ArrayList<>());
        rcv_all_pdf.setAdapter(documentAdapter);

        asyncTask = new LoadFileAsyncTask(requireActivity(), this);
        avatarAsyncTask = new LoadAvatarAsyncTask(requireActivity(), this);
        return v;
    }

    private void setUpFeedback() {
        getActivity().getSharedPreferences("PDF_DATA", Context.MODE_PRIVATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without permission nothing loads here, and the file task waits for the grant in
        // onRequestPermissionsResult. With permission the spinner is shown first and hidden again
        // in loadSuccess.
        if (!PermissionUtils.checkPermission(getActivity())) {
            PermissionUtils.requestPermission(requireActivity());
        } else {
            loading.setVisibility(View.VISIBLE);
            asyncTask.execute();
        }

    }

    private void loadData() {
        List<PDFModel> listPDF = PdfFileInternal.getPdfFromDevice(getActivity());
        if (listPDF.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            rcv_all_pdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_all_pdf.setVisibility(View.VISIBLE);
        }
        documentAdapter.clear();
        documentAdapter.addAll(listPDF);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only PermissionUtils' request code is handled, and only the first grant result is
        // checked. A denial leaves the screen empty with no message.
        if (requestCode == PermissionUtils.ID_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                asyncTask.execute();
            }
        }
    }

    /**
     * An empty result shows the not-found text and hides the list. The adapter is cleared in
     * either case, so rows from an earlier load never mix with new ones, and the avatar task gets
     * the same list even when it is empty.
     */
    @Override
    public void loadSuccess(List<PDFModel> list) {
        loading.setVisibility(View.GONE);
        if (list.size() == 0) {
            tv_no_files.setVisibility(View.VISIBLE);
            tv_no_files.setText(R.string.text_not_found);
            rcv_all_pdf.setVisibility(View.GONE);
        } else {
            tv_no_files.setVisibility(View.GONE);
            rcv_all_pdf.setVisibility(View.VISIBLE);
        }
        documentAdapter.clear();
        documentAdapter.addAll(list);
        avatarAsyncTask.execute(list);
    }

    @Override
    public void updateAvatar(PDFModel pdfModel) {
        documentAdapter.updateItem(pdfModel);
    }
}
