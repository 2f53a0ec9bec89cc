/*
 * Uploads locally recorded statistics, analytics and news, app and LMS visits through Api, and
 * settles analytics marked temporary. The five push methods share one shape: return if a push of
 * that kind is running or Utility reports no network, return if nothing is pending, otherwise set
 * a per-kind flag and clear it in both the success and the failure callback, so a second call
 * while a request is pending returns early. showWarning decides whether temporary analytics need
 * the user, and executeTemporaryAnalyticsDecision promotes and pushes them or deletes them. The
 * flags live on one lazily created instance.
 */
package dink.eu.dink.helpers;

import dink.eu.dink.connect.Api;
import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.AnalyticHelper;
import dink.eu.dink.model.AppVisitHelper;
import dink.eu.dink.model.LmsVisitHelper;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.model.State;
import dink.eu.dink.model.StatisticsHelper;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONObject;

public class StatAnalyticsService {

    /**
     * Created on the first getInstance call; the in-progress flags belong to it, so pushes are
     * only deduplicated when they go through this shared instance.
     */
    private static StatAnalyticsService instance;

    private boolean statsPushInProgress = false;
    private boolean analyticsPushInProgress = false;
    private boolean newsVisitsPushInProgress = false;
    private boolean appVisitsPushInProgress = false;
    private boolean lmsVisitsPushInProgress = false;

    public static StatAnalyticsService getInstance() {
        if (StatAnalyticsService.instance == null) {
            StatAnalyticsService.instance = new StatAnalyticsService();
        }
        return StatAnalyticsService.instance;
    }

    /**
     * Deletes, in one transaction, the non-synced temporary analytics that AnalyticHelper relates
     * to the title; no transaction is opened when none match.
     */
    public void removeRelatedAnalytics(String title) {
        RealmResults<Analytic> analytics = AnalyticHelper.getRelatedNonSyncedTemporaryAnalytics(title);
        if (!analytics.isEmpty()) {
            Utility.appendLog("Deleting all similar temp date");
            Utility.getRealmAndBeginTransaction();
            for (Analytic analytic : analytics) {
                analytic.deleteFromRealm();
            }
            Utility.commitTransactionAndCloseRealm();
        }
    }

