/*
 * Acts as the app-wide display coordinator: it opens publications in the viewer activity that
 * matches their type, starts and times in-app browser visits, runs the post-login terms-of-use
 * check, and builds the settings, profile, toolbar, language, region and date-time popups. Almost
 * every method first looks up the foreground activity and returns quietly when there is none.
 * Shared state lives on one lazily created instance: a most-recent-first history of opened
 * publications, a pending list of items for a microsite whose every change is announced through an
 * EventBus event, and flags such as isShowingBrowser or isShowingSettings that callers read and
 * set directly. Browser timing needs openBrowser and closeBrowser to be called in pairs, since
 * closeBrowser consumes and clears the open time and type that openBrowser recorded.
 */
package dink.eu.dink.helpers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.adapters.ChooseLanguageAdapter;
import dink.eu.dink.adapters.ChooseRegionAdapter;
import dink.eu.dink.adapters.ChooseToolbarActionAdapter;
import dink.eu.dink.classes.MicrositePublication;
import dink.eu.dink.classes.ToolbarAction;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.PublicationAddedToMicrosite;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.CrmConfigurationHelper;
import dink.eu.dink.model.CustomActionButtonHelper;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LmsConfigurationHelper;
import dink.eu.dink.model.LocalFileHelper;
import dink.eu.dink.model.Microsite;
import dink.eu.dink.model.MicrositeHelper;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.model.Notification;
import dink.eu.dink.model.Pic;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.User;
import dink.eu.dink.model.interfaces.PublicationInterface;
import dink.eu.dink.ui.PdfReaderActivity;
import dink.eu.dink.ui.PublicationDownloadDialogFragment;
import dink.eu.dink.ui.VideoPlayerActivity;
import dink.eu.dink.ui.WebViewActivity;
import dink.eu.dink.ui.browser.BrowserActivity;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.microsite.MicrositeDialogFragment;
import dink.eu.dink.ui.settings.SettingsDialogFragment;
import dink.eu.dink.ui.terms_of_use.TermsOfUseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static dink.eu.dink.helpers.Utility.appendLog;
import static dink.eu.dink.helpers.Utility.commitTransactionAndCloseRealm;
import static dink.eu.dink.helpers.Utility.convertDpToPixel;
import static dink.eu.dink.helpers.Utility.convertStringToMap;
import static dink.eu.dink.helpers.Utility.copyFileToExternalStorage;
import static dink.eu.dink.helpers.Utility.createUuid;
import static dink.eu.dink.helpers.Utility.dateToString;
import static dink.eu.dink.helpers.Utility.deleteLoginCredentials;
import static dink.eu.dink.helpers.Utility.getFileSizeForFilePath;
import static dink.eu.dink.helpers.Utility.getRealmAndBeginTransaction;
import static dink.eu.dink.helpers.Utility.getRelativePathInRootFolder;
import static dink.eu.dink.helpers.Utility.getWebFolder;
import static dink.eu.dink.helpers.Utility.isLoginSuccessful;
import static dink.eu.dink.helpers.Utility.isOrientationLandscape;
import static dink.eu.dink.helpers.Utility.isTablet;
import static dink.eu.dink.helpers.Utility.loadJSONFromFile;
import static dink.eu.dink.helpers.Utility.locateView;
import static dink.eu.dink.helpers.Utility.openDocument;
import static dink.eu.dink.helpers.Utility.setLoginSuccessful;
import static dink.eu.dink.helpers.Utility.showDialog;

/**
 * State is kept in instance fields; callers read and set the public flags directly, while the
 * pending microsite list is changed through the methods below, which announce each change.
 */
public class DisplayService {

    /**
     * Created on the first getInstance call; every caller after that shares its lists and flags.
     */
    private static DisplayService instance;
    private MicrositeDialogFragment micrositeDialogFragment;
    private ProgressDialog progressDialog;
    /**
     * Holds the download dialog created by the latest showPublicationDownloadDialog call; each
     * call replaces it with a new fragment.
     */
    public PublicationDownloadDialogFragment publicationDownloadDialogFragment;
    /**
     * Recently opened publications, newest at index 0, capped at nine by updateHistory; reset()
     * swaps in a fresh empty list.
     */
    public ArrayList<Publication> historyPublications = new ArrayList<>();
    /**
     * Only openBrowser writes it here: true for the plain "from_publication" type, false for every
     * other type, including "from_publication_with_refresh". closeBrowser leaves it unchanged.
     */
    public boolean isShowingBrowser = false;
    /**
     * Time of the last openBrowser or openBrowserUsingCookieToken call; closeBrowser uses it to
     * compute the visit duration and then clears it.
     */
    private Date browserOpenDate = null;
    /**
     * Open type recorded by the browser-opening methods; closeBrowser compares it against
     * "default", "weblink", "from_publication" and "from_publication_with_refresh", and null means
     * there is nothing to close or record.
     */
    private String currentBrowserOpenType;
    /**
     * True while a PDF is opened from within another publication; showPdf writes it from its
     * openWithinOtherPublication argument and showContent clears it for other types opened that
     * way.
     */
    public boolean isPdfShownInOverlay = false;
    public boolean isShowingSearch = false;
    /**
     * Guards showSettings against stacking settings dialogs; this class only raises it, so until
     * it is set back to false, showSettings does nothing.
     */
    public boolean isShowingSettings = false;
    /**
     * These three are raised when showLmsApplication, showCustomActionButtonContentApplication or
     * showCrmApplication launches its web application; none of those methods lowers them.
     */
    public boolean isShowingLmsApplication = false;
    public boolean isShowingContentApplication = false;
    public boolean isShowingCrmApplication = false;
    /**
     * First half of the double-press exit: true for three seconds after exitApplication shows its
     * hint toast.
     */
    public boolean showExitApplication = false;
    /**
     * Items queued for the microsite being assembled, in insertion order and without duplicates as
     * judged by equalsByInterface; change it through the methods below so the change event is
     * posted.
     */
    private ArrayList<PublicationInterface> addToMicrositePublications = new ArrayList<>();

    /**
     * Creates the shared instance on first use and returns that same instance afterwards.
     */
    public static DisplayService getInstance() {
        if (instance == null) {
            instance = new DisplayService();
        }
        return instance;
    }

    // --
    // Public methods
    // --

    public void reset() {
        // Clears only the history, by replacing the list; the pending microsite items and all
        // flags keep their values, and anyone holding the old list still sees its old contents.
        historyPublications = new ArrayList<>();
    }

    // --

    private void updateHistory(@NonNull Publication publication) {
        // Moves the publication to the front: an existing entry, found through Publication.equals,
        // is removed first so it appears once. Example: history [A, B, C] and opening B gives [B,
        // A, C].
        if (historyPublications.contains(publication))
            historyPublications.remove(publication);
        historyPublications.add(0, publication);
        // Adding to a full list of nine gives ten, so the oldest entry at the end is dropped;
        // since only one item is added per call, one removal keeps the list at nine.
        if (historyPublications.size() > 9) {
            historyPublications.remove(historyPublications.size() - 1);
        }
    }

    // --

    public ArrayList<PublicationInterface> getAddToMicrositePublications() {
        // Returns the live list, not a copy; changes made through it post no
        // PublicationAddedToMicrosite event, so subscribers are not told about them.
        return addToMicrositePublications;
    }

    /**
     * Appends without a duplicate check and notifies subscribers; addPublicationToMicrosite
     * performs the check and then calls this.
     */
    public void appendPublicationToMicrosite(PublicationInterface publicationInterface) {
        addToMicrositePublications.add(publicationInterface);
        EventBus.getDefault().post(new PublicationAddedToMicrosite());
    }

    public void removePublicationFromMicrosite(int index) {
        // Indices at or past the end are ignored and post no event.
        if (index < addToMicrositePublications.size()) {
            addToMicrositePublications.remove(index);
            EventBus.getDefault().post(new PublicationAddedToMicrosite());
        }
    }

    public void clearAddToMicrositePublications() {
        // Posts the change event even when the list was already empty.
        addToMicrositePublications.clear();
        EventBus.getDefault().post(new PublicationAddedToMicrosite());
    }

    public void addFileToMicrosite(@NonNull String publicationReference, String fileName, boolean showSuccessMessage) {
        // Resolves the reference first; when no publication matches, the null falls into the
        // file-only path or the no-filename log below.
        addFileToMicrosite(PublicationHelper.getPublicationByReference(publicationReference), fileName, showSuccessMessage);
    }

    public void addFileToMicrosite(String fileName, boolean showSuccessMessage) {
        // The cast picks the Publication overload, since a bare null would match both
        // three-argument versions.
        addFileToMicrosite((Publication) null, fileName, showSuccessMessage);
    }

