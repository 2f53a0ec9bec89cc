/*
 * Shows a list of news items in a RecyclerView and sizes each row's message area and image area by
 * hand from the parent's measured width. Each row picks its image source from the item's asset
 * type. Row clicks reach the holder, which passes the bound News to the optional delegate. Video
 * thumbnails without a URL are produced asynchronously, cached as PNG files named after the item's
 * reference, and their aspect ratio is written back to the News in a Realm transaction so later
 * binds can size the image area.
 */
package dink.eu.dink.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.News;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class NewsfeedNewsAdapter extends RecyclerView.Adapter<NewsfeedNewsAdapter.NewsfeedNewsViewHolder> {

    /**
     * Each callback receives the News currently bound to the clicked row.
     */
    public interface NewsfeedNewsDelegate {
        void readMoreClicked(News news);
        void playVideoClicked(News news);
        void imageClicked(News news);
    }

    private ArrayList<News> newsList;
    /**
     * May stay null; every click handler checks it and drops the click when it is null.
     */
    public NewsfeedNewsDelegate delegate;

    /**
     * Overwritten with the parent's context on each onCreateViewHolder; the Glide loads in
     * bindNews take their context from it.
     */
    private WeakReference<Context> contextWeakReference;

    public NewsfeedNewsAdapter(ArrayList<News> newsList) {
        this.newsList = newsList;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row, since no finer change
     * notification is sent.
     */
    public void updateNews(ArrayList<News> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public NewsfeedNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_newsfeed_news_item, parent, false);
        contextWeakReference = new WeakReference<>(parent.getContext());
        // The parent's measured width at creation is fixed into the holder, and every later height
        // calculation for that holder uses it.
        return new NewsfeedNewsViewHolder(view, parent.getMeasuredWidth());
    }

    @Override
    public void onBindViewHolder(NewsfeedNewsViewHolder holder, int position) {
        holder.bindNews(newsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    class NewsfeedNewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_newsfeed_news_message)
        RelativeLayout messageRelativeLayout;
        @BindView(R.id.tv_newsfeed_news_message)
        TextView messageTextView;
        @BindView(R.id.ll_newsfeed_news_read_more)
        LinearLayout readMoreLinearLayout;
        @BindView(R.id.tv_newsfeed_news_read_more)
        TextView readMoreTextView;
        @BindView(R.id.iv_newsfeed_news_read_more)
        ImageView readMoreImageView;
        @BindView(R.id.rl_newsfeed_news_image)
        RelativeLayout newsImageRelativeLayout;
        @BindView(R.id.iv_newsfeed_news_image)
        ImageView newsImageView;
        @BindView(R.id.ib_newsfeed_news_play_video)
        ImageButton playVideoImageButton;

        /**
         * Current bound item; the asynchronous thumbnail callback compares against it to tell
         * whether the holder was rebound to another item meanwhile.
         */
        private News news;

        private int viewWidth;

        NewsfeedNewsViewHolder(View view, int viewWidth) {
            super(view);
            ButterKnife.bind(this, view);
            this.viewWidth = viewWidth;
        }

        void bindNews(News news, int position) {
            this.news = news;

            Enterprise enterprise = SessionService.getEnterprise();
            if( enterprise != null ){
                readMoreTextView.setTextColor(enterprise.getTextUIColor());
                readMoreImageView.setColorFilter(enterprise.getTextUIColor());
            }

            messageTextView.setText(news.realmGet$title());

            // No read-more link when there is neither a message body nor an external URL
            boolean emptyReadMore = false;
            if( news.realmGet$messageBodyLength() == 0 && news.realmGet$externalUrl() == null ){
                emptyReadMore = true;
            }

            // Tablet rows place the read-more link beside the text, taking 95 from its width: with
            // viewWidth 600 the text is measured at 485 and the height is 20 plus that text
            // height. Phone rows stack read-more below the text: with a read-more height of 30 and
            // a message height of 60 the total is 20+30+20+60 = 130, or 80 when there is no
            // read-more.
            int messageRelativeLayoutHeight;
            if( Utility.isTablet() ){
                messageRelativeLayoutHeight = 20 + Utility.calculateHeightForTextView(messageTextView,  viewWidth -20 - (emptyReadMore ? 0 : 95) );
            }
            else {
                   messageRelativeLayoutHeight = (emptyReadMore ? 0 : (20 + Utility.calculateHeightForTextView(readMoreTextView,  viewWidth -20))) + 20 + Utility.calculateHeightForTextView(messageTextView,  viewWidth -20 );
            }

            ViewGroup.LayoutParams layoutParams = messageRelativeLayout.getLayoutParams();
            layoutParams.height = messageRelativeLayoutHeight;
            messageRelativeLayout.setLayoutParams(layoutParams);

            // Kept in step with the height computed above, which left out the read-more part when
            // emptyReadMore is true.
            readMoreLinearLayout.setVisibility( (emptyReadMore ? View.GONE : View.VISIBLE) );

            // Reset on every bind because holders are recycled; only the video branches below show
            // it again.
            playVideoImageButton.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams_ = newsImageRelativeLayout.getLayoutParams();
            int width = viewWidth - 20;

            // A ratio of 0 means the image shape is unknown, so the image is hidden and its
            // container collapses to 1 pixel. Otherwise, with viewWidth 620 the width is 600, and
            // a ratio of 1.5 gives a height of 400 (the cast truncates any fraction).
            this.newsImageView.setVisibility(news.realmGet$imageRatio() != 0 ? View.VISIBLE : View.INVISIBLE);
            if( news.realmGet$imageRatio() != 0 ){
                layoutParams_.height = (int) (width / news.realmGet$imageRatio());
                newsImageRelativeLayout.setLayoutParams(layoutParams_);
            }
            else {
                layoutParams_.height = 1;
                this.newsImageRelativeLayout.setLayoutParams(layoutParams_);
            }

            // Type 1 loads assetUrl, type 3 shows the play button and loads thumbnailVideoUrl, and
            // type 2 builds a thumbnail from assetUrl itself; for any other type imageUrlString
            // stays null and no load is started.
            String imageUrlString = null;
            if (news.realmGet$assetType() == 1) {
                imageUrlString = news.realmGet$assetUrl();
            } else if (news.realmGet$assetType() == 3) {
                playVideoImageButton.setVisibility(View.VISIBLE);
                imageUrlString = news.realmGet$thumbnailVideoUrl();
            } else if (news.realmGet$assetType() == 2) {
                // Cancels any Glide request left from an earlier item in this recycled holder, so
                // it cannot overwrite the bitmap set below.
                Glide.clear(this.newsImageView);
                // The cache file is only looked for when a ratio is known, because the callback
                // below saves the file after storing the ratio. Returning here also skips the
                // Glide block.
                if (news.realmGet$imageRatio() != 0) {
                    String filename = String.format("%s/%s.png", Utility.getImageCacheFolder(), news.realmGet$reference());
                    Bitmap bitmap = Utility.getBitmapFromFile(filename);
                    if (bitmap != null) {
                        this.newsImageView.setImageBitmap(bitmap);
                        playVideoImageButton.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                Utility.thumbnailForVideo(news.realmGet$assetUrl(), new Utility.VideoThumbnailCallback() {
                    @Override
                    public void success(String url, Bitmap bitmap) {
                        // The callback can arrive long after binding, so it first checks that the
                        // Realm object still exists. It then uses stillBound so a holder recycled
                        // to another item is not given this thumbnail.
                        if( news.isValid() ){
                            boolean stillBound = NewsfeedNewsViewHolder.this.news == news;
                            // A 1920×1080 thumbnail gives 1.777…, which the next bind of this item
                            // turns into the image height; nothing here resizes the current row.
                            double ratio = (double) bitmap.getWidth() / bitmap.getHeight();
                            // The Realm write happens only when the stored ratio is missing or
                            // differs, so binds with an unchanged ratio open no transaction.
                            if( news.realmGet$imageRatio() == 0 ||
                                news.realmGet$imageRatio() != ratio){
                                Utility.getRealmAndBeginTransaction();
                                news.realmSet$imageRatio(ratio);
                                Utility.commitTransactionAndCloseRealm();
                                if (stillBound) newsImageView.setImageBitmap(bitmap);
                            }
                            else if (stillBound) {
                                newsImageView.setImageBitmap(bitmap);
                            }
                            if (stillBound) playVideoImageButton.setVisibility(View.VISIBLE);
                            String filename = String.format("%s/%s.png", Utility.getImageCacheFolder(), news.realmGet$reference());
                            // Saved whether or not the holder is still bound, so a later bind that
                            // finds a non-zero ratio can read this file instead of generating the
                            // thumbnail again.
                            Utility.saveBitmapToFile(bitmap, filename);
                        }
                    }

                    // On failure the play button stays hidden from the reset above, and the ratio
                    // and cache file are left unchanged.
                    @Override
                    public void failure(String errorDesc) {
                    }
                });
            }

            // The signature is taken from lastUpdated, so Glide's cached copy is reused until that
            // value changes. Both listener methods return false, leaving Glide to handle the error
            // or the ready image itself.
            if(imageUrlString != null) {
                Glide.with(contextWeakReference.get()).
                        load(Utility.addTokenHeaderToUrl(imageUrlString)).
                        signature(new StringSignature(String.valueOf(news.realmGet$lastUpdated()))).
                        listener(new RequestListener<GlideUrl, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).
                        into(this.newsImageView);
            }
        }

        @OnClick(R.id.ll_newsfeed_news_read_more)
        void readMoreClicked() {
            if( NewsfeedNewsAdapter.this.delegate != null ){
                NewsfeedNewsAdapter.this.delegate.readMoreClicked(this.news);
            }
        }

        @OnClick(R.id.ib_newsfeed_news_play_video)
        void playVideoClicked() {
            if( NewsfeedNewsAdapter.this.delegate != null ){
                NewsfeedNewsAdapter.this.delegate.playVideoClicked(this.news);
            }
        }

        /**
         * Forwards only for type 1 items that have a read-more destination, which is the inverse
         * of the emptyReadMore test in bindNews. A type 1 item with body length 0 and no external
         * URL ignores taps on its image.
         */
        @OnClick(R.id.iv_newsfeed_news_image)
        void imageClicked() {

            if( news.realmGet$assetType() == 1 &&
                (news.realmGet$messageBodyLength() != 0 ||
                 news.realmGet$externalUrl() != null )){
                if( NewsfeedNewsAdapter.this.delegate != null ){
                    NewsfeedNewsAdapter.this.delegate.imageClicked(this.news);
                }
            }

        }
    }
}
