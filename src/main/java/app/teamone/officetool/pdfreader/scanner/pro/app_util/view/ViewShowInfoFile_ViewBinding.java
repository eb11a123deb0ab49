/*
 * ButterKnife binding for ViewShowInfoFile. It assigns the four labels from the layout and routes
 * the OK button to onClick; unbind clears the labels and the listener and throws if run twice.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewShowInfoFile_ViewBinding implements Unbinder {
  private ViewShowInfoFile target;

  private View btnOk;

  @UiThread
  public ViewShowInfoFile_ViewBinding(ViewShowInfoFile dialog) {
    // Views are found under the window's decor view, so setContentView must already have run.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ViewShowInfoFile_ViewBinding(final ViewShowInfoFile target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when its id is not in the layout.
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'tvFileName'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.path, "field 'tvPath'", TextView.class);
    target.tvLastModified = Utils.findRequiredViewAsType(source, R.id.modified, "field 'tvLastModified'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOk = view;
    // The debouncing listener ignores a repeat click that arrives before its reset has run, and it
    // calls the no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewShowInfoFile target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvPath = null;
    target.tvLastModified = null;
    target.tvSize = null;

    // Removing the listener drops its reference to the dialog.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
