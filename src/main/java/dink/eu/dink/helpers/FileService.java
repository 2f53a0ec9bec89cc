package dink.eu.dink.helpers;

import android.app.Activity;

import androidx.annotation.NonNull;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.connect.Api;
import dink.eu.dink.events.FileTransactionsCompleted;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LocalFileHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.TransactionHelper;
import dink.eu.dink.model.User;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Queues local files into transactions and uploads them one transaction at a time. The current
 * transaction's pending files are counted in numberOfFilesToBeSynced.
 */
public class FileService
{
    /**
     * The number of retries for a file upload.
     */
    public static final int numberOfRetriesForFileSync = 3;

    /**
     * All the data that is submitted to this URL is unimportant.
     */
    public static final String realtimeReportNotificationUrl = "/2013q3/addRealTimeReport";

    /**
     * Is the transaction sync in progress.
     */
    private boolean transactionSyncInProgress = false;

    /**
     * The number of files of the current transaction that still have to be uploaded.
     */
    private int numberOfFilesToBeSynced = 0;

    /**
     * Remote keys of the transactions already synchronized in the current run.
     */
    private ArrayList<String> transactionsThatHaveBeenSynced = new ArrayList<>();

    private static FileService instance;
    public static FileService getInstance() {

        if (instance == null) {
            instance = new FileService();
        }

        return instance;
    }

    /**
     * Runs when all files of a transaction have been answered. It decides whether the transaction
     * is done, then schedules the next one.
     */
    public void transactionSuccess(@NonNull Transaction transaction)
    {
        Utility.appendLog("Transaction completed with remote key %s", transaction.realmGet$remoteKey());
        Utility.getRealmAndBeginTransaction();
        transaction.realmSet$isBeingProcessed(false);
        Utility.appendLog("This transaction has %d files", transaction.realmGet$localFiles() != null ? transaction.realmGet$localFiles().size() : 0);
        boolean transactionEmpty = true;
        if (transaction.realmGet$localFiles() != null)
        {
            for (LocalFile localFile : transaction.realmGet$localFiles())
            {
                // Any valid file still unsynced keeps the transaction open with status 0, so it is
                // picked again later.
                if (localFile.isValid() && !localFile.realmGet$hasBeenSynced())
                {
                    transactionEmpty = false;
                    break;
                }
            }
        }

        transaction.realmSet$lastCommitDate(new Date());
        if (transactionEmpty)
        {
            // A transaction that never got a remote key has nothing to report on the server, so it
            // is deleted rather than marked status 1.
            if (transaction.realmGet$remoteKey() == null)
            {
                Utility.appendLog("Deleting the transaction with local key %s", transaction.realmGet$localKey());
                transaction.deleteFromRealm();
            }
            else
            {
                transaction.realmSet$status(1);
                transaction.realmSet$lastCommitDate(new Date());
            }
            Utility.appendLog("The transaction no longer contains any files to sync");
        }
        else
        {
            Utility.appendLog("The transaction still contains some unsynced files, so we cannot delete it");
            transaction.realmSet$status(0);
            transaction.realmSet$lastCommitDate(new Date());
        }
        // The flag is cleared before scheduling. Otherwise the scheduled run would see a sync in
        // progress and abort.
        transactionSyncInProgress = false;
        Utility.commitTransactionAndCloseRealm();
        // Passing true keeps the list of synced remote keys. A transaction left at status 0 is
        // then skipped in this run instead of being retried at once.
        commitTransactionsToServer(true);
    }

    /**
     * This is a specific callback used by the routine used to upload a local file to the server.
     * It needs specific callbacks because even on failure we need to continue to do other file uploads.
     * @param localFile LocalFile containing information about the uploaded file
     */
    public void transactionFileSuccess(@NonNull LocalFile localFile)
    {
        Utility.appendLog("Success: transaction file success is %s", localFile.realmGet$identifier());
        Utility.getRealmAndBeginTransaction();
        localFile.realmSet$hasBeenSynced(true);


        Utility.commitTransactionAndCloseRealm();
        numberOfFilesToBeSynced--;
        Utility.appendLog("numberOfFilesToBeSynced: %d", numberOfFilesToBeSynced);

        // Below 1 rather than equal to 0, so an off-count still finishes the transaction.
        if (numberOfFilesToBeSynced < 1)
        {
            Utility.appendLog("Transaction can be finished now");
            // The transaction is finished before the file is removed, because removal deletes the
            // record this reference is read from.
            transactionSuccess(localFile.realmGet$transaction());
        }

        if (localFile.realmGet$transaction() != null && localFile.realmGet$transaction().realmGet$deleteFilesAfterSync())
        {
            removeLocalFile(localFile);
        }


    }

