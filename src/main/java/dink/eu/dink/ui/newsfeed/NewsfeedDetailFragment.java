package dink.eu.dink.ui.newsfeed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.Constants;
import dink.eu.dink.R;
import dink.eu.dink.adapters.CustomActionButtonAdapter;
import dink.eu.dink.adapters.NewsfeedNewsAdapter;
import dink.eu.dink.adapters.NewsfeedPublicationAdapter;
import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.helper_classes.SwitchPlus;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.News;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.User;
import dink.eu.dink.ui.newsfeed.interactor.NewsfeedDetailInteractorImpl;
import dink.eu.dink.ui.newsfeed.presenter.NewsfeedDetailPresenter;
import dink.eu.dink.ui.newsfeed.presenter.NewsfeedDetailPresenterImpl;
import dink.eu.dink.ui.newsfeed.view.NewsfeedDetailView;

import java.io.File;
import java.util.ArrayList;

/**
 * Newsfeed screen that only forwards user actions to the presenter and draws what the presenter
 * hands back. The show methods expect non-null lists; an empty list shows the matching empty hint
 * or collapses the buttons row.
 */
public class NewsfeedDetailFragment extends Fragment implements NewsfeedDetailView, NewsfeedPublicationAdapter.NewsfeedPublicationDelegate, NewsfeedNewsAdapter.NewsfeedNewsDelegate, SearchView.OnQueryTextListener, View.OnTouchListener, CustomActionButtonAdapter.CustomActionButtonDelegate
{
    /**
     * These fields are set by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.tv_newsfeed_detail_username)
    TextView usernameTextView;
    @BindView(R.id.iv_newsfeed_detail_avatar)
    ImageView avatarImageView;
    @BindView(R.id.tv_newsfeed_detail_accessibility)
    TextView accessibilityTextView;
    @BindView(R.id.s_newsfeed_detail_accessibility)
    SwitchPlus accessibilitySwitch;
    @BindView(R.id.tv_newsfeed_welcome)
    TextView welcomeTextView;
    @BindView(R.id.rv_newsfeed_news)
    RecyclerView newsRecyclerView;
    @BindView(R.id.tv_newsfeed_news_title)
    TextView newsTitleTextView;
    @BindView(R.id.tv_newsfeed_news_empty)
    TextView newsEmptyTextView;
    @BindView(R.id.rv_newsfeed_recent)
    RecyclerView recentPublicationsRecyclerView;
    @BindView(R.id.tv_newsfeed_recent_title)
    TextView recentTitleTextView;
    @BindView(R.id.tv_newsfeed_recent_empty)
    TextView recentEmptyTextView;
    @BindView(R.id.rv_newsfeed_new_publications)
    RecyclerView newPublicationsRecyclerView;
    @BindView(R.id.tv_newsfeed_new_publications_title)
    TextView newPublicationsTitleTextView;
    @BindView(R.id.rv_newsfeed_custom_action_buttons)
    RecyclerView customActionButtonsRecyclerView;
    @BindView(R.id.sv_search)
    SearchView searchSearchView;
    @BindView(R.id.ll_newsfeed_detail_header)
    LinearLayout headerLinearLayout;
    @BindView(R.id.ll_search_toolbar)
    LinearLayout searchHeaderLinearLayout;
    @BindView(R.id.rl_search_header)
    RelativeLayout searchTopHeaderRelativeLayout;
    @BindView(R.id.ib_newsfeed_detail_settings)
    ImageButton settingsImageButton;
    @BindView(R.id.ib_search_close)
    ImageButton searchCloseImageButton;
    @BindView(R.id.iv_search_sync)
    ImageView searchSyncImageView;

    // Presenter
    private NewsfeedDetailPresenter newsfeedDetailPresenter;

    // OnCreateView method
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the view with butterknife
        View view = inflater.inflate(R.layout.fragment_newsfeed_detail, container, false);
        // Binding must happen before the presenter is created, because the load calls below call
        // back into the view and touch these fields.
        ButterKnife.bind(this, view);

        // Set the presenter in the fragment
        newsfeedDetailPresenter = new NewsfeedDetailPresenterImpl(this, new NewsfeedDetailInteractorImpl());

        // Load the data
        newsfeedDetailPresenter.loadNews();
        // Each load call may update the view straight away, so every bound view must already
        // exist.
        newsfeedDetailPresenter.loadCustomActionButtons();
        newsfeedDetailPresenter.loadNewPublications();
        newsfeedDetailPresenter.loadRecentPublications();
        newsfeedDetailPresenter.loadAvatarAndUsername();
        newsfeedDetailPresenter.showSearchHeader();

        // Set listeners on search and header layout
        searchSearchView.setOnQueryTextListener(this);
        // The header forwards raw touch events to the presenter through onTouch below.
        headerLinearLayout.setOnTouchListener(this);

        return view;
    }

    /**
     * super runs first so the fragment is resumed before the presenter acts on its views.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // Tell presenter that fragment is on resume
        newsfeedDetailPresenter.onResume();
    }

    /**
     * The presenter is paused before super.onPause, which reverses the order used in onResume.
     */
    @Override
    public void onPause()
    {
        // Tell presenter that fragment is on pause
        newsfeedDetailPresenter.onPause();

        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // The presenter is told after the fragment has finished its own teardown.
        super.onDestroy();

        // Tell presenter that fragment is destroyed
        newsfeedDetailPresenter.onDestroy();
    }

