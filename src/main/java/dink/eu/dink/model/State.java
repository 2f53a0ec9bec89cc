/*
 * Persisted Realm record of five strings: a user, a publication key, a state value, a name and a
 * story key. Every field is read and written through a matching realmGet$/realmSet$ pair that
 * touches the field directly. No method here checks any value or enforces uniqueness, so each
 * record simply holds the strings last set on it.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_StateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class State extends RealmObject implements dink_eu_dink_model_StateRealmProxyInterface {

    /**
     * Stored as a plain string, unlike the models that link a User object, so matching on it
     * compares text rather than following a link.
     */
    public String user;

    public String publicationKey;

    public String state;

    public String magjetName;

    public String storyKey;

    public State() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }

    @Override
    public String realmGet$publicationKey() {
        return publicationKey;
    }

    @Override
    public void realmSet$publicationKey(String publicationKey) {
        this.publicationKey = publicationKey;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$magjetName() {
        return magjetName;
    }

    @Override
    public void realmSet$magjetName(String magjetName) {
        this.magjetName = magjetName;
    }

    @Override
    public String realmGet$storyKey() {
        return storyKey;
    }

    @Override
    public void realmSet$storyKey(String storyKey) {
        this.storyKey = storyKey;
    }
}
