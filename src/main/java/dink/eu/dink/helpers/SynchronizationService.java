/*
 * Runs the app's content synchronization as one shared instance that listens on the default
 * EventBus for network changes. When the network returns and a user is logged in,
 * startSyncWithInternetAvailable pushes pending profile changes and reloads the profile. startSync
 * then fires several parallel API requests and tracks their completion with the
 * numberOfDownloadsInProgress counter. Kiosk replies are merged in kiosksCallback, which prunes
 * stale local collections and publications, while syncMicrosite creates unsent microsites after
 * uploading their files, holding one extra counter slot. When the counter falls back to zero,
 * checkEndOfSynchronization re-queues unfinished publication downloads, posts ContentSynced and
 * recomputes the status string broadcast as SynchronizationStatusChanged.
 */
package dink.eu.dink.helpers;

import android.app.Activity;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.connect.PublicationImageDownloadAsyncTask;
import dink.eu.dink.events.ContentSynced;
import dink.eu.dink.events.NetworkStateChanged;
import dink.eu.dink.events.SynchronizationStatusChanged;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.model.Microsite;
import dink.eu.dink.model.MicrositeHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.User;
import dink.eu.dink.ui.login.DKIdentityService;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its counters are plain fields changed from API callbacks, timers and EventBus handlers; every
 * request that is started must report back exactly once for them to reach zero.
 */
public class SynchronizationService {

    //region Fields
    private static SynchronizationService instance;
    /**
     * Holds one of "noConnection", "syncing" or "upToDate", as chosen by updateSyncStatus, and
     * starts as "noConnection" until the first network event or sync.
     */
    public String syncStatus = "noConnection";
    /**
     * Set when a sync starts and cleared on network loss, on profile failure or at the end of
     * synchronization; a second start while it is true only logs and returns.
     */
    public boolean synchronizationInProgress = false;
    /**
     * Guards syncMicrosite against overlapping runs; cleared when micrositeSize reaches zero or
     * when the network drops.
     */
    public boolean syncingMicrosite = false;
    /**
     * While true, kiosksCallback downloads publication images and posts ContentSynced early;
     * cleared when the sync ends or the profile fetch fails.
     */
    public boolean isFirstSync = false;
    /**
     * True while a token refresh is running; further checkLogin calls then skip the refresh and
     * call back after a fixed delay.
     */
    public boolean isCheckingLogin = false;

    /**
     * Outstanding counted sync requests: startSync sets it to 5, each of those requests plus an
     * optional microsite slot takes one off, and the drop to zero ends the sync.
     */
    private int numberOfDownloadsInProgress = 0;
    /**
     * Kiosk replies still expected from getAllKiosks; kiosksCallback decrements it and does its
     * merge only when it reaches zero.
     */
    private int kioskSize = 0;
    /**
     * Microsites of the current syncMicrosite run still to be accounted for; syncMicrositeCallback
     * takes one off per microsite.
     */
    private int micrositeSize = 0;
    /**
     * File uploads still pending before the waiting microsites count as done.
     */
    private int micrositeFilesListLength = 0;
    /**
     * Every publication reference reported by any kiosk in this sync, duplicates included;
     * kiosksCallback keeps local publications only if they appear here.
     */
    private ArrayList<String> publicationReferenceMergedList = new ArrayList<>();
    /**
     * Kiosk reference mapped to its publications, each mapped to the collection references that
     * hold it on the server.
     */
    private HashMap<String, HashMap<String, ArrayList<String>>> kioskReferenceMap = new HashMap<>();
    /**
     * Per root kiosk, the subkiosks still to be visited by
     * getAllPublicationsFromKioskAndSubkiosks.
     */
    private HashMap<String, Integer> kioskSubkioskCounter = new HashMap<>();
    /**
     * Set by any failed kiosk publication request, which makes kiosksCallback skip the publication
     * delete for this sync.
     */
    private boolean kioskRequestFailed = false;
    /**
     * Microsites waiting on file uploads; each gets one syncMicrositeCallback once
     * micrositeFilesListLength drops to zero.
     */
    private int micrositesAwaitingFiles = 0;
    //endregion

    //region Singleton
    public static SynchronizationService getInstance() {
        // Creates the instance on first call; the constructor also subscribes it to the event bus.
        if (instance == null) {
            instance = new SynchronizationService();
        }
        return instance;
    }

