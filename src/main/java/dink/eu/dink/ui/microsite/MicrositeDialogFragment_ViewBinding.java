/*
 * Binds the dialog's layout to its fields and click handlers, and undoes that binding later. The
 * constructor finds each required view in the inflated source, casts it to the field's type and
 * assigns it to the target. For the eight clickable controls it also keeps the view in a private
 * field and attaches a debouncing listener that calls the matching handler on the target. unbind
 * reverses this: it nulls every target field, detaches each stored listener and drops the
 * references. It may run only once per binding.
 */
package dink.eu.dink.ui.microsite;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.SwitchPlus;

public class MicrositeDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null in unbind, where it also serves as the already-unbound
   * marker.
   */
  private MicrositeDialogFragment target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can detach its listener.
   */
  private View view7f090072;

  private View view7f090077;

  private View view7f090076;

  private View view7f0902ab;

  private View view7f090071;

  private View view7f090070;

  private View view7f090074;

  private View view7f090073;

  @UiThread
  public MicrositeDialogFragment_ViewBinding(final MicrositeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_microsite_cancel, "field 'cancelButton' and method 'cancelButtonClicked'");
    target.cancelButton = Utils.castView(view, R.id.btn_microsite_cancel, "field 'cancelButton'", Button.class);
    view7f090072 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_send, "field 'sendButton' and method 'sendButtonClicked'");
    target.sendButton = Utils.castView(view, R.id.btn_microsite_send, "field 'sendButton'", Button.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers that take a sender get the clicked view cast to Button; castParam throws if the
        // view is not a Button.
        target.sendButtonClicked(Utils.castParam(p0, "doClick", 0, "sendButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_preview, "field 'previewButton' and method 'previewButtonClicked'");
    target.previewButton = Utils.castView(view, R.id.btn_microsite_preview, "field 'previewButton'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewButtonClicked(Utils.castParam(p0, "doClick", 0, "previewButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.s_microsite_standard_message, "field 'standardMessageSwitch' and method 'standardMessageSwitchClicked'");
    target.standardMessageSwitch = Utils.castView(view, R.id.s_microsite_standard_message, "field 'standardMessageSwitch'", SwitchPlus.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.standardMessageSwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_add_standard_message, "field 'addStandardMessageButton' and method 'addStandardMessageButtonClicked'");
    target.addStandardMessageButton = Utils.castView(view, R.id.btn_microsite_add_standard_message, "field 'addStandardMessageButton'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStandardMessageButtonClicked(Utils.castParam(p0, "doClick", 0, "addStandardMessageButtonClicked", 0, Button.class));
      }
    });
    // Views without click handlers are found and cast in one step, and no reference to them is
    // kept here.
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.et_microsite_message, "field 'messageEditText'", EditText.class);
    target.publicationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_microsite_publications, "field 'publicationsRecyclerView'", RecyclerView.class);
    target.customersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_microsite_customers, "field 'customersRecyclerView'", RecyclerView.class);
    target.sendProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_microsite_send_progress_bar, "field 'sendProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_microsite_add_more, "field 'addMoreButton' and method 'addMoreButtonClicked'");
    target.addMoreButton = Utils.castView(view, R.id.btn_microsite_add_more, "field 'addMoreButton'", Button.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMoreButtonClicked(Utils.castParam(p0, "doClick", 0, "addMoreButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_choose_more_files, "field 'chooseMoreFilesButton' and method 'chooseMoreFilesButtonClicked'");
    target.chooseMoreFilesButton = Utils.castView(view, R.id.btn_microsite_choose_more_files, "field 'chooseMoreFilesButton'", Button.class);
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMoreFilesButtonClicked(Utils.castParam(p0, "doClick", 0, "chooseMoreFilesButtonClicked", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_microsite_choose_message_language, "field 'chooseMessageLanguageButton' and method 'chooseMessageLanguageClicked'");
    target.chooseMessageLanguageButton = Utils.castView(view, R.id.btn_microsite_choose_message_language, "field 'chooseMessageLanguageButton'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMessageLanguageClicked(Utils.castParam(p0, "doClick", 0, "chooseMessageLanguageClicked", 0, Button.class));
      }
    });
    target.chooseMessageLanguageTextView = Utils.findRequiredViewAsType(source, R.id.tv_microsite_choose_message_language, "field 'chooseMessageLanguageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicrositeDialogFragment target = this.target;
    // A second unbind call fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field work below, so any repeat call hits the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding views past the life of its layout.
    target.cancelButton = null;
    target.sendButton = null;
    target.previewButton = null;
    target.standardMessageSwitch = null;
    target.addStandardMessageButton = null;
    target.messageEditText = null;
    target.publicationsRecyclerView = null;
    target.customersRecyclerView = null;
    target.sendProgressBar = null;
    target.addMoreButton = null;
    target.chooseMoreFilesButton = null;
    target.chooseMessageLanguageButton = null;
    target.chooseMessageLanguageTextView = null;

    // Each stored listener captures target, so detaching it stops the view from calling into the
    // fragment; the view reference is dropped afterwards.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
