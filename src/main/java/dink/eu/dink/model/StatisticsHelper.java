/*
 * Copies every Statistics record whose sync flag is false from the default Realm into a new
 * ArrayList, so the list's membership is fixed at call time.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class StatisticsHelper {
    public static ArrayList<Statistics> getAllNonSyncedStatisticsFromDatabase() {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Statistics> query = realm.where(Statistics.class).equalTo("isSynced", false);

        return new ArrayList<>(query.findAll());
    }
}
