/*
 * Binds and releases the two view fields of ChooseRegionAdapter's view holder, the region name
 * TextView and the checkbox ImageView, with ButterKnife.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class ChooseRegionAdapter$ChooseRegionViewHolder_ViewBinding implements Unbinder {
  private ChooseRegionAdapter.ChooseRegionViewHolder target;

  @UiThread
  public ChooseRegionAdapter$ChooseRegionViewHolder_ViewBinding(
      ChooseRegionAdapter.ChooseRegionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_region_name, "field 'nameTextView'", TextView.class);
    target.checkboxImageView = Utils.findRequiredViewAsType(source, R.id.iv_region_checkbox, "field 'checkboxImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRegionAdapter.ChooseRegionViewHolder target = this.target;
    // Unbinding twice throws; the target is dropped first, then both view fields are nulled so the
    // holder stops referencing its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.checkboxImageView = null;
  }
}
