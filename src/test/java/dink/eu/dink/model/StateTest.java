package dink.eu.dink.model;

import android.app.Application;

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

    // StatAnalyticsService.getStateFromPublicationKey's query.
    private static State find(Realm realm, String email, String publicationKey, String storyKey, String magjetName) {
        return realm.where(State.class)
                .like("user", email)
                .like("publicationKey", publicationKey)
                .like("storyKey", storyKey)
                .like("magjetName", magjetName)
                .findFirst();
    }

    @Test
    public void aStateChangedInATransactionIsWhatTheNextLookupFinds() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(29).migration(new DinkMigration()).build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(State.class);
        State state = realm.createObject(State.class);
        state.realmSet$user("ann@example.com");
        state.realmSet$publicationKey("pub-1");
        state.realmSet$storyKey("story-1");
        state.realmSet$magjetName("quiz");
        state.realmSet$state("page=1");
        realm.commitTransaction();

        State found = find(Realm.getDefaultInstance(), "ann@example.com", "pub-1", "story-1", "quiz");
        assertSame(state, found);
        Realm.getDefaultInstance().beginTransaction();
        found.realmSet$state("page=4");
        Realm.getDefaultInstance().commitTransaction();

        assertEquals("page=4", find(Realm.getDefaultInstance(), "ann@example.com", "pub-1", "story-1", "quiz").realmGet$state());
        // like() takes '?' and '*' as wildcards, and matches the whole value.
        assertSame(state, find(realm, "ann@*", "pub-?", "story-1", "q*"));
        assertNull(find(realm, "ann@", "pub-1", "story-1", "quiz"));
    }
}
