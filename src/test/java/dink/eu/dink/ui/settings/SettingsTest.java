package dink.eu.dink.ui.settings;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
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
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

        assertEquals(0.5f, submit.getAlpha(), 0);
        assertEquals("Alex", SessionService.getCurrentUser().realmGet$firstName());
        assertEquals("Alex", serverUser().get("firstName").getAsString());
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedAsAPngTurnedAsItsExifSays() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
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
        File photo = new File(Utility.getImageCacheFolder(), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment question = (DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) question.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil("the upload", () -> SessionService.getCurrentUser().realmGet$profileImageId() != null);
        // The settings then show the avatar that the server keeps under this name.
        assertEquals(serverUser().getAsJsonObject("profileImage").get("fileName").getAsString(), SessionService.getCurrentUser().realmGet$profileImageId());

        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("dink.api.url") + "/ClientApi/v1/Me/ProfileImage/Download").openConnection();
        connection.setRequestProperty("Authorization", Utility.getCurrentUserToken(true));
        byte[] png;
        try (InputStream in = connection.getInputStream()) {
            png = in.readAllBytes();
        }
        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(png)));
        // Scaled to 500 on its longer edge, then turned upright.
        assertEquals(250, reader.getWidth(0));
        assertEquals(500, reader.getHeight(0));
    }

    @Test
    public void theDebugReportIsZippedWithThePasswordAndAttachedToAMail() throws Exception {
        // A new process: FileProvider has read no roots of an earlier test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        RecyclerView items = openSettings(main);
        int debug = 0;
        while (!"Send debug files by e-mail".contentEquals(((TextView) items.getChildAt(debug).findViewById(R.id.tv_settings_item_content)).getText())) {
            debug++;
        }
        tapLink(items, debug);
        AppTestSupport.waitUntil("the mail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("dink debug files", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attached = mail.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        File zip = File.createTempFile("debug", ".zip");
        try (InputStream in = main.getContentResolver().openInputStream(attached)) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ZipFile archive = new ZipFile(zip);
        assertTrue(archive.isEncrypted());
        archive.setPassword("ZIP_PASSWORD_PLACEHOLDER");
        File out = Files.createTempDirectory("debug").toFile();
        archive.extractAll(out.getPath());
        String report = new String(Files.readAllBytes(new File(out, "file_debug.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("apiUrl: " + System.getProperty("dink.api.url")));
        assertTrue(report, report.contains("currentUsername: " + AppTestSupport.USER));
        // With the app's log files.
        assertTrue(Arrays.toString(out.list()), Arrays.stream(out.list()).anyMatch(name -> name.startsWith("log_")));
    }
}
