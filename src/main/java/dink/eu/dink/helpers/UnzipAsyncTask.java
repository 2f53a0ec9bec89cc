/*
 * Extracts a zip archive on a background thread, copies a fixed set of script files from the app's
 * assets into the extracted folder, deletes the archive and reports to an UnzipListener on the
 * main thread. The caller passes the archive path and the target folder as the two execute
 * arguments. A ZipException yields failure and leaves the archive in place.
 */
package dink.eu.dink.helpers;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import dink.eu.dink.DinkApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

/**
 * Async task to unzip archives
 */
public class UnzipAsyncTask extends AsyncTask<String, Void, Boolean> {

    private UnzipListener unzipListener;

    public UnzipAsyncTask(UnzipListener unzipListener) {
        this.unzipListener = unzipListener;
    }

    /**
     * data[0] is the archive path and data[1] the destination folder; fewer than two arguments
     * throw.
     */
    @Override
    protected Boolean doInBackground(String... data) {

        String pathToZip = data[0];
        String pathToUnzipTo = data[1];

        try {
            ZipFile zipFile = new ZipFile(pathToZip);
            zipFile.extractAll(pathToUnzipTo);

            // The copies run after extraction, so the asset versions replace any same-named files
            // that came from the archive.
            copyFromAssets("DKPlugin.js", pathToUnzipTo + "/app_dink.js");
            copyFromAssets("www/cordova.js", pathToUnzipTo + "/phonegap.js");
            copyFromAssets("www/cordova_plugins.js", pathToUnzipTo + "/cordova_plugins.js");
            copyFromAssets("www/cordova_plugins.js", pathToUnzipTo + "/cordova_plugins.js");
            copyFromAssets("www/plugins/cordova-plugin-device/www/device.js", pathToUnzipTo + "/plugins/cordova-plugin-device/www/device.js");
            copyFromAssets("www/plugins/cordova-plugin-dialogs/www/notification.js", pathToUnzipTo + "/plugins/cordova-plugin-dialogs/www/notification.js");
            copyFromAssets("www/plugins/cordova-plugin-dialogs/www/android/notification.js", pathToUnzipTo + "/plugins/cordova-plugin-dialogs/www/android/notification.js");

            // The archive is deleted only after extraction succeeded.
            File zipToDelete = new File(pathToZip);
            zipToDelete.delete();
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean unzipped) {
        super.onPostExecute(unzipped);
        if (this.unzipListener != null) {
            // Boolean.TRUE.equals also treats a null result as failure.
            if (Boolean.TRUE.equals(unzipped)) {
                this.unzipListener.onSuccess();
            } else {
                this.unzipListener.onFailure();
            }
        }
    }

    /**
     * onSuccess must be implemented; onFailure defaults to doing nothing.
     */
    public interface UnzipListener {

        public void onSuccess();

        /** The archive could not be extracted; it is left in place. */
        default void onFailure() {
        }
    }

    /**
     * Deletes any file or folder already at the destination with Utility.deleteFolder, creates
     * missing parent folders, then streams the asset in 2048-byte chunks; an IOException is
     * printed and not passed on to doInBackground.
     */
    private void copyFromAssets(String assetsFile, String fileDestination) {
        AssetManager assetsManager = DinkApplication.get().getApplicationContext().getAssets();


        File filePath = new File(fileDestination);
        if(filePath.exists()){
            Utility.deleteFolder(filePath);
        }
        File filePathParent = filePath.getParentFile();
        if(filePathParent!= null && !filePathParent.exists()){
            filePathParent.mkdirs();
        }
        try (InputStream inputStream = assetsManager.open(assetsFile);
             FileOutputStream outputStream = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[2048];
            int readSize = 0;
            while((readSize = inputStream.read(buffer)) != -1){
                outputStream.write(buffer, 0, readSize);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
