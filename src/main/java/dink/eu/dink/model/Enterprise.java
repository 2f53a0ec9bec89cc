/*
 * Persists the enterprise configuration sent by the server as a Realm row and exposes values
 * derived from it. store runs an asynchronous Realm transaction that creates or updates the first
 * stored row. After a successful commit it syncs the enterprise languages: it fetches each message
 * template through Api and saves it with Language.store. Color settings are kept as text and
 * parsed lazily into int colors cached in private fields, which store resets to 0 whenever the
 * matching text changes. useAccountHub and useEmail classify the stored sharing mode, and the
 * realmGet$/realmSet$ pairs implement the Realm proxy interface.
 */
package dink.eu.dink.model;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.connect.Api;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_EnterpriseRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are read as managed objects from the default Realm, and store assigns the public
 * fields directly inside its write transaction.
 */
public class Enterprise extends RealmObject implements dink_eu_dink_model_EnterpriseRealmProxyInterface {

    /**
     * Receives the stored enterprise once store finishes, or null when the transaction fails.
     */
    public interface EnterpriseCallback {
        void success(Enterprise enterprise);
    }

    /**
     * The server id of the enterprise is set once by createObject and is not rewritten when store
     * updates an existing row.
     */
    @PrimaryKey
    public String reference;
    public String name;
    public boolean customersEnabled;
    public boolean languageSelectorEnabled;
    public Date lastUpdateDate;
    public boolean userConsentRequired;
    public boolean noticeRequired;
    public Date userTermsOfUseLastChange;
    public String userTermsOfUse;
    public String defaultLanguage;
    public String contentSharingMode;
    public boolean lmsEnabled;
    public boolean displayKioskNames;
    public boolean userAccessToAnalyticsEnabled;
    /**
     * store writes false here on every call, whatever the JSON holds.
     */
    public boolean userAccessToSurveywondersEnabled;
    /**
     * The five color strings hold the server's text, which Color.parseColor must accept (for
     * example "#336699"), or null so the getter falls back to its default color.
     */
    public String kioskNamesColor;
    public String textColor;
    public String titleTextColor;
    public String toolbarColor;
    public String toolbarExpandedColor;
    public Date enterpriseLogoLastChange;
    public String enterpriseLogoUrl;
    public String disclaimer;
    public String emailDocumentPreference;
    /**
     * Holds the region entries joined with ", ", or null when the array is missing or empty.
     */
    public String regions;
    public String legalNotice;
    /**
     * The parsed int caches of the color strings above use 0 to mean not yet parsed, and store
     * resets a cache to 0 when its string changes.
     */
    private int kioskNamesUIColor;
    private int titleTextUIColor;
    private int textUIColor;
    private int toolbarUIColor;
    private int toolbarExpandedUIColor;

