/*
 * Declares paired realmGet$ and realmSet$ accessor methods for four String fields: id, shortName,
 * fullName and accountHubMessageTemplate, each read and written separately.
 */
package io.realm;

public interface dink_eu_dink_model_LanguageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$accountHubMessageTemplate();
    public void realmSet$accountHubMessageTemplate(String value);
}
