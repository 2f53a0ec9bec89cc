/*
 * Connects a MicrositePublicationItemViewHolder to one inflated publication row. It finds and
 * types the image, the name, the two expiry date controls, the delete button, and the secured
 * label and switch. It attaches debounced click listeners to the two expiry controls, the delete
 * button and the switch, each forwarding to the matching holder method; the switch's listener
 * passes no view. unbind clears all seven fields, detaches all four listeners, and throws if
 * called twice.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.SwitchPlus;

public class MicrositePublicationAdapter$MicrositePublicationItemViewHolder_ViewBinding implements Unbinder {
  private MicrositePublicationAdapter.MicrositePublicationItemViewHolder target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners. Each is
   * assigned in the constructor right after its cast.
   */
  private View view2131296644;

  private View view2131296373;

  private View view2131296643;

  private View view2131296938;

  @UiThread
  public MicrositePublicationAdapter$MicrositePublicationItemViewHolder_ViewBinding(final MicrositePublicationAdapter.MicrositePublicationItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.publicationImageView = Utils.findRequiredViewAsType(source, R.id.iv_microsite_publication_image, "field 'publicationImageView'", ImageView.class);
    target.publicationNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_microsite_publication_name, "field 'publicationNameTextView'", TextView.class);
    // The image button and the text button call different holder methods, and both of those
    // methods send the same delegate callback.
    view = Utils.findRequiredView(source, R.id.ib_microsite_expiry_date, "field 'expiryDateImageButton' and method 'expiryDateImageButtonClicked'");
    target.expiryDateImageButton = Utils.castView(view, R.id.ib_microsite_expiry_date, "field 'expiryDateImageButton'", ImageButton.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expiryDateImageButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_expiry_date, "field 'expiryDateButton' and method 'expiryDateButtonClicked'");
    target.expiryDateButton = Utils.castView(view, R.id.btn_microsite_expiry_date, "field 'expiryDateButton'", Button.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expiryDateButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_microsite_delete, "field 'deleteImageButton' and method 'deleteButtonClicked'");
    target.deleteImageButton = Utils.castView(view, R.id.ib_microsite_delete, "field 'deleteImageButton'", ImageButton.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteButtonClicked(p0);
      }
    });
    target.isSecuredTextView = Utils.findRequiredViewAsType(source, R.id.tv_microsite_is_secured, "field 'isSecuredTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_microsite_is_secured, "field 'isSecuredSwitch' and method 'isSecuredSwitchClicked'");
    target.isSecuredSwitch = Utils.castView(view, R.id.s_microsite_is_secured, "field 'isSecuredSwitch'", SwitchPlus.class);
    view2131296938 = view;
    // This is a click listener rather than a checked-change listener, so the holder reacts to user
    // taps and not to setChecked calls during binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isSecuredSwitchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicrositePublicationAdapter.MicrositePublicationItemViewHolder target = this.target;
    // Guards against a second unbind; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicationImageView = null;
    target.publicationNameTextView = null;
    target.expiryDateImageButton = null;
    target.expiryDateButton = null;
    target.deleteImageButton = null;
    target.isSecuredTextView = null;
    target.isSecuredSwitch = null;

    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
  }
}
