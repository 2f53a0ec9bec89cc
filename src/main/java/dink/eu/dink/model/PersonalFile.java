/*
 * Realm model of a stored file record, keyed by key. It holds a name, file type, last update date,
 * download and thumbnail URLs, a download flag and a link to a User row, with no logic beyond the
 * proxy-interface accessors.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_PersonalFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class PersonalFile extends RealmObject implements dink_eu_dink_model_PersonalFileRealmProxyInterface {

    /**
     * Primary key; the fields here are package-private, so code outside this package goes through
     * the accessors.
     */
    @PrimaryKey
    String key;

    String name;

    /**
     * Links to a stored User object.
     */
    User user;

    String fileType;

    Date lastUpdate;

    String downloadUrl;

    String thumbUrl;

    /**
     * Defaults to false; nothing in this class sets it.
     */
    boolean hasBeenDownloaded;

    /**
     * Injects the Realm object context when this instance is a Realm proxy, before any field is
     * read.
     */
    public PersonalFile() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public User realmGet$user() {
        return user;
    }

    @Override
    public void realmSet$user(User user) {
        this.user = user;
    }

    @Override
    public String realmGet$fileType() {
        return fileType;
    }

    @Override
    public void realmSet$fileType(String fileType) {
        this.fileType = fileType;
    }


    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public boolean realmGet$hasBeenDownloaded() {
        return hasBeenDownloaded;
    }

    @Override
    public void realmSet$hasBeenDownloaded(boolean hasBeenDownloaded) {
        this.hasBeenDownloaded = hasBeenDownloaded;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
