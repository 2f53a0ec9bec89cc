package dink.eu.dink.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import dink.eu.dink.R;
import dink.eu.dink.adapters.PublicationHistoryAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.events.RecordStatsListener;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.FileService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.StatAnalyticsService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.EmailAttachment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.LmsVisit;
import dink.eu.dink.model.LmsVisitHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.SingleStory;
import dink.eu.dink.model.StatsPayloadVisit;
import dink.eu.dink.model.StoriesFile;
import dink.eu.dink.ui.widget.FitCordovaWebView;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Serves as delegate for the toolbar and history adapters, as the drawer listener and as the
 * receiver of stats recorded by the Cordova page, so the adapters and the page call back into this
 * activity.
 */
public class WebViewActivity extends CordovaActivity implements ToolbarItemAdapter.PublicationToolbarDelegate,
        PublicationHistoryAdapter.PublicationHistoryDelegate, DrawerLayout.DrawerListener, RecordStatsListener {
    public static final String EXTRA_PUBLICATION_REFERENCE = "extra_publication_reference";
    public static final String EXTRA_PUBLICATION_FILE_PATH = "extra_publication_file_path";
    public static final String EXTRA_STORY_KEY = "extra_publication_story_key";
    public static final String EXTRA_IS_LMS_APPLICATION = "extra_publication_is_lms_application";
    public static final String EXTRA_IS_CONTENT_APPLICATION = "extra_publication_is_content_application";
    public static final String EXTRA_IS_CRM_APPLICATION = "extra_publication_is_crm_application";
    public static final String EXTRA_OPEN_WITHIN_OTHER_PUBLICATION = "extra_publication_open_within_other_publication";
    public static final String EXTRA_IS_NEW_FRONTEND = "extra_publication_is_new_frontend";
    /**
     * Request codes that onActivityResult uses to tell the save-location picker and the two upload
     * choosers apart.
     */
    public static final int PICK_FILE_SAVE_LOCATION_REQUEST = 1000;
    public static final int SELECT_FILE_REQUEST = 1001;
    public static final int FILE_CHOOSER_REQUEST = 1002;

    /**
     * Looked up only in the standard publication mode, so it stays null for LMS, content and CRM
     * launches; updateColors and the share handlers check for null before using it.
     */
    public Publication currentPublication;

    @BindView(R.id.dl_webview_drawer_layout)
    DrawerLayout webviewToolbarDrawerLayout;
    @BindView(R.id.rl_webview_closed_toolbar)
    RelativeLayout webviewClosedToolbarRelativeLayout;
    @BindView(R.id.rl_publication_toolbar)
    RelativeLayout webviewToolbarRelativeLayout;
    @BindView(R.id.rv_publication_toolbar)
    RecyclerView webviewToolbarRecyclerView;
    @BindView(R.id.rv_publication_history_items)
    RecyclerView webviewHistoryItemsRecyclerView;
    @BindView(R.id.rl_publication_toolbar_right)
    RelativeLayout webviewToolbarRightRelativeLayout;
    @BindView(R.id.iv_publication_toolbar_logo)
    ImageView homeImageView;
    @BindView(R.id.fb_open_toolbar)
    FloatingActionButton buttonOpenToolbar;

    /**
     * makeWebView wraps this bound view, so it must be bound before super.init runs.
     */
    @BindView(R.id.cwv_publication_view)
    FitCordovaWebView cordovaWebView;

    /**
     * Created on the first makeWebView call and reused by the chrome client that refresh installs.
     */
    private SystemWebViewEngine webViewEngine;

    /**
     * Set by showSaveFilePicker and cleared once onActivityResult delivers a Uri to it.
     */
    private CreateFileCallback fileCallback;

    /**
     * Taken when the activity object is built; it becomes the visit's creation date and the start
     * time of a deal appointment entry.
     */
    private Date dateOfPublicationOpening = new Date();
    /**
     * Posts the drawer auto-close; every pending post is removed before a new one and on destroy.
     */
    private Handler closeWebviewToolbarHandler = new Handler();

    /**
     * When null, refresh loads nothing.
     */
    private String indexHtmlFile;
    private String storyKey;

    /**
     * Mode flags from the intent; when any of them is set, stats, sharing and most toolbar items
     * are turned off.
     */
    private boolean isLmsApplication = false;
    private boolean isContentApplication = false;
    private boolean isCrmApplication = false;

    private boolean thumbsShown = false;

    /**
     * When true, back and exit only finish this activity instead of returning to the kiosk.
     */
    private boolean openFromWithinOtherPublication = false;
    /**
     * Chooses which thumbnail script toggleThumbnailsButtonClicked runs.
     */
    private boolean isNewFrontend = false;
    /**
     * Upload callback for the older openFileChooser path, answered under FILE_CHOOSER_REQUEST.
     */
    private ValueCallback<Uri> uploadUriCallback;

    /**
     * Public so other code can ask for a reload; onResume reloads once and clears it.
     */
    public boolean refreshWhenReturningToPreviousPublication = false;

    /**
     * Gathers viewed pages from onStatsRecorded and exit, and registerVisitInfo stores it.
     */
    private PublicationVisitInfo visitInfo = new PublicationVisitInfo();
    /**
     * Starts empty so that registerVisitInfo stores nothing when stories.json is missing or cannot
     * be read.
     */
    private StoriesFile storiesFile = new StoriesFile();

    private GestureDetector gestureDetector;

    /**
     * Upload callback for onShowFileChooser; at most one is pending, and each one is answered or
     * dropped.
     */
    private ValueCallback<Uri[]> uploadUrlCallbacks;

    /**
     * Toolbar entries in display order; updateColors finds entries by indexOf on a probe item with
     * the same name and leaves an entry unchanged when the result is -1.
     */
    ArrayList<ToolbarItem> webviewToolbarItems = new ArrayList<>(Arrays.asList(
            new ToolbarItem("home", false, false, R.drawable.kiosk_sidebar_home),
            new ToolbarItem("exit", false, false, R.drawable.kiosk_sidebar_uninstall),
            new ToolbarItem("microsite", true, false, R.drawable.kiosk_sidebar_microsite),
            new ToolbarItem("email", true, false, R.drawable.kiosk_sidebar_share),
            new ToolbarItem("toggle_thumbnails", false, false, R.drawable.publication_sidebar_thumbnail),
            new ToolbarItem("history", true, false, R.drawable.publication_sidebar_history)
    ));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.init because Cordova's init calls
        // makeWebView, which needs the bound cordovaWebView; handleIntent runs only after the web
        // view is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        super.init();

        handleIntent(getIntent());

        // A long press anywhere opens the drawer; dispatchTouchEvent feeds every touch to this
        // detector.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                webviewToolbarDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Outside one-publication mode the drawer opens at start with no dimming scrim and closes
        // itself after the timer runs out.
        if (!Utility.isInOnePublicationMode()) {
            gestureDetector.setIsLongpressEnabled(true);
            webviewToolbarDrawerLayout.setScrimColor(Color.TRANSPARENT);
            webviewToolbarDrawerLayout.addDrawerListener(this);
            webviewToolbarDrawerLayout.openDrawer(Gravity.LEFT);
            startWebviewToolbarHandler();
        } else {
            // In one-publication mode the drawer is locked shut and the closed-toolbar strip is
            // hidden, so the toolbar cannot be reached.
            gestureDetector.setIsLongpressEnabled(false);
            webviewToolbarDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            webviewClosedToolbarRelativeLayout.setVisibility(View.GONE);
        }

        ToolbarItemAdapter toolbarItemAdapter = new ToolbarItemAdapter(webviewToolbarItems);
        toolbarItemAdapter.publicationToolbarDelegate = this;
        webviewToolbarRecyclerView.setAdapter(toolbarItemAdapter);
        webviewToolbarRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The history adapter gets DisplayService's history list directly rather than a copy made
        // here.
        PublicationHistoryAdapter historyAdapter = new PublicationHistoryAdapter(DisplayService.getInstance().historyPublications);
        historyAdapter.delegate = this;
        webviewHistoryItemsRecyclerView.setAdapter(historyAdapter);
        webviewHistoryItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Runs last because updateColors casts and updates the toolbar adapter set just above.
        updateColors();
    }

    /**
     * Cordova calls this during init; it wraps the layout's FitCordovaWebView instead of letting
     * Cordova build its own view, and keeps one engine across calls.
     */
    @Override
    protected CordovaWebView makeWebView() {
        if (this.webViewEngine == null) {
            webViewEngine = new SystemWebViewEngine(this.cordovaWebView);
        }

        return new CordovaWebViewImpl(webViewEngine);
    }

    /**
     * Overridden so the layout from setContentView stays in place; it only gives the web view
     * touch focus.
     */
    @Override
    protected void createViews() {
        appView.getView().requestFocusFromTouch();
    }

    /**
     * Does nothing without an enterprise. Otherwise it applies the enterprise toolbar colour,
     * loads the logo and decides which toolbar items are visible, then pushes the list to the
     * adapter. In LMS, content or CRM mode only home and exit show. In the standard mode each
     * share item needs both the enterprise feature and the publication's permission, and a null
     * publication counts as shareable, so the enterprise setting alone decides.
     */
    void updateColors() {
        Enterprise currentEnterprise = SessionService.getEnterprise();
        if (currentEnterprise != null) {
            webviewClosedToolbarRelativeLayout.setBackgroundColor(currentEnterprise.getToolbarUIColor());
            webviewToolbarRightRelativeLayout.setBackgroundColor(currentEnterprise.getToolbarUIColor());
            buttonOpenToolbar.setBackgroundTintList(ColorStateList.valueOf(currentEnterprise.getToolbarUIColor()));

            if (currentEnterprise.realmGet$enterpriseLogoUrl() != null) {
                // The logo's last-change value serves as Glide's cache signature, so a changed
                // logo is fetched again instead of coming from the cache.
                Glide.with(this)
                        .load(Utility.addTokenHeaderToUrl(currentEnterprise.realmGet$enterpriseLogoUrl()))
                        .signature(new StringSignature(String.valueOf(currentEnterprise.realmGet$enterpriseLogoLastChange())))
                        .into(homeImageView);
            }

            for (ToolbarItem item : webviewToolbarItems) {
                item.refreshColors();

                // in LMS, content or CRM mode only the home and exit buttons are shown
                if (isLmsApplication || isContentApplication || isCrmApplication) {
                    if (item.getName().equals("exit") || item.getName().equals("home")) {
                        item.setHidden(false);
                    } else {
                        item.setHidden(true);
                    }
                }
            }

            if (!isLmsApplication && !isContentApplication && !isCrmApplication) {
                int indexItem = webviewToolbarItems.indexOf(new ToolbarItem("microsite", false, false, -1));
                if (indexItem > -1) {
                    boolean amIShareable = true;
                    if (currentPublication != null) {
                        amIShareable = currentPublication.canBeSharedToAccountHub();
                    }
                    webviewToolbarItems.get(indexItem).setHidden(!currentEnterprise.useAccountHub() || !amIShareable);
                }

                indexItem = webviewToolbarItems.indexOf(new ToolbarItem("email", false, false, -1));
                if (indexItem > -1) {
                    boolean amIShareable = true;
                    if (currentPublication != null) {
                        amIShareable = currentPublication.canBeSharedViaEmail();
                    }
                    webviewToolbarItems.get(indexItem).setHidden(!currentEnterprise.useEmail() || !amIShareable);
                }

                // Thumbnail visibility follows SessionService's current publication, not
                // currentPublication.
                indexItem = webviewToolbarItems.indexOf(new ToolbarItem("toggle_thumbnails", false, false, -1));
                if (indexItem > -1) {
                    boolean amIShareable = true;
                    if (SessionService.getCurrentPublication() != null) {
                        amIShareable = SessionService.getCurrentPublication().realmGet$showThumbnailsInApp();
                    }
                    webviewToolbarItems.get(indexItem).setHidden(!amIShareable);
                }

                indexItem = webviewToolbarItems.indexOf(new ToolbarItem("history", false, false, -1));
                if (indexItem > -1) {
                    // History shows only when the history list has two or more entries; with one
                    // or none it is hidden.
                    if (DisplayService.getInstance().historyPublications.size() > 1) {
                        webviewToolbarItems.get(indexItem).setHidden(false);
                    } else {
                        webviewToolbarItems.get(indexItem).setHidden(true);
                    }
                }

                // In one-publication mode exit is hidden as well, leaving home as the only way
                // out.
                if (Utility.isInOnePublicationMode()) {
                    indexItem = webviewToolbarItems.indexOf(new ToolbarItem("exit", false, false, -1));
                    if (indexItem > -1) {
                        webviewToolbarItems.get(indexItem).setHidden(true);
                    }
                }
            }

            // The cast holds because onCreate sets a ToolbarItemAdapter before calling this
            // method.
            ToolbarItemAdapter adapter = (ToolbarItemAdapter) webviewToolbarRecyclerView.getAdapter();
            adapter.updateToolbarItems(webviewToolbarItems);
        }
    }

    /**
     * Cancels any pending close and schedules a new one 10000 ms ahead, so the drawer closes 10
     * seconds after the most recent open.
     */
    void startWebviewToolbarHandler() {
        closeWebviewToolbarHandler.removeCallbacksAndMessages(null);
        closeWebviewToolbarHandler.postDelayed(new Runnable() {
            public void run() {
                webviewToolbarDrawerLayout.closeDrawers();
            }
        }, 10000);
    }

    /**
     * A new intent for the running activity goes through handleIntent again, which reloads the
     * page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only once per request, because the flag is cleared right after.
        if (refreshWhenReturningToPreviousPublication) {
            refresh(true);
            refreshWhenReturningToPreviousPublication = false;
        }
    }

    /**
     * Reads the mode flags from every intent. Only the standard mode looks up the publication,
     * story key and frontend flags and reads stories.json. If the lookup returns null,
     * readStoriesFile catches the failure and storiesFile keeps its previous value. LMS mode
     * starts a new visit record before the page loads.
     */
    private void handleIntent(Intent intent) {
        isLmsApplication = intent.getBooleanExtra(EXTRA_IS_LMS_APPLICATION, false);
        isContentApplication = intent.getBooleanExtra(EXTRA_IS_CONTENT_APPLICATION, false);
        isCrmApplication = intent.getBooleanExtra(EXTRA_IS_CRM_APPLICATION, false);

        if (!isLmsApplication && !isContentApplication && !isCrmApplication) {
            currentPublication = PublicationHelper.getPublicationByReference(intent.getStringExtra(EXTRA_PUBLICATION_REFERENCE));
            storyKey = intent.getStringExtra(EXTRA_STORY_KEY);
            openFromWithinOtherPublication = intent.getBooleanExtra(EXTRA_OPEN_WITHIN_OTHER_PUBLICATION, false);
            isNewFrontend = intent.getBooleanExtra(EXTRA_IS_NEW_FRONTEND, false);

            readStoriesFile();
        }
        if (isLmsApplication) {
            LmsVisit.create();
        }
        indexHtmlFile = intent.getStringExtra(EXTRA_PUBLICATION_FILE_PATH);
        refresh(true);
    }

    // stat recorded event for cordova
    @Override
    public void onStatsRecorded(String jsonInfo) {
        if (!isLmsApplication && !isContentApplication && !isCrmApplication) {
            try {
                Gson gson = new Gson();
                StatsPayloadVisit statsPayload = gson.fromJson(jsonInfo, StatsPayloadVisit.class);
                for (int i = 0; i < statsPayload.stories.size(); i++) {
                    visitInfo.pagesViewedList.add(Integer.parseInt(statsPayload.stories.get(i).storyId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads <publication folder>/app/data/stories.json in one read of the size that available()
     * reports, decodes it as UTF-8 and parses it with Gson. A missing file leaves storiesFile
     * unchanged, and any exception is printed and swallowed.
     */
    private void readStoriesFile() {
        try {
            String publicationFolder = PublicationHelper.getPublicationFolder(currentPublication.realmGet$reference());
            String fileName = String.format("%s/app/data/stories.json", publicationFolder);
            File file = new File(fileName);
            if (file.exists()) {
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                Gson gson = new Gson();
                storiesFile = gson.fromJson(json, StoriesFile.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a visit only when stories.json produced at least one story. The visit gets the UTC
     * opening time, the publication key, the story count as page count and, as last page, the id
     * of the story with the highest position.
     */
    private void registerVisitInfo() {
        if (storiesFile != null && storiesFile.stories != null && storiesFile.stories.size() > 0) {
            // The format gives an ISO-8601 UTC form such as 2000-01-01T09:30:00Z.
            visitInfo.realmSet$creationDateUtc(Utility.dateToString(dateOfPublicationOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            visitInfo.realmSet$publicationKey(currentPublication.realmGet$reference());
            visitInfo.realmSet$nrOfPages(storiesFile.stories.size());
            // sort it to be sure the last element is in last place
            Collections.sort(storiesFile.stories, new Comparator<SingleStory>() {
                @Override
                public int compare(SingleStory a, SingleStory b) {
                    return Integer.valueOf(a.position).compareTo(b.position);
                }
            });
            // use the last element of the sorted list as last page
            visitInfo.realmSet$lastPage(Integer.parseInt(storiesFile.stories.get(storiesFile.stories.size() - 1).id));

            // The Realm is closed in finally so the instance is released even when the transaction
            // throws.
            Realm visitRealm = Realm.getDefaultInstance();
            try {
                visitRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        PublicationVisitInfo.store(realm, visitInfo);
                    }
                });
            } finally {
                visitRealm.close();
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void refresh(boolean settingsChanged) {
        if (indexHtmlFile != null) {
            String url = String.format("file://%s", indexHtmlFile);
            if (storyKey != null && !storyKey.isEmpty()) {
                url = String.format("%s#%s", url, storyKey);
            }
            if (settingsChanged) {
                WebSettings settings = cordovaWebView.getSettings();
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setSupportZoom(true);
                settings.setLoadWithOverviewMode(true);
                settings.setUseWideViewPort(true);
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setAllowFileAccessFromFileURLs(true);
                settings.setAllowUniversalAccessFromFileURLs(true);
                settings.setAllowFileAccess(true);
                settings.setAllowContentAccess(true);
                settings.setDomStorageEnabled(true);
                // The initial scale is 100 divided by screen density; for example, density 2.0
                // gives 50, a 50 percent initial scale.
                cordovaWebView.setInitialScale((int) (100.0F / getResources().getDisplayMetrics().density));
                // Subclasses Cordova's SystemWebChromeClient so Cordova's own chrome handling
                // stays in place and only file choosing is added.
                cordovaWebView.setWebChromeClient(new SystemWebChromeClient(webViewEngine) {
                    // Used by older WebViews that call this method by name (it is not an
                    // override). It keeps the callback and opens an image picker whose result
                    // comes back under FILE_CHOOSER_REQUEST.
                    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
                        uploadUriCallback = uploadMsg;

                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");

                        startActivityForResult(Intent.createChooser(i, "File Browser"), FILE_CHOOSER_REQUEST);
                    }

                    // Any upload still waiting is first answered with null, so the page is not
                    // left waiting. The picker from the params is widened to any file type. If no
                    // activity can handle it, the callback is dropped, a toast is shown and false
                    // is returned; below Lollipop it always shows the toast and returns false.
                    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (uploadUrlCallbacks != null) {
                                uploadUrlCallbacks.onReceiveValue(null);
                                uploadUrlCallbacks = null;
                            }

                            uploadUrlCallbacks = filePathCallback;

                            Intent intent = fileChooserParams.createIntent();
                            intent.setType("*/*");

                            try {
                                startActivityForResult(intent, SELECT_FILE_REQUEST);
                                return true;
                            } catch (ActivityNotFoundException e) {
                                uploadUrlCallbacks = null;
                                Toast.makeText(WebViewActivity.this, getString(R.string.webview_cannot_open_file_picker), Toast.LENGTH_LONG).show();
                                return false;
                            }
                        } else {
                            Toast.makeText(WebViewActivity.this, getString(R.string.webview_cannot_open_file_picker), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                });
            }
            cordovaWebView.loadUrl(url);
        }
    }

    @Override
    public void onLowMemory() {
        // On low memory the whole publication activity is closed, not just trimmed.
        super.onLowMemory();
        finish();
    }

    @Override
    public void onDestroy() {
        // The pending auto-close is removed so it does not run against a destroyed layout, and the
        // DisplayService flag for whichever mode this activity showed is cleared.
        super.onDestroy();
        closeWebviewToolbarHandler.removeCallbacksAndMessages(null);
        FileService.getInstance().webViewDisappeared();
        if (isLmsApplication) {
            DisplayService.getInstance().isShowingLmsApplication = false;
        }
        if (isContentApplication) {
            DisplayService.getInstance().isShowingContentApplication = false;
        }
        if (isCrmApplication) {
            DisplayService.getInstance().isShowingCrmApplication = false;
        }
    }

    @Override
    public Object onMessage(String id, Object data) {
        Utility.appendLog(id);
        if (id.equalsIgnoreCase("exit")) {
            super.finish();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        finalizeClosing(!openFromWithinOtherPublication, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        this.gestureDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    /**
     * From KitKat on, the script's result goes to the callback; below KitKat the script runs as a
     * javascript: URL and the callback is never called.
     */
    void executeJavascript(String script, ValueCallback<String> callback) {
        Utility.appendLog("Executing javascript: %s", script);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            cordovaWebView.evaluateJavascript(script, callback);
        } else {
            cordovaWebView.loadUrl(String.format("javascript: %s", script));
        }
    }

    /**
     * Pauses every video element on the current page.
     */
    void pauseVideos() {
        Utility.appendLog("Pause video");
        executeJavascript("var videos = document.querySelectorAll(\"video\"); for (var i = videos.length - 1; i >= 0; i--) { videos[i].pause(); };", null);
    }

    /**
     * Closes at once in LMS, content or CRM mode, or when the analytics warning flag is 0.
     * Otherwise it shows a warning whose text is the unsent message for flag 2 and the incomplete
     * message for any other non-zero flag. success acts as Send and failure as Discard, passing
     * true or false to the analytics decision before exiting with the same arguments.
     */
    void finalizeClosing(final boolean fullExit, final boolean toNewsfeed) {
        int warningShowFlag = StatAnalyticsService.getInstance().showWarning();
        if (isLmsApplication || isContentApplication || isCrmApplication || warningShowFlag == 0) {
            exit(fullExit, toNewsfeed);
        } else {
            Utility.appendLog("Show warning!!!");
            Utility.showDialog(getString(R.string.webview_warning),
                    (warningShowFlag == 2) ? getString(R.string.webview_warning_unsent) : getString(R.string.webview_warning_incomplete),
                    getString(R.string.discard), getString(R.string.send), getString(R.string.cancel), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            Utility.appendLog("Send tapped");
                            StatAnalyticsService.getInstance().executeTemporaryAnalyticsDecision(true);
                            exit(fullExit, toNewsfeed);
                        }

                        @Override
                        public void failure() {
                            Utility.appendLog("Discard tapped");
                            StatAnalyticsService.getInstance().executeTemporaryAnalyticsDecision(false);
                            exit(fullExit, toNewsfeed);
                        }
                    });
        }
    }

    /**
     * Standard mode asks the page for its last stat before leaving. That callback runs whenever
     * the evaluation returns, while the LMS, appointment and close steps below run straight away.
     */
    private void exit(boolean fullExit, boolean toNewsfeed) {
        // on exit also register the stats of the last viewed page
        if (!isLmsApplication && !isContentApplication && !isCrmApplication) {
            // Fires the page's willunload event and then evaluates window.lastStatInfo, so the
            // script's result is that value.
            final String script = "document.dispatchEvent(new Event('willunload')); window.lastStatInfo;";
            executeJavascript(script, new ValueCallback<String> () {
                @Override
                public void onReceiveValue(String jsonInfo) {
                    if (jsonInfo != null && !jsonInfo.isEmpty()) {
                        try {
                            Gson gson = new Gson();
                            // The result arrives as a JSON-encoded string, so every backslash is
                            // removed and one pair of surrounding quotes is cut off, leaving the
                            // object text for Gson; for example, the quoted form of
                            // {"stories":[…]} becomes {"stories":[…]}.
                            String json = jsonInfo.replace("\\", "");
                            if (json.startsWith("\"") && json.endsWith("\"")) {
                                json = json.substring(0, json.length() - 1);
                                json = json.substring(1);
                            }
                            StatsPayloadVisit statsPayload = gson.fromJson(json, StatsPayloadVisit.class);
                            if (statsPayload != null && statsPayload.stories.size() > 0) {
                                // The first story in the payload is taken as the last viewed page;
                                // it is recorded as such and also added to the viewed list before
                                // the visit is stored.
                                int lastViewedPage = Integer.parseInt(statsPayload.stories.get(0).storyId);
                                visitInfo.realmSet$lastViewedPage(lastViewedPage);
                                visitInfo.pagesViewedList.add(lastViewedPage);

                                registerVisitInfo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
        if (isLmsApplication) {
            // LMS mode marks the first LMS visit not yet finished as finished.
            LmsVisitHelper.setFirstLmsVisitNotFinishedAsFinished();
        }
        // During a deal session, a standard-mode publication is added to the appointment with its
        // opening time and the current time as the end.
        if (DKSessionService.getInstance().isDeal && !isCrmApplication && !isLmsApplication && !isContentApplication) {
            DKSessionService.getInstance().appointment.addPublication(SessionService.getCurrentPublication(), dateOfPublicationOpening, new Date());
        }
        // A full exit goes back to the kiosk through DisplayService and passes toNewsfeed on;
        // otherwise this activity only finishes.
        if (fullExit) {
            DisplayService.getInstance().cleanupByReturningToKiosk(toNewsfeed);
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_publication_toolbar_logo)
    void webviewToolbarLogoClicked() {
        finalizeClosing(true, true);
    }

    @Override
    public void homeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        webviewToolbarLogoClicked();
    }

    @Override
    public void exitButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        finalizeClosing(!openFromWithinOtherPublication, false);
    }

    @Override
    public void searchButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void sendEmailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        if (currentPublication != null && currentPublication.canBeSharedViaEmail()) {
            final Activity activity = this;
            Utility.showDialog(getString(R.string.send_email), getString(R.string.microsite_content_or_one_page), getString(R.string.complete_document), getString(R.string.only_this_page), getString(R.string.cancel), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void success() {
                    // A null path means no PDF was made, so nothing is sent.
                    String path = Utility.savePublicationScreenshotToPdf(currentPublication, activity, cordovaWebView);

                    if (path != null) {
                        String fileName = Utility.getFileNameToUploadFromFilePath(path);

                        Enterprise enterprise = SessionService.getEnterprise();

                        String emailDocumentPreference = enterprise.realmGet$emailDocumentPreference();
                        if (emailDocumentPreference != null && emailDocumentPreference.equals("Attachment")) {
                            List<EmailAttachment> attachments = new ArrayList<EmailAttachment>();
                            EmailAttachment attachment = new EmailAttachment(fileName, path);
                            attachments.add(attachment);
                            Utility.prepareMailWithAttachments(attachments);
                        } else {
                            Utility.prepareFileForSharing(path, fileName);
                        }
                    }
                }

                @Override
                public void failure() {
                    Enterprise enterprise = SessionService.getEnterprise();

                    String emailDocumentPreference = enterprise.realmGet$emailDocumentPreference();
                    if (emailDocumentPreference != null && emailDocumentPreference.equals("Attachment")) {
                        List<EmailAttachment> attachments = new ArrayList<EmailAttachment>();
                        // Without a document path nothing is attached and a toast says email is
                        // not possible.
                        String publicationDocumentPath = PublicationHelper.getPublicationDocumentPath(currentPublication);
                        if (publicationDocumentPath != null) {
                            // The attachment name is the publication name plus the document's file
                            // extension; for example, "Brochure" with a .pdf document gives
                            // Brochure.pdf.
                            String publicationName = String.format("%s.%s", currentPublication.getName(), Utility.getFileExtensionFromPath(publicationDocumentPath));
                            EmailAttachment attachment = new EmailAttachment(publicationName, publicationDocumentPath);
                            attachments.add(attachment);
                            Utility.prepareMailWithAttachments(attachments);
                        } else {
                            Toast.makeText(getApplicationContext(), getString(R.string.file_email_send_not_possible), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        ArrayList<Publication> publications = new ArrayList<>();
                        publications.add(currentPublication);

                        Utility.preparePublicationsForSharing(publications, null, null);
                    }
                }
            });
        }
    }

    @Override
    public void addToMicrositeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        if (currentPublication != null && currentPublication.canBeSharedToAccountHub()) {
            final Activity activity = this;
            Utility.showDialog(getString(R.string.add_to_account_hub), getString(R.string.microsite_content_or_one_page), getString(R.string.complete_document), getString(R.string.only_this_page), getString(R.string.cancel), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void success() {
                    String path = Utility.savePublicationScreenshotToPdf(currentPublication, activity, cordovaWebView);

                    if (path != null) {
                        DisplayService.getInstance().addFileToMicrosite(path, true);
                    }
                }

                @Override
                public void failure() {
                    DisplayService.getInstance().addFileToMicrosite(currentPublication, null, true);
                }
            });
        }
    }

    @Override
    public void downloadDocumentButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void showTextEditButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void changePageButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
    }

    @Override
    public void toggleThumbnailsButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        if (isNewFrontend) {
            executeJavascript("DINK.magazine.toolBar.toggleThumbs();", null);
        } else {
            executeJavascript("DINK.magazine.toolBar.showThumbs();", null);
            webviewToolbarDrawerLayout.closeDrawers();
        }
    }

    @Override
    public void showHistoryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        if (webviewHistoryItemsRecyclerView.getVisibility() == View.GONE) {
            webviewHistoryItemsRecyclerView.setVisibility(View.VISIBLE);
            webviewToolbarRelativeLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.size_300dp);
        } else {
            webviewHistoryItemsRecyclerView.setVisibility(View.GONE);
            webviewToolbarRelativeLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.size_70dp);
        }
        webviewToolbarRelativeLayout.requestLayout();
    }

    @Override
    public void historyPublicationClicked(Publication publication) {
        finish();
        DisplayService.getInstance().showContent(publication, false, false, "", "");
    }

    @OnClick(R.id.fb_open_toolbar)
    void buttonOpenToolbarClicked() {
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        if (!webviewToolbarDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            webviewToolbarDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        startWebviewToolbarHandler();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        if (buttonOpenToolbar.getVisibility() == View.GONE) {
            buttonOpenToolbar.show();
        }
        closeWebviewToolbarHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * Maps the extension to a MIME type: txt, json and the text/plain default share one type, png,
     * jpg, pdf, xls and xlsx get their own, and anything else, including upper-case forms such as
     * "PNG", becomes application/octet-stream. fileName is the suggested title. Each call replaces
     * any earlier callback, and a null extension throws because a switch on a null String throws
     * NullPointerException.
     */
    public void showSaveFilePicker(String fileName, String fileExtension, CreateFileCallback callback) {
        fileCallback = callback;
        String intentType = "text/plain";
        switch (fileExtension) {
            case "png":
                intentType = "image/png";
                break;
            case "jpg":
                intentType = "image/jpeg";
                break;
            case "pdf":
                intentType = "application/pdf";
                break;
            case "txt":
                break;
            case "xls":
                intentType = "application/vnd.ms-excel";
                break;
            case "xlsx":
                intentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "json":
                break;
            default:
                intentType = "application/octet-stream";
        }
        Intent i = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(intentType);
        i.putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(i, PICK_FILE_SAVE_LOCATION_REQUEST);
    }

    /**
     * Receives the document Uri the user chose; onActivityResult calls it only for RESULT_OK with
     * a non-null Uri.
     */
    public interface CreateFileCallback {
        void fileCreated(Uri uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // From Lollipop on, only SELECT_FILE_REQUEST is answered, and parseResult gives null on
        // cancel. Below Lollipop, FILE_CHOOSER_REQUEST gets the data Uri on RESULT_OK and null
        // otherwise. Each upload callback is cleared after one answer, and the save-location
        // result is handled on every version.
        super.onActivityResult(requestCode, resultCode, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == SELECT_FILE_REQUEST) {
                if (uploadUrlCallbacks == null) {
                    return;
                }

                uploadUrlCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadUrlCallbacks = null;
            }
        } else {
            if (requestCode == FILE_CHOOSER_REQUEST) {
                if (uploadUriCallback == null) {
                    return;
                }

                Uri result = null;

                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }

                uploadUriCallback.onReceiveValue(result);
                uploadUriCallback = null;
            } else if (requestCode == SELECT_FILE_REQUEST) {
                Toast.makeText(this, "Failed to Upload File", Toast.LENGTH_LONG).show();
            }
        }

        // The callback is cleared after delivery, so a later result cannot reach a stale caller.
        if (resultCode == RESULT_OK && requestCode == PICK_FILE_SAVE_LOCATION_REQUEST) {
            Uri uri = intent.getData();
            if (uri != null) {
                if (fileCallback != null) {
                    fileCallback.fileCreated(uri);
                }
                fileCallback = null;
            }
        }
    }
}
