package dink.eu.dink.model.interfaces;

import java.util.Date;

/**
 * Publication contract. The current edition and the microsite's secured flag and expiry date can
 * be set here; the name and cover url are only read.
 */
public interface PublicationInterface {

    /**
     * Gets name of this publication
     */
    String getName();

    /**
     * Sets secured state of this microsite
     */
    void setMicrositeIsSecured(boolean isSecured);

    /**
     * Sets current edition on this publication
     */
    void setCurrentEdition(String currentEdition);

    /**
     * Gets url where cover image of publication can be downloaded from
     */
    String getCoverUrl();

    void setMicrositeExpiryDate(Date date);

    String getCurrentEdition();

    Date getMicrositeExpiryDate();

    Date getLastCoverUploadDate();

    boolean getMicrositeIsSecured();

    /**
     * Compares against any PublicationInterface, separately from Object.equals.
     */
    boolean equalsByInterface(PublicationInterface p);

    String getInterfaceType();

}
