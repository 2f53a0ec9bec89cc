/*
 * Keeps one user profile as a Realm object and fills it from a server JSON response. store opens
 * the default Realm and, in one async write transaction, updates the first stored user or creates
 * one keyed by the JSON email. In that transaction it turns arrays into strings and calls the
 * KioskHelper reset when the region set changes. Only after the commit does it save or delete the
 * LMS and CRM configurations and hand the re-read user, or null on error, to a UserCallback. The
 * realmGet$/realmSet$ accessors implement the proxy interface that the store path writes through.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends RealmObject implements dink_eu_dink_model_UserRealmProxyInterface {

    /**
     * Primary key. store passes the JSON email as this value when it creates the row, and equals
     * and hashCode compare only this field.
     */
    @PrimaryKey
    public String email;
    public boolean result;
    /**
     * JSON array text of the user's regions, or null when the response had none. store parses it
     * back on the next update to compare region ids.
     */
    public String regions;
    /**
     * JSON array text of customButtons; null when the key is absent or the array is empty.
     */
    public String customButtons;
    /**
     * Language ids joined with ", ": ids "en" and "de" give "en, de". It is null when the array is
     * missing or empty.
     */
    public String currentLanguages;
    /**
     * store sets this to true on every completed update.
     */
    public boolean currentLanguagesSynced;
    public String firstName;
    public String lastName;
    public String name;
    public Date lastUpdate;
    public Date userTermsOfUseAcceptedDate;
    public boolean userTermsOfUseAccepted;
    public boolean useStandardMicrositeMessage;
    public boolean standardMicrositeMessageSynced;
    public String standardMicrositeMessage;
    public String phoneNumber;
    /**
     * store leaves this and firstNameAndLastNameSynced unchanged.
     */
    public boolean phoneNumberSynced;
    public boolean firstNameAndLastNameSynced;
    public boolean hasUpdatedUseStandardMicrositeMessage;

    public boolean lmsEnabled;
    public String profileImageId;
    public String language;
    public RealmList<Transaction> transactions;
    public RealmList<Customer> customers;
    public RealmList<SentFile> sentFiles;
    public RealmList<PersonalFile> personalFiles;
    public RealmList<LocalFile> localFiles;

    public User() {
        // Managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes json into the stored user without blocking the caller and reports through
     * userCallback. The keys userTermsOfUseAccepted and lmsEnabled are required: a missing one
     * makes getBoolean throw JSONException into the outer handler.
     */
    public static void store(final JSONObject json, final UserCallback userCallback) {
        // Kept open until the success or error callback closes it, because the async transaction
        // delivers those callbacks through this instance.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    User user;
                    // The existing row is reused even when its email differs from the JSON email,
                    // so this path keeps at most one user and the old primary key stays.
                    user = UserHelper.getFirstUserFromDatabase();
                    if (user == null) {
                        Utility.appendLog("User with email %s added to database", json.getString("email"));
                        user = realm.createObject(User.class, json.getString("email"));
                    } else {
                        Utility.appendLog("User with email %s already exists, updating it", json.getString("email"));
                    }
                    // Current user language:
                    if (json.optJSONArray("userAppLanguages") != null) {
                        StringBuilder languagesStringBuilder = new StringBuilder();
                        final JSONArray changedLanguages = json.getJSONArray("userAppLanguages");
                        for (int i = 0; i < changedLanguages.length(); i++) {
                            // A null or missing id is passed to StringBuilder.append as a null
                            // String, which writes the text "null".
                            String language = changedLanguages.getJSONObject(i).isNull("id") ? null : changedLanguages.getJSONObject(i).getString("id");
                            languagesStringBuilder.append(language);
                            // The separator goes only between items, so three ids give "a, b, c"
                            // with no trailing comma.
                            if (i < changedLanguages.length() - 1) {
                                languagesStringBuilder.append(", ");
                            }
                        }
                        // An empty array leaves the builder empty, so null is stored rather than
                        // "".
                        user.realmSet$currentLanguages(languagesStringBuilder.length() > 0 ? languagesStringBuilder.toString() : null);
                    } else {
                        user.realmSet$currentLanguages(null);
                    }
                    // User Regions:
                    if (!json.isNull("userRegions") && json.getJSONArray("userRegions").length() > 0) {
                        final JSONArray userRegions = json.getJSONArray("userRegions");
                        JSONArray previousUserRegions = null;
                        if (user.realmGet$regions() != null) {
                            // converting string to a json
                            previousUserRegions = (JSONArray) Utility.convertStringToJson(user.realmGet$regions());
                        }
                        // if number of regions has changed, we need to update transaction info
                        if (previousUserRegions == null || previousUserRegions.length() != userRegions.length()) {
                            // The reset runs on the transaction's Realm, so it commits or fails
                            // together with the user update.
                            KioskHelper.resetAllKioskDatesFromRealmTransaction(realm);
                        } else { // else we need to check if the region id has changed
                            boolean modified = false;
                            // With the same count, each previous id must appear among the new ids.
                            // Previous [A, B] with new [B, A] keeps the dates, while previous [A,
                            // B] with new [B, C] fails on A and triggers the reset.
                            for (int i = 0; i < previousUserRegions.length(); i++) {
                                JSONObject previousRegion = previousUserRegions.getJSONObject(i);
                                if (previousRegion != null && !previousRegion.isNull("id")) {
                                    final String id = (String) previousRegion.get("id");
                                    if (id != null) {
                                        boolean exists = false;
                                        for (int j = 0; j < userRegions.length(); j++) {
                                            JSONObject newRegion = userRegions.getJSONObject(j);
                                            if (!newRegion.isNull("id") && newRegion.getString("id").equals(id)) {
                                                exists = true;
                                                break;
                                            }
                                        }
                                        if (!exists) {
                                            modified = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (modified) {
                                KioskHelper.resetAllKioskDatesFromRealmTransaction(realm);
                            }
                        }
                        // Stored even when nothing changed, so the next update compares against
                        // this response.
                        user.realmSet$regions(userRegions.toString());
                    } else {
                        // if the user has no regions --> we need to set NULL and all kiosk transaction timestamps to NULL
                        if (user.realmGet$regions() != null) {
                            KioskHelper.resetAllKioskDatesFromRealmTransaction(realm);
                        }
                        user.realmSet$regions(null);
                    }
                    // Custom Buttons list
                    if (!json.isNull("customButtons") && json.getJSONArray("customButtons").length() > 0) {
                        // The array is re-serialised to text, because the field holds a string,
                        // not a list.
                        user.realmSet$customButtons(json.getJSONArray("customButtons").toString());
                    } else {
                        user.realmSet$customButtons(null);
                    }
                    user.realmSet$currentLanguagesSynced(true);

                    // Save firstname, lastname, fullname and last update:
                    user.realmSet$firstName(!json.isNull("firstName") ? json.getString("firstName") : null);
                    user.realmSet$lastName(!json.isNull("lastName") ? json.getString("lastName") : null);
                    user.realmSet$name(!json.isNull("name") ? json.getString("name") : null);
                    // An empty or missing "updated" gives null instead of being passed to
                    // Utility.stringToDate. The terms-of-use date below follows the same rule.
                    user.realmSet$lastUpdate(!json.isNull("updated") && !json.getString("updated").isEmpty() ? Utility.stringToDate(json.getString("updated")) : null);
                    // Save terms of use acceptance and whether or not LMS is enabled for this user:
                    user.realmSet$userTermsOfUseAccepted(json.getBoolean("userTermsOfUseAccepted"));
                    user.realmSet$userTermsOfUseAcceptedDate(!json.isNull("lastUserTermsOfUseAcceptance") && !json.getString("lastUserTermsOfUseAcceptance").isEmpty() ? Utility.stringToDate(json.getString("lastUserTermsOfUseAcceptance")) : null);
                    user.realmSet$lmsEnabled(json.getBoolean("lmsEnabled"));
                    // Save Phone number:
                    user.realmSet$phoneNumber(!json.isNull("phoneNumber") ? json.getString("phoneNumber") : null);
                    // Save profile image:
                    try {
                        JSONObject jsonImg = json.getJSONObject("profileImage");
                        if (jsonImg != null) {
                            user.realmSet$profileImageId(!jsonImg.isNull("fileName") ? jsonImg.getString("fileName") : null);
                        }
                    } catch (JSONException e) {
                        user.realmSet$profileImageId(null);
                    }
                    // Save current language:
                    try {
                        JSONObject jsonImg = json.getJSONObject("userLanguage");
                        if (jsonImg != null) {
                            user.realmSet$language(!jsonImg.isNull("id") ? jsonImg.getString("id") : null);
                        }
                    } catch (JSONException e) {
                        user.realmSet$language(null);
                    }
                    // Custom Microsite message:
                    try {
                        JSONObject customMsgJson = json.getJSONObject("userAccountHubSettings");
                        if (customMsgJson != null) {
                            user.realmSet$standardMicrositeMessage(!customMsgJson.isNull("standardAccountHubMessage") ? customMsgJson.getString("standardAccountHubMessage") : null);
                            user.realmSet$standardMicrositeMessageSynced(true);
                            user.realmSet$hasUpdatedUseStandardMicrositeMessage(true);
                            if (user.realmGet$standardMicrositeMessage() != null && !user.realmGet$standardMicrositeMessage().isEmpty()) {
                                user.realmSet$useStandardMicrositeMessage(true);
                            }
                        }
                    } catch (JSONException e) {
                        user.realmSet$standardMicrositeMessage(null);
                    }

                } catch(JSONException error) {
                    error.printStackTrace();
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Save LMS configuration:
                saveLmsConfiguration(json);
                saveCrmConfiguration(json);
                // Re-reads the user on this thread rather than passing the background object,
                // because a Realm object is bound to the thread that loaded it.
                userCallback.success(UserHelper.getFirstUserFromDatabase());
                // Closes the instance opened at the start of store, after the callback has run.
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // A failed transaction still reaches the caller through success, with null, so
                // callers must treat null as the error case.
                userCallback.success(null);
                realm.close();
            }
        });
    }

    /**
     * Stores the lms configuration of the user.
     */
    private static void saveLmsConfiguration(final JSONObject json) {
        // Stays false unless lmsConfiguration is present with isEnabled true. A missing isEnabled
        // throws and also leaves it false, so the stored configuration is deleted.
        boolean enabled = false;
        try {
            // Save LMS configuration:
            if (!json.isNull("lmsConfiguration") && json.getJSONObject("lmsConfiguration").getBoolean("isEnabled")) {
                enabled = true;
                // The stored result is ignored; this method does not use it.
                LmsConfiguration.store(json.getJSONObject("lmsConfiguration"), new LmsConfiguration.LmsConfigurationCallback() {
                    @Override
                    public void success(LmsConfiguration config) {
                    }
                });
            }
        } catch (JSONException e) {
            // Configuration not found, just keep going
            e.printStackTrace();
        }
        // Delete configuration if needed:
        if (!enabled) {
            LmsConfigurationHelper.deleteLmsConfiguration();
        }
    }

    /**
     * Saves the CRM configuration from json response into the database
     * @param json JSONObject
     */
    private static void saveCrmConfiguration(final JSONObject json) {
        // The CRM data is kept only when crmInfo is present, crmEnabled is true and
        // crmConfiguration is not null. In every other case, including a JSONException, the stored
        // configuration is deleted.
        boolean enabled = false;
        try {
            // Save CRM configuration:
            if (!json.isNull("crmInfo") && json.getJSONObject("crmInfo").getBoolean("crmEnabled")
                    && !json.getJSONObject("crmInfo").isNull("crmConfiguration")) {
                enabled = true;
                CrmConfiguration.store(json.getJSONObject("crmInfo").getJSONObject("crmConfiguration"), new CrmConfiguration.CrmConfigurationCallback() {
                    @Override
                    public void success(CrmConfiguration crmConfiguration) {
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Delete configuration if needed
        if (!enabled) {
            CrmConfigurationHelper.deleteCrmConfiguration();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality rests only on email, so two objects with the same key are equal. A null email
        // throws NullPointerException here and in hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return realmGet$email().equals(user.realmGet$email());
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, so the two stay consistent.
        return realmGet$email().hashCode();
    }

    /**
     * The accessors below only read and write the fields. store goes through them so that a
     * managed proxy, which overrides them, reads and writes the database instead of these plain
     * fields.
     */
    @Override
    public String realmGet$currentLanguages() {
        return currentLanguages;
    }

    @Override
    public boolean realmGet$currentLanguagesSynced() {
        return currentLanguagesSynced;
    }

    @Override
    public String realmGet$customButtons() {
        return customButtons;
    }

    /**
     * The list getters return the field as it is. On an unmanaged object they may be null, since
     * no code here creates a list.
     */
    @Override
    public RealmList<Customer> realmGet$customers() {
        return customers;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public boolean realmGet$firstNameAndLastNameSynced() {
        return firstNameAndLastNameSynced;
    }

    @Override
    public boolean realmGet$hasUpdatedUseStandardMicrositeMessage() {
        return hasUpdatedUseStandardMicrositeMessage;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public boolean realmGet$lmsEnabled() {
        return lmsEnabled;
    }

    @Override
    public RealmList<LocalFile> realmGet$localFiles() {
        return localFiles;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<PersonalFile> realmGet$personalFiles() {
        return personalFiles;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public boolean realmGet$phoneNumberSynced() {
        return phoneNumberSynced;
    }

    @Override
    public String realmGet$profileImageId() {
        return profileImageId;
    }

    @Override
    public String realmGet$regions() {
        return regions;
    }

    @Override
    public boolean realmGet$result() {
        return result;
    }

    @Override
    public RealmList<SentFile> realmGet$sentFiles() {
        return sentFiles;
    }

    @Override
    public String realmGet$standardMicrositeMessage() {
        return standardMicrositeMessage;
    }

    @Override
    public boolean realmGet$standardMicrositeMessageSynced() {
        return standardMicrositeMessageSynced;
    }

    @Override
    public RealmList<Transaction> realmGet$transactions() {
        return transactions;
    }

    @Override
    public boolean realmGet$useStandardMicrositeMessage() {
        return useStandardMicrositeMessage;
    }

    @Override
    public boolean realmGet$userTermsOfUseAccepted() {
        return userTermsOfUseAccepted;
    }

    @Override
    public Date realmGet$userTermsOfUseAcceptedDate() {
        return userTermsOfUseAcceptedDate;
    }

    /**
     * The setters only assign. store calls them inside the transaction, and a managed object needs
     * one for any write.
     */
    @Override
    public void realmSet$currentLanguages(String currentLanguages) {
        this.currentLanguages = currentLanguages;
    }

    @Override
    public void realmSet$currentLanguagesSynced(boolean currentLanguagesSynced) {
        this.currentLanguagesSynced = currentLanguagesSynced;
    }

    @Override
    public void realmSet$customButtons(String customButtons) {
        this.customButtons = customButtons;
    }

    /**
     * Replaces the whole list reference rather than adding to it.
     */
    @Override
    public void realmSet$customers(RealmList<Customer> customers) {
        this.customers = customers;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$firstNameAndLastNameSynced(boolean firstNameAndLastNameSynced) {
        this.firstNameAndLastNameSynced = firstNameAndLastNameSynced;
    }

    @Override
    public void realmSet$hasUpdatedUseStandardMicrositeMessage(boolean hasUpdatedUseStandardMicrositeMessage) {
        this.hasUpdatedUseStandardMicrositeMessage = hasUpdatedUseStandardMicrositeMessage;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$lmsEnabled(boolean lmsEnabled) {
        this.lmsEnabled = lmsEnabled;
    }

    @Override
    public void realmSet$localFiles(RealmList<LocalFile> localFiles) {
        this.localFiles = localFiles;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$personalFiles(RealmList<PersonalFile> personalFiles) {
        this.personalFiles = personalFiles;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$phoneNumberSynced(boolean phoneNumberSynced) {
        this.phoneNumberSynced = phoneNumberSynced;
    }

    @Override
    public void realmSet$profileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }

    @Override
    public void realmSet$regions(String regions) {
        this.regions = regions;
    }

    @Override
    public void realmSet$result(boolean result) {
        this.result = result;
    }

    @Override
    public void realmSet$sentFiles(RealmList<SentFile> sentFiles) {
        this.sentFiles = sentFiles;
    }

    @Override
    public void realmSet$standardMicrositeMessage(String standardMicrositeMessage) {
        this.standardMicrositeMessage = standardMicrositeMessage;
    }

    @Override
    public void realmSet$standardMicrositeMessageSynced(boolean standardMicrositeMessageSynced) {
        this.standardMicrositeMessageSynced = standardMicrositeMessageSynced;
    }

    @Override
    public void realmSet$transactions(RealmList<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public void realmSet$useStandardMicrositeMessage(boolean useStandardMicrositeMessage) {
        this.useStandardMicrositeMessage = useStandardMicrositeMessage;
    }

    @Override
    public void realmSet$userTermsOfUseAccepted(boolean userTermsOfUseAccepted) {
        this.userTermsOfUseAccepted = userTermsOfUseAccepted;
    }

    @Override
    public void realmSet$userTermsOfUseAcceptedDate(Date userTermsOfUseAcceptedDate) {
        this.userTermsOfUseAcceptedDate = userTermsOfUseAcceptedDate;
    }

    /* Callback receiving the stored user */
    public interface UserCallback {
        /**
         * Receives the re-read user after a commit, or null when the transaction failed.
         */
        void success(User user);
    }
}
