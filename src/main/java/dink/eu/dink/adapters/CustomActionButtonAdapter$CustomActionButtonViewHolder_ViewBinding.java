/*
 * Looks up the image and text views of a CustomActionButtonViewHolder by id in its row layout and
 * assigns them to the holder, then clears them on unbind.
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

public class CustomActionButtonAdapter$CustomActionButtonViewHolder_ViewBinding implements Unbinder {
  private CustomActionButtonAdapter.CustomActionButtonViewHolder target;

  @UiThread
  public CustomActionButtonAdapter$CustomActionButtonViewHolder_ViewBinding(
      CustomActionButtonAdapter.CustomActionButtonViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a row layout missing either id, or holding a view of another
    // class, makes construction fail with an error naming the field.
    target.customActionImageView = Utils.findRequiredViewAsType(source, R.id.iv_custom_action_button, "field 'customActionImageView'", ImageView.class);
    target.customActionButtonTextView = Utils.findRequiredViewAsType(source, R.id.tt_custom_action_button, "field 'customActionButtonTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomActionButtonAdapter.CustomActionButtonViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customActionImageView = null;
    target.customActionButtonTextView = null;
  }
}
