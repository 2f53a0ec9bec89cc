/*
 * Realm model of a picture record keyed by reference. It holds the picture and cover URLs, a
 * comment, a picId separate from the key, a creation date and a file name, and carries only
 * proxy-interface accessors with no logic.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_PicRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Pic extends RealmObject implements dink_eu_dink_model_PicRealmProxyInterface {

    /**
     * Primary key; PicHelper looks pictures up by this field, not by picId.
     */
    @PrimaryKey
    public String reference;

    public String url;
    public String comment;
    /**
     * Stored apart from reference; nothing in this class ties the two together.
     */
    public String picId;
    public Date created;
    public String coverUrl;
    public String fileName;

    /**
     * Injects the Realm object context when this instance is a Realm proxy.
     */
    public Pic() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$picId() {
        return picId;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$coverUrl() {
        return coverUrl;
    }

    @Override
    public String realmGet$fileName() { return fileName; }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$picId(String picId) {
        this.picId = picId;
    }

    @Override
    public void realmSet$created(Date created) {
        this.created = created;
    }

    @Override
    public void realmSet$coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void realmSet$fileName(String fileName) { this.fileName = fileName; }

}
