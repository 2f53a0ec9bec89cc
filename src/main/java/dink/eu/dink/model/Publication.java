/*
 * Stores one piece of published content as a Realm record keyed by its reference, and keeps that
 * record in step with the server's JSON. The static store method creates or updates the record and
 * derives a numeric status from timestamps, edition ids and local files. It then links collections
 * in both directions, hands attached documents to PublicationDocument.store with a callback, and
 * queues size and detail fetches in Api. uninstallPublication and deleteDocumentFile remove
 * downloaded files under the web folder. deleteEntriesNotInList and deleteEntriesWithNoCollections
 * prune records inside their own Utility-managed transactions. All persisted fields are read and
 * written through the realmGet$/realmSet$ accessors, so that managed proxies reach the database.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;
import dink.eu.dink.connect.PublicationDocumentDownloader;
import dink.eu.dink.events.PublicationSelected;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_PublicationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identity is the reference string: equals and hashCode both use it, and store looks records up by
 * it.
 */
public class Publication extends RealmObject implements PublicationInterface,
        dink_eu_dink_model_PublicationRealmProxyInterface {
    /**
     * Primary key; store passes the JSON "id" here when creating a record, so each server id maps
     * to at most one record.
     */
    @PrimaryKey
    public String reference;
    public String name;
    public String adminTitle;
    public String accessibility;
    public String downloadUrl;
    public String edition;
    public String currentEdition;
    public String currentPublicationReference;
    public String coverUrl;
    public String type;
    public String aspectRatio;
    public String videoUrl;
    /**
     * Holds the server's priority text; store maps "Low", "Medium" and "High" to "1", "2" and "3"
     * in priorityValue, and its auto-download check compares against "2" and "3".
     */
    public String priority;
    public String priorityValue;
    /**
     * Cleared to null by uninstallPublication together with the status reset.
     */
    public String fileToSend;
    public RealmList<Collection> collections;
    public RealmList<Microsite> microsites;
    public RealmList<PublicationDocument> publicationDocuments;
    public RealmList<Customer> customerBlacklist;
    public RealmList<PublicationState> publicationStates;
    public RealmList<LocalFile> localFiles;
    public RealmList<Customer> preparedCustomers;

    public boolean distributionIsAllowed;
    public boolean allowEditionDownloadAndPrint;
    public boolean showThumbnailsInApp;
    public boolean isFavorite;
    public boolean showInAnyLanguage;

    public boolean hasBeenOpened;
    public boolean isEncrypted;
    /**
     * Numeric state that store and uninstallPublication set to 2, 3, 4 or 6; store also tests for
     * 0, and uninstall acts only on 2, 4 or 6.
     */
    public int status;
    /**
     * Size compared against PublicationDocument sizes in megabytes; a value of 0 makes store queue
     * a size fetch, and store resets it to 0 when a new edition arrives.
     */
    public double urlFileSize;
    public Date modifiedDate;
    public Date lastCoverUploadDate;
    /**
     * Server timestamp recorded by the previous store call; null marks a record that store has
     * never completed for, which selects the first-entry branch.
     */
    public Date lastUpdate;
    public Date lastOpenDate;
    public boolean keyPub;


    @Ignore
    public Date micrositeExpiryDate;
    @Ignore
    public boolean micrositeIsSecured;

    public String language;
    public boolean forceSecuredSharing;

    // select publication for share
    private boolean selected;

    /**
     * The object context is injected first, so that when Realm instantiates a proxy subclass, the
     * accessor call below runs on a proxy that already has its context.
     */
    public Publication() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$selected(false);
        this.micrositeIsSecured = false;
    }

    /*
     *
     * Getters & setters
     */

    public boolean isSelected() {
        // Reads through the accessor so a managed instance returns the stored flag.
        return realmGet$selected();
    }

    /**
     * Stores the new flag before posting PublicationSelected with this reference on the default
     * EventBus, so subscribers learn which publication changed and to which value.
     */
    public void setSelected(boolean selected) {
        realmSet$selected(selected);
        EventBus.getDefault().post(new PublicationSelected(realmGet$reference(), selected));
    }

    public void uninstallPublication() {
        // Only statuses 2, 4 and 6 are uninstalled; any other status leaves the record and its
        // files untouched.
        if (realmGet$status() == 2 || realmGet$status() == 4 || realmGet$status() == 6) {
            // The record is changed only when deleteDocumentFile returns true, which it does not
            // for a null type or "weblink"; for those, nothing is reset.
            if (deleteDocumentFile()) {
                // Utility opens a realm and begins a write transaction here, and
                // commitTransactionAndCloseRealm below ends it, so every status write sits between
                // the two calls.
                Utility.getRealmAndBeginTransaction();

                realmSet$status(3);
                realmSet$fileToSend(null);
                // Every attached document is reset to 3 as well, matching the publication's new
                // status; a null list skips this step.
                if (realmGet$publicationDocuments() != null) {
                    for (PublicationDocument pubDoc : (RealmList<PublicationDocument>) realmGet$publicationDocuments()) {
                        pubDoc.realmSet$status(3);
                    }
                }

                Utility.commitTransactionAndCloseRealm();
            }
        }
    }

    /**
     * Builds the local paths from the type and reference under Utility.getWebFolder() plus
     * "/contents", deletes whichever of them exist, and returns true whenever the type is set and
     * is not "weblink", even if no file was there.
     */
    public boolean deleteDocumentFile() {
        if (realmGet$type() == null || realmGet$type().equals("weblink")) {
            return false;
        }
        File documentFile = null;
        File zipFile = null;
        File generatedDirectory = null;
        // Example: reference "abc" with type "pdf" gives <web>/contents/abc.pdf, and this type
        // needs no zip or generated folder.
        if (realmGet$type().equals("pdf") || realmGet$type().equals("docx") || realmGet$type().equals("xlsx")) {
            documentFile = new File(String.format("%s/contents/%s.%s", Utility.getWebFolder(), realmGet$reference(), realmGet$type()));
        } else if (!realmGet$type().equals("video")) {
            documentFile = new File(String.format("%s/contents/%s", Utility.getWebFolder(), realmGet$reference()));
            zipFile = new File(String.format("%s/contents/%s.%s", Utility.getWebFolder(), realmGet$reference(), "zip"));
            generatedDirectory = new File(String.format("%s/%s", Utility.getGeneratedTempFolder(), realmGet$reference()));
        }else{
            // Video files take the extension that Utility.getFileExtensionFromPath derives from
            // downloadUrl, so the file name depends on the current download URL.
            documentFile = new File(String.format("%s/contents/%s.%s", Utility.getWebFolder(), realmGet$reference(), Utility.getFileExtensionFromPath(realmGet$downloadUrl())));
        }

        if (documentFile.exists()) {
            Utility.deleteFolder(documentFile);
        }
        if (zipFile != null && zipFile.exists()) {
            Utility.deleteFolder(zipFile);
        }
        if (generatedDirectory != null && generatedDirectory.exists()) {
            Utility.deleteFolder(generatedDirectory);
        }

        // Resets the shared Utility.rootFolderSize to 0 after any deletion attempt, including when
        // nothing existed on disk.
        Utility.rootFolderSize = 0;
        return true;
    }

    /**
     * Sharing to the account hub depends only on the stored allowEditionDownloadAndPrint flag.
     */
    public boolean canBeSharedToAccountHub(){
        return realmGet$allowEditionDownloadAndPrint();
    }

    /**
     * Email sharing depends only on distributionIsAllowed.
     */
    public boolean canBeSharedViaEmail(){
        return realmGet$distributionIsAllowed();
    }

    /*
     * Other methods
     */

    public static Publication store(Realm realm, JSONObject publicationJson) {
        // Stays null if reading "id" throws before the lookup, and is then returned as null.
        Publication publication = null;

        try {

            // The lookup goes through PublicationHelper, while creation uses the given realm,
            // which must already be in a write transaction because Realm's createObject requires
            // one.
            publication = PublicationHelper.getPublicationOnlyByReference(publicationJson.getString("id"));
            if (publication != null) {
                Utility.appendLog("Publication with id %s already exists, updating it", publicationJson.getString("id"));
            } else {
                Utility.appendLog("Publication with id %s added to database", publicationJson.getString("id"));
                publication = realm.createObject(Publication.class, publicationJson.getString("id"));
            }

            publication.realmSet$name(publicationJson.getString("title"));
            publication.realmSet$adminTitle(publicationJson.getString("label"));
            publication.realmSet$accessibility(publicationJson.getString("accessibility"));

            // Captured before the edition fields are overwritten, so the update branch below can
            // tell whether the edition id changed.
            String oldEdition = publication.realmGet$currentEdition();

            JSONObject edition = null;
            // When currentContentVersion is missing or null, all edition-derived fields keep their
            // previous values.
            if(!publicationJson.isNull("currentContentVersion")) {
                edition = publicationJson.getJSONObject("currentContentVersion");
            }

            if (edition != null) {
                // Spaces are stripped from the URL, for example "a b.pdf" becomes "ab.pdf".
                publication.realmSet$downloadUrl(edition.getString("downloadUrl").replace(" ", ""));
                publication.realmSet$edition(edition.getString("title"));
                publication.realmSet$currentEdition(edition.getString("id"));
                publication.realmSet$type(edition.getString("contentType"));
                publication.realmSet$aspectRatio(edition.getString("aspectRatio"));

                Date moddate = null;
                if(!edition.isNull("updated")) {
                    moddate = Utility.stringToDate(edition.getString("updated"));
                }
                publication.realmSet$modifiedDate(moddate);

                if (!edition.isNull("videoUrl")) {
                    publication.realmSet$videoUrl(edition.getString("videoUrl"));
                } else {
                    publication.realmSet$videoUrl(null);
                }

                // getBoolean throws if "isEncrypted" is absent; the catch below then returns the
                // publication with only the fields set so far.
                publication.realmSet$isEncrypted(edition.getBoolean("isEncrypted"));

            }

            if(!publicationJson.isNull("imageUrl")) {
                // The relative image path is appended directly to Constants.API_URL_WITH_SUFFIX
                // with no separator added.
                publication.realmSet$coverUrl(String.format("%s%s", Constants.API_URL_WITH_SUFFIX, publicationJson.getString("imageUrl")));
            } else {
                publication.realmSet$coverUrl(null);
            }

            Date lastcoverUploadDate = null;
            if(!publicationJson.isNull("lastCoverUploadDate")) {
                lastcoverUploadDate = Utility.stringToDate(publicationJson.getString("lastCoverUploadDate"));
            }
            publication.realmSet$lastCoverUploadDate(lastcoverUploadDate);

            // Missing or null flags fall back to defaults: distributionIsAllowed,
            // showInAnyLanguage and forceSecuredSharing default to false, while
            // allowEditionDownloadAndPrint and showThumbnailsInApp default to true.
            boolean distributionIsAllowed = false;
            if(!publicationJson.isNull("distributionIsAllowed")) {
                distributionIsAllowed = publicationJson.getBoolean("distributionIsAllowed");
            }
            publication.realmSet$distributionIsAllowed(distributionIsAllowed);

            String language = null;
            if(!publicationJson.isNull("language")) {
                language = publicationJson.getJSONObject("language").getString("id");
            }

            publication.realmSet$language(language);
            // contentVersionPriority and keyPublication have no null check, so their absence
            // throws and skips every step below.
            publication.realmSet$priority(publicationJson.getString("contentVersionPriority"));
            publication.realmSet$keyPub(publicationJson.getBoolean("keyPublication"));

            boolean showInAnyLanguage = false;
            if(!publicationJson.isNull("showInAnyLanguage")) {
                showInAnyLanguage = publicationJson.getBoolean("showInAnyLanguage");
            }
            publication.realmSet$showInAnyLanguage(showInAnyLanguage);
            boolean allowEditionDownloadAndPrint = true;

            if(!publicationJson.isNull("allowContentVersionDownloadAndPrint")) {
                allowEditionDownloadAndPrint = publicationJson.getBoolean("allowContentVersionDownloadAndPrint");
            }

            publication.realmSet$allowEditionDownloadAndPrint(allowEditionDownloadAndPrint);

            boolean showThumbnailsInApp = true;
            if(!publicationJson.isNull("showThumbnailsInApp")) {
                showThumbnailsInApp = publicationJson.getBoolean("showThumbnailsInApp");
            }
            publication.realmSet$showThumbnailsInApp(showThumbnailsInApp);

            boolean forceSecuredSharing = false;
            if(!publicationJson.isNull("forceSecuredSharing")) {
                forceSecuredSharing = publicationJson.getBoolean("forceSecuredSharing");
            }
            publication.realmSet$forceSecuredSharing(forceSecuredSharing);


            // Any priority text other than the three cases leaves priorityValue as it was before
            // this call.
            switch (publication.realmGet$priority()) {
                case "Low":
                    publication.realmSet$priorityValue("1");
                    break;
                case "Medium":
                    publication.realmSet$priorityValue("2");
                    break;
                case "High":
                    publication.realmSet$priorityValue("3");
                    break;
            }

            // The edition's "updated" value wins when an edition object exists; otherwise the
            // top-level "updated" is used.
            String dateString = (edition != null) ? edition.getString("updated") : publicationJson.getString("updated");
            Date publicationLatestUpdate = Utility.stringToDate(dateString); // latestUpdate != lastUpdate

            Date lastUpdate = publication.realmGet$lastUpdate();
            // The branches compare the stored lastUpdate with the server timestamp; a null parse
            // result skips the update branch, and only the status 0/6 check can then apply.
            if (lastUpdate == null) { // first entry

                // Example: a "weblink" gets 2, a "pdf" whose file PublicationHelper finds on disk
                // gets 2, and a "pdf" without a local file or a null type gets 3.
                publication.realmSet$status((publication.realmGet$type() == null || (!publication.realmGet$type().equals("weblink") && PublicationHelper.getPublicationFile(publication) == null)) ? 3 : 2);

            } else if (publicationLatestUpdate != null && lastUpdate.compareTo(publicationLatestUpdate) < 0) { // publication has been updated on server
                // Only a record already at status 2 whose edition id changed, or had none, is
                // marked; for non-weblinks the status becomes 6, and urlFileSize becomes 0 so that
                // a size fetch is queued at the end.
                if ((oldEdition == null || !oldEdition.equals(publication.realmGet$currentEdition())) && publication.realmGet$status() == 2) {
                    // new version, needs to be redownloaded if already installed
                    if (!publication.realmGet$type().equals("weblink")) {
                        publication.realmSet$status(6);
                    }
                    publication.realmSet$urlFileSize(0);
                }

            } else if (publication.realmGet$status() == 0 || publication.realmGet$status() == 6) {

                // A status of 0 or 6 whose local file has disappeared falls back to 3 for anything
                // but a weblink.
                if (!publication.realmGet$type().equals("weblink") && PublicationHelper.getPublicationFile(publication) == null) {
                    publication.realmSet$status(3);
                }

            }

            // Falls back to the current time when the server timestamp could not be parsed, so the
            // next call takes a non-first-entry branch.
            publication.realmSet$lastUpdate(publicationLatestUpdate != null ? publicationLatestUpdate : new Date());

            // either publication is downloaded on wifi, or user is then allowed to download it & has network access
            if (publication.realmGet$type() != null && !publication.realmGet$type().equals("weblink") && publication.realmGet$status() != 2 && (
                    (publication.realmGet$priorityValue().equals("2") && Utility.isWifiEnabled) || (publication.realmGet$priorityValue().equals("3") && Utility.isNetworkReachable)
            )) {
                publication.deleteDocumentFile();
                publication.realmSet$status(4);
            }

            // Collections absent from this JSON are not removed from an existing record's list;
            // this step only adds links.
            JSONArray collections = publicationJson.isNull("contentCollections") ? null : publicationJson.getJSONArray("contentCollections");

            if (collections != null && collections.length() > 0) {
                for (int j = 0; j < collections.length(); j++) {
                    // References that CollectionHelper cannot resolve are skipped without error.
                    Collection collection = CollectionHelper.getCollectionByReference(collections.getString(j));
                    if (collection != null) {
                        // The contains checks keep repeated store calls from adding duplicate
                        // links in either direction.
                        if (!publication.realmGet$collections().contains(collection)) {
                            publication.realmGet$collections().add(collection);
                        }
                        if (!collection.realmGet$publications().contains(publication)) {
                            collection.realmGet$publications().add(publication);
                        }
                    }
                }
            }

            // download brochures
            if (!publicationJson.isNull("pdfDocs")) {

                // The array is fetched again for each iteration; each entry is stored separately
                // and reports back through the callback.
                for (int i = 0; i < publicationJson.getJSONArray("pdfDocs").length(); i++) {

                    JSONObject d = publicationJson.getJSONArray("pdfDocs").getJSONObject(i);
                    // A separate final copy is needed because publication is reassigned above and
                    // an anonymous class may capture only effectively final locals.
                    final Publication finalEntryPublication = publication;
                    PublicationDocument.store(d, publication, new PublicationDocument.PublicationDocumentCallback() {
                        @Override
                        public void success(PublicationDocument publicationDocument) {
                            // Document states are reconciled only while the publication is still
                            // valid and at status 2 or 6; otherwise the else branch at the end
                            // sets the document to 3.
                            if (finalEntryPublication.isValid() && (finalEntryPublication.realmGet$status() == 6 || finalEntryPublication.realmGet$status() == 2)) {
                                String filePath = PublicationHelper.getFilePathInPublicationFolder(finalEntryPublication.realmGet$reference(), publicationDocument.realmGet$name());
                                // A null path from PublicationHelper counts as a missing file.
                                boolean fileExists = (filePath != null) && (new File(filePath).exists());

                                // A file on disk counts as current when either modification date
                                // is missing or the previous date is not before the last one; its
                                // status is then set to 2.
                                if (fileExists && (publicationDocument.realmGet$previousModificationDate() == null || publicationDocument.realmGet$lastModificationDate() == null || publicationDocument.realmGet$previousModificationDate().compareTo(publicationDocument.realmGet$lastModificationDate()) >= 0)) {
                                    if (publicationDocument.realmGet$status() != 2) {
                                        publicationDocument.realmSet$status(2);
                                    }
                                } else {
                                    if (!fileExists) {
                                        publicationDocument.realmSet$status(3);
                                    } else {
                                        // Bytes are converted to megabytes by dividing by
                                        // 1,000,000 and compared exactly: 2,500,000 bytes gives
                                        // 2.5, which equals a urlFileSize of 2.5 and yields status
                                        // 2, while any other value yields 6.
                                        if ((double) Utility.getFolderSize(new File(filePath)) / 1000000.0 == publicationDocument.realmGet$urlFileSize()) {
                                            publicationDocument.realmSet$status(2);
                                        } else {
                                            publicationDocument.realmSet$status(6);
                                        }
                                    }
                                    // Documents that ended at 3 or 6 are queued with
                                    // PublicationDocumentDownloader, using the path computed
                                    // above, which may be null.
                                    if (publicationDocument.realmGet$status() != 2) {
                                        PublicationDocumentDownloader.getInstance().addForDownload(publicationDocument, filePath, null);
                                    }
                                }
                            } else if (publicationDocument.realmGet$status() != 3) {
                                publicationDocument.realmSet$status(3);
                            }

                        }
                    });
                }

            }

            // fetch publication file size
            if (publication.realmGet$urlFileSize() == 0 && publication.realmGet$type() != null && !publication.realmGet$type().equals("weblink")) {
                // Catches both new records and records whose urlFileSize was just reset to 0
                // because of a new edition.
                Api.addPublicationReferenceToFetchUrlSizeArray(publication.realmGet$reference());
            }
            // Uses the same conditions as the first-entry and server-newer branches above, so
            // details are fetched only for new or updated records.
            if (lastUpdate == null || (publicationLatestUpdate != null && lastUpdate.compareTo(publicationLatestUpdate) < 0)) {
                Api.addPublicationReferenceToDownloadDetailArray(publication.realmGet$reference());
            }
        } catch (JSONException e) {
            // Parsing errors only print a stack trace; the caller still gets the partly updated
            // publication, or null if the id could not be read.
            e.printStackTrace();
        }

        return publication;

    }

    /**
     * Chains one notEqualTo per reference, which Realm combines with AND, so the results are the
     * records matching none of the given references; an empty list therefore deletes every
     * publication.
     */
    public static void deleteEntriesNotInList(ArrayList<String> referenceList) {
        Realm realm = Utility.getRealmAndBeginTransaction();
        RealmQuery<Publication> query = realm.where(Publication.class);

        for (String reference : referenceList) {
            query = query.notEqualTo("reference", reference);
        }
        RealmResults<Publication> result = query.findAll();

        // Files are removed while the objects are still valid, because deleteDocumentFile reads
        // type and reference from each one, and those reads fail once the records are deleted.
        for (Publication p : result) {
            p.deleteDocumentFile();
        }
        result.deleteAllFromRealm();

        Utility.commitTransactionAndCloseRealm();
    }

    public static void deleteEntriesWithNoCollections() {
        Realm realm = Utility.getRealmAndBeginTransaction();

        // Removes records whose collections list is empty; unlike deleteEntriesNotInList, this
        // does not delete their local files.
        RealmQuery<Publication> q = realm.where(Publication.class).isEmpty("collections");
        RealmResults r = q.findAll();
        r.deleteAllFromRealm();

        Utility.commitTransactionAndCloseRealm();
    }

    /*
     * Overriding
     */


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so an unmanaged Publication and a managed proxy subclass
        // instance never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        Publication that = (Publication) o;
        // The other object must still be valid before its reference is read; equal references mean
        // the same record.
        if(that.isValid() && this.realmGet$reference().equals(that.realmGet$reference())){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because both rely only on the reference.
        return realmGet$reference().hashCode();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public String getCoverUrl() {
        return realmGet$coverUrl();
    }

    @Override
    public String getCurrentEdition() {
        return realmGet$currentEdition();
    }

    @Override
    public void setCurrentEdition(String currentEdition) {

    }

    @Override
    public Date getLastCoverUploadDate() {
        return realmGet$lastCoverUploadDate();
    }

    @Override
    public Date getMicrositeExpiryDate() {
        return micrositeExpiryDate;
    }

    @Override
    public void setMicrositeExpiryDate(Date expiryDate){
        micrositeExpiryDate = expiryDate;
    }

    @Override
    public boolean getMicrositeIsSecured(){
        return micrositeIsSecured;
    }

    @Override
    public void setMicrositeIsSecured(boolean secured){
        micrositeIsSecured = secured;
    }

    @Override
    public boolean equalsByInterface(PublicationInterface p) {
        if(!(p instanceof Publication)){
            return false;
        }else{
            Publication publication = (Publication) p;
            return realmGet$name().equals(publication.realmGet$name()) && realmGet$currentEdition().equals(publication.realmGet$currentEdition());
        }
    }

    /**
     * Example: a secured microsite on edition "e1" gives {isSecured=true, contentVersionId=e1};
     * with no current edition, only isSecured is sent.
     */
    public Map<String, Object> toMicrositeMap() {
        Map<String, Object> request = new HashMap<>();

        request.put("isSecured", micrositeIsSecured);

        //this should never be null but if it is this will fail silently
        if(realmGet$currentEdition() != null) {
            request.put("contentVersionId", realmGet$currentEdition());
        }

        return request;
    }

    @Override
    public String getInterfaceType() {
        return "basic";
    }

    /**
     * These accessors implement the generated proxy interface: on the plain class they read and
     * write the fields directly, and a managed proxy subclass overrides them to go to the
     * database, which is why the rest of the class calls them instead of the fields.
     */
    @Override
    public String realmGet$accessibility() {
        return accessibility;
    }

    @Override
    public String realmGet$adminTitle() {
        return adminTitle;
    }

    @Override
    public boolean realmGet$allowEditionDownloadAndPrint() {
        return allowEditionDownloadAndPrint;
    }

    @Override
    public String realmGet$aspectRatio() {
        return aspectRatio;
    }

    @Override
    public RealmList<Collection> realmGet$collections() {
        return collections;
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public String realmGet$currentEdition() {
        return currentEdition;
    }

    @Override
    public String realmGet$currentPublicationReference() {
        return currentPublicationReference;
    }

    /**
     * Several list getters and setters use raw RealmList types, so callers such as
     * uninstallPublication cast them to the element type.
     */
    @Override
    public RealmList realmGet$customerBlacklist() {
        return customerBlacklist;
    }

    @Override
    public boolean realmGet$distributionIsAllowed() {
        return distributionIsAllowed;
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public String realmGet$edition() {
        return edition;
    }

    @Override
    public String realmGet$fileToSend() {
        return fileToSend;
    }

    @Override
    public boolean realmGet$forceSecuredSharing() {
        return forceSecuredSharing;
    }

    @Override
    public boolean realmGet$hasBeenOpened() {
        return hasBeenOpened;
    }

    @Override
    public boolean realmGet$isEncrypted() {
        return isEncrypted;
    }

    @Override
    public boolean realmGet$isFavorite() {
        return isFavorite;
    }

    @Override
    public boolean realmGet$keyPub() {
        return keyPub;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public Date realmGet$lastCoverUploadDate() {
        return lastCoverUploadDate;
    }

    @Override
    public Date realmGet$lastOpenDate() {
        return lastOpenDate;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public RealmList realmGet$localFiles() {
        return localFiles;
    }

    @Override
    public RealmList realmGet$microsites() {
        return microsites;
    }

    @Override
    public Date realmGet$modifiedDate() {
        return modifiedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$preparedCustomers() {
        return preparedCustomers;
    }

    @Override
    public String realmGet$priority() {
        return priority;
    }

    @Override
    public String realmGet$priorityValue() {
        return priorityValue;
    }

    @Override
    public RealmList realmGet$publicationDocuments() {
        return publicationDocuments;
    }

    @Override
    public RealmList<PublicationState> realmGet$publicationStates() {
        return publicationStates;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public boolean realmGet$selected() {
        return selected;
    }

    @Override
    public boolean realmGet$showInAnyLanguage() {
        return showInAnyLanguage;
    }

    @Override
    public boolean realmGet$showThumbnailsInApp() {
        return showThumbnailsInApp;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public double realmGet$urlFileSize() {
        return urlFileSize;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    /**
     * Setters follow the same rule as the getters: on a managed object, Realm requires them to run
     * inside a write transaction.
     */
    @Override
    public void realmSet$accessibility(String accessibility) {
        this.accessibility = accessibility;
    }

    @Override
    public void realmSet$adminTitle(String adminTitle) {
        this.adminTitle = adminTitle;
    }

    @Override
    public void realmSet$allowEditionDownloadAndPrint(boolean allowEditionDownloadAndPrint) {
        this.allowEditionDownloadAndPrint = allowEditionDownloadAndPrint;
    }

    @Override
    public void realmSet$aspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void realmSet$collections(RealmList collections) {
        this.collections = collections;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$currentEdition(String currentEdition) {
        this.currentEdition = currentEdition;
    }

    @Override
    public void realmSet$currentPublicationReference(String currentPublicationReference) {
        this.currentPublicationReference = currentPublicationReference;
    }

    @Override
    public void realmSet$customerBlacklist(RealmList customerBlacklist) {
        this.customerBlacklist = customerBlacklist;
    }

    @Override
    public void realmSet$distributionIsAllowed(boolean distributionIsAllowed) {
        this.distributionIsAllowed = distributionIsAllowed;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$edition(String edition) {
        this.edition = edition;
    }

    @Override
    public void realmSet$fileToSend(String fileToSend) {
        this.fileToSend = fileToSend;
    }

    @Override
    public void realmSet$forceSecuredSharing(boolean forceSecuredSharing) {
        this.forceSecuredSharing = forceSecuredSharing;
    }

    @Override
    public void realmSet$hasBeenOpened(boolean hasBeenOpened) {
        this.hasBeenOpened = hasBeenOpened;
    }

    @Override
    public void realmSet$isEncrypted(boolean isEncrypted) {
        this.isEncrypted = isEncrypted;
    }

    @Override
    public void realmSet$isFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override
    public void realmSet$keyPub(boolean keyPub) {
        this.keyPub = keyPub;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$lastCoverUploadDate(Date lastCoverUploadDate) {
        this.lastCoverUploadDate = lastCoverUploadDate;
    }

    @Override
    public void realmSet$lastOpenDate(Date lastOpenDate) {
        this.lastOpenDate = lastOpenDate;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$localFiles(RealmList localFiles) {
        this.localFiles = localFiles;
    }

    @Override
    public void realmSet$microsites(RealmList microsites) {
        this.microsites = microsites;
    }

    @Override
    public void realmSet$modifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$preparedCustomers(RealmList preparedCustomers) {
        this.preparedCustomers = preparedCustomers;
    }

    @Override
    public void realmSet$priority(String priority) {
        this.priority = priority;
    }

    @Override
    public void realmSet$priorityValue(String priorityValue) {
        this.priorityValue = priorityValue;
    }

    @Override
    public void realmSet$publicationDocuments(RealmList publicationDocuments) {
        this.publicationDocuments = publicationDocuments;
    }

    @Override
    public void realmSet$publicationStates(RealmList publicationStates) {
        this.publicationStates = publicationStates;
    }

    /**
     * Setting the primary key is meant for unmanaged objects; Realm rejects changing the primary
     * key of a managed object.
     */
    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$selected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void realmSet$showInAnyLanguage(boolean showInAnyLanguage) {
        this.showInAnyLanguage = showInAnyLanguage;
    }

    @Override
    public void realmSet$showThumbnailsInApp(boolean showThumbnailsInApp) {
        this.showThumbnailsInApp = showThumbnailsInApp;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$urlFileSize(double urlFileSize) {
        this.urlFileSize = urlFileSize;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