    private SynchronizationService() {
        // NetworkStateChanged events reach onEvent only after getInstance has been called once.
        EventBus.getDefault().register(this);
    }
    //endregion

    //region Sync status properties
    private void setSyncStatus(String status) {
        // The event is posted only when the value changes, so repeated updateSyncStatus calls with
        // the same outcome stay silent.
        boolean isStatusChanged = !syncStatus.equals(status);
        syncStatus = status;
        if (isStatusChanged) {
            EventBus.getDefault().post(new SynchronizationStatusChanged(status));
        }
    }

    private void setNumberOfDownloadsInProgress(int value) {
        int previousValue = numberOfDownloadsInProgress;
        numberOfDownloadsInProgress = value;
        Utility.appendLog("Current sync downloads in progress: %d", numberOfDownloadsInProgress);
        // Only a drop from a nonzero value to zero ends the sync, so startSync setting it to 5
        // never triggers the end, while each decrement from 1 triggers it once.
        if (previousValue != 0 && value == 0) {
            checkEndOfSynchronization(true);
            Utility.appendLog("Sync finished");
        }
    }

    public int getNumberOfDownloadsInProgress() {
        return numberOfDownloadsInProgress;
    }
    //endregion

    //region Events
    @Subscribe
    public void onEvent(NetworkStateChanged event) {
        // Status 1 is treated as Wi-Fi, 2 as mobile data and 0 as no connection; these two flags
        // are updated even when reachability itself is unchanged.
        Utility.isWifiEnabled = (event.status == 1);
        Utility.is3GEnabled = (event.status == 2);
        boolean hasConnection = event.status != 0;

        //Checking if state changed
        if (Utility.isNetworkReachable == hasConnection) {
            return;
        }

        Utility.isNetworkReachable = hasConnection;
        // Reachability has already been recorded by this point, so a later login still sees the
        // current state.
        if (!Utility.isLoginSuccessful()) {
            Utility.appendLog("Cancelling reachability checking, user not logged in");
            return;
        }

        if (hasConnection) {
            Utility.appendLog("Network OK, pushing recorded requests");
            startSyncWithInternetAvailable();
        } else {
            Utility.appendLog("Stopping sync");
            // Losing the network clears both progress flags so the next reconnect can start a
            // fresh sync; the counters are left as they are.
            synchronizationInProgress = false;
            syncingMicrosite = false;
            DisplayService.getInstance().hideProgressDialog();
        }

        updateSyncStatus();
    }
    //endregion

    public interface CheckLoginCallback {
        void success();
    }

