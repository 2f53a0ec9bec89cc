/*
 * Holds an appointment for a deal and turns the interactions recorded during it into a JSON
 * request body kept in jsonContent. Callers add publications, events, microsites and pictures
 * through the add methods, which fill four in-memory lists. storeJson then converts each entry
 * through its own getForCrm and serializes the result with Gson. Realm does not store those lists
 * because they are marked @Ignore, so jsonContent is the only persisted form of the interactions.
 * storeModifiedJson later rebuilds the JSON from jsonContent when only the subject or description
 * changed, so it must run after storeJson.
 */
package dink.eu.dink.model;

import com.google.gson.Gson;

import dink.eu.dink.classes.DealAppointmentForCrmRequest;
import dink.eu.dink.classes.DealEventForCrmRequest;
import dink.eu.dink.classes.DealMicrositeForCrmRequest;
import dink.eu.dink.classes.DealPicForCrmRequest;
import dink.eu.dink.classes.DealPublicationForCrmRequest;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_DealAppointmentRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;

public class DealAppointment extends RealmObject implements dink_eu_dink_model_DealAppointmentRealmProxyInterface {
    /**
     * Primary key that DealAppointmentHelper matches on when looking an appointment up.
     */
    @PrimaryKey
    public String reference;

    public Date startDate;

    public Date endDate;

    public String subject;

    public String description;

    public String dealReference;

    public String crmRegardingEntityId;

    public String crmParentId;

    public String crmDinkEntityName;

    public boolean hasBeenSynced;

    @Ignore
    public boolean isCancelled;

    public String remoteId;

    public String jsonContent;

    @Ignore
    public boolean jsonHasBeenModified;

    public int syncTries;

    /**
     * These lists are not persisted, and their contents reach storage only through the jsonContent
     * that storeJson writes.
     */
    @Ignore
    public RealmList<DealPublication> publications;

    @Ignore
    public RealmList<DealEvent> events;

    @Ignore
    public RealmList<DealMicrosite> microsites;

    @Ignore
    public RealmList<DealPic> pics;

    /**
     * Starts every list empty so the add methods and storeJson can iterate without null checks.
     */
    public DealAppointment() {
        publications = new RealmList<>();
        events = new RealmList<>();
        microsites = new RealmList<>();
        pics = new RealmList<>();
    }

    /**
     * Serializes the current interaction lists into jsonContent. Each microsite expands to one
     * entry per recipient email, and a picture whose Pic record is not found adds a null entry.
     * Only when crmRegardingEntityId is non-empty are id, subject, comments and username filled.
     * Otherwise the JSON carries the four lists alone, because Gson omits null fields by default.
     */
    public void storeJson() {
        DealAppointmentForCrmRequest dealAppointmentForCrmRequest = new DealAppointmentForCrmRequest();

        dealAppointmentForCrmRequest.publications = new ArrayList<>();
        dealAppointmentForCrmRequest.microsites = new ArrayList<>();
        dealAppointmentForCrmRequest.events = new ArrayList<>();
        dealAppointmentForCrmRequest.pics = new ArrayList<>();

        for (DealPublication dealPublication : publications) {
            DealPublicationForCrmRequest dealPublicationForCrmRequest = dealPublication.getForCrm();
            dealAppointmentForCrmRequest.publications.add(dealPublicationForCrmRequest);
        }
        for (DealEvent dealEvent : events) {
            DealEventForCrmRequest dealEventForCrmRequest = dealEvent.getForCrm();
            dealAppointmentForCrmRequest.events.add(dealEventForCrmRequest);
        }
        for (DealMicrosite dealMicrosite : microsites) {
            // One microsite can yield several requests, or none when its customer list holds no
            // emails, hence addAll.
            ArrayList<DealMicrositeForCrmRequest> dealMicrositeForCrmRequests = dealMicrosite.getForCrm();
            dealAppointmentForCrmRequest.microsites.addAll(dealMicrositeForCrmRequests);
        }
        for (DealPic dealPic : pics) {
            DealPicForCrmRequest dealPicForCrmRequest = dealPic.getForCrm();
            dealAppointmentForCrmRequest.pics.add(dealPicForCrmRequest);
        }

        String json;
        Gson gson = new Gson();
        if (this.crmRegardingEntityId != null && !this.crmRegardingEntityId.isEmpty()) {
            dealAppointmentForCrmRequest.id = "0";
            dealAppointmentForCrmRequest.subject = this.subject;
            dealAppointmentForCrmRequest.comments = this.description;

            // Username is the current session user's email, or null, which Gson then leaves out of
            // the JSON.
            User user = SessionService.getCurrentUserThreadSafe();
            if (user != null) {
                dealAppointmentForCrmRequest.username = user.realmGet$email();
            } else {
                dealAppointmentForCrmRequest.username = null;
            }

            json = gson.toJson(dealAppointmentForCrmRequest);
        } else {
            json = gson.toJson(dealAppointmentForCrmRequest);
        }

        this.jsonContent = json;
    }

