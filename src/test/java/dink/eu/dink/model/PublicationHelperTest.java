/*
 * Checks that PublicationHelper's favorites lookup by collection name keeps only favorite
 * publications that link to a collection of that name among their collections. The test builds two
 * collections and three publications in one committed transaction, then calls the helper with no
 * Realm argument. Only one publication passes both conditions.
 */
package dink.eu.dink.model;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Queries of PublicationHelper that follow the publications' to-many link to their collections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicationHelperTest {

    @Test
    public void favoritesOfACollectionMatchAnyOfTheirCollections() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(29).migration(new DinkMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Both tables are emptied first, so the single expected result cannot come from rows
        // stored by another test.
        realm.delete(Publication.class);
        realm.delete(Collection.class);
        Collection brochures = collection(realm, "col-1", "Brochures");
        Collection prices = collection(realm, "col-2", "Prices");
        // pub-1 is a favorite linked to both collections, pub-2 links to Prices but is not a
        // favorite, and pub-3 is a favorite only in Brochures. So for "Prices" only pub-1
        // qualifies.
        Publication inBoth = publication(realm, "pub-1", true, brochures, prices);
        publication(realm, "pub-2", false, prices);
        publication(realm, "pub-3", true, brochures);
        realm.commitTransaction();

        // The query runs after the commit, so it sees the committed links.
        List<Publication> favorites = PublicationHelper.getFavoritePublicationForCollectionNameFromDatabase("Prices");

        assertEquals(1, favorites.size());
        assertSame(inBoth, favorites.get(0));
    }

    /**
     * Creates a managed Collection whose primary key is the reference and sets its display name;
     * it must be called inside an open transaction.
     */
    private static Collection collection(Realm realm, String reference, String name) {
        Collection collection = realm.createObject(Collection.class, reference);
        collection.realmSet$name(name);
        return collection;
    }

    /**
     * Creates a managed Publication and sets its to-many link to the given collections, in the
     * order given. With no collections passed, the link list is empty.
     */
    private static Publication publication(Realm realm, String reference, boolean favorite, Collection... collections) {
        Publication publication = realm.createObject(Publication.class, reference);
        publication.realmSet$isFavorite(favorite);
        // The list is built unmanaged and then set through realmSet$collections, which makes these
        // managed collections the publication's links.
        RealmList<Collection> links = new RealmList<>();
        for (Collection collection : collections) {
            links.add(collection);
        }
        publication.realmSet$collections(links);
        return publication;
    }
}
