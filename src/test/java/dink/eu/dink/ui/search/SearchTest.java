/*
 * Robolectric tests of the search screen opened from the toolbar. setUp resets SearchService's
 * static state and logs in. The search helper submits a term, waits until SearchService.busy turns
 * false, and lays out the results list. searchScreen returns a view only while the search fragment
 * is resumed, so null means the screen has closed, which two tests use after a result is tapped.
 * The tests check the status line, the result names and what tapping them opens.
 */
package dink.eu.dink.ui.search;

import android.text.Spanned;
import android.view.View;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SearchService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * Set by setUp before each test and shared by the helpers below.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The search keeps its results in static fields, which outlive a test.
        SearchService.matchingPublications.clear();
        // search() waits for busy to turn false; a value left true by another test would make that
        // wait fail.
        SearchService.busy = false;
        main = AppTestSupport.logInToTheMainScreen();
    }

    /** Opens the search screen from the toolbar button. */
    private View openSearch() throws Exception {
        main.findViewById(R.id.ib_toolbar_search).performClick();
        AppTestSupport.waitUntil("the search screen", () -> searchScreen() != null);
        return searchScreen();
    }

    private View searchScreen() {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(MainActivity.SEARCH_FRAGMENT);
        // A fragment that is still registered but no longer resumed, for example while it is being
        // removed, counts as closed.
        return fragment != null && fragment.isResumed() ? fragment.getView() : null;
    }

    /** Submits the term in the search screen and waits for the remote search to end. */
    private RecyclerView search(String term) throws Exception {
        androidx.appcompat.widget.SearchView searchView = openSearch().findViewById(R.id.sv_search);
        // Passing true submits the query, as pressing the search key would.
        searchView.setQuery(term, true);
        AppTestSupport.waitUntil("the remote search", () -> !SearchService.busy);
        RecyclerView results = searchScreen().findViewById(R.id.rv_search_publication);
        results.measure(0, 0);
        // The tall layout makes the result rows exist as children so the tests can read and tap
        // them.
        results.layout(0, 0, 1000, 2000);
        return results;
    }

    private String status() {
        return ((TextView) searchScreen().findViewById(R.id.tv_search_status)).getText().toString();
    }

    @Test
    public void searchByTitleFromTheToolbarFindsThePublicationAndOpensIt() throws Exception {
        RecyclerView results = search("website");

        // The status line gives the result count followed by "Publications".
        assertEquals("1 Publications", status());
        assertTrue(((TextView) results.getChildAt(0).findViewById(R.id.tv_newsfeed_publication_name)).getText().toString().startsWith("Company website"));
        // Tapping the image of a weblink publication opens the browser fragment, and the search
        // screen must be closed by then.
        results.getChildAt(0).findViewById(R.id.iv_newsfeed_publication_image).performClick();
        AppTestSupport.waitUntil("the weblink", () -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT) != null);
        assertNull("the search is closed", searchScreen());
    }

    /**
     * From the favorites (no real library) the remote search adds what the local title match
     * misses ("Products" is the brochure's collection); its library name opens that library.
     */
    @Test
    public void remoteResultsFromTheFavoritesOpenTheirLibrary() throws Exception {
        main.findViewById(R.id.ib_toolbar_favorite).performClick();
        AppTestSupport.waitUntil("the favorites", () -> true);
        RecyclerView results = search("products");

        assertEquals("2 Publications", status());
        TextView name = results.getChildAt(0).findViewById(R.id.tv_newsfeed_publication_name);
        // The name line holds the title followed by "in" and the library name; the message
        // argument shows the actual text if the check fails.
        assertTrue(name.getText().toString(), name.getText().toString().startsWith("Product brochure in Sales"));
        ClickableSpan[] kiosks = ((Spanned) name.getText()).getSpans(0, name.length(), ClickableSpan.class);
        // The first clickable span in the name is the library link; clicking it closes the search
        // and opens that library.
        kiosks[0].onClick(name);
        AppTestSupport.waitUntil("the library", () -> searchScreen() == null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.KIOSK_DETAIL_FRAGMENT) != null);
        // The current kiosk is cast to Kiosk to read its reference, which must be the Sales
        // library's.
        assertEquals("lib-sales", ((Kiosk) SessionService.getCurrentKiosk()).realmGet$reference());
    }

    @Test
    public void aTermOfTwoCharactersSearchesNothing() throws Exception {
        // A two-character term finds nothing, and the cancel button stays hidden.
        search("pr");

        assertEquals("0 Publications", status());
        assertFalse(searchScreen().findViewById(R.id.btn_search_cancel).isShown());
    }
}
