/*
 * Records how a publication was read: page count, last page, last viewed page, creation time as a
 * string, and the pages that were viewed. The page list is not stored by Realm because it is
 * marked @Ignore. store turns it into JSON in pagesViewedJson when it copies an unmanaged instance
 * into a new Realm object, and loadJson turns that JSON back into the list after a record is read.
 * store gives each record its own primary key, one above the current highest, and has to run
 * inside a write transaction because it calls createObject.
 */
package dink.eu.dink.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublicationVisitInfo extends RealmObject
        implements dink_eu_dink_model_PublicationVisitInfoRealmProxyInterface {
    /**
     * Primary key set by store as the current maximum plus one, so the first record stored gets 1.
     */
    @PrimaryKey
    public int reference;

    public String publicationKey;

    /**
     * JSON array of viewed page numbers, such as "[1,2,5]", written by Gson from pagesViewedList.
     */
    public String pagesViewedJson;
    public int nrOfPages;
    public int lastPage;
    public int lastViewedPage;

    public String creationDateUtc;

    /**
     * Kept only in memory; the constructor starts it empty and only loadJson fills it from the
     * stored JSON.
     */
    @Ignore
    public List<Integer> pagesViewedList;

    public PublicationVisitInfo(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        pagesViewedList = new ArrayList<Integer>();
    }

    /**
     * Copies the given unmanaged instance into a newly created managed record and returns that
     * record. Any exception is printed, and whatever stored holds at that moment is returned,
     * which is null if createObject itself failed.
     */
    public static PublicationVisitInfo store(final Realm realm, PublicationVisitInfo publicationVisitInfo) {
        PublicationVisitInfo stored = null;
        Gson gson = new Gson();
        try {
            Number rsMaxId = realm.where(PublicationVisitInfo.class).max("reference");
            // For example, with existing references 1, 2 and 7 the maximum is 7 and the new record
            // gets 8; with no records max returns null and the new record gets 1.
            int nextID = (rsMaxId == null) ? 1 : rsMaxId.intValue() + 1;
            stored = realm.createObject(PublicationVisitInfo.class, nextID);

            stored.realmSet$publicationKey(publicationVisitInfo.realmGet$publicationKey());
            stored.realmSet$nrOfPages(publicationVisitInfo.realmGet$nrOfPages());
            stored.realmSet$lastPage(publicationVisitInfo.realmGet$lastPage());
            stored.realmSet$lastViewedPage(publicationVisitInfo.realmGet$lastViewedPage());
            stored.realmSet$creationDateUtc(publicationVisitInfo.realmGet$creationDateUtc());

            // Serialises the source's in-memory list, not its pagesViewedJson, so the caller must
            // fill pagesViewedList; an empty list is stored as "[]".
            stored.realmSet$pagesViewedJson(gson.toJson(publicationVisitInfo.pagesViewedList));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stored;
    }

    /**
     * Call this on records read back, such as the detached copies from PublicationVisitInfoHelper,
     * before using pagesViewedList; when pagesViewedJson is null the list is left as it is.
     */
    public void loadJson(){
        if(this.realmGet$pagesViewedJson() != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<Integer>, which Gson
            // needs in order to build Integer elements instead of Doubles.
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            this.pagesViewedList = gson.fromJson(realmGet$pagesViewedJson(), type);
        }
    }

    @Override
    public String realmGet$creationDateUtc() {
        return creationDateUtc;
    }

    @Override
    public int realmGet$lastPage() {
        return lastPage;
    }

    @Override
    public int realmGet$lastViewedPage() {
        return lastViewedPage;
    }

    @Override
    public int realmGet$nrOfPages() {
        return nrOfPages;
    }

    @Override
    public String realmGet$pagesViewedJson() {
        return pagesViewedJson;
    }

    @Override
    public String realmGet$publicationKey() {
        return publicationKey;
    }

    @Override
    public int realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$creationDateUtc(String creationDateUtc) {
        this.creationDateUtc = creationDateUtc;
    }

    @Override
    public void realmSet$lastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public void realmSet$lastViewedPage(int lastViewedPage) {
        this.lastViewedPage = lastViewedPage;
    }

    @Override
    public void realmSet$nrOfPages(int nrOfPages) {
        this.nrOfPages = nrOfPages;
    }

    @Override
    public void realmSet$pagesViewedJson(String pagesViewedJson) {
        this.pagesViewedJson = pagesViewedJson;
    }

    @Override
    public void realmSet$publicationKey(String publicationKey) {
        this.publicationKey = publicationKey;
    }

    @Override
    public void realmSet$reference(int reference) {
        this.reference = reference;
    }
}
