/*
 * Wires the views of one kiosk publication tile into the fields of a KioskPublicationViewHolder,
 * and later releases them. The constructor finds each view by id in the inflated tile and assigns
 * it to the matching holder field. unbind sets every one of those fields back to null and may run
 * only once per binding.
 */
package dink.eu.dink.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dink.eu.dink.R;

public class KioskPublicationAdapter$KioskPublicationViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled in. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private KioskPublicationAdapter.KioskPublicationViewHolder target;

    /**
     * Each lookup is a required one, so a layout without one of these ids fails here instead of
     * leaving a null field. The quoted field name appears in that failure's message.
     */
    @UiThread
    public KioskPublicationAdapter$KioskPublicationViewHolder_ViewBinding(KioskPublicationAdapter.KioskPublicationViewHolder target, View source) {
        this.target = target;

        target.publicationNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_publication_name, "field 'publicationNameTextView'", TextView.class);
        target.publicationImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_publication_image, "field 'publicationImageView'", ImageView.class);
        target.publicationDownloadedImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_publication_downloaded, "field 'publicationDownloadedImageView'", ImageView.class);
        target.publicationUpdateAvailableImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_publication_update_available, "field 'publicationUpdateAvailableImageView'", ImageView.class);
        target.publicationInternalUseImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_publication_internal_use, "field 'publicationInternalUseImageView'", ImageView.class);
        target.publicationDownloadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_kiosk_publication_download_view, "field 'publicationDownloadViewRelativeLayout'", RelativeLayout.class);
        target.publicationDownloadingTextView = Utils.findRequiredViewAsType(source, R.id.tv_kiosk_publication_downloading, "field 'publicationDownloadingTextView'", TextView.class);
        target.publicationProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_kiosk_publication_progress, "field 'publicationProgressBar'", ProgressBar.class);
        // The overlay is kept as a plain View, so no type cast is requested for it.
        target.publicationSelectOverlayView = Utils.findRequiredView(source, R.id.v_kiosk_publication_select_overlay, "field 'publicationSelectOverlayView'");
        target.publicationSelectImageView = Utils.findRequiredViewAsType(source, R.id.iv_kiosk_publication_select, "field 'publicationSelectImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KioskPublicationAdapter.KioskPublicationViewHolder target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call reaches the check above.
        this.target = null;

        // Nulls, one for one, every field the constructor set, so the holder no longer references
        // the tile's views.
        target.publicationNameTextView = null;
        target.publicationImageView = null;
        target.publicationDownloadedImageView = null;
        target.publicationUpdateAvailableImageView = null;
        target.publicationInternalUseImageView = null;
        target.publicationDownloadViewRelativeLayout = null;
        target.publicationDownloadingTextView = null;
        target.publicationProgressBar = null;
        target.publicationSelectOverlayView = null;
        target.publicationSelectImageView = null;
    }
}
