/*
 * Robolectric tests of the account hub on a landscape layout 1024 wide. A shared helper picks two
 * publications from the library's toolbar and opens the account hub dialog, and fillCustomer types
 * into its first customer row. Results are checked in three places: the message dialogs read by
 * confirm, the request bodies the server received through AppTestSupport.received, and the
 * microsites kept locally by MicrositeHelper. The dialogs are found through the framework
 * FragmentManager under the tag "dialog". The offline test feeds connectivity changes to
 * NetworkChangeReceiver to show a microsite kept and then sent by the sync.
 */
package dink.eu.dink.ui.microsite;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.NetworkChangeReceiver;
import dink.eu.dink.model.MicrositeHelper;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account hub: publications picked in a library on a tablet, sent to customers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class MicrositeTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * The Looper is idled first so that a dialog just shown is committed; the result is null when
     * no fragment has the tag, and the lookup uses the framework FragmentManager, not the support
     * one.
     */
    private static DialogFragment dialog(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
    }

    /** Taps the positive button of the message dialog on top and returns its texts. */
    private static List<String> confirm(MainActivity main) {
        // The texts are collected before the click, because the click dismisses the dialog;
        // callers read the message at index 1.
        DialogFragment message = dialog(main);
        List<String> texts = AppTestSupport.texts(message.getDialog().getWindow().getDecorView());
        ((androidx.appcompat.app.AlertDialog) message.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    /**
     * From the library's toolbar: the microsite button starts the selection, two tiles are
     * tapped, the button again adds them, and its popup opens the account hub dialog.
     */
    private static View openAccountHubWithTwoPublications(MainActivity main) throws Exception {
        main.findViewById(R.id.ib_newsfeed_toolbar_library).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView toolbar = main.findViewById(R.id.rv_kiosk_toolbar);
        // The microsite button is taken by position, as the fourth child, so it depends on the
        // toolbar's item order.
        View microsite = toolbar.getChildAt(3);
        microsite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View library = main.findViewById(R.id.rl_main_detail);
        AppTestSupport.click(library, "Product brochure");
        AppTestSupport.click(library, "Price sheet");
        // The second tap adds the picked tiles; the confirmation lists their titles in tapping
        // order, each followed by a comma or a trailing space.
        microsite.performClick();
        assertEquals("Added to the account hub: Product brochure, Price sheet ", confirm(main).get(1));
        // A third tap, with publications already added, opens a popup whose actions include
        // sending the account hub.
        microsite.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView actions = popup.getContentView().findViewById(R.id.rv_popup_window_simple);
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 1000);
        AppTestSupport.click(actions, "Send account hub");
        // After that action the tagged dialog is the account hub itself, and its view is returned.
        return dialog(main).getView();
    }

    /**
     * Only the first customer row is filled, and the list must already have laid out that row as a
     * child.
     */
    private static void fillCustomer(View accountHub, String firstName, String lastName, String email) {
        RecyclerView customers = accountHub.findViewById(R.id.rv_microsite_customers);
        View customer = customers.getChildAt(0);
        ((EditText) customer.findViewById(R.id.et_microsite_first_name)).setText(firstName);
        ((EditText) customer.findViewById(R.id.et_microsite_last_name)).setText(lastName);
        ((EditText) customer.findViewById(R.id.actv_microsite_mail)).setText(email);
    }

    @Test
    public void anAccountHubWithTwoPublicationsIsSentToTheServer() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View accountHub = openAccountHubWithTwoPublications(main);
        assertTrue(AppTestSupport.texts(accountHub).containsAll(List.of("Product brochure", "Price sheet",
                "Dear customer, here are the documents we talked about.")));
        fillCustomer(accountHub, "Chris", "Buyer", "chris.buyer@customer.example");
        // The message in German, its template previewed.
        accountHub.findViewById(R.id.btn_microsite_choose_message_language).performClick();
        PopupWindow languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = languages.getContentView().findViewById(R.id.rv_choose_language);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Picking German changes both the preview template and the language id sent with the
        // account hub.
        AppTestSupport.click(list, "Deutsch");
        shadowOf(Looper.getMainLooper()).idle();
        accountHub.findViewById(R.id.btn_microsite_preview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview joins the German template, the customer's name, the titles in order and the
        // standard message; it is read as the second text of the newest popup.
        assertEquals("Guten Tag Chris Buyer, anbei die Unterlagen aus unserem Gespräch: Product brochure, Price sheet. Dear customer, here are the documents we talked about. #",
                AppTestSupport.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).get(1));
        accountHub.findViewById(R.id.btn_microsite_send).performClick();
        // The send finishes when the tagged dialog is something other than the account hub dialog,
        // that is, the result message.
        AppTestSupport.waitUntil("the answer", () -> dialog(main) != null && !(dialog(main) instanceof MicrositeDialogFragment));
        assertEquals("The account hub was sent.", confirm(main).get(1));

        JsonArray sent = AppTestSupport.received("microsites");
        // Exactly one account hub body reached the server.
        assertEquals(1, sent.size());
        JsonObject microsite = sent.get(0).getAsJsonObject();
        assertEquals("Dear customer, here are the documents we talked about.", microsite.get("message").getAsString());
        JsonObject customer = microsite.getAsJsonArray("customers").get(0).getAsJsonObject();
        assertEquals("Chris", customer.get("firstName").getAsString());
        assertEquals("chris.buyer@customer.example", customer.get("email").getAsString());
        assertEquals("lang-de", microsite.get("enterpriseLanguageId").getAsString());
        JsonArray contents = microsite.getAsJsonArray("contents");
        // Contents are sent in the order the publications were picked, each by its content version
        // id.
        assertEquals("ver-brochure-1", contents.get(0).getAsJsonObject().get("contentVersionId").getAsString());
        assertEquals("ver-pricing-1", contents.get(1).getAsJsonObject().get("contentVersionId").getAsString());
        // Sent, the account hub is no longer kept for the sync.
        assertEquals(0, MicrositeHelper.getAllMicrosites().size());
    }

    @Test
    public void anAccountHubSentOfflineIsKeptAndSentByTheNextSync() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View accountHub = openAccountHubWithTwoPublications(main);
        fillCustomer(accountHub, "Chris", "Buyer", "chris.buyer@customer.example");
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Reporting Wi-Fi as connected and then no active network gives the receiver a change to
        // offline, rather than starting it offline.
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        receiver.onReceive(context, change);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(context, change);

        accountHub.findViewById(R.id.btn_microsite_send).performClick();
        // Offline, the user sees the no-internet message, one microsite is stored locally and the
        // server has received nothing.
        assertEquals(main.getString(R.string.microsite_no_internet), confirm(main).get(1));
        assertEquals(1, MicrositeHelper.getAllMicrosites().size());
        assertEquals(0, AppTestSupport.received("microsites").size());

        // Reporting Wi-Fi again starts the sync, which sends the stored microsite and deletes the
        // local copy; both conditions are polled together.
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        receiver.onReceive(context, change);
        AppTestSupport.waitUntil("the sync", () -> AppTestSupport.received("microsites").size() == 1 && MicrositeHelper.getAllMicrosites().isEmpty());
        assertEquals("chris.buyer@customer.example", AppTestSupport.received("microsites").get(0).getAsJsonObject()
                .getAsJsonArray("customers").get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void anInvalidCustomerAddressIsShownAndNothingIsSent() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        View accountHub = openAccountHubWithTwoPublications(main);
        fillCustomer(accountHub, "Chris", "Buyer", "chris.buyer@");
        accountHub.findViewById(R.id.btn_microsite_send).performClick();
        // The invalid address is named in the message, and confirming it keeps the account hub
        // dialog open.
        assertEquals("Invalid e-mail addresses: chris.buyer@", confirm(main).get(1));

        // The account hub dialog is still on top for the user to correct, and nothing was stored
        // or sent.
        assertTrue(dialog(main) instanceof MicrositeDialogFragment);
        assertEquals(0, MicrositeHelper.getAllMicrosites().size());
        assertEquals(0, AppTestSupport.received("microsites").size());
    }
}
