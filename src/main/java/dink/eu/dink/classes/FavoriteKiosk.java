/*
 * A kiosk of favorite collections that reports type "favorite" and sort order 0. Its name is set
 * after construction, and its collection list is replaced as a whole through updateCollections.
 */
package dink.eu.dink.classes;

import dink.eu.dink.model.interfaces.CollectionInterface;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

public class FavoriteKiosk implements KioskInterface {

    //region Variables

    private String name;
    /**
     * Created once in the constructor and never reassigned, so a list obtained from getCollections
     * still reflects later updates.
     */
    private ArrayList<CollectionInterface> collections;

    //endregion

    //region Constructor

    public FavoriteKiosk(){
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
        // Returns the internal list itself, so changes made through it change this kiosk directly.
        return this.collections;
    }

    //endregion

    //region Setters

    public void setName(String name){
        this.name = name;
    }

    //endregion

    //region Methods

    public void updateCollections(ArrayList<FavoriteCollection> collections){
        // Clearing comes first, so a null argument leaves the kiosk with no collections rather
        // than keeping the old ones.
        this.collections.clear();

        if(collections != null) {
            this.collections.addAll(collections);
        }
    }

    //endregion

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getType() {
        return "favorite";
    }
}
