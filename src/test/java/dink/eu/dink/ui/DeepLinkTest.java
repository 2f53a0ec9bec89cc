package dink.eu.dink.ui;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links that another app opens (Utility.handleUrl's library and publication keys), once signed in. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /** Opens the link as another app would; returns the new main screen. */
    private static MainActivity follow(String link) {
        Robolectric.buildActivity(StartupActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        return (MainActivity) AppTestSupport.startNextActivity();
    }

    @Test
    public void aDeepLinkOpensItsLibraryOrPublicationOnceLoggedIn() throws Exception {
        AppTestSupport.logInToTheMainScreen();

        MainActivity main = follow("dink://open?library=lib-sales");
        AppTestSupport.waitUntil("the library of the link", () -> MainActivity.KIOSK_DETAIL_FRAGMENT.equals(main.getMainDetail())
                && AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Products"));
        assertEquals("lib-sales", ((Kiosk) SessionService.getCurrentKiosk()).realmGet$reference());

        // The brochure was downloaded by the first sync: its link opens it in the PDF viewer.
        MainActivity next = follow("dink://open?publication=pub-brochure");
        AppTestSupport.waitUntil("the viewer of the link", () -> shadowOf(next).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(next).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getData().getPath().endsWith(".pdf"));
    }
}
