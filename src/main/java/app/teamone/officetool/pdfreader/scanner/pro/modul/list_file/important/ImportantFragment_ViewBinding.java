/*
 * Assigns the two views of the important-files layout to ImportantFragment's fields, finding them
 * by id in the inflated view given to ButterKnife.bind; unbind sets them back to null.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.important;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImportantFragment_ViewBinding implements Unbinder {
  private ImportantFragment target;

  @UiThread
  public ImportantFragment_ViewBinding(ImportantFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
    target.rcv_recent = Utils.findRequiredViewAsType(source, R.id.rcv_recent, "field 'rcv_recent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_files = null;
    target.rcv_recent = null;
  }
}
