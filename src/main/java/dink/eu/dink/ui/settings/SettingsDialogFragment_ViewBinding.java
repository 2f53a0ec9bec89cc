/*
 * Wires a SettingsDialogFragment to its inflated layout. The constructor finds the close button,
 * the help button and the settings RecyclerView in the source view, stores them in the fragment's
 * fields, and gives both buttons debounced listeners that call the fragment's handlers. unbind()
 * reverses all of this once: it clears the fields and removes the listeners, and a second call
 * throws.
 */
package dink.eu.dink.ui.settings;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

/**
 * Binds the settings dialog's views to its fields and its buttons to their click handlers, and
 * undoes both in unbind().
 */
public class SettingsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() runs; once it is null, the bindings count as cleared, so a later unbind()
   * throws.
   */
  private SettingsDialogFragment target;

  private View closeButtonView;

  private View helpButtonView;

  @UiThread
  public SettingsDialogFragment_ViewBinding(final SettingsDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and handler that need this view, for use in the error raised
    // if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.btn_settings_close, "field 'closeButton' and method 'closeButtonClicked'");
    target.closeButton = Utils.castView(view, R.id.btn_settings_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // A DebouncingOnClickListener ignores a click that comes right after one it has just handled,
    // so a quick double tap calls closeButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings_help, "field 'helpButton' and method 'helpButtonClicked'");
    target.helpButton = Utils.castView(view, R.id.btn_settings_help, "field 'helpButton'", Button.class);
    helpButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.helpButtonClicked();
      }
    });
    target.settingsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_settings_items, "field 'settingsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.helpButton = null;
    target.settingsRecyclerView = null;

    // Listeners are removed through the saved views because the fragment's button fields were
    // already set to null above.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    helpButtonView.setOnClickListener(null);
    helpButtonView = null;
  }
}
