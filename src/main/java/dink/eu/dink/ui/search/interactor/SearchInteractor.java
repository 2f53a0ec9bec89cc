package dink.eu.dink.ui.search.interactor;

import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

/**
 * Data and actions the search screen needs: the search itself runs in SearchService.
 */
public interface SearchInteractor {

    Enterprise getEnterprise();

    KioskInterface getCurrentKiosk();

    /**
     * Runs the local search at once and starts the remote one, whose results arrive with
     * RemoteSearchFinished.
     */
    void search(String searchTerm, boolean fromKiosk);

    void cancelSearch();

    boolean isSearching();

    ArrayList<Publication> getMatchingPublications();
}
