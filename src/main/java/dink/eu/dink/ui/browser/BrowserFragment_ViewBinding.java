/*
 * Connects BrowserFragment's annotated fields and click methods to the views of its inflated
 * layout. The constructor finds each view by id and fails with a descriptive message when a
 * required view is missing or of the wrong type. It wires each of the four toolbar buttons to its
 * fragment method through a DebouncingOnClickListener. unbind reverses this by nulling the
 * fragment fields and removing the listeners, and it may run only once per binding.
 */
package dink.eu.dink.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  /**
   * The four clickable views are kept so unbind can still remove their listeners after the
   * fragment fields have been set to null.
   */
  private View view7f09017a;

  private View view7f090179;

  private View view7f09017b;

  private View view7f09017c;

  @UiThread
  public BrowserFragment_ViewBinding(final BrowserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, and castView then
    // checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_browser_close, "field 'closeImageButton' and method 'closeClicked'");
    target.closeImageButton = Utils.castView(view, R.id.ib_browser_close, "field 'closeImageButton'", ImageButton.class);
    view7f09017a = view;
    // Each click reaches doClick, which calls the fragment method named in the description string
    // above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_browser_back, "field 'backImageButton' and method 'backClicked'");
    target.backImageButton = Utils.castView(view, R.id.ib_browser_back, "field 'backImageButton'", ImageButton.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_browser_forward, "field 'forwardImageButton' and method 'forwardClicked'");
    target.forwardImageButton = Utils.castView(view, R.id.ib_browser_forward, "field 'forwardImageButton'", ImageButton.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_browser_reload, "field 'reloadImageButton' and method 'reload'");
    target.reloadImageButton = Utils.castView(view, R.id.ib_browser_reload, "field 'reloadImageButton'", ImageButton.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    // The remaining views have no click handlers, so each is found and type-checked in a single
    // call.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_browser_text, "field 'titleTextView'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webview'", WebView.class);
    target.webviewProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_browser_progress, "field 'webviewProgressBar'", ProgressBar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_browser_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserFragment target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageButton = null;
    target.backImageButton = null;
    target.forwardImageButton = null;
    target.reloadImageButton = null;
    target.titleTextView = null;
    target.webview = null;
    target.webviewProgressBar = null;
    target.toolbarLayout = null;

    // The listeners are removed through the saved references, since the fragment's button fields
    // are already null at this point.
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
