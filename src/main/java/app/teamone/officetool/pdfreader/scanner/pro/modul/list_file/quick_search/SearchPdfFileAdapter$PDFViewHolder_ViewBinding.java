/*
 * Fills the five view fields of one search result row (name, date, size, delete icon and avatar)
 * from the row's view by resource id. unbind nulls them again. Each lookup requires the id to
 * exist with the stated view type.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPdfFileAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private SearchPdfFileAdapter.PDFViewHolder target;

  @UiThread
  public SearchPdfFileAdapter$PDFViewHolder_ViewBinding(SearchPdfFileAdapter.PDFViewHolder target,
      View source) {
    // The target is kept only so that unbind can reach the same holder later.
    this.target = target;

    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", TextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", TextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", TextView.class);
    // The delete icon must exist in the row layout even though the search screen hides it.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'ivDel'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPdfFileAdapter.PDFViewHolder target = this.target;
    // The reference is cleared first, so calling unbind twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivDel = null;
    target.imgAvatar = null;
  }
}
