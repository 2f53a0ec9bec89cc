/*
 * Declares the Notification record's accessors, one realmGet$/realmSet$ pair per field: content
 * and key strings, validity and reception dates, and three boolean status flags.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_NotificationRealmProxyInterface {
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$messageKey();
    public void realmSet$messageKey(String value);
    public Date realmGet$validityDate();
    public void realmSet$validityDate(Date value);
    public Date realmGet$receptionDate();
    public void realmSet$receptionDate(Date value);
    /**
     * These three flags are primitive booleans, so each is always true or false, never null.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public boolean realmGet$isViewSynced();
    public void realmSet$isViewSynced(boolean value);
    public boolean realmGet$isNewNotification();
    public void realmSet$isNewNotification(boolean value);
}
