/*
 * Links a newsfeed row's view fields to its views and its click methods, then undoes that link
 * later. The constructor looks up each required view by id in the row and casts it into the
 * holder's field. It also gives the cover image and the action button listeners that call the
 * holder's click methods. unbind reverses all of this exactly once: it clears every field and
 * detaches both listeners, and a second call throws.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class NewsfeedPublicationAdapter$NewsfeedPublicationViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder target;

  /**
   * The cover image view and the action button view are kept here only so unbind can remove the
   * listeners set on them.
   */
  private View publicationImageClickView;

  private View actionButtonClickView;

  @UiThread
  public NewsfeedPublicationAdapter$NewsfeedPublicationViewHolder_ViewBinding(final NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the row, and its error message uses this
    // description to name the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_newsfeed_publication_image, "field 'publicationImageView' and method 'publicationImageClicked'");
    target.publicationImageView = Utils.castView(view, R.id.iv_newsfeed_publication_image, "field 'publicationImageView'", ImageView.class);
    publicationImageClickView = view;
    // ButterKnife's debouncing listener drops further clicks on any view after one is accepted,
    // until the next frame, so a quick double tap calls the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.publicationImageClicked();
      }
    });
    // The name, download-status and internal-use views get no listener, so only a view lookup and
    // a type-checked cast are needed.
    target.publicationInternalUseImageView = Utils.findRequiredViewAsType(source, R.id.iv_newsfeed_publication_internal_use, "field 'publicationInternalUseImageView'", ImageView.class);
    target.publicationNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_publication_name, "field 'publicationNameTextView'", TextView.class);
    target.publicationDownloadTextView = Utils.findRequiredViewAsType(source, R.id.tv_newsfeed_publication_download, "field 'publicationDownloadTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_newsfeed_publication_action, "field 'publicationActionButton' and method 'actionButtonClicked'");
    target.publicationActionButton = Utils.castView(view, R.id.btn_newsfeed_publication_action, "field 'publicationActionButton'", Button.class);
    actionButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.actionButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder target = this.target;
    // Reading target into a local first lets the null check and the field clearing below use it
    // after the field itself is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicationImageView = null;
    target.publicationInternalUseImageView = null;
    target.publicationNameTextView = null;
    target.publicationDownloadTextView = null;
    target.publicationActionButton = null;

    // Removing the listeners drops the anonymous classes that hold the holder, so the views no
    // longer point back to it.
    publicationImageClickView.setOnClickListener(null);
    publicationImageClickView = null;
    actionButtonClickView.setOnClickListener(null);
    actionButtonClickView = null;
  }
}
