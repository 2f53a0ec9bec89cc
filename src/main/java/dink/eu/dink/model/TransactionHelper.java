/*
 * Queries Transaction records from the default Realm and turns them into JSON. The per-user
 * lookups filter on the given user's email: by local or remote key ignoring case, or the next
 * pending one by status and commit date. The unfinished list uses the session user instead, and
 * one method sorts every record regardless of user. getFormattedTransactions serializes a list
 * into a JSON array and leaves out absent fields.
 */
package dink.eu.dink.model;

import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHelper {
    public static Transaction getTransactionWithKey(String key, User user) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("localKey", key, Case.INSENSITIVE).equalTo("user.email", user.realmGet$email());

        // Returns the first match, or null when nothing matches.
        return query.findFirst();
    }

    public static Transaction getTransactionWithRemoteKey(String remoteKey, User user) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Transaction> query = realm.where(Transaction.class).equalTo("remoteKey", remoteKey, Case.INSENSITIVE).equalTo("user.email", user.realmGet$email());

        return query.findFirst();
    }

    public static Transaction getNextTransaction(User user) {
        Realm realm = Realm.getDefaultInstance();

        // Example: records with status 0 or -1 qualify and status 1 does not; among those, the
        // earliest lastCommitDate wins because the sort is ascending by default.
        RealmQuery<Transaction> query = realm.where(Transaction.class).lessThan("status", 1).equalTo("user.email", user.realmGet$email());

        RealmResults<Transaction> transactions = query.sort("lastCommitDate").findAll();

        return !transactions.isEmpty() ? transactions.first() : null;
    }

    public static RealmResults<Transaction> getUnfinishedTransactions() {
        User currentUser = SessionService.getCurrentUser();
        // Without a session user there is nothing to filter by, so null is returned instead of
        // empty results.
        if (currentUser == null) {
            return null;
        }

        Realm realm = Realm.getDefaultInstance();

        // Example: status 3 with a remote key is included, while status 4, or status 2 with a null
        // remote key, is excluded.
        RealmQuery<Transaction> query = realm.where(Transaction.class).lessThan("status", 4).equalTo("user.email", currentUser.realmGet$email()).isNotNull("remoteKey");

        return query.sort("creationDate").findAll();
    }

    /**
     * key must name a Transaction field; the results span every user.
     */
    public static RealmResults<Transaction> getAllTransactionsSortedBy(String key, boolean ascending) {
        Realm realm = Realm.getDefaultInstance();

        RealmQuery<Transaction> query = realm.where(Transaction.class);

        return query.sort(key, ascending ? Sort.ASCENDING : Sort.DESCENDING).findAll();
    }

    public static JSONArray getFormattedTransactions(List<Transaction> transactions) {
        try {
            JSONArray formattedTransactions = new JSONArray();

            for (Transaction transaction : transactions) {
                JSONObject transactionJSON = new JSONObject();

                if (transaction.realmGet$localKey() != null) {
                    transactionJSON.put("localKey", transaction.realmGet$localKey());
                }
                // status is always written, and the other keys appear only when non-null, so a
                // record with local key a, status 2 and nothing else yields localKey a and status
                // 2 only.
                transactionJSON.put("status", transaction.realmGet$status());

                if (transaction.realmGet$lastUpdate() != null) {
                    transactionJSON.put("lastUpdate", Utility.dateToString(transaction.realmGet$lastUpdate()));
                }

                if (transaction.realmGet$finishedDate() != null) {
                    transactionJSON.put("finishedDate", Utility.dateToString(transaction.realmGet$finishedDate()));
                }

                if (transaction.realmGet$notificationUrl() != null) {
                    transactionJSON.put("notificationUrl", transaction.realmGet$notificationUrl());
                }

                if (transaction.realmGet$remoteKey() != null) {
                    transactionJSON.put("remoteKey", transaction.realmGet$remoteKey());
                }

                formattedTransactions.put(transactionJSON);
            }
            return formattedTransactions;
        } catch (JSONException exception) {
            exception.printStackTrace();

            return null;
        }
    }
}
