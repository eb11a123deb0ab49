/*
 * Connects PreloadAdActivity's ivSplash field to the iv_pre_load_ads view and clears it again on
 * unbind, using ButterKnife's Unbinder contract.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.load_ad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.teamone.officetool.pdfreader.scanner.pro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreloadAdActivity_ViewBinding implements Unbinder {
  private PreloadAdActivity target;

  @UiThread
  public PreloadAdActivity_ViewBinding(PreloadAdActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreloadAdActivity_ViewBinding(PreloadAdActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not an ImageView.
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_pre_load_ads, "field 'ivSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreloadAdActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
  }
}
