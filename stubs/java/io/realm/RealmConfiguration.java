/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

import java.util.Set;

public class RealmConfiguration {
    /** The model classes that the store holds objects of. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return Realm.storedClasses();
    }

    /** The store starts empty at each start, so the schema version and migration are not kept. */
    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
