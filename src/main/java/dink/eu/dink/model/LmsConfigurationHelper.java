/*
 * Static lookups for the LMS configuration record and the downloaded application on disk, plus
 * removal of both. The application counts as downloaded when its folder exists, and
 * LmsConfiguration.store relies on this to set status 1 or 0.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;

import java.io.File;

public class LmsConfigurationHelper {

    /**
     * Returns null when no record exists; the default instance opened here is left open for the
     * returned object.
     */
    public static LmsConfiguration getFirstLmsConfigurationFromDatabase() {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(LmsConfiguration.class).findFirst();
    }

    // Return null if the lms application was not yet downloaded
    // Return full path to index.html if it was already downloaded
    public static String getLmsApplicationFile() {
        String lmsApplicationFolder = String.format("%s/LmsApplication/", Utility.getLmsFolder());

        File lmsApplicationFolderFile = new File(lmsApplicationFolder);

        // Only the folder is checked, not index.html itself; for a folder of "/x/lms" the result
        // is "/x/lms/LmsApplication/index.html".
        if (lmsApplicationFolderFile.exists() && lmsApplicationFolderFile.isDirectory()) {
            return String.format("%sindex.html", lmsApplicationFolder);
        }

        return null;
    }

    static void deleteLmsConfiguration() {
        LmsConfiguration lmsConfiguration = getFirstLmsConfigurationFromDatabase();

        if (lmsConfiguration != null) {

            // The record is deleted and committed before the files are removed.
            Utility.getRealmAndBeginTransaction();

            lmsConfiguration.deleteFromRealm();

            Utility.commitTransactionAndCloseRealm();

            LmsConfiguration.deleteAllLmsData();
        }
    }
}
