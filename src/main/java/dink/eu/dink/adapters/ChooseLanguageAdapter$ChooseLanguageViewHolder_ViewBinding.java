/*
 * Binds and releases the name TextView of ChooseLanguageAdapter's view holder with ButterKnife's
 * lookup helpers.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class ChooseLanguageAdapter$ChooseLanguageViewHolder_ViewBinding implements Unbinder {
  private ChooseLanguageAdapter.ChooseLanguageViewHolder target;

  @UiThread
  public ChooseLanguageAdapter$ChooseLanguageViewHolder_ViewBinding(
      ChooseLanguageAdapter.ChooseLanguageViewHolder target, View source) {
    this.target = target;

    // Throws if the view id is missing or the view is not a TextView, naming the field in the
    // message.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_language_item_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLanguageAdapter.ChooseLanguageViewHolder target = this.target;
    // A second unbind throws; the target is dropped before its field is nulled, so the holder no
    // longer references its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