    public void addFileToMicrosite(Publication publication, String fileName, boolean showSuccessMessage) {
        // With no file name the publication itself is queued; with a file name the local file is
        // queued, linked to the publication when one is given.
        if (fileName == null) {
            // Add publication to microsite
            if (publication != null) {
                addPublicationToMicrosite(publication);
                // The success toast follows the add whether or not addPublicationToMicrosite
                // reported a duplicate.
                showAddToMicrositeDialogIfNeeded(publication, fileName, showSuccessMessage);
            } else
                Utility.appendLog("No filename and no publication");
        } else {
            // Add local file to microsite
            double size = getFileSizeForFilePath(fileName);
            // Files above 25, in the unit getFileSizeForFilePath returns, are refused with an
            // error dialog and nothing is queued. The size is shown with two decimals, so 25.004
            // is refused yet displayed as 25.00, while exactly 25 is accepted.
            if (size > 25) {
                Activity activity = DinkApplication.getCurrentActivity();
                if (activity != null)
                    showDialog(
                        activity.getString(R.string.error),
                        activity.getString(R.string.max_asset_size_account_hub_message, String.format(Locale.getDefault(), "%.2f", size), 25),
                        null,
                        activity.getString(R.string.ok),
                        null
                    );
                return;
            }

            // Add the publication to the microsite publications
            showAddToMicrositeDialogIfNeeded(publication, fileName, showSuccessMessage);
            // The path relative to the root folder is the key that links this file to microsite
            // asset entries and expiry dates until the server id replaces it.
            String relativeFileName = getRelativePathInRootFolder(fileName);
            // Display name used both as the item's name when no publication is given and as the
            // name sent with the upload request.
            String fileNameToUpload = Utility.getFileNameToUploadFromFilePath(fileName);
            MicrositePublication micrositePublication;
            // With a publication the item is tied to it; without one it carries only the file's
            // upload name. Both carry the relative path as filePath.
            if (publication != null) {
                micrositePublication = new MicrositePublication(publication, null, relativeFileName, false);
            } else
                micrositePublication = new MicrositePublication(fileNameToUpload, null, relativeFileName, false);

            // Online, the file is queued and then registered with the server to obtain its asset
            // id; offline, it is only queued and keeps its local filePath.
            if (Utility.isNetworkReachable) {
                // A duplicate returns false, so no second registration request is sent for the
                // same item.
                if (addPublicationToMicrosite(micrositePublication)) {
                    // Retrieve the intern asset id for the specific publication
                    Api.addMicrositeFileNameForUpload(fileName, fileNameToUpload, new Api.ApiDefaultCallback() {
                        @Override
                        public void success(JSONObject responseObject) {
                            try {
                                // getString throws JSONException when the response lacks "id"; the
                                // catch below then leaves the queued item and stored microsites
                                // unchanged.
                                String accountHubAssetId = responseObject.getString("id");
                                // Once the server id is known, the queued item refers to the asset
                                // by that id and drops its local filePath.
                                micrositePublication.setCurrentEdition(accountHubAssetId);

                                // Change filePath and add accountHubId to all microsites that have this specific file
                                micrositePublication.filePath = null;
                                // Stored microsites saved while the upload was pending still
                                // reference the file by its relative path; each one is rewritten
                                // below.
                                List<Microsite> microsites = MicrositeHelper.getAllMicrositesWithFileNameInAssetsDictList(relativeFileName);
                                for (Microsite microsite : microsites) {
                                    // Each microsite is edited in its own transaction, committed
                                    // at the end of the loop body, so an exception partway leaves
                                    // the microsites handled earlier already converted.
                                    Utility.getRealmAndBeginTransaction();

                                    if (microsite.realmGet$assetsDictList() != null) {
                                        // Entries whose filePath equals the relative path get the
                                        // server id under accountHubAssetId and lose filePath;
                                        // other entries are left as they are. Example: {filePath:
                                        // "docs/a.pdf"} becomes {accountHubAssetId: "<id>"}.
                                        List<Map<String, Object>> assetDictList = Utility.convertStringToDictList(microsite.realmGet$assetsDictList());
                                        for (Map<String, Object> dict : assetDictList) {
                                            Object filePathInList = dict.get("filePath");
                                            if (filePathInList != null && filePathInList.equals(relativeFileName)) {
                                                // This is the object, add accountHubAssetId
                                                dict.put("accountHubAssetId", accountHubAssetId);
                                                dict.remove("filePath");
                                            }
                                        }

                                        // The edited list is serialized back into the stored
                                        // string; the map edits above only change a local copy.
                                        microsite.realmSet$assetsDictList(Utility.convertObjectToString(assetDictList));
                                    }

                                    // Expiry dates are keyed by the same identifier as the assets,
                                    // so the key moves from the path to the server id along with
                                    // them.
                                    if (microsite.realmGet$publicationExpiryDateDict() != null) {
                                        Map<String, Object> publicationExpiryDateDictMap = convertStringToMap(microsite.realmGet$publicationExpiryDateDict());
                                        Object currentExpiryDate = publicationExpiryDateDictMap.get(relativeFileName);
                                        // Only microsites that already hold an expiry entry under
                                        // relativeFileName (the filePath key) are touched. The entry is moved to the
                                        // accountHubAssetId key, and the map is serialized back
                                        // into the microsite.
                                        if (currentExpiryDate != null) {
                                            publicationExpiryDateDictMap.remove(relativeFileName);
                                            publicationExpiryDateDictMap.put(accountHubAssetId, currentExpiryDate);
                                            microsite.realmSet$publicationExpiryDateDict(Utility.convertObjectToString(publicationExpiryDateDictMap));
                                        }
                                    }

                                    // Commits the edits for this microsite and closes the instance
                                    // obtained at the top of the loop body.
                                    commitTransactionAndCloseRealm();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // On failure nothing is changed: the queued item and stored microsites
                        // keep referring to the file by its relative path.
                        @Override
                        public void failure(JSONObject errorObject) {

                        }
                    });
                }
            } else {
                // When no network connection is available, add directly
                addPublicationToMicrosite(micrositePublication);
            }
        }
    }

    /**
     * Shows a long toast only when asked and an activity is present; it names the publication when
     * there is one, else the file's upload name, or an empty name when both are null.
     */
    private void showAddToMicrositeDialogIfNeeded(Publication publication, String fileName, boolean showSuccessMessage) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (showSuccessMessage && activity != null) {
            String message = activity.getString(R.string.microsite_success_message,
                    publication != null ? activity.getString(R.string.publication_name, publication.realmGet$name()) : activity.getString(R.string.file_name, fileName != null ? Utility.getFileNameToUploadFromFilePath(fileName) : ""));
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false, and leaves the list and subscribers untouched, when an equal item is already
     * queued; otherwise queues it and returns true.
     */
    public boolean addPublicationToMicrosite(PublicationInterface publicationInterface) {

        boolean alreadyHere = false;
        // Linear scan using equalsByInterface, so equality is defined by each item's own
        // implementation, not by Java equals.
        for (PublicationInterface publication : addToMicrositePublications) {
            if (publicationInterface.equalsByInterface(publication)) {
                alreadyHere = true;
                break;
            }
        }

        if (alreadyHere)
            return false;

        // Only Publication items have their microsite expiry date cleared; other implementations
        // are queued as given.
        if (publicationInterface instanceof Publication) {
            // Always reset the expiry date when adding a new publication to a microsite
            ((Publication) publicationInterface).micrositeExpiryDate = null;
        }

        appendPublicationToMicrosite(publicationInterface);

        return true;
    }

    /**
     * Shows the newest notification in a dialog, or a no-connection message when the list is null
     * or empty. Nothing is shown before a successful login or without a foreground activity.
     */
    public void showNotification(ArrayList<Notification> notifications) {
        if (!isLoginSuccessful())
            return;

        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (notifications != null) {
            // Sorts the caller's list in place, newest receptionDate first, because the comparator
            // compares o2 with o1.
            Collections.sort(notifications, new Comparator<Notification>() {
                @Override
                public int compare(Notification o1, Notification o2) {
                    return o2.realmGet$receptionDate().compareTo(o1.realmGet$receptionDate());
                }
            });
        }
        // Only the first notification after sorting is displayed; the others stay untouched.
        final Notification notification = notifications != null && !notifications.isEmpty() ? notifications.get(0) : null;
        // With no notification the fallback text is shown and the success branch below does
        // nothing.
        String message = notification != null ? notification.realmGet$content() : activity.getString(R.string.notification_no_connection_message);
        showDialog(
                activity.getString(R.string.notification),
                message,
                activity.getString(R.string.remind_me_later),
                activity.getString(R.string.delete),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void success() {
                        // The read flag is stored locally at once; the server is told afterwards,
                        // and isViewSynced becomes true only when that call succeeds, so a failure
                        // leaves read set with isViewSynced false.
                        if (notification != null) {
                            getRealmAndBeginTransaction();
                            notification.realmSet$read(true);
                            commitTransactionAndCloseRealm();
                            Api.setNotificationViewed(notification.realmGet$messageKey(), new Api.ApiDefaultCallback() {
                                @Override
                                public void success(JSONObject responseObject) {
                                    getRealmAndBeginTransaction();
                                    notification.realmSet$isViewSynced(true);
                                    commitTransactionAndCloseRealm();
                                }

                                @Override
                                public void failure(JSONObject errorObject) {
                                }
                            });
                        }
                    }

                    @Override
                    public void failure() {
                    }
                }
        );
    }

    /**
     * Opens the kiosk with the given reference through resetKioskView; an unknown reference is
     * only logged.
     */
    void deepLinkToKiosk(String reference) {
        appendLog("deepLinkToKiosk requested with id: %s", reference);
        Kiosk kiosk = KioskHelper.getKioskByReference(reference);
        if (kiosk != null)
            resetKioskView(kiosk, null);
        else
            appendLog("Kiosk that was requested is not found");
    }

    /**
     * Publications in status 2 or 6 are opened directly; any other status shows a kiosk that holds
     * the publication and hands it to PublicationHelper.publicationItemSelected with the same
     * arguments resetKioskView uses.
     */
    void deepLinkToPublication(String reference) {
        appendLog("deepLinkToPublication request with id: %s", reference);
        Publication publication = PublicationHelper.getPublicationByReference(reference);
        if (publication != null) {
            boolean publicationExists = publication.realmGet$status() == 2 || publication.realmGet$status() == 6;
            if (publicationExists) {
                appendLog("Showing publication %s", publication.realmGet$name());
                resetKioskView(null, publication);
            } else {
                appendLog("Publications exists, but still has to be installed: %s", reference);
                // Show the first kiosk where this publication is located
                if (publication.realmGet$collections() != null) {
                    // Walks the collections in their stored order and shows the kiosk of the first
                    // one that has a kiosk; if none has, no kiosk is shown but the request below
                    // still runs.
                    for (Collection collection : publication.realmGet$collections()) {
                        Kiosk kioskToShow = collection.realmGet$kiosk();
                        if (kioskToShow != null) {
                            resetKioskView(kioskToShow, null);
                            break;
                        }
                    }
                }
                // Request installation of the requested publication
                PublicationHelper.publicationItemSelected(publication, false, false, true, false, "", "", null);
            }
        } else
            appendLog("Publication that was requested is not found");
    }

    /**
     * Brings MainActivity back to the front from any other activity, optionally asking it for the
     * newsfeed toolbar and detail; if MainActivity is already current, nothing happens.
     */
    public void cleanupByReturningToKiosk(boolean canShowNewsfeed) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (!(activity instanceof MainActivity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            if (canShowNewsfeed) {
                intent.putExtra("main_toolbar", "fr_newsfeed_toolbar");
                intent.putExtra("main_detail", "fr_newsfeed_detail");
            }
            // CLEAR_TOP with SINGLE_TOP finishes the activities stacked above an existing
            // MainActivity and hands it this intent instead of creating a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Cleared before the start, so the flag is false when MainActivity receives this
            // intent.
            DinkApplication.mainActivityIntentUsed = false;
            activity.startActivity(intent);
        }
    }

    /**
     * Shows a kiosk or, when kiosk is null, a publication. From another activity the choice
     * travels as a reference extra to MainActivity; within MainActivity it is shown directly.
     * Nothing happens when both are null.
     */
    public void resetKioskView(Kiosk kiosk, Publication publication) {
        if (kiosk == null && publication == null)
            return;

        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (!(activity instanceof MainActivity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            // The kiosk wins when both are given; the publication reference is only sent when no
            // kiosk is passed.
            if (kiosk != null)
                intent.putExtra("kiosk_reference", kiosk.realmGet$reference());
            else
                intent.putExtra("publication_reference", publication.realmGet$reference());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            DinkApplication.mainActivityIntentUsed = false;
            activity.startActivity(intent);
        } else {
            // Already in MainActivity, so no intent is needed: the kiosk views are switched in
            // place, or the publication goes through the item-selection flow.
            MainActivity mainActivity = (MainActivity) activity;

            if (kiosk != null) {
                mainActivity.showKioskDetail();
                mainActivity.showKioskToolbar(kiosk);
            } else {
                // Show the requested publication
                PublicationHelper.publicationItemSelected(publication, false, false, true, false, "", "", null);
            }
        }
    }

    /**
     * Starts PdfReaderActivity with the file path as the intent data plus page and reference
     * extras.
     */
    public void showPdf(String filePath, Publication publication, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, int pageNumber, String referenceAndPageNumber) {
        // Set before the activity check, so the flag changes even when nothing starts.
        isPdfShownInOverlay = openWithinOtherPublication;
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PdfReaderActivity.class);
            intent.setData(Uri.parse(filePath));
            intent.putExtra("extra_publication_page", pageNumber);
            intent.putExtra("extra_reference_id", referenceAndPageNumber);
            intent.putExtra("extra_publication_open_within_other_publication", openWithinOtherPublication);
            // A calling WebViewActivity gets refreshPreviousPublicationOnReturn copied onto it
            // before the new activity starts.
            if (activity instanceof WebViewActivity)
                ((WebViewActivity) activity).refreshWhenReturningToPreviousPublication = refreshPreviousPublicationOnReturn;
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern as showPdf for VideoPlayerActivity, without a page number and without touching
     * the overlay flag.
     */
    public void showVideo(String filePath, Publication publication, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String referenceAndPageNumber) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.setData(Uri.parse(filePath));
            intent.putExtra("extra_publication_open_within_other_publication", openWithinOtherPublication);
            intent.putExtra("extra_reference_id", referenceAndPageNumber);
            if (activity instanceof WebViewActivity)
                ((WebViewActivity) activity).refreshWhenReturningToPreviousPublication = refreshPreviousPublicationOnReturn;
            activity.startActivity(intent);
        }
    }

    /**
     * Opens every type not handled elsewhere in WebViewActivity with the reference, file path and
     * story key; publication must be non-null because its reference is read without a check.
     */
    private void showMagjet(String filePath, Publication publication, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String refreshPageNumberKey) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("extra_publication_reference", publication.realmGet$reference());
            intent.putExtra("extra_publication_file_path", filePath);
            intent.putExtra("extra_publication_story_key", refreshPageNumberKey);
            intent.putExtra("extra_publication_open_within_other_publication", openWithinOtherPublication);
            // Computed per publication by PublicationHelper.isNewFrontend and passed as an extra.
            intent.putExtra("extra_publication_is_new_frontend", PublicationHelper.isNewFrontend(publication));
            if (activity instanceof WebViewActivity)
                ((WebViewActivity) activity).refreshWhenReturningToPreviousPublication = refreshPreviousPublicationOnReturn;
            activity.startActivity(intent);
        }
    }

