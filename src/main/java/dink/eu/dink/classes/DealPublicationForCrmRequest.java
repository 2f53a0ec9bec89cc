/*
 * Plain data holder for one publication in a CRM request; it matches the microsite publication
 * fields plus a Metadata string.
 */
package dink.eu.dink.classes;

public class DealPublicationForCrmRequest {
    public String Key;
    public String CoverUrl;
    public String Title;
    public String StartTime;
    public String StartTimeUtc;
    public String EndTime;
    public String EndTimeUtc;
    public String Comments;
    public String Metadata;
}
