/*
 * Returns, from the default Realm, every sent-file record whose sync flag is false and whose
 * linked user's email equals the given user's email.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class SentFileHelper {
    public static RealmResults<SentFile> getUnsyncedMailedFilesData (User user) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<SentFile> query = realm.where(SentFile.class).equalTo("hasBeenSynced", false).equalTo("user.email", user.realmGet$email());

        return query.findAll();
    }
}
