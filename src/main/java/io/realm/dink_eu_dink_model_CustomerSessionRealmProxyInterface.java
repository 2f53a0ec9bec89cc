/*
 * Declares Realm accessors for a stored CustomerSession: start and end dates, a reference and
 * name, and a list of linked Customer objects. Nothing here requires the end date to follow the
 * start date.
 */
package io.realm;

import dink.eu.dink.model.Customer;

import java.util.Date;

public interface dink_eu_dink_model_CustomerSessionRealmProxyInterface {
    public Date realmGet$startTime();
    public void realmSet$startTime(Date value);
    public Date realmGet$endTime();
    public void realmSet$endTime(Date value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Customer> realmGet$customers();
    public void realmSet$customers(RealmList<Customer> value);
}
