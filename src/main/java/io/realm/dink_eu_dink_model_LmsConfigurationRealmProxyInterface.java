/*
 * Declares paired realmGet$ and realmSet$ accessors for six fields of mixed types: String id,
 * downloadUrl and name, a boolean enabled flag, an int application status, and a Date for when
 * that status was updated.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_LmsConfigurationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$isEnabled();
    public void realmSet$isEnabled(boolean value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public int realmGet$lmsApplicationStatus();
    public void realmSet$lmsApplicationStatus(int value);
    public Date realmGet$lmsApplicationUpdated();
    public void realmSet$lmsApplicationUpdated(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
