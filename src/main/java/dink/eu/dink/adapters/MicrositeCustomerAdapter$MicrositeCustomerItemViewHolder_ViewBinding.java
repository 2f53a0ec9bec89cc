/*
 * Wires a MicrositeCustomerItemViewHolder to the views of one inflated row. The constructor looks
 * up each required view in source, casts it and stores it in the holder's fields. It also routes
 * clicks on the remove button through a DebouncingOnClickListener to removeButtonClicked. unbind
 * reverses all of this and may run only once per binding.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.CustomAutoCompleteTextView;

public class MicrositeCustomerAdapter$MicrositeCustomerItemViewHolder_ViewBinding implements Unbinder {
  private MicrositeCustomerAdapter.MicrositeCustomerItemViewHolder target;

  /**
   * Keeps the remove button so that unbind can still detach its click listener after the holder's
   * own field has been nulled.
   */
  private View view2131296642;

  @UiThread
  public MicrositeCustomerAdapter$MicrositeCustomerItemViewHolder_ViewBinding(final MicrositeCustomerAdapter.MicrositeCustomerItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.et_microsite_first_name, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.et_microsite_last_name, "field 'lastNameEditText'", EditText.class);
    target.emailAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.actv_microsite_mail, "field 'emailAutoCompleteTextView'", CustomAutoCompleteTextView.class);
    // The view is found once, untyped, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ib_microsite_customer_remove, "field 'removeButton' and method 'removeButtonClicked'");
    target.removeButton = Utils.castView(view, R.id.ib_microsite_customer_remove, "field 'removeButton'", ImageButton.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MicrositeCustomerAdapter.MicrositeCustomerItemViewHolder target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailAutoCompleteTextView = null;
    target.removeButton = null;

    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
