/*
 * Lists the NewsVisit record's accessors, one realmGet$/realmSet$ pair per field: two reference
 * strings, an int duration, a start time and a finished flag.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_NewsVisitRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$newsfeedMessageId();
    public void realmSet$newsfeedMessageId(String value);
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public Date realmGet$startTime();
    public void realmSet$startTime(Date value);
    public boolean realmGet$isFinished();
    public void realmSet$isFinished(boolean value);
}
