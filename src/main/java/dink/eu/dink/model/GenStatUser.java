/*
 * Realm entity with a string primary key ref, an int type, a user string and an int counter, read
 * and written only through the proxy accessors below.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_GenStatUserRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class GenStatUser extends RealmObject implements dink_eu_dink_model_GenStatUserRealmProxyInterface {
    public GenStatUser() {}

    /**
     * ref is the primary key, so each stored row has a distinct ref.
     */
    @PrimaryKey
    String ref;
    int type;
    String user;
    int counter;

    /**
     * Each accessor returns or assigns its package-private field directly.
     */
    @Override
    public int realmGet$counter() {
        return counter;
    }

    @Override
    public String realmGet$ref() {
        return ref;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$counter(int counter) {
        this.counter = counter;
    }

    @Override
    public void realmSet$ref(String ref) {
        this.ref = ref;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$user(String user) {
        this.user = user;
    }
}
