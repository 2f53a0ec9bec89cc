/*
 * Realm-persisted record that ties a deal to a customer reference and a user id, stored under a
 * unique reference. Each realmGet$/realmSet$ pair implements the Realm proxy interface and reads
 * or writes its public field directly.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_DealRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class Deal extends RealmObject implements dink_eu_dink_model_DealRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one stored Deal for each reference value.
     */
    @PrimaryKey
    public String reference;

    public String customerReference;

    public String userId;

    public String dealId;

    /**
     * Flag stored with the deal; nothing in this class reads or acts on it.
     */
    public boolean isDummy;

    @Override
    public String realmGet$customerReference() {
        return customerReference;
    }

    @Override
    public String realmGet$dealId() {
        return dealId;
    }

    @Override
    public boolean realmGet$isDummy() {
        return isDummy;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$customerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    @Override
    public void realmSet$dealId(String dealId) {
        this.dealId = dealId;
    }

    @Override
    public void realmSet$isDummy(boolean isDummy) {
        this.isDummy = isDummy;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
