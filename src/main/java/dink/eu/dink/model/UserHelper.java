/*
 * Returns the first stored User from the default Realm, or null when none exists.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class UserHelper {

    public static User getFirstUserFromDatabase() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(User.class).findFirst();
    }
}
