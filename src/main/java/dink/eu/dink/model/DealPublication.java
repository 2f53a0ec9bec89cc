/*
 * Holds one viewed publication with its viewing interval and converts it into the request form
 * used by DealAppointment.storeJson.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.DealInteraction;
import dink.eu.dink.classes.DealPublicationForCrmRequest;
import dink.eu.dink.helpers.Utility;

import java.util.Date;
import java.util.TimeZone;

public class DealPublication extends DealInteraction {

    public Publication publication;

    public Date startDate;
    public Date endDate;

    /**
     * Title, key and cover URL come from the linked Publication copy, not from the coverUrl set on
     * this interaction. Start and end are each written twice: once in device-local time and once
     * through the two-argument formatter with a literal Z suffix. publication must be non-null,
     * since it is read first.
     */
    public DealPublicationForCrmRequest getForCrm() {
        DealPublicationForCrmRequest dealPublicationForCrmRequest = null;

        String coverUrl = publication.realmGet$coverUrl();

        dealPublicationForCrmRequest = new DealPublicationForCrmRequest();
        dealPublicationForCrmRequest.Title = publication.realmGet$name();
        dealPublicationForCrmRequest.Key = publication.realmGet$reference();
        dealPublicationForCrmRequest.Comments = comment;
        dealPublicationForCrmRequest.StartTime = Utility.dateToString(startDate, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
        dealPublicationForCrmRequest.StartTimeUtc = Utility.dateToString(startDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        dealPublicationForCrmRequest.EndTime = Utility.dateToString(endDate, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
        dealPublicationForCrmRequest.EndTimeUtc = Utility.dateToString(endDate, "yyyy-MM-dd'T'HH:mm:ss'Z'");
        dealPublicationForCrmRequest.CoverUrl = coverUrl;

        return dealPublicationForCrmRequest;
    }
}
