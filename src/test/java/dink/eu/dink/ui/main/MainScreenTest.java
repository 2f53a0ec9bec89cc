package dink.eu.dink.ui.main;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.model.NewsVisitHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login and the first sync, on a phone and on a tablet. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void phoneShowsTheNewsAndALibrary() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View detail = main.findViewById(R.id.rl_main_detail);
        AppTestSupport.waitUntil("the news", () -> AppTestSupport.texts(detail).contains("New product launch"));
        assertFalse(AppTestSupport.texts(detail).contains("No news yet."));
        RecyclerView news = detail.findViewById(R.id.rv_newsfeed_news);
        assertEquals(2, news.getAdapter().getItemCount());

        // Read more opens the news in the browser and records the visit.
        AppTestSupport.click(detail, "Read more");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT));
        assertEquals("news-1", NewsVisitHelper.getAllNewsVisitNotFinished().get(0).realmGet$newsfeedMessageId());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The drawer lists the libraries; a library shows its publications.
        main.findViewById(R.id.ib_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer slides in over frames that the host does not draw: its content is clicked.
        AppTestSupport.click(((ViewGroup) main.findViewById(R.id.rl_main_toolbar)).getChildAt(0), "Sales");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.waitUntil("the library", () -> AppTestSupport.texts(main.findViewById(R.id.rl_main_detail)).contains("Product brochure"));
        assertEquals(MainActivity.KIOSK_DETAIL_FRAGMENT, main.getMainDetail());
    }
}
