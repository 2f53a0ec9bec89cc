/*
 * Downloads a CRM application archive in the background and unpacks it. The first execute argument
 * is the URL; its bytes are streamed into CrmApplication.zip in the CRM folder, and on success an
 * UnzipAsyncTask extracts that file into the CrmApplication subfolder. A partial wake lock is
 * taken in onPreExecute and released in onPostExecute, and cancellation also routes through
 * onPostExecute. When the task ends it clears the shared Api.downloadingCrmApplicationFile flag,
 * records progress in the CRM configuration as status 0 after the download and 1 after the unzip,
 * and reports to the optional callback.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.UnzipAsyncTask;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.CrmConfiguration;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CrmApplicationDownloadTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    /**
     * The path is the same on every run, and FileOutputStream truncates an existing file, so each
     * download overwrites the previous archive.
     */
    private String filePath;
    /**
     * Set by the caller before execute; it may stay null, in which case the outcome is only
     * logged.
     */
    public Api.ApiDefaultCallback apiDefaultCallback;
    private String downloadUrl;

    public CrmApplicationDownloadTask() {
        this.context = DinkApplication.get().getApplicationContext();

        filePath = String.format("%s/CrmApplication.zip", Utility.getCrmFolder());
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
        // A null result means success and any non-null value means failure; starting from "Error"
        // makes an IOException end as a failure.
        String result = "Error";

        try {
            downloadUrl = sUrl[0];
            URL url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status returns before any file is opened, so an earlier archive on
                // disk is left untouched.
                return "Error";
            }

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(filePath);

            // Stays null while bytes are copied; once the task is cancelled it becomes "Error",
            // and no further chunks are written.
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
            // Reaching this line means the stream ended, so the result is null when every chunk
            // was written and "Error" when the copy was cancelled.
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
    protected void onCancelled(String result) {
        // Cancellation goes through the normal completion path with a failure result, so the wake
        // lock is still released, the flag cleared and the callback told of the failure.
        onPostExecute("Error");
    }

    @Override
    protected void onPostExecute(String result) {
        // Balances the acquire in onPreExecute; each run holds exactly one lock.
        mWakeLock.release();

        Api.downloadingCrmApplicationFile = false;

        // Any non-null result, whether from a bad status, an IOException or a cancellation, is
        // treated as a failure and skips the unzip.
        if (result != null) {
            Utility.appendLog("Download failed with error for CRM application %s", downloadUrl);

            if (apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
        } else {
            Utility.appendLog("Download successfully finished for CRM application %s", downloadUrl);

            CrmConfiguration crmConfiguration = SessionService.getCrmConfiguration();

            if (crmConfiguration != null) {
                // status 0: archive downloaded
                crmConfiguration.updateCrmApplicationStatus(0);
            }

            // The callback runs after the unzip; the configuration is read again there rather than
            // reusing the earlier object.
            new UnzipAsyncTask(() -> {
                Utility.appendLog("Unzip successfully finished for CRM application %s", downloadUrl);

                CrmConfiguration config = SessionService.getCrmConfiguration();

                if (config != null) {
                    // status 1: archive unzipped
                    config.updateCrmApplicationStatus(1);
                }

                if (apiDefaultCallback != null) {
                    apiDefaultCallback.success(null);
                }
            }).execute(filePath, String.format("%s/CrmApplication", Utility.getCrmFolder()));
        }
    }
}
