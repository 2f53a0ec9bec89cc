/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

/** Only what DinkMigration calls; no migration runs on this store, so nothing implements it. */
public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
