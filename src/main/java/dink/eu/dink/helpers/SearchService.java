/*
 * Runs a publication search in two steps: search matches titles in the local database, stores them
 * in shared static fields and collects the kiosk references to query, then remoteSearch posts
 * RemoteSearchStarted and hands the term and references to Api. All state is static and shared
 * between calls. While busy is true a new search is ignored, and within this class only
 * remoteSearchCancel sets it back to false.
 */
package dink.eu.dink.helpers;

import dink.eu.dink.connect.Api;
import dink.eu.dink.events.RemoteSearchFinished;
import dink.eu.dink.events.RemoteSearchStarted;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchService {

    public static String searchTerm;
    /**
     * Cleared in place at each accepted search, then replaced by the local result list if that is
     * non-empty, so a reference kept from an earlier search may end up empty rather than updated.
     */
    public static ArrayList<Publication> matchingPublications = new ArrayList<>();
    public static ArrayList<String> kioskReferences = new ArrayList<>();
    /**
     * Set at the start of search; while true, further search calls return at once.
     */
    public static boolean busy = false;
    /**
     * Keeps the fromKiosk argument of the latest accepted search.
     */
    public static boolean fromKiosk;


    public static void search(String query, boolean fromKiosk) {

        // Queries of two characters or fewer, such as "ab", are rejected, as is any call while
        // busy; a null query throws.
        if (query.length() <= 2 || busy) {
            Utility.appendLog("Query length has to be > 2 or is busy");
            return;
        }
        Utility.appendLog("Search term: %s", query);

        busy = true;
        SearchService.searchTerm = query;
        SearchService.matchingPublications.clear();
        kioskReferences.clear();
        // Another KioskInterface (the favorites) has no reference: searched as no kiosk.
        Kiosk kiosk = SessionService.getCurrentKiosk() instanceof Kiosk ? (Kiosk) SessionService.getCurrentKiosk() : null;
        String ref = null;
        if (kiosk != null) {
            ref = kiosk.realmGet$reference();
        }
        SearchService.fromKiosk = fromKiosk;

        ArrayList<Publication> localResults;
        // A "+" splits the query into terms, e.g. "sea+ship" becomes ["sea", "ship"], and the
        // array overload is used; fromKiosk limits either search to the current kiosk's reference,
        // which is null when the current kiosk is not a Kiosk.
        if (query.contains("+")) {
            String[] array = query.split("\\+");
            Utility.appendLog("Search array with count: %d", array.length);
            if (fromKiosk) {
                localResults = PublicationHelper.searchPublicationsByTitle(array, ref);
            } else {
                localResults = PublicationHelper.searchPublicationsByTitle(array, null);
            }
        } else {
            if (fromKiosk) {
                localResults = PublicationHelper.searchPublicationsByTitle(query, false, ref);
            } else {
                localResults = PublicationHelper.searchPublicationsByTitle(query, false, null);
            }
        }

        Utility.appendLog("Found %d results", localResults.size());

        if (!localResults.isEmpty()) {
            matchingPublications = localResults;
        }
        // A kiosk search sends only the current kiosk's reference, leaving the list empty when it
        // has none; otherwise every kiosk stored in the database is searched remotely.
        if (fromKiosk) {
            if (ref != null)
                kioskReferences.add(ref);
        } else {
            for (Kiosk storedKiosk : KioskHelper.getAllKiosksFromDatabase()) {
                kioskReferences.add(storedKiosk.realmGet$reference());
            }
        }

        Utility.appendLog("%d kiosks to search", kioskReferences.size());
        remoteSearch();
    }

    /**
     * Posts the same RemoteSearchFinished event whether a caller cancels or remoteSearch finds no
     * network.
     */
    public static void remoteSearchCancel() {
        Utility.appendLog("Cancelling remote search");
        busy = false;
        EventBus.getDefault().post(new RemoteSearchFinished());
    }

    /**
     * Reads the searchTerm and kioskReferences left by search, so it must run after search has
     * filled them; without network it cancels instead of posting RemoteSearchStarted.
     */
    public static void remoteSearch() {

        if (!Utility.isNetworkReachable) {
            Utility.appendLog("No Internet connection");
            remoteSearchCancel();
            return;
        }
        EventBus.getDefault().post(new RemoteSearchStarted());
        Api.getSearchRemoteContents(kioskReferences, searchTerm, null);
    }

    /**
     * Drops the last four characters, e.g. "Report.pdf" becomes "Report", then searches with the
     * flag set to true (search passes false) and returns the first match or null; a title shorter
     * than four characters throws.
     */
    public static Publication findLocalVersion(String title) {
        title = title.substring(0, title.length() - 4);
        Utility.appendLog("Filename is %s", title);
        ArrayList<Publication> result = PublicationHelper.searchPublicationsByTitle(title, true, null);
        if (!result.isEmpty()) {
            return result.get(0);
        }
        return null;
    }
}
