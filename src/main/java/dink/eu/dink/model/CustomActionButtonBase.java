/*
 * Stores one small record per custom action button in the default Realm, keyed by the button id
 * and holding its last-modified date. store runs an async transaction that finds or creates the
 * row for a CustomActionButton and copies its date into it. It then gives the callback the stored
 * row, read again on the calling thread, or null on failure. The Realm used to schedule the
 * transaction is closed in both callbacks.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CustomActionButtonBaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class CustomActionButtonBase extends RealmObject
        implements dink_eu_dink_model_CustomActionButtonBaseRealmProxyInterface {

    /**
     * success receives null when the transaction reports an error.
     */
    public interface CustomButtonCallback {
        void success(CustomActionButtonBase customActionButtonBase);
    }

    @PrimaryKey
    public String reference;
    /**
     * Copied from the CustomActionButton on every store; a null date there stores null.
     */
    public Date lastModifiedDate;

    /**
     * Binds a proxy instance made by Realm to its pending object context; plain instances skip
     * this.
     */
    public CustomActionButtonBase() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$reference() { return reference; }

    @Override
    public void realmSet$reference(String reference) { this.reference = reference; }

    @Override
    public Date realmGet$lastModifiedDate() { return lastModifiedDate; }

    @Override
    public void realmSet$lastModifiedDate(Date lastModifiedDate) { this.lastModifiedDate = lastModifiedDate; }

    public static void store(final CustomActionButton entryCustomActionButton, final CustomButtonCallback customButtonCallback) {
        final Realm callerRealm = Realm.getDefaultInstance();
        callerRealm.executeTransactionAsync(
                realm -> {
                    try {
                        // Looked up by primary key, so each button id maps to a single row, and an
                        // existing row is updated in place.
                        CustomActionButtonBase entryCustomActionButtonBase = realm
                                .where(CustomActionButtonBase.class)
                                .equalTo("reference", entryCustomActionButton.id)
                                .findFirst();

                        if (entryCustomActionButtonBase != null) {
                            Utility.appendLog("CustomActionButton with id %s already exists, updating it", entryCustomActionButton.id);
                        } else {
                            Utility.appendLog("CustomActionButton with id %s added to database", entryCustomActionButton.id);
                            entryCustomActionButtonBase = realm.createObject(CustomActionButtonBase.class, entryCustomActionButton.id);
                        }

                        entryCustomActionButtonBase.realmSet$lastModifiedDate(entryCustomActionButton.lastModifiedDate);

                    } catch (Exception error) {
                        // The exception is only logged here, so the body returns normally and
                        // Realm commits whatever was written before the failure.
                        error.printStackTrace();
                    }
                }, () -> {
                    try {
                        // Read again on the caller's thread because the background Realm's object
                        // cannot cross threads. finally closes the Realm even if the callback
                        // throws.
                        customButtonCallback.success(CustomActionButtonHelper.getCustomActionButtonByReference(entryCustomActionButton.id));
                    } finally {
                        callerRealm.close();
                    }
                },
                error -> {
                    try {
                        customButtonCallback.success(null);
                    } finally {
                        callerRealm.close();
                    }
                }
        );
    }
}
