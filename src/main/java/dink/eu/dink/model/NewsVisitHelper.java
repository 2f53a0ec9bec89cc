/*
 * Finds and finishes unfinished NewsVisit rows on the calling thread's default Realm, and returns
 * finished or unfinished ones as plain lists.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class NewsVisitHelper {

    /**
     * Returns null when no unfinished visit exists.
     */
    public static NewsVisit getFirstNewsVisitNotFinished() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(NewsVisit.class).equalTo("isFinished", false).findFirst();
    }

    /**
     * When no unfinished visit exists, only the Realm release below is done.
     */
    public static void setFirstNewsVisitNotFinishedasFinished() {
        NewsVisit newsVisit = getFirstNewsVisitNotFinished();

        if (newsVisit != null) {
            newsVisit.setAsFinished();
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }

    /**
     * The matches are copied into an ArrayList, so the returned list keeps the same members even
     * after setAsFinished() changes their flag.
     */
    public static ArrayList<NewsVisit> getAllNewsVisitNotFinished() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewsVisit> results = realm.where(NewsVisit.class).equalTo("isFinished", false).findAll();

        return new ArrayList<>(results);
    }

    /**
     * Each visit gets its own transaction through setAsFinished(); an empty list goes straight to
     * the release below.
     */
    public static void setAllNewsVisitNotFinishedAsFinished() {
        ArrayList<NewsVisit> newsVisits = getAllNewsVisitNotFinished();

        if (newsVisits.size() > 0) {
            for (NewsVisit newsVisit : newsVisits) {
                newsVisit.setAsFinished();
            }
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }

    /**
     * Same copying as getAllNewsVisitNotFinished(), but for finished visits.
     */
    public static ArrayList<NewsVisit> getAllNewsVisitFinished() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<NewsVisit> results = realm.where(NewsVisit.class).equalTo("isFinished", true).findAll();

        return new ArrayList<>(results);
    }
}
