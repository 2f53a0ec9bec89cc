/*
 * Persists a single word as a Realm object. store looks the word up and creates a row only if none
 * matches, so repeated calls leave one row per word. Equality and hashing both use the word alone.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.Utility;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_KeywordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Keyword extends RealmObject implements dink_eu_dink_model_KeywordRealmProxyInterface {

    public String word;

    public Keyword() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Runs the lookup-or-create inside an asynchronous Realm transaction, so the row exists only
     * once that transaction has completed in the background. The id argument is the word that gets
     * stored.
     */
    public static void store(final String id, String reference) {

        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Keyword keyword = realm.where(Keyword.class).equalTo("word", id).findFirst();

                if (keyword != null) {
                    Utility.appendLog("Keyword with id %s already exists, updating it", id);

                } else {
                    Utility.appendLog("Keyword with id %s added to database", id);
                    keyword = realm.createObject(Keyword.class);
                }

                keyword.realmSet$word(id);
            }
        });
        realm.close();

    }

    /**
     * Two keywords are equal when their words are equal. The word must be set on this object,
     * because equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Keyword keyword = (Keyword) o;

        return realmGet$word().equals(keyword.realmGet$word());

    }

    @Override
    public int hashCode( ) {
        return realmGet$word().hashCode( );
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }
}
