/*
 * Declares getter and setter pairs for a stored CrmConfiguration, and each pair maps to one field
 * that the Realm proxy reads from or writes to the database. Most fields are strings holding
 * service, app and download addresses, keys, a name and a type. An update date, an int status and
 * an enabled flag complete the set.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_CrmConfigurationRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$organizationServiceUrl();
    public void realmSet$organizationServiceUrl(String value);
    public String realmGet$clientKey();
    public void realmSet$clientKey(String value);
    public String realmGet$secretKey();
    public void realmSet$secretKey(String value);
    public String realmGet$crmAppUrl();
    public void realmSet$crmAppUrl(String value);
    public Date realmGet$crmApplicationUpdated();
    public void realmSet$crmApplicationUpdated(Date value);
    /**
     * The status is a plain int, so whatever its values mean is decided by the code that sets and
     * checks it, not here.
     */
    public int realmGet$crmApplicationStatus();
    public void realmSet$crmApplicationStatus(int value);
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public String realmGet$connectorServiceUrl();
    public void realmSet$connectorServiceUrl(String value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public String realmGet$configurationType();
    public void realmSet$configurationType(String value);
}
