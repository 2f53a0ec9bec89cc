/*
 * Realm model for a named, ordered group of publications that belongs to a Kiosk and is keyed by
 * reference. store() upserts one from JSON inside the caller's open transaction and links it into
 * the kiosk's collection list. The static delete methods prune collections that dropped out of a
 * kiosk's list or that lost their kiosk. equals and hashCode rely on reference alone.
 * currentPublications is an unpersisted cache, filled from publications on first read or replaced
 * through updateCurrentPublications.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.CollectionInterface;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CollectionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Collection extends RealmObject implements CollectionInterface,
        dink_eu_dink_model_CollectionRealmProxyInterface {

    /**
     * Primary key: store() passes the JSON id to createObject, and equals and hashCode compare
     * this value.
     */
    @PrimaryKey
    public String reference;
    public String name;
    public RealmList<Publication> publications;
    public int position;
    public Kiosk kiosk;
    @Ignore
    private ArrayList<Publication> currentPublications;

    /**
     * Constructs a new Collection.
     *
     */
    public Collection() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Expects realm to already be in a write transaction, because it creates and modifies objects
     * without opening one. If a JSON key is missing or has the wrong type, the JSONException is
     * printed. The result is then null if the id lookup failed, or a partly updated collection if
     * a later field failed.
     */
    public static Collection store(final Realm realm, final JSONObject collectionJson, final Kiosk kiosk) {
        Collection collection = null;

        try {
            // The lookup by id means an existing row is updated, instead of createObject being
            // called again with a primary key that already exists.
            collection = CollectionHelper.getCollectionByReference(collectionJson.getString("id"));

            if (collection != null) {
                Utility.appendLog("Collection with id %s already exists, updating it", collectionJson.getString("id"));
            } else {
                Utility.appendLog("Collection with id %s added to database", collectionJson.getString("id"));
                collection = realm.createObject(Collection.class, collectionJson.getString("id"));
            }

            collection.realmSet$name(collectionJson.getString("name"));
            collection.realmSet$kiosk(kiosk);
            collection.realmSet$position(collectionJson.getInt("position"));

            // The contains check stops repeated stores from adding the same collection to the
            // kiosk's list twice.
            if (kiosk != null && !kiosk.realmGet$collections().contains(collection)) {
                kiosk.realmGet$collections().add(collection);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return collection;
    }

    /**
     * Unlinks both sides, the collection's publications and the publication's collections, in one
     * transaction. Nothing happens, and no transaction is opened, when the publication is not in
     * the collection.
     */
    public static void removePublicationFromCollection(Publication publication, Collection collectionToRemove) {
        if (collectionToRemove.realmGet$publications().contains(publication)) {
            Utility.getRealmAndBeginTransaction();

            collectionToRemove.realmGet$publications().remove(publication);
            publication.realmGet$collections().remove(collectionToRemove);

            Utility.commitTransactionAndCloseRealm();
        }
    }

    // Deletes the kiosk's collections whose reference is not in the given list.
    public static void deleteEntriesNotInListFromKiosk(ArrayList<String> collectionsToKeep, String kioskReference) {
        final Realm realm = Utility.getRealmAndBeginTransaction();

        RealmQuery<Collection> query = realm.where(Collection.class);

        // RealmQuery joins these notEqualTo conditions with AND, so a row survives if it matches
        // any kept reference. Example: keeping [a, b] deletes c and d but leaves a and b, and an
        // empty list deletes every collection of the kiosk.
        for (String collectionReference : collectionsToKeep) {
            query = query.notEqualTo("reference", collectionReference);
        }

        // Limits the deletion to this kiosk, so other kiosks' collections are left untouched.
        query = query.equalTo("kiosk.reference", kioskReference);

        query.findAll().deleteAllFromRealm();

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Removes collections whose kiosk link is null.
     */
    public static void deleteEntriesWithNoKiosk() {
        final Realm realm = Utility.getRealmAndBeginTransaction();

        realm.where(Collection.class)
                .isNull("kiosk")
                .findAll()
                .deleteAllFromRealm();

        Utility.commitTransactionAndCloseRealm();
    }

    @Override
    public String getName() {
        return realmGet$name();
    }

    @Override
    public int getPosition() {
        return realmGet$position();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Collection that = (Collection) o;

        // Identity is the reference alone; name, position and links do not affect equality.
        return realmGet$reference().equals(that.realmGet$reference());
    }

    @Override
    public int hashCode() {
        return realmGet$reference().hashCode();
    }

    /**
     * The first call copies publications and keeps that copy, so later changes to the Realm list
     * are not seen until updateCurrentPublications replaces it.
     */
    @Override
    public ArrayList<Publication> getCurrentPublications() {

        if (currentPublications != null) {
            return currentPublications;
        }

        currentPublications = new ArrayList<>();
        currentPublications.addAll(realmGet$publications());

        return currentPublications;
    }

    @Override
    public void updateCurrentPublications(ArrayList<Publication> currentPublications) {
        // Keeps the caller's list as given, and getCurrentPublications then returns that same
        // list.
        this.currentPublications = currentPublications;
    }

    @Override
    public String getType() {
        // Fixed type tag that this class reports through CollectionInterface.
        return "basic";
    }

    @Override
    public Kiosk realmGet$kiosk() {
        return kiosk;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public RealmList<Publication> realmGet$publications() {
        return publications;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$kiosk(Kiosk kiosk) {
        this.kiosk = kiosk;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$publications(RealmList<Publication> publications) {
        this.publications = publications;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }
}
