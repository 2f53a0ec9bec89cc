/*
 * Reads PublicationVisitInfo records from the default Realm and returns detached copies made with
 * copyFromRealm, so the results stay usable after the Realm instance is closed here. The lookup by
 * publication key sorts by reference in descending order and takes the first result; since store
 * numbers records upward, that is the most recently stored record for the key.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.Sort;

public class PublicationVisitInfoHelper {

    public static PublicationVisitInfo getPublicationVisitInfoByReference(int reference) {
        Realm realm = Realm.getDefaultInstance();
        PublicationVisitInfo info = realm.where(PublicationVisitInfo.class).equalTo("reference", reference).findFirst();
        PublicationVisitInfo result = info == null ? null : realm.copyFromRealm(info);
        realm.close();
        return result;
    }

    public static PublicationVisitInfo getPublicationVisitInfoByPublicationKey(String publicationKey) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        PublicationVisitInfo info = realm.where(PublicationVisitInfo.class).equalTo("publicationKey", publicationKey).sort("reference", Sort.DESCENDING).findFirst();
        if (info != null) {
            info = realm.copyFromRealm(info);
        }
        realm.commitTransaction();
        realm.close();
        return info;
    }

}
