/*
 * Static helpers around the Realm-stored Publication model: lookups and listings by reference,
 * name, status and language, paths of downloaded contents on disk, and the flow that runs when a
 * publication is tapped or selected. The three listing queries build one filter from base
 * conditions plus per-language alternatives taken from the session's enterprise and user. Opening
 * a publication routes on its status: status 2 passes an optional legal-notice dialog and reaches
 * DisplayService, while statuses 3 and 4, and accepted updates of status 6, go to
 * PublicationDownloader or a download dialog after network and 3G checks. Query results are Realm
 * objects from the calling thread's default Realm instance.
 */
package dink.eu.dink.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.events.PublicationUninstalled;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.ui.search.presenter.SearchPresenterImpl;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class PublicationHelper {

    /**
     * Handed to the search close callback in openPublicationCallback; its onPublicationOpened
     * shows the publication's content once the search has been closed.
     */
    public interface OpenPublicationCallback {
        void onPublicationOpened();
    }

    /**
     * Case-insensitive lookup that falls back to the session's current publication. Example: with
     * reference "abc" not stored and current reference "xyz", the publication for "xyz" is
     * returned; null or empty input goes straight to the fallback.
     */
    public static Publication getPublicationByReference(String reference) {
        Realm realm = Realm.getDefaultInstance();
        Publication publication = null;
        if (reference != null && !reference.isEmpty()) {
            publication = realm.where(Publication.class).equalTo("reference", reference, Case.INSENSITIVE).findFirst();
        }
        if (publication == null) {
            if (SessionService.getCurrentPublicationReference() != null) {
                publication = realm.where(Publication.class).equalTo("reference", SessionService.getCurrentPublicationReference(), Case.INSENSITIVE).findFirst();
            }
        }
        return publication;
    }

    /**
     * Same lookup as getPublicationByReference but with no session fallback, so null, empty or
     * unknown references give null.
     */
    public static Publication getPublicationOnlyByReference(String reference) {
        Realm realm = Realm.getDefaultInstance();
        Publication publication = null;
        if (reference != null && !reference.isEmpty()) {
            publication = realm.where(Publication.class).equalTo("reference", reference, Case.INSENSITIVE).findFirst();
        }
        return publication;
    }

    /**
     * Matches the given value against the currentEdition field, ignoring case, and returns the
     * first hit or null.
     */
    public static Publication getPublicationByEditionIdFromDatabase(String editionId) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Publication.class).equalTo("currentEdition", editionId, Case.INSENSITIVE).findFirst();
    }

    public static Publication getPublicationByName(String name) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Publication.class).equalTo("name", name, Case.INSENSITIVE).findFirst();
    }

    /**
     * Exact name match ignoring case; several publications can share a name, so all of them are
     * returned, sorted by name.
     */
    public static RealmResults<Publication> getAllPublicationsByName(String name) {
        return Realm.getDefaultInstance().where(Publication.class).equalTo("name", name, Case.INSENSITIVE).sort("name").findAll();
    }

    /**
     * Substring match on name ignoring case, e.g. "ann" finds "Annual report" and "Planning".
     */
    public static RealmResults<Publication> getAllPublicationsByNameContainingQuery(String query) {
        return Realm.getDefaultInstance().where(Publication.class).contains("name", query, Case.INSENSITIVE).sort("name").findAll();
    }

    public static Publication getPublicationByAdminTitle(String adminTitle) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Publication.class).equalTo("adminTitle", adminTitle, Case.INSENSITIVE).findFirst();
    }

    public static RealmResults<Publication> getAllPublicationsWithQueuedOrDownloadingStatus() {
        // Statuses 1 and 5 are the ones stateStringFromPublicationStatus reports as queued for
        // download; the highest priorityValue comes first.
        return Realm.getDefaultInstance().where(Publication.class).equalTo("status", 5).or().equalTo("status", 1).sort("priorityValue", Sort.DESCENDING).findAll();
    }

    public static RealmResults<Publication> getAllPublicationsWithErrorStatus() {
        return Realm.getDefaultInstance().where(Publication.class).equalTo("status", 4).sort("priorityValue", Sort.DESCENDING).findAll();
    }

    public static RealmResults<Publication> getAllSelectedPublications() {
        return Realm.getDefaultInstance().where(Publication.class).equalTo("selected", true).findAll();
    }

    public static RealmResults<Publication> getFavoritePublicationForCollectionNameFromDatabase(String collectionName) {
        // The collection name is matched with the default case-sensitive comparison, unlike the
        // name lookups above.
        return Realm.getDefaultInstance().where(Publication.class).equalTo("isFavorite", true).equalTo("collections.name", collectionName).not().isEmpty("collections").findAll();
    }

    /**
     * Builds one Realm filter from alternatives joined by or(). Every alternative repeats the base
     * conditions (non-learning kiosk, keyPub, and "public" accessibility in public mode), because
     * or() starts a fresh group of ANDed conditions.
     */
    public static RealmResults<Publication> getAllKeyPublications() {
        RealmQuery<Publication> pubQuery = Realm.getDefaultInstance().where(Publication.class);
        pubQuery.equalTo("collections.kiosk.learningKiosk", false).equalTo("keyPub", true);

        if (SessionService.publicationAccessibility.equals("public")) {
            pubQuery.equalTo("accessibility", "public");
        }

        Enterprise enterprise = SessionService.getEnterprise();
        User user = SessionService.getCurrentUser();
        String currentLanguage = null;

        // Language alternatives are added only when the enterprise has its language selector on;
        // otherwise currentLanguage stays null and only the base conditions apply.
        if (enterprise != null && enterprise.realmGet$languageSelectorEnabled()) {
            if (user != null) {
                currentLanguage = user.realmGet$currentLanguages();
            }
            if (enterprise.realmGet$defaultLanguage() != null) {
                if (currentLanguage != null) {
                    // The user's languages are split on ", " exactly. Example: "en, de" gives one
                    // alternative for "en" and one for "de"; "en,de" stays a single value "en,de".
                    String[] languages = currentLanguage.split(", ");
                    // The default-language condition is ANDed onto the first group, and or() then
                    // opens the next group for the per-language loop.
                    pubQuery.equalTo("language", enterprise.realmGet$defaultLanguage()).or();
                    for (String language : languages) {
                        pubQuery.equalTo("collections.kiosk.learningKiosk", false).equalTo("keyPub", true).equalTo("language", language);
                        if (SessionService.publicationAccessibility.equals("public")) {
                            pubQuery.equalTo("accessibility", "public");
                        }
                        // Each loop pass leaves a trailing or(); it is closed by the
                        // showInAnyLanguage group below, which is added whenever currentLanguage
                        // is non-null, the only case in which these loops run.
                        pubQuery.or();
                    }
                }
            } else if (currentLanguage != null) {
                String[] languages = currentLanguage.split(", ");
                for (String language : languages) {
                    pubQuery.equalTo("collections.kiosk.learningKiosk", false).equalTo("keyPub", true).equalTo("language", language);
                    if (SessionService.publicationAccessibility.equals("public")) {
                        pubQuery.equalTo("accessibility", "public");
                    }
                    pubQuery.or();
                }
            }
        }

        // Publications flagged showInAnyLanguage form the final alternative, so they appear
        // whatever language the user picked.
        if (currentLanguage != null) {
            pubQuery.equalTo("collections.kiosk.learningKiosk", false).equalTo("keyPub", true).equalTo("showInAnyLanguage", true);
            if (SessionService.publicationAccessibility.equals("public")) {
                pubQuery.equalTo("accessibility", "public");
            }
        }
        return pubQuery.sort("lastUpdate", Sort.DESCENDING).findAll();
    }

    /**
     * Same language filter as getAllKeyPublications but on publications that have a lastOpenDate,
     * newest open first, cut to the first n. Example: 12 matches with n = 5 give the five most
     * recently opened; n must not be negative, since subList(0, n) then throws.
     */
    public static ArrayList<Publication> getFirstNPublicationsRecentlyOpened(int n) {
        RealmQuery<Publication> pubQuery = Realm.getDefaultInstance().where(Publication.class).equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastOpenDate");
        if (SessionService.publicationAccessibility.equals("public")) {
            pubQuery.equalTo("accessibility", "public");
        }
        Enterprise enterprise = SessionService.getEnterprise();
        User user = SessionService.getCurrentUser();
        String currentLanguage = null;
        if (enterprise != null && enterprise.realmGet$languageSelectorEnabled()) {
            if (user != null) {
                currentLanguage = user.realmGet$currentLanguages();
            }
            if (enterprise.realmGet$defaultLanguage() != null) {
                if (currentLanguage != null) {
                    String[] languages = currentLanguage.split(", ");
                    // Opens the language alternatives exactly as in getAllKeyPublications; every
                    // alternative repeats the lastOpenDate and kiosk conditions.
                    pubQuery.equalTo("language", enterprise.realmGet$defaultLanguage()).or();
                    for (String language : languages) {
                        pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastOpenDate").equalTo("language", language);
                        if (SessionService.publicationAccessibility.equals("public")) {
                            pubQuery.equalTo("accessibility", "public");
                        }
                        pubQuery.or();
                    }
                }
            } else if (currentLanguage != null) {
                String[] languages = currentLanguage.split(", ");

                for (String language : languages) {
                    pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastOpenDate").equalTo("language", language);
                    if (SessionService.publicationAccessibility.equals("public")) {
                        pubQuery.equalTo("accessibility", "public");
                    }
                    pubQuery.or();
                }
            }
        }

        // Closes the last or() left by the loops with the showInAnyLanguage alternative.
        if (currentLanguage != null) {
            pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastOpenDate").equalTo("showInAnyLanguage", true);
            if (SessionService.publicationAccessibility.equals("public")) {
                pubQuery.equalTo("accessibility", "public");
            }
        }

        RealmResults<Publication> results = pubQuery.sort("lastOpenDate", Sort.DESCENDING).findAll();
        // The results are copied into an ArrayList, so later changes to the database are not
        // reflected in the returned list.
        if (results.size() > n) {
            return new ArrayList<>(results.subList(0, n));
        }
        return new ArrayList<>(results);
    }

    /**
     * Mirror of getFirstNPublicationsRecentlyOpened keyed on lastUpdate instead of lastOpenDate:
     * the same language alternatives, newest update first, at most n entries.
     */
    public static ArrayList<Publication> getFirstNPublicationsNewlyUpdated(int n) {
        RealmQuery<Publication> pubQuery = Realm.getDefaultInstance().where(Publication.class).equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastUpdate");
        if (SessionService.publicationAccessibility.equals("public")) {
            pubQuery.equalTo("accessibility", "public");
        }
        Enterprise enterprise = SessionService.getEnterprise();
        User user = SessionService.getCurrentUser();
        String currentLanguage = null;
        if (enterprise != null && enterprise.realmGet$languageSelectorEnabled()) {
            if (user != null) {
                currentLanguage = user.realmGet$currentLanguages();
            }
            if (enterprise.realmGet$defaultLanguage() != null) {
                if (currentLanguage != null) {
                    String[] languages = currentLanguage.split(", ");
                    pubQuery.equalTo("language", enterprise.realmGet$defaultLanguage()).or();
                    for (String language : languages) {
                        pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastUpdate").equalTo("language", language);
                        if (SessionService.publicationAccessibility.equals("public")) {
                            pubQuery.equalTo("accessibility", "public");
                        }
                        pubQuery.or();
                    }
                }
            } else if (currentLanguage != null) {
                String[] languages = currentLanguage.split(", ");
                for (String language : languages) {
                    pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastUpdate").equalTo("language", language);
                    if (SessionService.publicationAccessibility.equals("public")) {
                        pubQuery.equalTo("accessibility", "public");
                    }
                    pubQuery.or();
                }
            }
        }

        // Closes the alternatives opened by the language loops, as in the other two listings.
        if (currentLanguage != null) {
            pubQuery.equalTo("collections.kiosk.learningKiosk", false).isNotNull("lastUpdate").equalTo("showInAnyLanguage", true);
            if (SessionService.publicationAccessibility.equals("public")) {
                pubQuery.equalTo("accessibility", "public");
            }
        }

        RealmResults<Publication> publications = pubQuery.sort("lastUpdate", Sort.DESCENDING).findAll();
        if (publications.size() > n) {
            return new ArrayList<>(publications.subList(0, n));
        }
        return new ArrayList<>(publications);
    }

    /**
     * The predicate given to Utility.filter is true when any of the publication's collections
     * belongs to a kiosk whose reference equals kioskReference, compared case-sensitively; it
     * dereferences each collection's kiosk.
     */
    public static ArrayList<Publication> filterPublicationsByKioskReference(ArrayList<Publication> publicationsToFilter, final String kioskReference) {
        return new ArrayList<>(Utility.filter(publicationsToFilter, new Utility.Predicate<Publication>() {
            @Override
            public boolean apply(Publication p) {
                RealmList<Collection> collections = p.realmGet$collections();
                for (Collection collection : collections) {
                    if (collection.realmGet$kiosk().realmGet$reference().equals(kioskReference)) {
                        return true;
                    }
                }
                return false;
            }
        }));
    }

    /**
     * exactMatch chooses between whole-name and substring search; a null kioskReference skips the
     * kiosk filter, and an empty result is returned without filtering.
     */
    public static ArrayList<Publication> searchPublicationsByTitle(String query, boolean exactMatch, String kioskReference) {
        ArrayList<Publication> searchResultPublications;

        if (exactMatch) {
            searchResultPublications = new ArrayList<>(PublicationHelper.getAllPublicationsByName(query));
        } else {
            searchResultPublications = new ArrayList<>(PublicationHelper.getAllPublicationsByNameContainingQuery(query));
        }

        if (!searchResultPublications.isEmpty() && kioskReference != null) {
            return filterPublicationsByKioskReference(searchResultPublications, kioskReference);
        }

        return searchResultPublications;
    }

    public static ArrayList<Publication> searchPublicationsByTitle(String[] names, String kioskReference) {
        RealmQuery<Publication> realmQuery = Realm.getDefaultInstance().where(Publication.class);
        // Joins one case-insensitive substring condition per name with or(); the index check
        // avoids a trailing or() after the last name. An empty array adds no condition, so every
        // publication is returned, sorted by name.
        for (int i = 0; i < names.length; i++) {
            realmQuery.contains("name", names[i], Case.INSENSITIVE);
            if (i < names.length - 1) {
                realmQuery.or();
            }
        }
        ArrayList<Publication> searchResultPublications = new ArrayList<>(realmQuery.sort("name").findAll());

        if (!searchResultPublications.isEmpty() && kioskReference != null) {
            return filterPublicationsByKioskReference(searchResultPublications, kioskReference);
        }
        return searchResultPublications;
    }

    /**
     * Returns the per-publication folder under the generated temp folder, creating it and any
     * missing parents first; the result of mkdirs is not checked, so the path is returned even if
     * creation failed.
     */
    public static String getPublicationGeneratedFolder(Publication publication) {
        String generatedFolderPath = String.format("%s/%s", Utility.getGeneratedTempFolder(), publication.realmGet$reference());
        File generatedFolderFile = new File(generatedFolderPath);
        if (!generatedFolderFile.exists()) {
            generatedFolderFile.mkdirs();
        }
        return generatedFolderPath;
    }

    /**
     * Gets the path through getPublicationGeneratedFolder, which creates the folder, and returns
     * Utility.deleteFolder's result; false when the folder is not found.
     */
    public static boolean cleanPublicationGeneratedFolder(Publication publication) {
        boolean cleanedUp = false;
        String generatedFolderPath = getPublicationGeneratedFolder(publication);
        File generatedFolderFile = new File(generatedFolderPath);
        if (generatedFolderFile.exists()) {
            Utility.appendLog("Generated folder is found and can be cleaned up for publication %s", publication.realmGet$name());
            cleanedUp = Utility.deleteFolder(generatedFolderFile);
        }
        return cleanedUp;
    }

    /**
     * Pure path building with no file-system check: "<web folder>/contents/<reference>".
     */
    public static String getPublicationFolder(String reference) {
        return String.format("%s/contents/%s", Utility.getWebFolder(), reference);
    }

    public static String getFilePathInPublicationFolder(String reference, String filePath) {
        return String.format("%s/contents/%s/%s", Utility.getWebFolder(), reference, filePath);
    }

    public static String getFilePathInCurrentPublicationFolder(String filePath) {
        return getFilePathInPublicationFolder(SessionService.getCurrentPublicationReference(), filePath);
    }

    /**
     * Returns a path only when there is a current activity, the publication is non-null,
     * distribution is allowed and the file is on disk. pdf, video, docx and xlsx types are
     * resolved by getPublicationFile; other types use fileToSend through pdfFileExists.
     */
    public static String getPublicationDocumentPath(Publication publication) {
        Activity currentActivity = DinkApplication.getCurrentActivity();
        String currentDataPath = null;
        if (currentActivity != null && publication != null && publication.realmGet$distributionIsAllowed()) {
            if (publication.realmGet$type().equals("pdf") || publication.realmGet$type().equals("video")
                    || publication.realmGet$type().equals("docx") || publication.realmGet$type().equals("xlsx")) {
                currentDataPath = PublicationHelper.getPublicationFile(publication);
            } else if (publication.realmGet$fileToSend() != null && !publication.realmGet$fileToSend().isEmpty()) {
                currentDataPath = PublicationHelper.pdfFileExists(publication.realmGet$fileToSend(), publication);
            }
            // A path that was resolved but no longer exists gives null without a log entry; only
            // an unresolved path is logged.
            if (currentDataPath != null) {
                File pdfFile = new File(currentDataPath);
                if (pdfFile.exists()) {
                    return currentDataPath;
                }
            } else {
                Utility.appendLog("File for %s not downloaded yet or html publication", publication.realmGet$name());
            }
        }
        return null;
    }

    /**
     * Looks for fileToSend first in the publication's contents folder, then in its generated temp
     * folder, which getPublicationGeneratedFolder creates as a side effect; returns the first
     * existing path or null.
     */
    public static String pdfFileExists(String fileToSend, Publication publication) {
        boolean fileExists;
        String filePath = PublicationHelper.getFilePathInPublicationFolder(publication.realmGet$reference(), fileToSend);
        File f = new File(filePath);
        fileExists = f.exists();
        if (!fileExists) {
            Utility.appendLog("Looking for file in generated temp folder %s", fileToSend);
            filePath = String.format("%s/%s", PublicationHelper.getPublicationGeneratedFolder(publication), fileToSend);
            f = new File(filePath);
            fileExists = f.exists();
        }
        if (!fileExists) {
            filePath = null;
        }
        return filePath;
    }

    /**
     * Scans the web contents folder for entries whose names contain the reference as a substring,
     * so reference "R1" also matches "R10". listFiles returns null when the folder is missing or
     * unreadable, which leaves the match list empty and the result null.
     */
    public static String getPublicationFile(Publication publication) {
        String path = String.format("%s/contents", Utility.getWebFolder());

        File publicationsFolder = new File(path);
        File[] listOfFiles = publicationsFolder.listFiles();
        ArrayList<String> contentsPathsMatchingPublicationReference = new ArrayList<>();
        if (listOfFiles != null) {
            for (File file : listOfFiles) {
                Utility.appendLog("%s", file.getName());
                if (file.getName().contains(publication.realmGet$reference())) {
                    contentsPathsMatchingPublicationReference.add(file.getAbsolutePath());
                }
            }
        }

        // With exactly one match, docx and xlsx publications give null, because document files sit
        // beside a second matching entry and are handled by the branches below.
        if (contentsPathsMatchingPublicationReference.size() == 1) {
            if (PublicationHelper.isPublicationDocument(publication)) {
                return null;
            }
            String contentsFile = contentsPathsMatchingPublicationReference.get(0);
            int index = contentsFile.lastIndexOf('.');
            String contentsFileExtension = "";
            if (index >= 0) {
                contentsFileExtension = contentsFile.substring(index + 1);
            }

            // pdf and video contents are single files, so the matched entry itself is returned;
            // other types expect a folder with an index.html, and a missing index.html gives null.
            if ((publication.realmGet$type().equals("pdf") || publication.realmGet$type().equals("video"))) {
                return contentsFile;
            }

            String indexPath = String.format("%s/index.html", contentsFile);
            File indexPathFile = new File(indexPath);
            if (indexPathFile.exists()) {
                return indexPath;
            }
        } else if (contentsPathsMatchingPublicationReference.size() > 1 && publication.realmGet$type().equals("docx")) {
            for (int i = 0; i < contentsPathsMatchingPublicationReference.size(); i++) {
                if (contentsPathsMatchingPublicationReference.get(i).endsWith("docx")) {
                    return contentsPathsMatchingPublicationReference.get(i);
                }
            }
        } else if (contentsPathsMatchingPublicationReference.size() > 1 && publication.realmGet$type().equals("xlsx")) {
            for (int i = 0; i < contentsPathsMatchingPublicationReference.size(); i++) {
                if (contentsPathsMatchingPublicationReference.get(i).endsWith("xlsx")) {
                    return contentsPathsMatchingPublicationReference.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Only zip publications qualify, and only when their contents hold an app/assets/thumbnails
     * folder.
     */
    public static boolean isNewFrontend(Publication publication) {
        if (!(publication.realmGet$type().equals("zip"))) {
            return false;
        } else {
            String assetsFolderPath = String.format("%s/app/assets/thumbnails", PublicationHelper.getPublicationFolder(publication.realmGet$reference()));
            File assetsFolder = new File(assetsFolderPath);
            return assetsFolder.exists();
        }
    }

    /**
     * For pdf, docx and xlsx, only "<path>.<extension>" is removed; for other extensions both the
     * bare path and the file with the extension are removed. Example: path ".../contents/R1" with
     * "zip" deletes the folder R1 and R1.zip.
     */
    public static void deletePublicationContentByPath(String path, String extension) {
        File publicationFile, publicationExtensionFile = null;
        if (extension.equals("pdf") || extension.equals("docx") || extension.equals("xlsx")) {
            publicationFile = new File(String.format("%s.%s", path, extension));
        } else {
            publicationFile = new File(path);
            publicationExtensionFile = new File(String.format("%s.%s", path, extension));
        }
        if (publicationFile.exists()) {
            Utility.deleteFolder(publicationFile);
        }
        if (publicationExtensionFile != null && publicationExtensionFile.exists()) {
            Utility.deleteFolder(publicationExtensionFile);
        }
    }

    /**
     * Gathers the kiosks of the publication's collections, skipping collections without a kiosk
     * and learning kiosks; the HashSet drops duplicates according to Kiosk's equality.
     */
    public static ArrayList<Kiosk> getKiosksForPublication(Publication publication) {
        HashSet<Kiosk> kiosks = new HashSet<>();

        RealmList<Collection> collections = publication.realmGet$collections();
        for (Collection collection : collections) {
            if (collection.realmGet$kiosk() != null && !collection.realmGet$kiosk().realmGet$learningKiosk()) {
                kiosks.add(collection.realmGet$kiosk());
            }
        }

        ArrayList<Kiosk> kiosksList = new ArrayList<Kiosk>(kiosks);
        Collections.sort(kiosksList, new Comparator<Kiosk>() {
            @Override
            public int compare(Kiosk k1, Kiosk k2) {
                // Orders by ascending sort order and, when that ties, by name ignoring case.
                // Example: orders 2 and 1 put the order-1 kiosk first; two order-1 kiosks "beta"
                // and "Alpha" give "Alpha" first.
                return (k1.getSortOrder() != k2.getSortOrder()) ? k1.getSortOrder() - k2.getSortOrder() : k1.getName().compareToIgnoreCase(k2.getName());
            }
        });

        return kiosksList;
    }

    public static ArrayList<String> getAllPublicationReferencesWithNoUrlFileSize() {
        // Selects publications whose urlFileSize is exactly 0.0, weblinks excluded, and returns
        // only their references.
        RealmResults<Publication> publications = Realm.getDefaultInstance().where(Publication.class).equalTo("urlFileSize", 0.0).notEqualTo("type", "weblink").findAll();

        ArrayList<String> referencesArrayList = new ArrayList<>();
        for (Publication publication : publications) {
            referencesArrayList.add(publication.realmGet$reference());
        }
        return referencesArrayList;
    }

    /**
     * Tells whether a publication may be picked for a bulk action named by option; unknown options
     * are never selectable.
     */
    public static boolean isSelectable(String option, Publication publication) {
        switch (option) {
            case "favorite":
                // Selectable when the favourite state matches the kiosk: inside a "favorite" kiosk
                // only favourites qualify, elsewhere only non-favourites.
                return SessionService.getCurrentKiosk().getType().equals("favorite") == publication.realmGet$isFavorite();
            case "uninstall":
                // only downloaded publications (up-to-date or not up-to-date) can be uninstalled
                return !("weblink".equals(publication.realmGet$type()) || (publication.realmGet$status() != 2 && publication.realmGet$status() != 6));
            case "send_email":
                return publication.canBeSharedViaEmail();
            case "add_to_microsite":
                return publication.canBeSharedToAccountHub();
            case "prepare_for_session":
                // The customer comes from the customer being prepared or, failing that, the first
                // customer of the active customer session.
                Customer customer = SessionService.prepareSessionForCustomer;
                if (customer == null) {
                    CustomerSession customerSession = SessionService.getCustomerSession();
                    if (customerSession != null) {
                        customer = customerSession.realmGet$customers().first();
                    }
                }
                boolean preparedForCustomer = false;
                if (customer != null) {
                    preparedForCustomer = publication.realmGet$preparedCustomers().contains(customer);
                }
                // Selectable when there is no customer, when the publication is not yet prepared
                // for that customer, or always inside a "prepared" kiosk.
                return customer == null || !preparedForCustomer || SessionService.getCurrentKiosk().getType().equals("prepared");
            default:
                return false;
        }
    }

    /**
     * Shows an information dialog about the publication; when it can be uninstalled, a second
     * button leads to a yes/no confirmation. Nothing is shown without a current activity.
     */
    public static void checkAndShowUninstallDialog(final Publication publication) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null) {
            // Stays null when isSelectable rejects uninstalling, so the dialog gets no uninstall
            // button label.
            String uninstallString = null;
            if (PublicationHelper.isSelectable("uninstall", publication)) {
                uninstallString = activity.getString(R.string.publication_remove);
            }
            StringBuilder extraInformationStringBuilder = new StringBuilder();
            if (publication.realmGet$lastUpdate() != null) {
                // Dates are formatted as dd.MM.yyyy HH:mm in the device's default time zone.
                extraInformationStringBuilder.append(String.format("Published on: %s", Utility.dateToString(publication.realmGet$lastUpdate(), "dd.MM.yyyy HH:mm", TimeZone.getDefault())));
            }
            if (publication.realmGet$modifiedDate() != null) {
                extraInformationStringBuilder.append(String.format("\nUpdated on: %s", Utility.dateToString(publication.realmGet$modifiedDate(), "dd.MM.yyyy HH:mm", TimeZone.getDefault())));
            }
            if (publication.realmGet$edition() != null) {
                extraInformationStringBuilder.append(String.format("\nVersion: %s", publication.realmGet$edition()));
            }
            // The size is shown in MB with two decimals in the default locale. Example: 12.345
            // gives "Size: 12.35 MB", or "12,35" under a German locale.
            if (publication.realmGet$urlFileSize() > 0) {
                extraInformationStringBuilder.append(String.format(Locale.getDefault(), "\nSize: %.2f MB", publication.realmGet$urlFileSize()));
            }
            String publicationName = activity.getString(R.string.publication_name, publication.realmGet$name());

            CustomDialog.CustomDialogClickListener customDialogClickListener = new CustomDialog.CustomDialogClickListener() {
                @Override
                public void success() {
                    String title = activity.getString(R.string.publication_name, publication.realmGet$name());
                    String text = activity.getString(R.string.publication_uninstall_message);
                    Utility.showDialog(title, text, activity.getString(R.string.no), activity.getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            // Uninstalls first and then posts PublicationUninstalled with the
                            // reference, so subscribers handle the event after the uninstall call
                            // has returned.
                            publication.uninstallPublication();
                            EventBus.getDefault().post(new PublicationUninstalled(publication.realmGet$reference()));
                        }

                        @Override
                        public void failure() {
                        }
                    });
                }

                @Override
                public void failure() {
                }
            };

            Utility.showDialog(publicationName, extraInformationStringBuilder.toString(), activity.getString(R.string.close), uninstallString, customDialogClickListener);
        }
    }

    /**
     * A null option opens the publication with default arguments: no page invocation, no download
     * dialog, no terms check and empty file and reference ids. Any other option toggles the
     * selected flag inside a transaction, but only when isSelectable allows it.
     */
    public static void publicationItemSelected(Publication publication, String option, SearchPresenterImpl.SearchCloseCallback callback) {
        if (option == null) {
            PublicationHelper.publicationItemSelected(publication, false, false, false, false, "", "", callback);
        } else if (PublicationHelper.isSelectable(option, publication)) {
            Utility.getRealmAndBeginTransaction();
            publication.setSelected(!publication.isSelected());
            Utility.commitTransactionAndCloseRealm();
        }
        Utility.appendLog("Publication %s selected %s with status %d and size %f", publication.realmGet$name(), publication.isSelected(), publication.realmGet$status(), publication.realmGet$urlFileSize());
    }

    /**
     * Routes on status: 2 opens the publication, 3 and 4 start a download, 6 offers an update. Any
     * other status, such as the queued states 1 and 5, does nothing.
     */
    public static void publicationItemSelected(final Publication publication, final boolean isPageInvocation, final boolean isReferenceToPage, final boolean showDownloadDialogIfShould, boolean checkForTerms, final String contentFileToLoad, final String referenceId, final SearchPresenterImpl.SearchCloseCallback callback) {
        final Context context = DinkApplication.getCurrentActivity();
        if (context == null) {
            Utility.appendLog("Current activity is null");
            return;
        }

        switch (publication.realmGet$status()) {
            case 2:
                PublicationHelper.upToDateCallback(context, publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId, callback);
                break;
            case 3:
            case 4:
                PublicationHelper.unavailableCallback(context, publication, isPageInvocation, isReferenceToPage, showDownloadDialogIfShould, contentFileToLoad, referenceId, false, callback);
                break;
            case 6:
                // With checkForTerms set the update starts without asking, and the existing copy
                // remains the offline fallback through tryShowingUpToDatePublication.
                if (checkForTerms) {
                    PublicationHelper.unavailableCallback(context, publication, isPageInvocation, isReferenceToPage, showDownloadDialogIfShould, contentFileToLoad, referenceId, true, callback);
                } else {
                    Utility.showDialog(context.getString(R.string.publication_update), context.getString(R.string.publication_update_message), context.getString(R.string.no), context.getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            PublicationHelper.unavailableCallback(context, publication, isPageInvocation, isReferenceToPage, showDownloadDialogIfShould, contentFileToLoad, referenceId, true, callback);
                        }

                        // Declining the update opens the existing copy, except in one-publication
                        // mode, where nothing happens.
                        @Override
                        public void failure() {
                            if (!Utility.isInOnePublicationMode()) {
                                PublicationHelper.upToDateCallback(context, publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId, callback);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * When the legal notice has to be accepted, content opens only after "agree"; cancelling or
     * having no enterprise leaves the publication closed.
     */
    private static void upToDateCallback(final Context context, final Publication publication, final boolean isPageInvocation, final boolean isReferenceToPage, final String contentFileToLoad, final String referenceId, final SearchPresenterImpl.SearchCloseCallback callback) {
        if (Utility.legalNoticeHasToBeAccepted(publication)) {
            Enterprise enterprise = SessionService.getEnterprise();
            if (enterprise != null) {
                Utility.showDialog(context.getString(R.string.legal_notice), enterprise.realmGet$legalNotice(), context.getString(R.string.cancel), context.getString(R.string.agree), new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void success() {
                        PublicationHelper.openPublicationCallback(publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId, callback);
                    }

                    @Override
                    public void failure() {
                    }
                });
            }
        } else {
            PublicationHelper.openPublicationCallback(publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId, callback);
        }
    }

    /**
     * With a search callback, the search is closed first and content is shown from the
     * OpenPublicationCallback. Without one, content is shown at once and the content file argument
     * is replaced by an empty string.
     */
    private static void openPublicationCallback(final Publication publication, final boolean isPageInvocation, final boolean isReferenceToPage, final String contentFileToLoad, final String referenceId, SearchPresenterImpl.SearchCloseCallback callback) {
        if (callback != null) {
            callback.onSearchClosed(new PublicationHelper.OpenPublicationCallback() {
                @Override
                public void onPublicationOpened() {
                    DisplayService.getInstance().showContent(publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId);
                }
            });
        } else {
            DisplayService.getInstance().showContent(publication, isPageInvocation, isReferenceToPage, "", referenceId);
        }
    }

    /**
     * Offline, a status-6 publication (tryShowingUpToDatePublication set) opens its existing copy
     * while any other is only logged. Online, on 3G a size of at least 100, in the unit the info
     * dialog shows as MB, first asks for confirmation, ignoring showDownloadDialogIfShould;
     * smaller or unknown sizes, and any non-3G network, go either to the download dialog or
     * straight to the download queue.
     */
    private static void unavailableCallback(final Context context, final Publication publication, final boolean isPageInvocation, final boolean isReferenceToPage, boolean showDownloadDialogIfShould, final String contentFileToLoad, final String referenceId, final boolean tryShowingUpToDatePublication, SearchPresenterImpl.SearchCloseCallback callback) {
        if (Utility.isNetworkReachable) {
            int publicationSizeThreshold = 100;
            if (Utility.is3GEnabled) {
                // Example: on 3G a size of 150 triggers the warning, while 40 or 0 follows the
                // normal download path.
                if (publication.realmGet$urlFileSize() > 0 && publication.realmGet$urlFileSize() >= publicationSizeThreshold) {
                    Utility.showDialog(context.getString(R.string.warning), context.getString(R.string.publication_warning, publicationSizeThreshold), context.getString(R.string.no), context.getString(R.string.yes), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void success() {
                            PublicationDownloader.getInstance().addForDownload(publication);
                        }

                        @Override
                        public void failure() {
                        }
                    });
                } else {
                    if (showDownloadDialogIfShould) {
                        DisplayService.getInstance().showPublicationDownloadDialog(publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId);
                    } else {
                        PublicationDownloader.getInstance().addForDownload(publication);
                    }
                }
            } else {
                if (showDownloadDialogIfShould) {
                    DisplayService.getInstance().showPublicationDownloadDialog(publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId);
                } else {
                    PublicationDownloader.getInstance().addForDownload(publication);
                }
            }
        } else {
            if (tryShowingUpToDatePublication) {
                PublicationHelper.upToDateCallback(context, publication, isPageInvocation, isReferenceToPage, contentFileToLoad, referenceId, callback);
            } else {
                Utility.appendLog("Need to be online to download new publication");
            }
        }
    }


    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one; the check runs about 1000 ms later.
     */
    public static void checkIfOnlyOnePublicationAndOpenIt() {
        Handler handler = new Handler();
        int postDelayMilliseconds = 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Publication publication = PublicationHelper.getIfOnlyOnePublication();
                if (publication != null) {
                    // Opens with the download dialog enabled and checkForTerms set, so a status-6
                    // publication starts its update without the update dialog.
                    PublicationHelper.publicationItemSelected(publication, false, false, true, true, "", "", null);
                }
            }
        }, postDelayMilliseconds);
    }

    /**
     * Returns a publication only when there is exactly one kiosk holding exactly one collection
     * with exactly one current publication; any other shape gives null.
     */
    public static Publication getIfOnlyOnePublication() {
        Publication publication = null;
        RealmResults<Kiosk> kiosks = KioskHelper.getAllKiosksFromDatabase();
        if (kiosks.size() == 1) {
            Kiosk kiosk = kiosks.first();
            if (kiosk != null) {
                ArrayList<CollectionInterface> collections = kiosk.getCollections();
                if (collections.size() == 1) {
                    ArrayList<Publication> publications = collections.get(0).getCurrentPublications();
                    if (publications != null && publications.size() == 1) {
                        publication = publications.get(0);
                    }
                }
            }
        }
        return publication;
    }

    /**
     * Null-checks the publication and its type, so it returns false on null input instead of
     * throwing.
     */
    public static boolean isPublicationDocument(Publication publication) {
        return publication != null && publication.realmGet$type() != null && (publication.realmGet$type().equals("docx") || publication.realmGet$type().equals("xlsx"));
    }

    public static boolean isOnlyOnePublication() {
        return PublicationHelper.getIfOnlyOnePublication() != null;
    }

    /**
     * Turns a status code into a log-friendly label; codes without a case, 4 among them, give
     * "unknown".
     */
    public static String stateStringFromPublicationStatus(int status) {
        switch (status) {
            case 1:
            case 5:
                return "queued for download";
            case 2:
                return "up-to-date";
            case 3:
                return "unavailable";
            case 6:
                return "not up-to-date";
            default:
                return "unknown";
        }
    }
}
