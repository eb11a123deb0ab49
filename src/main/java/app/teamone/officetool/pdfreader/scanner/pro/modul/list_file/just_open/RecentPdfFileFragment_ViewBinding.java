/*
 * Assigns the empty-text view and the list from RecentPdfFileFragment's layout to the fragment's
 * fields when it calls ButterKnife.bind, and nulls them in unbind.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentPdfFileFragment_ViewBinding implements Unbinder {
  private RecentPdfFileFragment target;

  @UiThread
  public RecentPdfFileFragment_ViewBinding(RecentPdfFileFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type.
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_recent = Utils.findRequiredViewAsType(source, R.id.rcv_recent, "field 'rcv_recent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once; a second call finds target null and throws.
    RecentPdfFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_recent = null;
  }
}
