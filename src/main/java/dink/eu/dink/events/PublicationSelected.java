/*
 * Pairs a publication reference with a selected flag, so one type covers both selecting and
 * deselecting.
 */
package dink.eu.dink.events;

public class PublicationSelected {
    public String publicationReference;
    public boolean selected;

    public PublicationSelected(String publicationReference, boolean selected) {
        this.publicationReference = publicationReference;
        this.selected = selected;
    }
}
