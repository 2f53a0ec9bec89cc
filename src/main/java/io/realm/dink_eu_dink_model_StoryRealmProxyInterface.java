/*
 * Declares Realm's accessor pairs for a story record's six fields: an id, a completion flag, a
 * reference, a creation Date, an orientation and a duration.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_StoryRealmProxyInterface {
    public String realmGet$storyId();
    public void realmSet$storyId(String value);
    public boolean realmGet$isComplete();
    public void realmSet$isComplete(boolean value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public Date realmGet$creationDate();
    public void realmSet$creationDate(Date value);
    public String realmGet$orientation();
    public void realmSet$orientation(String value);
    /**
     * A primitive long, so it reads 0 until it is set.
     */
    public long realmGet$duration();
    public void realmSet$duration(long value);
}
