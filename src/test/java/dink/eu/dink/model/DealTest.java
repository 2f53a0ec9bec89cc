/*
 * Checks how Realm treats Deal rows keyed by their reference: a duplicate key is refused, a
 * deleted row is gone, and a cancelled transaction is undone. Each test opens the default Realm in
 * openRealm, which empties the Deal table first so row counts start at zero. closeRealm then
 * cancels any transaction a failed assertion left open.
 */
package dink.eu.dink.model;

import android.app.Application;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/** Deals stored as DKSessionService stores them: keyed by reference, deleted, rolled back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DealTest {
    private Realm realm;

    @Before
    public void openRealm() {
        // As DinkApplication and StartupActivity set it up.
        Realm.init(RuntimeEnvironment.getApplication());
        // The same default configuration is built in every Realm test here, so that any later
        // Realm.getDefaultInstance() call opens this same store.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().schemaVersion(29).migration(new DinkMigration()).build());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing runs in its own committed transaction, so each test starts with no Deal rows
        // and the counts asserted below are exact.
        realm.delete(Deal.class);
        realm.commitTransaction();
    }

    @After
    public void closeRealm() {
        // If an assertion fails between beginTransaction and commitTransaction, the Realm stays in
        // a write; cancelling drops those writes so the next test's openRealm can begin a new
        // transaction.
        if (realm.isInTransaction()) realm.cancelTransaction();
    }

    @Test
    public void aSecondDealWithTheSameReferenceIsRefused() {
        realm.beginTransaction();
        Deal deal = realm.createObject(Deal.class, "deal-1");
        // The flag gives the first deal a second field to find it by.
        deal.realmSet$isDummy(true);
        try {
            // The refused insert throws IllegalArgumentException but leaves the transaction
            // usable, so the commit below still stores "deal-1".
            realm.createObject(Deal.class, "deal-1");
            fail("duplicate primary key accepted");
        } catch (IllegalArgumentException expected) {
        }
        realm.commitTransaction();

        assertEquals(1, realm.where(Deal.class).equalTo("reference", "deal-1").findAll().size());
        // assertSame requires the query to return the very Java object created above, not just an
        // equal row.
        assertSame(deal, realm.where(Deal.class).equalTo("isDummy", true).findFirst());
    }

    @Test
    public void aDeletedDealIsNoLongerValidNorFound() {
        realm.beginTransaction();
        Deal deal = realm.createObject(Deal.class, "deal-2");
        realm.commitTransaction();

        realm.beginTransaction();
        // Deleting a managed object needs an open transaction, hence the separate begin and commit
        // around it.
        deal.deleteFromRealm();
        realm.commitTransaction();

        assertFalse(deal.isValid());
        assertNull(realm.where(Deal.class).equalTo("reference", "deal-2").findFirst());
    }

    @Test
    public void aCancelledTransactionLeavesTheStoreAsItWas() {
        realm.beginTransaction();
        Deal kept = realm.createObject(Deal.class, "deal-3");
        kept.realmSet$customerReference("customer-1");
        realm.commitTransaction();

        // As the models' store methods do when the JSON they read is wrong.
        realm.beginTransaction();
        kept.realmSet$customerReference("customer-2");
        Deal added = realm.createObject(Deal.class, "deal-4");
        // Cancelling discards both steps of this transaction: kept goes back to "customer-1", and
        // added becomes invalid, leaving a single Deal row.
        realm.cancelTransaction();

        assertEquals("customer-1", kept.realmGet$customerReference());
        assertFalse(added.isValid());
        assertEquals(1, realm.where(Deal.class).findAll().size());
    }
}
