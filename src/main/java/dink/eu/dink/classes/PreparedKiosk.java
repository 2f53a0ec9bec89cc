/*
 * A kiosk of prepared collections that reports type "prepared" and sort order 0. It keeps one list
 * for its whole lifetime and refills it in place on each updateCollections call.
 */
package dink.eu.dink.classes;

import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public class PreparedKiosk implements KioskInterface {

    //region Variables

    private String name;
    private ArrayList<CollectionInterface> collections;

    //endregion

    //region Constructor

    public PreparedKiosk(){
        collections = new ArrayList<>();
    }

    //endregion

    //region Interface Methods

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ArrayList<CollectionInterface> getCollections(){
        // Hands out the internal list, which updateCollections later clears and refills in place.
        return this.collections;
    }

    //endregion

    //region Methods

    public void updateCollections(ArrayList<PreparedCollection> collections){
        // The argument must not be null, because the old entries are cleared first and addAll then
        // throws, which leaves the kiosk empty.
        this.collections.clear();
        this.collections.addAll(collections);
    }

    //endregion

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getType() {
        return "prepared";
    }
}
