/*
 * Read-only details dialog for a PDFModel. newInstance stores the model, and initData fills the
 * name, path, size and last-modified labels from it; the OK button only dismisses.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.AppUtil;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.SimpleDateFormat;

public class ViewShowInfoFile extends Dialog {

    @BindView(R.id.fileName)
    TextView tvFileName;
    @BindView(R.id.path)
    TextView tvPath;
    @BindView(R.id.modified)
    TextView tvLastModified;
    @BindView(R.id.size)
    TextView tvSize;
    private PDFModel pdfModel;

    public ViewShowInfoFile(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.view_show_info_file);
        ButterKnife.bind(this);
    }
    /**
     * The labels stay empty until the caller calls initData after this.
     */
    public static ViewShowInfoFile newInstance(PDFModel pdfModel, Context context){
        ViewShowInfoFile dialog = new ViewShowInfoFile(context, R.style.ThemeDialog);
        dialog.pdfModel = pdfModel;
        return dialog;
    }

    public void initData(){
        if (this.pdfModel == null) {
            return;
        }
        tvFileName.setText(pdfModel.getName().toString());
        tvPath.setText(pdfModel.getPath().toString());
        // The size text comes from AppUtil.getSizeString given the model's size.
        tvSize.setText(AppUtil.getSizeString(pdfModel.getSize()));
        File file = pdfModel.getFile();
        // Month comes first, then day and a 24-hour time, in the default locale and time zone; for
        // a missing file lastModified returns 0, which prints the epoch in local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        tvLastModified.setText(simpleDateFormat.format(file.lastModified()));

    }
    /**
     * OK only closes the dialog.
     */
    @OnClick(R.id.btn_ok)
    void onClick(){
        dismiss();
    }
}
