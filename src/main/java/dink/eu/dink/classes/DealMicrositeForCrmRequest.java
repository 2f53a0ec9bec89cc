/*
 * Plain data holder for one microsite entry in a CRM request: message, recipient address, URL,
 * string timestamps and its publications.
 */
package dink.eu.dink.classes;

import java.util.ArrayList;

public class DealMicrositeForCrmRequest {
    public String Message;
    public String ToAddress;
    public String Comments;
    public String Url;
    public String Created;
    public String CreatedUtc;
    public ArrayList<DealMicrositePublicationForCrmRequest> Publications;
}
