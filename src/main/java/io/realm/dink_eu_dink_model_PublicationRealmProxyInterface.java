/*
 * Declares the accessors for the Publication record, the widest model here, with one
 * realmGet$/realmSet$ pair per stored field. It mixes scalar fields with six RealmList to-many
 * links: collections, localFiles, publicationStates, preparedCustomers, customerBlacklist,
 * microsites and publicationDocuments (seven lists, two of them of Customer). Several linked
 * records point back with their own fields, such as LocalFile, PublicationState and
 * PublicationDocument through publication, and Microsite through publications. Because both sides
 * are ordinary stored links with setters, each side is set on its own and nothing here keeps them
 * in step.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_PublicationRealmProxyInterface {
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * status is an int while type is a String, so the two are set and compared in different ways.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$adminTitle();
    public void realmSet$adminTitle(String value);
    /**
     * priority and priorityValue are two independent String fields, and setting one does not
     * change the other.
     */
    public String realmGet$priority();
    public void realmSet$priority(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$accessibility();
    public void realmSet$accessibility(String value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public RealmList<dink.eu.dink.model.Collection> realmGet$collections();
    public void realmSet$collections(RealmList<dink.eu.dink.model.Collection> value);
    public boolean realmGet$distributionIsAllowed();
    public void realmSet$distributionIsAllowed(boolean value);
    /**
     * urlFileSize is a double, matching the field of the same name on PublicationDocument.
     */
    public double realmGet$urlFileSize();
    public void realmSet$urlFileSize(double value);
    /**
     * currentEdition, currentPublicationReference and edition are separate Strings, and no
     * accessor derives one from another.
     */
    public String realmGet$currentEdition();
    public void realmSet$currentEdition(String value);
    public String realmGet$currentPublicationReference();
    public void realmSet$currentPublicationReference(String value);
    /**
     * localFiles is a to-many list, while each LocalFile links back through a single publication
     * field; the two are set separately.
     */
    public RealmList<dink.eu.dink.model.LocalFile> realmGet$localFiles();
    public void realmSet$localFiles(RealmList<dink.eu.dink.model.LocalFile> value);
    public Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(Date value);
    public Date realmGet$modifiedDate();
    public void realmSet$modifiedDate(Date value);
    public boolean realmGet$isFavorite();
    public void realmSet$isFavorite(boolean value);
    public Date realmGet$lastCoverUploadDate();
    public void realmSet$lastCoverUploadDate(Date value);
    public boolean realmGet$hasBeenOpened();
    public void realmSet$hasBeenOpened(boolean value);
    public Date realmGet$lastOpenDate();
    public void realmSet$lastOpenDate(Date value);
    /**
     * Each PublicationState also links back through its own publication field, which this list
     * does not update.
     */
    public RealmList<dink.eu.dink.model.PublicationState> realmGet$publicationStates();
    public void realmSet$publicationStates(RealmList<dink.eu.dink.model.PublicationState> value);
    /**
     * preparedCustomers and customerBlacklist are two separate Customer lists, so the same
     * Customer can appear in both unless callers prevent it.
     */
    public RealmList<dink.eu.dink.model.Customer> realmGet$preparedCustomers();
    public void realmSet$preparedCustomers(RealmList<dink.eu.dink.model.Customer> value);
    public RealmList<dink.eu.dink.model.Customer> realmGet$customerBlacklist();
    public void realmSet$customerBlacklist(RealmList<dink.eu.dink.model.Customer> value);
    public String realmGet$edition();
    public void realmSet$edition(String value);
    public boolean realmGet$showThumbnailsInApp();
    public void realmSet$showThumbnailsInApp(boolean value);
    /**
     * microsites here and publications on Microsite are independent lists, and adding to one does
     * not add to the other.
     */
    public RealmList<dink.eu.dink.model.Microsite> realmGet$microsites();
    public void realmSet$microsites(RealmList<dink.eu.dink.model.Microsite> value);
    public boolean realmGet$isEncrypted();
    public void realmSet$isEncrypted(boolean value);
    public String realmGet$aspectRatio();
    public void realmSet$aspectRatio(String value);
    public boolean realmGet$forceSecuredSharing();
    public void realmSet$forceSecuredSharing(boolean value);
    public boolean realmGet$keyPub();
    public void realmSet$keyPub(boolean value);
    public boolean realmGet$showInAnyLanguage();
    public void realmSet$showInAnyLanguage(boolean value);
    /**
     * publicationDocuments mirrors the publication link on PublicationDocument but is stored
     * separately.
     */
    public RealmList<dink.eu.dink.model.PublicationDocument> realmGet$publicationDocuments();
    public void realmSet$publicationDocuments(RealmList<dink.eu.dink.model.PublicationDocument> value);
    public String realmGet$fileToSend();
    public void realmSet$fileToSend(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$allowEditionDownloadAndPrint();
    public void realmSet$allowEditionDownloadAndPrint(boolean value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$priorityValue();
    public void realmSet$priorityValue(String value);
    /**
     * selected is a stored boolean like isFavorite, so its value persists with the record.
     */
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
}
