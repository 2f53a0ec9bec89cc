/*
 * Checks the State row looked up through StatAnalyticsService by publication key, story key and
 * name: it is the same object, it reflects a later committed change, and the lookup applies like()
 * patterns. Setup stores one User and one State in a single transaction; find is the only path the
 * test uses to read the state back.
 */
package dink.eu.dink.model;

import android.app.Application;

import dink.eu.dink.helpers.StatAnalyticsService;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The web content's saved state, recorded and read back as DKPlugin and StatAnalyticsService do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateTest {

    /**
     * Every lookup goes through the StatAnalyticsService singleton with all three keys.
     */
    private static State find(String publicationKey, String storyKey, String magjetName) {
        return StatAnalyticsService.getInstance().getStateFromPublicationKey(publicationKey, storyKey, magjetName);
    }

    @Test
    public void aStateChangedInATransactionIsWhatTheNextLookupFinds() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(29).migration(new DinkMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // States and users are both cleared, so the single State created below is the only
        // possible match.
        realm.delete(State.class);
        realm.delete(User.class);
        // A User row is created whose primary key is the same email that the state's user field
        // holds.
        realm.createObject(User.class, "ann@example.com");
        State state = realm.createObject(State.class);
        state.realmSet$user("ann@example.com");
        state.realmSet$publicationKey("pub-1");
        state.realmSet$storyKey("story-1");
        state.realmSet$magjetName("quiz");
        state.realmSet$state("page=1");
        realm.commitTransaction();

        State found = find("pub-1", "story-1", "quiz");
        assertSame(state, found);
        // On one thread getDefaultInstance returns the same cached Realm, so these two calls open
        // and commit one transaction.
        Realm.getDefaultInstance().beginTransaction();
        found.realmSet$state("page=4");
        Realm.getDefaultInstance().commitTransaction();

        assertEquals("page=4", find("pub-1", "story-1", "quiz").realmGet$state());
        // like() takes '?' and '*' as wildcards, and matches the whole value.
        assertSame(state, find("pub-?", "story-1", "q*"));
        // Without a wildcard, "pub-" does not match "pub-1", so no state is found.
        assertNull(find("pub-", "story-1", "quiz"));
    }
}
