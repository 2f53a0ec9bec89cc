/*
 * Runs the app's main screen as two panes, a toolbar pane and a detail pane, and fills them with
 * kiosk, newsfeed, browser or search fragments through the support FragmentManager. It reuses any
 * fragment it finds by tag. The current toolbar and detail are held in static fields: handleIntent
 * may rewrite them, showMainToolbarAndDetail applies them, and each show method updates them. On
 * phones a drawer holds the toolbar pane, and onDrawerClosed recomputes which header buttons are
 * visible from the current detail, the session and the enterprise settings. The activity also runs
 * camera, gallery and file-pick requests, runtime permission prompts and a contacts email query,
 * and hands each result back through one stored callback.
 */
package dink.eu.dink.ui.main;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;

import dink.eu.dink.Constants;
import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.adapters.KioskItemAdapter;
import dink.eu.dink.classes.Pair;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SearchService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.interfaces.KioskInterface;
import dink.eu.dink.ui.browser.BrowserFragment;
import dink.eu.dink.ui.kiosk.KioskDetailFragment;
import dink.eu.dink.ui.kiosk.KioskToolbarFragment;
import dink.eu.dink.ui.kiosk_phone.KioskPhoneDetailFragment;
import dink.eu.dink.ui.newsfeed.NewsfeedDetailFragment;
import dink.eu.dink.ui.newsfeed.NewsfeedToolbarFragment;
import dink.eu.dink.ui.newsfeed_phone.NewsfeedPhoneDetailFragment;
import dink.eu.dink.ui.search.SearchFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements KioskToolbarFragment.KioskToolbarFragmentListener, DrawerLayout.DrawerListener {

    // Constants
    public static final String KIOSK_REFERENCE = "kiosk_reference";
    /**
     * Together with KIOSK_REFERENCE, these are the intent extra keys read by handleIntent.
     * MAIN_TOOLBAR and MAIN_DETAIL carry fragment tags to restore, and they are applied only when
     * both are present.
     */
    public static final String PUBLICATION_REFERENCE = "publication_reference";
    public static final String MAIN_TOOLBAR = "main_toolbar";
    public static final String MAIN_DETAIL = "main_detail";
    /**
     * These fragment tags have two jobs. They are passed to findFragmentByTag to reuse existing
     * fragments, and they are the values stored in mainToolbar and mainDetail, which the switch
     * statements and equals checks compare against.
     */
    public static final String NEWSFEED_TOOLBAR_FRAGMENT = "fr_newsfeed_toolbar";
    public static final String NEWSFEED_DETAIL_FRAGMENT = "fr_newsfeed_detail";
    public static final String KIOSK_TOOLBAR_FRAGMENT = "fr_kiosk_toolbar";
    public static final String KIOSK_DETAIL_FRAGMENT = "fr_kiosk_detail";
    public static final String BROWSER_FRAGMENT = "fr_browser";
    public static final String SEARCH_FRAGMENT = "fr_search";
    /**
     * Request codes for permission prompts and activity results. Each must stay distinct, because
     * onRequestPermissionsResult and onActivityResult pick their branch by this number alone. The
     * start-up storage prompt in requestPermissions uses code 1, which matches none of these and
     * so goes to the superclass.
     */
    public final static int CAMERA_PERMISSIONS_REQUEST = 1000;
    public final static int CAMERA_REQUEST = 1001;
    public final static int GALLERY_REQUEST = 1002;
    public final static int READ_CONTACTS_REQUEST = 1003;
    public final static int READ_STORAGE_REQUEST = 1004;
    public final static int PICK_FILE_REQUEST = 1005;
    public final static int CAMERA_REQUEST_FOR_MEETING = 1006;
    // View Bindings
    @BindView(R.id.tv_toolbar_title) @Nullable TextView titleToolbarTextView;
    /**
     * ButterKnife throws when a binding without Nullable is missing, so the two plain
     * RelativeLayout bindings must exist in every layout this activity inflates. Every Nullable
     * binding is checked for null before each use.
     */
    @BindView(R.id.tb_main) @Nullable Toolbar toolbar;
    @BindView(R.id.rl_main_toolbar) RelativeLayout mainToolbarRelativeLayout;
    @BindView(R.id.rl_main_detail) RelativeLayout mainDetailRelativeLayout;
    @BindView(R.id.dl_main_drawer_layout) @Nullable DrawerLayout mainToolbarDrawerLayout;
    @BindView(R.id.ll_toolbar_header_buttons) @Nullable LinearLayout headerToolbarButtonsLinearLayout;
    @BindView(R.id.ib_toolbar_logo) @Nullable ImageButton logoToolbarImageButton;
    @BindView(R.id.ib_toolbar_library) @Nullable ImageButton libraryToolbarImageButton;
    @BindView(R.id.ib_toolbar_favorite) @Nullable ImageButton favoriteToolbarImageButton;
    @BindView(R.id.ib_toolbar_search) @Nullable ImageButton searchToolbarImageButton;
    @BindView(R.id.ib_toolbar_admin_microsite) @Nullable ImageButton adminMicrositeToolbarImageButton;
    @BindView(R.id.ib_toolbar_crm) @Nullable ImageButton crmToolbarImageButton;
    @BindView(R.id.ib_toolbar_settings) @Nullable ImageButton settingsToolbarImageButton;
    @BindView(R.id.ib_toolbar_close) @Nullable ImageButton closeToolbarImageButton;
    @BindView(R.id.ib_toolbar_lms) @Nullable ImageButton lmsToolbarImageButton;
    @BindView(R.id.ib_toolbar_camera) @Nullable ImageButton cameraToolbarImageButton;
    // Main Properties
    private static String mainToolbar = MainActivity.NEWSFEED_TOOLBAR_FRAGMENT;
    /**
     * These are static, so the selected toolbar and detail outlive one activity instance while the
     * process lives. Both default to the newsfeed tags.
     */
    private static String mainDetail = MainActivity.NEWSFEED_DETAIL_FRAGMENT;
    /**
     * Mirrors the last drawer state reported to onDrawerOpened or onDrawerClosed. The show methods
     * use it to re-apply the matching button set without querying the DrawerLayout.
     */
    private static boolean mainToolbarDrawerOpened = false;
    // Fragment Properties
    private NewsfeedToolbarFragment newsfeedToolbarFragment;
    /**
     * Typed as Fragment because the phone and tablet variants are different classes;
     * onKioskItemClicked tells them apart with instanceof.
     */
    private Fragment newsfeedDetailFragment;
    private KioskToolbarFragment kioskToolbarFragment;
    private Fragment kioskDetailFragment;
    private SearchFragment searchFragment;
    private BrowserFragment browserFragment;
    /**
     * Only one pending request of each kind is kept. A new getPermission, showCamera, showGallery,
     * showPickFile or showCameraForMeeting call replaces the stored callback, and the result
     * handlers null it after use.
     */
    private PermissionCallback permissionCallback;

    private PhotoCallback photoCallback;
    private FileCallback fileCallback;
    private MeetingPhotoCallback meetingPhotoCallback;
    /**
     * Set by showCameraForMeeting. It names the output file pic<reference>.png and is handed back
     * with the path, so the caller can match the photo to its request.
     */
    private String latestMeetingPhotoReference;

    // Permissions
    private final String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns the current detail tag. This is normally one of the tags above, but it can be any
     * string supplied through a MAIN_DETAIL extra.
     */
    public String getMainDetail() {
        return MainActivity.mainDetail;
    }

    //region Getters/Setters: Fragments for Delegates

    public NewsfeedToolbarFragment getNewsfeedToolbarFragment() {
        return this.newsfeedToolbarFragment;
    }

    public KioskToolbarFragment getKioskToolbarFragment() {
        return this.kioskToolbarFragment;
    }

    /**
     * Does nothing until showKioskToolbar has filled kioskToolbarFragment on this instance, so the
     * delegate only takes effect once the kiosk toolbar has been shown.
     */
    public void setAsKioskToolbarFragmentDelegate(KioskToolbarFragment.KioskToolbarFragmentDelegate delegate) {

        if (this.kioskToolbarFragment != null) {
            this.kioskToolbarFragment.setDelegate(delegate);
        }

    }

    //endregion

    //region Activity Delegates

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Binding must come after setContentView and before any bound view field is read below.
        ButterKnife.bind(this);

        // The action bar, drawer sizing, favorite button and colors are set up only on phones;
        // tablets skip all of this here.
        if (!Utility.isTablet()) {

            // Toolbar
            this.setSupportActionBar(this.toolbar);

            // Drawer
            if (this.mainToolbarDrawerLayout != null) {

                // A transparent scrim leaves the detail pane undimmed while the drawer is open.
                // Registering this activity as listener is what drives onDrawerOpened and
                // onDrawerClosed.
                this.mainToolbarDrawerLayout.setScrimColor(Color.TRANSPARENT);
                this.mainToolbarDrawerLayout.addDrawerListener(this);

                // Sizes the drawer pane to three quarters of the screen width; on a 1080 px wide
                // display the pane becomes 810 px. requestLayout makes the changed width take
                // effect.
                DisplayMetrics metrics = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                ViewGroup.LayoutParams layoutParams = this.mainToolbarRelativeLayout.getLayoutParams();
                layoutParams.width = (int) (metrics.widthPixels * 0.75);
                this.mainToolbarRelativeLayout.requestLayout();

            }

            // Buttons
            this.updateFavoriteButton();

            // Colors
            this.updateColors();

        }

        // handleIntent must run first because it may rewrite the static tags that
        // showMainToolbarAndDetail then switches on.
        this.showMainToolbarAndDetail(this.handleIntent(this.getIntent()));

        // The progress dialog appears only on the first sync with a reachable network; onDestroy
        // hides it again.
        if (SynchronizationService.getInstance().isFirstSync && Utility.isNetworkReachable) {
            DisplayService.getInstance().showProgressDialog(this);
        }

        // Prompts for external storage read and write when either is missing. The answer comes
        // back with request code 1.
        this.requestPermissions();

    }

    private void requestPermissions() {

        if (!Utility.hasPermissions(this, this.mPermissions)) {
            ActivityCompat.requestPermissions(this, this.mPermissions, 1);
        }

    }

    /**
     * The shared DinkApplication.mainActivityIntentUsed flag is set before any extra is read. Once
     * it is set, every call returns a pair of nulls and leaves the static tags as they are. The
     * first match among these wins: kiosk reference, then publication reference, then a toolbar
     * and detail pair, then the session's current kiosk. The Customer half of the pair is never
     * assigned and stays null.
     */
    private Pair<KioskInterface, Customer> handleIntent(Intent intent) {

        KioskInterface kioskToShow = null;
        Customer customerToShow = null;

        if (intent != null && !DinkApplication.mainActivityIntentUsed) {

            DinkApplication.mainActivityIntentUsed = true;

            String kioskReference = intent.getStringExtra(MainActivity.KIOSK_REFERENCE);
            String publicationReference = intent.getStringExtra(MainActivity.PUBLICATION_REFERENCE);

            // A kiosk reference switches both tags to the kiosk fragments even when the lookup
            // finds no kiosk and kioskToShow stays null.
            if (kioskReference != null) {

                MainActivity.mainToolbar = MainActivity.KIOSK_TOOLBAR_FRAGMENT;
                MainActivity.mainDetail = MainActivity.KIOSK_DETAIL_FRAGMENT;
                kioskToShow = KioskHelper.getKioskByReference(kioskReference);

            } else if (publicationReference != null) {

                // A publication is opened through PublicationHelper instead of a pane switch. The
                // tags stay unchanged and no kiosk is returned.
                Publication publicationToShow = PublicationHelper.getPublicationByReference(publicationReference);

                if (publicationToShow != null) {
                    PublicationHelper.publicationItemSelected(publicationToShow, false, false, true, false, "", "", null);
                }

            } else if (intent.getStringExtra(MainActivity.MAIN_TOOLBAR) != null && intent.getStringExtra(MainActivity.MAIN_DETAIL) != null) {

                // The strings are copied into the static tags as they are. Any value other than
                // the kiosk tags falls through to the defaults in showMainToolbarAndDetail.
                MainActivity.mainToolbar = intent.getStringExtra(MainActivity.MAIN_TOOLBAR);
                MainActivity.mainDetail = intent.getStringExtra(MainActivity.MAIN_DETAIL);
                kioskToShow = SessionService.getCurrentKiosk();

            } else {
                kioskToShow = SessionService.getCurrentKiosk();
            }

        }

        return new Pair<>(kioskToShow, customerToShow);

    }

    /**
     * Runs the same flow for a newly delivered intent. Once the intent flag is set, this just
     * re-shows the current toolbar and detail with no kiosk.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        this.showMainToolbarAndDetail(this.handleIntent(intent));

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Restores an open search using the term and origin kept in SearchService, so the search
        // pane comes back after the activity resumes.
        if (DisplayService.getInstance().isShowingSearch) {
            this.showSearch(SearchService.searchTerm, SearchService.fromKiosk);
        }

        // Event bus registration happens only on phones and is paired with the phone-only
        // unregister in onPause. EventBus refuses to register the same subscriber twice, so the
        // two tablet checks must stay in step.
        if (!Utility.isTablet()) {

            //region Event Bus

            EventBus.getDefault().register(this);

            //endregion

            // Buttons
            if (this.toolbar != null) {
                // INVISIBLE rather than GONE keeps the hidden toolbar's space in the layout.
                this.toolbar.setVisibility(DisplayService.getInstance().checkIfKioskToolbarShouldBeShowed() ? View.VISIBLE : View.INVISIBLE);
            }

        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        //region Event Bus

        if (!Utility.isTablet()) {
            EventBus.getDefault().unregister(this);
        }

        //endregion

    }

    /**
     * Dismisses the first-sync dialog opened in onCreate so it does not outlive this window.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        DisplayService.getInstance().hideProgressDialog();

    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every view this
     * activity inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    //endregion

    //region Event Bus Delegate

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContentSynced event) {

        // Runs on the main thread after each content sync, because the enterprise colors, logo and
        // toolbar visibility may have changed.
        this.updateColors();

        // Buttons
        if (this.toolbar != null) {
            this.toolbar.setVisibility(DisplayService.getInstance().checkIfKioskToolbarShouldBeShowed() ? View.VISIBLE : View.INVISIBLE);
        }

    }

    //endregion

    //region KioskToolbarFragmentDelegate

    @Override
    public void onKioskItemClicked(KioskInterface kioskInterface) {

        //region Fragments

        KioskDetailFragment kioskDetailFragment = null;

        // At most one of the two casts succeeds, depending on which detail variant showKioskDetail
        // created; both stay null before any kiosk detail exists.
        if (this.kioskDetailFragment instanceof KioskDetailFragment) {
            kioskDetailFragment = (KioskDetailFragment) this.kioskDetailFragment;
        }

        KioskPhoneDetailFragment kioskPhoneDetailFragment = null;

        if (this.kioskDetailFragment instanceof KioskPhoneDetailFragment) {
            kioskPhoneDetailFragment = (KioskPhoneDetailFragment) this.kioskDetailFragment;
        }

        //endregion

        if (kioskDetailFragment != null && kioskDetailFragment.kioskDetailPresenter != null) {

            // When a detail presenter exists, the kiosk is pushed into it and its onResume is
            // called to refresh. Otherwise the kiosk is only saved as the session's current kiosk.
            kioskDetailFragment.kioskDetailPresenter.setKiosk(kioskInterface);
            kioskDetailFragment.kioskDetailPresenter.onResume();

        } else if (kioskPhoneDetailFragment != null && kioskPhoneDetailFragment.kioskPhoneDetailPresenter != null) {

            kioskPhoneDetailFragment.kioskPhoneDetailPresenter.setKiosk(kioskInterface);
            kioskPhoneDetailFragment.kioskPhoneDetailPresenter.onResume();

        } else {
            SessionService.setCurrentKiosk(kioskInterface);
        }

        // On phones, picking a non-null kiosk also switches the detail pane to the kiosk detail,
        // unless that is already the current detail.
        if (!Utility.isTablet()) {

            if (kioskInterface != null && !MainActivity.mainDetail.equals(MainActivity.KIOSK_DETAIL_FRAGMENT)) {
                this.showKioskDetail();
            }

            Kiosk kiosk = null;

            if (kioskInterface instanceof Kiosk) {
                kiosk = (Kiosk) kioskInterface;
            }

            // A Kiosk with at least one subkiosk leaves the drawer open, and onDrawerClosed(null)
            // here only refreshes the header buttons. Every other value, including null or a
            // KioskInterface that is not a Kiosk, closes the drawer.
            if (kiosk != null && kiosk.realmGet$subkiosks() != null && !kiosk.realmGet$subkiosks().isEmpty()) {

                this.onDrawerClosed(null);

            } else {
                this.closeDrawer();
            }

        }

    }

    //endregion

    //region Drawer Delegates

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    /**
     * Back never pops fragments here. With no browser fragment attached it exits through
     * DisplayService; otherwise it asks the browser fragment to close itself.
     */
    @Override
    public void onBackPressed() {

        Fragment fragmentBrowser = this.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT);

        if (fragmentBrowser == null) {
            DisplayService.getInstance().exitApplication();
        } else {
            this.browserFragment.closeClicked();
        }

    }

    /**
     * While the drawer is open, the close button takes the library button's place; the other
     * header buttons keep their current visibility.
     */
    @Override
    public void onDrawerOpened(View drawerView) {

        MainActivity.mainToolbarDrawerOpened = true;

        if (this.libraryToolbarImageButton != null) {
            this.libraryToolbarImageButton.setVisibility(View.GONE);
        }

        if (this.closeToolbarImageButton != null) {
            this.closeToolbarImageButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This also serves as the general header refresh: several methods call it with a null view
     * after changing the detail. Most buttons appear only when the detail is the newsfeed.
     */
    @Override
    public void onDrawerClosed(View drawerView) {

        MainActivity.mainToolbarDrawerOpened = false;

        if (this.headerToolbarButtonsLinearLayout != null) {
            this.headerToolbarButtonsLinearLayout.setVisibility(View.VISIBLE);
        }

        if (this.libraryToolbarImageButton != null) {
            this.libraryToolbarImageButton.setVisibility(View.VISIBLE);
        }

        if (this.closeToolbarImageButton != null) {
            this.closeToolbarImageButton.setVisibility(View.GONE);
        }

        boolean detailIsNewsfeedDetail = MainActivity.mainDetail.equals(MainActivity.NEWSFEED_DETAIL_FRAGMENT);

        if (this.settingsToolbarImageButton != null) {
            this.settingsToolbarImageButton.setVisibility(detailIsNewsfeedDetail ? View.VISIBLE : View.GONE);
        }

        if (this.favoriteToolbarImageButton != null) {

            // On the newsfeed, the favorite button needs the favorite kiosk to have at least one
            // collection.
            this.favoriteToolbarImageButton.setVisibility(detailIsNewsfeedDetail && !SessionService.getFavoriteKiosk().getCollections().isEmpty() ? View.VISIBLE : View.GONE);

        }

        if (this.searchToolbarImageButton != null) {
            this.searchToolbarImageButton.setVisibility(detailIsNewsfeedDetail ? View.VISIBLE : View.GONE);
        }

        if (this.adminMicrositeToolbarImageButton != null) {

            Enterprise enterprise = SessionService.getEnterprise();

            if (enterprise != null) {
                // Hidden when the enterprise grants none of account hub, survey access or
                // analytics access, or when the detail is not the newsfeed. For example, account
                // hub on with the other two off over the newsfeed gives VISIBLE. With no
                // enterprise in the session the visibility is left unchanged.
                this.adminMicrositeToolbarImageButton.setVisibility((!enterprise.useAccountHub() && !enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.realmGet$userAccessToAnalyticsEnabled()) || !detailIsNewsfeedDetail ? View.GONE : View.VISIBLE);
            }

        }

        if (this.lmsToolbarImageButton != null) {

            LmsConfiguration lmsConfiguration = SessionService.getLmsConfiguration();
            // All conditions must hold. The current user is checked for null before its own LMS
            // flag is read.
            this.lmsToolbarImageButton.setVisibility(detailIsNewsfeedDetail && lmsConfiguration != null && lmsConfiguration.isLmsEnabled() && SessionService.getCurrentUser() != null && SessionService.getCurrentUser().realmGet$lmsEnabled() ? View.VISIBLE : View.GONE);

        }

        if (this.titleToolbarTextView != null) {
            // The title is the reverse of the newsfeed buttons: hidden over the newsfeed, shown
            // over every other detail.
            this.titleToolbarTextView.setVisibility(detailIsNewsfeedDetail ? View.GONE : View.VISIBLE);
        }

        if (this.cameraToolbarImageButton != null) {
            boolean isDeal = (DKSessionService.getInstance()).isDeal;
            // The camera button needs both the newsfeed detail and the isDeal flag from
            // DKSessionService.
            this.cameraToolbarImageButton.setVisibility(!detailIsNewsfeedDetail || !isDeal ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public void closeDrawer() {

        if (this.mainToolbarDrawerLayout != null) {
            this.mainToolbarDrawerLayout.closeDrawers();
        }

    }

    public void openDrawer() {

        if (this.mainToolbarDrawerLayout != null) {
            // Gravity.LEFT opens the drawer attached to the left edge.
            this.mainToolbarDrawerLayout.openDrawer(Gravity.LEFT);
        }

    }

    /**
     * Makes the title visible whatever the detail is; the next onDrawerClosed hides it again over
     * the newsfeed.
     */
    public void setTitleToolbar(String title) {
        if (this.titleToolbarTextView != null) {
            this.titleToolbarTextView.setText(title);
            this.titleToolbarTextView.setVisibility(View.VISIBLE);
        }
    }

    //endregion

    //region Button Click Events

    // Toolbar
    @Optional
    @OnClick(R.id.ib_toolbar_library)
    public void libraryToolbarClicked() {
        this.openDrawer();
    }

    @Optional
    @OnClick(R.id.ib_toolbar_favorite)
    public void favoriteToolbarClicked() {

        // Handles the favorite kiosk as if it had been picked from the list, then refreshes the
        // header buttons, because onKioskItemClicked may have switched the detail or closed the
        // drawer.
        this.onKioskItemClicked(SessionService.getFavoriteKiosk());
        this.onDrawerClosed(null);

    }

    @Optional
    @OnClick(R.id.ib_toolbar_close)
    public void closeToolbarClicked() {
        this.closeDrawer();
    }

    @Optional
    @OnClick(R.id.ib_toolbar_logo)
    public void logoToolbarClicked() {

        // The drawer listener only reports a close when a drawer actually closes. When the drawer
        // was already closed, the button refresh is run directly instead.
        this.showNewsfeedDetail();
        this.closeDrawer();

        if (this.mainToolbarDrawerLayout != null && !MainActivity.mainToolbarDrawerOpened) {
            this.onDrawerClosed(null);
        }

    }

    @Optional
    @OnClick(R.id.ib_toolbar_search)
    public void searchToolbarClicked() {
        // A null term with fromKiosk false starts a fresh search rather than restoring one.
        this.showSearch(null, false);
    }

    @Optional
    @OnClick(R.id.ib_toolbar_settings)
    public void settingsToolbarClicked() {
        DisplayService.getInstance().showSettings(null);
    }

    @Optional
    @OnClick(R.id.ib_toolbar_admin_microsite)
    public void adminMicrositeToolbarClicked(ImageButton imageButton) {

        // With no enterprise in the session the click does nothing. Exactly one enabled option
        // opens its page directly. Two or more, or none, show a popup anchored on the button. For
        // example, account hub and analytics both on shows the popup.
        Enterprise enterprise = SessionService.getEnterprise();

        if (enterprise == null) {
            return;
        }

        if (enterprise.useAccountHub() && !enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.realmGet$userAccessToAnalyticsEnabled()) {
            this.openAdminMicrosite();
        } else if (enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub() && !enterprise.realmGet$userAccessToAnalyticsEnabled()) {
            this.openSurveyMicrosite();
        } else if (enterprise.realmGet$userAccessToAnalyticsEnabled() && !enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub()) {
            this.openUserAnalytics();
        } else {

            DisplayService.getInstance().showToolbarActionPopup("admin", imageButton, new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
                @Override
                public void didSelectAction(ToolbarAction toolbarAction) {

                    // Action names outside these three cases are ignored.
                    switch (toolbarAction.getName()) {
                        case "admin_microsite":
                            MainActivity.this.openAdminMicrosite();
                            break;
                        case "survey_microsite":
                            MainActivity.this.openSurveyMicrosite();
                            break;
                        case "user_analytics":
                            MainActivity.this.openUserAnalytics();
                            break;
                    }

                }
            });

        }

    }

    @Optional
    @OnClick(R.id.ib_toolbar_lms)
    public void lmsToolbarClicked(ImageButton imageButton) {
        DisplayService.getInstance().showLmsApplication();
    }

    @Optional
    @OnClick(R.id.ib_toolbar_crm)
    public void crmToolbarClicked(ImageButton imageButton) {
        DisplayService.getInstance().showCrmApplication();
    }

    @Optional
    @OnClick(R.id.ib_toolbar_camera)
    public void cameraToolbarClicked(ImageButton imageButton) {
        DisplayService.getInstance().takeCameraPic();
    }

    //endregion

    //region Colors

    private void updateColors() {

        // Returns without touching any view when the session has no enterprise.
        Enterprise enterprise = SessionService.getEnterprise();

        if (enterprise == null) {
            return;
        }

        // Toolbar
        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(enterprise.getToolbarUIColor());
        }

        // Logo
        if (this.logoToolbarImageButton != null && enterprise.realmGet$enterpriseLogoUrl() != null) {

            // The logo URL gets the token header added. The signature comes from the logo's
            // last-change value, so the cache key changes whenever that value does and a new logo
            // replaces the cached one. Both listener methods return false, which leaves the
            // library's normal error and display handling in place.
            Glide.with(this)
                    .load(Utility.addTokenHeaderToUrl(enterprise.realmGet$enterpriseLogoUrl()))
                    .signature(new StringSignature(String.valueOf(enterprise.realmGet$enterpriseLogoLastChange())))
                    .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, GlideUrl url, Target<GlideDrawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, GlideUrl url, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(this.logoToolbarImageButton);

        }

        // Buttons
        if (this.libraryToolbarImageButton != null) {
            // All icon buttons are tinted with the expanded toolbar color; the title text uses the
            // kiosk names color instead.
            this.libraryToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.settingsToolbarImageButton != null) {
            this.settingsToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.favoriteToolbarImageButton != null) {
            this.favoriteToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.searchToolbarImageButton != null) {
            this.searchToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.adminMicrositeToolbarImageButton != null) {

            // Icon choice: survey icon when survey access is on without account hub, analytics
            // icon when analytics is on without account hub, otherwise the admin icon. With survey
            // and analytics both on, the survey icon wins, while a click then shows the popup.
            if (enterprise.realmGet$userAccessToSurveywondersEnabled() && !enterprise.useAccountHub()) {
                this.adminMicrositeToolbarImageButton.setImageResource(R.drawable.kiosk_sidebar_survey_microsite);
            } else if (enterprise.realmGet$userAccessToAnalyticsEnabled() && !enterprise.useAccountHub()) {
                this.adminMicrositeToolbarImageButton.setImageResource(R.drawable.kiosk_sidebar_analytics);
            } else {
                this.adminMicrositeToolbarImageButton.setImageResource(R.drawable.kiosk_sidebar_admin_microsite);
            }

            this.adminMicrositeToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());

        }

        if (this.lmsToolbarImageButton != null) {
            this.lmsToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.closeToolbarImageButton != null) {
            this.closeToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.titleToolbarTextView != null) {
            this.titleToolbarTextView.setTextColor(enterprise.getKioskNamesUIColor());
        }

        if (this.crmToolbarImageButton != null) {
            this.crmToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

        if (this.cameraToolbarImageButton != null) {
            this.cameraToolbarImageButton.setColorFilter(enterprise.getToolbarExpandedUIColor());
        }

    }

    //endregion

    //region Show/Hide Toolbar and Detail

    public void updateFavoriteButton() {

        // Unlike onDrawerClosed, this ignores the current detail and looks only at whether the
        // favorite kiosk has any collections.
        if (this.favoriteToolbarImageButton != null) {
            this.favoriteToolbarImageButton.setVisibility(SessionService.getFavoriteKiosk().getCollections().isEmpty() ? View.GONE : View.VISIBLE);
        }

    }

    public void showMainToolbarAndDetail(Pair<KioskInterface, Customer> objects) {

        // Only the first element of the pair is used. On phones every branch ends in
        // showKioskToolbar, with a null kiosk for any tag other than the kiosk tag. Only tablets
        // reach the newsfeed toolbar.
        switch (MainActivity.mainToolbar) {
            case MainActivity.KIOSK_TOOLBAR_FRAGMENT:
                this.showKioskToolbar(objects.getFirst());
                break;
            default:

                if (Utility.isTablet()) {
                    this.showNewsfeedToolbar();
                } else {
                    this.showKioskToolbar(null);
                }

                break;
        }

        // Any detail tag other than the kiosk detail, including an unknown string from an intent,
        // shows the newsfeed detail.
        switch (MainActivity.mainDetail) {
            case MainActivity.KIOSK_DETAIL_FRAGMENT:
                this.showKioskDetail();
                break;
            default:
                this.showNewsfeedDetail();
                break;
        }

    }

    public void showKioskToolbar(KioskInterface kioskToShow) {

        // Writes the static tag first, so a later showMainToolbarAndDetail restores this toolbar.
        MainActivity.mainToolbar = MainActivity.KIOSK_TOOLBAR_FRAGMENT;

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Reusing the fragment found by tag keeps its state. Replacing with the same tag keeps
        // that lookup working next time.
        this.kioskToolbarFragment = (KioskToolbarFragment) fragmentManager.findFragmentByTag(MainActivity.KIOSK_TOOLBAR_FRAGMENT);

        if (this.kioskToolbarFragment == null) {
            this.kioskToolbarFragment = new KioskToolbarFragment();
        }

        // kioskToShow is set before committing, and handleKiosk runs straight after commit. Commit
        // only schedules the transaction, so handleKiosk runs before this replace has been carried
        // out.
        this.kioskToolbarFragment.kioskToShow = kioskToShow;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_main_toolbar, this.kioskToolbarFragment, MainActivity.KIOSK_TOOLBAR_FRAGMENT);
        fragmentTransaction.commit();

        this.kioskToolbarFragment.handleKiosk();

        if (Utility.isTablet()) {

            // On tablets the toolbar pane is 300dp wide for the kiosk toolbar, compared with 180dp
            // for the newsfeed toolbar.
            this.mainToolbarRelativeLayout.getLayoutParams().width = (int)getResources().getDimension(R.dimen.size_300dp);
            this.mainToolbarRelativeLayout.requestLayout();

        }

    }

    public void showKioskDetail() {
        this.showKioskDetail(true);
    }

    /**
     * The no-argument overload passes true and closes any open browser first; hideBrowser passes
     * false.
     */
    public void showKioskDetail(boolean closeBrowser) {

        if (closeBrowser) {
            DisplayService.getInstance().closeBrowser();
        }

        MainActivity.mainDetail = MainActivity.KIOSK_DETAIL_FRAGMENT;

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.kioskDetailFragment = fragmentManager.findFragmentByTag(MainActivity.KIOSK_DETAIL_FRAGMENT);

        if (this.kioskDetailFragment == null) {

            // The device-specific class is picked only when no fragment with this tag exists yet;
            // an existing one is reused as it is.
            if (Utility.isTablet()) {
                this.kioskDetailFragment = new KioskDetailFragment();
            } else {
                this.kioskDetailFragment = new KioskPhoneDetailFragment();
            }

        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_main_detail, this.kioskDetailFragment, MainActivity.KIOSK_DETAIL_FRAGMENT);
        fragmentTransaction.commit();

        // The detail type has changed, so the phone header is re-applied for whichever drawer
        // state was last reported.
        if (!Utility.isTablet()) {

            if (!MainActivity.mainToolbarDrawerOpened) {
                this.onDrawerClosed(null);
            } else {
                this.onDrawerOpened(null);
            }

        }

        // Brings the toolbar back, which showBrowser and showSearch hide.
        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * A URL is used only together with a title. With neither url and title nor html, it returns
     * before any fragment or toolbar change. mainDetail is left unchanged, which lets hideBrowser
     * return to the detail that was underneath.
     */
    public void showBrowser(String url, String html, String title, boolean showTitle) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.browserFragment = (BrowserFragment) fragmentManager.findFragmentByTag(MainActivity.BROWSER_FRAGMENT);

        if (this.browserFragment == null) {
            this.browserFragment = new BrowserFragment();
        }

        if (url != null && title != null) {
            this.browserFragment.initWithUrl(url, title, false, showTitle);
        } else if (html != null) {
            this.browserFragment.initWithHTML(html);
        } else {
            return;
        }

        // A browser already on screen just reloads with its new content instead of being replaced
        // again.
        if (this.browserFragment.isVisible()) {
            this.browserFragment.loadUrl();
        } else {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.rl_main_detail, this.browserFragment, MainActivity.BROWSER_FRAGMENT);
            fragmentTransaction.commit();

        }

        this.closeDrawer();

        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.GONE);
        }

    }

    /**
     * Differs from showBrowser only in passing true as the third argument to initWithUrl.
     */
    public void showBrowserUsingCookieToken(String url, String html, String title, boolean showTitle) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.browserFragment = (BrowserFragment) fragmentManager.findFragmentByTag(MainActivity.BROWSER_FRAGMENT);

        if (this.browserFragment == null) {
            this.browserFragment = new BrowserFragment();
        }

        if (url != null && title != null) {
            this.browserFragment.initWithUrl(url, title, true, showTitle);
        } else if (html != null) {
            this.browserFragment.initWithHTML(html);
        } else {
            return;
        }

        if (this.browserFragment.isVisible()) {
            this.browserFragment.loadUrl();
        } else {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.rl_main_detail, this.browserFragment, MainActivity.BROWSER_FRAGMENT);
            fragmentTransaction.commit();

        }

        this.closeDrawer();

        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.GONE);
        }

    }

    public void showNewsfeedToolbar() {

        // Reuses or creates the newsfeed toolbar in the toolbar pane. On tablets the pane is then
        // narrowed to 180dp.
        MainActivity.mainToolbar = MainActivity.NEWSFEED_TOOLBAR_FRAGMENT;

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.newsfeedToolbarFragment = (NewsfeedToolbarFragment) fragmentManager.findFragmentByTag(MainActivity.NEWSFEED_TOOLBAR_FRAGMENT);

        if (this.newsfeedToolbarFragment == null) {
            this.newsfeedToolbarFragment = new NewsfeedToolbarFragment();
        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_main_toolbar, this.newsfeedToolbarFragment, MainActivity.NEWSFEED_TOOLBAR_FRAGMENT);
        fragmentTransaction.commit();

        if (Utility.isTablet()) {

            this.mainToolbarRelativeLayout.getLayoutParams().width = (int)getResources().getDimension(R.dimen.size_180dp);
            this.mainToolbarRelativeLayout.requestLayout();

        }

    }

    public void showNewsfeedDetail() {
        this.showNewsfeedDetail(true);
    }

    public void showNewsfeedDetail(boolean closeBrowser) {

        if (closeBrowser) {
            DisplayService.getInstance().closeBrowser();
        }

        // Setting the tag before the transaction means the onDrawerClosed call below already sees
        // the newsfeed detail and shows the newsfeed buttons.
        MainActivity.mainDetail = MainActivity.NEWSFEED_DETAIL_FRAGMENT;

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.newsfeedDetailFragment = fragmentManager.findFragmentByTag(MainActivity.NEWSFEED_DETAIL_FRAGMENT);

        if (this.newsfeedDetailFragment == null) {

            if (Utility.isTablet()) {
                this.newsfeedDetailFragment = new NewsfeedDetailFragment();
            } else {
                this.newsfeedDetailFragment = new NewsfeedPhoneDetailFragment();
            }

        }

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_main_detail, this.newsfeedDetailFragment, MainActivity.NEWSFEED_DETAIL_FRAGMENT);
        fragmentTransaction.commit();

        // Reset Selected Kiosk Position
        if (!Utility.isTablet() && MainActivity.mainToolbar.equals(MainActivity.KIOSK_TOOLBAR_FRAGMENT)) {

            // On phones, position -1 clears the highlighted kiosk row, because the detail no
            // longer shows a kiosk.
            if (this.kioskToolbarFragment != null && this.kioskToolbarFragment.kioskItemRecyclerView != null && this.kioskToolbarFragment.kioskItemRecyclerView.getAdapter() != null) {
                ((KioskItemAdapter) this.kioskToolbarFragment.kioskItemRecyclerView.getAdapter()).updateSelectedPosition(-1);
            }

        }

        if (!Utility.isTablet()) {

            if (!MainActivity.mainToolbarDrawerOpened) {
                this.onDrawerClosed(null);
            } else {
                this.onDrawerOpened(null);
            }

        }

    }

    /**
     * Like the browser, search replaces the detail pane without touching mainDetail, so hideSearch
     * can go back to the previous detail.
     */
    public void showSearch(String searchTerm, boolean fromKiosk) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.searchFragment = (SearchFragment) fragmentManager.findFragmentByTag(MainActivity.SEARCH_FRAGMENT);

        if (this.searchFragment == null) {
            this.searchFragment = new SearchFragment();
        }

        this.searchFragment.searchTerm = searchTerm;
        this.searchFragment.fromKiosk = fromKiosk;

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_main_detail, this.searchFragment, MainActivity.SEARCH_FRAGMENT);
        fragmentTransaction.commit();

        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.GONE);
        }

    }

    public void hideBrowser() {

        // Passing false avoids calling closeBrowser from here, whereas hideSearch uses the
        // overloads that do call it. A detail tag that is neither known value shows no fragment,
        // but the toolbar is still made visible.
        if (MainActivity.mainDetail.equals(MainActivity.NEWSFEED_DETAIL_FRAGMENT)) {
            this.showNewsfeedDetail(false);
        } else if (MainActivity.mainDetail.equals(MainActivity.KIOSK_DETAIL_FRAGMENT)) {
            this.showKioskDetail(false);
        }

        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.VISIBLE);
        }

    }

    public void hideSearch() {

        if (MainActivity.mainDetail.equals(MainActivity.NEWSFEED_DETAIL_FRAGMENT)) {
            this.showNewsfeedDetail();
        } else if (MainActivity.mainDetail.equals(MainActivity.KIOSK_DETAIL_FRAGMENT)) {
            this.showKioskDetail();
        }

        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * With a token required and none available, nothing opens. Otherwise link "L" becomes
     * "L?mode=native" in cookie mode, or "L?authToken=T" with current token T. Without a token,
     * the link is opened as it is.
     */
    public void openLink(String link, boolean useTokenInLink, boolean useCookieToken, boolean showTitleToolbar) {

        if (useTokenInLink) {

            String currentToken = Utility.getCurrentUserToken(false);

            if (currentToken == null) {
                return;
            }

            if (useCookieToken) {
                DisplayService.getInstance().openBrowserUsingCookieToken(String.format("%s?mode=native", link), showTitleToolbar);
            } else {
                DisplayService.getInstance().openBrowser(String.format("%s?authToken=%s", link, currentToken), null, showTitleToolbar);
            }

        } else {
            DisplayService.getInstance().openBrowser(link, null, showTitleToolbar);
        }

    }

    public void openAdminMicrosite() {
        // Admin and analytics pages use cookie mode, so their token does not appear in the URL.
        this.openLink(Constants.getGrowAdminLink(), true, true, false);
    }

    public void openSurveyMicrosite() {
        // The survey page is opened in token-in-query mode, so it gets the authToken parameter.
        this.openLink("https://microsite.example/newstatistics/surveywonders/index", true, false, false);
    }

    public void openUserAnalytics() {
        this.openLink(Constants.getMyAnalyticsLink(), true, true, false);
    }

    //endregion

    //region Permissions

    // Helpers
    private void getPermission(String permission, int permissionPrompt, int permissionReference, PermissionCallback callback) {

        // Below Android M, permissions are granted at install time, so the callback runs at once
        // without a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callback.permissionGranted();
            } else {

                // Stored before the prompt so that onRequestPermissionsResult can run it; a second
                // call before the answer replaces it.
                this.permissionCallback = callback;

                if (this.shouldShowRequestPermissionRationale(permission)) {
                    // The rationale toast is shown alongside the system prompt, not instead of it.
                    Toast.makeText(this, permissionPrompt, Toast.LENGTH_LONG).show();
                }

                // This is the framework overload that takes an array and a code, not the private
                // no-argument requestPermissions of this class.
                this.requestPermissions(new String[]{permission}, permissionReference);

            }

        } else {
            callback.permissionGranted();
        }

    }

    public void getPermissionToAccessCamera(PermissionCallback permissionCallback) {
        this.getPermission(Manifest.permission.CAMERA, R.string.camera_permission, CAMERA_PERMISSIONS_REQUEST, permissionCallback);
    }

    public void getPermissionToAccessStorage(PermissionCallback permissionCallback) {
        this.getPermission(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.storage_permission, READ_STORAGE_REQUEST, permissionCallback);
    }

    public void getPermissionToAccessContacts(PermissionCallback permissionCallback) {
        this.getPermission(Manifest.permission.READ_CONTACTS, R.string.read_contacts_permission, READ_CONTACTS_REQUEST, permissionCallback);
    }

    // Callbacks
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Below Android M this does nothing, not even calling the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only the three codes from getPermission are handled here; the start-up code 1 and
            // any other code go to the superclass.
            if (requestCode == CAMERA_PERMISSIONS_REQUEST || requestCode == READ_CONTACTS_REQUEST || requestCode == READ_STORAGE_REQUEST) {

                int permissionGrantedMessage = 0;
                int permissionDeniedMessage = 0;

                switch (requestCode) {
                    case CAMERA_PERMISSIONS_REQUEST:
                        permissionGrantedMessage = R.string.camera_permission_granted;
                        permissionDeniedMessage = R.string.camera_permission_denied;
                        break;
                    case READ_CONTACTS_REQUEST:
                        permissionGrantedMessage = R.string.read_contacts_permission_granted;
                        permissionDeniedMessage = R.string.read_contacts_permission_denied;
                        break;
                    case READ_STORAGE_REQUEST:
                        permissionGrantedMessage = R.string.storage_permission_granted;
                        permissionDeniedMessage = R.string.storage_permission_denied;
                        break;
                }

                // Permission has been granted
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Success requires exactly one result, and it must be granted. The stored
                    // callback then runs once and is cleared.
                    Toast.makeText(this, permissionGrantedMessage, Toast.LENGTH_SHORT).show();

                    if (this.permissionCallback != null) {

                        this.permissionCallback.permissionGranted();

                        this.permissionCallback = null;

                    }

                } else if (permissions.length > 0 && !this.shouldShowRequestPermissionRationale(permissions[0])) {
                    // On denial the callback is not run and stays stored until the next
                    // getPermission call replaces it. The toast appears only when the system no
                    // longer offers a rationale for the permission.
                    Toast.makeText(this, permissionDeniedMessage, Toast.LENGTH_SHORT).show();
                }

            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }

    }

    //endregion

    //region Camera/Photo

    // Callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored and leave every stored callback in place.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            Bitmap bitmap;

            if (requestCode == MainActivity.CAMERA_REQUEST) {

                // The camera app wrote to this path through the EXTRA_OUTPUT Uri built in
                // showCamera, so both paths must stay the same.
                String filePath = String.format("%s/avatar.png", Utility.getImageCacheFolder());
                File avatarFile = new File(filePath);

                if (avatarFile.exists()) {

                    try {

                        // The photo is decoded, shrunk, rotated if needed, and written back over
                        // the same file as PNG. PNG is lossless, so the quality argument of 100
                        // has no effect. The callback receives that same path.
                        bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());
                        bitmap = Utility.scaleImageToSmallerSize(bitmap);
                        bitmap = Utility.rotateImageIfNeeded(bitmap, filePath);

                        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();

                        if (this.photoCallback != null) {
                            this.photoCallback.photoRetrieved(filePath);
                        }

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    // Cleared even after an IOException, but left in place when the camera
                    // produced no file.
                    this.photoCallback = null;

                }

            } else if (requestCode == MainActivity.GALLERY_REQUEST) {

                Uri originUrl = data.getData();

                if (originUrl != null) {

                    String[] projection = {MediaStore.Images.ImageColumns.DATA};
                    Cursor cursor = this.getContentResolver().query(originUrl, projection, null, null, null);

                    if (cursor != null) {

                        String path = null;
                        // The DATA column turns the content Uri into a file path. An empty cursor
                        // or a missing column leaves path null, and the method then returns
                        // without clearing the callback.
                        if (cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) != -1) {
                            path = cursor.getString(cursor.getColumnIndex(projection[0]));
                        }
                        cursor.close();

                        if (path == null) {
                            return;
                        }

                        bitmap = BitmapFactory.decodeFile(path);
                        bitmap = Utility.scaleImageToSmallerSize(bitmap);
                        bitmap = Utility.rotateImageIfNeeded(bitmap, path);

                        // The gallery image is copied, shrunk and rotated into the same avatar.png
                        // used by the camera branch, so a later pick overwrites an earlier one.
                        String filePath = String.format("%s/avatar.png", Utility.getImageCacheFolder());

                        try {

                            FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.close();

                            // The path is replaced only after a successful write. If the write
                            // fails, the callback receives the original gallery path instead.
                            path = filePath;

                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        if (this.photoCallback != null) {
                            this.photoCallback.photoRetrieved(path);
                        }

                        this.photoCallback = null;

                    }

                }


            } else if(requestCode == MainActivity.PICK_FILE_REQUEST) {

                // Same path lookup as the gallery branch, but with no copy or resize. A null path
                // is passed to the callback as it is.
                Uri originUrl = data.getData();
                if (originUrl != null) {

                    String[] projection = {MediaStore.Images.ImageColumns.DATA};
                    Cursor cursor = this.getContentResolver().query(originUrl, projection, null, null, null);

                    if (cursor != null) {

                        String path = null;
                        if (cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) != -1) {
                            path = cursor.getString(cursor.getColumnIndex(projection[0]));
                        }
                        cursor.close();

                        if (this.fileCallback != null) {
                            this.fileCallback.fileRetrieved(path);
                        }

                        this.fileCallback = null;

                    }

                }

            } else if (requestCode == MainActivity.CAMERA_REQUEST_FOR_MEETING) {

                // Rebuilt from latestMeetingPhotoReference, so it names the file requested by the
                // most recent showCameraForMeeting call.
                String filePath = String.format("%s/pic%s.png", Utility.getImageCacheFolder(), this.latestMeetingPhotoReference);
                File avatarFile = new File(filePath);

                if (avatarFile.exists()) {

                    try {

                        // Re-encoded as PNG in place, without the scaling or rotation applied to
                        // avatar photos.
                        bitmap = BitmapFactory.decodeFile(avatarFile.getAbsolutePath());

                        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.close();

                        if (this.meetingPhotoCallback != null) {
                            this.meetingPhotoCallback.meetingPhotoRetrieved(this.latestMeetingPhotoReference, filePath);
                        }

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    this.meetingPhotoCallback = null;

                }

            }

        }

    }

    // Method
    public void showCamera(PhotoCallback photoCallback) {

        this.photoCallback = photoCallback;

        Intent intent =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = new File(String.format("%s/avatar.png", Utility.getImageCacheFolder()));
        // The FileProvider authority is the package name plus this suffix, and it must match the
        // provider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".dink.eu.dink", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Gives the receiving camera app read access to the output Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        this.startActivityForResult(intent, MainActivity.CAMERA_REQUEST);

    }

    public void showGallery(PhotoCallback photoCallback) {

        this.photoCallback = photoCallback;

        // Opens the image picker; the result is handled by the GALLERY_REQUEST branch of
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        this.startActivityForResult(intent, MainActivity.GALLERY_REQUEST);

    }

    public void showPickFile(FileCallback fileCallback) {

        this.fileCallback = fileCallback;

        // Same picker as showGallery, but the different request code routes the result to the
        // branch that returns the raw path without copying it.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        this.startActivityForResult(intent, MainActivity.PICK_FILE_REQUEST);

    }

    // Callbacks
    public interface PhotoCallback { void photoRetrieved(String path);}
    /**
     * Receives the resolved file path, which may be null when the lookup found none.
     */
    public interface FileCallback { void fileRetrieved(String path);}

    // Camera for Meeting
    // Method
    public void showCameraForMeeting(MeetingPhotoCallback meetingPhotoCallback) {

        this.meetingPhotoCallback = meetingPhotoCallback;
        // A fresh reference for each call gives each meeting photo its own file instead of
        // overwriting a shared one.
        this.latestMeetingPhotoReference = Utility.createUuid();

        Intent intent =  new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File file = new File(String.format("%s/pic%s.png", Utility.getImageCacheFolder(), this.latestMeetingPhotoReference));
        Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".dink.eu.dink", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        this.startActivityForResult(intent, MainActivity.CAMERA_REQUEST_FOR_MEETING);

    }

    // Callbacks
    public interface MeetingPhotoCallback { void meetingPhotoRetrieved(String referenceId, String path);}

    /**
     * Called only on a grant; a denial never reaches the callback.
     */
    public interface PermissionCallback { void permissionGranted();}

    //endregion

    //region Contacts

    public ArrayList<String> getContacts() {

        // Querying contacts needs READ_CONTACTS, which callers can obtain first through
        // getPermissionToAccessContacts; without it the query throws.
        ContentResolver contentResolver = this.getContentResolver();
        ArrayList<String> contacts = new ArrayList<>();
        // The selection drops rows with an empty email. Rows are sorted with display names that
        // lack an @ first, then by name, then by email without regard to case. For example, a
        // contact named "Ann" sorts before one whose display name is an email address.
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_ID, ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.CONTACT_ID}, "data1 NOT LIKE ''", null, "CASE WHEN display_name NOT LIKE '%@%' THEN 1 ELSE 2 END, display_name, data1 COLLATE NOCASE");

        if (cursor != null) {

            if (cursor.moveToFirst()) {

                do {
                    // Index 3 is Email.DATA in the projection. Each address is lowercased, and
                    // duplicates across contacts are kept. A null cursor or no rows gives an empty
                    // list.
                    contacts.add(cursor.getString(3).toLowerCase());
                } while (cursor.moveToNext());

            }

            cursor.close();

        }

        return contacts;

    }

    //endregion

}
