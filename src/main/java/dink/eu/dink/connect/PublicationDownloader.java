/*
 * Keeps one queue of publications and downloads them one at a time, then records each outcome in
 * Realm and announces it on the EventBus. addForDownload resolves each publication's URL, either
 * directly or through a signed-URL request for encrypted editions, stores it by reference and
 * calls download. download starts a DownloadTask for the head of the queue unless one is already
 * running. When the task ends, failureCallback or successCallback runs; both reach
 * removeFromDownload, which clears the busy flag and calls download again, so the chain continues
 * until the list is empty and the synchronization service is told. The statuses written along the
 * way are 5 when queued, 1 once bytes arrive, 2 on success, and 3 or 4 on failure.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.events.PublicationDownloaded;
import dink.eu.dink.events.PublicationFailed;
import dink.eu.dink.events.PublicationProgress;
import dink.eu.dink.events.PublicationQueued;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.UnzipAsyncTask;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationDocument;
import dink.eu.dink.model.PublicationHelper;

import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicationDownloader {

    /**
     * Created lazily by getInstance, so every caller shares the same queue and maps.
     */
    private static PublicationDownloader instance;
    /**
     * True while a DownloadTask runs for the head of the list; download returns early while it is
     * set, which keeps transfers one at a time.
     */
    private boolean downloadInProgress = false;

    /**
     * Maps a publication reference to the URL the task will fetch; a null value makes download
     * fail that publication with code -1 instead of starting a task.
     */
    private HashMap<String,String> downloadMap = new HashMap<>();
    /**
     * Maps a reference to the viewer URL for docx and xlsx editions and is filled only from the
     * signed-URL reply; after the main file succeeds, this URL triggers a second download of a PDF
     * rendering.
     */
    private HashMap<String,String> downloadMapAlt = new HashMap<>();
    /**
     * Queue in the order entries were added; index 0 is the publication being downloaded or about
     * to be. addForDownload also checks membership here to treat a second call as a removal.
     */
    public ArrayList<Publication> downloadPublicationList = new ArrayList<>();

    public static PublicationDownloader getInstance() {
        if(PublicationDownloader.instance == null)
            PublicationDownloader.instance = new PublicationDownloader();
        return PublicationDownloader.instance;
    }

    /**
     * Only the pending state is cleared: a task that is already running still finishes and reaches
     * the callbacks.
     */
    public void cancelAllDownloads() {
        this.downloadMap.clear();
        this.downloadPublicationList.clear();
    }

    /**
     * Calling this for a publication already in the queue removes it instead, so the same call
     * toggles a download on and off. Otherwise the old local file is deleted, the status becomes
     * 5, PublicationQueued is posted, and the URL is resolved before the publication joins the
     * queue.
     */
    public void addForDownload(final Publication publication) {

        if (this.downloadPublicationList.contains(publication)) {
            if (this.downloadMap.containsKey(publication.realmGet$reference())) {
                this.downloadMap.remove(publication.realmGet$reference());
            }

            if (this.downloadPublicationList.contains(publication)) {
                this.downloadPublicationList.remove(publication);
            }
            return;
        }

        publication.deleteDocumentFile();

        Utility.getRealmAndBeginTransaction();
        publication.realmSet$status(5);
        Utility.commitTransactionAndCloseRealm();

        EventBus.getDefault().post(new PublicationQueued(publication.realmGet$reference()));

        // Encrypted editions join the queue only when the signed-URL request answers, so several
        // of them may enter in reply order rather than in call order.
        if (publication.realmGet$isEncrypted()) {
            Api.ApiDefaultCallback apiDefaultCallback = new Api.ApiDefaultCallback() {
                @Override
                public void success(JSONObject result) {
                    try {
                        // If "url" is absent, or "viewerUrl" is absent for a document publication,
                        // getString throws. The queue still moves: without "url" the publication
                        // gets a null URL and fails; without "viewerUrl" it keeps its URL.
                        downloadPublicationList.add(publication);
                        downloadMap.put(publication.realmGet$reference(), result.getString("url"));

                        if (PublicationHelper.isPublicationDocument(publication)) {
                            String downloadUrlWebViewAlt = result.getString("viewerUrl");
                            if (downloadUrlWebViewAlt != null) {
                                downloadMapAlt.put(publication.realmGet$reference(), downloadUrlWebViewAlt);
                            }
                        }

                        download();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        downloadMap.put(publication.realmGet$reference(), result.optString("url", null));
                        download();
                    }
                }

                @Override
                public void failure(JSONObject result) {
                    // A failed request still queues the publication, with a null URL, so download
                    // reports it as failed and the queue keeps moving.
                    downloadPublicationList.add(publication);
                    downloadMap.put(publication.realmGet$reference(),null);
                    download();
                }
            };
            Api.getSignedS3UrlForEdition(publication, apiDefaultCallback);
        } else {
            this.downloadPublicationList.add(publication);
            this.downloadMap.put(publication.realmGet$reference(),publication.realmGet$downloadUrl());
            download();
        }

    }

    /**
     * Starts the head of the queue if nothing is running. An empty queue asks the synchronization
     * service to check whether synchronization has ended; this check runs after every finished
     * publication, because removeFromDownload always calls back here.
     */
    private void download() {
        if (this.downloadPublicationList.isEmpty()) {
            SynchronizationService.getInstance().checkEndOfSynchronization(false);
            return;
        }

        if (downloadInProgress)
            return;

        // The flag is set before the null-URL check as well; failureCallback clears it again,
        // either through removeFromDownload or in its own invalid-object branch.
        this.downloadInProgress = true;

        Publication publication = this.downloadPublicationList.get(0);
        String downloadUrl = this.downloadMap.get(publication.realmGet$reference());

        String timePart = Utility.getWebFolder();
        // This is the base path without an extension, for example <web folder>/contents/ABC for
        // reference ABC. The extension chosen below is appended both when writing and when
        // cleaning up, and zip archives unpack into a folder at this same path.
        String fileName = String.format("%s/contents/%s", timePart, publication.realmGet$reference());

        String fileExtension = "pdf";
        if(!"pdf".equals(publication.realmGet$type())) {
            if ("docx".equals(publication.realmGet$type())) {
                fileExtension = "docx";
            } else if ("xlsx".equals(publication.realmGet$type())) {
                fileExtension = "xlsx";
            } else if ("video".equals(publication.realmGet$type())) {
                // Videos keep whatever extension the path of their downloadUrl carries; it is
                // taken from downloadUrl, not from the URL stored in downloadMap.
                fileExtension = Utility.getFileExtensionFromPath(publication.realmGet$downloadUrl());
            } else {
                // Any other type is treated as a zip archive, which onPostExecute unpacks instead
                // of installing as it is.
                fileExtension = "zip";
            }
        }

        if (downloadUrl == null) {
            // Exit here
            failureCallback(-1, publication, fileName, fileExtension);
            return;
        }

        final DownloadTask task = new DownloadTask();
        task.publication = publication;
        task.fileName = fileName;
        task.fileExtension = fileExtension;
        task.downloadUrlAlt = this.downloadMapAlt.get(publication.realmGet$reference());

        task.execute(downloadUrl);
    }

    /**
     * Removes the partial or unpacked content first, then records the failure. Codes of 401 and
     * above (for example 403 or 404) give status 3. Everything lower gives status 4, including -1
     * for a network error, a cancellation, a missing URL or an unzip failure.
     */
    private void failureCallback(int errorCode, Publication publication, String fileName, String fileExtension) {

        PublicationHelper.deletePublicationContentByPath(fileName, fileExtension);

        // An object deleted from Realm cannot be written, so only the file cleanup and the queue
        // advance run for it.
        if (!publication.isValid()) {
            this.downloadPublicationList.remove(publication);
            this.downloadInProgress = false;
            download();
            return;
        }

        Utility.getRealmAndBeginTransaction();

        if (errorCode >= 401)
            publication.realmSet$status(3);
        else
            publication.realmSet$status(4);

        Utility.commitTransactionAndCloseRealm();

        // removeFromDownload starts the next download before PublicationFailed is posted, so
        // listeners see the event after the queue has already moved on.
        removeFromDownload(publication);
        EventBus.getDefault().post(new PublicationFailed(publication.realmGet$reference()));
    }

    /**
     * Marks the publication installed with status 2, reports the installation to the server
     * without a callback, and sets Utility.rootFolderSize to 0 before advancing the queue.
     */
    private void successCallback(Publication publication) {

        // This is the same guard as in failureCallback: a publication deleted from Realm during
        // the download is dropped without any write to it.
        if (!publication.isValid()) {
            this.downloadPublicationList.remove(publication);
            this.downloadInProgress = false;
            download();
            return;
        }

        Utility.getRealmAndBeginTransaction();
        publication.realmSet$status(2);
        Utility.commitTransactionAndCloseRealm();

        Api.confirmPublicationInstallation(publication, null);
        Utility.rootFolderSize = 0;

        removeFromDownload(publication);
        EventBus.getDefault().post(new PublicationDownloaded(publication.realmGet$reference()));
    }

    /**
     * downloadInProgress must be cleared before download is called; with the flag still set,
     * download would return at once and the queue would stall.
     */
    private void removeFromDownload(Publication publication) {
        this.downloadPublicationList.remove(publication);
        this.downloadMap.remove(publication.realmGet$reference());

        this.downloadInProgress = false;

        download();
    }

    /**
     * Runs one HTTP transfer for one publication. The worker thread only streams bytes to disk,
     * while Realm writes, events and follow-up steps happen in onProgressUpdate and onPostExecute
     * on the main thread. The Integer result is null for success, or else the code passed to
     * failureCallback.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Integer> {

        private Context context = DinkApplication.get().getApplicationContext();
        private Publication publication;
        private String fileName;
        private String fileExtension;
        private String downloadUrlAlt;
        /**
         * A partial wake lock is held from onPreExecute until onPostExecute, which onCancelled
         * also reaches, so the CPU stays awake during the transfer.
         */
        private PowerManager.WakeLock mWakeLock;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            this.mWakeLock.acquire();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if (this.publication == null) return;

            // Only the first progress update sets status 1 and writes the log entry; later updates
            // skip the Realm transaction and just post the percentage.
            if (this.publication.realmGet$status() != 1) {
                Utility.appendLog("Download started for publication %s and size %f", this.publication.realmGet$name(), this.publication.realmGet$urlFileSize());
                Utility.getRealmAndBeginTransaction();
                this.publication.realmSet$status(1);
                Utility.commitTransactionAndCloseRealm();
            }

            EventBus.getDefault().post(new PublicationProgress(this.publication.realmGet$reference(), progress[0]));
        }

        @Override
        protected Integer doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;

            // Stays -1 unless the whole transfer ends without an I/O error
            int errorCode = -1;

            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();

                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report errorCode html or phrase
                int responseCode;
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    responseCode = connection.getResponseCode();
                    errorCode = responseCode;
                } else {
                    responseCode = 0;
                }

                // getContentLength returns -1 when the server sends no length; the file is then
                // still written, but no progress is published.
                int fileLength = connection.getContentLength();
                // download the file
                input = connection.getInputStream();

                output = new FileOutputStream(String.format("%s.%s", this.fileName, this.fileExtension));

                byte data[] = new byte[1024 * 4];
                long total = 0;
                int count;
                int lastTotal = 0;
                while ((count = input.read(data)) != -1) {
                    // After cancellation the stream is closed and responseCode becomes -1, so no
                    // more data is written and the result cannot become success.
                    if (isCancelled()) {
                        input.close();
                        responseCode = -1;
                    }

                    // A non-200 reply whose body could be read is drained without being written,
                    // and it keeps its responseCode, which later becomes the error code.
                    if (responseCode == 0) {
                        total += count;
                        if (fileLength > 0) {
                            // total is a long, so total * 100 cannot overflow for large files.
                            // Example: for a 2,000,000-byte file, 102,400 bytes give 5, which is
                            // published; the next update waits until the value reaches 10.
                            int totalInt = (int) (total * 100 / fileLength);

                            if (totalInt >= lastTotal + 5) {
                                lastTotal = totalInt;
                                // Publishing the progress....
                                publishProgress(totalInt);
                            }
                        }

                        output.write(data, 0, count);
                    }

                }

                // This is reached only when the loop ends without an IOException; any other
                // exception leaves -1 (a refused reply's getInputStream throws, keeping its code).
                errorCode = responseCode;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                    if (connection != null)
                        connection.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // null means success
            return errorCode != 0 ? errorCode : null;
        }

        @Override
        protected void onCancelled(Integer result) {
            // Sending cancellation into onPostExecute with -1 releases the wake lock and fails the
            // publication with status 4, which also advances the queue.
            onPostExecute(-1);
        }

        @Override
        protected void onPostExecute(final Integer result) {
            this.mWakeLock.release();

            if (result != null) {
                Utility.appendLog("Download failed with error for publication %s and url %s", this.publication.realmGet$reference(), this.publication.realmGet$downloadUrl());
                failureCallback(result, this.publication, this.fileName, this.fileExtension);
            } else {

                Utility.appendLog("Download successfully finished for publication %s", this.publication.realmGet$name());

                // pdf, docx, xlsx and video files are installed as they are; any other type goes
                // to the unzip branch.
                if (this.publication.realmGet$type().equals("pdf") || this.publication.realmGet$type().equals("docx") || this.publication.realmGet$type().equals("xlsx") || this.publication.realmGet$type().equals("video")) {
                    if (this.publication.realmGet$type().equals("docx") || this.publication.realmGet$type().equals("xlsx")) {
                        // The literal string null is treated the same as a missing viewer URL.
                        if (this.downloadUrlAlt != null && !this.downloadUrlAlt.isEmpty() && !this.downloadUrlAlt.equals("null")) {

                            // The viewer URL is fetched as a PDF beside the original file, at the
                            // same base path with the extension pdf. This second download decides
                            // success or failure, and returning afterwards keeps successCallback
                            // from also running below.
                            final DocumentDownloadTask task = new DocumentDownloadTask();
                            task.filePath = String.format("%s.%s", this.fileName, "pdf");
                            task.apiDefaultCallback = new Api.ApiDefaultCallback() {
                                @Override
                                public void success(JSONObject result) {
                                    successCallback(publication);
                                }

                                @Override
                                public void failure(JSONObject result) {
                                    Utility.appendLog("Download failed with error for publication %s and url %s", publication.realmGet$reference(), publication.realmGet$downloadUrl());
                                    // The original extension is passed, so cleanup deletes the
                                    // downloaded docx or xlsx file.
                                    failureCallback(-1, publication, fileName, fileExtension);
                                }
                            };

                            task.execute(this.downloadUrlAlt);

                            return;
                        }
                    }

                    successCallback(this.publication);
                } else {

                    // The archive is unpacked into <web folder>/contents/<reference>, which is the
                    // base path without the .zip suffix.
                    UnzipAsyncTask unzipAsyncTask = new UnzipAsyncTask(new UnzipAsyncTask.UnzipListener() {
                        @Override
                        public void onSuccess() {

                            // The unzip runs asynchronously, so the publication may have been
                            // deleted in the meantime; failureCallback handles an invalid object
                            // by only advancing the queue.
                            if (!publication.isValid()) {
                                failureCallback(-1, publication, fileName, fileExtension);
                                return;
                            }

                            Utility.appendLog("Unzip successfully finished for publication %s", publication.realmGet$name());
                            DisplayService.getInstance().checkJsonFile(publication);

                            if (publication.realmGet$publicationDocuments() == null || publication.realmGet$publicationDocuments().isEmpty()) {
                                successCallback(publication);
                            }

                            else {
                                // A one-element array lets the anonymous callbacks change the
                                // count of documents still downloading. The count reaches zero
                                // once every queued document has reported, whether it succeeded or
                                // failed, and only then is the publication marked installed.
                                final int[] counter = {0};
                                for (PublicationDocument publicationDocument : (RealmList<PublicationDocument>) publication.realmGet$publicationDocuments()) {

                                    if (publicationDocument.realmGet$status() != 2) {

                                        // Only install new added publication documents
                                        final String filepath = PublicationHelper.getFilePathInPublicationFolder(publication.realmGet$reference(), publicationDocument.realmGet$name());

                                        // Documents whose folder already has the expected size are
                                        // marked installed without a download. The size is
                                        // converted at 1,000,000 bytes per MB, so 2,500,000 bytes
                                        // gives 2.5, and it must equal urlFileSize exactly.
                                        double localSizeInMb = (double)(Utility.getFolderSize(new File(filepath))) / (1000 * 1000);
                                        if (localSizeInMb  == publicationDocument.realmGet$urlFileSize()) {
                                            Utility.getRealmAndBeginTransaction();
                                            publicationDocument.realmSet$status(2);
                                            Utility.commitTransactionAndCloseRealm();
                                        } else {
                                            counter[0] += 1;
                                            PublicationDocumentDownloader.getInstance().addForDownload(publicationDocument, filepath, new PublicationDocumentDownloader.PublicationDocumentDownloaderCallback() {
                                                @Override
                                                public void success() {
                                                    counter[0]--;
                                                    if (counter[0] == 0) {
                                                        successCallback(publication);
                                                    }

                                                }

                                                @Override
                                                public void failure() {
                                                    counter[0]--;
                                                    if (counter[0] == 0) {
                                                        successCallback(publication);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                                // Covers the case where no document needed a download, so the
                                // publication completes right away.
                                if (counter[0] == 0) {
                                    successCallback(publication);
                                }
                            }
                        }

                        @Override
                        public void onFailure() {
                            failureCallback(-1, publication, fileName, fileExtension);
                        }
                    });
                    unzipAsyncTask.execute(String.format("%s.%s", fileName, fileExtension), String.format("%s/contents/%s", Utility.getWebFolder(), publication.realmGet$reference()));
                }
            }
        }
    }


}
