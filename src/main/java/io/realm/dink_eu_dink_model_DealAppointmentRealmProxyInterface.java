/*
 * Declares Realm accessors for a stored DealAppointment: subject, description, start and end
 * dates, CRM id strings, a remote id, a JSON text body and the reference of its deal. The deal is
 * tied by the dealReference string, not by a Realm link, so removing a Deal does not clear this
 * value.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_DealAppointmentRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$subject();
    public void realmSet$subject(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public String realmGet$crmRegardingEntityId();
    public void realmSet$crmRegardingEntityId(String value);
    public String realmGet$crmParentId();
    public void realmSet$crmParentId(String value);
    public String realmGet$crmDinkEntityName();
    public void realmSet$crmDinkEntityName(String value);
    public String realmGet$remoteId();
    public void realmSet$remoteId(String value);
    public String realmGet$jsonContent();
    public void realmSet$jsonContent(String value);
    /**
     * hasBeenSynced and the int syncTries hold the upload state of each appointment. Both are
     * primitives, so a new appointment reads as unsynced with zero tries until they are set.
     */
    public boolean realmGet$hasBeenSynced();
    public void realmSet$hasBeenSynced(boolean value);
    public int realmGet$syncTries();
    public void realmSet$syncTries(int value);
    public String realmGet$dealReference();
    public void realmSet$dealReference(String value);
}
