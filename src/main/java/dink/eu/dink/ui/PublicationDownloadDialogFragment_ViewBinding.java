/*
 * Binds the download dialog's name, info and progress views and its close button into the
 * fragment's fields, routing close clicks to onCloseButtonClicked, and reverses this in unbind.
 * Each lookup requires the view to exist with the expected type, so a layout mismatch fails at
 * bind time. The button is also held here so its listener can be removed on unbind. A second
 * unbind throws.
 */
package dink.eu.dink.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class PublicationDownloadDialogFragment_ViewBinding implements Unbinder {
  private PublicationDownloadDialogFragment target;

  /**
   * Kept so unbind can detach the listener, which captures the fragment.
   */
  private View closeButtonView;

  @UiThread
  public PublicationDownloadDialogFragment_ViewBinding(final PublicationDownloadDialogFragment target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_publication_download_name, "field 'nameTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.tv_publication_download_info, "field 'infoTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_publication_download_progress, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_publication_download_close, "field 'closeButton' and method 'onCloseButtonClicked'");
    target.closeButton = Utils.castView(view, R.id.btn_publication_download_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // Debounced so a quick series of taps calls onCloseButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDownloadDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.infoTextView = null;
    target.progressBar = null;
    target.closeButton = null;

    // Removing the listener first means the button no longer reaches the fragment after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