    /**
     * Refreshes subject, comments and username in jsonContent without rereading the in-memory
     * lists; the four lists are carried over from the previously stored JSON. It does nothing when
     * crmRegardingEntityId is null or empty. jsonContent must already hold JSON written by
     * storeJson, since the lists are read straight from the parsed result.
     */
    public void storeModifiedJson() {
        if (this.crmRegardingEntityId != null && !this.crmRegardingEntityId.isEmpty()) {
            Gson gson = new Gson();
            // The earlier body is parsed only to recover its four lists; the other fields are
            // rebuilt below.
            DealAppointmentForCrmRequest dealAppointmentForCrmRequestBefore = gson.fromJson(this.jsonContent, DealAppointmentForCrmRequest.class);
            DealAppointmentForCrmRequest dealAppointmentForCrmRequest = new DealAppointmentForCrmRequest();
            dealAppointmentForCrmRequest.publications = dealAppointmentForCrmRequestBefore.publications;
            dealAppointmentForCrmRequest.microsites = dealAppointmentForCrmRequestBefore.microsites;
            dealAppointmentForCrmRequest.events = dealAppointmentForCrmRequestBefore.events;
            dealAppointmentForCrmRequest.pics = dealAppointmentForCrmRequestBefore.pics;

            dealAppointmentForCrmRequest.id = "0";
            dealAppointmentForCrmRequest.subject = this.subject;
            dealAppointmentForCrmRequest.comments = this.description;

            User user = SessionService.getCurrentUserThreadSafe();
            if (user != null) {
                dealAppointmentForCrmRequest.username = user.realmGet$email();
            } else {
                dealAppointmentForCrmRequest.username = null;
            }

            this.jsonContent = gson.toJson(dealAppointmentForCrmRequest);
        }
    }

    /**
     * Records a viewed publication inside a Realm transaction that Utility opens and closes.
     * copyFromRealm gives the entry an unmanaged object whose fields stay readable after the Realm
     * closes. The created date is taken from endDate rather than the current time. For a
     * publication named Spring, the description reads "Viewed publication Spring".
     */
    public void addPublication(Publication publication, Date startDate, Date endDate) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        DealPublication dealPublication = new DealPublication();

        dealPublication.publication = realm.copyFromRealm(publication);
        dealPublication.startDate = startDate;
        dealPublication.endDate = endDate;
        dealPublication.created = endDate;
        dealPublication.coverUrl = publication.realmGet$coverUrl();
        dealPublication.description = String.format("Viewed publication %s", publication.realmGet$name());

        this.publications.add(dealPublication);

        Utility.commitTransactionAndCloseRealm();

    }

    /**
     * Follows the same pattern for an analytics event: an unmanaged copy of the Analytic, the
     * current time as created, and a description built from its event string.
     */
    public void addEvent(Analytic analytic) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        DealEvent dealEvent = new DealEvent();
        dealEvent.analytic = realm.copyFromRealm(analytic);
        dealEvent.created = new Date();
        dealEvent.description = String.format("Registered event %s", analytic.realmGet$eventString());

        this.events.add(dealEvent);

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Copies each of the microsite's publications one by one and keeps the customer list as the
     * raw string, which DealMicrosite.getForCrm parses later to find recipient emails.
     */
    public void addMicrosite(Microsite microsite) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        DealMicrosite dealMicrosite = new DealMicrosite();
        dealMicrosite.publications = new RealmList<>();

        for (Publication publication : microsite.realmGet$publications()) {
            dealMicrosite.publications.add(realm.copyFromRealm(publication));
        }

        dealMicrosite.url = microsite.realmGet$url();
        dealMicrosite.subject = microsite.realmGet$subject();
        dealMicrosite.customersDictList = microsite.realmGet$customersDictList();
        dealMicrosite.created = new Date();
        dealMicrosite.description = String.format("Created microsite %s", microsite.realmGet$subject());

        this.microsites.add(dealMicrosite);

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Keeps only the picture's reference, not the copied Pic itself, so DealPic.getForCrm looks
     * the Pic up again when the JSON is built and reflects its state at that time.
     */
    public void addPic(Pic pic) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        DealPic dealPic = new DealPic();

        Pic picCopy = realm.copyFromRealm(pic);

        dealPic.picReference = picCopy.realmGet$reference();
        dealPic.created = new Date();
        dealPic.description = String.format("Picture taken %s", picCopy.realmGet$fileName());
        dealPic.comment = picCopy.realmGet$comment();

        this.pics.add(dealPic);

        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * Each accessor pair below implements the Realm proxy interface and reads or writes its field
     * directly.
     */
    @Override
    public String realmGet$crmDinkEntityName() {
        return crmDinkEntityName;
    }

    @Override
    public String realmGet$crmParentId() {
        return crmParentId;
    }

    @Override
    public String realmGet$crmRegardingEntityId() {
        return crmRegardingEntityId;
    }

    @Override
    public String realmGet$dealReference() {
        return dealReference;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public boolean realmGet$hasBeenSynced() {
        return hasBeenSynced;
    }

    @Override
    public String realmGet$jsonContent() {
        return jsonContent;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$remoteId() {
        return remoteId;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public int realmGet$syncTries() {
        return syncTries;
    }

    @Override
    public void realmSet$crmDinkEntityName(String crmDinkEntityName) {
        this.crmDinkEntityName = crmDinkEntityName;
    }

    @Override
    public void realmSet$crmParentId(String crmParentId) {
        this.crmParentId = crmParentId;
    }

    @Override
    public void realmSet$crmRegardingEntityId(String crmRegardingEntityId) {
        this.crmRegardingEntityId = crmRegardingEntityId;
    }

    @Override
    public void realmSet$dealReference(String dealReference) {
        this.dealReference = dealReference;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$hasBeenSynced(boolean hasBeenSynced) {
        this.hasBeenSynced = hasBeenSynced;
    }

    @Override
    public void realmSet$jsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$remoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$syncTries(int syncTries) {
        this.syncTries = syncTries;
    }
}
