/*
 * Shows one PDF in an annotatable viewer with a slide-out toolbar, a thumbnail strip and a history
 * list, and turns reading time into statistics records. onCreate takes the file path from the
 * intent. For a remote file it waits for an EventBus download event; otherwise it goes straight to
 * finalizeOpening, which loads the document and installs the page-change and load listeners that
 * drive the thumbnails, visit info and per-page statistics. Toolbar delegate callbacks save
 * annotated copies or extract the current page for email, account hub or download. Back, exit and
 * home go through finalizeClosing, then exitCallback, which stores the visit info and the last
 * page statistic before leaving.
 */
package dink.eu.dink.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFNet;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.tools.ToolManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.adapters.PublicationHistoryAdapter;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.LocalFileRemotePdfDownloaded;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.NetworkUtil;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.EmailAttachment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LocalFileHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.Statistics;

import io.realm.Realm;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import soldebex.PDF.Controls.ThumbnailsViewAdapter;

public class PdfReaderActivity extends AppCompatActivity implements
        ToolbarItemAdapter.PublicationToolbarDelegate,
        PublicationHistoryAdapter.PublicationHistoryDelegate,
        DrawerLayout.DrawerListener {
    /**
     * Intent extra that carries a reference id, which recordStat copies into every statistics
     * record as lmsReferenceId.
     */
    public static final String EXTRA_REFERENCE_ID = "extra_reference_id";
    /**
     * Key used both as the intent extra for the start page and as the saved-state key written by
     * onSaveInstanceState, so a restored activity reopens on the page it was showing.
     */
    public static final String EXTRA_PAGE = "extra_publication_page";

    private static final int SCREEN_RATIO_THUMB_SIZE = 4;

    @BindView(R.id.pdf_pdfview)
    PDFViewCtrl pdfViewCtrl;

    @BindView(R.id.dl_pdf_drawer_layout)
    DrawerLayout pdfToolbarDrawerLayout;
    @BindView(R.id.rl_publication_toolbar)
    RelativeLayout pdfToolbarRelativeLayout;

    @BindView(R.id.rv_publication_toolbar)
    RecyclerView pdfToolbarRecyclerView;
    @BindView(R.id.rv_publication_history_items)
    RecyclerView pdfHistoryItemsRecyclerView;
    @BindView(R.id.rl_pdf_closed_toolbar)
    RelativeLayout pdfClosedToolbarRelativeLayout;
    @BindView(R.id.rl_publication_toolbar_right)
    RelativeLayout pdfToolbarRightRelativeLayout;
    @BindView(R.id.hlv_pdf_thumbnail)
    HListView thumbList;

    @BindView(R.id.iv_publication_toolbar_logo)
    ImageView homeImageView;
    @BindView(R.id.fb_open_toolbar)
    FloatingActionButton buttonOpenToolbar;

    private ThumbnailsViewAdapter adapter;
    private PDFDoc pdfDoc;
    private String originalPdfFilePath;
    private String annotatedPdfFilePath;

    /**
     * Both handlers are built during construction on the main thread and only post delayed UI
     * work; each is cleared before reposting and again in onDestroy.
     */
    private Handler closePdfToolbarHandler = new Handler();
    private Handler thumbnailHandler = new Handler();
    /**
     * True while a remote PDF is still downloading; finalizeOpening returns early until onEvent
     * clears it.
     */
    private boolean isRemote = false;

    /**
     * Set by saveDocument: true only when a modified document was written to annotatedPdfFilePath
     * without an exception. The share and account-hub handlers use it to choose the annotated
     * copy.
     */
    private boolean hasSavedCopy = false;
    /**
     * Start of the current page's timing window, reset by every recordStat call; the
     * document-level start below is never reset.
     */
    private Date dateOfPageOpening = new Date();
    private Date dateOfPdfOpening = new Date();

    // Maps page numbers to the UUIDs used as story references in the statistics
    private SparseArray<String> pagesUuid = new SparseArray<>();

    private boolean openFromWithinOtherPublication;
    private String referenceId;
    private int pageToShow = 1;
    /**
     * Running total of seconds cut off when a single page view exceeded the 1800-second cap;
     * subtracted from the whole-document duration in recordStat.
     */
    private long irrelevantSeconds = 0;
    private PublicationVisitInfo visitInfo = new PublicationVisitInfo();

    /**
     * Initial toolbar entries, looked up by name in updateColors to change their hidden state; the
     * delegate callbacks below are how ToolbarItemAdapter reports clicks on them.
     */
    ArrayList<ToolbarItem> pdfToolbarItems = new ArrayList<>(Arrays.asList(new ToolbarItem[]{
        new ToolbarItem("home", false, false, R.drawable.kiosk_sidebar_home),
        new ToolbarItem("exit", false, false, R.drawable.kiosk_sidebar_uninstall),
        new ToolbarItem("microsite", true, false, R.drawable.kiosk_sidebar_microsite),
        new ToolbarItem("email", true, false, R.drawable.kiosk_sidebar_share),
        new ToolbarItem("change_page", false, false, R.drawable.publication_sidebar_onepage),
        new ToolbarItem("toggle_thumbnails", false, false, R.drawable.publication_sidebar_thumbnail),
        new ToolbarItem("download", true, false, R.drawable.publication_download),
        new ToolbarItem("history", true, false, R.drawable.publication_sidebar_history),
    }));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The library is initialized before setContentView inflates the PDFViewCtrl; a failure
            // is only logged and creation continues.
            PDFNet.initialize(this, R.raw.pdfnet, "YOUR_PDFNET_LICENSE_KEY");
        } catch (PDFNetException exception) {
            Utility.appendLog("Exception", exception);
        }

        setContentView(R.layout.activity_pdfreader);
        ButterKnife.bind(this);

        Intent startIntent = getIntent();
        if (startIntent != null) {
            // The intent values are read before the saved state, so a page stored in
            // savedInstanceState overrides the EXTRA_PAGE value from the intent.
            openFromWithinOtherPublication = getIntent().getBooleanExtra("extra_publication_open_within_other_publication", false);
            pageToShow = getIntent().getIntExtra(EXTRA_PAGE, 1);

            originalPdfFilePath = getIntent().getData().toString();
            referenceId = startIntent.getStringExtra(EXTRA_REFERENCE_ID);
        }
        // if savedInstanceState is not null, we have either resumed an activity or have restored
        // from low memory conditions
        if (savedInstanceState != null) {
            pageToShow = savedInstanceState.getInt(EXTRA_PAGE, 1);
        }

        // allow this activity to open remote PDF files
        if (originalPdfFilePath.contains("http://") || originalPdfFilePath.contains("https://")) {
            // Check if remote PDF has already been downloaded as LocalFile
            Publication currentPublication = SessionService.getCurrentPublication();
            if (currentPublication != null) {
                LocalFile localFile = LocalFileHelper.getLocalFileForPublication(currentPublication, originalPdfFilePath);
                if (localFile != null) {
                    // An earlier download exists, so the path is rebuilt as <generated
                    // folder>/<identifier>.pdf and opening continues locally.
                    originalPdfFilePath = String.format("%s/%s.pdf", PublicationHelper.getPublicationGeneratedFolder(currentPublication), localFile.realmGet$identifier());
                }
                else {
                    DisplayService.getInstance().showProgressDialog(this);
                    Api.addRemotePdfToDownloadArray(originalPdfFilePath); // queue the remote PDF for download
                    // With isRemote set, the finalizeOpening call at the end of onCreate does
                    // nothing; the progress dialog stays up until onEvent receives the matching
                    // download event.
                    isRemote = true;
                }
            }
        }

        if (!Utility.isInOnePublicationMode()) {
            // Open PDF toolbar initially, will auto close based on a handler
            pdfToolbarDrawerLayout.setScrimColor(Color.TRANSPARENT);
            pdfToolbarDrawerLayout.addDrawerListener(this);
            pdfToolbarDrawerLayout.openDrawer(Gravity.LEFT);
            startPdfToolbarHandler();
        }
        else {
            // In one-publication mode the drawer can never open and the closed-toolbar strip is
            // removed, so the toolbar's exit and home actions are not reachable from it.
            pdfToolbarDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            pdfClosedToolbarRelativeLayout.setVisibility(View.GONE);
        }

        // The thumbnail strip is hidden after four seconds, even before any thumbnails exist.
        startThumbnailHandler();

        ToolbarItemAdapter toolbarItemsAdapter = new ToolbarItemAdapter(pdfToolbarItems);
        toolbarItemsAdapter.publicationToolbarDelegate = this;
        pdfToolbarRecyclerView.setAdapter(toolbarItemsAdapter);
        pdfToolbarRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        PublicationHistoryAdapter publicationHistoryAdapter = new PublicationHistoryAdapter(DisplayService.getInstance().historyPublications);
        publicationHistoryAdapter.delegate = this;
        pdfHistoryItemsRecyclerView.setAdapter(publicationHistoryAdapter);
        pdfHistoryItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Runs after the toolbar adapter is attached, because updateColors ends by casting and
        // refreshing that adapter.
        updateColors();

        finalizeOpening();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // save current page number
        savedInstanceState.putInt(EXTRA_PAGE, pdfViewCtrl.getCurrentPage());
    }

    /**
     * Opens the local file into pdfDoc, configures the view control and listeners, seeds visitInfo
     * and jumps to pageToShow. Called from onCreate and again from onEvent once a download has
     * finished. If the file cannot be opened, pdfDoc stays null and the dialog's buttons both run
     * the normal exit.
     */
    void finalizeOpening() {
        if (isRemote) {
            return;     // don't continue the opening process until remote has been downloaded
        }

        // (Re)open local copy of the file
        try {
            pdfDoc = new PDFDoc(originalPdfFilePath);
        } catch (PDFNetException exception) {
            // Leaving pdfDoc null makes finalizeClosing treat the document as unmodified and exit
            // without any warning.
            pdfDoc = null;
            Utility.appendLog("Exception", exception);

            Utility.showDialog(this, getString(R.string.unsupported_file), getString(R.string.unsupported_file_message), null, getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                public void success() {
                    exitButtonClicked(null); // Just call the normal function to exit the PdfReaderActivity
                }
                public void failure() {
                    exitButtonClicked(null); // Just call the normal function to exit the PdfReaderActivity
                }
            });

            return;
        }

        try {
            pdfViewCtrl.setCaching(true);
            pdfViewCtrl.setBackgroundColor(Color.argb(255, 180, 180, 180));
            pdfViewCtrl.setImageSmoothing(false);
            pdfViewCtrl.setProgressiveRendering(false);
            pdfViewCtrl.setZoomLimits(2, 1.0, 20.0);
            pdfViewCtrl.setHighlightFields(true);
            // Presentation mode 1 is the value changePageButtonClicked switches back to with the
            // one-page icon.
            pdfViewCtrl.setPagePresentationMode(1);
            pdfViewCtrl.setDoc(pdfDoc);

            pdfViewCtrl.setPageChangeListener(new PDFViewCtrl.PageChangeListener() {
                // When the change code is 1 and the thumbnail adapter exists, the current
                // thumbnail is highlighted and the page is appended to the visit info. For any
                // other code, or before the thumbnails are built, the statistics for the page
                // being left are recorded instead.
                public void onPageChange(int old_page, int cur_page, int page_change) {
                    if (adapter != null && page_change == 1) {
                        adapter.setCurrentPage(cur_page);
                        adapter.notifyDataSetChanged();
                        updateVisitInfo();
                    }
                    else {
                        // record statistics for the page that was left
                        recordStat(false, old_page);
                    }
                }
            });

            pdfViewCtrl.setDocumentLoadListener(new PDFViewCtrl.DocumentLoadListener() {
                public void onDocumentLoaded() {
                    // loadThumbs needs getPageCount, so the strip is only built after this
                    // callback.
                    loadThumbs(); // thumbnails can only be loaded once the document has been loaded
                }
            });

            // Fresh list for this opening; updateVisitInfo appends to it on each qualifying page
            // change.
            visitInfo.pagesViewedList = new ArrayList<>();
            visitInfo.realmSet$publicationKey(SessionService.getCurrentPublicationReference());
            visitInfo.realmSet$nrOfPages(pdfViewCtrl.getPageCount());
            // lastPage is set to the total page count, which differs from lastViewedPage, the page
            // last shown.
            visitInfo.realmSet$lastPage(visitInfo.realmGet$nrOfPages());

            // enable annotation
            pdfViewCtrl.setToolManager(new ToolManager(pdfViewCtrl));

            // navigate to requested page
            pdfViewCtrl.setCurrentPage(pageToShow);

        } catch (PDFNetException exception) {
            Utility.appendLog("Exception", exception);
        }

        // generate location and filename for the annotated PDF
        generateAnnotatedPdfFilePath();
    }

    /**
     * Appends the current page to pagesViewedList, which keeps repeats (visiting 3, 4, 3 gives [3,
     * 4, 3]), and makes it the page recorded for the next viewing.
     */
    void updateVisitInfo () {
        int pageNumber = pdfViewCtrl.getCurrentPage();
        visitInfo.pagesViewedList.add(pageNumber);

        // Remember the last page that was opened for the next viewing
        visitInfo.realmSet$lastViewedPage(pageNumber);
    }
    /**
     * Stamps the visit with the current page-window start and stores it in a blocking Realm
     * transaction; the instance is closed in finally even if store throws. exitCallback calls it
     * first, before leaving the screen.
     */
    void registerVisitInfo () {
        visitInfo.realmSet$creationDateUtc(Utility.dateToString(dateOfPageOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));

        // Do a non async save because the activity my be closed immediately after this
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PublicationVisitInfo.store(realm, visitInfo);
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Applies the enterprise toolbar colour and logo, then decides which toolbar items are hidden.
     * Without an enterprise, nothing here runs and the items keep the hidden state they were built
     * with.
     */
    void updateColors() {
        Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            pdfClosedToolbarRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            pdfToolbarRightRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            buttonOpenToolbar.setBackgroundTintList(ColorStateList.valueOf(enterprise.getToolbarUIColor()));

            if (enterprise.realmGet$enterpriseLogoUrl() != null) {
                // The signature is built from the logo's last-change value, so Glide reloads the
                // cached logo only when that value changes.
                Glide.with(this).load(Utility.addTokenHeaderToUrl(enterprise.realmGet$enterpriseLogoUrl())).signature(new StringSignature(String.valueOf(enterprise.realmGet$enterpriseLogoLastChange()))).into(homeImageView);
            }

            for (ToolbarItem toolbarItem : pdfToolbarItems) {
                toolbarItem.refreshColors();
            }

            // hide microsite if not enabled or the publication can't be shared to the account hub
            ToolbarItem micrositeToolbarItem = new ToolbarItem("microsite", false, false, -1);
            // The entry is found with indexOf against a probe carrying the same name; -1 means no
            // match and the step is skipped.
            int indexOfItem = pdfToolbarItems.indexOf(micrositeToolbarItem);
            if (indexOfItem > -1) {
                boolean referenceOk = true;
                // When the PDF was opened from within another publication, or there is no current
                // publication, only the enterprise setting decides; otherwise the publication's
                // own sharing permission must also allow it.
                if (SessionService.getCurrentPublication() != null && !openFromWithinOtherPublication) {
                    referenceOk = SessionService.getCurrentPublication().canBeSharedToAccountHub();
                }
                pdfToolbarItems.get(indexOfItem).setHidden(!(enterprise.useAccountHub() && referenceOk));
            }
            // hide email if not enabled or the publication can't be shared via email
            ToolbarItem emailToolbarItem = new ToolbarItem("email", false, false, -1);
            indexOfItem = pdfToolbarItems.indexOf(emailToolbarItem);
            if (indexOfItem > -1) {
                boolean referenceOk = true;
                if (SessionService.getCurrentPublication() != null && !openFromWithinOtherPublication) {
                    referenceOk = SessionService.getCurrentPublication().canBeSharedViaEmail();
                }
                pdfToolbarItems.get(indexOfItem).setHidden(!(enterprise.useEmail() && referenceOk));
            }
            // hide publication history if there are no other publications
            ToolbarItem historyToolbarItem = new ToolbarItem("history", false, false, -1);
            indexOfItem = pdfToolbarItems.indexOf(historyToolbarItem);
            if (indexOfItem > -1) {
                // Shown only with more than one history entry and not when opened from within
                // another publication; for example, a history of exactly one entry hides the
                // button.
                if (DisplayService.getInstance().historyPublications.size() > 1 && !openFromWithinOtherPublication) {
                    pdfToolbarItems.get(indexOfItem).setHidden(false);
                }
                else {
                    pdfToolbarItems.get(indexOfItem).setHidden(true);
                }
            }
            // hide download button
            ToolbarItem downloadToolbarItem = new ToolbarItem("download", false, false, -1);
            indexOfItem = pdfToolbarItems.indexOf(downloadToolbarItem);
            if (indexOfItem > -1) {
                // The download entry is visible only when PublicationHelper.isPublicationDocument
                // accepts the current publication.
                if (PublicationHelper.isPublicationDocument(SessionService.getCurrentPublication())) {
                    pdfToolbarItems.get(indexOfItem).setHidden(false);
                }
                else {
                    pdfToolbarItems.get(indexOfItem).setHidden(true);
                }
            }
            // hide exit button if in single publication mode
            if (Utility.isInOnePublicationMode()) {
                ToolbarItem exitToolbarItem = new ToolbarItem("exit", false, false, -1);
                indexOfItem = pdfToolbarItems.indexOf(exitToolbarItem);
                if (indexOfItem > -1) {
                    pdfToolbarItems.get(indexOfItem).setHidden(true);
                }
            }

            // Forcing list to refresh
            ToolbarItemAdapter toolbarItemsAdapter = (ToolbarItemAdapter) pdfToolbarRecyclerView.getAdapter();
            // The adapter is updated explicitly because only the items' fields were changed;
            // nothing else tells it to redraw.
            toolbarItemsAdapter.updateToolbarItems(pdfToolbarItems);
        }
    }

    /**
     * Clears any pending close before posting a new one, so only one timer is ever pending and the
     * drawer closes ten seconds after the most recent call.
     */
    void startPdfToolbarHandler() {
        // first remove previous callbacks
        closePdfToolbarHandler.removeCallbacksAndMessages(null);

        closePdfToolbarHandler.postDelayed(new Runnable() {
            public void run() {
                pdfToolbarDrawerLayout.closeDrawers();
            }
        }, 10000L);
    }

    /**
     * Same single-timer pattern as the toolbar handler: the thumbnail strip is hidden four seconds
     * after the latest call, using toggleThumbnails mode 2.
     */
    void startThumbnailHandler() {
        // first remove previous callbacks
        thumbnailHandler.removeCallbacksAndMessages(null);

        thumbnailHandler.postDelayed(new Runnable() {
            public void run() {
                toggleThumbnails(2); // 2 = close
            }
        }, 4000L);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    //  Thumb events
    private void loadThumbs() {
        List<HashMap<String, Object>> data = new ArrayList<>();
        for (int i = 1; i <= pdfViewCtrl.getPageCount(); i++) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("item_text", Integer.toString(i));
            item.put("item_image", null);
            item.put("view_holder", null);
            data.add(item);
        }

        adapter = new ThumbnailsViewAdapter(this, thumbList, pdfViewCtrl, data);
        thumbList.setAdapter(adapter);

        thumbList.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
                // List positions are zero-based and pages one-based: position 0 shows page 1.
                pdfViewCtrl.setCurrentPage(position + 1);
                toggleThumbnails(2);
            }
        });

        thumbList.setOnScrollListener(new AbsHListView.OnScrollListener() {
            public void onScrollStateChanged(AbsHListView view, int scrollState) {
                // Any change in scroll state restarts the four-second auto-hide, so the strip
                // stays visible while the user is scrolling it.
                startThumbnailHandler();
            }

            public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The EventBus registration exists only between onResume and onPause, so download events
        // reach onEvent only while the activity is in the foreground.
        EventBus.getDefault().unregister(this);

        if (pdfViewCtrl != null) {
            pdfViewCtrl.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        if (pdfViewCtrl != null) {
            pdfViewCtrl.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (pdfViewCtrl != null) {
            try {
                // Pending thumbnail requests are cancelled before the control is destroyed; a
                // failure there is only printed and destroy still runs.
                pdfViewCtrl.cancelAllThumbRequests();
            } catch (PDFNetException e) {
                e.printStackTrace();
            }
            pdfViewCtrl.destroy();
        }

        // Removes the delayed runnables so they cannot act on this activity's views after
        // destruction.
        closePdfToolbarHandler.removeCallbacksAndMessages(null);
        thumbnailHandler.removeCallbacksAndMessages(null);
        // Also dismisses the progress dialog shown for a remote download that never completed.
        DisplayService.getInstance().hideProgressDialog();
    }

    public void onLowMemory() {
        super.onLowMemory();

        if (pdfViewCtrl != null) {
            pdfViewCtrl.purgeMemory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocalFileRemotePdfDownloaded localFileRemotePdfDownloaded) {
        // originalPdfFilePath still holds the remote URL at this point, so the event is matched by
        // comparing its content path with that URL; events for other downloads are ignored.
        if (localFileRemotePdfDownloaded.contentPath != null && localFileRemotePdfDownloaded.contentPath.equals(originalPdfFilePath)) {
            // the remote PDF download has finished
            DisplayService.getInstance().hideProgressDialog();

            // if filePath is null, show dialog with error
            if (localFileRemotePdfDownloaded.pdfDownloadLocation != null) {
                originalPdfFilePath = localFileRemotePdfDownloaded.pdfDownloadLocation;
                // isRemote is cleared before finalizeOpening, which would otherwise return
                // immediately.
                isRemote = false;
                finalizeOpening();
            }
            else {
                Utility.showDialog(this, getString(R.string.error), getString(R.string.remote_pdf_download_failed), null, getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                    public void success() {
                        exitButtonClicked(null); // Just call the normal function to exit the PdfReaderActivity
                    }
                    public void failure() {
                        exitButtonClicked(null); // Just call the normal function to exit the PdfReaderActivity
                    }
                });
            }
        }
    }

    /**
     * Decides whether to warn before leaving. An unmodified or unopened document exits at once. A
     * modified one whose publication allows neither distribution nor download and print gets a
     * single-button warning, and only its success path exits. Otherwise the message depends on the
     * enterprise: account hub takes precedence over email, the dialog offers no and yes, and only
     * success exits. With neither enabled it exits without a dialog. A PDFNetException from
     * isModified is printed and the activity stays open.
     */
    void finalizeClosing (final boolean fullExit, final boolean toNewsfeed) {
        try {
            if (pdfDoc != null && pdfDoc.isModified()) {
                String messageStr = null;

                // Check attachments setting against file annotated setting
                Publication currentPublication = SessionService.getCurrentPublication();
                if (currentPublication != null && !SessionService.getCurrentPublication().realmGet$distributionIsAllowed() && !SessionService.getCurrentPublication().realmGet$allowEditionDownloadAndPrint()) {
                    Utility.showDialog(getString(R.string.pdf_annotation_warning), getString(R.string.pdf_annotation_warning_message), null, getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                        public void success() {
                            exitCallback(fullExit, toNewsfeed);
                        }

                        public void failure() {
                        }
                    });
                }
                else {
                    Enterprise enterprise = SessionService.getEnterprise();
                    if (enterprise != null) {
                        if (enterprise.useAccountHub()) {
                            messageStr = getString(R.string.pdf_annotation_warning_microsite);
                        }
                        else if (enterprise.useEmail()) {
                            messageStr = getString(R.string.pdf_annotation_warning_email);
                        }
                    }

                    if (messageStr != null) {
                        Utility.showDialog(getString(R.string.pdf_annotation_warning), messageStr, getString(R.string.no), getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
                            public void success() {
                                exitCallback(fullExit, toNewsfeed);
                            }

                            public void failure() {
                                // don't call exitcallback
                            }
                        });
                    }
                    else {
                        exitCallback(fullExit, toNewsfeed);
                    }
                }
            }
            else {
                // PDF hasn't been modified, exit directly
                exitCallback(fullExit, toNewsfeed);
            }
        } catch (PDFNetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the visit info is stored and the final page statistic recorded before finish
     * or cleanupByReturningToKiosk closes the screen. recordStat also resets the page timer, so
     * the current page is counted once.
     */
    void exitCallback (boolean fullExit, boolean toNewsfeed) {
        registerVisitInfo();

        // if this publication is a deal type, add this publication to the list of shown content
        if (DKSessionService.getInstance().isDeal) {
            // For a deal session, the publication is logged on the appointment with the time span
            // from document opening to now.
            DKSessionService.getInstance().appointment.addPublication(SessionService.getCurrentPublication(), dateOfPdfOpening, new Date());
        }
        // record statistics for the last page when pdf closes
        recordStat(true, pdfViewCtrl.getCurrentPage());
        // if pdf is opened in overlay and this was not a full exit (clicking on exit in toolbar), return to overlay
        if (DisplayService.getInstance().isPdfShownInOverlay && !fullExit) {
            DisplayService.getInstance().isPdfShownInOverlay = false;
            finish();
        }
        else {
            DisplayService.getInstance().cleanupByReturningToKiosk(toNewsfeed);
        }
    }

    // track page pageNumber
    void recordStat (boolean isComplete, int pageNumber) {
        // Stores one statistics record covering the page window that just ended plus the
        // whole-document time so far. Nothing is stored without a current publication, but the
        // page timer is reset in every case.
        if (SessionService.getCurrentPublication() != null) {
            Date currentDate = new Date();
            long elapsedTime = (currentDate.getTime() - dateOfPageOpening.getTime()) / 1000;

            // don't log anything if it opened and closed in less then a certain time
            if (elapsedTime < 2) {
                dateOfPageOpening = new Date();
                return;
            }

            // cap the duration and count the extra time as irrelevant
            if (elapsedTime > 1800L) {
                long seconds = elapsedTime - 1800L;
                elapsedTime = 1800L;
                irrelevantSeconds += seconds;
            }

            try {
                // Page level stats
                JSONObject storyJson = new JSONObject();
                storyJson.put("storyId", pageNumber);
                storyJson.put("creationDate", Utility.dateToString(dateOfPageOpening, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                storyJson.put("creationDateUtc", Utility.dateToString(dateOfPageOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                storyJson.put("creationDateLocal", Utility.dateToString(dateOfPageOpening, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                storyJson.put("orientation", Utility.isOrientationLandscape() ? "l" : "p");
                storyJson.put("mode", "full_version");
                storyJson.put("duration", elapsedTime);
                // The page entry always reports isComplete true; only the document-level record
                // uses the isComplete argument.
                storyJson.put("isComplete", true);
                // uuidForPage keeps one reference per page for the life of the activity, so
                // repeated visits to a page share a story reference.
                storyJson.put("reference", uuidForPage(pageNumber));

                JSONArray storiesArray = new JSONArray();
                storiesArray.put(storyJson);

                // PDF level stats
                elapsedTime = (currentDate.getTime() - dateOfPdfOpening.getTime()) / 1000;
                // Example: 3000 seconds since the document opened, with 600 irrelevant seconds,
                // gives a duration of 2400.
                elapsedTime = elapsedTime - irrelevantSeconds;
                JSONObject pdfJson = new JSONObject();
                pdfJson.put("magazineId", SessionService.getCurrentPublication().realmGet$currentEdition());
                pdfJson.put("subscriberId", "");
                pdfJson.put("creationDate", Utility.dateToString(dateOfPdfOpening, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                pdfJson.put("creationDateUtc", Utility.dateToString(dateOfPdfOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                pdfJson.put("creationDateLocal", Utility.dateToString(dateOfPdfOpening, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                pdfJson.put("mode", "full_version");
                pdfJson.put("stories", storiesArray);
                // Unlike the page reference, the document-level reference is a new UUID for every
                // stored record.
                pdfJson.put("reference", Utility.createUuid());
                pdfJson.put("duration", elapsedTime);
                pdfJson.put("isComplete", isComplete);
                pdfJson.put("lmsReferenceId", referenceId);
                pdfJson.put("isOnline ", NetworkUtil.getConnectivityStatus(DinkApplication.get()) != 0);

                Statistics.store(pdfJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Restart page opening timer
        dateOfPageOpening = new Date();
    }

    /**
     * Lazily assigns and caches a UUID per page number; the second call for page 5 returns the
     * same string as the first.
     */
    String uuidForPage(int pageNumber) {
        String uuid = pagesUuid.get(pageNumber);
        if (uuid == null) {
            uuid = Utility.createUuid();
            pagesUuid.put(pageNumber, uuid);
        }
        return uuid;
    }

    /**
     * Example: /x/y/report.pdf becomes report_annotated_<suffix>.pdf, where the suffix comes from
     * Utility.randomAlphaNumericString(4). It goes in the publication's generated folder, or the
     * generated temp folder without a current publication. replace removes every ".pdf" in the
     * last segment, not only the ending.
     */
    void generateAnnotatedPdfFilePath() {
        String[] pathParts = originalPdfFilePath.split("/");
        String filename = String.format("%s_annotated_%s.pdf", pathParts[pathParts.length - 1].replace(".pdf", ""), Utility.randomAlphaNumericString(4));
        annotatedPdfFilePath = String.format("%s/%s", SessionService.getCurrentPublication() != null ? PublicationHelper.getPublicationGeneratedFolder(SessionService.getCurrentPublication()) : Utility.getGeneratedTempFolder(), filename);
    }

    /**
     * Example: page 3 of report.pdf gives report_page-3_<suffix>.pdf, or
     * report_page-3_annotated_<suffix>.pdf when isAnnotated is true. The folder is chosen the same
     * way as for the annotated copy.
     */
    String generatePageFilePath(int pageNumber, boolean isAnnotated) {
        String[] pathParts = originalPdfFilePath.split("/");
        String filename = String.format("%s_page-%d_", pathParts[pathParts.length - 1].replace(".pdf", ""), pageNumber);
        if (isAnnotated) {
            filename = filename.concat("annotated_");
        }

        return String.format("%s/%s%s.pdf", SessionService.getCurrentPublication() != null ? PublicationHelper.getPublicationGeneratedFolder(SessionService.getCurrentPublication()) : Utility.getGeneratedTempFolder(), filename, Utility.randomAlphaNumericString(4));
    }

    void saveDocument() {
        // Stop rendering
        if (!pdfViewCtrl.isFinishedRendering(false)) {
            pdfViewCtrl.cancelRendering();
        }

        try {
            // save a copy of the document to annotatedPdfFilePath
            if (originalPdfFilePath != null && pdfDoc != null && pdfDoc.isModified()) {
                // Set before saving; if save throws, the catch falls through and hasSavedCopy ends
                // up false.
                hasSavedCopy = true;

                // The document is locked in the view control for the duration of the save and
                // unlocked in finally even when save throws.
                pdfViewCtrl.docLock(true);
                try {
                    pdfDoc.save(annotatedPdfFilePath, 1L, null);
                } finally {
                    pdfViewCtrl.docUnlock();
                }
                return;
            }
        } catch (PDFNetException e) {
            e.printStackTrace();
        }

        hasSavedCopy = false;
    }

    /**
     * Copies only the current page into a new document saved at a generated path, marking the name
     * as annotated when pdfDoc has been modified. The temporary document is closed in finally.
     * Returns null if any PDFNet step throws, which callers check before sharing.
     */
    String getFileNameForCurrentPage() {
        int pageNumberToAdd = pdfViewCtrl.getCurrentPage();
        try {
            String filePath = generatePageFilePath(pageNumberToAdd, pdfDoc.isModified());
            // Extract current pageNumber from document
            PDFDoc docToExtractFrom = new PDFDoc();
            try {
                // Inserts the current page alone, as both first and last page of the range, at the
                // start of the empty document.
                docToExtractFrom.insertPages(0, pdfDoc, pageNumberToAdd, pageNumberToAdd, 0, null);
                docToExtractFrom.save(filePath, 2L, null);
            } finally {
                docToExtractFrom.close();
            }
            return filePath;
        } catch (PDFNetException e) {
            e.printStackTrace();
            return null;
        }
    }

    //  Close the PDF, warning first if it has been modified
    @Override
    public void onBackPressed() {
        // fullExit is false when opened from within another publication, so an overlay-shown PDF
        // then just finishes back to what opened it.
        finalizeClosing(!openFromWithinOtherPublication, false);
    }

    /*
    *
    * Button click actions
    *
    * */

    @OnClick(R.id.iv_publication_toolbar_logo)
    void pdfToolbarLogoClicked() {
        // The logo always makes a full exit and asks the kiosk cleanup to go to the newsfeed.
        finalizeClosing(true,true);
    }

    @Override
    public void homeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        pdfToolbarLogoClicked();
    }

    @Override
    public void exitButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        finalizeClosing(!openFromWithinOtherPublication, false);
    }

    @Override
    public void sendEmailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        if (SessionService.getCurrentPublication() != null) {
            // Save status since we don't know if a part is already added
            saveDocument();

            Utility.showDialog(
                    getString(R.string.send_email),
                    getString(R.string.microsite_content_or_one_page),
                    getString(R.string.complete_document),
                    getString(R.string.only_this_page),
                    getString(R.string.cancel),
                    new CustomDialog.CustomDialogClickListener() {
                        // Success extracts only the current page. With the enterprise preference
                        // "Attachment" it is sent as a mail attachment; otherwise it is passed to
                        // the file-sharing helper.
                        public void success() {
                            // extract the current page from the PDF document and share via email
                            String pageFilePath = getFileNameForCurrentPage();
                            if (pageFilePath == null) {
                                return;
                            }
                            String fileNameToSendToThroughEmail = Utility.getFileNameToUploadFromFilePath(pageFilePath);

                            // Check if enterprise wants you to send email with attachment
                            String emailDocumentPreference = SessionService.getEnterprise().realmGet$emailDocumentPreference();
                            if (emailDocumentPreference != null && emailDocumentPreference.equals("Attachment")) {
                                List<EmailAttachment> attachments = new ArrayList<>();
                                attachments.add(new EmailAttachment(fileNameToSendToThroughEmail, pageFilePath));
                                Utility.prepareMailWithAttachments(attachments);
                            }
                            else if (pageFilePath != null) {
                                Utility.prepareFileForSharing(pageFilePath, fileNameToSendToThroughEmail);
                            }
                        }

                        // Failure shares the whole document: the saved annotated copy first, then
                        // the publication's own document for pdf, docx or xlsx types, and
                        // otherwise the file that was opened.
                        public void failure() {
                            // Check if enterprise wants you to send email with attachment
                            String emailDocumentPreference = SessionService.getEnterprise().realmGet$emailDocumentPreference();
                            if (emailDocumentPreference != null && emailDocumentPreference.equals("Attachment")) {
                                if (hasSavedCopy) {
                                    String fileNameToSendToThroughEmail = Utility.getFileNameToUploadFromFilePath(annotatedPdfFilePath);
                                    List<EmailAttachment> attachments = new ArrayList<>();
                                    attachments.add(new EmailAttachment(fileNameToSendToThroughEmail, annotatedPdfFilePath));
                                    Utility.prepareMailWithAttachments(attachments);
                                    // A new annotated path is generated after handing off the
                                    // saved copy, so the next saveDocument writes under a fresh
                                    // name rather than the one just attached.
                                    generateAnnotatedPdfFilePath();
                                }
                                else if (SessionService.getCurrentPublication().realmGet$type().equals("pdf") || SessionService.getCurrentPublication().realmGet$type().equals("docx") || SessionService.getCurrentPublication().realmGet$type().equals("xlsx")) {
                                    Publication publication = SessionService.getCurrentPublication();
                                    List<EmailAttachment> attachments = new ArrayList<>();

                                    String publicationAssetFilePath = PublicationHelper.getPublicationDocumentPath(publication);
                                    if (publicationAssetFilePath != null) {
                                        // The attachment is named after the publication plus the
                                        // stored file's extension; for example, a publication
                                        // named Report with a .docx asset is attached as
                                        // Report.docx.
                                        String publicationAssetFileNameWithExtension = String.format("%s.%s", publication.getName(), Utility.getFileExtensionFromPath(publicationAssetFilePath));
                                        attachments.add(new EmailAttachment(publicationAssetFileNameWithExtension, publicationAssetFilePath));
                                        Utility.prepareMailWithAttachments(attachments);
                                    }
                                    else {
                                        Toast.makeText(getApplicationContext(), getString(R.string.file_email_send_not_possible), Toast.LENGTH_LONG).show();
                                    }
                                }
                                else {
                                    String fileNameToSendToThroughEmail = Utility.getFileNameToUploadFromFilePath(originalPdfFilePath);
                                    List<EmailAttachment> attachments = new ArrayList<>();
                                    attachments.add(new EmailAttachment(fileNameToSendToThroughEmail, originalPdfFilePath));
                                    Utility.prepareMailWithAttachments(attachments);
                                }
                            }
                            else {
                                if (hasSavedCopy) {
                                    String fileNameToSendToThroughEmail = Utility.getFileNameToUploadFromFilePath(annotatedPdfFilePath);
                                    Utility.prepareFileForSharing(annotatedPdfFilePath, fileNameToSendToThroughEmail);
                                    generateAnnotatedPdfFilePath();
                                }
                                else if (SessionService.getCurrentPublication().realmGet$type().equals("pdf") || SessionService.getCurrentPublication().realmGet$type().equals("docx") || SessionService.getCurrentPublication().realmGet$type().equals("xlsx")) {
                                    // If no changes has been made to the PDF, just call the function to share PDF
                                    ArrayList<Publication> publicationsToShare = new ArrayList<>();
                                    publicationsToShare.add(SessionService.getCurrentPublication());
                                    Utility.preparePublicationsForSharing(publicationsToShare, null, null);
                                }
                                else {
                                    String fileNameToSendToThroughEmail = Utility.getFileNameToUploadFromFilePath(originalPdfFilePath);
                                    Utility.prepareFileForSharing(originalPdfFilePath, fileNameToSendToThroughEmail);
                                }
                            }
                        }
                });
        }
    }

    @Override
    public void addToMicrositeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        if (SessionService.getCurrentPublication() != null) {
            // Save status since we don't know if a part is already added
            saveDocument();

            Utility.showDialog(
                    getString(R.string.add_to_account_hub),
                    getString(R.string.microsite_content_or_one_page),
                    getString(R.string.complete_document),
                    getString(R.string.only_this_page),
                    getString(R.string.cancel),
                    new CustomDialog.CustomDialogClickListener() {
                        // Success adds only the extracted current page; nothing is added if
                        // extraction returned null.
                        public void success() {
                            String pageFilePath = getFileNameForCurrentPage();
                            if (pageFilePath != null) {
                                DisplayService.getInstance().addFileToMicrosite(pageFilePath, true);
                            }
                        }

                        public void failure() {
                            // As with email, the annotated copy takes precedence; for pdf, docx or
                            // xlsx publications, null is passed so the publication itself is
                            // added, and otherwise the opened file.
                            if (hasSavedCopy) {
                                DisplayService.getInstance().addFileToMicrosite(SessionService.getCurrentPublication(), annotatedPdfFilePath, true);
                                generateAnnotatedPdfFilePath();
                            }
                            else if (SessionService.getCurrentPublication().realmGet$type().equals("pdf") || SessionService.getCurrentPublication().realmGet$type().equals("docx") || SessionService.getCurrentPublication().realmGet$type().equals("xlsx")) {
                                // If no changes has been made to the PDF, just call the function to share PDF (with null)
                                DisplayService.getInstance().addFileToMicrosite(SessionService.getCurrentPublication(), null, true);
                            }
                            else {
                                DisplayService.getInstance().addFileToMicrosite(SessionService.getCurrentPublication(), originalPdfFilePath, true);
                            }
                        }
                    });
        }
    }

    @Override
    public void searchButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // nothing
    }

    @Override
    public void changePageButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // toggle two page PDF viewing
        if (pdfViewCtrl.getPagePresentationMode() == 1) {
            pdfViewCtrl.setPagePresentationMode(5);
            toolbarItemHolder.toolbarItem.setIconId(R.drawable.publication_sidebar_twopage);
        }
        else {
            pdfViewCtrl.setPagePresentationMode(1);
            toolbarItemHolder.toolbarItem.setIconId(R.drawable.publication_sidebar_onepage);
        }

        // redraw the current ToolbarItem
        pdfToolbarRecyclerView.getAdapter().notifyItemChanged(toolbarItemHolder.getAdapterPosition());
    }

    @Override
    public void showTextEditButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // nothing
    }

    @Override
    public void toggleThumbnailsButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        toggleThumbnails(0);
    }

    // Method to hide/show thumbs; option "mode" is used to force the outcome of the method
    public void toggleThumbnails(int mode) {
        if (mode == 1) {
            // Show thumbs without starting the auto close handler
            thumbList.setVisibility(View.VISIBLE);
        }
        else if (mode == 2) {
            thumbList.setVisibility(View.GONE);
        }
        // Open/close thumbs
        else {
            // Close the thumbs
            if (thumbList.getVisibility() == View.VISIBLE) {
                thumbList.setVisibility(View.GONE);
            }
            // Or open them
            else {
                thumbList.setVisibility(View.VISIBLE);
                // Okay, let's close that thumb bar anyway after a delay
                startThumbnailHandler();
            }
        }
        // close the toolbar when the user clicks on the button
        pdfToolbarDrawerLayout.closeDrawers();
    }

    @Override
    public void showHistoryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        // Showing the history list widens the toolbar to size_300dp and hiding it narrows it back
        // to size_70dp. requestLayout is needed because the layout params are changed in place.
        if (pdfHistoryItemsRecyclerView.getVisibility() == View.GONE) {
            pdfHistoryItemsRecyclerView.setVisibility(View.VISIBLE);
            pdfToolbarRelativeLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.size_300dp);
        }
        else {
            pdfHistoryItemsRecyclerView.setVisibility(View.GONE);
            pdfToolbarRelativeLayout.getLayoutParams().width = (int) getResources().getDimension(R.dimen.size_70dp);
        }
        pdfToolbarRelativeLayout.requestLayout();
    }

    @Override
    public void downloadDocumentButtonClicked(ToolbarItemAdapter.ToolbarItemHolder toolbarItemHolder) {
        Publication currentPublication = SessionService.getCurrentPublication();
        // Success is judged only by copyFileToExternalStorage returning a non-null value.
        if (Utility.copyFileToExternalStorage(PublicationHelper.getPublicationFile(currentPublication), currentPublication.getName()) != null) {
            Toast.makeText(this, getString(R.string.pdf_preview_downloaded), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(this, getString(R.string.pdf_preview_download_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void historyPublicationClicked(Publication publication) {
        // Leaves without finalizeClosing or exitCallback, so no unsaved-annotation warning, visit
        // info or final statistic is recorded on this path.
        finish();
        DisplayService.getInstance().showContent(publication, false, false, "", "");
    }

    @OnClick(R.id.fb_open_toolbar)
    void buttonOpenToolbarClicked () {
        // The button is hidden when opening the drawer, and onDrawerClosed shows it again.
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        if (!pdfToolbarDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            pdfToolbarDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // nothing
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        // Each opening, including user swipes, restarts the ten-second auto-close.
        startPdfToolbarHandler(); // restart the startPdfToolbarHandler
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Brings back the floating button so a closed drawer can be reopened.
        if (buttonOpenToolbar.getVisibility() == View.GONE) {
            buttonOpenToolbar.show();
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // nothing
    }
}
