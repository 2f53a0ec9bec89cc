/*
 * Maps the Analytic model onto a Realm table: an instance of this subclass reads and writes each
 * field directly from a native row, and the static methods create, copy, insert and detach
 * Analytic objects. A column-index holder resolved from the schema is shared by the accessors. A
 * ProxyState holds the realm, the row and the construction flags that every accessor consults
 * first. Data comes in through a JSON object or stream, through copy/copyOrUpdate of unmanaged
 * objects, or through insert paths that write native columns without building proxies. Linked
 * Customer and LocalFile objects are passed to their own proxy classes together with the same
 * cache map, and createDetachedCopy builds unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
 * Managed form of Analytic: the inherited fields are not used for storage here, because every
 * realmGet$/realmSet$ override goes to the row held in proxyState. An instance is usable only
 * after realm$injectObjectContext has filled columnInfo and proxyState.
 */
public class dink_eu_dink_model_AnalyticRealmProxy extends dink.eu.dink.model.Analytic
    implements RealmObjectProxy, dink_eu_dink_model_AnalyticRealmProxyInterface {

    /**
     * Holds the native column index for each of the 15 persisted properties of the "Analytic"
     * table. Accessors index rows with these numbers instead of looking up names on every call.
     */
    static final class AnalyticColumnInfo extends ColumnInfo {
        /**
         * Column indexes, one per property. The row getters and setters below, and the native
         * Table calls in insert and insertOrUpdate, read them. They are filled by the schema
         * constructor or copied by copy(src, dst).
         */
        long creationDateIndex;
        long customerRegionIndex;
        long customerSegmentIndex;
        long eventStringIndex;
        long isSyncedIndex;
        long isTemporaryIndex;
        long isValidIndex;
        long magKeyIndex;
        long payloadIndex;
        long remoteKeyIndex;
        long salesLoginIndex;
        long sessionReferenceIndex;
        long storyIdIndex;
        long customerIndex;
        long localFilesIndex;

        /**
         * Resolves each property name against the live object schema and records the returned
         * column index. The 15 passed to super matches the number of addColumnDetails calls below.
         * If a property is added, both the count and the list must change together.
         */
        AnalyticColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            // The name looked up here must equal the class name given to the schema builder and
            // returned by getSimpleClassName, otherwise no object schema is found for these
            // columns.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Analytic");
            this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.customerRegionIndex = addColumnDetails("customerRegion", "customerRegion", objectSchemaInfo);
            this.customerSegmentIndex = addColumnDetails("customerSegment", "customerSegment", objectSchemaInfo);
            this.eventStringIndex = addColumnDetails("eventString", "eventString", objectSchemaInfo);
            this.isSyncedIndex = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
            this.isTemporaryIndex = addColumnDetails("isTemporary", "isTemporary", objectSchemaInfo);
            this.isValidIndex = addColumnDetails("isValid", "isValid", objectSchemaInfo);
            this.magKeyIndex = addColumnDetails("magKey", "magKey", objectSchemaInfo);
            this.payloadIndex = addColumnDetails("payload", "payload", objectSchemaInfo);
            this.remoteKeyIndex = addColumnDetails("remoteKey", "remoteKey", objectSchemaInfo);
            this.salesLoginIndex = addColumnDetails("salesLogin", "salesLogin", objectSchemaInfo);
            this.sessionReferenceIndex = addColumnDetails("sessionReference", "sessionReference", objectSchemaInfo);
            this.storyIdIndex = addColumnDetails("storyId", "storyId", objectSchemaInfo);
            this.customerIndex = addColumnDetails("customer", "customer", objectSchemaInfo);
            this.localFilesIndex = addColumnDetails("localFiles", "localFiles", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then transfers the 15 index fields, which the base class does not know
         * about.
         */
        AnalyticColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Creates a copy with the requested mutability. The work is delegated to the copy
         * constructor, so the index transfer is written only once, in copy(src, dst).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AnalyticColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one holder to another. Both arguments are cast to
         * AnalyticColumnInfo, so passing column info of another model fails with a
         * ClassCastException. A field left out here would keep its old value in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnalyticColumnInfo src = (AnalyticColumnInfo) rawSrc;
            final AnalyticColumnInfo dst = (AnalyticColumnInfo) rawDst;
            dst.creationDateIndex = src.creationDateIndex;
            dst.customerRegionIndex = src.customerRegionIndex;
            dst.customerSegmentIndex = src.customerSegmentIndex;
            dst.eventStringIndex = src.eventStringIndex;
            dst.isSyncedIndex = src.isSyncedIndex;
            dst.isTemporaryIndex = src.isTemporaryIndex;
            dst.isValidIndex = src.isValidIndex;
            dst.magKeyIndex = src.magKeyIndex;
            dst.payloadIndex = src.payloadIndex;
            dst.remoteKeyIndex = src.remoteKeyIndex;
            dst.salesLoginIndex = src.salesLoginIndex;
            dst.sessionReferenceIndex = src.sessionReferenceIndex;
            dst.storyIdIndex = src.storyIdIndex;
            dst.customerIndex = src.customerIndex;
            dst.localFilesIndex = src.localFilesIndex;
        }
    }

    /**
     * Column indexes for the table this proxy's row belongs to. Set once in
     * realm$injectObjectContext from the thread's object context.
     */
    private AnalyticColumnInfo columnInfo;
    /**
     * Realm, row, construction flags and excluded field names for this object. Every accessor
     * starts from here, so it must be non-null before any getter or setter runs.
     */
    private ProxyState<dink.eu.dink.model.Analytic> proxyState;
    /**
     * The RealmList wrapper returned by realmGet$localFiles is built on first use and kept. Later
     * reads return the same wrapper over the same native list.
     */
    private RealmList<dink.eu.dink.model.LocalFile> localFilesRealmList;

    /**
     * Expects proxyState to be set already (via realm$injectObjectContext) when this body runs.
     * Clearing the under-construction flag here switches the setters from the default-value branch
     * to the checked, transactional branch.
     */
    dink_eu_dink_model_AnalyticRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context into this proxy. The early return makes repeated calls harmless:
     * the first context wins, and later calls cannot move the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the object creation call that filled it must run on the
        // same thread just before this proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnalyticColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<dink.eu.dink.model.Analytic>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is read, so a closed realm or a call from the wrong thread
     * fails before any native access. A null cell is checked first and returned as null, because
     * getDate is used only when a value is present.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
    }

    /**
     * Every setter follows the same two-branch pattern. While the object is still being
     * constructed, the value is written as a default value, or dropped if defaults are not
     * accepted. After construction, the realm is validated and the row is written directly, so the
     * caller must be inside a write transaction.
     */
    public void realmSet$creationDate(java.util.Date value) {
        // During construction, field initializers of the model may call this setter. The write
        // goes through the Table with the final argument true, which marks the value as a default
        // and not an explicit assignment.
        if (proxyState.isUnderConstruction()) {
            // When the creation call asked not to accept default values, construction-time
            // assignments are discarded, so the column keeps whatever the row creation gave it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
            return;
        }

        // Reached only after construction has finished. A null value clears the cell with setNull;
        // any other value is stored as a date.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
    }

    /**
     * The string comes straight from the row. A null cell returns null, because the column is
     * declared nullable in the expected schema.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$customerRegion() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerRegionIndex);
    }

    /**
     * Same pattern as realmSet$creationDate: default-value write during construction, validated
     * direct write afterwards, and null mapped to setNull.
     */
    public void realmSet$customerRegion(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null must go through setNull, because the string setter is not used to clear a cell.
            if (value == null) {
                row.getTable().setNull(columnInfo.customerRegionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerRegionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerRegionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerRegionIndex, value);
    }

    /**
     * Reads the nullable customerSegment column; null cells come back as null.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$customerSegment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerSegmentIndex);
    }

    /**
     * Construction-time writes are flagged as defaults; later writes need a valid realm and an
     * open write transaction.
     */
    public void realmSet$customerSegment(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerSegmentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customerSegmentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customerSegmentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customerSegmentIndex, value);
    }

    /**
     * Reads eventString from the current row after validating the realm.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$eventString() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventStringIndex);
    }

    /**
     * Null clears the eventString cell; otherwise the string is stored as given.
     */
    public void realmSet$eventString(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventStringIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventStringIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventStringIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventStringIndex, value);
    }

    /**
     * Boolean columns are declared required in the expected schema, so the cell holds a value and
     * no null check is made.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSyncedIndex);
    }

    /**
     * A primitive boolean cannot be null, so unlike the string setters there is no setNull branch.
     * During construction the value is still only written when defaults are accepted.
     */
    public void realmSet$isSynced(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSyncedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSyncedIndex, value);
    }

    /**
     * Reads the required isTemporary column as a primitive boolean.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isTemporary() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isTemporaryIndex);
    }

    /**
     * Same as realmSet$isSynced: default-value write during construction, direct row write
     * afterwards.
     */
    public void realmSet$isTemporary(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isTemporaryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isTemporaryIndex, value);
    }

    /**
     * Reads the stored isValid column. This is a model property and has no relation to the
     * RealmObject.isValid check used in toString.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$isValid() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isValidIndex);
    }

    /**
     * Writes the required isValid column. The surrounding checks are the same as for the other
     * boolean setters.
     */
    public void realmSet$isValid(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isValidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isValidIndex, value);
    }

    /**
     * Reads the nullable magKey string.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$magKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.magKeyIndex);
    }

    /**
     * Null clears the magKey cell; any other string is stored as given, both during and after
     * construction.
     */
    public void realmSet$magKey(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.magKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.magKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.magKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.magKeyIndex, value);
    }

    /**
     * Reads the nullable payload string column.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$payload() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.payloadIndex);
    }

    /**
     * Stores payload with the same null handling and construction-time default rule as the other
     * string setters.
     */
    public void realmSet$payload(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.payloadIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.payloadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.payloadIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.payloadIndex, value);
    }

    /**
     * Reads the nullable remoteKey string.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$remoteKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteKeyIndex);
    }

    /**
     * Writes remoteKey; null is stored as a null cell and not as an empty string.
     */
    public void realmSet$remoteKey(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remoteKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remoteKeyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remoteKeyIndex, value);
    }

    /**
     * Reads the nullable salesLogin string.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$salesLogin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salesLoginIndex);
    }

    /**
     * Writes salesLogin following the shared string-setter pattern.
     */
    public void realmSet$salesLogin(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.salesLoginIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.salesLoginIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.salesLoginIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.salesLoginIndex, value);
    }

    /**
     * Reads the nullable sessionReference string.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$sessionReference() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sessionReferenceIndex);
    }

    /**
     * Writes sessionReference following the shared string-setter pattern.
     */
    public void realmSet$sessionReference(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sessionReferenceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sessionReferenceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sessionReferenceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sessionReferenceIndex, value);
    }

    /**
     * Reads the nullable storyId string.
     */
    @SuppressWarnings("cast")
    public java.lang.String realmGet$storyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storyIdIndex);
    }

    /**
     * Writes storyId following the shared string-setter pattern.
     */
    public void realmSet$storyId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storyIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.storyIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storyIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storyIdIndex, value);
    }

    /**
     * A null link returns null. Otherwise the realm builds a Customer object for the linked row
     * index, with no excluded fields, so each call yields a fresh object for the same row.
     */
    @SuppressWarnings("cast")
    public dink.eu.dink.model.Customer realmGet$customer() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.customerIndex)) {
            return null;
        }
        return (dink.eu.dink.model.Customer) proxyState.getRealm$realm().get(dink.eu.dink.model.Customer.class, proxyState.getRow$realm().getLink(columnInfo.customerIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a Customer row. During construction, an unmanaged Customer is first copied
     * into the realm so that it has a row to point at. After construction, the value must already
     * be managed by this realm.
     */
    public void realmSet$customer(dink.eu.dink.model.Customer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Creation from JSON puts "customer" in the excluded list when the JSON carries it.
            // The construction-time default is skipped so that it does not create a Customer that
            // the JSON value then replaces.
            if (proxyState.getExcludeFields$realm().contains("customer")) {
                return;
            }
            // Only an unmanaged value is copied; a managed one is linked as is. The cast to Realm
            // assumes this proxy belongs to a Realm and not to another BaseRealm kind.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.customerIndex);
            } else {
                // checkValidObject is applied before its row index is used, so a Customer from
                // another realm or an invalid object is rejected before the link is written.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.customerIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, an unmanaged Customer is not copied here; it goes straight to
        // checkValidObject, and null removes the link with nullifyLink.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.customerIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.customerIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The first call wraps the native list of the localFiles column in a RealmList and caches it.
     * Later calls return that same wrapper, so changes made through it are seen by every caller of
     * this proxy.
     */
    @SuppressWarnings("cast")
    public RealmList<dink.eu.dink.model.LocalFile> realmGet$localFiles() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (localFilesRealmList != null) {
            return localFilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localFilesIndex);
            localFilesRealmList = new RealmList<dink.eu.dink.model.LocalFile>(dink.eu.dink.model.LocalFile.class, osList, proxyState.getRealm$realm());
            return localFilesRealmList;
        }
    }

    /**
     * Replaces the content of the localFiles list column. During construction, unmanaged items are
     * copied into the realm first. After that branch, the code continues into the shared write
     * below and does not return.
     */
    public void realmSet$localFiles(RealmList<dink.eu.dink.model.LocalFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // As with customer, creation from JSON excludes "localFiles" when the JSON has it, so
            // the construction-time default is dropped.
            if (proxyState.getExcludeFields$realm().contains("localFiles")) {
                return;
            }
            // An unmanaged list is rebuilt as a new RealmList. Each unmanaged item is replaced by
            // its managed copy from copyToRealm, so the later loops can read a row index from
            // every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<dink.eu.dink.model.LocalFile> original = value;
                value = new RealmList<dink.eu.dink.model.LocalFile>();
                for (dink.eu.dink.model.LocalFile item : original) {
                    // Null entries and items that are already managed are kept unchanged; only
                    // unmanaged items are copied into the realm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared write path for both the construction-time call and the later direct call. The
        // native list for this row's localFiles column is fetched fresh here, not from
        // localFilesRealmList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.localFilesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: the stored list holds [a, b] and the value holds [c, d]; the sizes are both
            // 2, so slot 0 is set to c and slot 1 to d without emptying the list first. Each
            // element must pass checkValidObject and be a managed proxy, or the cast fails.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.LocalFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // With differing sizes the stored list is emptied first. A null value then leaves it
            // empty, so setting null clears the relationship. For example, a stored list of 3 and
            // a value of 2 gives removeAll followed by 2 addRow calls.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.LocalFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: its name, the 15 properties with their types and
     * flags, and the two link targets. The realm compares it with the stored schema or creates the
     * table from it.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts are 15 persisted properties and 0 computed ones, which must match the
        // addPersisted calls below and the super(15) call in AnalyticColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Analytic", 15, 0);
        // The date and the ten string columns pass false as the last flag, so they are optional
        // and may hold null. This is why the setters need a setNull branch.
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("customerRegion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerSegment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventString", RealmFieldType.STRING, false, false, false);
        // The three boolean columns pass true as the last flag and are required. JSON input that
        // sets them to null is rejected in both JSON readers.
        builder.addPersistedProperty("isSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isTemporary", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isValid", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("magKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("payload", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("remoteKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("salesLogin", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sessionReference", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storyId", RealmFieldType.STRING, false, false, false);
        // customer is a single link to the "Customer" table and localFiles is a list of links to
        // the "LocalFile" table. Both use class names that the proxies of those models must
        // register under.
        builder.addPersistedLinkProperty("customer", RealmFieldType.OBJECT, "Customer");
        builder.addPersistedLinkProperty("localFiles", RealmFieldType.LIST, "LocalFile");
        return builder.build();
    }

    /**
     * Built once during class initialisation and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns a fresh index holder resolved against the given schema. Each call creates a new
     * AnalyticColumnInfo.
     */
    public static AnalyticColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AnalyticColumnInfo(schemaInfo);
    }

    /**
     * Table name of this model; it must agree with the builder name and with
     * ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "Analytic";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Analytic";
    }

    /**
     * Creates one managed Analytic from a JSON object, then sets each property only when its key
     * is present. Missing keys keep their default values; keys present with null store null. The
     * update flag is not used for Analytic itself and is only passed on to the nested Customer and
     * LocalFile creation.
     */
    @SuppressWarnings("cast")
    public static dink.eu.dink.model.Analytic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 2 covers the only two link properties. Listing them stops the
        // construction-time defaults for these links from running when the JSON will set them
        // anyway.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("customer")) {
            excludeFields.add("customer");
        }
        if (json.has("localFiles")) {
            excludeFields.add("localFiles");
        }
        // The true argument accepts default values during construction, so initial values from the
        // model's field initializers reach the row except for the excluded links.
        dink.eu.dink.model.Analytic obj = realm.createObjectInternal(dink.eu.dink.model.Analytic.class, true, excludeFields);

        final dink_eu_dink_model_AnalyticRealmProxyInterface objProxy = (dink_eu_dink_model_AnalyticRealmProxyInterface) obj;
        // creationDate accepts either a string, parsed by JsonUtils.stringToDate, or a number read
        // as milliseconds. For example, 0 becomes the epoch instant, and a JSON null clears the
        // date.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value takes this path; json.getLong throws JSONException if
                    // the value cannot be read as a number.
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("customerRegion")) {
            if (json.isNull("customerRegion")) {
                objProxy.realmSet$customerRegion(null);
            } else {
                objProxy.realmSet$customerRegion((String) json.getString("customerRegion"));
            }
        }
        if (json.has("customerSegment")) {
            if (json.isNull("customerSegment")) {
                objProxy.realmSet$customerSegment(null);
            } else {
                objProxy.realmSet$customerSegment((String) json.getString("customerSegment"));
            }
        }
        if (json.has("eventString")) {
            if (json.isNull("eventString")) {
                objProxy.realmSet$eventString(null);
            } else {
                objProxy.realmSet$eventString((String) json.getString("eventString"));
            }
        }
        // The boolean columns are required, so an explicit JSON null throws
        // IllegalArgumentException. The row created above stays in the realm, and the caller's
        // transaction decides what happens to it.
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                objProxy.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        if (json.has("isTemporary")) {
            if (json.isNull("isTemporary")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isTemporary' to null.");
            } else {
                objProxy.realmSet$isTemporary((boolean) json.getBoolean("isTemporary"));
            }
        }
        if (json.has("isValid")) {
            if (json.isNull("isValid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isValid' to null.");
            } else {
                objProxy.realmSet$isValid((boolean) json.getBoolean("isValid"));
            }
        }
        if (json.has("magKey")) {
            if (json.isNull("magKey")) {
                objProxy.realmSet$magKey(null);
            } else {
                objProxy.realmSet$magKey((String) json.getString("magKey"));
            }
        }
        if (json.has("payload")) {
            if (json.isNull("payload")) {
                objProxy.realmSet$payload(null);
            } else {
                objProxy.realmSet$payload((String) json.getString("payload"));
            }
        }
        if (json.has("remoteKey")) {
            if (json.isNull("remoteKey")) {
                objProxy.realmSet$remoteKey(null);
            } else {
                objProxy.realmSet$remoteKey((String) json.getString("remoteKey"));
            }
        }
        if (json.has("salesLogin")) {
            if (json.isNull("salesLogin")) {
                objProxy.realmSet$salesLogin(null);
            } else {
                objProxy.realmSet$salesLogin((String) json.getString("salesLogin"));
            }
        }
        if (json.has("sessionReference")) {
            if (json.isNull("sessionReference")) {
                objProxy.realmSet$sessionReference(null);
            } else {
                objProxy.realmSet$sessionReference((String) json.getString("sessionReference"));
            }
        }
        if (json.has("storyId")) {
            if (json.isNull("storyId")) {
                objProxy.realmSet$storyId(null);
            } else {
                objProxy.realmSet$storyId((String) json.getString("storyId"));
            }
        }
        // A nested JSON object becomes a managed Customer through that model's own JSON creation,
        // and this row then links to it. A JSON null removes the link.
        if (json.has("customer")) {
            if (json.isNull("customer")) {
                objProxy.realmSet$customer(null);
            } else {
                dink.eu.dink.model.Customer customerObj = dink_eu_dink_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("customer"), update);
                objProxy.realmSet$customer(customerObj);
            }
        }
        // For a JSON array, the list is emptied and then refilled in array order; each element is
        // a JSON object turned into a managed LocalFile. For example, an array of 2 objects gives
        // 2 new LocalFile rows linked in that order.
        if (json.has("localFiles")) {
            if (json.isNull("localFiles")) {
                objProxy.realmSet$localFiles(null);
            } else {
                // realmGet$localFiles returns the cached wrapper, so the clear and the later add
                // calls act on the same native list.
                objProxy.realmGet$localFiles().clear();
                JSONArray array = json.getJSONArray("localFiles");
                for (int i = 0; i < array.length(); i++) {
                    dink.eu.dink.model.LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$localFiles().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged Analytic and copies it into the realm at the
     * end. Unlike the JSONObject version, nested links are collected on the unmanaged object
     * first, and keys this model does not know are skipped.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static dink.eu.dink.model.Analytic createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a managed proxy: the setters below only fill it in memory,
        // and nothing reaches the database until copyToRealm.
        dink.eu.dink.model.Analytic obj = new dink.eu.dink.model.Analytic();
        final dink_eu_dink_model_AnalyticRealmProxyInterface objProxy = (dink_eu_dink_model_AnalyticRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("creationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are read as millisecond timestamps. A value of -1 or lower
                    // leaves creationDate unset; for example, 1000 becomes one second after the
                    // epoch, while -5 is read and then dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or number is read as a string and parsed with
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("customerRegion")) {
                // Non-null tokens are read with nextString; a null token is consumed with
                // skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerRegion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerRegion(null);
                }
            } else if (name.equals("customerSegment")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerSegment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerSegment(null);
                }
            } else if (name.equals("eventString")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventString((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventString(null);
                }
            } else if (name.equals("isSynced")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isSynced((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing, but the exception still ends
                    // parsing of the whole object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
                }
            } else if (name.equals("isTemporary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isTemporary((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isTemporary' to null.");
                }
            } else if (name.equals("isValid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isValid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isValid' to null.");
                }
            } else if (name.equals("magKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$magKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$magKey(null);
                }
            } else if (name.equals("payload")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$payload((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$payload(null);
                }
            } else if (name.equals("remoteKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remoteKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remoteKey(null);
                }
            } else if (name.equals("salesLogin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$salesLogin((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$salesLogin(null);
                }
            } else if (name.equals("sessionReference")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sessionReference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sessionReference(null);
                }
            } else if (name.equals("storyId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storyId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$storyId(null);
                }
            } else if (name.equals("customer")) {
                // A null customer is consumed and stored as no link. Otherwise the nested object
                // is read from the same reader by the Customer proxy, which leaves the reader
                // positioned after that object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customer(null);
                } else {
                    dink.eu.dink.model.Customer customerObj = dink_eu_dink_model_CustomerRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$customer(customerObj);
                }
            } else if (name.equals("localFiles")) {
                // A null array clears the list. Otherwise a new empty RealmList is set first, so
                // that realmGet$localFiles returns it while elements are added.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$localFiles(null);
                } else {
                    objProxy.realmSet$localFiles(new RealmList<dink.eu.dink.model.LocalFile>());
                    reader.beginArray();
                    // Each array element is consumed by the LocalFile proxy's stream reader;
                    // endArray then closes the array that beginArray opened.
                    while (reader.hasNext()) {
                        dink.eu.dink.model.LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$localFiles().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so extra JSON keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object, with its nested links, into a managed
        // Analytic and returns that managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Analytic for the given object. An object already managed by a realm with
     * the same path is returned unchanged, and an object already copied in this operation is
     * returned from the cache. Anything else goes to copy.
     */
    public static dink.eu.dink.model.Analytic copyOrUpdate(Realm realm, dink.eu.dink.model.Analytic object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only objects that are proxies and attached to a realm pass this check; unmanaged
            // model instances continue to the cache lookup.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects owned by a realm on another thread are rejected with
                // IllegalArgumentException, even before the paths are compared.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same database file, so the object is already stored there
                // and no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole copy operation, so
        // an Analytic reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (dink.eu.dink.model.Analytic) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies every field from the source into it, recursing into the links.
     * The update flag is not used for Analytic itself and is only passed on to the Customer and
     * LocalFile copies.
     */
    public static dink.eu.dink.model.Analytic copy(Realm realm, dink.eu.dink.model.Analytic newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (dink.eu.dink.model.Analytic) cachedRealmObject;
        }

        // false turns off construction-time default values, so the row starts empty and receives
        // only the source's values below.
        dink.eu.dink.model.Analytic realmObject = realm.createObjectInternal(dink.eu.dink.model.Analytic.class, false, Collections.<String>emptyList());
        // The new object goes into the cache before any field is copied. If the Customer or
        // LocalFile graph leads back to this source, the lookup finds this copy instead of
        // recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        dink_eu_dink_model_AnalyticRealmProxyInterface realmObjectSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) newObject;
        dink_eu_dink_model_AnalyticRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_AnalyticRealmProxyInterface) realmObject;

        // The scalar properties are copied through the proxy setters, so each write needs the
        // realm's write transaction.
        realmObjectCopy.realmSet$creationDate(realmObjectSource.realmGet$creationDate());
        realmObjectCopy.realmSet$customerRegion(realmObjectSource.realmGet$customerRegion());
        realmObjectCopy.realmSet$customerSegment(realmObjectSource.realmGet$customerSegment());
        realmObjectCopy.realmSet$eventString(realmObjectSource.realmGet$eventString());
        realmObjectCopy.realmSet$isSynced(realmObjectSource.realmGet$isSynced());
        realmObjectCopy.realmSet$isTemporary(realmObjectSource.realmGet$isTemporary());
        realmObjectCopy.realmSet$isValid(realmObjectSource.realmGet$isValid());
        realmObjectCopy.realmSet$magKey(realmObjectSource.realmGet$magKey());
        realmObjectCopy.realmSet$payload(realmObjectSource.realmGet$payload());
        realmObjectCopy.realmSet$remoteKey(realmObjectSource.realmGet$remoteKey());
        realmObjectCopy.realmSet$salesLogin(realmObjectSource.realmGet$salesLogin());
        realmObjectCopy.realmSet$sessionReference(realmObjectSource.realmGet$sessionReference());
        realmObjectCopy.realmSet$storyId(realmObjectSource.realmGet$storyId());

        // A null customer clears the link. Otherwise a copy already made in this operation is
        // reused; failing that, the Customer proxy copies it, and its result is linked.
        dink.eu.dink.model.Customer customerObj = realmObjectSource.realmGet$customer();
        if (customerObj == null) {
            realmObjectCopy.realmSet$customer(null);
        } else {
            dink.eu.dink.model.Customer cachecustomer = (dink.eu.dink.model.Customer) cache.get(customerObj);
            if (cachecustomer != null) {
                realmObjectCopy.realmSet$customer(cachecustomer);
            } else {
                realmObjectCopy.realmSet$customer(dink_eu_dink_model_CustomerRealmProxy.copyOrUpdate(realm, customerObj, update, cache));
            }
        }

        // A null source list leaves the new row's list as it was created. A non-null list is
        // copied element by element, in order, reusing cached copies.
        RealmList<dink.eu.dink.model.LocalFile> localFilesList = realmObjectSource.realmGet$localFiles();
        if (localFilesList != null) {
            RealmList<dink.eu.dink.model.LocalFile> localFilesRealmList = realmObjectCopy.realmGet$localFiles();
            // The target list is emptied before filling, so the copy holds only the source
            // elements. Example: source [a, b] gives target [copy of a, copy of b].
            localFilesRealmList.clear();
            for (int i = 0; i < localFilesList.size(); i++) {
                dink.eu.dink.model.LocalFile localFilesItem = localFilesList.get(i);
                dink.eu.dink.model.LocalFile cachelocalFiles = (dink.eu.dink.model.LocalFile) cache.get(localFilesItem);
                if (cachelocalFiles != null) {
                    localFilesRealmList.add(cachelocalFiles);
                } else {
                    localFilesRealmList.add(dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, localFilesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes an object into the table with native calls, without building a managed proxy, and
     * returns its row index. An object already in this realm returns its existing index. Null
     * values are skipped, so those cells keep their state from row creation.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, dink.eu.dink.model.Analytic object, Map<RealmModel, Long> cache) {
        // The same-path test stops an object that is already stored from getting a duplicate row;
        // its current index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(dink.eu.dink.model.Analytic.class);
        // The native table pointer and column info are fetched once and reused for every column
        // write of this row.
        long tableNativePtr = table.getNativePtr();
        AnalyticColumnInfo columnInfo = (AnalyticColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Analytic.class);
        // The new row is appended first, and its index is what the links of other objects will
        // point to.
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the links are followed, so a Customer or LocalFile that
        // refers back to this object reuses this row.
        cache.put(object, rowIndex);
        dink_eu_dink_model_AnalyticRealmProxyInterface objectSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) object;
        java.util.Date realmGet$creationDate = objectSource.realmGet$creationDate();
        // Only a non-null date is written, as its millisecond value from getTime.
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        java.lang.String realmGet$customerRegion = objectSource.realmGet$customerRegion();
        if (realmGet$customerRegion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, realmGet$customerRegion, false);
        }
        java.lang.String realmGet$customerSegment = objectSource.realmGet$customerSegment();
        if (realmGet$customerSegment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, realmGet$customerSegment, false);
        }
        java.lang.String realmGet$eventString = objectSource.realmGet$eventString();
        if (realmGet$eventString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventStringIndex, rowIndex, realmGet$eventString, false);
        }
        // Booleans are primitive and required, so they are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, objectSource.realmGet$isSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemporaryIndex, rowIndex, objectSource.realmGet$isTemporary(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidIndex, rowIndex, objectSource.realmGet$isValid(), false);
        java.lang.String realmGet$magKey = objectSource.realmGet$magKey();
        if (realmGet$magKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.magKeyIndex, rowIndex, realmGet$magKey, false);
        }
        java.lang.String realmGet$payload = objectSource.realmGet$payload();
        if (realmGet$payload != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payloadIndex, rowIndex, realmGet$payload, false);
        }
        java.lang.String realmGet$remoteKey = objectSource.realmGet$remoteKey();
        if (realmGet$remoteKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
        }
        java.lang.String realmGet$salesLogin = objectSource.realmGet$salesLogin();
        if (realmGet$salesLogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, realmGet$salesLogin, false);
        }
        java.lang.String realmGet$sessionReference = objectSource.realmGet$sessionReference();
        if (realmGet$sessionReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, realmGet$sessionReference, false);
        }
        java.lang.String realmGet$storyId = objectSource.realmGet$storyId();
        if (realmGet$storyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storyIdIndex, rowIndex, realmGet$storyId, false);
        }

        // A null customer leaves the link empty. Otherwise an already inserted Customer is looked
        // up in the cache, and the Customer proxy inserts it only if it is missing.
        dink.eu.dink.model.Customer customerObj = objectSource.realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = dink_eu_dink_model_CustomerRealmProxy.insert(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        }

        // Each list element resolves to a row index, from the cache or by a new insert, and is
        // appended in source order. A null list adds nothing.
        RealmList<dink.eu.dink.model.LocalFile> localFilesList = objectSource.realmGet$localFiles();
        if (localFilesList != null) {
            // The OsList is bound to the localFiles column of the row just created, so addRow
            // appends links on that row only.
            OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
            for (dink.eu.dink.model.LocalFile localFilesItem : localFilesList) {
                Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                if (cacheItemIndexlocalFiles == null) {
                    cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insert(realm, localFilesItem, cache);
                }
                localFilesOsList.addRow(cacheItemIndexlocalFiles);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are resolved once for the whole
     * iterator. Objects already in the cache are skipped, so an Analytic appearing twice in the
     * iterator gets one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(dink.eu.dink.model.Analytic.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticColumnInfo columnInfo = (AnalyticColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Analytic.class);
        dink.eu.dink.model.Analytic object = null;
        while (objects.hasNext()) {
            object = (dink.eu.dink.model.Analytic) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this realm is only recorded with its existing row
                // index, so links from later objects can still point to it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                dink_eu_dink_model_AnalyticRealmProxyInterface objectSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) object;
                java.util.Date realmGet$creationDate = objectSource.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                }
                java.lang.String realmGet$customerRegion = objectSource.realmGet$customerRegion();
                if (realmGet$customerRegion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, realmGet$customerRegion, false);
                }
                java.lang.String realmGet$customerSegment = objectSource.realmGet$customerSegment();
                if (realmGet$customerSegment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, realmGet$customerSegment, false);
                }
                java.lang.String realmGet$eventString = objectSource.realmGet$eventString();
                if (realmGet$eventString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventStringIndex, rowIndex, realmGet$eventString, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, objectSource.realmGet$isSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemporaryIndex, rowIndex, objectSource.realmGet$isTemporary(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidIndex, rowIndex, objectSource.realmGet$isValid(), false);
                java.lang.String realmGet$magKey = objectSource.realmGet$magKey();
                if (realmGet$magKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.magKeyIndex, rowIndex, realmGet$magKey, false);
                }
                java.lang.String realmGet$payload = objectSource.realmGet$payload();
                if (realmGet$payload != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payloadIndex, rowIndex, realmGet$payload, false);
                }
                java.lang.String realmGet$remoteKey = objectSource.realmGet$remoteKey();
                if (realmGet$remoteKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
                }
                java.lang.String realmGet$salesLogin = objectSource.realmGet$salesLogin();
                if (realmGet$salesLogin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, realmGet$salesLogin, false);
                }
                java.lang.String realmGet$sessionReference = objectSource.realmGet$sessionReference();
                if (realmGet$sessionReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, realmGet$sessionReference, false);
                }
                java.lang.String realmGet$storyId = objectSource.realmGet$storyId();
                if (realmGet$storyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storyIdIndex, rowIndex, realmGet$storyId, false);
                }

                dink.eu.dink.model.Customer customerObj = objectSource.realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = dink_eu_dink_model_CustomerRealmProxy.insert(realm, customerObj, cache);
                    }
                    // Same link write as in the single-object insert; here it goes through the
                    // Table instance and not the static native call.
                    table.setLink(columnInfo.customerIndex, rowIndex, cachecustomer, false);
                }

                RealmList<dink.eu.dink.model.LocalFile> localFilesList = objectSource.realmGet$localFiles();
                if (localFilesList != null) {
                    OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
                    for (dink.eu.dink.model.LocalFile localFilesItem : localFilesList) {
                        Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                        if (cacheItemIndexlocalFiles == null) {
                            cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insert(realm, localFilesItem, cache);
                        }
                        localFilesOsList.addRow(cacheItemIndexlocalFiles);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every column is written, including explicit nulls and an empty link. A new
     * row is still created for each unmanaged object, because none of the properties is declared
     * as a primary key. Linked objects go through the insertOrUpdate methods of their proxies.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, dink.eu.dink.model.Analytic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(dink.eu.dink.model.Analytic.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticColumnInfo columnInfo = (AnalyticColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Analytic.class);
        // The row is created unconditionally once the same-realm check has failed, so calling this
        // twice with the same unmanaged object but a fresh cache adds two rows.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        dink_eu_dink_model_AnalyticRealmProxyInterface objectSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) object;
        java.util.Date realmGet$creationDate = objectSource.realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            // Null values are written as null cells and not skipped, unlike in insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        java.lang.String realmGet$customerRegion = objectSource.realmGet$customerRegion();
        if (realmGet$customerRegion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, realmGet$customerRegion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, false);
        }
        java.lang.String realmGet$customerSegment = objectSource.realmGet$customerSegment();
        if (realmGet$customerSegment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, realmGet$customerSegment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, false);
        }
        java.lang.String realmGet$eventString = objectSource.realmGet$eventString();
        if (realmGet$eventString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventStringIndex, rowIndex, realmGet$eventString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventStringIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, objectSource.realmGet$isSynced(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemporaryIndex, rowIndex, objectSource.realmGet$isTemporary(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidIndex, rowIndex, objectSource.realmGet$isValid(), false);
        java.lang.String realmGet$magKey = objectSource.realmGet$magKey();
        if (realmGet$magKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.magKeyIndex, rowIndex, realmGet$magKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.magKeyIndex, rowIndex, false);
        }
        java.lang.String realmGet$payload = objectSource.realmGet$payload();
        if (realmGet$payload != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payloadIndex, rowIndex, realmGet$payload, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payloadIndex, rowIndex, false);
        }
        java.lang.String realmGet$remoteKey = objectSource.realmGet$remoteKey();
        if (realmGet$remoteKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, false);
        }
        java.lang.String realmGet$salesLogin = objectSource.realmGet$salesLogin();
        if (realmGet$salesLogin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, realmGet$salesLogin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, false);
        }
        java.lang.String realmGet$sessionReference = objectSource.realmGet$sessionReference();
        if (realmGet$sessionReference != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, realmGet$sessionReference, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, false);
        }
        java.lang.String realmGet$storyId = objectSource.realmGet$storyId();
        if (realmGet$storyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storyIdIndex, rowIndex, realmGet$storyId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storyIdIndex, rowIndex, false);
        }

        dink.eu.dink.model.Customer customerObj = objectSource.realmGet$customer();
        if (customerObj != null) {
            Long cachecustomer = cache.get(customerObj);
            if (cachecustomer == null) {
                cachecustomer = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
        } else {
            // With no customer the link is cleared explicitly, matching the explicit null writes
            // above.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
        }

        // On a row just created the list is empty. For example, a source list of 3 items has sizes
        // 3 and 0, which differ, so the removeAll/addRow branch runs and appends all 3 links.
        OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
        RealmList<dink.eu.dink.model.LocalFile> localFilesList = objectSource.realmGet$localFiles();
        if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = localFilesList.size();
            // Slot i of the stored list is set to the row of source element i. Each element comes
            // from the cache or from the LocalFile proxy's insertOrUpdate.
            for (int i = 0; i < objectCount; i++) {
                dink.eu.dink.model.LocalFile localFilesItem = localFilesList.get(i);
                Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                if (cacheItemIndexlocalFiles == null) {
                    cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                }
                localFilesOsList.setRow(i, cacheItemIndexlocalFiles);
            }
        } else {
            // The stored list is emptied first; a null source list leaves it empty, and otherwise
            // each element is appended in order.
            localFilesOsList.removeAll();
            if (localFilesList != null) {
                for (dink.eu.dink.model.LocalFile localFilesItem : localFilesList) {
                    Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                    if (cacheItemIndexlocalFiles == null) {
                        cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                    }
                    localFilesOsList.addRow(cacheItemIndexlocalFiles);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. The table, pointer and column info are resolved once, cached
     * objects are skipped, and every column of a new row is written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(dink.eu.dink.model.Analytic.class);
        long tableNativePtr = table.getNativePtr();
        AnalyticColumnInfo columnInfo = (AnalyticColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Analytic.class);
        dink.eu.dink.model.Analytic object = null;
        while (objects.hasNext()) {
            object = (dink.eu.dink.model.Analytic) objects.next();
            if(!cache.containsKey(object)) {
                // An object already stored in this realm is recorded with its row index and left
                // unchanged, so its fields are not rewritten by this call.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                dink_eu_dink_model_AnalyticRealmProxyInterface objectSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) object;
                java.util.Date realmGet$creationDate = objectSource.realmGet$creationDate();
                if (realmGet$creationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
                }
                java.lang.String realmGet$customerRegion = objectSource.realmGet$customerRegion();
                if (realmGet$customerRegion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, realmGet$customerRegion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerRegionIndex, rowIndex, false);
                }
                java.lang.String realmGet$customerSegment = objectSource.realmGet$customerSegment();
                if (realmGet$customerSegment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, realmGet$customerSegment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerSegmentIndex, rowIndex, false);
                }
                java.lang.String realmGet$eventString = objectSource.realmGet$eventString();
                if (realmGet$eventString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventStringIndex, rowIndex, realmGet$eventString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventStringIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedIndex, rowIndex, objectSource.realmGet$isSynced(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isTemporaryIndex, rowIndex, objectSource.realmGet$isTemporary(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isValidIndex, rowIndex, objectSource.realmGet$isValid(), false);
                java.lang.String realmGet$magKey = objectSource.realmGet$magKey();
                if (realmGet$magKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.magKeyIndex, rowIndex, realmGet$magKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.magKeyIndex, rowIndex, false);
                }
                java.lang.String realmGet$payload = objectSource.realmGet$payload();
                if (realmGet$payload != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.payloadIndex, rowIndex, realmGet$payload, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.payloadIndex, rowIndex, false);
                }
                java.lang.String realmGet$remoteKey = objectSource.realmGet$remoteKey();
                if (realmGet$remoteKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, false);
                }
                java.lang.String realmGet$salesLogin = objectSource.realmGet$salesLogin();
                if (realmGet$salesLogin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, realmGet$salesLogin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.salesLoginIndex, rowIndex, false);
                }
                java.lang.String realmGet$sessionReference = objectSource.realmGet$sessionReference();
                if (realmGet$sessionReference != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, realmGet$sessionReference, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sessionReferenceIndex, rowIndex, false);
                }
                java.lang.String realmGet$storyId = objectSource.realmGet$storyId();
                if (realmGet$storyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storyIdIndex, rowIndex, realmGet$storyId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storyIdIndex, rowIndex, false);
                }

                dink.eu.dink.model.Customer customerObj = objectSource.realmGet$customer();
                if (customerObj != null) {
                    Long cachecustomer = cache.get(customerObj);
                    if (cachecustomer == null) {
                        cachecustomer = dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, customerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.customerIndex, rowIndex, cachecustomer, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.customerIndex, rowIndex);
                }

                OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
                RealmList<dink.eu.dink.model.LocalFile> localFilesList = objectSource.realmGet$localFiles();
                if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = localFilesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        dink.eu.dink.model.LocalFile localFilesItem = localFilesList.get(i);
                        Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                        if (cacheItemIndexlocalFiles == null) {
                            cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                        }
                        localFilesOsList.setRow(i, cacheItemIndexlocalFiles);
                    }
                } else {
                    localFilesOsList.removeAll();
                    if (localFilesList != null) {
                        for (dink.eu.dink.model.LocalFile localFilesItem : localFilesList) {
                            Long cacheItemIndexlocalFiles = cache.get(localFilesItem);
                            if (cacheItemIndexlocalFiles == null) {
                                cacheItemIndexlocalFiles = dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, localFilesItem, cache);
                            }
                            localFilesOsList.addRow(cacheItemIndexlocalFiles);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Analytic, following links down to maxDepth. The cache
     * maps each managed object to its copy and to the smallest depth at which it was copied, so
     * shared objects yield one copy.
     */
    public static dink.eu.dink.model.Analytic createDetachedCopy(dink.eu.dink.model.Analytic realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the link in the parent copy becomes null.
        // For example, with maxDepth 0 the customer is requested at depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        dink.eu.dink.model.Analytic unmanagedObject;
        // A first visit creates the copy and caches it with the current depth before copying any
        // field, so a cycle back to this object finds the cached copy.
        if (cachedObject == null) {
            unmanagedObject = new dink.eu.dink.model.Analytic();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (dink.eu.dink.model.Analytic)cachedObject.object;
            }
            // Example: an object first copied at depth 2 with maxDepth 2 got no deeper links.
            // Reached again at depth 1, it is refilled in place with minDepth set to 1, so its
            // links now get copied one level further.
            unmanagedObject = (dink.eu.dink.model.Analytic)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dink_eu_dink_model_AnalyticRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_AnalyticRealmProxyInterface) unmanagedObject;
        dink_eu_dink_model_AnalyticRealmProxyInterface realmSource = (dink_eu_dink_model_AnalyticRealmProxyInterface) realmObject;
        // Scalar values are copied through the accessors into the plain fields of the unmanaged
        // object.
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$customerRegion(realmSource.realmGet$customerRegion());
        unmanagedCopy.realmSet$customerSegment(realmSource.realmGet$customerSegment());
        unmanagedCopy.realmSet$eventString(realmSource.realmGet$eventString());
        unmanagedCopy.realmSet$isSynced(realmSource.realmGet$isSynced());
        unmanagedCopy.realmSet$isTemporary(realmSource.realmGet$isTemporary());
        unmanagedCopy.realmSet$isValid(realmSource.realmGet$isValid());
        unmanagedCopy.realmSet$magKey(realmSource.realmGet$magKey());
        unmanagedCopy.realmSet$payload(realmSource.realmGet$payload());
        unmanagedCopy.realmSet$remoteKey(realmSource.realmGet$remoteKey());
        unmanagedCopy.realmSet$salesLogin(realmSource.realmGet$salesLogin());
        unmanagedCopy.realmSet$sessionReference(realmSource.realmGet$sessionReference());
        unmanagedCopy.realmSet$storyId(realmSource.realmGet$storyId());

        // Deep copy of customer
        unmanagedCopy.realmSet$customer(dink_eu_dink_model_CustomerRealmProxy.createDetachedCopy(realmSource.realmGet$customer(), currentDepth + 1, maxDepth, cache));

        // Deep copy of localFiles
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null and not to an empty list, so "not loaded"
            // can be told apart from "empty".
            unmanagedCopy.realmSet$localFiles(null);
        } else {
            // The unmanaged list is attached before it is filled. Each element is copied one level
            // deeper, and an element beyond the limit is added as null.
            RealmList<dink.eu.dink.model.LocalFile> managedlocalFilesList = realmSource.realmGet$localFiles();
            RealmList<dink.eu.dink.model.LocalFile> unmanagedlocalFilesList = new RealmList<dink.eu.dink.model.LocalFile>();
            unmanagedCopy.realmSet$localFiles(unmanagedlocalFilesList);
            // All list elements share the same next depth; the list itself does not add a level
            // beyond that of its elements.
            int nextDepth = currentDepth + 1;
            int size = managedlocalFilesList.size();
            for (int i = 0; i < size; i++) {
                dink.eu.dink.model.LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createDetachedCopy(managedlocalFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlocalFilesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * A debug string of all properties in schema order. An object that is no longer valid prints
     * only "Invalid object" instead of touching its row.
     */
    @Override
    public String toString() {
        // This check comes first, because each getter below calls checkIfValid and would otherwise
        // throw for a deleted object or a closed realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Analytic = proxy[");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerRegion:");
        stringBuilder.append(realmGet$customerRegion() != null ? realmGet$customerRegion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerSegment:");
        stringBuilder.append(realmGet$customerSegment() != null ? realmGet$customerSegment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventString:");
        stringBuilder.append(realmGet$eventString() != null ? realmGet$eventString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTemporary:");
        stringBuilder.append(realmGet$isTemporary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isValid:");
        stringBuilder.append(realmGet$isValid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magKey:");
        stringBuilder.append(realmGet$magKey() != null ? realmGet$magKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payload:");
        stringBuilder.append(realmGet$payload() != null ? realmGet$payload() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteKey:");
        stringBuilder.append(realmGet$remoteKey() != null ? realmGet$remoteKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{salesLogin:");
        stringBuilder.append(realmGet$salesLogin() != null ? realmGet$salesLogin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionReference:");
        stringBuilder.append(realmGet$sessionReference() != null ? realmGet$sessionReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storyId:");
        stringBuilder.append(realmGet$storyId() != null ? realmGet$storyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customer:");
        // The linked Customer is not printed; only the word "Customer" or "null" shows whether a
        // link exists, which keeps the output from recursing into other objects.
        stringBuilder.append(realmGet$customer() != null ? "Customer" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localFiles:");
        // The list is shown only by its size, for example "RealmList<LocalFile>[3]" for three
        // linked files.
        stringBuilder.append("RealmList<LocalFile>[").append(realmGet$localFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the realm internals access to this object's row, realm and flags. Other proxies read
     * it to obtain the row index when they link to this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
