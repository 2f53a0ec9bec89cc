/*
 * Declares Realm's accessor pairs for a transaction record: local and remote keys, an int status,
 * several Dates, a linked User, a list of LocalFile objects and processing flags. Realm sends
 * reads and writes of the model's fields through these methods, so on a managed object each setter
 * must run inside a write transaction.
 */
package io.realm;

import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.User;

import java.util.Date;

public interface dink_eu_dink_model_TransactionRealmProxyInterface {
    public String realmGet$localKey();
    public void realmSet$localKey(String value);
    public String realmGet$remoteKey();
    public void realmSet$remoteKey(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public User realmGet$user();
    public void realmSet$user(User value);
    /**
     * A to-many link, held as a RealmList of LocalFile objects.
     */
    public RealmList<LocalFile> realmGet$localFiles();
    public void realmSet$localFiles(RealmList<LocalFile> value);
    public String realmGet$publicationId();
    public void realmSet$publicationId(String value);
    public Date realmGet$lastCommitDate();
    public void realmSet$lastCommitDate(Date value);
    public Date realmGet$finishedDate();
    public void realmSet$finishedDate(Date value);
    public String realmGet$notificationUrl();
    public void realmSet$notificationUrl(String value);
    public boolean realmGet$isBeingProcessed();
    public void realmSet$isBeingProcessed(boolean value);
    public boolean realmGet$deleteFilesAfterSync();
    public void realmSet$deleteFilesAfterSync(boolean value);
}
