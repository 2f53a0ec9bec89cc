/*
 * Stores an enterprise's region entries, received as JSON, creating or updating a Region matched
 * by realValue, then passes the stored record to a callback. store writes inside
 * executeTransactionAsync. The success listener queries the record again by realValue after the
 * commit, and the error listener passes null to the same callback method. The Realm instance
 * opened at the start of store stays open until one of those listeners runs.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_RegionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entity with the Regions of an Enterprise.
 * Regions are the region information that the API provides.
 */
public class Region extends RealmObject implements dink_eu_dink_model_RegionRealmProxyInterface {

    /**
     * The only callback method, used for both outcomes: a Region after a successful write, null
     * after a failed transaction.
     */
    public interface RegionCallback {
        void success(Region region);
    }

    /**
     * Key taken from the API's "realValue" field and the only field used to find an existing
     * record.
     */
    public String realValue;

    public String displayValue;

    /**
     * Read with getBoolean, so a missing or non-boolean "isDefault" fails the whole entry.
     */
    public boolean isDefault;

    public String enterpriseKey;

    public Region() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static void store(final JSONObject entry, final String enterpriseKey, final RegionCallback callback){
        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // The match ignores enterpriseKey, so a region with the same realValue stored
                    // for another enterprise is updated and moved to this enterpriseKey.
                    Region region = RegionHelper.getRegionByRealValue(entry.getString("realValue"));

                    if (region != null) {
                        Utility.appendLog("Region with id %s already exists, updating it",
                                entry.getString("realValue"));
                    } else {
                        Utility.appendLog("Region with id %s added to database",
                                entry.getString("realValue"));
                        // Region has no primary key, so createObject simply adds a new row.
                        region = realm.createObject(Region.class);
                    }

                    region.realmSet$displayValue(entry.getString("displayValue"));
                    region.realmSet$realValue(entry.getString("realValue"));
                    region.realmSet$isDefault(entry.getBoolean("isDefault"));
                    region.realmSet$enterpriseKey(enterpriseKey);
                } catch (JSONException e) {
                    // The realm here is the transaction's own parameter, which hides the outer
                    // instance; cancelling it drops any fields already set for this entry.
                    e.printStackTrace();
                    if(realm.isInTransaction()){
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    // The query runs after the commit, so the callback sees the stored values, or
                    // null if no record has that realValue.
                    callback.success(RegionHelper.getRegionByRealValue(entry.getString("realValue")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // A failed transaction is reported as success(null), so callers have to treat a
                // null region as a failure.
                callback.success(null);
                realm.close();
            }
        });
    }

    @Override
    public String realmGet$displayValue() {
        return displayValue;
    }

    @Override
    public String realmGet$enterpriseKey() {
        return enterpriseKey;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public String realmGet$realValue() {
        return realValue;
    }

    @Override
    public void realmSet$displayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    @Override
    public void realmSet$enterpriseKey(String enterpriseKey) {
        this.enterpriseKey = enterpriseKey;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$realValue(String realValue) {
        this.realValue = realValue;
    }
}
