package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Helper methods for Segment
 */
public class SegmentHelper {

    /**
     * First match by realValue across all enterprises, or null.
     */
    public static Segment getSegmentByRealValue(String realValue) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(Segment.class).equalTo("realValue", realValue)
                .findFirst();
    }

    /**
     * Get all Segments of the Enterprise
     * @param enterpriseReference id of the Enterprise
     * @return Realm Results with all Segments of the Enterprise
     */
    public static RealmResults<Segment> getAllSegmentsFromEnterprise(String enterpriseReference){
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
            return realm.where(Segment.class).equalTo("enterpriseKey", enterpriseKeyToSearch)
                    .sort("displayValue").findAll();
        }

        // Returns null rather than an empty result when no enterprise key can be found.
        return null;

    }
}