    // Implement colors
    @Override
    public void updateColors(Enterprise enterprise)
    {
        // Check if enterprise is not null
        if(enterprise != null)
        {
            // Implement the color of the text of the enterprise
            welcomeTextView.setTextColor(enterprise.getTitleTextUIColor());
            usernameTextView.setTextColor(enterprise.getTitleTextUIColor());
            newsTitleTextView.setTextColor(enterprise.getTitleTextUIColor());
            recentTitleTextView.setTextColor(enterprise.getTitleTextUIColor());
            newPublicationsTitleTextView.setTextColor(enterprise.getTitleTextUIColor());
            accessibilityTextView.setTextColor(enterprise.getTitleTextUIColor());

            // Get the title text color of the enterprise
            int uiIntColor = enterprise.getTitleTextUIColor();

            // Set ui color on thumb and a half transparent version of the title text color on checked state
            accessibilitySwitch.setThumbAndTrackCheckedColor(uiIntColor, Color.parseColor(String.format("#80%s", enterprise.realmGet$titleTextColor().substring(1))));

            // Set the colors of the search header
            searchTopHeaderRelativeLayout.setBackgroundColor(enterprise.getToolbarExpandedUIColor());
            // The close button is tinted with the kiosk names color, not the title text color.
            searchCloseImageButton.setColorFilter(enterprise.getKioskNamesUIColor());
        }
    }

    // Show the avatar and username of the user
    @Override
    public void showAvatarAndUsername(User user)
    {
        // Check if user is not null
        if (user != null)
        {
            // Check if profile image exists
            if (user.realmGet$profileImageId() != null)
            {
                // Load the downloaded profile image and use the image id as signature so a changed image is reloaded
                Glide.with(this).load(Utility.addTokenHeaderToUrl(Constants.getApiUrl() + "/ClientApi/v1/Me/ProfileImage/Download")).signature(new StringSignature(user.realmGet$profileImageId())).placeholder(R.drawable.newsfeed_no_avatar).diskCacheStrategy(DiskCacheStrategy.RESULT).centerCrop().into(avatarImageView);
            }
            // If name is empty or null show email instead
            if (user.realmGet$name() != null && !user.realmGet$name().isEmpty())
            {
                // A non-empty name wins over the email.
                usernameTextView.setText(user.realmGet$name());
            }
            else
            {
                // When both name and email are null, the username keeps its previous text.
                if (user.realmGet$email() != null)
                {
                    usernameTextView.setText(user.realmGet$email());
                }
            }
        }
        // Set switch checked true if the accessibility string equals to confidential
        accessibilitySwitch.setChecked(SessionService.publicationAccessibility.equals("confidential"));
    }

