/*
 * Realm entity that records a publication's state string, a session reference and the time of its
 * last update, linked to its Publication. It has no logic of its own. The constructor lets a
 * managed proxy inject its Realm context, and the realmGet$/realmSet$ methods implement the proxy
 * interface by reading and writing the public fields.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_PublicationStateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PublicationState extends RealmObject implements dink_eu_dink_model_PublicationStateRealmProxyInterface {
    public String state;
    public String sessionReference;
    public Date lastUpdate;
    /**
     * Stored as a Realm link to the Publication object itself, not as a copied reference string.
     */
    public Publication publication;

    /**
     * Realm needs a no-argument constructor; the injection only runs when this instance is the
     * managed proxy subclass.
     */
    public PublicationState() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public Publication realmGet$publication() {
        return publication;
    }

    @Override
    public String realmGet$sessionReference() {
        return sessionReference;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$publication(Publication publication) {
        this.publication = publication;
    }

    @Override
    public void realmSet$sessionReference(String sessionReference) {
        this.sessionReference = sessionReference;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
