/*
 * Keeps one process-wide session: start stores the CRM summary, account and customers, creates a
 * new session id and, if a summary exists, creates a dummy Deal in Realm and an in-memory
 * DealAppointment linked to it. It then finishes the current WebViewActivity, if one exists. stop
 * clears the id; if an appointment exists, it stamps the end date, stores its JSON, inserts it
 * into Realm unless cancelled, and then clears the per-session fields. start must come before stop
 * for an appointment to be saved.
 */
package dink.eu.dink.helpers;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.classes.RelatedItemSummary;
import dink.eu.dink.model.AccountHubAccount;
import dink.eu.dink.model.AccountHubCustomer;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.CustomerHelper;
import dink.eu.dink.model.Deal;
import dink.eu.dink.model.DealAppointment;
import dink.eu.dink.ui.WebViewActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

/**
 * All state lives in public or private fields of the single instance returned by getInstance.
 */
public class DKSessionService
{
    public boolean isActive = false;

    private RelatedItemSummary relatedItemSummary;
    public AccountHubAccount account;
    public ArrayList<AccountHubCustomer> customers;

    /**
     * A new UUID is assigned on each start, and stop sets it back to null.
     */
    public String sessionId;
    /**
     * Set to true only once executeStartSessionCommand has built an appointment;
     * cleanupAfterSession resets it.
     */
    public boolean isDeal = false;
    public Customer customer;

    public Deal deal;

    public DealAppointment appointment;

    private static DKSessionService instance;
    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static DKSessionService getInstance() {

        if (instance == null) {
            instance = new DKSessionService();
        }

        return instance;
    }

    public void start(RelatedItemSummary relatedItemSummary, AccountHubAccount account, ArrayList<AccountHubCustomer> customers)
    {
        this.relatedItemSummary = relatedItemSummary;
        this.account = account;
        this.customers = customers;

        // The id and isActive are set before the deal and appointment are built, so they hold even
        // when no deal exists and the command returns early.
        sessionId = Utility.createUuid();
        isActive = true;
        executeStartSessionCommand();

        WebViewActivity webViewActivity = (WebViewActivity) DinkApplication.getCurrentActivity();



        if (webViewActivity != null){
            webViewActivity.finish();
        }

    }

    public void stop()
    {
        sessionId = null;
        isActive = false;
        // Without an appointment there is nothing to persist, so only the in-memory fields are
        // cleared.
        if (appointment != null){
            executeStopSessionCommand();
        } else {
            cleanupAfterSession();
        }

    }

    private void executeStartSessionCommand()
    {
        // Without a summary, the deal field keeps whatever value it already had.
        if (relatedItemSummary != null){
            deal = createDummyDeal();
        }

        if (deal == null){
            return;
        }

        // If no customer matches the deal's customer reference, this.customer keeps its previous
        // value.
        Customer customer = CustomerHelper.getCustomerByReference(deal.realmGet$customerReference());
        if (customer != null){
            this.customer = customer;
        }

        // The appointment is created with new, so it stays unmanaged in memory until
        // executeStopSessionCommand inserts it.
        appointment = new DealAppointment();
        appointment.realmSet$reference(Utility.createUuid());
        appointment.realmSet$startDate(new Date());
        appointment.realmSet$dealReference(deal.realmGet$reference());
        appointment.realmSet$syncTries(0);


        // The CRM link fields are copied only when a summary exists.
        if (relatedItemSummary != null){
            appointment.realmSet$crmRegardingEntityId(relatedItemSummary.id);
            appointment.realmSet$crmDinkEntityName(relatedItemSummary.entity.dinkEntityName);
            appointment.realmSet$crmParentId(relatedItemSummary.parentId);
        }


        isDeal = true;

    }

    private void executeStopSessionCommand()
    {


        appointment.realmSet$endDate(new Date());
        appointment.realmSet$hasBeenSynced(false);

        // Which of the two store methods runs depends on jsonHasBeenModified.
        if (!appointment.jsonHasBeenModified){
            appointment.storeJson();
        } else {
            appointment.storeModifiedJson();
        }

        // A cancelled appointment is never inserted, but cleanupAfterSession still runs
        // afterwards.
        if (!appointment.isCancelled){
            Realm realm = null;
            try {
                realm = Utility.getRealmAndBeginTransaction();
                realm.insert(appointment);
                Utility.commitTransactionAndCloseRealm();
            } catch(Exception e){
                e.printStackTrace();
                // On failure the open write transaction is rolled back and the Realm is closed, so
                // nothing is half-inserted.
                cancelAndCloseRealm(realm);
            }
        }

        cleanupAfterSession();
    }

    /**
     * Looks a customer up by external CRM reference; it creates one with a new UUID key if none is
     * found, otherwise it overwrites the CRM fields. Either way isCrmDummy ends up true.
     */
    public Customer createDummyCustomer(String externalCrmReference, String name, String email, String crmEntityId, String crmEntityName)
    {
        Customer customer = CustomerHelper.getCustomerByExternalCrmReference(externalCrmReference);
        if (customer == null){

            try {
                Realm realm = Utility.getRealmAndBeginTransaction();
                customer = realm.createObject(Customer.class, Utility.createUuid());
                customer.realmSet$externalCrmReference(externalCrmReference);
                customer.realmSet$crmEntityId(crmEntityId);
                customer.realmSet$crmEntityName(crmEntityName);
                customer.realmSet$name(name);
                customer.realmSet$email(email);
                customer.realmSet$isCrmDummy(true);
                Utility.commitTransactionAndCloseRealm();
            } catch(Exception e){
                e.printStackTrace();
            }
        } else {


            // The existing managed object can only be changed inside a write transaction, and the
            // Realm returned here is closed by the commit call.
            Utility.getRealmAndBeginTransaction();
            customer.realmSet$crmEntityId(crmEntityId);
            customer.realmSet$crmEntityName(crmEntityName);
            customer.realmSet$name(name);
            customer.realmSet$email(email);
            customer.realmSet$isCrmDummy(true);
            Utility.commitTransactionAndCloseRealm();
        }

        return customer;
    }

    /**
     * Requires relatedItemSummary to be non-null. If no customer matches its id, reading the
     * reference throws inside the try, so the transaction is cancelled and null is returned.
     */
    public Deal createDummyDeal()
    {
        Customer dummyCustomer = CustomerHelper.getCustomerByExternalCrmReference(relatedItemSummary.id);
        Deal dummyDeal = null;

        Realm realm = null;
        try {
            realm = Utility.getRealmAndBeginTransaction();
            dummyDeal = realm.createObject(Deal.class, Utility.createUuid());
            dummyDeal.realmSet$isDummy(true);
            dummyDeal.realmSet$customerReference(dummyCustomer.realmGet$reference());

            Utility.commitTransactionAndCloseRealm();
        } catch(Exception e){
            e.printStackTrace();
            cancelAndCloseRealm(realm);
            dummyDeal = null;
        }

        return dummyDeal;
    }

    private void cancelAndCloseRealm(Realm realm)
    {
        if (realm == null){
            return;
        }
        // Only an open transaction is cancelled, because Realm rejects cancelTransaction outside
        // one.
        if (realm.isInTransaction()){
            realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * Clears the per-session references only; sessionId, isActive and relatedItemSummary are not
     * touched here.
     */
    private void cleanupAfterSession()
    {
        customer = null;
        deal = null;
        isDeal = false;
        appointment = null;
        account = null;
        customers = null;
    }
}
