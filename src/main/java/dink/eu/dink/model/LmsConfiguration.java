/*
 * Keeps one LMS feature configuration record in Realm and syncs it from a server JSON entry. store
 * runs an asynchronous transaction that reuses the first stored record, or creates one keyed by
 * the entry's id. It copies name, enabled flag, download URL and update date, then derives
 * lmsApplicationStatus: 1 or 0 from whether the application folder exists on disk, 2 when the
 * server date is newer, and 0 with local files deleted when the feature turns off. If the feature
 * is enabled and the application is not marked downloaded, it requests the file. The default Realm
 * opened at the start is closed in whichever callback runs.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_LmsConfigurationRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LmsConfiguration extends RealmObject implements dink_eu_dink_model_LmsConfigurationRealmProxyInterface {
    @PrimaryKey
    public String id;
    public boolean isEnabled;
    /**
     * Set in store and through updateLmsApplicationStatus.
     */
    public int lmsApplicationStatus; // 0 => no status, 1 => already downloaded, 2 => update available
    public String downloadUrl;
    public String name;
    public Date lmsApplicationUpdated;

    /**
     * The callback receives the re-read record on success and null on error, so callers must
     * handle null.
     */
    public static void store(final JSONObject entry, final LmsConfigurationCallback lmsConfigurationCallback) {
        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    Date oldLmsApplicationUpdated;

                    // The query has no id filter, so a server entry with a different id still
                    // updates the existing record and keeps its original primary key.
                    LmsConfiguration entryLmsConfiguration = realm.where(LmsConfiguration.class).findFirst();

                    if (entryLmsConfiguration != null) {
                        Utility.appendLog("LmsConfiguration with id %s already exists, updating it", entry.getString("id"));
                    } else { // doesn't exists, store it
                        Utility.appendLog("LmsConfiguration with id %s added to database", entry.getString("id"));

                        // The id is written only here, as the primary key at creation.
                        entryLmsConfiguration = realm.createObject(LmsConfiguration.class, entry.getString("id"));
                    }

                    // Store previous is enabled for checking if it changed in the update
                    boolean oldIsEnabled = entryLmsConfiguration.isEnabled;
                    // Captured before the overwrite below so the newer-date check compares the
                    // previous server date with the incoming one.
                    oldLmsApplicationUpdated = entryLmsConfiguration.lmsApplicationUpdated;

                    // Update local record
                    entryLmsConfiguration.lmsApplicationUpdated = entry.isNull("lmsApplicationUpdated") == false ? Utility.stringToDate(entry.getString("lmsApplicationUpdated")) : null;
                    entryLmsConfiguration.name = entry.getString("name");
                    entryLmsConfiguration.isEnabled = entry.getBoolean("isEnabled");
                    // The server path is appended straight after API_URL_WITH_SUFFIX with no
                    // separator added, so any slash must come from one of the two parts.
                    entryLmsConfiguration.downloadUrl = entry.isNull("downloadUrl") == false ? String.format("%s%s", Constants.API_URL_WITH_SUFFIX, entry.getString("downloadUrl")) : null;

                    // Do not overwrite the update available status
                    if (entryLmsConfiguration.lmsApplicationStatus != 2) {
                        // Status 2 is sticky here: only the disable branch below or
                        // updateLmsApplicationStatus can clear it.
                        entryLmsConfiguration.lmsApplicationStatus = LmsConfigurationHelper.getLmsApplicationFile() != null ? 1 : 0;
                    }

                    // Check if the new lmsApplicationUpdated is newer than the old one and that the old one is not null
                    if (oldLmsApplicationUpdated != null && entryLmsConfiguration.lmsApplicationUpdated != null && oldLmsApplicationUpdated.compareTo(entryLmsConfiguration.lmsApplicationUpdated) < 0) {
                        Utility.appendLog("LMS application file update is available");
                        entryLmsConfiguration.lmsApplicationStatus = 2;
                    }

                    // Delete all lms data if feature was disabled
                    if (oldIsEnabled && entryLmsConfiguration.isEnabled == false) {
                        // Removes the LMS files only; the record itself stays, with status forced
                        // to 0.
                        deleteAllLmsData();
                        entryLmsConfiguration.lmsApplicationStatus = 0;
                    }

                    Utility.appendLog("entryLmsConfiguration: %s", entryLmsConfiguration);

                    // Update LMS application
                    if (entryLmsConfiguration.isLmsEnabledThreadSafe() && entryLmsConfiguration.lmsApplicationStatus != 1 && entryLmsConfiguration.downloadUrl != null) {
                        Api.getLmsApplicationFile(entryLmsConfiguration.downloadUrl, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    // Cancels the open write so none of the partially assigned fields are
                    // committed.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Re-queries the record on the callback thread instead of handing over the object
                // from the transaction's Realm.
                lmsConfigurationCallback.success(LmsConfigurationHelper.getFirstLmsConfigurationFromDatabase());
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                lmsConfigurationCallback.success(null);
                realm.close();
            }
        });
    }

    /**
     * True only when both the enterprise flag and this record's flag are set.
     */
    private boolean isLmsEnabledThreadSafe() { // Reads the enterprise from the database instead of SessionService.getEnterprise
        return EnterpriseHelper.getFirstEnterpriseFromDatabase().lmsEnabled && isEnabled;
    }

    public boolean isLmsEnabled() {
        return SessionService.getEnterprise().lmsEnabled && isEnabled;
    }

    /**
     * The assignment must sit between the Utility begin and commit calls, because Realm rejects
     * writes to a managed object outside a transaction.
     */
    public void updateLmsApplicationStatus(final int lmsApplicationStatus) {
        Utility.getRealmAndBeginTransaction();
        this.lmsApplicationStatus = lmsApplicationStatus;
        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Package-private so LmsConfigurationHelper.deleteLmsConfiguration can reuse it.
     */
    static void deleteAllLmsData() {
        Utility.deleteLmsFolder();
    }

    public interface LmsConfigurationCallback {
        void success(final LmsConfiguration lmsConfiguration);
    }

    /**
     * Plain field accessors required by the implemented Realm proxy interface; the remaining
     * realmGet$ and realmSet$ methods follow the same pattern.
     */
    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isEnabled() {
        return isEnabled;
    }

    @Override
    public int realmGet$lmsApplicationStatus() {
        return lmsApplicationStatus;
    }

    @Override
    public Date realmGet$lmsApplicationUpdated() {
        return lmsApplicationUpdated;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public void realmSet$lmsApplicationStatus(int lmsApplicationStatus) {
        this.lmsApplicationStatus = lmsApplicationStatus;
    }

    @Override
    public void realmSet$lmsApplicationUpdated(Date lmsApplicationUpdated) {
        this.lmsApplicationUpdated = lmsApplicationUpdated;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
