/*
 * Looks up a Pic by reference on the calling thread's default Realm, returning null if none
 * matches.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class PicHelper {

    public static Pic getPicByReference(String reference) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(Pic.class).equalTo("reference", reference).findFirst();
    }
}
