/*
 * Persisted Realm record of a selectable status: display text, a real value used as its lookup
 * key, a default flag, a weight and the owning enterprise key. The static store method upserts one
 * record from JSON in an asynchronous transaction, matching on realValue, and then hands the
 * stored record to a callback. StatusHelper reads records back by realValue or by enterprise. The
 * callback's single success method receives either the stored record or null.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_StatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class Status extends RealmObject implements dink_eu_dink_model_StatusRealmProxyInterface {
    public String displayValue;
    public String realValue;
    public boolean isDefault;
    public int weight;
    public String enterpriseKey;

    public Status() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Opens its own default Realm instance and closes it only in the success or error listener,
     * after the asynchronous transaction finishes.
     */
    public static void store(JSONObject statusFromJson, String enterpriseKey, StatusCallback statusCallback) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // The lookup uses realValue alone, across all enterprises, so a record from
                    // another enterprise with the same realValue is updated and its enterpriseKey
                    // replaced.
                    Status status = StatusHelper.getStatusByRealValue(statusFromJson.getString("realValue"));

                    if (status != null) {
                        Utility.appendLog("Segment with id %s already exists, updating it", statusFromJson.getString("realValue"));
                    } else {
                        Utility.appendLog("Segment with id %s added to database", statusFromJson.getString("realValue"));
                        status = realm.createObject(Status.class);
                    }

                    // A missing or mistyped JSON key throws JSONException and jumps to the catch
                    // block, so the remaining setters do not run.
                    status.realmSet$displayValue(statusFromJson.getString("displayValue"));
                    status.realmSet$realValue(statusFromJson.getString("realValue"));
                    status.realmSet$isDefault(statusFromJson.getBoolean("isDefault"));
                    status.realmSet$weight(statusFromJson.getInt("weight"));
                    status.realmSet$enterpriseKey(enterpriseKey);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    // Cancels only if the transaction is still open, which rolls back any record
                    // created before the failing read.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    // Re-reads the record by realValue after the commit instead of reusing the
                    // object built inside the transaction.
                    statusCallback.success(StatusHelper.getStatusByRealValue(statusFromJson.getString("realValue")));
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    realm.close();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Failure is reported through the same success method with null, so callers must
                // check for null.
                statusCallback.success(null);
                realm.close();
            }
        });
    }

    @Override
    public String realmGet$displayValue() {
        return this.displayValue;
    }

    @Override
    public void realmSet$displayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public String realmGet$realValue() {
        return this.realValue;
    }

    @Override
    public void realmSet$realValue(String realValue) {
        this.realValue = realValue;
    }

    @Override
    public boolean realmGet$isDefault() {
        return this.isDefault;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int realmGet$weight() {
        return this.weight;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }

    @Override
    public String realmGet$enterpriseKey() {
        return this.enterpriseKey;
    }

    @Override
    public void realmSet$enterpriseKey(String enterpriseKey) {
        this.enterpriseKey = enterpriseKey;
    }

    public interface StatusCallback {
        void success(Status status);
    }
}
