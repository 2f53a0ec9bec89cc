/*
 * Wires the newsfeed detail layout to NewsfeedDetailFragment. The constructor looks up each
 * required view inside source by id, casts it to the field's type and stores it on the fragment.
 * For six of these views it also attaches a click listener that forwards to a fragment handler.
 * Those six views are kept in this object's own fields so unbind can detach their listeners after
 * the fragment's fields have been cleared. The target field doubles as the marker that the binding
 * is still live, so unbind works once only.
 */
package dink.eu.dink.ui.newsfeed;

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

public class NewsfeedDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this class fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private NewsfeedDetailFragment target;

  /**
   * Each of these holds the exact view that received a listener, so unbind can still remove the
   * listener after the matching fragment field has been set to null.
   */
  private View avatarClickableView;
  private View settingsClickableView;
  private View usernameClickableView;
  private View accessibilitySwitchClickableView;
  private View searchClickableView;
  private View searchCloseClickableView;

  @UiThread
  public NewsfeedDetailFragment_ViewBinding(final NewsfeedDetailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has a
    // different type; the quoted text names the field in that error message.
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_newsfeed_detail_header, "field 'headerLinearLayout'", LinearLayout.class);
    View view;
    // For views that are both fields and click targets, the lookup and the cast are split so that
    // one view object serves both the field and the listener registration.
    view = Utils.findRequiredView(source, R.id.iv_newsfeed_detail_avatar, "field 'avatarImageView' and method 'avatarClicked'");
    target.avatarImageView = Utils.castView(view, R.id.iv_newsfeed_detail_avatar, "field 'avatarImageView'", ImageView.class);
    avatarClickableView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and re-enables
    // clicks on the next main-thread post. In ButterKnife that flag is shared by all such
    // listeners, so a tap here briefly blocks taps on the other bound views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // avatarClicked, usernameClicked and both search handlers receive the clicked view, while
        // settingsClicked and accessibilitySwitchClicked take no arguments.
        target.avatarClicked(p0);
      }
    });
    target.welcomeTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_welcome, "field 'welcomeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_detail_settings, "field 'settingsImageButton' and method 'settingsClicked'");
    target.settingsImageButton = Utils.castView(view, R.id.ib_newsfeed_detail_settings, "field 'settingsImageButton'", ImageButton.class);
    settingsClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newsfeed_detail_username, "field 'usernameTextView' and method 'usernameClicked'");
    target.usernameTextView = Utils.castView(view, R.id.tv_newsfeed_detail_username, "field 'usernameTextView'", TextView.class);
    usernameClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usernameClicked(p0);
      }
    });
    target.accessibilityTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_detail_accessibility, "field 'accessibilityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s_newsfeed_detail_accessibility, "field 'accessibilitySwitch' and method 'accessibilitySwitchClicked'");
    // The cast requires the layout to declare this view as the app's SwitchPlus class; any other
    // switch type fails here.
    target.accessibilitySwitch = Utils.castView(view, R.id.s_newsfeed_detail_accessibility, "field 'accessibilitySwitch'", SwitchPlus.class);
    accessibilitySwitchClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accessibilitySwitchClicked();
      }
    });
    target.newsTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_news_title, "field 'newsTitleTextView'", TextView.class);
    target.newsEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_news_empty, "field 'newsEmptyTextView'", TextView.class);
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_news, "field 'newsRecyclerView'", RecyclerView.class);
    target.recentTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_recent_title, "field 'recentTitleTextView'", TextView.class);
    target.recentEmptyTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_recent_empty, "field 'recentEmptyTextView'", TextView.class);
    target.recentPublicationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_recent, "field 'recentPublicationsRecyclerView'", RecyclerView.class);
    target.newPublicationsTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_new_publications_title, "field 'newPublicationsTitleTextView'", TextView.class);
    target.newPublicationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_new_publications, "field 'newPublicationsRecyclerView'", RecyclerView.class);
    target.customActionButtonsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_newsfeed_custom_action_buttons, "field 'customActionButtonsRecyclerView'", RecyclerView.class);
    // Every lookup is required, so these search header views must be in the same source hierarchy
    // as the newsfeed views above or binding throws.
    target.searchTopHeaderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_header, "field 'searchTopHeaderRelativeLayout'", RelativeLayout.class);
    target.searchHeaderLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_toolbar, "field 'searchHeaderLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sv_search, "field 'searchSearchView' and method 'searchClicked'");
    target.searchSearchView = Utils.castView(view, R.id.sv_search, "field 'searchSearchView'", SearchView.class);
    searchClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked(p0);
      }
    });
    target.searchSyncImageView = Utils.findRequiredViewAsType(source, R.id.iv_search_sync, "field 'searchSyncImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_search_close, "field 'searchCloseImageButton' and method 'searchCloseButtonClicked'");
    target.searchCloseImageButton = Utils.castView(view, R.id.ib_search_close, "field 'searchCloseImageButton'", ImageButton.class);
    searchCloseClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchCloseButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedDetailFragment target = this.target;
    // A second unbind call fails here, because the first one has already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any field is touched, so it stays spent even if a later
    // step throws.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // the old views.
    target.headerLinearLayout = null;
    target.avatarImageView = null;
    target.welcomeTextView = null;
    target.settingsImageButton = null;
    target.usernameTextView = null;
    target.accessibilityTextView = null;
    target.accessibilitySwitch = null;
    target.newsTitleTextView = null;
    target.newsEmptyTextView = null;
    target.newsRecyclerView = null;
    target.recentTitleTextView = null;
    target.recentEmptyTextView = null;
    target.recentPublicationsRecyclerView = null;
    target.newPublicationsTitleTextView = null;
    target.newPublicationsRecyclerView = null;
    target.customActionButtonsRecyclerView = null;
    target.searchTopHeaderRelativeLayout = null;
    target.searchHeaderLinearLayout = null;
    target.searchSearchView = null;
    target.searchSyncImageView = null;
    target.searchCloseImageButton = null;

    // Listeners are removed through the saved views, not the fragment fields cleared just above.
    // Without this step, the anonymous listeners left on the old views would keep referencing the
    // fragment.
    avatarClickableView.setOnClickListener(null);
    avatarClickableView = null;
    settingsClickableView.setOnClickListener(null);
    settingsClickableView = null;
    usernameClickableView.setOnClickListener(null);
    usernameClickableView = null;
    accessibilitySwitchClickableView.setOnClickListener(null);
    accessibilitySwitchClickableView = null;
    searchClickableView.setOnClickListener(null);
    searchClickableView = null;
    searchCloseClickableView.setOnClickListener(null);
    searchCloseClickableView = null;
  }
}
