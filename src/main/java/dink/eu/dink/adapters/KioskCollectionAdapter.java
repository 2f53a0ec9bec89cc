/*
 * Shows kiosk collections as rows, each with a title and a nested two-column grid of that
 * collection's current publications. The outer adapter stores the collections together with a
 * selectable string and hands both to one KioskPublicationAdapter per row, reusing the nested
 * adapter when a recycled row already has one. Both update methods replace state and redraw all
 * rows, which pushes the new selectable value down into every visible nested adapter.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.CollectionInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KioskCollectionAdapter extends RecyclerView.Adapter<KioskCollectionAdapter.KioskCollectionViewHolder> {

    private ArrayList<CollectionInterface> collections;
    /**
     * Passed unchanged to every nested KioskPublicationAdapter; this adapter does not read it
     * itself.
     */
    private String selectable;

    /**
     * Read by both the holder constructor and bindCollection, for the row background colour and
     * the grid layout manager.
     */
    private WeakReference<Context> contextWeakReference;

    public KioskCollectionAdapter(ArrayList<CollectionInterface> collections, String selectable) {
        this.collections = collections;
        this.selectable = selectable;
    }

    public void updateCollections(ArrayList<CollectionInterface> collections, String selectable) {
        this.collections = collections;
        this.selectable = selectable;

        this.notifyDataSetChanged();
    }

    public void updateSelectable(String selectable) {
        this.selectable = selectable;

        this.notifyDataSetChanged();
    }

    @Override
    public KioskCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_kiosk_collection, parent, false);

        // save context reference
        this.contextWeakReference = new WeakReference<>(parent.getContext());

        // Must run after the context reference above is stored, because the holder's constructor
        // reads it immediately.
        return new KioskCollectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KioskCollectionViewHolder holder, int position) {
        holder.bindCollection(this.collections.get(position));
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    class KioskCollectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_kiosk_collection_root)
        RelativeLayout collectionRootRelativeLayout;
        @BindView(R.id.rv_kiosk_lower)
        RecyclerView kioskLowerRecyclerView;
        @BindView(R.id.tv_kiosk_collection_name)
        TextView collectionNameTextView;

        KioskCollectionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Tablets get a white row background and other devices a transparent one; the colour
            // is set once per holder, not on each bind.
            this.collectionRootRelativeLayout.setBackgroundColor(KioskCollectionAdapter.this.contextWeakReference.get().getResources().getColor(Utility.isTablet() ? R.color.white : R.color.transparent));
        }

        void bindCollection(CollectionInterface ci) {
            this.collectionNameTextView.setText(ci.getName());

            // set title text color
            Enterprise enterprise = SessionService.getEnterprise();
            // Without a session enterprise the title keeps its current colour, which on a recycled
            // row may be the colour from an earlier bind.
            if (enterprise != null) {
                this.collectionNameTextView.setTextColor(enterprise.getTitleTextUIColor());
            }

            // A recycled row keeps its nested adapter, so only its data is swapped; the cast
            // relies on this RecyclerView only ever being given a KioskPublicationAdapter.
            if (this.kioskLowerRecyclerView != null && this.kioskLowerRecyclerView.getAdapter() != null) {
                KioskPublicationAdapter publicationAdapter = (KioskPublicationAdapter) this.kioskLowerRecyclerView.getAdapter();
                publicationAdapter.updatePublications(ci.getCurrentPublications(), KioskCollectionAdapter.this.selectable);
            } else {
                // First bind of this holder: builds the nested adapter and a 2-column grid, using
                // the context stored when the holder was created.
                KioskPublicationAdapter publicationAdapter = new KioskPublicationAdapter(ci.getCurrentPublications(), KioskCollectionAdapter.this.selectable);
                this.kioskLowerRecyclerView.setLayoutManager(new GridLayoutManager(KioskCollectionAdapter.this.contextWeakReference.get(), 2));
                this.kioskLowerRecyclerView.setAdapter(publicationAdapter);
            }
        }
    }

}
