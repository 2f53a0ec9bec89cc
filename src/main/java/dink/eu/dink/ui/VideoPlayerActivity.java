/*
 * Plays one video from the launching intent's data URI in a VideoView with a MediaController,
 * beside a left drawer holding a toolbar of home, exit, microsite and email items. onCreate binds
 * the views, reads the intent extras and sets up the drawer according to one-publication mode. It
 * then fills the toolbar adapter and calls updateColors, which restyles the views and hides items
 * based on the session's enterprise and current publication. A single Handler closes the open
 * drawer after ten seconds, and the drawer callbacks swap the drawer with a floating open button.
 * Back, the exit item and the logo all go through exit, which logs the viewing to an active deal
 * appointment, queues a statistics record, and then finishes or returns to the kiosk.
 */
package dink.eu.dink.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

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

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.NetworkUtil;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.EmailAttachment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.Statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerActivity extends AppCompatActivity implements ToolbarItemAdapter.PublicationToolbarDelegate, DrawerLayout.DrawerListener {

    /**
     * Intent extra key for the reference id that recordStat copies into the record's
     * lmsReferenceId field.
     */
    public static final String EXTRA_REFERENCE_ID = "extra_reference_id";
    @BindView(R.id.dl_video_drawer_layout)
    DrawerLayout videoToolbarDrawerLayout;
    @BindView(R.id.fb_open_toolbar)
    FloatingActionButton buttonOpenToolbar;
    @BindView(R.id.iv_publication_toolbar_logo)
    ImageView homeImageView;
    @BindView(R.id.rv_publication_toolbar)
    RecyclerView videoToolbarRecyclerView;
    @BindView(R.id.rl_publication_toolbar)
    RelativeLayout videoToolbarRelativeLayout;
    @BindView(R.id.rl_publication_toolbar_right)
    RelativeLayout videoToolbarRightRelativeLayout;
    @BindView(R.id.rl_video_closed_toolbar)
    RelativeLayout videoClosedToolbarRelativeLayout;
    @BindView(R.id.vv_video_view)
    VideoView videoView;
    /**
     * Drawer toolbar entries in display order. updateColors finds entries with indexOf and a probe
     * ToolbarItem that shares only the name, so a renamed entry here must also be renamed there.
     */
    ArrayList<ToolbarItem> videoToolbarItems = new ArrayList<>(Arrays.asList(new ToolbarItem("home", false, false, R.drawable.kiosk_sidebar_home),
            new ToolbarItem("exit", false, false, R.drawable.kiosk_sidebar_uninstall),
            new ToolbarItem("microsite", true, false, R.drawable.kiosk_sidebar_microsite),
            new ToolbarItem("email", true, false, R.drawable.kiosk_sidebar_share)));
    /**
     * Used by startWebviewToolbarHandler, onDrawerClosed and onDestroy. Each use first removes
     * every pending callback, so at most one auto-close is ever queued.
     */
    private Handler closeVideoToolbarHandler = new Handler();
    private String videoFilePath;
    /**
     * When true, back and the exit item only finish this activity instead of returning to the
     * kiosk.
     */
    private boolean openFromWithinOtherPublication = false;
    public boolean refreshWhenReturningToPreviousPublication = false;
    /**
     * Set when the activity instance is created. It is the start time for both the deal
     * appointment entry and the statistics duration.
     */
    private Date dateOfVideoOpening = new Date();
    private String referenceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Defaults to false, so a video launched without this extra returns to the kiosk on exit.
        openFromWithinOtherPublication = intent.getBooleanExtra("extra_publication_open_within_other_publication", false);
        // The URI string is used for playback and also as the attachment path when the video is
        // emailed.
        videoFilePath = intent.getData().toString();
        referenceId = intent.getStringExtra(EXTRA_REFERENCE_ID);

        // If publication is not in solo mode, the options drawer is opened and closes itself after a delay.
        // Otherwise we set the lock mode to prevent to open the drawer and we remove the button to open drawer.
        if (!Utility.isInOnePublicationMode()) {
            // A transparent scrim keeps the video visible behind the open drawer. Registering the
            // listener lets the open button and the auto-close timer follow the drawer's state;
            // this happens only outside one-publication mode.
            videoToolbarDrawerLayout.setScrimColor(Color.TRANSPARENT);
            videoToolbarDrawerLayout.addDrawerListener(this);
            videoToolbarDrawerLayout.openDrawer(Gravity.LEFT);
            // Arms the ten-second auto-close right away; onDrawerOpened arms it again once opening
            // completes.
            startWebviewToolbarHandler();
        } else {
            videoToolbarDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            videoClosedToolbarRelativeLayout.setVisibility(View.GONE);
        }

        //Initialize the recyclerview for the toolbar
        ToolbarItemAdapter adapter = new ToolbarItemAdapter(videoToolbarItems);
        // Taps on toolbar items come back through the PublicationToolbarDelegate methods below.
        adapter.publicationToolbarDelegate = this;
        videoToolbarRecyclerView.setAdapter(adapter);
        videoToolbarRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Must run after setAdapter, because updateColors casts the RecyclerView's adapter and
        // updates it.
        updateColors();

        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView positions the play, pause and seek controls over the video.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoFilePath));
        videoView.start();
    }

    /**
     * Refreshes the background color for all elements of the interface.
     */
    void updateColors() {
        // With no enterprise in the session, nothing is restyled and the toolbar items stay as
        // built.
        Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            videoClosedToolbarRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            videoToolbarRightRelativeLayout.setBackgroundColor(enterprise.getToolbarUIColor());
            buttonOpenToolbar.setBackgroundTintList(ColorStateList.valueOf(enterprise.getToolbarUIColor()));

            // Set logo
            if (enterprise.realmGet$enterpriseLogoUrl() != null) {
                // The signature comes from the logo's last-change value, so Glide treats a changed
                // logo as a new cache entry and reuses the cached image while the value stays the
                // same.
                Glide.with(this)
                        .load(Utility.addTokenHeaderToUrl(enterprise.realmGet$enterpriseLogoUrl()))
                        .signature(new StringSignature(String.valueOf(enterprise.realmGet$enterpriseLogoLastChange())))
                        .into(homeImageView);
            }

            // Set colors of the toolbar items
            for (ToolbarItem toolbarItem : videoToolbarItems) {
                toolbarItem.refreshColors();
            }

            // Hide or show microsite button
            Publication currentPublication = SessionService.getCurrentPublication();
            // The probe carries only the name. A result of -1 means there is no microsite entry,
            // and nothing changes.
            int indexOfMicrositeButton = videoToolbarItems.indexOf(new ToolbarItem("microsite", false, false, -1));
            if (indexOfMicrositeButton > -1) {
                // With no current publication the publication check passes, so visibility depends
                // only on the account hub setting. Example: account hub on and a publication that
                // cannot be shared gives hidden = !(true && false) = true.
                boolean showAddToMicrosite = currentPublication == null || currentPublication.canBeSharedToAccountHub();
                videoToolbarItems.get(indexOfMicrositeButton).setHidden(!(enterprise.useAccountHub() && showAddToMicrosite));
            }

            // Hide or show email button
            int indexOfEmailButton = videoToolbarItems.indexOf(new ToolbarItem("email", false, false, -1));
            if (indexOfEmailButton > -1) {
                // Example: email enabled and no current publication gives hidden = !(true && true)
                // = false, so the item shows.
                boolean showEmailButton = (currentPublication == null) || currentPublication.canBeSharedViaEmail();
                videoToolbarItems.get(indexOfEmailButton).setHidden(!(enterprise.useEmail() && showEmailButton));
            }

            // Hide exit button if in solo mode
            if (Utility.isInOnePublicationMode()) {
                // Only this branch touches the exit entry, so once it is hidden it stays hidden
                // for this activity.
                int indexOfExitButton = videoToolbarItems.indexOf(new ToolbarItem("exit", false, false, -1));
                if (indexOfExitButton > -1) {
                    videoToolbarItems.get(indexOfExitButton).setHidden(true);
                }
            }

            // Pushes the changed list back so the recycler redraws with the new hidden flags.
            ToolbarItemAdapter adapter = (ToolbarItemAdapter) videoToolbarRecyclerView.getAdapter();
            adapter.updateToolbarItems(videoToolbarItems);
        }
    }

    /**
     * Starts a timer to close automatically the toolbar.
     */
    void startWebviewToolbarHandler() {
        // Clearing first restarts the countdown instead of queuing a second close.
        closeVideoToolbarHandler.removeCallbacksAndMessages(null);
        // Delay is 1000 * 10 = 10 000 ms, counted from the most recent restart.
        closeVideoToolbarHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoToolbarDrawerLayout.closeDrawers();
            }
        }, 1000 * 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending auto-close so it cannot run against the drawer after destruction.
        closeVideoToolbarHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Matches the exit item: return to the kiosk unless opened from another publication,
        // without terminating the publication.
        exit(!openFromWithinOtherPublication, false);
    }

    /**
     * Record the statistic of the video, and then exit.
     */
    private void exit(boolean returnsToKiosk, boolean terminatePublication) {
        // During a deal, the current publication is logged to the appointment with the opening
        // time and the current time as its viewing span.
        if (DKSessionService.getInstance().isDeal) {
            DKSessionService.getInstance().appointment.addPublication(SessionService.getCurrentPublication(), dateOfVideoOpening, new Date());
        }
        // The statistic is queued before either way of leaving.
        recordStat();
        if (returnsToKiosk) {
            // terminatePublication is true only for the logo and home item paths.
            DisplayService.getInstance().cleanupByReturningToKiosk(terminatePublication);
        } else {
            finish();
        }
    }

    /**
     * Reports this video to the statistics queue for synchronisation.
     */
    void recordStat() {
        Publication currentPublication = SessionService.getCurrentPublication();

        if (currentPublication != null) {
            // Whole seconds since creation, truncated by integer division.
            long durationInSeconds = (new Date().getTime() - dateOfVideoOpening.getTime()) / 1000;

            // Short viewings are dropped and long ones are capped at 1800 seconds. For example, 1
            // 900 ms gives 1 and is discarded, and 3 725 s is stored as 1800.
            if (durationInSeconds < 2) {
                return;
            } else if (durationInSeconds > 30 * 60) {
                durationInSeconds = 30 * 60;
            }
            try {
                // Story states
                JSONObject story = new JSONObject();
                story.put("storyId", 1);
                // The same start instant is written three ways: local wall time, an ISO form
                // ending in a literal Z, and local ISO with a numeric offset.
                story.put("creationDate", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                story.put("creationDateUtc", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                story.put("creationDateLocal", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                story.put("orientation", Utility.isOrientationLandscape() ? "l" : "p");
                story.put("mode", "full_version");
                story.put("duration", durationInSeconds);
                story.put("isComplete", true);
                story.put("reference", Utility.createUuid()); // different for each story entry
                JSONArray stories = new JSONArray();
                stories.put(story); // One story

                JSONObject statistics = new JSONObject();
                // magazineId is the current edition of the publication checked above.
                statistics.put("magazineId", SessionService.getCurrentPublication().realmGet$currentEdition());
                statistics.put("subscriberId", "");
                statistics.put("creationDate", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                statistics.put("creationDateUtc", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                statistics.put("creationDateLocal", Utility.dateToString(dateOfVideoOpening, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                statistics.put("mode", "full_version");
                statistics.put("stories", stories);
                // Each record gets its own UUID, separate from the one given to its story.
                statistics.put("reference", Utility.createUuid());
                statistics.put("duration", durationInSeconds); // overall duration of the publication in seconds
                statistics.put("isComplete", true);
                // When the intent had no reference id, putting null leaves this key out of the
                // record.
                statistics.put("lmsReferenceId", referenceId);
                // A connectivity status of 0 counts as offline; any other value counts as online.
                statistics.put("isOnline ", (NetworkUtil.getConnectivityStatus(DinkApplication.get()) != 0));
                Statistics.store(statistics);
            } catch (JSONException e) {
                // On a JSON failure this statistic is lost, but exit still continues.
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.iv_publication_toolbar_logo)
    void videoToolbarLogoClicked() {
        // The logo always returns to the kiosk and terminates the publication, even when the video
        // was opened from within another publication.
        exit(true, true);
    }

    @OnClick(R.id.fb_open_toolbar)
    void buttonOpenToolbarClicked() {
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        // Opening the drawer triggers onDrawerOpened when the listener is registered, and that
        // call arms the auto-close.
        if (!videoToolbarDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            videoToolbarDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * No reaction to slide progress; only the opened and closed events matter here.
     */
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Hides the open button while the drawer shows, and restarts the ten-second close timer.
        if (buttonOpenToolbar.getVisibility() == View.VISIBLE) {
            buttonOpenToolbar.hide();
        }
        startWebviewToolbarHandler();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Shows the open button again if it is GONE, and cancels the pending auto-close because
        // the drawer is already shut.
        if (buttonOpenToolbar.getVisibility() == View.GONE) {
            buttonOpenToolbar.show();
        }
        closeVideoToolbarHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void homeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        // The home item behaves exactly like a tap on the logo.
        videoToolbarLogoClicked();
    }

    /**
     * videoToolbarItems holds no search, history, text edit, download, page or thumbnail item, so
     * these callbacks have nothing to act on here.
     */
    @Override
    public void searchButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }

    @Override
    public void showHistoryButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }

    @Override
    public void showTextEditButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }

    @Override
    public void downloadDocumentButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }

    @Override
    public void changePageButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }

    @Override
    public void exitButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        // Same route as back: finish or return to the kiosk depending on how the video was opened.
        exit(!openFromWithinOtherPublication, false);
    }

    @Override
    public void sendEmailButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        Publication publication = SessionService.getCurrentPublication();
        if (publication != null && publication.canBeSharedViaEmail()) {
            // The Attachment preference mails the video file itself. A null or any other
            // preference shares the publication instead.
            String preference = SessionService.getEnterprise().realmGet$emailDocumentPreference();
            if (preference != null && preference.equals("Attachment")) { // Content as attachment
                List<EmailAttachment> emailAttachments = new ArrayList<EmailAttachment>();
                // For a publication named Intro, if the extension helper returns mp4, the file
                // name is Intro.mp4.
                String fileName = String.format("%s.%s", publication.getName(), Utility.getFileExtensionFromPath(videoFilePath));
                emailAttachments.add(new EmailAttachment(fileName, videoFilePath)); // Shared this file
                Utility.prepareMailWithAttachments(emailAttachments); // Send email
            } else { // SOD
                ArrayList<Publication> publications = new ArrayList<>();
                publications.add(publication);
                Utility.preparePublicationsForSharing(publications, null, null); // Share the SOD
            }
        }
    }

    @Override
    public void addToMicrositeButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {
        Publication publication = SessionService.getCurrentPublication();
        if (publication != null && publication.canBeSharedToAccountHub()) {
            // Adds the publication, not the video file, to the microsite. The guard uses the same
            // shareability check that updateColors applies to the item's visibility.
            DisplayService.getInstance().addFileToMicrosite(publication, null, true); // add SOD to microsite
        }
    }

    @Override
    public void toggleThumbnailsButtonClicked(ToolbarItemAdapter.ToolbarItemHolder holder) {

    }
}
