/*
 * Persists app visits in Realm. create() stores a new row with a fresh UUID reference, the current
 * start time and isFinished false, inside a transaction that Utility opens and then commits and
 * closes. setAsFinished() later marks the visit finished and records how many whole seconds passed
 * since it started, capped at one day. AppVisitHelper decides which visits get finished.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_AppVisitRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class AppVisit extends RealmObject implements dink_eu_dink_model_AppVisitRealmProxyInterface {

    public String reference;
    public Date startTime;
    public int duration;
    public boolean isFinished;

    /**
     * Constructs a new AppVisit.
     *
     */
    public AppVisit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static AppVisit create() {
        // The transaction has to be open before createObject, and Utility commits it only after
        // all three fields are set.
        final Realm realm = Utility.getRealmAndBeginTransaction();

        final AppVisit appVisit = realm.createObject(AppVisit.class);
        appVisit.realmSet$reference(Utility.createUuid());
        appVisit.realmSet$startTime(new Date());
        appVisit.realmSet$isFinished(false);

        Utility.commitTransactionAndCloseRealm();

        return appVisit;
    }

    public void setAsFinished() {
        // The returned Realm is not kept; the call opens the write transaction in which the flag
        // and duration changes below are committed.
        Utility.getRealmAndBeginTransaction();

        realmSet$isFinished(true);
        // A null start time still marks the visit finished but leaves duration unchanged.
        if (realmGet$startTime() != null) {
            // Example: a start 90,500 ms ago gives 90, because integer division drops the
            // remainder; a start two days ago gives 172,800, which is cut to 86,400.
            long durationInSeconds = (new Date().getTime() - realmGet$startTime().getTime()) / 1000;
            // The duration is capped at one day.
            if (durationInSeconds > 60 * 60 * 24) {
                durationInSeconds = 60 * 60 * 24;
            }

            // The cap keeps the value within int range before the cast.
            realmSet$duration((int) durationInSeconds);
        }

        Utility.commitTransactionAndCloseRealm();
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public boolean realmGet$isFinished() {
        return isFinished;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$isFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }
}
