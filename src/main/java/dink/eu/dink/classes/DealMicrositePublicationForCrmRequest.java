/*
 * Plain data holder for one publication on a microsite in a CRM request, with start and end times
 * as local and UTC strings.
 */
package dink.eu.dink.classes;

public class DealMicrositePublicationForCrmRequest {
    public String Key;
    public String CoverUrl;
    public String Title;
    public String StartTime;
    public String StartTimeUtc;
    public String EndTime;
    public String EndTimeUtc;
    public String Comments;
}
