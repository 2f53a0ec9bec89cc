/*
 * Realm model of a customer session: a named span with start and end times and the customers
 * taking part. A null endTime marks the session as active, and
 * CustomerSessionHelper.getActiveCustomerSession relies on this to find the open session.
 */
package dink.eu.dink.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CustomerSessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CustomerSession extends RealmObject implements dink_eu_dink_model_CustomerSessionRealmProxyInterface {
    public String name;
    @PrimaryKey
    public String reference;
    public Date startTime;
    /**
     * Stays null while the session runs; setting it removes the session from the active-session
     * query.
     */
    public Date endTime;
    /**
     * Customers in this session. Customer.customerSessions is a separate list on the customer side
     * and is not updated by this one.
     */
    public RealmList<Customer> customers;

    public CustomerSession() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Unlike the other list getters in these models, this one returns the typed
     * RealmList<Customer>.
     */
    @Override
    public RealmList<Customer> realmGet$customers() {
        return customers;
    }

    @Override
    public void realmSet$customers(RealmList customers) {
        this.customers = customers;
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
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
}
