/*
 * Plain data holder for one appointment sent to a CRM, grouping its events, microsites, pictures
 * and publications; the lists stay null until assigned.
 */
package dink.eu.dink.classes;

import java.util.ArrayList;

public class DealAppointmentForCrmRequest {
    public String id;
    public String username;
    public String subject;
    public String comments;
    public ArrayList<DealEventForCrmRequest> events;
    public ArrayList<DealMicrositeForCrmRequest> microsites;
    public ArrayList<DealPicForCrmRequest> pics;
    public ArrayList<DealPublicationForCrmRequest> publications;
}
