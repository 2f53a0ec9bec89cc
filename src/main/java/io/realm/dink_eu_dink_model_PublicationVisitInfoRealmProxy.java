/*
 * Binds the PublicationVisitInfo model to a Realm table. Each proxy instance is a managed view
 * over one row: every realmGet$/realmSet$ accessor reads or writes one column through the shared
 * ProxyState, using the column indexes held in PublicationVisitInfoColumnInfo. Static helpers move
 * data into the table along several paths: JSON objects and streams, copying of unmanaged objects
 * (copyOrUpdate, copy, update), and native inserts that build no proxy (insert, insertOrUpdate).
 * createDetachedCopy goes the other way, into plain objects. The integer reference column is the
 * primary key, so the update and insert paths look it up first, then reuse, create or reject a
 * row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.PublicationVisitInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class dink_eu_dink_model_PublicationVisitInfoRealmProxy extends PublicationVisitInfo
    implements RealmObjectProxy, dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface {

    /**
     * Holds the column index of each persisted field, resolved once from a live schema so
     * accessors can address columns by index instead of by name. The seven fields must stay in
     * step with the count passed to super, the properties in createExpectedObjectSchemaInfo and
     * the assignments in copy(ColumnInfo, ColumnInfo). A field missed in copy would keep its
     * default 0 in copied instances and address column index 0 instead of its own.
     */
    static final class PublicationVisitInfoColumnInfo extends ColumnInfo {
        long referenceIndex;
        long publicationKeyIndex;
        long nrOfPagesIndex;
        long lastPageIndex;
        long lastViewedPageIndex;
        long creationDateUtcIndex;
        long pagesViewedJsonIndex;

        PublicationVisitInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the number of persisted properties declared in
            // createExpectedObjectSchemaInfo.
            super(7);
            // The lookup uses the internal class name, the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName. addColumnDetails takes
            // the Java field name and the column name, identical for every field here, and returns
            // the column's index.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PublicationVisitInfo");
            this.referenceIndex = addColumnDetails("reference", "reference", objectSchemaInfo);
            this.publicationKeyIndex = addColumnDetails("publicationKey", "publicationKey", objectSchemaInfo);
            this.nrOfPagesIndex = addColumnDetails("nrOfPages", "nrOfPages", objectSchemaInfo);
            this.lastPageIndex = addColumnDetails("lastPage", "lastPage", objectSchemaInfo);
            this.lastViewedPageIndex = addColumnDetails("lastViewedPage", "lastViewedPage", objectSchemaInfo);
            this.creationDateUtcIndex = addColumnDetails("creationDateUtc", "creationDateUtc", objectSchemaInfo);
            this.pagesViewedJsonIndex = addColumnDetails("pagesViewedJson", "pagesViewedJson", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class records mutability, then copy(src, this) transfers
         * each index so the new instance resolves columns exactly like the source.
         */
        PublicationVisitInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PublicationVisitInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PublicationVisitInfoColumnInfo src = (PublicationVisitInfoColumnInfo) rawSrc;
            final PublicationVisitInfoColumnInfo dst = (PublicationVisitInfoColumnInfo) rawDst;
            dst.referenceIndex = src.referenceIndex;
            dst.publicationKeyIndex = src.publicationKeyIndex;
            dst.nrOfPagesIndex = src.nrOfPagesIndex;
            dst.lastPageIndex = src.lastPageIndex;
            dst.lastViewedPageIndex = src.lastViewedPageIndex;
            dst.creationDateUtcIndex = src.creationDateUtcIndex;
            dst.pagesViewedJsonIndex = src.pagesViewedJsonIndex;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so this description of the model does not depend on any opened Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm that owns this proxy's row; set together with proxyState in
     * realm$injectObjectContext and read by every accessor.
     */
    private PublicationVisitInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it links the proxy to its Realm and
     * row and carries the flags that decide how setters behave during construction.
     */
    private ProxyState<PublicationVisitInfo> proxyState;

    /**
     * This body only works if proxyState is already non-null, which requires
     * realm$injectObjectContext to have run with an object context in place. The callers in this
     * class set BaseRealm.objectContext before new and clear it afterwards. Marking construction
     * finished switches the setters from the default-value path to normal validated writes.
     */
    dink_eu_dink_model_PublicationVisitInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so it must have been filled on this thread just before the
        // proxy is instantiated.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PublicationVisitInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PublicationVisitInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$reference() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.referenceIndex);
    }

    /**
     * The primary key is fixed when the row is created, because createObjectInternal receives it.
     * During construction the call is therefore ignored. Afterwards every call throws
     * RealmException, even one that passes the current value.
     */
    public void realmSet$reference(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment.
            return;
        }

        // This is a primary key field and should not be set after initial insert.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'reference' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationKeyIndex);
    }

    /**
     * Works in two modes. While under construction, the value goes straight to the table with the
     * trailing true marking it as a default, and nothing is written when the context disallows
     * default values. Once constructed, the write goes through the row after a validity check. A
     * null clears the column, which the schema permits because publicationKey is not required.
     */
    public void realmSet$publicationKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.publicationKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.publicationKeyIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationKeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.publicationKeyIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$nrOfPages() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nrOfPagesIndex);
    }

    /**
     * Same construction/normal split as realmSet$publicationKey, but with no null branch because
     * the int column is required. The int widens to long on write, so every int value is stored
     * exactly.
     */
    public void realmSet$nrOfPages(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nrOfPagesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.nrOfPagesIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$lastPage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastPageIndex);
    }

    /**
     * Same pattern as realmSet$nrOfPages, writing lastPageIndex.
     */
    public void realmSet$lastPage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastPageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastPageIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$lastViewedPage() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lastViewedPageIndex);
    }

    /**
     * Same pattern as realmSet$nrOfPages, writing lastViewedPageIndex.
     */
    public void realmSet$lastViewedPage(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastViewedPageIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lastViewedPageIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$creationDateUtc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.creationDateUtcIndex);
    }

    /**
     * Follows realmSet$publicationKey: a null clears the column in both construction and normal
     * modes.
     */
    public void realmSet$creationDateUtc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateUtcIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.creationDateUtcIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateUtcIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.creationDateUtcIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$pagesViewedJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pagesViewedJsonIndex);
    }

    /**
     * Follows realmSet$publicationKey, including the null branch, since pagesViewedJson is
     * nullable.
     */
    public void realmSet$pagesViewedJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pagesViewedJsonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.pagesViewedJsonIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pagesViewedJsonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pagesViewedJsonIndex, value);
        }
    }

    /**
     * The builder is told 7 persisted and 0 computed properties. The flags after each type are
     * primary key, indexed and required. reference sets all three; the three page counters are
     * only required; the three strings set none. That is why the string setters accept null and
     * the int setters have no null branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PublicationVisitInfo", 7, 0);
        builder.addPersistedProperty("reference", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("publicationKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("nrOfPages", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastPage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("lastViewedPage", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("creationDateUtc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pagesViewedJson", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the schema of an opened Realm. The resulting indexes belong to that schema, and
     * proxies receive them through the object context.
     */
    public static PublicationVisitInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PublicationVisitInfoColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "PublicationVisitInfo";
    }

    /**
     * The constant must equal the name used in getObjectSchemaInfo and in the schema builder, or
     * lookups by this name would miss the table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PublicationVisitInfo";
    }

    /**
     * With update true, an existing row whose reference matches the JSON 'reference' is wrapped in
     * a new proxy and changed in place. Otherwise a new row is created with that key, and a
     * missing 'reference' key throws IllegalArgumentException. Only keys present in the JSON are
     * written, so absent fields keep their existing or default values. Example: update true with
     * {reference: 4, lastPage: 9} on an existing row 4 changes only lastPage.
     */
    @SuppressWarnings("cast")
    public static PublicationVisitInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        dink_eu_dink_model_PublicationVisitInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PublicationVisitInfo.class);
            PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
            long pkColumnIndex = columnInfo.referenceIndex;
            // Stays NO_MATCH when reference is JSON null, so a null key always falls through to
            // creation.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("reference")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("reference"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled only for the duration of the constructor. Clearing it in
                // finally stops a later proxy construction on this thread from inheriting this
                // row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and no fields are excluded: the row already
                    // exists, and only the explicit sets below should change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PublicationVisitInfo.class), false, Collections.<String> emptyList());
                    obj = new dink_eu_dink_model_PublicationVisitInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("reference")) {
                if (json.isNull("reference")) {
                    // The null key is handed to createObjectInternal unchanged. acceptDefaultValue
                    // true lets setter calls made during construction store their values as
                    // defaults.
                    obj = (dink_eu_dink_model_PublicationVisitInfoRealmProxy) realm.createObjectInternal(PublicationVisitInfo.class, null, true, excludeFields);
                } else {
                    // The row is created with the key directly because realmSet$reference cannot
                    // assign a primary key later.
                    obj = (dink_eu_dink_model_PublicationVisitInfoRealmProxy) realm.createObjectInternal(PublicationVisitInfo.class, json.getInt("reference"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
            }
        }
        // From here the reused proxy and the new one are written through the same setters.
        // Construction has finished for both, so the setters take the normal validated path.
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface objProxy = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) obj;
        if (json.has("publicationKey")) {
            if (json.isNull("publicationKey")) {
                objProxy.realmSet$publicationKey(null);
            } else {
                objProxy.realmSet$publicationKey((String) json.getString("publicationKey"));
            }
        }
        if (json.has("nrOfPages")) {
            if (json.isNull("nrOfPages")) {
                // Fields are applied in order, so a throw here leaves an earlier publicationKey
                // already written to the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'nrOfPages' to null.");
            } else {
                objProxy.realmSet$nrOfPages((int) json.getInt("nrOfPages"));
            }
        }
        if (json.has("lastPage")) {
            if (json.isNull("lastPage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastPage' to null.");
            } else {
                objProxy.realmSet$lastPage((int) json.getInt("lastPage"));
            }
        }
        if (json.has("lastViewedPage")) {
            if (json.isNull("lastViewedPage")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lastViewedPage' to null.");
            } else {
                objProxy.realmSet$lastViewedPage((int) json.getInt("lastViewedPage"));
            }
        }
        if (json.has("creationDateUtc")) {
            if (json.isNull("creationDateUtc")) {
                objProxy.realmSet$creationDateUtc(null);
            } else {
                objProxy.realmSet$creationDateUtc((String) json.getString("creationDateUtc"));
            }
        }
        if (json.has("pagesViewedJson")) {
            if (json.isNull("pagesViewedJson")) {
                objProxy.realmSet$pagesViewedJson(null);
            } else {
                objProxy.realmSet$pagesViewedJson((String) json.getString("pagesViewedJson"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged PublicationVisitInfo, then copies it in with
     * copyToRealm. The setters called here are therefore the model's own, and no row exists while
     * parsing. Unknown keys are skipped. A null for any int field, reference included, consumes
     * the value and then throws. A missing reference is only detected after endObject, so the
     * whole object has been consumed before that exception.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static PublicationVisitInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PublicationVisitInfo obj = new PublicationVisitInfo();
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface objProxy = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reference")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reference' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for values that cannot be
                    // represented exactly as an int, such as 3.5 or 2147483648.
                    objProxy.realmSet$reference((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("publicationKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$publicationKey(null);
                } else {
                    objProxy.realmSet$publicationKey((String) reader.nextString());
                }
            } else if (name.equals("nrOfPages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nrOfPages' to null.");
                } else {
                    objProxy.realmSet$nrOfPages((int) reader.nextInt());
                }
            } else if (name.equals("lastPage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastPage' to null.");
                } else {
                    objProxy.realmSet$lastPage((int) reader.nextInt());
                }
            } else if (name.equals("lastViewedPage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lastViewedPage' to null.");
                } else {
                    objProxy.realmSet$lastViewedPage((int) reader.nextInt());
                }
            } else if (name.equals("creationDateUtc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDateUtc(null);
                } else {
                    objProxy.realmSet$creationDateUtc((String) reader.nextString());
                }
            } else if (name.equals("pagesViewedJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pagesViewedJson(null);
                } else {
                    objProxy.realmSet$pagesViewedJson((String) reader.nextString());
                }
            } else {
                // Keys outside the schema are consumed with no effect, including nested objects or
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'reference'.");
        }
        // Only reached after every key has been read and the primary key was seen.
        return realm.copyToRealm(obj);
    }

    /**
     * Chooses between returning the object, reusing a cached copy, overwriting an existing row and
     * creating one. A managed object already in this Realm file is returned unchanged. One managed
     * by a Realm on another thread throws. The cache maps source objects to their managed
     * counterparts, so a repeated source yields one row. With update true and a row holding the
     * same reference, that row is wrapped and overwritten by update; otherwise copy creates a new
     * row.
     */
    public static PublicationVisitInfo copyOrUpdate(Realm realm, PublicationVisitInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check. An object from the same file but
                // another thread's Realm instance is therefore rejected rather than returned.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PublicationVisitInfo) cachedRealmObject;
        } else {
            dink_eu_dink_model_PublicationVisitInfoRealmProxy realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(PublicationVisitInfo.class);
                PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
                long pkColumnIndex = columnInfo.referenceIndex;
                // The lookup uses the source's reference. When nothing matches, canUpdate turns
                // false and the object is copied into a new row instead.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PublicationVisitInfo.class), false, Collections.<String> emptyList());
                        realmObject = new dink_eu_dink_model_PublicationVisitInfoRealmProxy();
                        // The proxy is cached before update runs, so a later lookup for the same
                        // source object during this copy returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a fresh row keyed by the source's reference and copies the six other fields through
     * the new proxy's setters. With acceptDefaultValue false, a setter reached while the proxy is
     * still under construction writes nothing. Only the values copied here reach the row. The new
     * object is cached before its fields are filled, as in copyOrUpdate.
     */
    public static PublicationVisitInfo copy(Realm realm, PublicationVisitInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PublicationVisitInfo) cachedRealmObject;
        } else {
            PublicationVisitInfo realmObject = realm.createObjectInternal(PublicationVisitInfo.class, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) newObject).realmGet$reference(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface realmObjectSource = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) newObject;
            dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$publicationKey(realmObjectSource.realmGet$publicationKey());
            realmObjectCopy.realmSet$nrOfPages(realmObjectSource.realmGet$nrOfPages());
            realmObjectCopy.realmSet$lastPage(realmObjectSource.realmGet$lastPage());
            realmObjectCopy.realmSet$lastViewedPage(realmObjectSource.realmGet$lastViewedPage());
            realmObjectCopy.realmSet$creationDateUtc(realmObjectSource.realmGet$creationDateUtc());
            realmObjectCopy.realmSet$pagesViewedJson(realmObjectSource.realmGet$pagesViewedJson());
            return realmObject;
        }
    }

    /**
     * Writes straight into native table columns without creating a proxy and returns the row
     * index. An object already managed by this Realm file just reports its existing row index. A
     * matching reference goes to throwDuplicatePrimaryKeyException instead of being merged. Null
     * strings are skipped, leaving the nullable columns of the new row at their initial null.
     */
    public static long insert(Realm realm, PublicationVisitInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PublicationVisitInfo.class);
        // The raw native pointer is what the static nativeFindFirstInt and nativeSet* calls take.
        // The trailing false on each set marks the write as a non-default value.
        long tableNativePtr = table.getNativePtr();
        PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object's row index so callers can resolve the same object to this row
        // later.
        cache.put(object, rowIndex);
        String realmGet$publicationKey = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$publicationKey();
        if (realmGet$publicationKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, realmGet$publicationKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nrOfPagesIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$nrOfPages(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastPage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastViewedPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastViewedPage(), false);
        String realmGet$creationDateUtc = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$creationDateUtc();
        if (realmGet$creationDateUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, realmGet$creationDateUtc, false);
        }
        String realmGet$pagesViewedJson = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$pagesViewedJson();
        if (realmGet$pagesViewedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, realmGet$pagesViewedJson, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column info are resolved once, then each object is
     * handled like the single-object insert. An instance already in the cache is skipped, so the
     * same instance appearing twice in the iterator is inserted once without tripping the
     * duplicate check. Two distinct instances with the same reference still throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PublicationVisitInfo.class);
        long tableNativePtr = table.getNativePtr();
        PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        PublicationVisitInfo object = null;
        while (objects.hasNext()) {
            object = (PublicationVisitInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file is only recorded with its existing row
                    // index; nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$publicationKey = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$publicationKey();
                if (realmGet$publicationKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, realmGet$publicationKey, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nrOfPagesIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$nrOfPages(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastPage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastViewedPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastViewedPage(), false);
                String realmGet$creationDateUtc = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$creationDateUtc();
                if (realmGet$creationDateUtc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, realmGet$creationDateUtc, false);
                }
                String realmGet$pagesViewedJson = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$pagesViewedJson();
                if (realmGet$pagesViewedJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, realmGet$pagesViewedJson, false);
                }
            }
        }
    }

    /**
     * Upsert variant of insert: an existing row with the same reference is reused and overwritten
     * rather than rejected. That row may hold older values, so null strings are written as
     * explicit nulls instead of being skipped. Example: publicationKey null on a row that held
     * "abc" leaves the column null.
     */
    public static long insertOrUpdate(Realm realm, PublicationVisitInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PublicationVisitInfo.class);
        long tableNativePtr = table.getNativePtr();
        PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
        }
        cache.put(object, rowIndex);
        String realmGet$publicationKey = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$publicationKey();
        if (realmGet$publicationKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, realmGet$publicationKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.nrOfPagesIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$nrOfPages(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastPage(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastViewedPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastViewedPage(), false);
        String realmGet$creationDateUtc = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$creationDateUtc();
        if (realmGet$creationDateUtc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, realmGet$creationDateUtc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, false);
        }
        String realmGet$pagesViewedJson = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$pagesViewedJson();
        if (realmGet$pagesViewedJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, realmGet$pagesViewedJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert with the same cache-skip and managed-object rules as the batch insert. A second
     * distinct instance carrying a reference already written overwrites the row the first one
     * filled, so the last one in iteration order wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PublicationVisitInfo.class);
        long tableNativePtr = table.getNativePtr();
        PublicationVisitInfoColumnInfo columnInfo = (PublicationVisitInfoColumnInfo) realm.getSchema().getColumnInfo(PublicationVisitInfo.class);
        long pkColumnIndex = columnInfo.referenceIndex;
        PublicationVisitInfo object = null;
        while (objects.hasNext()) {
            object = (PublicationVisitInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$reference());
                }
                cache.put(object, rowIndex);
                String realmGet$publicationKey = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$publicationKey();
                if (realmGet$publicationKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, realmGet$publicationKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationKeyIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.nrOfPagesIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$nrOfPages(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastPage(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.lastViewedPageIndex, rowIndex, ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$lastViewedPage(), false);
                String realmGet$creationDateUtc = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$creationDateUtc();
                if (realmGet$creationDateUtc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, realmGet$creationDateUtc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.creationDateUtcIndex, rowIndex, false);
                }
                String realmGet$pagesViewedJson = ((dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) object).realmGet$pagesViewedJson();
                if (realmGet$pagesViewedJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, realmGet$pagesViewedJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pagesViewedJsonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PublicationVisitInfo holding the row's current values, or returns null
     * past maxDepth or for a null input. The cache, keyed by managed object, keeps the shallowest
     * depth at which each copy was made. Example: an object first copied at depth 3 and met again
     * at depth 1 has its fields copied again, and minDepth becomes 1. Met again at depth 2, the
     * cached object is returned as is.
     */
    public static PublicationVisitInfo createDetachedCopy(PublicationVisitInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PublicationVisitInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PublicationVisitInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PublicationVisitInfo)cachedObject.object;
            }
            unmanagedObject = (PublicationVisitInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) unmanagedObject;
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface realmSource = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain model object, so this call reaches the model's own setter and
        // not the primary-key guard in realmSet$reference.
        unmanagedCopy.realmSet$reference(realmSource.realmGet$reference());
        unmanagedCopy.realmSet$publicationKey(realmSource.realmGet$publicationKey());
        unmanagedCopy.realmSet$nrOfPages(realmSource.realmGet$nrOfPages());
        unmanagedCopy.realmSet$lastPage(realmSource.realmGet$lastPage());
        unmanagedCopy.realmSet$lastViewedPage(realmSource.realmGet$lastViewedPage());
        unmanagedCopy.realmSet$creationDateUtc(realmSource.realmGet$creationDateUtc());
        unmanagedCopy.realmSet$pagesViewedJson(realmSource.realmGet$pagesViewedJson());

        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values, nulls
     * included, and returns that same managed object. The key is left alone because copyOrUpdate
     * found realmObject by newObject's reference.
     */
    static PublicationVisitInfo update(Realm realm, PublicationVisitInfo realmObject, PublicationVisitInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface realmObjectTarget = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) realmObject;
        dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface realmObjectSource = (dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$publicationKey(realmObjectSource.realmGet$publicationKey());
        realmObjectTarget.realmSet$nrOfPages(realmObjectSource.realmGet$nrOfPages());
        realmObjectTarget.realmSet$lastPage(realmObjectSource.realmGet$lastPage());
        realmObjectTarget.realmSet$lastViewedPage(realmObjectSource.realmGet$lastViewedPage());
        realmObjectTarget.realmSet$creationDateUtc(realmObjectSource.realmGet$creationDateUtc());
        realmObjectTarget.realmSet$pagesViewedJson(realmObjectSource.realmGet$pagesViewedJson());
        return realmObject;
    }

    /**
     * An invalid proxy, one with a deleted row or a closed Realm, returns a fixed marker instead
     * of reading columns, since the getters would throw. Otherwise the output looks like
     * PublicationVisitInfo = proxy[{reference:4},{publicationKey:null},...], with null strings
     * printed as the word null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PublicationVisitInfo = proxy[");
        stringBuilder.append("{reference:");
        stringBuilder.append(realmGet$reference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publicationKey:");
        stringBuilder.append(realmGet$publicationKey() != null ? realmGet$publicationKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nrOfPages:");
        stringBuilder.append(realmGet$nrOfPages());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPage:");
        stringBuilder.append(realmGet$lastPage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastViewedPage:");
        stringBuilder.append(realmGet$lastViewedPage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDateUtc:");
        stringBuilder.append(realmGet$creationDateUtc() != null ? realmGet$creationDateUtc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pagesViewedJson:");
        stringBuilder.append(realmGet$pagesViewedJson() != null ? realmGet$pagesViewedJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm path, the table name and the row index rather than from field
     * values, so two proxies over the same row hash alike. The last term folds the long index into
     * an int. Index 5 gives 5 ^ 0 = 5. Index 2^32 gives 2^32 ^ 1, which truncates to 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        dink_eu_dink_model_PublicationVisitInfoRealmProxy aPublicationVisitInfo = (dink_eu_dink_model_PublicationVisitInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPublicationVisitInfo.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPublicationVisitInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getIndex() == aPublicationVisitInfo.proxyState.getRow$realm().getIndex();
    }
}