    /**
     * Writes the JSON on a Realm background thread, and the callback is called once, from either
     * onSuccess or onError. The Realm opened here is closed only in those listeners, so it stays
     * open while the async transaction is pending. The JSON must hold id, name,
     * languageSelectorEnabled and userConsentRequired, because getString and getBoolean throw
     * JSONException when these are absent.
     */
    public static void store(final JSONObject enterprise, final EnterpriseCallback callback){
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // The first row is reused whatever its reference, so a later call with a
                    // different id updates that row instead of adding a second one.
                    Enterprise e = realm.where(Enterprise.class).findFirst();
                    if(e != null) {
                        Utility.appendLog("Enterprise with id %s already exists, updating it", enterprise.getString("id"));
                    } else {
                        Utility.appendLog("Enterprise with id %s added to database", enterprise.getString("id"));
                        e = realm.createObject(Enterprise.class, enterprise.getString("id"));
                    }
                    e.name = enterprise.getString("name");
                    // isNull is true for a missing key as well as for JSON null, so
                    // customersEnabled defaults to true: missing gives true and false gives false.
                    // The booleans below written as !isNull && getBoolean default to false
                    // instead.
                    e.customersEnabled = enterprise.isNull("customersEnabled") || enterprise.getBoolean("customersEnabled");
                    e.languageSelectorEnabled = enterprise.getBoolean("languageSelectorEnabled");
                    // Each date is parsed by Utility.stringToDate only when present, and an absent
                    // or null value stores a null date.
                    e.lastUpdateDate = !enterprise.isNull("updated") ? Utility.stringToDate(enterprise.getString("updated")) : null;
                    e.userConsentRequired = enterprise.getBoolean("userConsentRequired");
                    e.userTermsOfUseLastChange = !enterprise.isNull("userTermsOfUseLastChange") ? Utility.stringToDate(enterprise.getString("userTermsOfUseLastChange")) : null;
                    // Optional text fields become null when the key is absent or holds JSON null.
                    e.userTermsOfUse = !enterprise.isNull("userTermsOfUse") ? enterprise.getString("userTermsOfUse") : null;
                    e.noticeRequired = !enterprise.isNull("noticeRequired") && enterprise.getBoolean("noticeRequired");
                    e.legalNotice = !enterprise.isNull("legalNotice") ? enterprise.getString("legalNotice") : null;
                    e.lmsEnabled = !enterprise.isNull("lmsEnabled") && enterprise.getBoolean("lmsEnabled");
                    e.userAccessToAnalyticsEnabled = !enterprise.isNull("userAccessToAnalyticsEnabled") && enterprise.getBoolean("userAccessToAnalyticsEnabled");
                    e.userAccessToSurveywondersEnabled = false;

                    // getJSONObject throws JSONException when the key is missing or is not an
                    // object, and that ends this body through the catch below; the same holds for
                    // enterpriseSharingSettings and applicationSettings.
                    JSONObject defaultLanguage = enterprise.getJSONObject("defaultLanguage");
                    if(defaultLanguage != null) {
                        e.defaultLanguage = !defaultLanguage.isNull("id") ? defaultLanguage.getString("id") : null;
                    }

                    // The sharing mode is read from the nested enterpriseSharingSettings object,
                    // and useAccountHub and useEmail later test it.
                    JSONObject contentSharingMode = enterprise.getJSONObject("enterpriseSharingSettings");
                    if(contentSharingMode != null) {
                        e.contentSharingMode = !contentSharingMode.isNull("contentSharingMode") ? contentSharingMode.getString("contentSharingMode") : null;
                    }

                    JSONObject applicationSettings = enterprise.getJSONObject("applicationSettings");
                    if(applicationSettings != null) {
                        // The JSON keys displayLibraryNames and libraryNamesColor map to the kiosk
                        // names fields.
                        e.displayKioskNames = !applicationSettings.isNull("displayLibraryNames") && applicationSettings.getBoolean("displayLibraryNames");
                        // The disclaimer text is kept only when emailDisclaimerEnabled is true,
                        // and in that case emailDisclaimer must be present or getString throws. A
                        // disabled or missing flag stores null.
                        e.disclaimer = !applicationSettings.isNull("emailDisclaimerEnabled") && applicationSettings.getBoolean("emailDisclaimerEnabled") ? applicationSettings.getString("emailDisclaimer") : null;
                        e.emailDocumentPreference = !applicationSettings.isNull("emailDocumentPreference") ? applicationSettings.getString("emailDocumentPreference") : null;

                        // Each color saves its old string before overwriting it, so the parsed
                        // cache can be cleared on a change. For example, going from "#112233" to
                        // "#445566" resets kioskNamesUIColor to 0, and the next getter call parses
                        // again. An unchanged string keeps the cache, and a string that was null
                        // needs no reset because the getter writes no cache while it is null.
                        String kioskNamesColor = e.kioskNamesColor;
                        e.kioskNamesColor = !applicationSettings.isNull("libraryNamesColor") ? applicationSettings.getString("libraryNamesColor") : null;
                        if(kioskNamesColor != null && !kioskNamesColor.equals(e.kioskNamesColor)) {
                            e.kioskNamesUIColor = 0;
                        }

                        String titleTextColor = e.titleTextColor;
                        e.titleTextColor = !applicationSettings.isNull("titleTextColor") ? applicationSettings.getString("titleTextColor") : null;
                        if(titleTextColor != null && !titleTextColor.equals(e.titleTextColor)) {
                            e.titleTextUIColor = 0;
                        }

                        String textColor = e.textColor;
                        e.textColor = !applicationSettings.isNull("textColor") ? applicationSettings.getString("textColor") : null;
                        if(textColor != null && !textColor.equals(e.textColor)) {
                            e.textUIColor = 0;
                        }

                        String toolbarColor = e.toolbarColor;
                        e.toolbarColor = !applicationSettings.isNull("toolbarColor") ? applicationSettings.getString("toolbarColor") : null;
                        if(toolbarColor != null && !toolbarColor.equals(e.toolbarColor)) {
                            e.toolbarUIColor = 0;
                        }

                        String toolbarExpandedColor = e.toolbarExpandedColor;
                        e.toolbarExpandedColor = !applicationSettings.isNull("toolbarExpandedColor") ? applicationSettings.getString("toolbarExpandedColor") : null;
                        if(toolbarExpandedColor != null && !toolbarExpandedColor.equals(e.toolbarExpandedColor)) {
                            e.toolbarExpandedUIColor = 0;
                        }
                    }

                    // optJSONArray returns null for a missing or non-array value, so only a real
                    // array is joined. For example, ["A", "B"] becomes "A, B", and [] gives "",
                    // which is stored as null.
                    if(enterprise.optJSONArray("enterpriseRegions") != null) {
                        StringBuilder regionsStringBuilder = new StringBuilder();
                        JSONArray enterpriseRegions = enterprise.getJSONArray("enterpriseRegions");
                        for(int i = 0; i < enterpriseRegions.length(); i++) {
                            regionsStringBuilder.append(enterpriseRegions.get(i).toString());
                            // The separator is appended after every element except the last one.
                            if(i < enterpriseRegions.length() - 1) {
                                regionsStringBuilder.append(", ");
                            }
                        }
                        String regions = regionsStringBuilder.toString();
                        e.regions = regions.length() > 0 ? regions : null;
                    } else {
                        e.regions = null;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Languages are synced only after the enterprise commit succeeds, and the callback
                // is called as soon as storeLanguages returns.
                storeLanguages(enterprise);

                // The enterprise passed to the callback is re-read from this thread's default
                // Realm, not from the background instance that did the write.
                callback.success(EnterpriseHelper.getFirstEnterpriseFromDatabase());
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure the callback still runs, with null, so callers must handle a missing
                // enterprise.
                callback.success(null);
                realm.close();
            }
        });
    }

    /**
     * For every entry in enterpriseLanguages, requests its message template and stores the
     * language with it. When the last Language.store callback arrives, languages whose ids are not
     * in this response are deleted. A missing array, or an entry without id, shortName or
     * longName, throws JSONException, which is only printed, and entries after that point are not
     * requested.
     */
    private static void storeLanguages(JSONObject enterprise) {
        try {
            final JSONArray languages = enterprise.getJSONArray("enterpriseLanguages");
            if(languages != null) {
                final List<String> neededIds = new ArrayList<>();
                // A single-element array lets the anonymous callbacks increment a shared count of
                // finished Language.store calls on both the success and failure paths.
                final int[] counter = {0};
                for (int i = 0; i < languages.length(); i++) {
                    // id, shortName and longName are final locals so the callbacks below can
                    // capture them for this iteration.
                    final String id = languages.getJSONObject(i).getString("id");
                    neededIds.add(id);

                    final String shortName = languages.getJSONObject(i).getString("shortName");
                    final String longName = languages.getJSONObject(i).getString("longName");
                    Api.getAccountHubMessageTemplate(id, new Api.ApiDefaultCallback() {
                        @Override
                        public void success(JSONObject response) {
                            String template;
                            try {
                                template = response.getString("text");
                            } catch (Exception e) {
                                // A response without "text" stores an empty template. A failed
                                // request keeps the template stored before (null for a new language).
                                template = "";
                                e.printStackTrace();
                            }
                            Language.store(id, shortName, longName, template, new Language.LanguageCallback() {
                                @Override
                                public void success(Language language) {
                                    // Deletion happens on the callback that sees the count at
                                    // length - 1. With 3 languages the count reads 0, 1 and 2, so
                                    // the third finished store deletes stale entries, whatever
                                    // order the requests complete in. An empty array never enters
                                    // the loop, so nothing is deleted.
                                    if(counter[0] == languages.length() - 1) {
                                        Language.deleteEntriesNotInList(neededIds);
                                    }
                                    counter[0]++;
                                }
                            });
                        }

                        @Override
                        public void failure(JSONObject response) {
                            // LanguageHelper looks the language up by its id to recover the stored
                            // template before Language.store rewrites the row.
                            Language stored = LanguageHelper.getLanguageByReference(id);
                            Language.store(id, shortName, longName, stored != null ? stored.realmGet$accountHubMessageTemplate() : null, new Language.LanguageCallback() {
                                @Override
                                public void success(Language language) {
                                    if(counter[0] == languages.length() - 1) {
                                        Language.deleteEntriesNotInList(neededIds);
                                    }
                                    counter[0]++;
                                }
                            });
                        }
                    });
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Sets every parsed-color cache to 0, the not-yet-parsed marker that the getters test.
     */
    public Enterprise() {
        kioskNamesUIColor = 0;
        titleTextUIColor = 0;
        textUIColor = 0;
        toolbarUIColor = 0;
        toolbarExpandedUIColor = 0;
    }

    /**
     * Returns white when no color string is stored. Otherwise it parses the string once and caches
     * the int, wrapping the write in Utility's Realm transaction because writing a field of a
     * stored Realm object needs an open transaction. Color.parseColor throws
     * IllegalArgumentException for text it does not recognize.
     */
    public int getKioskNamesUIColor() {
        if(kioskNamesColor == null)
            return Color.WHITE;
        if(kioskNamesUIColor == 0) {
            Utility.getRealmAndBeginTransaction();
            kioskNamesUIColor = Color.parseColor(kioskNamesColor);
            Utility.commitTransactionAndCloseRealm();
        }
        return kioskNamesUIColor;
    }

    /**
     * Uses the same lazy parse and cache as getKioskNamesUIColor, falling back to the darkGreen
     * resource color when no title color is stored.
     */
    public int getTitleTextUIColor() {
        if(titleTextColor == null)
            return ContextCompat.getColor(DinkApplication.get(), R.color.darkGreen);
        if(titleTextUIColor == 0) {
            Utility.getRealmAndBeginTransaction();
            titleTextUIColor = Color.parseColor(titleTextColor);
            Utility.commitTransactionAndCloseRealm();
        }
        return titleTextUIColor;
    }

    /**
     * Uses the same lazy parse, with the greenBlue resource color as the fallback for a null text
     * color.
     */
    public int getTextUIColor() {
        if(textColor == null)
            return ContextCompat.getColor(DinkApplication.get(), R.color.greenBlue);
        if(textUIColor == 0) {
            Utility.getRealmAndBeginTransaction();
            textUIColor = Color.parseColor(textColor);
            Utility.commitTransactionAndCloseRealm();
        }
        return textUIColor;
    }

    /**
     * Uses the same lazy parse, with darkGreen as the fallback when no toolbar color is stored.
     */
    public int getToolbarUIColor() {
        if(toolbarColor == null)
            return ContextCompat.getColor(DinkApplication.get(), R.color.darkGreen);
        if(toolbarUIColor == 0) {
            Utility.getRealmAndBeginTransaction();
            toolbarUIColor = Color.parseColor(toolbarColor);
            Utility.commitTransactionAndCloseRealm();
        }
        return toolbarUIColor;
    }

    /**
     * Uses the same lazy parse, with greenBlue as the fallback when no expanded toolbar color is
     * stored.
     */
    public int getToolbarExpandedUIColor() {
        if(toolbarExpandedColor == null)
            return ContextCompat.getColor(DinkApplication.get(), R.color.greenBlue);
        if(toolbarExpandedUIColor == 0) {
            Utility.getRealmAndBeginTransaction();
            toolbarExpandedUIColor = Color.parseColor(toolbarExpandedColor);
            Utility.commitTransactionAndCloseRealm();
        }
        return toolbarExpandedUIColor;
    }

    /**
     * True for the six sharing modes that include ACCOUNT_HUB, three of which also add email. Null
     * or any other value gives false. For example, ACCOUNT_HUB_AND_EMAIL makes both this method
     * and useEmail return true.
     */
    public boolean useAccountHub() {
        return contentSharingMode != null && (contentSharingMode.equals("ACCOUNT_HUB_PROTECTED_ONLY")
                || contentSharingMode.equals("ACCOUNT_HUB_OPEN_ONLY")
                || contentSharingMode.equals("ACCOUNT_HUB_ONLY")
                || contentSharingMode.equals("ACCOUNT_HUB_PROTECTED_ONLY_AND_EMAIL")
                || contentSharingMode.equals("ACCOUNT_HUB_OPEN_ONLY_AND_EMAIL")
                || contentSharingMode.equals("ACCOUNT_HUB_AND_EMAIL"));

    }

    /**
     * True for EMAIL_ONLY and for the three account hub modes that end in AND_EMAIL.
     * ACCOUNT_HUB_ONLY gives false here but true in useAccountHub.
     */
    public boolean useEmail() {
        return contentSharingMode != null && (contentSharingMode.equals("EMAIL_ONLY")
                || contentSharingMode.equals("ACCOUNT_HUB_OPEN_ONLY_AND_EMAIL")
                || contentSharingMode.equals("ACCOUNT_HUB_PROTECTED_ONLY_AND_EMAIL")
                || contentSharingMode.equals("ACCOUNT_HUB_AND_EMAIL"));
    }

    /**
     * The getters below are required by the implemented proxy interface, and each one returns its
     * matching field directly.
     */
    @Override
    public String realmGet$contentSharingMode() {
        return contentSharingMode;
    }

    @Override
    public boolean realmGet$customersEnabled() {
        return customersEnabled;
    }

    @Override
    public String realmGet$defaultLanguage() {
        return defaultLanguage;
    }

    @Override
    public String realmGet$disclaimer() {
        return disclaimer;
    }

    @Override
    public boolean realmGet$displayKioskNames() {
        return displayKioskNames;
    }

    @Override
    public String realmGet$emailDocumentPreference() {
        return emailDocumentPreference;
    }

    @Override
    public Date realmGet$enterpriseLogoLastChange() {
        return enterpriseLogoLastChange;
    }

    @Override
    public String realmGet$enterpriseLogoUrl() {
        return enterpriseLogoUrl;
    }

    @Override
    public String realmGet$kioskNamesColor() {
        return kioskNamesColor;
    }

    @Override
    public int realmGet$kioskNamesUIColor() {
        return kioskNamesUIColor;
    }

    @Override
    public boolean realmGet$languageSelectorEnabled() {
        return languageSelectorEnabled;
    }

    @Override
    public Date realmGet$lastUpdateDate() {
        return lastUpdateDate;
    }

    @Override
    public String realmGet$legalNotice() {
        return legalNotice;
    }

    @Override
    public boolean realmGet$lmsEnabled() {
        return lmsEnabled;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$noticeRequired() {
        return noticeRequired;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$regions() {
        return regions;
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public int realmGet$textUIColor() {
        return textUIColor;
    }

    @Override
    public String realmGet$titleTextColor() {
        return titleTextColor;
    }

    @Override
    public int realmGet$titleTextUIColor() {
        return titleTextUIColor;
    }

    @Override
    public String realmGet$toolbarColor() {
        return toolbarColor;
    }

    @Override
    public String realmGet$toolbarExpandedColor() {
        return toolbarExpandedColor;
    }

    @Override
    public int realmGet$toolbarExpandedUIColor() {
        return toolbarExpandedUIColor;
    }

    @Override
    public int realmGet$toolbarUIColor() {
        return toolbarUIColor;
    }

    @Override
    public boolean realmGet$userAccessToAnalyticsEnabled() {
        return userAccessToAnalyticsEnabled;
    }

    @Override
    public boolean realmGet$userAccessToSurveywondersEnabled() {
        return userAccessToSurveywondersEnabled;
    }

    @Override
    public boolean realmGet$userConsentRequired() {
        return userConsentRequired;
    }

    @Override
    public String realmGet$userTermsOfUse() {
        return userTermsOfUse;
    }

    @Override
    public Date realmGet$userTermsOfUseLastChange() {
        return userTermsOfUseLastChange;
    }

    /**
     * The setters below are required by the proxy interface, and each one assigns its matching
     * field directly.
     */
    @Override
    public void realmSet$contentSharingMode(String contentSharingMode) {
        this.contentSharingMode = contentSharingMode;
    }

    @Override
    public void realmSet$customersEnabled(boolean customersEnabled) {
        this.customersEnabled = customersEnabled;
    }

    @Override
    public void realmSet$defaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    @Override
    public void realmSet$disclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public void realmSet$displayKioskNames(boolean displayKioskNames) {
        this.displayKioskNames = displayKioskNames;
    }

    @Override
    public void realmSet$emailDocumentPreference(String emailDocumentPreference) {
        this.emailDocumentPreference = emailDocumentPreference;
    }

    @Override
    public void realmSet$enterpriseLogoLastChange(Date enterpriseLogoLastChange) {
        this.enterpriseLogoLastChange = enterpriseLogoLastChange;
    }

    @Override
    public void realmSet$enterpriseLogoUrl(String enterpriseLogoUrl) {
        this.enterpriseLogoUrl = enterpriseLogoUrl;
    }

    @Override
    public void realmSet$kioskNamesColor(String kioskNamesColor) {
        this.kioskNamesColor = kioskNamesColor;
    }

    @Override
    public void realmSet$kioskNamesUIColor(int kioskNamesUIColor) {
        this.kioskNamesUIColor = kioskNamesUIColor;
    }

    @Override
    public void realmSet$languageSelectorEnabled(boolean languageSelectorEnabled) {
        this.languageSelectorEnabled = languageSelectorEnabled;
    }

    @Override
    public void realmSet$lastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    @Override
    public void realmSet$legalNotice(String legalNotice) {
        this.legalNotice = legalNotice;
    }

    @Override
    public void realmSet$lmsEnabled(boolean lmsEnabled) {
        this.lmsEnabled = lmsEnabled;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$noticeRequired(boolean noticeRequired) {
        this.noticeRequired = noticeRequired;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$regions(String regions) {
        this.regions = regions;
    }

    @Override
    public void realmSet$textColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public void realmSet$textUIColor(int textUIColor) {
        this.textUIColor = textUIColor;
    }

    @Override
    public void realmSet$titleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    @Override
    public void realmSet$titleTextUIColor(int titleTextUIColor) {
        this.titleTextUIColor = titleTextUIColor;
    }

    @Override
    public void realmSet$toolbarColor(String toolbarColor) {
        this.toolbarColor = toolbarColor;
    }

    @Override
    public void realmSet$toolbarExpandedColor(String toolbarExpandedColor) {
        this.toolbarExpandedColor = toolbarExpandedColor;
    }

    @Override
    public void realmSet$toolbarExpandedUIColor(int toolbarExpandedUIColor) {
        this.toolbarExpandedUIColor = toolbarExpandedUIColor;
    }

    @Override
    public void realmSet$toolbarUIColor(int toolbarUIColor) {
        this.toolbarUIColor = toolbarUIColor;
    }

    @Override
    public void realmSet$userAccessToAnalyticsEnabled(boolean userAccessToAnalyticsEnabled) {
        this.userAccessToAnalyticsEnabled = userAccessToAnalyticsEnabled;
    }

    @Override
    public void realmSet$userAccessToSurveywondersEnabled(boolean userAccessToSurveywondersEnabled) {
        this.userAccessToSurveywondersEnabled = userAccessToSurveywondersEnabled;
    }

    @Override
    public void realmSet$userConsentRequired(boolean userConsentRequired) {
        this.userConsentRequired = userConsentRequired;
    }

    @Override
    public void realmSet$userTermsOfUse(String userTermsOfUse) {
        this.userTermsOfUse = userTermsOfUse;
    }

    @Override
    public void realmSet$userTermsOfUseLastChange(Date userTermsOfUseLastChange) {
        this.userTermsOfUseLastChange = userTermsOfUseLastChange;
    }
}
