/*
 * Downloads the zipped content of one custom action button, named after the button id, and unpacks
 * it into a folder with the same id. Several instances can run at once and coordinate only through
 * static fields on Api. Each run takes a partial wake lock in onPreExecute and frees it when it
 * completes or is cancelled. Each run that finishes decrements the shared Api counter of running
 * downloads. The run that brings it to zero clears the downloading flag and reports to its own
 * callback, failure if any run set the shared failure flag.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.helpers.UnzipAsyncTask;
import dink.eu.dink.helpers.Utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomActionButtonDownloader extends AsyncTask<String, Integer, String> {
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private String filePath;
    private String buttonId;
    public Api.ApiDefaultCallback apiDefaultCallback;
    private String downloadUrl;

    public CustomActionButtonDownloader(String buttonId) {
        this.buttonId = buttonId;
        this.context = DinkApplication.get().getApplicationContext();

        // The archive and the unzip target both derive from the button id, so different buttons
        // never share a file.
        filePath = String.format("%s/%s.zip", Utility.getCustomActionButtonContentFolder(), buttonId);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        mWakeLock.acquire();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        // A null return means success; starting from "Error" makes an IOException or a non-200
        // status count as failure.
        String result = "Error";

        try {
            downloadUrl = sUrl[0];
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Error";
            }

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(filePath);

            // Becomes "Error" once the task is cancelled, and no further chunks are written.
            String status = null;
            byte data[] = new byte[4096];
            int count;
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    input.close();
                    status = "Error";
                }

                if (status == null) {
                    output.write(data, 0, count);
                }
            }
            result = status;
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
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        mWakeLock.release();

        // A failed download counts toward the shared counter straight away; a successful one
        // counts only after its unzip ends, in either unzip listener method.
        if (result != null) {
            Utility.appendLog("Download failed with error for CustomActionButton content application from %s", downloadUrl);
            buttonFinished(false);
        } else {
            Utility.appendLog("Download successfully finished for CustomActionButton content application from %s", downloadUrl);

            new UnzipAsyncTask(new UnzipAsyncTask.UnzipListener() {
                @Override
                public void onSuccess() {
                    Utility.appendLog("Unzip successfully finished for CustomActionButton content application from %s", downloadUrl);
                    buttonFinished(true);
                }

                @Override
                public void onFailure() {
                    buttonFinished(false);
                }
            }).execute(filePath, String.format("%s/%s", Utility.getCustomActionButtonContentFolder(), buttonId));
        }
    }

    /**
     * Counted down when the download fails or the unzip ends, so the flag stays set while any
     * unzip still runs. The last button to finish reports once for all: failure if any failed.
     */
    private void buttonFinished(boolean success) {
        if (!success) {
            Api.customActionButtonContentFilesFailed = true;
        }
        Api.downloadingCustomActionButtonContentFilesCount--;
        if (Api.downloadingCustomActionButtonContentFilesCount == 0) {
            Api.downloadingCustomActionButtonContentFiles = false;
            // Only the callback of the run that finishes last is used. Example: with three buttons
            // where the second fails, the count goes 3→2→1→0 and the final call reports failure
            // even though that run succeeded.
            if (apiDefaultCallback != null && Api.customActionButtonContentFilesFailed) {
                apiDefaultCallback.failure(null);
            } else if (apiDefaultCallback != null) {
                apiDefaultCallback.success(null);
            }
        }
    }

    /**
     * Cancellation releases the lock and decrements the shared count without calling
     * buttonFinished, so it neither sets the failure flag nor invokes a callback, even when it
     * brings the count to zero.
     */
    @Override
    protected void onCancelled(String result) {
        mWakeLock.release();

        Api.downloadingCustomActionButtonContentFilesCount--;
        if (Api.downloadingCustomActionButtonContentFilesCount == 0) {
            Api.downloadingCustomActionButtonContentFiles = false;
        }
    }
}