    /**
     * If the file could not be uploaded after all retries then something must be wrong with the file and we
     * need to remove it.
     * @param localFile The LocalFile representation of the file to be uploaded to the server.
     */
    void transactionFileFailure(@NonNull LocalFile localFile)
    {
        if (localFile.realmGet$transaction() == null) return;

        // The transaction is read before removeLocalFile deletes the local file record.
        Transaction transaction = localFile.realmGet$transaction();
        Utility.appendLog("Failure: transaction file failure is %s", localFile.realmGet$identifier());
        numberOfFilesToBeSynced--;
        Utility.appendLog("numberOfFilesToBeSynced: %s", numberOfFilesToBeSynced);
        // A file that used up its retries is removed even though it never reached the server,
        // unless an analytic event is attached.
        removeLocalFile(localFile);

        if (numberOfFilesToBeSynced < 1)
        {
            Utility.appendLog("Transaction can be finished now");
            transactionSuccess(transaction);
        }
    }

    /**
     * This method will be called when the web view disappears.
     */
    public void webViewDisappeared()
    {
        Publication publication = SessionService.getCurrentPublication();
        User user = SessionService.getCurrentUser();

        if (publication != null && user != null)
        {
            // Only Survey and Trajectory files with no transaction are grouped into a new
            // transaction. Invalid records are deleted along the way.
            RealmResults<LocalFile> localFiles = LocalFileHelper.getLocalFilesForPublication(publication, user);

            if (localFiles != null && !localFiles.isEmpty())
            {
                RealmList<LocalFile> newLocalFiles = new RealmList<>();

                // An MD5 of the current timestamp serves as the new transaction's local key and as
                // the identifier suffix.
                String uniqueKey = Utility.getMd5String(Utility.dateToString(new Date(), "yyyy-MM-dd HH:mm:ss zzz"));

                Realm realm = Utility.getRealmAndBeginTransaction();
                for (LocalFile localFile : localFiles)
                {
                    if (!localFile.isValid()){
                        try {
                            localFile.deleteFromRealm();
                        } catch(IllegalStateException e){
                            e.printStackTrace();
                        }
                        continue;
                    }

                    Utility.appendLog("Identifier: %s", localFile.realmGet$identifier());

                    if (localFile.realmGet$transaction() == null && localFile.realmGet$identifier() != null && (localFile.realmGet$identifier().equals("Survey") || localFile.realmGet$identifier().equals("Trajectory")))
                    {
                        // For example "Survey" becomes "Survey-" followed by the MD5 hex string.
                        // modifyIdentifier maps it back.
                        localFile.realmSet$identifier(String.format("%s-%s", localFile.realmGet$identifier(), uniqueKey));
                        newLocalFiles.add(localFile);
                    }
                }

                if (!newLocalFiles.isEmpty())
                {

                    // Used as customer_ref when there is no customer session reference.
                    String hashTimestamp = "0000";

                    if (SessionService.getCustomerSession() != null && SessionService.getCustomerSession().realmGet$reference() != null)
                    {
                        hashTimestamp = SessionService.getCustomerSession().realmGet$reference();
                    }


                    Date date = new Date();
                    // Gives "/2013q3/addRealTimeReport?timestamp=yyyyMMddHHmmss&customer_ref=…".
                    final String notificationUrl = String.format("%s?timestamp=%s&customer_ref=%s", realtimeReportNotificationUrl, Utility.dateToString(new Date(), "yyyyMMddHHmmss"), hashTimestamp);
                    Transaction transaction = realm.createObject(Transaction.class);
                    transaction.realmSet$notificationUrl(notificationUrl);
                    transaction.realmSet$deleteFilesAfterSync(true);
                    transaction.realmSet$publicationId(publication.realmGet$reference());
                    transaction.realmSet$localFiles(newLocalFiles);
                    transaction.realmSet$creationDate(date);
                    transaction.realmSet$isBeingProcessed(false);
                    transaction.realmSet$user(user);
                    transaction.realmSet$status(0);
                    transaction.realmSet$lastUpdate(date);

                    transaction.realmSet$localKey(uniqueKey);
                    // Date values are in milliseconds, so -100*24*60*60 = -8,640,000 ms, which
                    // sets the date 2 h 24 min earlier.
                    transaction.realmSet$lastCommitDate(new Date(date.getTime() + (-100 * 24 * 60 * 60)));

                    for (LocalFile localFile : newLocalFiles)
                    {
                        localFile.realmSet$transaction(transaction);
                    }
                    // Scheduled for 1 s later on the UI thread, so it runs after the commit below
                    // has stored the transaction.
                    commitTransactionsToServer(false);
                }
                Utility.commitTransactionAndCloseRealm();
            }
        }
    }

