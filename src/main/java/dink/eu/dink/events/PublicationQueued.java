/*
 * Carries a publication reference in one public field.
 */
package dink.eu.dink.events;

public class PublicationQueued {
    public String publicationReference;

    public PublicationQueued(String publicationReference) {
        this.publicationReference = publicationReference;
    }
}
