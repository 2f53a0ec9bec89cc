/*
 * Language is a language record stored in Realm, holding an id, a short name, a full name and an
 * account hub message template. store inserts or updates one language by id in an asynchronous
 * transaction, then passes the re-read object to a callback, or null if the transaction fails.
 * deleteEntriesNotInList removes every stored language whose id is not in a given list. Both open
 * the default Realm on the calling thread and close it only in their success or error handler, so
 * that instance stays open until the transaction ends.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.dink_eu_dink_model_LanguageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class Language extends RealmObject implements dink_eu_dink_model_LanguageRealmProxyInterface {
    public String id;
    public String accountHubMessageTemplate;
    public String shortName;
    public String fullName;

    public Language() {
        // Only instances that Realm creates as proxies get the object context injected; a plain
        // new Language skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public interface LanguageCallback {
        void success(Language language);
    }

    public static void store(final String id, final String shortName,
                             final String fullName,
                             final String accountHubMessageTemplate,
                             final LanguageCallback callback) {
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Looking up by id decides between updating and creating; if several rows share an
                // id, only the first match is updated.
                Language language = realm.where(Language.class).equalTo("id", id).findFirst();
                if (language != null) {
                    Utility.appendLog("Language with id %s already exists, updating it", id);
                } else {
                    Utility.appendLog("Language with id %s added to database", id);
                    language = realm.createObject(Language.class);
                }

                // set and update parameters for either a new object or existing object
                language.realmSet$id(id);

                language.realmSet$shortName(shortName);
                // A missing full name falls back to the short name, so shortName "nl" with a null
                // fullName stores "nl" in both fields.
                language.realmSet$fullName(fullName != null ? fullName : shortName);
                language.realmSet$accountHubMessageTemplate(accountHubMessageTemplate);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The language is read again on the default Realm because the object written
                // inside the transaction belongs to the background Realm. If id is null, the
                // helper returns the language whose shortName is "en" instead.
                callback.success(LanguageHelper.getLanguageByReference(id));
                defaultRealm.close();
            }
        },  new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The callback fires even on failure, with null, so callers must handle a null
                // language.
                callback.success(null);
                defaultRealm.close();
            }
        });
    }

    public static void deleteEntriesNotInList(final List<String> languages) {
        final Realm defaultRealm = Realm.getDefaultInstance();
        defaultRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<Language> notInList = realm.where(Language.class);
                // Each chained notEqualTo is combined with AND. For ["a","b"] the query keeps ids
                // that are neither "a" nor "b". An empty list leaves the query unfiltered, so
                // every language is deleted.
                for (String language: languages) {
                    notInList = notInList.notEqualTo("id", language);
                }

                notInList.findAll().deleteAllFromRealm();
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                defaultRealm.close();
            }
        },  new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                defaultRealm.close();
            }
        });
    }

    @Override
    public String realmGet$accountHubMessageTemplate() {
        return accountHubMessageTemplate;
    }

    @Override
    public String realmGet$fullName() {
        return fullName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public void realmSet$accountHubMessageTemplate(String accountHubMessageTemplate) {
        this.accountHubMessageTemplate = accountHubMessageTemplate;
    }

    @Override
    public void realmSet$fullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }
}
