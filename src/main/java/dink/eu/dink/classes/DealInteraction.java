/*
 * Plain mutable data holder for one deal interaction: description, cover as URL or Uri, creation
 * time, comment and editing flag.
 */
package dink.eu.dink.classes;

import android.net.Uri;

import java.util.Date;

public class DealInteraction {
    public String description;
    public String coverUrl;
    public Uri coverUri;
    public Date created;
    public String getFormattedCreationDate;
    public boolean isEditingComment;
    public String comment;
}
