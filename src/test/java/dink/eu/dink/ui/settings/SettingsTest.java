package dink.eu.dink.ui.settings;

import android.app.DialogFragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /** The user as the server keeps it. */
    private static JsonObject serverUser() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dink.api.url") + "/ClientApi/v1/Me").openConnection();
        connection.setRequestProperty("Authorization", Utility.getCurrentUserToken(true));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Opens the settings from the toolbar and lays out its list. */
    private static RecyclerView openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.ib_toolbar_settings).performClick();
        AppTestSupport.waitUntil("the settings", () -> main.getFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getView();
        RecyclerView items = dialog.findViewById(R.id.rv_settings_items);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 4000);
        return items;
    }

    /** Taps the link of the settings item at the position. */
    private static void tapLink(RecyclerView items, int position) {
        TextView content = items.getChildAt(position).findViewById(R.id.tv_settings_item_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
    }

    @Test
    public void aNameChangedInTheSettingsIsSavedOnTheServer() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
        tapLink(items, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.et_user_name_firstname)).setText("Alexandra");
        ((EditText) content.findViewById(R.id.et_user_name_lastname)).setText("Seller-Ray");
        content.findViewById(R.id.btn_user_name_submit).performClick();
        // Once saved, the list is rebuilt with the new name.
        AppTestSupport.waitUntil("the saved name", () -> {
            items.measure(0, 0);
            items.layout(0, 0, 1000, 4000);
            return ((TextView) items.getChildAt(0).findViewById(R.id.tv_settings_item_content)).getText().toString().startsWith("First name: Alexandra");
        });

        JsonObject user = serverUser();
        assertEquals("Alexandra", user.get("firstName").getAsString());
        assertEquals("Alexandra Seller-Ray", user.get("name").getAsString());
    }
}
