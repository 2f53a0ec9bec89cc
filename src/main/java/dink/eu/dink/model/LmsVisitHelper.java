/*
 * Query helpers over LmsVisit records in the default Realm, plus two methods that close out
 * unfinished visits through LmsVisit.setAsFinished.
 */
package dink.eu.dink.model;

import io.realm.Realm;

import java.util.ArrayList;

public class LmsVisitHelper {

    /**
     * Returns null when every visit is finished; which unfinished visit comes first is not ordered
     * by any field.
     */
    public static LmsVisit getFirstLmsVisitNotFinished() {
        return Realm.getDefaultInstance().where(LmsVisit.class).equalTo("isFinished", false).findFirst();
    }

    /**
     * Finishes at most one visit; the rest stay unfinished.
     */
    public static void setFirstLmsVisitNotFinishedAsFinished() {
        LmsVisit lmsVisitNotFinished = getFirstLmsVisitNotFinished();

        if (lmsVisitNotFinished != null) {
            lmsVisitNotFinished.setAsFinished();
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }

    public static ArrayList<LmsVisit> getAllLmsVisitNotFinished() {
        // Copies the results into an ArrayList; the elements remain managed Realm objects.
        return new ArrayList<>(Realm.getDefaultInstance().where(LmsVisit.class).equalTo("isFinished", false).findAll());
    }

    /**
     * Each visit opens and commits its own transaction inside setAsFinished.
     */
    public static void setAllLmsVisitNotFinishedAsFinished() {
        ArrayList<LmsVisit> lmsVisits = getAllLmsVisitNotFinished();

        if (lmsVisits.size() > 0) {
            for (LmsVisit lmsVisit : lmsVisits) {
                lmsVisit.setAsFinished();
            }
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }

    public static ArrayList<LmsVisit> getAllLmsVisitFinished() {
        return new ArrayList<>(Realm.getDefaultInstance().where(LmsVisit.class).equalTo("isFinished", true).findAll());
    }
}
