/*
 * Plain data holder, not a Realm model, for one story identifier.
 */
package dink.eu.dink.model;

public class StatsPayloadStory {
    public String storyId;
    public StatsPayloadStory() {
    }
}
