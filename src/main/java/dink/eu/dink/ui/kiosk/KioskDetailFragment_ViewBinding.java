/*
 * Connects KioskDetailFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes that again. The constructor looks up each view by id, casts it to the field's
 * type and, for the five clickable views, installs a listener that calls the matching fragment
 * method. Utils throws if a required view is missing or has the wrong type, and the quoted
 * description in the error names the field and method involved. unbind clears the fragment's
 * fields and detaches the listeners. It may run only once.
 */
package dink.eu.dink.ui.kiosk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.SwitchPlus;

public class KioskDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private KioskDetailFragment target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can detach it
   * after the fragment's own fields are nulled.
   */
  private View view2131296937;

  private View view2131296639;

  private View view2131296638;

  private View view2131296637;

  private View view2131297007;

  private View view2131296651;

  @UiThread
  public KioskDetailFragment_ViewBinding(final KioskDetailFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in a single call.
    target.kioskDetailFragmentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_detail_root, "field 'kioskDetailFragmentRelativeLayout'", RelativeLayout.class);
    target.kioskHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_detail_top, "field 'kioskHeaderRelativeLayout'", RelativeLayout.class);
    target.kioskImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_detail_image, "field 'kioskImageView'", ImageView.class);
    target.kioskNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_detail_name, "field 'kioskNameTextView'", TextView.class);
    target.accessibilityTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_detail_accessibility, "field 'accessibilityTextView'", TextView.class);
    // A view that is both a field and a click source is found once and cast separately, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.s_kiosk_detail_accessibility, "field 'accessibilitySwitch' and method 'accessibilitySwitchClicked'");
    target.accessibilitySwitch = Utils.castView(view, R.id.s_kiosk_detail_accessibility, "field 'accessibilitySwitch'", SwitchPlus.class);
    view2131296937 = view;
    // ButterKnife's debouncing listener drops further clicks until a posted reset runs on the main
    // thread, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accessibilitySwitchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_kiosk_detail_lms, "field 'lmsImageButton' and method 'lmsImageButtonClicked'");
    target.lmsImageButton = Utils.castView(view, R.id.ib_kiosk_detail_lms, "field 'lmsImageButton'", ImageButton.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lmsImageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_kiosk_detail_crm, "field 'crmImageButton' and method 'crmImageButtonClicked'");
    target.crmImageButton = Utils.castView(view, R.id.ib_kiosk_detail_crm, "field 'crmImageButton'", ImageButton.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crmImageButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_kiosk_detail_camera, "field 'cameraImageButton' and method 'cameraImageButtonClicked'");
    target.cameraImageButton = Utils.castView(view, R.id.ib_kiosk_detail_camera, "field 'cameraImageButton'", ImageButton.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraImageButtonClicked();
      }
    });
    target.kioskHigherRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_higher, "field 'kioskHigherRecyclerView'", RecyclerView.class);
    target.searchTopHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'searchTopHeaderRelativeLayout'", RelativeLayout.class);
    target.searchHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_toolbar, "field 'searchHeaderLinearLayout'", LinearLayout.class);
    // The search view's handler receives the clicked view, unlike the three header buttons, whose
    // handlers take no arguments.
    view = Utils.findRequiredView(source, R.id.sv_search, "field 'searchSearchView' and method 'searchClicked'");
    target.searchSearchView = Utils.castView(view, R.id.sv_search, "field 'searchSearchView'", SearchView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked(p0);
      }
    });
    target.searchSyncImageView = Utils.findRequiredViewAsType(source, R.id.iv_search_sync, "field 'searchSyncImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_search_close, "field 'searchCloseImageButton' and method 'searchCloseButtonClicked'");
    target.searchCloseImageButton = Utils.castView(view, R.id.ib_search_close, "field 'searchCloseImageButton'", ImageButton.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCloseButtonClicked(p0);
      }
    });
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_background, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskDetailFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views past teardown. Fragment code that
    // runs afterwards sees null here, which is what the kioskNameTextView check in
    // showKioskDetails guards against.
    target.kioskDetailFragmentRelativeLayout = null;
    target.kioskHeaderRelativeLayout = null;
    target.kioskImageView = null;
    target.kioskNameTextView = null;
    target.accessibilityTextView = null;
    target.accessibilitySwitch = null;
    target.lmsImageButton = null;
    target.crmImageButton = null;
    target.cameraImageButton = null;
    target.kioskHigherRecyclerView = null;
    target.searchTopHeaderRelativeLayout = null;
    target.searchHeaderLinearLayout = null;
    target.searchSearchView = null;
    target.searchSyncImageView = null;
    target.searchCloseImageButton = null;
    target.backgroundImageView = null;

    // Removing the anonymous listeners drops their reference to the fragment, so the views no
    // longer keep it alive.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
