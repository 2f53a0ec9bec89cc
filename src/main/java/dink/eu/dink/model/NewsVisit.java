/*
 * Records one visit to a newsfeed message. create() stores an unfinished visit with a random
 * reference and the current start time. setAsFinished() later marks it finished and stores how
 * long it lasted. Both run inside write transactions that are opened and committed through
 * Utility.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_NewsVisitRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class NewsVisit extends RealmObject implements dink_eu_dink_model_NewsVisitRealmProxyInterface {

    /**
     * Starts false; NewsVisitHelper selects visits by this flag.
     */
    public boolean isFinished;

    public String reference;
    public Date startTime;
    /**
     * Whole seconds between start and finish, at most 1800; it is not written when startTime is
     * null.
     */
    public int duration;
    public String newsfeedMessageId;

    public NewsVisit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Inserts a visit without a primary key, so each call adds a new row; the reference is a fresh
     * UUID from Utility.
     */
    public static NewsVisit create(String newsfeedMessageId) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        NewsVisit newsVisit = realm.createObject(NewsVisit.class);
        newsVisit.realmSet$newsfeedMessageId(newsfeedMessageId);
        newsVisit.realmSet$reference(Utility.createUuid());
        newsVisit.realmSet$startTime(new Date());
        newsVisit.realmSet$isFinished(false);

        Utility.commitTransactionAndCloseRealm();

        return newsVisit;
    }

    /**
     * The write transaction is opened first because a stored object's fields may only be set
     * inside one.
     */
    public void setAsFinished() {
        Utility.getRealmAndBeginTransaction();

        this.realmSet$isFinished(true);

        if (this.realmGet$startTime() != null) {

            // Visit duration in seconds, capped at 30 minutes
            long difference = (new Date().getTime() - this.realmGet$startTime().getTime()) / 1000;

            // Example: a visit started 45 minutes ago gives 2700 seconds, which is cut to 1800; a
            // visit started 90 seconds ago stores 90.
            if (difference > 1800) {
                difference = 1800;
            }

            this.realmSet$duration((int) difference);
        }

        Utility.commitTransactionAndCloseRealm();
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public String realmGet$newsfeedMessageId() {
        return newsfeedMessageId;
    }

    @Override
    public void realmSet$newsfeedMessageId(String newsfeedMessageId) {
        this.newsfeedMessageId = newsfeedMessageId;
    }

    @Override
    public boolean realmGet$isFinished() {
        return isFinished;
    }

    @Override
    public void realmSet$isFinished(boolean finished) {
        isFinished = finished;
    }
}
