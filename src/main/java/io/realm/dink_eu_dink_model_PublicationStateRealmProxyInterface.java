/*
 * Sets out the PublicationState record's accessors: session reference and state strings, a
 * last-update Date and a single link to a Publication, each through a realmGet$/realmSet$ pair.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_PublicationStateRealmProxyInterface {
    public String realmGet$sessionReference();
    public void realmSet$sessionReference(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public dink.eu.dink.model.Publication realmGet$publication();
    public void realmSet$publication(dink.eu.dink.model.Publication value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
}
