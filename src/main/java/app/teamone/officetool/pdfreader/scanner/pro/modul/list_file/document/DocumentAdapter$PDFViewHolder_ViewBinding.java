/*
 * Fills the five view fields of a document row holder by id when constructed, and nulls them again
 * on unbind; PDFViewHolder's ButterKnife.bind call relies on this class.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.document;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;
import app.teamone.officetool.pdfreader.scanner.pro.app_util.view.MyTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DocumentAdapter$PDFViewHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.PDFViewHolder target;

  @UiThread
  public DocumentAdapter$PDFViewHolder_ViewBinding(DocumentAdapter.PDFViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // type, and the message names the field.
    target.nameFile = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameFile'", MyTextView.class);
    target.dateFile = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateFile'", MyTextView.class);
    target.sizeFile = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeFile'", MyTextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'ivMore'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAdapter.PDFViewHolder target = this.target;
    // A binding can be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameFile = null;
    target.dateFile = null;
    target.sizeFile = null;
    target.ivMore = null;
    target.imgAvatar = null;
  }
}
