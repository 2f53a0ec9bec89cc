/*
 * Realm record for a file kept on the device, linked to a publication, user, analytic and
 * transaction, with creation and expiration dates, a sync flag, a remote key and a content type.
 * LocalFileHelper looks records up by identifier, content path and content type, and drops "remote
 * pdf" entries that are expired or whose PDF is gone. Equality and hashing use only identifier,
 * compared case-sensitively here, while LocalFileHelper.getLocalFile matches identifiers
 * case-insensitively.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_LocalFileRealmProxyInterface;

import java.util.Date;

public class LocalFile extends RealmObject implements dink_eu_dink_model_LocalFileRealmProxyInterface {
    public String identifier;
    public String contentPath;
    public Date creationDate;
    /**
     * Compared with the current time in LocalFileHelper; getLocalFileForPublication requires it to
     * be non-null on matching records.
     */
    public Date expirationDate;
    public Analytic analytic;
    public Transaction transaction;
    public boolean hasBeenSynced;
    public String remoteKey;
    /**
     * LocalFileHelper filters on the exact value "remote pdf".
     */
    public String contentType;
    public Publication publication;
    public User user;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalFile localFile = (LocalFile) o;

        return identifier.equals(localFile.identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    /**
     * Plain field accessors required by the implemented Realm proxy interface; the others below
     * are the same.
     */
    @Override
    public Analytic realmGet$analytic() {
        return analytic;
    }

    @Override
    public String realmGet$contentPath() {
        return contentPath;
    }

    @Override
    public String realmGet$contentType() {
        return contentType;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public Date realmGet$expirationDate() {
        return expirationDate;
    }

    @Override
    public boolean realmGet$hasBeenSynced() {
        return hasBeenSynced;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public Publication realmGet$publication() {
        return publication;
    }

    @Override
    public String realmGet$remoteKey() {
        return remoteKey;
    }

    @Override
    public Transaction realmGet$transaction() {
        return transaction;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$analytic(Analytic analytic) {
        this.analytic = analytic;
    }

    @Override
    public void realmSet$contentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    @Override
    public void realmSet$contentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$expirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public void realmSet$hasBeenSynced(boolean hasBeenSynced) {
        this.hasBeenSynced = hasBeenSynced;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$publication(Publication publication) {
        this.publication = publication;
    }

    @Override
    public void realmSet$remoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    @Override
    public void realmSet$transaction(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
