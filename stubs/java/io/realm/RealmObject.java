/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    // False once the object is deleted from the store.
    transient boolean valid = true;

    public final boolean isValid() {
        return valid;
    }

    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
