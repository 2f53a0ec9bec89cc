/*
 * Links a history row's image field and name field to their views by id, and clears them again on
 * unbind. The constructor throws if either view is missing or has the wrong type. unbind runs
 * once: it nulls both fields, and a second call throws because target is already null.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class PublicationHistoryAdapter$PublicationHistoryViewHolder_ViewBinding implements Unbinder {
  private PublicationHistoryAdapter.PublicationHistoryViewHolder target;

  @UiThread
  public PublicationHistoryAdapter$PublicationHistoryViewHolder_ViewBinding(PublicationHistoryAdapter.PublicationHistoryViewHolder target,
      View source) {
    this.target = target;

    target.publicationImageView = Utils.findRequiredViewAsType(source, R.id.iv_history_publication_image, "field 'publicationImageView'", ImageView.class);
    target.publicationNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_history_publication_name, "field 'publicationNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationHistoryAdapter.PublicationHistoryViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicationImageView = null;
    target.publicationNameTextView = null;
  }
}
