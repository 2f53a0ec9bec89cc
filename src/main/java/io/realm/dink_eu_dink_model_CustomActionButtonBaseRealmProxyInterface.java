/*
 * Declares the Realm accessors for a stored custom action button base: a last-modified date and a
 * reference string.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_CustomActionButtonBaseRealmProxyInterface {
    public Date realmGet$lastModifiedDate();
    public void realmSet$lastModifiedDate(Date value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
}
