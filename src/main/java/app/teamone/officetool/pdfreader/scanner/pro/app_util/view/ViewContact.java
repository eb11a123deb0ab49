/*
 * Feedback dialog built from the view_contact layout; ButterKnife binds the text field and both
 * buttons, and either button closes the dialog.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ViewContact extends Dialog {

    @BindView(R.id.edt_review)
    EditText edtFeedback;

    /**
     * Binding must come after setContentView, because the bound views are looked up in the
     * inflated layout; adjust-pan moves the window so the keyboard does not cover the text field.
     */
    public ViewContact(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_contact);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
    /**
     * Factory that applies the app's dialog theme.
     */
    public static ViewContact newInstance(Context context){
        return new ViewContact(context, R.style.ThemeDialog);
    }


    @OnClick({R.id.btn_cancel, R.id.btn_submit})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    void onClick(View view){
        String fedback;
        switch (view.getId()){
            case R.id.btn_cancel:
                break;
            case R.id.btn_submit:
                fedback = edtFeedback.getText().toString();
                break;
        }
        dismiss();
    }
}
