/*
 * Lists the getter and setter pair Realm uses for each stored field of a sent file; kiosk,
 * customer and user are links to other Realm objects, and the rest are plain values.
 */
package io.realm;

import dink.eu.dink.model.Customer;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.User;

import java.util.Date;

public interface dink_eu_dink_model_SentFileRealmProxyInterface {
    public Kiosk realmGet$kiosk();
    public void realmSet$kiosk(Kiosk value);
    public Date realmGet$sendDate();
    public void realmSet$sendDate(Date value);
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public User realmGet$user();
    public void realmSet$user(User value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * A primitive boolean, so an unset flag reads false and never null.
     */
    public boolean realmGet$hasBeenSynced();
    public void realmSet$hasBeenSynced(boolean value);
}
