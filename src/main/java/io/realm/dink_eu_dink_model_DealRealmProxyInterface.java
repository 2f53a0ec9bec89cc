/*
 * Declares Realm accessors for a stored Deal. The Deal points at its customer and user through id
 * strings rather than Realm links, and it carries an isDummy flag.
 */
package io.realm;

public interface dink_eu_dink_model_DealRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$dealId();
    public void realmSet$dealId(String value);
    public String realmGet$customerReference();
    public void realmSet$customerReference(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public boolean realmGet$isDummy();
    public void realmSet$isDummy(boolean value);
}
