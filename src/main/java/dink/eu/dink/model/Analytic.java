/*
 * Realm-persisted record of one tracked event: its payload and event string, the customer and
 * their segment and region, the session, and the attached local files. The isSynced and
 * isTemporary flags are what AnalyticHelper filters on to pick pending or synced records. Equality
 * combines the event string with the customer, while hashing uses the event string alone. The
 * getter and setter pairs implement the Realm proxy interface by reading and writing the public
 * fields directly.
 */
package dink.eu.dink.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_AnalyticRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Analytic extends RealmObject implements dink_eu_dink_model_AnalyticRealmProxyInterface {


    public String payload;
    public String eventString;
    public String magKey;
    public String salesLogin;
    public Customer customer;
    public String customerSegment;
    public String customerRegion;
    public String sessionReference;
    public Date creationDate;
    /**
     * AnalyticHelper treats a record as pending while this is not true; synced records that still
     * have localFiles form a separate set.
     */
    public boolean isSynced;
    /**
     * Splits pending records in AnalyticHelper: temporary ones are looked up by eventString, and
     * non-temporary ones are fetched in bulk.
     */
    public boolean isTemporary;
    public String remoteKey;
    public boolean isValid;
    public String storyId;
    /**
     * AnalyticHelper.getAllSyncedNonTemporaryWithFilesAnalytics selects only records where this
     * list is not empty.
     */
    public RealmList<LocalFile> localFiles;

    /**
     * When Realm instantiates a proxy subclass, the instanceof check lets it attach its object
     * context; a plain new Analytic() skips this and stays unmanaged.
     */
    public Analytic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Two records are equal when their event strings match and their customers are both null or
     * equal; payload, dates, flags and files are ignored. This object's eventString must be
     * non-null, because its equals is called directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Analytic analytic = (Analytic) o;

        return realmGet$eventString().equals(analytic.realmGet$eventString())
                && (realmGet$customer() != null ? realmGet$customer().equals(analytic.realmGet$customer()) : analytic.realmGet$customer() == null);
    }

    /**
     * Hashes eventString alone, which stays consistent with equals since equal records always
     * share an event string; records for one event but different customers share a hash.
     */
    @Override
    public int hashCode() {
        return realmGet$eventString().hashCode();
    }

    /**
     * These accessors are what equals, hashCode and the rest of this document call instead of
     * touching the fields.
     */
    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public Customer realmGet$customer() {
        return customer;
    }

    @Override
    public String realmGet$customerRegion() {
        return customerRegion;
    }

    @Override
    public String realmGet$customerSegment() {
        return customerSegment;
    }

    @Override
    public String realmGet$eventString() {
        return eventString;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public boolean realmGet$isTemporary() {
        return isTemporary;
    }

    @Override
    public boolean realmGet$isValid() {
        return isValid;
    }

    @Override
    public RealmList<LocalFile> realmGet$localFiles() {
        return localFiles;
    }

    @Override
    public String realmGet$magKey() {
        return magKey;
    }

    @Override
    public String realmGet$payload() {
        return payload;
    }

    @Override
    public String realmGet$remoteKey() {
        return remoteKey;
    }

    @Override
    public String realmGet$salesLogin() {
        return salesLogin;
    }

    @Override
    public String realmGet$sessionReference() {
        return sessionReference;
    }

    @Override
    public String realmGet$storyId() {
        return storyId;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    @Override
    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void realmSet$customerRegion(String customerRegion) {
        this.customerRegion = customerRegion;
    }

    @Override
    public void realmSet$customerSegment(String customerSegment) {
        this.customerSegment = customerSegment;
    }

    @Override
    public void realmSet$eventString(String eventString) {
        this.eventString = eventString;
    }

    @Override
    public void realmSet$isSynced(boolean isSynced) {
        this.isSynced = isSynced;
    }

    @Override
    public void realmSet$isTemporary(boolean isTemporary) {
        this.isTemporary = isTemporary;
    }

    @Override
    public void realmSet$isValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public void realmSet$localFiles(RealmList<LocalFile> localFiles) {
        this.localFiles = localFiles;
    }

    @Override
    public void realmSet$magKey(String magKey) {
        this.magKey = magKey;
    }

    @Override
    public void realmSet$payload(String payload) {
        this.payload = payload;
    }

    @Override
    public void realmSet$remoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    @Override
    public void realmSet$salesLogin(String salesLogin) {
        this.salesLogin = salesLogin;
    }

    @Override
    public void realmSet$sessionReference(String sessionReference) {
        this.sessionReference = sessionReference;
    }

    @Override
    public void realmSet$storyId(String storyId) {
        this.storyId = storyId;
    }
}
