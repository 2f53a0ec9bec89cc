/*
 * Persisted Realm record of one transaction: a local key, a remote key, a publication id, four
 * dates, an integer status, the owning user, a notification URL, a list of local files and two
 * flags. Fields are read and written through realmGet$/realmSet$ pairs that touch them directly.
 * Identity rests on the local key alone, because equals and hashCode both use it.
 * TransactionHelper looks transactions up by key per user email, picks the next one by status and
 * lastCommitDate, and lists unfinished ones by status and remote key.
 */
package dink.eu.dink.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_TransactionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Transaction extends RealmObject implements dink_eu_dink_model_TransactionRealmProxyInterface {
    /**
     * Sole basis of equals and hashCode, so two records with the same key are equal whatever their
     * other fields hold.
     */
    public String localKey;
    /**
     * TransactionHelper counts a transaction as unfinished only while this is non-null.
     */
    public String remoteKey;
    public String publicationId;
    public Date creationDate;
    /**
     * Orders pending transactions for TransactionHelper.getNextTransaction, earliest first.
     */
    public Date lastCommitDate;
    public Date lastUpdate;
    public Date finishedDate;
    /**
     * TransactionHelper compares this numerically: below 1 makes it eligible as the next
     * transaction, and below 4 with a remote key makes it unfinished.
     */
    public int status;
    public User user;
    public String notificationUrl;
    public RealmList<LocalFile> localFiles;
    public boolean deleteFilesAfterSync;
    public boolean isBeingProcessed;

    public Transaction() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<LocalFile> realmGet$localFiles() {
        return localFiles;
    }

    @Override
    public void realmSet$localFiles(RealmList<LocalFile> localFiles) {
        this.localFiles = localFiles;
    }

    @Override
    public String realmGet$localKey() {
        return localKey;
    }

    @Override
    public void realmSet$localKey(String localKey) {
        this.localKey = localKey;
    }

    @Override
    public String realmGet$remoteKey() {
        return remoteKey;
    }

    @Override
    public void realmSet$remoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    @Override
    public String realmGet$publicationId() {
        return publicationId;
    }

    @Override
    public void realmSet$publicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public Date realmGet$lastCommitDate() {
        return lastCommitDate;
    }

    @Override
    public void realmSet$lastCommitDate(Date lastCommitDate) {
        this.lastCommitDate = lastCommitDate;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public Date realmGet$finishedDate() {
        return finishedDate;
    }

    @Override
    public void realmSet$finishedDate(Date finishedDate) {
        this.finishedDate = finishedDate;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public String realmGet$notificationUrl() {
        return notificationUrl;
    }

    @Override
    public void realmSet$notificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    @Override
    public boolean realmGet$deleteFilesAfterSync() {
        return deleteFilesAfterSync;
    }

    @Override
    public void realmSet$deleteFilesAfterSync(boolean deleteFiles) {
        this.deleteFilesAfterSync = deleteFiles;
    }

    @Override
    public boolean realmGet$isBeingProcessed() {
        return isBeingProcessed;
    }

    @Override
    public void realmSet$isBeingProcessed(boolean isBeingProcessed) {
        this.isBeingProcessed = isBeingProcessed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        // Compares getClass() instead of using instanceof, so only objects of exactly the same
        // runtime class can be equal.
        if (other == null || getClass() != other.getClass())
            return false;

        Transaction transaction = (Transaction) other;

        // Compares keys case-sensitively, while TransactionHelper's key lookups ignore case, so
        // keys that differ only in case match the same query yet are unequal here.
        return realmGet$localKey().equals(transaction.realmGet$localKey());
    }

    @Override
    public int hashCode() {
        return realmGet$localKey().hashCode();
    }
}
