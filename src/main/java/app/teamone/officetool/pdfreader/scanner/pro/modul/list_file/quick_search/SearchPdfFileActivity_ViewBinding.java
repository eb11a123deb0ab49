/*
 * Fills the three view fields of SearchPdfFileActivity from a view hierarchy by resource id, and
 * clears them again on unbind. The view lookups must succeed before the activity touches those
 * fields.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.list_file.quick_search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPdfFileActivity_ViewBinding implements Unbinder {
  private SearchPdfFileActivity target;

  @UiThread
  public SearchPdfFileActivity_ViewBinding(SearchPdfFileActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPdfFileActivity_ViewBinding(SearchPdfFileActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the named type, so a layout change surfaces
    // here rather than later as a null field.
    target.rcv_file = Utils.findRequiredViewAsType(source, R.id.rcv_file, "field 'rcv_file'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPdfFileActivity target = this.target;
    // The reference is nulled before the fields, so a second unbind call always fails with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_file = null;
    target.toolbar = null;
    target.searchView = null;
  }
}
