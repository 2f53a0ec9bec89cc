/*
 * Lists publications in a RecyclerView with a cover and a name, leaving out the first list entry.
 * Each row is bound from the list item one position later than the row's position. A tap anywhere
 * on the row passes that row's publication to the delegate when one is set. Holders load covers
 * through a context that onCreateViewHolder stores in the adapter, so binding needs a holder this
 * adapter created.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PublicationHistoryAdapter extends RecyclerView.Adapter<PublicationHistoryAdapter.PublicationHistoryViewHolder> {

    /**
     * Replaced on every onCreateViewHolder call and read by every holder's cover load. The weak
     * reference alone does not keep the context from being collected.
     */
    private WeakReference<Context> contextWeakReference;
    private ArrayList<Publication> publications;
    public PublicationHistoryDelegate delegate;

    public PublicationHistoryAdapter(ArrayList<Publication> publications) {
        this.publications = publications;
    }

    /**
     * Keeps the caller's list object itself. The row count becomes one less than the new size, so
     * a list of one entry shows no rows.
     */
    public void updatePublications(ArrayList<Publication> publications) {
        this.publications=publications;
        notifyDataSetChanged();
    }

    @Override
    public PublicationHistoryAdapter.PublicationHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_publication_history_item, parent, false);

        contextWeakReference = new WeakReference<>(parent.getContext());
        return new PublicationHistoryViewHolder(view);
    }

    // The first publication in the list is not shown
    @Override
    public void onBindViewHolder(PublicationHistoryAdapter.PublicationHistoryViewHolder holder, int position) {
        // Example: a list of three gives two rows, and positions 0 and 1 show items 1 and 2.
        holder.bindPublication(publications.get(position + 1));
    }

    @Override
    public int getItemCount() {
        // This count must stay one less than the list size (and never below zero) to match the offset in
        // onBindViewHolder.
        return Math.max(0, publications.size() - 1);
    }

    class PublicationHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_history_publication_image)
        ImageView publicationImageView;

        @BindView(R.id.tv_history_publication_name)
        TextView publicationNameTextView;

        /**
         * Set on each bind and read by onClick. It is null before the first bind.
         */
        Publication publication;

        PublicationHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is its own listener, so the whole row is the tap target.
            itemView.setOnClickListener(this);
        }

        void bindPublication(Publication publication) {
            this.publication = publication;
            publicationNameTextView.setText(publication.realmGet$name());

            Enterprise enterprise = SessionService.getEnterprise();
            if (enterprise != null) {
                // With no enterprise the colour is left as it was, so a reused row keeps the
                // colour from its last bind.
                publicationNameTextView.setTextColor(enterprise.getKioskNamesUIColor());
            }

            // With no cover URL, no load is started, so any pending load and previous image are cleared.
            if (publication.realmGet$coverUrl() != null) {
                // The cover upload date is the cache signature, so a new date makes Glide load the
                // cover again instead of reusing the cached copy.
                Glide.with(contextWeakReference.get())
                        .load(publication.realmGet$coverUrl())
                        .signature(new StringSignature(String.valueOf(publication.realmGet$lastCoverUploadDate())))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(publicationImageView);
            } else {
                Glide.clear(publicationImageView);
                // The layout's own icon, as a new row shows it.
                publicationImageView.setImageResource(R.drawable.publication_sidebar_history);
            }
        }

        @Override
        public void onClick(View view) {
            if (delegate != null) {
                // Sends the publication last bound to this row, which is one position later in the
                // list than the row's own position.
                delegate.historyPublicationClicked(publication);
            }
        }
    }

    public interface PublicationHistoryDelegate {
        void historyPublicationClicked(Publication publication);
    }
}
