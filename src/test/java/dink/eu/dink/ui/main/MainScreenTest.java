/*
 * Robolectric tests that log in through AppTestSupport, land on MainActivity and drive its
 * toolbars, drawer, library and favorites by clicking views, then check fragments by tag, stored
 * Realm rows, toasts and started intents. Screen size comes from each test's @Config qualifiers: a
 * phone, a landscape tablet, or the default when none is given. After a click the main Looper is
 * idled so that posted fragment transactions and handlers run before anything is asserted. Loads
 * that finish later are polled with AppTestSupport.waitUntil. The clickToolbarItem helpers find a
 * toolbar entry by its ToolbarItem name rather than by its position.
 */
package dink.eu.dink.ui.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BiConsumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.Constants;
import dink.eu.dink.R;
import dink.eu.dink.adapters.ToolbarItemAdapter;
import dink.eu.dink.classes.ToolbarItem;
import dink.eu.dink.events.NetworkStateChanged;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after login and the first sync, on a phone and on a tablet. Reaching it from
 * StartupActivity proves that the launcher and the main screen inflate their layouts and that every
 * view their bindings require is there (ButterKnife throws on a missing one).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phoneShowsTheNewsAndALibrary() throws Exception {
        // Login and the first sync run inside this helper; every later step depends on the synced
        // data, such as the news messages and the Sales library.
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View detail = main.findViewById(R.id.rl_main_detail);
        // The news list fills asynchronously, so its text is polled for rather than read at once;
        // the next line then checks that the empty-state text is not shown next to it.
        AppTestSupport.waitUntil("the news", () -> AppTestSupport.texts(detail).contains("New product launch"));
        assertFalse(AppTestSupport.texts(detail).contains("No news yet."));
        RecyclerView news = detail.findViewById(R.id.rv_newsfeed_news);
        // The synced data holds two news messages, so the adapter must report exactly two items.
        assertEquals(2, news.getAdapter().getItemCount());

        // Read more opens the news in the browser and records the visit.
        AppTestSupport.click(detail, "Read more");
        // Idling runs the posted fragment transaction; without it findFragmentByTag would still
        // return null for the browser.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT));
        // The visit is stored as not finished and keyed by the message that was clicked, so this
        // reads the first such visit.
        assertEquals("news-1", NewsVisitHelper.getAllNewsVisitNotFinished().get(0).realmGet$newsfeedMessageId());
        // Back closes the browser so the drawer steps below start from the news detail again.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The drawer lists the libraries; a library shows its publications.
        main.findViewById(R.id.ib_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer slides in over frames that the host does not draw: its content is clicked.
        AppTestSupport.click(((ViewGroup) main.findViewById(R.id.rl_main_toolbar)).getChildAt(0), "Sales");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil("the library", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));
        // getMainDetail returns the tag of the detail fragment shown; after a library is picked it
        // must be the kiosk detail.
        assertEquals(MainActivity.KIOSK_DETAIL_FRAGMENT, main.getMainDetail());

        // Back once shows the hint; back again within three seconds leaves for the home screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        main.onBackPressed();
        // The first back press shows the exit hint as a toast and starts no activity.
        assertEquals(main.getString(R.string.exit_back_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        // The second press, made at once and so within the three seconds, starts an intent with
        // the home category.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    public void tabletShowsTheNewsALibraryAndFavorites() throws Exception {
        // As in a new process, the tablet's library list opens expanded.
        SessionService.appNewlyOpened = true;
        // The tablet layout is checked with the same synced data as the phone test.
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View detail = main.findViewById(R.id.rl_main_detail);
        AppTestSupport.waitUntil("the news", () -> AppTestSupport.texts(detail).contains("New product launch"));
        // On the tablet the news detail also shows the author's name and an avatar view.
        assertTrue(AppTestSupport.texts(detail).contains("Alex Seller"));
        assertNotNull(detail.findViewById(R.id.iv_newsfeed_detail_avatar));
        // The custom button and the LMS shortcut.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_newsfeed_custom_action_buttons)).getAdapter().getItemCount());

        // The library button of the newsfeed toolbar shows the libraries; a library its collections.
        main.findViewById(R.id.ib_newsfeed_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the tablet the library names appear in the toolbar container itself, so the whole
        // container is searched instead of its first child.
        AppTestSupport.waitUntil("the libraries", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_toolbar)).contains("Sales"));
        AppTestSupport.click(main.findViewById(R.id.rl_main_toolbar), "Sales");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil("the library", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));
        assertTrue(AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Products"));
        // A fragment carrying the kiosk-detail tag has to be a KioskDetailFragment, not some other
        // fragment under the same tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainActivity.KIOSK_DETAIL_FRAGMENT) instanceof dink.eu.dink.ui.kiosk.KioskDetailFragment);

        // Two publications marked favorite from the sidebar; in the favorites one is unmarked again
        // and the other stays shown there.
        clickToolbarItem(main, R.id.rv_kiosk_toolbar, "favorite");
        AppTestSupport.click(detail, "Product brochure");
        AppTestSupport.click(detail, "Price sheet");
        clickToolbarItem(main, R.id.rv_kiosk_toolbar, "favorite");
        AppTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();
        // The kiosk toolbar logo returns to the newsfeed; from there the newsfeed favorite button
        // opens the favorites.
        main.findViewById(R.id.ib_kiosk_toolbar_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ib_newsfeed_toolbar_favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The favorites are shown once the current kiosk has the type "favorite"; polling that is
        // steadier than looking for text.
        AppTestSupport.waitUntil("the favorites", () -> "favorite".equals(SessionService.getCurrentKiosk().getType()));
        // The same select-and-confirm sequence inside the favorites unmarks only the price sheet.
        clickToolbarItem(main, R.id.rv_kiosk_toolbar, "favorite");
        AppTestSupport.click(detail, "Price sheet");
        clickToolbarItem(main, R.id.rv_kiosk_toolbar, "favorite");
        AppTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();
        // Unmarking a publication keeps the favorites as the current kiosk instead of leaving for
        // another library.
        assertEquals("favorite", SessionService.getCurrentKiosk().getType());
        // The unmarked publication only disappears after a reload, so its absence is polled for;
        // the brochure must still be listed.
        AppTestSupport.waitUntil("the one favorite left", () -> !AppTestSupport.texts(detail).contains("Price sheet"));
        assertTrue(AppTestSupport.texts(detail).contains("Product brochure"));
    }

    @Test
    public void aPublicationMarkedFavoriteShowsInTheFavorites() throws Exception {
        // No qualifiers are set, so the default configuration applies, with the drawer flow as on
        // the phone.
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        main.findViewById(R.id.ib_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(((ViewGroup) main.findViewById(R.id.rl_main_toolbar)).getChildAt(0), "Sales");
        AppTestSupport.waitUntil("the library", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));

        // Favorite, then the publication, then favorite again marks it.
        clickToolbarItem(main, "favorite");
        AppTestSupport.click(main.findViewById(R.id.rl_main_detail), "Product brochure");
        clickToolbarItem(main, "favorite");
        // The flag is checked before the dialog is confirmed, so marking is stored by the second
        // toolbar tap itself.
        assertTrue(PublicationHelper.getPublicationByReference("pub-brochure").realmGet$isFavorite());
        AppTestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();

        // The newsfeed's favorites button shows the favorites.
        main.findViewById(R.id.ib_toolbar_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ib_toolbar_favorite).performClick();
        AppTestSupport.waitUntil("the favorites", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));
        // Only marked publications are listed: the unmarked price sheet must be missing.
        assertFalse(AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Price sheet"));
        assertEquals("favorite", SessionService.getCurrentKiosk().getType());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phoneToolbarButtonsOpenTheAdminLinksTheLmsAndTheNews() throws Exception {
        // This phone test covers the admin popup, an offline-then-online browser load and the LMS
        // button, in that order.
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View toolbar = main.findViewById(R.id.rl_main_toolbar);

        // The drawer opens and closes; the logo brings the news back from a library.
        main.findViewById(R.id.ib_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(((ViewGroup) toolbar).getChildAt(0), "Sales");
        // The library is awaited through the detail tag rather than a title.
        AppTestSupport.waitUntil("the library", () -> MainActivity.KIOSK_DETAIL_FRAGMENT.equals(main.getMainDetail()));
        main.findViewById(R.id.ib_toolbar_logo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.NEWSFEED_DETAIL_FRAGMENT, main.getMainDetail());
        // Once the news is back, the close button is gone.
        assertEquals(View.GONE, main.findViewById(R.id.ib_toolbar_close).getVisibility());

        // Analytics and the account hub are both enabled: the admin button offers both.
        View admin = main.findViewById(R.id.ib_toolbar_admin_microsite);
        assertEquals(View.VISIBLE, admin.getVisibility());
        admin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView actions = popup.getContentView().findViewById(R.id.rv_popup_window_simple);
        // The popup's list is measured and laid out by hand so that its rows exist as child views
        // that texts and click can find.
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 1000);
        assertTrue(AppTestSupport.texts(actions).contains(main.getString(R.string.my_analytics)));
        AppTestSupport.click(actions, main.getString(R.string.my_account_hubs));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an action dismisses the popup before the browser opens.
        assertFalse(popup.isShowing());
        WebView browser = main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT).getView().findViewById(R.id.wv_webview);
        // The admin page is loaded with the native mode query added to the configured link.
        assertEquals(Constants.getGrowAdminLink() + "?mode=native", shadowOf(browser).getLastLoadedUrl());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Opened offline, the page is loaded with the sign-in cookie once the network is back.
        CookieManager.getInstance().removeAllCookies(null);
        Utility.isNetworkReachable = false;
        DisplayService.getInstance().openBrowserUsingCookieToken(Constants.getGrowAdminLink() + "?mode=native", false);
        shadowOf(Looper.getMainLooper()).idle();
        // Posting NetworkStateChanged on the default EventBus triggers the deferred load; idling
        // lets the subscribers on the main thread run.
        EventBus.getDefault().post(new NetworkStateChanged(1));
        shadowOf(Looper.getMainLooper()).idle();
        // The cookie set for the admin link carries the current user's token under the authToken
        // name.
        assertEquals("authToken=" + Utility.getCurrentUserToken(false), CookieManager.getInstance().getCookie(Constants.getGrowAdminLink()));
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The LMS button opens the downloaded LMS application.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        main.findViewById(R.id.ib_toolbar_lms).performClick();
        // The LMS opens in WebViewActivity, with the extra that marks the publication as the LMS
        // application set to true.
        Intent lms = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lms.getComponent().getClassName());
        assertTrue(lms.getBooleanExtra("extra_publication_is_lms_application", false));
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
    @SuppressWarnings("unchecked")
    public void withoutTheEnterprisesColorsTheAppsOwnAreShown() throws Exception {
        // The app's own fallback colors are read from resources so they can be compared with what
        // the views draw.
        int darkGreen = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.darkGreen);
        int greenBlue = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.greenBlue);
        // Before an enterprise is stored, toolbar items take the app's colors.
        assertEquals(greenBlue, new ToolbarItem("library", false, true, 0).getBackgroundColor());
        assertEquals(greenBlue, new ToolbarItem("library", false, false, 0).getTintColor());

        // A BiConsumer found under this system property takes a setting name and value; the three
        // color settings are given null before login, so the synced enterprise carries no colors.
        BiConsumer<String, String> setting = (BiConsumer<String, String>) System.getProperties().get("dink.stub.applicationSetting");
        for (String color : new String[] {"toolbarColor", "toolbarExpandedColor", "textColor"}) {
            setting.accept(color, null);
        }
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        // With no enterprise colors, the toolbar background falls back to darkGreen and its line
        // to greenBlue.
        assertEquals(darkGreen, ((ColorDrawable) main.findViewById(R.id.rl_newsfeed_toolbar).getBackground()).getColor());
        assertEquals(greenBlue, ((ColorDrawable) main.findViewById(R.id.v_newsfeed_toolbar_line).getBackground()).getColor());
        assertEquals(greenBlue, SessionService.getEnterprise().getTextUIColor());
        // A bare Enterprise has no colors either, so its title text color is the darkGreen
        // fallback.
        assertEquals(darkGreen, new Enterprise().getTitleTextUIColor());
    }

    /**
     * This overload targets the kiosk detail toolbar used by the default layout.
     */
    private static void clickToolbarItem(MainActivity main, String name) {
        clickToolbarItem(main, R.id.rv_kiosk_detail_toolbar, name);
    }

    /**
     * Only the RecyclerView's current children are searched, so the wanted item must already be
     * laid out; matching is by ToolbarItem name, and finding none fails the test with an
     * AssertionError.
     */
    private static void clickToolbarItem(MainActivity main, int toolbarId, String name) {
        RecyclerView toolbar = main.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every child of the toolbar must hold a ToolbarItemHolder; any other holder would
            // throw ClassCastException here.
            ToolbarItemAdapter.ToolbarItemHolder holder = (ToolbarItemAdapter.ToolbarItemHolder) toolbar.getChildViewHolder(toolbar.getChildAt(i));
            if (holder.toolbarItem.getName().equals(name)) {
                holder.itemView.performClick();
                // Idling after the click lets the toolbar's posted work run before the caller
                // continues.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no toolbar item " + name);
    }
}
