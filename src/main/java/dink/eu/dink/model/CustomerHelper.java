/*
 * Static queries over Customer rows in the default Realm, plus a synchronous cleanup of customers
 * that have no owning list.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmResults;

public class CustomerHelper {
    /**
     * One transaction deletes every customer whose customerList link is null. The query runs on
     * the realm returned by Utility.getRealmAndBeginTransaction, so all the deletes belong to that
     * transaction and are committed together.
     */
    public static void removeOrphanedUsers() {
        Realm realm = Utility.getRealmAndBeginTransaction();
        RealmResults<Customer> allCustomers = realm.where(Customer.class).isNull("customerList").findAll();
        for (Customer customer : allCustomers) {
            Utility.appendLog("Removing orphan customer: %s", customer.realmGet$name());
            customer.deleteFromRealm();
        }
        Utility.commitTransactionAndCloseRealm();
    }

    public static RealmResults<Customer> getAllNonSyncedCustomers() {
        return Realm.getDefaultInstance().where(Customer.class).equalTo("needsSync", true).findAll();
    }

    public static RealmResults<Customer> getAllCustomers() {
        // Sorted by name in ascending order, Realm's default sort order.
        return Realm.getDefaultInstance().where(Customer.class).sort("name").findAll();
    }

    /**
     * Matches customerId, not the primary key. If several rows share the id, the first match is
     * returned, or null if there is none.
     */
    public static Customer getCustomerById(String id) {
        return Realm.getDefaultInstance().where(Customer.class).equalTo("customerId", id).findFirst();
    }

    public static Customer getCustomerByReference(String ref) {
        return Realm.getDefaultInstance().where(Customer.class).equalTo("reference", ref).findFirst();
    }

    public static Customer getCustomerByExternalCrmReference(String ref) {
        return Realm.getDefaultInstance().where(Customer.class).equalTo("externalCrmReference", ref).findFirst();
    }
}
