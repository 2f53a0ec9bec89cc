/*
 * An empty marker type; it holds no fields and only its class carries meaning.
 */
package dink.eu.dink.events;

public class PublicationAddedToMicrosite {
    public PublicationAddedToMicrosite() {
    }
}
