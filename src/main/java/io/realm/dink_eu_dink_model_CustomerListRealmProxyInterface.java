/*
 * Declares Realm accessors for a stored CustomerList. It holds a key, a name, a last-update date,
 * a last sync id and a sync-completed flag, and it links to its Customer objects in list order.
 */
package io.realm;

import dink.eu.dink.model.Customer;

import java.util.Date;

public interface dink_eu_dink_model_CustomerListRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public String realmGet$lastSyncId();
    public void realmSet$lastSyncId(String value);
    public boolean realmGet$syncCompleted();
    public void realmSet$syncCompleted(boolean value);
    public RealmList<Customer> realmGet$customers();
    public void realmSet$customers(RealmList<Customer> value);
}
