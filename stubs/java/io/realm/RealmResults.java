/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

import java.util.ArrayList;

/** The objects a query found, in its order; deleting them later leaves this list as it was. */
public class RealmResults<E> extends ArrayList<E> {
    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) ((RealmObject) object).deleteFromRealm();
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
