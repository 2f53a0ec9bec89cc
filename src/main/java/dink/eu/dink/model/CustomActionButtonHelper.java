/*
 * Looks up button rows by reference and checks the content folder kept for each button under the
 * custom action button content directory.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;

import java.io.File;

public class CustomActionButtonHelper {
    public static CustomActionButtonBase getCustomActionButtonByReference(String reference) {
        return Realm.getDefaultInstance().where(CustomActionButtonBase.class).equalTo("reference", reference).findFirst();
    }

    /**
     * Example: reference "abc" gives <content folder>/abc/index.html when the folder <content
     * folder>/abc exists, and null otherwise. Whether index.html itself exists is not checked.
     */
    public static String getCustomActionButtonContentApplicationFile(String reference) {
        String applicationPath = String.format("%s/%s/", Utility.getCustomActionButtonContentFolder(), reference);
        File applicationFolder = new File(applicationPath);
        return (applicationFolder.exists() && applicationFolder.isDirectory()) ? String.format("%sindex.html", applicationPath) : null;
    }

    /**
     * Runs the same folder test as the method above without building the file path.
     */
    public static boolean isCustomActionButtonContentFileCreated(String reference) {
        String actionButtonDirectory = String.format("%s/%s/", Utility.getCustomActionButtonContentFolder(), reference);
        File applicationFolder = new File(actionButtonDirectory);
        return applicationFolder.exists() && applicationFolder.isDirectory();
    }
}
