/*
 * Reads the stored enterprise and reduces a content sharing mode to one of four simple values.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class EnterpriseHelper {

    /**
     * Returns the first Enterprise in this thread's default Realm, or null when none is stored.
     */
    public static Enterprise getFirstEnterpriseFromDatabase() {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Enterprise.class).findFirst();
    }

    public static String getSimplifiedContentSharingMode(String contentSharingMode) {
        String mode = "DISABLE_SHARING";
        // A null argument throws NullPointerException. The open, protected and unknown modes all
        // give DISABLE_SHARING.
        switch(contentSharingMode) {
            case "EMAIL_ONLY":
                mode = "EMAIL_ONLY";
                break;
            case "ACCOUNT_HUB_ONLY":
                mode = "ACCOUNT_HUB_ONLY";
                break;
            case "ACCOUNT_HUB_AND_EMAIL":
                mode = "ACCOUNT_HUB_AND_EMAIL";
                break;
            case "ACCOUNT_HUB_OPEN_ONLY":
            case "ACCOUNT_HUB_PROTECTED_ONLY":
            case "ACCOUNT_HUB_PROTECTED_ONLY_AND_EMAIL":
            case "ACCOUNT_HUB_OPEN_ONLY_AND_EMAIL":
            default:
                break;
        }
        return mode;
    }
}
