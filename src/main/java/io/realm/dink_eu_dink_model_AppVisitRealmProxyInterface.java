/*
 * Declares the getter and setter pairs through which Realm reads and writes an AppVisit's
 * duration, finished flag, reference and start time.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_AppVisitRealmProxyInterface {
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public boolean realmGet$isFinished();
    public void realmSet$isFinished(boolean value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public Date realmGet$startTime();
    public void realmSet$startTime(Date value);
}