    /**
     * When we did get a remote identifier for this transaction then we need to use that to send it to the server.
     * @param transaction A record containing information about the transaction that did have had the files stored in it.
     */
    public void transactionKeySuccess(@NonNull Transaction transaction)
    {
        Utility.appendLog("Success: transaction identifier is %s", transaction.realmGet$remoteKey());
        commitTransactionToServer(transaction);
    }

    /**
     * When the remote identifier for the transaction could not be received, transactions for realtime reports
     * are not important, so a transaction without remote key is deleted and the sync continues.
     * @param transaction A transaction record.
     */
    public void transactionKeyFailure(@NonNull Transaction transaction)
    {
        Utility.appendLog("Failure: transaction identifier is %s", transaction.realmGet$remoteKey());
        transactionSyncInProgress = false;
        // Only realtime report transactions are dropped and the loop continued. Other transactions
        // stay queued and the loop stops until the next trigger.
        if (transaction.realmGet$notificationUrl().contains("2013q3/addRealTimeReport")){
            Utility.appendLog("Failure for uninmportant data, delete and continue the process");
            if (transaction.realmGet$remoteKey() == null){
                Utility.appendLog("Deleting the transaction with key %s", transaction.realmGet$localKey());
                Utility.getRealmAndBeginTransaction();
                transaction.deleteFromRealm();
                Utility.commitTransactionAndCloseRealm();
            }
            commitTransactionsToServer(true);
        }
    }

    /**
     * Remove a file from the local storage when not necessary anymore.
     * @param localFile A local file to perform the operation on.
     */
    public void removeLocalFile(LocalFile localFile)
    {
        // A record deleted earlier in the same sync is skipped.
        if (!localFile.isValid()) return;

        // The file and its record are both kept while an analytic event refers to them.
        if (localFile.realmGet$analytic() != null){
            Utility.appendLog("Not deleting local file with id %s and content path %s because of analytic event attached to it", localFile.realmGet$identifier(), localFile.realmGet$contentPath());
            return;
        }

        Utility.appendLog("Removing local file with id %s and content path %s", localFile.realmGet$identifier(), localFile.realmGet$contentPath());
        // The file on disk is at the local files folder plus the content path. It is deleted
        // before its Realm record.
        String filePath = String.format("%s/%s", Utility.getLocalFilesFolder(), localFile.realmGet$contentPath());
        File file = new File(filePath);
        if (file.exists())
        {
            file.delete();
        }
        Utility.getRealmAndBeginTransaction();
        try {
            localFile.deleteFromRealm();
        } catch(IllegalStateException e){
            e.printStackTrace();
        }
        Utility.commitTransactionAndCloseRealm();
    }

