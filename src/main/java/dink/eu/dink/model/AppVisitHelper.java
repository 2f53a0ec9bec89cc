/*
 * Finds AppVisit rows in the default Realm by isFinished and closes out unfinished ones through
 * AppVisit.setAsFinished. It can finish either the first match or all of them, and it also lists
 * finished visits.
 */
package dink.eu.dink.model;

import io.realm.Realm;

import java.util.ArrayList;

public class AppVisitHelper {

    public static AppVisit getFirstAppVisitNotFinished() {
        return Realm.getDefaultInstance().where(AppVisit.class)
                .equalTo("isFinished", false)
                .findFirst();
    }

    public static void setFirstAppVisitNotFinishedasFinished() {
        // findFirst gives null when no visit is pending, so the check skips finishing in that
        // case.
        final AppVisit appVisit = getFirstAppVisitNotFinished();
        if (appVisit != null) {
            appVisit.setAsFinished();
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }

    public static ArrayList<AppVisit> getAllAppVisitNotFinished() {
        return new ArrayList<>(Realm.getDefaultInstance().where(AppVisit.class)
                .equalTo("isFinished", false)
                .findAll());
    }

    public static void setAllAppVisitNotFinishedAsFinished() {
        // The ArrayList copy keeps every visit even as each one stops matching isFinished false,
        // so the loop reaches all of them.
        final ArrayList<AppVisit> appVisitArrayList = getAllAppVisitNotFinished();
        if (appVisitArrayList.size() > 0) {
            for (AppVisit appVisit : appVisitArrayList) {
                appVisit.setAsFinished();
            }
        }

        // The thread's instance is reference counted: release this reference and the lookup's.
        Realm realm = Realm.getDefaultInstance();
        realm.close();
        realm.close();
    }


    /**
     * Returns a fixed copy of every visit already marked finished.
     */
    public static ArrayList<AppVisit> getAllAppVisitFinished() {
        return new ArrayList<>(Realm.getDefaultInstance().where(AppVisit.class)
                .equalTo("isFinished", true)
                .findAll());
    }
}
