/*
 * Shows a row of collection names, marks one as selected with a semibold font, and reports taps to
 * a delegate. The list and the selected index live in the adapter and are replaced as a whole
 * through updateCollections and updateSelectedPosition, each of which rebinds every row. The inner
 * view holder reads the adapter's collections, selection, delegate and the context saved in
 * onCreateViewHolder, so binding relies on a holder having been created first. While binding, it
 * also records the text widths of the first and last rows in public fields for callers to read.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.interfaces.CollectionInterface;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KioskCollectionNameAdapter extends RecyclerView.Adapter<KioskCollectionNameAdapter.KioskCollectionNameViewHolder> {

    private ArrayList<CollectionInterface> collections;
    private WeakReference<Context> contextWeakReference;

    /**
     * Starts at 0, so the first row shows as selected until updateSelectedPosition is called; a
     * tap does not change it here.
     */
    private int selectedPosition;

    /**
     * Set only when row 0 or the last row is bound, so these stay 0 until those rows have been
     * bound, and keep their old values after a list change until those rows are bound again.
     */
    public int firstItemWidth;
    public int lastItemWidth;

    // --------------------------------------------------------------------------------
    // MARK: - Protocols
    // --------------------------------------------------------------------------------

    public interface KioskCollectionNameAdapterDelegate {
        /**
         * Receives the collection and the position the holder had when it was last bound.
         */
        void collectionClicked(CollectionInterface collection, int position);
    }

    // --------------------------------------------------------------------------------
    // MARK: - Properties
    // --------------------------------------------------------------------------------

    public KioskCollectionNameAdapterDelegate delegate;

    // --------------------------------------------------------------------------------
    // MARK: - Constructors
    // --------------------------------------------------------------------------------

    public KioskCollectionNameAdapter(ArrayList<CollectionInterface> collections) {
        // The list is kept by reference; getItemCount and onBindViewHolder read it directly.
        this.collections = collections;
    }

    // --------------------------------------------------------------------------------
    // MARK: - Adapter functions
    // --------------------------------------------------------------------------------

    public void updateCollections(ArrayList<CollectionInterface> collections) {
        this.collections = collections;

        // Every row is rebound, and firstItemWidth and lastItemWidth are recomputed as the first
        // and last rows are bound again.
        notifyDataSetChanged();
    }

    public void updateSelectedPosition(int position) {
        selectedPosition = position;

        // All rows are rebound rather than only the old and new ones, so each picks the font that
        // matches the new index.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // --------------------------------------------------------------------------------
    // MARK: - RecyclerView functions
    // --------------------------------------------------------------------------------

    @NonNull
    @Override
    public KioskCollectionNameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_kiosk_collection_name, viewGroup, false);
        // Saved for bindCollection, which loads typefaces from this context's assets; the weak
        // reference does not keep the context alive.
        contextWeakReference = new WeakReference<>(viewGroup.getContext());

        return new KioskCollectionNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KioskCollectionNameViewHolder holder, int position) {

        // The position is passed along because the selection and width checks in the holder
        // compare against it.
        holder.bindCollection(collections.get(position), position);
    }

    @Override
    public int getItemCount() {

        return collections.size();
    }

    // --------------------------------------------------------------------------------
    // MARK: - ViewHolder
    // --------------------------------------------------------------------------------

    class KioskCollectionNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_kiosk_collection_name) TextView collectionNameTextView;

        private CollectionInterface collection;
        private int position;

        KioskCollectionNameViewHolder(@NonNull View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        void bindCollection(CollectionInterface collection, int position) {
            this.collection = collection;
            this.position = position;

            // Text colour comes from the session's enterprise when there is one; without it a
            // recycled view keeps its previous colour.
            collectionNameTextView.setText(collection.getName());

            Enterprise enterprise = SessionService.getEnterprise();
            if (enterprise != null) {
                collectionNameTextView.setTextColor(enterprise.getKioskNamesUIColor());
            }

            // Check if the current item is selected
            if (position == selectedPosition) {
                // Both branches set a typeface because holders are reused; e.g. with
                // selectedPosition 2, row 2 gets OpenSans-Semibold and a holder reused for row 3
                // gets OpenSans-Regular back.
                collectionNameTextView.setTypeface(TypefaceUtils.load(contextWeakReference.get().getAssets(), "fonts/OpenSans-Semibold.ttf"));
            } else {
                collectionNameTextView.setTypeface(TypefaceUtils.load(contextWeakReference.get().getAssets(), "fonts/OpenSans-Regular.ttf"));
            }

            // Remember the width of the first and the last item of the list
            if (position == 0) {
                // The width comes from Utility.calculateWidthForTextView, given the view's current
                // measured height.
                firstItemWidth = Utility.calculateWidthForTextView(collectionNameTextView, collectionNameTextView.getMeasuredHeight());
            } else if (position == collections.size() - 1) {
                lastItemWidth = Utility.calculateWidthForTextView(collectionNameTextView, collectionNameTextView.getMeasuredHeight());
            }
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored when no delegate is set, and the adapter's selection is not changed
            // here.
            if (delegate != null) {
                delegate.collectionClicked(collection, position);
            }
        }
    }
}
