/*
 * Carries the reference of a publication in a public field.
 */
package dink.eu.dink.events;

public class PublicationFailed {
    public String publicationReference;

    public PublicationFailed(String publicationReference) {
        this.publicationReference = publicationReference;
    }
}
