/*
 * Plain data holder, not a Realm model, for a story's position and two identifiers.
 */
package dink.eu.dink.model;

public class SingleStory {
    public int position;
    public String id;
    public String slideId;

    public SingleStory() {
    }

}
