/*
 * Stores a kiosk parsed from server JSON as a Realm object keyed by its reference, and links it
 * into a parent-child tree of subkiosks. store upserts one kiosk from a JSON object and must run
 * inside a write transaction on the Realm it is given. resetKioskDates and deleteEntriesNotInList
 * open and commit their own transactions through Utility. Each store call shifts the last update
 * dates into the previous ones before overwriting them, so the two pairs describe the two most
 * recent syncs. Equality and hashing use the reference alone, and store relies on this to avoid
 * adding a subkiosk twice to its parent.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_KioskRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Kiosk extends RealmObject implements KioskInterface, dink_eu_dink_model_KioskRealmProxyInterface {

    public String assetIconUrl;
    public String assetBackgroundLandscapeUrl;
    public String assetBackgroundPortraitUrl;
    public RealmList<Collection> collections;
    /**
     * These dates come from the latest store call. store copies them into previousContentUpdate
     * and previousUpdate before replacing them.
     */
    public Date lastContentUpdate;
    public Date lastUpdate;
    public boolean learningKiosk;
    public String name;
    public int sortOrder;
    public RealmList<SentFile> sentFiles;
    /**
     * Taken from the JSON "id" and passed to createObject as the primary key. equals and hashCode
     * depend on it.
     */
    @PrimaryKey
    public String reference;
    public Kiosk parentKiosk;
    public RealmList<Kiosk> subkiosks;
    /**
     * Depth of this kiosk in the tree, as computed by KioskHelper.getSubkioskLevel at the end of
     * store.
     */
    public int subkioskLevel;
    public Date previousContentUpdate;
    public Date previousUpdate;

    /**
     * Not persisted. getCollections refills this same list and returns it on every call, so an
     * earlier result changes when getCollections is called again.
     */
    @Ignore
    private ArrayList<CollectionInterface> collectionArrayList; // Used as cache

    /**
     * The cache is created for every instance, Realm proxies included, so getCollections can clear
     * it without a null check.
     */
    public Kiosk() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        collectionArrayList = new ArrayList<>();
    }

    /**
     * Clears all four date fields in its own transaction, so the next store call records null as
     * the previous dates.
     */
    public void resetKioskDates() {
        Utility.getRealmAndBeginTransaction();

        this.realmSet$previousContentUpdate(null);
        this.realmSet$previousUpdate(null);
        this.realmSet$lastUpdate(null);
        this.realmSet$lastContentUpdate(null);

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * With a parent, this joins the names from the KioskHelper hierarchy list with " > " between
     * neighbours and nothing after the last. For a list A, B, C the result is "A > B > C". Without
     * a parent it returns the name alone.
     */
    public String getKioskFullName() {
        if (this.realmGet$parentKiosk() != null) {

            StringBuilder stringBuilder = new StringBuilder();

            ArrayList<Kiosk> hierarchyList = KioskHelper.getSubkioskHierarchyList(this);

            int count = 0;
            for (Kiosk kiosk : hierarchyList) {
                stringBuilder.append(kiosk.getName());
                // count tracks the position so that no separator follows the final element. A list
                // of three names gets two separators.
                if (count < hierarchyList.size() - 1) stringBuilder.append(" > ");
                count++;
            }

            return stringBuilder.toString();

        } else {
            return this.getName();
        }

    }

    /**
     * Upserts by the JSON "id" and returns the kiosk, or null if "id" cannot be read. createObject
     * needs an open write transaction on realm. On a JSONException the stack trace is printed, and
     * the kiosk comes back with only the fields set before the failing key.
     */
    public static Kiosk store(Realm realm, JSONObject jsonObject, Kiosk parentKiosk) {

        boolean assetIconUrlSet = false;
        boolean assetBackgroundLandscapeUrlSet = false;
        boolean assetBackgroundPortraitUrlSet = false;

        Kiosk kiosk = null;

        try {

            // Update the existing kiosk, or create a new one
            kiosk = KioskHelper.getKioskByReference(jsonObject.getString("id"));

            if (kiosk != null) {
                Utility.appendLog("Kiosk with id %s already exists, updating it", jsonObject.getString("id"));
            } else {
                Utility.appendLog("Kiosk with id %s added to database", jsonObject.getString("id"));
                kiosk = realm.createObject(Kiosk.class, jsonObject.getString("id"));
            }

            // Order matters here: the old last dates must be copied into the previous ones before
            // the new values overwrite them. For example, if lastUpdate was T1 and the JSON
            // "updated" is T2, previousUpdate becomes T1 and lastUpdate becomes T2.
            kiosk.realmSet$previousContentUpdate(kiosk.realmGet$lastContentUpdate());
            kiosk.realmSet$previousUpdate(kiosk.realmGet$lastUpdate());
            kiosk.realmSet$lastContentUpdate(Utility.stringToDate(jsonObject.getString("lastContentUpdate")));
            kiosk.realmSet$lastUpdate(Utility.stringToDate(jsonObject.getString("updated")));
            kiosk.realmSet$name(jsonObject.getString("displayName"));
            kiosk.realmSet$sortOrder(jsonObject.getInt("sortOrder"));

            // Kiosk Assets

            if (!jsonObject.isNull("assets")) {

                // Each asset URL is the API base prefix followed by the relative "url". A flag
                // records which of the three assets were found.
                JSONObject assetsJson = jsonObject.getJSONObject("assets");

                if (!assetsJson.isNull("icon")) {
                    JSONObject assetIconJson = assetsJson.getJSONObject("icon");

                    if (!assetIconJson.isNull("url")) {
                        assetIconUrlSet = true;
                        kiosk.realmSet$assetIconUrl(String.format("%s%s", Constants.API_URL_WITH_SUFFIX, assetIconJson.getString("url")));
                    }
                }

                if (!assetsJson.isNull("backgroundLandscape")) {

                    JSONObject assetsBackgroundLandscape = assetsJson.getJSONObject("backgroundLandscape");

                    if (!assetsBackgroundLandscape.isNull("url")) {
                        assetBackgroundLandscapeUrlSet = true;
                        kiosk.realmSet$assetBackgroundLandscapeUrl(String.format("%s%s", Constants.API_URL_WITH_SUFFIX, assetsBackgroundLandscape.getString("url")));
                    }
                }

                if (!assetsJson.isNull("backgroundPortrait")) {

                    JSONObject assetsBackgroundPortrait = assetsJson.getJSONObject("backgroundPortrait");

                    if (!assetsBackgroundPortrait.isNull("url")) {
                        assetBackgroundPortraitUrlSet = true;
                        kiosk.realmSet$assetBackgroundPortraitUrl(String.format("%s%s", Constants.API_URL_WITH_SUFFIX, assetsBackgroundPortrait.getString("url")));
                    }
                }
            }

            // Asset URLs missing from this JSON are cleared, so an asset removed on the server
            // does not keep its earlier URL.
            if (!assetIconUrlSet) kiosk.realmSet$assetIconUrl(null);
            if (!assetBackgroundLandscapeUrlSet) kiosk.realmSet$assetBackgroundLandscapeUrl(null);
            if (!assetBackgroundPortraitUrlSet) kiosk.realmSet$assetBackgroundPortraitUrl(null);

            kiosk.realmSet$learningKiosk(jsonObject.getBoolean("isLearningLibrary"));

            kiosk.realmSet$parentKiosk(parentKiosk);
            if (parentKiosk != null) {
                // contains uses equals on the reference, so storing the same kiosk again under the
                // same parent still leaves one entry in subkiosks.
                if (!parentKiosk.realmGet$subkiosks().contains(kiosk)) {
                    parentKiosk.realmGet$subkiosks().add(kiosk);
                }
            }

            // Computed after parentKiosk is assigned, so the level reflects the parent given in
            // this call.
            kiosk.realmSet$subkioskLevel(KioskHelper.getSubkioskLevel(kiosk));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return kiosk;
    }

    /**
     * Each id adds a notEqualTo on reference and an isNull on parentKiosk, all joined by AND. The
     * query therefore matches kiosks with no parent whose reference equals none of the ids. With
     * an empty list no condition is added, and every Kiosk is deleted.
     */
    public static void deleteEntriesNotInList(ArrayList<String> kioskIds) {

        Realm realm = Utility.getRealmAndBeginTransaction();

        RealmResults<Kiosk> realmResults;

        RealmQuery<Kiosk> realmQuery = realm.where(Kiosk.class);

        for (String id : kioskIds) {
            realmQuery = realmQuery.notEqualTo("reference", id).isNull("parentKiosk");
        }

        realmResults = realmQuery.findAll();
        realmResults.deleteAllFromRealm();

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Two kiosks are equal when their references match. This kiosk's reference must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Kiosk kiosk = (Kiosk) o;

        return realmGet$reference().equals(kiosk.realmGet$reference());

    }

    @Override
    public int hashCode( ) {
        return realmGet$reference().hashCode( );
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    /**
     * Copies the Realm collections into the cache on every call. The returned list is a snapshot
     * as of this call, and the next call reuses and refills it.
     */
    @Override
    public ArrayList<CollectionInterface> getCollections() {
        collectionArrayList.clear();
        collectionArrayList.addAll(realmGet$collections());
        return collectionArrayList;
    }

    /**
     * Every Kiosk reports the type "basic".
     */
    @Override
    public String getType() { return "basic"; }

    @Override
    public String realmGet$assetBackgroundLandscapeUrl() {
        return assetBackgroundLandscapeUrl;
    }

    @Override
    public String realmGet$assetBackgroundPortraitUrl() {
        return assetBackgroundPortraitUrl;
    }

    @Override
    public String realmGet$assetIconUrl() {
        return assetIconUrl;
    }

    @Override
    public RealmList<Collection> realmGet$collections() {
        return collections;
    }

    @Override
    public Date realmGet$lastContentUpdate() {
        return lastContentUpdate;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public boolean realmGet$learningKiosk() {
        return learningKiosk;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Kiosk realmGet$parentKiosk() {
        return parentKiosk;
    }

    @Override
    public Date realmGet$previousContentUpdate() {
        return previousContentUpdate;
    }

    @Override
    public Date realmGet$previousUpdate() {
        return previousUpdate;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public RealmList<SentFile> realmGet$sentFiles() {
        return sentFiles;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public int realmGet$subkioskLevel() {
        return subkioskLevel;
    }

    @Override
    public RealmList<Kiosk> realmGet$subkiosks() {
        return subkiosks;
    }

    @Override
    public void realmSet$assetBackgroundLandscapeUrl(String assetBackgroundLandscapeUrl) {
        this.assetBackgroundLandscapeUrl = assetBackgroundLandscapeUrl;
    }

    @Override
    public void realmSet$assetBackgroundPortraitUrl(String assetBackgroundPortraitUrl) {
        this.assetBackgroundPortraitUrl = assetBackgroundPortraitUrl;
    }

    @Override
    public void realmSet$assetIconUrl(String assetIconUrl) {
        this.assetIconUrl = assetIconUrl;
    }

    @Override
    public void realmSet$collections(RealmList<Collection> collections) {
        this.collections = collections;
    }

    @Override
    public void realmSet$lastContentUpdate(Date lastContentUpdate) {
        this.lastContentUpdate = lastContentUpdate;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$learningKiosk(boolean learningKiosk) {
        this.learningKiosk = learningKiosk;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parentKiosk(Kiosk parentKiosk) {
        this.parentKiosk = parentKiosk;
    }

    @Override
    public void realmSet$previousContentUpdate(Date previousContentUpdate) {
        this.previousContentUpdate = previousContentUpdate;
    }

    @Override
    public void realmSet$previousUpdate(Date previousUpdate) {
        this.previousUpdate = previousUpdate;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$sentFiles(RealmList<SentFile> sentFiles) {
        this.sentFiles = sentFiles;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$subkioskLevel(int subkioskLevel) {
        this.subkioskLevel = subkioskLevel;
    }

    @Override
    public void realmSet$subkiosks(RealmList<Kiosk> subkiosks) {
        this.subkiosks = subkiosks;
    }

}
