/*
 * Supplies a three-page ViewPager for the phone newsfeed: page 0 lists news with a sync button,
 * page 1 recently viewed publications, and page 2 new publications. Each page is built on a
 * RecyclerView with a fresh child adapter, which gets the delegate held here at that moment. Pages
 * removed by destroyItem move from bindedViews to discardedViews and are reused the next time
 * their position is instantiated. syncStatusChanged updates the sync button from the shared
 * synchronization service, and does nothing until page 0 has been created.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NewsfeedPhonePagerAdapter extends PagerAdapter {

    private WeakReference<Context> contextWeakReference;
    private LayoutInflater layoutInflater;
    private ArrayList<News> newsList;
    private ArrayList<Publication> recentPublications;
    private ArrayList<Publication> newPublications;
    /**
     * Both delegates are read only when a page is instantiated, so they must be set before the
     * pager creates its pages; changing them later does not reach existing pages.
     */
    public NewsfeedNewsAdapter.NewsfeedNewsDelegate newsfeedNewsDelegate;
    public NewsfeedPublicationAdapter.NewsfeedPublicationDelegate newsfeedPublicationDelegate;

    /**
     * Keyed by page position: bindedViews holds pages currently attached to the pager, and
     * discardedViews holds detached pages kept for reuse.
     */
    private SparseArray<View> bindedViews = new SparseArray<>();
    private SparseArray<View> discardedViews = new SparseArray<>();
    /**
     * Belongs to page 0 and is reassigned each time that page is instantiated.
     */
    private ImageButton syncImageButton;

    public NewsfeedPhonePagerAdapter(Context context, ArrayList<News> newsList, ArrayList<Publication> recentPublications, ArrayList<Publication> newPublications){
        contextWeakReference = new WeakReference<>(context);
        layoutInflater = LayoutInflater.from(context);
        this.newsList = newsList;
        this.recentPublications = recentPublications;
        this.newPublications = newPublications;
    }

    /**
     * Only swaps the stored lists without notifying; pages already built keep the lists and child
     * adapters they were created with until they are instantiated again.
     */
    public void updateNewsfeedPhonePagerAdapter(ArrayList<News> newsList, ArrayList<Publication> recentPublications, ArrayList<Publication> newPublications){
        this.newsList = newsList;
        this.recentPublications = recentPublications;
        this.newPublications = newPublications;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        Enterprise enterprise = SessionService.getEnterprise();
        if (position == 0) {
            // The page body is refilled below, so a reused page and a freshly inflated one end up
            // the same.
            view = discardedViews.get(position, layoutInflater.inflate(R.layout.newsfeed_news, container, false));
            TextView textView =  view.findViewById(R.id.tv_newsfeed_news_title);

            if( enterprise != null ){
                textView.setTextColor( enterprise.getTitleTextUIColor() );
            }

            syncImageButton =  view.findViewById(R.id.iv_newsfeed_news_sync);
            // Applies the current status right away, because this button did not exist at earlier
            // status changes.
            syncStatusChanged();
            syncImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SynchronizationService.getInstance().startSyncWithInternetAvailable();
                }
            });

            textView =  view.findViewById(R.id.tv_newsfeed_news_empty);
            // The empty-state text appears exactly when there are no news items.
            textView.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);

            RecyclerView recyclerView =  view.findViewById(R.id.rv_newsfeed_news);
            NewsfeedNewsAdapter newsfeedNewsAdapter = new NewsfeedNewsAdapter(newsList);
            newsfeedNewsAdapter.delegate = this.newsfeedNewsDelegate;
            recyclerView.setAdapter(newsfeedNewsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.contextWeakReference.get()));
        } else if (position == 1){
            view = discardedViews.get(position, layoutInflater.inflate(R.layout.newsfeed_recent, container, false));
            TextView textView = view.findViewById(R.id.tv_newsfeed_recent_title);
            textView.setText( this.contextWeakReference.get().getString(R.string.recently_viewed) );

            if( enterprise != null ){
                textView.setTextColor( enterprise.getTitleTextUIColor() );
            }

            textView = view.findViewById(R.id.tv_newsfeed_recent_empty);
            textView.setVisibility(recentPublications.isEmpty() ? View.VISIBLE : View.GONE);

            RecyclerView recyclerView = view.findViewById(R.id.rv_newsfeed_recent);
            NewsfeedPublicationAdapter newsfeedPublicationAdapter = new NewsfeedPublicationAdapter(recentPublications, "recent_publication");
            newsfeedPublicationAdapter.delegate = newsfeedPublicationDelegate;
            recyclerView.setAdapter(newsfeedPublicationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.contextWeakReference.get()));
        } else if (position == 2){
            view = discardedViews.get(position, layoutInflater.inflate(R.layout.newsfeed_recent, container, false));
            TextView textView = view.findViewById(R.id.tv_newsfeed_recent_title);
            textView.setText( this.contextWeakReference.get().getString(R.string.new_publications) );

            if( enterprise != null ){
                textView.setTextColor( enterprise.getTitleTextUIColor() );
            }

            textView = view.findViewById(R.id.tv_newsfeed_recent_empty);
            // This page never shows its empty-state text, even when newPublications is empty.
            textView.setVisibility(View.GONE);

            RecyclerView recyclerView = view.findViewById(R.id.rv_newsfeed_recent);
            NewsfeedPublicationAdapter newsfeedPublicationAdapter = new NewsfeedPublicationAdapter(newPublications, "new_publication");
            newsfeedPublicationAdapter.delegate = newsfeedPublicationDelegate;
            recyclerView.setAdapter(newsfeedPublicationAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.contextWeakReference.get()));
        }
        // The reused view leaves the discarded set so it cannot be handed out twice, and is
        // recorded as bound so destroyItem can find it by position.
        discardedViews.remove(position);
        bindedViews.append(position, view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page is found by position rather than through the passed object; a position that is
        // not bound is ignored.
        View view = bindedViews.get(position);
        if (view != null) {
            discardedViews.append(position, view);
            bindedViews.remove(position);
            container.removeView(view);
        }
    }

    public void syncStatusChanged() {
        if (syncImageButton == null) {
            return;
        }
        // "noConnection" gives the red icon and any other status the green one. Then "syncing"
        // starts the rotation and any other status stops it, so "syncing" shows a rotating green
        // icon.
        if (SynchronizationService.getInstance().syncStatus.equals("noConnection")) {
            syncImageButton.setImageResource(R.drawable.kiosk_sidebar_sync_red);
        } else {
            syncImageButton.setImageResource(R.drawable.kiosk_sidebar_sync_green);
        }

        String lastSyncStatus = SynchronizationService.getInstance().syncStatus;
        switch (lastSyncStatus) {
            case "syncing":
                Animation rotation = AnimationUtils.loadAnimation(this.contextWeakReference.get(), R.anim.rotate);
                syncImageButton.startAnimation(rotation);
                break;
            default:
                if (syncImageButton.getAnimation() != null) {
                    syncImageButton.clearAnimation();
                }
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its view, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public int getCount() {
        // The page count is fixed at three, matching the positions instantiateItem handles.
        return 3;
    }

}
