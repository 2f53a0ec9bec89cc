/*
 * Drives the tablet main screen after login and checks that three buttons each start
 * WebViewActivity on a downloaded index.html. These are the newsfeed's content and LMS buttons and
 * a library's CRM button. After each click, assertOpens takes the started Intent, checks its mode
 * flag and file, runs the viewer while the main screen is paused, and then brings the main screen
 * back. Clicks and checks must alternate, because each check consumes the next started activity.
 */
package dink.eu.dink.ui;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.model.CrmConfigurationHelper;
import dink.eu.dink.model.CustomActionButtonHelper;
import dink.eu.dink.model.LmsConfigurationHelper;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The custom action button, LMS and CRM buttons of the tablet's main screen open the applications the sync downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw600dp-w1024dp-h768dp-land")
public class ApplicationButtonsTest {

    /**
     * Every test in the class starts from the state that AppTestSupport.freshApp sets up.
     */
    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void buttonsOpenTheCustomButtonLmsAndCrmApplications() throws Exception {
        // As in a new process, the tablet's library list opens expanded.
        SessionService.appNewlyOpened = true;
        // logIn returns the controller of the main screen, which assertOpens pauses and resumes
        // around each viewer.
        ActivityController<MainActivity> mainScreen = AppTestSupport.logIn();
        MainActivity main = mainScreen.get();
        // The buttons are clicked only once all three application files are available.
        AppTestSupport.waitUntil("the applications", () -> LmsConfigurationHelper.getLmsApplicationFile() != null
                && CrmConfigurationHelper.getCrmApplicationFile() != null
                && CustomActionButtonHelper.getCustomActionButtonContentApplicationFile("button-calculator") != null);

        // The newsfeed's buttons: the LMS shortcut first, then the user's content button.
        RecyclerView buttons = main.findViewById(R.id.rv_newsfeed_custom_action_buttons);
        // Position 1 is clicked first, so its Intent is the next started activity that assertOpens
        // reads.
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpens(mainScreen, WebViewActivity.EXTRA_IS_CONTENT_APPLICATION, CustomActionButtonHelper.getCustomActionButtonContentApplicationFile("button-calculator"));
        buttons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpens(mainScreen, WebViewActivity.EXTRA_IS_LMS_APPLICATION, LmsConfigurationHelper.getLmsApplicationFile());

        // A library's CRM button.
        main.findViewById(R.id.ib_newsfeed_toolbar_library).performClick();
        // Idling the main looper runs the work posted by the toolbar click before the libraries
        // are searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for the "Sales" text makes sure the library list has been filled before it is
        // clicked.
        AppTestSupport.waitUntil("the libraries", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_toolbar)).contains("Sales"));
        AppTestSupport.click(main.findViewById(R.id.rl_main_toolbar), "Sales");
        shadowOf(Looper.getMainLooper()).idle();
        // The CRM button belongs to the opened library's detail, which the looper idle above has
        // laid out.
        main.findViewById(R.id.ib_kiosk_detail_crm).performClick();
        assertOpens(mainScreen, WebViewActivity.EXTRA_IS_CRM_APPLICATION, CrmConfigurationHelper.getCrmApplicationFile());
    }

    /** The application opens over the main screen, which is back in front once it closes. */
    private static void assertOpens(ActivityController<MainActivity> mainScreen, String mode, String indexHtml) {
        // This is null if the click started nothing, and the next line then fails with a
        // NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(mode, intent.getBooleanExtra(mode, false));
        // The path must end in /index.html and name an existing file, not just be non-null.
        assertTrue(indexHtml, indexHtml.endsWith("/index.html") && new File(indexHtml).isFile());
        // Pausing the main screen and resuming it afterwards mirrors the viewer coming to the
        // front and then closing.
        mainScreen.pause();
        ActivityController<WebViewActivity> viewer = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertEquals("file://" + indexHtml, shadowOf(viewer.get().cordovaWebView).getLastLoadedUrl());
        viewer.pause().stop().destroy();
        mainScreen.resume();
        // Idling lets any work the resumed main screen posts finish before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
