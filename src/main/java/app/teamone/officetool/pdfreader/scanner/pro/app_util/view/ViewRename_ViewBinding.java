/*
 * ButterKnife binding for ViewRename. It assigns the name field and the label and routes the
 * cancel and OK buttons to onclick through debouncing listeners; unbind clears these fields and
 * listeners and can run only once.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewRename_ViewBinding implements Unbinder {
  private ViewRename target;

  private View btnCancel;

  private View btnOk;

  @UiThread
  public ViewRename_ViewBinding(ViewRename dialog) {
    // Lookup starts at the window's decor view, so the dialog's content view must be set first.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ViewRename_ViewBinding(final ViewRename target, View source) {
    this.target = target;

    View view;
    // A missing id fails with an error carrying the quoted field or method description.
    target.edtNewName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtNewName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onclick'");
    btnCancel = view;
    // The debouncing listener drops a second click that arrives before its reset has run, so one
    // quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onclick'");
    btnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRename target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewName = null;
    target.tvName = null;

    // Removing the listeners drops their references to the dialog.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
