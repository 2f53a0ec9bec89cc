/*
 * Maps the Customer model onto one row of a Realm table. Each realmGet$/realmSet$ accessor reads
 * or writes one column of the row held in proxyState, using column keys that CustomerColumnInfo
 * resolves once from the schema. A proxy takes its Realm, row and column info from the
 * thread-local object context, which callers fill just before constructing it and clear just
 * after. The static half builds Customers from JSON objects or streams, copies unmanaged graphs
 * into the Realm (copyOrUpdate, copy, update), writes graphs straight through native table calls
 * (insert, insertOrUpdate), and detaches managed graphs down to a depth limit. The string column
 * reference is the primary key, and every recursive operation passes a cache map so that shared or
 * cyclic references end up as one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.CustomerList;
import dink.eu.dink.model.CustomerSession;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.Statistics;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed Customer row. The overriding realmGet$/realmSet$ methods go
 * to that row instead of the superclass fields, and the seven list fields below cache live list
 * views. The static helpers here always set the thread-local object context before calling new,
 * because the constructor depends on it.
 */
public class dink_eu_dink_model_CustomerRealmProxy extends Customer
    implements RealmObjectProxy, dink_eu_dink_model_CustomerRealmProxyInterface {

    /**
     * Caches the column key of each of the 23 persisted Customer properties, so accessors can
     * index the row without looking names up on every call. The keys come from the schema of an
     * open Realm, so a proxy must use the info that belongs to its own Realm.
     * realm$injectObjectContext takes that info from the object context, and the static writers
     * get it from realm.getSchema().
     */
    static final class CustomerColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column, reference. Every lookup that decides between reusing an
         * existing row and creating a new one searches this column.
         */
        long referenceIndex;
        long customerIdIndex;
        long customPropertiesIndex;
        long emailIndex;
        long lastSyncIdIndex;
        long nameIndex;
        long needsSyncIndex;
        long notesIndex;
        long regionIndex;
        long segmentIndex;
        long statusIndex;
        /**
         * Key of the single to-one link column. Reading it yields a row index in the CustomerList
         * table rather than a string.
         */
        long customerListIndex;
        long externalCrmReferenceIndex;
        long crmEntityIdIndex;
        long crmEntityNameIndex;
        long isCrmDummyIndex;
        /**
         * From here on the keys name list columns, which are read through getModelList or an
         * OsList rather than getString or getLink.
         */
        long sentFilesIndex;
        long usersIndex;
        long customerSessionsIndex;
        long cannotAccessIndex;
        long preparedPublicationsIndex;
        long analyticsIndex;
        long statisticsIndex;

        /**
         * Resolves every key from the schema entry named Customer. super(23) sizes the base for 23
         * columns, and that number has to stay equal to the number of addColumnDetails calls
         * below. Each call passes the Java field name and the column name, which are identical
         * here, and returns the column key.
         */
        CustomerColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Customer");
            this.referenceIndex = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.customerIdIndex = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.customPropertiesIndex = addColumnDetails("customProperties", "customProperties", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.lastSyncIdIndex = addColumnDetails("lastSyncId", "lastSyncId", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.needsSyncIndex = addColumnDetails("needsSync", "needsSync", objectSchemaInfo);
            this.notesIndex = addColumnDetails("notes", "notes", objectSchemaInfo);
            this.regionIndex = addColumnDetails("region", "region", objectSchemaInfo);
            this.segmentIndex = addColumnDetails("segment", "segment", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.customerListIndex = addColumnDetails("customerList", "customerList", objectSchemaInfo);
            this.externalCrmReferenceIndex = addColumnDetails("externalCrmReference", "externalCrmReference", objectSchemaInfo);
            this.crmEntityIdIndex = addColumnDetails("crmEntityId", "crmEntityId", objectSchemaInfo);
            this.crmEntityNameIndex = addColumnDetails("crmEntityName", "crmEntityName", objectSchemaInfo);
            this.isCrmDummyIndex = addColumnDetails("isCrmDummy", "isCrmDummy", objectSchemaInfo);
            this.sentFilesIndex = addColumnDetails("sentFiles", "sentFiles", objectSchemaInfo);
            this.usersIndex = addColumnDetails("users", "users", objectSchemaInfo);
            this.customerSessionsIndex = addColumnDetails("customerSessions", "customerSessions", objectSchemaInfo);
            this.cannotAccessIndex = addColumnDetails("cannotAccess", "cannotAccess", objectSchemaInfo);
            this.preparedPublicationsIndex = addColumnDetails("preparedPublications", "preparedPublications", objectSchemaInfo);
            this.analyticsIndex = addColumnDetails("analytics", "analytics", objectSchemaInfo);
            this.statisticsIndex = addColumnDetails("statistics", "statistics", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutable flag, and
         * copy(src, this) then fills the subclass key fields, which the base constructor has no
         * knowledge of.
         */
        CustomerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance that carries the same keys, built through the copy
            // constructor above, so the caller holds an object distinct from this one.
            return new CustomerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerColumnInfo src = (CustomerColumnInfo) rawSrc;
            final CustomerColumnInfo dst = (CustomerColumnInfo) rawDst;
            dst.referenceIndex = src.referenceIndex;
            dst.customerIdIndex = src.customerIdIndex;
            dst.customPropertiesIndex = src.customPropertiesIndex;
            dst.emailIndex = src.emailIndex;
            dst.lastSyncIdIndex = src.lastSyncIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.needsSyncIndex = src.needsSyncIndex;
            dst.notesIndex = src.notesIndex;
            dst.regionIndex = src.regionIndex;
            dst.segmentIndex = src.segmentIndex;
            dst.statusIndex = src.statusIndex;
            dst.customerListIndex = src.customerListIndex;
            dst.externalCrmReferenceIndex = src.externalCrmReferenceIndex;
            dst.crmEntityIdIndex = src.crmEntityIdIndex;
            dst.crmEntityNameIndex = src.crmEntityNameIndex;
            dst.isCrmDummyIndex = src.isCrmDummyIndex;
            dst.sentFilesIndex = src.sentFilesIndex;
            dst.usersIndex = src.usersIndex;
            dst.customerSessionsIndex = src.customerSessionsIndex;
            dst.cannotAccessIndex = src.cannotAccessIndex;
            dst.preparedPublicationsIndex = src.preparedPublicationsIndex;
            dst.analyticsIndex = src.analyticsIndex;
            dst.statisticsIndex = src.statisticsIndex;
        }
    }

    /**
     * Column keys for this proxy's Realm. Like proxyState, this stays null until
     * realm$injectObjectContext runs.
     */
    private CustomerColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the acceptDefaultValue flag and the excluded field names. It
     * stays null until realm$injectObjectContext, so every accessor depends on that call having
     * happened first.
     */
    private ProxyState<Customer> proxyState;
    /**
     * Cached live list views, one per list property. Each getter builds its view on the first call
     * and returns the same object afterwards, so all callers of one proxy share a single RealmList
     * instance per property.
     */
    private RealmList<SentFile> sentFilesRealmList;
    private RealmList<User> usersRealmList;
    private RealmList<CustomerSession> customerSessionsRealmList;
    private RealmList<Publication> cannotAccessRealmList;
    private RealmList<Publication> preparedPublicationsRealmList;
    private RealmList<Analytic> analyticsRealmList;
    private RealmList<Statistics> statisticsRealmList;

    /**
     * proxyState has no initializer and is set only in realm$injectObjectContext, so that method
     * must already have run when this body starts; otherwise this line throws
     * NullPointerException. Nothing in this class runs before this body, so the call has to happen
     * during the superclass constructor. Until setConstructionFinished runs, every setter takes
     * its construction-time branch and treats the value it is given as a default.
     */
    dink_eu_dink_model_CustomerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call finds proxyState already set and returns, so the context is read only once
        // per proxy.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local. The callers shown here set it on the current thread just
        // before new and clear it in a finally block afterwards, as createOrUpdateUsingJsonObject
        // and copyOrUpdate do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with the Customer column info. The callers shown
        // pass realm.getSchema().getColumnInfo(Customer.class).
        this.columnInfo = (CustomerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Customer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The callers shown pass false when wrapping a row that already exists. This keeps values
        // assigned during construction from overwriting stored data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of fields whose construction-time values must be skipped because the caller fills
        // them in afterwards. createOrUpdateUsingJsonObject builds this list from the JSON keys it
        // finds.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws when the Realm is closed or is used from a thread other than its own, so
     * the getter fails at once instead of reading through a dead row. The schema below marks this
     * key column nullable, so the result can be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceIndex);
    }

    /**
     * Reference is the primary key, and it is written only when the row is created, by
     * createObjectInternal or createRowWithPrimaryKey. During construction any value passed here
     * is dropped. After construction every call throws RealmException, even one that repeats the
     * stored value, but only after checkIfValid has had its chance to report a closed Realm.
     */
    public void realmSet$reference(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Primary key fields are not allowed to changed if they have been set before.
            throw new RealmException("Primary key field 'reference' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the nullable customerId column. A missing value comes back as Java null, which
     * toString prints as the word null.
     */
    @SuppressWarnings("cast")
    public String realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerIdIndex);
    }

    /**
     * Pattern shared by all scalar setters. Under construction, the value counts as a default: it
     * is written with the isDefault flag, and only if acceptDefaultValue allows it. After
     * construction, the Realm is checked and the row is written directly, which Realm accepts only
     * inside a write transaction. Null becomes setNull because the column is nullable.
     */
    public void realmSet$customerId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Wrapping an existing row passes false here. A value assigned while the proxy is
            // being built is then dropped, and the stored customerId stays as it was.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true flags the write as a default value. That flag is the only
                // difference from the setNull in the checked path below.
                row.getTable().setNull(columnInfo.customerIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The construction branch above never checks validity. From here on the Realm must be open
        // and used on its own thread.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customerIdIndex, value);
        }
    }

    /**
     * Reads the customProperties string exactly as stored. This proxy neither parses nor checks
     * its contents.
     */
    @SuppressWarnings("cast")
    public String realmGet$customProperties() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customPropertiesIndex);
    }

    /**
     * Uses the same two-path logic as realmSet$customerId. Example: createOrUpdateUsingJsonObject
     * given {customProperties: null} reaches this setter after construction is finished and clears
     * the column through setNull.
     */
    public void realmSet$customProperties(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here keeps stored data when an existing row is wrapped: nothing is written
            // and no error is raised.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customPropertiesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customPropertiesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customPropertiesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.customPropertiesIndex, value);
        }
    }

    /**
     * Returns the email column unchanged. The value is never validated here, so any string stored
     * through the setter comes back exactly as written.
     */
    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    /**
     * Writes email through the row. A null value clears the column, because the schema declares it
     * nullable. During construction the write is skipped entirely when acceptDefaultValue is
     * false.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailIndex, value);
        }
    }

    /**
     * Reads lastSyncId as a plain nullable string. Nothing in this class compares or orders these
     * values.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastSyncId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastSyncIdIndex);
    }

    /**
     * A construction-time call writes a default only when acceptDefaultValue is true. A later call
     * passes through checkIfValid first, so a closed Realm throws before any write is attempted.
     */
    public void realmSet$lastSyncId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastSyncIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastSyncIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastSyncIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastSyncIdIndex, value);
        }
    }

    /**
     * Each call goes to the row. No scalar value is kept in the proxy; only the list views are
     * cached.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Example: copy passes the source's name to a freshly created row. copy builds that row with
     * acceptDefaultValue false and construction is already finished, so this call takes the
     * checked path and writes the value directly.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * The column is required, so there is no null case; the row's boolean is returned as it is.
     */
    public boolean realmGet$needsSync() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needsSyncIndex);
    }

    /**
     * There is no null branch, because the schema declares needsSync required. Both JSON readers
     * turn a JSON null for this field into an IllegalArgumentException before it could reach this
     * setter.
     */
    public void realmSet$needsSync(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true flags this as a default-value write made during construction.
            row.getTable().setBoolean(columnInfo.needsSyncIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needsSyncIndex, value);
    }

    /**
     * Returns the notes column, which may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Works like the other nullable string setters: null clears the column and any other string
     * replaces it. Under construction the write is kept only when acceptDefaultValue holds.
     */
    public void realmSet$notes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.notesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Reads region from the row after confirming that the Realm is still usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$region() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.regionIndex);
    }

    /**
     * Example: update copies region from an unmanaged source onto an existing row. The target
     * proxy is already finished, so this call takes the checked path, and a source value of null
     * clears the stored region.
     */
    public void realmSet$region(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.regionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.regionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.regionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.regionIndex, value);
        }
    }

    /**
     * Reads segment. Like every getter here, it throws instead of returning a value when the Realm
     * is closed.
     */
    @SuppressWarnings("cast")
    public String realmGet$segment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.segmentIndex);
    }

    /**
     * Under construction with acceptDefaultValue false, the method returns before touching the
     * row, so nothing is written and the Realm is not checked.
     */
    public void realmSet$segment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.segmentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.segmentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.segmentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.segmentIndex, value);
        }
    }

    /**
     * Reads status as a free-form string; no set of allowed values is enforced here.
     */
    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Same two-path logic. The construction path writes through the table, using the row index and
     * the default flag; the later path writes through the Row object itself.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    /**
     * Checks isNullLink first, so an empty link returns null instead of asking for a row that does
     * not exist. Otherwise it asks the Realm for a CustomerList on the linked row index, with
     * acceptDefaultValue false and no excluded fields. Unlike the list views, the result is not
     * kept in a field.
     */
    public CustomerList realmGet$customerList() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerListIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CustomerList.class, proxyState.getRow$realm().getLink(columnInfo.customerListIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a CustomerList row, or clears the link when given null. Only the row index
     * of the target is stored, so the target must be a managed, valid object of this same Realm,
     * which checkValidObject enforces.
     */
    public void realmSet$customerList(CustomerList value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A JSON import lists customerList here when its JSON carries that key. The
            // construction-time value is then skipped, and the import sets the link itself
            // afterwards.
            if (proxyState.getExcludeFields$realm().contains("customerList")) {
                return;
            }
            // During construction, an unmanaged CustomerList is first copied into the Realm so
            // that there is a row to link to. The cast requires the proxy's Realm to be a Realm
            // instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.customerListIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links by row index, with the default flag set because this is a
                // construction-time write.
                row.getTable().setLink(columnInfo.customerListIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction nothing is copied automatically. An unmanaged value goes straight to
        // checkValidObject and is rejected there.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customerListIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.customerListIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the externalCrmReference column as stored, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$externalCrmReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.externalCrmReferenceIndex);
    }

    /**
     * Nullable string setter. No excluded-field check appears here, because
     * createOrUpdateUsingJsonObject puts only link and list names on the exclude list.
     */
    public void realmSet$externalCrmReference(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.externalCrmReferenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.externalCrmReferenceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.externalCrmReferenceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.externalCrmReferenceIndex, value);
        }
    }

    /**
     * Reads crmEntityId, which is a column of its own, separate from customerId and reference.
     */
    @SuppressWarnings("cast")
    public String realmGet$crmEntityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.crmEntityIdIndex);
    }

    /**
     * createUsingJsonStream calls realmSet$ on a plain Customer, not on this proxy. This proxy
     * version runs only once the Customer is managed, for example during copy, update or a
     * JSONObject import.
     */
    public void realmSet$crmEntityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.crmEntityIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crmEntityIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.crmEntityIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.crmEntityIdIndex, value);
        }
    }

    /**
     * Reads crmEntityName. toString prints the value verbatim, or the word null.
     */
    @SuppressWarnings("cast")
    public String realmGet$crmEntityName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.crmEntityNameIndex);
    }

    /**
     * Null clears the column through setNull and a non-null value replaces it through setString,
     * in both the construction branch and the checked branch.
     */
    public void realmSet$crmEntityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.crmEntityNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.crmEntityNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.crmEntityNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.crmEntityNameIndex, value);
        }
    }

    /**
     * Required boolean column, so the result is never null. A row whose value was never set holds
     * the column's default.
     */
    public boolean realmGet$isCrmDummy() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCrmDummyIndex);
    }

    /**
     * Boolean setter with no null branch. JSON input that sets isCrmDummy to null is rejected with
     * IllegalArgumentException before this setter is called.
     */
    public void realmSet$isCrmDummy(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isCrmDummyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isCrmDummyIndex, value);
    }

    /**
     * Returns a live RealmList over the list column. It is created on the first call and kept in
     * sentFilesRealmList, and later calls return that same object, so adds and removes made
     * through it go straight to the row's list.
     */
    public RealmList<SentFile> realmGet$sentFiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sentFilesRealmList != null) {
            return sentFilesRealmList;
        } else {
            // getModelList binds to the list column of this row. The RealmList wraps it together
            // with the Realm, so its items are read as SentFile objects.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFilesIndex);
            sentFilesRealmList = new RealmList<SentFile>(SentFile.class, osList, proxyState.getRealm$realm());
            return sentFilesRealmList;
        }
    }

    /**
     * Replaces the whole list. During construction, when defaults are accepted and the field is
     * not excluded, an unmanaged list is rebuilt with each unmanaged item copied into the Realm.
     * Unlike the scalar setters, this branch does not return, so the prepared list falls through
     * to the common write below.
     */
    public void realmSet$sentFiles(RealmList<SentFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sentFiles")) {
                return;
            }
            // A managed list is used as it is; only an unmanaged list is rebuilt. During the
            // rebuild, null items and items that are already managed are kept without copying.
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

        // Reached both after construction and from the construction branch above. Outside
        // construction an unmanaged item is never copied, so checkValidObject throws for it.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFilesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list is [A, B, C] and value is that same live list. removeAll
            // would also empty value, leaving nothing to add back, whereas overwriting each slot
            // with setRow writes A, B, C back in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The sizes differ, or value is null. The list is emptied first, so a null value
            // simply clears it. Example: stored [A, B, C] with value [D, E] ends as [D, E].
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Builds the live users view on first access and returns the same RealmList on every later
     * call. The view reads User objects from the list column.
     */
    public RealmList<User> realmGet$users() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (usersRealmList != null) {
            return usersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.usersIndex);
            usersRealmList = new RealmList<User>(User.class, osList, proxyState.getRealm$realm());
            return usersRealmList;
        }
    }

    /**
     * Same replacement logic as realmSet$sentFiles. Unmanaged users are copied in during
     * construction, then the list is either overwritten in place when the sizes match or cleared
     * and refilled when they differ.
     */
    public void realmSet$users(RealmList<User> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped during a JSON import that carries users, because the import fills this list
            // itself after construction.
            if (proxyState.getExcludeFields$realm().contains("users")) {
                return;
            }
            // An unmanaged list is rebuilt as a new unmanaged RealmList whose elements are all
            // managed, with each unmanaged User copied in through copyToRealm. The original list
            // object is left untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<User> original = value;
                value = new RealmList<User>();
                for (User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.usersIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the link at slot i with the row index of the given User; the
                // length of the list does not change.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null leaves an empty list rather
            // than the old contents.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the customerSessions list column and keeps the wrapper in
     * customerSessionsRealmList. checkIfValid still runs on every call, even when the cached
     * wrapper is returned.
     */
    public RealmList<CustomerSession> realmGet$customerSessions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (customerSessionsRealmList != null) {
            return customerSessionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customerSessionsIndex);
            customerSessionsRealmList = new RealmList<CustomerSession>(CustomerSession.class, osList, proxyState.getRealm$realm());
            return customerSessionsRealmList;
        }
    }

    /**
     * Replaces the session list. Each element must end up as a managed CustomerSession of this
     * Realm, either because it already is one or through the construction-time copy.
     */
    public void realmSet$customerSessions(RealmList<CustomerSession> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("customerSessions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CustomerSession> original = value;
                value = new RealmList<CustomerSession>();
                for (CustomerSession item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.customerSessionsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: stored [S1, S2] and value [S2, S1] have equal sizes. Slot 0 becomes S2 and
            // slot 1 becomes S1, without the list ever being emptied.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ or value is null: everything is cleared, then the method stops on null
            // or appends the new rows in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wraps the cannotAccess column of Publication links. preparedPublications points at the same
     * Publication table through a separate column, so one Publication can appear in both lists.
     */
    public RealmList<Publication> realmGet$cannotAccess() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cannotAccessRealmList != null) {
            return cannotAccessRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cannotAccessIndex);
            cannotAccessRealmList = new RealmList<Publication>(Publication.class, osList, proxyState.getRealm$realm());
            return cannotAccessRealmList;
        }
    }

    /**
     * Replaces the cannotAccess links. Only links are stored, so a Publication removed from this
     * list stays in its own table.
     */
    public void realmSet$cannotAccess(RealmList<Publication> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded during a JSON import that carries cannotAccess, so only the import's own
            // entries end up in the list.
            if (proxyState.getExcludeFields$realm().contains("cannotAccess")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Publication> original = value;
                value = new RealmList<Publication>();
                for (Publication item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.cannotAccessIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each element's row index comes from its own proxyState, which is why every
                // element must be a managed proxy by this point.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the cached live view over preparedPublications, creating it from the row's list
     * column on first use.
     */
    public RealmList<Publication> realmGet$preparedPublications() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (preparedPublicationsRealmList != null) {
            return preparedPublicationsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preparedPublicationsIndex);
            preparedPublicationsRealmList = new RealmList<Publication>(Publication.class, osList, proxyState.getRealm$realm());
            return preparedPublicationsRealmList;
        }
    }

    /**
     * Applies the same construction-time preparation and the same size-based write as the other
     * list setters, here to preparedPublications.
     */
    public void realmSet$preparedPublications(RealmList<Publication> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("preparedPublications")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Publication> original = value;
                value = new RealmList<Publication>();
                for (Publication item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.preparedPublicationsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs once per element, so an invalid element throws part way
                // through the loop, after the earlier slots have already been overwritten.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily creates the analytics view and returns it. Two calls on the same proxy yield the
     * identical RealmList object.
     */
    public RealmList<Analytic> realmGet$analytics() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (analyticsRealmList != null) {
            return analyticsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.analyticsIndex);
            analyticsRealmList = new RealmList<Analytic>(Analytic.class, osList, proxyState.getRealm$realm());
            return analyticsRealmList;
        }
    }

    /**
     * Replaces the analytics links. During construction with defaults accepted, a null value is
     * not rebuilt; it falls through to removeAll and leaves the list empty.
     */
    public void realmSet$analytics(RealmList<Analytic> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("analytics")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Analytic> original = value;
                value = new RealmList<Analytic>();
                for (Analytic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.analyticsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Equal sizes: each slot is overwritten with the row index of the element at the same
            // position.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the statistics view. The first call binds it to the list column through
     * getModelList.
     */
    public RealmList<Statistics> realmGet$statistics() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (statisticsRealmList != null) {
            return statisticsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statisticsIndex);
            statisticsRealmList = new RealmList<Statistics>(Statistics.class, osList, proxyState.getRealm$realm());
            return statisticsRealmList;
        }
    }

    /**
     * Replaces the statistics links with the given list. Unmanaged items are copied into the Realm
     * only during construction.
     */
    public void realmSet$statistics(RealmList<Statistics> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("statistics")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Statistics> original = value;
                value = new RealmList<Statistics>();
                for (Statistics item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.statisticsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different size or null: the old links are removed, and the new ones, if any, are
            // appended in the order of value.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns the schema description built once when the class is initialised. It describes the
     * table and columns a Customer needs.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Initialised once during class initialisation; getExpectedObjectSchemaInfo only hands it out.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the Customer table with 23 persisted properties and 0 computed ones. The three
     * flags of addPersistedProperty are primary key, indexed and required. So reference is an
     * indexed, nullable primary key, needsSync and isCrmDummy are required booleans, and every
     * other string may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Customer", 23, 0);
        builder.addPersistedProperty("reference", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("customerId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customProperties", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastSyncId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("needsSync", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("notes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("region", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("segment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        // A to-one link column pointing at the CustomerList table.
        builder.addPersistedLinkProperty("customerList", RealmFieldType.OBJECT, "CustomerList");
        builder.addPersistedProperty("externalCrmReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crmEntityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("crmEntityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isCrmDummy", RealmFieldType.BOOLEAN, false, false, true);
        // List columns name their target class; cannotAccess and preparedPublications both point
        // at Publication.
        builder.addPersistedLinkProperty("sentFiles", RealmFieldType.LIST, "SentFile");
        builder.addPersistedLinkProperty("users", RealmFieldType.LIST, "User");
        builder.addPersistedLinkProperty("customerSessions", RealmFieldType.LIST, "CustomerSession");
        builder.addPersistedLinkProperty("cannotAccess", RealmFieldType.LIST, "Publication");
        builder.addPersistedLinkProperty("preparedPublications", RealmFieldType.LIST, "Publication");
        builder.addPersistedLinkProperty("analytics", RealmFieldType.LIST, "Analytic");
        builder.addPersistedLinkProperty("statistics", RealmFieldType.LIST, "Statistics");
        return builder.build();
    }

    /**
     * Builds column keys for the given schema through the CustomerColumnInfo constructor.
     */
    public static CustomerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerColumnInfo(schemaInfo);
    }

    /**
     * Name of the table behind Customer. It must match the name used in
     * createExpectedObjectSchemaInfo and in CustomerColumnInfo.
     */
    public static String getSimpleClassName() {
        return "Customer";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Customer";
    }

    /**
     * Creates or updates a managed Customer from a JSONObject inside the caller's write
     * transaction. With update true it first looks for a row whose reference equals the JSON key
     * and wraps it; when update is false or no row matches, it creates a row with that key. Each
     * JSON key that is present then overwrites its field, while absent keys leave the field
     * untouched. Nested objects and arrays go through the other proxies' methods with the same
     * update flag.
     */
    @SuppressWarnings("cast")
    public static Customer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link and list keys present in the JSON. The new proxy skips
        // construction-time values for them, because the code below sets them from the JSON.
        final List<String> excludeFields = new ArrayList<String>(8);
        dink_eu_dink_model_CustomerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Customer.class);
            final CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
            long pkColumnIndex = columnInfo.referenceIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. A JSON
            // object without reference therefore searches here for a row whose key is null; with
            // update false, the missing key throws further down instead.
            if (json.isNull("reference")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("reference"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row with acceptDefaultValue false, so values the constructor
                    // assigns do not overwrite what is stored.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Customer.class), false, Collections.<String> emptyList());
                    obj = new dink_eu_dink_model_CustomerRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. This path never reuses a row.
        if (obj == null) {
            // Only link and list keys are collected. Scalar fields are written below in every
            // case, so their construction-time defaults are simply overwritten whenever the JSON
            // has them.
            if (json.has("customerList")) {
                excludeFields.add("customerList");
            }
            if (json.has("sentFiles")) {
                excludeFields.add("sentFiles");
            }
            if (json.has("users")) {
                excludeFields.add("users");
            }
            if (json.has("customerSessions")) {
                excludeFields.add("customerSessions");
            }
            if (json.has("cannotAccess")) {
                excludeFields.add("cannotAccess");
            }
            if (json.has("preparedPublications")) {
                excludeFields.add("preparedPublications");
            }
            if (json.has("analytics")) {
                excludeFields.add("analytics");
            }
            if (json.has("statistics")) {
                excludeFields.add("statistics");
            }
            // has() is true for an explicit null, so {reference: null} creates a row with a null
            // key, which the nullable key column allows.
            if (json.has("reference")) {
                if (json.isNull("reference")) {
                    // acceptDefaultValue true lets construction-time values of fields that are not
                    // excluded be written into the new row as defaults.
                    obj = (dink_eu_dink_model_CustomerRealmProxy) realm.createObjectInternal(Customer.class, null, true, excludeFields);
                } else {
                    obj = (dink_eu_dink_model_CustomerRealmProxy) realm.createObjectInternal(Customer.class, json.getString("reference"), true, excludeFields);
                }
            } else {
                // The key decides which row is created, so creation without it is refused.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
            }
        }
        // Each optional field follows one rule: an absent key leaves the field alone, null clears
        // it, and anything else is read as a string and written. The proxy is finished by now, so
        // the setters take the checked path.
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerId(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerId((String) json.getString("customerId"));
            }
        }
        if (json.has("customProperties")) {
            if (json.isNull("customProperties")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customProperties(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customProperties((String) json.getString("customProperties"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$email(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$email((String) json.getString("email"));
            }
        }
        // Example: {lastSyncId: null} clears the stored value, while leaving the key out keeps it.
        if (json.has("lastSyncId")) {
            if (json.isNull("lastSyncId")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$lastSyncId(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$lastSyncId((String) json.getString("lastSyncId"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // needsSync is a required column, so an explicit null is an error rather than a clear. An
        // absent key leaves the stored or default value in place.
        if (json.has("needsSync")) {
            if (json.isNull("needsSync")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needsSync' to null.");
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$needsSync((boolean) json.getBoolean("needsSync"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        if (json.has("region")) {
            if (json.isNull("region")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$region(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$region((String) json.getString("region"));
            }
        }
        if (json.has("segment")) {
            if (json.isNull("segment")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$segment(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$segment((String) json.getString("segment"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$status((String) json.getString("status"));
            }
        }
        // The nested object is imported first through the CustomerList proxy with the same update
        // flag, and the managed result is then linked.
        if (json.has("customerList")) {
            if (json.isNull("customerList")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerList(null);
            } else {
                CustomerList customerListObj = dink_eu_dink_model_CustomerListRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customerList"), update);
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerList(customerListObj);
            }
        }
        if (json.has("externalCrmReference")) {
            if (json.isNull("externalCrmReference")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$externalCrmReference(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$externalCrmReference((String) json.getString("externalCrmReference"));
            }
        }
        if (json.has("crmEntityId")) {
            if (json.isNull("crmEntityId")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityId(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityId((String) json.getString("crmEntityId"));
            }
        }
        if (json.has("crmEntityName")) {
            if (json.isNull("crmEntityName")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityName(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityName((String) json.getString("crmEntityName"));
            }
        }
        // Same rule as needsSync: null is rejected because isCrmDummy is required.
        if (json.has("isCrmDummy")) {
            if (json.isNull("isCrmDummy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isCrmDummy' to null.");
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$isCrmDummy((boolean) json.getBoolean("isCrmDummy"));
            }
        }
        // A present, non-null array replaces the list: the list is cleared, then every element is
        // imported and appended in order. Example: stored [F1, F2, F3] with a two-element array
        // ends with two entries.
        if (json.has("sentFiles")) {
            if (json.isNull("sentFiles")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$sentFiles(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$sentFiles().clear();
                // getJSONArray throws JSONException when the value is not an array, and by then
                // the list has already been cleared.
                JSONArray array = json.getJSONArray("sentFiles");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is passed on with the same update flag, and whatever managed
                    // SentFile comes back is appended.
                    SentFile item = dink_eu_dink_model_SentFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$sentFiles().add(item);
                }
            }
        }
        // An explicit null for users empties the list through realmSet$users(null), which calls
        // removeAll.
        if (json.has("users")) {
            if (json.isNull("users")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$users(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$users().clear();
                JSONArray array = json.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    User item = dink_eu_dink_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$users().add(item);
                }
            }
        }
        // Same replace-by-array rule for customerSessions. The proxy's cached view is cleared and
        // reused, so no new list object is made.
        if (json.has("customerSessions")) {
            if (json.isNull("customerSessions")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerSessions(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$customerSessions().clear();
                JSONArray array = json.getJSONArray("customerSessions");
                for (int i = 0; i < array.length(); i++) {
                    CustomerSession item = dink_eu_dink_model_CustomerSessionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$customerSessions().add(item);
                }
            }
        }
        // cannotAccess and preparedPublications both import through the Publication proxy. The
        // same Publication JSON appearing in both arrays is imported twice, once for each list.
        if (json.has("cannotAccess")) {
            if (json.isNull("cannotAccess")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$cannotAccess(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$cannotAccess().clear();
                JSONArray array = json.getJSONArray("cannotAccess");
                for (int i = 0; i < array.length(); i++) {
                    Publication item = dink_eu_dink_model_PublicationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$cannotAccess().add(item);
                }
            }
        }
        if (json.has("preparedPublications")) {
            if (json.isNull("preparedPublications")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$preparedPublications(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$preparedPublications().clear();
                JSONArray array = json.getJSONArray("preparedPublications");
                for (int i = 0; i < array.length(); i++) {
                    Publication item = dink_eu_dink_model_PublicationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$preparedPublications().add(item);
                }
            }
        }
        // analytics elements go through the Analytic proxy one at a time. An exception part way
        // through leaves the list holding the elements appended so far.
        if (json.has("analytics")) {
            if (json.isNull("analytics")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$analytics(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$analytics().clear();
                JSONArray array = json.getJSONArray("analytics");
                for (int i = 0; i < array.length(); i++) {
                    Analytic item = dink_eu_dink_model_AnalyticRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$analytics().add(item);
                }
            }
        }
        // statistics follows the same pattern and is the last field written before the object is
        // returned.
        if (json.has("statistics")) {
            if (json.isNull("statistics")) {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$statistics(null);
            } else {
                ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$statistics().clear();
                JSONArray array = json.getJSONArray("statistics");
                for (int i = 0; i < array.length(); i++) {
                    Statistics item = dink_eu_dink_model_StatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$statistics().add(item);
                }
            }
        }
        // The result is the managed proxy, whether it wraps a found row or a newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Customer, then copies the whole object
     * into the Realm in one step at the end. Unlike the JSONObject variant it never looks up
     * existing rows, and unknown keys are skipped. Nested objects and arrays are read from the
     * same reader by the matching proxy, so the reader must be positioned at the start of this
     * object.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Customer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain Customer, not a proxy. The setters called below are the model's own, so nothing
        // touches the Realm until copyToRealm.
        Customer obj = new Customer();
        // The primary key is tracked separately because an explicit null key still counts as
        // present; only a missing key is an error.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reference")) {
                // peek comes before reading because a JSON null must be consumed with skipValue;
                // nextString would throw on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$reference(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$reference((String) reader.nextString());
                }
                // Set for both null and non-null keys, so {reference: null} passes the final
                // check.
                jsonHasPrimaryKey = true;
            } else if (name.equals("customerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerId(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerId((String) reader.nextString());
                }
            } else if (name.equals("customProperties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customProperties(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customProperties((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$email(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("lastSyncId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$lastSyncId(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$lastSyncId((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("needsSync")) {
                // skipValue consumes the null first, so the reader is not left in the middle of a
                // value, and then the required needsSync column rejects it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needsSync' to null.");
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$needsSync((boolean) reader.nextBoolean());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$notes(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("region")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$region(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$region((String) reader.nextString());
                }
            } else if (name.equals("segment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$segment(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$segment((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$status(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("customerList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerList(null);
                } else {
                    // The CustomerList proxy reads the nested object from this same reader, so it
                    // has to consume that object fully before this loop reads the next name.
                    CustomerList customerListObj = dink_eu_dink_model_CustomerListRealmProxy.createUsingJsonStream(realm, reader);
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerList(customerListObj);
                }
            } else if (name.equals("externalCrmReference")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$externalCrmReference(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$externalCrmReference((String) reader.nextString());
                }
            } else if (name.equals("crmEntityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityId(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityId((String) reader.nextString());
                }
            } else if (name.equals("crmEntityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityName(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$crmEntityName((String) reader.nextString());
                }
            } else if (name.equals("isCrmDummy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Rejected for the same reason as needsSync: isCrmDummy is required.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isCrmDummy' to null.");
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$isCrmDummy((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sentFiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$sentFiles(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$sentFiles(new RealmList<SentFile>());
                    // A fresh empty list is set first, then each array element is read and
                    // appended. A key repeated in the JSON therefore replaces the earlier list
                    // instead of extending it.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SentFile item = dink_eu_dink_model_SentFileRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$sentFiles().add(item);
                    }
                    // endArray has to match the beginArray above before the next name can be read.
                    reader.endArray();
                }
            } else if (name.equals("users")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$users(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$users(new RealmList<User>());
                    // users: a new empty list, then one User per array element, read from the same
                    // reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        User item = dink_eu_dink_model_UserRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$users().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("customerSessions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerSessions(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$customerSessions(new RealmList<CustomerSession>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CustomerSession item = dink_eu_dink_model_CustomerSessionRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$customerSessions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cannotAccess")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$cannotAccess(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$cannotAccess(new RealmList<Publication>());
                    // cannotAccess elements are read through the Publication proxy, just like
                    // preparedPublications below.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Publication item = dink_eu_dink_model_PublicationRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$cannotAccess().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("preparedPublications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$preparedPublications(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$preparedPublications(new RealmList<Publication>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Publication item = dink_eu_dink_model_PublicationRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$preparedPublications().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("analytics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$analytics(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$analytics(new RealmList<Analytic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Analytic item = dink_eu_dink_model_AnalyticRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$analytics().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("statistics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$statistics(null);
                } else {
                    ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmSet$statistics(new RealmList<Statistics>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Statistics item = dink_eu_dink_model_StatisticsRealmProxy.createUsingJsonStream(realm, reader);
                        ((dink_eu_dink_model_CustomerRealmProxyInterface) obj).realmGet$statistics().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so an object without reference still
        // consumes its part of the stream before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
        }
        // Copies the unmanaged graph into the Realm and returns the managed copy; the local
        // Customer itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for putting an object into this Realm. An object already managed by this same
     * Realm is returned as it is. With update true and a row whose reference matches, that row is
     * wrapped and overwritten through update; in every other case copy creates a new row. The
     * cache maps source objects to their managed counterparts, so a graph with shared or cyclic
     * references yields one row per object.
     */
    public static Customer copyOrUpdate(Realm realm, Customer object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects may not cross threads; comparing thread ids catches that before
                // any write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same Realm, so there is nothing to copy. The
                // managed object comes back unchanged, even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched here but used only when an existing row has to be wrapped below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this operation reuses its managed counterpart, for
        // example a Customer reached twice through different lists.
        RealmModel cachedRealmObject = (RealmModel) cache.get(object);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        }

        dink_eu_dink_model_CustomerRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Customer.class);
            final CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
            long pkColumnIndex = columnInfo.referenceIndex;
            // Reads the key through the interface, which works both for unmanaged objects and for
            // managed ones of another Realm.
            String value = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$reference();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No row has this key, so the method falls back to copy, which creates one with the
            // key.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the existing row with acceptDefaultValue false, so construction-time
                    // values leave the stored data intact. The context is cleared in finally
                    // either way.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Customer.class), false, Collections.<String> emptyList());
                    realmObject = new dink_eu_dink_model_CustomerRealmProxy();
                    // Registered before update runs, so a reference back to this Customer found
                    // deeper in the graph resolves to this proxy instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every non-key field of the found row, while copy creates a row and
        // fills it; both return the managed proxy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's reference and copies every field across,
     * recursing into the link and the lists. It expects that no row with this key exists yet;
     * copyOrUpdate sends objects here only when update is false or its lookup found nothing.
     */
    public static Customer copy(Realm realm, Customer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel cachedRealmObject = (RealmModel) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Customer) cachedRealmObject;
        }

        // acceptDefaultValue false: the new proxy's construction-time values are not written,
        // since every field is copied from the source right after.
        final Customer realmObject = realm.createObjectInternal(Customer.class,
            ((dink_eu_dink_model_CustomerRealmProxyInterface) newObject).realmGet$reference(), false, Collections.<String>emptyList());

        // Registered before recursing, so a child that points back at this Customer links to the
        // new row instead of starting a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        dink_eu_dink_model_CustomerRealmProxyInterface realmObjectSource = (dink_eu_dink_model_CustomerRealmProxyInterface) newObject;
        dink_eu_dink_model_CustomerRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_CustomerRealmProxyInterface) realmObject;

        // Scalar fields are copied one by one. The new proxy is already finished, so each setter
        // takes the checked path.
        realmObjectCopy.realmSet$customerId(realmObjectSource.realmGet$customerId());
        realmObjectCopy.realmSet$customProperties(realmObjectSource.realmGet$customProperties());
        realmObjectCopy.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectCopy.realmSet$lastSyncId(realmObjectSource.realmGet$lastSyncId());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$needsSync(realmObjectSource.realmGet$needsSync());
        realmObjectCopy.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectCopy.realmSet$region(realmObjectSource.realmGet$region());
        realmObjectCopy.realmSet$segment(realmObjectSource.realmGet$segment());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());

        // A null link is written as null. Otherwise a CustomerList already copied in this
        // operation is reused, or else it is copied or updated with the same update flag.
        CustomerList customerListObj = realmObjectSource.realmGet$customerList();
        if (customerListObj == null) {
            realmObjectCopy.realmSet$customerList(null);
        } else {
            CustomerList cachecustomerList = (CustomerList) cache.get(customerListObj);
            if (cachecustomerList != null) {
                realmObjectCopy.realmSet$customerList(cachecustomerList);
            } else {
                realmObjectCopy.realmSet$customerList(dink_eu_dink_model_CustomerListRealmProxy.copyOrUpdate(realm, customerListObj, update, cache));
            }
        }

        // The remaining scalar fields sit between the link and the lists in schema order; each is
        // copied in the same way.
        realmObjectCopy.realmSet$externalCrmReference(realmObjectSource.realmGet$externalCrmReference());
        realmObjectCopy.realmSet$crmEntityId(realmObjectSource.realmGet$crmEntityId());
        realmObjectCopy.realmSet$crmEntityName(realmObjectSource.realmGet$crmEntityName());
        realmObjectCopy.realmSet$isCrmDummy(realmObjectSource.realmGet$isCrmDummy());

        // A null source list is left alone; the row is new, so its list column is empty anyway.
        RealmList<SentFile> sentFilesList = realmObjectSource.realmGet$sentFiles();
        if (sentFilesList != null) {
            RealmList<SentFile> sentFilesRealmList = realmObjectCopy.realmGet$sentFiles();
            // clear finds nothing to remove on a brand-new row. Each source element is then
            // appended in order.
            sentFilesRealmList.clear();
            for (int i = 0; i < sentFilesList.size(); i++) {
                SentFile sentFilesItem = sentFilesList.get(i);
                // Looked up by the source element. A SentFile already copied earlier is linked
                // again rather than copied a second time.
                SentFile cachesentFiles = (SentFile) cache.get(sentFilesItem);
                if (cachesentFiles != null) {
                    sentFilesRealmList.add(cachesentFiles);
                } else {
                    sentFilesRealmList.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, update, cache));
                }
            }
        }

        // Same loop for users: the cached copy if present, otherwise copyOrUpdate of the element
        // with the same update flag.
        RealmList<User> usersList = realmObjectSource.realmGet$users();
        if (usersList != null) {
            RealmList<User> usersRealmList = realmObjectCopy.realmGet$users();
            usersRealmList.clear();
            for (int i = 0; i < usersList.size(); i++) {
                User usersItem = usersList.get(i);
                User cacheusers = (User) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmList.add(cacheusers);
                } else {
                    usersRealmList.add(dink_eu_dink_model_UserRealmProxy.copyOrUpdate(realm, usersItem, update, cache));
                }
            }
        }

        // customerSessions are copied the same way, and the order of the elements is preserved.
        RealmList<CustomerSession> customerSessionsList = realmObjectSource.realmGet$customerSessions();
        if (customerSessionsList != null) {
            RealmList<CustomerSession> customerSessionsRealmList = realmObjectCopy.realmGet$customerSessions();
            customerSessionsRealmList.clear();
            for (int i = 0; i < customerSessionsList.size(); i++) {
                CustomerSession customerSessionsItem = customerSessionsList.get(i);
                CustomerSession cachecustomerSessions = (CustomerSession) cache.get(customerSessionsItem);
                if (cachecustomerSessions != null) {
                    customerSessionsRealmList.add(cachecustomerSessions);
                } else {
                    customerSessionsRealmList.add(dink_eu_dink_model_CustomerSessionRealmProxy.copyOrUpdate(realm, customerSessionsItem, update, cache));
                }
            }
        }

        // cannotAccess and preparedPublications share cache entries, so a Publication found in
        // both lists is copied once and linked from both.
        RealmList<Publication> cannotAccessList = realmObjectSource.realmGet$cannotAccess();
        if (cannotAccessList != null) {
            RealmList<Publication> cannotAccessRealmList = realmObjectCopy.realmGet$cannotAccess();
            cannotAccessRealmList.clear();
            for (int i = 0; i < cannotAccessList.size(); i++) {
                Publication cannotAccessItem = cannotAccessList.get(i);
                Publication cachecannotAccess = (Publication) cache.get(cannotAccessItem);
                if (cachecannotAccess != null) {
                    cannotAccessRealmList.add(cachecannotAccess);
                } else {
                    cannotAccessRealmList.add(dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, cannotAccessItem, update, cache));
                }
            }
        }

        RealmList<Publication> preparedPublicationsList = realmObjectSource.realmGet$preparedPublications();
        if (preparedPublicationsList != null) {
            RealmList<Publication> preparedPublicationsRealmList = realmObjectCopy.realmGet$preparedPublications();
            preparedPublicationsRealmList.clear();
            for (int i = 0; i < preparedPublicationsList.size(); i++) {
                Publication preparedPublicationsItem = preparedPublicationsList.get(i);
                Publication cachepreparedPublications = (Publication) cache.get(preparedPublicationsItem);
                if (cachepreparedPublications != null) {
                    preparedPublicationsRealmList.add(cachepreparedPublications);
                } else {
                    preparedPublicationsRealmList.add(dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, preparedPublicationsItem, update, cache));
                }
            }
        }

        // analytics: each element is appended either from the cache or from a recursive copy.
        RealmList<Analytic> analyticsList = realmObjectSource.realmGet$analytics();
        if (analyticsList != null) {
            RealmList<Analytic> analyticsRealmList = realmObjectCopy.realmGet$analytics();
            analyticsRealmList.clear();
            for (int i = 0; i < analyticsList.size(); i++) {
                Analytic analyticsItem = analyticsList.get(i);
                Analytic cacheanalytics = (Analytic) cache.get(analyticsItem);
                if (cacheanalytics != null) {
                    analyticsRealmList.add(cacheanalytics);
                } else {
                    analyticsRealmList.add(dink_eu_dink_model_AnalyticRealmProxy.copyOrUpdate(realm, analyticsItem, update, cache));
                }
            }
        }

        // statistics: same pattern, and the last list copied.
        RealmList<Statistics> statisticsList = realmObjectSource.realmGet$statistics();
        if (statisticsList != null) {
            RealmList<Statistics> statisticsRealmList = realmObjectCopy.realmGet$statistics();
            statisticsRealmList.clear();
            for (int i = 0; i < statisticsList.size(); i++) {
                Statistics statisticsItem = statisticsList.get(i);
                Statistics cachestatistics = (Statistics) cache.get(statisticsItem);
                if (cachestatistics != null) {
                    statisticsRealmList.add(cachestatistics);
                } else {
                    statisticsRealmList.add(dink_eu_dink_model_StatisticsRealmProxy.copyOrUpdate(realm, statisticsItem, update, cache));
                }
            }
        }

        // Returns the managed object created above, not the source passed in.
        return realmObject;
    }

    /**
     * Writes one Customer and its reachable graph straight into the tables through native calls,
     * without building proxies, and returns the row index. An object already managed by this Realm
     * just returns its own row index. A reference that already exists makes this throw, because
     * insert never updates.
     */
    public static long insert(Realm realm, Customer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched per call here; the iterator version below
        // fetches them once for the whole batch.
        Table table = realm.getTable(Customer.class);
        long tableNativePtr = table.getNativePtr();
        CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        String primaryKeyValue = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$reference();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // Null is a legal key value, so a null reference searches for the row whose key is
            // null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // createRowWithPrimaryKey builds the row with its key already set; every other column
        // starts empty.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A matching key means this Customer already exists; insert refuses to overwrite it
            // and throws.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so a child that leads back to this Customer reuses
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$customerId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerId();
        // Null strings are skipped because the nullable columns of a fresh row are already empty.
        // The final false marks each write as a real value, not a default.
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
        }
        String realmGet$customProperties = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customProperties();
        if (realmGet$customProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, realmGet$customProperties, false);
        }
        String realmGet$email = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        }
        String realmGet$lastSyncId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$lastSyncId();
        if (realmGet$lastSyncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, realmGet$lastSyncId, false);
        }
        String realmGet$name = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // Booleans are always written, since there is no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needsSyncIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$needsSync(), false);
        String realmGet$notes = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        }
        String realmGet$region = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        }
        String realmGet$segment = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$segment();
        if (realmGet$segment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.segmentIndex, rowIndex, realmGet$segment, false);
        }
        String realmGet$status = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }

        // The linked CustomerList is inserted first when it is not cached yet, and its returned
        // row index becomes the link value.
        CustomerList customerListObj = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerList();
        if (customerListObj != null) {
            Long cachecustomerList = cache.get(customerListObj);
            if (cachecustomerList == null) {
                cachecustomerList = dink_eu_dink_model_CustomerListRealmProxy.insert(realm, customerListObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerListIndex, rowIndex, cachecustomerList, false);
        }
        String realmGet$externalCrmReference = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$externalCrmReference();
        if (realmGet$externalCrmReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, realmGet$externalCrmReference, false);
        }
        String realmGet$crmEntityId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityId();
        if (realmGet$crmEntityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, realmGet$crmEntityId, false);
        }
        String realmGet$crmEntityName = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityName();
        if (realmGet$crmEntityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, realmGet$crmEntityName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCrmDummyIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$isCrmDummy(), false);

        // A null list leaves the column empty. Otherwise elements are appended in order, each
        // inserted first if not yet cached.
        RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$sentFiles();
        if (sentFilesList != null) {
            // The OsList is bound to the list column of the new row, which starts empty, so only
            // appends are needed.
            OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
            for (SentFile sentFilesItem : sentFilesList) {
                Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                if (cacheItemIndexsentFiles == null) {
                    // The SentFile proxy's insert returns the row index of the inserted element,
                    // which is then linked.
                    cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insert(realm, sentFilesItem, cache);
                }
                sentFilesOsList.addRow(cacheItemIndexsentFiles);
            }
        }

        // users follows the same insert-then-link pattern.
        RealmList<User> usersList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$users();
        if (usersList != null) {
            OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersIndex);
            for (User usersItem : usersList) {
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insert(realm, usersItem, cache);
                }
                usersOsList.addRow(cacheItemIndexusers);
            }
        }

        RealmList<CustomerSession> customerSessionsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerSessions();
        if (customerSessionsList != null) {
            OsList customerSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customerSessionsIndex);
            for (CustomerSession customerSessionsItem : customerSessionsList) {
                Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                if (cacheItemIndexcustomerSessions == null) {
                    cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insert(realm, customerSessionsItem, cache);
                }
                customerSessionsOsList.addRow(cacheItemIndexcustomerSessions);
            }
        }

        // A Publication present in both cannotAccess and preparedPublications is inserted once;
        // the second list finds its row index in the cache.
        RealmList<Publication> cannotAccessList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$cannotAccess();
        if (cannotAccessList != null) {
            OsList cannotAccessOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cannotAccessIndex);
            for (Publication cannotAccessItem : cannotAccessList) {
                Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                if (cacheItemIndexcannotAccess == null) {
                    cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insert(realm, cannotAccessItem, cache);
                }
                cannotAccessOsList.addRow(cacheItemIndexcannotAccess);
            }
        }

        RealmList<Publication> preparedPublicationsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$preparedPublications();
        if (preparedPublicationsList != null) {
            OsList preparedPublicationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparedPublicationsIndex);
            for (Publication preparedPublicationsItem : preparedPublicationsList) {
                Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                if (cacheItemIndexpreparedPublications == null) {
                    cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insert(realm, preparedPublicationsItem, cache);
                }
                preparedPublicationsOsList.addRow(cacheItemIndexpreparedPublications);
            }
        }

        RealmList<Analytic> analyticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$analytics();
        if (analyticsList != null) {
            OsList analyticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.analyticsIndex);
            for (Analytic analyticsItem : analyticsList) {
                Long cacheItemIndexanalytics = cache.get(analyticsItem);
                if (cacheItemIndexanalytics == null) {
                    cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insert(realm, analyticsItem, cache);
                }
                analyticsOsList.addRow(cacheItemIndexanalytics);
            }
        }

        RealmList<Statistics> statisticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$statistics();
        if (statisticsList != null) {
            OsList statisticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.statisticsIndex);
            for (Statistics statisticsItem : statisticsList) {
                Long cacheItemIndexstatistics = cache.get(statisticsItem);
                if (cacheItemIndexstatistics == null) {
                    cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insert(realm, statisticsItem, cache);
                }
                statisticsOsList.addRow(cacheItemIndexstatistics);
            }
        }

        // The row index lets the callers, such as the list loops of other proxies, link to this
        // Customer.
        return rowIndex;
    }

    /**
     * Inserts many Customers with one table pointer and one column info. Objects already in the
     * cache are skipped, which includes ones written earlier in the batch as children of another
     * object. Objects managed by this Realm are only recorded in the cache. Every other Customer
     * follows the single-object insert, including its duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Customer.class);
        long tableNativePtr = table.getNativePtr();
        CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        Customer object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than a
            // Customer.
            object = (Customer) objects.next();
            // Because of this check, a Customer listed twice in the iterator is written once
            // instead of failing on its own key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the managed object's own row index so that later links to it within
                    // the batch point at that row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$reference();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A key that already exists in the table throws, as in the single insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links, so cycles inside the batch resolve to this row.
                cache.put(object, rowIndex);
                String realmGet$customerId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
                }
                String realmGet$customProperties = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customProperties();
                if (realmGet$customProperties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, realmGet$customProperties, false);
                }
                String realmGet$email = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                }
                String realmGet$lastSyncId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$lastSyncId();
                if (realmGet$lastSyncId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, realmGet$lastSyncId, false);
                }
                String realmGet$name = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needsSyncIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$needsSync(), false);
                String realmGet$notes = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                }
                String realmGet$region = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
                }
                String realmGet$segment = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$segment();
                if (realmGet$segment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.segmentIndex, rowIndex, realmGet$segment, false);
                }
                String realmGet$status = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }

                CustomerList customerListObj = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerList();
                if (customerListObj != null) {
                    Long cachecustomerList = cache.get(customerListObj);
                    if (cachecustomerList == null) {
                        cachecustomerList = dink_eu_dink_model_CustomerListRealmProxy.insert(realm, customerListObj, cache);
                    }
                    // Links through Table.setLink instead of the static native call used by the
                    // single insert; both get the same column key, row index and false default
                    // flag.
                    table.setLink(columnInfo.customerListIndex, rowIndex, cachecustomerList, false);
                }
                String realmGet$externalCrmReference = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$externalCrmReference();
                if (realmGet$externalCrmReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, realmGet$externalCrmReference, false);
                }
                String realmGet$crmEntityId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityId();
                if (realmGet$crmEntityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, realmGet$crmEntityId, false);
                }
                String realmGet$crmEntityName = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityName();
                if (realmGet$crmEntityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, realmGet$crmEntityName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCrmDummyIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$isCrmDummy(), false);

                // The list columns of the new row start empty, so elements are only appended.
                RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$sentFiles();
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

                RealmList<User> usersList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$users();
                if (usersList != null) {
                    OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersIndex);
                    for (User usersItem : usersList) {
                        Long cacheItemIndexusers = cache.get(usersItem);
                        if (cacheItemIndexusers == null) {
                            cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insert(realm, usersItem, cache);
                        }
                        usersOsList.addRow(cacheItemIndexusers);
                    }
                }

                RealmList<CustomerSession> customerSessionsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerSessions();
                if (customerSessionsList != null) {
                    OsList customerSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customerSessionsIndex);
                    for (CustomerSession customerSessionsItem : customerSessionsList) {
                        Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                        if (cacheItemIndexcustomerSessions == null) {
                            cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insert(realm, customerSessionsItem, cache);
                        }
                        customerSessionsOsList.addRow(cacheItemIndexcustomerSessions);
                    }
                }

                RealmList<Publication> cannotAccessList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$cannotAccess();
                if (cannotAccessList != null) {
                    OsList cannotAccessOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cannotAccessIndex);
                    for (Publication cannotAccessItem : cannotAccessList) {
                        Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                        if (cacheItemIndexcannotAccess == null) {
                            cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insert(realm, cannotAccessItem, cache);
                        }
                        cannotAccessOsList.addRow(cacheItemIndexcannotAccess);
                    }
                }

                RealmList<Publication> preparedPublicationsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$preparedPublications();
                if (preparedPublicationsList != null) {
                    OsList preparedPublicationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparedPublicationsIndex);
                    for (Publication preparedPublicationsItem : preparedPublicationsList) {
                        Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                        if (cacheItemIndexpreparedPublications == null) {
                            cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insert(realm, preparedPublicationsItem, cache);
                        }
                        preparedPublicationsOsList.addRow(cacheItemIndexpreparedPublications);
                    }
                }

                RealmList<Analytic> analyticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$analytics();
                if (analyticsList != null) {
                    OsList analyticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.analyticsIndex);
                    for (Analytic analyticsItem : analyticsList) {
                        Long cacheItemIndexanalytics = cache.get(analyticsItem);
                        if (cacheItemIndexanalytics == null) {
                            cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insert(realm, analyticsItem, cache);
                        }
                        analyticsOsList.addRow(cacheItemIndexanalytics);
                    }
                }

                RealmList<Statistics> statisticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$statistics();
                if (statisticsList != null) {
                    OsList statisticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.statisticsIndex);
                    for (Statistics statisticsItem : statisticsList) {
                        Long cacheItemIndexstatistics = cache.get(statisticsItem);
                        if (cacheItemIndexstatistics == null) {
                            cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insert(realm, statisticsItem, cache);
                        }
                        statisticsOsList.addRow(cacheItemIndexstatistics);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing row with the same reference is overwritten instead of causing
     * an error. Every column is written, nulls included, so fields left empty in the source clear
     * the stored value, and every list is made to match the source.
     */
    public static long insertOrUpdate(Realm realm, Customer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Customer.class);
        long tableNativePtr = table.getNativePtr();
        CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        String primaryKeyValue = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$reference();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused without any error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the links, so references back to this Customer resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$customerId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerId();
        if (realmGet$customerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
        } else {
            // A stale value on a reused row must be cleared, so null is written explicitly here,
            // unlike in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        String realmGet$customProperties = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customProperties();
        if (realmGet$customProperties != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, realmGet$customProperties, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, false);
        }
        String realmGet$email = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
        }
        String realmGet$lastSyncId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$lastSyncId();
        if (realmGet$lastSyncId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, realmGet$lastSyncId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, false);
        }
        String realmGet$name = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // Booleans always overwrite the stored value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needsSyncIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$needsSync(), false);
        String realmGet$notes = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
        }
        String realmGet$region = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$region();
        if (realmGet$region != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
        }
        String realmGet$segment = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$segment();
        if (realmGet$segment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.segmentIndex, rowIndex, realmGet$segment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.segmentIndex, rowIndex, false);
        }
        String realmGet$status = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        CustomerList customerListObj = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerList();
        if (customerListObj != null) {
            Long cachecustomerList = cache.get(customerListObj);
            if (cachecustomerList == null) {
                cachecustomerList = dink_eu_dink_model_CustomerListRealmProxy.insertOrUpdate(realm, customerListObj, cache);
            }
            // A null link nullifies the column, so a reused row loses its old CustomerList link.
            Table.nativeSetLink(tableNativePtr, columnInfo.customerListIndex, rowIndex, cachecustomerList, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerListIndex, rowIndex);
        }
        String realmGet$externalCrmReference = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$externalCrmReference();
        if (realmGet$externalCrmReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, realmGet$externalCrmReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, false);
        }
        String realmGet$crmEntityId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityId();
        if (realmGet$crmEntityId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, realmGet$crmEntityId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, false);
        }
        String realmGet$crmEntityName = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityName();
        if (realmGet$crmEntityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, realmGet$crmEntityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCrmDummyIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$isCrmDummy(), false);

        // Bound to the row's current list, which may already hold elements when the row was
        // reused.
        OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
        RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$sentFiles();
        // With equal sizes every slot is overwritten in place with setRow and the length stays the
        // same. Example: stored [A, B] and source [C, A] gives [C, A].
        if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = sentFilesList.size();
            for (int i = 0; i < objects; i++) {
                SentFile sentFilesItem = sentFilesList.get(i);
                Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                if (cacheItemIndexsentFiles == null) {
                    cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                }
                sentFilesOsList.setRow(i, cacheItemIndexsentFiles);
            }
        } else {
            // Otherwise the list is emptied, and a null source leaves it empty; a non-null source
            // is then appended element by element.
            sentFilesOsList.removeAll();
            if (sentFilesList != null) {
                for (SentFile sentFilesItem : sentFilesList) {
                    Long cacheItemIndexsentFiles = cache.get(sentFilesItem);
                    if (cacheItemIndexsentFiles == null) {
                        // Each element not yet cached is inserted or updated recursively, and its
                        // row index is appended.
                        cacheItemIndexsentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                    }
                    sentFilesOsList.addRow(cacheItemIndexsentFiles);
                }
            }
        }

        // users is reconciled the same way: overwritten in place on equal sizes, otherwise cleared
        // and refilled.
        OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersIndex);
        RealmList<User> usersList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$users();
        if (usersList != null && usersList.size() == usersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = usersList.size();
            for (int i = 0; i < objects; i++) {
                User usersItem = usersList.get(i);
                Long cacheItemIndexusers = cache.get(usersItem);
                if (cacheItemIndexusers == null) {
                    cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                }
                usersOsList.setRow(i, cacheItemIndexusers);
            }
        } else {
            usersOsList.removeAll();
            if (usersList != null) {
                for (User usersItem : usersList) {
                    Long cacheItemIndexusers = cache.get(usersItem);
                    if (cacheItemIndexusers == null) {
                        cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                    }
                    usersOsList.addRow(cacheItemIndexusers);
                }
            }
        }

        // customerSessions: the same reconciliation against the row's current list.
        OsList customerSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customerSessionsIndex);
        RealmList<CustomerSession> customerSessionsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerSessions();
        if (customerSessionsList != null && customerSessionsList.size() == customerSessionsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = customerSessionsList.size();
            for (int i = 0; i < objects; i++) {
                CustomerSession customerSessionsItem = customerSessionsList.get(i);
                Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                if (cacheItemIndexcustomerSessions == null) {
                    cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, customerSessionsItem, cache);
                }
                customerSessionsOsList.setRow(i, cacheItemIndexcustomerSessions);
            }
        } else {
            customerSessionsOsList.removeAll();
            if (customerSessionsList != null) {
                for (CustomerSession customerSessionsItem : customerSessionsList) {
                    Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                    if (cacheItemIndexcustomerSessions == null) {
                        cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, customerSessionsItem, cache);
                    }
                    customerSessionsOsList.addRow(cacheItemIndexcustomerSessions);
                }
            }
        }

        // cannotAccess: the same reconciliation; Publications already handled through another list
        // are taken from the cache.
        OsList cannotAccessOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cannotAccessIndex);
        RealmList<Publication> cannotAccessList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$cannotAccess();
        if (cannotAccessList != null && cannotAccessList.size() == cannotAccessOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = cannotAccessList.size();
            for (int i = 0; i < objects; i++) {
                Publication cannotAccessItem = cannotAccessList.get(i);
                Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                if (cacheItemIndexcannotAccess == null) {
                    cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, cannotAccessItem, cache);
                }
                cannotAccessOsList.setRow(i, cacheItemIndexcannotAccess);
            }
        } else {
            cannotAccessOsList.removeAll();
            if (cannotAccessList != null) {
                for (Publication cannotAccessItem : cannotAccessList) {
                    Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                    if (cacheItemIndexcannotAccess == null) {
                        cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, cannotAccessItem, cache);
                    }
                    cannotAccessOsList.addRow(cacheItemIndexcannotAccess);
                }
            }
        }

        // preparedPublications: the same reconciliation, sharing the cache with cannotAccess.
        OsList preparedPublicationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparedPublicationsIndex);
        RealmList<Publication> preparedPublicationsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$preparedPublications();
        if (preparedPublicationsList != null && preparedPublicationsList.size() == preparedPublicationsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = preparedPublicationsList.size();
            for (int i = 0; i < objects; i++) {
                Publication preparedPublicationsItem = preparedPublicationsList.get(i);
                Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                if (cacheItemIndexpreparedPublications == null) {
                    cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, preparedPublicationsItem, cache);
                }
                preparedPublicationsOsList.setRow(i, cacheItemIndexpreparedPublications);
            }
        } else {
            preparedPublicationsOsList.removeAll();
            if (preparedPublicationsList != null) {
                for (Publication preparedPublicationsItem : preparedPublicationsList) {
                    Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                    if (cacheItemIndexpreparedPublications == null) {
                        cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, preparedPublicationsItem, cache);
                    }
                    preparedPublicationsOsList.addRow(cacheItemIndexpreparedPublications);
                }
            }
        }

        // analytics: the same reconciliation against the stored list.
        OsList analyticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.analyticsIndex);
        RealmList<Analytic> analyticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$analytics();
        if (analyticsList != null && analyticsList.size() == analyticsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = analyticsList.size();
            for (int i = 0; i < objects; i++) {
                Analytic analyticsItem = analyticsList.get(i);
                Long cacheItemIndexanalytics = cache.get(analyticsItem);
                if (cacheItemIndexanalytics == null) {
                    cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, analyticsItem, cache);
                }
                analyticsOsList.setRow(i, cacheItemIndexanalytics);
            }
        } else {
            analyticsOsList.removeAll();
            if (analyticsList != null) {
                for (Analytic analyticsItem : analyticsList) {
                    Long cacheItemIndexanalytics = cache.get(analyticsItem);
                    if (cacheItemIndexanalytics == null) {
                        cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, analyticsItem, cache);
                    }
                    analyticsOsList.addRow(cacheItemIndexanalytics);
                }
            }
        }

        // statistics: the last list to be reconciled.
        OsList statisticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.statisticsIndex);
        RealmList<Statistics> statisticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$statistics();
        if (statisticsList != null && statisticsList.size() == statisticsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = statisticsList.size();
            for (int i = 0; i < objects; i++) {
                Statistics statisticsItem = statisticsList.get(i);
                Long cacheItemIndexstatistics = cache.get(statisticsItem);
                if (cacheItemIndexstatistics == null) {
                    cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                }
                statisticsOsList.setRow(i, cacheItemIndexstatistics);
            }
        } else {
            statisticsOsList.removeAll();
            if (statisticsList != null) {
                for (Statistics statisticsItem : statisticsList) {
                    Long cacheItemIndexstatistics = cache.get(statisticsItem);
                    if (cacheItemIndexstatistics == null) {
                        cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                    }
                    statisticsOsList.addRow(cacheItemIndexstatistics);
                }
            }
        }

        // Returns the row index, whether the row was reused or newly created.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. One table pointer and one column info serve all objects,
     * cached objects are skipped, managed objects of this Realm are only recorded, and every other
     * Customer is created or overwritten by its reference.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Customer.class);
        long tableNativePtr = table.getNativePtr();
        CustomerColumnInfo columnInfo = (CustomerColumnInfo) realm.getSchema().getColumnInfo(Customer.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        Customer object = null;
        while (objects.hasNext()) {
            object = (Customer) objects.next();
            // Skips objects already handled, either earlier in this batch or as a child of another
            // object.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$reference();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A found row is reused and overwritten, so when different objects in the
                    // batch share a key, the row ends with the values of the last one processed.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$customerId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerId();
                if (realmGet$customerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGet$customerId, false);
                } else {
                    // An explicit null clears stale data on a reused row.
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                String realmGet$customProperties = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customProperties();
                if (realmGet$customProperties != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, realmGet$customProperties, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customPropertiesIndex, rowIndex, false);
                }
                String realmGet$email = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailIndex, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailIndex, rowIndex, false);
                }
                String realmGet$lastSyncId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$lastSyncId();
                if (realmGet$lastSyncId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, realmGet$lastSyncId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastSyncIdIndex, rowIndex, false);
                }
                String realmGet$name = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needsSyncIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$needsSync(), false);
                String realmGet$notes = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex, false);
                }
                String realmGet$region = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$region();
                if (realmGet$region != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.regionIndex, rowIndex, realmGet$region, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.regionIndex, rowIndex, false);
                }
                String realmGet$segment = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$segment();
                if (realmGet$segment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.segmentIndex, rowIndex, realmGet$segment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.segmentIndex, rowIndex, false);
                }
                String realmGet$status = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }

                CustomerList customerListObj = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerList();
                if (customerListObj != null) {
                    Long cachecustomerList = cache.get(customerListObj);
                    if (cachecustomerList == null) {
                        cachecustomerList = dink_eu_dink_model_CustomerListRealmProxy.insertOrUpdate(realm, customerListObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerListIndex, rowIndex, cachecustomerList, false);
                } else {
                    // A source without a link removes any link the reused row had.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerListIndex, rowIndex);
                }
                String realmGet$externalCrmReference = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$externalCrmReference();
                if (realmGet$externalCrmReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, realmGet$externalCrmReference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.externalCrmReferenceIndex, rowIndex, false);
                }
                String realmGet$crmEntityId = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityId();
                if (realmGet$crmEntityId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, realmGet$crmEntityId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.crmEntityIdIndex, rowIndex, false);
                }
                String realmGet$crmEntityName = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$crmEntityName();
                if (realmGet$crmEntityName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, realmGet$crmEntityName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.crmEntityNameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isCrmDummyIndex, rowIndex, ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$isCrmDummy(), false);

                // The list is reconciled against the row's current contents, which may be
                // non-empty on a reused row.
                OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
                RealmList<SentFile> sentFilesList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$sentFiles();
                if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = sentFilesList.size();
                    // Named objectsCount because objects already names the iterator parameter in
                    // this method.
                    for (int i = 0; i < objectsCount; i++) {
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

                // users in the batch: equal sizes overwrite in place, otherwise clear and append.
                OsList usersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.usersIndex);
                RealmList<User> usersList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$users();
                if (usersList != null && usersList.size() == usersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = usersList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        User usersItem = usersList.get(i);
                        Long cacheItemIndexusers = cache.get(usersItem);
                        if (cacheItemIndexusers == null) {
                            cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                        }
                        usersOsList.setRow(i, cacheItemIndexusers);
                    }
                } else {
                    usersOsList.removeAll();
                    if (usersList != null) {
                        for (User usersItem : usersList) {
                            Long cacheItemIndexusers = cache.get(usersItem);
                            if (cacheItemIndexusers == null) {
                                cacheItemIndexusers = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, usersItem, cache);
                            }
                            usersOsList.addRow(cacheItemIndexusers);
                        }
                    }
                }

                OsList customerSessionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.customerSessionsIndex);
                RealmList<CustomerSession> customerSessionsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$customerSessions();
                if (customerSessionsList != null && customerSessionsList.size() == customerSessionsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = customerSessionsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        CustomerSession customerSessionsItem = customerSessionsList.get(i);
                        Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                        if (cacheItemIndexcustomerSessions == null) {
                            cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, customerSessionsItem, cache);
                        }
                        customerSessionsOsList.setRow(i, cacheItemIndexcustomerSessions);
                    }
                } else {
                    customerSessionsOsList.removeAll();
                    if (customerSessionsList != null) {
                        for (CustomerSession customerSessionsItem : customerSessionsList) {
                            Long cacheItemIndexcustomerSessions = cache.get(customerSessionsItem);
                            if (cacheItemIndexcustomerSessions == null) {
                                cacheItemIndexcustomerSessions = dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, customerSessionsItem, cache);
                            }
                            customerSessionsOsList.addRow(cacheItemIndexcustomerSessions);
                        }
                    }
                }

                // cannotAccess in the batch, reconciled the same way as the other lists.
                OsList cannotAccessOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.cannotAccessIndex);
                RealmList<Publication> cannotAccessList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$cannotAccess();
                if (cannotAccessList != null && cannotAccessList.size() == cannotAccessOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = cannotAccessList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Publication cannotAccessItem = cannotAccessList.get(i);
                        Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                        if (cacheItemIndexcannotAccess == null) {
                            cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, cannotAccessItem, cache);
                        }
                        cannotAccessOsList.setRow(i, cacheItemIndexcannotAccess);
                    }
                } else {
                    cannotAccessOsList.removeAll();
                    if (cannotAccessList != null) {
                        for (Publication cannotAccessItem : cannotAccessList) {
                            Long cacheItemIndexcannotAccess = cache.get(cannotAccessItem);
                            if (cacheItemIndexcannotAccess == null) {
                                cacheItemIndexcannotAccess = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, cannotAccessItem, cache);
                            }
                            cannotAccessOsList.addRow(cacheItemIndexcannotAccess);
                        }
                    }
                }

                OsList preparedPublicationsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.preparedPublicationsIndex);
                RealmList<Publication> preparedPublicationsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$preparedPublications();
                if (preparedPublicationsList != null && preparedPublicationsList.size() == preparedPublicationsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = preparedPublicationsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Publication preparedPublicationsItem = preparedPublicationsList.get(i);
                        Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                        if (cacheItemIndexpreparedPublications == null) {
                            cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, preparedPublicationsItem, cache);
                        }
                        preparedPublicationsOsList.setRow(i, cacheItemIndexpreparedPublications);
                    }
                } else {
                    preparedPublicationsOsList.removeAll();
                    if (preparedPublicationsList != null) {
                        for (Publication preparedPublicationsItem : preparedPublicationsList) {
                            Long cacheItemIndexpreparedPublications = cache.get(preparedPublicationsItem);
                            if (cacheItemIndexpreparedPublications == null) {
                                cacheItemIndexpreparedPublications = dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, preparedPublicationsItem, cache);
                            }
                            preparedPublicationsOsList.addRow(cacheItemIndexpreparedPublications);
                        }
                    }
                }

                OsList analyticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.analyticsIndex);
                RealmList<Analytic> analyticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$analytics();
                if (analyticsList != null && analyticsList.size() == analyticsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = analyticsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Analytic analyticsItem = analyticsList.get(i);
                        Long cacheItemIndexanalytics = cache.get(analyticsItem);
                        if (cacheItemIndexanalytics == null) {
                            cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, analyticsItem, cache);
                        }
                        analyticsOsList.setRow(i, cacheItemIndexanalytics);
                    }
                } else {
                    analyticsOsList.removeAll();
                    if (analyticsList != null) {
                        for (Analytic analyticsItem : analyticsList) {
                            Long cacheItemIndexanalytics = cache.get(analyticsItem);
                            if (cacheItemIndexanalytics == null) {
                                cacheItemIndexanalytics = dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, analyticsItem, cache);
                            }
                            analyticsOsList.addRow(cacheItemIndexanalytics);
                        }
                    }
                }

                // statistics in the batch; once it is done, the loop moves to the next object.
                OsList statisticsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.statisticsIndex);
                RealmList<Statistics> statisticsList = ((dink_eu_dink_model_CustomerRealmProxyInterface) object).realmGet$statistics();
                if (statisticsList != null && statisticsList.size() == statisticsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = statisticsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Statistics statisticsItem = statisticsList.get(i);
                        Long cacheItemIndexstatistics = cache.get(statisticsItem);
                        if (cacheItemIndexstatistics == null) {
                            cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                        }
                        statisticsOsList.setRow(i, cacheItemIndexstatistics);
                    }
                } else {
                    statisticsOsList.removeAll();
                    if (statisticsList != null) {
                        for (Statistics statisticsItem : statisticsList) {
                            Long cacheItemIndexstatistics = cache.get(statisticsItem);
                            if (cacheItemIndexstatistics == null) {
                                cacheItemIndexstatistics = dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, statisticsItem, cache);
                            }
                            statisticsOsList.addRow(cacheItemIndexstatistics);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Customer and its graph down to maxDepth. currentDepth
     * grows by one at each link or list hop. The cache maps each managed object to its copy and
     * the shallowest depth at which it was filled, so shared objects are copied once and cycles
     * stop.
     */
    public static Customer createDetachedCopy(Customer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the Customer itself is filled at depth 0 and its linked
        // objects at depth 1; their own links would be at depth 2, so they come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Customer unmanagedObject;
        // First visit: a plain Customer is created and cached with the current depth before its
        // fields are filled, so a cycle back to it returns this object.
        if (cachedObject == null) {
            unmanagedObject = new Customer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so its graph reaches at least
                // as far; the cached copy is returned as it is.
                return (Customer)cachedObject.object;
            }
            // Seen before, but deeper. The same copy object is filled again from this shallower
            // depth so that more of its graph is included. Example: first reached at depth 2 with
            // maxDepth 2, its lists were set to null; reached again at depth 1, the lists are now
            // copied.
            unmanagedObject = (Customer)cachedObject.object;
            // Records the shallower depth so that a later visit at this depth or deeper reuses the
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        dink_eu_dink_model_CustomerRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_CustomerRealmProxyInterface) unmanagedObject;
        dink_eu_dink_model_CustomerRealmProxyInterface realmSource = (dink_eu_dink_model_CustomerRealmProxyInterface) realmObject;
        // The key is copied like any other field. The result is unmanaged, so it can later be
        // handed to copyOrUpdate to write it back.
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());
        unmanagedCopy.realmSet$customerId(realmSource.realmGet$customerId());
        unmanagedCopy.realmSet$customProperties(realmSource.realmGet$customProperties());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$lastSyncId(realmSource.realmGet$lastSyncId());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$needsSync(realmSource.realmGet$needsSync());
        unmanagedCopy.realmSet$notes(realmSource.realmGet$notes());
        unmanagedCopy.realmSet$region(realmSource.realmGet$region());
        unmanagedCopy.realmSet$segment(realmSource.realmGet$segment());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());

        // Deep copy of customerList
        unmanagedCopy.realmSet$customerList(dink_eu_dink_model_CustomerListRealmProxy.createDetachedCopy(realmSource.realmGet$customerList(), currentDepth + 1, maxDepth, cache));

        // The remaining scalar fields are copied by value; only the link and the lists depend on
        // depth.
        unmanagedCopy.realmSet$externalCrmReference(realmSource.realmGet$externalCrmReference());
        unmanagedCopy.realmSet$crmEntityId(realmSource.realmGet$crmEntityId());
        unmanagedCopy.realmSet$crmEntityName(realmSource.realmGet$crmEntityName());
        unmanagedCopy.realmSet$isCrmDummy(realmSource.realmGet$isCrmDummy());

        // Deep copy of sentFiles
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than to empty lists, so a list cut off
            // by depth can be told apart from an empty one.
            unmanagedCopy.realmSet$sentFiles(null);
        } else {
            // The managed list is read once; its size is taken before the loop, and each element
            // is copied at the next depth.
            RealmList<SentFile> managedsentFilesList = realmSource.realmGet$sentFiles();
            RealmList<SentFile> unmanagedsentFilesList = new RealmList<SentFile>();
            // The new list is attached before it is filled; elements appended afterwards still
            // land in the copy.
            unmanagedCopy.realmSet$sentFiles(unmanagedsentFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedsentFilesList.size();
            for (int i = 0; i < size; i++) {
                // Elements go through the SentFile proxy with the shared cache, so a SentFile also
                // reached through another path is copied only once.
                SentFile item = dink_eu_dink_model_SentFileRealmProxy.createDetachedCopy(managedsentFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsentFilesList.add(item);
            }
        }

        // Deep copy of users
        if (currentDepth == maxDepth) {
            // users at maxDepth: a null list; otherwise each user is copied one level deeper.
            unmanagedCopy.realmSet$users(null);
        } else {
            RealmList<User> managedusersList = realmSource.realmGet$users();
            RealmList<User> unmanagedusersList = new RealmList<User>();
            unmanagedCopy.realmSet$users(unmanagedusersList);
            int nextDepth = currentDepth + 1;
            int size = managedusersList.size();
            for (int i = 0; i < size; i++) {
                User item = dink_eu_dink_model_UserRealmProxy.createDetachedCopy(managedusersList.get(i), nextDepth, maxDepth, cache);
                unmanagedusersList.add(item);
            }
        }

        // Deep copy of customerSessions
        if (currentDepth == maxDepth) {
            // customerSessions: null at the depth limit, otherwise copied element by element.
            unmanagedCopy.realmSet$customerSessions(null);
        } else {
            RealmList<CustomerSession> managedcustomerSessionsList = realmSource.realmGet$customerSessions();
            RealmList<CustomerSession> unmanagedcustomerSessionsList = new RealmList<CustomerSession>();
            unmanagedCopy.realmSet$customerSessions(unmanagedcustomerSessionsList);
            int nextDepth = currentDepth + 1;
            int size = managedcustomerSessionsList.size();
            for (int i = 0; i < size; i++) {
                CustomerSession item = dink_eu_dink_model_CustomerSessionRealmProxy.createDetachedCopy(managedcustomerSessionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcustomerSessionsList.add(item);
            }
        }

        // Deep copy of cannotAccess
        if (currentDepth == maxDepth) {
            // cannotAccess: a Publication also present in preparedPublications resolves to the
            // same copy through the cache.
            unmanagedCopy.realmSet$cannotAccess(null);
        } else {
            RealmList<Publication> managedcannotAccessList = realmSource.realmGet$cannotAccess();
            RealmList<Publication> unmanagedcannotAccessList = new RealmList<Publication>();
            unmanagedCopy.realmSet$cannotAccess(unmanagedcannotAccessList);
            int nextDepth = currentDepth + 1;
            int size = managedcannotAccessList.size();
            for (int i = 0; i < size; i++) {
                Publication item = dink_eu_dink_model_PublicationRealmProxy.createDetachedCopy(managedcannotAccessList.get(i), nextDepth, maxDepth, cache);
                unmanagedcannotAccessList.add(item);
            }
        }

        // Deep copy of preparedPublications
        if (currentDepth == maxDepth) {
            // preparedPublications: null at the depth limit, otherwise copied one level deeper.
            unmanagedCopy.realmSet$preparedPublications(null);
        } else {
            RealmList<Publication> managedpreparedPublicationsList = realmSource.realmGet$preparedPublications();
            RealmList<Publication> unmanagedpreparedPublicationsList = new RealmList<Publication>();
            unmanagedCopy.realmSet$preparedPublications(unmanagedpreparedPublicationsList);
            int nextDepth = currentDepth + 1;
            int size = managedpreparedPublicationsList.size();
            for (int i = 0; i < size; i++) {
                Publication item = dink_eu_dink_model_PublicationRealmProxy.createDetachedCopy(managedpreparedPublicationsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpreparedPublicationsList.add(item);
            }
        }

        // Deep copy of analytics
        if (currentDepth == maxDepth) {
            // analytics: same depth rule as the other lists.
            unmanagedCopy.realmSet$analytics(null);
        } else {
            RealmList<Analytic> managedanalyticsList = realmSource.realmGet$analytics();
            RealmList<Analytic> unmanagedanalyticsList = new RealmList<Analytic>();
            unmanagedCopy.realmSet$analytics(unmanagedanalyticsList);
            int nextDepth = currentDepth + 1;
            int size = managedanalyticsList.size();
            for (int i = 0; i < size; i++) {
                Analytic item = dink_eu_dink_model_AnalyticRealmProxy.createDetachedCopy(managedanalyticsList.get(i), nextDepth, maxDepth, cache);
                unmanagedanalyticsList.add(item);
            }
        }

        // Deep copy of statistics
        if (currentDepth == maxDepth) {
            // statistics: same depth rule; this is the last field filled.
            unmanagedCopy.realmSet$statistics(null);
        } else {
            RealmList<Statistics> managedstatisticsList = realmSource.realmGet$statistics();
            RealmList<Statistics> unmanagedstatisticsList = new RealmList<Statistics>();
            unmanagedCopy.realmSet$statistics(unmanagedstatisticsList);
            int nextDepth = currentDepth + 1;
            int size = managedstatisticsList.size();
            for (int i = 0; i < size; i++) {
                Statistics item = dink_eu_dink_model_StatisticsRealmProxy.createDetachedCopy(managedstatisticsList.get(i), nextDepth, maxDepth, cache);
                unmanagedstatisticsList.add(item);
            }
        }

        // Returns the copy, which other parts of the graph may also reference through the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of a managed Customer (realmObject) with the values of newObject
     * while keeping its primary key. Links and lists are resolved through the cache or through
     * copyOrUpdate with update true, so related objects are updated too. copyOrUpdate calls this
     * after putting realmObject in the cache.
     */
    static Customer update(Realm realm, Customer realmObject, Customer newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dink_eu_dink_model_CustomerRealmProxyInterface realmObjectTarget = (dink_eu_dink_model_CustomerRealmProxyInterface) realmObject;
        dink_eu_dink_model_CustomerRealmProxyInterface realmObjectSource = (dink_eu_dink_model_CustomerRealmProxyInterface) newObject;

        // reference is not copied: the two objects already share the key, and its setter throws on
        // a finished proxy.
        realmObjectTarget.realmSet$customerId(realmObjectSource.realmGet$customerId());
        realmObjectTarget.realmSet$customProperties(realmObjectSource.realmGet$customProperties());
        realmObjectTarget.realmSet$email(realmObjectSource.realmGet$email());
        realmObjectTarget.realmSet$lastSyncId(realmObjectSource.realmGet$lastSyncId());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$needsSync(realmObjectSource.realmGet$needsSync());
        realmObjectTarget.realmSet$notes(realmObjectSource.realmGet$notes());
        realmObjectTarget.realmSet$region(realmObjectSource.realmGet$region());
        realmObjectTarget.realmSet$segment(realmObjectSource.realmGet$segment());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());

        // A null source link removes the link. Otherwise the cached managed CustomerList is
        // linked, or one that is copied or updated here.
        CustomerList customerListObj = realmObjectSource.realmGet$customerList();
        if (customerListObj == null) {
            realmObjectTarget.realmSet$customerList(null);
        } else {
            CustomerList cachecustomerList = (CustomerList) cache.get(customerListObj);
            if (cachecustomerList != null) {
                realmObjectTarget.realmSet$customerList(cachecustomerList);
            } else {
                realmObjectTarget.realmSet$customerList(dink_eu_dink_model_CustomerListRealmProxy.copyOrUpdate(realm, customerListObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$externalCrmReference(realmObjectSource.realmGet$externalCrmReference());
        realmObjectTarget.realmSet$crmEntityId(realmObjectSource.realmGet$crmEntityId());
        realmObjectTarget.realmSet$crmEntityName(realmObjectSource.realmGet$crmEntityName());
        realmObjectTarget.realmSet$isCrmDummy(realmObjectSource.realmGet$isCrmDummy());
        // The target list is the live view of the managed row; the source list may be unmanaged or
        // null.
        RealmList<SentFile> sentFilesRealmList = realmObjectSource.realmGet$sentFiles();
        RealmList<SentFile> sentFilesRealmListTarget = realmObjectTarget.realmGet$sentFiles();
        // Same-size lists are overwritten by index with RealmList.set, so the length stays and no
        // slot is emptied along the way.
        if (sentFilesRealmList != null && sentFilesRealmList.size() == sentFilesRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = sentFilesRealmList.size();
            for (int i = 0; i < objects; i++) {
                SentFile sentFilesItem = sentFilesRealmList.get(i);
                SentFile cachesentFiles = (SentFile) cache.get(sentFilesItem);
                if (cachesentFiles != null) {
                    sentFilesRealmListTarget.set(i, cachesentFiles);
                } else {
                    sentFilesRealmListTarget.set(i, dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                }
            }
        } else {
            // Different sizes or a null source: clear first, then append; a null source leaves the
            // list empty.
            sentFilesRealmListTarget.clear();
            if (sentFilesRealmList != null) {
                for (int i = 0; i < sentFilesRealmList.size(); i++) {
                    SentFile sentFilesItem = sentFilesRealmList.get(i);
                    SentFile cachesentFiles = (SentFile) cache.get(sentFilesItem);
                    if (cachesentFiles != null) {
                        sentFilesRealmListTarget.add(cachesentFiles);
                    } else {
                        sentFilesRealmListTarget.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                    }
                }
            }
        }

        // users is reconciled the same way against the managed list.
        RealmList<User> usersRealmList = realmObjectSource.realmGet$users();
        RealmList<User> usersRealmListTarget = realmObjectTarget.realmGet$users();
        if (usersRealmList != null && usersRealmList.size() == usersRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = usersRealmList.size();
            for (int i = 0; i < objects; i++) {
                User usersItem = usersRealmList.get(i);
                User cacheusers = (User) cache.get(usersItem);
                if (cacheusers != null) {
                    usersRealmListTarget.set(i, cacheusers);
                } else {
                    usersRealmListTarget.set(i, dink_eu_dink_model_UserRealmProxy.copyOrUpdate(realm, usersItem, true, cache));
                }
            }
        } else {
            usersRealmListTarget.clear();
            if (usersRealmList != null) {
                for (int i = 0; i < usersRealmList.size(); i++) {
                    User usersItem = usersRealmList.get(i);
                    User cacheusers = (User) cache.get(usersItem);
                    if (cacheusers != null) {
                        usersRealmListTarget.add(cacheusers);
                    } else {
                        usersRealmListTarget.add(dink_eu_dink_model_UserRealmProxy.copyOrUpdate(realm, usersItem, true, cache));
                    }
                }
            }
        }

        // customerSessions: set by index on equal sizes, otherwise clear and append.
        RealmList<CustomerSession> customerSessionsRealmList = realmObjectSource.realmGet$customerSessions();
        RealmList<CustomerSession> customerSessionsRealmListTarget = realmObjectTarget.realmGet$customerSessions();
        if (customerSessionsRealmList != null && customerSessionsRealmList.size() == customerSessionsRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = customerSessionsRealmList.size();
            for (int i = 0; i < objects; i++) {
                CustomerSession customerSessionsItem = customerSessionsRealmList.get(i);
                CustomerSession cachecustomerSessions = (CustomerSession) cache.get(customerSessionsItem);
                if (cachecustomerSessions != null) {
                    customerSessionsRealmListTarget.set(i, cachecustomerSessions);
                } else {
                    customerSessionsRealmListTarget.set(i, dink_eu_dink_model_CustomerSessionRealmProxy.copyOrUpdate(realm, customerSessionsItem, true, cache));
                }
            }
        } else {
            customerSessionsRealmListTarget.clear();
            if (customerSessionsRealmList != null) {
                for (int i = 0; i < customerSessionsRealmList.size(); i++) {
                    CustomerSession customerSessionsItem = customerSessionsRealmList.get(i);
                    CustomerSession cachecustomerSessions = (CustomerSession) cache.get(customerSessionsItem);
                    if (cachecustomerSessions != null) {
                        customerSessionsRealmListTarget.add(cachecustomerSessions);
                    } else {
                        customerSessionsRealmListTarget.add(dink_eu_dink_model_CustomerSessionRealmProxy.copyOrUpdate(realm, customerSessionsItem, true, cache));
                    }
                }
            }
        }

        // cannotAccess: Publications resolved through the cache or updated with copyOrUpdate.
        RealmList<Publication> cannotAccessRealmList = realmObjectSource.realmGet$cannotAccess();
        RealmList<Publication> cannotAccessRealmListTarget = realmObjectTarget.realmGet$cannotAccess();
        if (cannotAccessRealmList != null && cannotAccessRealmList.size() == cannotAccessRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = cannotAccessRealmList.size();
            for (int i = 0; i < objects; i++) {
                Publication cannotAccessItem = cannotAccessRealmList.get(i);
                Publication cachecannotAccess = (Publication) cache.get(cannotAccessItem);
                if (cachecannotAccess != null) {
                    cannotAccessRealmListTarget.set(i, cachecannotAccess);
                } else {
                    cannotAccessRealmListTarget.set(i, dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, cannotAccessItem, true, cache));
                }
            }
        } else {
            cannotAccessRealmListTarget.clear();
            if (cannotAccessRealmList != null) {
                for (int i = 0; i < cannotAccessRealmList.size(); i++) {
                    Publication cannotAccessItem = cannotAccessRealmList.get(i);
                    Publication cachecannotAccess = (Publication) cache.get(cannotAccessItem);
                    if (cachecannotAccess != null) {
                        cannotAccessRealmListTarget.add(cachecannotAccess);
                    } else {
                        cannotAccessRealmListTarget.add(dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, cannotAccessItem, true, cache));
                    }
                }
            }
        }

        // preparedPublications: the same reconciliation, sharing the cache with cannotAccess.
        RealmList<Publication> preparedPublicationsRealmList = realmObjectSource.realmGet$preparedPublications();
        RealmList<Publication> preparedPublicationsRealmListTarget = realmObjectTarget.realmGet$preparedPublications();
        if (preparedPublicationsRealmList != null && preparedPublicationsRealmList.size() == preparedPublicationsRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = preparedPublicationsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Publication preparedPublicationsItem = preparedPublicationsRealmList.get(i);
                Publication cachepreparedPublications = (Publication) cache.get(preparedPublicationsItem);
                if (cachepreparedPublications != null) {
                    preparedPublicationsRealmListTarget.set(i, cachepreparedPublications);
                } else {
                    preparedPublicationsRealmListTarget.set(i, dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, preparedPublicationsItem, true, cache));
                }
            }
        } else {
            preparedPublicationsRealmListTarget.clear();
            if (preparedPublicationsRealmList != null) {
                for (int i = 0; i < preparedPublicationsRealmList.size(); i++) {
                    Publication preparedPublicationsItem = preparedPublicationsRealmList.get(i);
                    Publication cachepreparedPublications = (Publication) cache.get(preparedPublicationsItem);
                    if (cachepreparedPublications != null) {
                        preparedPublicationsRealmListTarget.add(cachepreparedPublications);
                    } else {
                        preparedPublicationsRealmListTarget.add(dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, preparedPublicationsItem, true, cache));
                    }
                }
            }
        }

        // analytics: same-size lists overwritten by index, others cleared and refilled.
        RealmList<Analytic> analyticsRealmList = realmObjectSource.realmGet$analytics();
        RealmList<Analytic> analyticsRealmListTarget = realmObjectTarget.realmGet$analytics();
        if (analyticsRealmList != null && analyticsRealmList.size() == analyticsRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = analyticsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Analytic analyticsItem = analyticsRealmList.get(i);
                Analytic cacheanalytics = (Analytic) cache.get(analyticsItem);
                if (cacheanalytics != null) {
                    analyticsRealmListTarget.set(i, cacheanalytics);
                } else {
                    analyticsRealmListTarget.set(i, dink_eu_dink_model_AnalyticRealmProxy.copyOrUpdate(realm, analyticsItem, true, cache));
                }
            }
        } else {
            analyticsRealmListTarget.clear();
            if (analyticsRealmList != null) {
                for (int i = 0; i < analyticsRealmList.size(); i++) {
                    Analytic analyticsItem = analyticsRealmList.get(i);
                    Analytic cacheanalytics = (Analytic) cache.get(analyticsItem);
                    if (cacheanalytics != null) {
                        analyticsRealmListTarget.add(cacheanalytics);
                    } else {
                        analyticsRealmListTarget.add(dink_eu_dink_model_AnalyticRealmProxy.copyOrUpdate(realm, analyticsItem, true, cache));
                    }
                }
            }
        }

        // statistics: the last list updated.
        RealmList<Statistics> statisticsRealmList = realmObjectSource.realmGet$statistics();
        RealmList<Statistics> statisticsRealmListTarget = realmObjectTarget.realmGet$statistics();
        if (statisticsRealmList != null && statisticsRealmList.size() == statisticsRealmListTarget.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = statisticsRealmList.size();
            for (int i = 0; i < objects; i++) {
                Statistics statisticsItem = statisticsRealmList.get(i);
                Statistics cachestatistics = (Statistics) cache.get(statisticsItem);
                if (cachestatistics != null) {
                    statisticsRealmListTarget.set(i, cachestatistics);
                } else {
                    statisticsRealmListTarget.set(i, dink_eu_dink_model_StatisticsRealmProxy.copyOrUpdate(realm, statisticsItem, true, cache));
                }
            }
        } else {
            statisticsRealmListTarget.clear();
            if (statisticsRealmList != null) {
                for (int i = 0; i < statisticsRealmList.size(); i++) {
                    Statistics statisticsItem = statisticsRealmList.get(i);
                    Statistics cachestatistics = (Statistics) cache.get(statisticsItem);
                    if (cachestatistics != null) {
                        statisticsRealmListTarget.add(cachestatistics);
                    } else {
                        statisticsRealmListTarget.add(dink_eu_dink_model_StatisticsRealmProxy.copyOrUpdate(realm, statisticsItem, true, cache));
                    }
                }
            }
        }
        // Returns the updated managed object, the same one that was passed in.
        return realmObject;
    }

    /**
     * Renders every field as {name:value} inside Customer = proxy[...]. Nulls print as null, the
     * link prints only the class name CustomerList, and each list prints only its size. Example: a
     * Customer with two sent files shows {sentFiles:RealmList<SentFile>[2]}.
     */
    @Override
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints Invalid object instead
        // of reaching the getters, which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Customer = proxy[");
        stringBuilder.append("{reference:");
        // Each nullable getter is called twice, once for the test and once for the value; both
        // calls read the same row.
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId() != null ? realmGet$customerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customProperties:");
        stringBuilder.append(realmGet$customProperties() != null ? realmGet$customProperties() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastSyncId:");
        stringBuilder.append(realmGet$lastSyncId() != null ? realmGet$lastSyncId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needsSync:");
        stringBuilder.append(realmGet$needsSync());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notes:");
        stringBuilder.append(realmGet$notes() != null ? realmGet$notes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region:");
        stringBuilder.append(realmGet$region() != null ? realmGet$region() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{segment:");
        stringBuilder.append(realmGet$segment() != null ? realmGet$segment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerList:");
        // Only whether the link is present is shown, not its contents, so printing never walks
        // into the CustomerList.
        stringBuilder.append(realmGet$customerList() != null ? "CustomerList" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{externalCrmReference:");
        stringBuilder.append(realmGet$externalCrmReference() != null ? realmGet$externalCrmReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crmEntityId:");
        stringBuilder.append(realmGet$crmEntityId() != null ? realmGet$crmEntityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crmEntityName:");
        stringBuilder.append(realmGet$crmEntityName() != null ? realmGet$crmEntityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isCrmDummy:");
        stringBuilder.append(realmGet$isCrmDummy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentFiles:");
        // Lists are summarised by size; the getter builds and caches the view if it did not exist
        // yet.
        stringBuilder.append("RealmList<SentFile>[").append(realmGet$sentFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{users:");
        stringBuilder.append("RealmList<User>[").append(realmGet$users().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerSessions:");
        stringBuilder.append("RealmList<CustomerSession>[").append(realmGet$customerSessions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cannotAccess:");
        stringBuilder.append("RealmList<Publication>[").append(realmGet$cannotAccess().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{preparedPublications:");
        stringBuilder.append("RealmList<Publication>[").append(realmGet$preparedPublications().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{analytics:");
        stringBuilder.append("RealmList<Analytic>[").append(realmGet$analytics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{statistics:");
        stringBuilder.append("RealmList<Statistics>[").append(realmGet$statistics().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to this proxy's row and Realm; it returns null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
