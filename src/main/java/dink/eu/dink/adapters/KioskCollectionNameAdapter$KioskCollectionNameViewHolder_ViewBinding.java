/*
 * Wires a KioskCollectionNameViewHolder to its row layout: the constructor, reached through
 * ButterKnife.bind, finds the tv_kiosk_collection_name view in the row and stores it in the
 * holder's collectionNameTextView, and unbind later clears that reference.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class KioskCollectionNameAdapter$KioskCollectionNameViewHolder_ViewBinding implements Unbinder {
  private KioskCollectionNameAdapter.KioskCollectionNameViewHolder target;

  @UiThread
  public KioskCollectionNameAdapter$KioskCollectionNameViewHolder_ViewBinding(
      KioskCollectionNameAdapter.KioskCollectionNameViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row has no view with this id or the
    // view is not a TextView.
    target.collectionNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_collection_name, "field 'collectionNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskCollectionNameAdapter.KioskCollectionNameViewHolder target = this.target;
    // Because target is set to null just below, a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionNameTextView = null;
  }
}
