/*
 * Feeds server-style publication JSON into Publication.store and checks what ends up in Realm. The
 * store helper builds one publication's JSON, with its current edition nested under
 * currentContentVersion, and stores it between Utility.getRealmAndBeginTransaction and
 * Utility.commitTransactionAndCloseRealm. One test stores a second publication after making the
 * first one current in SessionService and checks that the first keeps its data. The other stores a
 * publication whose edition is JSON null and checks its status.
 */
package dink.eu.dink.model;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dink.eu.dink.AppTestSupport;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/** Storing the server's publications (the sync) while the user has one open. */
@RunWith(RobolectricTestRunner.class)
public class PublicationTest {

    @Rule
    public final TestRule app = AppTestSupport.freshApp();

    @Test
    public void aNewPublicationIsStoredBesideTheOpenOne() throws Exception {
        Publication website = store("pub-website", "Company website", "weblink");
        // Marking the first publication as the open one is what the second store has to leave
        // untouched.
        SessionService.setCurrentPublication(website);

        Publication showcase = store("pub-showcase", "Product showcase", "html5");

        // The second store must yield a different object with its own reference, not overwrite the
        // open publication.
        assertNotSame(website, showcase);
        assertEquals("pub-showcase", showcase.realmGet$reference());
        assertEquals("Company website", PublicationHelper.getPublicationOnlyByReference("pub-website").realmGet$name());
        // Exactly two rows are expected, so the count relies on the store holding no other
        // publications when the test starts.
        assertEquals(2, Realm.getDefaultInstance().where(Publication.class).findAll().size());
    }

    @Test
    public void aPublicationWithoutAnEditionIsStoredToDownloadLater() throws Exception {
        JSONObject draft = new JSONObject().put("id", "pub-draft").put("title", "Draft").put("label", "Draft").put("accessibility", "public")
                .put("contentVersionPriority", "High").put("keyPublication", false).put("updated", "2024-02-22T12:00:00Z")
                .put("currentContentVersion", JSONObject.NULL);
        Realm realm = Utility.getRealmAndBeginTransaction();
        Publication.store(realm, draft);
        Utility.commitTransactionAndCloseRealm();

        // The assertion pins the status value 3 for a publication stored without an edition.
        assertEquals(3, PublicationHelper.getPublicationOnlyByReference("pub-draft").realmGet$status());
    }

    /**
     * Builds the JSON for one publication with a single edition, whose id is the reference plus
     * "-1" and whose download path ends in the reference. The type argument becomes the edition's
     * contentType. The returned object is whatever Publication.store returned.
     */
    private static Publication store(String reference, String title, String type) throws Exception {
        JSONObject json = new JSONObject().put("id", reference).put("title", title).put("label", title).put("accessibility", "public")
                .put("contentVersionPriority", "Low").put("keyPublication", false).put("updated", "2024-02-22T12:00:00Z")
                .put("currentContentVersion", new JSONObject().put("id", reference + "-1").put("title", "Edition 1").put("contentType", type)
                        .put("aspectRatio", "16:9").put("downloadUrl", "/ClientApi/v1/Files/" + reference).put("updated", "2024-02-22T12:00:00Z")
                        .put("isEncrypted", false));
        // store has to run between these two calls, which open the transaction and then commit and
        // close the Realm.
        Realm realm = Utility.getRealmAndBeginTransaction();
        Publication publication = Publication.store(realm, json);
        Utility.commitTransactionAndCloseRealm();
        return publication;
    }
}
