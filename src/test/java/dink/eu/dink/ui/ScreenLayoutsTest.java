package dink.eu.dink.ui;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import dink.eu.dink.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The launcher's theme and the main screen's layouts: StartupActivity sets SplashScreenTheme on an
 * AppCompat activity, and MainActivity binds (MainActivity_ViewBinding) two RelativeLayouts always
 * and, on phones, the drawer, toolbar and toolbar buttons, each cast to its class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLayoutsTest {

    private static final int[] TOOLBAR_BUTTONS = {R.id.ib_toolbar_logo, R.id.ib_toolbar_library,
            R.id.ib_toolbar_favorite, R.id.ib_toolbar_search, R.id.ib_toolbar_admin_microsite, R.id.ib_toolbar_close,
            R.id.ib_toolbar_settings, R.id.ib_toolbar_lms, R.id.ib_toolbar_crm, R.id.ib_toolbar_camera};

    @Test
    public void launcherThemeBuildsAnAppCompatWindow() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.SplashScreenTheme);
        controller.create();
        // AppCompat refuses to build its window under a theme that is not one of its own.
        controller.get().setContentView(new View(controller.get()));
        Drawable background = controller.get().getWindow().getDecorView().getBackground();
        assertEquals(Color.WHITE, ((ColorDrawable) background).getColor());
    }

    @Test
    public void mainLayoutsHoldTheViewsTheirBindingNeeds() {
        View phone = inflateMainLayout();
        assertFalse(phone.getResources().getBoolean(R.bool.is_tablet));
        assertBound(phone, R.id.rl_main_toolbar, RelativeLayout.class);
        assertBound(phone, R.id.rl_main_detail, RelativeLayout.class);
        assertBound(phone, R.id.dl_main_drawer_layout, DrawerLayout.class);
        assertBound(phone, R.id.tb_main, Toolbar.class);
        assertBound(phone, R.id.ll_toolbar_header_buttons, LinearLayout.class);
        assertBound(phone, R.id.tv_toolbar_title, TextView.class);
        for (int id : TOOLBAR_BUTTONS) {
            assertBound(phone, id, ImageButton.class);
        }

        RuntimeEnvironment.setQualifiers("sw600dp");
        View tablet = inflateMainLayout();
        assertTrue(tablet.getResources().getBoolean(R.bool.is_tablet));
        assertBound(tablet, R.id.rl_main_toolbar, RelativeLayout.class);
        assertBound(tablet, R.id.rl_main_detail, RelativeLayout.class);
    }

    private static View inflateMainLayout() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.create();
        controller.get().setContentView(R.layout.activity_main);
        return controller.get().getWindow().getDecorView();
    }

    private static void assertBound(View root, int id, Class<? extends View> type) {
        View view = root.findViewById(id);
        String name = root.getResources().getResourceEntryName(id);
        assertNotNull(name + " is missing", view);
        assertTrue(name + " is a " + view.getClass().getName(), type.isInstance(view));
    }
}
