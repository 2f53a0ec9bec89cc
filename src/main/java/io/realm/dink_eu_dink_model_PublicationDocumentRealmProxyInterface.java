/*
 * Declares the PublicationDocument record's accessors, one realmGet$/realmSet$ pair per field:
 * name, URL, an int status, two modification dates and a file size.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_PublicationDocumentRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$downloadUrl();
    public void realmSet$downloadUrl(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public Date realmGet$lastModificationDate();
    public void realmSet$lastModificationDate(Date value);
    /**
     * Two separate Date fields are kept, so the previous modification date has to be written
     * explicitly alongside the last one.
     */
    public Date realmGet$previousModificationDate();
    public void realmSet$previousModificationDate(Date value);
    public double realmGet$urlFileSize();
    public void realmSet$urlFileSize(double value);
    /**
     * The document keeps both a link to its Publication and a separate publicationId string, and
     * nothing in this interface ties the two together.
     */
    public dink.eu.dink.model.Publication realmGet$publication();
    public void realmSet$publication(dink.eu.dink.model.Publication value);
    public String realmGet$publicationId();
    public void realmSet$publicationId(String value);
}
