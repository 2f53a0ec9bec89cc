/*
 * Downloads one remote PDF for a local file entry to a given path, then updates the matching
 * LocalFile record and announces the outcome with LocalFileRemotePdfDownloaded. execute takes the
 * source URL first and the destination path second. Api.downloadingRemotePdf is cleared when the
 * task ends, and on normal completion Api.getRemotePdfPublication is called with the stored
 * callback.
 */
package dink.eu.dink.connect;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import dink.eu.dink.DinkApplication;
import dink.eu.dink.events.LocalFileRemotePdfDownloaded;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LocalFileHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class RemotePdfDownloadTask extends AsyncTask<String, Integer, String> {
    public String identifier;

    private Context context = DinkApplication.get().getApplicationContext();
    /**
     * A partial wake lock keeps the CPU on from onPreExecute until the task finishes or is
     * cancelled.
     */
    private PowerManager.WakeLock mWakeLock;
    private String pdfDownloadLocation;
    private String contentPath;

    public Api.ApiDefaultCallback apiDefaultCallback;


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                getClass().getName());
        this.mWakeLock.acquire();
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        // Stays null on success; any failure sets the generic text Error, and onPostExecute only
        // checks it against null.
        String errorMessage = null;

        try {
            contentPath = sUrl[0];
            pdfDownloadLocation = sUrl[1];

            URL url = new URL(contentPath);
            connection = (HttpURLConnection) url.openConnection();

            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save errorMessage html or phrase
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                errorMessage = "Error";
            }

            if (errorMessage == null) {
                // download the file
                input = connection.getInputStream();
                output = new FileOutputStream(this.pdfDownloadLocation);

                byte data[] = new byte[1024 * 4];
                int count;
                while ((count = input.read(data)) != -1) {
                    // Cancelling closes the stream and sets the error, so no more bytes are
                    // written.
                    if (isCancelled()) {
                        input.close();
                        errorMessage = "Error";
                    }

                    if (errorMessage == null) {
                        output.write(data, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            errorMessage = "Error";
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
        return errorMessage;
    }

    /**
     * On cancellation the lock is released and the flag cleared, but no event is posted, no record
     * is changed and getRemotePdfPublication is not called.
     */
    @Override
    protected void onCancelled(String errorMessage) {
        this.mWakeLock.release();
        Api.downloadingRemotePdf = false;
    }

    @Override
    protected void onPostExecute(final String errorMessage) {
        this.mWakeLock.release();
        Api.downloadingRemotePdf = false;

        // The record is looked up by the source URL within the current session publication; if the
        // current publication has changed since the download started, nothing matches and only the
        // bare event is posted.
        LocalFile localFile = LocalFileHelper.getLocalFileByContentPathForPublication(SessionService.getCurrentPublication(), this.contentPath);
        if(localFile != null) {
            if (errorMessage != null) {
                Utility.appendLog("Download failed with error for local file remote pdf %s and url %s", localFile.realmGet$identifier(), localFile.realmGet$contentPath());

                // The event and the log read contentPath before deleteFromRealm, after which the
                // record can no longer be read; a null location tells listeners the download
                // failed.
                EventBus.getDefault().post(new LocalFileRemotePdfDownloaded(localFile.realmGet$contentPath(), null));

                Utility.getRealmAndBeginTransaction();
                localFile.deleteFromRealm();
                Utility.commitTransactionAndCloseRealm();
            } else {
                Utility.appendLog("Download successfully finished for publication %s", localFile.realmGet$contentPath());

                Utility.getRealmAndBeginTransaction();
                localFile.realmSet$hasBeenSynced(true);
                Utility.commitTransactionAndCloseRealm();

                EventBus.getDefault().post(new LocalFileRemotePdfDownloaded(localFile.realmGet$contentPath(), this.pdfDownloadLocation));
            }
        } else {
            EventBus.getDefault().post(new LocalFileRemotePdfDownloaded(this.contentPath, null));
        }

        // Runs after every download that completes without cancellation, whatever the outcome,
        // with the callback set by the caller.
        Api.getRemotePdfPublication(apiDefaultCallback);
    }
}
