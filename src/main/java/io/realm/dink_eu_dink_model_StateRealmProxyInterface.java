/*
 * Declares Realm's getter and setter pair for five String fields of a state record; user here is a
 * plain String, not a link to a User object.
 */
package io.realm;

public interface dink_eu_dink_model_StateRealmProxyInterface {
    public String realmGet$magjetName();
    public void realmSet$magjetName(String value);
    public String realmGet$user();
    public void realmSet$user(String value);
    public String realmGet$publicationKey();
    public void realmSet$publicationKey(String value);
    public String realmGet$storyKey();
    public void realmSet$storyKey(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
