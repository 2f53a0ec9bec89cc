/*
 * Downloads the LMS application archive to a fixed zip path in the LMS folder, then unpacks it
 * into a LmsApplication folder beside it. The caller runs execute with the download URL, and a
 * partial wake lock is held from onPreExecute until onPostExecute. Cancellation is routed into
 * onPostExecute with an error, so both paths release the lock and clear
 * Api.downloadingLmsApplicationFile. On success the stored LmsConfiguration status is set to 0 and
 * an UnzipAsyncTask extracts the archive. Only when its completion callback runs is the status set
 * to 1 and apiDefaultCallback.success called.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.UnzipAsyncTask;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.LmsConfiguration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Use this class for downloading the LMS App
 */

public class LmsApplicationDownloadTask extends AsyncTask<String, Integer, String> {

    private Context context = DinkApplication.get().getApplicationContext();
    private PowerManager.WakeLock mWakeLock;
    /**
     * The name is fixed, so each run that reaches the copy overwrites the archive written by the
     * previous run.
     */
    private String filePath = String.format("%s/LmsApplication.zip", Utility.getLmsFolder());
    /**
     * Set in doInBackground only so that onPostExecute can name the URL in its log lines.
     */
    private String downloadUrl;
    public Api.ApiDefaultCallback apiDefaultCallback;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        // null means success; the string "Error" marks any failure, and its text is never read.
        String response = null;
        try {
            downloadUrl = sUrl[0];
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // expect HTTP 200 OK
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Marking the failure here skips the copy below, so a non-200 response never opens
                // the archive file.
                response = "Error";
            }
            // download the file
            if (response == null) {
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(filePath);
                byte data[] = new byte[4096];
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    if (isCancelled()) {
                        inputStream.close();
                        response = "Error";
                    }
                    // After cancellation the loop keeps reading but stops writing, and the method
                    // returns "Error".
                    if (response == null) {
                        outputStream.write(data, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            response = "Error";
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @Override
    protected void onCancelled(String response) {
        // Passing a non-null value sends cancellation down the failure path, which releases the
        // wake lock and resets the download flag exactly as a failed download does.
        onPostExecute("Error");
    }

    @Override
    protected void onPostExecute(String response) {
        mWakeLock.release();
        // Cleared on both success and failure, before any callback runs.
        Api.downloadingLmsApplicationFile = false;
        if (response != null) {
            Utility.appendLog("Download failed with error for LMS application %s", this.downloadUrl);
            if (apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
        } else {
            Utility.appendLog("Download successfully finished for LMS application %s", this.downloadUrl);
            LmsConfiguration lmsConfiguration = SessionService.getLmsConfiguration();
            if (lmsConfiguration != null) {
                lmsConfiguration.updateLmsApplicationStatus(0);
            }
            // The caller's success callback waits for the unzip task's completion callback, not
            // just the download. A failed extraction therefore never reports success here.
            UnzipAsyncTask unzipAsyncTask = new UnzipAsyncTask(() -> {
                Utility.appendLog("Unzip successfully finished for LMS application %s", this.downloadUrl);
                LmsConfiguration config = SessionService.getLmsConfiguration();
                if (config != null) {
                    config.updateLmsApplicationStatus(1);
                }
                if (apiDefaultCallback != null) {
                    apiDefaultCallback.success(null);
                }
            });
            unzipAsyncTask.execute(this.filePath, String.format("%s/LmsApplication", Utility.getLmsFolder()));
        }
    }
}
