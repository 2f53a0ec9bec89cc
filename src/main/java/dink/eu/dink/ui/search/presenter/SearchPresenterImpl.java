package dink.eu.dink.ui.search.presenter;

import android.app.Activity;
import android.widget.Button;

import dink.eu.dink.R;
import dink.eu.dink.events.RemoteSearchFinished;
import dink.eu.dink.events.RemoteSearchStarted;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.search.interactor.SearchInteractor;
import dink.eu.dink.ui.search.view.SearchView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Connects the search screen to SearchService. Local results are shown as soon as a search is
 * submitted; the remote ones follow with RemoteSearchFinished, which is received only between
 * onResume and onPause.
 */
public class SearchPresenterImpl implements SearchPresenter {

    /**
     * Handed to PublicationHelper.publicationItemSelected: the search screen is closed first and
     * the publication opened after.
     */
    public interface SearchCloseCallback {
        void onSearchClosed(PublicationHelper.OpenPublicationCallback openPublicationCallback);
    }

    private SearchView searchView;
    private SearchInteractor searchInteractor;

    /**
     * The last submitted term, searched again when the scope changes, and the scope itself, set by
     * every switch tap.
     */
    private String searchTerm;
    private boolean fromKiosk = false;

    public SearchPresenterImpl(SearchView searchView, SearchInteractor searchInteractor) {
        this.searchView = searchView;
        this.searchInteractor = searchInteractor;
    }

    //EVENTS

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoteSearchStarted event) {
        searchView.showOrHideCancelButton(true);
        showResults();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoteSearchFinished event) {
        searchView.showOrHideCancelButton(false);
        showResults();
    }

    /**
     * The status line reads "Please wait…" while the remote search runs, and the number of
     * results after it.
     */
    private void showResults() {
        ArrayList<Publication> publications = searchInteractor.getMatchingPublications();
        searchView.updateSearchPublications(publications);

        Activity activity = searchView.getActivityFromView();
        if (activity != null) {
            searchView.updateStatusText(searchInteractor.isSearching() ? activity.getString(R.string.loading_message) : String.format("%d %s", publications.size(), activity.getString(R.string.publications)));
        }
    }

    //LIFECYCLE

    @Override
    public void onResume(String searchTerm) {
        // Paired with the unregister in onPause; EventBus throws on a second register.
        EventBus.getDefault().register(this);

        // MainActivity shows the search again on its next resume until the search is closed, so
        // it comes back after a publication opened from it.
        DisplayService.getInstance().isShowingSearch = true;

        searchView.updateColors(searchInteractor.getEnterprise());
        searchView.showOrHideCancelButton(searchInteractor.isSearching());

        // Submitting the term through the view runs the search, as if typed.
        if (searchTerm != null) {
            searchView.updateSearchView(searchTerm, true);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        searchView = null;
    }

    //INTERACTION

    @Override
    public void onSearchTextSubmitted(String searchTerm) {
        this.searchTerm = searchTerm;
        // SearchService ignores terms of two characters or fewer and any term while busy; the
        // results it holds are shown either way.
        searchInteractor.search(searchTerm, fromKiosk);
        showResults();
    }

    @Override
    public void onCancelClicked() {
        // The cancel posts RemoteSearchFinished, which hides the button.
        searchInteractor.cancelSearch();
    }

    @Override
    public void onCloseClicked() {
        if (searchView.isCancelButtonVisible()) {
            searchInteractor.cancelSearch();
        }

        DisplayService.getInstance().isShowingSearch = false;

        MainActivity mainActivity = (MainActivity) searchView.getActivityFromView();
        if (mainActivity != null) {
            mainActivity.hideSearch();
        }
    }

    /**
     * The tag of the all-kiosks button holds the selected scope. "This kiosk" is enabled only when
     * there is a current kiosk. A changed scope searches the last term again.
     */
    @Override
    public void updateSwitchButtons(Button allKiosksButton, Button thisKioskButton, boolean fromKiosk) {
        boolean scopeChanged = this.fromKiosk != fromKiosk;
        this.fromKiosk = fromKiosk;

        allKiosksButton.setTag(!fromKiosk);
        thisKioskButton.setEnabled(searchInteractor.getCurrentKiosk() != null);

        Enterprise enterprise = searchInteractor.getEnterprise();
        if (enterprise != null) {
            searchView.updateSwitchButtons(enterprise);
        }

        if (scopeChanged && searchTerm != null) {
            // A running search would make SearchService ignore the new one.
            if (searchView.isCancelButtonVisible()) {
                searchInteractor.cancelSearch();
            }
            onSearchTextSubmitted(searchTerm);
        }
    }

    @Override
    public void onPublicationClicked(Publication publication) {
        PublicationHelper.publicationItemSelected(publication, null, new SearchCloseCallback() {
            @Override
            public void onSearchClosed(PublicationHelper.OpenPublicationCallback openPublicationCallback) {
                // isShowingSearch stays set, so the search is back when MainActivity resumes.
                MainActivity mainActivity = searchView != null ? (MainActivity) searchView.getActivityFromView() : null;
                if (mainActivity != null) {
                    mainActivity.hideSearch();
                }
                openPublicationCallback.onPublicationOpened();
            }
        });
    }

    @Override
    public void onKioskClicked(Kiosk kiosk) {
        DisplayService.getInstance().isShowingSearch = false;

        MainActivity mainActivity = (MainActivity) searchView.getActivityFromView();
        if (mainActivity != null) {
            // Replacing the detail removes the search; showKioskDetail also shows the toolbar again.
            mainActivity.showKioskDetail();
            mainActivity.showKioskToolbar(kiosk);
        }
    }
}
