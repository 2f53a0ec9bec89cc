package dink.eu.dink.classes;

import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.CollectionInterface;

import java.util.ArrayList;

/**
 * Collection of the favorite kiosk, holding the favorite publications of every collection with
 * its name. Equality and hashing use only the name, so collections that share a name make one
 * entry.
 */
public class FavoriteCollection implements CollectionInterface {

    private String name;
    private ArrayList<Publication> currentPublications = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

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
        this.currentPublications = publications;
    }

    @Override
    public int getPosition() {
        return 0;
    }

    @Override
    public String getType() {
        return "favorite";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        String otherName = ((FavoriteCollection) o).name;
        return name != null ? name.equals(otherName) : otherName == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
