/*
 * Stores notifications received as JSON in Realm and removes expired ones. store() upserts a row
 * keyed by the entry id in an asynchronous transaction. It then reads the stored row again on the
 * calling thread and hands it to NotificationCallback. deleteExpiredEntries() deletes rows whose
 * validity date has passed.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_NotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Notification extends RealmObject implements dink_eu_dink_model_NotificationRealmProxyInterface {

    /**
     * Holds the JSON "id".
     */
    @PrimaryKey
    public String messageKey;

    public String content;
    public Date validityDate;
    /**
     * Set from "validFrom" when the row is created and not changed by later stores.
     */
    public Date receptionDate;
    /**
     * True after the first store of an id, and false after any later store of it.
     */
    public boolean isNewNotification;
    /**
     * store() sets read and isViewSynced to false only on creation and leaves them unchanged on
     * updates.
     */
    public boolean read;
    public boolean isViewSynced;

    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Upserts one entry. A missing "id", "validFrom" (new rows only), "message" or "validUntil"
     * throws JSONException, which cancels the transaction. The caller receives the row or null,
     * and the instance opened here is closed in onSuccess or onError.
     */
    public static void store(final JSONObject entry, final NotificationCallback notificationCallback) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // Looks the row up by the entry id, which is also the primary key.
                    Notification notification = NotificationHelper.getNotificationByMessageKey(entry.getString("id"));

                    if (notification != null) {
                        Utility.appendLog("Notification with id %s already exists, updating it", entry.getString("id"));
                        notification.realmSet$isNewNotification(false);
                    } else {
                        Utility.appendLog("Notification with id %s added to database", entry.getString("id"));
                        notification = realm.createObject(Notification.class, entry.getString("id"));
                        notification.realmSet$receptionDate(Utility.stringToDate(entry.getString("validFrom")));
                        notification.realmSet$isNewNotification(true);
                        notification.realmSet$read(false);
                        notification.realmSet$isViewSynced(false);

                    }
                    // Content and validity date are overwritten on every store, whether the row is
                    // new or existing.
                    notification.realmSet$content(entry.getString("message"));
                    notification.realmSet$validityDate(Utility.stringToDate(entry.getString("validUntil")));

                } catch (JSONException e) {
                    e.printStackTrace();

                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    notificationCallback.success(NotificationHelper.getNotificationByMessageKey(entry.getString("id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the id cannot be read, the caller still receives a call, with null.
                    notificationCallback.success(null);
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Failures are reported as success(null).
                notificationCallback.success(null);
                realm.close();
            }
        });

    }

    /**
     * Compares against the time at which the background transaction runs; rows with a later or
     * equal validity date are kept.
     */
    public static void deleteExpiredEntries() {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<Notification> notifications = realm.where(Notification.class).lessThan("validityDate", new Date()).findAll();
                notifications.deleteAllFromRealm();
            }
        });
        // Releases only this thread's reference; the transaction runs on its own instance.
        realm.close();
    }

    @Override
    public String realmGet$messageKey() {
        return messageKey;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public Date realmGet$validityDate() {
        return validityDate;
    }

    @Override
    public Date realmGet$receptionDate() {
        return receptionDate;
    }

    @Override
    public boolean realmGet$isNewNotification() {
        return isNewNotification;
    }

    @Override
    public void realmSet$messageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$validityDate(Date validityDate) {
        this.validityDate = validityDate;
    }

    @Override
    public void realmSet$receptionDate(Date receptionDate) {
        this.receptionDate = receptionDate;
    }

    @Override
    public void realmSet$isNewNotification(boolean newNotification) {
        isNewNotification = newNotification;
    }

    @Override
    public void realmSet$read(boolean read) {
        this.read = read;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$isViewSynced(boolean viewSynced) {
        isViewSynced = viewSynced;
    }

    @Override
    public boolean realmGet$isViewSynced() {
        return isViewSynced;
    }

    /**
     * store() calls success with the stored row, or with null on failure.
     */
    public interface NotificationCallback {
        void success(Notification notification);
    }
}
