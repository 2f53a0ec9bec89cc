/*
 * An empty marker type with no fields; only its class matters.
 */
package dink.eu.dink.events;

public class RemoteSearchStarted {
    public RemoteSearchStarted() {

    }
}
