/*
 * Looks up a DealAppointment by reference in the default Realm, returning the first match or null.
 */
package dink.eu.dink.model;

import io.realm.Realm;

public class DealAppointmentHelper  {

    public static DealAppointment getDealAppointmentByReference(String reference) {

        Realm realm = Realm.getDefaultInstance();

        return realm.where(DealAppointment.class).equalTo("reference", reference).findFirst();
    }
}
