/*
 * Sets up process-wide services when the app starts and tracks whether the app is in the
 * foreground. onCreate configures the default font through ViewPump, the pretty logger, Realm,
 * Crashlytics, the initial connectivity flags in Utility and the session log file name. It then
 * registers a memory-trim callback, a connectivity receiver and activity lifecycle callbacks. The
 * trim callback sets appIsInBackground when the UI is hidden, and the next activity resume clears
 * it, starts a sync and creates an AppVisit, so together the two callbacks split usage into
 * visits. The static instance and the weak current-activity reference give other code access to
 * the application and the resumed activity.
 */
package dink.eu.dink;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import dink.eu.dink.helpers.NetworkChangeReceiver;
import dink.eu.dink.helpers.NetworkUtil;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.AppVisit;
import dink.eu.dink.model.AppVisitHelper;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * Application class which can be used to handle Application specific logic and service initialization, etc.
 */
public class DinkApplication extends MultiDexApplication {

    /**
     * Set by the trim callback and cleared by onActivityResumed; it starts false, so the first
     * resume after launch neither syncs nor creates a visit.
     */
    private static boolean appIsInBackground = false;
    /**
     * Assigned at the start of onCreate, so it is null before the application has been created.
     */
    private static DinkApplication instance;
    /**
     * Name of this run's log file, built once per process in onCreate from the launch time to the
     * second, so each process start gets its own file name.
     */
    public static String currentLogName = null;
    public static boolean mainActivityIntentUsed = false;
    /**
     * Weak so that a finished activity is not kept alive by this static; it is replaced on every
     * resume and may hold a cleared reference once the activity is gone.
     */
    static WeakReference<Activity> currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every inflated view gets OpenSans-Regular unless its fontPath attribute names another
        // font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/OpenSans-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        // Each log entry shows three lines of the calling method stack.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .methodCount(3)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        //initialize the multidex
        MultiDex.install(this);
        // Initialize the Realm
        Realm.init(this);

        // Crashlytics is initialised through Fabric first, so logDataToCrashlytics can set keys on
        // it.
        Fabric.with(this, new Crashlytics());
        logDataToCrashlytics();

        // 0: not connected, 1: wifi, 2: mobile data
        int connectionState = NetworkUtil.getConnectivityStatus(getApplicationContext());
        // For example status 2 makes the network reachable and 3G true with Wi-Fi false, status 1
        // sets reachable and Wi-Fi, and status 0 clears all three flags.
        Utility.isNetworkReachable = connectionState != 0;
        Utility.is3GEnabled = connectionState == 2;
        Utility.isWifiEnabled = connectionState == 1;

        currentLogName = String.format("log_%s.txt",
                Utility.dateToString(new Date(), "yyyy_MM_dd-HH_mm_ss"));
        Utility.deleteOldLogFiles();

        registerComponentCallbacks(new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen,
                // which the code treats as going to background; other trim levels are ignored.
                if (level == TRIM_MEMORY_UI_HIDDEN) {
                    Utility.appendLog("App went to background");
                    appIsInBackground = true;

                    // Ends visit tracking for the period that just finished; onActivityResumed
                    // starts the next one with AppVisit.create.
                    AppVisitHelper.setFirstAppVisitNotFinishedasFinished();
                }
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
            }
        });

        // CONNECTIVITY_ACTION broadcasts go to NetworkChangeReceiver for the life of the process;
        // the receiver is held only in this local variable.
        IntentFilter filter = new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        this.registerReceiver(receiver, filter);

        registerForegroundTracking();
    }

    /**
     * Tags crash reports with the signed-in user's email, skipped when it is null, and with a
     * hardware description string.
     */
    private void logDataToCrashlytics() {
        String currentUserEmail = Utility.getCurrentUserEmail();
        if (currentUserEmail != null) {
            Crashlytics.setUserEmail(currentUserEmail);
        }

        Crashlytics.setString("hardwareInfo", Utility.getHardwareInformation());
    }

    /**
     * Returns the instance stored in onCreate, or null if called before that.
     */
    public static DinkApplication get() {
        return instance;
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Only onActivityResumed has a body; the other lifecycle callbacks are empty.
     */
    private void registerForegroundTracking() {
        super.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (appIsInBackground) {
                    Utility.appendLog("App is back in foreground");
                    appIsInBackground = false;

                    // Runs only on the first resume after a background period; the sync is
                    // requested before the new visit is created.
                    SynchronizationService.getInstance().startSyncWithInternetAvailable();

                    AppVisit.create();
                }

                // Recorded on every resume, not just after background, so getCurrentActivity
                // follows navigation between activities.
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Returns null both before the first resume and after the referenced activity has been garbage
     * collected.
     */
    public static Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        } else {
            return null;
        }
    }
}
