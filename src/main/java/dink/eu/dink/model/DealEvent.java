/*
 * Converts a recorded analytics event into the request form that DealAppointment.storeJson
 * collects.
 */
package dink.eu.dink.model;

import com.google.gson.Gson;

import dink.eu.dink.classes.DealEventForCrmRequest;
import dink.eu.dink.classes.DealInteraction;
import dink.eu.dink.helpers.Utility;

import java.util.TimeZone;

public class DealEvent extends DealInteraction {

    public Analytic analytic;

    /**
     * The payload string is parsed into a generic Object so that Gson later writes it as nested
     * JSON rather than as a quoted string. Created uses the device time zone, while CreatedUtc
     * goes through the two-argument formatter with a literal Z suffix. The comment comes from
     * DealInteraction.
     */
    public DealEventForCrmRequest getForCrm() {
        Gson gson = new Gson();
        Object payloadObject = gson.fromJson(analytic.realmGet$payload(), Object.class);

        DealEventForCrmRequest dealEventForCrmRequest = new DealEventForCrmRequest();
        dealEventForCrmRequest.Name = analytic.realmGet$eventString();
        dealEventForCrmRequest.PublicationKey = analytic.realmGet$magKey();
        dealEventForCrmRequest.StoryId = analytic.realmGet$storyId();
        dealEventForCrmRequest.Created = Utility.dateToString(analytic.realmGet$creationDate(), "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
        dealEventForCrmRequest.CreatedUtc = Utility.dateToString(analytic.realmGet$creationDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
        dealEventForCrmRequest.Comments = comment;
        dealEventForCrmRequest.Payload = payloadObject;

        return dealEventForCrmRequest;
    }

}
