/*
 * Shows each collection as a ViewPager page with a grid of its current publications, with the
 * collection header hidden. Page views are recycled through two structures: instantiateItem takes
 * a view from discardedViews or inflates one, records it in bindedViews under its position and
 * adds it to the container, while destroyItem moves it back to discardedViews. The page view
 * itself serves as the key object, which isViewFromObject matches by identity.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import dink.eu.dink.R;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.CollectionInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KioskPhoneCollectionPagerAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private WeakReference<Context> contextWeakReference;
    private ArrayList<CollectionInterface> collections;
    /**
     * Maps each page position to the view shown there, so destroyItem can find the view from the
     * position alone.
     */
    private SparseArray<View> bindedViews = new SparseArray<>();
    /**
     * Views removed from the pager, reused in the order they were added.
     */
    private ArrayList<View> discardedViews = new ArrayList<>();
    /**
     * Passed unchanged to each KioskPublicationAdapter built for a page.
     */
    private String selectable;

    // --------------------------------------------------------------------------------
    // MARK: - Constructors
    // --------------------------------------------------------------------------------

    public KioskPhoneCollectionPagerAdapter(Context context, ArrayList<CollectionInterface> collections, String selectable) {
        this.contextWeakReference = new WeakReference<>(context);
        layoutInflater = LayoutInflater.from(context);
        this.collections = collections;
        this.selectable = selectable;
    }

    // --------------------------------------------------------------------------------
    // MARK: - Adapter functions
    // --------------------------------------------------------------------------------

    public void updateCollections(ArrayList<CollectionInterface> collections, String selectable) {
        // Neither update method notifies the pager, so only pages instantiated afterwards get the
        // new list or selectable value.
        this.collections = collections;
        this.selectable = selectable;
    }

    public void updateSelectable(String selectable) {
        this.selectable = selectable;
    }

    // --------------------------------------------------------------------------------
    // MARK: - PagerAdapter functions
    // --------------------------------------------------------------------------------

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // A reused view keeps its previous adapter and layout manager until both are replaced
        // below.
        View item;
        if(discardedViews.isEmpty())
        {
            // Only if there is no view to reuse
            item =  layoutInflater.inflate(R.layout.recyclerview_kiosk_collection, container, false);
        }
        else
            item =  discardedViews.remove(0);

        CollectionInterface collection = collections.get(position);

        // Hide the header
        RelativeLayout headerRelativeLayout = item.findViewById(R.id.rl_kiosk_collection_header);
        headerRelativeLayout.setVisibility(View.GONE);

        // Bind the publications recycler view
        RecyclerView lowerRecyclerView = item.findViewById(R.id.rv_kiosk_lower);
        // A new publication adapter is built on each instantiation, including for reused views.
        KioskPublicationAdapter kioskPublicationAdapter = new KioskPublicationAdapter(
                collection.getCurrentPublications(),
                selectable,
                "adapt");
        // The span count is fixed when a page is instantiated, 4 columns in landscape and 2 in
        // portrait, and an existing page keeps it until it is instantiated again.
        lowerRecyclerView.setLayoutManager(
                new GridLayoutManager(
                        contextWeakReference.get(),
                        Utility.isOrientationLandscape() ? 4 : 2));
        lowerRecyclerView.setAdapter(kioskPublicationAdapter);

        // append is tuned for keys larger than those already stored, but it stores any key
        // correctly.
        bindedViews.append(position, item);
        container.addView(item);

        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        View item = bindedViews.get(position);
        // A position with no recorded view is ignored.
        if(item != null)
        {
            discardedViews.add(item);
            bindedViews.remove(position);
            container.removeView(item);
        }
    }

    @Override
    public int getCount() {

        // A null list counts as zero pages.
        return (collections != null)?collections.size():0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == o;
    }
}
