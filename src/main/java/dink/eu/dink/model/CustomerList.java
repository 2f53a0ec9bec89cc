/*
 * Realm model of a named group of customers keyed by key. It holds its customer links and sync
 * bookkeeping: the last sync id, the last update time and a completion flag. Customers point back
 * to their list through Customer.customerList, which is stored as a separate link from this list.
 * Any code that adds or removes customers must set both sides, because
 * CustomerHelper.removeOrphanedUsers treats a customer with a null back link as orphaned and
 * deletes it.
 */
package dink.eu.dink.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CustomerListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CustomerList extends RealmObject implements dink_eu_dink_model_CustomerListRealmProxyInterface {
    /**
     * Primary key: fixed when the object is created in Realm and used as the lookup value for this
     * list.
     */
    @PrimaryKey
    public String key;

    public String name;
    public Date lastUpdate;
    public RealmList<Customer> customers;
    public String lastSyncId;
    public boolean syncCompleted;

    /**
     * Binds a proxy instance made by Realm to its pending object context; plain instances skip
     * this.
     */
    public CustomerList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList realmGet$customers() {
        return customers;
    }

    @Override
    public void realmSet$customers(RealmList customers) {
        this.customers = customers;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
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
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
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
    public boolean realmGet$syncCompleted() {
        return syncCompleted;
    }

    @Override
    public void realmSet$syncCompleted(boolean syncCompleted) {
        this.syncCompleted = syncCompleted;
    }
}
