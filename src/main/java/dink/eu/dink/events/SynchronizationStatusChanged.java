/*
 * Wraps a synchronization status as a free-form String in one public field.
 */
package dink.eu.dink.events;

public class SynchronizationStatusChanged {
    public String syncStatus;

    public SynchronizationStatusChanged(String syncStatus) {
        this.syncStatus = syncStatus;
    }

}
