/*
 * Declares the Realm accessor pair for a Keyword's word field.
 */
package io.realm;

public interface dink_eu_dink_model_KeywordRealmProxyInterface {
    public String realmGet$word();
    public void realmSet$word(String value);
}
