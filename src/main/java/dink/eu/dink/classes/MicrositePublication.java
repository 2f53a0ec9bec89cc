/*
 * Represents one publication attached to a microsite, built either from a stored Publication or
 * from just a name. Besides the PublicationInterface data, it tracks whether the microsite is
 * secured, when the entry was added and an optional expiry date. equalsByInterface matches entries
 * by name plus edition or file path. toMap turns the entry into a key/value map that includes only
 * the values that are set.
 */
package dink.eu.dink.classes;

import dink.eu.dink.model.Publication;
import dink.eu.dink.model.interfaces.PublicationInterface;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MicrositePublication implements PublicationInterface {

    //region Variables

    private String name;
    /**
     * coverUrl, lastCoverUploadDate and publicationReference are filled only by the
     * Publication-based constructor; the name-only constructor leaves them null.
     */
    private String coverUrl;
    private String currentEdition;
    private Date lastCoverUploadDate;
    /**
     * Both constructors start this at null; only setMicrositeExpiryDate changes it.
     */
    private Date micrositeExpiryDate;

    public boolean micrositeIsSecured;
    /**
     * Set to the current time when the object is built.
     */
    public Date addedToMicrositeDate;
    public String filePath;
    public String publicationReference;

    //endregion

    //region Constructors

    public MicrositePublication(Publication publication, String currentEdition, String filePath, boolean micrositeIsSecured){
        // Reads each value once through the Publication's realmGet$ accessors and keeps it in this
        // object's own fields.
        name                    = publication.realmGet$name();
        coverUrl                = publication.realmGet$coverUrl();
        publicationReference    = publication.realmGet$reference();
        lastCoverUploadDate     = publication.realmGet$lastCoverUploadDate();
        this.currentEdition     = currentEdition;
        this.filePath           = filePath;
        this.micrositeIsSecured = micrositeIsSecured;
        this.micrositeExpiryDate = null;
        this.addedToMicrositeDate = new Date();
    }

    /**
     * Used when no Publication object is at hand; cover, reference and upload date stay null, so
     * toMap leaves out publicationId.
     */
    public MicrositePublication(String name, String currentEdition, String filePath, boolean micrositeIsSecured){
        this.name                    = name;
        this.currentEdition     = currentEdition;
        this.filePath           = filePath;
        this.micrositeIsSecured = micrositeIsSecured;
        this.micrositeExpiryDate = null;
        this.addedToMicrositeDate = new Date();
    }

    //endregion

    //region Getters

    @Override
    public String getName(){
        return this.name;
    }

    @Override
    public String getCoverUrl(){
        return this.coverUrl;
    }

    @Override
    public String getCurrentEdition(){
        return this.currentEdition;
    }

    @Override
    public Date getLastCoverUploadDate(){
        return this.lastCoverUploadDate;
    }

    //endregion

    //region Setters

    @Override
    public void setCurrentEdition(String currentEdition){
        this.currentEdition = currentEdition;
    }

    //endregion

    //region Microsite settings

    @Override
    public Date getMicrositeExpiryDate() {
        return micrositeExpiryDate;
    }

    @Override
    public void setMicrositeExpiryDate(Date micrositeExpiryDate) {
        this.micrositeExpiryDate = micrositeExpiryDate;
    }

    //endregion

    //region Getter&Setter Microsite values

    @Override
    public boolean getMicrositeIsSecured(){
        return this.micrositeIsSecured;
    }

    @Override
    public void setMicrositeIsSecured(boolean micrositeIsSecured){
        this.micrositeIsSecured = micrositeIsSecured;
    }

    //endregion

    //region Methods

    @Override
    public String getInterfaceType() {
        return "microsite";
    }

    @Override
    public boolean equalsByInterface(PublicationInterface o) {
        // Check if object is a MicrositePublication
        if(!(o instanceof MicrositePublication)) return false;

        // Two entries match only when their names are equal and either both editions or both file
        // paths are set and equal; a null on either side skips that check.
        MicrositePublication m = (MicrositePublication) o;

        // Check for same name
        if(this.name.equals(m.getName())){

            // If currentEdition is available, check for same value
            if(this.currentEdition != null && m.currentEdition != null){
                if(this.currentEdition.equals(m.getCurrentEdition()))
                    return true;
            }

            // Check if filePath is available, check for same value
            if(this.filePath != null && m.filePath != null){
                // Example: the names are the same, the editions differ and both file paths are set
                // and identical, so the edition check falls through and this returns true.
                if(this.filePath.equals(m.filePath))
                    return true;
            }
        }

        // No match
        return false;
    }

    public Map<String, Object> toMap(){
        // isSecured is always written, and the other three keys appear only when their values are
        // non-null, so the map holds one to four entries.
        Map<String, Object> result = new HashMap<>();

        result.put("isSecured", this.micrositeIsSecured);

        if(this.currentEdition != null){
            // The edition is sent under the accountHubAssetId key.
            result.put("accountHubAssetId", this.currentEdition);
        }

        if(this.publicationReference != null){
            result.put("publicationId", this.publicationReference);
        }

        if(this.filePath != null){
            result.put("filePath", this.filePath);
        }

        return result;
    }

    //endregion
}
