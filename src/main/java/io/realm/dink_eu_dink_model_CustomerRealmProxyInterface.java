/*
 * Declares the Realm accessors for a stored Customer, the most linked object in this set.
 * Alongside its own identifying, contact, CRM, segment and region strings, it links to lists of
 * Publication, Statistics, CustomerSession, Analytic, User and SentFile objects and to one
 * CustomerList. Each list getter returns a RealmList, which can be changed in place as a List. A
 * lastSyncId string and a needsSync flag carry the customer's sync state.
 */
package io.realm;

import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.CustomerList;
import dink.eu.dink.model.CustomerSession;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.User;

public interface dink_eu_dink_model_CustomerRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$customProperties();
    public void realmSet$customProperties(String value);
    public String realmGet$crmEntityName();
    public void realmSet$crmEntityName(String value);
    public String realmGet$crmEntityId();
    public void realmSet$crmEntityId(String value);
    public String realmGet$segment();
    public void realmSet$segment(String value);
    public String realmGet$region();
    public void realmSet$region(String value);
    /**
     * isCrmDummy is a primitive boolean, so it reads false until something sets it.
     */
    public boolean realmGet$isCrmDummy();
    public void realmSet$isCrmDummy(boolean value);
    public String realmGet$externalCrmReference();
    public void realmSet$externalCrmReference(String value);
    /**
     * cannotAccess and preparedPublications are two separate Publication lists, so one Publication
     * may appear in both; nothing in these accessors keeps them apart.
     */
    public RealmList<Publication> realmGet$cannotAccess();
    public void realmSet$cannotAccess(RealmList<Publication> value);
    public RealmList<Publication> realmGet$preparedPublications();
    public void realmSet$preparedPublications(RealmList<Publication> value);
    public RealmList<Statistics> realmGet$statistics();
    public void realmSet$statistics(RealmList<Statistics> value);
    public RealmList<CustomerSession> realmGet$customerSessions();
    public void realmSet$customerSessions(RealmList<CustomerSession> value);
    public RealmList<Analytic> realmGet$analytics();
    public void realmSet$analytics(RealmList<Analytic> value);
    public RealmList<User> realmGet$users();
    public void realmSet$users(RealmList<User> value);
    public RealmList<SentFile> realmGet$sentFiles();
    public void realmSet$sentFiles(RealmList<SentFile> value);
    /**
     * This single link to a CustomerList is a separate field from the customers list kept on
     * CustomerList. The two stay consistent only if the code that sets one also sets the other.
     */
    public CustomerList realmGet$customerList();
    public void realmSet$customerList(CustomerList value);
    public String realmGet$lastSyncId();
    public void realmSet$lastSyncId(String value);
    public boolean realmGet$needsSync();
    public void realmSet$needsSync(boolean value);
}
