/*
 * Lists getter and setter pairs through which Realm reads and writes each persisted field of an
 * analytics record. The fields are string keys and references, a creation date, validity, sync and
 * temporary flags, an event string and a payload. They also include a list of LocalFile objects
 * and a link to a Customer.
 */
package io.realm;

import dink.eu.dink.model.Customer;
import dink.eu.dink.model.LocalFile;

import java.util.Date;

public interface dink_eu_dink_model_AnalyticRealmProxyInterface {
    public String realmGet$magKey();
    public void realmSet$magKey(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public boolean realmGet$isValid();
    public void realmSet$isValid(boolean value);
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean value);
    public String realmGet$remoteKey();
    public void realmSet$remoteKey(String value);
    /**
     * A Realm-managed list, so its LocalFile entries are kept in the same store as the record.
     */
    public RealmList<LocalFile> realmGet$localFiles();
    public void realmSet$localFiles(RealmList<LocalFile> value);
    public String realmGet$eventString();
    public void realmSet$eventString(String value);
    public String realmGet$sessionReference();
    public void realmSet$sessionReference(String value);
    public String realmGet$storyId();
    public void realmSet$storyId(String value);
    /**
     * A link to a separate Customer object, stored alongside the flat segment, region and login
     * strings.
     */
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    public String realmGet$customerSegment();
    public void realmSet$customerSegment(String value);
    public String realmGet$customerRegion();
    public void realmSet$customerRegion(String value);
    public String realmGet$salesLogin();
    public void realmSet$salesLogin(String value);
    public String realmGet$payload();
    public void realmSet$payload(String value);
    public boolean realmGet$isTemporary();
    public void realmSet$isTemporary(boolean value);
}
