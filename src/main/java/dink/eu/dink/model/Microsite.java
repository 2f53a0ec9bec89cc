/*
 * Builds and stores a microsite request in one transaction, recording creation date, language id,
 * subject and a serialized customer list. Walking the publication list, it collects asset maps
 * from microsite-type entries, microsite maps from stored Publication entries, and expiry dates
 * keyed by current edition or file path. Stored Publications are linked both ways. List and map
 * fields are strings made by Utility.convertObjectToString and read back with
 * convertStringToDictList. checkIfAllAssetsReady and getUnsentAssetsDictList use each asset's
 * accountHubAssetId and filePath to decide which assets still need sending.
 */
package dink.eu.dink.model;

import dink.eu.dink.classes.MicrositePublication;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.interfaces.PublicationInterface;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_MicrositeRealmProxyInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Microsite extends RealmObject implements dink_eu_dink_model_MicrositeRealmProxyInterface {
    /**
     * Kept in step with Publication.microsites, both updated in create.
     */
    public RealmList<Publication> publications;
    /**
     * Serialized form of the customer list passed to create.
     */
    public String customersDictList;
    /**
     * Filtered on by MicrositeHelper.getAllNotSentMicrosites.
     */
    public boolean isSent;
    public String enterpriseLanguageId;
    public Date dateCreated;
    public String assetsDictList; // List of assets dictionaries that needs to be created on accounthub
    public String publicationsDictList; // List of publications dictionaries with specific properties for microsite
    /**
     * Serialized map from current edition or file path to formatted expiry date; null when no
     * entry had both.
     */
    public String publicationExpiryDateDict;
    public String url; // accounthub url
    public String subject;

    /**
     * Entries whose type is "microsite" must be MicrositePublication instances or the cast throws.
     * Other types contribute only if they are stored Publications. Must be called off any open
     * transaction, as it begins its own.
     */
    public static Microsite create(final List<Map<String, Object>> accountHubCustomersDictList, final String enterpriseLanguageId, final String subject, final ArrayList<PublicationInterface> publications) {
        Realm realm = Utility.getRealmAndBeginTransaction();

        Microsite microsite = realm.createObject(Microsite.class);

        microsite.dateCreated = new Date();
        microsite.enterpriseLanguageId = enterpriseLanguageId;
        microsite.subject = subject;
        microsite.customersDictList = Utility.convertObjectToString(accountHubCustomersDictList);

        List<Map<String, Object>> assetsDictList = new ArrayList<Map<String, Object>>(); // List that will be converted to json to send to accounthub to eventually get accounthubassets id back
        List<Map<String, Object>> publicationsDictList = new ArrayList<Map<String, Object>>(); // List that will be converted to json to send to accounthub
        Map<String, String> publicationExpiryDateToSend = new HashMap<String, String>(); // Dictionary with currentEdition_or_filePath key and micrositeExpiryDate string as value

        for (PublicationInterface publication : publications) {
            String microsite_expiry_date_key = null;

            // A basic entry with no current edition gets no expiry key.
            if (publication.getInterfaceType().equals("basic") && publication.getCurrentEdition() != null) {
                microsite_expiry_date_key = publication.getCurrentEdition();

            } else if (publication.getInterfaceType().equals("microsite")) {
                MicrositePublication p = (MicrositePublication) publication;

                assetsDictList.add(p.toMap());

                // Falls back to the file path when the asset has no current edition.
                if (p.getCurrentEdition() != null) {

                    microsite_expiry_date_key = p.getCurrentEdition();
                } else {
                    microsite_expiry_date_key = p.filePath;

                }
            }

            // Recorded only when both key and date exist; a repeated key keeps the later entry's
            // date. The pattern writes Z as a literal character.
            if (microsite_expiry_date_key != null && publication.getMicrositeExpiryDate() != null) {

                publicationExpiryDateToSend.put(microsite_expiry_date_key, Utility.dateToString(publication.getMicrositeExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            }

            // Independent of the interface type, so a basic Publication adds both an expiry entry
            // and a microsite map.
            if (publication instanceof Publication) {
                Publication publicationCast = (Publication) publication;

                // Adds the publication to the microsite publications list
                publicationsDictList.add(publicationCast.toMicrositeMap());

                // Both sides of the link are set in the same transaction.
                microsite.publications.add(publicationCast);

                // Add the microsite to the publication microsites list
                publicationCast.microsites.add(microsite);
            }
        }

        // Makes sure to assign the value only if items were added
        if (assetsDictList.isEmpty() == false) {
            microsite.assetsDictList = Utility.convertObjectToString(assetsDictList);
        }

        // Makes sure to assign the value only if items were added
        if (publicationsDictList.isEmpty() == false) {
            microsite.publicationsDictList = Utility.convertObjectToString(publicationsDictList);
        }

        // Makes sure to assign the value only if items were found
        if (publicationExpiryDateToSend.isEmpty() == false) {
            microsite.publicationExpiryDateDict = Utility.convertObjectToString(publicationExpiryDateToSend);
        }

        Utility.commitTransactionAndCloseRealm();

        return microsite;
    }

    /**
     * Ready means every asset with a filePath has an accountHubAssetId; assets without a filePath
     * never block. One asset with filePath "a" and no id gives false, and true once its id is set.
     */
    public boolean checkIfAllAssetsReady() {
        // Do nothing if no assets
        if (this.assetsDictList == null || this.assetsDictList.isEmpty()) {
            return true;
        }

        // If parsing returns null, the loop is skipped and the result is true.
        List<Map<String, Object>> assetsDictList = Utility.convertStringToDictList(this.assetsDictList);

        if (assetsDictList != null && assetsDictList.isEmpty() == false) {
            for (Map<String, Object> assetMap : assetsDictList) {
                // Not ready if an asset with a file has no accounthub asset id yet
                if (assetMap.get("accountHubAssetId") == null && assetMap.get("filePath") != null) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns null, not an empty list, when the parsed list is null or empty or every asset is
     * filtered out. With one asset that has an id and one with a file but no id, only the second
     * is returned.
     */
    public List<Map<String, Object>> getUnsentAssetsDictList() {
        List<Map<String, Object>> assetsDictList = Utility.convertStringToDictList(this.assetsDictList);
        List<Map<String, Object>> unsentAssetsDictList = new ArrayList<Map<String, Object>>();

        if (assetsDictList != null && assetsDictList.isEmpty() == false) {
            for (Map<String, Object> assetMap : assetsDictList) {
                // Skip assets that already have an accounthub asset id or have no file
                if (assetMap.get("accountHubAssetId") != null || assetMap.get("filePath") == null) {
                    continue;
                }

                unsentAssetsDictList.add(assetMap);
            }

            if (unsentAssetsDictList.isEmpty() == false) {
                return unsentAssetsDictList;
            }
        }

        return null;
    }

    /**
     * Plain field accessors required by the implemented Realm proxy interface; the others below
     * are the same.
     */
    @Override
    public String realmGet$assetsDictList() {
        return assetsDictList;
    }

    @Override
    public String realmGet$customersDictList() {
        return customersDictList;
    }

    @Override
    public Date realmGet$dateCreated() {
        return dateCreated;
    }

    @Override
    public String realmGet$enterpriseLanguageId() {
        return enterpriseLanguageId;
    }

    @Override
    public boolean realmGet$isSent() {
        return isSent;
    }

    @Override
    public String realmGet$publicationExpiryDateDict() {
        return publicationExpiryDateDict;
    }

    @Override
    public RealmList<Publication> realmGet$publications() {
        return publications;
    }

    @Override
    public String realmGet$publicationsDictList() {
        return publicationsDictList;
    }

    @Override
    public String realmGet$subject() {
        return subject;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$assetsDictList(String assetsDictList) {
        this.assetsDictList = assetsDictList;
    }

    @Override
    public void realmSet$customersDictList(String customersDictList) {
        this.customersDictList = customersDictList;
    }

    @Override
    public void realmSet$dateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public void realmSet$enterpriseLanguageId(String enterpriseLanguageId) {
        this.enterpriseLanguageId = enterpriseLanguageId;
    }

    @Override
    public void realmSet$isSent(boolean isSent) {
        this.isSent = isSent;
    }

    @Override
    public void realmSet$publicationExpiryDateDict(String publicationExpiryDateDict) {
        this.publicationExpiryDateDict = publicationExpiryDateDict;
    }

    @Override
    public void realmSet$publications(RealmList<Publication> publications) {
        this.publications = publications;
    }

    @Override
    public void realmSet$publicationsDictList(String publicationsDictList) {
        this.publicationsDictList = publicationsDictList;
    }

    @Override
    public void realmSet$subject(String subject) {
        this.subject = subject;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
