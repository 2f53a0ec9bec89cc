package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Helper methods for Region
 */
public class RegionHelper {

    /**
     * First match by realValue across all enterprises, or null.
     */
    public static Region getRegionByRealValue(String realValue) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(Region.class).equalTo("realValue", realValue)
                .findFirst();
    }

    /**
     * Get all Regions of the Enterprise
     * @param enterpriseReference id of the Enterprise
     * @return Realm Results with all Regions of the Enterprise
     */
    public static RealmResults<Region> getAllRegionsFromEnterprise(String enterpriseReference) {
        Realm realm = Realm.getDefaultInstance();

        String enterpriseKeyToSearch = enterpriseReference;
        // A null or empty reference falls back to the first enterprise in the database.
        if(enterpriseReference == null || enterpriseReference.isEmpty()){
            Enterprise enterprise = EnterpriseHelper.getFirstEnterpriseFromDatabase();
            if(enterprise != null){
                enterpriseKeyToSearch = enterprise.realmGet$reference();
            }
        }

        if(enterpriseKeyToSearch != null && !enterpriseKeyToSearch.isEmpty()){
            return realm.where(Region.class).equalTo("enterpriseKey", enterpriseKeyToSearch)
                    .sort("displayValue").findAll();
        }

        // Returns null rather than an empty result when no enterprise key can be found.
        realm.close();
        return null;
    }
}
