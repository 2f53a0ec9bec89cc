/*
 * Declares the accessors for a LocalFile record, one realmGet$/realmSet$ pair per stored field, so
 * each field is read and written only through these methods. Besides strings, two dates and a sync
 * flag, it holds single links to Publication, Transaction, Analytic and User objects.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_LocalFileRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$remoteKey();
    public void realmSet$remoteKey(String value);
    public String realmGet$contentType();
    public void realmSet$contentType(String value);
    public String realmGet$contentPath();
    public void realmSet$contentPath(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public Date realmGet$expirationDate();
    public void realmSet$expirationDate(Date value);
    public boolean realmGet$hasBeenSynced();
    public void realmSet$hasBeenSynced(boolean value);
    /**
     * Each of these four link accessors takes and returns a whole model object rather than a key,
     * so one LocalFile points to at most one object of each linked type.
     */
    public dink.eu.dink.model.Publication realmGet$publication();
    public void realmSet$publication(dink.eu.dink.model.Publication value);
    public dink.eu.dink.model.Transaction realmGet$transaction();
    public void realmSet$transaction(dink.eu.dink.model.Transaction value);
    public dink.eu.dink.model.Analytic realmGet$analytic();
    public void realmSet$analytic(dink.eu.dink.model.Analytic value);
    public dink.eu.dink.model.User realmGet$user();
    public void realmSet$user(dink.eu.dink.model.User value);
}
