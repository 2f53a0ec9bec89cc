/*
 * Reads News rows from the calling thread's default Realm: either all of them ordered by index
 * ascending, or the single row with a given reference, or null if that row is absent.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class NewsHelper {

    public static RealmResults<News> getAllNews() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(News.class).sort("index", Sort.ASCENDING).findAll();
    }

    public static News getNewsByReference(String reference) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(News.class).equalTo("reference", reference).findFirst();
    }
}
