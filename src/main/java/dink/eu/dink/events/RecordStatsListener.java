/*
 * Callback interface whose single method receives a content path as a String.
 */
package dink.eu.dink.events;

public interface RecordStatsListener {
    public void onStatsRecorded(String contentPath);
}
