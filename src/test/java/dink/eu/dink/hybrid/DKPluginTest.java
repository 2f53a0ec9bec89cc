/*
 * Each test starts from a logged-in app, gets the showcase publication downloaded, opens it in
 * WebViewActivity, and calls DKPlugin actions over the Cordova JavaScript bridge as the page
 * would. exec sends an action with a new callback id. answerWithin polls the bridge's message
 * queue, and read parses the queued records into the answers map keyed by callback id. call
 * combines the two and fails if no answer comes within five seconds. Actions expected never to
 * answer go through answerWithin with a short limit and must give null. Tests assert on JSON
 * payloads, started intents, dialogs, files in the generated folder and what the server received.
 */
package dink.eu.dink.hybrid;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.google.gson.JsonElement;

import org.apache.cordova.ExposedJsApi;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.connect.PublicationDocumentDownloader;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.DealAppointment;
import dink.eu.dink.model.Pic;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.interfaces.PublicationInterface;
import dink.eu.dink.ui.browser.BrowserActivity;
import dink.eu.dink.ui.PdfReaderActivity;
import dink.eu.dink.ui.WebViewActivity;
import dink.eu.dink.ui.main.MainActivity;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTML5 content's calls to the app (DKPlugin): a user logs in, the app downloads the stand-in's
 * HTML5 publication and opens it in WebViewActivity, and the test plays the page's cordova.js on
 * the web view's bridge (_cordovaNative, reached with the secret that its gap_init prompt gives),
 * as the page would: exec("DKPlugin", action, callbackId, args), then the answers polled from
 * Cordova's message queue.
 */
@RunWith(RobolectricTestRunner.class)
public class DKPluginTest {

    /**
     * Kept so the meeting test can pause and resume the main screen.
     */
    private ActivityController<MainActivity> main;
    private ActivityController<WebViewActivity> content;
    private Publication showcase;
    /**
     * Both bridge and secret are set by open(); every exec and poll passes the secret, and
     * reopening replaces both.
     */
    private ExposedJsApi bridge;
    private int secret;
    /**
     * Parsed answers not yet claimed, keyed by callback id; answerWithin removes an entry when it
     * returns it.
     */
    private final Map<String, Answer> answers = new HashMap<>();
    /**
     * Numbers the callback ids; it is not reset by open(), so ids stay unique across a reopen.
     */
    private int callbacks;

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Before
    public void openTheHtml5Publication() throws Exception {
        main = AppTestSupport.logIn();
        AppTestSupport.waitUntil("the HTML5 publication", () -> PublicationHelper.getPublicationByReference("pub-showcase") != null);
        showcase = PublicationHelper.getPublicationByReference("pub-showcase");
        // Lets the login's sync and downloads end before the publication's status is read.
        settle();
        // What the app has downloaded already is not asked for again (a second add takes it out of the queue).
        if (showcase.realmGet$status() != 2) {
            PublicationDownloader.getInstance().addForDownload(showcase);
        }
        AppTestSupport.waitUntil("the download", () -> showcase.realmGet$status() == 2);
        // A second settle so opening does not overlap with downloads still running.
        settle();
        open();
    }

    /** Waits for the app's synchronization and downloads to end, as the next test's app needs. */
    private static void settle() throws Exception {
        AppTestSupport.waitUntil("the synchronization and downloads", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && PublicationDownloader.getInstance().downloadPublicationList.isEmpty()
                && PublicationDocumentDownloader.getInstance().downloadPublicationDocumentList.isEmpty());
    }