    /**
     * We need to remove local files that have expired.
     */
    public void cleanupExpiredFiles()
    {
        RealmResults<LocalFile> localFiles = LocalFileHelper.getExpiredLocalFiles();
        if (localFiles != null && !localFiles.isEmpty()){
            Utility.appendLog("%d expired files found", localFiles.size());
            for(LocalFile localFile : localFiles){
                removeLocalFile(localFile);
            }
        } else {
            Utility.appendLog("No expired local files found");
        }
    }

    /**
     * This is called after we were able to successfully get the remote identifier for the transaction and was able to store that accordingly.
     * @param transaction A record containing information about the transaction that did have had the files stored in it.
     */
    public void commitTransactionToServer(@NonNull Transaction transaction)
    {
        // Nothing is uploaded without a remote key. The key is recorded so the loop does not pick
        // this transaction again in the same run.
        if (transaction.realmGet$remoteKey() == null) return;

        transactionsThatHaveBeenSynced.add(transaction.realmGet$remoteKey());

        Utility.appendLog("Committing specific transaction to server with remote key: %s with %d files", transaction.realmGet$remoteKey(), transaction.realmGet$localFiles() != null ? transaction.realmGet$localFiles().size() : 0);

        if (transaction.realmGet$localFiles() != null)
        {
            for (LocalFile localFile : transaction.realmGet$localFiles())
            {
                Utility.appendLog("Syncing local file: %s", localFile.realmGet$identifier());
                // The counter rises once per posted file, and each success or final failure brings
                // it back down.
                numberOfFilesToBeSynced++;
                Utility.appendLog("numberOfFilesToBeSynced: %s", numberOfFilesToBeSynced);
                // Each file gets numberOfRetriesForFileSync retries on top of the first attempt.
                Api.postFileToServer(localFile, transaction, FileService.numberOfRetriesForFileSync, null);
            }
        }

        // With no files posted, the transaction is finished right away, since no file callback
        // would ever do it.
        if (numberOfFilesToBeSynced < 1)
        {
            Utility.appendLog("There seem to be no files for sync, so declare transaction a success");
            transactionSuccess(transaction);
        }
    }

