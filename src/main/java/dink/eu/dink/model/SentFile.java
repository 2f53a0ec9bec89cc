/*
 * Persisted Realm record of one sent file: a recipient email string, a file name, a send time and
 * a sync flag, linked to a kiosk, a customer and a user. Each field is read and written through a
 * realmGet$/realmSet$ pair that touches the field directly. SentFileHelper pulls the records whose
 * sync flag is false and whose linked user has a given email, so the flag and the user link
 * together decide what counts as pending.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_SentFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class SentFile  extends RealmObject implements dink_eu_dink_model_SentFileRealmProxyInterface {

    public String email;

    public String fileName;

    /**
     * False until set otherwise; SentFileHelper's pending query matches exactly the false value.
     */
    public boolean hasBeenSynced;

    public Date sendDate;

    public Kiosk kiosk;

    public Customer customer;

    /**
     * SentFileHelper follows this link and compares its email, so a record belongs to a user only
     * through that email string.
     */
    public User user;

    public SentFile() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public boolean realmGet$hasBeenSynced() {
        return hasBeenSynced;
    }

    @Override
    public void realmSet$hasBeenSynced(boolean hasBeenSynced) {
        this.hasBeenSynced = hasBeenSynced;
    }

    @Override
    public Date realmGet$sendDate() {
        return sendDate;
    }

    @Override
    public void realmSet$sendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    @Override
    public Kiosk realmGet$kiosk() {
        return kiosk;
    }

    @Override
    public void realmSet$kiosk(Kiosk kiosk) {
        this.kiosk = kiosk;
    }

    @Override
    public Customer realmGet$customer() {
        return customer;
    }

    @Override
    public void realmSet$customer(Customer customer) {
        this.customer = customer;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }
}
