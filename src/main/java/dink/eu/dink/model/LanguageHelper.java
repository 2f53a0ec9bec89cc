package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Each RealmObject should have it's own helper class in which there should be methods for getting
 * certain RealmObjects with specific parameters, etc. This is useful because all
 * RealmQuery's are ONLY present in these helper classes and it is used to fetch realm objects from
 * realm database.
 */

public class LanguageHelper {

    /**
     * A null id selects the language whose short name is "en" rather than matching a null id. Both
     * branches return null when nothing matches.
     */
    public static Language getLanguageByReference(String id) {
        if(id == null) {
            return Realm.getDefaultInstance().where(Language.class).equalTo("shortName", "en").findFirst();
        } else {
            return Realm.getDefaultInstance().where(Language.class).equalTo("id", id).findFirst();
        }
    }

    public static RealmResults<Language> getAllLanguages() {
        // Sorted by full name, which store fills from the short name when no full name is given.
        return Realm.getDefaultInstance().where(Language.class).sort("fullName", Sort.ASCENDING).findAll();
    }
}
