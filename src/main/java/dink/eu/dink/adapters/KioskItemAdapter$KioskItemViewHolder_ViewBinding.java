/*
 * Connects a KioskItemViewHolder to its row layout: the constructor finds the indentation view,
 * the logo ImageView and the name TextView by id and stores them in the holder's fields, and
 * unbind clears those fields and the stored target.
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

public class KioskItemAdapter$KioskItemViewHolder_ViewBinding implements Unbinder {
  private KioskItemAdapter.KioskItemViewHolder target;

  @UiThread
  public KioskItemAdapter$KioskItemViewHolder_ViewBinding(KioskItemAdapter.KioskItemViewHolder target,
      View source) {
    this.target = target;

    // The indentation view is looked up as a plain View, because the holder only changes its
    // layout width.
    target.kioskIndentationView = Utils.findRequiredView(source, R.id.v_kiosk_indentation, "field 'kioskIndentationView'");
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_item_image, "field 'logoImageView'", ImageView.class);
    target.kioskNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_item_name, "field 'kioskNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskItemAdapter.KioskItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kioskIndentationView = null;
    target.logoImageView = null;
    target.kioskNameTextView = null;
  }
}
