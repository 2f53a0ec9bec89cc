/*
 * Plain data holder for one picture in a CRM request, with string timestamps.
 */
package dink.eu.dink.classes;

public class DealPicForCrmRequest {
    public String Comments;
    public String Url;
    public String FileName;
    public String Created;
    public String CreatedUtc;
}
