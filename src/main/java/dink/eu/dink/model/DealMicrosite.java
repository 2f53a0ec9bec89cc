/*
 * Turns a shared microsite into request entries, one per customer email, each carrying the same
 * list of publication entries.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.DealInteraction;
import dink.eu.dink.classes.DealMicrositeForCrmRequest;
import dink.eu.dink.classes.DealMicrositePublicationForCrmRequest;
import dink.eu.dink.helpers.Utility;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

public class DealMicrosite extends DealInteraction {

    /**
     * Set from unmanaged publication copies in DealAppointment.addMicrosite.
     */
    public RealmList<Publication> publications;

    public String url;

    public String subject;

    /**
     * Serialized customer list, parsed by Utility.convertStringToDictList when the requests are
     * built.
     */
    public String customersDictList;

    /**
     * Builds the publication entries once, then reads the email key of each customer map and skips
     * maps without one. For example, three customers of whom two have an email yield two requests
     * sharing one publication list. A customer list with no emails yields an empty result.
     */
    public ArrayList<DealMicrositeForCrmRequest> getForCrm() {
        ArrayList<DealMicrositeForCrmRequest> dealMicrositeForCrmRequests = new ArrayList<>();

        ArrayList<DealMicrositePublicationForCrmRequest> dealMicrositePublicationForCrmRequests = new ArrayList<>();

        for (Publication publication : this.publications) {
            DealMicrositePublicationForCrmRequest dmp = new DealMicrositePublicationForCrmRequest();
            dmp.Title = publication.realmGet$name();
            dmp.Key = publication.realmGet$reference();
            dmp.CoverUrl = publication.realmGet$coverUrl();
            dmp.Comments = "";
            // Start and end both come from the microsite's created time, so each entry spans zero
            // length, and comments are left blank.
            dmp.StartTime = Utility.dateToString(created, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
            dmp.StartTimeUtc = Utility.dateToString(created, "yyyy-MM-dd'T'HH:mm:ss'Z'");
            dmp.EndTime = Utility.dateToString(created, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
            dmp.EndTimeUtc = Utility.dateToString(created, "yyyy-MM-dd'T'HH:mm:ss'Z'");

            dealMicrositePublicationForCrmRequests.add(dmp);
        }

        ArrayList<String> emails = new ArrayList<>();
        ArrayList<Map<String, Object>> customerMapList = Utility.convertStringToDictList(customersDictList);
        for (Map<String, Object> customerMap : customerMapList) {
            String email = (String) customerMap.get("email");
            if (email != null) {
                emails.add(email);
            }
        }

        for (String email : emails) {
            DealMicrositeForCrmRequest dealMicrositeForCrmRequest = new DealMicrositeForCrmRequest();

            dealMicrositeForCrmRequest.Message = subject;
            dealMicrositeForCrmRequest.Url = url;
            dealMicrositeForCrmRequest.ToAddress = email;
            dealMicrositeForCrmRequest.Created = Utility.dateToString(created, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
            dealMicrositeForCrmRequest.CreatedUtc = Utility.dateToString(created, "yyyy-MM-dd'T'HH:mm:ss'Z'");
            dealMicrositeForCrmRequest.Comments = comment;
            // Every request references the same list instance, so Gson writes identical
            // publication arrays for each recipient.
            dealMicrositeForCrmRequest.Publications = dealMicrositePublicationForCrmRequests;

            dealMicrositeForCrmRequests.add(dealMicrositeForCrmRequest);
        }

        return dealMicrositeForCrmRequests;
    }
}