    public void pushStats() {
        Utility.appendLog("pushStats called");
        if (statsPushInProgress || !Utility.isNetworkReachable) {
            return;
        }

        // If nothing is pending, the flag stays unset and no request is made.
        if (StatisticsHelper.getAllNonSyncedStatisticsFromDatabase().isEmpty()) {
            return;
        }

        // Set before the request so a repeat call returns early; both callbacks reset it, so a
        // failure does not block later pushes.
        statsPushInProgress = true;

        Api.postStatistics(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                statsPushInProgress = false;
            }

            @Override
            public void failure(JSONObject error) {
                statsPushInProgress = false;
            }
        });
    }

    public void pushAnalytics() {
        Utility.appendLog("pushAnalytics called");

        if (analyticsPushInProgress || !Utility.isNetworkReachable) {
            return;
        }

        // Only analytics that are both non-synced and non-temporary count as pending; temporary
        // ones wait for executeTemporaryAnalyticsDecision.
        ArrayList<Analytic> analyticsArray = AnalyticHelper.getAllNonSyncedNonTemporaryAnalytics();

        if (analyticsArray.isEmpty()) {
            return;
        }

        analyticsPushInProgress = true;

        Api.postAnalytics(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                analyticsPushInProgress = false;
            }

            @Override
            public void failure(JSONObject error) {
                analyticsPushInProgress = false;
            }
        });
    }

    public void pushNewsVisits() {

        Utility.appendLog("pushNewsVisits called");

        if (newsVisitsPushInProgress || !Utility.isNetworkReachable) {
            return;
        }

        // Only finished visits count as pending, here and in the app and LMS visit pushes.
        if (NewsVisitHelper.getAllNewsVisitFinished().isEmpty()) {
            return;
        }

        newsVisitsPushInProgress = true;

        Api.postNewsVisit(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                newsVisitsPushInProgress = false;
            }

            @Override
            public void failure(JSONObject error) {
                newsVisitsPushInProgress = false;
            }
        });
    }

    public void pushAppVisits() {

        Utility.appendLog("pushAppVisits called");

        if (appVisitsPushInProgress || !Utility.isNetworkReachable) {
            return;
        }

        if (AppVisitHelper.getAllAppVisitFinished().isEmpty()) {
            return;
        }

        appVisitsPushInProgress = true;

        Api.postAppVisit(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                appVisitsPushInProgress = false;
            }

            @Override
            public void failure(JSONObject error) {
                appVisitsPushInProgress = false;
            }
        });
    }

    public void pushLmsVisits() {

        Utility.appendLog("pushLmsVisits called");

        if (lmsVisitsPushInProgress || !Utility.isNetworkReachable) {
            return;
        }

        if (LmsVisitHelper.getAllLmsVisitFinished().isEmpty()) {
            return;
        }

        lmsVisitsPushInProgress = true;

        Api.postLmsVisits(new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                lmsVisitsPushInProgress = false;
            }

            @Override
            public void failure(JSONObject error) {
                lmsVisitsPushInProgress = false;
            }
        });
    }


    /**
     * Returns 0 when no non-synced temporary analytics exist; without a customer session that has
     * a reference, returns 1 if the first analytic's realmGet$isValid is false and 2 if true; with
     * such a session, promotes and pushes them when that first analytic is valid and returns 0.
     * Only the first analytic is inspected.
     */
    public int showWarning() {
        boolean showLoginReminder = true;
        RealmResults<Analytic> analyticsArray = AnalyticHelper.getAllNonSyncedTemporaryAnalytics();
        if (analyticsArray == null || analyticsArray.isEmpty()) {
            return 0;
        }
        Analytic analytic = analyticsArray.first();
        if (analytic != null) {
            if (SessionService.getCustomerSession() == null || SessionService.getCustomerSession().realmGet$reference() == null) {

                if (analytic.realmGet$isValid()) {
                    showLoginReminder = false;
                }
                return showLoginReminder ? 1 : 2;
            } else {
                if (analytic.realmGet$isValid()) {
                    executeTemporaryAnalyticsDecision(true);
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * true marks each non-synced temporary analytic as permanent and false deletes it, all in one
     * transaction; the push runs only after the commit, so the promoted rows already count as
     * non-temporary and pending.
     */
    public void executeTemporaryAnalyticsDecision(boolean decision) {

        Utility.appendLog("executeTemporaryAnalyticsDecision called");
        RealmResults<Analytic> analyticsArray = AnalyticHelper.getAllNonSyncedTemporaryAnalytics();

        if (analyticsArray == null || analyticsArray.isEmpty()) {
            return;
        }

        Utility.getRealmAndBeginTransaction();

        for (Analytic analytic : analyticsArray) {
            if (decision) {
                analytic.realmSet$isTemporary(false);
            } else {
                analytic.deleteFromRealm();
            }
        }
        Utility.commitTransactionAndCloseRealm();
        if (decision) {
            pushAnalytics();
        }
    }

    /**
     * Finds the first State whose user, publicationKey, storyKey and magjetName match the
     * arguments through like, so * and ? in an argument act as wildcards; returns null when no
     * user email is stored.
     */
    public State getStateFromPublicationKey(String publicationKey, String storyKey, String magjetName) {
        String email = SessionService.getCurrentUserEmail();
        if (email != null) {
            Realm realm = Realm.getDefaultInstance();
            return realm.where(State.class)
                    .like("user", email)
                    .like("publicationKey", publicationKey)
                    .like("storyKey", storyKey)
                    .like("magjetName", magjetName)
                    .findFirst();
        }
        return null;
    }
}