    // Show the news in the recycler view
    @Override
    public void showNews(ArrayList<News> news)
    {
        // Check if list of news is empty, if so show a text view that there are currently no news
        newsEmptyTextView.setVisibility((news.isEmpty() ? View.VISIBLE : View.GONE));

        // Check if adapter is filled
        if(newsRecyclerView != null && newsRecyclerView.getAdapter() != null)
        {
            // Update list of news
            ((NewsfeedNewsAdapter)newsRecyclerView.getAdapter()).updateNews(news);
        }
        else
        {
            // Create a new instance of the adapter, also need to set the delegate to this fragment
            NewsfeedNewsAdapter newsfeedNewsAdapter = new NewsfeedNewsAdapter(news);
            // Item clicks from this adapter reach this fragment through the delegate. The adapter
            // is built once; later calls reuse it through updateNews.
            newsfeedNewsAdapter.delegate = this;

            // Set the adapter to the recycler view and set linear layout manager
            newsRecyclerView.setAdapter(newsfeedNewsAdapter);
            // A RecyclerView lays out no items without a layout manager.
            newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    // Show the recent publications in the recycler view
    @Override
    public void showRecentPublications(ArrayList<Publication> recentPublications)
    {
        // Check if list is empty, if so show a text view that tells there are no recent publications
        recentEmptyTextView.setVisibility(recentPublications.isEmpty() ? View.VISIBLE : View.GONE);

        // Check if adapter is filled
        if(recentPublicationsRecyclerView != null && recentPublicationsRecyclerView.getAdapter() != null)
        {
            // Update publications
            ((NewsfeedPublicationAdapter)recentPublicationsRecyclerView.getAdapter()).updatePublications(recentPublications);
        }
        else
        {
            // Create a new instance of the adapter, also need to set the delegate to this fragment
            NewsfeedPublicationAdapter newsfeedPublicationAdapter = new NewsfeedPublicationAdapter(recentPublications, "recent_publication");
            // The tag argument is the only difference from the adapter built for new publications;
            // both forward clicks to this fragment.
            newsfeedPublicationAdapter.delegate = this;

            // Set the adapter to the recycler view and set linear layout manager
            recentPublicationsRecyclerView.setAdapter(newsfeedPublicationAdapter);
            // Vertical list, created only on the first call.
            recentPublicationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    // Show the new publications in the recycler view
    @Override
    public void showNewPublications(ArrayList<Publication> newPublications)
    {
        // Check if adapter is filled
        if (newPublicationsRecyclerView != null && newPublicationsRecyclerView.getAdapter() != null)
        {
            // Update publications
            ((NewsfeedPublicationAdapter) newPublicationsRecyclerView.getAdapter()).updatePublications(newPublications);
        }
        else
        {
            // Create a new instance of the adapter, also need to set the delegate to this fragment
            NewsfeedPublicationAdapter newsfeedPublicationAdapter = new NewsfeedPublicationAdapter(newPublications, "new_publication");
            // Same adapter class as the recent list, with the "new_publication" tag.
            newsfeedPublicationAdapter.delegate = this;

            // Set the adapter to the recycler view and set linear layout manager
            newPublicationsRecyclerView.setAdapter(newsfeedPublicationAdapter);
            // Unlike the recent list, this list shows no empty hint when it has no publications.
            newPublicationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    // Show the custom action buttons in the recycler view
    @Override
    public void showCustomActionButtons(ArrayList<CustomActionButton> customActionButtons)
    {
        // Check if adapter is filled
        if (customActionButtonsRecyclerView != null && customActionButtonsRecyclerView.getAdapter() != null)
        {
            // Update buttons
            ((CustomActionButtonAdapter) customActionButtonsRecyclerView.getAdapter()).updateCustomActionButtons(customActionButtons);
        }
        else
        {
            // Create a new instance of the adapter, also need to set the delegate to this fragment
            CustomActionButtonAdapter customActionButtonAdapter = new CustomActionButtonAdapter(customActionButtons);
            // Button clicks reach this fragment through the delegate.
            customActionButtonAdapter.delegate = this;

            // Set the adapter to the recycler view and set linear layout manager
            customActionButtonsRecyclerView.setAdapter(customActionButtonAdapter);
            // Horizontal with reverseLayout true, so the first button sits at the trailing edge.
            // Buttons A, B, C show as C B A from the left in a left-to-right layout.
            customActionButtonsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        }
        // If custom action buttons is empty make the recycler view invisible
        customActionButtonsRecyclerView.setVisibility(customActionButtons.isEmpty() ? View.INVISIBLE : View.VISIBLE);

        // Get layout paramaeters of customActionButtonsRecyclerView
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) customActionButtonsRecyclerView.getLayoutParams();
        // If no buttons available set layout height for recyclerView 30 dp, else 65 dp
        linearLayoutParams.height = (int) getActivityFromView().getResources().getDimension(customActionButtons.isEmpty() ? R.dimen.size_30dp : R.dimen.size_65dp);
        // INVISIBLE keeps the 30dp gap in place, where GONE would remove it. getDimension returns
        // pixels as a float and the cast drops the fraction. For example, 65dp at density 2.625 is
        // 170.625, so the height becomes 170 px. The cast to LinearLayout.LayoutParams requires
        // the RecyclerView's parent to be a LinearLayout.
        customActionButtonsRecyclerView.setLayoutParams(linearLayoutParams);

        // Get layout parameters of headerLinearLayout
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) headerLinearLayout.getLayoutParams();
        // If no buttons available set layout height for headerLinearLayout 110 dp, else 130 dp
        relativeLayoutParams.height = (int) getActivityFromView().getResources().getDimension(customActionButtons.isEmpty() ? R.dimen.size_110dp : R.dimen.size_130dp);
        // The header grows by 20dp when buttons exist. The cast requires the header's parent to be
        // a RelativeLayout.
        headerLinearLayout.setLayoutParams(relativeLayoutParams);
    }

    // Change avatar with current downloaded avatar (temp avatar)
    @Override
    public void updateAvatarWithTemporaryImage(File downloadedAvatar)
    {
        // The temporary file is not written to the disk cache, and no signature is used, so each
        // call reads the file as it is.
        Glide.with(this).load(downloadedAvatar).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(avatarImageView);
    }

    // Change the image of the sync imageView by the current status
    @Override
    public void syncStatusChanged(String currentStatus)
    {
        // Check if status is no connection
        if(currentStatus.equals("noConnection"))
        {
            // Set sync imageView to red
            searchSyncImageView.setImageResource(R.drawable.kiosk_sidebar_sync_red);
        }
        else
        {
            // Set the sync imageView to green
            searchSyncImageView.setImageResource(R.drawable.kiosk_sidebar_sync_green);
        }
        // Check if status is syncing
        if(currentStatus.equals("syncing"))
        {
            // Let sync imageView blink
            searchSyncImageView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink));
        }
        else
        {
            // Clear sync imageView from the animation
            searchSyncImageView.clearAnimation();
        }
    }

    // Show or hide the search header and sync imageView
    @Override
    public void showOrHideSearchHeader(boolean canShow)
    {
        // Check if need to show the header
        if (canShow)
        {
            // Set the search header linear layout to visible
            searchHeaderLinearLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // Check if search view doesn't have the focus
            if (!searchSearchView.hasFocus())
            {
                // Hide the header
                searchHeaderLinearLayout.setVisibility(View.GONE);
            }
            // Hide the sync imageview
            showOrHideSearchSyncImageView(false);
        }
    }

    // Show or hide the search sync imageView
    @Override
    public void showOrHideSearchSyncImageView(boolean canShow)
    {
        // Set visibility of the sync imageview to visible or invisible
        searchSyncImageView.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
    }

    // Get height of search header
    @Override
    public int getHeightOfSearchHeader()
    {
        // This is 0 until the header has been laid out.
        return searchHeaderLinearLayout.getHeight();
    }

    // Set the height of the search header with given integer value
    @Override
    public void setHeightOfSearchHeader(int valueAnimated)
    {
        // Get the layout parameters of the search header
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchHeaderLinearLayout.getLayoutParams();
        // Set the height to the animated value
        params.height = valueAnimated;
        // setLayoutParams requests a new layout, so each animated value becomes visible on its
        // frame.
        searchHeaderLinearLayout.setLayoutParams(params);
    }

    // Get activity from the view
    @Override
    public Activity getActivityFromView()
    {
        // getActivity returns null while the fragment is not attached, and the dimension lookups
        // above rely on it.
        return getActivity();
    }

    // Will be called when publication is clicked
    @Override
    public void publicationClicked(Publication publication)
    {
        // Call on publication clicked in the presenter
        newsfeedDetailPresenter.onPublicationClicked(publication);
    }

    // Will be called when kiosk is clicked
    @Override
    public void kioskClicked(Kiosk kiosk)
    {
        // Call on kiosk clicked in the presenter
        newsfeedDetailPresenter.onKioskClicked(kiosk);
    }

    // Will be called when play video is clicked on news
    @Override
    public void playVideoClicked(News news)
    {
        // Call on play video clicked in the presenter
        newsfeedDetailPresenter.onPlayVideoClicked(news);
    }

    // Will be called when read more is clicked on news
    @Override
    public void readMoreClicked(News news)
    {
        // Call on read more clicked in the presenter
        newsfeedDetailPresenter.onReadMoreClicked(news);
    }

    // Will be called when the image is clicked on news
    @Override
    public void imageClicked(News news)
    {
        // Call on image clicked in the presenter
        newsfeedDetailPresenter.onImageClicked(news);
    }

    // Will be called when the settings button is pressed
    @OnClick(R.id.ib_newsfeed_detail_settings)
    public void settingsClicked()
    {
        // Call on settings clicked in the presenter
        newsfeedDetailPresenter.onSettingsButtonClicked();
    }

    // Will be called when the avatar is pressed
    @OnClick(R.id.iv_newsfeed_detail_avatar)
    public void avatarClicked(View view)
    {
        // Call on avatar clicked in the presenter
        newsfeedDetailPresenter.onAvatarClicked(view);
    }

    // Will be called when the username is pressed
    @OnClick(R.id.tv_newsfeed_detail_username)
    public void usernameClicked(View view)
    {
        // Call on username clicked in the presenter
        newsfeedDetailPresenter.onUsernameClicked(view);
    }

    // Will be called when the accessibility switch is pressed
    @OnClick(R.id.s_newsfeed_detail_accessibility)
    void accessibilitySwitchClicked()
    {
        // Call on accessibility switch clicked in the presenter
        newsfeedDetailPresenter.onAccessibilitySwitchClicked(accessibilitySwitch);
    }

    // Will be called when the close search button is clicked
    @OnClick(R.id.ib_search_close)
    public void searchCloseButtonClicked(@NonNull View sender)
    {
        // Call on close search clicked in presenter
        newsfeedDetailPresenter.onCloseSearchClicked(sender);
    }

    // Will be called when the search button is pressed
    @OnClick(R.id.ib_search_search)
    void searchClicked(@NonNull View sender)
    {
        // Set iconified in search view on false
        searchSearchView.setIconified(false);
    }

    // Will be called when the search text is submitted
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Call on search text submitted in presenter
        newsfeedDetailPresenter.onSearchTextSubmitted(query);
        // Returning false lets the SearchView run its default submit action after the presenter
        // has been told.
        return false;
    }

    // Will be called when there is a change in the search text
    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Text changes are not handled here; false leaves them to the SearchView.
        return false;
    }

    // Will be called when the header layout is touched
    @Override
    public boolean onTouch(View v, @NonNull MotionEvent event)
    {
        // Call on header layout touched in presenter
        newsfeedDetailPresenter.onHeaderLayoutTouched(v, event);
        // Returning true consumes the touch, so the move and up events of the same gesture keep
        // reaching this listener. With false, only the down event would arrive.
        return true;
    }

    // Will be called when the custom action button is clicked
    @Override
    public void customActionButtonClicked(CustomActionButton customActionButton)
    {
        // Call on custom access clicked in presenter
        newsfeedDetailPresenter.onCustomAccessButtonClicked(customActionButton);
    }
}
