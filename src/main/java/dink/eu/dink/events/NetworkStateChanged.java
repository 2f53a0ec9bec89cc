/*
 * Wraps one integer status value in a public field.
 */
package dink.eu.dink.events;

public class NetworkStateChanged {
    public int status;

    public NetworkStateChanged(int status) {
        this.status = status;
    }
}
