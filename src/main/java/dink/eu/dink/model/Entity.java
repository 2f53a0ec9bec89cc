/*
 * Plain holder of three entity name strings, not stored in Realm.
 */
package dink.eu.dink.model;

public class Entity {

    public String displayName;
    public String displayCollectionName;
    public String dinkEntityName;
}
