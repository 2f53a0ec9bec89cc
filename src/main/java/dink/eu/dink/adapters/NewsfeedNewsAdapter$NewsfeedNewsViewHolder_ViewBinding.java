/*
 * Connects a news row's view holder to the widgets of its inflated layout. The constructor looks
 * up each view by id and stores it in the holder's fields. It also gives the read-more container,
 * the news image and the play-video button click listeners that call the holder's matching
 * methods. Those three views are kept in fields of their own so unbind can detach their listeners.
 * unbind works once, clearing the holder's fields and the listeners, and a second call throws.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class NewsfeedNewsAdapter$NewsfeedNewsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind nulls it, and that null is how a repeated unbind
   * is detected.
   */
  private NewsfeedNewsAdapter.NewsfeedNewsViewHolder target;

  private View view2131296751;

  private View view2131296707;

  private View view2131296646;

  @UiThread
  public NewsfeedNewsAdapter$NewsfeedNewsViewHolder_ViewBinding(final NewsfeedNewsAdapter.NewsfeedNewsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.messageRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_newsfeed_news_message, "field 'messageRelativeLayout'", RelativeLayout.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_news_message, "field 'messageTextView'", TextView.class);
    // One lookup serves both the field and the click listener, so the description string names
    // both for the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.ll_newsfeed_news_read_more, "field 'readMoreLinearLayout' and method 'readMoreClicked'");
    target.readMoreLinearLayout = Utils.castView(view, R.id.ll_newsfeed_news_read_more, "field 'readMoreLinearLayout'", LinearLayout.class);
    view2131296751 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call readMoreClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readMoreClicked();
      }
    });
    target.readMoreTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_news_read_more, "field 'readMoreTextView'", TextView.class);
    target.readMoreImageView = Utils.findRequiredViewAsType(source, R.id.iv_newsfeed_news_read_more, "field 'readMoreImageView'", ImageView.class);
    target.newsImageRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_newsfeed_news_image, "field 'newsImageRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_newsfeed_news_image, "field 'newsImageView' and method 'imageClicked'");
    target.newsImageView = Utils.castView(view, R.id.iv_newsfeed_news_image, "field 'newsImageView'", ImageView.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_newsfeed_news_play_video, "field 'playVideoImageButton' and method 'playVideoClicked'");
    target.playVideoImageButton = Utils.castView(view, R.id.ib_newsfeed_news_play_video, "field 'playVideoImageButton'", ImageButton.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedNewsAdapter.NewsfeedNewsViewHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a second call fails here instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRelativeLayout = null;
    target.messageTextView = null;
    target.readMoreLinearLayout = null;
    target.readMoreTextView = null;
    target.readMoreImageView = null;
    target.newsImageRelativeLayout = null;
    target.newsImageView = null;
    target.playVideoImageButton = null;

    // Listeners are removed through the stored views, not through the holder's fields, because
    // those fields were just set to null above.
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
