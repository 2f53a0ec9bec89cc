/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return get(0);
    }

    /** A sorted copy; the list keeps its order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmResults<E> results = new RealmResults<>();
        results.addAll(this);
        results.sort(RealmQuery.comparator(fieldName, sortOrder));
        return results;
    }
}
