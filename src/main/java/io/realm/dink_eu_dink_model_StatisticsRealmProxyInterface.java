/*
 * Declares Realm's accessor pairs for a statistics record: a publication reference, a start and
 * end time, a stats String, a linked Customer and a sync flag.
 */
package io.realm;

import dink.eu.dink.model.Customer;

import java.util.Date;

public interface dink_eu_dink_model_StatisticsRealmProxyInterface {
    public String realmGet$publicationReference();
    public void realmSet$publicationReference(String value);
    public Date realmGet$startTime();
    public void realmSet$startTime(Date value);
    public Date realmGet$endTime();
    public void realmSet$endTime(Date value);
    public String realmGet$stats();
    public void realmSet$stats(String value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    /**
     * Primitive, so it reads false until it is set.
     */
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean value);
}
