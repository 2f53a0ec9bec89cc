/*
 * Records one LMS visit. create stores an unfinished visit with a new UUID reference and the
 * current start time. setAsFinished later marks it finished and stores the elapsed seconds.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;

public class LmsVisit extends RealmObject {
    public String reference;
    public Date startTime;
    public boolean isFinished;
    /**
     * Elapsed seconds, 0 until setAsFinished runs with a non-null start time.
     */
    public int duration;

    public static LmsVisit create() {
        LmsVisit lmsVisit;
        Realm realm = Utility.getRealmAndBeginTransaction();

        lmsVisit = realm.createObject(LmsVisit.class);
        lmsVisit.reference = Utility.createUuid();
        lmsVisit.startTime = new Date();
        lmsVisit.isFinished = false;

        Utility.commitTransactionAndCloseRealm();

        return lmsVisit;
    }

    public void setAsFinished() {
        Utility.getRealmAndBeginTransaction();

        isFinished = true;

        if (startTime != null) {
            // Integer division truncates, so 1999 ms counts as 1 second.
            long differenceInSeconds = (new Date().getTime() - startTime.getTime()) / 1000;

            // Makes sure to not set more than 24 hours
            duration = (int) (differenceInSeconds > 86400 ? 86400 : differenceInSeconds);
        }

        Utility.commitTransactionAndCloseRealm();
    }
}
