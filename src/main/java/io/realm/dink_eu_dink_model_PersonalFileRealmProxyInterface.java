/*
 * Provides the PersonalFile record's accessors, one realmGet$/realmSet$ pair per field, covering
 * its key, name, URLs, file type, last update and a downloaded flag.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_PersonalFileRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$hasBeenDownloaded();
    public void realmSet$hasBeenDownloaded(boolean value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public String realmGet$thumbUrl();
    public void realmSet$thumbUrl(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
    /**
     * user is a single link to a User object rather than a stored key.
     */
    public dink.eu.dink.model.User realmGet$user();
    public void realmSet$user(dink.eu.dink.model.User value);
}
