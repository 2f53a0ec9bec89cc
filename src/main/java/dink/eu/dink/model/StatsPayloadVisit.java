/*
 * Plain data holder, not a Realm model, for a visit's list of story entries.
 */
package dink.eu.dink.model;

import java.util.List;

public class StatsPayloadVisit {
    public List<StatsPayloadStory> stories;
    public StatsPayloadVisit() {
    }
}
