/*
 * Converts a stored picture interaction into its request form by looking up the Pic at conversion
 * time.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.DealInteraction;
import dink.eu.dink.classes.DealPicForCrmRequest;
import dink.eu.dink.helpers.Utility;

import java.util.TimeZone;

public class DealPic extends DealInteraction {

    /**
     * Package-private so that DealAppointment.addPic can set it; it is the only link to the Pic.
     */
    String picReference;

    /**
     * Returns null when no Pic matches the reference, and storeJson still adds that null to its
     * pic list.
     */
    public DealPicForCrmRequest getForCrm() {
        Pic pic = PicHelper.getPicByReference(picReference);
        DealPicForCrmRequest dealPicForCrmRequest = null;

        if (pic != null) {
            dealPicForCrmRequest = new DealPicForCrmRequest();
            dealPicForCrmRequest.FileName = pic.realmGet$fileName();
            dealPicForCrmRequest.Url = pic.realmGet$url();
            dealPicForCrmRequest.Created = Utility.dateToString(this.created, "yyyy-MM-dd HH:mm:ss", TimeZone.getDefault());
            dealPicForCrmRequest.CreatedUtc = Utility.dateToString(this.created, "yyyy-MM-dd'T'HH:mm:ss'Z'");
            dealPicForCrmRequest.Comments = comment;
        }

        return dealPicForCrmRequest;
    }
}
