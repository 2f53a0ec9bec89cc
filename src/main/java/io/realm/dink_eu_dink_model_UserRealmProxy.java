/*
 * Maps the User model onto a row of the Realm "User" table. Each realmGet$/realmSet$ accessor
 * reads or writes one column of the row held in proxyState, addressing it by an index stored in
 * UserColumnInfo, and five list columns link to LocalFile, PersonalFile, SentFile, Transaction and
 * Customer rows. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, so callers set that context, construct the proxy, and clear the context
 * in a finally block. Static helpers bring data in from a JSONObject, a streaming JsonReader, an
 * unmanaged User (copy, copyOrUpdate, update) or by writing straight to the native table (insert,
 * insertOrUpdate), and createDetachedCopy copies data back out into plain User objects. Email is
 * the primary key, so every path finds or creates the row by email before writing other columns,
 * and recursion into linked types shares one identity cache for the whole operation.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.Customer;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.PersonalFile;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.User;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of User. Its overridden realmGet$/realmSet$ methods send field access to the
 * database row, so code holding a plain User reference reads and writes the Realm through it.
 * Instances are only built while an object context is populated; see realm$injectObjectContext.
 */
public class dink_eu_dink_model_UserRealmProxy extends User
    implements RealmObjectProxy, dink_eu_dink_model_UserRealmProxyInterface {

    /**
     * Holds the column index of each User property for one schema, so the accessors can address
     * columns by number instead of looking them up by name on every call. The index values come
     * from the runtime schema, not from the order in which the fields are declared.
     */
    static final class UserColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled once, either by the schema constructor or by copying from
         * another instance. Every accessor and every insert path reads from these fields.
         */
        long emailIndex;
        long currentLanguagesIndex;
        long currentLanguagesSyncedIndex;
        long customButtonsIndex;
        long lastUpdateIndex;
        long firstNameIndex;
        long firstNameAndLastNameSyncedIndex;
        long hasUpdatedUseStandardMicrositeMessageIndex;
        long languageIndex;
        long lastNameIndex;
        long nameIndex;
        long profileImageIdIndex;
        long regionsIndex;
        long resultIndex;
        long standardMicrositeMessageIndex;
        long standardMicrositeMessageSyncedIndex;
        long useStandardMicrositeMessageIndex;
        long userTermsOfUseAcceptedIndex;
        long userTermsOfUseAcceptedDateIndex;
        long lmsEnabledIndex;
        long phoneNumberIndex;
        long phoneNumberSyncedIndex;
        long localFilesIndex;
        long personalFilesIndex;
        long sentFilesIndex;
        long transactionsIndex;
        long customersIndex;

        /**
         * Resolves the indices of all 27 properties from the "User" object schema. The count
         * passed to super must equal the number of addColumnDetails calls. Adding a property
         * therefore takes a new field, a call here, a line in copy, and an entry in
         * createExpectedObjectSchemaInfo.
         */
        UserColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("User");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every property here, and gets back that column's index in the table.
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.currentLanguagesIndex = addColumnDetails("currentLanguages", "currentLanguages", objectSchemaInfo);
            this.currentLanguagesSyncedIndex = addColumnDetails("currentLanguagesSynced", "currentLanguagesSynced", objectSchemaInfo);
            this.customButtonsIndex = addColumnDetails("customButtons", "customButtons", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.firstNameIndex = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.firstNameAndLastNameSyncedIndex = addColumnDetails("firstNameAndLastNameSynced", "firstNameAndLastNameSynced", objectSchemaInfo);
            this.hasUpdatedUseStandardMicrositeMessageIndex = addColumnDetails("hasUpdatedUseStandardMicrositeMessage", "hasUpdatedUseStandardMicrositeMessage", objectSchemaInfo);
            this.languageIndex = addColumnDetails("language", "language", objectSchemaInfo);
            this.lastNameIndex = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.profileImageIdIndex = addColumnDetails("profileImageId", "profileImageId", objectSchemaInfo);
            this.regionsIndex = addColumnDetails("regions", "regions", objectSchemaInfo);
            this.resultIndex = addColumnDetails("result", "result", objectSchemaInfo);
            this.standardMicrositeMessageIndex = addColumnDetails("standardMicrositeMessage", "standardMicrositeMessage", objectSchemaInfo);
            this.standardMicrositeMessageSyncedIndex = addColumnDetails("standardMicrositeMessageSynced", "standardMicrositeMessageSynced", objectSchemaInfo);
            this.useStandardMicrositeMessageIndex = addColumnDetails("useStandardMicrositeMessage", "useStandardMicrositeMessage", objectSchemaInfo);
            this.userTermsOfUseAcceptedIndex = addColumnDetails("userTermsOfUseAccepted", "userTermsOfUseAccepted", objectSchemaInfo);
            this.userTermsOfUseAcceptedDateIndex = addColumnDetails("userTermsOfUseAcceptedDate", "userTermsOfUseAcceptedDate", objectSchemaInfo);
            this.lmsEnabledIndex = addColumnDetails("lmsEnabled", "lmsEnabled", objectSchemaInfo);
            this.phoneNumberIndex = addColumnDetails("phoneNumber", "phoneNumber", objectSchemaInfo);
            this.phoneNumberSyncedIndex = addColumnDetails("phoneNumberSynced", "phoneNumberSynced", objectSchemaInfo);
            this.localFilesIndex = addColumnDetails("localFiles", "localFiles", objectSchemaInfo);
            this.personalFilesIndex = addColumnDetails("personalFiles", "personalFiles", objectSchemaInfo);
            this.sentFilesIndex = addColumnDetails("sentFiles", "sentFiles", objectSchemaInfo);
            this.transactionsIndex = addColumnDetails("transactions", "transactions", objectSchemaInfo);
            this.customersIndex = addColumnDetails("customers", "customers", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor carries over the state it
         * knows about, and copy(src, this) then moves the User-specific indices, which the base
         * class cannot see.
         */
        UserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent copy of this index table. The mutable flag is handed to the base
         * class, which decides whether the copy may change later.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be UserColumnInfo, or the casts throw ClassCastException.
         * Every index field has to be listed. A field left out would keep its Java default in the
         * destination, and the accessors would then address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserColumnInfo src = (UserColumnInfo) rawSrc;
            final UserColumnInfo dst = (UserColumnInfo) rawDst;
            dst.emailIndex = src.emailIndex;
            dst.currentLanguagesIndex = src.currentLanguagesIndex;
            dst.currentLanguagesSyncedIndex = src.currentLanguagesSyncedIndex;
            dst.customButtonsIndex = src.customButtonsIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.firstNameIndex = src.firstNameIndex;
            dst.firstNameAndLastNameSyncedIndex = src.firstNameAndLastNameSyncedIndex;
            dst.hasUpdatedUseStandardMicrositeMessageIndex = src.hasUpdatedUseStandardMicrositeMessageIndex;
            dst.languageIndex = src.languageIndex;
            dst.lastNameIndex = src.lastNameIndex;
            dst.nameIndex = src.nameIndex;
            dst.profileImageIdIndex = src.profileImageIdIndex;
            dst.regionsIndex = src.regionsIndex;
            dst.resultIndex = src.resultIndex;
            dst.standardMicrositeMessageIndex = src.standardMicrositeMessageIndex;
            dst.standardMicrositeMessageSyncedIndex = src.standardMicrositeMessageSyncedIndex;
            dst.useStandardMicrositeMessageIndex = src.useStandardMicrositeMessageIndex;
            dst.userTermsOfUseAcceptedIndex = src.userTermsOfUseAcceptedIndex;
            dst.userTermsOfUseAcceptedDateIndex = src.userTermsOfUseAcceptedDateIndex;
            dst.lmsEnabledIndex = src.lmsEnabledIndex;
            dst.phoneNumberIndex = src.phoneNumberIndex;
            dst.phoneNumberSyncedIndex = src.phoneNumberSyncedIndex;
            dst.localFilesIndex = src.localFilesIndex;
            dst.personalFilesIndex = src.personalFilesIndex;
            dst.sentFilesIndex = src.sentFilesIndex;
            dst.transactionsIndex = src.transactionsIndex;
            dst.customersIndex = src.customersIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances. getExpectedObjectSchemaInfo
     * returns this same object rather than building a new one.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext and null before that. Any accessor called before
     * injection fails with a NullPointerException.
     */
    private UserColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded field names for this proxy. It also
     * records whether construction has finished, which decides which branch each setter takes.
     */
    private ProxyState<User> proxyState;
    /**
     * Wrappers for the five list columns, each built on first access. After that, the getter
     * returns the same RealmList object every time instead of wrapping the native list again.
     */
    private RealmList<LocalFile> localFilesRealmList;
    private RealmList<PersonalFile> personalFilesRealmList;
    private RealmList<SentFile> sentFilesRealmList;
    private RealmList<Transaction> transactionsRealmList;
    private RealmList<Customer> customersRealmList;

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns. That method
     * must therefore already have run, during the superclass constructor, while the object context
     * was populated; otherwise this line throws. Once construction is marked finished, the setters
     * stop treating their input as default values and write normally.
     */
    dink_eu_dink_model_UserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent. A second call keeps the Realm and row from the first call
        // instead of taking whatever the thread-local context holds by then.
        if (this.proxyState != null) {
            return;
        }

        // The thread-local context is filled by the caller just before the constructor runs.
        // createOrUpdateUsingJsonObject and copyOrUpdate both do this with objectContext.set and
        // clear it in a finally block.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this class's own column info. Column info for
        // another model type would fail here with ClassCastException.
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction, such as
        // the model's own field initialisation, may write their values into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of list fields that setters must skip during construction.
        // createOrUpdateUsingJsonObject fills this for lists it reloads from JSON afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. checkIfValid runs before every read in this class, so a proxy
     * whose Realm can no longer be used fails here instead of returning a stale value.
     */
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Never writes, because the primary key is fixed when the row is created. During construction
     * it returns quietly, since the row already carries the key passed to createObjectInternal.
     * Any later call passes the validity check and then throws RealmException.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'email' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string, or null when the nullable column holds null. There is no explicit
     * isNull check here; the code relies on getString yielding null for a null cell.
     */
    @SuppressWarnings("cast")
    public String realmGet$currentLanguages() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentLanguagesIndex);
    }

    /**
     * Setter pattern shared by the nullable string fields. While the proxy is under construction,
     * the value counts as a default: it is dropped unless the context accepts defaults, and
     * otherwise it is written through the Table with an explicit row index and a trailing true
     * flag. After construction, the setter checks the Realm and writes through the Row.
     */
    public void realmSet$currentLanguages(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as when an existing row is wrapped, the value the
            // constructor tried to assign is discarded and the stored column keeps its current
            // content.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The schema marks this column nullable, so null is stored as a real null and not
            // turned into an empty string.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.currentLanguagesIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.currentLanguagesIndex, row$realm.getIndex(), value, true);
            return;
        }

        // Normal path after construction. The write goes to the live row, which Realm only permits
        // inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentLanguagesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.currentLanguagesIndex, value);
        }
    }

    /**
     * Reads a required boolean column. The cast to boolean has no effect on a primitive result.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$currentLanguagesSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currentLanguagesSyncedIndex);
    }

    /**
     * Boolean columns are required, so this setter has no null branch. During construction the
     * value is written only when defaults are accepted, the same rule the string setters follow.
     */
    public void realmSet$currentLanguagesSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.currentLanguagesSyncedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.currentLanguagesSyncedIndex, value);
    }

    /**
     * Reads the customButtons string. null means the column is null, which a JSON null or
     * insertOrUpdate with a null field can produce.
     */
    @SuppressWarnings("cast")
    public String realmGet$customButtons() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customButtonsIndex);
    }

    /**
     * Same two paths as realmSet$currentLanguages, applied to the customButtons column. A null
     * value clears the column in both paths.
     */
    public void realmSet$customButtons(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.customButtonsIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.customButtonsIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customButtonsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customButtonsIndex, value);
        }
    }

    /**
     * Date getter. It calls isNull before getDate, so an unset date comes back as null instead of
     * being read as a timestamp.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdateIndex);
    }

    /**
     * Dates follow the nullable pattern: null clears the column, and any other Date is stored
     * through setDate. During construction that happens only when defaults are accepted.
     */
    public void realmSet$lastUpdate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastUpdateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.lastUpdateIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastUpdateIndex, value);
        }
    }

    /**
     * Reads firstName. As with the other string getters, a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameIndex);
    }

    /**
     * Nullable string setter for firstName. The construction branch goes through the Table because
     * it passes the row index explicitly; the normal branch writes on the Row itself.
     */
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.firstNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.firstNameIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * Reads the required firstNameAndLastNameSynced flag. Both JSON parsers refuse a null for it,
     * so the stored value is always true or false.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$firstNameAndLastNameSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.firstNameAndLastNameSyncedIndex);
    }

    /**
     * Writes the firstNameAndLastNameSynced flag. During construction the value is ignored unless
     * defaults are accepted.
     */
    public void realmSet$firstNameAndLastNameSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.firstNameAndLastNameSyncedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.firstNameAndLastNameSyncedIndex, value);
    }

    /**
     * Reads the hasUpdatedUseStandardMicrositeMessage flag from its required column.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$hasUpdatedUseStandardMicrositeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasUpdatedUseStandardMicrositeMessageIndex);
    }

    /**
     * Boolean setter for hasUpdatedUseStandardMicrositeMessage. It has the same construction gate
     * as the other flags and validates the Realm first on the normal path.
     */
    public void realmSet$hasUpdatedUseStandardMicrositeMessage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, value);
    }

    /**
     * Reads the language string; null when the column is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageIndex);
    }

    /**
     * Nullable string setter for language. The value reaches the row unchanged, with no trimming
     * or conversion.
     */
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.languageIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.languageIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.languageIndex, value);
        }
    }

    /**
     * Reads lastName from its nullable column.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameIndex);
    }

    /**
     * Setter for lastName. It works independently of firstNameAndLastNameSynced; nothing here
     * updates that flag when the name changes.
     */
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.lastNameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.lastNameIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastNameIndex, value);
        }
    }

    /**
     * Reads the name column, a separate column from firstName and lastName.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Setter for name. Like the other string setters, it skips the write during construction when
     * defaults are not accepted.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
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
     * Reads profileImageId as stored text.
     */
    @SuppressWarnings("cast")
    public String realmGet$profileImageId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.profileImageIdIndex);
    }

    /**
     * Nullable string setter for profileImageId. The value is stored without any check against
     * other tables.
     */
    public void realmSet$profileImageId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.profileImageIdIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.profileImageIdIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileImageIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.profileImageIdIndex, value);
        }
    }

    /**
     * Reads regions as a single string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$regions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionsIndex);
    }

    /**
     * Setter for regions. The whole string is replaced on each call, with no merging of old and
     * new values.
     */
    public void realmSet$regions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.regionsIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.regionsIndex, row$realm.getIndex(), value, true);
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
     * Reads the required result flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$result() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.resultIndex);
    }

    /**
     * Boolean setter for result. During construction the value is dropped when defaults are not
     * accepted, leaving the row's current flag in place.
     */
    public void realmSet$result(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.resultIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.resultIndex, value);
    }

    /**
     * Reads standardMicrositeMessage from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$standardMicrositeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.standardMicrositeMessageIndex);
    }

    /**
     * Setter for standardMicrositeMessage. It does not touch standardMicrositeMessageSynced; that
     * flag changes only through its own setter.
     */
    public void realmSet$standardMicrositeMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.standardMicrositeMessageIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.standardMicrositeMessageIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.standardMicrositeMessageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.standardMicrositeMessageIndex, value);
        }
    }

    /**
     * Reads the required standardMicrositeMessageSynced flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$standardMicrositeMessageSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.standardMicrositeMessageSyncedIndex);
    }

    /**
     * Boolean setter for standardMicrositeMessageSynced, following the same construction rule as
     * the other flags.
     */
    public void realmSet$standardMicrositeMessageSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.standardMicrositeMessageSyncedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.standardMicrositeMessageSyncedIndex, value);
    }

    /**
     * Reads the useStandardMicrositeMessage flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$useStandardMicrositeMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.useStandardMicrositeMessageIndex);
    }

    /**
     * Boolean setter for useStandardMicrositeMessage. It leaves
     * hasUpdatedUseStandardMicrositeMessage alone; each flag is stored independently.
     */
    public void realmSet$useStandardMicrositeMessage(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.useStandardMicrositeMessageIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.useStandardMicrositeMessageIndex, value);
    }

    /**
     * Reads the required userTermsOfUseAccepted flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$userTermsOfUseAccepted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.userTermsOfUseAcceptedIndex);
    }

    /**
     * Boolean setter for userTermsOfUseAccepted. It does not set userTermsOfUseAcceptedDate; the
     * two columns are written separately.
     */
    public void realmSet$userTermsOfUseAccepted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.userTermsOfUseAcceptedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.userTermsOfUseAcceptedIndex, value);
    }

    /**
     * Second date getter. It checks for null first so an unset acceptance date reads as null.
     */
    @SuppressWarnings("cast")
    public Date realmGet$userTermsOfUseAcceptedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userTermsOfUseAcceptedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.userTermsOfUseAcceptedDateIndex);
    }

    /**
     * Nullable date setter for userTermsOfUseAcceptedDate. null clears the column, and any other
     * Date is stored with setDate.
     */
    public void realmSet$userTermsOfUseAcceptedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userTermsOfUseAcceptedDateIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.userTermsOfUseAcceptedDateIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTermsOfUseAcceptedDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.userTermsOfUseAcceptedDateIndex, value);
        }
    }

    /**
     * Reads the required lmsEnabled flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$lmsEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.lmsEnabledIndex);
    }

    /**
     * Boolean setter for lmsEnabled, gated during construction like the other flags.
     */
    public void realmSet$lmsEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.lmsEnabledIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.lmsEnabledIndex, value);
    }

    /**
     * Reads phoneNumber as an unformatted string.
     */
    @SuppressWarnings("cast")
    public String realmGet$phoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phoneNumberIndex);
    }

    /**
     * Nullable string setter for phoneNumber. The value is stored exactly as given.
     */
    public void realmSet$phoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.phoneNumberIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.phoneNumberIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phoneNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phoneNumberIndex, value);
        }
    }

    /**
     * Reads the required phoneNumberSynced flag.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$phoneNumberSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.phoneNumberSyncedIndex);
    }

    /**
     * Boolean setter for phoneNumberSynced. It has no null path because the column is required.
     */
    public void realmSet$phoneNumberSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.phoneNumberSyncedIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.phoneNumberSyncedIndex, value);
    }

    /**
     * List getter pattern. The first call wraps the row's localFiles link column in a RealmList
     * and caches it, so later calls return the same object. The wrapper refers to the row's column
     * rather than to a copied snapshot of the links.
     */
    public RealmList<LocalFile> realmGet$localFiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localFilesRealmList != null) {
            return localFilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localFilesIndex);
            localFilesRealmList = new RealmList<LocalFile>(LocalFile.class, osList, proxyState.getRealm$realm());
            return localFilesRealmList;
        }
    }

    /**
     * List setter pattern. It replaces the links in the localFiles column with the rows of the
     * given objects, in order. During construction it may first copy unmanaged items into the
     * Realm; after construction it expects every element to be managed already.
     */
    public void realmSet$localFiles(RealmList<LocalFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded lists are skipped during construction, so a list that
            // createOrUpdateUsingJsonObject reloads from JSON afterwards is not first written from
            // the model's default value.
            if (proxyState.getExcludeFields$realm().contains("localFiles")) {
                return;
            }
            // An unmanaged list cannot be linked directly. Its elements are rebuilt into a new
            // list in which each unmanaged item is replaced by its managed copy.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LocalFile> original = value;
                value = new RealmList<LocalFile>();
                for (LocalFile item : original) {
                    // null elements and already managed elements are kept as they are; only
                    // unmanaged ones go through copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both paths reach this point: construction-time calls that passed the gates above and all
        // normal calls.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localFilesIndex);
        // When the sizes match, links are overwritten in place. For example, 3 stored links and 3
        // new elements give three setRow calls and no removal. Any other size empties the list and
        // links the elements again in order.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LocalFile linkedObject = value.get(i);
                // checkValidObject validates each element before its row index is read. Outside
                // construction nothing was copied above, so an element must already be an object
                // this check accepts.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links.
            osList.removeAll();
            // A null value leaves the link list empty after removeAll, so setting null and setting
            // an empty list end in the same stored state.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                LocalFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends the element's row index, so the stored order matches the order of the
                // given list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the personalFiles link column, created on first access the same way as
     * for localFiles.
     */
    public RealmList<PersonalFile> realmGet$personalFiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (personalFilesRealmList != null) {
            return personalFilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personalFilesIndex);
            personalFilesRealmList = new RealmList<PersonalFile>(PersonalFile.class, osList, proxyState.getRealm$realm());
            return personalFilesRealmList;
        }
    }

    /**
     * Replaces the personalFiles links. It follows the same construction gates, copy step and
     * size-based overwrite or rebuild as realmSet$localFiles.
     */
    public void realmSet$personalFiles(RealmList<PersonalFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON loader will fill personalFiles itself.
            if (proxyState.getExcludeFields$realm().contains("personalFiles")) {
                return;
            }
            // Unmanaged PersonalFile items are copied into the Realm before they are linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PersonalFile> original = value;
                value = new RealmList<PersonalFile>();
                for (PersonalFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.personalFilesIndex);
        // Equal sizes reuse the existing slots; any other size rebuilds the list from empty.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PersonalFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links.
            osList.removeAll();
            // null unlinks every PersonalFile row and adds none.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                PersonalFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the sentFiles link column.
     */
    public RealmList<SentFile> realmGet$sentFiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sentFilesRealmList != null) {
            return sentFilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFilesIndex);
            sentFilesRealmList = new RealmList<SentFile>(SentFile.class, osList, proxyState.getRealm$realm());
            return sentFilesRealmList;
        }
    }

    /**
     * Replaces the sentFiles links using the same steps as the other list setters.
     */
    public void realmSet$sentFiles(RealmList<SentFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sentFiles")) {
                return;
            }
            // Only an unmanaged list goes through the copy step; a managed list is linked element
            // by element below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SentFile> original = value;
                value = new RealmList<SentFile>();
                for (SentFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFilesIndex);
        // Same-size lists are overwritten slot by slot; for example 2 stored and 2 new links give
        // setRow at 0 and 1.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SentFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links.
            osList.removeAll();
            // A null sentFiles value ends with an empty link list.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SentFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the transactions link column.
     */
    public RealmList<Transaction> realmGet$transactions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (transactionsRealmList != null) {
            return transactionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transactionsIndex);
            transactionsRealmList = new RealmList<Transaction>(Transaction.class, osList, proxyState.getRealm$realm());
            return transactionsRealmList;
        }
    }

    /**
     * Replaces the transactions links. It may copy unmanaged items into the Realm during
     * construction only.
     */
    public void realmSet$transactions(RealmList<Transaction> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("transactions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Transaction> original = value;
                value = new RealmList<Transaction>();
                // Each unmanaged Transaction becomes a new managed object before it is linked;
                // managed ones are linked as they are.
                for (Transaction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.transactionsIndex);
        // Chooses between in-place overwrite and full rebuild purely by comparing element counts.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links.
            osList.removeAll();
            // A null value leaves transactions empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Transaction linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the customers link column.
     */
    public RealmList<Customer> realmGet$customers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customersRealmList != null) {
            return customersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customersIndex);
            customersRealmList = new RealmList<Customer>(Customer.class, osList, proxyState.getRealm$realm());
            return customersRealmList;
        }
    }

    /**
     * Replaces the customers links following the shared list-setter pattern.
     */
    public void realmSet$customers(RealmList<Customer> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customers")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Customer> original = value;
                value = new RealmList<Customer>();
                // Unmanaged Customer items are copied with copyToRealm before linking.
                for (Customer item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customersIndex);
        // Equal counts lead to setRow for each position; a different count leads to removeAll
        // followed by addRow for each element.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Customer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links.
            osList.removeAll();
            // A null value leaves customers empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Customer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the schema this class expects for "User": 27 persisted properties and no computed
     * ones, given by the third builder argument. For addPersistedProperty, the three booleans mean
     * primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 27, 0);
        // email is both the primary key and indexed, but not required, so a null key is allowed.
        // That is why every lookup path uses findFirstNull when the email is null.
        builder.addPersistedProperty("email", RealmFieldType.STRING, true, true, false);
        // String and date properties are not required and accept null, which matches the null
        // branches in their setters.
        builder.addPersistedProperty("currentLanguages", RealmFieldType.STRING, false, false, false);
        // Boolean properties are required. This matches the setters having no null path and the
        // JSON parsers rejecting null for them.
        builder.addPersistedProperty("currentLanguagesSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("customButtons", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("firstNameAndLastNameSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("hasUpdatedUseStandardMicrositeMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("language", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("profileImageId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("regions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("result", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("standardMicrositeMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("standardMicrositeMessageSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("useStandardMicrositeMessage", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("userTermsOfUseAccepted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("userTermsOfUseAcceptedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("lmsEnabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("phoneNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phoneNumberSynced", RealmFieldType.BOOLEAN, false, false, true);
        // Each list property names its target class by its internal table name. These five lists
        // bring the total to 22 plain properties plus 5 lists, which is the 27 declared above.
        builder.addPersistedLinkProperty("localFiles", RealmFieldType.LIST, "LocalFile");
        builder.addPersistedLinkProperty("personalFiles", RealmFieldType.LIST, "PersonalFile");
        builder.addPersistedLinkProperty("sentFiles", RealmFieldType.LIST, "SentFile");
        builder.addPersistedLinkProperty("transactions", RealmFieldType.LIST, "Transaction");
        builder.addPersistedLinkProperty("customers", RealmFieldType.LIST, "Customer");
        // The built schema is compared against the Realm file's schema elsewhere; the order and
        // flags here must match UserColumnInfo and the accessors.
        return builder.build();
    }

    /**
     * Returns the schema built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new index table from the schema actually present in the Realm. It is called per
     * schema, unlike the static expected schema.
     */
    public static UserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserColumnInfo(schemaInfo);
    }

    /**
     * Internal name of the table and object schema that every lookup in this class uses.
     */
    public static String getSimpleClassName() {
        return "User";
    }

    /**
     * The same name exposed as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "User";
    }

    /**
     * Creates a managed User from a JSONObject. With update true, it instead updates the row whose
     * email matches. Only keys present in the JSON are written; absent keys keep the stored value,
     * or the constructor's default on a new row. Returns the managed object.
     */
    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list keys that the JSON supplies. Capacity 5 covers all five list fields.
        final List<String> excludeFields = new ArrayList<String>(5);
        User obj = null;
        if (update) {
            Table table = realm.getTable(User.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
            long pkColumnIndex = columnInfo.emailIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update set and no
            // email key, this searches for the row whose key is null.
            if (json.isNull("email")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("email"));
            }
            // A matching row is wrapped instead of created. The context is populated only around
            // the constructor and cleared in finally, so a failure cannot leave stale state for
            // the next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag rejects default values, so field assignments made while the
                    // proxy is being constructed cannot overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
                    obj = new dink_eu_dink_model_UserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new row is created.
        if (obj == null) {
            // Lists present in the JSON are excluded from construction-time defaults because they
            // are cleared and reloaded further down.
            if (json.has("localFiles")) {
                excludeFields.add("localFiles");
            }
            if (json.has("personalFiles")) {
                excludeFields.add("personalFiles");
            }
            if (json.has("sentFiles")) {
                excludeFields.add("sentFiles");
            }
            if (json.has("transactions")) {
                excludeFields.add("transactions");
            }
            if (json.has("customers")) {
                excludeFields.add("customers");
            }
            // Creating a row needs the key. An explicit JSON null gives a null-keyed row; a
            // missing key throws.
            if (json.has("email")) {
                if (json.isNull("email")) {
                    // The true argument lets the constructor's default field values reach the new
                    // row, except for the excluded lists.
                    obj = (dink_eu_dink_model_UserRealmProxy) realm.createObjectInternal(User.class, null, true, excludeFields);
                } else {
                    obj = (dink_eu_dink_model_UserRealmProxy) realm.createObjectInternal(User.class, json.getString("email"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path. When update found a row, this check is never
                // reached.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'email'.");
            }
        }
        // Nullable string: an explicit JSON null clears the column, and any other value is stored
        // as a string.
        if (json.has("currentLanguages")) {
            if (json.isNull("currentLanguages")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$currentLanguages(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$currentLanguages((String) json.getString("currentLanguages"));
            }
        }
        // Required boolean: a JSON null throws IllegalArgumentException. Fields written before
        // this point stay on the object.
        if (json.has("currentLanguagesSynced")) {
            if (json.isNull("currentLanguagesSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'currentLanguagesSynced' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$currentLanguagesSynced((boolean) json.getBoolean("currentLanguagesSynced"));
            }
        }
        // Handled like currentLanguages: null clears customButtons, and any other value is read as
        // a string.
        if (json.has("customButtons")) {
            if (json.isNull("customButtons")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$customButtons(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$customButtons((String) json.getString("customButtons"));
            }
        }
        // Dates accept either a string, parsed by JsonUtils.stringToDate, or a number of
        // milliseconds since the epoch. For example, 1000 becomes the Date one second after the
        // epoch.
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lastUpdate(null);
            } else {
                // The raw value is fetched so its type can pick the parser. Anything that is not a
                // String is read with getLong.
                Object timestamp = json.get("lastUpdate");
                if (timestamp instanceof String) {
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lastUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lastUpdate(new Date(json.getLong("lastUpdate")));
                }
            }
        }
        // firstName, lastName and name below are each set independently from their own keys.
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$firstName(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$firstName((String) json.getString("firstName"));
            }
        }
        // A null for firstNameAndLastNameSynced is rejected like every other required flag.
        if (json.has("firstNameAndLastNameSynced")) {
            if (json.isNull("firstNameAndLastNameSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameAndLastNameSynced' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$firstNameAndLastNameSynced((boolean) json.getBoolean("firstNameAndLastNameSynced"));
            }
        }
        // Same null rejection for hasUpdatedUseStandardMicrositeMessage.
        if (json.has("hasUpdatedUseStandardMicrositeMessage")) {
            if (json.isNull("hasUpdatedUseStandardMicrositeMessage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasUpdatedUseStandardMicrositeMessage' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$hasUpdatedUseStandardMicrositeMessage((boolean) json.getBoolean("hasUpdatedUseStandardMicrositeMessage"));
            }
        }
        // language is stored exactly as the JSON gives it.
        if (json.has("language")) {
            if (json.isNull("language")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$language(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$language((String) json.getString("language"));
            }
        }
        // Nullable string handling for lastName.
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lastName(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lastName((String) json.getString("lastName"));
            }
        }
        // Nullable string handling for name.
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // Nullable string handling for profileImageId.
        if (json.has("profileImageId")) {
            if (json.isNull("profileImageId")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$profileImageId(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$profileImageId((String) json.getString("profileImageId"));
            }
        }
        // Nullable string handling for regions.
        if (json.has("regions")) {
            if (json.isNull("regions")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$regions(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$regions((String) json.getString("regions"));
            }
        }
        // result is a required flag, so JSON null throws.
        if (json.has("result")) {
            if (json.isNull("result")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$result((boolean) json.getBoolean("result"));
            }
        }
        // Nullable string handling for standardMicrositeMessage.
        if (json.has("standardMicrositeMessage")) {
            if (json.isNull("standardMicrositeMessage")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$standardMicrositeMessage(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$standardMicrositeMessage((String) json.getString("standardMicrositeMessage"));
            }
        }
        // Null rejected for standardMicrositeMessageSynced.
        if (json.has("standardMicrositeMessageSynced")) {
            if (json.isNull("standardMicrositeMessageSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'standardMicrositeMessageSynced' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$standardMicrositeMessageSynced((boolean) json.getBoolean("standardMicrositeMessageSynced"));
            }
        }
        // Null rejected for useStandardMicrositeMessage.
        if (json.has("useStandardMicrositeMessage")) {
            if (json.isNull("useStandardMicrositeMessage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useStandardMicrositeMessage' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$useStandardMicrositeMessage((boolean) json.getBoolean("useStandardMicrositeMessage"));
            }
        }
        // Null rejected for userTermsOfUseAccepted.
        if (json.has("userTermsOfUseAccepted")) {
            if (json.isNull("userTermsOfUseAccepted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userTermsOfUseAccepted' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$userTermsOfUseAccepted((boolean) json.getBoolean("userTermsOfUseAccepted"));
            }
        }
        // Accepts the same two timestamp forms as lastUpdate. Unlike the stream reader, this path
        // does not skip negative numbers.
        if (json.has("userTermsOfUseAcceptedDate")) {
            if (json.isNull("userTermsOfUseAcceptedDate")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$userTermsOfUseAcceptedDate(null);
            } else {
                // A String value goes to stringToDate; any other value is treated as epoch
                // milliseconds.
                Object timestamp = json.get("userTermsOfUseAcceptedDate");
                if (timestamp instanceof String) {
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$userTermsOfUseAcceptedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$userTermsOfUseAcceptedDate(new Date(json.getLong("userTermsOfUseAcceptedDate")));
                }
            }
        }
        // Null rejected for lmsEnabled.
        if (json.has("lmsEnabled")) {
            if (json.isNull("lmsEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lmsEnabled' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$lmsEnabled((boolean) json.getBoolean("lmsEnabled"));
            }
        }
        // Nullable string handling for phoneNumber.
        if (json.has("phoneNumber")) {
            if (json.isNull("phoneNumber")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$phoneNumber(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$phoneNumber((String) json.getString("phoneNumber"));
            }
        }
        // Null rejected for phoneNumberSynced.
        if (json.has("phoneNumberSynced")) {
            if (json.isNull("phoneNumberSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumberSynced' to null.");
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$phoneNumberSynced((boolean) json.getBoolean("phoneNumberSynced"));
            }
        }
        // A JSON null unlinks every LocalFile. An array replaces the list: it is cleared, then
        // each element is created or updated through the LocalFile proxy with the same update flag
        // and appended in array order.
        if (json.has("localFiles")) {
            if (json.isNull("localFiles")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$localFiles(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$localFiles().clear();
                // getJSONArray throws JSONException when the value is present but is not an array.
                JSONArray array = json.getJSONArray("localFiles");
                for (int i = 0; i < array.length(); i++) {
                    // The child parser returns a managed object, so the add below links an
                    // existing row and does not copy anything.
                    LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$localFiles().add(item);
                }
            }
        }
        // Same clear-and-reload rule for personalFiles.
        if (json.has("personalFiles")) {
            if (json.isNull("personalFiles")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$personalFiles(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$personalFiles().clear();
                JSONArray array = json.getJSONArray("personalFiles");
                for (int i = 0; i < array.length(); i++) {
                    // The update flag is passed on to the PersonalFile parser.
                    PersonalFile item = dink_eu_dink_model_PersonalFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$personalFiles().add(item);
                }
            }
        }
        // Same clear-and-reload rule for sentFiles.
        if (json.has("sentFiles")) {
            if (json.isNull("sentFiles")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$sentFiles(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$sentFiles().clear();
                JSONArray array = json.getJSONArray("sentFiles");
                for (int i = 0; i < array.length(); i++) {
                    // Each SentFile element is parsed and appended in array order.
                    SentFile item = dink_eu_dink_model_SentFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$sentFiles().add(item);
                }
            }
        }
        // Same clear-and-reload rule for transactions.
        if (json.has("transactions")) {
            if (json.isNull("transactions")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$transactions(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$transactions().clear();
                JSONArray array = json.getJSONArray("transactions");
                for (int i = 0; i < array.length(); i++) {
                    // Each Transaction element goes through its own type's JSON loader.
                    Transaction item = dink_eu_dink_model_TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$transactions().add(item);
                }
            }
        }
        // Same clear-and-reload rule for customers.
        if (json.has("customers")) {
            if (json.isNull("customers")) {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmSet$customers(null);
            } else {
                ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$customers().clear();
                JSONArray array = json.getJSONArray("customers");
                for (int i = 0; i < array.length(); i++) {
                    // Each Customer element is created or updated, then linked.
                    Customer item = dink_eu_dink_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_UserRealmProxyInterface) obj).realmGet$customers().add(item);
                }
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a new one.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into an unmanaged User, then copies it into
     * the Realm at the end. No existing row is looked up here; the result always goes through
     * copyToRealm.
     */
    @TargetApi(11)
    public static User createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain User, not a proxy, so nothing is written to the database until copyToRealm runs
        // at the end.
        User obj = new User();
        // This cast relies on User itself implementing the accessor interface.
        final dink_eu_dink_model_UserRealmProxyInterface objProxy = (dink_eu_dink_model_UserRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Records whether "email" appeared at all. It is checked only after the whole object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("email")) {
                // peek tells JSON null apart from a value. A null token must be consumed with
                // skipValue before the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
                // Set for a null email too, so a null key counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("currentLanguages")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currentLanguages((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currentLanguages(null);
                }
            } else if (name.equals("currentLanguagesSynced")) {
                // The null token is consumed before the throw, so the reader is left just after
                // it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'currentLanguagesSynced' to null.");
                } else {
                    objProxy.realmSet$currentLanguagesSynced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("customButtons")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customButtons((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customButtons(null);
                }
            } else if (name.equals("lastUpdate")) {
                // Date tokens take one of three paths: null, number or string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numbers are ignored. For example, -5 sets nothing and leaves the
                    // field at its previous value, while 0 sets the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$lastUpdate(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$lastUpdate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firstName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                }
            } else if (name.equals("firstNameAndLastNameSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'firstNameAndLastNameSynced' to null.");
                } else {
                    objProxy.realmSet$firstNameAndLastNameSynced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("hasUpdatedUseStandardMicrositeMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasUpdatedUseStandardMicrositeMessage' to null.");
                } else {
                    objProxy.realmSet$hasUpdatedUseStandardMicrositeMessage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("language")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$language((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$language(null);
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$lastName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("profileImageId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$profileImageId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$profileImageId(null);
                }
            } else if (name.equals("regions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$regions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$regions(null);
                }
            } else if (name.equals("result")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
                } else {
                    objProxy.realmSet$result((boolean) reader.nextBoolean());
                }
            } else if (name.equals("standardMicrositeMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$standardMicrositeMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$standardMicrositeMessage(null);
                }
            } else if (name.equals("standardMicrositeMessageSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'standardMicrositeMessageSynced' to null.");
                } else {
                    objProxy.realmSet$standardMicrositeMessageSynced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("useStandardMicrositeMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useStandardMicrositeMessage' to null.");
                } else {
                    objProxy.realmSet$useStandardMicrositeMessage((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userTermsOfUseAccepted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userTermsOfUseAccepted' to null.");
                } else {
                    objProxy.realmSet$userTermsOfUseAccepted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userTermsOfUseAcceptedDate")) {
                // Same three-way date handling as lastUpdate, including ignoring negative numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userTermsOfUseAcceptedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$userTermsOfUseAcceptedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$userTermsOfUseAcceptedDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("lmsEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lmsEnabled' to null.");
                } else {
                    objProxy.realmSet$lmsEnabled((boolean) reader.nextBoolean());
                }
            } else if (name.equals("phoneNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$phoneNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$phoneNumber(null);
                }
            } else if (name.equals("phoneNumberSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'phoneNumberSynced' to null.");
                } else {
                    objProxy.realmSet$phoneNumberSynced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("localFiles")) {
                // A JSON null for localFiles stores null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localFiles(null);
                } else {
                    // A fresh list is installed before reading, so the getter below returns
                    // something to append to. An empty JSON array therefore ends as an empty list,
                    // not null.
                    objProxy.realmSet$localFiles(new RealmList<LocalFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child reader consumes exactly one array element per call, leaving
                        // the reader ready for hasNext.
                        LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$localFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("personalFiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$personalFiles(null);
                } else {
                    // Same pattern for personalFiles: install an empty list, then append each
                    // parsed element.
                    objProxy.realmSet$personalFiles(new RealmList<PersonalFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PersonalFile item = dink_eu_dink_model_PersonalFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$personalFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sentFiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sentFiles(null);
                } else {
                    // Same pattern for sentFiles.
                    objProxy.realmSet$sentFiles(new RealmList<SentFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SentFile item = dink_eu_dink_model_SentFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sentFiles().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("transactions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactions(null);
                } else {
                    // Same pattern for transactions.
                    objProxy.realmSet$transactions(new RealmList<Transaction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Transaction item = dink_eu_dink_model_TransactionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$transactions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customers(null);
                } else {
                    // Same pattern for customers.
                    objProxy.realmSet$customers(new RealmList<Customer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Customer item = dink_eu_dink_model_CustomerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$customers().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their value, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is positioned after this object, which callers
        // parsing arrays of users depend on.
        reader.endObject();
        // A missing key is detected only here, after the whole object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'email'.");
        }
        // The unmanaged object with its unmanaged children is copied in one call, and the managed
        // result is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of a User. That is the object itself if a Realm at the same
     * path already manages it; otherwise, with update true, the existing row whose email matches,
     * updated from the object; otherwise a new copy. The cache maps source objects to results
     * within one operation, so shared or cyclic references resolve to a single managed object.
     */
    public static User copyOrUpdate(Realm realm, User object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            // A proxy whose proxyState has a Realm is managed; a proxy without one is treated like
            // a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Managed objects are tied to their thread's Realm instance, so a source from
                // another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same Realm, so no copy is needed. A managed object
                // from a different Realm file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled in this operation returns its earlier result. This stops
        // cycles between User and its linked objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }
        User realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row matches, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(User.class);
            UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
            long pkColumnIndex = columnInfo.emailIndex;
            String value = ((dink_eu_dink_model_UserRealmProxyInterface) object).realmGet$email();
            long rowIndex = Table.NO_MATCH;
            // A null email is matched against the row whose key is null, since the schema allows a
            // null key.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with defaults rejected, so construction cannot
                    // overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(User.class), false, Collections.<String> emptyList());
                    realmObject = new dink_eu_dink_model_UserRealmProxy();
                    // Cached before update runs, so recursion that comes back to this object
                    // returns the wrapper instead of looking the row up again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Both branches return a managed User. update leaves the key unchanged; copy creates the
        // row with the source's key.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's email and copies every other field into it. The key
     * must be given at creation because the email setter refuses changes afterwards. A duplicate
     * key fails inside createObjectInternal.
     */
    public static User copy(Realm realm, User newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // Repeat visits within one operation get the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        }

        // false rejects construction-time defaults; every field is set explicitly below instead.
        User realmObject = realm.createObjectInternal(User.class,
            ((dink_eu_dink_model_UserRealmProxyInterface) newObject).realmGet$email(),
            false, Collections.<String>emptyList());
        // Registered before fields and lists are copied, so a child that links back to this User
        // reuses the new row instead of creating another one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        dink_eu_dink_model_UserRealmProxyInterface realmObjectSource = (dink_eu_dink_model_UserRealmProxyInterface) newObject;
        dink_eu_dink_model_UserRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_UserRealmProxyInterface) realmObject;

        // Scalar fields are copied through the accessors, so each value goes through the managed
        // setter's normal path.
        realmObjectCopy.realmSet$currentLanguages(realmObjectSource.realmGet$currentLanguages());
        realmObjectCopy.realmSet$currentLanguagesSynced(realmObjectSource.realmGet$currentLanguagesSynced());
        realmObjectCopy.realmSet$customButtons(realmObjectSource.realmGet$customButtons());
        realmObjectCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        realmObjectCopy.realmSet$firstName(realmObjectSource.realmGet$firstName());
        realmObjectCopy.realmSet$firstNameAndLastNameSynced(realmObjectSource.realmGet$firstNameAndLastNameSynced());
        realmObjectCopy.realmSet$hasUpdatedUseStandardMicrositeMessage(realmObjectSource.realmGet$hasUpdatedUseStandardMicrositeMessage());
        realmObjectCopy.realmSet$language(realmObjectSource.realmGet$language());
        realmObjectCopy.realmSet$lastName(realmObjectSource.realmGet$lastName());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$profileImageId(realmObjectSource.realmGet$profileImageId());
        realmObjectCopy.realmSet$regions(realmObjectSource.realmGet$regions());
        realmObjectCopy.realmSet$result(realmObjectSource.realmGet$result());
        realmObjectCopy.realmSet$standardMicrositeMessage(realmObjectSource.realmGet$standardMicrositeMessage());
        realmObjectCopy.realmSet$standardMicrositeMessageSynced(realmObjectSource.realmGet$standardMicrositeMessageSynced());
        realmObjectCopy.realmSet$useStandardMicrositeMessage(realmObjectSource.realmGet$useStandardMicrositeMessage());
        realmObjectCopy.realmSet$userTermsOfUseAccepted(realmObjectSource.realmGet$userTermsOfUseAccepted());
        realmObjectCopy.realmSet$userTermsOfUseAcceptedDate(realmObjectSource.realmGet$userTermsOfUseAcceptedDate());
        realmObjectCopy.realmSet$lmsEnabled(realmObjectSource.realmGet$lmsEnabled());
        realmObjectCopy.realmSet$phoneNumber(realmObjectSource.realmGet$phoneNumber());
        realmObjectCopy.realmSet$phoneNumberSynced(realmObjectSource.realmGet$phoneNumberSynced());

        // A null source list leaves the new row's list as created. A non-null list is cleared,
        // then filled in source order.
        RealmList<LocalFile> localFilesList = realmObjectSource.realmGet$localFiles();
        if (localFilesList != null) {
            RealmList<LocalFile> localFilesRealmList = realmObjectCopy.realmGet$localFiles();
            localFilesRealmList.clear();
            for (int i = 0; i < localFilesList.size(); i++) {
                LocalFile item = localFilesList.get(i);
                // An item already copied in this operation is reused from the cache; anything else
                // goes through LocalFile's copyOrUpdate with the same update flag.
                LocalFile cacheitem = (LocalFile) cache.get(item);
                if (cacheitem != null) {
                    localFilesRealmList.add(cacheitem);
                } else {
                    localFilesRealmList.add(dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same cache-or-copy filling for personalFiles.
        RealmList<PersonalFile> personalFilesList = realmObjectSource.realmGet$personalFiles();
        if (personalFilesList != null) {
            RealmList<PersonalFile> personalFilesRealmList = realmObjectCopy.realmGet$personalFiles();
            personalFilesRealmList.clear();
            for (int i = 0; i < personalFilesList.size(); i++) {
                PersonalFile item = personalFilesList.get(i);
                PersonalFile cacheitem = (PersonalFile) cache.get(item);
                if (cacheitem != null) {
                    personalFilesRealmList.add(cacheitem);
                } else {
                    personalFilesRealmList.add(dink_eu_dink_model_PersonalFileRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same cache-or-copy filling for sentFiles.
        RealmList<SentFile> sentFilesList = realmObjectSource.realmGet$sentFiles();
        if (sentFilesList != null) {
            RealmList<SentFile> sentFilesRealmList = realmObjectCopy.realmGet$sentFiles();
            sentFilesRealmList.clear();
            for (int i = 0; i < sentFilesList.size(); i++) {
                SentFile item = sentFilesList.get(i);
                SentFile cacheitem = (SentFile) cache.get(item);
                if (cacheitem != null) {
                    sentFilesRealmList.add(cacheitem);
                } else {
                    sentFilesRealmList.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same cache-or-copy filling for transactions.
        RealmList<Transaction> transactionsList = realmObjectSource.realmGet$transactions();
        if (transactionsList != null) {
            RealmList<Transaction> transactionsRealmList = realmObjectCopy.realmGet$transactions();
            transactionsRealmList.clear();
            for (int i = 0; i < transactionsList.size(); i++) {
                Transaction item = transactionsList.get(i);
                Transaction cacheitem = (Transaction) cache.get(item);
                if (cacheitem != null) {
                    transactionsRealmList.add(cacheitem);
                } else {
                    transactionsRealmList.add(dink_eu_dink_model_TransactionRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Same cache-or-copy filling for customers.
        RealmList<Customer> customersList = realmObjectSource.realmGet$customers();
        if (customersList != null) {
            RealmList<Customer> customersRealmList = realmObjectCopy.realmGet$customers();
            customersRealmList.clear();
            for (int i = 0; i < customersList.size(); i++) {
                Customer item = customersList.get(i);
                Customer cacheitem = (Customer) cache.get(item);
                if (cacheitem != null) {
                    customersRealmList.add(cacheitem);
                } else {
                    customersRealmList.add(dink_eu_dink_model_CustomerRealmProxy.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        // Returns the new managed proxy, which is also the value stored in the cache for
        // newObject.
        return realmObject;
    }

    /**
     * Writes one object straight into the native table without creating a proxy and returns its
     * row index. A row with the same email already present makes it fail through
     * throwDuplicatePrimaryKeyException. The cache maps objects to row indices across the whole
     * operation.
     */
    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        // An object that this Realm already manages needs no write; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(User.class);
        // The raw native pointer is passed to the static Table setters below so they can skip
        // Table wrapper calls.
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.emailIndex;
        dink_eu_dink_model_UserRealmProxyInterface object2 = (dink_eu_dink_model_UserRealmProxyInterface) object;
        String primaryKeyValue = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$email();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up as the null-keyed row, matching the nullable primary key in the
        // schema.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key leads to a new row. A found key takes the else branch, which throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before lists are written, so a child that links back to this User finds its row
        // index.
        cache.put(object, rowIndex);
        // Only non-null strings are written. A null field is left at the new row's initial
        // content.
        String realmGet$currentLanguages = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguages();
        if (realmGet$currentLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, realmGet$currentLanguages, false);
        }
        // Booleans are always written because they cannot be null. The final false argument is
        // passed the same way by every setter in this method.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentLanguagesSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguagesSynced(), false);
        String realmGet$customButtons = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customButtons();
        if (realmGet$customButtons != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, realmGet$customButtons, false);
        }
        Date realmGet$lastUpdate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            // Dates are stored as getTime(), the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        }
        String realmGet$firstName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstNameAndLastNameSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstNameAndLastNameSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$hasUpdatedUseStandardMicrositeMessage(), false);
        String realmGet$language = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        }
        String realmGet$lastName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        }
        String realmGet$name = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$profileImageId = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$profileImageId();
        if (realmGet$profileImageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, realmGet$profileImageId, false);
        }
        String realmGet$regions = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$regions();
        if (realmGet$regions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.resultIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$result(), false);
        String realmGet$standardMicrositeMessage = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessage();
        if (realmGet$standardMicrositeMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, realmGet$standardMicrositeMessage, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.standardMicrositeMessageSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessageSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$useStandardMicrositeMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userTermsOfUseAcceptedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAccepted(), false);
        Date realmGet$userTermsOfUseAcceptedDate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAcceptedDate();
        if (realmGet$userTermsOfUseAcceptedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, realmGet$userTermsOfUseAcceptedDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lmsEnabled(), false);
        String realmGet$phoneNumber = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.phoneNumberSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumberSynced(), false);
        // A null list writes nothing. A non-null list has its elements appended in order to the
        // new row's link column.
        RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$localFiles();
        if (localFilesList != null) {
            // Wraps the link column of the row just created, so addRow targets this user's list.
            OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
            for (LocalFile localFilesItem : localFilesList) {
                // A child already inserted in this operation reuses its row index. Otherwise it is
                // inserted recursively, which can itself throw for a duplicate key.
                Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                if (cacheItemIndexlocalFiles == null) {
                    cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insert(realm, localFilesItem, cache);
                }
                localFilesOsList.addRow(cacheItemIndexlocalFiles);
            }
        }
        RealmList<PersonalFile> personalFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$personalFiles();
        if (personalFilesList != null) {
            OsList personalFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personalFilesIndex);
            for (PersonalFile personalFilesItem : personalFilesList) {
                Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                if (cacheItemIndexpersonalFiles == null) {
                    cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insert(realm, personalFilesItem, cache);
                }
                personalFilesOsList.addRow(cacheItemIndexpersonalFiles);
            }
        }
        RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$sentFiles();
        if (sentFilesList != null) {
            OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
            for (SentFile sentFilesItem : sentFilesList) {
                Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                if (cacheItemIndexsentFiles == null) {
                    cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insert(realm, sentFilesItem, cache);
                }
                sentFilesOsList.addRow(cacheItemIndexsentFiles);
            }
        }
        RealmList<Transaction> transactionsList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$transactions();
        if (transactionsList != null) {
            OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
            for (Transaction transactionsItem : transactionsList) {
                Long cacheItemIndextransactions = cache.get(transactionsItem);
                if (cacheItemIndextransactions == null) {
                    cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insert(realm, transactionsItem, cache);
                }
                transactionsOsList.addRow(cacheItemIndextransactions);
            }
        }
        RealmList<Customer> customersList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customers();
        if (customersList != null) {
            OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
            for (Customer customersItem : customersList) {
                Long cacheItemIndexcustomers = cache.get(customersItem);
                if (cacheItemIndexcustomers == null) {
                    cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insert(realm, customersItem, cache);
                }
                customersOsList.addRow(cacheItemIndexcustomers);
            }
        }
        // Returns the index of the row created for this object.
        return rowIndex;
    }

    /**
     * Batch version of insert. The table, native pointer and column info are resolved once and
     * reused for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.emailIndex;
        User object = null;
        while (objects.hasNext()) {
            // Every element must be a User, or the cast throws.
            object = (User) objects.next();
            // Objects seen earlier in this batch, or already inserted as someone's child, are
            // skipped.
            if(!cache.containsKey(object)) {
                // Objects that this Realm already manages are only recorded in the cache; nothing
                // is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                dink_eu_dink_model_UserRealmProxyInterface object2 = (dink_eu_dink_model_UserRealmProxyInterface) object;
                String primaryKeyValue = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$email();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws and stops processing of the rest of the iterator.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before field writes so that links back to this user resolve to this row.
                cache.put(object, rowIndex);
                String realmGet$currentLanguages = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguages();
                if (realmGet$currentLanguages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, realmGet$currentLanguages, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentLanguagesSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguagesSynced(), false);
                String realmGet$customButtons = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customButtons();
                if (realmGet$customButtons != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, realmGet$customButtons, false);
                }
                Date realmGet$lastUpdate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
                }
                String realmGet$firstName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firstNameAndLastNameSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstNameAndLastNameSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$hasUpdatedUseStandardMicrositeMessage(), false);
                String realmGet$language = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                }
                String realmGet$lastName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                }
                String realmGet$name = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$profileImageId = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$profileImageId();
                if (realmGet$profileImageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, realmGet$profileImageId, false);
                }
                String realmGet$regions = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$regions();
                if (realmGet$regions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.resultIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$result(), false);
                String realmGet$standardMicrositeMessage = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessage();
                if (realmGet$standardMicrositeMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, realmGet$standardMicrositeMessage, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.standardMicrositeMessageSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessageSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$useStandardMicrositeMessage(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userTermsOfUseAcceptedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAccepted(), false);
                Date realmGet$userTermsOfUseAcceptedDate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAcceptedDate();
                if (realmGet$userTermsOfUseAcceptedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, realmGet$userTermsOfUseAcceptedDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lmsEnabled(), false);
                String realmGet$phoneNumber = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.phoneNumberSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumberSynced(), false);
                // Lists are appended, not reconciled, because the row was just created and has no
                // links yet.
                RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$localFiles();
                if (localFilesList != null) {
                    OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
                    for (LocalFile localFilesItem : localFilesList) {
                        Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                        if (cacheItemIndexlocalFiles == null) {
                            cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insert(realm, localFilesItem, cache);
                        }
                        localFilesOsList.addRow(cacheItemIndexlocalFiles);
                    }
                }
                RealmList<PersonalFile> personalFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$personalFiles();
                if (personalFilesList != null) {
                    OsList personalFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personalFilesIndex);
                    for (PersonalFile personalFilesItem : personalFilesList) {
                        Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                        if (cacheItemIndexpersonalFiles == null) {
                            cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insert(realm, personalFilesItem, cache);
                        }
                        personalFilesOsList.addRow(cacheItemIndexpersonalFiles);
                    }
                }
                RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$sentFiles();
                if (sentFilesList != null) {
                    OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
                    for (SentFile sentFilesItem : sentFilesList) {
                        Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                        if (cacheItemIndexsentFiles == null) {
                            cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insert(realm, sentFilesItem, cache);
                        }
                        sentFilesOsList.addRow(cacheItemIndexsentFiles);
                    }
                }
                RealmList<Transaction> transactionsList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$transactions();
                if (transactionsList != null) {
                    OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
                    for (Transaction transactionsItem : transactionsList) {
                        Long cacheItemIndextransactions = cache.get(transactionsItem);
                        if (cacheItemIndextransactions == null) {
                            cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insert(realm, transactionsItem, cache);
                        }
                        transactionsOsList.addRow(cacheItemIndextransactions);
                    }
                }
                RealmList<Customer> customersList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customers();
                if (customersList != null) {
                    OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
                    for (Customer customersItem : customersList) {
                        Long cacheItemIndexcustomers = cache.get(customersItem);
                        if (cacheItemIndexcustomers == null) {
                            cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insert(realm, customersItem, cache);
                        }
                        customersOsList.addRow(cacheItemIndexcustomers);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same email is overwritten instead of
     * rejected. Every column, including null ones, is written, so the row ends up matching the
     * object. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.emailIndex;
        dink_eu_dink_model_UserRealmProxyInterface object2 = (dink_eu_dink_model_UserRealmProxyInterface) object;
        String primaryKeyValue = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$email();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused as it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$currentLanguages = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguages();
        if (realmGet$currentLanguages != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, realmGet$currentLanguages, false);
        } else {
            // Null is written explicitly so a value from the row's earlier state does not survive
            // the overwrite.
            Table.nativeSetNull(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.currentLanguagesSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguagesSynced(), false);
        String realmGet$customButtons = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customButtons();
        if (realmGet$customButtons != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, realmGet$customButtons, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, false);
        }
        Date realmGet$lastUpdate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
            // Same explicit null for a missing lastUpdate.
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        String realmGet$firstName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.firstNameAndLastNameSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstNameAndLastNameSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$hasUpdatedUseStandardMicrositeMessage(), false);
        String realmGet$language = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
        }
        String realmGet$lastName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
        }
        String realmGet$name = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$profileImageId = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$profileImageId();
        if (realmGet$profileImageId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, realmGet$profileImageId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, false);
        }
        String realmGet$regions = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$regions();
        if (realmGet$regions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.resultIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$result(), false);
        String realmGet$standardMicrositeMessage = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessage();
        if (realmGet$standardMicrositeMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, realmGet$standardMicrositeMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.standardMicrositeMessageSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessageSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.useStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$useStandardMicrositeMessage(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.userTermsOfUseAcceptedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAccepted(), false);
        Date realmGet$userTermsOfUseAcceptedDate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAcceptedDate();
        if (realmGet$userTermsOfUseAcceptedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, realmGet$userTermsOfUseAcceptedDate.getTime(), false);
        } else {
            // Same explicit null for a missing acceptance date.
            Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lmsEnabled(), false);
        String realmGet$phoneNumber = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumber();
        if (realmGet$phoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.phoneNumberSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumberSynced(), false);
        // The list column is reconciled against the stored links. Same size: slot i is overwritten
        // with element i's row. Otherwise the list is emptied and rebuilt. For example, 4 stored
        // links and 4 new ones give 4 setRow calls; 4 stored and 2 new give removeAll and then 2
        // addRow calls.
        OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
        RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$localFiles();
        // The sizes are compared with the list already stored on the row, which may be non-empty
        // when an existing row was found.
        if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
            final int objectCount = localFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                LocalFile localFilesItem = localFilesList.get(i);
                Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                if (cacheItemIndexlocalFiles == null) {
                    // Children go through insertOrUpdate as well, so a linked LocalFile with an
                    // existing key is updated instead of rejected.
                    cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                }
                localFilesOsList.setRow(i, cacheItemIndexlocalFiles);
            }
        } else {
            // Also covers a null list: removeAll leaves the column empty, and the loop below is
            // skipped.
            localFilesOsList.removeAll();
            if (localFilesList != null) {
                for (LocalFile localFilesItem : localFilesList) {
                    Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                    if (cacheItemIndexlocalFiles == null) {
                        cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                    }
                    localFilesOsList.addRow(cacheItemIndexlocalFiles);
                }
            }
        }
        // Same reconcile for personalFiles.
        OsList personalFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personalFilesIndex);
        RealmList<PersonalFile> personalFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$personalFiles();
        if (personalFilesList != null && personalFilesList.size() == personalFilesOsList.size()) {
            final int objectCount = personalFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                PersonalFile personalFilesItem = personalFilesList.get(i);
                Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                if (cacheItemIndexpersonalFiles == null) {
                    cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, personalFilesItem, cache);
                }
                personalFilesOsList.setRow(i, cacheItemIndexpersonalFiles);
            }
        } else {
            personalFilesOsList.removeAll();
            if (personalFilesList != null) {
                for (PersonalFile personalFilesItem : personalFilesList) {
                    Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                    if (cacheItemIndexpersonalFiles == null) {
                        cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, personalFilesItem, cache);
                    }
                    personalFilesOsList.addRow(cacheItemIndexpersonalFiles);
                }
            }
        }
        // Same reconcile for sentFiles.
        OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
        RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$sentFiles();
        if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
            final int objectCount = sentFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                SentFile sentFilesItem = sentFilesList.get(i);
                Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                if (cacheItemIndexsentFiles == null) {
                    cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                }
                sentFilesOsList.setRow(i, cacheItemIndexsentFiles);
            }
        } else {
            sentFilesOsList.removeAll();
            if (sentFilesList != null) {
                for (SentFile sentFilesItem : sentFilesList) {
                    Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                    if (cacheItemIndexsentFiles == null) {
                        cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                    }
                    sentFilesOsList.addRow(cacheItemIndexsentFiles);
                }
            }
        }
        // Same reconcile for transactions.
        OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
        RealmList<Transaction> transactionsList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$transactions();
        if (transactionsList != null && transactionsList.size() == transactionsOsList.size()) {
            final int objectCount = transactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Transaction transactionsItem = transactionsList.get(i);
                Long cacheItemIndextransactions = cache.get(transactionsItem);
                if (cacheItemIndextransactions == null) {
                    cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                }
                transactionsOsList.setRow(i, cacheItemIndextransactions);
            }
        } else {
            transactionsOsList.removeAll();
            if (transactionsList != null) {
                for (Transaction transactionsItem : transactionsList) {
                    Long cacheItemIndextransactions = cache.get(transactionsItem);
                    if (cacheItemIndextransactions == null) {
                        cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                    }
                    transactionsOsList.addRow(cacheItemIndextransactions);
                }
            }
        }
        // Same reconcile for customers.
        OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
        RealmList<Customer> customersList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customers();
        if (customersList != null && customersList.size() == customersOsList.size()) {
            final int objectCount = customersList.size();
            for (int i = 0; i < objectCount; i++) {
                Customer customersItem = customersList.get(i);
                Long cacheItemIndexcustomers = cache.get(customersItem);
                if (cacheItemIndexcustomers == null) {
                    cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                }
                customersOsList.setRow(i, cacheItemIndexcustomers);
            }
        } else {
            customersOsList.removeAll();
            if (customersList != null) {
                for (Customer customersItem : customersList) {
                    Long cacheItemIndexcustomers = cache.get(customersItem);
                    if (cacheItemIndexcustomers == null) {
                        cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                    }
                    customersOsList.addRow(cacheItemIndexcustomers);
                }
            }
        }
        // Returns the index of the row that was either reused or created.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. Each object not yet in the cache is matched by email,
     * written in full, and its lists are reconciled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(User.class);
        long tableNativePtr = table.getNativePtr();
        UserColumnInfo columnInfo = (UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
        long pkColumnIndex = columnInfo.emailIndex;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                dink_eu_dink_model_UserRealmProxyInterface object2 = (dink_eu_dink_model_UserRealmProxyInterface) object;
                String primaryKeyValue = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$email();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Unlike the batch insert, a found row is reused instead of raising a duplicate
                // key error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$currentLanguages = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguages();
                if (realmGet$currentLanguages != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, realmGet$currentLanguages, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentLanguagesIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.currentLanguagesSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$currentLanguagesSynced(), false);
                String realmGet$customButtons = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customButtons();
                if (realmGet$customButtons != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, realmGet$customButtons, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customButtonsIndex, rowIndex, false);
                }
                Date realmGet$lastUpdate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
                }
                String realmGet$firstName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameIndex, rowIndex, realmGet$firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstNameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firstNameAndLastNameSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$firstNameAndLastNameSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasUpdatedUseStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$hasUpdatedUseStandardMicrositeMessage(), false);
                String realmGet$language = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$language();
                if (realmGet$language != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.languageIndex, rowIndex, realmGet$language, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.languageIndex, rowIndex, false);
                }
                String realmGet$lastName = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameIndex, rowIndex, realmGet$lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastNameIndex, rowIndex, false);
                }
                String realmGet$name = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$profileImageId = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$profileImageId();
                if (realmGet$profileImageId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, realmGet$profileImageId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.profileImageIdIndex, rowIndex, false);
                }
                String realmGet$regions = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$regions();
                if (realmGet$regions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionsIndex, rowIndex, realmGet$regions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regionsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.resultIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$result(), false);
                String realmGet$standardMicrositeMessage = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessage();
                if (realmGet$standardMicrositeMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, realmGet$standardMicrositeMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.standardMicrositeMessageIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.standardMicrositeMessageSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$standardMicrositeMessageSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useStandardMicrositeMessageIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$useStandardMicrositeMessage(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userTermsOfUseAcceptedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAccepted(), false);
                Date realmGet$userTermsOfUseAcceptedDate = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$userTermsOfUseAcceptedDate();
                if (realmGet$userTermsOfUseAcceptedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, realmGet$userTermsOfUseAcceptedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userTermsOfUseAcceptedDateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.lmsEnabledIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$lmsEnabled(), false);
                String realmGet$phoneNumber = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumber();
                if (realmGet$phoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, realmGet$phoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumberIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.phoneNumberSyncedIndex, rowIndex, ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$phoneNumberSynced(), false);
                // The list is compared with what the reused or new row already holds before
                // choosing overwrite or rebuild.
                OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
                RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$localFiles();
                if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
                    final int objectCount = localFilesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        LocalFile localFilesItem = localFilesList.get(i);
                        Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                        if (cacheItemIndexlocalFiles == null) {
                            cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                        }
                        localFilesOsList.setRow(i, cacheItemIndexlocalFiles);
                    }
                } else {
                    localFilesOsList.removeAll();
                    if (localFilesList != null) {
                        for (LocalFile localFilesItem : localFilesList) {
                            Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                            if (cacheItemIndexlocalFiles == null) {
                                cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                            }
                            localFilesOsList.addRow(cacheItemIndexlocalFiles);
                        }
                    }
                }
                OsList personalFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.personalFilesIndex);
                RealmList<PersonalFile> personalFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$personalFiles();
                if (personalFilesList != null && personalFilesList.size() == personalFilesOsList.size()) {
                    final int objectCount = personalFilesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PersonalFile personalFilesItem = personalFilesList.get(i);
                        Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                        if (cacheItemIndexpersonalFiles == null) {
                            cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, personalFilesItem, cache);
                        }
                        personalFilesOsList.setRow(i, cacheItemIndexpersonalFiles);
                    }
                } else {
                    personalFilesOsList.removeAll();
                    if (personalFilesList != null) {
                        for (PersonalFile personalFilesItem : personalFilesList) {
                            Long cacheItemIndexpersonalFiles = cache.get(personalFilesItem);
                            if (cacheItemIndexpersonalFiles == null) {
                                cacheItemIndexpersonalFiles = dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, personalFilesItem, cache);
                            }
                            personalFilesOsList.addRow(cacheItemIndexpersonalFiles);
                        }
                    }
                }
                OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
                RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$sentFiles();
                if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
                    final int objectCount = sentFilesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        SentFile sentFilesItem = sentFilesList.get(i);
                        Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                        if (cacheItemIndexsentFiles == null) {
                            cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                        }
                        sentFilesOsList.setRow(i, cacheItemIndexsentFiles);
                    }
                } else {
                    sentFilesOsList.removeAll();
                    if (sentFilesList != null) {
                        for (SentFile sentFilesItem : sentFilesList) {
                            Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                            if (cacheItemIndexsentFiles == null) {
                                cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                            }
                            sentFilesOsList.addRow(cacheItemIndexsentFiles);
                        }
                    }
                }
                OsList transactionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.transactionsIndex);
                RealmList<Transaction> transactionsList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$transactions();
                if (transactionsList != null && transactionsList.size() == transactionsOsList.size()) {
                    final int objectCount = transactionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Transaction transactionsItem = transactionsList.get(i);
                        Long cacheItemIndextransactions = cache.get(transactionsItem);
                        if (cacheItemIndextransactions == null) {
                            cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                        }
                        transactionsOsList.setRow(i, cacheItemIndextransactions);
                    }
                } else {
                    transactionsOsList.removeAll();
                    if (transactionsList != null) {
                        for (Transaction transactionsItem : transactionsList) {
                            Long cacheItemIndextransactions = cache.get(transactionsItem);
                            if (cacheItemIndextransactions == null) {
                                cacheItemIndextransactions = dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, transactionsItem, cache);
                            }
                            transactionsOsList.addRow(cacheItemIndextransactions);
                        }
                    }
                }
                OsList customersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customersIndex);
                RealmList<Customer> customersList = ((dink_eu_dink_model_UserRealmProxyInterface) object2).realmGet$customers();
                if (customersList != null && customersList.size() == customersOsList.size()) {
                    final int objectCount = customersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Customer customersItem = customersList.get(i);
                        Long cacheItemIndexcustomers = cache.get(customersItem);
                        if (cacheItemIndexcustomers == null) {
                            cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                        }
                        customersOsList.setRow(i, cacheItemIndexcustomers);
                    }
                } else {
                    customersOsList.removeAll();
                    if (customersList != null) {
                        for (Customer customersItem : customersList) {
                            Long cacheItemIndexcustomers = cache.get(customersItem);
                            if (cacheItemIndexcustomers == null) {
                                cacheItemIndexcustomers = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customersItem, cache);
                            }
                            customersOsList.addRow(cacheItemIndexcustomers);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged User from a managed one, following links until maxDepth. Returns null
     * for a null input or when currentDepth is past maxDepth. The cache records, for each source
     * object, the copy and the shallowest depth at which it was filled.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 1, a child reached at depth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so the same row reached twice maps to one
        // copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        // First visit: the new copy is cached with its depth before the fields are filled, so
        // cycles back to it find the entry.
        if (cachedObject == null) {
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reused when the earlier visit was at the same or a shallower depth. For example,
                // a copy cached at depth 1 and reached again at depth 2 is returned as it is.
                return (User)cachedObject.object;
            }
            // First reached deeper, for example at depth 3, and now at depth 1: the same copy is
            // refilled so its lists reach further, and minDepth records the shallower depth.
            unmanagedObject = (User)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dink_eu_dink_model_UserRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_UserRealmProxyInterface) unmanagedObject;
        dink_eu_dink_model_UserRealmProxyInterface realmSource = (dink_eu_dink_model_UserRealmProxyInterface) realmObject;
        // The key is copied here because the unmanaged copy has no row yet to carry it.
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$currentLanguages(realmSource.realmGet$currentLanguages());
        unmanagedCopy.realmSet$currentLanguagesSynced(realmSource.realmGet$currentLanguagesSynced());
        unmanagedCopy.realmSet$customButtons(realmSource.realmGet$customButtons());
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$firstNameAndLastNameSynced(realmSource.realmGet$firstNameAndLastNameSynced());
        unmanagedCopy.realmSet$hasUpdatedUseStandardMicrositeMessage(realmSource.realmGet$hasUpdatedUseStandardMicrositeMessage());
        unmanagedCopy.realmSet$language(realmSource.realmGet$language());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$profileImageId(realmSource.realmGet$profileImageId());
        unmanagedCopy.realmSet$regions(realmSource.realmGet$regions());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        unmanagedCopy.realmSet$standardMicrositeMessage(realmSource.realmGet$standardMicrositeMessage());
        unmanagedCopy.realmSet$standardMicrositeMessageSynced(realmSource.realmGet$standardMicrositeMessageSynced());
        unmanagedCopy.realmSet$useStandardMicrositeMessage(realmSource.realmGet$useStandardMicrositeMessage());
        unmanagedCopy.realmSet$userTermsOfUseAccepted(realmSource.realmGet$userTermsOfUseAccepted());
        unmanagedCopy.realmSet$userTermsOfUseAcceptedDate(realmSource.realmGet$userTermsOfUseAcceptedDate());
        unmanagedCopy.realmSet$lmsEnabled(realmSource.realmGet$lmsEnabled());
        unmanagedCopy.realmSet$phoneNumber(realmSource.realmGet$phoneNumber());
        unmanagedCopy.realmSet$phoneNumberSynced(realmSource.realmGet$phoneNumberSynced());

        // Deep copy of localFiles
        if (currentDepth == maxDepth) {
            // At the depth limit lists become null, not empty. For example, maxDepth 0 gives a
            // copy with all scalar fields set and all five lists null.
            unmanagedCopy.realmSet$localFiles(null);
        } else {
            // Below the limit, the managed list is read and its elements are copied one level
            // deeper.
            RealmList<LocalFile> managedlocalFilesList = realmSource.realmGet$localFiles();
            RealmList<LocalFile> unmanagedlocalFilesList = new RealmList<LocalFile>();
            // The empty list is installed before filling, and items are then added to the same
            // object.
            unmanagedCopy.realmSet$localFiles(unmanagedlocalFilesList);
            // Children are copied at currentDepth + 1, which never exceeds maxDepth here because
            // this branch runs only below the limit.
            int nextDepth = currentDepth + 1;
            int size = managedlocalFilesList.size();
            for (int i = 0; i < size; i++) {
                // Each child copy comes from the LocalFile proxy, sharing the same cache and depth
                // bookkeeping.
                LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createDetachedCopy(managedlocalFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocalFilesList.add(item);
            }
        }

        // Deep copy of personalFiles
        if (currentDepth == maxDepth) {
            // personalFiles is null at the depth limit, like the other lists.
            unmanagedCopy.realmSet$personalFiles(null);
        } else {
            RealmList<PersonalFile> managedpersonalFilesList = realmSource.realmGet$personalFiles();
            RealmList<PersonalFile> unmanagedpersonalFilesList = new RealmList<PersonalFile>();
            unmanagedCopy.realmSet$personalFiles(unmanagedpersonalFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonalFilesList.size();
            for (int i = 0; i < size; i++) {
                // Each PersonalFile is copied one level deeper.
                PersonalFile item = dink_eu_dink_model_PersonalFileRealmProxy.createDetachedCopy(managedpersonalFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonalFilesList.add(item);
            }
        }

        // Deep copy of sentFiles
        if (currentDepth == maxDepth) {
            // sentFiles is null at the depth limit.
            unmanagedCopy.realmSet$sentFiles(null);
        } else {
            RealmList<SentFile> managedsentFilesList = realmSource.realmGet$sentFiles();
            RealmList<SentFile> unmanagedsentFilesList = new RealmList<SentFile>();
            unmanagedCopy.realmSet$sentFiles(unmanagedsentFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedsentFilesList.size();
            for (int i = 0; i < size; i++) {
                // Each SentFile is copied one level deeper.
                SentFile item = dink_eu_dink_model_SentFileRealmProxy.createDetachedCopy(managedsentFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsentFilesList.add(item);
            }
        }

        // Deep copy of transactions
        if (currentDepth == maxDepth) {
            // transactions is null at the depth limit.
            unmanagedCopy.realmSet$transactions(null);
        } else {
            RealmList<Transaction> managedtransactionsList = realmSource.realmGet$transactions();
            RealmList<Transaction> unmanagedtransactionsList = new RealmList<Transaction>();
            unmanagedCopy.realmSet$transactions(unmanagedtransactionsList);
            int nextDepth = currentDepth + 1;
            int size = managedtransactionsList.size();
            for (int i = 0; i < size; i++) {
                // Each Transaction is copied one level deeper.
                Transaction item = dink_eu_dink_model_TransactionRealmProxy.createDetachedCopy(managedtransactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtransactionsList.add(item);
            }
        }

        // Deep copy of customers
        if (currentDepth == maxDepth) {
            // customers is null at the depth limit.
            unmanagedCopy.realmSet$customers(null);
        } else {
            RealmList<Customer> managedcustomersList = realmSource.realmGet$customers();
            RealmList<Customer> unmanagedcustomersList = new RealmList<Customer>();
            unmanagedCopy.realmSet$customers(unmanagedcustomersList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomersList.size();
            for (int i = 0; i < size; i++) {
                // Each Customer is copied one level deeper.
                Customer item = dink_eu_dink_model_CustomerRealmProxy.createDetachedCopy(managedcustomersList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomersList.add(item);
            }
        }

        // Returns the filled copy, which is also the object stored in the cache.
        return unmanagedObject;
    }

    /**
     * Copies newObject's fields onto an existing managed User and returns that managed object.
     * email is left unchanged because the key cannot be changed. Lists are reconciled, and their
     * elements go through copyOrUpdate with update true.
     */
    static User update(Realm realm, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dink_eu_dink_model_UserRealmProxyInterface realmObjectTarget = (dink_eu_dink_model_UserRealmProxyInterface) realmObject;
        dink_eu_dink_model_UserRealmProxyInterface realmObjectSource = (dink_eu_dink_model_UserRealmProxyInterface) newObject;
        // Every scalar field is overwritten, including with null, so the row ends up matching the
        // source.
        realmObjectTarget.realmSet$currentLanguages(realmObjectSource.realmGet$currentLanguages());
        realmObjectTarget.realmSet$currentLanguagesSynced(realmObjectSource.realmGet$currentLanguagesSynced());
        realmObjectTarget.realmSet$customButtons(realmObjectSource.realmGet$customButtons());
        realmObjectTarget.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        realmObjectTarget.realmSet$firstName(realmObjectSource.realmGet$firstName());
        realmObjectTarget.realmSet$firstNameAndLastNameSynced(realmObjectSource.realmGet$firstNameAndLastNameSynced());
        realmObjectTarget.realmSet$hasUpdatedUseStandardMicrositeMessage(realmObjectSource.realmGet$hasUpdatedUseStandardMicrositeMessage());
        realmObjectTarget.realmSet$language(realmObjectSource.realmGet$language());
        realmObjectTarget.realmSet$lastName(realmObjectSource.realmGet$lastName());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$profileImageId(realmObjectSource.realmGet$profileImageId());
        realmObjectTarget.realmSet$regions(realmObjectSource.realmGet$regions());
        realmObjectTarget.realmSet$result(realmObjectSource.realmGet$result());
        realmObjectTarget.realmSet$standardMicrositeMessage(realmObjectSource.realmGet$standardMicrositeMessage());
        realmObjectTarget.realmSet$standardMicrositeMessageSynced(realmObjectSource.realmGet$standardMicrositeMessageSynced());
        realmObjectTarget.realmSet$useStandardMicrositeMessage(realmObjectSource.realmGet$useStandardMicrositeMessage());
        realmObjectTarget.realmSet$userTermsOfUseAccepted(realmObjectSource.realmGet$userTermsOfUseAccepted());
        realmObjectTarget.realmSet$userTermsOfUseAcceptedDate(realmObjectSource.realmGet$userTermsOfUseAcceptedDate());
        realmObjectTarget.realmSet$lmsEnabled(realmObjectSource.realmGet$lmsEnabled());
        realmObjectTarget.realmSet$phoneNumber(realmObjectSource.realmGet$phoneNumber());
        realmObjectTarget.realmSet$phoneNumberSynced(realmObjectSource.realmGet$phoneNumberSynced());
        // The source list comes from newObject, and the target list is the managed row's cached
        // wrapper.
        RealmList<LocalFile> localFilesList = realmObjectSource.realmGet$localFiles();
        RealmList<LocalFile> localFilesRealmList = realmObjectTarget.realmGet$localFiles();
        // Same-size lists are overwritten with set(i, ...); any other size is cleared and
        // refilled. A null source list only clears the target.
        if (localFilesList != null && localFilesList.size() == localFilesRealmList.size()) {
            int objectCount = localFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                LocalFile localFilesItem = localFilesList.get(i);
                LocalFile cacheLocalFiles = (LocalFile) cache.get(localFilesItem);
                if (cacheLocalFiles != null) {
                    // An element already handled in this operation is reused from the cache
                    // instead of being copied again.
                    localFilesRealmList.set(i, cacheLocalFiles);
                } else {
                    // Child elements are always copied or updated with update true, whatever flag
                    // the original caller used.
                    localFilesRealmList.set(i, dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, localFilesItem, true, cache));
                }
            }
        } else {
            // Clearing first means the refilled list holds exactly the source elements, in source
            // order.
            localFilesRealmList.clear();
            if (localFilesList != null) {
                for (int i = 0; i < localFilesList.size(); i++) {
                    LocalFile localFilesItem = localFilesList.get(i);
                    LocalFile cacheLocalFiles = (LocalFile) cache.get(localFilesItem);
                    if (cacheLocalFiles != null) {
                        localFilesRealmList.add(cacheLocalFiles);
                    } else {
                        localFilesRealmList.add(dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, localFilesItem, true, cache));
                    }
                }
            }
        }
        // Same reconcile for personalFiles.
        RealmList<PersonalFile> personalFilesList = realmObjectSource.realmGet$personalFiles();
        RealmList<PersonalFile> personalFilesRealmList = realmObjectTarget.realmGet$personalFiles();
        if (personalFilesList != null && personalFilesList.size() == personalFilesRealmList.size()) {
            int objectCount = personalFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                PersonalFile personalFilesItem = personalFilesList.get(i);
                PersonalFile cachepersonalFiles = (PersonalFile) cache.get(personalFilesItem);
                if (cachepersonalFiles != null) {
                    personalFilesRealmList.set(i, cachepersonalFiles);
                } else {
                    personalFilesRealmList.set(i, dink_eu_dink_model_PersonalFileRealmProxy.copyOrUpdate(realm, personalFilesItem, true, cache));
                }
            }
        } else {
            personalFilesRealmList.clear();
            if (personalFilesList != null) {
                for (int i = 0; i < personalFilesList.size(); i++) {
                    PersonalFile personalFilesItem = personalFilesList.get(i);
                    PersonalFile cachepersonalFiles = (PersonalFile) cache.get(personalFilesItem);
                    if (cachepersonalFiles != null) {
                        personalFilesRealmList.add(cachepersonalFiles);
                    } else {
                        personalFilesRealmList.add(dink_eu_dink_model_PersonalFileRealmProxy.copyOrUpdate(realm, personalFilesItem, true, cache));
                    }
                }
            }
        }
        // Same reconcile for sentFiles.
        RealmList<SentFile> sentFilesList = realmObjectSource.realmGet$sentFiles();
        RealmList<SentFile> sentFilesRealmList = realmObjectTarget.realmGet$sentFiles();
        if (sentFilesList != null && sentFilesList.size() == sentFilesRealmList.size()) {
            int objectCount = sentFilesList.size();
            for (int i = 0; i < objectCount; i++) {
                SentFile sentFilesItem = sentFilesList.get(i);
                SentFile cachesentFiles = (SentFile) cache.get(sentFilesItem);
                if (cachesentFiles != null) {
                    sentFilesRealmList.set(i, cachesentFiles);
                } else {
                    sentFilesRealmList.set(i, dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                }
            }
        } else {
            sentFilesRealmList.clear();
            if (sentFilesList != null) {
                for (int i = 0; i < sentFilesList.size(); i++) {
                    SentFile sentFilesItem = sentFilesList.get(i);
                    SentFile cachesentFiles = (SentFile) cache.get(sentFilesItem);
                    if (cachesentFiles != null) {
                        sentFilesRealmList.add(cachesentFiles);
                    } else {
                        sentFilesRealmList.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                    }
                }
            }
        }
        // Same reconcile for transactions.
        RealmList<Transaction> transactionsList = realmObjectSource.realmGet$transactions();
        RealmList<Transaction> transactionsRealmList = realmObjectTarget.realmGet$transactions();
        if (transactionsList != null && transactionsList.size() == transactionsRealmList.size()) {
            int objectCount = transactionsList.size();
            for (int i = 0; i < objectCount; i++) {
                Transaction transactionsItem = transactionsList.get(i);
                Transaction cachetransactions = (Transaction) cache.get(transactionsItem);
                if (cachetransactions != null) {
                    transactionsRealmList.set(i, cachetransactions);
                } else {
                    transactionsRealmList.set(i, dink_eu_dink_model_TransactionRealmProxy.copyOrUpdate(realm, transactionsItem, true, cache));
                }
            }
        } else {
            transactionsRealmList.clear();
            if (transactionsList != null) {
                for (int i = 0; i < transactionsList.size(); i++) {
                    Transaction transactionsItem = transactionsList.get(i);
                    Transaction cachetransactions = (Transaction) cache.get(transactionsItem);
                    if (cachetransactions != null) {
                        transactionsRealmList.add(cachetransactions);
                    } else {
                        transactionsRealmList.add(dink_eu_dink_model_TransactionRealmProxy.copyOrUpdate(realm, transactionsItem, true, cache));
                    }
                }
            }
        }
        // Same reconcile for customers.
        RealmList<Customer> customersList = realmObjectSource.realmGet$customers();
        RealmList<Customer> customersRealmList = realmObjectTarget.realmGet$customers();
        if (customersList != null && customersList.size() == customersRealmList.size()) {
            int objectCount = customersList.size();
            for (int i = 0; i < objectCount; i++) {
                Customer customersItem = customersList.get(i);
                Customer cachecustomers = (Customer) cache.get(customersItem);
                if (cachecustomers != null) {
                    customersRealmList.set(i, cachecustomers);
                } else {
                    customersRealmList.set(i, dink_eu_dink_model_CustomerRealmProxy.copyOrUpdate(realm, customersItem, true, cache));
                }
            }
        } else {
            customersRealmList.clear();
            if (customersList != null) {
                for (int i = 0; i < customersList.size(); i++) {
                    Customer customersItem = customersList.get(i);
                    Customer cachecustomers = (Customer) cache.get(customersItem);
                    if (cachecustomers != null) {
                        customersRealmList.add(cachecustomers);
                    } else {
                        customersRealmList.add(dink_eu_dink_model_CustomerRealmProxy.copyOrUpdate(realm, customersItem, true, cache));
                    }
                }
            }
        }
        // Returns the managed object that was passed in, now updated.
        return realmObject;
    }

    /**
     * Produces a one-line summary of the row. Scalars are printed as values, and lists only as
     * their element counts.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted or closed-over object yields "Invalid object" instead of the getters throwing.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like User = proxy[{email:x},{currentLanguages:null},...], with fields in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{email:");
        // Null strings print as the word null. Each getter is called twice: once for the test and
        // once for the value.
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentLanguages:");
        stringBuilder.append(realmGet$currentLanguages() != null ? realmGet$currentLanguages() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentLanguagesSynced:");
        // Booleans are appended directly because they cannot be null.
        stringBuilder.append(realmGet$currentLanguagesSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customButtons:");
        stringBuilder.append(realmGet$customButtons() != null ? realmGet$customButtons() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        // A Date prints through its own toString.
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstName:");
        stringBuilder.append(realmGet$firstName() != null ? realmGet$firstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstNameAndLastNameSynced:");
        stringBuilder.append(realmGet$firstNameAndLastNameSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasUpdatedUseStandardMicrositeMessage:");
        stringBuilder.append(realmGet$hasUpdatedUseStandardMicrositeMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastName:");
        stringBuilder.append(realmGet$lastName() != null ? realmGet$lastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileImageId:");
        stringBuilder.append(realmGet$profileImageId() != null ? realmGet$profileImageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regions:");
        stringBuilder.append(realmGet$regions() != null ? realmGet$regions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{result:");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardMicrositeMessage:");
        stringBuilder.append(realmGet$standardMicrositeMessage() != null ? realmGet$standardMicrositeMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardMicrositeMessageSynced:");
        stringBuilder.append(realmGet$standardMicrositeMessageSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useStandardMicrositeMessage:");
        stringBuilder.append(realmGet$useStandardMicrositeMessage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTermsOfUseAccepted:");
        stringBuilder.append(realmGet$userTermsOfUseAccepted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userTermsOfUseAcceptedDate:");
        stringBuilder.append(realmGet$userTermsOfUseAcceptedDate() != null ? realmGet$userTermsOfUseAcceptedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lmsEnabled:");
        stringBuilder.append(realmGet$lmsEnabled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumber:");
        stringBuilder.append(realmGet$phoneNumber() != null ? realmGet$phoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phoneNumberSynced:");
        stringBuilder.append(realmGet$phoneNumberSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localFiles:");
        // Lists show only their size. For example, three linked files print as
        // RealmList<LocalFile>[3].
        stringBuilder.append("RealmList<LocalFile>[").append(realmGet$localFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personalFiles:");
        stringBuilder.append("RealmList<PersonalFile>[").append(realmGet$personalFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentFiles:");
        stringBuilder.append("RealmList<SentFile>[").append(realmGet$sentFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactions:");
        stringBuilder.append("RealmList<Transaction>[").append(realmGet$transactions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customers:");
        stringBuilder.append("RealmList<Customer>[").append(realmGet$customers().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened by the "User = proxy[" prefix.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before injection. Other proxies
     * and the Realm internals use it to read this object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
