/*
 * Persisted Realm record of one statistics payload: the JSON kept as a string, a publication
 * reference, start and end times, a customer link and a sync flag. The static store method builds
 * and saves one record from the current session inside a single transaction and always marks it
 * unsynced. StatisticsHelper later collects every record whose flag is still false.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_StatisticsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONObject;

public class Statistics extends RealmObject implements dink_eu_dink_model_StatisticsRealmProxyInterface {
    public String publicationReference;
    public Date startTime;
    public Date endTime;
    /**
     * Holds the whole JSON object as produced by JSONObject.toString(), so readers must parse it
     * back.
     */
    public String stats;
    public Customer customer;
    public boolean isSynced;

    public Statistics() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills every field of the new record between the helper calls that open a transaction and
     * commit it, so the record is written in one commit.
     */
    public static Statistics store(JSONObject statistics) {
        Realm realm = Utility.getRealmAndBeginTransaction();
        Statistics dbStats = realm.createObject(Statistics.class);
        dbStats.realmSet$stats(statistics.toString());
        dbStats.realmSet$publicationReference(SessionService.getCurrentPublicationReference());
        // The start time is the current publication's last-open date, or null when no publication
        // is in the session.
        dbStats.realmSet$startTime(SessionService.getCurrentPublication() != null
                ? SessionService.getCurrentPublication().realmGet$lastOpenDate()
                : null);
        dbStats.realmSet$endTime(new Date());
        // Only the first customer of the customer session is linked; with no session or an empty
        // customer list, the link stays null.
        dbStats.realmSet$customer(SessionService.getCustomerSession() != null && !SessionService.getCustomerSession().realmGet$customers().isEmpty()
                ? SessionService.getCustomerSession().realmGet$customers().first()
                : null);
        // New records start unsynced so that StatisticsHelper's query picks them up.
        dbStats.realmSet$isSynced(false);
        Utility.commitTransactionAndCloseRealm();

        return dbStats;
    }

    @Override
    public String realmGet$publicationReference() {
        return this.publicationReference;
    }

    @Override
    public void realmSet$publicationReference(String publicationReference) {
        this.publicationReference = publicationReference;
    }

    @Override
    public Date realmGet$startTime() {
        return this.startTime;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }

    @Override
    public Date realmGet$endTime() {
        return this.endTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public String realmGet$stats() {
        return this.stats;
    }

    @Override
    public void realmSet$stats(String stats) {
        this.stats = stats;
    }

    @Override
    public Customer realmGet$customer() {
        return this.customer;
    }

    @Override
    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public boolean realmGet$isSynced() {
        return isSynced;
    }

    @Override
    public void realmSet$isSynced(boolean synced) {
        this.isSynced = synced;
    }
}
