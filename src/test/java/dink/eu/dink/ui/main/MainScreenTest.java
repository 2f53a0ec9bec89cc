package dink.eu.dink.ui.main;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.ui.StartupActivity;
import dink.stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login and the first sync, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        freshBackend();
    }

    @After
    public void tearDown() throws Exception {
        cleanUp();
    }

    /** Leaves the stand-in and the app's database as a fresh start finds them. */
    public static void cleanUp() throws Exception {
        AppTestSupport.waitUntil("the app's downloads", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && PublicationDownloader.getInstance().downloadPublicationList.isEmpty());
        freshBackend();
        Utility.resetDatabase(true, null);
    }

    /**
     * Starts the stand-in from its data folder again, on the port the app already uses, and
     * clears what a process keeps between tests (a fresh process starts this way).
     */
    public static void freshBackend() throws Exception {
        AppTestSupport.startBackend();
        StubServer.start(URI.create(System.getProperty("dink.api.url")).getPort());
        SynchronizationService.getInstance().synchronizationInProgress = false;
        DinkApplication.mainActivityIntentUsed = false;
    }

    /** Signs in from the app's start, accepts the terms and waits for the first sync to end. */
    public static MainActivity logInToTheMainScreen() throws Exception {
        Robolectric.buildActivity(StartupActivity.class).setup();
        Activity login = AppTestSupport.startNextActivity();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("alex.seller@dink.example");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.followIdentityPage(login.findViewById(R.id.wv_login));
        AppTestSupport.waitUntil("the terms of use", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity terms = AppTestSupport.startNextActivity();
        terms.findViewById(R.id.btn_terms_confirm).performClick();
        AppTestSupport.waitUntil("the main screen", () -> shadowOf(terms).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) AppTestSupport.startNextActivity();
        AppTestSupport.waitUntil("the end of the sync", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && SynchronizationService.getInstance().getNumberOfDownloadsInProgress() == 0);
        return main;
    }

    /** The texts that a view shows, its own and its children's. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phoneShowsTheNewsAndALibrary() throws Exception {
        MainActivity main = logInToTheMainScreen();
        View detail = main.findViewById(R.id.rl_main_detail);
        AppTestSupport.waitUntil("the news", () -> texts(detail).contains("New product launch"));
        assertFalse(texts(detail).contains("No news yet."));
        RecyclerView news = detail.findViewById(R.id.rv_newsfeed_news);
        assertEquals(2, news.getAdapter().getItemCount());

        // Read more opens the news in the browser and records the visit.
        click(detail, "Read more");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT));
        assertEquals("news-1", NewsVisitHelper.getAllNewsVisitNotFinished().get(0).realmGet$newsfeedMessageId());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The drawer lists the libraries; a library shows its publications.
        main.findViewById(R.id.ib_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer slides in over frames that the host does not draw: its content is clicked.
        click(((ViewGroup) main.findViewById(R.id.rl_main_toolbar)).getChildAt(0), "Sales");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil("the library", () -> texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));
        assertEquals(MainActivity.KIOSK_DETAIL_FRAGMENT, main.getMainDetail());
    }

    /** Clicks the first clickable view that holds the text. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
