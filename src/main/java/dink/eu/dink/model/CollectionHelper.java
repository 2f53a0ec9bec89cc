/*
 * Builds the favourites view. It queries collections holding at least one favourite publication,
 * sorted by name, and turns each into a FavoriteCollection carrying only its name. It gathers
 * these in a HashSet, then fills each with the favourite publications that PublicationHelper finds
 * for that name. When no collection qualifies it returns null, not an empty list.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.FavoriteCollection;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;

public class CollectionHelper {

    public static Collection getCollectionByReference(String reference) {
        return Realm.getDefaultInstance().where(Collection.class)
                .equalTo("reference", reference)
                .findFirst();
    }

    public static RealmResults<Collection> getCollectionsWithFavoritePublicationsFromDatabase() {
        // A condition on the publications.isFavorite link path matches a collection if any of its
        // publications is a favourite; the not().isEmpty condition also requires the list to be
        // non-empty.
        return Realm.getDefaultInstance().where(Collection.class)
                .equalTo("publications.isFavorite", true)
                .not().isEmpty("publications")
                .sort("name")
                .findAll();
    }

    public static ArrayList<FavoriteCollection> getFavoriteCollectionList() {
        final RealmResults<Collection> collectionResults = CollectionHelper.getCollectionsWithFavoritePublicationsFromDatabase();

        if (!collectionResults.isEmpty()) {

            // The HashSet's iteration order decides the returned order, so the name sort from the
            // query is not kept.
            HashSet<FavoriteCollection> collectionsFilteredByName = new HashSet<>();

            for (Collection collection : collectionResults) {
                FavoriteCollection favoriteCollection = new FavoriteCollection();
                favoriteCollection.setName(collection.realmGet$name());
                collectionsFilteredByName.add(favoriteCollection);
            }

            for (FavoriteCollection favoriteCollection : collectionsFilteredByName) {
                final RealmResults<Publication> publicationResults = PublicationHelper.getFavoritePublicationForCollectionNameFromDatabase(favoriteCollection.getName());

                // A name with no favourite publications gets no updateCurrentPublications call but
                // still appears in the result.
                if (!publicationResults.isEmpty()) {

                    ArrayList<Publication> currentPublications = new ArrayList<>();
                    currentPublications.addAll(publicationResults);

                    favoriteCollection.updateCurrentPublications(currentPublications);
                }

            }

            return new ArrayList<>(collectionsFilteredByName);
        }

        return null;
    }
}
