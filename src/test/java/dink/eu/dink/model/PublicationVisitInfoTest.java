/*
 * Records publication visits through PublicationVisitInfo.store and reads them back through
 * PublicationVisitInfoHelper. register builds an unmanaged visit with a page list and a last page,
 * then stores it in its own transaction on the default Realm. The test records three visits in a
 * row and checks the reference each one got, the latest visit for a publication key, and the page
 * list read back through loadJson.
 */
package dink.eu.dink.model;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Reading visits stored as PdfReaderActivity stores them and read back as DKPlugin reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicationVisitInfoTest {

    /**
     * pages must hold at least one value, since the last one becomes lastViewedPage.
     */
    private static void register(String publicationKey, Integer... pages) {
        final PublicationVisitInfo visitInfo = new PublicationVisitInfo();
        visitInfo.realmSet$publicationKey(publicationKey);
        visitInfo.pagesViewedList.addAll(Arrays.asList(pages));
        visitInfo.realmSet$lastViewedPage(pages[pages.length - 1]);
        Realm.getDefaultInstance().executeTransaction(realm -> PublicationVisitInfo.store(realm, visitInfo));
    }

    @Test
    public void eachVisitGetsTheNextReferenceAndTheLatestIsReadBack() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(29).migration(new DinkMigration()).build());
        // The table is emptied first, so the three visits below are expected to receive references
        // 1, 2 and 3 in order.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.delete(PublicationVisitInfo.class));

        register("pub-1", 1, 2);
        // This second pub-1 visit gets reference 2, with last page 2, and pub-2's visit gets
        // reference 3.
        register("pub-1", 2, 5, 2);
        register("pub-2", 7);

        PublicationVisitInfo latest = PublicationVisitInfoHelper.getPublicationVisitInfoByPublicationKey("pub-1");
        assertEquals(2, latest.realmGet$reference());
        assertEquals(2, latest.realmGet$lastViewedPage());
        // pagesViewedList is compared only after loadJson, which fills it for the stored visit;
        // order and the repeated page 2 must survive.
        latest.loadJson();
        assertEquals(Arrays.asList(2, 5, 2), latest.pagesViewedList);
        assertEquals("pub-2", PublicationVisitInfoHelper.getPublicationVisitInfoByReference(3).realmGet$publicationKey());
    }
}
