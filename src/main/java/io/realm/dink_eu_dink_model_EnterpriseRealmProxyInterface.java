/*
 * Declares Realm accessors for a stored Enterprise, which gathers branding, legal text and feature
 * settings in one object. Its fields cover the logo address and change date, terms of use,
 * disclaimer and legal notice, colors, the name, language and region settings, and flags that turn
 * features such as customers, analytics, LMS access and consent prompts on or off. Each color
 * appears twice, once as a string and once as an int, and these accessors do not convert between
 * the two.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_EnterpriseRealmProxyInterface {
    /**
     * The logo and terms-of-use change dates are kept in fields separate from lastUpdateDate, so
     * each one can change without the others.
     */
    public Date realmGet$enterpriseLogoLastChange();
    public void realmSet$enterpriseLogoLastChange(Date value);
    public Date realmGet$userTermsOfUseLastChange();
    public void realmSet$userTermsOfUseLastChange(Date value);
    public String realmGet$enterpriseLogoUrl();
    public void realmSet$enterpriseLogoUrl(String value);
    public Date realmGet$lastUpdateDate();
    public void realmSet$lastUpdateDate(Date value);
    public String realmGet$userTermsOfUse();
    public void realmSet$userTermsOfUse(String value);
    public String realmGet$disclaimer();
    public void realmSet$disclaimer(String value);
    public String realmGet$legalNotice();
    public void realmSet$legalNotice(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    /**
     * Each of the five string colors (toolbarExpanded, toolbar, titleText, text and kioskNames)
     * has an int counterpart further down. Writing one side leaves the other unchanged, so each
     * pair matches only when the caller sets both.
     */
    public String realmGet$toolbarExpandedColor();
    public void realmSet$toolbarExpandedColor(String value);
    public String realmGet$toolbarColor();
    public void realmSet$toolbarColor(String value);
    public String realmGet$titleTextColor();
    public void realmSet$titleTextColor(String value);
    public String realmGet$textColor();
    public void realmSet$textColor(String value);
    public String realmGet$kioskNamesColor();
    public void realmSet$kioskNamesColor(String value);
    public boolean realmGet$displayKioskNames();
    public void realmSet$displayKioskNames(boolean value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$defaultLanguage();
    public void realmSet$defaultLanguage(String value);
    /**
     * regions is a single string, not a list, so any split into separate regions happens in the
     * code that reads it.
     */
    public String realmGet$regions();
    public void realmSet$regions(String value);
    public boolean realmGet$languageSelectorEnabled();
    public void realmSet$languageSelectorEnabled(boolean value);
    public boolean realmGet$userConsentRequired();
    public void realmSet$userConsentRequired(boolean value);
    public boolean realmGet$noticeRequired();
    public void realmSet$noticeRequired(boolean value);
    public boolean realmGet$customersEnabled();
    public void realmSet$customersEnabled(boolean value);
    /**
     * The int colors cannot be null, so a color that was never set reads as 0.
     */
    public int realmGet$toolbarExpandedUIColor();
    public void realmSet$toolbarExpandedUIColor(int value);
    public int realmGet$toolbarUIColor();
    public void realmSet$toolbarUIColor(int value);
    public int realmGet$titleTextUIColor();
    public void realmSet$titleTextUIColor(int value);
    public int realmGet$textUIColor();
    public void realmSet$textUIColor(int value);
    public int realmGet$kioskNamesUIColor();
    public void realmSet$kioskNamesUIColor(int value);
    public boolean realmGet$userAccessToSurveywondersEnabled();
    public void realmSet$userAccessToSurveywondersEnabled(boolean value);
    public boolean realmGet$userAccessToAnalyticsEnabled();
    public void realmSet$userAccessToAnalyticsEnabled(boolean value);
    public boolean realmGet$lmsEnabled();
    public void realmSet$lmsEnabled(boolean value);
    /**
     * The email document preference and the content sharing mode are free strings, and their
     * allowed values are not limited here.
     */
    public String realmGet$emailDocumentPreference();
    public void realmSet$emailDocumentPreference(String value);
    public String realmGet$contentSharingMode();
    public void realmSet$contentSharingMode(String value);
}
