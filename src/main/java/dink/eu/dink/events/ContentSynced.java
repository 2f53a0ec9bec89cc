/*
 * An empty marker type whose class alone carries the meaning.
 */
package dink.eu.dink.events;

public class ContentSynced {
    public ContentSynced() {

    }
}
