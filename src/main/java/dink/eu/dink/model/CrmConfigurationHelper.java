/*
 * Static lookups and cleanup for the CRM configuration record and its local application folder,
 * all run against the default Realm.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;

import java.io.File;

public class CrmConfigurationHelper {
    public static CrmConfiguration getFirstCrmConfigurationFromDatabase() {
        return Realm.getDefaultInstance().where(CrmConfiguration.class).findFirst();
    }

    /**
     * Returns the path of index.html inside the CrmApplication subfolder when that folder exists,
     * or null otherwise; the file itself is not checked. CrmConfiguration.store treats a non-null
     * result as status 1.
     */
    public static String getCrmApplicationFile() {
        String applicationPath = String.format("%s/CrmApplication/", Utility.getCrmFolder());
        File applicationFolder = new File(applicationPath);
        return (applicationFolder.exists() && applicationFolder.isDirectory()) ? String.format("%sindex.html", applicationPath) : null;
    }

    /**
     * Deletes the record in a synchronous transaction and then the CRM data on disk; does nothing
     * when no record exists.
     */
    static void deleteCrmConfiguration() {
        CrmConfiguration crmConfiguration = getFirstCrmConfigurationFromDatabase();
        if (crmConfiguration != null) {
            Utility.getRealmAndBeginTransaction();
            crmConfiguration.deleteFromRealm();
            Utility.commitTransactionAndCloseRealm();
            CrmConfiguration.deleteAllCrmData();
        }
    }
}