    /**
     * Resolves the reference and opens the publication; an unknown reference does nothing.
     */
    public void showContent(String publicationReference, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String refreshPageNumberKey, String referenceAndPageNumber) {
        Publication publication = PublicationHelper.getPublicationByReference(publicationReference);
        if (publication != null)
            showContent(publication, openWithinOtherPublication, refreshPreviousPublicationOnReturn, refreshPageNumberKey, referenceAndPageNumber);
    }

    /**
     * Checks the file, marks the publication opened, optionally cleans its generated folder,
     * records it as current and in the history, then dispatches by type to the PDF reader, the
     * document preview, the video player, the browser or WebViewActivity.
     */
    public void showContent(Publication publication, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String refreshPageNumberKey, String referenceAndPageNumber) {
        String filePath = PublicationHelper.getPublicationFile(publication);

        // A weblink has no local file, so only other types need one; a missing file sets status 3
        // and returns before the publication counts as opened.
        if (filePath == null && !"weblink".equals(publication.realmGet$type())) {
            // This filePath should exist
            appendLog("No publication file for %s at %s", publication.realmGet$name(), publication.realmGet$downloadUrl());

            getRealmAndBeginTransaction();
            publication.realmSet$status(3);
            commitTransactionAndCloseRealm();
            return;
        }

        // Mark the publication as opened
        getRealmAndBeginTransaction();
        // Stored in one transaction before launching, so the open is recorded even when no
        // activity can be started later.
        publication.realmSet$hasBeenOpened(true);
        publication.realmSet$lastOpenDate(new Date());
        commitTransactionAndCloseRealm();

        // Only PDF-like types and weblinks may stay marked as an overlay; for any other type
        // opened inside another publication the flag is cleared here, and for pdf showPdf sets it
        // afresh.
        if (openWithinOtherPublication) {
            if (!publication.realmGet$type().equals("pdf") && !publication.realmGet$type().equals("docx") && !publication.realmGet$type().equals("xlsx") && !publication.realmGet$type().equals("weblink")) // PDF can be opened over another publication
                isPdfShownInOverlay = false;
        }

        // Before the generated folder is cleaned, check if the publication is still used for a microsite
        boolean itemIsInAddToMicrositePublications = false;
        // Only queued items of interface type "microsite" are cast to MicrositePublication and
        // compared by publication reference; others are skipped.
        for (PublicationInterface publicationInterface : addToMicrositePublications) {
            if (!publicationInterface.getInterfaceType().equals("microsite"))
                continue;
            MicrositePublication micrositePublication = (MicrositePublication) publicationInterface;
            if (micrositePublication.publicationReference != null && micrositePublication.publicationReference.equals(publication.realmGet$reference())) {
                itemIsInAddToMicrositePublications = true;
                break;
            }
        }

        // The generated folder is kept while the publication is queued for a microsite, is
        // referenced by a stored microsite's assets, or has local files from
        // getLocalFilesRemotePdfForPublication; only when all three checks come up empty is it
        // cleaned.
        if (!itemIsInAddToMicrositePublications
                && MicrositeHelper.getAllMicrositesWithPublicationReferenceInAssetsDictList(publication.realmGet$reference()).isEmpty()
                && LocalFileHelper.getLocalFilesRemotePdfForPublication(publication).isEmpty())
            PublicationHelper.cleanPublicationGeneratedFolder(publication);

        // Set this as the current publication
        SessionService.setCurrentPublication(publication);

        // History is updated for every type before dispatch, so it also records opens whose
        // preview dialog is then cancelled.
        updateHistory(publication);

        // Start the publication
        if (publication.realmGet$type().equals("pdf")) {
            // The story key doubles as a page number for PDFs: "5" opens page 5, while null or
            // non-numeric text throws NumberFormatException and leaves page 1.
            int page = 1;
            try {
                page = Integer.parseInt(refreshPageNumberKey);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Any browser left open is closed first, which also records its visit duration.
            closeBrowser();
            showPdf(filePath, publication, openWithinOtherPublication, refreshPreviousPublicationOnReturn, page, referenceAndPageNumber);
        } else if (publication.realmGet$type().equals("docx") || publication.realmGet$type().equals("xlsx")) {
            closeBrowser();
            // Builds <web folder>/contents/<reference>.pdf; for reference "abc" that is
            // .../contents/abc.pdf. The preview opens at page 1.
            String previewPdfFileName = String.format("%s.%s", String.format("%s/contents/%s", getWebFolder(), publication.realmGet$reference()), "pdf");
            File previewPdf = new File(previewPdfFileName);
            // Without the preview file the user chooses in a dialog between openDocument and
            // copying the file to external storage.
            if (previewPdf.exists() && previewPdf.isFile()) {
                showPdf(previewPdfFileName, publication, openWithinOtherPublication, refreshPreviousPublicationOnReturn, 1, referenceAndPageNumber);
            } else {
                // Show preview is not available dialog
                final Activity activity = DinkApplication.getCurrentActivity();
                if (activity == null)
                    return;

                // Copied into a final local for use inside the dialog listener.
                final String finalFilePath = filePath;
                showDialog(activity,
                        activity.getString(R.string.pdf_preview_title),
                        activity.getString(R.string.pdf_preview_not_available),
                        activity.getString(R.string.download),
                        activity.getString(R.string.open),
                        activity.getString(R.string.cancel),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void success() {
                                // Open document
                                openDocument(activity, finalFilePath, publication.getName());
                            }

                            @Override
                            public void failure() {
                                // Download document
                                if (copyFileToExternalStorage(finalFilePath, publication.getName()) != null) {
                                    // The toast reports whether copyFileToExternalStorage returned
                                    // a non-null result.
                                    Toast.makeText(activity, activity.getString(R.string.pdf_preview_downloaded), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.pdf_preview_download_failed), Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        } else if (publication.realmGet$type().equals("video")) {
            // Video is started without closing the browser first.
            showVideo(filePath, publication, openWithinOtherPublication, refreshPreviousPublicationOnReturn, referenceAndPageNumber);
        } else if (publication.realmGet$type().equals("weblink")) {
            // Weblinks open the download URL in the main-screen browser with type "weblink", which
            // overwrites the recorded open time and type, so a later closeBrowser times this
            // visit.
            openBrowser(publication.realmGet$downloadUrl(), null, "weblink", false);
        } else {
            // Every other type goes to WebViewActivity after any browser is closed.
            closeBrowser();
            showMagjet(filePath, publication, openWithinOtherPublication, refreshPreviousPublicationOnReturn, refreshPageNumberKey);
        }
    }

    /**
     * Reads the JSON file in the publication folder and stores the first entry of
     * publication.filesToSend, as a string, on the publication. A missing file is only logged;
     * missing keys make the getters throw JSONException, which is caught and printed.
     */
    public void checkJsonFile(Publication publication) {
        String filePath = PublicationHelper.getFilePathInPublicationFolder(publication.realmGet$reference(), "dink.json");
        String jsonString = loadJSONFromFile(filePath);
        if (jsonString != null) {
            try {
                JSONObject internalObject = new JSONObject(jsonString);
                JSONObject publicationObject = (JSONObject) internalObject.get("publication");
                JSONArray filesToSend = publicationObject.getJSONArray("filesToSend");
                // An empty array is logged and leaves the stored value unchanged.
                if (filesToSend != null && filesToSend.length() > 0) {
                    appendLog("%d to send found", filesToSend.length());

                    getRealmAndBeginTransaction();
                    // Only the first element is kept; with three entries the log reports 3 but
                    // entries two and three are not stored.
                    publication.realmSet$fileToSend(filesToSend.get(0).toString());
                    commitTransactionAndCloseRealm();
                } else
                    appendLog("No files to send found!");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            appendLog("dink.json does not exist");
    }

    /**
     * Opens the LMS web application in WebViewActivity when its file is present; otherwise an info
     * dialog is shown and the flag stays as it was.
     */
    public void showLmsApplication() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        // Check if there is a file to show
        String lmsFilePath = LmsConfigurationHelper.getLmsApplicationFile();
        if (lmsFilePath == null) {
            showDialog(activity.getString(R.string.info), activity.getString(R.string.custom_button_content_still_downloading), null, activity.getString(R.string.ok), null);
        } else {
            isShowingLmsApplication = true;
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("extra_publication_file_path", lmsFilePath);
            intent.putExtra("extra_publication_is_lms_application", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern as showLmsApplication, keyed by the custom action button's reference and marked
     * with the content-application extra.
     */
    public void showCustomActionButtonContentApplication(String customActionButtonReference) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        // Check if there is a file to show
        String customActionButtonContentApplicationFile = CustomActionButtonHelper.getCustomActionButtonContentApplicationFile(customActionButtonReference);
        if (customActionButtonContentApplicationFile == null) {
            showDialog(activity.getString(R.string.info), activity.getString(R.string.custom_button_content_still_downloading), null, activity.getString(R.string.ok), null);
        } else {
            isShowingContentApplication = true;
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("extra_publication_file_path", customActionButtonContentApplicationFile);
            intent.putExtra("extra_publication_is_content_application", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Same pattern for the CRM application file, setting isShowingCrmApplication and the CRM
     * extra.
     */
    public void showCrmApplication() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        // Check if there is a file to show
        String crmFilePath = CrmConfigurationHelper.getCrmApplicationFile();
        if (crmFilePath == null) {
            showDialog(activity.getString(R.string.info), activity.getString(R.string.custom_button_content_still_downloading), null, activity.getString(R.string.ok), null);
        } else {
            isShowingCrmApplication = true;
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("extra_publication_file_path", crmFilePath);
            intent.putExtra("extra_publication_is_crm_application", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Asks MainActivity for camera permission, then for a meeting photo; the returned photo is
     * stored as a Pic, attached to the current appointment when the session is a deal, and
     * uploaded when the network is reachable.
     */
    public void takeCameraPic() {
        // The current activity is cast to MainActivity before the null check, so this must be
        // called while MainActivity is in front.
        MainActivity mainActivity = (MainActivity) DinkApplication.getCurrentActivity();
        if (mainActivity != null) {
            mainActivity.getPermissionToAccessCamera(new MainActivity.PermissionCallback() {
                @Override
                public void permissionGranted() {
                    mainActivity.showCameraForMeeting(new MainActivity.MeetingPhotoCallback() {
                        @Override
                        public void meetingPhotoRetrieved(String reference, String filePath) {
                            // The reference is passed to createObject as the Pic's primary key
                            // value, with the file path as url, the current time and an empty
                            // comment.
                            Pic pic = getRealmAndBeginTransaction().createObject(Pic.class, reference);
                            pic.realmSet$url(filePath);
                            pic.realmSet$created(new Date());
                            pic.realmSet$comment("");
                            commitTransactionAndCloseRealm();

                            // Only deal sessions link the photo to the appointment; this happens
                            // after the commit above.
                            if (DKSessionService.getInstance().isDeal)
                                DKSessionService.getInstance().appointment.addPic(pic);

                            // Offline photos are only stored locally; this method queues no later
                            // upload.
                            if (Utility.isNetworkReachable)
                                Api.postUploadMeetingPic(reference, filePath, true, null);
                        }
                    });
                }
            });
        }
    }

    /**
     * Shows the default loading message.
     */
    public void showProgressDialog(Activity activity) {
        showProgressDialog(activity, null);
    }

    /**
     * Falls back to the current activity when none is given. Only one dialog is tracked: a visible
     * previous one is dismissed before the new one replaces it. It cannot be cancelled by the
     * user, so hideProgressDialog must be called.
     */
    public void showProgressDialog(Activity activity, String message) {
        if (activity == null)
            activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(activity.getString(R.string.loading));
        progressDialog.setMessage(message != null ? message : activity.getString(R.string.loading_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Defaults to the "default" open type without a refresh request.
     */
    public void openBrowser(String url, String html) {
        openBrowser(url, html, false);
    }

    public void openBrowser(String url, String html, boolean refreshWhenReturningToPreviousPublication) {
        openBrowser(url, html, "default", refreshWhenReturningToPreviousPublication);
    }

    /**
     * Records the open time and type first, even when no activity is found, then shows the page:
     * "default" and "weblink" in MainActivity's embedded browser, the two "from_publication" types
     * in a new BrowserActivity. Other types record state but display nothing.
     */
    public void openBrowser(String url, String html, @NonNull String browserOpenType, boolean refreshWhenReturningToPreviousPublication) {
        appendLog("Open browser called");
        isShowingBrowser = browserOpenType.equals("from_publication");
        browserOpenDate = new Date();
        currentBrowserOpenType = browserOpenType;
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        // When the current activity is not MainActivity these two types show nothing, though the
        // open time is still recorded.
        if (browserOpenType.equals("default") || browserOpenType.equals("weblink")) {
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                // A URL takes precedence over HTML; the fixed HTML page is passed as the content
                // to show without a connection.
                if (url != null)
                    mainActivity.showBrowser(url, null, "<!DOCTYPE html><html><head></head><body style=\"font-family: Verdana, Arial, Helvetica, sans-serif;\"><p style=\"text-align: center;\">&nbsp;</p><p style=\"text-align: center;\"><strong>There is no internet connection.</strong></p><p style=\"text-align: center;\">Please connect to the internet to see this page.</p></body></html>", refreshWhenReturningToPreviousPublication);
                else if (html != null)
                    mainActivity.showBrowser(null, html, null, refreshWhenReturningToPreviousPublication);
            }
        } else if (browserOpenType.equals("from_publication") || browserOpenType.equals("from_publication_with_refresh")) {
            // Both URL and HTML are passed as extras, either of which may be null, along with the
            // same no-connection page.
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("browser_url_string", url);
            intent.putExtra("browser_html_string", html);
            intent.putExtra("browser_no_connection_html_string", "<!DOCTYPE html><html><head></head><body style=\"font-family: Verdana, Arial, Helvetica, sans-serif;\"><p style=\"text-align: center;\">&nbsp;</p><p style=\"text-align: center;\"><strong>There is no internet connection.</strong></p><p style=\"text-align: center;\">Please connect to the internet to see this page.</p></body></html>");
            // A calling WebViewActivity is told to refresh on return only for the
            // "from_publication_with_refresh" type.
            if (activity instanceof WebViewActivity)
                ((WebViewActivity) activity).refreshWhenReturningToPreviousPublication = browserOpenType.equals("from_publication_with_refresh");
            activity.startActivity(intent);
        }
    }

    /**
     * Like the "default" openBrowser path but through MainActivity's cookie-token browser;
     * isShowingBrowser is not changed and there is no HTML variant, so a null URL shows nothing.
     */
    public void openBrowserUsingCookieToken(String url, boolean refreshWhenReturningToPreviousPublication) {
        appendLog("Open browser called (with cookie token)");
        browserOpenDate = new Date();
        // Recorded as "default", so closeBrowser hides it but never stores a visit statistic for
        // it.
        currentBrowserOpenType = "default";
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            if (url != null)
                mainActivity.showBrowserUsingCookieToken(url, null, "<!DOCTYPE html><html><head></head><body style=\"font-family: Verdana, Arial, Helvetica, sans-serif;\"><p style=\"text-align: center;\">&nbsp;</p><p style=\"text-align: center;\"><strong>There is no internet connection.</strong></p><p style=\"text-align: center;\">Please connect to the internet to see this page.</p></body></html>", refreshWhenReturningToPreviousPublication);
        }
    }

    /**
     * Closes whatever the last browser-opening call showed and, for non-default types, stores the
     * visit as a statistics record linked to the current publication. The open time and type are
     * cleared on every path past the first check.
     */
    public void closeBrowser() {
        // Mark any running news visit as finished
        NewsVisitHelper.setFirstNewsVisitNotFinishedasFinished();

        // The news-visit update above runs on every call; only the browser part stops here when
        // nothing was opened.
        if (currentBrowserOpenType == null)
            return;

        appendLog("Close browser called");
        Activity activity = DinkApplication.getCurrentActivity();

        // The embedded browser is hidden only if MainActivity is current, and BrowserActivity is
        // finished only if it is current; either way the state is cleared below.
        if (currentBrowserOpenType.equals("default") || currentBrowserOpenType.equals("weblink")) {
            if (activity instanceof MainActivity)
                ((MainActivity) activity).hideBrowser();
        } else if ((currentBrowserOpenType.equals("from_publication") || currentBrowserOpenType.equals("from_publication_with_refresh")) && activity instanceof BrowserActivity)
            activity.finish();

        Publication currentPublication = SessionService.getCurrentPublication();
        // Statistics need a non-default open type, a recorded open time and a current publication
        // with a current edition; otherwise the state is just cleared.
        if (!currentBrowserOpenType.equals("default") && browserOpenDate != null && currentPublication != null && currentPublication.realmGet$currentEdition() != null) {
            Date currentDate = new Date();
            // Whole seconds, truncated: a visit of 75.9 s gives 75.
            long timeDifferenceInSeconds = (currentDate.getTime() - browserOpenDate.getTime()) / 1000;
            // Example: 1.9 s gives 1, so nothing is stored and the state is cleared here.
            if (timeDifferenceInSeconds < 2) {
                // Visits shorter than 2 seconds are not stored
                browserOpenDate = null;
                currentBrowserOpenType = null;
                return;
            }
            // Example: a two-hour visit gives 7200 s, stored as 1800.
            if (timeDifferenceInSeconds > 1800) {
                // Cap the duration at 30 minutes
                timeDifferenceInSeconds = 1800;
            }

            try {
                // One story entry with storyId "1" describes the whole visit; the outer record
                // repeats its dates, duration and completion and gets its own UUID.
                JSONObject storyObject = new JSONObject();
                storyObject.put("storyId", "1");
                storyObject.put("creationDate", dateToString(browserOpenDate, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                storyObject.put("creationDateUtc", dateToString(browserOpenDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                storyObject.put("creationDateLocal", dateToString(browserOpenDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                storyObject.put("orientation", isOrientationLandscape() ? "l" : "p");
                storyObject.put("mode", "full_version");
                storyObject.put("duration", timeDifferenceInSeconds);
                storyObject.put("isComplete", true);
                storyObject.put("reference", createUuid());
                JSONArray storiesArray = new JSONArray();
                storiesArray.put(storyObject);

                JSONObject statisticsObject = new JSONObject();
                // The publication's current edition identifies the item the visit belongs to.
                statisticsObject.put("magazineId", currentPublication.realmGet$currentEdition());
                statisticsObject.put("subscriberId", "");
                statisticsObject.put("creationDate", dateToString(browserOpenDate, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault()));
                statisticsObject.put("creationDateUtc", dateToString(browserOpenDate, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                statisticsObject.put("creationDateLocal", dateToString(browserOpenDate, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", TimeZone.getDefault()));
                statisticsObject.put("mode", "full_version");
                statisticsObject.put("stories", storiesArray);
                statisticsObject.put("reference", createUuid());
                statisticsObject.put("duration", timeDifferenceInSeconds);
                statisticsObject.put("isComplete", true);
                // Online status is taken at close time from NetworkUtil, where any result other
                // than 0 counts as connected.
                statisticsObject.put("isOnline ", NetworkUtil.getConnectivityStatus(DinkApplication.get()) != 0);

                // Handed to Statistics.store; a JSONException while building skips storing, but
                // the state is still cleared below.
                Statistics.store(statisticsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        browserOpenDate = null;
        currentBrowserOpenType = null;
    }

    /**
     * Runs after login: fetches enterprise details and, when consent is required, the user
     * profile, then either opens TermsOfUseActivity or finishes the login through closeTermsOfUse.
     * Either request failing ends the login as failed.
     */
    public void checkAndShowTermsOfUse() {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        Api.getEnterpriseDetails(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject responseObject) {
                // If no terms of use required, just continue
                final Enterprise enterprise = SessionService.getEnterprise();
                // The enterprise is read from SessionService after the call returns; a missing
                // enterprise or no consent requirement completes the login.
                if (enterprise == null || !enterprise.realmGet$userConsentRequired()) {
                    closeTermsOfUse(true);
                    return;
                }

                Api.getUserProfile(new Api.ApiDefaultCallback() {
                    @Override
                    public void success(JSONObject responseObject) {
                        User currentUser = SessionService.getCurrentUser();
                        // Acceptance is needed when the user has not accepted yet, or when the
                        // terms changed after the accepted date, which makes compareTo positive.
                        // With no current user neither test holds and login completes.
                        if ((currentUser != null && !currentUser.realmGet$userTermsOfUseAccepted()) ||
                                (enterprise.realmGet$userTermsOfUseLastChange() != null && currentUser != null && currentUser.realmGet$userTermsOfUseAcceptedDate() != null && enterprise.realmGet$userTermsOfUseLastChange().compareTo(currentUser.realmGet$userTermsOfUseAcceptedDate()) > 0)) {
                            // User has to agree
                            Intent intent = new Intent(activity, TermsOfUseActivity.class);
                            intent.putExtra("terms_of_use_content", enterprise.realmGet$userTermsOfUse());
                            activity.startActivity(intent);
                        } else {
                            // User agreed to the terms of use
                            closeTermsOfUse(true);
                        }
                    }

                    @Override
                    public void failure(JSONObject errorObject) {
                        // A failed profile request ends the login as failed, clearing the
                        // credentials.
                        closeTermsOfUse(false);
                    }
                });
            }

            @Override
            public void failure(JSONObject errorObject) {
                closeTermsOfUse(false);
            }
        });
    }

    /**
     * Completes or aborts the login on the activity current at the time of the call, which may
     * differ from the one current when checkAndShowTermsOfUse started.
     */
    public void closeTermsOfUse(boolean loginSuccess) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        // Success marks the login, starts synchronization and opens MainActivity on the newsfeed,
        // reusing an existing instance through the CLEAR_TOP and SINGLE_TOP flags.
        if (loginSuccess) {
            setLoginSuccessful();
            SynchronizationService.getInstance().startSyncWithInternetAvailable();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("main_toolbar", "fr_newsfeed_toolbar");
            intent.putExtra("main_detail", "fr_newsfeed_detail");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        } else {
            // Clean any set credentials
            deleteLoginCredentials();
            // Failure finishes the current activity after the credentials are removed.
            activity.finish();
        }
    }

    /**
     * Opens SettingsDialogFragment with the given delegate unless a settings dialog is already
     * flagged as showing; the flag is raised here and must be lowered before another call can open
     * one.
     */
    public void showSettings(SettingsDialogFragment.SettingsDialogDelegate settingsDialogDelegate) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null && !isShowingSettings) {
            isShowingSettings = true;
            FragmentManager manager = activity.getFragmentManager();
            SettingsDialogFragment settingsDialogFragment = new SettingsDialogFragment();
            settingsDialogFragment.settingsDialogDelegate = settingsDialogDelegate;
            settingsDialogFragment.show(manager, "dialog");
        }
    }

    /**
     * Popup for editing the user's first and last name, prefilled from the current user. Submit
     * stores the name locally as unsynced and sends it; callback.finished runs after the server
     * answers, on success or failure. Nothing is shown without an activity or when locateView
     * finds no position for the anchor.
     */
    public void showSetUserNamePopup(View view, boolean displayAbove, final SetUserNamePopupCallback callback) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_set_user_name;
        View popupView = inflater.inflate(layout, /*root=*/null);
        // Tablets get a fixed 400dp width, phones the full parent width.
        int width = isTablet() ? (int) DinkApplication.get().getResources().getDimension(R.dimen.size_400dp) : ViewGroup.LayoutParams.MATCH_PARENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText firstNameEditText = (EditText) popupView.findViewById(R.id.et_user_name_firstname);
        final EditText lastNameEditText = (EditText) popupView.findViewById(R.id.et_user_name_lastname);
        final User user = SessionService.getCurrentUser();
        if (user != null) {
            if (user.realmGet$firstName() != null)
                firstNameEditText.setText(user.realmGet$firstName());
            if (user.realmGet$lastName() != null)
                lastNameEditText.setText(user.realmGet$lastName());
        }

        Button cancelButton = (Button) popupView.findViewById(R.id.btn_user_name_cancel);
        final Button submitButton = (Button) popupView.findViewById(R.id.btn_user_name_submit);

        final Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            cancelButton.setTextColor(enterprise.getTitleTextUIColor());
            submitButton.setTextColor(enterprise.getTitleTextUIColor());
        }

        // One watcher serves both fields and enables submit only when both are non-empty, dimming
        // it to half opacity otherwise.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (firstNameEditText.getText().toString().isEmpty() || lastNameEditText.getText().toString().isEmpty()) {
                    submitButton.setAlpha(0.5f);
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setAlpha(1f);
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // The watchers are attached after the prefill, so the prefilled text does not run them and
        // the button keeps its layout-defined state until the first edit.
        firstNameEditText.addTextChangedListener(textWatcher);
        lastNameEditText.addTextChangedListener(textWatcher);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    // Start synchronization of adding name to user
                    getRealmAndBeginTransaction();
                    user.realmSet$firstName(firstNameEditText.getText().toString());
                    user.realmSet$lastName(lastNameEditText.getText().toString());
                    // The full name is the two parts joined by a space, so "First" and "Last" give
                    // "First Last".
                    user.realmSet$name(String.format("%s %s", user.realmGet$firstName(), user.realmGet$lastName()));
                    user.realmSet$firstNameAndLastNameSynced(false);
                    commitTransactionAndCloseRealm();

                    // The unsynced flag is written before the request, so a failed request leaves
                    // firstNameAndLastNameSynced false.
                    Api.updateUserProfile(user, new Api.ApiDefaultCallback() {
                        @Override
                        public void success(JSONObject responseObject) {
                            popupWindow.dismiss();
                            if (callback != null)
                                callback.finished();
                        }

                        @Override
                        public void failure(JSONObject errorObject) {
                            // Show this as being done, accept that the user name is not synchronized
                            popupWindow.dismiss();
                            if (callback != null)
                                callback.finished();
                        }
                    });
                }
                // The popup closes as soon as submit is pressed, without waiting for the server;
                // only the callback waits for the answer.
                popupWindow.dismiss();
            }
        });

        // Keep the popup open on touches outside of it
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Above the anchor: tablets place the popup at the window's right edge, phones drop it
        // down shifted up by 350dp in pixels; otherwise it drops down directly below the anchor.
        if (displayAbove) {
            if (isTablet())
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            else
                popupWindow.showAsDropDown(view, 0, -convertDpToPixel(350));
        } else
            popupWindow.showAsDropDown(view);
    }

    /**
     * Called once the name request has finished, whatever its result; not called when there is no
     * current user.
     */
    public interface SetUserNamePopupCallback {
        void finished();
    }

    /**
     * Same flow as the name popup for a single phone number field, tracked through
     * phoneNumberSynced.
     */
    public void showSetPhoneNumberPopup(View view, boolean displayAbove, final SetPhoneNumberPopupCallback callback) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_set_phone_number;
        View popupView = inflater.inflate(layout, /*root=*/null);
        int width = isTablet() ? (int) DinkApplication.get().getResources().getDimension(R.dimen.size_400dp) : ViewGroup.LayoutParams.MATCH_PARENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText phoneNumberEditText = (EditText) popupView.findViewById(R.id.et_phone_number);
        final User user = SessionService.getCurrentUser();
        // Prefilled before the watcher below is attached, so prefilling does not change the submit
        // button.
        if (user != null && user.realmGet$phoneNumber() != null)
           phoneNumberEditText.setText(user.realmGet$phoneNumber());

        Button cancelButton = (Button) popupView.findViewById(R.id.btn_phone_number_cancel);
        final Button submitButton = (Button) popupView.findViewById(R.id.btn_phone_number_submit);

        final Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            cancelButton.setTextColor(enterprise.getTitleTextUIColor());
            submitButton.setTextColor(enterprise.getTitleTextUIColor());
        }

        // Submit is enabled only while the field has text; any non-empty text is accepted without
        // format checks.
        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (phoneNumberEditText.getText().toString().isEmpty()) {
                    submitButton.setAlpha(0.5f);
                    submitButton.setEnabled(false);
                } else {
                    submitButton.setAlpha(1f);
                    submitButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored locally as unsynced first, then sent; the popup closes right after, and
                // the callback runs when the request ends.
                if (user != null) {
                    // Start synchronization of adding phone number to user
                    getRealmAndBeginTransaction();
                    user.realmSet$phoneNumber(phoneNumberEditText.getText().toString());
                    user.realmSet$phoneNumberSynced(false);
                    commitTransactionAndCloseRealm();

                    Api.updateUserProfile(user, new Api.ApiDefaultCallback() {
                        @Override
                        public void success(JSONObject responseObject) {
                            popupWindow.dismiss();
                            if (callback != null)
                                callback.finished();
                        }

                        @Override
                        public void failure(JSONObject errorObject) {
                            // Show this as being done, accept that the phone number is not synchronized
                            popupWindow.dismiss();
                            if (callback != null)
                                callback.finished();
                        }
                    });
                }
                popupWindow.dismiss();
            }
        });

        // Keep the popup open on touches outside of it
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Same placement rules as the name popup.
        if (displayAbove) {
            if (isTablet())
                popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
            else
                popupWindow.showAsDropDown(view, 0, -convertDpToPixel(350));
        } else
            popupWindow.showAsDropDown(view);
    }

    /**
     * Called after the phone number request finishes, success or failure.
     */
    public interface SetPhoneNumberPopupCallback {
        void finished();
    }

    /**
     * Popup for the user's standard microsite message; unlike the other profile popups there is no
     * text watcher, so an empty message can be saved.
     */
    public void showSetStandardMessagePopup(View view, boolean isCrm, final SetStandardMessagePopupCallback setStandardMessagePopupCallback) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_microsite_standard_message;
        View popupView = inflater.inflate(layout, /*root=*/null);
        int width = isTablet() ? (int) DinkApplication.get().getResources().getDimension(R.dimen.size_400dp) : ViewGroup.LayoutParams.MATCH_PARENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText standardMessageEditText = (EditText) popupView.findViewById(R.id.et_microsite_standard_message);
        final User user = SessionService.getCurrentUser();
        if (user != null && user.realmGet$standardMicrositeMessage() != null)
            standardMessageEditText.setText(user.realmGet$standardMicrositeMessage());

        Button cancelButton = (Button) popupView.findViewById(R.id.btn_microsite_standard_message_cancel);
        final Button submitButton = (Button) popupView.findViewById(R.id.btn_microsite_standard_message_submit);

        final Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            cancelButton.setTextColor(enterprise.getTitleTextUIColor());
            submitButton.setTextColor(enterprise.getTitleTextUIColor());
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting is posted without a callback and setStandardMessagePopupCallback
                // runs at once, before any server answer; standardMicrositeMessageSynced is left
                // false by this method.
                if (user != null) {
                    // Start synchronization of the standard message of the user
                    getRealmAndBeginTransaction();
                    user.realmSet$standardMicrositeMessage(standardMessageEditText.getText().toString());
                    user.realmSet$standardMicrositeMessageSynced(false);
                    commitTransactionAndCloseRealm();

                    Api.postUpdateAccountHubSettings(user, null);

                    if (setStandardMessagePopupCallback != null)
                        setStandardMessagePopupCallback.finished();
                }
                popupWindow.dismiss();
            }
        });

        // Keep the popup open on touches outside of it
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Tablets always place it at the window's right edge; phones drop it above the anchor by
        // 500dp for CRM and 350dp otherwise.
        if (isTablet())
            popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
        else {
            int verticalOffset;
            if (isCrm)
                verticalOffset = -convertDpToPixel(500);
            else
                verticalOffset = -convertDpToPixel(350);
            popupWindow.showAsDropDown(view, 0, verticalOffset);
        }
    }

    /**
     * Called right after the message is stored and its update request started.
     */
    public interface SetStandardMessagePopupCallback {
        void finished();
    }

    /**
     * Builds a list popup of toolbar actions for "avatar", "admin" or "customer" and forwards the
     * chosen action to the delegate before closing. An unknown type, or an admin with no
     * enterprise or none of its features enabled, yields no actions and nothing is shown.
     */
    public void showToolbarActionPopup(@NonNull String popupType, View view, final ChooseToolbarActionAdapter.ChooseToolbarActionDelegate chooseToolbarActionDelegate) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_simple_recycler_view;
        View popupView = inflater.inflate(layout, /*root=*/null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Only the avatar list shows check mark icons; its actions also pass -1 as the icon
        // resource.
        boolean showCheckMarkIcon = false;

        ArrayList<ToolbarAction> toolbarActions = new ArrayList<>();

        switch (popupType) {
            case "avatar":
                showCheckMarkIcon = true;
                toolbarActions.add(new ToolbarAction("choose_photo_from_library", activity.getString(R.string.choose_photo_from_library), -1));
                toolbarActions.add(new ToolbarAction("take_photo", activity.getString(R.string.take_photo), -1));
                break;
            // Each admin action appears only when its enterprise feature is enabled, in the order
            // analytics, account hubs, surveys.
            case "admin": {
            	Enterprise enterprise = SessionService.getEnterprise();
                if (enterprise != null) {
                    if (enterprise.realmGet$userAccessToAnalyticsEnabled())
                    	toolbarActions.add(new ToolbarAction("user_analytics", activity.getString(R.string.my_analytics), R.drawable.kiosk_sidebar_analytics));
                    if (enterprise.useAccountHub())
                        toolbarActions.add(new ToolbarAction("admin_microsite", activity.getString(R.string.my_account_hubs), R.drawable.kiosk_sidebar_admin_microsite));
                    if (enterprise.realmGet$userAccessToSurveywondersEnabled())
                        toolbarActions.add(new ToolbarAction("survey_microsite", activity.getString(R.string.my_surveys), R.drawable.kiosk_sidebar_survey_microsite));
                    break;
                }
                break;
            }
            case "customer":
                toolbarActions.add(new ToolbarAction("add_publications_to_microsite", activity.getString(R.string.add_publications_to_account_hub), R.drawable.kiosk_sidebar_microsite));
                toolbarActions.add(new ToolbarAction("send_microsite", activity.getString(R.string.send_account_hub), R.drawable.kiosk_sidebar_share));
                break;
        }

        // Checked after inflating, so an empty list just drops the unused popup.
        if (toolbarActions.size() == 0)
            return;

        final RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rv_popup_window_simple);
        ChooseToolbarActionAdapter chooseToolbarActionAdapter = new ChooseToolbarActionAdapter(toolbarActions, showCheckMarkIcon);
        // Wraps the caller's delegate so every selection also closes the popup; with a null
        // delegate the popup still closes.
        chooseToolbarActionAdapter.delegate = new ChooseToolbarActionAdapter.ChooseToolbarActionDelegate() {
            @Override
            public void didSelectAction(ToolbarAction action) {
                if (chooseToolbarActionDelegate != null)
                    chooseToolbarActionDelegate.didSelectAction(action);
                popupWindow.dismiss();
            }
        };
        recyclerView.setAdapter(chooseToolbarActionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Outside touches dismiss this popup, unlike the profile popups.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Placement per type: avatar below the anchor; admin on tablets at the anchor's right and
        // top, on phones below; customer on tablets at the anchor's right raised by 100dp in
        // landscape or 350dp in portrait, on phones 200dp above.
        if (popupType.equals("avatar")) {
            popupWindow.showAsDropDown(view);
        } else if (popupType.equals("admin")) {
            if (isTablet())
                popupWindow.showAtLocation(view, Gravity.LEFT, location.right, location.top);
            else
                popupWindow.showAsDropDown(view);
        } else if (popupType.equals("customer")) {
            if (isTablet()) {
                int offset = (int) DinkApplication.get().getResources().getDimension(isOrientationLandscape() ? R.dimen.size_100dp : R.dimen.size_350dp);
                popupWindow.showAtLocation(view, Gravity.LEFT, location.right, -offset);
            } else
                popupWindow.showAsDropDown(view, 0, -convertDpToPixel(200));
        }
    }

    /**
     * Defaults to offering an empty option and allowing multiple selections.
     */
    public void showChooseLanguagePopup(View view, final ArrayList<Language> languages, String selectedLanguageCode, final ChooseLanguagePopupCallback chooseLanguagePopupCallback) {
        showChooseLanguagePopup(view, true, true, languages, selectedLanguageCode, chooseLanguagePopupCallback);
    }

    /**
     * Shows a language list at the left edge of the window and reports the adapter's selection to
     * the callback whenever the popup closes.
     */
    public void showChooseLanguagePopup(View view, boolean addEmptyOption, boolean allowMultipleSelections, final ArrayList<Language> languages, String selectedLanguageCode, final ChooseLanguagePopupCallback chooseLanguagePopupCallback) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_choose_language;
        View popupView = inflater.inflate(layout, /*root=*/null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView titleTextView = popupView.findViewById(R.id.tv_choose_language_title);
        Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            titleTextView.setTextColor(enterprise.getTitleTextUIColor());
        }

        final RecyclerView languagesRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_choose_language);
        final ChooseLanguageAdapter chooseLanguageAdapter = new ChooseLanguageAdapter(activity, languages, selectedLanguageCode, addEmptyOption, allowMultipleSelections);
        // The adapter's delegate only closes the popup; the dismiss listener below then reports
        // the selection.
        chooseLanguageAdapter.chooseLanguageDelegate = () -> popupWindow.dismiss();
        languagesRecyclerView.setAdapter(chooseLanguageAdapter);
        languagesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // An outside touch closes the popup and consumes the event; other touches pass through to
        // the popup's views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Every close path, by selection or by an outside touch, delivers getSelectedLanguages, so
        // the callback must be non-null.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                chooseLanguagePopupCallback.languagesSelected(chooseLanguageAdapter.getSelectedLanguages());
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Placed at the window's left edge with zero offsets; the anchor view only supplies the
        // window.
        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }

    public interface ChooseLanguagePopupCallback {
        void languagesSelected(ArrayList<Language> allLanguages);
    }

    /**
     * Lets the user pick regions to request access to; submit asks for confirmation and posts the
     * selected ids, and an empty selection shows an error instead.
     */
    public void showRequestRegionPopup(View view, ArrayList<Map<String, Object>> allRegions, ArrayList<Map<String, Object>> selectedRegions) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(view);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_request_region;
        View popupView = inflater.inflate(layout, /*root=*/null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView regionsRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_choose_region);
        final ChooseRegionAdapter chooseRegionAdapter = new ChooseRegionAdapter(allRegions, selectedRegions);
        regionsRecyclerView.setAdapter(chooseRegionAdapter);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        TextView titleTextView = (TextView) popupView.findViewById(R.id.tv_request_region_title);
        Button submitButton = (Button) popupView.findViewById(R.id.btn_request_region_submit);
        Enterprise enterprise = SessionService.getEnterprise();
        if (enterprise != null) {
            titleTextView.setTextColor(enterprise.getTitleTextUIColor());
            submitButton.setTextColor(enterprise.getTitleTextUIColor());
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Map<String, Object>> allSelectedRegions = chooseRegionAdapter.getAllSelectedRegions();
                if (allSelectedRegions.size() > 0) {
                    // Builds a comma-separated list of names for the confirmation text and
                    // collects the ids. Example: [{name: "North", id: "1"}, {name: "South", id:
                    // "2"}] gives "North, South" and ids ["1", "2"]; entries without a name or id
                    // are left out of that part.
                    int idx = 0;
                    StringBuilder selectedRegionBuilder = new StringBuilder();
                    final ArrayList<String> selectedRegionIds = new ArrayList<>();
                    for (Map<String, Object> region : allSelectedRegions) {
                        String name = null;
                        if (region.containsKey("name"))
                            name = (String) region.get("name");
                        if (name != null) {
                            selectedRegionBuilder.append(name);
                            if (idx < allSelectedRegions.size() - 1)
                                selectedRegionBuilder.append(", ");
                        }

                        String id = null;
                        if (region.containsKey("id"))
                             id = (String) region.get("id");
                        if (id != null)
                            selectedRegionIds.add(id);

                        idx += 1;
                    }

                    // Show confirmation popup
                    showDialog(
                            activity.getString(R.string.request_access),
                            activity.getString(R.string.settings_region_request_access_confirm, selectedRegionBuilder.toString()),
                            activity.getString(R.string.no),
                            activity.getString(R.string.yes),
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void success() {
                                    // Only a confirmed request is sent; declining leaves the popup
                                    // open with the selection intact.
                                    Api.postRequestRegions(selectedRegionIds, new Api.ApiDefaultCallback() {
                                        @Override
                                        public void success(JSONObject responseObject) {
                                            showDialog(
                                                    activity.getString(R.string.success),
                                                    activity.getString(R.string.settings_region_request_success),
                                                    null,
                                                    activity.getString(R.string.ok),
                                                    null
                                            );
                                            // The popup stays open during confirmation and the
                                            // request, and closes once the server answers either
                                            // way.
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void failure(JSONObject errorObject) {
                                            showDialog(
                                                    activity.getString(R.string.error),
                                                    activity.getString(R.string.settings_region_request_failed),
                                                    null,
                                                    activity.getString(R.string.ok),
                                                    null
                                            );
                                            popupWindow.dismiss();
                                        }
                                    });
                                }

                                @Override
                                public void failure() {

                                }
                            }
                    );
                } else {
                    // An empty selection shows an error dialog and closes the popup.
                    showDialog(
                            activity.getString(R.string.error),
                            activity.getString(R.string.settings_request_region_error),
                            null,
                            activity.getString(R.string.ok),
                            null
                    );
                    popupWindow.dismiss();
                }
            }
        });

        // Dismiss the popup on touches outside of it
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.showAtLocation(view, Gravity.LEFT, 0, 0);
    }

    /**
     * Receives the chosen date and time, or null when either picker is cancelled.
     */
    public interface DateTimePickerCallback {
        void dateChosen(Date date);
    }

    /**
     * Asks for a date from today onward, then a time, combining them into one Date for the
     * callback.
     */
    public void showDateTimePicker(DateTimePickerCallback dateTimePickerCallback) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Calendar c = Calendar.getInstance();
        // result starts as the current moment; only date, hour and minute are overwritten, so
        // seconds and milliseconds keep the values from this call.
        final Calendar result = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int year, final int monthOfYear, final int dayOfMonth) {
                // DatePicker and Calendar both count months from zero, so monthOfYear is passed
                // through unchanged.
                result.set(year, monthOfYear, dayOfMonth);

                // The time picker starts at the hour and minute of the moment this method was
                // called and uses a 12-hour display.
                TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        result.set(Calendar.HOUR_OF_DAY, hour);
                        result.set(Calendar.MINUTE, minute);
                        dateTimePickerCallback.dateChosen(result.getTime());
                    }
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false);
                // Cancelling the second step reports null even though a date was picked.
                timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dateTimePickerCallback.dateChosen(null);
                    }
                });
                timePickerDialog.show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // setMinDate takes the current moment in milliseconds, so earlier days are disabled; it
        // limits only the date picker.
        dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dateTimePickerCallback.dateChosen(null);
            }
        });
        dialog.show();
    }

    /**
     * Looks the publication up by reference; an unknown reference reaches the overload below as
     * null and nothing is shown.
     */
    public void showPublicationDownloadDialog(String publicationReference, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String refreshPageNumberKey, String referenceAndPageNumber) {
        showPublicationDownloadDialog(PublicationHelper.getPublicationByReference(publicationReference), openWithinOtherPublication, refreshPreviousPublicationOnReturn, refreshPageNumberKey, referenceAndPageNumber);
    }

    /**
     * Creates a new download dialog each call, stores it in publicationDownloadDialogFragment and
     * hands it the same open options showContent takes.
     */
    public void showPublicationDownloadDialog(Publication publication, boolean openWithinOtherPublication, boolean refreshPreviousPublicationOnReturn, String refreshPageNumberKey, String referenceAndPageNumber) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null || publication == null)
            return;

        FragmentManager manager = activity.getFragmentManager();
        publicationDownloadDialogFragment = new PublicationDownloadDialogFragment();
        publicationDownloadDialogFragment.publication = publication;
        publicationDownloadDialogFragment.fromWithinPublication = openWithinOtherPublication;
        publicationDownloadDialogFragment.refreshWhenReturningToPreviousPublication = refreshPreviousPublicationOnReturn;
        publicationDownloadDialogFragment.storyKey = refreshPageNumberKey;
        publicationDownloadDialogFragment.referenceId = referenceAndPageNumber;
        publicationDownloadDialogFragment.show(manager, "dialog");
    }

    /**
     * Reuses one MicrositeDialogFragment across calls, created on first use.
     */
    public void showMicrositeDialog() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        FragmentManager manager = activity.getFragmentManager();
        if (micrositeDialogFragment == null)
            micrositeDialogFragment = new MicrositeDialogFragment();
        micrositeDialogFragment.show(manager, "dialog");
    }

    /**
     * Shows the HTML content centered in a full-width popup, closed by its button or by a touch
     * outside it.
     */
    public void showAccountHubMessageTemplatePopup(View anchorView, String content) {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        final Rect location = locateView(anchorView);
        if (location == null)
            return;

        // Inflate the popup layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layout = R.layout.popup_window_microsite_preview_message;
        View popupView = inflater.inflate(layout, /*root=*/null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView messageTextView = (TextView) popupView.findViewById(R.id.tV_popup_text);
        // Html.fromHtml turns the content into styled text for the TextView, not a rendered web
        // page.
        messageTextView.setText(Html.fromHtml(content));

        ImageButton closeImageButton = (ImageButton) popupView.findViewById(R.id.iB_popup_close);
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Dismiss the popup on touches outside of it
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Double-press exit: the first call shows a hint and arms the flag for 3000 ms; a second call
     * within that window sends the user to the home screen, moving the app to the background
     * without finishing its activities.
     */
    public void exitApplication() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null)
            return;

        if (showExitApplication) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.exit_back_message, Toast.LENGTH_SHORT).show();
            showExitApplication = true;
            // Handler() binds to the calling thread's looper, so this must run on a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showExitApplication = false;
                }
            }, 3000);
        }
    }

    /**
     * Returns true unconditionally.
     */
    public boolean checkIfKioskToolbarShouldBeShowed() {
        return true;
    }
}
