/*
 * Realm model of a customer: identity, CRM link fields, a sync flag, and lists of related
 * statistics, files, analytics, sessions, publications and users. equals and hashCode use only the
 * primary key reference. toJson exports a small subset of the fields. Each realmGet$/realmSet$
 * pair implements the Realm proxy interface.
 */
package dink.eu.dink.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CustomerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class Customer extends RealmObject implements dink_eu_dink_model_CustomerRealmProxyInterface {

    /**
     * The owning list. CustomerHelper.removeOrphanedUsers deletes every customer whose link here
     * is null.
     */
    public CustomerList customerList;
    /**
     * Primary key and the only input to equals and hashCode, so it must be non-null before either
     * is called.
     */
    @PrimaryKey
    public String reference;
    public RealmList<Statistics> statistics;
    public RealmList<SentFile> sentFiles;
    public RealmList<Analytic> analytics;
    public RealmList<CustomerSession> customerSessions;
    public RealmList<Publication> cannotAccess;
    public RealmList<Publication> preparedPublications;
    public RealmList<User> users;
    /**
     * Separate from reference. CustomerHelper.getCustomerById queries this field, not the primary
     * key.
     */
    public String customerId;
    public String region;
    public String segment;
    public String status;
    public String lastSyncId;
    public String customProperties;
    public String name;
    public String email;
    public String notes;
    public boolean isCrmDummy;
    public String crmEntityName;
    public String crmEntityId;
    /**
     * Queried by CustomerHelper.getCustomerByExternalCrmReference.
     */
    public String externalCrmReference;
    /**
     * CustomerHelper.getAllNonSyncedCustomers returns the customers that have this set to true.
     */
    public boolean needsSync;

    /**
     * Binds a proxy instance made by Realm to its pending object context; plain instances skip
     * this.
     */
    public Customer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, not instanceof. A Realm proxy subclass and a plain Customer have
        // different classes, so they are never equal even with the same reference.
        if (o == null || getClass() != o.getClass()) return false;
        Customer customer = (Customer) o;
        // Throws NullPointerException when this object's reference is null.
        return realmGet$reference().equals(customer.realmGet$reference());
    }

    @Override
    public int hashCode() {
        // Matches equals, since the same reference gives the same hash. Throws
        // NullPointerException when reference is null.
        return realmGet$reference().hashCode();
    }

    /**
     * Writes the keys ref, name, region, segment, status and email. On Android, JSONObject.put
     * with a null value removes the key, so null fields are absent and not written as JSON null.
     */
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("ref", realmGet$reference());
            json.put("name", realmGet$name());
            json.put("region", realmGet$region());
            json.put("segment", realmGet$segment());
            json.put("status", realmGet$status());
            json.put("email", realmGet$email());
        } catch (JSONException e) {
        }
        // If a put throws, the empty catch lets the method return the object with whatever keys
        // were added before the failure.
        return json;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    /**
     * The raw RealmList types match the signatures of the proxy interface.
     */
    @Override
    public RealmList realmGet$statistics() {
        return statistics;
    }

    @Override
    public void realmSet$statistics(RealmList statistics) {
        this.statistics = statistics;
    }

    @Override
    public RealmList realmGet$sentFiles() {
        return sentFiles;
    }

    @Override
    public void realmSet$sentFiles(RealmList sentFiles) {
        this.sentFiles = sentFiles;
    }

    @Override
    public RealmList realmGet$analytics() {
        return analytics;
    }

    @Override
    public void realmSet$analytics(RealmList analytics) {
        this.analytics = analytics;
    }

    @Override
    public RealmList realmGet$customerSessions() {
        return customerSessions;
    }

    @Override
    public void realmSet$customerSessions(RealmList customerSessions) {
        this.customerSessions = customerSessions;
    }

    @Override
    public RealmList realmGet$cannotAccess() {
        return cannotAccess;
    }

    @Override
    public void realmSet$cannotAccess(RealmList cannotAccess) {
        this.cannotAccess = cannotAccess;
    }

    @Override
    public RealmList realmGet$preparedPublications() {
        return preparedPublications;
    }

    @Override
    public void realmSet$preparedPublications(RealmList preparedPublications) {
        this.preparedPublications = preparedPublications;
    }

    @Override
    public RealmList realmGet$users() {
        return users;
    }

    @Override
    public void realmSet$users(RealmList users) {
        this.users = users;
    }

    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String realmGet$region() {
        return region;
    }

    @Override
    public void realmSet$region(String region) {
        this.region = region;
    }

    @Override
    public String realmGet$segment() {
        return segment;
    }

    @Override
    public void realmSet$segment(String segment) {
        this.segment = segment;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$lastSyncId() {
        return lastSyncId;
    }

    @Override
    public void realmSet$lastSyncId(String lastSyncId) {
        this.lastSyncId = lastSyncId;
    }

    @Override
    public String realmGet$customProperties() {
        return customProperties;
    }

    @Override
    public void realmSet$customProperties(String customProperties) {
        this.customProperties = customProperties;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public boolean realmGet$isCrmDummy() {
        return isCrmDummy;
    }

    @Override
    public void realmSet$isCrmDummy(boolean isCrmDummy) {
        this.isCrmDummy = isCrmDummy;
    }

    @Override
    public String realmGet$crmEntityName() {
        return crmEntityName;
    }

    @Override
    public void realmSet$crmEntityName(String crmEntityName) {
        this.crmEntityName = crmEntityName;
    }

    @Override
    public String realmGet$crmEntityId() {
        return crmEntityId;
    }

    @Override
    public void realmSet$crmEntityId(String crmEntityId) {
        this.crmEntityId = crmEntityId;
    }

    @Override
    public String realmGet$externalCrmReference() {
        return externalCrmReference;
    }

    @Override
    public void realmSet$externalCrmReference(String externalCrmReference) {
        this.externalCrmReference = externalCrmReference;
    }

    @Override
    public CustomerList realmGet$customerList() {
        return customerList;
    }

    @Override
    public void realmSet$customerList(CustomerList customerList) {
        this.customerList = customerList;
    }

    @Override
    public boolean realmGet$needsSync() {
        return needsSync;
    }

    @Override
    public void realmSet$needsSync(boolean needsSync) {
        this.needsSync = needsSync;
    }
}
