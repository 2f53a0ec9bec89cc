/*
 * Queries over Microsite records in the default Realm. The two assetsDictList lookups are
 * substring matches on the serialized string, so any microsite whose text contains the argument
 * matches, even as part of a longer path or reference; they run the same query under different
 * names.
 */
package dink.eu.dink.model;

import io.realm.Realm;
import io.realm.RealmResults;

public class MicrositeHelper {

    public static RealmResults<Microsite> getAllMicrositesWithFileNameInAssetsDictList(String filePath) {
        return Realm.getDefaultInstance().where(Microsite.class).contains("assetsDictList", filePath).findAll();
    }

    public static RealmResults<Microsite> getAllMicrositesWithPublicationReferenceInAssetsDictList(String publicationReference) {
        return Realm.getDefaultInstance().where(Microsite.class).contains("assetsDictList", publicationReference).findAll();
    }

    public static RealmResults<Microsite> getAllMicrosites() {
        return Realm.getDefaultInstance().where(Microsite.class).findAll();
    }

    /**
     * Microsites whose isSent flag is still false.
     */
    public static RealmResults<Microsite> getAllNotSentMicrosites() {
        return Realm.getDefaultInstance().where(Microsite.class).equalTo("isSent", false).findAll();
    }
}
