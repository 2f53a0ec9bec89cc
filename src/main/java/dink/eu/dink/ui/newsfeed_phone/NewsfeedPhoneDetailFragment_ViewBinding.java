/*
 * Connects the three annotated fields of NewsfeedPhoneDetailFragment to views in an inflated
 * layout and releases them again. The constructor finds each view by id in source and fails if one
 * is missing or has the wrong type.
 */
package dink.eu.dink.ui.newsfeed_phone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class NewsfeedPhoneDetailFragment_ViewBinding implements Unbinder {
    private NewsfeedPhoneDetailFragment target;

    @UiThread
    public NewsfeedPhoneDetailFragment_ViewBinding(NewsfeedPhoneDetailFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is absent or its view is
        // of another type.
        target.keyPublicationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_key_publications, "field 'keyPublicationsRecyclerView'", RecyclerView.class);
        target.dotsToolbarLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_newsfeed_dots, "field 'dotsToolbarLinearLayout'", LinearLayout.class);
        target.newsfeedViewPager = Utils.findRequiredViewAsType(source, R.id.vp_newsfeed, "field 'newsfeedViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsfeedPhoneDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyPublicationsRecyclerView = null;
        target.dotsToolbarLinearLayout = null;
        target.newsfeedViewPager = null;
    }
}
