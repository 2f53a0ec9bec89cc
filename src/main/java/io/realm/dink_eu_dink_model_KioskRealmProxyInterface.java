/*
 * Declares the Realm getter and setter pairs for a Kiosk's stored fields: its asset URLs, name,
 * reference, sort order and learning flag, plus the dates of its last and previous update and
 * content update. A Kiosk also links to other Kiosk records through parentKiosk, the subkiosks
 * list and subkioskLevel. It links to Collection and SentFile records through its list fields.
 */
package io.realm;

import dink.eu.dink.model.Collection;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.SentFile;

import java.util.Date;

public interface dink_eu_dink_model_KioskRealmProxyInterface {
    public String realmGet$assetBackgroundLandscapeUrl();
    public void realmSet$assetBackgroundLandscapeUrl(String value);
    public String realmGet$assetBackgroundPortraitUrl();
    public void realmSet$assetBackgroundPortraitUrl(String value);
    public String realmGet$assetIconUrl();
    public void realmSet$assetIconUrl(String value);
    /**
     * To-many relations are typed as RealmList, Realm's managed list type, and not as a plain
     * java.util.List.
     */
    public RealmList<Collection> realmGet$collections();
    public void realmSet$collections(RealmList<Collection> value);
    public Date realmGet$lastContentUpdate();
    public void realmSet$lastContentUpdate(Date value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public boolean realmGet$learningKiosk();
    public void realmSet$learningKiosk(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * A single link to another Kiosk record, alongside the subkiosks list, so a kiosk can refer to
     * Kiosk records on both sides.
     */
    public Kiosk realmGet$parentKiosk();
    public void realmSet$parentKiosk(Kiosk value);
    public Date realmGet$previousContentUpdate();
    public void realmSet$previousContentUpdate(Date value);
    public Date realmGet$previousUpdate();
    public void realmSet$previousUpdate(Date value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public RealmList<SentFile> realmGet$sentFiles();
    public void realmSet$sentFiles(RealmList<SentFile> value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public int realmGet$subkioskLevel();
    public void realmSet$subkioskLevel(int value);
    public RealmList<Kiosk> realmGet$subkiosks();
    public void realmSet$subkiosks(RealmList<Kiosk> value);
}
