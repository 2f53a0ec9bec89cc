/*
 * Carries a publication reference in one public field set at construction.
 */
package dink.eu.dink.events;

public class PublicationUninstalled {
    public String publicationReference;


    public PublicationUninstalled(String publicationReference) {
        this.publicationReference = publicationReference;
    }
}
