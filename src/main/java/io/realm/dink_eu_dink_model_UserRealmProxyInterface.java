/*
 * Declares Realm's accessor pairs for a user record, the widest model here: profile Strings and
 * Dates, five RealmList links to personal files, customers, sent files, local files and
 * transactions, and a set of boolean flags. Realm routes reads and writes of the model's fields
 * through these methods; on a managed object each setter must run inside a write transaction,
 * while an unmanaged object just stores the value. Four booleans end in Synced, each stored beside
 * the value it names.
 */
package io.realm;

import dink.eu.dink.model.Customer;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.PersonalFile;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.Transaction;

import java.util.Date;

public interface dink_eu_dink_model_UserRealmProxyInterface {
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    /**
     * The fields regions, customButtons and currentLanguages are each a single String, not a list.
     */
    public String realmGet$regions();
    public void realmSet$regions(String value);
    /**
     * These five getters return RealmList to-many links; Customer and LocalFile objects listed
     * here are also link targets of SentFile, Statistics and Transaction records.
     */
    public RealmList<PersonalFile> realmGet$personalFiles();
    public void realmSet$personalFiles(RealmList<PersonalFile> value);
    public RealmList<Customer> realmGet$customers();
    public void realmSet$customers(RealmList<Customer> value);
    public RealmList<SentFile> realmGet$sentFiles();
    public void realmSet$sentFiles(RealmList<SentFile> value);
    public RealmList<LocalFile> realmGet$localFiles();
    public void realmSet$localFiles(RealmList<LocalFile> value);
    public RealmList<Transaction> realmGet$transactions();
    public void realmSet$transactions(RealmList<Transaction> value);
    public String realmGet$profileImageId();
    public void realmSet$profileImageId(String value);
    public boolean realmGet$userTermsOfUseAccepted();
    public void realmSet$userTermsOfUseAccepted(boolean value);
    /**
     * Stored as a separate Date field, apart from the boolean acceptance flag above it.
     */
    public Date realmGet$userTermsOfUseAcceptedDate();
    public void realmSet$userTermsOfUseAcceptedDate(Date value);
    public boolean realmGet$useStandardMicrositeMessage();
    public void realmSet$useStandardMicrositeMessage(boolean value);
    public String realmGet$standardMicrositeMessage();
    public void realmSet$standardMicrositeMessage(String value);
    public String realmGet$customButtons();
    public void realmSet$customButtons(String value);
    public String realmGet$currentLanguages();
    public void realmSet$currentLanguages(String value);
    /**
     * Primitive booleans like this one read false until set and cannot hold null.
     */
    public boolean realmGet$firstNameAndLastNameSynced();
    public void realmSet$firstNameAndLastNameSynced(boolean value);
    public boolean realmGet$phoneNumberSynced();
    public void realmSet$phoneNumberSynced(boolean value);
    public boolean realmGet$currentLanguagesSynced();
    public void realmSet$currentLanguagesSynced(boolean value);
    public boolean realmGet$standardMicrositeMessageSynced();
    public void realmSet$standardMicrositeMessageSynced(boolean value);
    public boolean realmGet$hasUpdatedUseStandardMicrositeMessage();
    public void realmSet$hasUpdatedUseStandardMicrositeMessage(boolean value);
    public boolean realmGet$result();
    public void realmSet$result(boolean value);
    public boolean realmGet$lmsEnabled();
    public void realmSet$lmsEnabled(boolean value);
}
