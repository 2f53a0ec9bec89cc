package dink.eu.dink;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;
import java.util.function.LongPredicate;
import java.util.function.BooleanSupplier;

import dink.eu.dink.connect.PublicationDocumentDownloader;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helpers.DKSessionService;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.FileService;
import dink.eu.dink.helpers.StatAnalyticsService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.ui.StartupActivity;
import dink.eu.dink.ui.main.MainActivity;
import dink.stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens against the stand-in server, which starts once per test JVM. */
public final class AppTestSupport {

    public static final String USER = "alex.seller@dink.example";

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server (once) and points the app at it through dink.api.url. Tests in
     * another Robolectric sandbox have their own copy of the server's classes: they reach the one
     * server through the hooks kept in the system properties.
     */
    public static synchronized void startBackend() throws Exception {
        // As on a device: Retrofit then calls back on the main thread, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty("dink.api.url") == null) {
            int port = StubServer.start(0);
            System.getProperties().put("dink.stub.restart", (Callable<Integer>) () -> StubServer.start(port));
            System.getProperties().put("dink.stub.received", (Function<String, String>) kind -> StubServer.received(kind).toString());
            System.getProperties().put("dink.stub.quiet", (LongPredicate) StubServer::quiet);
            System.setProperty("dink.api.url", "http://127.0.0.1:" + port);
        }
    }

    /** What the app has sent the stand-in of one kind (e.g. "stats") since its last start. */
    @SuppressWarnings("unchecked")
    public static JsonArray received(String kind) {
        return JsonParser.parseString(((Function<String, String>) System.getProperties().get("dink.stub.received")).apply(kind)).getAsJsonArray();
    }

    /**
     * For a test that runs the app: before it, the app and the stand-in as a new process on a new
     * device finds them; after it, the app's background work is left to end while the test's
     * files and preferences still stand, so that none of it runs into the next test.
     */
    public static TestRule freshApp() {
        return (statement, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                freshStart();
                try {
                    statement.evaluate();
                } finally {
                    settleBackgroundWork();
                }
            }
        };
    }

    private static void freshStart() throws Exception {
        startBackend();
        ((Callable<?>) System.getProperties().get("dink.stub.restart")).call();
        for (Class<?> type : new Class<?>[] {SynchronizationService.class, PublicationDownloader.class,
                PublicationDocumentDownloader.class, DisplayService.class, FileService.class,
                StatAnalyticsService.class, DKSessionService.class, EventBus.class}) {
            Field instance = type.getDeclaredField(type == EventBus.class ? "defaultInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Method glideTearDown = Glide.class.getDeclaredMethod("tearDown");
        glideTearDown.setAccessible(true);
        glideTearDown.invoke(null);
        SessionService.reset();
        DinkApplication.mainActivityIntentUsed = false;
        Utility.resetDatabase(true, null);
    }

    private static void settleBackgroundWork() throws InterruptedException {
        LongPredicate serverQuiet = (LongPredicate) System.getProperties().get("dink.stub.quiet");
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!SynchronizationService.getInstance().synchronizationInProgress
                    && PublicationDownloader.getInstance().downloadPublicationList.isEmpty() && serverQuiet.test(500)) {
                return;
            }
            Thread.sleep(25);
        }
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Starts, through Robolectric, the next activity that the app has asked for. */
    public static Activity startNextActivity() {
        return startNextActivityController().get();
    }

    public static ActivityController<? extends Activity> startNextActivityController() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the app started no activity", intent != null && intent.getComponent() != null);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Plays the web view's part on the identity page: fetches the URL the web view was asked to
     * load and hands the page's redirect to the web view's client, as a browser would.
     */
    public static void followIdentityPage(WebView webView) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(webView).getLastLoadedUrl()).openConnection();
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        if (location != null) {
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, location);
        }
    }

    /** Signs in from the app's start, accepts the terms and waits for the first sync to end. */
    public static MainActivity logInToTheMainScreen() throws Exception {
        return logIn().get();
    }

    /** As logInToTheMainScreen, with the main screen's controller for its lifecycle. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> logIn() throws Exception {
        // The user allows what the main screen asks for on its start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        Robolectric.buildActivity(StartupActivity.class).setup();
        Activity login = startNextActivity();
        ((EditText) login.findViewById(R.id.et_login_email)).setText(USER);
        login.findViewById(R.id.btn_login).performClick();
        followIdentityPage(login.findViewById(R.id.wv_login));
        waitUntil("the terms of use", () -> shadowOf(login).peekNextStartedActivity() != null);
        Activity terms = startNextActivity();
        terms.findViewById(R.id.btn_terms_confirm).performClick();
        waitUntil("the main screen", () -> shadowOf(terms).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = (ActivityController<MainActivity>) startNextActivityController();
        // The sync downloads the key publications (the PDF) too.
        waitUntil("the end of the sync", () -> !SynchronizationService.getInstance().synchronizationInProgress
                && SynchronizationService.getInstance().getNumberOfDownloadsInProgress() == 0
                && PublicationDownloader.getInstance().downloadPublicationList.isEmpty());
        return main;
    }

    /** The texts that a view shows, its own and its visible children's. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }

    /** Clicks the first clickable view that holds the text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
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
}
