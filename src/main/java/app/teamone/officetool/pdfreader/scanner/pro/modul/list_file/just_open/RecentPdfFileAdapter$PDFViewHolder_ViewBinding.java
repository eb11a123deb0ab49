/*
 * Finds the five views of one file row by id and stores them in PDFViewHolder's fields when the
 * holder calls ButterKnife.bind. unbind clears them, and it may run only once per binding.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.just_open;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.MyTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentPdfFileAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private RecentPdfFileAdapter.PDFViewHolder target;

  @UiThread
  public RecentPdfFileAdapter$PDFViewHolder_ViewBinding(RecentPdfFileAdapter.PDFViewHolder target,
      View source) {
    this.target = target;

    // Id to field: name to nameFile, date to dateFile, size to sizeFile, imgDelete to ivDel, and
    // imgAvatar to imgAvatar. A missing id, or a view of another type, makes the lookup throw.
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", MyTextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", MyTextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", MyTextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'ivDel'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views; a second call finds
   * target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecentPdfFileAdapter.PDFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivDel = null;
    target.imgAvatar = null;
  }
}
