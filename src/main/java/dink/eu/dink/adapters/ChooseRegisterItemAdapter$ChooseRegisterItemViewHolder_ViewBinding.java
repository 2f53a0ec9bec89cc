/*
 * Binds and releases the name TextView of ChooseRegisterItemAdapter's view holder with
 * ButterKnife, reusing the language item view id.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class ChooseRegisterItemAdapter$ChooseRegisterItemViewHolder_ViewBinding implements Unbinder {
  private ChooseRegisterItemAdapter.ChooseRegisterItemViewHolder target;

  @UiThread
  public ChooseRegisterItemAdapter$ChooseRegisterItemViewHolder_ViewBinding(
      ChooseRegisterItemAdapter.ChooseRegisterItemViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView with this id, naming the field in the message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_language_item_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRegisterItemAdapter.ChooseRegisterItemViewHolder target = this.target;
    // A second unbind throws; the target is dropped before its field is nulled, so the holder
    // stops referencing its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
