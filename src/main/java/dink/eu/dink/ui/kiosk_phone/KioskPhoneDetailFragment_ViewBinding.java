/*
 * Connects the fragment's annotated fields and its click method to views in the inflated layout,
 * and disconnects them again. The constructor looks up each view by id and casts it to the field's
 * type, and wires the accessibility switch's click to accessibilitySwitchClicked. unbind nulls
 * those fields and the click listener and may run only once per binding.
 */
package dink.eu.dink.ui.kiosk_phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;
import dink.eu.dink.helper_classes.SwitchPlus;

public class KioskPhoneDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private KioskPhoneDetailFragment target;

  /**
   * Holds the accessibility switch so unbind can remove the click listener it was given.
   */
  private View view2131296937;

  @UiThread
  public KioskPhoneDetailFragment_ViewBinding(final KioskPhoneDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout has no view with that id or the view is of
    // another type, so layout and fields must stay in step.
    target.kioskDetailFragmentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_detail_root, "field 'kioskDetailFragmentRelativeLayout'", RelativeLayout.class);
    target.topHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_detail_top, "field 'topHeaderRelativeLayout'", RelativeLayout.class);
    target.collectionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_detail_collections, "field 'collectionsRecyclerView'", RecyclerView.class);
    target.accessibilityTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_detail_accessibility, "field 'accessibilityTextView'", TextView.class);
    // The switch is looked up once and used twice: cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.s_kiosk_detail_accessibility, "field 'accessibilitySwitch' and method 'accessibilitySwitchClicked'");
    target.accessibilitySwitch = Utils.castView(view, R.id.s_kiosk_detail_accessibility, "field 'accessibilitySwitch'", SwitchPlus.class);
    view2131296937 = view;
    // The debouncing listener filters out rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.accessibilitySwitchClicked();
      }
    });
    target.kioskViewPager = Utils.findRequiredViewAsType(source, R.id.vp_kiosk_detail, "field 'kioskViewPager'", ViewPager.class);
    target.dotsLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_kiosk_detail_dots, "field 'dotsLinearLayout'", LinearLayout.class);
    target.kioskToolbarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_detail_toolbar, "field 'kioskToolbarRecyclerView'", RecyclerView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_background, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KioskPhoneDetailFragment target = this.target;
    // A second unbind call throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call hits the check above.
    this.target = null;

    target.kioskDetailFragmentRelativeLayout = null;
    target.topHeaderRelativeLayout = null;
    target.collectionsRecyclerView = null;
    target.accessibilityTextView = null;
    target.accessibilitySwitch = null;
    target.kioskViewPager = null;
    target.dotsLinearLayout = null;
    target.kioskToolbarRecyclerView = null;
    target.backgroundImageView = null;

    // Removing the listener drops the switch's reference to this binding and, through it, to the
    // fragment.
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
