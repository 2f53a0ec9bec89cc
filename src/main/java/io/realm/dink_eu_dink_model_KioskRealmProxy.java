/*
 * Maps the Kiosk model onto one row of the Realm table named "Kiosk". The proxy subclass sends
 * each realmGet$/realmSet$ accessor to a column of that row. Column positions are looked up once
 * into KioskColumnInfo. Static helpers move Kiosk graphs in and out of the database: they turn
 * JSON objects and streams into managed rows, copy or merge unmanaged objects by their "reference"
 * primary key, write rows directly through native table calls, and walk a managed graph back into
 * plain objects up to a depth limit. Nested Kiosk, Collection and SentFile links recurse through
 * the matching proxy helpers, and the copy, insert and detach paths carry a cache map through that
 * recursion so an object reached twice maps to one row or one copy. A proxy gets its Realm, row
 * and column info from the thread's object context, which the static helpers set just before
 * constructing it and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.Collection;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.SentFile;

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

@SuppressWarnings("all")
public class dink_eu_dink_model_KioskRealmProxy extends Kiosk
        implements RealmObjectProxy, dink_eu_dink_model_KioskRealmProxyInterface {

    /**
     * Holds the table column position of each persisted Kiosk property, looked up once by name so
     * accessors can index the row directly on every get and set. There are sixteen fields, one per
     * property declared in createExpectedObjectSchemaInfo. A new property needs a field here, a
     * lookup in the schema constructor and a line in copy, all kept together.
     */
    static final class KioskColumnInfo extends ColumnInfo {
        long assetBackgroundLandscapeUrlIndex;
        long assetBackgroundPortraitUrlIndex;
        long assetIconUrlIndex;
        long lastContentUpdateIndex;
        long lastUpdateIndex;
        long learningKioskIndex;
        long nameIndex;
        long parentKioskIndex;
        long previousContentUpdateIndex;
        long previousUpdateIndex;
        long referenceIndex;
        long sortOrderIndex;
        long subkiosksIndex;
        long collectionsIndex;
        long subkioskLevelIndex;
        long sentFilesIndex;

        KioskColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the superclass equals the number of addColumnDetails calls below;
            // keep the two in step when a property is added or removed.
            super(16);
            // Looks up the stored schema under the internal name "Kiosk", the same name that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Kiosk");
            // Each call registers the Java field name and the stored column name, identical here,
            // and returns the column's position in the table. That position follows the table
            // layout, not the order of these lines, so the fields must never be filled by
            // counting.
            this.assetBackgroundLandscapeUrlIndex = addColumnDetails("assetBackgroundLandscapeUrl", "assetBackgroundLandscapeUrl", objectSchemaInfo);
            this.assetBackgroundPortraitUrlIndex = addColumnDetails("assetBackgroundPortraitUrl", "assetBackgroundPortraitUrl", objectSchemaInfo);
            this.assetIconUrlIndex = addColumnDetails("assetIconUrl", "assetIconUrl", objectSchemaInfo);
            this.lastContentUpdateIndex = addColumnDetails("lastContentUpdate", "lastContentUpdate", objectSchemaInfo);
            this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
            this.learningKioskIndex = addColumnDetails("learningKiosk", "learningKiosk", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.parentKioskIndex = addColumnDetails("parentKiosk", "parentKiosk", objectSchemaInfo);
            this.previousContentUpdateIndex = addColumnDetails("previousContentUpdate", "previousContentUpdate", objectSchemaInfo);
            this.previousUpdateIndex = addColumnDetails("previousUpdate", "previousUpdate", objectSchemaInfo);
            this.referenceIndex = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.sortOrderIndex = addColumnDetails("sortOrder", "sortOrder", objectSchemaInfo);
            this.subkiosksIndex = addColumnDetails("subkiosks", "subkiosks", objectSchemaInfo);
            this.collectionsIndex = addColumnDetails("collections", "collections", objectSchemaInfo);
            this.subkioskLevelIndex = addColumnDetails("subkioskLevel", "subkioskLevel", objectSchemaInfo);
            this.sentFilesIndex = addColumnDetails("sentFiles", "sentFiles", objectSchemaInfo);
        }

        /**
         * Copy constructor reached through copy(boolean). The superclass copies its own part and
         * the mutability flag, then copy(src, this) fills the sixteen index fields, which the
         * superclass cannot see.
         */
        KioskColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the shared ColumnInfo machinery take a mutable or frozen snapshot of these indexes
         * without knowing the concrete subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new KioskColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to KioskColumnInfo, so column info of another model class fails
         * here with ClassCastException. Any index field left out of this list keeps its default of
         * 0 in the destination, which would point accessors at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final KioskColumnInfo src = (KioskColumnInfo) rawSrc;
            final KioskColumnInfo dst = (KioskColumnInfo) rawDst;
            dst.assetBackgroundLandscapeUrlIndex = src.assetBackgroundLandscapeUrlIndex;
            dst.assetBackgroundPortraitUrlIndex = src.assetBackgroundPortraitUrlIndex;
            dst.assetIconUrlIndex = src.assetIconUrlIndex;
            dst.lastContentUpdateIndex = src.lastContentUpdateIndex;
            dst.lastUpdateIndex = src.lastUpdateIndex;
            dst.learningKioskIndex = src.learningKioskIndex;
            dst.nameIndex = src.nameIndex;
            dst.parentKioskIndex = src.parentKioskIndex;
            dst.previousContentUpdateIndex = src.previousContentUpdateIndex;
            dst.previousUpdateIndex = src.previousUpdateIndex;
            dst.referenceIndex = src.referenceIndex;
            dst.sortOrderIndex = src.sortOrderIndex;
            dst.subkiosksIndex = src.subkiosksIndex;
            dst.collectionsIndex = src.collectionsIndex;
            dst.subkioskLevelIndex = src.subkioskLevelIndex;
            dst.sentFilesIndex = src.sentFilesIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all instances. It describes the columns,
     * types, key and links the Kiosk table is expected to have, and is returned as is by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor takes its
     * column position from here, so it must describe the table of the Realm that owns the row in
     * proxyState.
     */
    private KioskColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method treats a non-null value as meaning injection has already happened.
     */
    private ProxyState<Kiosk> proxyState;
    /**
     * Lazily created wrapper for the subkiosks link column. It is assigned only in
     * realmGet$subkiosks and never reset, so every later call returns this same live list.
     */
    private RealmList<Kiosk> subkiosksRealmList;
    /**
     * Lazily created wrapper for the collections link column; it follows the same caching rule as
     * subkiosksRealmList.
     */
    private RealmList<Collection> collectionsRealmList;
    /**
     * Lazily created wrapper for the sentFiles link column; it follows the same caching rule as
     * subkiosksRealmList.
     */
    private RealmList<SentFile> sentFilesRealmList;

    /**
     * In the shown helpers, every construction is wrapped by setting the thread's object context
     * and clearing it in finally. The body dereferences proxyState, so realm$injectObjectContext
     * must already have filled it when this runs, or a NullPointerException follows. Once
     * setConstructionFinished is called, the setters leave their construction branches and write
     * through the checked path.
     */
    dink_eu_dink_model_KioskRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls Realm, row, column info, the default-value flag and the excluded link names from the
     * thread-local context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes injection run once only. A second call keeps the first Realm and row instead of
        // picking up whatever the thread context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that callers such as createOrUpdateUsingJsonObject and
        // copyOrUpdate fill right before they call the constructor.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (KioskColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Kiosk>(this);
        // The Realm is stored before the row so that later validity checks and link resolution use
        // the Realm the row belongs to.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called before construction finishes may store values. The update
        // paths pass false, so such calls are ignored and the existing row keeps its stored data
        // until the caller overwrites it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link field names that construction-time setters must skip. createOrUpdateUsingJsonObject
        // lists the links the JSON contains, so those links are written only from the JSON
        // afterwards.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$reference() {
        // Each getter validates the Realm first and then reads the current row by column index.
        // The value comes from the database on every call; the proxy keeps no copy of scalar
        // fields.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referenceIndex);
    }

    @Override
    public void realmSet$reference(String value) {
        // The key is already fixed when the row is created, by createObjectInternal or by
        // createRowWithPrimaryKey in the insert paths, so a value set during construction has
        // nothing to do.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes first, so a closed or invalid Realm reports that problem rather
        // than the key error.
        proxyState.getRealm$realm().checkIfValid();
        // Thrown for every call after construction, even when the value equals the stored key.
        // Rows are found by reference throughout this class, so the key of an existing row stays
        // fixed.
        throw new RealmException("Primary key field 'reference' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetBackgroundLandscapeUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetBackgroundLandscapeUrlIndex);
    }

    @Override
    public void realmSet$assetBackgroundLandscapeUrl(String value) {
        // Construction branch: with default values refused, the call is a no-op. Otherwise the
        // value is written through the Table with the trailing flag set to true, the form this
        // class uses only for writes made during construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a real column null, not as an empty string; the column was
            // declared with isRequired false, so this is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.assetBackgroundLandscapeUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assetBackgroundLandscapeUrlIndex, row.getIndex(), value, true);
            return;
        }
        // Checked path after construction: the Realm is validated, then null or the string is
        // written to this row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetBackgroundLandscapeUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetBackgroundLandscapeUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetBackgroundPortraitUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // Plain string read, the same as the landscape URL; a null column comes back as a Java
        // null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetBackgroundPortraitUrlIndex);
    }

    @Override
    public void realmSet$assetBackgroundPortraitUrl(String value) {
        // Same three-way logic as the landscape URL setter: refused default, construction write
        // through the Table, or checked write to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetBackgroundPortraitUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assetBackgroundPortraitUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetBackgroundPortraitUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetBackgroundPortraitUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$assetIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // A null cell is returned as null; there is no substitute value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetIconUrlIndex);
    }

    @Override
    public void realmSet$assetIconUrl(String value) {
        // The construction branch writes through the Table with the row's index, because the row
        // wrapper is still being set up at this point.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assetIconUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assetIconUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetIconUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetIconUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$lastContentUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // Date columns are nullable, so null is tested before getDate; an empty cell therefore
        // comes back as null and not as a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.lastContentUpdateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastContentUpdateIndex);
    }

    @Override
    public void realmSet$lastContentUpdate(Date value) {
        // Dates follow the string pattern, with setDate in place of setString; null still becomes
        // a column null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastContentUpdateIndex, row.getIndex(), true);
                return;
            }
            // The Date is handed on as an object; the insert paths below instead pass its
            // millisecond count from getTime.
            row.getTable().setDate(columnInfo.lastContentUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastContentUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastContentUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$lastUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first read as lastContentUpdate, so an unset lastUpdate is null.
        if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdateIndex);
    }

    @Override
    public void realmSet$lastUpdate(Date value) {
        // Same logic as the lastContentUpdate setter, writing the lastUpdate column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$learningKiosk() {
        proxyState.getRealm$realm().checkIfValid();
        // learningKiosk is a required column, so it cannot be null and there is no null check; the
        // cast only restates the type.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.learningKioskIndex);
    }

    @Override
    public void realmSet$learningKiosk(boolean value) {
        // A primitive cannot be null, so boolean and int setters have just the construction write
        // and the checked write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.learningKioskIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.learningKioskIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        // name is nullable and has no index; this read behaves exactly like the URL getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same nullable-string setter logic as the URLs, for the name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Kiosk realmGet$parentKiosk() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null. Otherwise the linked row index is handed to the Realm's get
        // with false and no excluded fields, which yields a managed Kiosk for the parent row; this
        // proxy keeps no cached copy of it.
        if (proxyState.getRow$realm().isNullLink(columnInfo.parentKioskIndex)) {
            return null;
        }
        return (dink.eu.dink.model.Kiosk) proxyState.getRealm$realm().get(dink.eu.dink.model.Kiosk.class, proxyState.getRow$realm().getLink(columnInfo.parentKioskIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$parentKiosk(Kiosk value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON being applied contains parentKiosk;
            // createOrUpdateUsingJsonObject then sets the link itself after construction.
            if (proxyState.getExcludeFields$realm().contains("parentKiosk")) {
                return;
            }
            // A link can only target a row, so an unmanaged parent is copied into this Realm
            // first. The cast means this branch expects the proxy's Realm to be a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null parent clears the link during construction as well; the construction path
                // uses nullifyLink because a link column has no plain null write.
                row.nullifyLink(columnInfo.parentKioskIndex);
                return;
            }
            // The value is validated against this proxy's Realm before its row index is taken as
            // the link target.
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.parentKioskIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Unlike the construction branch, no copyToRealm happens here, so the value must already
        // be a managed object that checkValidObject accepts.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.parentKioskIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Only the target's row index is stored; reading the link later builds a fresh managed
        // Kiosk from that index.
        proxyState.getRow$realm().setLink(columnInfo.parentKioskIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$previousContentUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first Date read as the other timestamp getters.
        if (proxyState.getRow$realm().isNull(columnInfo.previousContentUpdateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.previousContentUpdateIndex);
    }

    @Override
    public void realmSet$previousContentUpdate(Date value) {
        // Same construction, null and checked-write logic as the other Date setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.previousContentUpdateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.previousContentUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.previousContentUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.previousContentUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$previousUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // An unset previousUpdate reads as null, exactly like the other timestamps.
        if (proxyState.getRow$realm().isNull(columnInfo.previousUpdateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.previousUpdateIndex);
    }

    @Override
    public void realmSet$previousUpdate(Date value) {
        // Same Date setter logic, writing the previousUpdate column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.previousUpdateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.previousUpdateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.previousUpdateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.previousUpdateIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only the low 32 bits. For example,
        // a stored 4294967301 (2^32 + 5) reads back as 5. Values written by realmSet$sortOrder
        // always fit, since they start out as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderIndex);
    }

    @Override
    public void realmSet$sortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int is widened to long on the write, so any int value round-trips unchanged
            // through the getter.
            row.getTable().setLong(columnInfo.sortOrderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Kiosk> realmGet$subkiosks() {
        // The returned list is live: it wraps the OsList of the subkiosks column, so adding to it
        // or removing from it writes links in this row.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (subkiosksRealmList != null) {
            return subkiosksRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subkiosksIndex);
            subkiosksRealmList = new RealmList<Kiosk>(dink.eu.dink.model.Kiosk.class, osList, proxyState.getRealm$realm());
            return subkiosksRealmList;
        }
    }

    /**
     * Replaces the whole subkiosks link list. Unlike the scalar setters, the construction branch
     * does not return, so the same write code below runs in both phases.
     */
    @Override
    public void realmSet$subkiosks(RealmList<dink.eu.dink.model.Kiosk> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("subkiosks")) {
                return;
            }
            // During construction an unmanaged list is rebuilt into a new list. Null items and
            // managed items are kept as they are; unmanaged items are first copied into this Realm
            // so each has a row to link to. A managed list is used as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<dink.eu.dink.model.Kiosk> original = value;
                value = new RealmList<dink.eu.dink.model.Kiosk>();
                for (dink.eu.dink.model.Kiosk item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end up here, so a construction-time list is also validated and written
        // through the row's OsList.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.subkiosksIndex);
        // When the sizes match, each slot is overwritten in place; for example, 3 new items over 3
        // stored links means three setRow calls and no removals. Otherwise every link is removed
        // and the items are appended: 3 items over 2 stored links means one removeAll and three
        // addRow calls. A null value just empties the list.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Kiosk linkedObject = value.get(i);
                // Each element is validated before its row index is read; if validation fails
                // partway, the slots before it have already been written.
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
                Kiosk linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Links are appended in the order of the given list, so list order is kept in the
                // stored list.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Collection> realmGet$collections() {
        // Live wrapper over the collections link column, cached per proxy on first access like
        // subkiosks.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (collectionsRealmList != null) {
            return collectionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.collectionsIndex);
            collectionsRealmList = new RealmList<Collection>(dink.eu.dink.model.Collection.class, osList, proxyState.getRealm$realm());
            return collectionsRealmList;
        }
    }

    /**
     * Same rebuild-then-write logic as realmSet$subkiosks, with Collection rows as the link
     * targets.
     */
    @Override
    public void realmSet$collections(RealmList<dink.eu.dink.model.Collection> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("collections")) {
                return;
            }
            // Unmanaged Collection items are copied into this Realm during construction; null and
            // managed items are kept.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<dink.eu.dink.model.Collection> original = value;
                value = new RealmList<dink.eu.dink.model.Collection>();
                for (dink.eu.dink.model.Collection item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.collectionsIndex);
        // Equal sizes mean overwriting in place, any other size means clearing and appending; with
        // a null value the list ends up empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Collection linkedObject = value.get(i);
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
                Collection linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$subkioskLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // Same 64-bit to int narrowing as sortOrder; writes through realmSet$subkioskLevel always
        // fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.subkioskLevelIndex);
    }

    @Override
    public void realmSet$subkioskLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // subkioskLevel is a required integer, so it is written without any null branch.
            row.getTable().setLong(columnInfo.subkioskLevelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.subkioskLevelIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<SentFile> realmGet$sentFiles() {
        // Live wrapper over the sentFiles link column, cached the same way as the other two lists.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sentFilesRealmList != null) {
            return sentFilesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sentFilesIndex);
            sentFilesRealmList = new RealmList<SentFile>(dink.eu.dink.model.SentFile.class, osList, proxyState.getRealm$realm());
            return sentFilesRealmList;
        }
    }

    /**
     * Same rebuild-then-write logic as realmSet$subkiosks, linking SentFile rows.
     */
    @Override
    public void realmSet$sentFiles(RealmList<dink.eu.dink.model.SentFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sentFiles")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<dink.eu.dink.model.SentFile> original = value;
                value = new RealmList<dink.eu.dink.model.SentFile>();
                for (dink.eu.dink.model.SentFile item : original) {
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
        // The same in-place or clear-and-append rule as the other list setters; for example, 0 new
        // items over 5 stored links removes all five.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SentFile linkedObject = value.get(i);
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
                SentFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the layout the Kiosk table must have. The 16 given to the builder is the number of
     * add calls below. reference is marked primary key and indexed but not required, so a null key
     * is allowed, which is why the lookups in this class search with findFirstNull when the key is
     * null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Kiosk", 16, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("reference", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("assetBackgroundLandscapeUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetBackgroundPortraitUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assetIconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastContentUpdate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, false);
        // learningKiosk, subkioskLevel and sortOrder are the only required columns, matching their
        // primitive Java types; the JSON readers reject null for exactly these three.
        builder.addPersistedProperty("learningKiosk", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("previousContentUpdate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("previousUpdate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("subkioskLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sortOrder", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class instead of taking flags: one OBJECT link and
        // three LIST links. parentKiosk and subkiosks both point back into the Kiosk table, so
        // Kiosk rows can form a tree or a graph.
        builder.addPersistedLinkProperty("parentKiosk", RealmFieldType.OBJECT, "Kiosk");
        builder.addPersistedLinkProperty("subkiosks", RealmFieldType.LIST, "Kiosk");
        builder.addPersistedLinkProperty("collections", RealmFieldType.LIST, "Collection");
        builder.addPersistedLinkProperty("sentFiles", RealmFieldType.LIST, "SentFile");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column positions against the given schema, so the result belongs to that schema's
     * table layout and should be used only with Realms of that schema.
     */
    public static KioskColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new KioskColumnInfo(schemaInfo);
    }

    /**
     * The internal table name; it must match the name used in the KioskColumnInfo lookup and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Kiosk";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Kiosk";
    }

    /**
     * Turns one JSON object into a managed Kiosk, either updating the row with the same reference
     * or creating a new one, and then recursively builds any nested parent, subkiosks, collections
     * and sentFiles. No cache is used, so a kiosk that appears twice in the JSON is processed once
     * per appearance.
     */
    @SuppressWarnings("cast")
    public static Kiosk createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the link names present in the JSON so that construction-time setters skip them;
        // capacity 4 matches the four link fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        dink.eu.dink.model.Kiosk obj = null;
        // With update set, an existing row whose key equals the JSON key, or whose key is null
        // when the JSON key is null, is reused. Without update, or when no row matches, a new
        // object is created below.
        if (update) {
            Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
            KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
            long pkColumnIndex = columnInfo.referenceIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a JSON null and for a missing key. So JSON
            // without reference and with update set searches for the row with a null key; if there
            // is none, creation below throws for the missing key.
            if (json.isNull("reference")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex,
                        ((String) json.getString("reference")));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just for the constructor call and cleared in finally, so a
                // failure cannot leave a stale row in the thread context for the next proxy built
                // on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false here makes construction-time setters ignore their values, so the
                    // existing row's data stays until the JSON fields below overwrite it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class), false, Collections.<String> emptyList());
                    obj = new io.realm.dink_eu_dink_model_KioskRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Creating a new row: the key goes to createObjectInternal so the row is created with it,
        // and true lets values set during construction be stored, except for the link fields in
        // excludeFields.
        if (obj == null) {
            if (json.has("parentKiosk")) {
                excludeFields.add("parentKiosk");
            }
            if (json.has("subkiosks")) {
                excludeFields.add("subkiosks");
            }
            if (json.has("collections")) {
                excludeFields.add("collections");
            }
            if (json.has("sentFiles")) {
                excludeFields.add("sentFiles");
            }
            if (json.has("reference")) {
                if (json.isNull("reference")) {
                    obj = (io.realm.dink_eu_dink_model_KioskRealmProxy) realm.createObjectInternal(dink.eu.dink.model.Kiosk.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.dink_eu_dink_model_KioskRealmProxy) realm.createObjectInternal(dink.eu.dink.model.Kiosk.class, json.getString("reference"), true, excludeFields);
                }
            } else {
                // A JSON object that lacks reference cannot be created at all; with update set,
                // this also applies when the null-key lookup above found nothing.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
            }
        }
        // Both paths share the field copying from here on. Only keys present in the JSON are
        // written, so absent keys leave the existing or construction-time values in place.
        final dink_eu_dink_model_KioskRealmProxyInterface objProxy = (dink_eu_dink_model_KioskRealmProxyInterface) obj;
        if (json.has("assetBackgroundLandscapeUrl")) {
            if (json.isNull("assetBackgroundLandscapeUrl")) {
                objProxy.realmSet$assetBackgroundLandscapeUrl(null);
            } else {
                objProxy.realmSet$assetBackgroundLandscapeUrl((String) json.getString("assetBackgroundLandscapeUrl"));
            }
        }
        if (json.has("assetBackgroundPortraitUrl")) {
            if (json.isNull("assetBackgroundPortraitUrl")) {
                objProxy.realmSet$assetBackgroundPortraitUrl(null);
            } else {
                objProxy.realmSet$assetBackgroundPortraitUrl((String) json.getString("assetBackgroundPortraitUrl"));
            }
        }
        if (json.has("assetIconUrl")) {
            if (json.isNull("assetIconUrl")) {
                objProxy.realmSet$assetIconUrl(null);
            } else {
                objProxy.realmSet$assetIconUrl((String) json.getString("assetIconUrl"));
            }
        }
        if (json.has("lastContentUpdate")) {
            if (json.isNull("lastContentUpdate")) {
                objProxy.realmSet$lastContentUpdate(null);
            } else {
                // A date may come as a string, parsed by JsonUtils.stringToDate, or as a number of
                // milliseconds since the epoch; for example, 86400000 becomes one day after the
                // epoch.
                Object timestamp = json.get("lastContentUpdate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastContentUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastContentUpdate(new Date(json.getLong("lastContentUpdate")));
                }
            }
        }
        if (json.has("lastUpdate")) {
            if (json.isNull("lastUpdate")) {
                objProxy.realmSet$lastUpdate(null);
            } else {
                Object timestamp = json.get("lastUpdate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastUpdate(new Date(json.getLong("lastUpdate")));
                }
            }
        }
        // A required primitive set to JSON null is rejected with an exception instead of being
        // coerced to false or 0.
        if (json.has("learningKiosk")) {
            if (json.isNull("learningKiosk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'learningKiosk' to null.");
            } else {
                objProxy.realmSet$learningKiosk((boolean) json.getBoolean("learningKiosk"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("previousContentUpdate")) {
            if (json.isNull("previousContentUpdate")) {
                objProxy.realmSet$previousContentUpdate(null);
            } else {
                Object timestamp = json.get("previousContentUpdate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$previousContentUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$previousContentUpdate(new Date(json.getLong("previousContentUpdate")));
                }
            }
        }
        if (json.has("previousUpdate")) {
            if (json.isNull("previousUpdate")) {
                objProxy.realmSet$previousUpdate(null);
            } else {
                Object timestamp = json.get("previousUpdate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$previousUpdate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$previousUpdate(new Date(json.getLong("previousUpdate")));
                }
            }
        }
        if (json.has("subkioskLevel")) {
            if (json.isNull("subkioskLevel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subkioskLevel' to null.");
            } else {
                // getInt converts the JSON value to int; for a number such as 2.9, org.json
                // truncates it to 2.
                objProxy.realmSet$subkioskLevel((int) json.getInt("subkioskLevel"));
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                objProxy.realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        // The nested parent is built by the same method with the same update flag, so with update
        // set a parent whose reference already exists is merged into its row rather than
        // duplicated.
        if (json.has("parentKiosk")) {
            if (json.isNull("parentKiosk")) {
                objProxy.realmSet$parentKiosk(null);
            } else {
                dink.eu.dink.model.Kiosk parentKioskObj = io.realm.dink_eu_dink_model_KioskRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parentKiosk"), update);
                objProxy.realmSet$parentKiosk(parentKioskObj);
            }
        }
        if (json.has("subkiosks")) {
            if (json.isNull("subkiosks")) {
                objProxy.realmSet$subkiosks(null);
            } else {
                // The current list is cleared first, then each array element is created or updated
                // in array order and appended; an empty array leaves the list empty.
                objProxy.realmGet$subkiosks().clear();
                JSONArray array = json.getJSONArray("subkiosks");
                for (int i = 0; i < array.length(); i++) {
                    dink.eu.dink.model.Kiosk item = io.realm.dink_eu_dink_model_KioskRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$subkiosks().add(item);
                }
            }
        }
        if (json.has("collections")) {
            if (json.isNull("collections")) {
                // JSON null goes through the setter, which on a constructed object removes all
                // links and leaves an empty list.
                objProxy.realmSet$collections(null);
            } else {
                objProxy.realmGet$collections().clear();
                JSONArray array = json.getJSONArray("collections");
                for (int i = 0; i < array.length(); i++) {
                    // Collection items are built by the Collection proxy's JSON method with the
                    // same update flag.
                    dink.eu.dink.model.Collection item = dink_eu_dink_model_CollectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$collections().add(item);
                }
            }
        }
        if (json.has("sentFiles")) {
            if (json.isNull("sentFiles")) {
                objProxy.realmSet$sentFiles(null);
            } else {
                objProxy.realmGet$sentFiles().clear();
                JSONArray array = json.getJSONArray("sentFiles");
                for (int i = 0; i < array.length(); i++) {
                    // SentFile items are built by the SentFile proxy's JSON method, again passing
                    // update through.
                    dink.eu.dink.model.SentFile item = dink_eu_dink_model_SentFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sentFiles().add(item);
                }
            }
        }
        // Both branches above produce a managed proxy, so the result is always bound to a row in
        // this Realm.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain unmanaged Kiosk and copies it
     * into the Realm only once the whole object has been read. Nested objects are read from the
     * same reader recursively.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static Kiosk createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The setters here act on an ordinary unmanaged object, so nothing reaches the database
        // until copyToRealm at the end, except nested objects, which the recursive calls copy
        // right away.
        final dink.eu.dink.model.Kiosk obj = new dink.eu.dink.model.Kiosk();
        final dink_eu_dink_model_KioskRealmProxyInterface objProxy = (dink_eu_dink_model_KioskRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reference")) {
                // peek tells a value from a JSON null without consuming it; for null the token is
                // skipped so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reference((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reference(null);
                }
                // Set whenever the key appears, even with a null value, so a null key is accepted
                // and only a missing key fails at the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("assetBackgroundLandscapeUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assetBackgroundLandscapeUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assetBackgroundLandscapeUrl(null);
                }
            } else if (name.equals("assetBackgroundPortraitUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assetBackgroundPortraitUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assetBackgroundPortraitUrl(null);
                }
            } else if (name.equals("assetIconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assetIconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assetIconUrl(null);
                }
            } else if (name.equals("lastContentUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastContentUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative numeric timestamps are ignored and the field keeps whatever value
                    // it had: -1 and -5 both fail the test. 0 and positive millisecond counts
                    // become Dates; for example, 1000 gives one second after the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$lastContentUpdate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$lastContentUpdate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastUpdate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastUpdate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("learningKiosk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is skipped before throwing, so the reader has already moved
                    // past the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'learningKiosk' to null.");
                } else {
                    objProxy.realmSet$learningKiosk((boolean) reader.nextBoolean());
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("parentKiosk")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$parentKiosk(null);
                } else {
                    // The nested object is read from the same reader and copied into the Realm by
                    // the recursive call, so a managed parent is linked to a still unmanaged outer
                    // object.
                    dink.eu.dink.model.Kiosk parentKioskObj = io.realm.dink_eu_dink_model_KioskRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$parentKiosk(parentKioskObj);
                }
            } else if (name.equals("previousContentUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previousContentUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$previousContentUpdate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$previousContentUpdate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("previousUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$previousUpdate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$previousUpdate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$previousUpdate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                } else {
                    objProxy.realmSet$sortOrder((int) reader.nextInt());
                }
            } else if (name.equals("subkiosks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subkiosks(null);
                } else {
                    // A fresh unmanaged list is installed, then each array element is read and
                    // appended; the recursive call returns managed objects, which the final
                    // copyToRealm can link to directly.
                    objProxy.realmSet$subkiosks(new RealmList<dink.eu.dink.model.Kiosk>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        dink.eu.dink.model.Kiosk item = io.realm.dink_eu_dink_model_KioskRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$subkiosks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("collections")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$collections(null);
                } else {
                    objProxy.realmSet$collections(new RealmList<dink.eu.dink.model.Collection>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Collection items are read by the Collection proxy's stream method, which
                        // also returns managed objects.
                        dink.eu.dink.model.Collection item = dink_eu_dink_model_CollectionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$collections().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("subkioskLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subkioskLevel' to null.");
                } else {
                    objProxy.realmSet$subkioskLevel((int) reader.nextInt());
                }
            } else if (name.equals("sentFiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sentFiles(null);
                } else {
                    objProxy.realmSet$sentFiles(new RealmList<dink.eu.dink.model.SentFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // SentFile items are read by the SentFile proxy's stream method in array
                        // order.
                        dink.eu.dink.model.SentFile item = dink_eu_dink_model_SentFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sentFiles().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra keys,
                // including nested objects or arrays, are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so the reader sits just past this
        // object even when the error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
        }
        // The outer object becomes a row only here; before this point, only the nested objects had
        // been written.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Kiosk for the given object, reusing it, merging it into the row with the
     * same key, or copying it into a new row. The cache maps source objects to their managed
     * results for one whole operation.
     */
    public static Kiosk copyOrUpdate(Realm realm, Kiosk object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm with the same path is returned unchanged. One
        // managed by a Realm on another thread is rejected before anything is written.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the same database, so the object is returned as is,
                // even if it comes from a different Realm instance.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A cache hit ends the recursion, which is what lets a cycle, such as a kiosk listed among
        // its own parent's subkiosks, terminate.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (dink.eu.dink.model.Kiosk) cachedRealmObject;
        } else {
            Kiosk realmObject = null;
            boolean canUpdate = update;
            // With update, the source's reference is looked up; a null reference looks for the row
            // with a null key. When a row matches, its proxy is built and cached before update
            // runs, so links back to this object during the merge resolve to that row.
            if (canUpdate) {
                Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
                KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
                long pkColumnIndex = columnInfo.referenceIndex;
                String value = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$reference();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No row has this key, so copy creates one even though update was requested.
                    canUpdate = false;
                } else {
                    try {
                        realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.dink_eu_dink_model_KioskRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        realmObjectContext.clear();
                    }
                }
            }
            // update merges into the found row and copy creates a new one. The update flag is
            // passed on to copy so nested objects are still merged when they already exist.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    public static Kiosk copy(Realm realm, Kiosk newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (dink.eu.dink.model.Kiosk) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Kiosk realmObject = realm.createObjectInternal(dink.eu.dink.model.Kiosk.class, ((dink_eu_dink_model_KioskRealmProxyInterface) newObject).realmGet$reference(), false, Collections.<String>emptyList());
            // Cached before any field is copied, so recursive copies that reach this object again
            // reuse the new row instead of creating a second row with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final dink_eu_dink_model_KioskRealmProxyInterface realmObjectSource = (dink_eu_dink_model_KioskRealmProxyInterface) newObject;
            final dink_eu_dink_model_KioskRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_KioskRealmProxyInterface) realmObject;
            // The new object has finished construction, so these setters write directly to its row
            // through the checked path.
            realmObjectCopy.realmSet$assetBackgroundLandscapeUrl(realmObjectSource.realmGet$assetBackgroundLandscapeUrl());
            realmObjectCopy.realmSet$assetBackgroundPortraitUrl(realmObjectSource.realmGet$assetBackgroundPortraitUrl());
            realmObjectCopy.realmSet$assetIconUrl(realmObjectSource.realmGet$assetIconUrl());
            realmObjectCopy.realmSet$lastContentUpdate(realmObjectSource.realmGet$lastContentUpdate());
            realmObjectCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
            realmObjectCopy.realmSet$learningKiosk(realmObjectSource.realmGet$learningKiosk());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$previousContentUpdate(realmObjectSource.realmGet$previousContentUpdate());
            realmObjectCopy.realmSet$previousUpdate(realmObjectSource.realmGet$previousUpdate());
            realmObjectCopy.realmSet$subkioskLevel(realmObjectSource.realmGet$subkioskLevel());
            realmObjectCopy.realmSet$sortOrder(realmObjectSource.realmGet$sortOrder());

            dink.eu.dink.model.Kiosk parentKioskObj = realmObjectSource.realmGet$parentKiosk();
            if (parentKioskObj == null) {
                realmObjectCopy.realmSet$parentKiosk(null);
            } else {
                // The cache is checked first; otherwise copyOrUpdate copies the parent, or returns
                // it unchanged if it already belongs to this Realm.
                dink.eu.dink.model.Kiosk cacheparentKiosk = (dink.eu.dink.model.Kiosk) cache.get(parentKioskObj);
                if (cacheparentKiosk != null) {
                    realmObjectCopy.realmSet$parentKiosk(cacheparentKiosk);
                } else {
                    realmObjectCopy.realmSet$parentKiosk(io.realm.dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, parentKioskObj, update, cache));
                }
            }

            RealmList<dink.eu.dink.model.Kiosk> subkiosksList = realmObjectSource.realmGet$subkiosks();
            // A null source list leaves the new row's list empty. Otherwise the target is cleared
            // and refilled in source order, each element taken from the cache or copied
            // recursively.
            if (subkiosksList != null) {
                RealmList<dink.eu.dink.model.Kiosk> subkiosksRealmList = realmObjectCopy.realmGet$subkiosks();
                subkiosksRealmList.clear();
                for (int i = 0; i < subkiosksList.size(); i++) {
                    dink.eu.dink.model.Kiosk subkiosksItem = subkiosksList.get(i);
                    dink.eu.dink.model.Kiosk cachesubkiosks = (dink.eu.dink.model.Kiosk) cache.get(subkiosksItem);
                    if (cachesubkiosks != null) {
                        subkiosksRealmList.add(cachesubkiosks);
                    } else {
                        subkiosksRealmList.add(io.realm.dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, subkiosksList.get(i), update, cache));
                    }
                }
            }

            RealmList<dink.eu.dink.model.Collection> collectionsList = realmObjectSource.realmGet$collections();
            // Collections are copied in order through the Collection proxy's copyOrUpdate, sharing
            // the same cache.
            if (collectionsList != null) {
                RealmList<dink.eu.dink.model.Collection> collectionsRealmList = realmObjectCopy.realmGet$collections();
                collectionsRealmList.clear();
                for (int i = 0; i < collectionsList.size(); i++) {
                    dink.eu.dink.model.Collection collectionsItem = collectionsList.get(i);
                    dink.eu.dink.model.Collection cachecollections = (dink.eu.dink.model.Collection) cache.get(collectionsItem);
                    if (cachecollections != null) {
                        collectionsRealmList.add(cachecollections);
                    } else {
                        collectionsRealmList.add(dink_eu_dink_model_CollectionRealmProxy.copyOrUpdate(realm, collectionsList.get(i), update, cache));
                    }
                }
            }

            RealmList<dink.eu.dink.model.SentFile> sentFilesList = realmObjectSource.realmGet$sentFiles();
            // SentFiles are copied in the same way through the SentFile proxy with the shared
            // cache.
            if (sentFilesList != null) {
                RealmList<dink.eu.dink.model.SentFile> sentFilesRealmList = realmObjectCopy.realmGet$sentFiles();
                sentFilesRealmList.clear();
                for (int i = 0; i < sentFilesList.size(); i++) {
                    dink.eu.dink.model.SentFile sentFilesItem = sentFilesList.get(i);
                    dink.eu.dink.model.SentFile cachesentFiles = (dink.eu.dink.model.SentFile) cache.get(sentFilesItem);
                    if (cachesentFiles != null) {
                        sentFilesRealmList.add(cachesentFiles);
                    } else {
                        sentFilesRealmList.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes one object and everything it links to straight into the table, returning the row
     * index instead of a managed object. An existing row with the same key is treated as an error.
     */
    public static long insert(Realm realm, Kiosk object, Map<RealmModel, Long> cache) {
        // A managed object of this Realm is not inserted again; its current row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
        // The native table pointer is used for every field write, and no proxy is built along this
        // path.
        long tableNativePtr = table.getNativePtr();
        KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        String primaryKeyValue = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$reference();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created holding the key. An existing row with the same reference makes
            // insert throw a duplicate key exception, unlike insertOrUpdate.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists, so recursive inserts that reach this object link to it
        // rather than inserting it again and hitting the duplicate check.
        cache.put(object, rowIndex);
        String realmGet$assetBackgroundLandscapeUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundLandscapeUrl();
        // Null values are not written at all, so a nullable field keeps the new row's initial
        // value.
        if (realmGet$assetBackgroundLandscapeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, realmGet$assetBackgroundLandscapeUrl, false);
        }
        String realmGet$assetBackgroundPortraitUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundPortraitUrl();
        if (realmGet$assetBackgroundPortraitUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, realmGet$assetBackgroundPortraitUrl, false);
        }
        String realmGet$assetIconUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetIconUrl();
        if (realmGet$assetIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, realmGet$assetIconUrl, false);
        }
        Date realmGet$lastContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastContentUpdate();
        if (realmGet$lastContentUpdate != null) {
            // Dates are stored from getTime, their millisecond count since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, realmGet$lastContentUpdate.getTime(), false);
        }
        Date realmGet$lastUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        }
        // Required primitives are always written, including false and 0.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.learningKioskIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$learningKiosk(), false);
        String realmGet$name = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Date realmGet$previousContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousContentUpdate();
        if (realmGet$previousContentUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, realmGet$previousContentUpdate.getTime(), false);
        }
        Date realmGet$previousUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousUpdate();
        if (realmGet$previousUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, realmGet$previousUpdate.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subkioskLevelIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkioskLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sortOrder(), false);

        Kiosk parentKioskObj = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$parentKiosk();
        if (parentKioskObj != null) {
            // The parent is inserted depth first, unless already cached, and its row index becomes
            // the link target.
            Long cacheparentKiosk = cache.get(parentKioskObj);
            if (cacheparentKiosk == null) {
                cacheparentKiosk = dink_eu_dink_model_KioskRealmProxy.insert(realm, parentKioskObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentKioskIndex, rowIndex, cacheparentKiosk, false);
        }

        RealmList<dink.eu.dink.model.Kiosk> subkiosksList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkiosks();
        if (subkiosksList != null) {
            // OsList wraps this row's list column. Items are appended in source order, each
            // inserted first if it has no cached row yet.
            OsList subkiosksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subkiosksIndex);
            for (dink.eu.dink.model.Kiosk subkiosksItem : subkiosksList) {
                Long cachesubkiosks = cache.get(subkiosksItem);
                if (cachesubkiosks == null) {
                    cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insert(realm, subkiosksItem, cache);
                }
                subkiosksOsList.addRow(cachesubkiosks);
            }
        }

        RealmList<dink.eu.dink.model.Collection> collectionsList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$collections();
        if (collectionsList != null) {
            OsList collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.collectionsIndex);
            for (dink.eu.dink.model.Collection collectionsItem : collectionsList) {
                Long cachecollections = cache.get(collectionsItem);
                if (cachecollections == null) {
                    cachecollections = dink_eu_dink_model_CollectionRealmProxy.insert(realm, collectionsItem, cache);
                }
                collectionsOsList.addRow(cachecollections);
            }
        }

        RealmList<dink.eu.dink.model.SentFile> sentFilesList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sentFiles();
        if (sentFilesList != null) {
            OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
            for (dink.eu.dink.model.SentFile sentFilesItem : sentFilesList) {
                Long cachesentFiles = cache.get(sentFilesItem);
                if (cachesentFiles == null) {
                    cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insert(realm, sentFilesItem, cache);
                }
                sentFilesOsList.addRow(cachesentFiles);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. It resolves the table, native pointer and column info once for the
     * whole iterator, then applies the same per-object steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
        long tableNativePtr = table.getNativePtr();
        KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        dink.eu.dink.model.Kiosk object = null;
        while (objects.hasNext()) {
            object = (dink.eu.dink.model.Kiosk) objects.next();
            // Objects already in the cache, whether written earlier in this loop or reached
            // through another object's links, are skipped, so each source object is written at
            // most once per call.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm is only recorded with its row index, so later
                    // links to it resolve without a new row.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$reference();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single insert, a second object with an existing reference throws,
                    // and the objects before it in the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$assetBackgroundLandscapeUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundLandscapeUrl();
                if (realmGet$assetBackgroundLandscapeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, realmGet$assetBackgroundLandscapeUrl, false);
                }
                String realmGet$assetBackgroundPortraitUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundPortraitUrl();
                if (realmGet$assetBackgroundPortraitUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, realmGet$assetBackgroundPortraitUrl, false);
                }
                String realmGet$assetIconUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetIconUrl();
                if (realmGet$assetIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, realmGet$assetIconUrl, false);
                }
                Date realmGet$lastContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastContentUpdate();
                if (realmGet$lastContentUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, realmGet$lastContentUpdate.getTime(), false);
                }
                Date realmGet$lastUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.learningKioskIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$learningKiosk(), false);
                String realmGet$name = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Date realmGet$previousContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousContentUpdate();
                if (realmGet$previousContentUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, realmGet$previousContentUpdate.getTime(), false);
                }
                Date realmGet$previousUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousUpdate();
                if (realmGet$previousUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, realmGet$previousUpdate.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subkioskLevelIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkioskLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sortOrder(), false);

                Kiosk parentKioskObj = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$parentKiosk();
                if (parentKioskObj != null) {
                    Long cacheparentKiosk = cache.get(parentKioskObj);
                    if (cacheparentKiosk == null) {
                        cacheparentKiosk = dink_eu_dink_model_KioskRealmProxy.insert(realm, parentKioskObj, cache);
                    }
                    // Sets the parent link through the Table wrapper rather than the native
                    // pointer call used by the single-object insert; both link this row to the
                    // parent's row index.
                    table.setLink(columnInfo.parentKioskIndex, rowIndex, cacheparentKiosk, false);
                }

                RealmList<dink.eu.dink.model.Kiosk> subkiosksList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkiosks();
                if (subkiosksList != null) {
                    OsList subkiosksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subkiosksIndex);
                    for (dink.eu.dink.model.Kiosk subkiosksItem : subkiosksList) {
                        Long cachesubkiosks = cache.get(subkiosksItem);
                        if (cachesubkiosks == null) {
                            cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insert(realm, subkiosksItem, cache);
                        }
                        subkiosksOsList.addRow(cachesubkiosks);
                    }
                }

                RealmList<dink.eu.dink.model.Collection> collectionsList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$collections();
                if (collectionsList != null) {
                    OsList collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.collectionsIndex);
                    for (dink.eu.dink.model.Collection collectionsItem : collectionsList) {
                        Long cachecollections = cache.get(collectionsItem);
                        if (cachecollections == null) {
                            cachecollections = dink_eu_dink_model_CollectionRealmProxy.insert(realm, collectionsItem, cache);
                        }
                        collectionsOsList.addRow(cachecollections);
                    }
                }

                RealmList<dink.eu.dink.model.SentFile> sentFilesList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sentFiles();
                if (sentFilesList != null) {
                    OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
                    for (dink.eu.dink.model.SentFile sentFilesItem : sentFilesList) {
                        Long cachesentFiles = cache.get(sentFilesItem);
                        if (cachesentFiles == null) {
                            cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insert(realm, sentFilesItem, cache);
                        }
                        sentFilesOsList.addRow(cachesentFiles);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same key is overwritten instead of rejected, and every
     * field, nulls and links included, is written so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Kiosk object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
        long tableNativePtr = table.getNativePtr();
        KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        String primaryKeyValue = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$reference();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // With no duplicate check, an existing row is reused and its fields are overwritten one by
        // one below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$assetBackgroundLandscapeUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundLandscapeUrl();
        if (realmGet$assetBackgroundLandscapeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, realmGet$assetBackgroundLandscapeUrl, false);
        } else {
            // Unlike insert, null is written explicitly, because the reused row may still hold an
            // older value that has to be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, false);
        }
        String realmGet$assetBackgroundPortraitUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundPortraitUrl();
        if (realmGet$assetBackgroundPortraitUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, realmGet$assetBackgroundPortraitUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, false);
        }
        String realmGet$assetIconUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetIconUrl();
        if (realmGet$assetIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, realmGet$assetIconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, false);
        }
        Date realmGet$lastContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastContentUpdate();
        if (realmGet$lastContentUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, realmGet$lastContentUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, false);
        }
        Date realmGet$lastUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.learningKioskIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$learningKiosk(), false);
        String realmGet$name = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Date realmGet$previousContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousContentUpdate();
        if (realmGet$previousContentUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, realmGet$previousContentUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, false);
        }
        Date realmGet$previousUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousUpdate();
        if (realmGet$previousUpdate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, realmGet$previousUpdate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subkioskLevelIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkioskLevel(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sortOrder(), false);

        Kiosk parentKioskObj = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$parentKiosk();
        if (parentKioskObj != null) {
            Long cacheparentKiosk = cache.get(parentKioskObj);
            if (cacheparentKiosk == null) {
                cacheparentKiosk = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, parentKioskObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentKioskIndex, rowIndex, cacheparentKiosk, false);
        } else {
            // A null parent also clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentKioskIndex, rowIndex);
        }

        // Lists follow the setters' rule: equal sizes overwrite slot by slot, other sizes clear
        // and append. For example, 4 stored links and 2 source items means removeAll, then two
        // addRow calls; a null source list leaves the stored list empty.
        OsList subkiosksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subkiosksIndex);
        RealmList<dink.eu.dink.model.Kiosk> subkiosksList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkiosks();
        if (subkiosksList != null && subkiosksList.size() == subkiosksOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = subkiosksList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.Kiosk subkiosksItem = subkiosksList.get(i);
                Long cachesubkiosks = cache.get(subkiosksItem);
                if (cachesubkiosks == null) {
                    cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, subkiosksItem, cache);
                }
                subkiosksOsList.setRow(i, cachesubkiosks);
            }
        } else {
            subkiosksOsList.removeAll();
            if (subkiosksList != null) {
                for (dink.eu.dink.model.Kiosk subkiosksItem : subkiosksList) {
                    Long cachesubkiosks = cache.get(subkiosksItem);
                    if (cachesubkiosks == null) {
                        cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, subkiosksItem, cache);
                    }
                    subkiosksOsList.addRow(cachesubkiosks);
                }
            }
        }

        OsList collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.collectionsIndex);
        RealmList<dink.eu.dink.model.Collection> collectionsList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$collections();
        if (collectionsList != null && collectionsList.size() == collectionsOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = collectionsList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.Collection collectionsItem = collectionsList.get(i);
                Long cachecollections = cache.get(collectionsItem);
                if (cachecollections == null) {
                    // Collection items are upserted through the Collection proxy, so an existing
                    // collection with the same key is updated rather than duplicated.
                    cachecollections = dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, collectionsItem, cache);
                }
                collectionsOsList.setRow(i, cachecollections);
            }
        } else {
            collectionsOsList.removeAll();
            if (collectionsList != null) {
                for (dink.eu.dink.model.Collection collectionsItem : collectionsList) {
                    Long cachecollections = cache.get(collectionsItem);
                    if (cachecollections == null) {
                        cachecollections = dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, collectionsItem, cache);
                    }
                    collectionsOsList.addRow(cachecollections);
                }
            }
        }

        OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
        RealmList<dink.eu.dink.model.SentFile> sentFilesList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sentFiles();
        if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = sentFilesList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.SentFile sentFilesItem = sentFilesList.get(i);
                Long cachesentFiles = cache.get(sentFilesItem);
                if (cachesentFiles == null) {
                    // SentFile items are upserted the same way through the SentFile proxy before
                    // their row index is placed in the slot.
                    cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                }
                sentFilesOsList.setRow(i, cachesentFiles);
            }
        } else {
            sentFilesOsList.removeAll();
            if (sentFilesList != null) {
                for (dink.eu.dink.model.SentFile sentFilesItem : sentFilesList) {
                    Long cachesentFiles = cache.get(sentFilesItem);
                    if (cachesentFiles == null) {
                        cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                    }
                    sentFilesOsList.addRow(cachesentFiles);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the table lookups hoisted out of the loop and the same
     * per-object steps inside it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(dink.eu.dink.model.Kiosk.class);
        long tableNativePtr = table.getNativePtr();
        KioskColumnInfo columnInfo = (KioskColumnInfo) realm.getSchema().getColumnInfo(dink.eu.dink.model.Kiosk.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        dink.eu.dink.model.Kiosk object = null;
        while (objects.hasNext()) {
            object = (dink.eu.dink.model.Kiosk) objects.next();
            // An object already in the cache is skipped, so a kiosk reached earlier through
            // another object's links is not written twice.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$reference();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing key creates a row and a present key reuses it, so the same
                    // reference appearing twice in the iterator ends with the later object's
                    // values.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$assetBackgroundLandscapeUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundLandscapeUrl();
                if (realmGet$assetBackgroundLandscapeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, realmGet$assetBackgroundLandscapeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetBackgroundLandscapeUrlIndex, rowIndex, false);
                }
                String realmGet$assetBackgroundPortraitUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetBackgroundPortraitUrl();
                if (realmGet$assetBackgroundPortraitUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, realmGet$assetBackgroundPortraitUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetBackgroundPortraitUrlIndex, rowIndex, false);
                }
                String realmGet$assetIconUrl = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$assetIconUrl();
                if (realmGet$assetIconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, realmGet$assetIconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetIconUrlIndex, rowIndex, false);
                }
                Date realmGet$lastContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastContentUpdate();
                if (realmGet$lastContentUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, realmGet$lastContentUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastContentUpdateIndex, rowIndex, false);
                }
                Date realmGet$lastUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$lastUpdate();
                if (realmGet$lastUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.learningKioskIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$learningKiosk(), false);
                String realmGet$name = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Date realmGet$previousContentUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousContentUpdate();
                if (realmGet$previousContentUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, realmGet$previousContentUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.previousContentUpdateIndex, rowIndex, false);
                }
                Date realmGet$previousUpdate = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$previousUpdate();
                if (realmGet$previousUpdate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, realmGet$previousUpdate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.previousUpdateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subkioskLevelIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkioskLevel(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, rowIndex, ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sortOrder(), false);

                Kiosk parentKioskObj = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$parentKiosk();
                if (parentKioskObj != null) {
                    Long cacheparentKiosk = cache.get(parentKioskObj);
                    if (cacheparentKiosk == null) {
                        cacheparentKiosk = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, parentKioskObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentKioskIndex, rowIndex, cacheparentKiosk, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentKioskIndex, rowIndex);
                }

                OsList subkiosksOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.subkiosksIndex);
                RealmList<dink.eu.dink.model.Kiosk> subkiosksList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$subkiosks();
                if (subkiosksList != null && subkiosksList.size() == subkiosksOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsSize = subkiosksList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        dink.eu.dink.model.Kiosk subkiosksItem = subkiosksList.get(i);
                        Long cachesubkiosks = cache.get(subkiosksItem);
                        if (cachesubkiosks == null) {
                            cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, subkiosksItem, cache);
                        }
                        subkiosksOsList.setRow(i, cachesubkiosks);
                    }
                } else {
                    subkiosksOsList.removeAll();
                    if (subkiosksList != null) {
                        for (dink.eu.dink.model.Kiosk subkiosksItem : subkiosksList) {
                            Long cachesubkiosks = cache.get(subkiosksItem);
                            if (cachesubkiosks == null) {
                                cachesubkiosks = dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, subkiosksItem, cache);
                            }
                            subkiosksOsList.addRow(cachesubkiosks);
                        }
                    }
                }

                OsList collectionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.collectionsIndex);
                RealmList<dink.eu.dink.model.Collection> collectionsList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$collections();
                if (collectionsList != null && collectionsList.size() == collectionsOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsSize = collectionsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        dink.eu.dink.model.Collection collectionsItem = collectionsList.get(i);
                        Long cachecollections = cache.get(collectionsItem);
                        if (cachecollections == null) {
                            cachecollections = dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, collectionsItem, cache);
                        }
                        collectionsOsList.setRow(i, cachecollections);
                    }
                } else {
                    collectionsOsList.removeAll();
                    if (collectionsList != null) {
                        for (dink.eu.dink.model.Collection collectionsItem : collectionsList) {
                            Long cachecollections = cache.get(collectionsItem);
                            if (cachecollections == null) {
                                cachecollections = dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, collectionsItem, cache);
                            }
                            collectionsOsList.addRow(cachecollections);
                        }
                    }
                }

                OsList sentFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sentFilesIndex);
                RealmList<dink.eu.dink.model.SentFile> sentFilesList = ((dink_eu_dink_model_KioskRealmProxyInterface) object).realmGet$sentFiles();
                if (sentFilesList != null && sentFilesList.size() == sentFilesOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsSize = sentFilesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        dink.eu.dink.model.SentFile sentFilesItem = sentFilesList.get(i);
                        Long cachesentFiles = cache.get(sentFilesItem);
                        if (cachesentFiles == null) {
                            cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                        }
                        sentFilesOsList.setRow(i, cachesentFiles);
                    }
                } else {
                    sentFilesOsList.removeAll();
                    if (sentFilesList != null) {
                        for (dink.eu.dink.model.SentFile sentFilesItem : sentFilesList) {
                            Long cachesentFiles = cache.get(sentFilesItem);
                            if (cachesentFiles == null) {
                                cachesentFiles = dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, sentFilesItem, cache);
                            }
                            sentFilesOsList.addRow(cachesentFiles);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Kiosk graph, copying links only down to maxDepth. The
     * cache stores each copy together with the smallest depth at which it was filled.
     */
    public static Kiosk createDetachedCopy(Kiosk realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null link, the result is null. For example, with maxDepth 1 the
        // root at depth 0 and its parent at depth 1 are copied, and the parent's own parent at
        // depth 2 becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        dink.eu.dink.model.Kiosk unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (dink.eu.dink.model.Kiosk) cachedObject.object;
            } else {
                unmanagedObject = (dink.eu.dink.model.Kiosk) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new dink.eu.dink.model.Kiosk();
            // Cached before its fields are filled, so a cycle back to this object returns the same
            // unmanaged instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final dink_eu_dink_model_KioskRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_KioskRealmProxyInterface) unmanagedObject;
        final dink_eu_dink_model_KioskRealmProxyInterface realmSource = (dink_eu_dink_model_KioskRealmProxyInterface) realmObject;
        // The key is copied here, unlike in copy, which passes it to createObjectInternal instead.
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());
        unmanagedCopy.realmSet$assetBackgroundLandscapeUrl(realmSource.realmGet$assetBackgroundLandscapeUrl());
        unmanagedCopy.realmSet$assetBackgroundPortraitUrl(realmSource.realmGet$assetBackgroundPortraitUrl());
        unmanagedCopy.realmSet$assetIconUrl(realmSource.realmGet$assetIconUrl());
        unmanagedCopy.realmSet$lastContentUpdate(realmSource.realmGet$lastContentUpdate());
        unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());
        unmanagedCopy.realmSet$learningKiosk(realmSource.realmGet$learningKiosk());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$previousContentUpdate(realmSource.realmGet$previousContentUpdate());
        unmanagedCopy.realmSet$previousUpdate(realmSource.realmGet$previousUpdate());
        unmanagedCopy.realmSet$subkioskLevel(realmSource.realmGet$subkioskLevel());
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());

        // Deep copy of parentKiosk
        unmanagedCopy.realmSet$parentKiosk(dink_eu_dink_model_KioskRealmProxy.createDetachedCopy(realmSource.realmGet$parentKiosk(), currentDepth + 1, maxDepth, cache));

        // Deep copy of subkiosks
        if (currentDepth == maxDepth) {
            // At maxDepth the lists are set to null rather than empty, so a null list marks where
            // the graph was cut. The parent link just above was handled by recursing at depth + 1,
            // which returns null past the limit.
            unmanagedCopy.realmSet$subkiosks(null);
        } else {
            RealmList<dink.eu.dink.model.Kiosk> managedsubkiosksList = realmSource.realmGet$subkiosks();
            RealmList<dink.eu.dink.model.Kiosk> unmanagedsubkiosksList = new RealmList<dink.eu.dink.model.Kiosk>();
            unmanagedCopy.realmSet$subkiosks(unmanagedsubkiosksList);
            int nextDepth = currentDepth + 1;
            // currentDepth is below maxDepth here, so every element is copied at nextDepth and
            // none is cut off by depth.
            int size = managedsubkiosksList.size();
            for (int i = 0; i < size; i++) {
                dink.eu.dink.model.Kiosk item = dink_eu_dink_model_KioskRealmProxy.createDetachedCopy(managedsubkiosksList.get(i), nextDepth, maxDepth, cache);
                unmanagedsubkiosksList.add(item);
            }
        }

        // Deep copy of collections
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$collections(null);
        } else {
            RealmList<dink.eu.dink.model.Collection> managedcollectionsList = realmSource.realmGet$collections();
            RealmList<dink.eu.dink.model.Collection> unmanagedcollectionsList = new RealmList<dink.eu.dink.model.Collection>();
            unmanagedCopy.realmSet$collections(unmanagedcollectionsList);
            int nextDepth = currentDepth + 1;
            int size = managedcollectionsList.size();
            for (int i = 0; i < size; i++) {
                // Collection elements are detached by the Collection proxy with the same depth
                // limit and the shared cache.
                dink.eu.dink.model.Collection item = dink_eu_dink_model_CollectionRealmProxy.createDetachedCopy(managedcollectionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedcollectionsList.add(item);
            }
        }

        // Deep copy of sentFiles
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$sentFiles(null);
        } else {
            RealmList<dink.eu.dink.model.SentFile> managedsentFilesList = realmSource.realmGet$sentFiles();
            RealmList<dink.eu.dink.model.SentFile> unmanagedsentFilesList = new RealmList<dink.eu.dink.model.SentFile>();
            unmanagedCopy.realmSet$sentFiles(unmanagedsentFilesList);
            int nextDepth = currentDepth + 1;
            int size = managedsentFilesList.size();
            for (int i = 0; i < size; i++) {
                // SentFile elements are detached by the SentFile proxy in list order.
                dink.eu.dink.model.SentFile item = dink_eu_dink_model_SentFileRealmProxy.createDetachedCopy(managedsentFilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsentFilesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed target with the source's values, nulls
     * included, so the target mirrors the source. The key is left alone because the target was
     * found by that key.
     */
    static dink.eu.dink.model.Kiosk update(Realm realm, Kiosk realmObject, Kiosk newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final dink_eu_dink_model_KioskRealmProxyInterface realmObjectTarget = (dink_eu_dink_model_KioskRealmProxyInterface) realmObject;
        final dink_eu_dink_model_KioskRealmProxyInterface realmObjectSource = (dink_eu_dink_model_KioskRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$assetBackgroundLandscapeUrl(realmObjectSource.realmGet$assetBackgroundLandscapeUrl());
        realmObjectTarget.realmSet$assetBackgroundPortraitUrl(realmObjectSource.realmGet$assetBackgroundPortraitUrl());
        realmObjectTarget.realmSet$assetIconUrl(realmObjectSource.realmGet$assetIconUrl());
        realmObjectTarget.realmSet$lastContentUpdate(realmObjectSource.realmGet$lastContentUpdate());
        realmObjectTarget.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
        realmObjectTarget.realmSet$learningKiosk(realmObjectSource.realmGet$learningKiosk());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$previousContentUpdate(realmObjectSource.realmGet$previousContentUpdate());
        realmObjectTarget.realmSet$previousUpdate(realmObjectSource.realmGet$previousUpdate());
        realmObjectTarget.realmSet$subkioskLevel(realmObjectSource.realmGet$subkioskLevel());
        realmObjectTarget.realmSet$sortOrder(realmObjectSource.realmGet$sortOrder());

        dink.eu.dink.model.Kiosk parentKioskObj = realmObjectSource.realmGet$parentKiosk();
        if (parentKioskObj == null) {
            realmObjectTarget.realmSet$parentKiosk(null);
        } else {
            dink.eu.dink.model.Kiosk cacheparentKiosk = (dink.eu.dink.model.Kiosk) cache.get(parentKioskObj);
            if (cacheparentKiosk != null) {
                realmObjectTarget.realmSet$parentKiosk(cacheparentKiosk);
            } else {
                // Nested objects are merged with update forced to true, whatever flag the outer
                // call was given.
                realmObjectTarget.realmSet$parentKiosk(dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, parentKioskObj, true, cache));
            }
        }

        RealmList<dink.eu.dink.model.Kiosk> subkiosksList = realmObjectSource.realmGet$subkiosks();
        RealmList<dink.eu.dink.model.Kiosk> subkiosksRealmList = realmObjectTarget.realmGet$subkiosks();
        // Same list rule as the setters: equal sizes replace each slot with set, any other size
        // clears and appends, and a null source list empties the target.
        if (subkiosksList != null && subkiosksList.size() == subkiosksRealmList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = subkiosksList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.Kiosk subkiosksItem = subkiosksList.get(i);
                dink.eu.dink.model.Kiosk cachesubkiosks = (dink.eu.dink.model.Kiosk) cache.get(subkiosksItem);
                if (cachesubkiosks != null) {
                    subkiosksRealmList.set(i, cachesubkiosks);
                } else {
                    // A cached element is used directly; otherwise copyOrUpdate finds or creates
                    // the matching managed row.
                    subkiosksRealmList.set(i, dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, subkiosksItem, true, cache));
                }
            }
        } else {
            subkiosksRealmList.clear();
            if (subkiosksList != null) {
                for (int i = 0; i < subkiosksList.size(); i++) {
                    dink.eu.dink.model.Kiosk subkiosksItem = subkiosksList.get(i);
                    dink.eu.dink.model.Kiosk cachesubkiosks = (dink.eu.dink.model.Kiosk) cache.get(subkiosksItem);
                    if (cachesubkiosks != null) {
                        subkiosksRealmList.add(cachesubkiosks);
                    } else {
                        subkiosksRealmList.add(dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, subkiosksItem, true, cache));
                    }
                }
            }
        }

        RealmList<dink.eu.dink.model.Collection> collectionsList = realmObjectSource.realmGet$collections();
        RealmList<dink.eu.dink.model.Collection> collectionsRealmList = realmObjectTarget.realmGet$collections();
        if (collectionsList != null && collectionsList.size() == collectionsRealmList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = collectionsList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.Collection collectionsItem = collectionsList.get(i);
                dink.eu.dink.model.Collection cachecollections = (dink.eu.dink.model.Collection) cache.get(collectionsItem);
                if (cachecollections != null) {
                    collectionsRealmList.set(i, cachecollections);
                } else {
                    // Collection slots are replaced in place with merged or cached managed
                    // collections.
                    collectionsRealmList.set(i, dink_eu_dink_model_CollectionRealmProxy.copyOrUpdate(realm, collectionsItem, true, cache));
                }
            }
        } else {
            collectionsRealmList.clear();
            if (collectionsList != null) {
                for (int i = 0; i < collectionsList.size(); i++) {
                    dink.eu.dink.model.Collection collectionsItem = collectionsList.get(i);
                    dink.eu.dink.model.Collection cachecollections = (dink.eu.dink.model.Collection) cache.get(collectionsItem);
                    if (cachecollections != null) {
                        collectionsRealmList.add(cachecollections);
                    } else {
                        collectionsRealmList.add(dink_eu_dink_model_CollectionRealmProxy.copyOrUpdate(realm, collectionsItem, true, cache));
                    }
                }
            }
        }

        RealmList<dink.eu.dink.model.SentFile> sentFilesList = realmObjectSource.realmGet$sentFiles();
        RealmList<dink.eu.dink.model.SentFile> sentFilesRealmList = realmObjectTarget.realmGet$sentFiles();
        if (sentFilesList != null && sentFilesList.size() == sentFilesRealmList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = sentFilesList.size();
            for (int i = 0; i < objects; i++) {
                dink.eu.dink.model.SentFile sentFilesItem = sentFilesList.get(i);
                dink.eu.dink.model.SentFile cachesentFiles = (dink.eu.dink.model.SentFile) cache.get(sentFilesItem);
                if (cachesentFiles != null) {
                    sentFilesRealmList.set(i, cachesentFiles);
                } else {
                    // SentFile slots are replaced in place with merged or cached managed
                    // SentFiles.
                    sentFilesRealmList.set(i, dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                }
            }
        } else {
            sentFilesRealmList.clear();
            if (sentFilesList != null) {
                for (int i = 0; i < sentFilesList.size(); i++) {
                    dink.eu.dink.model.SentFile sentFilesItem = sentFilesList.get(i);
                    dink.eu.dink.model.SentFile cachesentFiles = (dink.eu.dink.model.SentFile) cache.get(sentFilesItem);
                    if (cachesentFiles != null) {
                        sentFilesRealmList.add(cachesentFiles);
                    } else {
                        sentFilesRealmList.add(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, sentFilesItem, true, cache));
                    }
                }
            }
        }

        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object returns a placeholder instead of reading columns through an
        // invalid Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Kiosk = proxy[");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference() != null ? realmGet$reference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetBackgroundLandscapeUrl:");
        stringBuilder.append(realmGet$assetBackgroundLandscapeUrl() != null ? realmGet$assetBackgroundLandscapeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetBackgroundPortraitUrl:");
        stringBuilder.append(realmGet$assetBackgroundPortraitUrl() != null ? realmGet$assetBackgroundPortraitUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetIconUrl:");
        stringBuilder.append(realmGet$assetIconUrl() != null ? realmGet$assetIconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastContentUpdate:");
        // Dates are appended through Date.toString, so the text depends on the default time zone.
        stringBuilder.append(realmGet$lastContentUpdate() != null ? realmGet$lastContentUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdate:");
        stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learningKiosk:");
        stringBuilder.append(realmGet$learningKiosk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previousContentUpdate:");
        stringBuilder.append(realmGet$previousContentUpdate() != null ? realmGet$previousContentUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{previousUpdate:");
        stringBuilder.append(realmGet$previousUpdate() != null ? realmGet$previousUpdate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subkioskLevel:");
        stringBuilder.append(realmGet$subkioskLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentKiosk:");
        // The parent is shown only by type name and the lists only by size, so printing never
        // walks the graph and cannot loop on cyclic kiosks.
        stringBuilder.append(realmGet$parentKiosk() != null ? "Kiosk" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subkiosks:");
        // Calling the list getters here also creates and caches the list wrappers if they did not
        // exist yet.
        stringBuilder.append("RealmList<Kiosk>[").append(realmGet$subkiosks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collections:");
        stringBuilder.append("RealmList<Collection>[").append(realmGet$collections().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sentFiles:");
        stringBuilder.append("RealmList<SentFile>[").append(realmGet$sentFiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
