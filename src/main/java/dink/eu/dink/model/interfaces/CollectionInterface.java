package dink.eu.dink.model.interfaces;

import dink.eu.dink.model.Publication;

import java.util.ArrayList;

/**
 * A dashboard collection. Publications pass in and out as a concrete ArrayList, so implementations
 * and callers share that exact type rather than List.
 */
public interface CollectionInterface {

    /**
     * Gets list of current publications for this dashboard collection
     */
    ArrayList<Publication> getCurrentPublications();

    /**
     * Update current publications for this dashboard collection
     * @param publications
     *              list of publications, for this dashboard collection, to update
     */
    void updateCurrentPublications(ArrayList<Publication> publications);

    /**
     * Gets position of collection in dashboard
     */
    int getPosition();

    /**
     * Gets name of this dashboard collection
     */
    String getName();

    /**
     * Gets type of this dashboard collection
     */
    String getType();

}
