/*
 * Downloads one URL into a local file on a background thread and reports the result to an
 * Api.ApiDefaultCallback. The caller sets filePath and apiDefaultCallback, then calls execute with
 * the URL as the first argument. onPreExecute takes a partial wake lock so the CPU keeps running,
 * and doInBackground streams the body to disk. Either onPostExecute or onCancelled then releases
 * the lock and calls failure or success, choosing by whether doInBackground returned null.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.helpers.Utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Use this class for downloading the real files to disk
 */

public class DocumentDownloadTask extends AsyncTask<String, Integer, Integer> {

    private Context context = DinkApplication.get().getApplicationContext();
    private PowerManager.WakeLock mWakeLock;
    /**
     * Must be set before execute, because doInBackground opens it for writing and both result
     * methods log it.
     */
    public String filePath;
    /**
     * Must be non-null before execute, because onPostExecute and onCancelled call it without a
     * check.
     */
    public Api.ApiDefaultCallback apiDefaultCallback;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected Integer doInBackground(String... sUrl) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection connection = null;
        // 0 means a 200 response with a clean copy, -1 means cancellation or an I/O error, and any
        // other value is the HTTP status, such as 404.
        int responseCode = -1;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // anything other than HTTP 200 OK is reported as the result and not written to disk
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                responseCode = connection.getResponseCode();
            } else {
                responseCode = 0;
            }
            int fileLength = connection.getContentLength();
            // download the file
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(filePath);
            byte data[] = new byte[4096];
            int total = 0;
            int count;
            int lastProgress = 0;
            while ((count = inputStream.read(data)) != -1) {
                if (isCancelled()) {
                    inputStream.close();
                    responseCode = -1;
                }
                // Once the code is non-zero, the rest of the stream is read but discarded, so
                // nothing more is written to the file.
                if (responseCode != 0) {
                    continue;
                }
                total += count;
                if (fileLength > 0) {
                    // The long multiplication keeps total * 100 from overflowing int on large
                    // bodies. With fileLength 1000 and total 120 this gives 12, which is published
                    // because it is at least 5 above 0; the next report then needs 17 or more.
                    int percentage = (int) (total * 100L / fileLength);
                    if (percentage >= (lastProgress + 5)) {
                        lastProgress = percentage;
                        publishProgress(percentage);
                    }
                }
                outputStream.write(data, 0, count);
            }
        } catch(IOException e) {
            e.printStackTrace();
            responseCode = -1;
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
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        // The internal 0 becomes null, so onPostExecute treats only null as success; a 404 comes
        // back as 404 and is logged as a failure.
        return (responseCode != 0) ? responseCode : null;
    }

    /**
     * AsyncTask runs this instead of onPostExecute after a cancel, so the wake lock has to be
     * released here as well.
     */
    @Override
    protected void onCancelled(Integer responseCode) {
        mWakeLock.release();
        Utility.appendLog("Document download cancelled for document on path %s", this.filePath);
        apiDefaultCallback.failure(null);
    }

    @Override
    protected void onPostExecute(Integer responseCode) {
        mWakeLock.release();
        if (responseCode != null) {
            Utility.appendLog("Document download failed with error for document on path %s", this.filePath);
            apiDefaultCallback.failure(null);
        } else {
            Utility.appendLog("Download successfully finished for document on path %s", this.filePath);
            apiDefaultCallback.success(null);
        }
    }
}