    /** Opens the publication as the app does and sets up the page's end of the bridge. */
    private void open() throws Exception {
        DisplayService.getInstance().showContent(showcase, false, false, "", "");
        // showContent only starts an activity; the test builds WebViewActivity itself from that
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        content = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebView webView = content.get().findViewById(R.id.cwv_publication_view);
        String page = shadowOf(webView).getLastLoadedUrl();
        // The page must be a local file URL ending in the publication's index.html.
        assertTrue(page, page.startsWith("file://") && page.endsWith("/pub-showcase/index.html"));
        JsPromptResult prompt = new JsPromptResult(result -> { });
        // Plays the gap_init prompt that cordova.js sends first; its string result is the bridge
        // secret, parsed as an int.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, page, "", "gap_init:0", prompt);
        secret = Integer.parseInt(prompt.getStringResult());
        bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        // Draining these makes later started-activity checks see only activities the plugin calls
        // start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the app asked for before (the main screen's permission requests)
        }
    }

    @Test
    public void publicationsAndLibraries() throws Exception {
        // The details use short keys: n for name, t for type, c for the collections.
        JSONObject details = call("getPublicationDetails", "pub-showcase").json();
        assertEquals("Product showcase", details.getString("n"));
        assertEquals("html5", details.getString("t"));
        // in the order the two libraries' answers came in
        String collections = details.getString("c");
        // Either order is accepted because the two libraries' answers can arrive in any order.
        assertTrue(collections, collections.equals("[\"Presentations\",\"Onboarding\"]") || collections.equals("[\"Onboarding\",\"Presentations\"]"));
        assertEquals("up-to-date", call("getPublicationStatus", "pub-showcase").json().getString("message"));
        assertEquals("Training", call("getKioskDetails", "lib-training").json().getString("n"));
        // The open publication has no stored visit yet, so the call fails.
        assertEquals("No data found", failure(call("getLastVisitInfo", "pub-showcase", "js-1")).getString("message"));
        // A name is looked up by name, and not answered with the open publication's visits.
        PublicationVisitInfo visit = new PublicationVisitInfo();
        visit.realmSet$publicationKey("pub-brochure");
        visit.realmSet$lastViewedPage(4);
        // The visit is stored under pub-brochure and then asked for by its name, Product brochure.
        Realm.getDefaultInstance().executeTransaction(realm -> PublicationVisitInfo.store(realm, visit));
        assertEquals(4, call("getLastVisitInfo", "Product brochure", "js-4").json().getJSONObject("info").getInt("lastViewedPage"));
        // Called with no arguments: only the failure is checked, not its message.
        failure(call("initPublicationDownload"));

        assertTrue(call("openPublication", "", "Product showcase", "2", true, false, "").ok);
        // The story argument "2" is passed on as the story extra of the new WebViewActivity.
        assertEquals("2", assertStarted(WebViewActivity.class).getStringExtra(WebViewActivity.EXTRA_STORY_KEY));
        assertTrue(call("openKiosk", "lib-sales", "", "js-2").ok);
        assertEquals("lib-sales", assertStarted(MainActivity.class).getStringExtra("kiosk_reference"));
        assertTrue(call("closeCurrentPublication", "js-3").ok);
        // closeCurrentPublication ends the content screen itself.
        assertTrue(content.get().isFinishing());
    }

    @Test
    public void pdfDocuments() throws Exception {
        assertEquals("[\"price-list.pdf\",\"product-brochure.pdf\"]",
                call("getLocalPdfDocuments", "pub-showcase").json().getJSONArray("files").toString());
        // The space in "Price list" is dropped in the file name, giving Pricelist_…pdf. The two
        // source PDFs together give the three pages checked below.
        String joined = call("concatPdf", "[\"price-list.pdf\", \"product-brochure.pdf\"]", "Price list", "js-1").json().getString("name");
        assertTrue(joined, joined.startsWith("Pricelist_") && joined.endsWith(".pdf"));
        String generated = PublicationHelper.getPublicationGeneratedFolder(showcase);
        try (PDDocument pdf = PDDocument.load(new File(generated, joined))) {
            assertEquals(3, pdf.getNumberOfPages());
        }
        // The capture's path feeds generatePdfFromImage, which makes a one-page PDF.
        String screenshot = call("generateImageFromScreenCapture", "js-2").json().getString("path");
        String fromImage = call("generatePdfFromImage", screenshot, "Screen", "js-3").json().getString("name");
        try (PDDocument pdf = PDDocument.load(new File(generated, fromImage))) {
            assertEquals(1, pdf.getNumberOfPages());
        }

        // This answer is the plain text OK, not JSON; the local file opens in PdfReaderActivity
        // with a path under the publication's folder.
        assertEquals("OK", call("showPDFDocument", "price-list.pdf", 1).payload);
        assertTrue(assertStarted(PdfReaderActivity.class).getDataString().endsWith("/pub-showcase/price-list.pdf"));
        String remote = System.getProperty("dink.api.url") + "/ClientApi/v1/Files/product-brochure.pdf";
        // A remote URL is handed to PdfReaderActivity unchanged as its data.
        assertEquals("OK", call("showRemotePDFDocument", remote, 2).payload);
        assertEquals(remote, assertStarted(PdfReaderActivity.class).getDataString());
        // The print actions never answer; 300 ms is the limit used to tell.
        assertNull("print is not implemented: no answer", answerWithin(exec("print"), 300));
        assertNull(answerWithin(exec("printDocument"), 300));
    }

    @Test
    public void localFilesAreStoredReadAndSyncedToTheServer() throws Exception {
        String notes = call("storeLocalFile", "pub-showcase", "notes", "txt", "Customer wants 12 units", 0, "js-1").json().getString("path");
        JSONObject stored = call("getLocalFile", "pub-showcase", "notes", "js-2").json();
        assertEquals(notes, stored.getString("path"));
        assertEquals("txt", stored.getString("type"));
        assertEquals("Customer wants 12 units", call("getFileContents", notes, "js-3").json().getString("content"));
        // Stores the publication's price-list.pdf as a local file named prices.
        assertTrue(call("storePdfAsLocalFile", "pub-showcase", "prices", "price-list.pdf", 0).ok);

        // nanoTime makes the notification URL unique, so the search below finds this run's
        // transaction among any earlier ones.
        String notify = "https://crm.example/notify/" + System.nanoTime();
        // A new transaction has status 0 before it is executed.
        String transaction = call("syncLocalFiles", "[\"notes\", \"prices\"]", notify, "false", "js-4").json().getString("transactionId");
        assertEquals(0, call("getLocalFileTransactions", "[\"" + transaction + "\"]").json()
                .getJSONArray("localFileTransactions").getJSONObject(0).getInt("status"));
        // Up to 10 s, since executing uploads both files to the server.
        Answer executed = answerWithin(exec("executeLocalFileTransactions", "js-5"), 10000);
        assertTrue(executed.payload, executed.ok);
        JSONObject sent = null;
        // The last record with this run's notification URL is kept.
        for (JsonElement each : AppTestSupport.received("transactions")) {
            if (each.getAsJsonObject().get("notificationUrl").getAsString().equals(notify)) {
                sent = new JSONObject(each.toString());
            }
        }
        assertEquals("FINISHED", sent.getString("state"));
        assertEquals(2, sent.getJSONArray("files").length());
        // Only the first file's upload flag is checked.
        assertTrue(sent.getJSONArray("files").getJSONObject(0).getBoolean("uploaded"));
        assertTrue(call("getAllFileTransactions", "js-6").json().getJSONArray("transactions").toString().contains(transaction));

        assertTrue(call("deleteLocalFile", "pub-showcase", "notes", "js-7").ok);
        // Deleting a local file also removes it from disk, and a later lookup fails.
        assertFalse(new File(notes).exists());
        assertEquals("File not found", failure(call("getLocalFile", "pub-showcase", "notes", "js-8")).getString("message"));

        // Sent without waiting, because the answer only comes after the file picker returns.
        String saving = exec("saveFileWithPicker", "offer", "txt", "T2ZmZXI=", "js-9");
        Intent picker = waitForStarted();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        File chosen = new File(RuntimeEnvironment.getApplication().getCacheDir(), "offer.txt");
        // The picker's result goes to the content activity with a file URI in the cache folder.
        shadowOf(content.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // The answer's path is the chosen URI as a string, and the payload is written to that
        // file.
        assertEquals(Uri.fromFile(chosen).toString(), answerWithin(saving, 5000).json().getString("path"));
        assertEquals("Offer", new String(java.nio.file.Files.readAllBytes(chosen.toPath())));
    }

    @Test
    public void statisticsAreRecordedAndUploaded() throws Exception {
        // A unique reference, so the check on the server's list matches only this run.
        String reference = "visit-" + System.nanoTime();
        String stats = "{\"magazineId\":\"ver-showcase-1\",\"reference\":\"" + reference + "\",\"duration\":42,"
                + "\"stories\":[{\"storyId\":\"3\",\"duration\":42}]}";
        assertTrue(call("recordStats", "", stats).ok);
        String quiz = "quiz-" + System.nanoTime();
        // Story key "3" is accepted here; the bad-arguments test shows the non-numeric "intro" is
        // refused.
        assertTrue(call("recordAnalyticEvent", "3", quiz, "{\"score\":4}", false, true, "[]", "js-1").ok);
        assertTrue(call("recordState", "pub-showcase", "3", "quiz", "{\"step\":2}").ok);
        // The state is stored and returned as a string under state.state.
        assertEquals("{\"step\":2}", call("getState", "pub-showcase", "3", "quiz").json().getJSONObject("state").getString("state"));
        // Without a meeting session both publication-state actions fail.
        assertEquals("No session found", failure(call("storePublicationState", "{}", "js-2")).getString("message"));
        assertEquals("No session found", failure(call("getPublicationState", "js-3")).getString("message"));
        assertTrue(call("recordRequest", "https://crm.example/offers", "POST", "/offers").ok);

        // The analytic event reaches the server without help; the statistic is only checked after
        // a sync has been started.
        AppTestSupport.waitUntil("the analytic event on the server", () -> AppTestSupport.received("analytics").toString().contains(quiz));
        SynchronizationService.getInstance().startSyncWithInternetAvailable();
        AppTestSupport.waitUntil("the statistic on the server", () -> AppTestSupport.received("stats").toString().contains(reference));
    }

    @Test
    public void userEnterpriseAndCustomers() throws Exception {
        JSONObject profile = call("getUserProfile").json();
        assertEquals("alex.seller@dink.example", profile.getString("email"));
        assertEquals("ent-1", profile.getString("enterprise"));
        failure(call("setUserProfile"));
        assertEquals("alex.seller@dink.example", call("getCredentials", "js-1").json().getString("login"));
        // The token must be the app's current user token.
        assertEquals(Utility.getCurrentUserToken(false), call("getAuthToken", "js-2").json().getString("token"));
        assertEquals("Dink Example Corp", call("getEnterpriseDetails", "js-3").json().getJSONObject("enterprise").getString("name"));
        assertNull("getCustomers is not implemented: no answer", answerWithin(exec("getCustomers"), 300));
        // An unknown customer is answered as a success whose message is "False".
        assertEquals("False", call("setCurrentCustomer", "unknown").json().getString("message"));
        assertEquals("No Customer", failure(call("getCustomerDetails", "")).getString("message"));
        assertNull(answerWithin(exec("setCustomerDetails"), 300));
        assertEquals(0, call("getCustomerSegments").json().getJSONArray("segments").length());
        assertEquals(0, call("getCustomerRegions").json().getJSONArray("regions").length());
        assertEquals(0, call("getCustomerStates").json().getJSONArray("states").length());
        // No meeting is running, so there is no current session.
        assertEquals("No session", failure(call("getCurrentSession", "js-4")).getString("message"));
    }

    @Test
    public void sharingAndDialogs() throws Exception {
        // The count before the call, so the wait expects exactly one more preview upload.
        int previews = AppTestSupport.received("previewAssets").size();
        assertTrue(call("sendEmail", "pub-showcase", "js-1", "[\"price-list.pdf\"]", "Prices", "As promised", "[\"buyer@shop.example\"]", "[]").ok);
        AppTestSupport.waitUntil("the preview upload", () -> AppTestSupport.received("previewAssets").size() == previews + 1);
        assertTrue(mailText().contains("As promised"));
        // With an empty file list, the mail text is exactly the given body.
        assertTrue(call("mailLocalPdfDocuments", "pub-showcase", "js-2", "[]", "Hello", "See you", "[\"buyer@shop.example\"]", "[]").ok);
        assertEquals("See you", mailText());

        assertEquals("ACCOUNT_HUB", call("addPdfToMicroSite", "pub-showcase", "", "js-3", "price-list.pdf").json().getString("type"));
        // By name, that publication is added and not the open one; an unknown name is refused.
        assertEquals("ACCOUNT_HUB", call("addPdfToMicroSite", "", "Product brochure", "js-7", "").json().getString("type"));
        // Runs pending main-thread work before the list of added publications is read.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<PublicationInterface> added = DisplayService.getInstance().getAddToMicrositePublications();
        assertEquals("Product brochure", added.get(added.size() - 1).getName());
        assertEquals("Publication could not be found", failure(call("addPdfToMicroSite", "", "Unknown", "js-8", "")).getString("message"));

        // Sent without waiting: the answer comes only once a button of the dialog is pressed.
        String choice = exec("chooseContentSharingOption", "js-4");
        CustomDialog sharing = shownDialog(content.get().getString(R.string.share_option));
        ((androidx.appcompat.app.AlertDialog) sharing.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("EMAIL", answerWithin(choice, 5000).json().getString("type"));

        assertTrue(call("openBrowser", "js-5", "https://www.dink.example", false).ok);
        assertStarted(BrowserActivity.class);
        assertTrue(call("alert", "Saved", "Offer", "js-6").ok);
        // For alert the second argument is the dialog's title and the first its message.
        assertEquals("Saved", shownDialog("Offer").getArguments().getString("message"));
    }

    @Test
    public void meetingWithAPhoto() throws Exception {
        JSONObject started = call("startMeeting", "crm-42", "Dana", "Buyer", "acc-7", "contact", "{\"Name\":\"Shop\",\"CrmId\":\"acc-7\"}",
                "[{\"FirstName\":\"Dana\",\"LastName\":\"Buyer\"}]", "js-1").json();
        assertTrue(started.getBoolean("result"));
        // Starting a meeting finishes the content screen; the test then destroys it and brings the
        // main screen back.
        AppTestSupport.waitUntil("the content closed for the meeting", () -> content.get().isFinishing());
        content.pause().stop().destroy();
        main.pause().resume();

        // the camera button of the main screen, and the camera's picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted first so the toolbar button goes straight to the camera
        // intent.
        main.get().findViewById(R.id.ib_toolbar_camera).performClick();
        Intent camera = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo goes into the image cache folder under the name from EXTRA_OUTPUT: an 8×8 PNG.
        File photo = new File(Utility.getImageCacheFolder(), ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main.get()).receiveResult(camera, Activity.RESULT_OK, null);
        // An http URL on the Pic shows the photo was uploaded.
        AppTestSupport.waitUntil("the photo's upload", () -> {
            Pic pic = Realm.getDefaultInstance().where(Pic.class).findFirst();
            return pic != null && pic.realmGet$url().startsWith("http");
        });

        main.pause();
        // Reopening gives a new bridge and secret, while the callback counter and pending answers
        // carry over.
        open();
        JSONObject meeting = call("getCurrentMeeting", "js-2").json().getJSONObject("meeting");
        // The photo taken from the main screen is now part of the meeting.
        assertEquals(1, meeting.getJSONArray("pics").length());
        assertTrue(call("stopMeeting", "Visit at Shop", "Talked prices", meeting.toString(), true, "crm-42", "contact", "js-3").json().getBoolean("result"));
        // The plugin answers, then stores the meeting on its own thread.
        AppTestSupport.waitUntil("the stored meeting", () -> Realm.getDefaultInstance().where(DealAppointment.class).findFirst() != null);
        DealAppointment stored = Realm.getDefaultInstance().where(DealAppointment.class).findFirst();
        assertEquals("Visit at Shop", stored.realmGet$subject());
        // After stopMeeting there is no current meeting.
        assertFalse(call("getCurrentMeeting", "js-4").json().getBoolean("result"));
    }

    @Test
    public void badArgumentsAreAnsweredWithTheHandlersError() throws Exception {
        // A one-file array is refused with this message, while the two files in pdfDocuments
        // succeed.
        assertEquals("Invalid files array", failure(call("concatPdf", "[\"price-list.pdf\"]", "Alone", "js-1")).getString("message"));
        // The non-numeric story key intro is refused.
        assertEquals("Invalid story Key", failure(call("recordAnalyticEvent", "intro", "quiz", "{}", false, true, "[]", "js-2")).getString("message"));
        assertEquals("Could not find all pdfs", failure(call("concatPdf", "[\"price-list.pdf\", \"missing.pdf\"]", "Both", "js-3")).getString("message"));
        assertEquals("Could not find all pdfs", failure(call("sendEmail", "pub-showcase", "js-4", "[\"missing.pdf\"]", "Prices", "", "[]", "[]")).getString("message"));
        // A misspelt action gets no answer at all.
        assertNull("an unknown action is not answered", answerWithin(exec("getCustomerDetailz", ""), 300));
    }

    /** An answer as cordova.js receives it: success or failure, and the message. */
    private static final class Answer {
        /**
         * true when the queued message's status starts with S, false for F.
         */
        final boolean ok;
        /**
         * The message text after its one-letter type.
         */
        final String payload;

        Answer(boolean ok, String payload) {
            this.ok = ok;
            this.payload = payload;
        }

        /**
         * Asserts success first, with the payload as the assertion message, then parses it.
         */
        JSONObject json() throws Exception {
            assertTrue(payload, ok);
            return new JSONObject(payload);
        }
    }

    /**
     * The failure counterpart of json: asserts the answer failed and parses its payload.
     */
    private static JSONObject failure(Answer answer) throws Exception {
        assertFalse(answer.payload, answer.ok);
        return new JSONObject(answer.payload);
    }

    private Answer call(String action, Object... args) throws Exception {
        // Five seconds for any answered action.
        Answer answer = answerWithin(exec(action, args), 5000);
        assertTrue(action + " was not answered", answer != null);
        return answer;
    }

    /** The page's cordova.exec(win, fail, "DKPlugin", action, args): the bridge call it makes. */
    private String exec(String action, Object... args) throws Exception {
        // Ids run DKPlugin1, DKPlugin2, and so on. The exec return value can already carry queued
        // messages, so it is parsed too.
        String callbackId = "DKPlugin" + (++callbacks);
        // JSONArray turns Java booleans and numbers into JSON values, as the page's arguments
        // would be.
        read(bridge.exec(secret, "DKPlugin", action, callbackId, new JSONArray(args).toString()));
        return callbackId;
    }

    /** Polls the bridge as cordova.js does in its polling mode, until the call is answered. */
    private Answer answerWithin(String callbackId, long millis) throws Exception {
        // Each round runs main-looper work, reads the queue, and checks for this id, sleeping 20
        // ms between rounds until the deadline.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            read(bridge.retrieveJsMessages(secret, false));
            if (answers.containsKey(callbackId)) {
                // Removing the answer keeps the map to unclaimed answers only.
                return answers.remove(callbackId);
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Unpacks the queue's "length message" records; a message is "S01 id s<text>" (F: error). */
    private void read(String messages) {
        // Parsing stops at the end of the string or at a '*'.
        for (int i = 0; messages != null && i < messages.length() && messages.charAt(i) != '*'; ) {
            int space = messages.indexOf(' ', i);
            // Example: "17 S01 DKPlugin1 sOK" has its space at i+2 and a length of 17. Splitting
            // into three gives S01, DKPlugin1 and sOK, so this is a success with payload OK.
            int end = space + 1 + Integer.parseInt(messages.substring(i, space));
            String[] message = messages.substring(space + 1, end).split(" ", 3);
            // A later record with the same id replaces an unclaimed earlier one.
            answers.put(message[1], new Answer(message[0].charAt(0) == 'S', message[2].substring(1)));
            i = end;
        }
    }

    private static Intent waitForStarted() throws Exception {
        // Peeking and then taking consumes exactly one started activity.
        AppTestSupport.waitUntil("a started activity", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The app's dialog (CustomDialog) with the given title, once shown. */
    private CustomDialog shownDialog(String title) throws Exception {
        AppTestSupport.waitUntil("the dialog " + title, () -> {
            // The app's dialog fragment is tagged "dialog" and carries its title in the arguments.
            Fragment shown = content.get().getFragmentManager().findFragmentByTag("dialog");
            return shown != null && shown.isAdded() && title.equals(shown.getArguments().getString("title"));
        });
        return (CustomDialog) content.get().getFragmentManager().findFragmentByTag("dialog");
    }

    /** The text of the mail that the app hands to the chooser. */
    private static String mailText() throws Exception {
        Intent chooser = waitForStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself is the chooser's wrapped intent; its EXTRA_TEXT is returned.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
    }

    private static Intent assertStarted(Class<? extends Activity> screen) throws Exception {
        Intent intent = waitForStarted();
        // Matches on the started component's class name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
