/*
 * Persists newsfeed entries received as JSON in Realm and keeps them in step with the server.
 * store() upserts a News row keyed by the entry id inside an asynchronous transaction. From inside
 * that transaction it may start two network calls: one learns the asset's MIME type and classifies
 * it, and one fetches the full message body. Each reply is written back in its own asynchronous
 * transaction that finds the row again by id. deleteEntriesWithNotInList() prunes rows whose
 * references are absent from a given list.
 */
package dink.eu.dink.model;

import dink.eu.dink.Constants;
import dink.eu.dink.connect.Api;
import dink.eu.dink.connect.ContentInfo;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.dink_eu_dink_model_NewsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class News extends RealmObject implements dink_eu_dink_model_NewsRealmProxyInterface {

    /**
     * Holds the JSON "id"; every lookup in this file and in NewsHelper matches on this field.
     */
    @PrimaryKey
    public String reference;

    /**
     * Kept from an earlier store when the incoming entry has a null message; while it is null,
     * store() requests the full message again.
     */
    public String message;
    public double messageBodyLength;
    public String title;
    /**
     * Absolute: store() prefixes the incoming path with Constants.API_URL_WITH_SUFFIX.
     */
    public String assetUrl;
    public double imageRatio;
    /**
     * Null until the content-info reply arrives; while it stays null, each store() of an entry
     * with an asset URL asks for the content info again.
     */
    public String assetMimeType;
    public String externalUrl;
    // 1 = image, 2 = video, 3 = YouTube link
    public int assetType;
    public String thumbnailVideoUrl;
    public Date timeCreated;
    /**
     * Compared with its previous value on each store() to decide whether the message body must be
     * fetched again.
     */
    public Date lastUpdated;
    public int type;
    /**
     * NewsHelper.getAllNews() sorts ascending by this value; store() writes 0 when the entry has
     * none.
     */
    public int index;

    /**
     * Upserts one entry and reports the result. The transaction body runs on a background Realm,
     * while onSuccess and onError run back on the calling thread. Those two are the only places
     * that close the instance opened here. A JSONException in the body, for example from a missing
     * "id" or "messageTime", cancels the transaction.
     */
    public static void store(final JSONObject entry, final NewsCallback newsCallback) {
        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    News news;
                    // The primary key is the entry id, so at most one row matches; if none does,
                    // createObject inserts it with that key.
                    news = realm.where(News.class).equalTo("reference", entry.getString("id")).findFirst();
                    if (news != null) {
                        Utility.appendLog("News with id %s already exists, updating it", entry.getString("id"));
                    } else {
                        Utility.appendLog("News with id %s added to database", entry.getString("id"));
                        news = realm.createObject(News.class, entry.getString("id"));
                    }
                    news.realmSet$messageBodyLength(1);
                    // A null message keeps the stored body, unlike title, assetUrl and externalUrl
                    // below, which become null.
                    news.realmSet$message(!entry.isNull("message") ? entry.getString("message") : news.realmGet$message());
                    news.realmSet$title(!entry.isNull("title") ? entry.getString("title") : null);
                    // Spaces are removed before prefixing: "files/a b.jpg" is stored as
                    // API_URL_WITH_SUFFIX followed by "files/ab.jpg".
                    news.realmSet$assetUrl(!entry.isNull("assetURL") ? String.format("%s%s", Constants.API_URL_WITH_SUFFIX, entry.getString("assetURL").replace(" ", "")) : null);
                    news.realmSet$externalUrl(!entry.isNull("externalURL") ? entry.getString("externalURL").replace(" ", "") : null);
                    news.realmSet$timeCreated(Utility.stringToDate(entry.getString("messageTime"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    news.realmSet$type(1);
                    news.realmSet$index(!entry.isNull("index") ? entry.getInt("index") : 0);

                    // Read before the overwrite below so the change test further down can compare
                    // the old and new dates.
                    Date oldLastUpdated = news.realmGet$lastUpdated();
                    // An entry without "updated" keeps the old date, which then counts as
                    // unchanged.
                    if (!entry.isNull("updated")) {
                        news.realmSet$lastUpdated(Utility.stringToDate(entry.getString("updated"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                    }

                    // Once a MIME type is stored, the lookup is no longer made.
                    if (news.realmGet$assetUrl() != null && news.realmGet$assetMimeType() == null) {
                        Api.getRemoteContentInfo(news.realmGet$assetUrl(), true, new Api.GetRemoteContentInfoCallback() {
                            @Override
                            public void success(final ContentInfo contentInfo) {
                                // The reply is written through a separate asynchronous transaction
                                // that works on its own Realm instance, so this one is closed
                                // right after the transaction is scheduled.
                                Realm contentRealm = Realm.getDefaultInstance();
                                contentRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        try {
                                            // Realm objects are confined to the Realm that loaded
                                            // them, so the row is looked up again by id; it may
                                            // have been deleted meanwhile, hence the null check.
                                            News news = realm.where(News.class).equalTo("reference", entry.getString("id")).findFirst();

                                            if (news != null && contentInfo.mimeType != null) {
                                                news.realmSet$assetMimeType(contentInfo.mimeType);
                                                // Substring tests run in this order. "image/png"
                                                // gives type 1 and ratio 2. "text/html" with "youtu"
                                                // in the URL gives type 3 and ratio 2. "video/mp4"
                                                // gives type 2 and leaves the ratio untouched. Any
                                                // other type only stores the MIME string.
                                                if (contentInfo.mimeType.contains("image")) {
                                                    news.realmSet$assetType(1);
                                                    news.realmSet$imageRatio(2);
                                                } else if (contentInfo.mimeType.contains("text") && news.realmGet$assetUrl().contains("youtu")) {
                                                    news.realmSet$assetType(3);

                                                    String youTubeId = Utility.extractYouTubeIdFromLink(news.realmGet$assetUrl());

                                                    if (youTubeId != null) {
                                                        news.realmSet$thumbnailVideoUrl(String.format("http://img.youtube.com/vi/%s/hqdefault.jpg", youTubeId));
                                                    }

                                                    news.realmSet$imageRatio(2);
                                                } else if (contentInfo.mimeType.contains("video")) {
                                                    news.realmSet$assetType(2);
                                                }
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                contentRealm.close();
                            }
                        });
                    }

                    // Fetches the body when none is stored or lastUpdated changed. Old null with
                    // new set, or old and new unequal, triggers the fetch; equal dates, or both
                    // null, skip it unless the message is null.
                    if (news.realmGet$message() == null || (oldLastUpdated == null ? news.realmGet$lastUpdated() != null : !oldLastUpdated.equals(news.realmGet$lastUpdated()))) {
                        final String messageId = entry.getString("id");

                        // A failed fetch writes nothing; if the message is still null, the next
                        // store() of this entry tries again.
                        Api.getNewsfeedMessage(messageId, new Api.ApiDefaultCallback() {
                            @Override
                            public void success(final JSONObject data) {
                                Realm messageRealm = Realm.getDefaultInstance();
                                messageRealm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        try {
                                            News news = realm.where(News.class).equalTo("reference", messageId).findFirst();
                                            if (news != null) {
                                                news.realmSet$message(data.getString("message"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                messageRealm.close();
                            }

                            @Override
                            public void failure(JSONObject errors) {

                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Drops the writes already made for this entry so a half-filled row is not
                    // committed.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    // The row is read again on the calling thread because the object written in
                    // the background cannot be handed across threads; the callback gets null if
                    // the row is absent.
                    newsCallback.success(NewsHelper.getNewsByReference(entry.getString("id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // Callers see a failure only as success(null).
                newsCallback.success(null);
                realm.close();
            }
        });
    }

    /**
     * Deletes every News whose reference is not in the list. All conditions are combined with AND,
     * so with an empty list the query has no filter and every News row is deleted.
     */
    public static void deleteEntriesWithNotInList(final ArrayList<String> newsReferenceList) {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<News> newsRealmQuery = realm.where(News.class);

                for (String reference : newsReferenceList) {
                    newsRealmQuery = newsRealmQuery.notEqualTo("reference", reference);
                }

                newsRealmQuery.findAll().deleteAllFromRealm();
            }
        });
        // Releases only this thread's reference; the scheduled transaction uses its own instance.
        realm.close();
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$assetUrl() {
        return assetUrl;
    }

    @Override
    public String realmGet$assetMimeType() {
        return assetMimeType;
    }

    @Override
    public String realmGet$externalUrl() {
        return externalUrl;
    }

    @Override
    public int realmGet$assetType() {
        return assetType;
    }

    @Override
    public String realmGet$thumbnailVideoUrl() {
        return thumbnailVideoUrl;
    }

    @Override
    public Date realmGet$timeCreated() {
        return timeCreated;
    }

    @Override
    public Date realmGet$lastUpdated() {
        return lastUpdated;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public double realmGet$messageBodyLength() {
        return messageBodyLength;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public double realmGet$imageRatio() {
        return imageRatio;
    }

    @Override
    public void realmSet$reference(String reference) {
        this.reference = reference;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$assetUrl(String assetUrl) {
        this.assetUrl = assetUrl;
    }

    @Override
    public void realmSet$assetMimeType(String assetMimeType) {
        this.assetMimeType = assetMimeType;
    }

    @Override
    public void realmSet$externalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    @Override
    public void realmSet$assetType(int assetType) {
        this.assetType = assetType;
    }

    @Override
    public void realmSet$thumbnailVideoUrl(String thumbnailVideoUrl) {
        this.thumbnailVideoUrl = thumbnailVideoUrl;
    }

    @Override
    public void realmSet$timeCreated(Date timeCreated) {
        this.timeCreated = timeCreated;
    }

    @Override
    public void realmSet$lastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$messageBodyLength(double length) {
        this.messageBodyLength = length;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$imageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    /**
     * When the instance is a Realm-generated proxy, its object context is injected before any
     * field access.
     */
    public News() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * store() passes the stored row, or null when the transaction fails.
     */
    public interface NewsCallback {
        void success(News news);
    }
}
