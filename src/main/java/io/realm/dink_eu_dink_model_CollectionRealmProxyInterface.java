/*
 * Declares the accessor pairs through which Realm reads and writes a stored Collection: an int
 * position, name and reference strings, one linked Kiosk, and an ordered list of linked
 * Publication objects.
 */
package io.realm;

import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Publication;

public interface dink_eu_dink_model_CollectionRealmProxyInterface {
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public Kiosk realmGet$kiosk();
    public void realmSet$kiosk(Kiosk value);
    public RealmList<Publication> realmGet$publications();
    public void realmSet$publications(RealmList<Publication> value);
}
