/*
 * Reads Status records from the default Realm, either one by realValue or all records of an
 * enterprise sorted by display text. When no key is given, it falls back to the first stored
 * enterprise.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class StatusHelper {
    public static Status getStatusByRealValue(String realValue) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Status> query = realm.where(Status.class).equalTo("realValue", realValue);

        // Returns null when no record has this realValue.
        return query.findFirst();
    }

    public static RealmResults<Status> getAllStatusesFromEnterprise(String enterpriseKey) {
        String realEnterpriseKey;

        // Without a key, fall back to the first stored enterprise
        if (enterpriseKey == null || enterpriseKey.isEmpty()) {
            Enterprise firstEnterpriseFromDatabase = EnterpriseHelper.getFirstEnterpriseFromDatabase();
            realEnterpriseKey = firstEnterpriseFromDatabase != null ? firstEnterpriseFromDatabase.realmGet$reference() : null;
        } else {
            realEnterpriseKey = enterpriseKey;
        }

        // Example: an empty key with no stored enterprise leaves the key null, so the method
        // returns null instead of results.
        if (realEnterpriseKey == null || realEnterpriseKey.isEmpty()) {
            return null;
        }

        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Status> query = realm.where(Status.class).equalTo("enterpriseKey", realEnterpriseKey);

        return query.sort("displayValue").findAll();
    }
}
