/*
 * Shows newsfeed publications in a RecyclerView, one row per publication. Each row has a cover, a
 * name line that lists the publication's kiosks as tappable names plus a date, and either an
 * action button or a download status. The adapter hands each list item to its holder's
 * bindPublication, which draws the row from the publication's stored fields. Holders also listen
 * on the default EventBus and update the matching row as queue, progress, completion and failure
 * events arrive. Taps on the cover, the button and the kiosk names go to the public delegate when
 * one is set.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.events.PublicationDownloaded;
import dink.eu.dink.events.PublicationFailed;
import dink.eu.dink.events.PublicationProgress;
import dink.eu.dink.events.PublicationQueued;
import dink.eu.dink.helper_classes.TextViewOnTouch;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsfeedPublicationAdapter extends RecyclerView.Adapter<NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder> {

    /**
     * Shared by all holders and replaced on every onCreateViewHolder call. The weak reference
     * alone does not stop the context from being collected.
     */
    private WeakReference<Context> contextWeakReference;
    private ArrayList<Publication> publications;
    /**
     * Chooses the date shown on the name line: "recent_publication" picks the last open date, and
     * any other value picks the last update date.
     */
    private String newsfeedPublicationType;
    /**
     * Receives publication and kiosk taps. It may stay null, and then taps do nothing.
     */
    public NewsfeedPublicationDelegate delegate;

    public NewsfeedPublicationAdapter(ArrayList<Publication> publications, String newsfeedPublicationType) {
        this.publications=publications;
        this.newsfeedPublicationType=newsfeedPublicationType;
    }

    /**
     * Keeps the caller's list object itself and redraws every row. getItemCount and
     * onBindViewHolder read that list directly from then on.
     */
    public void updatePublications(ArrayList<Publication> publications) {
        this.publications=publications;
        notifyDataSetChanged();
    }

    @Override
    public NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_newsfeed_publication, parent, false);

        // bindPublication and the event handlers resolve strings, fonts, dimensions and Glide
        // through this context, so a holder can only bind after onCreateViewHolder has run.
        contextWeakReference = new WeakReference<>(parent.getContext());
        return new NewsfeedPublicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsfeedPublicationAdapter.NewsfeedPublicationViewHolder holder, int position) {
        // position is used directly as the list index, so it must match the list most recently
        // passed in.
        holder.bindPublication(publications.get(position));
    }

    @Override
    public int getItemCount() {
        return publications.size();
    }

    public class NewsfeedPublicationViewHolder extends RecyclerView.ViewHolder {

        /**
         * The last valid publication bound here. The event handlers and both click methods read
         * it, and it stays null until the first valid bind.
         */
        private Publication publication;
        private ArrayList<Kiosk> kiosksForPublication;

        @BindView(R.id.iv_newsfeed_publication_image)
        ImageView publicationImageView;

        @BindView(R.id.iv_newsfeed_publication_internal_use)
        ImageView publicationInternalUseImageView;

        @BindView(R.id.tv_newsfeed_publication_name)
        TextView publicationNameTextView;

        @BindView(R.id.tv_newsfeed_publication_download)
        TextView publicationDownloadTextView;

        @BindView(R.id.btn_newsfeed_publication_action)
        Button publicationActionButton;

        /**
         * Each holder registers as soon as it is created and receives every publication event. It
         * unregisters when its bound publication is no longer valid or its view leaves the window,
         * and registers again when the view is attached.
         */
        NewsfeedPublicationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering here, and not in bindPublication, means a holder receives events from
            // the moment it exists, even before any publication is bound.
            EventBus.getDefault().register(this);
            // The view's own listener also hears the window going away with the screen, which
            // the adapter's onViewDetachedFromWindow does not.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The first attach right after construction finds the holder already
                    // registered, so no rebind happens then.
                    if (!EventBus.getDefault().isRegistered(NewsfeedPublicationViewHolder.this)) {
                        EventBus.getDefault().register(NewsfeedPublicationViewHolder.this);
                        // A cached row comes back without a bind: redraw what it missed while detached.
                        if (publication != null) {
                            bindPublication(publication);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(NewsfeedPublicationViewHolder.this)) {
                        EventBus.getDefault().unregister(NewsfeedPublicationViewHolder.this);
                    }
                }
            });
        }

        void bindPublication(Publication incomingPublication) {

            // A publication that is no longer valid is skipped entirely, and the row keeps showing
            // whatever it last drew.
            if (!incomingPublication.isValid()) return;
            publication=incomingPublication;
            kiosksForPublication=PublicationHelper.getKiosksForPublication(publication);
            // dateToString may return null, and the null checks below then leave out the " (date)"
            // suffix.
            String date = Utility.dateToString(newsfeedPublicationType.equals("recent_publication") ? publication.realmGet$lastOpenDate() : publication.realmGet$lastUpdate(), "dd/MM/yy");

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // stringBuilder mirrors the spannable's text so far, so its length marks where each
            // kiosk name begins. Example: name "Mag" and a two-character kiosk label give "Mag"
            // plus " xx ", 7 characters. Kiosk "A" then spans 7 to 8, ", " follows, and kiosk "BC"
            // spans 10 to 12.
            StringBuilder stringBuilder = new StringBuilder(publication.realmGet$name());

            if (!kiosksForPublication.isEmpty()) {
                stringBuilder.append(String.format(" %s ", contextWeakReference.get().getString(R.string.in_kiosk)));

                spannableStringBuilder.append(stringBuilder.toString());
                int i = 0;
                // Each kiosk name gets its own font and click target
                for (Kiosk kiosk : kiosksForPublication) {
                    spannableStringBuilder.append(kiosk.realmGet$name());
                    // Both spans run from the start of this kiosk name to the current end of the
                    // text, so they cover the name only and not the comma appended after it.
                    spannableStringBuilder.setSpan(
                            new CalligraphyTypefaceSpan(TypefaceUtils.load(contextWeakReference.get().getAssets(), "fonts/OpenSans-SemiboldItalic.ttf")),
                            stringBuilder.length(),
                            spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    if (delegate != null) {
                                        delegate.kioskClicked(kiosk);
                                    }
                                }


                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Keeps the link colour set by the parent draw state but
                                    // removes its underline.
                                    ds.setUnderlineText(false);
                                }
                            }, stringBuilder.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.append(kiosk.realmGet$name());
                    // Commas go only between kiosks, never after the last one.
                    if (i != kiosksForPublication.size()-1) {
                        spannableStringBuilder.append(", ");
                        stringBuilder.append(", ");
                    }
                    i++;
                }

                if (date != null) {
                    spannableStringBuilder.append(String.format(" (%s)", date));
                    stringBuilder.append(String.format(" (%s)", date));
                }
            } else {
                spannableStringBuilder.append(stringBuilder.toString());
                if (date != null) {
                    spannableStringBuilder.append(String.format(" (%s)", date));
                    stringBuilder.append(String.format(" (%s)", date));
                }
            }

            publicationNameTextView.setText(spannableStringBuilder);
            publicationNameTextView.setOnTouchListener(new TextViewOnTouch());

            // Any accessibility value other than "confidential" hides the marker with INVISIBLE,
            // so it still takes up its space in the layout.
            publicationInternalUseImageView.setVisibility(publication.realmGet$accessibility().equals("confidential") ? View.VISIBLE : View.INVISIBLE);

            // The cover upload date is turned into the cache signature, so a changed date makes
            // Glide fetch the cover again instead of reusing the cached copy.
            Glide.with(contextWeakReference.get())
                    .load(publication.realmGet$coverUrl())
                    .signature(new StringSignature(String.valueOf(publication.realmGet$lastCoverUploadDate())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(publicationImageView);

            Enterprise enterprise = SessionService.getEnterprise();
            // With no enterprise the colours are left as they were, so a reused row keeps the
            // colours from its last bind.
            if (enterprise != null) {
                publicationActionButton.setTextColor(enterprise.getTitleTextUIColor());
                publicationDownloadTextView.setTextColor(enterprise.getTitleTextUIColor());
            }

            // Status 2 or 6: viewable, 5: queued, 1: downloading, otherwise: downloadable
            float size;
            if (publication.realmGet$status() == 2 || publication.realmGet$status() == 6) {
                publicationActionButton.setText(R.string.view);
                publicationActionButton.setVisibility(View.VISIBLE);
                publicationDownloadTextView.setVisibility(View.GONE);
                size = contextWeakReference.get().getResources().getDimension(R.dimen.size_50dp);
            } else if (publication.realmGet$status() == 5) {
                publicationDownloadTextView.setText(R.string.publication_queued);
                publicationActionButton.setVisibility(View.INVISIBLE);
                publicationDownloadTextView.setVisibility(View.VISIBLE);
                size = contextWeakReference.get().getResources().getDimension(R.dimen.size_60dp);
            } else if (publication.realmGet$status() == 1) {
                publicationDownloadTextView.setText(R.string.zero_percent);
                publicationActionButton.setVisibility(View.INVISIBLE);
                publicationDownloadTextView.setVisibility(View.VISIBLE);
                size = contextWeakReference.get().getResources().getDimension(R.dimen.size_50dp);
            } else {
                publicationActionButton.setText(R.string.download);
                publicationActionButton.setVisibility(View.VISIBLE);
                publicationDownloadTextView.setVisibility(View.GONE);
                size = contextWeakReference.get().getResources().getDimension(R.dimen.size_90dp);
            }

            // getDimension returns pixels as a float, and the cast drops the fraction.
            updatePublicationActionButtonWidth((int)size);
        }

        /**
         * Writes the width in pixels into the button's current layout params and sets them back,
         * which makes the view request a new layout.
         */
        void updatePublicationActionButtonWidth(int size) {
            ViewGroup.LayoutParams layoutParams = publicationActionButton.getLayoutParams();
            layoutParams.width = size;
            publicationActionButton.setLayoutParams(layoutParams);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationProgress publicationProgressEvent) {
            // Unregistering here stops this holder receiving events until its view is attached again.
            if (publication == null) return;
            if (!publication.isValid()) {
                EventBus.getDefault().unregister(this);
            } else {
                // Every registered holder receives every event, so this reference comparison picks
                // out the one row showing this publication.
                if (publication.realmGet$reference().equals(publicationProgressEvent.publicationReference)) {
                    // %% is a literal percent sign, so a progress of 42 shows "42%".
                    publicationDownloadTextView.setText(String.format("%s%%", publicationProgressEvent.progress));
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationQueued publicationQueuedEvent) {
            if (publication == null) return;
            if (!publication.isValid()) {
                EventBus.getDefault().unregister(this);
            } else {
                // The row switches to the queued text here, just as status 5 does in
                // bindPublication.
                if (publication.realmGet$reference().equals(publicationQueuedEvent.publicationReference)) {
                    publicationDownloadTextView.setText(R.string.publication_queued);
                    publicationActionButton.setVisibility(View.INVISIBLE);
                    publicationDownloadTextView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationDownloaded publicationDownloadedEvent) {
            if (publication == null) return;
            if (!publication.isValid()) {
                EventBus.getDefault().unregister(this);
            } else {
                if (publication.realmGet$reference().equals(publicationDownloadedEvent.publicationReference)) {

                    // Status is written only when it differs, between Utility's begin and commit
                    // calls, so a repeated event opens no transaction.
                    if (publication.realmGet$status() != 2) {
                        Utility.getRealmAndBeginTransaction();
                        publication.realmSet$status(2);
                        Utility.commitTransactionAndCloseRealm();
                    }

                    // Gives the same look and 50 dp width as the status 2 branch of
                    // bindPublication, so a later rebind draws the row the same way.
                    publicationActionButton.setText(R.string.view);
                    publicationActionButton.setVisibility(View.VISIBLE);
                    publicationDownloadTextView.setVisibility(View.GONE);
                    updatePublicationActionButtonWidth((int)contextWeakReference.get().getResources().getDimension(R.dimen.size_50dp));
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(PublicationFailed publicationFailedEvent) {
            if (publication == null) return;
            if (!publication.isValid()) {
                EventBus.getDefault().unregister(this);
            } else {
                if (publication.realmGet$reference().equals(publicationFailedEvent.publicationReference)) {

                    // Status 4 is not one of the listed cases in bindPublication, so on a rebind
                    // it falls to the download button at 90 dp, matching what is drawn here.
                    if (publication.realmGet$status() != 4) {
                        Utility.getRealmAndBeginTransaction();
                        publication.realmSet$status(4);
                        Utility.commitTransactionAndCloseRealm();
                    }

                    publicationActionButton.setText(R.string.download);
                    publicationActionButton.setVisibility(View.VISIBLE);
                    publicationDownloadTextView.setVisibility(View.GONE);
                    updatePublicationActionButtonWidth((int)contextWeakReference.get().getResources().getDimension(R.dimen.size_90dp));
                }
            }
        }

        /**
         * The button and the cover both send the same publication to the delegate. It is null if
         * the row was never validly bound.
         */
        @OnClick(R.id.btn_newsfeed_publication_action)
        void actionButtonClicked() {
            if (delegate != null) {
                delegate.publicationClicked(publication);
            }
        }

        @OnClick(R.id.iv_newsfeed_publication_image)
        void publicationImageClicked() {
            if (delegate != null) {
                delegate.publicationClicked(publication);
            }
        }
    }

    /**
     * Callbacks for row taps. kioskClicked receives the kiosk whose name span was tapped.
     */
    public interface NewsfeedPublicationDelegate {
        void publicationClicked(Publication publication);
        void kioskClicked(Kiosk kiosk);
    }
}
