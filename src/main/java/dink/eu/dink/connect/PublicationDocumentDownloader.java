/*
 * Queues publication document downloads and runs them one at a time through a shared singleton.
 * addForDownload records each request in downloadPublicationDocumentList, which fixes the order,
 * and in downloadMap, which holds its URL, target path and callback. download starts a
 * DownloadTask for the head of the list unless downloadInProgress is set. When the task ends,
 * failureCallback or successCallback runs removeFromDownload, which drops the entry, clears the
 * flag and calls download again, so the queue drains itself. Document status changes are written
 * inside Realm transactions opened and closed through Utility.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.Constants;
import dink.eu.dink.DinkApplication;
import dink.eu.dink.classes.Triple;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.PublicationDocument;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class PublicationDocumentDownloader {
    /**
     * Created lazily by getInstance; every caller shares this one queue.
     */
    private static PublicationDocumentDownloader instance;
    /**
     * The key is publicationId_downloadUrl, so publication 7 with /files/a.pdf gives
     * 7_/files/a.pdf. The value holds the URL, the target path and the callback.
     */
    private HashMap<String, Triple<String, String, PublicationDocumentDownloaderCallback>> downloadMap =
            new HashMap<>();
    public ArrayList<PublicationDocument> downloadPublicationDocumentList = new ArrayList<>();
    /**
     * True from the moment a task is started until removeFromDownload clears it, which stops
     * download from starting a second task.
     */
    private boolean downloadInProgress = false;

    public static PublicationDocumentDownloader getInstance() {
        if (instance == null) {
            instance = new PublicationDocumentDownloader();
        }
        return instance;
    }

    /**
     * Empties the queue without stopping a task that is already running. When that task ends its
     * callback still fires, and the following download call finds nothing to start.
     */
    public void cancelAllDownloads() {
        downloadMap.clear();
        downloadPublicationDocumentList.clear();
    }

    public void addForDownload(PublicationDocument publicationDocument, String filePath,
                               PublicationDocumentDownloaderCallback publicationDocumentDownloaderCallback) {
        // addForDownload, download and removeFromDownload each build this key the same way; if one
        // format changed, the map lookups would miss.
        String key = String.format("%s_%s", publicationDocument.realmGet$publicationId(),
                publicationDocument.realmGet$downloadUrl());
        // A document that is already queued acts as a toggle: its entry is removed, no download
        // starts and no callback is called for it.
        if (downloadPublicationDocumentList.contains(publicationDocument)) {
            if (downloadMap.containsKey(key)) {
                downloadMap.remove(key);
            }
            if (downloadPublicationDocumentList.contains(publicationDocument)) {
                downloadPublicationDocumentList.remove(publicationDocument);
            }
            return;
        }
        // Any old file at the path is removed before the document is marked with status 5 and
        // queued.
        publicationDocument.deleteFileWithPath(filePath);
        Utility.getRealmAndBeginTransaction();
        publicationDocument.realmSet$status(5);
        Utility.commitTransactionAndCloseRealm();
        downloadPublicationDocumentList.add(publicationDocument);
        downloadMap.put(key, new Triple<>(publicationDocument.realmGet$downloadUrl(), filePath,
                publicationDocumentDownloaderCallback));
        // Returns at once if another download is running; the new entry then waits its turn in the
        // list.
        download();
    }

    private void download() {
        if (downloadPublicationDocumentList.isEmpty()) {
            return;
        }
        if (downloadInProgress) {
            return;
        }
        downloadInProgress = true;
        // The head of the list is the document being downloaded, and it stays in the list until
        // removeFromDownload takes it out.
        PublicationDocument publicationDocument = this.downloadPublicationDocumentList.get(0);
        Triple<String, String, PublicationDocumentDownloaderCallback> triple =
                downloadMap.get(String.format("%s_%s", publicationDocument.realmGet$publicationId(),
                        publicationDocument.realmGet$downloadUrl()));
        String fileUrl = triple.getFirst();
        String filePath = triple.getSecond();
        PublicationDocumentDownloaderCallback publicationDocumentDownloaderCallback = triple.getThird();
        // A missing URL fails the entry straight away, which also moves the queue on to the next
        // document.
        if (fileUrl == null) {
            failureCallback(publicationDocument, publicationDocumentDownloaderCallback);
            return;
        }
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.publicationDocument = publicationDocument;
        downloadTask.filePath = filePath;
        downloadTask.publicationDocumentDownloaderCallback = publicationDocumentDownloaderCallback;
        downloadTask.execute(fileUrl);
    }

    private class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context = DinkApplication.get().getApplicationContext();
        private PowerManager.WakeLock mWakeLock;
        private String filePath;
        private PublicationDocument publicationDocument;
        private PublicationDocumentDownloaderCallback publicationDocumentDownloaderCallback;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            this.mWakeLock.acquire();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (publicationDocument == null || !publicationDocument.isValid() ||
                    publicationDocument.realmGet$status() == 1) {
                return;
            }
            Utility.appendLog("Download started for publication document %s and url %f", publicationDocument.realmGet$name(),
                    publicationDocument.realmGet$downloadUrl());
            Utility.getRealmAndBeginTransaction();
            publicationDocument.realmSet$status(1);
            Utility.commitTransactionAndCloseRealm();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            String response = null;
            try {
                // The stored URL is relative to the API base, so the base from Constants is
                // prepended before connecting.
                String downloadUrl = String.format("%s%s", Constants.getApiUrl(), sUrl[0]);
                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    response = "Error";
                }
                // download the file
                if (response == null) {
                    input = connection.getInputStream();
                    output = new FileOutputStream(this.filePath);
                    byte data[] = new byte[4096];
                    int count;
                    while ((count = input.read(data)) != -1) {
                        if (isCancelled()) {
                            input.close();
                            // Because the task is cancelled, AsyncTask runs onCancelled instead of
                            // onPostExecute, so this null is not treated as success.
                            return null;
                        }
                        output.write(data, 0, count);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                response = "Error";
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return response;
        }

        /**
         * Sends cancellation through the failure path, so the wake lock is released and the queue
         * moves on to the next document.
         */
        @Override
        protected void onCancelled(String response) {
            onPostExecute("Error");
        }

        @Override
        protected void onPostExecute(String response) {
            mWakeLock.release();
            if (response != null) {
                Utility.appendLog("Download failed with error for publication document %s and url %s",
                        this.publicationDocument.realmGet$name(), this.publicationDocument.realmGet$downloadUrl());
                failureCallback(this.publicationDocument, this.publicationDocumentDownloaderCallback);
            } else {
                Utility.appendLog("Download successfully finished for publication %s", this.publicationDocument.realmGet$name());
                successCallback(this.publicationDocument, this.publicationDocumentDownloaderCallback);
            }
        }
    }

    private void failureCallback(PublicationDocument publicationDocument,
                                 PublicationDocumentDownloaderCallback publicationDocumentDownloaderCallback) {
        removeFromDownload(publicationDocument);
        if (publicationDocumentDownloaderCallback != null) {
            publicationDocumentDownloaderCallback.failure();
        }
    }

    private void successCallback(PublicationDocument publicationDocument,
                                 PublicationDocumentDownloaderCallback publicationDocumentDownloaderCallback) {
        Utility.getRealmAndBeginTransaction();
        // Status 2 is written before the entry is removed, so the next queued download starts only
        // after the finished one has been marked.
        publicationDocument.realmSet$status(2);
        Utility.commitTransactionAndCloseRealm();
        removeFromDownload(publicationDocument);
        if (publicationDocumentDownloaderCallback != null) {
            publicationDocumentDownloaderCallback.success();
        }
    }

    /**
     * This is the last step of every finished, failed or cancelled download. Clearing the flag
     * before calling download lets the next head of the list start.
     */
    private void removeFromDownload(PublicationDocument publicationDocument) {
        downloadPublicationDocumentList.remove(publicationDocument);
        downloadMap.remove(String.format("%s_%s", publicationDocument.realmGet$publicationId(),
                publicationDocument.realmGet$downloadUrl()));
        downloadInProgress = false;
        download();
    }

    /**
     * Receives the outcome of a queued request when its download ends; requests removed by the
     * toggle in addForDownload get no call.
     */
    public interface PublicationDocumentDownloaderCallback {
        void success();
        void failure();
    }
}
