/*
 * Binding class that ButterKnife.bind uses for ViewContact. It assigns the dialog's text field,
 * routes both button clicks to the dialog's onClick, and keeps the buttons so that unbind can
 * remove their listeners again.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewContact_ViewBinding implements Unbinder {
  private ViewContact target;

  private View btnCancel;

  private View btnSubmit;

  @UiThread
  public ViewContact_ViewBinding(ViewContact dialog) {
    // Views are searched from the dialog window's decor view, so the content view must already be
    // set when binding runs.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ViewContact_ViewBinding(final ViewContact target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails with an error that includes the quoted
    // description.
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtFeedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    // The debouncing listener ignores a second click that arrives before its reset has run on the
    // main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContact target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFeedback = null;

    // Removing the listeners drops their references to the dialog.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
