/*
 * Stores a publication's document entries, received as JSON, in the Realm database, creating or
 * updating the record found by document name and the publication's reference. store looks up an
 * existing record through PublicationDocumentHelper and hands its name, or null for a new one, to
 * saveOrUpdateItemFromJson. That method copies the JSON fields, moves the stored modification date
 * into previousModificationDate, links the document to its Publication and clears the cached size
 * when the document has changed. When the size is zero it asks the API for the remote content size
 * and writes it in megabytes in a separate asynchronous transaction that the final callback does
 * not wait for. Equality and hashing use only the download URL and the publication id.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;
import dink.eu.dink.connect.ContentInfo;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_PublicationDocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This entity represents a document that belongs to the Publication entity.
 */
public class PublicationDocument extends RealmObject
        implements dink_eu_dink_model_PublicationDocumentRealmProxyInterface {

    /**
     * Receives the created or updated document once its fields are set; it is not called when a
     * JSON key is missing.
     */
    public interface PublicationDocumentCallback {
        void success(PublicationDocument publicationDocument);
    }

    /**
     * Relative path taken from the JSON "url" key; it is appended to the API base URL for the size
     * request and is one of the two fields that define equality.
     */
    public String downloadUrl;

    public String name;

    /**
     * Holds the lastModificationDate value from before the most recent update, so the new date can
     * be compared with it to see whether the cached size is stale.
     */
    public Date previousModificationDate;

    /**
     * Parsed from the JSON "lastModificationDate" string with Utility.stringToDate.
     */
    public Date lastModificationDate;

    /**
     * Remote file size in megabytes (bytes divided by 1E06, so 2,500,000 bytes gives 2.5); 0.0
     * means unknown or stale and triggers a new size request.
     */
    public double urlFileSize;

    public Publication publication;

    /**
     * Copy of the owning publication's reference; together with name it forms the lookup key, and
     * it takes part in equals and hashCode.
     */
    public String publicationId;

    /* Status of this PublicationDocument */
    public int status;

    /**
     * Realm needs a no-argument constructor; when Realm builds its managed proxy subclass, this
     * injects the proxy's object context.
     */
    public PublicationDocument() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Does nothing when no file exists at path.
     */
    public void deleteFileWithPath(String path){
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     *
     * @param entry JSONObject that contains publication document data
     * @param publication Publication that this document belong to. We have to associate all
     *                   publication documents with a Publication
     * @param callback Called when data is persisted to database
     */
    public static void store(final JSONObject entry, Publication publication, final PublicationDocumentCallback callback) {
        // The match uses the entry's name and the publication's reference, so two entries with the
        // same name under one publication end up in the same record.
        try {
            PublicationDocument publicationDocument = PublicationDocumentHelper
                    .getPublicationDocumentByNameAndPublicationReference(entry
                            .getString("name"), publication.realmGet$reference());

            if (publicationDocument != null) {
                Utility.appendLog("Publication document with name %s and url %s already exists, updating it",
                        entry.getString("name"), entry.getString("url"));

                // Passing the stored name makes saveOrUpdateItemFromJson load and update that
                // record instead of creating one.
                saveOrUpdateItemFromJson(publicationDocument.realmGet$name(),
                        publication.realmGet$reference(),
                        entry,
                        callback);
            } else {
                Utility.appendLog("Publication with name %s and url %s added to database",
                        entry.getString("name"), entry.getString("url"));

                // A null name tells saveOrUpdateItemFromJson to create a new record.
                saveOrUpdateItemFromJson(null, publication.realmGet$reference(), entry, callback);
            }
        } catch (JSONException e) {
            // A missing "name" or "url" key fails before saveOrUpdateItemFromJson is reached, so
            // nothing is written and the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * Gets the record to fill, either a new one or an existing one, then copies the JSON fields
     * into it, links it to its Publication and decides from the two dates whether the remote size
     * must be fetched again.
     */
    private static void saveOrUpdateItemFromJson(final String name, final String publicationReference,
                                                 final JSONObject entry, final PublicationDocumentCallback callback) {

        Publication publication = null;
        try {
            // The Publication must already exist, because it is dereferenced below for its
            // reference and its document list.
            publication = PublicationHelper.getPublicationByReference(publicationReference);

            final PublicationDocument publicationDocument;
            // For a new record a write transaction is begun first, because Realm's createObject
            // only works inside one.
            if (name == null || publicationReference == null) {
                Realm realm = Utility.getRealmAndBeginTransaction();
                publicationDocument = realm.createObject(PublicationDocument.class);
            } else {
                publicationDocument = PublicationDocumentHelper.getPublicationDocumentByNameAndPublicationReference(name, publicationReference);
            }

            publicationDocument.realmSet$name(entry.getString("name"));
            publicationDocument.realmSet$downloadUrl(entry.getString("url"));

            // We get the database object and set it as the previous modification date.
            publicationDocument.realmSet$previousModificationDate(publicationDocument.realmGet$lastModificationDate());

            publicationDocument.realmSet$lastModificationDate(Utility.stringToDate(entry.getString("lastModificationDate")));
            publicationDocument.realmSet$publicationId(publication.realmGet$reference());
            publicationDocument.realmSet$publication(publication);

            // Stops the same document from being linked to the publication twice when an existing
            // record is updated.
            if (!publication.realmGet$publicationDocuments().contains(publicationDocument)) {
                publication.realmGet$publicationDocuments().add(publicationDocument);
            }

            //If previousModificationDate.compareTo(lastModificationDate) is returning 0, it means document raw file is the same
            // If is returning a negative value, means current previousModificationDate is before lastModificationDate
            if (publicationDocument.realmGet$previousModificationDate() == null ||
                    ((publicationDocument.realmGet$previousModificationDate().compareTo(publicationDocument.realmGet$lastModificationDate()) < 0))) {
                // When the stored date is earlier than the incoming one the comparison is negative
                // and the size is reset to 0.0 so it is fetched again; equal dates, or an incoming
                // date that is earlier, keep the cached size.
                publicationDocument.realmSet$urlFileSize(0.0);
            }

            // Zero covers both a reset above and a size that was never fetched; a positive cached
            // size skips the request.
            if (publicationDocument.realmGet$urlFileSize() == 0.0) {
                // Only name and reference are captured, because the callback looks the record up
                // again rather than using this managed instance, which Realm ties to the thread
                // that loaded it.
                final String finalPublicationDocumentName = entry.getString("name");
                final String finalPublicationDocumentReference = publicationReference;
                // The base URL and downloadUrl are joined with no separator added.
                String urlToGetInfo = String.format("%s%s", dink.eu.dink.Constants.getApiUrl(),
                        publicationDocument.realmGet$downloadUrl());

                Api.getRemoteContentInfo(urlToGetInfo, true, new Api.GetRemoteContentInfoCallback() {
                    @Override
                    public void success(final ContentInfo contentInfo) {
                        // A size of zero or below writes nothing, so urlFileSize stays 0.0 and the
                        // request is repeated on the next store.
                        if (contentInfo.size > 0) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    // The record is read again inside the background transaction
                                    // because managed objects cannot cross threads.
                                    PublicationDocument publicationDocument = PublicationDocumentHelper.
                                            getPublicationDocumentByNameAndPublicationReference(finalPublicationDocumentName, finalPublicationDocumentReference);
                                    // If no record with that name and reference exists when the
                                    // transaction runs, nothing is written.
                                    if (publicationDocument != null) {
                                        //Document size in http response is on B, need to change to MB
                                        double urlFileSizeMB = (double) contentInfo.size / 1E06;
                                        // For example 3,400,000 bytes is stored as 3.4.
                                        publicationDocument.realmSet$urlFileSize(urlFileSizeMB);
                                    }
                                }
                            });
                            realm.close();
                        }
                    }
                });
            }

            // Runs right after the size request is issued and does not wait for the asynchronous
            // size write, so the document passed here can still show 0.0.
            callback.success(publicationDocument);
        } catch (JSONException e) {
            // A missing key, such as "lastModificationDate", skips the callback; any fields
            // already set on the object before that key keep their new values.
            e.printStackTrace();
        }


    }

    /**
     * Name, dates, size and status are ignored, so two documents with the same download URL under
     * the same publication are equal; downloadUrl and publicationId must be set on this object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PublicationDocument publicationDocument = (PublicationDocument) o;

        //We are only concerned with download url and publication reference
        return realmGet$downloadUrl().equals(publicationDocument.realmGet$downloadUrl()) && realmGet$publicationId().equals(publicationDocument.realmGet$publicationId());
    }

    /**
     * Combines the same two fields as equals with the usual multiplier of 31, which keeps hashCode
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = realmGet$downloadUrl().hashCode();
        result = 31 * result + realmGet$publicationId().hashCode();
        return result;
    }

    /**
     * These accessors implement the Realm proxy interface by reading and writing the public
     * fields; a managed proxy subclass overrides them to work on the database row, which is why
     * the rest of this class uses them instead of the fields.
     */
    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public Date realmGet$lastModificationDate() {
        return lastModificationDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Date realmGet$previousModificationDate() {
        return previousModificationDate;
    }

    @Override
    public Publication realmGet$publication() {
        return publication;
    }

    @Override
    public String realmGet$publicationId() {
        return publicationId;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public double realmGet$urlFileSize() {
        return urlFileSize;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$lastModificationDate(Date lastModificationDate) {
        this.lastModificationDate = lastModificationDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$previousModificationDate(Date previousModificationDate) {
        this.previousModificationDate = previousModificationDate;
    }

    @Override
    public void realmSet$publication(Publication publication) {
        this.publication = publication;
    }

    @Override
    public void realmSet$publicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$urlFileSize(double urlFileSize) {
        this.urlFileSize = urlFileSize;
    }
}
