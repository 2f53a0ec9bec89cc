/*
 * Static queries over the default Realm that select Analytic records by their isSynced and
 * isTemporary flags. Two return RealmResults straight from the query, and two copy the results
 * into ArrayLists.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class AnalyticHelper {

    /**
     * Temporary records still pending sync for one event string. notEqualTo(true) on isSynced
     * means any record not marked synced.
     */
    public static RealmResults<Analytic> getRelatedNonSyncedTemporaryAnalytics(String eventString) {
        return Realm.getDefaultInstance().where(Analytic.class)
                .notEqualTo("isSynced", true)
                .equalTo("isTemporary", true)
                .equalTo("eventString", eventString)
                .findAll();
    }

    /**
     * Copying into an ArrayList gives callers a fixed list rather than a query result.
     */
    public static ArrayList<Analytic> getAllNonSyncedNonTemporaryAnalytics() {
        return new ArrayList<>(Realm.getDefaultInstance().where(Analytic.class)
                .notEqualTo("isSynced", true)
                .equalTo("isTemporary", false)
                .findAll());
    }

    /**
     * Synced, non-temporary records that still hold at least one local file.
     */
    public static ArrayList<Analytic> getAllSyncedNonTemporaryWithFilesAnalytics() {
        return new ArrayList<>(Realm.getDefaultInstance().where(Analytic.class)
                .equalTo("isSynced", true)
                .equalTo("isTemporary", false)
                .isNotEmpty("localFiles")
                .findAll());
    }

    public static RealmResults<Analytic> getAllNonSyncedTemporaryAnalytics() {
        return Realm.getDefaultInstance().where(Analytic.class)
                .notEqualTo("isSynced", true)
                .equalTo("isTemporary", true)
                .findAll();
    }
}
