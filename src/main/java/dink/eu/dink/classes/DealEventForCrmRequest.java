/*
 * Plain data holder for one event in a CRM request; Payload is untyped, and times are strings in
 * local and UTC form.
 */
package dink.eu.dink.classes;

public class DealEventForCrmRequest {
    public String PublicationKey;
    public String StoryId;
    public String Comments;
    public Object Payload;
    public String Created;
    public String CreatedUtc;
    public String Name;
}
