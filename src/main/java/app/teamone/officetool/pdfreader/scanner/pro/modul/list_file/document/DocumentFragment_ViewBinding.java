/*
 * Binds the fragment's views the ButterKnife way: the constructor looks up three views in the
 * inflated layout by id and writes them into the fragment's fields, and unbind nulls the same
 * fields and drops the fragment. The two calls must come in that order, since unbind with no live
 * target throws.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Assigns the fragment's three view fields from the inflated layout. A missing id or wrong view
 * type throws.
 */
public class DocumentFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private DocumentFragment target;

  @UiThread
  public DocumentFragment_ViewBinding(DocumentFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.rcv_all_pdf = Utils.findRequiredViewAsType(source, R.id.rcv_all_pdf, "field 'rcv_all_pdf'", RecyclerView.class);
    target.tv_no_files = Utils.findRequiredViewAsType(source, R.id.tv_no_files, "field 'tv_no_files'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind trips the check above.
    this.target = null;

    target.loading = null;
    target.rcv_all_pdf = null;
    target.tv_no_files = null;
  }
}