    /**
     * The callback runs on the UI thread after 500 ms once a refresh returns, even with null
     * credentials, or after 2 seconds when a refresh is already running; a failed refresh shows
     * the login error instead and never calls it.
     */
    public void checkLogin(final CheckLoginCallback checkLoginCallback) {
        final LoginCredentials credentials = Utility.loadLoginCredentials();
        // A missing login or username logs out at once, and the callback is not called on this
        // path.
        if (!Utility.isLoginSuccessful() || credentials.getUsername() == null) {
            Utility.appendLog("Calling logout within check login method");
            Utility.logoutUserAndGoToLoginScreen();
            return;
        }
        if (!isCheckingLogin) {
            isCheckingLogin = true;

            DKIdentityService.getInstance().getRefreshedToken(credentials.getRefreshToken(), credentials.getUsername(), new Api.IdentityServerCallback() {
                @Override
                public void success(LoginCredentials loginCredentials) {
                    isCheckingLogin = false;
                    if (loginCredentials != null) {
                        Utility.appendLog("Successfully refreshed token");
                        // The refreshed credentials receive the stored username before saving, so
                        // the next check at the top of this method still finds a username.
                        loginCredentials.setUsername(credentials.getUsername());
                        Utility.saveLoginCredentials(loginCredentials);
                    } else {
                        Utility.appendLog("Failed to find refreshed token");
                    }
                    // A one-shot Timer delays the callback; cancelling it inside run ends the
                    // timer's thread, and runOnUiThread moves the callback to the main thread.
                    // With no current activity the callback is dropped.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            Activity context = DinkApplication.getCurrentActivity();
                            if (context != null) {
                                context.runOnUiThread(new Runnable() {
                                    public void run() {
                                        checkLoginCallback.success();
                                    }
                                });
                            }
                        }
                    }, 500);
                }

                @Override
                public void failure() {
                    isCheckingLogin = false;
                    checkLoginFailed();
                }
            });
        } else {
            Utility.appendLog("Cancelling check login because it is already in progress");
            // This caller is not told how the running refresh ends; its callback simply fires
            // after 2 seconds, again only if an activity is current.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    Activity context = DinkApplication.getCurrentActivity();
                    if (context != null) {
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                checkLoginCallback.success();
                            }
                        });
                    }
                }
            }, 2000);
        }
    }

    /**
     * Shows an error dialog whose confirm button logs out; with no current activity to show it on,
     * it logs out directly.
     */
    private void checkLoginFailed() {
        Activity context = DinkApplication.getCurrentActivity();
        if (context != null) {
            Utility.showDialog(context.getString(R.string.error), context.getString(R.string.login_error_login_again), null, context.getString(R.string.ok), new CustomDialog.CustomDialogClickListener() {
                @Override
                public void success() {
                    Utility.logoutUserAndGoToLoginScreen();
                }

                @Override
                public void failure() {
                }
            });
        } else {
            Utility.logoutUserAndGoToLoginScreen();
        }
    }

    /**
     * Entry point for a full sync. Offline, it only raises a notification when the last sync is
     * over a week old; online and idle, it marks the sync as running and pushes local profile
     * changes before getProfile.
     */
    public void startSyncWithInternetAvailable() {
        if (!Utility.isLoginSuccessful()) {
            Utility.appendLog("Cancelling sync, user not logged in");
            return;
        }

        if (!Utility.isNetworkReachable) {
            Utility.appendLog("No internet connection, checking if need to send notification or no sync requested");
            if (isSynchronizationRequired()) {
                DisplayService.getInstance().showNotification(null);
            }
            DisplayService.getInstance().hideProgressDialog();

        } else if (synchronizationInProgress) {
            Utility.appendLog("Synchronization already in progress");
        } else {
            synchronizationInProgress = true;
            Api.publicationReferencesToDownloadDetailArray.clear();
            Api.postPushNotificationToken(null);
            final User user = SessionService.getCurrentUser();

            // A null user, or one whose three synced flags are all true, has nothing to push, so
            // the profile is fetched directly; otherwise the update runs first. Because null only
            // takes this first branch, the callbacks below always receive a non-null user.
            if (user == null || (user.realmGet$standardMicrositeMessageSynced() && user.realmGet$firstNameAndLastNameSynced() && user.realmGet$currentLanguagesSynced())) {
                getProfile();
            } else {
                Api.updateUserProfile(user, new Api.ApiDefaultCallback() {
                    @Override
                    public void success(JSONObject response) {
                        // Success and failure both continue, so a failed profile update does not
                        // stop the sync.
                        updateAccountHubSettingsCallback(user);
                    }

                    @Override
                    public void failure(JSONObject mErrorData) {
                        updateAccountHubSettingsCallback(user);
                    }
                });
            }
        }

        // Runs on every path, so the status also reflects the offline and already-running cases.
        updateSyncStatus();
    }

    /**
     * Posts hub settings only when the standard microsite message is unsynced, then continues to
     * getProfile whatever the outcome.
     */
    private void updateAccountHubSettingsCallback(User user) {
        if (!user.realmGet$standardMicrositeMessageSynced()) {
            Api.postUpdateAccountHubSettings(user, new Api.ApiDefaultCallback() {
                @Override
                public void success(JSONObject object) {
                    getProfile();
                }

                @Override
                public void failure(JSONObject mErrorData) {
                    getProfile();
                }
            });
        } else {
            getProfile();
        }
    }

    /**
     * Success begins the data sync; failure abandons this attempt and resets the flags so a later
     * call can start again.
     */
    private void getProfile() {
        Api.getUserProfile(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject response) {
                startSync();
            }

            @Override
            public void failure(JSONObject mErrorData) {
                synchronizationInProgress = false;
                syncingMicrosite = false;
                isFirstSync = false;
                updateSyncStatus();
                DisplayService.getInstance().hideProgressDialog();
            }
        });
    }

    private void startSync() {
        Utility.appendLog("Starting synchronization");

        // Stats, analytics and visit data are pushed without being counted, so their completion
        // does not hold the sync open; the same holds for the logo request with a null callback.
        StatAnalyticsService.getInstance().pushStats();
        StatAnalyticsService.getInstance().pushAnalytics();
        StatAnalyticsService.getInstance().pushNewsVisits();
        StatAnalyticsService.getInstance().pushAppVisits();
        StatAnalyticsService.getInstance().pushLmsVisits();

        Api.getEnterpriseLogo(null);


        // Five counted requests follow: notifications, newsfeed, enterprise details, kiosks and
        // custom action buttons. Setting the count before sending means an early reply cannot drop
        // it to zero while others are still unsent; the kiosk slot is released by kiosksCallback
        // on success.
        setNumberOfDownloadsInProgress(5);

        Api.getNotifications(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject object) {
                Utility.appendLog("getNotifications finished");
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }

            @Override
            public void failure(JSONObject mErrorData) {
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        });

        Api.getNewsfeed(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject object) {
                Utility.appendLog("getNewsfeed finished");
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }

            @Override
            public void failure(JSONObject mErrorData) {
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        });

        Api.getEnterpriseDetails(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject object) {
                Utility.appendLog("getEnterpriseDetails finished");
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }

            @Override
            public void failure(JSONObject mErrorData) {
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        });

        Api.getAllKiosks(new Api.ApiKioskCallback() {
            @Override
            public void success(ArrayList<Kiosk> array) {
                // Resets the per-sync kiosk state and expects one reply per kiosk; each reply,
                // success or failure, calls kiosksCallback, which merges only after the last one.
                kioskSize = array.size();
                publicationReferenceMergedList.clear();
                kioskReferenceMap.clear();
                kioskSubkioskCounter.clear();
                kioskRequestFailed = false;

                for (final Kiosk kiosk : array) {
                    Api.getAllPublicationsFromKiosk(kiosk, new Api.ApiPublicationCallback() {
                        @Override
                        public void success(String kioskReference, HashMap<String, ArrayList<String>> publicationReferenceList) {
                            kioskReferenceMap.put(kioskReference, publicationReferenceList);
                            // Duplicate references from kiosks sharing a publication are kept; the
                            // list serves as the keep-list in kiosksCallback.
                            publicationReferenceMergedList.addAll(publicationReferenceList.keySet());
                            kiosksCallback(kioskReferenceMap, publicationReferenceMergedList);
                        }

                        @Override
                        public void failure(JSONObject mErrorData) {
                            // A failed kiosk has its dates reset and blocks the publication
                            // delete. Its null arguments mean that if this is the last reply, the
                            // kiosk pruning for this round is skipped as well.
                            kiosk.resetKioskDates();
                            kioskRequestFailed = true;
                            kiosksCallback(null, null);
                        }
                    });
                }
                // With no kiosks no reply will come, so kiosksCallback is called once here to
                // release the kiosk slot; kioskSize is already 0 and the null arguments skip all
                // pruning.
                if (array.isEmpty()) {
                    kiosksCallback(null, null);
                }
            }

            @Override
            public void failure(JSONObject mErrorData) {
                // A failed kiosk list releases the kiosk slot directly, without any pruning.
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        });

        Api.getAllCustomActionButtonContentApplications(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject response) {
                Utility.appendLog("getAllCustomActionButtonContentApplications finished");
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }

            @Override
            public void failure(JSONObject mErrorData) {
                Utility.appendLog("getAllCustomActionButtonContentApplications failed");
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        });

        // Passing true makes syncMicrosite hold its own counter slot while pending microsites are
        // created, so the sync waits for them.
        syncMicrosite(true);
    }

    /**
     * Walks a kiosk tree, adding every publication reference in its collections to the merged
     * list, and counts pending subkiosks per root so that kiosksCallback runs when the last leaf
     * is reached. Example: a root with two leaf subkiosks stores 2 on the root visit; each leaf
     * adds 0 and subtracts 1, leaving 1 and then 0, and the second leaf calls kiosksCallback. A
     * root with no subkiosks stores 0 and calls it at once.
     */
    private void getAllPublicationsFromKioskAndSubkiosks(Kiosk targetKiosk, Kiosk currentKiosk) {
        ArrayList<String> publicationReferenceList = new ArrayList<>();

        if (targetKiosk.realmGet$collections() != null && targetKiosk.realmGet$collections().size() > 0) {
            for (Collection collection : targetKiosk.realmGet$collections()) {
                if (collection.realmGet$publications() != null && collection.realmGet$publications().size() > 0) {
                    for (Publication publication : collection.realmGet$publications()) {
                        publicationReferenceList.add(publication.realmGet$reference());
                    }
                }
            }
        }
        publicationReferenceMergedList.addAll(publicationReferenceList);

        int nrOfSubkiosks = 0;
        //Subkiosks are only followed up to level 5
        if (targetKiosk.realmGet$subkioskLevel() <= 5 && targetKiosk.realmGet$subkiosks() != null) {
            nrOfSubkiosks = targetKiosk.realmGet$subkiosks().size();
        }
        int value = 0;
        if (kioskSubkioskCounter.containsKey(currentKiosk.realmGet$reference())) {
            value = kioskSubkioskCounter.get(currentKiosk.realmGet$reference());
        }
        kioskSubkioskCounter.put(currentKiosk.realmGet$reference(), value + nrOfSubkiosks);

        // Each visit below the root subtracts one for itself, balancing the count its parent
        // added.
        if (!targetKiosk.realmGet$reference().equals(currentKiosk.realmGet$reference())) {
            int subkioskCounterValue = 0;
            if (kioskSubkioskCounter.containsKey(currentKiosk.realmGet$reference())) {
                subkioskCounterValue = kioskSubkioskCounter.get(currentKiosk.realmGet$reference());
                subkioskCounterValue--;
            }
            kioskSubkioskCounter.put(currentKiosk.realmGet$reference(), subkioskCounterValue);
        }

        if (nrOfSubkiosks > 0) {
            for (Kiosk subKiosk : targetKiosk.realmGet$subkiosks()) {
                getAllPublicationsFromKioskAndSubkiosks(subKiosk, currentKiosk);
            }
        } else if (kioskSubkioskCounter.get(currentKiosk.realmGet$reference()) == 0) {
            //Check if there are no more subkiosks
            kiosksCallback(kioskReferenceMap, publicationReferenceMergedList);
        }
    }

    /**
     * Called once per kiosk reply, but does its work only on the last one, when kioskSize reaches
     * 0. The arguments come from that last reply: a success passes the shared map and list, while
     * a failure or an empty kiosk list passes nulls, which skips both the kiosk pruning and the
     * publication delete.
     */
    private void kiosksCallback(HashMap<String, HashMap<String, ArrayList<String>>> kioskReferenceMap, ArrayList<String> publicationReferenceList) {
        // The floor at 0 lets the call made for an empty kiosk list run the final block without
        // going negative.
        if (kioskSize > 0) {
            kioskSize--;
        }

        if (kioskSize == 0) {
            Utility.appendLog("getAllKiosks finished");
            Utility.appendLog("kioskReferenceMap: %s", kioskReferenceMap);
            Utility.appendLog("publicationReferenceMergedList: %s", publicationReferenceList);

            //Delete not up to date references in kiosks and collections
            if (kioskReferenceMap != null && !kioskReferenceMap.isEmpty()) {
                // For each kiosk the server listed, local links are brought in line with the
                // server map in two passes, and then collections the server did not name for that
                // kiosk are deleted.
                for (String kioskReference : kioskReferenceMap.keySet()) {
                    HashMap<String, ArrayList<String>> publicationReferenceMap = kioskReferenceMap.get(kioskReference);

                    // Gathers every collection reference the server gives for this kiosk's
                    // publications; it becomes the keep-list for deleteEntriesNotInListFromKiosk.
                    HashSet<String> collectionReferenceSet = new HashSet<>();
                    for (String publicationReference : publicationReferenceMap.keySet()) {
                        Publication publication = PublicationHelper.getPublicationByReference(publicationReference);
                        ArrayList<String> collectionReferenceList = publicationReferenceMap.get(publicationReference);
                        collectionReferenceSet.addAll(collectionReferenceList);

                        // First pass: for each listed publication, unlinks collections of this
                        // kiosk that the server no longer names for it. Example: a publication
                        // locally in collections C1 and C2 of kiosk K, with server list [C1], is
                        // removed from C2 only, and collections of other kiosks are untouched.
                        if (publication != null && publication.realmGet$collections() != null && publication.realmGet$collections().size() > 0) {
                            for (int i = 0; i < publication.realmGet$collections().size(); i++) {
                                Collection collection = publication.realmGet$collections().get(i);
                                if (collection != null && collection.realmGet$kiosk() != null) {
                                    if (collection.realmGet$kiosk().realmGet$reference().equals(kioskReference)) {
                                        //If collection reference does not exist in collection reference list
                                        if (!collectionReferenceList.contains(collection.realmGet$reference())) {
                                            Collection.removePublicationFromCollection(publication, collection);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Second pass: in each local collection of the kiosk, unlinks publications the
                    // server no longer lists for that kiosk at all.
                    Kiosk kiosk = KioskHelper.getKioskByReference(kioskReference);
                    if (kiosk != null && kiosk.realmGet$collections() != null && kiosk.realmGet$collections().size() > 0) {
                        for (int i = 0; i < kiosk.realmGet$collections().size(); i++) {
                            Collection collection = kiosk.realmGet$collections().get(i);
                            if (collection != null && collection.realmGet$publications() != null && collection.realmGet$publications().size() > 0) {
                                for (int j = 0; j < collection.realmGet$publications().size(); j++) {
                                    Publication publication = collection.realmGet$publications().get(j);
                                    if (publication != null) {
                                        //If publication reference does not exist in publication reference list
                                        if (!publicationReferenceMap.keySet().contains(publication.realmGet$reference())) {
                                            Collection.removePublicationFromCollection(publication, collection);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    Collection.deleteEntriesNotInListFromKiosk(new ArrayList<>(collectionReferenceSet), kioskReference);
                }
            }

            //Delete not up to date publications
            if (publicationReferenceList != null && !publicationReferenceList.isEmpty()) {

                //Download publication images on first sync
                if (isFirstSync) {
                    // Images for all listed publications are fetched in the background, and only
                    // on a first sync.
                    new PublicationImageDownloadAsyncTask(DinkApplication.get().getApplicationContext(), publicationReferenceList).execute();
                }

                // A null or empty list, or any failed kiosk reply, skips this delete, so local
                // publications are kept when references are missing.
                if (!kioskRequestFailed) {
                    Publication.deleteEntriesNotInList(publicationReferenceList);
                }
            }

            //Delete collections with no kiosk and publications with no collection
            Collection.deleteEntriesWithNoKiosk();
            // Runs after the unlinking above, so a publication whose last collection was just
            // removed is deleted in this same pass.
            Publication.deleteEntriesWithNoCollections();

            // Releases the kiosk slot only after all local changes, so the end-of-sync handling
            // that a zero count triggers sees the pruned data.
            setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);

            // If the decrement above just ended the sync, checkEndOfSynchronization has already
            // posted ContentSynced and cleared isFirstSync, so the event is not posted twice;
            // otherwise a first sync posts it here, before the other counted requests finish.
            if (isFirstSync) {
                contentSynced();
            }

            //Get publication url file sizes
            if (Api.publicationReferencesToFetchUrlSizeArray.isEmpty()) {
                // The queue is refilled from the database only when it is empty, so references
                // still pending from an earlier call are kept rather than replaced.
                Api.publicationReferencesToFetchUrlSizeArray = PublicationHelper.getAllPublicationReferencesWithNoUrlFileSize();
            }
            // This request is not counted and does not hold the sync open.
            Api.getPublicationUrlFileSizes(null);
        }
    }

    /**
     * Creates every unsent microsite, uploading its local files first when needed. With fromSync
     * true it holds one slot of numberOfDownloadsInProgress until the microsites are accounted
     * for; other callers leave the count untouched.
     */
    public void syncMicrosite(final boolean fromSync) {
        Utility.appendLog("Sync microsite called fromSync %b, syncing microsite", fromSync, syncingMicrosite);
        if (syncingMicrosite) {
            return;
        }

        RealmResults<Microsite> results = MicrositeHelper.getAllNotSentMicrosites();
        // With nothing to send, temporary files are deleted and no slot is taken, so the sync does
        // not wait on microsites.
        if (results.isEmpty()) {
            Utility.deleteTemporaryFilesFolder();
            return;
        }

        Utility.appendLog("Sync microsite started fromSync %b", fromSync);
        syncingMicrosite = true;
        if (fromSync) {
            setNumberOfDownloadsInProgress(numberOfDownloadsInProgress + 1);
        }

        // Each microsite in the sent, ready and upload branches takes one off micrositeSize.
        // Example: three results, one already sent, one ready and one with two files, give 3; the
        // sent one brings it to 2 at once, the creation reply to 1, and the second finished upload
        // to 0.
        micrositeSize = results.size();
        Utility.appendLog("to create %d microsites", micrositeSize);

        for (final Microsite microsite : results) {
            // A microsite already marked sent or carrying a URL is counted as done without any
            // request.
            if (microsite.realmGet$isSent() || microsite.realmGet$url() != null) {
                syncMicrositeCallback(fromSync);
                continue;
            }

            //Check if asset upload is needed
            if (microsite.checkIfAllAssetsReady()) {
                Utility.appendLog("Immediately creating microsite");

                Api.postCreateMicrosite(microsite, new Api.ApiDefaultCallback() {
                    @Override
                    public void success(JSONObject response) {
                        syncMicrositeCallback(fromSync);
                    }

                    @Override
                    public void failure(JSONObject mErrorData) {
                        syncMicrositeCallback(fromSync);
                    }
                });
            } else {
                List<Map<String, Object>> dictList = microsite.getUnsentAssetsDictList();
                if (dictList != null && !dictList.isEmpty()) {
                    // The upload counters are shared by all microsites in the run, so waiting
                    // microsites are released together only when the last pending file of any of
                    // them finishes.
                    micrositeFilesListLength += dictList.size();
                    micrositesAwaitingFiles++;
                    for (Map<String, Object> dict : dictList) {
                        final String filePath = (String) dict.get("filePath");
                        if (filePath == null) {
                            continue;
                        }

                        // Stored paths are relative to the root folder, so the upload receives the
                        // absolute path.
                        String absoluteFilePath = String.format("%s%s", Utility.getRootFolder(), filePath);
                        Api.addMicrositeFileNameForUpload(
                                absoluteFilePath,
                                Utility.getFileNameToUploadFromFilePath(absoluteFilePath),
                                new Api.ApiDefaultCallback() {
                                    @Override
                                    public void success(JSONObject response) {
                                        try {
                                            // The id is read before the transaction begins, so a
                                            // reply without it reaches the catch with no open
                                            // transaction and the upload is still counted.
                                            String accountHubAssetId = response.getString("id");
                                            Utility.getRealmAndBeginTransaction();

                                            //Replace in assets dict list .. filePath with .. accountHubAssetId
                                            if (microsite.realmGet$assetsDictList() != null) {
                                                List<Map<String, Object>> dList = Utility.convertStringToDictList(microsite.realmGet$assetsDictList());
                                                for (Map<String, Object> d : dList) {
                                                    Object value = d.get("filePath");
                                                    if (value != null && value.equals(filePath)) {
                                                        d.put("accountHubAssetId", accountHubAssetId);
                                                        d.remove("filePath");
                                                    }
                                                }
                                                microsite.realmSet$assetsDictList(Utility.convertObjectToString(dList));
                                            }

                                            //Replace in publication expiry date dict .. filePath with .. accountHubAssetId
                                            if (microsite.realmGet$publicationExpiryDateDict() != null) {
                                                // An expiry date keyed by the local path is re-keyed
                                                // by the asset id, keeping its value.
                                                Map<String, Object> pDict = Utility.convertStringToMap(microsite.realmGet$publicationExpiryDateDict());
                                                if (pDict.get(filePath) != null) {
                                                    Object value = pDict.get(filePath);
                                                    pDict.remove(filePath);
                                                    pDict.put(accountHubAssetId, value);
                                                    microsite.realmSet$publicationExpiryDateDict(Utility.convertObjectToString(pDict));
                                                }
                                            }

                                            Utility.commitTransactionAndCloseRealm();
                                            // The upload is counted only after the transaction
                                            // commits.
                                            micrositeFilesCallback(fromSync);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            micrositeFilesCallback(fromSync);
                                        }
                                    }

                                    @Override
                                    public void failure(JSONObject mErrorData) {
                                        micrositeFilesCallback(fromSync);
                                    }
                                });
                    }
                }
            }
        }
    }

    private void micrositeFilesCallback(final boolean fromSync) {
        micrositeFilesListLength--;
        // Only the last finished upload marks the waiting microsites as done.
        if (micrositeFilesListLength == 0) {
            Utility.appendLog("Upload of local pdfs finished");
            // Example: microsite A with two files and B with one give a count of 3 and two waiting
            // microsites; after the third reply both get syncMicrositeCallback. Resetting before
            // the loop starts the next run at zero.
            int waiting = micrositesAwaitingFiles;
            micrositesAwaitingFiles = 0;
            for (int i = 0; i < waiting; i++) {
                syncMicrositeCallback(fromSync);
            }
        }
    }

    /**
     * When the last microsite is counted, microsite syncing is free again and, for a run started
     * by a sync, the slot taken in syncMicrosite is released, which may end the whole sync.
     */
    private void syncMicrositeCallback(boolean fromSync) {
        micrositeSize--;
        if (micrositeSize == 0) {
            syncingMicrosite = false;
            Utility.appendLog("Creating microsites finished");
            if (fromSync) {
                setNumberOfDownloadsInProgress(numberOfDownloadsInProgress - 1);
            }
        }
    }

    /**
     * Notifies subscribers that content changed and hides the progress dialog; on a first sync it
     * can run early from kiosksCallback and again at the end.
     */
    private void contentSynced() {
        Utility.appendLog("Content synced");
        EventBus.getDefault().post(new ContentSynced());
        DisplayService.getInstance().hideProgressDialog();
    }

    /**
     * While counted requests are outstanding this only refreshes the status. At zero it re-queues
     * unfinished downloads, clears the sync flags, optionally posts ContentSynced and stamps the
     * sync date, then sends file data to the server when the download list is empty.
     */
    public void checkEndOfSynchronization(boolean shouldContentSync) {
        if (numberOfDownloadsInProgress == 0) {
            if (Utility.isNetworkReachable && Utility.isLoginSuccessful()) {
                // Re-queueing runs only online, logged in and when the downloader's list is empty;
                // queued or downloading publications are added first, then those in error.
                if (PublicationDownloader.getInstance().downloadPublicationList.isEmpty()) {
                    RealmResults<Publication> results = PublicationHelper.getAllPublicationsWithQueuedOrDownloadingStatus();
                    if (results != null && !results.isEmpty()) {
                        Utility.appendLog("To start %d publication with queued or download status", results.size());
                        for (Publication publication : results) {
                            PublicationDownloader.getInstance().addForDownload(publication);
                        }
                    }

                    results = PublicationHelper.getAllPublicationsWithErrorStatus();
                    if (results != null && !results.isEmpty()) {
                        Utility.appendLog("To start %d publication with error status", results.size());
                        for (Publication publication : results) {
                            PublicationDownloader.getInstance().addForDownload(publication);
                        }
                    }
                }
            }

            synchronizationInProgress = false;
            isFirstSync = false;
            if (shouldContentSync) {
                contentSynced();

                if (Utility.isNetworkReachable) {
                    // The date is stored only when online, so an offline finish does not reset the
                    // one-week check in isSynchronizationRequired.
                    Utility.updateLastSynchronizationDate();
                }
            }

            // Checked again after re-queueing, so the file data calls run only when no publication
            // downloads are pending.
            if (PublicationDownloader.getInstance().downloadPublicationList.isEmpty()) {
                FileService.getInstance().syncMailedFileData();
                FileService.getInstance().commitTransactionsToServer(false);
                Utility.appendLog("End of synchronization");
            }
        }

        updateSyncStatus();
    }

    /**
     * No connection takes priority over everything else; online, the status is up to date only
     * with no sync running and no publication downloads queued.
     */
    private void updateSyncStatus() {
        if (!Utility.isNetworkReachable) {
            setSyncStatus("noConnection");
        } else if (!synchronizationInProgress && PublicationDownloader.getInstance().downloadPublicationList.isEmpty()) {
            setSyncStatus("upToDate");
        } else {
            setSyncStatus("syncing");
        }
    }

    /**
     * Returns true when no sync was ever recorded, stored as -1, or when the last one is more than
     * 604800 seconds, seven days, old. Example: a sync 8 days ago gives 691200 seconds, so a
     * notification is due.
     */
    private boolean isSynchronizationRequired() {
        long lastSyncDate = Utility.getLastSynchronizationDate();
        boolean shouldSynchronize = true;
        if (lastSyncDate != -1) {
            Date now = new Date();
            long interval = (now.getTime() - lastSyncDate) / 1000;
            Utility.appendLog("Interval is: %s", interval);
            shouldSynchronize = interval > 604800;
        }
        return shouldSynchronize;
    }
}
