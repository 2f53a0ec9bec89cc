/*
 * Binds the root layout, title text and nested RecyclerView of a KioskCollectionViewHolder to
 * views found by id in its row, and releases all three on unbind.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class KioskCollectionAdapter$KioskCollectionViewHolder_ViewBinding implements Unbinder {
  private KioskCollectionAdapter.KioskCollectionViewHolder target;

  @UiThread
  public KioskCollectionAdapter$KioskCollectionViewHolder_ViewBinding(
      KioskCollectionAdapter.KioskCollectionViewHolder target, View source) {
    // Kept so that unbind clears the fields of this same holder later.
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, stops construction with
    // an error naming the field. Once this constructor returns, the holder may use all three
    // fields.
    target.collectionRootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_collection_root, "field 'collectionRootRelativeLayout'", RelativeLayout.class);
    target.collectionNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_collection_name, "field 'collectionNameTextView'", TextView.class);
    target.kioskLowerRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_lower, "field 'kioskLowerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskCollectionAdapter.KioskCollectionViewHolder target = this.target;
    // Unbinding twice throws instead of clearing the fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionRootRelativeLayout = null;
    target.collectionNameTextView = null;
    target.kioskLowerRecyclerView = null;
  }
}
