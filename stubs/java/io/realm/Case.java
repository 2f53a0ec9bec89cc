/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
