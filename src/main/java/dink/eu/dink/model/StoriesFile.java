/*
 * Plain data holder, not a Realm model, for a list of single-story entries.
 */
package dink.eu.dink.model;

import java.util.List;

public class StoriesFile {
    public List<SingleStory> stories;

    public StoriesFile() {
    }
}
