/*
 * Connects WebViewActivity's bound fields to views found under a root view: the FitCordovaWebView,
 * the drawer, two toolbar RecyclerViews, three layouts, the logo and the floating open button.
 * Clicks on the logo go to webviewToolbarLogoClicked and clicks on the open button go to
 * buttonOpenToolbarClicked. The one-argument constructor searches from the window's decor view.
 * unbind clears the target and every bound field, then detaches both click listeners, and it may
 * run only once per instance.
 */
package dink.eu.dink.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dink.eu.dink.R;
import dink.eu.dink.ui.widget.FitCordovaWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which makes a repeated call throw.
     */
    private WebViewActivity target;

    /**
     * Keeps the logo view so unbind can detach its click listener.
     */
    private View view7f0901c8;

    /**
     * Keeps the open button so unbind can detach its click listener.
     */
    private View view7f090159;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Uses the window's decor view as the root for all lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw on a missing id or wrong view type, so the layout must contain
        // the web view with this exact class.
        target.cordovaWebView = Utils.findRequiredViewAsType(source, R.id.cwv_publication_view, "field 'cordovaWebView'", FitCordovaWebView.class);
        target.webviewToolbarDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_webview_drawer_layout, "field 'webviewToolbarDrawerLayout'", DrawerLayout.class);
        // The logo view is looked up once and reused for the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_publication_toolbar_logo, "field 'homeImageView' and method 'webviewToolbarLogoClicked'");
        target.homeImageView = Utils.castView(view, R.id.iv_publication_toolbar_logo, "field 'homeImageView'", ImageView.class);
        view7f0901c8 = view;
        // The debouncing listener filters rapid repeat taps before calling the activity's logo
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.webviewToolbarLogoClicked();
            }
        });
        target.webviewToolbarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publication_toolbar, "field 'webviewToolbarRecyclerView'", RecyclerView.class);
        target.webviewToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar, "field 'webviewToolbarRelativeLayout'", RelativeLayout.class);
        // The history list is bound only here, unlike the video binding, which has no such field.
        target.webviewHistoryItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publication_history_items, "field 'webviewHistoryItemsRecyclerView'", RecyclerView.class);
        target.webviewToolbarRightRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar_right, "field 'webviewToolbarRightRelativeLayout'", RelativeLayout.class);
        target.webviewClosedToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_webview_closed_toolbar, "field 'webviewClosedToolbarRelativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.fb_open_toolbar, "field 'buttonOpenToolbar' and method 'buttonOpenToolbarClicked'");
        target.buttonOpenToolbar = Utils.castView(view, R.id.fb_open_toolbar, "field 'buttonOpenToolbar'", FloatingActionButton.class);
        view7f090159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonOpenToolbarClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        // Fails on a second unbind rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cordovaWebView = null;
        target.webviewToolbarDrawerLayout = null;
        target.homeImageView = null;
        target.webviewToolbarRecyclerView = null;
        target.webviewToolbarRelativeLayout = null;
        target.webviewHistoryItemsRecyclerView = null;
        target.webviewToolbarRightRelativeLayout = null;
        target.webviewClosedToolbarRelativeLayout = null;
        target.buttonOpenToolbar = null;

        // Detaching the listeners breaks the references from the views back to the captured
        // activity.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
    }
}
