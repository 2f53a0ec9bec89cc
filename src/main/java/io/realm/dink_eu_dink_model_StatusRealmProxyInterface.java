/*
 * Declares Realm's getter and setter pairs for a status record, which holds two String values, an
 * int weight, a default flag and an enterprise key.
 */
package io.realm;

public interface dink_eu_dink_model_StatusRealmProxyInterface {
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
    public String realmGet$realValue();
    public void realmSet$realValue(String value);
    public int realmGet$weight();
    public void realmSet$weight(int value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public String realmGet$enterpriseKey();
    public void realmSet$enterpriseKey(String value);
}
