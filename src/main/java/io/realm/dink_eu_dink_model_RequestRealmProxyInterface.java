/*
 * Declares the Realm accessor pairs for a stored Request's body, method, query path and URL, all
 * held as strings.
 */
package io.realm;

public interface dink_eu_dink_model_RequestRealmProxyInterface {
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$method();
    public void realmSet$method(String value);
    public String realmGet$queryPath();
    public void realmSet$queryPath(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
