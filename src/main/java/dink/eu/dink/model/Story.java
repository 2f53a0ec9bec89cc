/*
 * Persisted Realm record of a story: an id, a completion flag, a duration, an orientation string,
 * a reference and a creation date. Every field is read and written through a matching
 * realmGet$/realmSet$ pair that touches the field directly. The fields have package access, so
 * other classes in this package can reach them without going through those accessors.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_StoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Story extends RealmObject implements dink_eu_dink_model_StoryRealmProxyInterface {
    String storyId;
    boolean isComplete;
    /**
     * Stored as a long; this class sets no unit, so whoever sets the value decides what it
     * measures.
     */
    long duration;
    String orientation;
    String reference;

    Date creationDate;

    public Story() {
        // Managed proxies need their Realm context attached on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public String realmGet$storyId() {
        return storyId;
    }

    @Override
    public void realmSet$storyId(String storyId) {
        this.storyId = storyId;
    }

    @Override
    public boolean realmGet$isComplete() {
        return isComplete;
    }

    @Override
    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(long duration) {
        this.duration = duration;
    }

    @Override
    public String realmGet$orientation() {
        return orientation;
    }

    @Override
    public void realmSet$orientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public Date realmGet$creationDate() {
        return creationDate;
    }

    @Override
    public void realmSet$creationDate(Date creationDate) {
        this.creationDate = creationDate;
    }
}
