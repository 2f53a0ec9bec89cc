/*
 * Returns the first PublicationDocument in the default Realm whose name and publicationId both
 * match, as a managed object, or null when none match.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class PublicationDocumentHelper {

    public static PublicationDocument getPublicationDocumentByNameAndPublicationReference(String name, String publicationReference) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(PublicationDocument.class).equalTo("name", name)
                .equalTo("publicationId", publicationReference).findFirst();
    }
}
