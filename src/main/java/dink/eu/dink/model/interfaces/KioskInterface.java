/*
 * Read-only contract for a kiosk: its name, sort order, type and collections.
 */
package dink.eu.dink.model.interfaces;

import java.util.ArrayList;

public interface KioskInterface {
    String getName();

    int getSortOrder();

    String getType();

    ArrayList<CollectionInterface> getCollections();


}
