/*
 * Realm lookups for LocalFile records, matched by identifier, user email, publication reference,
 * content path and content type. getLocalFileForPublication also validates what it finds: it
 * deletes a matching remote PDF record that has expired or whose file is missing on disk, and
 * returns null for it. Publication and user arguments must be non-null, since their fields are
 * read directly.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Date;

public class LocalFileHelper {
    /**
     * Identifier matches ignore case; user and publication are matched by email and reference.
     */
    public static LocalFile getLocalFile(String identifier, Publication publication, User user) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(LocalFile.class)
                .equalTo("identifier", identifier, Case.INSENSITIVE)
                .equalTo("user.email", user.email)
                .equalTo("publication.reference", publication.reference)
                .findFirst();
    }

    /**
     * No user filter, so any user's record for that publication and path can match.
     */
    public static LocalFile getLocalFileByContentPathForPublication(Publication publication, String contentPath) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(LocalFile.class)
                .equalTo("publication.reference", publication.reference)
                .equalTo("contentPath", contentPath)
                .findFirst();
    }

    public static RealmResults<LocalFile> getLocalFilesForPublication(Publication publication, User user) {
        return Realm.getDefaultInstance().where(LocalFile.class)
                .equalTo("user.email", user.email)
                .equalTo("publication.reference", publication.reference)
                .findAll();
    }

    /**
     * Returns records for every user of the publication.
     */
    public static RealmResults<LocalFile> getLocalFilesRemotePdfForPublication(Publication publication) {
        return Realm.getDefaultInstance().where(LocalFile.class)
                .equalTo("publication.reference", publication.reference)
                .equalTo("contentType", "remote pdf")
                .findAll();
    }

    /**
     * Runs inside a write transaction so a stale record can be deleted during the lookup. Returns
     * null when nothing matches, when the record has expired, or when its PDF is missing; for
     * identifier "abc" the file checked is "<generated folder>/abc.pdf".
     */
    public static LocalFile getLocalFileForPublication(Publication publication, String contentPath) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        LocalFile localFile = realm.where(LocalFile.class)
                .equalTo("publication.reference", publication.reference)
                .equalTo("contentPath", contentPath)
                .equalTo("contentType", "remote pdf")
                .findFirst();

        if (localFile != null && (localFile.expirationDate.compareTo(new Date()) < 0 || new File(String.format("%s/%s.pdf", PublicationHelper.getPublicationGeneratedFolder(localFile.publication), localFile.identifier)).exists() == false)) {
            localFile.deleteFromRealm();
            localFile = null;
        }

        Utility.commitTransactionAndCloseRealm();

        return localFile;
    }

    /**
     * Matches records whose expirationDate is earlier than the moment the query is built.
     */
    public static RealmResults<LocalFile> getExpiredLocalFiles() {
        return Realm.getDefaultInstance().where(LocalFile.class).lessThan("expirationDate", new Date()).findAll();
    }
}
