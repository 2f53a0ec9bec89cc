/*
 * Binds KioskToolbarFragment's view fields to views in an inflated layout and wires the logo
 * button to logoButtonClicked. The constructor looks up each required view by its id and casts it
 * to the field's type. A missing view or a wrong type throws an error that names the field. unbind
 * clears the fields and the click listener so the fragment's views can be released.
 */
package dink.eu.dink.ui.kiosk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class KioskToolbarFragment_ViewBinding implements Unbinder {
    private KioskToolbarFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View view7f090180;

    @UiThread
    public KioskToolbarFragment_ViewBinding(final KioskToolbarFragment target, View source) {
        this.target = target;

        View view;
        target.kioskToolbarFragmentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_toolbar_root, "field 'kioskToolbarFragmentRelativeLayout'", RelativeLayout.class);
        target.kioskItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_items, "field 'kioskItemRecyclerView'", RecyclerView.class);
        target.kioskToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_toolbar_layout, "field 'kioskToolbarRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_kiosk_toolbar_logo, "field 'logoImageButton' and method 'logoButtonClicked'");
        target.logoImageButton = Utils.castView(view, R.id.ib_kiosk_toolbar_logo, "field 'logoImageButton'", ImageButton.class);
        view7f090180 = view;
        // A debouncing listener drops rapid repeated taps so that logoButtonClicked runs once per
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.logoButtonClicked();
            }
        });
        target.kioskToolbarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_kiosk_toolbar, "field 'kioskToolbarRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KioskToolbarFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kioskToolbarFragmentRelativeLayout = null;
        target.kioskItemRecyclerView = null;
        target.kioskToolbarRelativeLayout = null;
        target.logoImageButton = null;
        target.kioskToolbarRecyclerView = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view7f090180.setOnClickListener(null);
        view7f090180 = null;
    }
}
