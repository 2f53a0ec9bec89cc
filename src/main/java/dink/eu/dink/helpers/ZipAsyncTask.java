/*
 * Builds a password-protected zip archive from a list of files on a background thread and reports
 * the outcome to a ZipAsyncTaskListener on the main thread. All inputs are fixed at construction;
 * doInBackground deletes any existing archive at the path, then writes a new one with deflate
 * compression and 256-bit AES encryption.
 */
package dink.eu.dink.helpers;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

/**
 * Async task to zip files
 */

public class ZipAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private ZipAsyncTaskListener zipAsyncTaskListener;

    private String zipPath;
    private ArrayList<File> filesToZip;
    private String password;

    public ZipAsyncTask(String zipPath, ArrayList<File> filesToZip, String password, ZipAsyncTaskListener zipAsyncTaskListener) {
        this.zipPath = zipPath;
        this.filesToZip = filesToZip;
        this.password = password;
        this.zipAsyncTaskListener = zipAsyncTaskListener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            File zipFile = new File(zipPath);
            // Removing the old file first lets createZipFile write a fresh archive instead of
            // meeting an existing file at the path.
            if (zipFile.exists()) {
                zipFile.delete();
            }
            ZipFile zip = new ZipFile(zipPath);
            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // set comp method to deflate compression
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); // set compression level to normal compression
            parameters.setEncryptFiles(true); // set the encryption flag to true
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES); // set the encryption method
            parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256); // set the aes key strength
            parameters.setPassword(password);
            // A ZipException from any step in this block makes the task return false, and that
            // value reaches the listener.
            zip.createZipFile(filesToZip, parameters);
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (zipAsyncTaskListener != null) {
            // doInBackground returns only true or false, so unboxing success here cannot meet
            // null.
            zipAsyncTaskListener.onFinished(success);
        }
    }

    public interface ZipAsyncTaskListener {

        public void onFinished(boolean success);
    }
}
