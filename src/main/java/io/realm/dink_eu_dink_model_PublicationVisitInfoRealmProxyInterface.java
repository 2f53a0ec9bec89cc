/*
 * Declares the PublicationVisitInfo record's accessors, one realmGet$/realmSet$ pair per field.
 * Here reference is an int rather than a String, and the creation time is kept as a String, not a
 * Date.
 */
package io.realm;

public interface dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface {
    public String realmGet$publicationKey();
    public void realmSet$publicationKey(String value);
    public int realmGet$reference();
    public void realmSet$reference(int value);
    public int realmGet$nrOfPages();
    public void realmSet$nrOfPages(int value);
    public String realmGet$creationDateUtc();
    public void realmSet$creationDateUtc(String value);
    public int realmGet$lastPage();
    public void realmSet$lastPage(int value);
    /**
     * pagesViewedJson is a single String, so any per-page data it carries must be encoded by the
     * caller.
     */
    public String realmGet$pagesViewedJson();
    public void realmSet$pagesViewedJson(String value);
    /**
     * lastPage and lastViewedPage are separate ints, and neither setter updates the other.
     */
    public int realmGet$lastViewedPage();
    public void realmSet$lastViewedPage(int value);
}
