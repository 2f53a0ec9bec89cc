/*
 * Maps the Enterprise model onto a Realm table, with each proxy instance acting as a live view of
 * one row. Getters and setters read or write single cells through the row held in proxyState,
 * using column indexes cached in EnterpriseColumnInfo. Static methods fill that table from
 * unmanaged objects (copy, copyOrUpdate, insert, insertOrUpdate) or from JSON, and
 * createDetachedCopy copies rows back out into plain objects. The string column reference is the
 * primary key: every write path looks a row up by it, and once construction is done it cannot
 * change. Equality and hashing depend on where the row is stored, not on its values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.Enterprise;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of Enterprise. An instance holds no field values of its own: each accessor goes
 * to the row in proxyState, so reads always show the current database contents. Instances are only
 * usable after realm$injectObjectContext has copied a realm, row and column info from
 * BaseRealm.objectContext. The static helpers below are the routes by which rows of the
 * "Enterprise" table are created, updated, inserted in bulk, parsed from JSON or detached, and all
 * of them depend on the 31 column indexes kept in EnterpriseColumnInfo.
 */
@SuppressWarnings("all")
public class dink_eu_dink_model_EnterpriseRealmProxy extends Enterprise
    implements RealmObjectProxy, dink_eu_dink_model_EnterpriseRealmProxyInterface {

    /**
     * Caches the physical column index for each of the 31 persisted properties, so an accessor can
     * reach a cell by index without looking up the column name on every call. Adding, removing or
     * renaming a property means changing the field list, the schema constructor, the copy method,
     * the count passed to super and the schema builder below, all together. If any one of them is
     * missed, indexes point at the wrong column or stay at zero.
     */
    static final class EnterpriseColumnInfo extends ColumnInfo {
        /**
         * Index of the primary-key column. Besides the reference accessors, the lookups in
         * copyOrUpdate, the JSON parser and the insert methods all search this column to decide
         * whether a row already exists.
         */
        long referenceIndex;
        long contentSharingModeIndex;
        long customersEnabledIndex;
        long defaultLanguageIndex;
        long disclaimerIndex;
        long displayKioskNamesIndex;
        long userAccessToSurveywondersEnabledIndex;
        long userAccessToAnalyticsEnabledIndex;
        long enterpriseLogoUrlIndex;
        long enterpriseLogoLastChangeIndex;
        /**
         * The four *Color string columns are separate from the four *UIColor columns further down.
         * Those are INTEGER columns read and written as int, so each colour appears twice in the
         * table with two different storage types.
         */
        long kioskNamesColorIndex;
        long languageSelectorEnabledIndex;
        long lastUpdateDateIndex;
        long legalNoticeIndex;
        long lmsEnabledIndex;
        long nameIndex;
        long noticeRequiredIndex;
        long regionsIndex;
        long titleTextColorIndex;
        long textColorIndex;
        long toolbarColorIndex;
        long toolbarExpandedColorIndex;
        long userConsentRequiredIndex;
        long userTermsOfUseLastChangeIndex;
        long userTermsOfUseIndex;
        long emailDocumentPreferenceIndex;
        /**
         * The five *UIColor indexes point at required INTEGER columns. Their accessors narrow the
         * stored 64-bit value to int.
         */
        long kioskNamesUIColorIndex;
        long titleTextUIColorIndex;
        long textUIColorIndex;
        long toolbarUIColorIndex;
        long toolbarExpandedUIColorIndex;

        /**
         * Resolves every index from the live schema, so the same class works no matter where the
         * storage layer placed each column. addColumnDetails receives the Java field name and the
         * internal column name, which are identical here, and returns the index of that column in
         * the "Enterprise" object schema.
         */
        EnterpriseColumnInfo(OsSchemaInfo schemaInfo) {
            // 31 matches both the number of index fields and the property count given to the
            // schema builder. It sizes the base class's column table.
            super(31);
            // Every addColumnDetails call below reads from this object schema. The name used here
            // has to equal the class name used when building the expected schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Enterprise");
            this.referenceIndex = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.contentSharingModeIndex = addColumnDetails("contentSharingMode", "contentSharingMode", objectSchemaInfo);
            this.customersEnabledIndex = addColumnDetails("customersEnabled", "customersEnabled", objectSchemaInfo);
            this.defaultLanguageIndex = addColumnDetails("defaultLanguage", "defaultLanguage", objectSchemaInfo);
            this.disclaimerIndex = addColumnDetails("disclaimer", "disclaimer", objectSchemaInfo);
            this.displayKioskNamesIndex = addColumnDetails("displayKioskNames", "displayKioskNames", objectSchemaInfo);
            this.userAccessToSurveywondersEnabledIndex = addColumnDetails("userAccessToSurveywondersEnabled", "userAccessToSurveywondersEnabled", objectSchemaInfo);
            this.userAccessToAnalyticsEnabledIndex = addColumnDetails("userAccessToAnalyticsEnabled", "userAccessToAnalyticsEnabled", objectSchemaInfo);
            this.enterpriseLogoUrlIndex = addColumnDetails("enterpriseLogoUrl", "enterpriseLogoUrl", objectSchemaInfo);
            this.enterpriseLogoLastChangeIndex = addColumnDetails("enterpriseLogoLastChange", "enterpriseLogoLastChange", objectSchemaInfo);
            this.kioskNamesColorIndex = addColumnDetails("kioskNamesColor", "kioskNamesColor", objectSchemaInfo);
            this.languageSelectorEnabledIndex = addColumnDetails("languageSelectorEnabled", "languageSelectorEnabled", objectSchemaInfo);
            this.lastUpdateDateIndex = addColumnDetails("lastUpdateDate", "lastUpdateDate", objectSchemaInfo);
            this.legalNoticeIndex = addColumnDetails("legalNotice", "legalNotice", objectSchemaInfo);
            this.lmsEnabledIndex = addColumnDetails("lmsEnabled", "lmsEnabled", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.noticeRequiredIndex = addColumnDetails("noticeRequired", "noticeRequired", objectSchemaInfo);
            this.regionsIndex = addColumnDetails("regions", "regions", objectSchemaInfo);
            this.titleTextColorIndex = addColumnDetails("titleTextColor", "titleTextColor", objectSchemaInfo);
            this.textColorIndex = addColumnDetails("textColor", "textColor", objectSchemaInfo);
            this.toolbarColorIndex = addColumnDetails("toolbarColor", "toolbarColor", objectSchemaInfo);
            this.toolbarExpandedColorIndex = addColumnDetails("toolbarExpandedColor", "toolbarExpandedColor", objectSchemaInfo);
            this.userConsentRequiredIndex = addColumnDetails("userConsentRequired", "userConsentRequired", objectSchemaInfo);
            this.userTermsOfUseLastChangeIndex = addColumnDetails("userTermsOfUseLastChange", "userTermsOfUseLastChange", objectSchemaInfo);
            this.userTermsOfUseIndex = addColumnDetails("userTermsOfUse", "userTermsOfUse", objectSchemaInfo);
            this.emailDocumentPreferenceIndex = addColumnDetails("emailDocumentPreference", "emailDocumentPreference", objectSchemaInfo);
            this.kioskNamesUIColorIndex = addColumnDetails("kioskNamesUIColor", "kioskNamesUIColor", objectSchemaInfo);
            this.titleTextUIColorIndex = addColumnDetails("titleTextUIColor", "titleTextUIColor", objectSchemaInfo);
            this.textUIColorIndex = addColumnDetails("textUIColor", "textUIColor", objectSchemaInfo);
            this.toolbarUIColorIndex = addColumnDetails("toolbarUIColor", "toolbarUIColor", objectSchemaInfo);
            this.toolbarExpandedUIColorIndex = addColumnDetails("toolbarExpandedUIColor", "toolbarExpandedUIColor", objectSchemaInfo);
        }

        /**
         * Duplicates another instance's indexes into a new one. The base class stores the mutable
         * flag and copy(src, this) moves the 31 index values across, so changes made to one
         * instance afterwards do not affect the other.
         */
        EnterpriseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor only copies what it knows about. Without this call, every index
            // in the duplicate would stay 0 and all accessors would hit the first column.
            copy(src, this);
        }

        /**
         * The factory the base class uses to clone this column info. It goes through the copying
         * constructor, so the clone has the same indexes and the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EnterpriseColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of the 31 indexes. The casts throw ClassCastException if either
         * argument is another ColumnInfo subtype, so source and destination must both describe
         * Enterprise.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EnterpriseColumnInfo src = (EnterpriseColumnInfo) rawSrc;
            final EnterpriseColumnInfo dst = (EnterpriseColumnInfo) rawDst;
            dst.referenceIndex = src.referenceIndex;
            dst.contentSharingModeIndex = src.contentSharingModeIndex;
            dst.customersEnabledIndex = src.customersEnabledIndex;
            dst.defaultLanguageIndex = src.defaultLanguageIndex;
            dst.disclaimerIndex = src.disclaimerIndex;
            dst.displayKioskNamesIndex = src.displayKioskNamesIndex;
            dst.userAccessToSurveywondersEnabledIndex = src.userAccessToSurveywondersEnabledIndex;
            dst.userAccessToAnalyticsEnabledIndex = src.userAccessToAnalyticsEnabledIndex;
            dst.enterpriseLogoUrlIndex = src.enterpriseLogoUrlIndex;
            dst.enterpriseLogoLastChangeIndex = src.enterpriseLogoLastChangeIndex;
            dst.kioskNamesColorIndex = src.kioskNamesColorIndex;
            dst.languageSelectorEnabledIndex = src.languageSelectorEnabledIndex;
            dst.lastUpdateDateIndex = src.lastUpdateDateIndex;
            dst.legalNoticeIndex = src.legalNoticeIndex;
            dst.lmsEnabledIndex = src.lmsEnabledIndex;
            dst.nameIndex = src.nameIndex;
            dst.noticeRequiredIndex = src.noticeRequiredIndex;
            dst.regionsIndex = src.regionsIndex;
            dst.titleTextColorIndex = src.titleTextColorIndex;
            dst.textColorIndex = src.textColorIndex;
            dst.toolbarColorIndex = src.toolbarColorIndex;
            dst.toolbarExpandedColorIndex = src.toolbarExpandedColorIndex;
            dst.userConsentRequiredIndex = src.userConsentRequiredIndex;
            dst.userTermsOfUseLastChangeIndex = src.userTermsOfUseLastChangeIndex;
            dst.userTermsOfUseIndex = src.userTermsOfUseIndex;
            dst.emailDocumentPreferenceIndex = src.emailDocumentPreferenceIndex;
            dst.kioskNamesUIColorIndex = src.kioskNamesUIColorIndex;
            dst.titleTextUIColorIndex = src.titleTextUIColorIndex;
            dst.textUIColorIndex = src.textUIColorIndex;
            dst.toolbarUIColorIndex = src.toolbarUIColorIndex;
            dst.toolbarExpandedUIColorIndex = src.toolbarExpandedUIColorIndex;
        }
    }

    /**
     * Set once by realm$injectObjectContext from the object context. Every accessor uses it to
     * turn a property into a column index.
     */
    private EnterpriseColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, construction state and default-value settings. It has no
     * initializer and is assigned only in realm$injectObjectContext, so an instance whose context
     * was never injected fails with a NullPointerException on first use.
     */
    private ProxyState<Enterprise> proxyState;

    /**
     * Package-private. Managed instances are created only after BaseRealm.objectContext has been
     * filled in (see createOrUpdateUsingJsonObject and copyOrUpdate). proxyState must already be
     * set when this body runs. Because the field has no initializer, a value assigned during
     * superclass construction is kept.
     */
    dink_eu_dink_model_EnterpriseRealmProxy() {
        // Ends the construction phase. From here on, setters write straight to the row, and the
        // primary-key setter throws instead of silently ignoring the call.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields out of the shared
     * object context into this instance. Callers fill the context just before constructing a proxy
     * and clear it in a finally block, so the proxy picks up exactly the row it was built for.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call is a no-op. A proxy stays bound to the row from its first injection, even
        // if the context holds other values later.
        if (this.proxyState != null) {
            return;
        }
        // Whatever the context holds at this moment decides the row. If it was not filled first,
        // the proxy is bound to whatever the context returns.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (EnterpriseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Enterprise>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Later decides whether setter calls made during construction write to the row or are
        // dropped. copy passes false and the JSON object path passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. It is stored in a nullable string column, so null is a possible
     * result, and lookups then use findFirstNull instead of findFirstString.
     */
    @SuppressWarnings("cast")
    public String realmGet$reference() {
        // Every accessor runs this check first, so calls on a closed realm or from the wrong
        // context fail here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceIndex);
    }

    /**
     * The primary key is written only when the row is created (createObjectInternal or
     * createRowWithPrimaryKey), never through this setter.
     */
    public void realmSet$reference(String value) {
        // Calls made during construction return quietly, so a default assigned while the object is
        // being built does not overwrite the key chosen at row creation.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // The validity check runs before the throw, so on an invalid realm the caller sees that
        // failure instead of the RealmException.
        proxyState.getRealm$realm().checkIfValid();
        // This is also why copy and update never call this setter: they pass the key to
        // createObjectInternal or match an existing row by it.
        throw new RealmException("Primary key field 'reference' cannot be changed after object was created.");
    }

    /**
     * Nullable string column. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$contentSharingMode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentSharingModeIndex);
    }

    /**
     * Shows the two-phase rule that every setter in this class follows. During construction, a
     * value is written only if the context accepted default values, and it goes through the Table
     * with a trailing true that marks it as a default write. After construction, it goes through
     * the Row with no flag. A null value becomes setNull, which is allowed because this column is
     * optional in the schema.
     */
    public void realmSet$contentSharingMode(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted (copy passes false), anything assigned during
            // construction is dropped, and the row keeps what it was created with until the
            // explicit copy that follows.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken directly from proxyState and no validity check runs, because
            // construction happens inside the caller's context setup.
            final Row row = proxyState.getRow$realm();
            // An explicit null clears the cell. Skipping this branch would leave an old or default
            // string in place.
            if (value == null) {
                row.getTable().setNull(columnInfo.contentSharingModeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentSharingModeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Only writes made after construction are validated and routed through the Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentSharingModeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentSharingModeIndex, value);
        }
    }

    /**
     * Required boolean column, so there is no null case. The cell always holds true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$customersEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.customersEnabledIndex);
    }

    /**
     * Same two-phase rule as the string setters, with no null branch: a primitive boolean cannot
     * be null and the column is required.
     */
    public void realmSet$customersEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Default-phase write with the trailing true flag. After construction the Row method
            // is used instead.
            row.getTable().setBoolean(columnInfo.customersEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.customersEnabledIndex, value);
    }

    /**
     * Optional string column, read as is. null means the cell holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$defaultLanguage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.defaultLanguageIndex);
    }

    /**
     * Optional string setter. null clears the cell, any other value replaces it, and writes made
     * during construction need default values to be accepted.
     */
    public void realmSet$defaultLanguage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultLanguageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.defaultLanguageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultLanguageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.defaultLanguageIndex, value);
        }
    }

    /**
     * Optional string read. createOrUpdateUsingJsonObject and createUsingJsonStream both allow a
     * JSON null here.
     */
    @SuppressWarnings("cast")
    public String realmGet$disclaimer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.disclaimerIndex);
    }

    /**
     * Optional string setter following the same null and construction rules as
     * realmSet$contentSharingMode.
     */
    public void realmSet$disclaimer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.disclaimerIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.disclaimerIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.disclaimerIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.disclaimerIndex, value);
        }
    }

    /**
     * Required boolean read. A cell that was never explicitly set returns the column's stored
     * default.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$displayKioskNames() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.displayKioskNamesIndex);
    }

    /**
     * Required boolean setter. The JSON parsers reject a JSON null for this field before they
     * reach here.
     */
    public void realmSet$displayKioskNames(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.displayKioskNamesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.displayKioskNamesIndex, value);
    }

    /**
     * Required boolean read of its own column, named userAccessToSurveywondersEnabled.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$userAccessToSurveywondersEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userAccessToSurveywondersEnabledIndex);
    }

    /**
     * Required boolean setter. A write made during construction is kept only when default values
     * are accepted.
     */
    public void realmSet$userAccessToSurveywondersEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.userAccessToSurveywondersEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userAccessToSurveywondersEnabledIndex, value);
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$userAccessToAnalyticsEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userAccessToAnalyticsEnabledIndex);
    }

    /**
     * Required boolean setter using the default-flagged Table write during construction and a Row
     * write afterwards.
     */
    public void realmSet$userAccessToAnalyticsEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.userAccessToAnalyticsEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userAccessToAnalyticsEnabledIndex, value);
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$enterpriseLogoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enterpriseLogoUrlIndex);
    }

    /**
     * Optional string setter. null clears the cell.
     */
    public void realmSet$enterpriseLogoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enterpriseLogoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.enterpriseLogoUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enterpriseLogoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.enterpriseLogoUrlIndex, value);
        }
    }

    /**
     * Optional DATE column. The null check comes first so that a null cell is returned as null and
     * is never read as a date.
     */
    @SuppressWarnings("cast")
    public Date realmGet$enterpriseLogoLastChange() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this guard, a missing timestamp could not be told apart from a real one.
        if (proxyState.getRow$realm().isNull(columnInfo.enterpriseLogoLastChangeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.enterpriseLogoLastChangeIndex);
    }

    /**
     * Optional date setter. null clears the cell. Otherwise the Date is stored through setDate,
     * from the Table during construction and from the Row afterwards.
     */
    public void realmSet$enterpriseLogoLastChange(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enterpriseLogoLastChangeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.enterpriseLogoLastChangeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enterpriseLogoLastChangeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.enterpriseLogoLastChangeIndex, value);
        }
    }

    /**
     * Optional string read, separate from the integer kioskNamesUIColor column.
     */
    @SuppressWarnings("cast")
    public String realmGet$kioskNamesColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kioskNamesColorIndex);
    }

    /**
     * Optional string setter. null clears the cell.
     */
    public void realmSet$kioskNamesColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kioskNamesColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.kioskNamesColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kioskNamesColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kioskNamesColorIndex, value);
        }
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$languageSelectorEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.languageSelectorEnabledIndex);
    }

    /**
     * Required boolean setter.
     */
    public void realmSet$languageSelectorEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.languageSelectorEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.languageSelectorEnabledIndex, value);
    }

    /**
     * Optional date read, null-checked like the other date getters.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdateDateIndex);
    }

    /**
     * Optional date setter. The JSON object path passes it either a parsed string or a millisecond
     * count wrapped in new Date.
     */
    public void realmSet$lastUpdateDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.lastUpdateDateIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastUpdateDateIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$legalNotice() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.legalNoticeIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$legalNotice(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.legalNoticeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.legalNoticeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.legalNoticeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.legalNoticeIndex, value);
        }
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$lmsEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.lmsEnabledIndex);
    }

    /**
     * Required boolean setter.
     */
    public void realmSet$lmsEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.lmsEnabledIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.lmsEnabledIndex, value);
    }

    /**
     * Optional string read. The column is not indexed, unlike reference.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$noticeRequired() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.noticeRequiredIndex);
    }

    /**
     * Required boolean setter.
     */
    public void realmSet$noticeRequired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.noticeRequiredIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.noticeRequiredIndex, value);
    }

    /**
     * Optional string column read as one value. Nothing here splits or parses it.
     */
    @SuppressWarnings("cast")
    public String realmGet$regions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionsIndex);
    }

    /**
     * Optional string setter. The string is stored exactly as given.
     */
    public void realmSet$regions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.regionsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.regionsIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$titleTextColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleTextColorIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$titleTextColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleTextColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleTextColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleTextColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleTextColorIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$textColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textColorIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$textColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.textColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textColorIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$toolbarColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.toolbarColorIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$toolbarColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toolbarColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toolbarColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toolbarColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toolbarColorIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$toolbarExpandedColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.toolbarExpandedColorIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$toolbarExpandedColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.toolbarExpandedColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.toolbarExpandedColorIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.toolbarExpandedColorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.toolbarExpandedColorIndex, value);
        }
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$userConsentRequired() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userConsentRequiredIndex);
    }

    /**
     * Required boolean setter.
     */
    public void realmSet$userConsentRequired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.userConsentRequiredIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userConsentRequiredIndex, value);
    }

    /**
     * Optional date read. Returns null for a null cell.
     */
    @SuppressWarnings("cast")
    public Date realmGet$userTermsOfUseLastChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userTermsOfUseLastChangeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.userTermsOfUseLastChangeIndex);
    }

    /**
     * Optional date setter. null clears the cell.
     */
    public void realmSet$userTermsOfUseLastChange(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userTermsOfUseLastChangeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.userTermsOfUseLastChangeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTermsOfUseLastChangeIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.userTermsOfUseLastChangeIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$userTermsOfUse() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userTermsOfUseIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$userTermsOfUse(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userTermsOfUseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userTermsOfUseIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTermsOfUseIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userTermsOfUseIndex, value);
        }
    }

    /**
     * Optional string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$emailDocumentPreference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailDocumentPreferenceIndex);
    }

    /**
     * Optional string setter.
     */
    public void realmSet$emailDocumentPreference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailDocumentPreferenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailDocumentPreferenceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailDocumentPreferenceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailDocumentPreferenceIndex, value);
        }
    }

    /**
     * Required INTEGER column. The schema stores 64 bits and this read narrows to int by keeping
     * the low 32 bits. Values written through the int setter always fit, so they come back
     * unchanged, for example -16777216 in and -16777216 out.
     */
    @SuppressWarnings("cast")
    public int realmGet$kioskNamesUIColor() {
        proxyState.getRealm$realm().checkIfValid();
        // A cell holding a value outside int range would wrap here. For example, 4294967297 would
        // read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.kioskNamesUIColorIndex);
    }

    /**
     * Writes the int widened to long. Construction-time writes use the default-flagged Table call,
     * and later writes use the Row.
     */
    public void realmSet$kioskNamesUIColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.kioskNamesUIColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.kioskNamesUIColorIndex, value);
    }

    /**
     * Required INTEGER read, narrowed to int the same way as kioskNamesUIColor.
     */
    @SuppressWarnings("cast")
    public int realmGet$titleTextUIColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.titleTextUIColorIndex);
    }

    /**
     * Required INTEGER setter. The int is widened to long for storage.
     */
    public void realmSet$titleTextUIColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.titleTextUIColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.titleTextUIColorIndex, value);
    }

    /**
     * Required INTEGER read narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$textUIColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.textUIColorIndex);
    }

    /**
     * Required INTEGER setter.
     */
    public void realmSet$textUIColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.textUIColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.textUIColorIndex, value);
    }

    /**
     * Required INTEGER read narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$toolbarUIColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.toolbarUIColorIndex);
    }

    /**
     * Required INTEGER setter.
     */
    public void realmSet$toolbarUIColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.toolbarUIColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toolbarUIColorIndex, value);
    }

    /**
     * Required INTEGER read narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$toolbarExpandedUIColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.toolbarExpandedUIColorIndex);
    }

    /**
     * Required INTEGER setter.
     */
    public void realmSet$toolbarExpandedUIColor(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.toolbarExpandedUIColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.toolbarExpandedUIColorIndex, value);
    }

    /**
     * Describes the table this proxy expects to find, in the same order as the column info. The
     * five booleans after name and type are isPrimaryKey, isIndexed and isRequired. Every
     * primitive property is required, while strings and dates are optional and so accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 31 persisted properties and 0 computed ones. The first number must stay equal to the
        // count passed to ColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Enterprise", 31, 0);
        // reference is the primary key and is indexed, but it is not required, so a single row
        // with a null key is possible. That is why every lookup below branches on null.
        builder.addPersistedProperty("reference", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("contentSharingMode", RealmFieldType.STRING, false, false, false);
        // Boolean and integer columns pass true for isRequired. This is why the JSON parsers throw
        // on a JSON null for them instead of storing null.
        builder.addPersistedProperty("customersEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("defaultLanguage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("disclaimer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("displayKioskNames", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("userAccessToSurveywondersEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("userAccessToAnalyticsEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("enterpriseLogoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enterpriseLogoLastChange", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("kioskNamesColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("languageSelectorEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("lastUpdateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("legalNotice", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lmsEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("noticeRequired", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("regions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("titleTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("textColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toolbarColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("toolbarExpandedColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userConsentRequired", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("userTermsOfUseLastChange", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("userTermsOfUse", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("emailDocumentPreference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("kioskNamesUIColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("titleTextUIColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("textUIColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toolbarUIColor", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("toolbarExpandedUIColor", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns the shared, prebuilt schema description instead of building a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Takes its indexes from the given schema info. The result is only valid for the schema it was
     * created from.
     */
    public static EnterpriseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EnterpriseColumnInfo(schemaInfo);
    }

    /**
     * Must equal the table name used in the schema builder and in EnterpriseColumnInfo, or lookups
     * by name find no table.
     */
    public static String getSimpleClassName() {
        return "Enterprise";
    }

    /**
     * Same name as getSimpleClassName, exposed as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Enterprise";
    }

    /**
     * Turns a JSONObject into a managed Enterprise. When update is true and a row with the same
     * reference exists, that row is reused. Otherwise a new row is created with the JSON key and
     * default values accepted. Only keys present in the JSON are written, so for an existing row
     * any absent key keeps its stored value. A JSON null on a required field throws after earlier
     * fields have already been written to the managed object.
     */
    public static Enterprise createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so every default assigned during construction of a new object is
        // written.
        final List<String> excludeFields = Collections.<String> emptyList();
        Enterprise obj = null;
        // Without update, an existing row is never looked up, and creating an object whose key is
        // already taken is left to createObjectInternal.
        if (update) {
            Table table = realm.getTable(Enterprise.class);
            long pkColumnIndex = ((EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class)).referenceIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. An update call with no
            // reference key therefore searches for the null-key row, and if none exists it falls
            // through to the missing-key error below.
            if (json.isNull("reference")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("reference"));
            }
            // A match is wrapped as a proxy with default values refused, so constructing it cannot
            // overwrite stored cells.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context has to hold this row before the constructor runs, because
                    // realm$injectObjectContext reads it during construction.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Enterprise.class), false, Collections.<String> emptyList());
                    obj = new io.realm.dink_eu_dink_model_EnterpriseRealmProxy();
                } finally {
                    // Clearing in finally keeps a later construction on this thread from picking
                    // up this row, even if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached with update false, or with update true and no matching row. Either way a new row
        // is needed.
        if (obj == null) {
            // A key must be present, even if it is null. Creating a row without one is refused.
            if (!json.has("reference")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
            }
            if (json.isNull("reference")) {
                // true accepts default values, so any defaults set while the new proxy is being
                // built are written to its row before the JSON fields overwrite them.
                obj = (io.realm.dink_eu_dink_model_EnterpriseRealmProxy) realm.createObjectInternal(Enterprise.class, null, true, excludeFields);
            } else {
                obj = (io.realm.dink_eu_dink_model_EnterpriseRealmProxy) realm.createObjectInternal(Enterprise.class, json.getString("reference"), true, excludeFields);
            }
        }
        // All writes below go through the managed setters, which act on the row directly because
        // construction has finished.
        final dink_eu_dink_model_EnterpriseRealmProxyInterface objProxy = (dink_eu_dink_model_EnterpriseRealmProxyInterface) obj;
        // Pattern for optional fields: an absent key leaves the cell alone, JSON null clears it,
        // and any other value is read with getString.
        if (json.has("contentSharingMode")) {
            if (json.isNull("contentSharingMode")) {
                objProxy.realmSet$contentSharingMode(null);
            } else {
                objProxy.realmSet$contentSharingMode((String) json.getString("contentSharingMode"));
            }
        }
        // Pattern for required fields: an absent key leaves the cell alone and JSON null is
        // refused with IllegalArgumentException. With org.json, getBoolean also accepts the
        // strings "true" and "false".
        if (json.has("customersEnabled")) {
            if (json.isNull("customersEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'customersEnabled' to null.");
            } else {
                objProxy.realmSet$customersEnabled((boolean) json.getBoolean("customersEnabled"));
            }
        }
        if (json.has("defaultLanguage")) {
            if (json.isNull("defaultLanguage")) {
                objProxy.realmSet$defaultLanguage(null);
            } else {
                objProxy.realmSet$defaultLanguage((String) json.getString("defaultLanguage"));
            }
        }
        if (json.has("disclaimer")) {
            if (json.isNull("disclaimer")) {
                objProxy.realmSet$disclaimer(null);
            } else {
                objProxy.realmSet$disclaimer((String) json.getString("disclaimer"));
            }
        }
        if (json.has("displayKioskNames")) {
            if (json.isNull("displayKioskNames")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayKioskNames' to null.");
            } else {
                objProxy.realmSet$displayKioskNames((boolean) json.getBoolean("displayKioskNames"));
            }
        }
        if (json.has("userAccessToSurveywondersEnabled")) {
            if (json.isNull("userAccessToSurveywondersEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userAccessToSurveywondersEnabled' to null.");
            } else {
                objProxy.realmSet$userAccessToSurveywondersEnabled((boolean) json.getBoolean("userAccessToSurveywondersEnabled"));
            }
        }
        if (json.has("userAccessToAnalyticsEnabled")) {
            if (json.isNull("userAccessToAnalyticsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userAccessToAnalyticsEnabled' to null.");
            } else {
                objProxy.realmSet$userAccessToAnalyticsEnabled((boolean) json.getBoolean("userAccessToAnalyticsEnabled"));
            }
        }
        if (json.has("enterpriseLogoUrl")) {
            if (json.isNull("enterpriseLogoUrl")) {
                objProxy.realmSet$enterpriseLogoUrl(null);
            } else {
                objProxy.realmSet$enterpriseLogoUrl((String) json.getString("enterpriseLogoUrl"));
            }
        }
        // A timestamp may be a string, handed to JsonUtils.stringToDate, or a number taken as
        // milliseconds. For example, 1000 becomes new Date(1000).
        if (json.has("enterpriseLogoLastChange")) {
            if (json.isNull("enterpriseLogoLastChange")) {
                objProxy.realmSet$enterpriseLogoLastChange(null);
            } else {
                // json.get returns the raw value, so its runtime type decides which conversion is
                // used.
                Object timestamp = json.get("enterpriseLogoLastChange");
                if (timestamp instanceof String) {
                    objProxy.realmSet$enterpriseLogoLastChange(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value goes through getLong, which throws JSONException if it
                    // is not numeric.
                    objProxy.realmSet$enterpriseLogoLastChange(new Date(json.getLong("enterpriseLogoLastChange")));
                }
            }
        }
        if (json.has("kioskNamesColor")) {
            if (json.isNull("kioskNamesColor")) {
                objProxy.realmSet$kioskNamesColor(null);
            } else {
                objProxy.realmSet$kioskNamesColor((String) json.getString("kioskNamesColor"));
            }
        }
        if (json.has("languageSelectorEnabled")) {
            if (json.isNull("languageSelectorEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'languageSelectorEnabled' to null.");
            } else {
                objProxy.realmSet$languageSelectorEnabled((boolean) json.getBoolean("languageSelectorEnabled"));
            }
        }
        if (json.has("lastUpdateDate")) {
            if (json.isNull("lastUpdateDate")) {
                objProxy.realmSet$lastUpdateDate(null);
            } else {
                Object timestamp = json.get("lastUpdateDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastUpdateDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastUpdateDate(new Date(json.getLong("lastUpdateDate")));
                }
            }
        }
        if (json.has("legalNotice")) {
            if (json.isNull("legalNotice")) {
                objProxy.realmSet$legalNotice(null);
            } else {
                objProxy.realmSet$legalNotice((String) json.getString("legalNotice"));
            }
        }
        if (json.has("lmsEnabled")) {
            if (json.isNull("lmsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lmsEnabled' to null.");
            } else {
                objProxy.realmSet$lmsEnabled((boolean) json.getBoolean("lmsEnabled"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("noticeRequired")) {
            if (json.isNull("noticeRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noticeRequired' to null.");
            } else {
                objProxy.realmSet$noticeRequired((boolean) json.getBoolean("noticeRequired"));
            }
        }
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                objProxy.realmSet$regions(null);
            } else {
                objProxy.realmSet$regions((String) json.getString("regions"));
            }
        }
        if (json.has("titleTextColor")) {
            if (json.isNull("titleTextColor")) {
                objProxy.realmSet$titleTextColor(null);
            } else {
                objProxy.realmSet$titleTextColor((String) json.getString("titleTextColor"));
            }
        }
        if (json.has("textColor")) {
            if (json.isNull("textColor")) {
                objProxy.realmSet$textColor(null);
            } else {
                objProxy.realmSet$textColor((String) json.getString("textColor"));
            }
        }
        if (json.has("toolbarColor")) {
            if (json.isNull("toolbarColor")) {
                objProxy.realmSet$toolbarColor(null);
            } else {
                objProxy.realmSet$toolbarColor((String) json.getString("toolbarColor"));
            }
        }
        if (json.has("toolbarExpandedColor")) {
            if (json.isNull("toolbarExpandedColor")) {
                objProxy.realmSet$toolbarExpandedColor(null);
            } else {
                objProxy.realmSet$toolbarExpandedColor((String) json.getString("toolbarExpandedColor"));
            }
        }
        if (json.has("userConsentRequired")) {
            if (json.isNull("userConsentRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userConsentRequired' to null.");
            } else {
                objProxy.realmSet$userConsentRequired((boolean) json.getBoolean("userConsentRequired"));
            }
        }
        if (json.has("userTermsOfUseLastChange")) {
            if (json.isNull("userTermsOfUseLastChange")) {
                objProxy.realmSet$userTermsOfUseLastChange(null);
            } else {
                Object timestamp = json.get("userTermsOfUseLastChange");
                if (timestamp instanceof String) {
                    objProxy.realmSet$userTermsOfUseLastChange(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$userTermsOfUseLastChange(new Date(json.getLong("userTermsOfUseLastChange")));
                }
            }
        }
        if (json.has("userTermsOfUse")) {
            if (json.isNull("userTermsOfUse")) {
                objProxy.realmSet$userTermsOfUse(null);
            } else {
                objProxy.realmSet$userTermsOfUse((String) json.getString("userTermsOfUse"));
            }
        }
        if (json.has("emailDocumentPreference")) {
            if (json.isNull("emailDocumentPreference")) {
                objProxy.realmSet$emailDocumentPreference(null);
            } else {
                objProxy.realmSet$emailDocumentPreference((String) json.getString("emailDocumentPreference"));
            }
        }
        // Integer colours are read with getInt and stored through the int setter. The field still
        // cannot be JSON null.
        if (json.has("kioskNamesUIColor")) {
            if (json.isNull("kioskNamesUIColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kioskNamesUIColor' to null.");
            } else {
                objProxy.realmSet$kioskNamesUIColor((int) json.getInt("kioskNamesUIColor"));
            }
        }
        if (json.has("titleTextUIColor")) {
            if (json.isNull("titleTextUIColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'titleTextUIColor' to null.");
            } else {
                objProxy.realmSet$titleTextUIColor((int) json.getInt("titleTextUIColor"));
            }
        }
        if (json.has("textUIColor")) {
            if (json.isNull("textUIColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'textUIColor' to null.");
            } else {
                objProxy.realmSet$textUIColor((int) json.getInt("textUIColor"));
            }
        }
        if (json.has("toolbarUIColor")) {
            if (json.isNull("toolbarUIColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toolbarUIColor' to null.");
            } else {
                objProxy.realmSet$toolbarUIColor((int) json.getInt("toolbarUIColor"));
            }
        }
        if (json.has("toolbarExpandedUIColor")) {
            if (json.isNull("toolbarExpandedUIColor")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'toolbarExpandedUIColor' to null.");
            } else {
                objProxy.realmSet$toolbarExpandedUIColor((int) json.getInt("toolbarExpandedUIColor"));
            }
        }
        // The object returned is managed and bound to its row.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged Enterprise and then copies it into the realm.
     * Unlike the JSONObject path, it never updates existing rows, and its result comes from
     * copyToRealm. Unknown keys are skipped. A null on a required field throws while the stream is
     * still being read, before anything reaches the realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Enterprise createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Enterprise, not a proxy, so the setters below act on the unmanaged object and
        // nothing touches the database until copyToRealm.
        final Enterprise obj = new Enterprise();
        // The cast relies on Enterprise itself implementing the proxy interface. This lets one set
        // of setter names work for managed and unmanaged objects.
        final dink_eu_dink_model_EnterpriseRealmProxyInterface objProxy = (dink_eu_dink_model_EnterpriseRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether reference appeared at all. A JSON null key still counts as present.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each branch checks the name against one property. The order of keys in the stream
            // does not matter.
            if (name.equals("reference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reference((String) reader.nextString());
                } else {
                    // The null token has to be consumed before moving on, or the next nextName
                    // call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$reference(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("contentSharingMode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contentSharingMode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contentSharingMode(null);
                }
            } else if (name.equals("customersEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customersEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The reader is advanced past the null first, then the call fails. No realm
                    // write has happened yet.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customersEnabled' to null.");
                }
            } else if (name.equals("defaultLanguage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$defaultLanguage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$defaultLanguage(null);
                }
            } else if (name.equals("disclaimer")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$disclaimer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$disclaimer(null);
                }
            } else if (name.equals("displayKioskNames")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayKioskNames((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displayKioskNames' to null.");
                }
            } else if (name.equals("userAccessToSurveywondersEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userAccessToSurveywondersEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userAccessToSurveywondersEnabled' to null.");
                }
            } else if (name.equals("userAccessToAnalyticsEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userAccessToAnalyticsEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userAccessToAnalyticsEnabled' to null.");
                }
            } else if (name.equals("enterpriseLogoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$enterpriseLogoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$enterpriseLogoUrl(null);
                }
            } else if (name.equals("enterpriseLogoLastChange")) {
                // Date tokens have three forms: JSON null clears, a NUMBER is taken as
                // milliseconds, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$enterpriseLogoLastChange(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of 0 and above are applied. A value of -1 or lower is consumed
                    // from the stream and dropped, so the field keeps the value the plain
                    // Enterprise constructor gave it.
                    if (timestamp > -1) {
                        objProxy.realmSet$enterpriseLogoLastChange(new Date(timestamp));
                    }
                } else {
                    // A non-numeric, non-null token is read with nextString and converted by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$enterpriseLogoLastChange(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("kioskNamesColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kioskNamesColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kioskNamesColor(null);
                }
            } else if (name.equals("languageSelectorEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$languageSelectorEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'languageSelectorEnabled' to null.");
                }
            } else if (name.equals("lastUpdateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdateDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastUpdateDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastUpdateDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("legalNotice")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$legalNotice((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$legalNotice(null);
                }
            } else if (name.equals("lmsEnabled")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lmsEnabled((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lmsEnabled' to null.");
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("noticeRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$noticeRequired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noticeRequired' to null.");
                }
            } else if (name.equals("regions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$regions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$regions(null);
                }
            } else if (name.equals("titleTextColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleTextColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$titleTextColor(null);
                }
            } else if (name.equals("textColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$textColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$textColor(null);
                }
            } else if (name.equals("toolbarColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$toolbarColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$toolbarColor(null);
                }
            } else if (name.equals("toolbarExpandedColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$toolbarExpandedColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$toolbarExpandedColor(null);
                }
            } else if (name.equals("userConsentRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userConsentRequired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userConsentRequired' to null.");
                }
            } else if (name.equals("userTermsOfUseLastChange")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userTermsOfUseLastChange(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$userTermsOfUseLastChange(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$userTermsOfUseLastChange(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("userTermsOfUse")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userTermsOfUse((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userTermsOfUse(null);
                }
            } else if (name.equals("emailDocumentPreference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$emailDocumentPreference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$emailDocumentPreference(null);
                }
            } else if (name.equals("kioskNamesUIColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kioskNamesUIColor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kioskNamesUIColor' to null.");
                }
            } else if (name.equals("titleTextUIColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$titleTextUIColor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'titleTextUIColor' to null.");
                }
            } else if (name.equals("textUIColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$textUIColor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'textUIColor' to null.");
                }
            } else if (name.equals("toolbarUIColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$toolbarUIColor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toolbarUIColor' to null.");
                }
            } else if (name.equals("toolbarExpandedUIColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$toolbarExpandedUIColor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'toolbarExpandedUIColor' to null.");
                }
            } else {
                // Unknown properties are skipped whole, including nested objects and arrays, so
                // unrelated keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing key fails after all
        // other fields were parsed.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
        }
        // Only now does the data enter the realm. copyToRealm creates the row from the parsed key
        // and copies the other fields.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Enterprise for the given object. An object already managed by this realm
     * is returned as is. One from another thread is refused. Otherwise, with update true and a row
     * matching the primary key, that row is overwritten through update. In every other case a new
     * row is created through copy. The cache maps source objects to their managed results so that
     * one object reached twice in a single operation is copied only once.
     */
    public static Enterprise copyOrUpdate(Realm realm, Enterprise object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only proxies can already belong to a realm. A plain Enterprise always goes on to the
        // copy or update logic.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects are confined to the thread of their realm, so a cross-thread source is
                // rejected before any read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means it is already in this realm, so there is nothing to copy. A
                // different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled earlier in the same operation, and its
        // managed result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Enterprise) cachedRealmObject;
        }
        Enterprise realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Enterprise.class);
            long pkColumnIndex = ((EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class)).referenceIndex;
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, so this works for managed sources from other
            // realms as well as unmanaged objects.
            String value = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$reference();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No existing row, so the update is turned into a plain copy that creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with default values refused, so constructing the proxy
                    // does not touch stored cells before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Enterprise.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.dink_eu_dink_model_EnterpriseRealmProxy();
                    // Cached before the fields are updated, so any re-entry for the same source
                    // during the update sees the existing result.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Note that copy receives the original update flag even when canUpdate was reset.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's reference and copies every other field into it.
     * Passing false refuses default values, so only the values copied here reach the row.
     * Duplicates of the key are left to createObjectInternal.
     */
    public static Enterprise copy(Realm realm, Enterprise newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Enterprise) cachedRealmObject;
        }
        dink_eu_dink_model_EnterpriseRealmProxyInterface realmObjectSource = (dink_eu_dink_model_EnterpriseRealmProxyInterface) newObject;
        // The key is set only here, at creation, because realmSet$reference throws once
        // construction is finished.
        Enterprise realmObject = realm.createObjectInternal(Enterprise.class, realmObjectSource.realmGet$reference(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so the same source found again during this copy
        // maps to this row instead of making another one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        dink_eu_dink_model_EnterpriseRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_EnterpriseRealmProxyInterface) realmObject;

        // The setters run after construction, so each one validates the realm and writes through
        // the Row. Null optional values clear their cells.
        realmObjectCopy.realmSet$contentSharingMode(realmObjectSource.realmGet$contentSharingMode());
        realmObjectCopy.realmSet$customersEnabled(realmObjectSource.realmGet$customersEnabled());
        realmObjectCopy.realmSet$defaultLanguage(realmObjectSource.realmGet$defaultLanguage());
        realmObjectCopy.realmSet$disclaimer(realmObjectSource.realmGet$disclaimer());
        realmObjectCopy.realmSet$displayKioskNames(realmObjectSource.realmGet$displayKioskNames());
        realmObjectCopy.realmSet$userAccessToSurveywondersEnabled(realmObjectSource.realmGet$userAccessToSurveywondersEnabled());
        realmObjectCopy.realmSet$userAccessToAnalyticsEnabled(realmObjectSource.realmGet$userAccessToAnalyticsEnabled());
        realmObjectCopy.realmSet$enterpriseLogoUrl(realmObjectSource.realmGet$enterpriseLogoUrl());
        realmObjectCopy.realmSet$enterpriseLogoLastChange(realmObjectSource.realmGet$enterpriseLogoLastChange());
        realmObjectCopy.realmSet$kioskNamesColor(realmObjectSource.realmGet$kioskNamesColor());
        realmObjectCopy.realmSet$languageSelectorEnabled(realmObjectSource.realmGet$languageSelectorEnabled());
        realmObjectCopy.realmSet$lastUpdateDate(realmObjectSource.realmGet$lastUpdateDate());
        realmObjectCopy.realmSet$legalNotice(realmObjectSource.realmGet$legalNotice());
        realmObjectCopy.realmSet$lmsEnabled(realmObjectSource.realmGet$lmsEnabled());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$noticeRequired(realmObjectSource.realmGet$noticeRequired());
        realmObjectCopy.realmSet$regions(realmObjectSource.realmGet$regions());
        realmObjectCopy.realmSet$titleTextColor(realmObjectSource.realmGet$titleTextColor());
        realmObjectCopy.realmSet$textColor(realmObjectSource.realmGet$textColor());
        realmObjectCopy.realmSet$toolbarColor(realmObjectSource.realmGet$toolbarColor());
        realmObjectCopy.realmSet$toolbarExpandedColor(realmObjectSource.realmGet$toolbarExpandedColor());
        realmObjectCopy.realmSet$userConsentRequired(realmObjectSource.realmGet$userConsentRequired());
        realmObjectCopy.realmSet$userTermsOfUseLastChange(realmObjectSource.realmGet$userTermsOfUseLastChange());
        realmObjectCopy.realmSet$userTermsOfUse(realmObjectSource.realmGet$userTermsOfUse());
        realmObjectCopy.realmSet$emailDocumentPreference(realmObjectSource.realmGet$emailDocumentPreference());
        realmObjectCopy.realmSet$kioskNamesUIColor(realmObjectSource.realmGet$kioskNamesUIColor());
        realmObjectCopy.realmSet$titleTextUIColor(realmObjectSource.realmGet$titleTextUIColor());
        realmObjectCopy.realmSet$textUIColor(realmObjectSource.realmGet$textUIColor());
        realmObjectCopy.realmSet$toolbarUIColor(realmObjectSource.realmGet$toolbarUIColor());
        realmObjectCopy.realmSet$toolbarExpandedUIColor(realmObjectSource.realmGet$toolbarExpandedUIColor());
        return realmObject;
    }

    /**
     * Fast insert that writes cells straight through native table calls and returns the row index
     * instead of a proxy. An object already managed by this realm just returns its own index. A
     * key that already exists throws a duplicate-primary-key exception, so this method only ever
     * creates rows.
     */
    public static long insert(Realm realm, Enterprise object, Map<RealmModel,Long> cache) {
        // The && chain keeps the path comparison from running on an unmanaged object or on a proxy
        // with no realm.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once and reused for every native write in
        // this call.
        Table table = realm.getTable(Enterprise.class);
        long tableNativePtr = table.getNativePtr();
        EnterpriseColumnInfo columnInfo = (EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$reference();
        // A null key can only be matched by searching for the null cell, as the key column is
        // nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set, so no other code path needs to write the
            // key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Throws, so nothing below runs when the key is already taken.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source to row for the caller. The iterator version uses these entries to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$contentSharingMode = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$contentSharingMode();
        // On a fresh row, null optional values are simply not written, and the cell keeps whatever
        // the row was created with. The trailing false marks each write as a normal one, not a
        // default.
        if (realmGet$contentSharingMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, realmGet$contentSharingMode, false);
        }
        // Primitive fields have no null case and are always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.customersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$customersEnabled(), false);
        String realmGet$defaultLanguage = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$defaultLanguage();
        if (realmGet$defaultLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, realmGet$defaultLanguage, false);
        }
        String realmGet$disclaimer = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$disclaimer();
        if (realmGet$disclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, realmGet$disclaimer, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displayKioskNamesIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$displayKioskNames(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToSurveywondersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToSurveywondersEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToAnalyticsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToAnalyticsEnabled(), false);
        String realmGet$enterpriseLogoUrl = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoUrl();
        if (realmGet$enterpriseLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, realmGet$enterpriseLogoUrl, false);
        }
        java.util.Date realmGet$enterpriseLogoLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoLastChange();
        if (realmGet$enterpriseLogoLastChange != null) {
            // Dates are stored as their getTime() millisecond value through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, realmGet$enterpriseLogoLastChange.getTime(), false);
        }
        String realmGet$kioskNamesColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesColor();
        if (realmGet$kioskNamesColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, realmGet$kioskNamesColor, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.languageSelectorEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$languageSelectorEnabled(), false);
        java.util.Date realmGet$lastUpdateDate = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lastUpdateDate();
        if (realmGet$lastUpdateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
        }
        String realmGet$legalNotice = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$legalNotice();
        if (realmGet$legalNotice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, realmGet$legalNotice, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lmsEnabled(), false);
        String realmGet$name = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noticeRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$noticeRequired(), false);
        String realmGet$regions = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$regions();
        if (realmGet$regions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
        }
        String realmGet$titleTextColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextColor();
        if (realmGet$titleTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, realmGet$titleTextColor, false);
        }
        String realmGet$textColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textColor();
        if (realmGet$textColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
        }
        String realmGet$toolbarColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarColor();
        if (realmGet$toolbarColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, realmGet$toolbarColor, false);
        }
        String realmGet$toolbarExpandedColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedColor();
        if (realmGet$toolbarExpandedColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, realmGet$toolbarExpandedColor, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userConsentRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userConsentRequired(), false);
        java.util.Date realmGet$userTermsOfUseLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUseLastChange();
        if (realmGet$userTermsOfUseLastChange != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, realmGet$userTermsOfUseLastChange.getTime(), false);
        }
        String realmGet$userTermsOfUse = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUse();
        if (realmGet$userTermsOfUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, realmGet$userTermsOfUse, false);
        }
        String realmGet$emailDocumentPreference = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$emailDocumentPreference();
        if (realmGet$emailDocumentPreference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, realmGet$emailDocumentPreference, false);
        }
        // The int colour is widened to long for the INTEGER column.
        Table.nativeSetLong(tableNativePtr, columnInfo.kioskNamesUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.titleTextUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.textUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toolbarUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toolbarExpandedUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedUIColor(), false);
        // The index of the row just created, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Runs the single-object insert logic over many objects, resolving the table, pointer and
     * column info only once. Objects already in the cache are skipped, and managed objects of this
     * realm only have their index recorded. A duplicate key throws partway through the loop, after
     * earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Enterprise.class);
        long tableNativePtr = table.getNativePtr();
        EnterpriseColumnInfo columnInfo = (EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        Enterprise object = null;
        while (objects.hasNext()) {
            object = (Enterprise) objects.next();
            // Skips objects seen before in this call or an earlier one sharing the cache, so an
            // object repeated in the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // An object already in this realm is not copied. Its index is cached so later
            // references resolve to it.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$reference();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // Throws for the first object whose key already exists, even if earlier iterations
                // created that row.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, in line with the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$contentSharingMode = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$contentSharingMode();
            if (realmGet$contentSharingMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, realmGet$contentSharingMode, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.customersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$customersEnabled(), false);
            String realmGet$defaultLanguage = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$defaultLanguage();
            if (realmGet$defaultLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, realmGet$defaultLanguage, false);
            }
            String realmGet$disclaimer = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$disclaimer();
            if (realmGet$disclaimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, realmGet$disclaimer, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displayKioskNamesIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$displayKioskNames(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToSurveywondersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToSurveywondersEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToAnalyticsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToAnalyticsEnabled(), false);
            String realmGet$enterpriseLogoUrl = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoUrl();
            if (realmGet$enterpriseLogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, realmGet$enterpriseLogoUrl, false);
            }
            java.util.Date realmGet$enterpriseLogoLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoLastChange();
            if (realmGet$enterpriseLogoLastChange != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, realmGet$enterpriseLogoLastChange.getTime(), false);
            }
            String realmGet$kioskNamesColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesColor();
            if (realmGet$kioskNamesColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, realmGet$kioskNamesColor, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.languageSelectorEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$languageSelectorEnabled(), false);
            java.util.Date realmGet$lastUpdateDate = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lastUpdateDate();
            if (realmGet$lastUpdateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
            }
            String realmGet$legalNotice = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$legalNotice();
            if (realmGet$legalNotice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, realmGet$legalNotice, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lmsEnabled(), false);
            String realmGet$name = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noticeRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$noticeRequired(), false);
            String realmGet$regions = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$regions();
            if (realmGet$regions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
            }
            String realmGet$titleTextColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextColor();
            if (realmGet$titleTextColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, realmGet$titleTextColor, false);
            }
            String realmGet$textColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textColor();
            if (realmGet$textColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
            }
            String realmGet$toolbarColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarColor();
            if (realmGet$toolbarColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, realmGet$toolbarColor, false);
            }
            String realmGet$toolbarExpandedColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedColor();
            if (realmGet$toolbarExpandedColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, realmGet$toolbarExpandedColor, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userConsentRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userConsentRequired(), false);
            java.util.Date realmGet$userTermsOfUseLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUseLastChange();
            if (realmGet$userTermsOfUseLastChange != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, realmGet$userTermsOfUseLastChange.getTime(), false);
            }
            String realmGet$userTermsOfUse = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUse();
            if (realmGet$userTermsOfUse != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, realmGet$userTermsOfUse, false);
            }
            String realmGet$emailDocumentPreference = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$emailDocumentPreference();
            if (realmGet$emailDocumentPreference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, realmGet$emailDocumentPreference, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.kioskNamesUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.titleTextUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.textUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toolbarUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toolbarExpandedUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedUIColor(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of raising an error.
     * Every column is then written, and null optional values are cleared with nativeSetNull, so
     * the row ends up matching the object exactly. For example, a stored name "A" with a null name
     * on the object leaves the cell null afterwards.
     */
    public static long insertOrUpdate(Realm realm, Enterprise object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Enterprise.class);
        long tableNativePtr = table.getNativePtr();
        EnterpriseColumnInfo columnInfo = (EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$reference();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row. A found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Stores the index whether the row was new or already existed.
        cache.put(object, rowIndex);
        String realmGet$contentSharingMode = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$contentSharingMode();
        if (realmGet$contentSharingMode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, realmGet$contentSharingMode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.customersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$customersEnabled(), false);
        String realmGet$defaultLanguage = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$defaultLanguage();
        if (realmGet$defaultLanguage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, realmGet$defaultLanguage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, false);
        }
        String realmGet$disclaimer = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$disclaimer();
        if (realmGet$disclaimer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, realmGet$disclaimer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displayKioskNamesIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$displayKioskNames(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToSurveywondersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToSurveywondersEnabled(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToAnalyticsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToAnalyticsEnabled(), false);
        String realmGet$enterpriseLogoUrl = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoUrl();
        if (realmGet$enterpriseLogoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, realmGet$enterpriseLogoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, false);
        }
        java.util.Date realmGet$enterpriseLogoLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoLastChange();
        if (realmGet$enterpriseLogoLastChange != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, realmGet$enterpriseLogoLastChange.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, false);
        }
        String realmGet$kioskNamesColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesColor();
        if (realmGet$kioskNamesColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, realmGet$kioskNamesColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.languageSelectorEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$languageSelectorEnabled(), false);
        java.util.Date realmGet$lastUpdateDate = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lastUpdateDate();
        if (realmGet$lastUpdateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, false);
        }
        String realmGet$legalNotice = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$legalNotice();
        if (realmGet$legalNotice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, realmGet$legalNotice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lmsEnabled(), false);
        String realmGet$name = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.noticeRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$noticeRequired(), false);
        String realmGet$regions = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$regions();
        if (realmGet$regions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionsIndex, rowIndex, false);
        }
        String realmGet$titleTextColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextColor();
        if (realmGet$titleTextColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, realmGet$titleTextColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, false);
        }
        String realmGet$textColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textColor();
        if (realmGet$textColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColorIndex, rowIndex, false);
        }
        String realmGet$toolbarColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarColor();
        if (realmGet$toolbarColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, realmGet$toolbarColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, false);
        }
        String realmGet$toolbarExpandedColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedColor();
        if (realmGet$toolbarExpandedColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, realmGet$toolbarExpandedColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userConsentRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userConsentRequired(), false);
        java.util.Date realmGet$userTermsOfUseLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUseLastChange();
        if (realmGet$userTermsOfUseLastChange != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, realmGet$userTermsOfUseLastChange.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, false);
        }
        String realmGet$userTermsOfUse = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUse();
        if (realmGet$userTermsOfUse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, realmGet$userTermsOfUse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, false);
        }
        String realmGet$emailDocumentPreference = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$emailDocumentPreference();
        if (realmGet$emailDocumentPreference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, realmGet$emailDocumentPreference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.kioskNamesUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.titleTextUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.textUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toolbarUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarUIColor(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.toolbarExpandedUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedUIColor(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate with the table handles resolved once. It skips cached
     * objects, records the index of objects already managed by this realm, and otherwise creates
     * or overwrites rows by key. Null optional values are cleared so each row matches its source.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Enterprise.class);
        long tableNativePtr = table.getNativePtr();
        EnterpriseColumnInfo columnInfo = (EnterpriseColumnInfo) realm.getSchema().getColumnInfo(Enterprise.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        Enterprise object = null;
        while (objects.hasNext()) {
            object = (Enterprise) objects.next();
            // A repeated object in the iterator is written only on its first appearance.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$reference();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            // An existing key reuses that row without error, so duplicates within the iterator or
            // in the table are merged.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$contentSharingMode = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$contentSharingMode();
            if (realmGet$contentSharingMode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, realmGet$contentSharingMode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentSharingModeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.customersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$customersEnabled(), false);
            String realmGet$defaultLanguage = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$defaultLanguage();
            if (realmGet$defaultLanguage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, realmGet$defaultLanguage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.defaultLanguageIndex, rowIndex, false);
            }
            String realmGet$disclaimer = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$disclaimer();
            if (realmGet$disclaimer != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, realmGet$disclaimer, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.disclaimerIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displayKioskNamesIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$displayKioskNames(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToSurveywondersEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToSurveywondersEnabled(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userAccessToAnalyticsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userAccessToAnalyticsEnabled(), false);
            String realmGet$enterpriseLogoUrl = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoUrl();
            if (realmGet$enterpriseLogoUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, realmGet$enterpriseLogoUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enterpriseLogoUrlIndex, rowIndex, false);
            }
            java.util.Date realmGet$enterpriseLogoLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$enterpriseLogoLastChange();
            if (realmGet$enterpriseLogoLastChange != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, realmGet$enterpriseLogoLastChange.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enterpriseLogoLastChangeIndex, rowIndex, false);
            }
            String realmGet$kioskNamesColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesColor();
            if (realmGet$kioskNamesColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, realmGet$kioskNamesColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.kioskNamesColorIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.languageSelectorEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$languageSelectorEnabled(), false);
            java.util.Date realmGet$lastUpdateDate = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lastUpdateDate();
            if (realmGet$lastUpdateDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, realmGet$lastUpdateDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateDateIndex, rowIndex, false);
            }
            String realmGet$legalNotice = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$legalNotice();
            if (realmGet$legalNotice != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, realmGet$legalNotice, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.legalNoticeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$lmsEnabled(), false);
            String realmGet$name = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.noticeRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$noticeRequired(), false);
            String realmGet$regions = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$regions();
            if (realmGet$regions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.regionsIndex, rowIndex, false);
            }
            String realmGet$titleTextColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextColor();
            if (realmGet$titleTextColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, realmGet$titleTextColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleTextColorIndex, rowIndex, false);
            }
            String realmGet$textColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textColor();
            if (realmGet$textColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textColorIndex, rowIndex, realmGet$textColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textColorIndex, rowIndex, false);
            }
            String realmGet$toolbarColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarColor();
            if (realmGet$toolbarColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, realmGet$toolbarColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toolbarColorIndex, rowIndex, false);
            }
            String realmGet$toolbarExpandedColor = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedColor();
            if (realmGet$toolbarExpandedColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, realmGet$toolbarExpandedColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toolbarExpandedColorIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userConsentRequiredIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userConsentRequired(), false);
            java.util.Date realmGet$userTermsOfUseLastChange = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUseLastChange();
            if (realmGet$userTermsOfUseLastChange != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, realmGet$userTermsOfUseLastChange.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseLastChangeIndex, rowIndex, false);
            }
            String realmGet$userTermsOfUse = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$userTermsOfUse();
            if (realmGet$userTermsOfUse != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, realmGet$userTermsOfUse, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseIndex, rowIndex, false);
            }
            String realmGet$emailDocumentPreference = ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$emailDocumentPreference();
            if (realmGet$emailDocumentPreference != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, realmGet$emailDocumentPreference, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.emailDocumentPreferenceIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.kioskNamesUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$kioskNamesUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.titleTextUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$titleTextUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.textUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$textUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toolbarUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarUIColor(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.toolbarExpandedUIColorIndex, rowIndex, ((dink_eu_dink_model_EnterpriseRealmProxyInterface) object).realmGet$toolbarExpandedUIColor(), false);
        }
    }

    /**
     * Builds an unmanaged Enterprise holding the current values of a managed one. currentDepth
     * counts how far this object is from the root of the detach, and objects past maxDepth come
     * back as null. The cache stores each source's copy with the shallowest depth it was reached
     * at, so a source reached again returns the same unmanaged object.
     */
    public static Enterprise createDetachedCopy(Enterprise realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0 the root at depth 0 is copied, while anything asked for at
        // depth 1 returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit means this source was already copied once during the current detach.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Enterprise unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Enterprise();
            // The first visit records its depth, which later visits compare against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A visit at the same or a greater depth adds nothing, so the earlier copy is
            // returned. For example, a source cached at depth 1 and reached again at depth 2
            // returns that copy.
            if (currentDepth >= cachedObject.minDepth){
                return (Enterprise) cachedObject.object;
            }
            // A shallower visit reuses the same object, lowers minDepth and copies the fields
            // again. For example, a source cached at depth 3 and seen again at depth 1 ends with
            // minDepth 1.
            unmanagedObject = (Enterprise) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dink_eu_dink_model_EnterpriseRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_EnterpriseRealmProxyInterface) unmanagedObject;
        dink_eu_dink_model_EnterpriseRealmProxyInterface realmSource = (dink_eu_dink_model_EnterpriseRealmProxyInterface) realmObject;
        // On the unmanaged copy, the reference setter has no construction rule, so the key is
        // copied like any other field.
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());
        unmanagedCopy.realmSet$contentSharingMode(realmSource.realmGet$contentSharingMode());
        unmanagedCopy.realmSet$customersEnabled(realmSource.realmGet$customersEnabled());
        unmanagedCopy.realmSet$defaultLanguage(realmSource.realmGet$defaultLanguage());
        unmanagedCopy.realmSet$disclaimer(realmSource.realmGet$disclaimer());
        unmanagedCopy.realmSet$displayKioskNames(realmSource.realmGet$displayKioskNames());
        unmanagedCopy.realmSet$userAccessToSurveywondersEnabled(realmSource.realmGet$userAccessToSurveywondersEnabled());
        unmanagedCopy.realmSet$userAccessToAnalyticsEnabled(realmSource.realmGet$userAccessToAnalyticsEnabled());
        unmanagedCopy.realmSet$enterpriseLogoUrl(realmSource.realmGet$enterpriseLogoUrl());
        unmanagedCopy.realmSet$enterpriseLogoLastChange(realmSource.realmGet$enterpriseLogoLastChange());
        unmanagedCopy.realmSet$kioskNamesColor(realmSource.realmGet$kioskNamesColor());
        unmanagedCopy.realmSet$languageSelectorEnabled(realmSource.realmGet$languageSelectorEnabled());
        unmanagedCopy.realmSet$lastUpdateDate(realmSource.realmGet$lastUpdateDate());
        unmanagedCopy.realmSet$legalNotice(realmSource.realmGet$legalNotice());
        unmanagedCopy.realmSet$lmsEnabled(realmSource.realmGet$lmsEnabled());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$noticeRequired(realmSource.realmGet$noticeRequired());
        unmanagedCopy.realmSet$regions(realmSource.realmGet$regions());
        unmanagedCopy.realmSet$titleTextColor(realmSource.realmGet$titleTextColor());
        unmanagedCopy.realmSet$textColor(realmSource.realmGet$textColor());
        unmanagedCopy.realmSet$toolbarColor(realmSource.realmGet$toolbarColor());
        unmanagedCopy.realmSet$toolbarExpandedColor(realmSource.realmGet$toolbarExpandedColor());
        unmanagedCopy.realmSet$userConsentRequired(realmSource.realmGet$userConsentRequired());
        unmanagedCopy.realmSet$userTermsOfUseLastChange(realmSource.realmGet$userTermsOfUseLastChange());
        unmanagedCopy.realmSet$userTermsOfUse(realmSource.realmGet$userTermsOfUse());
        unmanagedCopy.realmSet$emailDocumentPreference(realmSource.realmGet$emailDocumentPreference());
        unmanagedCopy.realmSet$kioskNamesUIColor(realmSource.realmGet$kioskNamesUIColor());
        unmanagedCopy.realmSet$titleTextUIColor(realmSource.realmGet$titleTextUIColor());
        unmanagedCopy.realmSet$textUIColor(realmSource.realmGet$textUIColor());
        unmanagedCopy.realmSet$toolbarUIColor(realmSource.realmGet$toolbarUIColor());
        unmanagedCopy.realmSet$toolbarExpandedUIColor(realmSource.realmGet$toolbarExpandedUIColor());

        return unmanagedObject;
    }

    /**
     * Copies every non-key field from newObject onto the managed realmObject through its setters
     * and returns realmObject. The key is not written because both objects share it already,
     * matched in copyOrUpdate, and the managed setter would throw. The cache parameter is not used
     * here.
     */
    static Enterprise update(Realm realm, Enterprise realmObject, Enterprise newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dink_eu_dink_model_EnterpriseRealmProxyInterface realmObjectTarget = (dink_eu_dink_model_EnterpriseRealmProxyInterface) realmObject;
        dink_eu_dink_model_EnterpriseRealmProxyInterface realmObjectSource = (dink_eu_dink_model_EnterpriseRealmProxyInterface) newObject;
        // The target is managed and fully constructed, so each call validates the realm and writes
        // through the Row. A null optional value clears the target's cell.
        realmObjectTarget.realmSet$contentSharingMode(realmObjectSource.realmGet$contentSharingMode());
        realmObjectTarget.realmSet$customersEnabled(realmObjectSource.realmGet$customersEnabled());
        realmObjectTarget.realmSet$defaultLanguage(realmObjectSource.realmGet$defaultLanguage());
        realmObjectTarget.realmSet$disclaimer(realmObjectSource.realmGet$disclaimer());
        realmObjectTarget.realmSet$displayKioskNames(realmObjectSource.realmGet$displayKioskNames());
        realmObjectTarget.realmSet$userAccessToSurveywondersEnabled(realmObjectSource.realmGet$userAccessToSurveywondersEnabled());
        realmObjectTarget.realmSet$userAccessToAnalyticsEnabled(realmObjectSource.realmGet$userAccessToAnalyticsEnabled());
        realmObjectTarget.realmSet$enterpriseLogoUrl(realmObjectSource.realmGet$enterpriseLogoUrl());
        realmObjectTarget.realmSet$enterpriseLogoLastChange(realmObjectSource.realmGet$enterpriseLogoLastChange());
        realmObjectTarget.realmSet$kioskNamesColor(realmObjectSource.realmGet$kioskNamesColor());
        realmObjectTarget.realmSet$languageSelectorEnabled(realmObjectSource.realmGet$languageSelectorEnabled());
        realmObjectTarget.realmSet$lastUpdateDate(realmObjectSource.realmGet$lastUpdateDate());
        realmObjectTarget.realmSet$legalNotice(realmObjectSource.realmGet$legalNotice());
        realmObjectTarget.realmSet$lmsEnabled(realmObjectSource.realmGet$lmsEnabled());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$noticeRequired(realmObjectSource.realmGet$noticeRequired());
        realmObjectTarget.realmSet$regions(realmObjectSource.realmGet$regions());
        realmObjectTarget.realmSet$titleTextColor(realmObjectSource.realmGet$titleTextColor());
        realmObjectTarget.realmSet$textColor(realmObjectSource.realmGet$textColor());
        realmObjectTarget.realmSet$toolbarColor(realmObjectSource.realmGet$toolbarColor());
        realmObjectTarget.realmSet$toolbarExpandedColor(realmObjectSource.realmGet$toolbarExpandedColor());
        realmObjectTarget.realmSet$userConsentRequired(realmObjectSource.realmGet$userConsentRequired());
        realmObjectTarget.realmSet$userTermsOfUseLastChange(realmObjectSource.realmGet$userTermsOfUseLastChange());
        realmObjectTarget.realmSet$userTermsOfUse(realmObjectSource.realmGet$userTermsOfUse());
        realmObjectTarget.realmSet$emailDocumentPreference(realmObjectSource.realmGet$emailDocumentPreference());
        realmObjectTarget.realmSet$kioskNamesUIColor(realmObjectSource.realmGet$kioskNamesUIColor());
        realmObjectTarget.realmSet$titleTextUIColor(realmObjectSource.realmGet$titleTextUIColor());
        realmObjectTarget.realmSet$textUIColor(realmObjectSource.realmGet$textUIColor());
        realmObjectTarget.realmSet$toolbarUIColor(realmObjectSource.realmGet$toolbarUIColor());
        realmObjectTarget.realmSet$toolbarExpandedUIColor(realmObjectSource.realmGet$toolbarExpandedUIColor());
        return realmObject;
    }

    /**
     * Produces one line listing every field in schema order, for example "Enterprise =
     * proxy[{reference:null},{contentSharingMode:null},{customersEnabled:false},...]". Null
     * optional values print as "null" and dates use Date.toString.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed realm makes every getter fail, so a fixed text is returned
        // instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Enterprise = proxy[");
        stringBuilder.append("{reference:");
        // Nullable getters are called twice, once for the null test and once for the value. Each
        // call reads the row again.
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentSharingMode:");
        stringBuilder.append(realmGet$contentSharingMode() != null ? realmGet$contentSharingMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customersEnabled:");
        stringBuilder.append(realmGet$customersEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLanguage:");
        stringBuilder.append(realmGet$defaultLanguage() != null ? realmGet$defaultLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disclaimer:");
        stringBuilder.append(realmGet$disclaimer() != null ? realmGet$disclaimer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayKioskNames:");
        stringBuilder.append(realmGet$displayKioskNames());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAccessToSurveywondersEnabled:");
        stringBuilder.append(realmGet$userAccessToSurveywondersEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAccessToAnalyticsEnabled:");
        stringBuilder.append(realmGet$userAccessToAnalyticsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enterpriseLogoUrl:");
        stringBuilder.append(realmGet$enterpriseLogoUrl() != null ? realmGet$enterpriseLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enterpriseLogoLastChange:");
        // StringBuilder.append(Object) prints the Date with its own toString.
        stringBuilder.append(realmGet$enterpriseLogoLastChange() != null ? realmGet$enterpriseLogoLastChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kioskNamesColor:");
        stringBuilder.append(realmGet$kioskNamesColor() != null ? realmGet$kioskNamesColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languageSelectorEnabled:");
        stringBuilder.append(realmGet$languageSelectorEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateDate:");
        stringBuilder.append(realmGet$lastUpdateDate() != null ? realmGet$lastUpdateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legalNotice:");
        stringBuilder.append(realmGet$legalNotice() != null ? realmGet$legalNotice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lmsEnabled:");
        stringBuilder.append(realmGet$lmsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{noticeRequired:");
        stringBuilder.append(realmGet$noticeRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regions:");
        stringBuilder.append(realmGet$regions() != null ? realmGet$regions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleTextColor:");
        stringBuilder.append(realmGet$titleTextColor() != null ? realmGet$titleTextColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textColor:");
        stringBuilder.append(realmGet$textColor() != null ? realmGet$textColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolbarColor:");
        stringBuilder.append(realmGet$toolbarColor() != null ? realmGet$toolbarColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolbarExpandedColor:");
        stringBuilder.append(realmGet$toolbarExpandedColor() != null ? realmGet$toolbarExpandedColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userConsentRequired:");
        stringBuilder.append(realmGet$userConsentRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTermsOfUseLastChange:");
        stringBuilder.append(realmGet$userTermsOfUseLastChange() != null ? realmGet$userTermsOfUseLastChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTermsOfUse:");
        stringBuilder.append(realmGet$userTermsOfUse() != null ? realmGet$userTermsOfUse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailDocumentPreference:");
        stringBuilder.append(realmGet$emailDocumentPreference() != null ? realmGet$emailDocumentPreference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kioskNamesUIColor:");
        stringBuilder.append(realmGet$kioskNamesUIColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleTextUIColor:");
        stringBuilder.append(realmGet$titleTextUIColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textUIColor:");
        stringBuilder.append(realmGet$textUIColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolbarUIColor:");
        stringBuilder.append(realmGet$toolbarUIColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolbarExpandedUIColor:");
        stringBuilder.append(realmGet$toolbarExpandedUIColor());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Used by the static helpers to check whether an object is managed and by which realm, and to
     * read its row index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object is stored, not what it holds, in line with equals. Editing a field
     * does not change the hash code, but two proxies for the same row always share one.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. For example, the path and table name hashes are folded in
        // first, then the row index.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into the low half. For
        // example, row index 5 contributes 5 and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Field values are never compared, so two rows with identical contents are
     * still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class. A plain Enterprise with matching values is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        dink_eu_dink_model_EnterpriseRealmProxy aEnterprise = (dink_eu_dink_model_EnterpriseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEnterprise.proxyState.getRealm$realm().getPath();
        // Null-aware comparison. Two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEnterprise.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aEnterprise.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
