/*
 * Robolectric tests of the settings dialog opened from the toolbar. openSettings waits for the
 * tagged dialog and lays out its list, item finds a row by its title, tapLink clicks the first
 * link in a row, and popup lays out the newest popup. Changes are checked on the device through
 * SessionService and on the server through serverUser, which fetches the user record with the
 * current token. Further tests cover region requests, the storage size and browser pages, an
 * avatar photo turned by its EXIF data, and the password-protected debug zip sent by mail.
 */
package dink.eu.dink.ui.settings;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /** The user as the server keeps it. */
    private static JsonObject serverUser() throws Exception {
        // The API base URL comes from the dink.api.url system property, and the request is
        // authorized with the current user's token.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dink.api.url") + "/ClientApi/v1/Me").openConnection();
        connection.setRequestProperty("Authorization", Utility.getCurrentUserToken(true));
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read as UTF-8 and parsed as one JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Opens the settings from the toolbar and lays out its list. */
    private static RecyclerView openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.ib_toolbar_settings).performClick();
        AppTestSupport.waitUntil("the settings", () -> main.getFragmentManager().findFragmentByTag("dialog") != null);
        // The settings dialog is a framework DialogFragment under the "dialog" tag; its list lives
        // in the fragment's view.
        View dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getView();
        RecyclerView items = dialog.findViewById(R.id.rv_settings_items);
        items.measure(0, 0);
        // The list is laid out 4000 high so that every row exists as a child; for these rows the
        // child index then matches the adapter position.
        items.layout(0, 0, 1000, 4000);
        return items;
    }

    /** Taps the link of the settings item at the position. */
    private static void tapLink(RecyclerView items, int position) {
        TextView content = items.getChildAt(position).findViewById(R.id.tv_settings_item_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
    }

    /** The position of the settings item with the title. */
    private static int item(RecyclerView items, String title) {
        // The list is laid out again because it may have been rebuilt since the last call.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 4000);
        int position = 0;
        // contentEquals also compares spanned text; if no row has the title, getChildAt eventually
        // returns null and the loop throws NullPointerException.
        while (!title.contentEquals(((TextView) items.getChildAt(position).findViewById(R.id.tv_settings_item_title)).getText())) {
            position++;
        }
        return position;
    }

    /** The content view of the popup window shown last, laid out. */
    private static View popup() {
        // The popup's content is laid out by hand so that its views can be found and clicked.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(0, 0);
        content.layout(0, 0, 1000, 2000);
        return content;
    }

    /** Waits for the message dialog on top, taps its positive button and returns its texts. */
    private static List<String> answerYes(MainActivity main, String message) throws Exception {
        // The condition reads the tagged dialog on each poll, because the dialog for the awaited
        // message may replace an earlier one.
        AppTestSupport.waitUntil(message, () -> {
            DialogFragment shown = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
            return shown.getDialog() != null && AppTestSupport.texts(shown.getDialog().getWindow().getDecorView()).contains(message);
        });
        DialogFragment shown = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        List<String> texts = AppTestSupport.texts(shown.getDialog().getWindow().getDecorView());
        ((AlertDialog) shown.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return texts;
    }

    @Test
    public void aPhoneNumberStandardMessageAndLanguagesChangedInTheSettingsAreSavedOnTheServer() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
        tapLink(items, item(items, "Phone number"));
        View phone = popup();
        ((EditText) phone.findViewById(R.id.et_phone_number)).setText("+49 30 7654321");
        phone.findViewById(R.id.btn_phone_number_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        tapLink(items, item(items, "Account hub"));
        View message = popup();
        ((EditText) message.findViewById(R.id.et_microsite_standard_message)).setText("Hello, see the attached brochure.");
        message.findViewById(R.id.btn_microsite_standard_message_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // German added to English; the choice is sent when the settings close.
        tapLink(items, item(items, "Languages"));
        // Tapping German adds it to English; the popup is then dismissed by hand.
        AppTestSupport.click(popup(), "Deutsch");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        // Each row's text is its title and value, a line break and the change action, so the three
        // new values are polled for in that form.
        AppTestSupport.waitUntil("the new values listed", () -> {
            items.measure(0, 0);
            items.layout(0, 0, 1000, 4000);
            return AppTestSupport.texts(items).containsAll(Arrays.asList("Phone number: +49 30 7654321\nChange phone number",
                    "Standard message: Hello, see the attached brochure.\nChange standard message", "Languages: Deutsch, English\nChange languages"));
        });
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.btn_settings_close).performClick();
        AppTestSupport.waitUntil("the languages sent", () -> SessionService.getCurrentUser().realmGet$currentLanguagesSynced());

        JsonObject user = serverUser();
        assertEquals("+49 30 7654321", user.get("phoneNumber").getAsString());
        assertEquals("Hello, see the attached brochure.", user.getAsJsonObject("userAccountHubSettings").get("standardAccountHubMessage").getAsString());
        // The server keeps both languages, English and the newly added German.
        assertEquals(2, user.getAsJsonArray("userAppLanguages").size());
        assertTrue(user.get("userAppLanguages").toString().contains("lang-de"));
    }

    /** Asks for access to the region from the settings' region popup and returns the answer shown. */
    private static List<String> requestRegion(MainActivity main, RecyclerView items, String region) throws Exception {
        // A region is requested from its popup: the region is ticked, the list is rebound, and the
        // request is submitted.
        tapLink(items, item(items, "Regions"));
        View regions = popup();
        AppTestSupport.click(regions, region);
        // The list draws its rows again, as on a scroll: the tick stays.
        RecyclerView list = regions.findViewById(R.id.rv_choose_region);
        // Rebinding every row checks that the tick comes from the adapter's state, not only from
        // the view that was tapped.
        list.getAdapter().notifyDataSetChanged();
        // The content is laid out again so the rebound rows exist before the submit button is
        // clicked.
        popup();
        regions.findViewById(R.id.btn_request_region_submit).performClick();
        // The first answer confirms the question; the second waits for any dialog showing OK and
        // returns its texts, which hold the result message.
        answerYes(main, "Request access to " + region + "?");
        return answerYes(main, "OK");
    }

    @Test
    public void aRegionRequestReachesTheServerAndAnUnknownRegionIsRefused() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        // The device still lists a region that the server has since dropped.
        Utility.getRealmAndBeginTransaction();
        SessionService.getEnterprise().realmSet$regions(SessionService.getEnterprise().realmGet$regions() + ", {\"id\":\"region-old\",\"name\":\"Atlantis\",\"is_default\":false}");
        Utility.commitTransactionAndCloseRealm();
        RecyclerView items = openSettings(main);
        // The row lists only Europe, the region the user already has.
        assertTrue(AppTestSupport.texts(items).contains("Regions: Europe\nRequest access to other regions"));

        assertTrue(requestRegion(main, items, "North America").contains("Your request was sent."));
        // The request body carries the chosen region's id in a regionIds array.
        assertEquals("[\"region-na\"]", AppTestSupport.received("regionRequests").get(0).getAsJsonObject().get("regionIds").toString());
        assertTrue(requestRegion(main, items, "Atlantis").contains("Your request could not be sent."));
        // The count stays at one, so the refused request for the unknown region was not received.
        assertEquals(1, AppTestSupport.received("regionRequests").size());
    }

    @Test
    public void theTermsOfUseHelpAndStorageSizeAreShownFromTheSettings() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        // A new process: the size is measured once the settings open.
        Utility.rootFolderSize = 0;
        RecyclerView items = openSettings(main);
        // The size is measured asynchronously, so the test waits until the static value is no
        // longer zero.
        AppTestSupport.waitUntil("the content size", () -> Utility.rootFolderSize > 0);
        long size;
        try (Stream<Path> files = Files.walk(Utility.getRootFolder().toPath())) {
            // The expected size is the sum of the lengths of all regular files under the root
            // folder, walked recursively.
            size = files.filter(Files::isRegularFile).mapToLong(file -> file.toFile().length()).sum();
        }
        // The size is given in decimal megabytes with two decimals in the default locale; for
        // example 2,345,678 bytes divided by 1,000,000 gives 2.35 MB.
        assertEquals(String.format(Locale.getDefault(), "Content on this device: %.2f MB", size / 1000000.0),
                ((TextView) items.getChildAt(item(items, "Content")).findViewById(R.id.tv_settings_item_content)).getText().toString());

        tapLink(items, item(items, "Privacy statement"));
        shadowOf(Looper.getMainLooper()).idle();
        // The settings close for the browser.
        assertFalse(main.getFragmentManager().findFragmentByTag("dialog") instanceof SettingsDialogFragment);
        WebView browser = main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT).getView().findViewById(R.id.wv_webview);
        // The terms of use are loaded into the WebView as Base64 data, so decoding that data must
        // give back the stored text.
        assertEquals(SessionService.getEnterprise().realmGet$userTermsOfUse(), new String(Base64.decode(shadowOf(browser).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8));

        // The settings closed for the browser, so they are opened again to reach the help button.
        openSettings(main);
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getView().findViewById(R.id.btn_settings_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        browser = main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT).getView().findViewById(R.id.wv_webview);
        // Help loads a fixed support article URL rather than stored content.
        assertEquals("http://support.helpdesk.example/hc/en-us/articles/207544449", shadowOf(browser).getLastLoadedUrl());
    }

    @Test
    public void aNameChangedInTheSettingsIsSavedOnTheServer() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
        // The first row is the name row; its link opens the name popup.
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
        // The server combines the two names, with a space between them, into its name field.
        assertEquals("Alexandra Seller-Ray", user.get("name").getAsString());
    }

    @Test
    public void aNameLeftEmptyCannotBeSubmitted() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        tapLink(openSettings(main), 0);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.et_user_name_firstname)).setText("");
        View submit = content.findViewById(R.id.btn_user_name_submit);
        // The user taps the dimmed button.
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // An alpha of 0.5 is the dimmed state of the submit button.
        assertEquals(0.5f, submit.getAlpha(), 0);
        // The empty name changed neither the stored user nor the server's record.
        assertEquals("Alex", SessionService.getCurrentUser().realmGet$firstName());
        assertEquals("Alex", serverUser().get("firstName").getAsString());
    }

    /** A new process: FileProvider has read no roots of an earlier test's folders. */
    private static void forgetFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map; it is reached by reflection, and clearing
        // it makes the next URI lookup read the roots again.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Takes a photo for the avatar from the settings, as the camera would, and returns the upload question. */
    private static AlertDialog takeAvatarPhoto(MainActivity main) throws Exception {
        forgetFileProviderRoots();
        RecyclerView items = openSettings(main);
        // The avatar sits in the first row; tapping it opens a popup of photo actions.
        items.getChildAt(0).findViewById(R.id.iv_settings_item_avatar).performClick();
        RecyclerView actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_popup_window_simple);
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 1000);
        AppTestSupport.click(actions, "Take photo");
        shadowOf(Looper.getMainLooper()).idle();

        // The camera writes a landscape JPEG whose EXIF says it was held turned by 90 degrees.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is placed in the image cache folder, named by the last segment of the output
        // URI, where the camera would have written it.
        File photo = new File(Utility.getImageCacheFolder(), output.getLastPathSegment());
        // The test writes an 800 by 400 JPEG, and its EXIF data then marks it as turned by 90
        // degrees.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Delivering RESULT_OK with the same intent makes the activity handle the photo as if the
        // camera had returned.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The photo's handling ends in a question under the "dialog" tag asking whether to upload
        // it.
        return (AlertDialog) ((DialogFragment) main.getFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedAsAPngTurnedAsItsExifSays() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        takeAvatarPhoto(main).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The upload is done when the stored user has a profile image id, which must then match
        // the file name the server keeps.
        AppTestSupport.waitUntil("the upload", () -> SessionService.getCurrentUser().realmGet$profileImageId() != null);
        // The settings then show the avatar that the server keeps under this name.
        assertEquals(serverUser().getAsJsonObject("profileImage").get("fileName").getAsString(), SessionService.getCurrentUser().realmGet$profileImageId());

        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dink.api.url") + "/ClientApi/v1/Me/ProfileImage/Download").openConnection();
        connection.setRequestProperty("Authorization", Utility.getCurrentUserToken(true));
        byte[] png;
        try (InputStream in = connection.getInputStream()) {
            png = in.readAllBytes();
        }
        // The first PNG reader is used so that only the image size is read, without decoding its
        // pixels.
        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(png)));
        // Scaled to 500 on its longer edge, then turned upright.
        assertEquals(250, reader.getWidth(0));
        assertEquals(500, reader.getHeight(0));
    }

    @Test
    public void aPhotoTheUserDoesNotWantAsAvatarIsNotUploaded() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        // Declining the question must leave both the stored user and the server without a profile
        // image.
        takeAvatarPhoto(main).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SessionService.getCurrentUser().realmGet$profileImageId());
        assertTrue(serverUser().getAsJsonObject("profileImage").get("fileName").isJsonNull());
    }

    @Test
    public void theDebugReportIsZippedWithThePasswordAndAttachedToAMail() throws Exception {
        // The roots are cleared before login so that the zip's content URI is resolved against
        // this test's folders.
        forgetFileProviderRoots();
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
        int debug = 0;
        // The debug row is found by its content text, not by its title, with the same unbounded
        // search as in item.
        while (!"Send debug files by e-mail".contentEquals(((TextView) items.getChildAt(debug).findViewById(R.id.tv_settings_item_content)).getText())) {
            debug++;
        }
        tapLink(items, debug);
        // peek leaves the intent queued so that the next line can take it.
        AppTestSupport.waitUntil("the mail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The started intent wraps the mail in EXTRA_INTENT, as a chooser does.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("dink debug files", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attached = mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The attachment is copied through the content resolver into a temporary file so the zip
        // library can open it.
        File zip = File.createTempFile("debug", ".zip");
        try (InputStream in = main.getContentResolver().openInputStream(attached)) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ZipFile archive = new ZipFile(zip);
        // The archive must be encrypted; it is opened with the password the app uses and extracted
        // into a temporary folder.
        assertTrue(archive.isEncrypted());
        archive.setPassword("ZIP_PASSWORD_PLACEHOLDER");
        File out = Files.createTempDirectory("debug").toFile();
        archive.extractAll(out.getPath());
        // The report is a text file in the archive; it must name the API URL, the logged-in user
        // and the app version.
        String report = new String(Files.readAllBytes(new File(out, "file_debug.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("apiUrl: " + System.getProperty("dink.api.url")));
        assertTrue(report, report.contains("currentUsername: " + AppTestSupport.USER));
        assertTrue(report, report.contains("app version: 4.1.8"));
        // With the app's log files.
        assertTrue(Arrays.toString(out.list()), Arrays.stream(out.list()).anyMatch(name -> name.startsWith("log_")));
    }
}
