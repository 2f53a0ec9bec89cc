/*
 * Exercises the publication flows end to end under Robolectric. Each test signs in and syncs,
 * opens the "Sales" library and taps tiles by their visible text. It then checks which screen
 * starts, which files sit under the web folder, which Realm rows were written and what
 * AppTestSupport.received recorded. The helpers walk the view tree to click list items and dialog
 * buttons, and they idle the main looper after each click so that posted work runs. Before
 * asserting, tests wait until the sync and the download queue are idle. The static accessibility
 * value is shared by all tests and is reset after each one.
 */
package dink.eu.dink.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BiConsumer;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.hybrid.DKPlugin;
import dink.eu.dink.ui.browser.BrowserFragment;
import dink.eu.dink.ui.kiosk_phone.KioskPhoneDetailFragment;
import dink.eu.dink.ui.main.MainActivity;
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

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    /**
     * The screen reached by signInAndSync; tap, answer and kioskScreen all search its window and
     * fragment managers.
     */
    private MainActivity main;

    @Before
    public void signInAndSync() throws Exception {
        main = AppTestSupport.logInToTheMainScreen();
        // A precondition for every test: after the first sync, pub-brochure already has status 2.
        // That is the same value the download tests wait for, so one tap on the brochure opens it
        // without a download step.
        assertEquals(2, status("pub-brochure"));
    }

    /** The switch to internal use lives in a static, which a new process starts without. */
    @After
    public void backToPublicContent() {
        // Without this reset, a later test in the same process would start with whatever value the
        // internal-use test's switch left behind.
        SessionService.publicationAccessibility = "public";
    }

    private void settle() throws InterruptedException {
        // Polls both singletons until no sync runs and the download list is empty. Tests call this
        // after anything that starts a sync or download, before checking final state.
        AppTestSupport.waitUntil("the app's sync and downloads", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && PublicationDownloader.getInstance().downloadPublicationList.isEmpty());
    }

    private static int status(String reference) {
        Publication publication = PublicationHelper.getPublicationOnlyByReference(reference);
        // The -1 for an unknown reference lets waits such as status(..) == 2 keep polling instead
        // of failing on a missing row.
        return publication != null ? publication.realmGet$status() : -1;
    }

    /** Taps the list item that shows the text, as the user would. */
    private void tap(String text) {
        View item = find(main.getWindow().getDecorView(), text);
        // The first search covers only the views on screen now; find matches the whole text
        // exactly.
        if (item == null) {
            // The user scrolls the lists to what they look for.
            scrollToEnd(main.getWindow().getDecorView());
            item = find(main.getWindow().getDecorView(), text);
        }
        // There is only one retry: if the text is still absent after scrolling to the ends, the
        // test fails here with the text in the message.
        assertTrue("nothing shows " + text, item != null);
        // Climbs from the text view to the direct child of the RecyclerView, the item view that
        // gets the click. The text must therefore sit inside a RecyclerView item.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Runs what the click posted, so the screen, fragment or dialog it opens exists for the
        // next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(View view) {
        // Only a RecyclerView with an adapter is scrolled, to its last position. Any other
        // ViewGroup passes the call on to each of its children.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollToEnd(((ViewGroup) view).getChildAt(i));
            }
        }
        // This sits outside both branches, so it runs at every level of the recursion, moving the
        // main looper's clock one second per view visited.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches on its plain content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first in child index order: when two views show the same text, the one earlier in
        // the tree is returned.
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

    private void openLibrary(String name) throws InterruptedException {
        tap(name);
        settle();
        // After the sync and downloads settle, one more second lets the opened library's delayed
        // posts run before the next tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void aPdfOpensInTheReader() throws Exception {
        openLibrary("Sales");
        tap("Product brochure");

        // Builds the activity whose start the tap requested and returns it.
        Activity reader = AppTestSupport.startNextActivity();
        assertTrue(reader instanceof PdfReaderActivity);
        // The reader gets a plain file path as its intent data: the web folder plus
        // contents/<reference>.pdf, here contents/pub-brochure.pdf.
        assertEquals(new File(Utility.getWebFolder(), "contents/pub-brochure.pdf").getPath(), reader.getIntent().getData().toString());
        assertEquals(2, ((PdfReaderActivity) reader).pdfViewCtrl.getPageCount());
        // The install is reported in the background after opening, so the test waits for at least
        // one before reading the first one's contentVersionId.
        AppTestSupport.waitUntil("the install confirmation", () -> AppTestSupport.received("installs").size() > 0);
        assertEquals("ver-brochure-1", AppTestSupport.received("installs").get(0).getAsJsonObject().get("contentVersionId").getAsString());

        // Turning to page 2 from the thumbnails records the time on page 1 (2 s at least counts);
        // closing stores the visit.
        Thread.sleep(2100);
        ((PdfReaderActivity) reader).toggleThumbnailsButtonClicked(null);
        // Climbs until the grandparent is thumbList, so page ends as a direct child of a thumbnail
        // item, and that view is clicked.
        View page = find(((PdfReaderActivity) reader).thumbList, "2");
        while (page.getParent().getParent() != ((PdfReaderActivity) reader).thumbList) {
            page = (View) page.getParent();
        }
        page.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The page turn has written this Statistics row. Its JSON names the content version as
        // magazineId and page 1 as the first story.
        Statistics stat = Realm.getDefaultInstance().where(Statistics.class).findFirst();
        org.json.JSONObject stats = new org.json.JSONObject(stat.realmGet$stats());
        assertEquals("ver-brochure-1", stats.getString("magazineId"));
        assertEquals(1, stats.getJSONArray("stories").getJSONObject(0).getInt("storyId"));
        // Closing the reader stores the visit, with last page 2 after the turn and the document's
        // 2 pages.
        reader.onBackPressed();
        PublicationVisitInfo visit = Realm.getDefaultInstance().where(PublicationVisitInfo.class).equalTo("publicationKey", "pub-brochure").findFirst();
        assertEquals(2, visit.realmGet$lastViewedPage());
        assertEquals(2, visit.realmGet$nrOfPages());
    }

    @Test
    public void aPdfPageIsSharedAsAnUploadedPreviewLink() throws Exception {
        openLibrary("Sales");
        tap("Product brochure");
        PdfReaderActivity reader = (PdfReaderActivity) AppTestSupport.startNextActivity();

        reader.sendEmailButtonClicked(null);
        // The page-choice dialog lives in the reader, not in main, hence the two-argument answer.
        answer(reader, reader.getString(R.string.only_this_page));
        // The mail start is recorded on the application's shadow and comes only after the page
        // preview is uploaded, so the test polls for it.
        AppTestSupport.waitUntil("the mail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser intent does.
        android.content.Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        String body = mail.getCharSequenceExtra(android.content.Intent.EXTRA_TEXT).toString();
        assertEquals(1, AppTestSupport.received("previewAssets").size());
        // Passing body as the message prints the whole mail text if the link or the closing
        // disclaimer is wrong.
        assertTrue(body, body.contains(": http") && body.endsWith("This e-mail is confidential."));
    }

    @Test
    public void anHtml5ContentIsDownloadedThenShownThroughCordova() throws Exception {
        openLibrary("Sales");
        tap("Presentations");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap("Product showcase");
        // A first tap on an item not yet downloaded starts the download; status 2 marks its end.
        AppTestSupport.waitUntil("the download", () -> status("pub-showcase") == 2);
        File folder = new File(Utility.getWebFolder(), "contents/pub-showcase");
        assertTrue(new File(folder, "app_dink.js").isFile() && new File(folder, "phonegap.js").isFile());
        assertTrue(new File(folder, "plugins/cordova-plugin-device/www/device.js").isFile());
        // The archive is unpacked into the folder named after the reference, and the .zip beside
        // it is gone afterwards.
        assertTrue(!new File(folder.getPath() + ".zip").exists());

        // A second tap on the downloaded item opens it in WebViewActivity.
        tap("Product showcase");
        WebViewActivity viewer = (WebViewActivity) AppTestSupport.startNextActivity();
        assertEquals("file://" + new File(folder, "index.html").getPath(), shadowOf(viewer.cordovaWebView).getLastLoadedUrl());
        assertTrue(viewer.cordovaWebView.getCordovaWebView().getPluginManager().getPlugin("DKPlugin") instanceof DKPlugin);
        // The Device plugin answers the page's cordova.js, whose deviceready waits for that answer.
        android.webkit.JsPromptResult prompt = new android.webkit.JsPromptResult(result -> { });
        // Robolectric runs no JavaScript, so the test plays the page's side. The gap_init prompt
        // returns Cordova's bridge secret, which exec needs as its first argument.
        shadowOf(viewer.cordovaWebView).getWebChromeClient().onJsPrompt(viewer.cordovaWebView, shadowOf(viewer.cordovaWebView).getLastLoadedUrl(), "", "gap_init:0", prompt);
        String device = ((org.apache.cordova.ExposedJsApi) shadowOf(viewer.cordovaWebView).getJavascriptInterface("_cordovaNative"))
                .exec(Integer.parseInt(prompt.getStringResult()), "Device", "getDeviceInfo", "Device1", "[]");
        // The Device plugin's reply must carry the callback id Device1 and report Android as the
        // platform.
        assertTrue(device, device.contains(" S01 Device1 ") && device.contains("\"platform\":\"Android\""));

        // Closing asks the page for its last page; the page's answer stores the visit.
        viewer.onBackPressed();
        // The test stands in for the page answering the script evaluated on close: storyId "2"
        // comes as a string and is stored as last page 2.
        shadowOf(viewer.cordovaWebView).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"stories\":[{\"storyId\":\"2\"}]}");
        PublicationVisitInfo visit = Realm.getDefaultInstance().where(PublicationVisitInfo.class).equalTo("publicationKey", "pub-showcase").findFirst();
        assertEquals(2, visit.realmGet$nrOfPages());
        assertEquals(2, visit.realmGet$lastViewedPage());
    }

    @Test
    public void aWeblinkOpensInTheInAppBrowser() throws Exception {
        openLibrary("Sales");
        tap("Company website");

        // A weblink opens as a fragment inside main, found by tag, not as a new activity.
        BrowserFragment browser = (BrowserFragment) main.getSupportFragmentManager().findFragmentByTag(MainActivity.BROWSER_FRAGMENT);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The in-app WebView loads the file's URL from the client API, checked here by its ending.
        assertTrue(shadowOf((android.webkit.WebView) browser.getView().findViewById(R.id.wv_webview)).getLastLoadedUrl().endsWith("/ClientApi/v1/Files/company-website.html"));
    }

    @Test
    public void aDocumentOpensInTheReaderThroughItsPdfRendition() throws Exception {
        openLibrary("Sales");
        tap("Price sheet");
        AppTestSupport.waitUntil("the download", () -> status("pub-pricing") == 2);
        // The downloaded .docx must match the fixture byte count, which shows the whole file was
        // written.
        assertEquals(new File("stubs/data/files/price-sheet.docx").length(), new File(Utility.getWebFolder(), "contents/pub-pricing.docx").length());

        tap("Price sheet");
        PdfReaderActivity reader = (PdfReaderActivity) AppTestSupport.startNextActivity();
        // The reader is given the PDF rendition under the same reference,
        // contents/pub-pricing.pdf, not the .docx.
        assertEquals(new File(Utility.getWebFolder(), "contents/pub-pricing.pdf").getPath(), reader.getIntent().getData().toString());
        assertEquals(1, reader.pdfViewCtrl.getPageCount());
    }

    @Test
    public void anInternalVideoIsDownloadedPlayedAfterTheLegalNoticeAndSharedAsAPreviewLink() throws Exception {
        openLibrary("Sales");
        // Internal-use publications show once the user turns on the switch.
        main.findViewById(R.id.s_kiosk_detail_accessibility).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap("Media");
        tap("Product clip");
        AppTestSupport.waitUntil("the download", () -> status("pub-clip") == 2);
        File clip = new File(Utility.getWebFolder(), "contents/pub-clip.mp4");
        assertEquals(new File("stubs/data/files/product-clip.mp4").length(), clip.length());

        // Confidential content opens only once the enterprise's legal notice is agreed to.
        tap("Product clip");
        // The legal notice is a framework DialogFragment, so pending transactions run before the
        // lookup by tag.
        main.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment notice = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(find(notice.getDialog().getWindow().getDecorView(), "Confidential: for use with customers under a signed agreement only.") != null);
        answer(main.getString(R.string.cancel));
        // Cancel starts no player; a second tap shows the notice again.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        tap("Product clip");
        answer(main.getString(R.string.agree));
        VideoPlayerActivity player = (VideoPlayerActivity) AppTestSupport.startNextActivity();
        // The player plays the local downloaded file, not a remote URL.
        assertEquals(clip.getPath(), shadowOf(player.videoView).getVideoURIString());

        // The enterprise shares by link: the mail holds the content's preview link and the disclaimer.
        player.sendEmailButtonClicked(null);
        AppTestSupport.waitUntil("the mail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // A link-only mail still uses ACTION_SEND_MULTIPLE.
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String body = mail.getCharSequenceExtra(android.content.Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.startsWith("Product clip: http") && body.contains("This e-mail is confidential."));
    }

    @Test
    public void aDownloadTheServerRefusesLeavesThePublicationToDownloadAgain() throws Exception {
        openLibrary("Sales");
        tap("Presentations");
        tap("Discontinued catalogue");
        // A refused download ends with status 3, the same value that remove and a declined large
        // download leave.
        AppTestSupport.waitUntil("the refusal", () -> status("pub-catalogue") == 3);
        // Settling and reading the status again shows that nothing queued afterwards changed it.
        settle();
        assertEquals(3, status("pub-catalogue"));
        assertTrue(!new File(Utility.getWebFolder(), "contents/pub-catalogue.pdf").exists());
        // No tile still shows the downloading label after the refusal.
        assertTrue(!AppTestSupport.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.publication_downloading)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewerEditionIsDownloadedOnceTheUserAgreesToTheUpdate() throws Exception {
        openLibrary("Sales");
        tap("Price sheet");
        AppTestSupport.waitUntil("the download", () -> status("pub-pricing") == 2);

        ((BiConsumer<String, String>) System.getProperties().get("dink.stub.publishEdition")).accept("ver-pricing-1", "ver-pricing-2");
        kioskScreen().syncButtonClicked(null);
        // The sync started from the kiosk's button marks the downloaded publication with status 6
        // once it sees the newer edition.
        AppTestSupport.waitUntil("the new edition's notice", () -> status("pub-pricing") == 6);
        settle();

        tap("Price sheet");
        answer(main.getString(R.string.yes));
        AppTestSupport.waitUntil("the new edition", () -> status("pub-pricing") == 2);
        // The install report for the new edition carries its version id, ver-pricing-2.
        AppTestSupport.waitUntil("its install confirmation", () -> AppTestSupport.received("installs").toString().contains("ver-pricing-2"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theKioskEmailModeAttachesTheChosenDocumentsWhenTheEnterprisePrefersAttachments() throws Exception {
        openLibrary("Sales");
        ((BiConsumer<String, String>) System.getProperties().get("dink.stub.applicationSetting")).accept("emailDocumentPreference", "Attachment");
        KioskPhoneDetailFragment kiosk = kioskScreen();
        kiosk.syncButtonClicked(null);
        settle();

        // The first press enters the email mode, the tap picks the brochure, and the second press
        // sends the mail.
        kiosk.emailButtonClicked(null);
        tap("Product brochure");
        kiosk.emailButtonClicked(null);
        android.content.Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        java.util.List<android.net.Uri> files = mail.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        // The attachment is a content URI whose path ends with the publication's title and the
        // .pdf extension, not with its reference.
        assertTrue(files.get(0).toString(), files.get(0).toString().startsWith("content://") && files.get(0).getPath().endsWith("/Product brochure.pdf"));
        // The provider hands on the copy named after the publication.
        assertEquals(new File("stubs/data/files/product-brochure.pdf").length(), new File(Utility.getWebFolder(), "contents/Product brochure.pdf").length());
    }

    @Test
    public void onMobileDataAPublicationOf100MbOrMoreIsDownloadedOnlyOnceTheUserAgrees() throws Exception {
        openLibrary("Sales");
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The receiver posts changes only: it goes through wifi, whatever it saw before.
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_WIFI, android.net.ConnectivityManager.TYPE_MOBILE}) {
            // Each network type is set as connected and announced by broadcast, and the looper is
            // idled so the receiver handles it before the next type.
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
            main.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The stand-in's files are small: the size is stored in MB as the sync's size probe stores it.
        AppTestSupport.waitUntil("the size probe", () -> PublicationHelper.getPublicationByReference("pub-pricing").realmGet$urlFileSize() > 0);
        // 150.0 MB is above the 100 MB limit, so the next tap must ask first.
        Realm.getDefaultInstance().executeTransaction(realm -> PublicationHelper.getPublicationByReference("pub-pricing").realmSet$urlFileSize(150.0));

        tap("Price sheet");
        android.app.DialogFragment warning = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("dialog");
        // The warning text is formatted with the limit, 100.
        assertTrue(AppTestSupport.texts(warning.getDialog().getWindow().getDecorView()).contains(main.getString(R.string.publication_warning, 100)));
        answer(main.getString(R.string.no));
        settle();
        // Declining leaves status 3 and no file.
        assertEquals(3, status("pub-pricing"));
        assertTrue(!new File(Utility.getWebFolder(), "contents/pub-pricing.docx").exists());

        tap("Price sheet");
        // Agreeing starts the download, which reaches status 2.
        answer(main.getString(R.string.yes));
        AppTestSupport.waitUntil("the download", () -> status("pub-pricing") == 2);
    }

    @Test
    public void aFileOver25MbIsNeitherUploadedNorMailed() throws Exception {
        openLibrary("Sales");
        tap("Presentations");
        tap("Product showcase");
        AppTestSupport.waitUntil("the download", () -> status("pub-showcase") == 2);
        tap("Product showcase");
        WebViewActivity viewer = (WebViewActivity) AppTestSupport.startNextActivity();
        // The content holds a 26 MB document (made here, sparse) that its page offers to mail.
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(new File(Utility.getWebFolder(), "contents/pub-showcase/large.pdf"), "rw")) {
            // 26,000,000 bytes, which the refusal below shows as "26.00" against the limit of 25.
            file.setLength(26_000_000);
        }
        org.apache.cordova.CordovaWebView webView = viewer.cordovaWebView.getCordovaWebView();
        // Calls DKPlugin's sendEmail directly, as the page would, with the showcase reference and
        // a JSON list naming large.pdf.
        webView.getPluginManager().getPlugin("DKPlugin").execute("sendEmail", new org.json.JSONArray(new Object[] {"pub-showcase", "js-1", "[\"large.pdf\"]", "Large", "", "[]", "[]"}),
                new org.apache.cordova.CallbackContext("DKPlugin1", webView));
        AppTestSupport.waitUntil("the refusal", () -> viewer.getFragmentManager().findFragmentByTag("dialog") != null);
        android.app.DialogFragment refusal = (android.app.DialogFragment) viewer.getFragmentManager().findFragmentByTag("dialog");
        assertTrue(AppTestSupport.texts(refusal.getDialog().getWindow().getDecorView()).contains(viewer.getString(R.string.max_asset_size_email_message, "26.00", 25)));
        answer(viewer, viewer.getString(R.string.ok));
        settle();
        // The refusal stops both steps: nothing is uploaded for a preview and no mail is started.
        assertEquals(0, AppTestSupport.received("previewAssets").size());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    private KioskPhoneDetailFragment kioskScreen() {
        // Returns the first KioskPhoneDetailFragment that main holds. If there is none, the
        // AssertionError fails the test with a message instead of a NullPointerException later.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KioskPhoneDetailFragment) {
                return (KioskPhoneDetailFragment) fragment;
            }
        }
        throw new AssertionError("the library is not shown");
    }

    @Test
    public void uninstallRemovesTheFileAndTheStatus() throws Exception {
        openLibrary("Sales");
        // Climbs to the list item, as tap does, because the long click opens the item's options.
        View tile = find(main.getWindow().getDecorView(), "Product brochure");
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performLongClick();
        answer(main.getString(R.string.publication_remove));
        // The option to remove is chosen, then the removal is confirmed.
        answer(main.getString(R.string.yes));

        // After removal the publication has status 3 again and its file is deleted.
        assertEquals(3, status("pub-brochure"));
        assertTrue(!new File(Utility.getWebFolder(), "contents/pub-brochure.pdf").exists());
    }

    /** Taps the button of the dialog on screen that shows the text. */
    private void answer(String button) {
        answer(main, button);
    }

    private static void answer(Activity screen, String button) {
        // Idles and runs pending transactions first, so a dialog just requested is attached and
        // findable by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.getFragmentManager().executePendingTransactions();
        // Every dialog in these tests is shown under the tag "dialog" in the framework fragment
        // manager of the given activity.
        android.app.DialogFragment dialog = (android.app.DialogFragment) screen.getFragmentManager().findFragmentByTag("dialog");
        View view = find(dialog.getDialog().getWindow().getDecorView(), button);
        assertTrue("the dialog shows no " + button, view != null);
        // The looper is idled after the click, so the dialog's result is handled before the caller
        // goes on.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
