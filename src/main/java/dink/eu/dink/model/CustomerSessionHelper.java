/*
 * Finds the first session with a null endTime in the default Realm, or null if no session is open.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class CustomerSessionHelper {

    public static CustomerSession getActiveCustomerSession(){
        return Realm.getDefaultInstance().where(CustomerSession.class).isNull("endTime").findFirst();
    }
}
