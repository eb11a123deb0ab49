/*
 * Rename dialog for a PDFModel. init stores the file and the OnRename listener and shows the
 * current name. When OK is tapped, rename runs before the dialog dismisses, and the host can read
 * the typed text through getNewName.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.server.model.PDFModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ViewRename extends Dialog {

    @BindView(R.id.edtName)
    EditText edtNewName;
    @BindView(R.id.name)
    TextView tvName;
    private PDFModel pdfModel;
    private OnRename onRename;

    public ViewRename(@NonNull Context context, int themeResId) {
        super(context,themeResId);
        setContentView(R.layout.view_refartor);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Width and height match the parent with centered gravity, and they are written back
        // through setAttributes so the window takes them on.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * Must run before OK can be tapped, because onclick calls onRename directly.
     */
    public void init( PDFModel pdf, Context context,OnRename onRename){
        this.pdfModel = pdf;
        this.onRename = onRename;
        initData();
    }


    public String getNewName(){
        return edtNewName.getText().toString();
    }

    public void initData(){
        // With no model, the name label keeps its layout text.
        if (pdfModel==null) {
            return;
        }
        tvName.setText(pdfModel.getName().toString());
    }
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    void onclick(View view){
        switch (view.getId()){
            case R.id.btn_cancel:
                break;
            case R.id.btn_ok:
                // rename runs before dismiss, so the listener can still read the field through
                // getNewName.
                onRename.rename();
                break;
        }
        dismiss();
    }
    public interface OnRename{
        void rename();
    }
}
