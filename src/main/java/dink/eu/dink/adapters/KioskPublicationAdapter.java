/*
 * Shows a list of publications as kiosk tiles in a RecyclerView and keeps each tile in step with
 * queue, progress, download, failure, uninstall and selection events. onCreateViewHolder stores
 * the parent's context in a weak reference before it builds a holder, and the holder's constructor
 * reads that reference to size the tile for the adapter type. onBindViewHolder passes the
 * publication at each position to bindPublication, which draws the tile from the publication's
 * stored status. Every holder subscribes to the default EventBus. When an event names its
 * publication, the holder writes any changed status to Realm and updates the affected views.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.events.PublicationDownloaded;
import dink.eu.dink.events.PublicationFailed;
import dink.eu.dink.events.PublicationProgress;
import dink.eu.dink.events.PublicationQueued;
import dink.eu.dink.events.PublicationSelected;
import dink.eu.dink.events.PublicationUninstalled;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KioskPublicationAdapter extends RecyclerView.Adapter<KioskPublicationAdapter.KioskPublicationViewHolder> {

    /**
     * The backing list. Its size is the item count, and positions index into it directly.
     */
    private ArrayList<Publication> publications;
    /**
     * The select mode, given to PublicationHelper and copied by holders when they bind. When it is
     * null, tiles show no select overlay or icon.
     */
    private String selectable;
    /**
     * The size mode, read once per holder in its constructor: "normal", "small" or "adapt". Any
     * other value gives a 0 by 0 tile. "small" also chooses the smaller text sizes at bind time.
     */
    private String publicationAdapterType;
    /**
     * Replaced on each onCreateViewHolder and shared by all holders, which use it for dimensions,
     * colours and Glide.
     */
    private WeakReference<Context> contextWeakReference;

    /**
     * With this constructor the size mode defaults to "normal".
     */
    public KioskPublicationAdapter(ArrayList<Publication> publications, String selectable){
        this.publications = publications;
        this.selectable = selectable;
        publicationAdapterType = "normal";
    }

    public KioskPublicationAdapter(ArrayList<Publication> publications, String selectable, String publicationAdapterType){
        this.publications = publications;
        this.selectable = selectable;
        this.publicationAdapterType = publicationAdapterType;
    }

    //Update recycler view list
    public void updatePublications(ArrayList<Publication> publications, String selectable) {
        // Replaces the list reference and the select mode together, then redraws every item. Each
        // holder takes the new mode when it is rebound, because bindPublication copies it.
        this.publications = publications;
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public KioskPublicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_kiosk_publication, parent, false);
        // This must be set before the holder is created, because the holder's constructor resolves
        // dimensions through it.
        contextWeakReference = new WeakReference<>(parent.getContext());
        return new KioskPublicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KioskPublicationViewHolder holder, int position) {
        Publication publication = publications.get(position);
        holder.bindPublication(publication);
    }

    @Override
    public int getItemCount() {
        return publications.size();
    }

    //PublicationAdapter view holder
    public class KioskPublicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.iv_kiosk_publication_downloaded) ImageView publicationDownloadedImageView;
        @BindView(R.id.tv_kiosk_publication_name) TextView publicationNameTextView;
        @BindView(R.id.iv_kiosk_publication_image) ImageView publicationImageView;
        @BindView(R.id.iv_kiosk_publication_update_available) ImageView publicationUpdateAvailableImageView;
        @BindView(R.id.iv_kiosk_publication_internal_use) ImageView publicationInternalUseImageView;
        @BindView(R.id.rl_kiosk_publication_download_view) RelativeLayout publicationDownloadViewRelativeLayout;
        @BindView(R.id.tv_kiosk_publication_downloading) TextView publicationDownloadingTextView;
        @BindView(R.id.pb_kiosk_publication_progress) ProgressBar publicationProgressBar;
        @BindView(R.id.iv_kiosk_publication_select) ImageView publicationSelectImageView;
        @BindView(R.id.v_kiosk_publication_select_overlay) View publicationSelectOverlayView;

        Publication publication;
        String selectablePublicationType;

        /**
         * Sets up the click listeners, binds the views, subscribes to events and fixes the tile's
         * size and side margins from the adapter type. The size is set only here and is not
         * recomputed on later binds.
         */
        KioskPublicationViewHolder(View view) {

            super(view);
            int newWidth;
            int newHeight;
            int newLeftMargin = 0;
            int newRightMargin = 0;

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            ButterKnife.bind(this, view);

            // Stays registered while the tile is attached to a window. A handler also unregisters
            // it once its publication is no longer valid, and the next valid bind registers it again.
            EventBus.getDefault().register(this);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The check keeps a holder that bindPublication already registered from
                    // registering twice, which EventBus rejects with an exception.
                    if (!EventBus.getDefault().isRegistered(KioskPublicationViewHolder.this)) {
                        EventBus.getDefault().register(KioskPublicationViewHolder.this);
                        // A cached tile comes back without a bind: redraw what it missed while detached.
                        if (publication != null) {
                            bindPublication(publication);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Checked first, because a handler may already have unregistered the holder
                    // after its publication became invalid.
                    if (EventBus.getDefault().isRegistered(KioskPublicationViewHolder.this)) {
                        EventBus.getDefault().unregister(KioskPublicationViewHolder.this);
                    }
                }
            });

            // Sizes come from dimension resources in pixels. "normal" sets only a left margin and
            // "small" only a right margin; the other margin stays 0.
            switch (publicationAdapterType) {
                case "normal":
                    newWidth = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_160dp);
                    newHeight = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_137dp);
                    newLeftMargin = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_10dp);
                    break;
                case "small":
                    newWidth = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_90dp);
                    newHeight = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_80dp);
                    newRightMargin = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_3dp);
                    break;
                case "adapt":

                    // When the metrics are null, the tile gets a 0 by 0 size.
                    DisplayMetrics displayMetrics = Utility.getDisplayMetrics();

                    if (displayMetrics != null) {

                        //Set the width to a quarter of the screen in landscape, half in portrait
                        if (Utility.isOrientationLandscape()) {
                            newWidth = (int) ((displayMetrics.widthPixels * 0.25) - contextWeakReference.get().getResources().getDimension(R.dimen.size_15dp));
                        } else {
                            // Example: on a 1080 px portrait screen where size_15dp resolves to 30
                            // px, the width is 540 - 30 = 510 px. The height is 510 / 1.17 ≈
                            // 435.9, truncated to 435 px.
                            newWidth = (int) ((displayMetrics.widthPixels * 0.50) - contextWeakReference.get().getResources().getDimension(R.dimen.size_15dp));
                        }

                        //Keep aspect ratio
                        newHeight = (int) (newWidth / 1.17);
                    } else {
                        newWidth = 0;
                        newHeight = 0;
                    }

                    // The left margin is applied even when the metrics were missing.
                    newLeftMargin = (int) contextWeakReference.get().getResources().getDimension(R.dimen.size_10dp);
                    break;
                default:
                    newWidth = 0;
                    newHeight = 0;
                    break;
            }

            // Casts the params that the RecyclerView attached at inflation. They are also
            // MarginLayoutParams, so the margin cast below refers to the same object.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.width = newWidth;
            layoutParams.height = newHeight;
            view.requestLayout();

            // This is the same params object that already holds the new size, so the margins and
            // the size take effect in one layout pass.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.leftMargin = newLeftMargin;
            marginLayoutParams.rightMargin = newRightMargin;
        }

        //PublicationAdapter custom OnClick/LongClick events

        @Override
        public void onClick(View view) {
            // Uses the adapter's current select mode, not the copy taken at bind time.
            PublicationHelper.publicationItemSelected(publication, selectable, null);
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so no click is delivered for it as well.
            PublicationHelper.checkAndShowUninstallDialog(publication);
            return true;
        }

        //Visibility of Publication Cover Item Select Overlay and Icon
        void bindPublication(Publication publication) {

            // An invalid Realm object is skipped entirely. The previous publication and the tile's
            // current views stay as they were.
            if (!publication.isValid()) {
                return;
            }

            // Stored so the event handlers and the attach listener can match against this
            // publication and redraw it.
            this.publication = publication;

            // Re-subscribes a holder that a handler unregistered while it held an invalid
            // publication.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            publicationNameTextView.setText(publication.realmGet$name());
            // Name text uses the 10sp dimension for "small" tiles and the 12sp dimension
            // otherwise.
            publicationNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contextWeakReference.get().getResources().getDimension(publicationAdapterType.equals("small") ? R.dimen.text_size_10sp : R.dimen.text_size_12sp));

            //Handle icon and overlay for selectable publication
            publicationSelectOverlayView.setVisibility(selectable == null ? View.INVISIBLE : View.VISIBLE);
            publicationSelectImageView.setVisibility(selectable == null ? View.INVISIBLE : View.VISIBLE);

            // Copied so that the select helpers and later events use the mode from this bind, even
            // if the adapter's mode changes before the next bind.
            selectablePublicationType = selectable;

            if (selectable != null) {
                updateSelectable();
                updateSelectIcon(publication.isSelected());
            }

            //Check if publication is confidential
            boolean isAConfidentialPublication = publication.realmGet$accessibility().equals("confidential");

            //Handle internal use icon
            publicationInternalUseImageView.setVisibility(isAConfidentialPublication ? View.VISIBLE : View.INVISIBLE);

            //Handle the downloaded image
            boolean isDownloaded = publication.realmGet$status() == 2;
            // Status 2 shows the downloaded badge, 6 shows the update badge, and 1 or 5 shows the
            // loading overlay. Any other status hides all three.
            publicationDownloadedImageView.setVisibility(isDownloaded ? View.VISIBLE : View.INVISIBLE);

            //Handle the update available image
            boolean isUpdateAvailable = publication.realmGet$status() == 6;
            publicationUpdateAvailableImageView.setVisibility(isUpdateAvailable ? View.VISIBLE : View.INVISIBLE);

            //Handle the loading overlay
            publicationDownloadViewRelativeLayout.setVisibility(publication.realmGet$status() == 1 || publication.realmGet$status() == 5 ? View.VISIBLE : View.INVISIBLE);

            // Downloading text uses the 12sp dimension for "small" tiles and the 15sp dimension
            // otherwise.
            publicationDownloadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contextWeakReference.get().getResources().getDimension(publicationAdapterType.equals("small") ? R.dimen.text_size_12sp : R.dimen.text_size_15sp));

            // Only the queued status resets the bar to 0. Status 1 leaves the bar's current value
            // until a PublicationProgress event sets it.
            if (publication.realmGet$status() == 5) {
                publicationDownloadingTextView.setText(R.string.publication_queued);
                publicationProgressBar.setProgress(0);
            } else if (publication.realmGet$status() == 1) {
                publicationDownloadingTextView.setText(R.string.publication_downloading);
            }

            //Set progress bar colour
            publicationProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(contextWeakReference.get(), R.color.lightGreen), PorterDuff.Mode.SRC_IN);
            // Both drawables are tinted, so the bar looks the same in indeterminate and
            // determinate modes.
            publicationProgressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(contextWeakReference.get(), R.color.lightGreen), PorterDuff.Mode.SRC_IN);

            //Set publication image
            if (publication.realmGet$coverUrl() != null) {
                // The signature is the cover upload date as a string. A new upload date gives a
                // new cache key, so the new cover is fetched instead of the old one being served
                // from the disk cache.
                Glide.with(contextWeakReference.get())
                        .load(publication.realmGet$coverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .signature(new StringSignature(String.valueOf(publication.realmGet$lastCoverUploadDate())))
                        .into(publicationImageView);
            } else {
                // Clearing cancels any load still running for this reused view, so an earlier
                // publication's cover cannot arrive after the image is emptied.
                Glide.clear(publicationImageView);
                publicationImageView.setImageDrawable(null);
            }
        }

        //UI Updates on EventBus posts

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationProgress publicationProgress) {

            // Each handler drops its own subscription when the holder has no usable publication. A
            // later valid bind, or the view reattaching, registers the holder again.
            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            // Events for other publications are ignored. Progress changes only the text and the
            // bar, not the status or the visibility of the overlay.
            if (publication.realmGet$reference().equals(publicationProgress.publicationReference)) {

                //This is called while the publication is being downloaded
                publicationDownloadingTextView.setText(R.string.publication_downloading);
                // The event's progress value goes straight to the bar with no scaling.
                publicationProgressBar.setProgress(publicationProgress.progress);
            }
        }

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationQueued publicationQueued) {

            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            if (publication.realmGet$reference().equals(publicationQueued.publicationReference)) {
                // The write is skipped when the status already matches, so no empty Realm
                // transaction runs. Each write must sit between the begin and commit helpers.
                if (publication.realmGet$status() != 5) {
                    Utility.getRealmAndBeginTransaction();
                    publication.realmSet$status(5);
                    Utility.commitTransactionAndCloseRealm();
                }

                //This is called when publication is queued for downloading
                publicationDownloadViewRelativeLayout.setVisibility(View.VISIBLE);
                // Hides both badges and shows the overlay, matching what bindPublication draws for
                // status 5.
                publicationDownloadedImageView.setVisibility(View.INVISIBLE);
                publicationUpdateAvailableImageView.setVisibility(View.INVISIBLE);
                publicationProgressBar.setProgress(0);
                publicationDownloadingTextView.setText(R.string.publication_queued);
            }
        }

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationDownloaded publicationDownloaded) {

            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            if (publication.realmGet$reference().equals(publicationDownloaded.publicationReference)) {
                // Stores status 2 only when it differs, using the same transaction pattern as the
                // queued handler.
                if (publication.realmGet$status() != 2) {
                    Utility.getRealmAndBeginTransaction();
                    publication.realmSet$status(2);
                    Utility.commitTransactionAndCloseRealm();
                }

                //This is called when download is finished
                publicationDownloadedImageView.setVisibility(View.VISIBLE);
                publicationUpdateAvailableImageView.setVisibility(View.INVISIBLE);
                publicationDownloadViewRelativeLayout.setVisibility(View.INVISIBLE);
                // Checks again whether the select icon should show, now that the publication is
                // downloaded.
                updateSelectable();
            }
        }

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationFailed publicationFailed) {

            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            if (publication.realmGet$reference().equals(publicationFailed.publicationReference)) {
                // Failure only hides the loading overlay and leaves the downloaded and update
                // icons as they were. The downloader has stored 3 (refused) or 4 (error) already.
                if (publication.realmGet$status() == 1 || publication.realmGet$status() == 5) {
                    Utility.getRealmAndBeginTransaction();
                    publication.realmSet$status(4);
                    Utility.commitTransactionAndCloseRealm();
                }

                //This is called when a download is failed
                publicationDownloadViewRelativeLayout.setVisibility(View.INVISIBLE);
            }
        }

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationUninstalled publicationUninstalled) {

            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            if (publication.realmGet$reference().equals(publicationUninstalled.publicationReference)) {
                // Stores status 3 when it differs. The view changes match what bindPublication
                // draws for that status, except that the update badge is left as it is.
                if (publication.realmGet$status() != 3) {
                    Utility.getRealmAndBeginTransaction();
                    publication.realmSet$status(3);
                    Utility.commitTransactionAndCloseRealm();
                }

                //This is called when a publication is uninstalled
                publicationDownloadViewRelativeLayout.setVisibility(View.INVISIBLE);
                publicationDownloadedImageView.setVisibility(View.INVISIBLE);
            }
        }

        @SuppressWarnings({"unused", "SameReturnValue"})
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationSelected publicationSelected) {

            if (publication == null || !publication.isValid()) {
                EventBus.getDefault().unregister(this);
                return;
            }

            if (publication.realmGet$reference().equals(publicationSelected.publicationReference)) {
                // Uses the selected flag carried by the event, not the value stored on the
                // publication.
                updateSelectIcon(publicationSelected.selected);
            }
        }

        //Publication Selectable
        void updateSelectable() {

            //Check if the view adapter has custom select actions
            if (selectablePublicationType == null) {
                return;
            }

            // Changes only the icon's visibility, using PublicationHelper's answer for the bound
            // mode. The image itself is chosen in updateSelectIcon.
            publicationSelectImageView.setVisibility(PublicationHelper.isSelectable(selectablePublicationType, publication) ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * Chooses the selected or unselected drawable for the bound mode. Unknown modes leave both
         * ids at 0, so the icon is not changed.
         */
        void updateSelectIcon(boolean selected) {

            //Check if the view adapter has custom select actions
            if (selectablePublicationType == null) {
                return;
            }

            int selectedImage = 0;
            int unselectedImage = 0;

            switch (selectablePublicationType) {
                case "favorite":
                    selectedImage = R.drawable.kiosk_sidebar_favorite;
                    unselectedImage = R.drawable.kiosk_sidebar_unfavorite;
                    break;
                case "uninstall":
                    selectedImage = R.drawable.kiosk_sidebar_uninstall_selected;
                    unselectedImage = R.drawable.kiosk_sidebar_uninstall;
                    break;
                case "prepare_for_session":
                    //A prepared kiosk shows every publication as selected
                    if (selectablePublicationType.equals("prepare_for_session") && SessionService.getCurrentKiosk().getType().equals("prepared")) {
                        selected = true;
                    }
                    selectedImage = R.drawable.publication_select_selected;
                    unselectedImage = R.drawable.publication_select_unselected;
                    break;
                case "add_to_microsite":
                case "send_email":
                    selectedImage = R.drawable.publication_select_selected;
                    unselectedImage = R.drawable.publication_select_unselected;
                    break;
                default:
                    break;
            }


            // When an enterprise is in session, the icon is also tinted with its expanded toolbar
            // colour. Otherwise only the image is set here.
            if (selectedImage != 0) {
                Enterprise enterprise = SessionService.getEnterprise();
                if (enterprise != null) {
                    publicationSelectImageView.setImageResource(selected ? selectedImage : unselectedImage);
                    publicationSelectImageView.setColorFilter(enterprise.getToolbarExpandedUIColor());
                } else {
                    publicationSelectImageView.setImageResource(selected ? selectedImage : unselectedImage);
                }
            }
        }
    }
}
