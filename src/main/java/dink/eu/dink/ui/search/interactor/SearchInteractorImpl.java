package dink.eu.dink.ui.search.interactor;

import dink.eu.dink.helpers.SearchService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;

/**
 * Implementation of SearchInteractor. The search state lives in the static fields of
 * SearchService, so it outlives the search screen.
 * @see SearchInteractor
 */
public class SearchInteractorImpl implements SearchInteractor {

    @Override
    public Enterprise getEnterprise() {
        return SessionService.getEnterprise();
    }

    @Override
    public KioskInterface getCurrentKiosk() {
        return SessionService.getCurrentKiosk();
    }

    @Override
    public void search(String searchTerm, boolean fromKiosk) {
        SearchService.search(searchTerm, fromKiosk);
    }

    @Override
    public void cancelSearch() {
        SearchService.remoteSearchCancel();
    }

    @Override
    public boolean isSearching() {
        return SearchService.busy;
    }

    @Override
    public ArrayList<Publication> getMatchingPublications() {
        // SearchService replaces the list on a new search and the remote search adds to it later,
        // so a copy is handed out.
        return new ArrayList<>(SearchService.matchingPublications);
    }
}
