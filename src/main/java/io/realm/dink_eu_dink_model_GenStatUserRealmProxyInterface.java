/*
 * Declares Realm accessors for a stored GenStatUser with ref and user strings and int type and
 * counter fields.
 */
package io.realm;

public interface dink_eu_dink_model_GenStatUserRealmProxyInterface {
    public String realmGet$ref();
    public void realmSet$ref(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$counter();
    public void realmSet$counter(int value);
}
