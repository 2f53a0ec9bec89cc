/*
 * Declares the Realm accessor pairs for a Region: its display value, real value, enterprise key
 * and default flag.
 */
package io.realm;

public interface dink_eu_dink_model_RegionRealmProxyInterface {
    public String realmGet$displayValue();
    public void realmSet$displayValue(String value);
    public String realmGet$enterpriseKey();
    public void realmSet$enterpriseKey(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public String realmGet$realValue();
    public void realmSet$realValue(String value);
}
