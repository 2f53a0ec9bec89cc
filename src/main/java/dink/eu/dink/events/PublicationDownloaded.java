/*
 * Carries a publication reference in one public field set at construction.
 */
package dink.eu.dink.events;

public class PublicationDownloaded {
    public String publicationReference;

    public PublicationDownloaded(String publicationReference) {
        this.publicationReference = publicationReference;
    }
}