    /**
     * The client can synchronize files using multiple entry points and this routine will get a transaction from the queue and process it by syncing the
     * files that are stored for the transaction.
     * @param calledFromWithinLoop When false, the list of already synchronized transactions is reset.
     */
    public void commitTransactionsToServer(final boolean calledFromWithinLoop){

        // Each call schedules one run after 1000 ms and then moves to the UI thread. With no
        // current activity, the run only posts an unsuccessful completion event.
        final Timer singleFire = new Timer();
        singleFire.schedule(new TimerTask() {
            @Override
            public void run() {
                singleFire.cancel();

                Activity activity = DinkApplication.getCurrentActivity();
                if (activity == null) {
                    EventBus.getDefault().post(new FileTransactionsCompleted(false));
                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    public void run() {


                        // Expired files are cleaned on every run, even when the sync then aborts.
                        cleanupExpiredFiles();
                        if (transactionSyncInProgress || !Utility.isNetworkReachable)
                        {
                            Utility.appendLog("Committing transactions to server aborted, already in progress OR app is offline");
                            EventBus.getDefault().post(new FileTransactionsCompleted(false));
                            return;
                        }

                        transactionSyncInProgress = true;

                        if (!calledFromWithinLoop){
                            // A fresh run from outside the loop forgets which remote keys were
                            // already synced.
                            FileService.this.transactionsThatHaveBeenSynced.clear();
                        }

                        Transaction transaction = null;
                        if (SessionService.getCurrentUser() != null){
                            transaction = TransactionHelper.getNextTransaction(SessionService.getCurrentUser());
                        }

                        boolean transactionToSync = false;

                        // A transaction whose remote key was synced in this run ends the loop, so
                        // one left at status 0 is not retried endlessly.
                        if (transaction != null && (transaction.realmGet$remoteKey() == null || !transactionsThatHaveBeenSynced.contains(transaction.realmGet$remoteKey())))
                        {
                            transactionToSync = true;
                        }

                        if (transactionToSync)
                        {
                            Utility.appendLog("Transaction is not null, has %d files", transaction.realmGet$localFiles() != null ? transaction.realmGet$localFiles().size() : 0);


                            Utility.getRealmAndBeginTransaction();
                            transaction.realmSet$isBeingProcessed(true);
                            Utility.commitTransactionAndCloseRealm();

                            if (transaction.realmGet$remoteKey() == null)
                            {
                                int localFileCount = transaction.realmGet$localFiles() != null ? transaction.realmGet$localFiles().size() : 0;
                                // Asking for a remote key only makes sense when there are files.
                                // An empty transaction goes straight to transactionSuccess, which
                                // deletes it.
                                if (localFileCount > 0)
                                {
                                    Api.getTransactionIdentifierFromServer(transaction, null);
                                }
                                else
                                {
                                    transactionSuccess(transaction);
                                }
                            }
                            else
                            {
                                commitTransactionToServer(transaction);
                            }
                        }
                        else
                        {
                            Utility.appendLog("Transaction is nil OR no more transactions to take care of");
                            transactionSyncInProgress = false;
                            EventBus.getDefault().post(new FileTransactionsCompleted(true));
                            // Once the queue is done, the server state of each unfinished
                            // transaction is requested.
                            updateTransactionStates();
                        }
                    }
                });
            }
        }, 1000);



    }

    private void updateTransactionStates()
    {
        RealmResults<Transaction> transactions = TransactionHelper.getUnfinishedTransactions();
        if (transactions != null && transactions.size() > 0){
            for(Transaction transaction : transactions){
                Api.getRemoteTransaction(transaction, null);
            }
        }
    }

    /**
     * When we did fail to upload a file we try to upload the file again until numberOfRetries has been used up.
     * @param localFile The local file object representation of the file that is responsible for the upload.
     * @param numberOfRetries How many times do we need to retry the file upload before abandon ship
     */
    public void handleFileFailure(LocalFile localFile, Transaction transaction, int numberOfRetries)
    {
        Utility.appendLog("Handling file failure");

        //No retries left, so call the failure callback
        if (numberOfRetries < 1)
        {
            transactionFileFailure(localFile);
        }
        else
        {
            Api.postFileToServer(localFile, transaction, numberOfRetries - 1, null);
        }
    }

    /**
     * Strips the unique suffix from Survey and Trajectory identifiers.
     * @param identifier The string representation of the identifier of a file.
     * @return string
     */
    public String modifyIdentifier(String identifier)
    {
        // Any identifier without these prefixes is returned unchanged.
        String outValue = identifier;
        //Survey-1412967972, so only use the first part after the first 'Survey'
        if (identifier.startsWith("Survey-"))
        {
            outValue = "Survey";
        }
        else if (identifier.startsWith("Trajectory-"))
        {
            outValue = "Trajectory";
        }
        return outValue;
    }

    /**
     * Records a mailed file as unsynced, tied to the current user and customer.
     */
    public void registerSentFile(String name, String email)
    {
        Realm realm = Utility.getRealmAndBeginTransaction();
        SentFile sentFile = realm.createObject(SentFile.class);
        sentFile.realmSet$fileName(name);
        sentFile.realmSet$email(email);
        sentFile.realmSet$hasBeenSynced(false);
        sentFile.realmSet$sendDate(new Date());
        sentFile.realmSet$user(SessionService.getCurrentUser());
        // The first customer of the customer session is used, or null when there is no session or
        // no customer in the list.
        Customer customer = null;
        if (SessionService.getCustomerSession() != null && SessionService.getCustomerSession().realmGet$customers() != null && !SessionService.getCustomerSession().realmGet$customers().isEmpty())
        {
            customer = SessionService.getCustomerSession().realmGet$customers().first();
        }
        sentFile.realmSet$customer(customer);
        Utility.commitTransactionAndCloseRealm();
    }

    public boolean mailDataSyncInProgress = false;


    public void syncMailedFileData()
    {
        // The flag is only read here; this method does not set it. It also skips when the network
        // is unreachable.
        if (mailDataSyncInProgress) return;
        if (!Utility.isNetworkReachable) return;
        Utility.appendLog("syncMailedFileData started");
        Api.postSyncMailedFileData();
    }

}
