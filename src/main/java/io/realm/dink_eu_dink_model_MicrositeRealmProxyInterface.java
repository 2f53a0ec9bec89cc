/*
 * Defines the Microsite record's accessors, pairing a realmGet$ and a realmSet$ method for each
 * stored field. Most fields are plain strings, a date or a flag, and publications is the only link
 * to other objects.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_MicrositeRealmProxyInterface {
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Although named as dictionaries or lists, these four fields are typed String, so each holds
     * only a single text value.
     */
    public String realmGet$assetsDictList();
    public void realmSet$assetsDictList(String value);
    public String realmGet$publicationsDictList();
    public void realmSet$publicationsDictList(String value);
    public String realmGet$customersDictList();
    public void realmSet$customersDictList(String value);
    public String realmGet$publicationExpiryDateDict();
    public void realmSet$publicationExpiryDateDict(String value);
    /**
     * publications is a RealmList, a to-many link that can hold several Publication objects.
     */
    public RealmList<dink.eu.dink.model.Publication> realmGet$publications();
    public void realmSet$publications(RealmList<dink.eu.dink.model.Publication> value);
    public Date realmGet$dateCreated();
    public void realmSet$dateCreated(Date value);
    public String realmGet$enterpriseLanguageId();
    public void realmSet$enterpriseLanguageId(String value);
    public boolean realmGet$isSent();
    public void realmSet$isSent(boolean value);
}
