/*
 * Wires the icon and text fields of a ChooseToolbarActionViewHolder to views found by id in its
 * row layout, and sets them back to null when unbound.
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

public class ChooseToolbarActionAdapter$ChooseToolbarActionViewHolder_ViewBinding implements Unbinder {
  private ChooseToolbarActionAdapter.ChooseToolbarActionViewHolder target;

  @UiThread
  public ChooseToolbarActionAdapter$ChooseToolbarActionViewHolder_ViewBinding(
      ChooseToolbarActionAdapter.ChooseToolbarActionViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: if the layout lacks either id, or the view has another class,
    // construction fails with an error naming the quoted field.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_action_image, "field 'iconImageView'", ImageView.class);
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_action_text, "field 'textTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseToolbarActionAdapter.ChooseToolbarActionViewHolder target = this.target;
    // A binding may be unbound only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.textTextView = null;
  }
}
