package dink.eu.dink.ui;

import android.app.Activity;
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

import java.io.File;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationDocument;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.hybrid.DKPlugin;
import dink.eu.dink.ui.browser.BrowserFragment;
import dink.eu.dink.ui.login.LoginActivity;
import dink.eu.dink.ui.main.MainActivity;
import dink.eu.dink.ui.terms_of_use.TermsOfUseActivity;
import dink.stub.server.StubServer;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publications from the library tile to the viewer of their type, against the stand-in server:
 * the user signs in, the sync stores the libraries, and a tap on a tile downloads or opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationsTest {

    private MainActivity main;

    @Before
    public void signInAndSync() throws Exception {
        AppTestSupport.startBackend();
        // The app's singletons and its in-memory Realm outlive a test in this JVM; files do not.
        // A sync that an earlier test left running ends here first, or is given up.
        settle();
        PublicationDownloader.getInstance().cancelAllDownloads();
        SynchronizationService.getInstance().synchronizationInProgress = false;
        SessionService.reset();
        DisplayService.getInstance().historyPublications.clear();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            realm.delete(PublicationDocument.class);
            realm.delete(Publication.class);
            realm.delete(Collection.class);
            realm.delete(Kiosk.class);
        });

        Robolectric.buildActivity(StartupActivity.class).setup();
        LoginActivity login = (LoginActivity) AppTestSupport.startNextActivity();
        ((EditText) login.findViewById(R.id.et_login_email)).setText("alex.seller@dink.example");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.followIdentityPage(login.findViewById(R.id.wv_login));
        AppTestSupport.waitUntil("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity next = AppTestSupport.startNextActivity();
        if (next instanceof TermsOfUseActivity) {
            Activity terms = next;
            terms.findViewById(R.id.btn_terms_confirm).performClick();
            AppTestSupport.waitUntil("the main screen", () -> shadowOf(terms).peekNextStartedActivity() != null);
            next = AppTestSupport.startNextActivity();
        }
        main = (MainActivity) next;
        // The PDF has High priority: the sync downloads it.
        AppTestSupport.waitUntil("the sync", () -> status("pub-brochure") == 2
                && PublicationDownloader.getInstance().downloadPublicationList.isEmpty());
    }

    /** Opening a library starts a sync too: it ends before the next test. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 400 && (SynchronizationService.getInstance().synchronizationInProgress
                || !PublicationDownloader.getInstance().downloadPublicationList.isEmpty()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static int status(String reference) {
        Publication publication = PublicationHelper.getPublicationOnlyByReference(reference);
        return publication != null ? publication.realmGet$status() : -1;
    }

    /** Taps the list item that shows the text, as the user would. */
    private void tap(String text) {
        View item = find(main.getWindow().getDecorView(), text);
        assertTrue("nothing shows " + text, item != null);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    private static View find(View view, String text) {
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

    private void openLibrary(String name) {
        tap(name);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void aPdfOpensInTheReader() throws Exception {
        openLibrary("Sales");
        tap("Product brochure");

        Activity reader = AppTestSupport.startNextActivity();
        assertTrue(reader instanceof PdfReaderActivity);
        assertEquals(new File(Utility.getWebFolder(), "contents/pub-brochure.pdf").getPath(), reader.getIntent().getData().toString());
        assertEquals(2, ((PdfReaderActivity) reader).pdfViewCtrl.getPageCount());
        assertEquals("ver-brochure-1", StubServer.received("installs").get(0).getAsJsonObject().get("contentVersionId").getAsString());
    }

    @Test
    public void anHtml5ContentIsDownloadedThenShownThroughCordova() throws Exception {
        openLibrary("Sales");
        tap("Presentations");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap("Product showcase");
        AppTestSupport.waitUntil("the download", () -> status("pub-showcase") == 2);
        File folder = new File(Utility.getWebFolder(), "contents/pub-showcase");
        assertTrue(new File(folder, "app_dink.js").isFile() && new File(folder, "phonegap.js").isFile());
        assertTrue(new File(folder, "plugins/cordova-plugin-device/www/device.js").isFile());
        assertTrue(!new File(folder.getPath() + ".zip").exists());

        tap("Product showcase");
        WebViewActivity viewer = (WebViewActivity) AppTestSupport.startNextActivity();
        assertEquals("file://" + new File(folder, "index.html").getPath(), shadowOf(viewer.cordovaWebView).getLastLoadedUrl());
        assertTrue(viewer.cordovaWebView.getCordovaWebView().getPluginManager().getPlugin("DKPlugin") instanceof DKPlugin);

        // Closing asks the page for its last page; the page's answer stores the visit.
        viewer.onBackPressed();
        shadowOf(viewer.cordovaWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"stories\":[{\"storyId\":\"2\"}]}");
        PublicationVisitInfo visit = Realm.getDefaultInstance().where(PublicationVisitInfo.class).equalTo("publicationKey", "pub-showcase").findFirst();
        assertEquals(2, visit.realmGet$nrOfPages());
        assertEquals(2, visit.realmGet$lastViewedPage());
    }

    @Test
    public void anEncryptedVideoIsDownloadedThroughItsSignedUrlThenPlayed() throws Exception {
        openLibrary("Sales");
        // Confidential content shows once the user switches to internal use.
        main.findViewById(R.id.s_kiosk_detail_accessibility).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap("Product clip");
        AppTestSupport.waitUntil("the download", () -> status("pub-clip") == 2);

        tap("Product clip");
        VideoPlayerActivity player = (VideoPlayerActivity) AppTestSupport.startNextActivity();
        File file = new File(Utility.getWebFolder(), "contents/pub-clip.mp4");
        assertEquals(file.getPath(), player.getIntent().getData().toString());
        assertEquals(new File("stubs/data/files/product-clip.mp4").length(), file.length());
    }

    @Test
    public void aWeblinkOpensInTheInAppBrowser() throws Exception {
        openLibrary("Sales");
        tap("Company website");

        BrowserFragment browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf((android.webkit.WebView) browser.getView().findViewById(R.id.wv_webview)).getLastLoadedUrl().endsWith("/ClientApi/v1/Files/company-website.html"));
    }
}
