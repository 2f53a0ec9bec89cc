/*
 * Keeps process-wide session state in static fields: the current publication, kiosk, customer and
 * customer session, plus cached database records for enterprise, user and the LMS and CRM
 * configurations. Each cached getter reloads its record through a helper when the cache is null or
 * isValid reports false. Setting a publication or ending a customer session writes to the database
 * inside a Utility transaction. reset clears most of this state, and the favorite kiosk is built
 * lazily until resetFavoriteKiosk drops it.
 */
package dink.eu.dink.helpers;

import android.content.Context;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.classes.FavoriteCollection;
import dink.eu.dink.classes.FavoriteKiosk;
import dink.eu.dink.model.CollectionHelper;
import dink.eu.dink.model.CrmConfiguration;
import dink.eu.dink.model.CrmConfigurationHelper;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.CustomerSession;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.EnterpriseHelper;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.LmsConfigurationHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.User;
import dink.eu.dink.model.UserHelper;
import dink.eu.dink.model.interfaces.KioskInterface;

import java.util.ArrayList;
import java.util.Date;

/**
 * Session Service with helper functions
 */
public class SessionService {

    private static Publication currentPublication;

    /**
     * Copied from the publication when one is set and left as is when the publication is set to
     * null or reset runs, so it can outlive currentPublication.
     */
    private static String currentPublicationReference;

    public static boolean appNewlyOpened = true;
    public static Customer customer;

    /**
     * Starts as "public"; nothing in this class changes it.
     */
    public static String publicationAccessibility = "public";

    public static Customer prepareSessionForCustomer;

    private static KioskInterface currentKiosk;

    private static KioskInterface favoriteKiosk = null;

    private static Enterprise enterprise;

    private static User user;

    private static LmsConfiguration lmsConfiguration;

    private static CrmConfiguration crmConfiguration;

    private static CustomerSession customerSession;

    /**
     * Kept apart from customerSession so the reference stays readable after the session is cleared
     * with null.
     */
    private static String customerSessionReference;

    public static CustomerSession getCustomerSession() {
        return SessionService.customerSession;
    }

    public static String getCustomerSessionReference() {
        return SessionService.customerSessionReference;
    }

    /**
     * A session without a reference gets a new UUID before it is cached; passing null ends the
     * current session by stamping its endTime with the current time, while replacing one session
     * with another leaves the old one unstamped.
     */
    public static void setCustomerSession(CustomerSession customerSession) {
        if (customerSession != null && customerSession.realmGet$reference() == null) {
            customerSession.realmSet$reference(Utility.createUuid());
        }

        if (customerSession != null) {
            SessionService.customerSessionReference = customerSession.realmGet$reference();
        }

        // The end time has to be written before the field is overwritten, since afterwards the old
        // session can no longer be reached from here.
        if (SessionService.customerSession != null && customerSession == null) {
            Utility.getRealmAndBeginTransaction();
            SessionService.customerSession.realmSet$endTime(new Date());
            Utility.commitTransactionAndCloseRealm();
        }
        SessionService.customerSession = customerSession;
    }

    /**
     * Built on the first call: named from the favorite_kiosk string when a context is available
     * and filled with the favorite collections of that moment; later changes to favorites are not
     * picked up until resetFavoriteKiosk clears it.
     */
    public static KioskInterface getFavoriteKiosk() {
        if (favoriteKiosk == null) {
            favoriteKiosk = new FavoriteKiosk();
            Context context = DinkApplication.get().getApplicationContext();
            if (context != null)
                ((FavoriteKiosk) favoriteKiosk).setName(context.getString(R.string.favorite_kiosk));

            ArrayList<FavoriteCollection> collections = CollectionHelper.getFavoriteCollectionList();
            ((FavoriteKiosk) favoriteKiosk).updateCollections(collections);
        }
        return favoriteKiosk;
    }

    public static void resetFavoriteKiosk() {
        favoriteKiosk = null;
    }

    public static String getCurrentPublicationReference() {
        return currentPublicationReference;
    }

    public static Publication getCurrentPublication() {
        return SessionService.currentPublication;
    }

    /**
     * A non-null publication has its reference recorded and a fresh UUID written into its
     * currentPublicationReference in a transaction, so each selection gets a new value; null only
     * clears the field.
     */
    public static void setCurrentPublication(Publication publication) {
        SessionService.currentPublication = publication;

        if (SessionService.currentPublication != null) {
            currentPublicationReference = publication.realmGet$reference();

            Utility.getRealmAndBeginTransaction();
            SessionService.currentPublication.realmSet$currentPublicationReference(Utility.createUuid());
            Utility.commitTransactionAndCloseRealm();
        }
    }

    public static KioskInterface getCurrentKiosk() {
        return currentKiosk;
    }

    public static void setCurrentKiosk(KioskInterface kiosk) {
        currentKiosk = kiosk;
    }

    /**
     * getCurrentUser, getLmsConfiguration and getCrmConfiguration follow the same
     * reload-when-null-or-invalid pattern.
     */
    public static Enterprise getEnterprise() {
        if (enterprise == null || !enterprise.isValid()) {
            enterprise = EnterpriseHelper.getFirstEnterpriseFromDatabase();
        }
        return enterprise;
    }

    public static User getCurrentUser() {
        if (user == null || !user.isValid()) {
            user = UserHelper.getFirstUserFromDatabase();
        }
        return user;
    }

    /**
     * Skips the static cache and queries the database anew on each call, unlike getCurrentUser.
     */
    public static User getCurrentUserThreadSafe() {
        return UserHelper.getFirstUserFromDatabase();
    }

    /**
     * Returns null when no user is stored.
     */
    public static String getCurrentUserEmail() {
        User user = getCurrentUserThreadSafe();
        return user != null ? user.realmGet$email() : null;
    }

    public static LmsConfiguration getLmsConfiguration() {
        if (lmsConfiguration == null || !lmsConfiguration.isValid()) {
            lmsConfiguration = LmsConfigurationHelper.getFirstLmsConfigurationFromDatabase();
        }
        return lmsConfiguration;
    }

    public static CrmConfiguration getCrmConfiguration() {
        if (crmConfiguration == null || !crmConfiguration.isValid()) {
            crmConfiguration = CrmConfigurationHelper.getFirstCrmConfigurationFromDatabase();
        }
        return crmConfiguration;
    }

    /**
     * Leaves customerSession, its reference, currentPublicationReference, favoriteKiosk,
     * appNewlyOpened, publicationAccessibility and prepareSessionForCustomer untouched;
     * setCustomerSession(null) and resetFavoriteKiosk clear the session and the favorite kiosk.
     */
    public static void reset() {
        currentPublication = null;
        currentKiosk = null;
        customer = null;
        enterprise = null;
        user = null;
        lmsConfiguration = null;
        crmConfiguration = null;
    }
}
