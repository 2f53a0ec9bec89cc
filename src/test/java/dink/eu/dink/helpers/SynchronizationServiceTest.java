/*
 * Five end-to-end checks of synchronization on a fresh app logged in to its main screen. Each test
 * waits on observable app state through AppTestSupport.waitUntil rather than on callbacks. The
 * tests cover the first sync filling the Realm database and writing application files, a returning
 * connection starting a sync, a refused statistics batch staying unsynced, a deleted notification
 * not being shown again, and the single report from the custom button downloads. The statistics
 * test reads a private flag of StatAnalyticsService by reflection, because the push offers no
 * callback.
 */
package dink.eu.dink.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.model.CrmConfigurationHelper;
import dink.eu.dink.model.CustomActionButtonHelper;
import dink.eu.dink.model.EnterpriseHelper;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LmsConfigurationHelper;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsHelper;
import dink.eu.dink.model.Notification;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.StatisticsHelper;
import dink.eu.dink.ui.main.MainActivity;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The synchronization run against the stand-in server, checked in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizationServiceTest {

    /**
     * Each test gets a freshly set-up app from this rule.
     */
    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void firstSyncAfterLoginMirrorsTheServer() throws Exception {
        AppTestSupport.logInToTheMainScreen();
        // For the CRM application the file on disk must exist, not just the stored path. The LMS
        // and button files are checked on disk further down.
        AppTestSupport.waitUntil("the LMS, CRM and button applications", () -> LmsConfigurationHelper.getLmsApplicationFile() != null
                && CrmConfigurationHelper.getCrmApplicationFile() != null
                && CustomActionButtonHelper.getCustomActionButtonContentApplicationFile("button-calculator") != null
                && new File(CrmConfigurationHelper.getCrmApplicationFile()).isFile());

        News news = NewsHelper.getNewsByReference("news-2");
        assertEquals("Training week", news.realmGet$title());
        assertTrue(news.realmGet$message().contains("onboarding presentation"));
        assertEquals(2, NewsHelper.getAllNews().size());
        assertEquals("Dink Example Corp", EnterpriseHelper.getFirstEnterpriseFromDatabase().realmGet$name());
        assertNotNull(EnterpriseHelper.getFirstEnterpriseFromDatabase().realmGet$enterpriseLogoUrl());
        assertEquals("Sales", KioskHelper.getKioskByReference("lib-sales").realmGet$name());
        assertEquals("Product showcase", PublicationHelper.getPublicationByReference("pub-showcase").realmGet$name());
        // The brochure's file size arrives after the other synced data, so it gets a wait of its
        // own before the notification count is checked.
        AppTestSupport.waitUntil("the size probe", () -> PublicationHelper.getPublicationByReference("pub-brochure").realmGet$urlFileSize() > 0);
        // Only the notification still valid is kept.
        assertEquals(1, Realm.getDefaultInstance().where(Notification.class).findAll().size());
        assertTrue(new File(LmsConfigurationHelper.getLmsApplicationFile()).isFile());
        assertTrue(new File(CustomActionButtonHelper.getCustomActionButtonContentApplicationFile("button-calculator")).isFile());
        assertTrue(Utility.getLastSynchronizationDate() > 0);
    }

    @Test
    public void networkComingBackStartsASync() throws Exception {
        AppTestSupport.logInToTheMainScreen();
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The receiver posts changes only: it starts from wifi, whatever it saw before.
        shadowOf(connectivityManager).setActiveNetworkInfo(wifi);
        // This first broadcast sets the receiver's last status to wifi, so the next one, with no
        // network, is a change.
        receiver.onReceive(context, intent);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        receiver.onReceive(context, intent);
        // Checked straight after onReceive: losing the connection sets syncStatus synchronously.
        assertEquals("noConnection", SynchronizationService.getInstance().syncStatus);

        shadowOf(connectivityManager).setActiveNetworkInfo(wifi);
        receiver.onReceive(context, intent);
        // Also checked straight after the broadcast, so the returning wifi must start the sync
        // within onReceive; the run then has to reach upToDate.
        assertTrue(SynchronizationService.getInstance().synchronizationInProgress);
        AppTestSupport.waitUntil("the sync", () -> "upToDate".equals(SynchronizationService.getInstance().syncStatus));
    }

    @Test
    public void statsBatchThatTheServerRefusesIsKeptForTheNextRun() throws Exception {
        AppTestSupport.logInToTheMainScreen();
        // A statistic whose magazineId the server does not know, so the server refuses the whole
        // batch.
        Statistics.store(new JSONObject().put("magazineId", "ver-unknown").put("reference", "stat-refused"));
        StatAnalyticsService.getInstance().pushStats();
        // The push has no callback, so the test waits for the private in-progress flag to drop.
        AppTestSupport.waitUntil("the refusal", () -> !pushInProgress());
        // The refused statistic stays in the non-synced set, and the server's list of received
        // stats stays empty.
        assertEquals(1, StatisticsHelper.getAllNonSyncedStatisticsFromDatabase().size());
        assertEquals(0, AppTestSupport.received("stats").size());
    }

    @Test
    public void aNotificationDeletedFromItsDialogIsNotShownAgain() throws Exception {
        MainActivity main = AppTestSupport.logInToTheMainScreen();
        // The dialog shown before the sync, so the wait below can tell a new dialog from an
        // earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        SynchronizationService.getInstance().startSyncWithInternetAvailable();
        AppTestSupport.waitUntil("the notification", () -> ShadowDialog.getLatestDialog() != before && AppTestSupport.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Welcome to Dink! Your content is being synchronised."));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.click(dialog.getWindow().getDecorView(), main.getString(R.string.delete));
        // The first test shows only one notification is kept, so index 0 is the one just deleted.
        Notification notification = Realm.getDefaultInstance().where(Notification.class).findAll().get(0);
        // Deleting marks it read; the view flag turns true only after the server has answered.
        AppTestSupport.waitUntil("the server's answer", notification::realmGet$isViewSynced);
        assertTrue(notification.realmGet$read());

        // The server keeps it viewed: the next sync shows no dialog.
        SynchronizationService.getInstance().startSyncWithInternetAvailable();
        AppTestSupport.waitUntil("the sync", () -> !SynchronizationService.getInstance().synchronizationInProgress);
        // The same dialog still being the latest means the second sync opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void buttonDownloadsReportOnceWhenTheLastEndsAndShowAFailure() throws Exception {
        AppTestSupport.logInToTheMainScreen();
        // Lets the first sync finish before the user's buttons are replaced below.
        AppTestSupport.waitUntil("the first sync", () -> !SynchronizationService.getInstance().synchronizationInProgress);
        // The first %s is the id and the second the content file; %<s reuses that file. For
        // example, ("button-offer", "button-calculator.zip") gives /Files/button-calculator.zip in
        // both content URL fields.
        String button = "{\"id\": \"%s\", \"type\": \"CONTENT\", \"name\": \"Offer\", \"destination\": \"offer\", \"iconDownloadUrl\": \"/Files/button-calculator.png\","
                + " \"alternateIconDownloadUrl\": \"/Files/button-calculator.png\", \"lastModifiedDate\": \"2024-03-01T09:00:00Z\", \"useMeeting\": false,"
                + " \"contentName\": \"Offer\", \"contentDownloadUrl\": \"/Files/%s\", \"contentDownloadUrlRemote\": \"/Files/%<s\"}";
        // Realm writes have to run inside a transaction.
        Realm.getDefaultInstance().beginTransaction();
        // Two buttons: button-offer points at an archive the server has, button-missing at one it
        // does not.
        SessionService.getCurrentUser().realmSet$customButtons("[" + String.format(button, "button-offer", "button-calculator.zip")
                + ", " + String.format(button, "button-missing", "missing.zip") + "]");
        Realm.getDefaultInstance().commitTransaction();

        List<String> reports = new ArrayList<>();
        Api.getAllCustomActionButtonContentApplications(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject response) {
                reports.add("success");
            }

            @Override
            public void failure(JSONObject mErrorData) {
                reports.add("failure");
            }
        });
        // Waits for the first report and for the working button's application file, so the success
        // of one download is known.
        AppTestSupport.waitUntil("the offer's application", () -> !reports.isEmpty()
                && CustomActionButtonHelper.getCustomActionButtonContentApplicationFile("button-offer") != null);
        // A further second of waiting gives a second report, if one were sent, time to arrive.
        long later = System.currentTimeMillis() + 1000;
        AppTestSupport.waitUntil("any later report", () -> System.currentTimeMillis() > later);
        // Exactly one report, and it is failure: one failed download among two decides the single
        // report.
        assertEquals(Collections.singletonList("failure"), reports);
    }

    /**
     * Reads the private statsPushInProgress flag by reflection. A rename or type change surfaces
     * as an AssertionError rather than a silent pass.
     */
    private static boolean pushInProgress() {
        try {
            java.lang.reflect.Field field = StatAnalyticsService.class.getDeclaredField("statsPushInProgress");
            field.setAccessible(true);
            return field.getBoolean(StatAnalyticsService.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
