/*
 * Connects VideoPlayerActivity's bound fields to views found under a root view, and routes clicks
 * on the logo and the floating open button to videoToolbarLogoClicked and
 * buttonOpenToolbarClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind clears the target reference and every bound field, then detaches both click
 * listeners. A second unbind on the same instance throws.
 */
package dink.eu.dink.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dink.eu.dink.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private VideoPlayerActivity target;

    /**
     * Keeps the open button so unbind can remove its click listener.
     */
    private View view7f090159;

    /**
     * Keeps the logo view so unbind can remove its click listener.
     */
    private View view7f0901c8;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // The decor view is the root, so every id below is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has the wrong type, so a
        // layout mismatch surfaces here at bind time.
        target.videoToolbarDrawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_video_drawer_layout, "field 'videoToolbarDrawerLayout'", DrawerLayout.class);
        // The logo is fetched once and serves both the homeImageView field and the click wiring.
        view = Utils.findRequiredView(source, R.id.iv_publication_toolbar_logo, "field 'homeImageView' and method 'videoToolbarLogoClicked'");
        target.homeImageView = Utils.castView(view, R.id.iv_publication_toolbar_logo, "field 'homeImageView'", ImageView.class);
        view7f0901c8 = view;
        // The debouncing listener filters repeat clicks that arrive in quick succession before
        // calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.videoToolbarLogoClicked();
            }
        });
        target.videoToolbarRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_publication_toolbar, "field 'videoToolbarRecyclerView'", RecyclerView.class);
        target.videoToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar, "field 'videoToolbarRelativeLayout'", RelativeLayout.class);
        target.videoToolbarRightRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_publication_toolbar_right, "field 'videoToolbarRightRelativeLayout'", RelativeLayout.class);
        target.videoClosedToolbarRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_closed_toolbar, "field 'videoClosedToolbarRelativeLayout'", RelativeLayout.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.vv_video_view, "field 'videoView'", VideoView.class);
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
        VideoPlayerActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoToolbarDrawerLayout = null;
        target.homeImageView = null;
        target.videoToolbarRecyclerView = null;
        target.videoToolbarRelativeLayout = null;
        target.videoToolbarRightRelativeLayout = null;
        target.videoClosedToolbarRelativeLayout = null;
        target.videoView = null;
        target.buttonOpenToolbar = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // holding it.
        view7f0901c8.setOnClickListener(null);
        view7f0901c8 = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
    }
}
