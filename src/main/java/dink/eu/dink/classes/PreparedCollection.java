/*
 * Holds the publications of a prepared-kiosk collection behind CollectionInterface and always
 * reports the type "prepared" and position 0.
 */
package dink.eu.dink.classes;

import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.CollectionInterface;

import java.util.ArrayList;

/**
 * Collection of the prepared kiosk, holding the publications prepared for a customer.
 */
public class PreparedCollection implements CollectionInterface {

    private String name;
    /**
     * Starts as an empty list, so getCurrentPublications returns a list rather than null before
     * any update.
     */
    private ArrayList<Publication> currentPublications = new ArrayList<>();

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ArrayList<Publication> getCurrentPublications() {
        return currentPublications;
    }

    @Override
    public void updateCurrentPublications(ArrayList<Publication> publications) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to it show
        // through getCurrentPublications.
        this.currentPublications = publications;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public String getType() {
        return "prepared";
    }
}
