/*
 * Looks up a Notification by its message key on the calling thread's default Realm, returning null
 * if none matches.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class NotificationHelper {

    public static Notification getNotificationByMessageKey(String messageKey) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(Notification.class).equalTo("messageKey", messageKey).findFirst();
    }

}
