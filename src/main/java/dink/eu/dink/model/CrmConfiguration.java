/*
 * Keeps one CRM connection record in the default Realm and merges server JSON into it. The code
 * treats the first stored record as the only one. store runs one async transaction: it finds or
 * creates the record and copies the JSON fields into it. It then works out crmApplicationStatus
 * from the local CRM folder and the update dates, wipes the CRM data when the feature is switched
 * off, and may start a download of the application file. After the transaction the callback gets
 * the stored record, or null on failure. crmApplicationStatus uses 0 for not available, 1 for
 * available and 2 for updating, and every step below keeps to these three values.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_CrmConfigurationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CrmConfiguration extends RealmObject implements dink_eu_dink_model_CrmConfigurationRealmProxyInterface {

    /**
     * success is also called with null when the transaction fails, so implementers must handle a
     * null argument.
     */
    public interface CrmConfigurationCallback {
        void success(CrmConfiguration configuration);
    }

    /**
     * Set from the JSON id only when the record is first created, because Realm fixes a primary
     * key at creation time; later calls to store leave it unchanged.
     */
    @PrimaryKey
    public String reference;
    public String name;
    public boolean isEnabled;
    public String downloadUrl;
    public String configurationType;
    public String clientKey;
    public String connectorServiceUrl;
    public String secretKey;
    public String organizationServiceUrl;
    public String crmAppUrl;
    /**
     * The server's update time of the CRM application bundle. store compares the earlier stored
     * value with the incoming one to decide whether to flag an update.
     */
    public Date crmApplicationUpdated;
    /**
     * 0 means not available, 1 means available (the CrmApplication folder exists) and 2 means
     * updating. store only recomputes 0 or 1 when the stored value is not 2.
     */
    public int crmApplicationStatus;

    /**
     * When Realm builds a proxy subclass instance, this call binds it to its pending Realm and row
     * context; plain instances made with new skip the call.
     */
    public CrmConfiguration() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Must be called on a thread with a Looper, as Realm's async transactions require. The Realm
     * opened here stays open until one of the two result callbacks closes it.
     */
    public static void store(final JSONObject configurationJSON, final CrmConfigurationCallback crmConfigurationCallback) {
        // Used only to schedule the transaction. The transaction body gets its own background
        // Realm as its realm parameter.
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
                                                               @Override
                                                               public void execute(Realm realm) {
                                                                   try {
                                                                       // Takes the first record whatever its id, so at most
                                                                       // one configuration is kept. An incoming id that
                                                                       // differs from the stored key updates the existing
                                                                       // record and does not add a second one.
                                                                       CrmConfiguration entryCrmConfiguration = realm.where(CrmConfiguration.class).findFirst();
                                                                       if (entryCrmConfiguration != null) {
                                                                           Utility.appendLog("CrmConfiguration with id %s already exists, updating it", configurationJSON.getString("id"));
                                                                       } else {
                                                                           Utility.appendLog("CrmConfiguration with id %s added to database", configurationJSON.getString("id"));
                                                                           // A class with a @PrimaryKey needs its key value
                                                                           // passed to createObject, and the key cannot be
                                                                           // changed afterwards.
                                                                           entryCrmConfiguration = realm.createObject(CrmConfiguration.class,
                                                                                   configurationJSON.getString("id"));
                                                                       }

                                                                       // The earlier enabled flag and update date are saved
                                                                       // before the JSON overwrites them, because the
                                                                       // checks below compare old values with new ones.
                                                                       boolean wasEnabled = entryCrmConfiguration.realmGet$isEnabled();
                                                                       Date previousCrmApplicationUpdated = entryCrmConfiguration.realmGet$crmApplicationUpdated();

                                                                       // A missing or JSON-null value stores null, because
                                                                       // isNull is true in both cases; otherwise
                                                                       // Utility.stringToDate parses the string.
                                                                       entryCrmConfiguration.realmSet$crmApplicationUpdated(!configurationJSON.isNull("crmApplicationUpdated") ? Utility.stringToDate(configurationJSON.getString("crmApplicationUpdated")) : null);
                                                                       // getString and getBoolean throw JSONException when
                                                                       // a key is missing, which jumps to the catch below
                                                                       // and skips every later step, including the
                                                                       // download.
                                                                       entryCrmConfiguration.realmSet$name(configurationJSON.getString("name"));
                                                                       entryCrmConfiguration.realmSet$isEnabled(configurationJSON.getBoolean("isEnabled"));
                                                                       // The server sends a path that is prefixed with
                                                                       // Constants.API_URL_WITH_SUFFIX. For example,
                                                                       // "/files/app.zip" becomes API_URL_WITH_SUFFIX
                                                                       // followed by "/files/app.zip". A missing or null
                                                                       // value stays null.
                                                                       entryCrmConfiguration.realmSet$downloadUrl(!configurationJSON.isNull("downloadUrl") ? String.format("%s%s", Constants.API_URL_WITH_SUFFIX, configurationJSON.getString("downloadUrl")) : null);
                                                                       entryCrmConfiguration.realmSet$configurationType(configurationJSON.getString("configurationType"));
                                                                       entryCrmConfiguration.realmSet$clientKey(configurationJSON.getString("clientKey"));
                                                                       entryCrmConfiguration.realmSet$connectorServiceUrl(configurationJSON.getString("connectorServiceUrl"));
                                                                       entryCrmConfiguration.realmSet$organizationServiceUrl(configurationJSON.getString("organizationServiceUrl"));
                                                                       entryCrmConfiguration.realmSet$secretKey(configurationJSON.getString("secretKey"));
                                                                       entryCrmConfiguration.realmSet$crmAppUrl(configurationJSON.getString("crmAppUrl"));

                                                                       // If crmApplicationStatus is not Updating (2), but crmApplication file exists,
                                                                       // set crmApplicationStatus to Available (1), otherwise set it to Not Available (0)

                                                                       if (entryCrmConfiguration.realmGet$crmApplicationStatus() != 2) {
                                                                           // The check looks only for the CrmApplication
                                                                           // folder, not for the index.html file inside it.
                                                                           entryCrmConfiguration.realmSet$crmApplicationStatus(CrmConfigurationHelper.getCrmApplicationFile() != null ? 1 : 0);
                                                                       }

                                                                       // If there is local crmApplicationUpdated date and it is older than current, download new file and set
                                                                       // crmApplicationStatus to 2 (Updating)

                                                                       if (previousCrmApplicationUpdated != null  && entryCrmConfiguration.realmGet$crmApplicationUpdated() != null && previousCrmApplicationUpdated.compareTo(entryCrmConfiguration.realmGet$crmApplicationUpdated()) < 0) {
                                                                           Utility.appendLog("CRM application file update is available");
                                                                           // Example: if the stored date is earlier than the
                                                                           // incoming one, compareTo returns a negative number
                                                                           // and the status becomes 2. If either date is null,
                                                                           // or the two are equal, the status from the step
                                                                           // above stays.
                                                                           entryCrmConfiguration.realmSet$crmApplicationStatus(2);
                                                                       }

                                                                       // If CRM is no longer enabled, delete all data

                                                                       if (wasEnabled && !entryCrmConfiguration.realmGet$isEnabled()) {
                                                                           // This runs after both status steps so that
                                                                           // disabling wins: the status is forced to 0 even
                                                                           // when an update was just flagged. Only a change
                                                                           // from true to false wipes data; a record that is
                                                                           // created disabled, or stays disabled, wipes
                                                                           // nothing.
                                                                           deleteAllCrmData();
                                                                           entryCrmConfiguration.realmSet$crmApplicationStatus(0);
                                                                       }

                                                                       Utility.appendLog("entryCrmConfiguration: %s", entryCrmConfiguration.realmGet$reference());
                                                                       // The download starts when CRM is enabled, a URL
                                                                       // exists and the status is anything but 1, for
                                                                       // example 0 after a missing folder or 2 after a
                                                                       // newer date. It is issued inside the transaction,
                                                                       // before the commit, and passes null as the second
                                                                       // argument.
                                                                       if (entryCrmConfiguration.realmGet$isEnabled() && entryCrmConfiguration.realmGet$crmApplicationStatus() != 1 && entryCrmConfiguration.realmGet$downloadUrl() != null) {
                                                                           Api.getCrmApplicationFile(entryCrmConfiguration.realmGet$downloadUrl(), null);
                                                                       }

                                                                   } catch (JSONException e) {
                                                                       e.printStackTrace();
                                                                       // Rolls back the field writes made before the JSON
                                                                       // read that failed.
                                                                       if (realm.isInTransaction()) {
                                                                           realm.cancelTransaction();
                                                                       }
                                                                   }
                                                               }
                                                           }, new Realm.Transaction.OnSuccess() {
                                                               @Override
                                                               public void onSuccess() {
                                                                   // The record is looked up again on the calling
                                                                   // thread, because Realm objects from the background
                                                                   // transaction Realm cannot be passed across threads.
                                                                   crmConfigurationCallback.success(CrmConfigurationHelper.getFirstCrmConfigurationFromDatabase());
                                                                   defaultRealm.close();
                                                               }
                                                           }, new Realm.Transaction.OnError() {
                                                               @Override
                                                               public void onError(Throwable error) {
                                                                   // Failure is reported through success with null, not
                                                                   // through a separate error method.
                                                                   crmConfigurationCallback.success(null);
                                                                   defaultRealm.close();
                                                               }
                                                           }
        );
    }

    /**
     * Synchronous write on the current thread. The setter must run between
     * Utility.getRealmAndBeginTransaction and Utility.commitTransactionAndCloseRealm, or Realm
     * rejects the write on a managed object.
     */
    public void updateCrmApplicationStatus(int newStatus) {
        Utility.getRealmAndBeginTransaction();
        realmSet$crmApplicationStatus(newStatus);
        Utility.commitTransactionAndCloseRealm();
    }

    @Override
    public String realmGet$clientKey() {
        return clientKey;
    }

    @Override
    public void realmSet$clientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public String realmGet$configurationType() {
        return configurationType;
    }

    @Override
    public void realmSet$configurationType(String configurationType) {
        this.configurationType = configurationType;
    }

    @Override
    public String realmGet$connectorServiceUrl() {
        return connectorServiceUrl;
    }

    @Override
    public void realmSet$connectorServiceUrl(String connectorServiceUrl) {
        this.connectorServiceUrl = connectorServiceUrl;
    }

    @Override
    public String realmGet$crmAppUrl() {
        return crmAppUrl;
    }

    @Override
    public void realmSet$crmAppUrl(String crmAppUrl) {
        this.crmAppUrl = crmAppUrl;
    }

    @Override
    public int realmGet$crmApplicationStatus() {
        return crmApplicationStatus;
    }

    @Override
    public void realmSet$crmApplicationStatus(int crmApplicationStatus) {
        this.crmApplicationStatus = crmApplicationStatus;
    }

    @Override
    public Date realmGet$crmApplicationUpdated() {
        return crmApplicationUpdated;
    }

    @Override
    public void realmSet$crmApplicationUpdated(Date crmApplicationUpdated) {
        this.crmApplicationUpdated = crmApplicationUpdated;
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public boolean realmGet$isEnabled() {
        return isEnabled;
    }

    @Override
    public void realmSet$isEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$organizationServiceUrl() {
        return organizationServiceUrl;
    }

    @Override
    public void realmSet$organizationServiceUrl(String organizationServiceUrl) {
        this.organizationServiceUrl = organizationServiceUrl;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public String realmGet$secretKey() {
        return secretKey;
    }

    @Override
    public void realmSet$secretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Package-private so CrmConfigurationHelper.deleteCrmConfiguration can call it too. It only
     * removes the CRM folder on disk through Utility and leaves Realm records untouched.
     */
    static void deleteAllCrmData() {
        Utility.deleteCrmFolder();
    }
}
