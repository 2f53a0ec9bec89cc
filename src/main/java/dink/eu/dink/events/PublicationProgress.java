/*
 * Pairs a publication reference with an integer progress value, both public fields filled by the
 * constructor.
 */
package dink.eu.dink.events;

public class PublicationProgress {
    public String publicationReference;
    public int progress;

    public PublicationProgress(String publicationReference, int progress) {
        this.publicationReference = publicationReference;
        this.progress = progress;
    }
}
