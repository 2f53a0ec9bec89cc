/*
 * Sets up two plain activities one after the other in a freshly reset app, and checks that
 * DinkApplication reports each as current once it is set up.
 */
package dink.eu.dink;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;

/** The current activity, which the app's dialogs and plugin calls use, follows the resumed activity. */
@RunWith(RobolectricTestRunner.class)
public class DinkApplicationTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void tracksTheResumedActivity() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(first, DinkApplication.getCurrentActivity());

        // The first activity is never finished, so this shows that the newly resumed activity
        // replaces it and the first one is not kept.
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(second, DinkApplication.getCurrentActivity());
    }
}
