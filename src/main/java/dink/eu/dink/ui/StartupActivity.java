/*
 * Entry activity that prepares the database, closes unfinished visits, records a new visit, then
 * forwards to the main or login screen and finishes itself. The Realm configuration with its
 * schema version and migration becomes the default, so later Realm use elsewhere opens with it.
 * For a logged-in user, a link that launched the app is handled after a delay, and synchronization
 * starts.
 */
package dink.eu.dink.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dink.eu.dink.R;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.AppVisit;
import dink.eu.dink.model.AppVisitHelper;
import dink.eu.dink.model.DinkMigration;
import dink.eu.dink.model.LmsVisitHelper;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.ui.login.LoginActivity;
import dink.eu.dink.ui.main.MainActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Timer;
import java.util.TimerTask;

public class StartupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash theme must be set before super.onCreate so it applies to the window being
        // created.
        setTheme(R.style.SplashScreenTheme);

        super.onCreate(savedInstanceState);

        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(29)
                .migration(new DinkMigration())
                .build();
        // Opening one instance applies the migration now; it is closed at once because only the
        // default configuration is needed afterwards.
        Realm realm = Realm.getInstance(config);
        Realm.setDefaultConfiguration(config);
        realm.close();

        // Visits of all three kinds still open are marked finished before the new app visit is
        // created.
        NewsVisitHelper.setAllNewsVisitNotFinishedAsFinished();
        AppVisitHelper.setAllAppVisitNotFinishedAsFinished();
        LmsVisitHelper.setAllLmsVisitNotFinishedAsFinished();

        AppVisit.create();

        final Intent intentFromOutSideApp = getIntent();
        Intent intent;
        if (Utility.isLoginSuccessful()) {
            if (intentFromOutSideApp != null) {
                Uri uri = intentFromOutSideApp.getData();
                if (uri != null) {
                    final Uri newData = uri;
                    // The Timer runs its task on its own thread after 3000 ms, cancels itself
                    // after that single run, and posts the link handling to the UI thread. By then
                    // this activity has already started MainActivity and finished.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            StartupActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    Utility.handleUrl(newData);
                                }
                            });
                        }
                    }, 3000);
                }
            }

            SynchronizationService.getInstance().startSyncWithInternetAvailable();

            intent = new Intent(this, MainActivity.class);
        } else {
            // Not logged in: any incoming link is ignored and the login screen opens.
            intent = new Intent(this, LoginActivity.class);
        }

        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so back does not return to it.
        finish();
    }
}
