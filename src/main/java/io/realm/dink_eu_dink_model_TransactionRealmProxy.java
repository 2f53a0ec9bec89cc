/*
 * Stores a Transaction as one row of a Realm table: each realmGet$ and realmSet$ override reads or
 * writes one column of the row held in proxyState, at the column index that TransactionColumnInfo
 * resolves by property name. realm$injectObjectContext must fill proxyState and columnInfo before
 * any accessor runs, and setters act differently while the object is still under construction.
 * Static helpers move data in and out: two JSON parsers, copyOrUpdate and copy for unmanaged
 * objects, insert and insertOrUpdate writing straight to the native table, and createDetachedCopy
 * reading a row back into a plain object. Links to User and LocalFile recurse into those proxies,
 * sharing one cache keyed by source object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.User;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses Transaction so an instance can be used wherever a Transaction is expected, while its
 * accessors go to storage instead of Java fields. realmGet$proxyState, at the end of the class, is
 * what the static helpers cast to and read to learn whether an object already has a Realm and a
 * row.
 */
public class dink_eu_dink_model_TransactionRealmProxy extends Transaction
    implements RealmObjectProxy, dink_eu_dink_model_TransactionRealmProxyInterface {

  /**
   * Holds the column index of each of the 13 persisted properties, found by name in the schema
   * rather than fixed positions. The 13 passed to super matches the thirteen addColumnDetails
   * calls below and the thirteen properties declared in createExpectedObjectSchemaInfo; adding a
   * field means changing all three places and the copy method.
   */
  static final class TransactionColumnInfo extends ColumnInfo {
    /**
     * Each index is a column position in the Transaction table, set once by the schema constructor
     * or taken from another info by copy; they are long because every row and table call in this
     * class takes long column indices.
     */
    long creationDateIndex;
    long deleteFilesAfterSyncIndex;
    long finishedDateIndex;
    long isBeingProcessedIndex;
    long lastCommitDateIndex;
    long lastUpdateIndex;
    long localKeyIndex;
    long notificationUrlIndex;
    long publicationIdIndex;
    long remoteKeyIndex;
    long statusIndex;
    long userIndex;
    long localFilesIndex;

    /**
     * Looks up each column in the object schema named Transaction, passing each property name
     * twice, once as the Java field name and once as the stored column name, because the two are
     * the same for every property here.
     */
    TransactionColumnInfo(OsSchemaInfo schemaInfo) {
      super(13);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Transaction");
      this.creationDateIndex = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
      this.deleteFilesAfterSyncIndex = addColumnDetails("deleteFilesAfterSync", "deleteFilesAfterSync", objectSchemaInfo);
      this.finishedDateIndex = addColumnDetails("finishedDate", "finishedDate", objectSchemaInfo);
      this.isBeingProcessedIndex = addColumnDetails("isBeingProcessed", "isBeingProcessed", objectSchemaInfo);
      this.lastCommitDateIndex = addColumnDetails("lastCommitDate", "lastCommitDate", objectSchemaInfo);
      this.lastUpdateIndex = addColumnDetails("lastUpdate", "lastUpdate", objectSchemaInfo);
      this.localKeyIndex = addColumnDetails("localKey", "localKey", objectSchemaInfo);
      this.notificationUrlIndex = addColumnDetails("notificationUrl", "notificationUrl", objectSchemaInfo);
      this.publicationIdIndex = addColumnDetails("publicationId", "publicationId", objectSchemaInfo);
      this.remoteKeyIndex = addColumnDetails("remoteKey", "remoteKey", objectSchemaInfo);
      this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
      this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
      this.localFilesIndex = addColumnDetails("localFiles", "localFiles", objectSchemaInfo);
    }

    /**
     * Builds a second info from an existing one: super receives src and the mutable flag, then
     * copy fills the thirteen index fields, which would otherwise stay at their default of 0.
     */
    TransactionColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Lets ColumnInfo clone this info without knowing the subclass; going through the copy
     * constructor carries the Transaction-specific indices along.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new TransactionColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final TransactionColumnInfo src = (TransactionColumnInfo) rawSrc;
      final TransactionColumnInfo dst = (TransactionColumnInfo) rawDst;
      dst.creationDateIndex = src.creationDateIndex;
      dst.deleteFilesAfterSyncIndex = src.deleteFilesAfterSyncIndex;
      dst.finishedDateIndex = src.finishedDateIndex;
      dst.isBeingProcessedIndex = src.isBeingProcessedIndex;
      dst.lastCommitDateIndex = src.lastCommitDateIndex;
      dst.lastUpdateIndex = src.lastUpdateIndex;
      dst.localKeyIndex = src.localKeyIndex;
      dst.notificationUrlIndex = src.notificationUrlIndex;
      dst.publicationIdIndex = src.publicationIdIndex;
      dst.remoteKeyIndex = src.remoteKeyIndex;
      dst.statusIndex = src.statusIndex;
      dst.userIndex = src.userIndex;
      dst.localFilesIndex = src.localFilesIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
   * the schema description is not rebuilt on each call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Set only by realm$injectObjectContext; every accessor reads its indices, so it must describe
   * the same Realm that owns the row in proxyState.
   */
  private TransactionColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. It holds the owning Realm, the row, the
   * accept-default-value flag and the excluded field names that the setters consult.
   */
  private ProxyState<Transaction> proxyState;
  /**
   * Wrapper around the row's native list, built on the first realmGet$localFiles call and then
   * returned on every later call instead of a new RealmList.
   */
  private RealmList<LocalFile> localFilesRealmList;

  /**
   * proxyState is used here with no null check, so realm$injectObjectContext has to have set it
   * before this body runs. Once construction is marked finished, the setters stop taking their
   * under-construction branch.
   */
  dink_eu_dink_model_TransactionRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // The early return makes a second call a no-op, so state set by the first call is never
    // replaced.
    if (this.proxyState != null) {
      return;
    }
    // Reads the object context for the current thread, so this must run on the same thread that
    // stored the Realm, row and column info for this object.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (TransactionColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<Transaction>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The default-value flag and the excluded field names are kept so that setters run during
    // construction know whether to write at all and which link fields to leave alone.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$creationDate() {
    // Validates the Realm before the row is touched; every accessor that follows repeats this step
    // before reading or writing.
    proxyState.getRealm$realm().checkIfValid();
    // creationDate is a nullable column, so isNull is checked first and null is returned instead
    // of asking the row for a Date.
    if (proxyState.getRow$realm().isNull(columnInfo.creationDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateIndex);
  }

  @Override
  public void realmSet$creationDate(java.util.Date value) {
    // While the object is under construction a value is written only when default values are
    // accepted; otherwise the call returns and nothing reaches the row.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // During construction writes go through the row's table with a final argument of true,
        // unlike the row setters used once construction is over.
        row.getTable().setNull(columnInfo.creationDateIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDate(columnInfo.creationDateIndex, row.getIndex(), value, true);
      return;
    }
    // After construction the Realm is validated and the value goes straight to the row; null is
    // stored with setNull because setDate takes a Date.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.creationDateIndex);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.creationDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$deleteFilesAfterSync() {
    // deleteFilesAfterSync is declared required, so there is no null check and the stored boolean
    // is returned directly.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deleteFilesAfterSyncIndex);
  }

  @Override
  public void realmSet$deleteFilesAfterSync(boolean value) {
    // Same two paths as the date setters, but a primitive boolean cannot be null, so each path
    // writes the value with no null branch.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.deleteFilesAfterSyncIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.deleteFilesAfterSyncIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$finishedDate() {
    // finishedDate is nullable, so an empty column reads as null.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.finishedDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.finishedDateIndex);
  }

  @Override
  public void realmSet$finishedDate(java.util.Date value) {
    // Follows the same construction and post-construction paths as realmSet$creationDate, for the
    // finishedDate column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.finishedDateIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDate(columnInfo.finishedDateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.finishedDateIndex);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.finishedDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean realmGet$isBeingProcessed() {
    // isBeingProcessed is a required boolean column, so it always reads as true or false, never
    // null.
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isBeingProcessedIndex);
  }

  @Override
  public void realmSet$isBeingProcessed(boolean value) {
    // Writes the flag the same way as realmSet$deleteFilesAfterSync, skipping the write during
    // construction unless default values are accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isBeingProcessedIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isBeingProcessedIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$lastCommitDate() {
    // lastCommitDate is nullable, so an empty column reads as null.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastCommitDateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastCommitDateIndex);
  }

  @Override
  public void realmSet$lastCommitDate(java.util.Date value) {
    // Same construction rule as the other date setters: ignored during construction unless default
    // values are accepted, with null stored via setNull in both paths.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.lastCommitDateIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDate(columnInfo.lastCommitDateIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lastCommitDateIndex);
      return;
    }
    proxyState.getRow$realm().setDate(columnInfo.lastCommitDateIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.util.Date realmGet$lastUpdate() {
    // lastUpdate is nullable, so an empty column reads as null.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.lastUpdateIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastUpdateIndex);
  }

  @Override
  public void realmSet$lastUpdate(java.util.Date value) {
    // Writes lastUpdate with the same two paths as the other date setters.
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

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$localKey() {
    // Unlike the date getters, no isNull check is made; whatever getString returns for the column
    // is passed back as is.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localKeyIndex);
  }

  @Override
  public void realmSet$localKey(java.lang.String value) {
    // String setters mirror the date setters: during construction they write through the table
    // only when default values are accepted, and null goes to setNull because setString takes a
    // value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.localKeyIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.localKeyIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.localKeyIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.localKeyIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$notificationUrl() {
    // Returns the stored notificationUrl string with no isNull check, like realmGet$localKey.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notificationUrlIndex);
  }

  @Override
  public void realmSet$notificationUrl(java.lang.String value) {
    // Same null handling as realmSet$localKey, for the notificationUrl column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.notificationUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.notificationUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.notificationUrlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.notificationUrlIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$publicationId() {
    // Returns the stored publicationId string with no isNull check.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationIdIndex);
  }

  @Override
  public void realmSet$publicationId(java.lang.String value) {
    // Same null handling as realmSet$localKey, for the publicationId column.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.publicationIdIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.publicationIdIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.publicationIdIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.publicationIdIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public java.lang.String realmGet$remoteKey() {
    // Returns the stored remoteKey string with no isNull check.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteKeyIndex);
  }

  @Override
  public void realmSet$remoteKey(java.lang.String value) {
    // Same null handling as realmSet$localKey, for the remoteKey column.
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

  @Override
  @SuppressWarnings("cast")
  public int realmGet$status() {
    proxyState.getRealm$realm().checkIfValid();
    // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
    // reads back as 1; values written through realmSet$status are ints and come back unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
  }

  @Override
  public void realmSet$status(int value) {
    // The int is widened to long for storage; status is required, so there is no null path.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public User realmGet$user() {
    proxyState.getRealm$realm().checkIfValid();
    // A null link yields null; otherwise the linked row index is looked up as a User through the
    // owning Realm, with no excluded fields.
    if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
      return null;
    }
    return (User) proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$user(User value) {
    // During construction the link is set only if user is not among the excluded fields;
    // createOrUpdateUsingJsonObject excludes it when the JSON carries a user, so that its own
    // later call sets the link instead.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (!proxyState.getExcludeFields$realm().contains("user")) {
        if (value != null) {
          // An unmanaged User has no row to link to, so it is first copied into this Realm with
          // copyToRealm, and the managed copy is linked rather than the object passed in.
          if (!RealmObject.isManaged(value)) {
            value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
          }
          final Row row = proxyState.getRow$realm();
          proxyState.checkValidObject(value);
          // The link stores the row index of the User, read through its proxy state;
          // checkValidObject runs on the value first.
          row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
        } else {
          final Row row = proxyState.getRow$realm();
          row.nullifyLink(columnInfo.userIndex);
        }
      }
      return;
    }

    // After construction null clears the link, and a non-null value is linked by its row index. No
    // copyToRealm happens on this path, so the value has to be a RealmObjectProxy already, or the
    // cast fails.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
      return;
    }
    proxyState.checkValidObject(value);
    proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
  }

  @Override
  @SuppressWarnings("cast")
  public RealmList<LocalFile> realmGet$localFiles() {
    // The RealmList is built from the row's native list on first use and cached in
    // localFilesRealmList, so later calls return the same instance without another getModelList
    // lookup.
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

  @Override
  public void realmSet$localFiles(RealmList<LocalFile> value) {
    // During construction an unmanaged list is rebuilt so each unmanaged item is copied into the
    // Realm with copyToRealm, while null or managed items are kept as they are; a managed list is
    // used unchanged.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // This block has no return, so once the default-value check passes, the rebuilt or original
      // value always continues into the list write below.
      if (!proxyState.getExcludeFields$realm().contains("localFiles")) {
        if (value != null && !value.isManaged()) {
          final Realm realm = (Realm) proxyState.getRealm$realm();
          RealmList<LocalFile> original = value;
          value = new RealmList<LocalFile>();
          for (LocalFile item : original) {
            if (item == null || RealmObject.isManaged(item)) {
              value.add(item);
            } else {
              value.add(realm.copyToRealm(item));
            }
          }
        }
      }
    }

    // Every item must be managed, since its row index is read through a RealmObjectProxy cast
    // after checkValidObject.
    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.localFilesIndex);
    // With equal sizes each slot is overwritten in place with setRow; otherwise the list is
    // emptied and refilled. For example, a stored list of 3 and a value of 3 give three setRow
    // calls, while a value of 2 clears all 3 and adds 2. A null value leaves the list empty.
    if (value != null && value.size() == links.size()) {
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      links.removeAll();
      if (value == null) {
        return;
      }
      int objectCount = value.size();
      for (int i = 0; i < objectCount; i++) {
        RealmModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The builder is sized for 13 persisted properties and 0 computed ones. The three flags on
    // each property are, in the builder's order, primary key, indexed and required; only the two
    // booleans and status are required, and no property is a primary key.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Transaction", 13, 0);
    builder.addPersistedProperty("creationDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("deleteFilesAfterSync", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("finishedDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("isBeingProcessed", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("lastCommitDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("lastUpdate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("localKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("notificationUrl", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("publicationId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("remoteKey", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
    // user is a single link to the User table and localFiles a list of links to the LocalFile
    // table; link properties take the target class name instead of the flags.
    builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "User");
    builder.addPersistedLinkProperty("localFiles", RealmFieldType.LIST, "LocalFile");
    return builder.build();
  }

  /**
   * Returns the schema built once in the static field above.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates column info by resolving the thirteen property names in the given schema.
   */
  public static TransactionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new TransactionColumnInfo(schemaInfo);
  }

  /**
   * Returns the name this proxy uses for its table and schema entry.
   */
  public static String getSimpleClassName() {
    return "Transaction";
  }

  /**
   * Holds the same class name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "Transaction";
  }

  /**
   * Creates one managed Transaction from a JSONObject and sets only the keys present; absent keys
   * keep whatever the new row starts with. The schema has no primary key, and update is only
   * passed on to the User and LocalFile helpers.
   */
  @SuppressWarnings("cast")
  public static Transaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Link fields present in the JSON are excluded from the under-construction writes, so the
    // setters skip them during creation; they are set explicitly further down once the JSON values
    // have been turned into objects.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("user")) {
      excludeFields.add("user");
    }
    if (json.has("localFiles")) {
      excludeFields.add("localFiles");
    }
    // Passing true accepts default values, which lets the under-construction branches of the
    // setters write, apart from the excluded link fields.
    Transaction obj = realm.createObjectInternal(Transaction.class, true, excludeFields);

    final dink_eu_dink_model_TransactionRealmProxyInterface objProxy = (dink_eu_dink_model_TransactionRealmProxyInterface) obj;
    if (json.has("creationDate")) {
      if (json.isNull("creationDate")) {
        objProxy.realmSet$creationDate(null);
      } else {
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number read as
        // milliseconds since the epoch; for example 1500 gives a Date 1.5 seconds after the epoch.
        Object timestamp = json.get("creationDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$creationDate(new java.util.Date(json.getLong("creationDate")));
        }
      }
    }
    if (json.has("deleteFilesAfterSync")) {
      // JSON null on a required field throws IllegalArgumentException; the new row has already
      // been created by this point, so it stays with the fields set so far.
      if (json.isNull("deleteFilesAfterSync")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFilesAfterSync' to null.");
      } else {
        objProxy.realmSet$deleteFilesAfterSync((boolean) json.getBoolean("deleteFilesAfterSync"));
      }
    }
    // finishedDate accepts null, a string or a millisecond number, exactly as creationDate does.
    if (json.has("finishedDate")) {
      if (json.isNull("finishedDate")) {
        objProxy.realmSet$finishedDate(null);
      } else {
        Object timestamp = json.get("finishedDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$finishedDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$finishedDate(new java.util.Date(json.getLong("finishedDate")));
        }
      }
    }
    // isBeingProcessed is required, so JSON null is rejected like deleteFilesAfterSync.
    if (json.has("isBeingProcessed")) {
      if (json.isNull("isBeingProcessed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingProcessed' to null.");
      } else {
        objProxy.realmSet$isBeingProcessed((boolean) json.getBoolean("isBeingProcessed"));
      }
    }
    // lastCommitDate accepts null, a string or a millisecond number, as creationDate does.
    if (json.has("lastCommitDate")) {
      if (json.isNull("lastCommitDate")) {
        objProxy.realmSet$lastCommitDate(null);
      } else {
        Object timestamp = json.get("lastCommitDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastCommitDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastCommitDate(new java.util.Date(json.getLong("lastCommitDate")));
        }
      }
    }
    // lastUpdate accepts null, a string or a millisecond number, as creationDate does.
    if (json.has("lastUpdate")) {
      if (json.isNull("lastUpdate")) {
        objProxy.realmSet$lastUpdate(null);
      } else {
        Object timestamp = json.get("lastUpdate");
        if (timestamp instanceof String) {
          objProxy.realmSet$lastUpdate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$lastUpdate(new java.util.Date(json.getLong("lastUpdate")));
        }
      }
    }
    // Nullable strings: JSON null clears the column, any other value is read with getString.
    if (json.has("localKey")) {
      if (json.isNull("localKey")) {
        objProxy.realmSet$localKey(null);
      } else {
        objProxy.realmSet$localKey((java.lang.String) json.getString("localKey"));
      }
    }
    if (json.has("notificationUrl")) {
      if (json.isNull("notificationUrl")) {
        objProxy.realmSet$notificationUrl(null);
      } else {
        objProxy.realmSet$notificationUrl((java.lang.String) json.getString("notificationUrl"));
      }
    }
    if (json.has("publicationId")) {
      if (json.isNull("publicationId")) {
        objProxy.realmSet$publicationId(null);
      } else {
        objProxy.realmSet$publicationId((java.lang.String) json.getString("publicationId"));
      }
    }
    if (json.has("remoteKey")) {
      if (json.isNull("remoteKey")) {
        objProxy.realmSet$remoteKey(null);
      } else {
        objProxy.realmSet$remoteKey((java.lang.String) json.getString("remoteKey"));
      }
    }
    // status is required, so JSON null is rejected; otherwise getInt supplies the value.
    if (json.has("status")) {
      if (json.isNull("status")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
      } else {
        objProxy.realmSet$status((int) json.getInt("status"));
      }
    }
    if (json.has("user")) {
      if (json.isNull("user")) {
        objProxy.realmSet$user(null);
      } else {
        // The nested object goes through the User proxy with the same update flag, and the User it
        // returns is linked through the post-construction setter path.
        User userObj = dink_eu_dink_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
        objProxy.realmSet$user(userObj);
      }
    }
    if (json.has("localFiles")) {
      if (json.isNull("localFiles")) {
        objProxy.realmSet$localFiles(null);
      } else {
        // The managed list is cleared before filling, so existing entries never survive; each
        // array element must be a JSON object, becomes a LocalFile through its proxy, and is
        // appended in array order. An empty array leaves the list empty.
        objProxy.realmGet$localFiles().clear();
        JSONArray array = json.getJSONArray("localFiles");
        for (int i = 0; i < array.length(); i++) {
          LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$localFiles().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Unlike the JSONObject path, values are collected into a plain unmanaged Transaction in one
   * forward pass over the reader and only the finished object is copied into the Realm. JsonReader
   * needs API level 11, which the TargetApi annotation records.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static Transaction createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    Transaction obj = new Transaction();
    final dink_eu_dink_model_TransactionRealmProxyInterface objProxy = (dink_eu_dink_model_TransactionRealmProxyInterface) obj;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Keys are matched one by one in whatever order they appear; a key repeated in the stream
      // overwrites the earlier value.
      if (name.equals("creationDate")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$creationDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          // A numeric timestamp of -1 or below is consumed and dropped, leaving the field as the
          // new object set it; 0 and above become a Date of that many milliseconds.
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$creationDate(new java.util.Date(timestamp));
          }
        } else {
          // Any token that is neither null nor a number is read as a string and parsed by
          // JsonUtils.stringToDate.
          objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("deleteFilesAfterSync")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token before the exception, so the reader is positioned
          // past the value when the caller catches it.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'deleteFilesAfterSync' to null.");
        } else {
          objProxy.realmSet$deleteFilesAfterSync((boolean) reader.nextBoolean());
        }
      } else if (name.equals("finishedDate")) {
        // finishedDate follows the same null, number and string cases as creationDate, including
        // dropping timestamps of -1 or below.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$finishedDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$finishedDate(new java.util.Date(timestamp));
          }
        } else {
          objProxy.realmSet$finishedDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("isBeingProcessed")) {
        // isBeingProcessed rejects null the same way as deleteFilesAfterSync.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isBeingProcessed' to null.");
        } else {
          objProxy.realmSet$isBeingProcessed((boolean) reader.nextBoolean());
        }
      } else if (name.equals("lastCommitDate")) {
        // lastCommitDate uses the same three cases as creationDate.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastCommitDate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$lastCommitDate(new java.util.Date(timestamp));
          }
        } else {
          objProxy.realmSet$lastCommitDate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("lastUpdate")) {
        // lastUpdate uses the same three cases as creationDate.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$lastUpdate(null);
        } else if (reader.peek() == JsonToken.NUMBER) {
          long timestamp = reader.nextLong();
          if (timestamp > -1) {
            objProxy.realmSet$lastUpdate(new java.util.Date(timestamp));
          }
        } else {
          objProxy.realmSet$lastUpdate(JsonUtils.stringToDate(reader.nextString()));
        }
      } else if (name.equals("localKey")) {
        // For strings the null case is tested second: a null token must be skipped, since
        // nextString would not accept it.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$localKey((java.lang.String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$localKey(null);
        }
      } else if (name.equals("notificationUrl")) {
        // notificationUrl follows the same null handling as localKey.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$notificationUrl((java.lang.String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$notificationUrl(null);
        }
      } else if (name.equals("publicationId")) {
        // publicationId follows the same null handling as localKey.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$publicationId((java.lang.String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$publicationId(null);
        }
      } else if (name.equals("remoteKey")) {
        // remoteKey follows the same null handling as localKey.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$remoteKey((java.lang.String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$remoteKey(null);
        }
      } else if (name.equals("status")) {
        // status rejects null, and nextInt reads the value otherwise.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
        } else {
          objProxy.realmSet$status((int) reader.nextInt());
        }
      } else if (name.equals("user")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user(null);
        } else {
          // The nested user is read from the same reader at the current position, so it must be a
          // JSON object; the result is set on the unmanaged object before the final copy.
          User userObj = dink_eu_dink_model_UserRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$user(userObj);
        }
      } else if (name.equals("localFiles")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$localFiles(null);
        } else {
          // A fresh RealmList is installed before the array is read, so the realmGet$localFiles
          // calls in the loop have a list to append to; each element is parsed from the same
          // reader by the LocalFile stream helper.
          objProxy.realmSet$localFiles(new RealmList<LocalFile>());
          reader.beginArray();
          while (reader.hasNext()) {
            LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$localFiles().add(item);
          }
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped along with their whole value, nested objects included.
        reader.skipValue();
      }
    }
    reader.endObject();
    // This is the only write to the Realm for the Transaction itself; copyToRealm turns the
    // unmanaged object and its collected values into a managed one.
    return realm.copyToRealm(obj);
  }

  public static Transaction copyOrUpdate(Realm realm, Transaction object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object that already has a Realm is checked first: one from another thread is rejected,
    // and one from a Realm at the same path is returned as is, with no copy.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A Realm on the same thread but at a different path falls through and the object is
        // copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // An object already copied earlier in the same operation returns its existing copy, so an
    // object reached twice through links maps to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Transaction) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  /**
   * Creates the managed row without default values, registers it in the cache, then copies the 11
   * scalar fields and follows the user link and localFiles list. Transaction has no primary key,
   * so update only matters for the linked objects.
   */
  public static Transaction copy(Realm realm, Transaction newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Transaction) cachedRealmObject;
    }

    // Default values are not accepted for the new object.
    Transaction realmObject = realm.createObjectInternal(Transaction.class, false, Collections.<String>emptyList());
    // The copy enters the cache before any link is followed, so a link path that leads back to
    // this source object finds the new copy instead of recursing without end.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    dink_eu_dink_model_TransactionRealmProxyInterface realmObjectSource = (dink_eu_dink_model_TransactionRealmProxyInterface) newObject;
    dink_eu_dink_model_TransactionRealmProxyInterface realmObjectCopy = (dink_eu_dink_model_TransactionRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$creationDate(realmObjectSource.realmGet$creationDate());
    realmObjectCopy.realmSet$deleteFilesAfterSync(realmObjectSource.realmGet$deleteFilesAfterSync());
    realmObjectCopy.realmSet$finishedDate(realmObjectSource.realmGet$finishedDate());
    realmObjectCopy.realmSet$isBeingProcessed(realmObjectSource.realmGet$isBeingProcessed());
    realmObjectCopy.realmSet$lastCommitDate(realmObjectSource.realmGet$lastCommitDate());
    realmObjectCopy.realmSet$lastUpdate(realmObjectSource.realmGet$lastUpdate());
    realmObjectCopy.realmSet$localKey(realmObjectSource.realmGet$localKey());
    realmObjectCopy.realmSet$notificationUrl(realmObjectSource.realmGet$notificationUrl());
    realmObjectCopy.realmSet$publicationId(realmObjectSource.realmGet$publicationId());
    realmObjectCopy.realmSet$remoteKey(realmObjectSource.realmGet$remoteKey());
    realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());

    // A null user clears the link; otherwise a cached copy is reused or the User proxy copies it
    // with the same update flag and cache.
    User userObj = realmObjectSource.realmGet$user();
    if (userObj == null) {
      realmObjectCopy.realmSet$user(null);
    } else {
      User cachevaluesObj = (User) cache.get(userObj);
      if (cachevaluesObj != null) {
        realmObjectCopy.realmSet$user(cachevaluesObj);
      } else {
        realmObjectCopy.realmSet$user(dink_eu_dink_model_UserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
      }
    }

    // The destination list is cleared and refilled in source order; an item already in the cache
    // reuses its copy, others are copied through the LocalFile proxy.
    RealmList<LocalFile> localFilesList = realmObjectSource.realmGet$localFiles();
    if (localFilesList != null) {
      RealmList<LocalFile> localFilesRealmList = realmObjectCopy.realmGet$localFiles();
      localFilesRealmList.clear();
      for (int i = 0; i < localFilesList.size(); i++) {
        LocalFile localFilesItem = localFilesList.get(i);
        LocalFile cachelocalFilesObj = (LocalFile) cache.get(localFilesItem);
        if (cachelocalFilesObj != null) {
          localFilesRealmList.add(cachelocalFilesObj);
        } else {
          localFilesRealmList.add(dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, localFilesItem, update, cache));
        }
      }
    }

    return realmObject;
  }

  /**
   * Writes one object straight to the native table without building a proxy and returns its row
   * index. An object already managed by a Realm at the same path is not written again; its
   * existing row index is returned.
   */
  public static long insert(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
      && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
      && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table, its native pointer and the column info are looked up once per call and used for
    // every column write below.
    Table table = realm.getTable(Transaction.class);
    long tableNativePtr = table.getNativePtr();
    TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
    long rowIndex = OsObject.createRow(table);
    // The source object is mapped to its new row before links are followed, so a link that leads
    // back to it reuses this row index.
    cache.put(object, rowIndex);
    java.util.Date realmGet$creationDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$creationDate();
    // Null dates and strings are not written at all, so those columns keep whatever the new row
    // holds; required columns are always written.
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFilesAfterSyncIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$deleteFilesAfterSync(), false);
    java.util.Date realmGet$finishedDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$finishedDate();
    if (realmGet$finishedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, realmGet$finishedDate.getTime(), false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingProcessedIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$isBeingProcessed(), false);
    java.util.Date realmGet$lastCommitDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastCommitDate();
    if (realmGet$lastCommitDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, realmGet$lastCommitDate.getTime(), false);
    }
    java.util.Date realmGet$lastUpdate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastUpdate();
    if (realmGet$lastUpdate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
    }
    String realmGet$localKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localKey();
    if (realmGet$localKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localKeyIndex, rowIndex, realmGet$localKey, false);
    }
    String realmGet$notificationUrl = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$notificationUrl();
    if (realmGet$notificationUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, realmGet$notificationUrl, false);
    }
    String realmGet$publicationId = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$publicationId();
    if (realmGet$publicationId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, realmGet$publicationId, false);
    }
    String realmGet$remoteKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$remoteKey();
    if (realmGet$remoteKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$status(), false);

    // A linked User is inserted through its proxy unless the cache already holds its row index; a
    // null user leaves the link unset.
    User userObj = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$user();
    if (userObj != null) {
      Long cacheuserObj = cache.get(userObj);
      if (cacheuserObj == null) {
        cacheuserObj = dink_eu_dink_model_UserRealmProxy.insert(realm, userObj, cache);

      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuserObj, false);
    }

    RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localFiles();
    if (localFilesList != null) {
      // The list is filled by appending row indices in the source list's order, each taken from
      // the cache or from inserting the LocalFile first.
      OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
      for (LocalFile localFilesItem : localFilesList) {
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
   * Batch form of insert: the table and column info are looked up once for all objects. Objects
   * already in the cache are skipped entirely, and objects already managed by a Realm at the same
   * path only record their existing row index. Each element must be a Transaction, or the cast
   * throws ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Transaction.class);
    long tableNativePtr = table.getNativePtr();
    TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
    Transaction object = null;
    while (objects.hasNext()) {
      object = (Transaction) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here each remaining object is written exactly as the single-object insert does,
        // with the row mapped in the cache before its links are followed.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date realmGet$creationDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFilesAfterSyncIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$deleteFilesAfterSync(), false);
        java.util.Date realmGet$finishedDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$finishedDate();
        if (realmGet$finishedDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, realmGet$finishedDate.getTime(), false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingProcessedIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$isBeingProcessed(), false);
        java.util.Date realmGet$lastCommitDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastCommitDate();
        if (realmGet$lastCommitDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, realmGet$lastCommitDate.getTime(), false);
        }
        java.util.Date realmGet$lastUpdate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        }
        String realmGet$localKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localKey();
        if (realmGet$localKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.localKeyIndex, rowIndex, realmGet$localKey, false);
        }
        String realmGet$notificationUrl = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$notificationUrl();
        if (realmGet$notificationUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, realmGet$notificationUrl, false);
        }
        String realmGet$publicationId = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$publicationId();
        if (realmGet$publicationId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, realmGet$publicationId, false);
        }
        String realmGet$remoteKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$remoteKey();
        if (realmGet$remoteKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$status(), false);

        User userObj = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
          Long cacheuserObj = cache.get(userObj);
          if (cacheuserObj == null) {
            cacheuserObj = dink_eu_dink_model_UserRealmProxy.insert(realm, userObj, cache);
          }
          // The user link here goes through table.setLink, while the single-object insert uses
          // Table.nativeSetLink; both receive the User's row index from the cache or from
          // inserting it.
          table.setLink(columnInfo.userIndex, rowIndex, cacheuserObj, false);
        }

        RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localFiles();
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
      }
    }
  }

  /**
   * Like insert, but each nullable column is written even when the value is null, through
   * nativeSetNull, a null user calls nativeNullifyLink, and the list is reconciled instead of only
   * appended to. OsObject.createRow still makes a new row for each object not already managed by
   * this Realm.
   */
  public static long insertOrUpdate(Realm realm, Transaction object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy
      && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
      && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(Transaction.class);
    long tableNativePtr = table.getNativePtr();
    TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    // Each nullable date and string now has an else branch, so a null value stores null in the
    // column rather than leaving it untouched.
    java.util.Date realmGet$creationDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$creationDate();
    if (realmGet$creationDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFilesAfterSyncIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$deleteFilesAfterSync(), false);
    java.util.Date realmGet$finishedDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$finishedDate();
    if (realmGet$finishedDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, realmGet$finishedDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingProcessedIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$isBeingProcessed(), false);
    java.util.Date realmGet$lastCommitDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastCommitDate();
    if (realmGet$lastCommitDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, realmGet$lastCommitDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, false);
    }
    java.util.Date realmGet$lastUpdate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastUpdate();
    if (realmGet$lastUpdate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
    }
    String realmGet$localKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localKey();
    if (realmGet$localKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.localKeyIndex, rowIndex, realmGet$localKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.localKeyIndex, rowIndex, false);
    }
    String realmGet$notificationUrl = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$notificationUrl();
    if (realmGet$notificationUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, realmGet$notificationUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, false);
    }
    String realmGet$publicationId = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$publicationId();
    if (realmGet$publicationId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, realmGet$publicationId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, false);
    }
    String realmGet$remoteKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$remoteKey();
    if (realmGet$remoteKey != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$status(), false);

    // Linked Users go through insertOrUpdate of their proxy, so the same mode is carried down the
    // link.
    User userObj = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$user();
    if (userObj != null) {
      Long cacheuserObj = cache.get(userObj);
      if (cacheuserObj == null) {
        cacheuserObj = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuserObj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
    }

    // The native list of the row is compared by size: equal sizes overwrite each slot with setRow,
    // otherwise the list is cleared and every item appended. For a new row the list starts empty,
    // so an empty source list takes the first branch and a list of 2 takes the second.
    OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
    RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localFiles();
    if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
      // For lists of equal lengths, each element is set directly.
      int objectCount = localFilesList.size();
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

    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate, with the same skipping rules as the batch insert: cached objects
   * are ignored and objects of this Realm only record their row index.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(Transaction.class);
    long tableNativePtr = table.getNativePtr();
    TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.getSchema().getColumnInfo(Transaction.class);
    Transaction object = null;
    while (objects.hasNext()) {
      object = (Transaction) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // Each remaining object gets a new row mapped in the cache before links, then the same
        // null-writing and list reconciliation as the single-object insertOrUpdate.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        java.util.Date realmGet$creationDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateIndex, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.creationDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deleteFilesAfterSyncIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$deleteFilesAfterSync(), false);
        java.util.Date realmGet$finishedDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$finishedDate();
        if (realmGet$finishedDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, realmGet$finishedDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.finishedDateIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isBeingProcessedIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$isBeingProcessed(), false);
        java.util.Date realmGet$lastCommitDate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastCommitDate();
        if (realmGet$lastCommitDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, realmGet$lastCommitDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastCommitDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastUpdate = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$lastUpdate();
        if (realmGet$lastUpdate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, realmGet$lastUpdate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateIndex, rowIndex, false);
        }
        String realmGet$localKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localKey();
        if (realmGet$localKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.localKeyIndex, rowIndex, realmGet$localKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.localKeyIndex, rowIndex, false);
        }
        String realmGet$notificationUrl = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$notificationUrl();
        if (realmGet$notificationUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, realmGet$notificationUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.notificationUrlIndex, rowIndex, false);
        }
        String realmGet$publicationId = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$publicationId();
        if (realmGet$publicationId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, realmGet$publicationId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.publicationIdIndex, rowIndex, false);
        }
        String realmGet$remoteKey = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$remoteKey();
        if (realmGet$remoteKey != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, realmGet$remoteKey, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.remoteKeyIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$status(), false);

        User userObj = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
          Long cacheuserObj = cache.get(userObj);
          if (cacheuserObj == null) {
            cacheuserObj = dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuserObj, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }

        OsList localFilesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.localFilesIndex);
        RealmList<LocalFile> localFilesList = ((dink_eu_dink_model_TransactionRealmProxyInterface) object).realmGet$localFiles();
        if (localFilesList != null && localFilesList.size() == localFilesOsList.size()) {
          // For lists of equal lengths, each element is set directly.
          int objectCount = localFilesList.size();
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
      }
    }
  }

  /**
   * Builds an unmanaged copy of a managed Transaction, following links to at most maxDepth levels,
   * with this object at currentDepth. With maxDepth 0 the user comes back null and localFiles is
   * null; with maxDepth 1 direct links are copied but their own links stop. A null input or a
   * depth past maxDepth returns null.
   */
  public static Transaction createDetachedCopy(Transaction realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Transaction unmanagedObject;
    // The cache maps each managed object to its copy and the shallowest depth it has been met at,
    // so one managed object yields one unmanaged instance per call.
    if (cachedObject == null) {
      unmanagedObject = new Transaction();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Met again at the same or a deeper level, the existing copy is returned as it is. Met at
        // a shallower level, the same instance is filled again so links cut off at the deeper
        // level are now copied; for example, first reached at depth 2 with maxDepth 2 its list was
        // null, and a later visit at depth 1 fills it.
        return (Transaction)cachedObject.object;
      }
      unmanagedObject = (Transaction)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    dink_eu_dink_model_TransactionRealmProxyInterface unmanagedCopy = (dink_eu_dink_model_TransactionRealmProxyInterface) unmanagedObject;
    dink_eu_dink_model_TransactionRealmProxyInterface realmSource = (dink_eu_dink_model_TransactionRealmProxyInterface) realmObject;
    // Scalar fields are copied by value through the accessors; dates are passed on as the Date
    // objects the getters return.
    unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
    unmanagedCopy.realmSet$deleteFilesAfterSync(realmSource.realmGet$deleteFilesAfterSync());
    unmanagedCopy.realmSet$finishedDate(realmSource.realmGet$finishedDate());
    unmanagedCopy.realmSet$isBeingProcessed(realmSource.realmGet$isBeingProcessed());
    unmanagedCopy.realmSet$lastCommitDate(realmSource.realmGet$lastCommitDate());
    unmanagedCopy.realmSet$lastUpdate(realmSource.realmGet$lastUpdate());
    unmanagedCopy.realmSet$localKey(realmSource.realmGet$localKey());
    unmanagedCopy.realmSet$notificationUrl(realmSource.realmGet$notificationUrl());
    unmanagedCopy.realmSet$publicationId(realmSource.realmGet$publicationId());
    unmanagedCopy.realmSet$remoteKey(realmSource.realmGet$remoteKey());
    unmanagedCopy.realmSet$status(realmSource.realmGet$status());

    // Deep copy of user
    unmanagedCopy.realmSet$user(dink_eu_dink_model_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

    // Deep copy of localFiles
    if (currentDepth == maxDepth) {
      unmanagedCopy.realmSet$localFiles(null);
    } else {
      RealmList<LocalFile> managedlocalFilesList = realmSource.realmGet$localFiles();
      RealmList<LocalFile> unmanagedlocalFilesList = new RealmList<LocalFile>();
      // The new list is attached before it is filled, and each item is copied at the next depth
      // and appended in source order.
      unmanagedCopy.realmSet$localFiles(unmanagedlocalFilesList);
      int nextDepth = currentDepth + 1;
      int size = managedlocalFilesList.size();
      for (int i = 0; i < size; i++) {
        LocalFile item = dink_eu_dink_model_LocalFileRealmProxy.createDetachedCopy(managedlocalFilesList.get(i), nextDepth, maxDepth, cache);
        unmanagedlocalFilesList.add(item);
      }
    }

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A row that is no longer valid prints as Invalid object instead of being read, since the
    // accessors would fail on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each field is printed in braces and separated by commas; nullable values print as null, the
    // user link only as User or null without its fields, and localFiles only as its size, such as
    // RealmList<LocalFile>[2].
    StringBuilder stringBuilder = new StringBuilder("Transaction = proxy[");
    stringBuilder.append("{creationDate:");
    // Nullable getters are called twice here, once for the null test and once for the value, so
    // each such field is read from the row twice.
    stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{deleteFilesAfterSync:");
    stringBuilder.append(realmGet$deleteFilesAfterSync());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{finishedDate:");
    stringBuilder.append(realmGet$finishedDate() != null ? realmGet$finishedDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isBeingProcessed:");
    stringBuilder.append(realmGet$isBeingProcessed());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastCommitDate:");
    stringBuilder.append(realmGet$lastCommitDate() != null ? realmGet$lastCommitDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lastUpdate:");
    stringBuilder.append(realmGet$lastUpdate() != null ? realmGet$lastUpdate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localKey:");
    stringBuilder.append(realmGet$localKey() != null ? realmGet$localKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{notificationUrl:");
    stringBuilder.append(realmGet$notificationUrl() != null ? realmGet$notificationUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{publicationId:");
    stringBuilder.append(realmGet$publicationId() != null ? realmGet$publicationId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{remoteKey:");
    stringBuilder.append(realmGet$remoteKey() != null ? realmGet$remoteKey() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{status:");
    stringBuilder.append(realmGet$status());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "User" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{localFiles:");
    stringBuilder.append("RealmList<LocalFile>[").append(realmGet$localFiles().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the state the static helpers use to find this object's Realm and row; it is null until
   * realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }
}
