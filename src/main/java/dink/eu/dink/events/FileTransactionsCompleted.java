/*
 * Holds a success flag passed in through the constructor.
 */
package dink.eu.dink.events;

public class FileTransactionsCompleted {
    public boolean success;

    public FileTransactionsCompleted(boolean success) {
        this.success = success;
    }

}
