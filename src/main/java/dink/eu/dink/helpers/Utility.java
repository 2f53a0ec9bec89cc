package dink.eu.dink.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.soldebex.common.Matrix2D;
import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Element;
import com.soldebex.pdf.ElementBuilder;
import com.soldebex.pdf.ElementWriter;
import com.soldebex.pdf.Image;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFNet;
import com.soldebex.pdf.Page;

import dink.eu.dink.Constants;
import dink.eu.dink.DinkApplication;
import dink.eu.dink.R;
import dink.eu.dink.classes.Pair;
import dink.eu.dink.connect.Api;
import dink.eu.dink.connect.PublicationDownloader;
import dink.eu.dink.helper_classes.CustomDialog;
import dink.eu.dink.model.EmailAttachment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.ui.login.LoginActivity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Utility class provides utility methods.
 */
public class Utility {

    //<editor-fold desc="Interfaces">
    public interface VideoThumbnailCallback {
        void success(String videoUrl, Bitmap thumbnail);
        void failure(String videoUrl);
    }

    public interface GetFolderSizeAsyncTaskCallback {
        /**
         * The size is in bytes.
         */
        void finished(long size);
    }

    /**
     * Returns true for the elements that filter should keep.
     */
    public interface Predicate<T> { boolean apply(T type); }

    public interface ResetDatabaseCallback {
        void success();
    }
    //</editor-fold>

    //<editor-fold desc="Variables">
    // Preferences file and objects
    private static final String USER_PREFERENCES = "user_preferences";
    private static final String CURRENT_USER_EMAIL = "currentUserEmail";
    private static final String LOGIN_SUCCESSFUL = "loginSuccessful";
    private static final String TOKEN = "token";
    public static final String PASSWORD = "password";
    /**
     * These network flags are printed in the debug report.
     */
    public static boolean isNetworkReachable;
    public static boolean is3GEnabled;
    public static boolean isWifiEnabled;

    // Video thumbnails
    public static ArrayList<String> thumbnailsCurrentlyInProgress = new ArrayList<>();

    // Folder size in bytes
    public static long rootFolderSize = 0L;

    // Currently preparing debug files
    private static boolean preparingDebugFiles = false;
    //</editor-fold>

    //<editor-fold desc="Login">
    /**
     * Returns true if the user has successfully logged in.
     */
    public static boolean isLoginSuccessful() {
        return DinkApplication.get().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(LOGIN_SUCCESSFUL, false);
    }

    /**
     * Informs the system that the login was successful.
     */
    public static void setLoginSuccessful() {
        SharedPreferences.Editor editor = DinkApplication.get()
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit();
         // apply() updates memory at once and writes to disk in the background, so
         // isLoginSuccessful sees the change immediately.
         editor.putBoolean(LOGIN_SUCCESSFUL, true); editor.apply();
    }

    public static void deleteLoginSuccessful() {
        SharedPreferences.Editor editor = DinkApplication.get()
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.remove(LOGIN_SUCCESSFUL); editor.apply();
    }

    /**
     * Returns the stored access token, prefixed with "Bearer " if requested, or null if none is stored.
     */
    public static String getCurrentUserToken(boolean startsWithBasic) {
        // Reads the access token written by saveLoginCredentials, not the TOKEN key written by
        // setCurrentUserData.
        String token = DinkApplication.get().getSharedPreferences(
                USER_PREFERENCES, Context.MODE_PRIVATE).getString("access_token_pref", null);
        if (token != null) {if (startsWithBasic) {token = "Bearer " + token;}}
        return token;
    }

    /**
     * Returns the stored username in lower case, or null if none is stored.
     */
    public static String getCurrentUserEmail() {
        // Reads the username written by saveLoginCredentials, not CURRENT_USER_EMAIL.
        String username = DinkApplication.get().getSharedPreferences(
                USER_PREFERENCES, Context.MODE_PRIVATE).getString("username_pref",null);
        if (username != null) username = username.toLowerCase();
        return username;
    }

    /**
     * Stores the current user token in the preferences while also separating it into the email and password.
     * The token sent in the request header for authentication has the form "Basic <encoded username:password>",
     * so the username must be extracted for other API requests.
     * @param token The token sent in the request.
     */
    public static void setCurrentUserToken(String token) {
        appendLog("Storing current user token");
        // The header must be "<type> <credentials>" with a space. A value without a space makes
        // index 1 throw ArrayIndexOutOfBoundsException before anything is stored.
        String tokenWithoutType = token.split(" ")[1];
        String decodedString = getBase64DecodedString(tokenWithoutType);
        if (decodedString != null) {
            // Decoded credentials have the form "user:secret". Only the first two colon-separated
            // parts are stored, and nothing is written when the decoded text has no colon.
            String[] individualValues = decodedString.split(":");
            if (individualValues.length > 1) {
                setCurrentUserData(individualValues[0], individualValues[1], token);
            }
        }
    }

    /**
     * Returns the number of seconds until the token expired. The token is valid for 1 hour from the date of the last synchronization.
     */
    public static int getCurrentUserTokenExpiresIn() {
        long lastSyncDate = getLastSynchronizationDate();
        if (lastSyncDate != -1) {
            // Gives the seconds left of a one-hour window measured from the last sync: a sync
            // 1,200 seconds ago gives 3600 - 1200 = 2400. Values below zero are clamped to 0, and
            // no recorded sync (-1) also returns 0.
            int expiresIn = 3600 - (int)((new Date().getTime() - lastSyncDate) / 1000);
            return expiresIn < 0 ? 0 : expiresIn;
        }

        return 0;
    }

    /**
     * Stores the current user email, password and token into preferences.
     * @param email The current user email.
     * @param password The current user password.
     * @param token The current user token.
     */
    public static void setCurrentUserData(String email, String password, String token) {
        SharedPreferences.Editor editor = DinkApplication.get().getSharedPreferences(
                USER_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, token);
        editor.putString(PASSWORD, password);
        editor.putString(CURRENT_USER_EMAIL, email.toLowerCase());
        editor.apply();
    }

    /**
     * Removes current user token and password from the preferences.
     */
    public static void deleteCurrentUserData() {
        SharedPreferences.Editor editor = DinkApplication.get()
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit();
        // The stored email and the keys written by saveLoginCredentials remain;
        // deleteLoginCredentials removes the latter.
        editor.remove(TOKEN);
        editor.remove(PASSWORD);
        editor.apply();
    }
    //</editor-fold>

    //<editor-fold desc="Date">
    /**
     * Returns the last synchronization date as a timestamp.
     */
    static long getLastSynchronizationDate() {
        SharedPreferences preferences = DinkApplication.get()
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getLong("LAST_SYNC_DATE", -1);
    }

    /**
     * Updates the last synchronization date with the current date.
     */
    static void updateLastSynchronizationDate() {
        appendLog("Updated last synchronization date");
        SharedPreferences.Editor editor = DinkApplication.get()
                .getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit();
        // getCurrentUserTokenExpiresIn measures its one-hour window from this value.
        editor.putLong("LAST_SYNC_DATE", new Date().getTime());
        editor.apply();
    }

    /**
     * Converts a given string to a date.
     * @param dateString The string that contains the date.
     * @return A new date object, or null, if the conversion was not successful.
     */
    @Nullable
    public static Date stringToDate(@NonNull String dateString) {
        // 'Z' is quoted, so it matches a literal Z. The time is interpreted in UTC through the
        // overloads below, not read from the string.
        return stringToDate(dateString, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * This methods converts a date string to the actual date in the UTC time zone.
     * @param dateString The given date string.
     * @param dateFormatString The given format of the date string.
     * @return The processed UTC date.
     */
    @Nullable
    public static Date stringToDate(@NonNull String dateString, @NonNull String dateFormatString) {
        return stringToDate(dateString, dateFormatString, TimeZone.getTimeZone("Etc/UTC"));
    }

    /**
     * This methods converts a date string and converts it to a date object for a certain timezone.
     * @param dateString The given date string.
     * @param dateFormatString The given format of the date string.
     * @param timeZone The custom time zone, e.g. "Etc/UTC".
     * @return The parsed date, or null, if parsing failed.
     */
    @Nullable
    public static Date stringToDate(@NonNull String dateString, @NonNull String dateFormatString, @NonNull TimeZone timeZone) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe, and
        // these helpers run on whichever thread logs.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormatString, Locale.getDefault());
        formatter.setTimeZone(timeZone);
        try {
            // Any exception, including one for a malformed string, is printed and turned into
            // null.
            return formatter.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts a date to a string with the format yyyy-MM-dd'T'HH:mm:ss'Z' in the UTC time zone.
     * @param date The date to be converted.
     */
    @Nullable
    public static String dateToString(@Nullable Date date) {
        return dateToString(date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * Converts a date to a string.
     * @param date The date to be converted.
     * @param dateFormat The desired format of the string.
     */
    @Nullable
    public static String dateToString(@Nullable Date date, @NonNull String dateFormat) {
        return dateToString(date, dateFormat, TimeZone.getTimeZone("ETC/UTC"));
    }

    /**
     * This method converts a date object to a date string for a certain timezone.
     * @param date The date.
     * @param dateFormat A valid format string, e.g. yyyy-MM-dd'T'HH:mm:ss'Z'
     * @param timeZone A valid time zone identifier, e.g. "Etc/UTC".
     * @return The formatted date string.
     */
    @Nullable
    public static String dateToString(@Nullable Date date, @NonNull String dateFormat, @NonNull TimeZone timeZone) {
        if (date == null) return null;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }
    //</editor-fold>

    //<editor-fold desc="UUIDs">
    /**
     * Creates and returns a new UUID.
     * @return The UUID.
     */
    public static String createUuid() {
        // UUID.toString is already lowercase, so this method and getUuidWithoutHyphens both return
        // 32 lowercase hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Returns a new UUID with no hyphens.
     */
    public static String getUuidWithoutHyphens() {
        return UUID.randomUUID().toString().replace("-", "").toLowerCase();
    }

    /**
     * Creates a unique string for a given amount of bytes.
     * @param amountOfBytes The given amount of bytes
     * @return The unique string as hexadecimal characters.
     */
    @Nullable
    public static String createUniqueId(int amountOfBytes) {
        byte[] id = new byte[amountOfBytes];
        Random random = new Random();
        random.nextBytes(id);
        StringBuilder sb = new StringBuilder();
        for (byte b : id) {
            // %x prints a byte without padding, with negative bytes shown as their unsigned value.
            // Each byte yields one or two digits: 0x05 gives "5" and 0xF3 gives "f3". The result
            // is between amountOfBytes and twice that many characters long.
            sb.append(String.format("%x", b));
        }
        return sb.toString();
    }
    //</editor-fold>

    //<editor-fold desc="Other">
    /**
     * Extracts the video ID from a YouTube link.
     * @param videoUrl The YouTube video link.
     * @return The video ID.
     */
    @Nullable
    public static String extractYouTubeIdFromLink(@NonNull String videoUrl) {
        // The lookbehinds match the text after "v/", "V/", "be/", "embed/" or a "v=" query
        // parameter. The possessive [\\w-]++ takes the whole run of word characters and hyphens
        // without backtracking.
        String regex = "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/))([\\w-]++)";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.find()) {
            // group(0) holds the ID alone because lookbehinds consume nothing. The first match in
            // the URL wins.
            return matcher.group(0);
        }
        return null;
    }

    /**
     * Returns a md5 hash of the input string.
     * @param input The string to be hashed.
     */
    @Nullable
    public static String getMd5String(@NonNull String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(input.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // OR-ing in 0x100 forces three hex digits, so substring(1, 3) keeps exactly two,
                // zero-padded. Byte 0x0A becomes 0x10A, then "10a", then "0a", and the 16-byte
                // digest always gives 32 lowercase hex characters.
                hexString.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows a custom dialog.
     * @param activity The activity displaying the dialog.
     * @param title The title.
     * @param message The message.
     * @param cancel The cancel button. Optional.
     * @param confirm The confirm button. Optional.
     * @param thirdOption The third option. Optional.
     * @param customDialogClickListener The click listener.
     */
    public static void showDialog(@Nullable Activity activity, @Nullable String title, @Nullable String message,
                                  @Nullable String cancel, @Nullable String confirm, @Nullable String thirdOption,
                                  CustomDialog.CustomDialogClickListener customDialogClickListener) {
        CustomDialog dialog = new CustomDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("cancelTitle", cancel);
        bundle.putString("confirmTitle", confirm);
        bundle.putString("thirdOptionTitle", thirdOption);

        dialog.setArguments(bundle);
        dialog.customDialogClickListener = customDialogClickListener;

        // When no activity is passed, the current one is used. When none is available the dialog
        // is not shown and the listener's failure() is called instead, so the listener must not be
        // null in that case.
        if (activity == null) activity = DinkApplication.getCurrentActivity();
        FragmentManager fm = activity != null ? activity.getFragmentManager() : null;
        if (fm != null) {
            try {
                // show() can throw IllegalStateException once the activity has saved its state.
                // That case is only printed, and no listener method runs.
                dialog.show(fm, "dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            appendLog("No activity provided or found, executing failure callback");
            customDialogClickListener.failure();
        }

        // The title and message are logged in every case, whether or not the dialog appeared.
        appendLog("Logging dialog title %s and message %s", title != null ? title : "", message != null ? message : "");
    }

    /**
     * Shows a custom dialog without a third option.
     * @param activity See the other methods.
     * @param title The title.
     * @param message The message.
     * @param cancel The cancel button. Optional.
     * @param confirm The confirm button. Optional.
     * @param customDialogClickListener The click listener.
     */
    public static void showDialog(@Nullable Activity activity, @Nullable String title, @Nullable String message,
                                  @Nullable String cancel, @Nullable String confirm,
                                  CustomDialog.CustomDialogClickListener customDialogClickListener) {
        showDialog(activity, title, message, cancel, confirm, null, customDialogClickListener);
    }

    /**
     * Shows a custom dialog from any activity or fragment.
     * @param title See other methods.
     * @param message See other methods.
     * @param cancel See other methods.
     * @param confirm See other methods.
     * @param customDialogClickListener See other methods.
     */
    public static void showDialog(@Nullable String title, @Nullable String message,
                                  @Nullable String cancel, @Nullable String confirm,
                                  CustomDialog.CustomDialogClickListener customDialogClickListener) {
        showDialog(null, title, message, cancel, confirm, null, customDialogClickListener);
    }

    /**
     * Shows a custom dialog from any activity or fragment with a third option.
     * @param title See other methods.
     * @param message See other methods.
     * @param cancel See other methods.
     * @param confirm See other methods.
     * @param thirdOption See other methods.
     * @param customDialogClickListener See other methods.
     */
    public static void showDialog(@Nullable String title, @Nullable String message,
                                  @Nullable String cancel, @Nullable String confirm, @Nullable String thirdOption,
                                  CustomDialog.CustomDialogClickListener customDialogClickListener) {
        showDialog(null, title, message, cancel, confirm, thirdOption, customDialogClickListener);
    }
    //</editor-fold>

    //<editor-fold desc="Files and folders">
    /**
     * Returns the root folder where the application is stored.
     */
    @Nullable
    public static File getRootFolder() {
        return DinkApplication.get().getApplicationContext().getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Returns the absolute path to the generated temporary files folder.
     */
    @NonNull
    public static String getGeneratedTempFolder() {
        File rootFolder = getRootFolder();

        // new File(null, child) behaves like new File(child). When external storage is unavailable
        // and getRootFolder returns null, this path becomes relative, and the same holds for the
        // other folder getters below.
        File tempFolder = new File(rootFolder, "www/generated_temp_files");
        if (!tempFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            tempFolder.mkdirs();
        }

        // The path is returned whether or not mkdirs succeeded.
        return tempFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the temporary files folder.
     */
    @NonNull
    public static String getTemporaryFilesFolder() {
        File rootFolder = getRootFolder();

        File tempFolder = new File(rootFolder, "www/temporary_files");
        if (!tempFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            tempFolder.mkdirs();
        }

        return tempFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to files that are stored locally.
     */
    @NonNull
    public static String getLocalFilesFolder() {
        File rootFolder = getRootFolder();

        File localFilesFolder = new File(rootFolder, "www/local_files");
        if (!localFilesFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            localFilesFolder.mkdirs();
        }

        return localFilesFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the LMS files folder.
     */
    @NonNull
    public static String getLmsFolder() {
        File rootFolder = getRootFolder();

        File lmsFolder = new File(rootFolder, "lms_files");
        if (!lmsFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            lmsFolder.mkdirs();
        }

        return lmsFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the action button content folder.
     */
    @NonNull
    public static String getCustomActionButtonContentFolder() {
        File rootFolder = getRootFolder();

        File customActionButtonContentFolder = new File(rootFolder, "custom_button_files");
        if (!customActionButtonContentFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            customActionButtonContentFolder.mkdirs();
        }

        return customActionButtonContentFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the CRM files folder.
     */
    @NonNull
    public static String getCrmFolder() {
        File rootFolder = getRootFolder();

        File crmFolder = new File(rootFolder, "crm_files");
        if (!crmFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            crmFolder.mkdirs();
        }

        return crmFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the image cache folder.
     */
    @NonNull
    public static String getImageCacheFolder() {
        File rootFolder = getRootFolder();

        File imageCacheFolder = new File(rootFolder, "www/image_cache");
        if (!imageCacheFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            imageCacheFolder.mkdirs();
        }

        return imageCacheFolder.getAbsolutePath();
    }

    /**
     * Returns the absolute path to the web files folder.
     */
    @NonNull
    public static String getWebFolder() {
        File rootFolder = getRootFolder();

        File wwwFolder = new File(rootFolder, "www");
        File contentsFolder = new File(rootFolder, "www/contents");
        if (!wwwFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            wwwFolder.mkdirs();
        }

        if (!contentsFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            contentsFolder.mkdirs();
        }

        // Returns the www folder itself, not www/contents, although both are created.
        return wwwFolder.getAbsolutePath();
    }

    /**
     * Deletes the whole web content folder and all its subfolders.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean deleteWwwFolder() {
        File rootFolder = getRootFolder();
        return deleteFolder(new File(rootFolder, "www"));
    }

    /**
     * Deletes the temporary files folder.
     */
    public static boolean deleteTemporaryFilesFolder() {
        File rootFolder = getRootFolder();
        return deleteFolder(new File(rootFolder, "www/temporary_files"));
    }

    /**
     * Deletes the LMS folder.
     */
    public static boolean deleteLmsFolder() {
        File rootFolder = getRootFolder();
        return deleteFolder(new File(rootFolder, "lms_files"));
    }

    /**
     * Deletes the CRM folder.
     */
    public static boolean deleteCrmFolder() {
        File rootFolder = getRootFolder();
        return deleteFolder(new File(rootFolder, "crm_files"));
    }

    /**
     * Returns the absolute path to the log folder.
     */
    @NonNull
    public static String getLogFolder() {
        File rootFolder = getRootFolder();

        File logFolder = new File(rootFolder, "log");
        if (!logFolder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            logFolder.mkdirs();
        }

        return logFolder.getAbsolutePath();
    }

    /**
     * Deletes a folder from the file system.
     * @param file The folder to be deleted.
     * @return True if the folder was successfully deleted, false otherwise.
     */
    public static boolean deleteFolder(File file) {
        // Contents are deleted first because File.delete() fails on a non-empty directory.
        // Failures inside are ignored: only deleting the top folder decides the result, and a
        // missing folder returns false.
        if (file.exists()) {
            File[] subFiles = file.listFiles();
            if (subFiles != null) {
                for (File child : subFiles) {
                    if (child.isDirectory()) {
                        deleteFolder(child);
                    } else {
                        //noinspection ResultOfMethodCallIgnored
                        child.delete();
                    }
                }
            }
        }

        return file.delete();
    }
    //</editor-fold>

    //<editor-fold desc="Realm related">
    /**
     * Returns a realm instance with an opened transaction.
     */
    @NonNull
    public static Realm getRealmAndBeginTransaction() {
        Realm realm = Realm.getDefaultInstance();
        // The check makes the call re-entrant: a transaction already open on this thread is joined
        // rather than begun again, which Realm would reject with an IllegalStateException.
        if (!realm.isInTransaction()) realm.beginTransaction();
        return realm;
    }

    /**
     * Commits the transaction to Realm and closes the instance.
     */
    public static void commitTransactionAndCloseRealm() {
        Realm realm = Realm.getDefaultInstance();
        // Realm instances on one thread share one transaction, so this fresh reference commits
        // what getRealmAndBeginTransaction began. close() releases only the reference taken by
        // this call; the reference returned earlier keeps its own count.
        if (realm.isInTransaction()) realm.commitTransaction();
        realm.close();
    }

    /**
     * Cancels the transaction in Realm and closes the instance.
     */
    public static void cancelTransactionAndCloseRealm() {
        Realm realm = Realm.getDefaultInstance();
        // Discards every change made on this thread since beginTransaction, including changes from
        // other callers that joined the same transaction.
        if (realm.isInTransaction()) realm.cancelTransaction();
        realm.close();
    }
    //</editor-fold>

    //<editor-fold desc="Base64">
    /**
     * Returns the base 64 encoded version of a given string
     * @param input The string to be encoded.
     * @return The encoded result, or null, if the method failed.
     */
    @Nullable
    public static String getBase64EncodedString(@NonNull String input) {
        try {
            byte[] data = input.getBytes("UTF-8");
            // NO_WRAP keeps the result on a single line with no trailing newline.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the base 64 decoded version of an encoded string.
     * @param input The encoded string to be decoded.
     * @return The decoded result, or null, if the method failed.
     */
    @Nullable
    public static String getBase64DecodedString(@NonNull String input) {
        try {
            // Only the encoding exception is caught. Malformed Base64 input throws
            // IllegalArgumentException from Base64.decode, which reaches the caller.
            byte[] data = Base64.decode(input, Base64.NO_WRAP);
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }
    //</editor-fold>

    //<editor-fold desc="Localization">
    /**
     * Converts a HTML string to text that is formatted correctly.
     * @param resource The HTML string.
     * @return The formatted text.
     */
    public static Spanned fromHtml(String resource) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(resource, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(resource);
    }
    //</editor-fold>

    //<editor-fold desc="Legal notice">
    /**
     * Determines if a legal notice has to be accepted for a certain publication,
     * based on its type, the enterprise and its legal notice information.
     * @param publication The requested publication.
     * @return True if a legal notice has to be accepted, false otherwise.
     */
    public static boolean legalNoticeHasToBeAccepted(@NonNull Publication publication) {
        // accessibility must not be null. Only "confidential" publications can require a notice,
        // and only when the enterprise demands one and its text is not empty.
        if (publication.realmGet$accessibility().equals("confidential")) {
            Enterprise enterprise = SessionService.getEnterprise();
            if (enterprise != null) {
                if (enterprise.realmGet$noticeRequired()) {
                    if (enterprise.realmGet$legalNotice() != null && enterprise.realmGet$legalNotice().length() > 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }
    //</editor-fold>

    //<editor-fold desc="Email">
    /**
     * Opens the mail client and fills out the required fields.
     * @param subject The mail subject.
     * @param text The mail text.
     * @param recipients The mail recipients.
     * @param ccRecipients The mail CC recipients.
     * @param attachments The mail attachments.
     */
    public static void sendMailWithAttachments(@Nullable String subject, @Nullable String text, @Nullable String[] recipients,
                                               @Nullable String[] ccRecipients, @Nullable ArrayList<Uri> attachments) {
        sendMailWithAttachments(subject, text, false, recipients, ccRecipients, attachments);
    }

    /**
     * Opens the mail client and fills out the required fields. The text can also be html-compatible.
     * @param subject The mail subject.
     * @param text The mail text.
     * @param isHtml Whether the text is html-compatible or not.
     * @param recipients The mail recipients.
     * @param ccRecipients The mail CC recipients.
     * @param attachments The mail attachments.
     */
    public static void sendMailWithAttachments(@Nullable String subject, @Nullable String text,
                                               boolean isHtml, @Nullable String[] recipients,
                                               @Nullable String[] ccRecipients, @Nullable ArrayList<Uri> attachments) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // message/rfc822 limits the chooser to apps that handle email.
        sendIntent.setType("message/rfc822");

        // Empty arrays and strings are left out rather than sent as empty extras.
        if (recipients != null && recipients.length > 0) {
            sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        }

        if (ccRecipients != null && ccRecipients.length > 0) {
            sendIntent.putExtra(Intent.EXTRA_CC, ccRecipients);
        }

        if (subject != null && !subject.isEmpty()) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }

        if (text != null && !text.isEmpty()) {
            // HTML text is converted to a Spanned, so the mail app receives styled text and links
            // instead of raw tags.
            sendIntent.putExtra(Intent.EXTRA_TEXT, isHtml ? fromHtml(text) : text);
        }

        if (attachments != null && attachments.size() > 0) {
            sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        }

        Intent chooser = Intent.createChooser(sendIntent, "Send mail...");
        // NEW_TASK is required because the chooser is started from the application context, not
        // from an activity. The read grant lets the chosen app open the attached content URIs.
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        DinkApplication.get().startActivity(chooser);
    }
    //</editor-fold>

    //<editor-fold desc="Collection">
    /**
     * Returns a filtered collection based on a template content type.
     * @param target The original collection.
     * @param predicate The predicate interface.
     * @return The filtered collection.
     */
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        // Returns a new list in the input's iteration order; the input is not modified.
        Collection<T> result = new ArrayList<>();
        for (T element: target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }
    //</editor-fold>

    //<editor-fold desc="Strings">
    /**
     * This method generates a random alpha-numerical String.
     * @param count The desired length of the String.
     */
    public static String randomAlphaNumericString(int count) {
        SecureRandom random = new SecureRandom();
        String data = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder builder = new StringBuilder(count);
        // Each of the count characters is drawn independently from 62 options with SecureRandom;
        // count 0 yields an empty string.
        for (int i = 0; i < count; i++) builder.append(data.charAt(random.nextInt(data.length())));
        return builder.toString();
    }
    //</editor-fold>

    //<editor-fold desc="Display related">
    public static boolean isOrientationLandscape() {
        Context context = DinkApplication.get();
        return context.getResources().getBoolean(R.bool.is_landscape);
    }

    /**
     * Returns the width and height for a given aspect ratio with a given orientation.
     * @param aspectRatio The aspect ratio. Possible values: 3:2, 16:10 and 16:9.
     * @param isLandscape If desiring landscape, pass true.
     * @return The height and width as a pair. The first object is the width,
     * the second one is the height.
     */
    private static Pair<Integer, Integer> getWidthAndHeightForAspectRatioWithOrientation(@NonNull String aspectRatio, boolean isLandscape) {
        int width, height;
        switch (aspectRatio) {
            case "16:9":
                width = isLandscape ? 1366 : 768;
                height = isLandscape ? 768 : 1366;
                break;

            case "16:10":
                width = isLandscape ? 2560 : 1600;
                height = isLandscape ? 1600 : 2560;
                break;

            case "3:2":
                width = isLandscape ? 2160 : 1440;
                height = isLandscape ? 1440 : 2160;
                break;

            default:
                // Any other value, including "4:3" or an unknown ratio, falls back to 1024x768, or
                // 768x1024 in portrait.
                width = isLandscape ? 1024 : 768;
                height = isLandscape ? 768 : 1024;
        }

        return new Pair<>(width, height);
    }

    /**
     * Returns the correct width for a given aspect ratio with a given orientation.
     * @param aspectRatio The aspect ratio. Possible values: 3:2, 16:10 and 16:9.
     * @param isLandscape If desiring landscape, pass true.
     * @return The width.
     */
    public static int getWidthForAspectRatioWithOrientation(@NonNull String aspectRatio, boolean isLandscape) {
        return getWidthAndHeightForAspectRatioWithOrientation(aspectRatio, isLandscape).getFirst();
    }

    /**
     * Returns the correct height for a given aspect ratio with a given orientation.
     * @param aspectRatio The aspect ratio. Possible values: 3:2, 16:10 and 16:9.
     * @param isLandscape If desiring landscape, pass true.
     * @return The height.
     */
    public static int getHeightForAspectRatioWithOrientation(@NonNull String aspectRatio, boolean isLandscape) {
        return getWidthAndHeightForAspectRatioWithOrientation(aspectRatio, isLandscape).getSecond();
    }
    //</editor-fold>

    //<editor-fold desc="Keyboard">
    /**
     * Hides the soft keyboard if shown.
     * @param view The currently focused view.
     * @param context The context used to get the input method service.
     */
    @SuppressLint("ServiceCast")
    public static void hideKeyboard(@Nullable View view, @Nullable Context context) {
        if (view != null) {
            // Falls back to the current activity when no context is given. With no view or no
            // context, the call does nothing.
            if (context == null) context = DinkApplication.getCurrentActivity();
            if (context != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="File handling">
    /**
     * Reads and returns the JSON file at a given path.
     * @param filePath The path of the JSON file.
     * @return The JSON file in string form, or null, if the method didn't succeed.
     */
    @Nullable
    public static String loadJSONFromFile(String filePath) {
        String json = null;
        File file = new File(filePath);
        if (file.exists()) {
            try {
                InputStream is = new FileInputStream(file);
                // The buffer is sized from available(). A missing file yields null without an
                // exception.
                int size = is.available();
                byte[] buffer = new byte[size];
                //noinspection ResultOfMethodCallIgnored
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        return json;
    }
    //</editor-fold>

    //<editor-fold desc="Database">
    /**
     * Deletes all database content.
     */
    public static void resetDatabase(boolean removeCacheItems, @Nullable ResetDatabaseCallback resetDatabaseCallback) {
        Realm realm = Utility.getRealmAndBeginTransaction();
        RealmConfiguration conf = realm.getConfiguration();
        Set<Class<? extends RealmModel>> classesSet = conf.getRealmObjectClasses();

        // Every model class registered in the configuration is emptied within one transaction,
        // committed once after the loop.
        for (Class<? extends RealmModel> realmObjectClass : classesSet) {
            appendLog("Deleting all content from %s", realmObjectClass.getName());
            realm.delete(realmObjectClass);
        }

        Utility.commitTransactionAndCloseRealm();

        // The display state and the www folder are cleared only when removeCacheItems is false;
        // with true, only database content is removed.
        if (!removeCacheItems) {
            DisplayService.getInstance().reset();
            deleteWwwFolder();
        }

        if (resetDatabaseCallback != null) {
            // The callback runs synchronously on the calling thread after the commit.
            resetDatabaseCallback.success();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Conversions">
    public static int convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // densityDpi / 160 is the density factor: 10 dp at 480 dpi is 30 px. System resources give
        // the device display metrics, independent of any activity configuration.
        float px = dp * (metrics.densityDpi / 160f);
        return Math.round(px);
    }

    public static int convertPixelsToDp(float px){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Reverse of the conversion above: 30 px at 480 dpi is 10 dp. Rounding drops fractions, so
        // a round trip can differ by one.
        float dp = px / (metrics.densityDpi / 160f);
        return Math.round(dp);
    }
    //</editor-fold>

    //<editor-fold desc="Photo editor related">
    @Nullable
    private static Drawable convertDrawableToGrayScale(Drawable drawable) {
        if (drawable == null) return null;
        // mutate() gives this drawable its own state. Without it, the gray filter would also reach
        // other drawables loaded from the same resource that share that state.
        Drawable res = drawable.mutate();
        // SRC_IN keeps the icon's alpha and replaces its colors with gray, so the shape stays
        // visible.
        res.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        return res;
    }

    @SuppressWarnings("SameParameterValue")
    public static void setImageButtonEnabled(Context context, boolean enabled, ImageButton item, int iconResId) {
        if (context == null) {
            context = DinkApplication.get().getApplicationContext();
            if (context == null) return;
        }

        item.setEnabled(enabled);

        Drawable originalIcon = ResourcesCompat.getDrawable(context.getResources(), iconResId, null);

        Drawable icon = enabled ? originalIcon : convertDrawableToGrayScale(originalIcon);
        item.setImageDrawable(icon);
    }
    //</editor-fold>

    //<editor-fold desc="Bitmap and encoding related">
    /**
     * Returns the bytes for a file at a certain path.
     * @param filePath The path of the file.
     * @return The bytes of the file, or null, if the method didn't succeed.
     */
    @Nullable
    private static byte[] getBytesFromFilePath(@NonNull String filePath) {
        byte[] bytes;
        InputStream inputStream;
        try {
            inputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[8192];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                // A read error part way through is printed and the bytes read so far are returned,
                // not null. Only an error opening or closing the file returns null.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            bytes = output.toByteArray();
            inputStream.close();
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return bytes;
    }

    /**
     * Returns the Base64 encoded string of a file at a certain path.
     * @param filePath The path of the file.
     * @return The base64 encoded string, or null, if it didn't succeed.
     */
    @Nullable
    public static String getBase64EncodedStringFromFilePath(@NonNull String filePath) {
        byte[] fileBytes = getBytesFromFilePath(filePath);
        String returnValue = null;
        if (fileBytes != null) {
            // Base64.DEFAULT inserts a line break after every 76 output characters and at the end.
            // Unlike the NO_WRAP result of getBase64EncodedString, this output contains newlines.
            returnValue = Base64.encodeToString(fileBytes, Base64.DEFAULT);
        }

        return returnValue;
    }

    /**
     * Returns the string of a file at a certain path.
     * @param filePath The path of the file.
     * @return The decoded string, or null, if the method didn't succeed.
     */
    @Nullable
    public static String getStringFromFilePath(@NonNull String filePath) {
        byte[] fileBytes = getBytesFromFilePath(filePath);
        String returnValue = null;
        // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
        if (fileBytes != null) returnValue = new String(fileBytes);
        return returnValue;
    }

    /**
     * Converts a given Bitmap to a file to a certain path.
     * @param bitmap The bitmap to be saved.
     * @param path The path to be saved at.
     * @return True if the image could be saved, false otherwise.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static boolean saveBitmapToFile(@NonNull Bitmap bitmap, @NonNull String path){
        File file = new File(path);

        if(file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }

        try{
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument is ignored. Any existing file at the path
            // was deleted first.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns a bitmap from a given file path.
     * @param path The file path to be converted.
     * @return The converted bitmap, or null, if it didn't succeed.
     */
    @Nullable
    public static Bitmap getBitmapFromFile(@NonNull String path) {
        File fileToDecode = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps full color and alpha at four bytes per pixel.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        try {
            FileInputStream stream = new FileInputStream(fileToDecode);
            // decodeStream returns null for data that is not a decodable image. A missing file is
            // caught as an IOException and also gives null.
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
    //</editor-fold>

    //<editor-fold desc="Other">
    /**
     * Logs out the current user and navigates user to the login screen.
     */
    public static void logoutUserAndGoToLoginScreen() {
        appendLog("Logging out user with username %s", getCurrentUserEmail());
        // Stored credentials and the success flag are cleared before navigation, so they are gone
        // even when no activity is available to show the login screen.
        deleteCurrentUserData();
        deleteLoginSuccessful();
        PublicationDownloader.getInstance().cancelAllDownloads();
        // Sync flags are reset here because the downloads they track were just cancelled.
        SynchronizationService.getInstance().synchronizationInProgress = false;
        SynchronizationService.getInstance().syncStatus = "noConnection";
        SessionService.reset();
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // CLEAR_TOP finishes the activities above an existing login activity in the task
            // instead of stacking another one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * Returns the display metrics for the current activity, if available.
     */
    @Nullable
    public static DisplayMetrics getDisplayMetrics() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null) return null;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Calculates the height for a text view that contains a known width and est. text.
     * @param textView The text view to be measured.
     * @param width The desired width.
     * @return The height.
     */
    public static int calculateHeightForTextView(TextView textView, int width) {
        // The width is a maximum and the height is unconstrained, so the result is the height the
        // text needs when wrapped at that width.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Calculates the width for a text view that contains a known height and est. text.
     * @param textView The text view to be measured.
     * @param height The desired height.
     * @return The width.
     */
    public static int calculateWidthForTextView(TextView textView, int height) {
        // The height is a maximum and the width is unconstrained, so the text is measured without
        // wrapping to a given width.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        return textView.getMeasuredWidth();
    }

    /**
     * Generates a thumbnail for a video with a given url.
     * @param url The given video url.
     * @param videoThumbnailCallback A callback with the generated thumbnail.
     */
    public static void thumbnailForVideo(final String url, final VideoThumbnailCallback videoThumbnailCallback) {
        // A second request for a URL already in progress fails at once instead of starting a
        // parallel retrieval. The list is not synchronized: the removal in the wrapped callbacks
        // runs in onPostExecute on the main thread, while this check and add run on the calling
        // thread.
        if (thumbnailsCurrentlyInProgress.contains(url)) {
            videoThumbnailCallback.failure(url); return;
        }
        thumbnailsCurrentlyInProgress.add(url);
        new VideoThumbnailAsyncTask(new VideoThumbnailCallback() {
            @Override
            public void success(String videoUrl, Bitmap thumbnail) {
                thumbnailsCurrentlyInProgress.remove(videoUrl);
                videoThumbnailCallback.success(videoUrl, thumbnail);
            }

            @Override
            public void failure(String videoUrl) {
                if (videoUrl != null) thumbnailsCurrentlyInProgress.remove(videoUrl);
                videoThumbnailCallback.failure(videoUrl);
            }
        }).execute(url);
    }

    /**
     * Returns the size of a directory in bytes.
     * @param dir The path for the directory to be calculated.
     * @return The calculated size of the directory in bytes.
     */
    public static long getFolderSize(File dir) {
        // A plain file returns its own length, so the method also accepts files.
        if (dir.isFile())  return dir.length();
        long result = 0;
        File[] fileList = dir.listFiles();
        // An unreadable or empty folder counts as 0. Subfolders are summed recursively.
        if(fileList == null || dir.listFiles().length <= 0) return 0;
        for (File child : dir.listFiles()) {
            if (child.isFile()) result += child.length();
            else result += getFolderSize(child);
        }
        return result;
    }

    /**
     * Returns the remaining free space on the device in megabytes.
     * @return The remaining free space on the device.
     */
    @Nullable
    public static String getDeviceRemainingFreeSpaceInMB() {
        Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null) return null;
        //noinspection ConstantConditions
        long internalSpaceAvailable = activity.getFilesDir().getUsableSpace();
        File file = activity.getExternalFilesDir(null);
        long externalStorageSpaceAvailable = file != null ? file.getUsableSpace() : 0;
        long result = internalSpaceAvailable + externalStorageSpaceAvailable;
        // Internal and external usable space are added and shown in decimal megabytes with two
        // digits, so 2,500,000,000 bytes give "2500.00". The decimal separator follows the device
        // locale.
        return String.format(Locale.getDefault(), "%.2f", result / 1000000.0);
    }

    /**
     * Calculates the app content size and returns the result in a completion callback.
     * @param getFolderSizeAsyncTaskCallback The completion callback.
     */
    public static void getAppContentSize(@Nullable final GetFolderSizeAsyncTaskCallback getFolderSizeAsyncTaskCallback) {
        // A rootFolderSize of 0 is treated as not yet computed and starts a background scan; any
        // other value is returned immediately. The scan result goes only to the callback and is
        // not written to rootFolderSize here. The callback receives a size in bytes.
        if (rootFolderSize == 0L) {
            GetFolderSizeAsyncTask getFolderSizeAsyncTask = new GetFolderSizeAsyncTask(getFolderSizeAsyncTaskCallback);
            getFolderSizeAsyncTask.execute(getRootFolder());
        } else {
            if (getFolderSizeAsyncTaskCallback != null) {
                getFolderSizeAsyncTaskCallback.finished(rootFolderSize);
            }
        }
    }

    /**
     * Locates the view on the screen.
     * @param view The view to be located.
     * @return The location of the view.
     */
    public static Rect locateView(View view) {
        int[] loc_int = new int[2];
        // Returns null for a null view. The rectangle is in screen coordinates and spans the
        // view's current width and height.
        if (view == null) return null;
        try {
            view.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }

        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + view.getWidth();
        location.bottom = location.top + view.getHeight();
        return location;
    }

    /**
     * Parses a query string used in an URL.
     * @param query The given string.
     * @return The query object, represented as a dictionary with keys and values, or null, if the method didn't succeed.
     */
    @Nullable
    public static HashMap<String, String> parseQueryString(@Nullable String query) {
        if (query == null) return null;

        HashMap<String, String> queryPairs = new HashMap<>();
        // An empty query gives one pair without '=', which is skipped, so the result is an empty
        // map. Only a null query returns null.
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            // Skip parameters without a value
            if (idx < 0) continue;
            try {
                // URLDecoder also turns '+' into a space. The split is at the first '=' only, so
                // "a=b=c" maps a to "b=c" and "a=" maps a to an empty string. A repeated key keeps
                // its last value.
                queryPairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"),
                        URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return queryPairs;
    }

    /**
     * Handles the opening of a url, e.g. from an email.
     * @param url The url that should be handled.
     */
    public static void handleUrl(@Nullable Uri url) {
        if (url == null) return;
        appendLog("Url received: %s", url.toString());
        // Links are logged but ignored until a login has succeeded; they are not kept for later.
        if (!isLoginSuccessful()) return;
        HashMap<String, String> query = parseQueryString(url.getQuery());
        if (query != null) {
            appendLog("OpenUrl query dict: %s", query.toString());
            // Aliases are checked in order and the first present one wins even when its value is
            // empty. In that case no deep link follows from that key.
            String kioskId = query.get("kiosk");
            if (kioskId == null) kioskId = query.get("kioskId");
            if (kioskId == null) kioskId = query.get("library");
            if (kioskId == null) kioskId = query.get("libraryId");
            String publicationId = query.get("publication");
            if (publicationId == null) publicationId = query.get("publicationId");
            if (publicationId == null) publicationId = query.get("content");
            if (publicationId == null) publicationId = query.get("contentId");
            // A publication id takes precedence over a kiosk id when both are present.
            if (publicationId != null && !publicationId.isEmpty()) {
                DisplayService.getInstance().deepLinkToPublication(publicationId);
            } else if (kioskId != null && !kioskId.isEmpty()) {
                DisplayService.getInstance().deepLinkToKiosk(kioskId);
            }
        }
    }

    /**
     * Calculate the height and width for an alert view or dialog, based on the device
     * and other factors like screen size.
     * @param width The desired width.
     * @param height The desired height.
     * @return The calculated height and width as a pair. The first object is the width,
     * the second one is the height.
     */
    public static Pair<Integer, Integer> getPreferredDialogSize(int width, int height) {
        return getPreferredDialogSize(width, height, true);
    }

    /**
     * Calculate the height and width for an alert view or dialog, based on the device
     * and other factors like screen size.
     * @param width The desired width.
     * @param height The desired height.
     * @param usePhoneDefaultHeight If desiring a default height on smartphones, pass true.
     * @return The calculated height and width as a pair. The first object is the width,
     * the second one is the height.
     */
    public static Pair<Integer, Integer> getPreferredDialogSize(int width, int height, boolean usePhoneDefaultHeight) {
        int resultWidth = width, resultHeight = height;
        // With usePhoneDefaultHeight false, phones are sized like tablets. Without display
        // metrics, that is with no current activity, the requested size is returned unchanged.
        if (Utility.isTablet() || !usePhoneDefaultHeight) {
            DisplayMetrics metrics = getDisplayMetrics();
            if (metrics != null) {
                // Each requested dimension is kept only while it is strictly smaller than the
                // screen; otherwise the screen size minus 100 px is used. Example: 800x600
                // requested on a 720x1280 display gives 620x600.
                resultWidth = width < metrics.widthPixels ? width : metrics.widthPixels - 100;
                resultHeight = height < metrics.heightPixels ? height : metrics.heightPixels - 100;
            }
        } else {
            // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT. On phones both dimensions
            // are returned as -1 instead of a pixel size.
            resultHeight = -1;
            resultWidth = -1;
        }
        return new Pair<>(resultWidth, resultHeight);
    }

    /**
     * Returns whether the app is running on a tablet or not.
     */
    public static boolean isTablet() {
        Context context;
        // The current activity is preferred so that resource qualifiers reflect its configuration.
        context = DinkApplication.getCurrentActivity();
        if (context == null) {
            context = DinkApplication.get().getApplicationContext();
        }

        if (context != null) {
            boolean isTablet = false;
            try {
                // A missing or non-boolean resource counts as a phone.
                isTablet = context.getResources().getBoolean(R.bool.is_tablet);
            } catch (Exception e) {
                // Missing resource: treat as no tablet
            }
            return isTablet;
        } else {
            // With no context at all, the method reports a tablet.
            return true;
        }
    }

    public static boolean isInOnePublicationMode() {
        return false;
    }
    //</editor-fold>

    //<editor-fold desc="Logging">
    /**
     * Returns a formatted string containing the date, filename, method name and thread name.
     * @param getDeeper If desiring a deeper stack trace element, pass true.
     * @return The formatted string.
     */
    @Nullable
    private static String getLogInfo(boolean getDeeper) {
        int index = getDeeper ? 4 : 3;
        // On Android the returned array starts with the stack-walking frames, then getLogInfo,
        // then appendLog. Index 4 therefore names appendLog's caller and index 3 names appendLog
        // itself. These offsets hold only while getLogInfo is called directly from appendLog; any
        // wrapper in between shifts them by one frame each.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // A stack shallower than the requested index yields null, which String.format in appendLog
        // prints as the text "null".
        if (stackTrace.length <= index) return null;
        StackTraceElement e = stackTrace[index];
        String filename = e.getClassName().substring(e.getClassName().lastIndexOf(".") + 1);
        return String.format(Locale.getDefault(), "%s: %s.%s() at line %d on thread %s", Utility.dateToString(new Date()),
                filename, e.getMethodName(), e.getLineNumber(), Thread.currentThread().getName());
    }

    /**
     * Logs a string at debug level and appends it at the end of the current log file.
     * The log string is formatted with a time stamp, filename, line no.,
     * method name and thread indicator.
     * @param format The string to be logged.
     * @param args You can add arguments to match the string format (e.g. %.2f, %s, %d, ...)
     */
    public static void appendLog(@NonNull String format, Object ...args) {
        Logger.d(format, args);

        // Each call schedules its own write task; AsyncTask.execute runs tasks serially, so lines
        // land in call order. getLogFolder creates the log folder if needed.
        String logFileURL = String.format("%s/%s", getLogFolder(), DinkApplication.currentLogName);
        // format is used both by Logger and by String.format. A literal percent sign must be
        // written as "%%", and the arguments must match the placeholders or String.format throws.
        String logString = String.format("%s: %s", getLogInfo(true), String.format(format, args));
        AppendTextToFileAsyncTask asyncTask = new AppendTextToFileAsyncTask(null);
        asyncTask.execute(logFileURL, logString);
    }

    /**
     * This method stores a number of debug files with information and log files for diagnostic purposes.
     * The zipped files are then sent via the email composer.
     */
    public static void prepareDebugFilesAndOpenMailClient() {
        // The flag prevents two overlapping debug exports and is cleared on every completion path
        // below, success or failure. It is a plain static field, so the guard holds only when
        // calls come from one thread.
        if (preparingDebugFiles) {
            appendLog("Preparing debug files already in progress"); return;
        } else {
            preparingDebugFiles = true;
            appendLog("Started preparing debug files");
        }

        StringBuilder fileText = new StringBuilder();
        fileText.append("Basic info: \n\n");
        fileText.append(String.format("currentUsername: %s\n", getCurrentUserEmail()));
        // Only whether a token exists is written, never its value.
        fileText.append(String.format("token: %s\n", getCurrentUserToken(false) != null ? "***" : null));
        fileText.append(String.format("isLoginSuccessful: %b\n", isLoginSuccessful()));
        fileText.append(String.format("isNetworkReachable: %b\n", isNetworkReachable));
        fileText.append(String.format("is3GEnabled: %b\n", is3GEnabled));
        fileText.append(String.format("isWiFiEnabled: %b\n", isWifiEnabled));
        fileText.append(String.format("synchronizationInProgress: %b\n", SynchronizationService.getInstance().synchronizationInProgress));
        fileText.append(String.format("syncStatus: %s\n", SynchronizationService.getInstance().syncStatus));
        fileText.append(String.format("lastSyncDate: %s\n", new Date(getLastSynchronizationDate())));
        fileText.append(String.format("ifFirstSync: %b\n", SynchronizationService.getInstance().isFirstSync));
        fileText.append(String.format(Locale.getDefault(), "numberOfDownloadsInProgress: %d\n", SynchronizationService.getInstance().getNumberOfDownloadsInProgress()));
        fileText.append(String.format("syncingMicrosite: %b\n", SynchronizationService.getInstance().syncingMicrosite));
        fileText.append(String.format(Locale.getDefault(), "numberOfPublicationsInDownload: %d\n", PublicationDownloader.getInstance().downloadPublicationList.size()));
        fileText.append(String.format("current build environment: %b\n", Constants.getCurrentBuildEnvironment()));
        fileText.append(String.format("apiUrl: %s\n", Constants.getApiUrl()));
        fileText.append(String.format("isTablet: %b\n", Utility.isTablet()));
        fileText.append(String.format("app version: %s\n", "4.1.8"));
        // Shows the last stored rootFolderSize, which reads "0.00" when no size has been stored.
        fileText.append(String.format(Locale.getDefault(), "app content size in MB: %s\n", String.format(Locale.getDefault(), "%.2f", rootFolderSize / 1000000.0)));

        fileText.append("\n------------------------------------------------------------------------------------------\n");
        fileText.append(String.format("Shared preferences: \n\n%s", getMaskedUserPreferences()));

        fileText.append("\n------------------------------------------------------------------------------------------\n");
        fileText.append("Hardware information: \n\n");
        fileText.append(getHardwareInformation());

        fileText.append("\n------------------------------------------------------------------------------------------\n");
        final String fileURL = String.format("%s/file_debug.txt", Utility.getRootFolder());
        final File debugFile = new File(fileURL);

        fileText.append("\n\nwww/contents: \n\n");
        String[] filesList = new File(String.format("%s/contents", Utility.getWebFolder())).list();
        if (filesList != null) {
            for (String file : filesList) fileText.append(String.format("%s\n", file));
        }

        fileText.append("\n------------------------------------------------------------------------------------------\n");
        fileText.append("\n\nwww/generated_temp_files: \n\n");
        filesList = new File(Utility.getGeneratedTempFolder()).list();
        if (filesList != null) {
            for (String file: filesList) fileText.append(String.format("%s\n", file));
        }

        fileText.append("\n------------------------------------------------------------------------------------------\n");
        fileText.append("\n\nwww/local_files: \n\n");
        filesList = new File(Utility.getLocalFilesFolder()).list();
        if (filesList != null) {
            for (String file: filesList) fileText.append(String.format("%s\n", file));
        }

        fileText.append("\n------------------------------------------------------------------------------------------\n");

        //noinspection ResultOfMethodCallIgnored
        if (debugFile.exists()) debugFile.delete();
        // The debug file was deleted just above so the text written by this task starts a fresh
        // file.
        AppendTextToFileAsyncTask appendInfoToFileAsyncTask =
                new AppendTextToFileAsyncTask(new AppendTextToFileAsyncTask.AppendTextToFileAsyncTaskListener() {
                    @Override
                    public void onFinished(boolean success) {
                        if (success) {
                            Realm realm = Realm.getDefaultInstance();
                            String databasePath = realm.getPath();
                            realm.close();
                            ArrayList<File> files = new ArrayList<>();
                            // The zip bundles the report, the Realm database file and every file
                            // directly inside the log and local-files folders; subfolders are not
                            // included.
                            files.add(debugFile);
                            files.add(new File(databasePath));
                            files.addAll(getLogFiles());
                            files.addAll(getLocalFiles());
                            final String zipFilePath = String.format("%s/debug.zip", getRootFolder());
                            ZipAsyncTask.ZipAsyncTaskListener zipAsyncTaskListener = new ZipAsyncTask.ZipAsyncTaskListener() {
                                @Override
                                public void onFinished(boolean success) {
                                    final Activity activity = DinkApplication.getCurrentActivity();
                                    // Without a current activity at completion, the export is
                                    // logged as failed and no mail opens, although the zip was
                                    // written.
                                    if (success && activity != null) {
                                        ArrayList<Uri> uris = new ArrayList<>();
                                        // getUriForFile throws IllegalArgumentException unless
                                        // this authority matches a FileProvider declared by the
                                        // app and its paths cover the zip file.
                                        Uri uri = FileProvider.getUriForFile(activity,
                                                activity.getApplicationContext().getPackageName() + ".dink.eu.dink", new File(zipFilePath));
                                        uris.add(uri);
                                        sendMailWithAttachments("dink debug files", null, null, null, uris);
                                        appendLog("Successfully finished preparing debug files");
                                    } else {
                                        appendLog("Failed preparing debug files");
                                    }
                                    preparingDebugFiles = false;
                                }
                            };
                            ZipAsyncTask zipAsyncTask = new ZipAsyncTask(zipFilePath, files, "ZIP_PASSWORD_PLACEHOLDER", zipAsyncTaskListener);
                            zipAsyncTask.execute();
                        } else {
                            appendLog("Failed preparing log files for debug"); preparingDebugFiles = false;
                        }
                    }
                });
        appendInfoToFileAsyncTask.execute(fileURL, fileText.toString());
    }
    //</editor-fold>

    /**
     * Returns the user preferences as a string with credential values masked.
     */
    private static String getMaskedUserPreferences() {
        // getAll() returns a map that must not be modified, so it is copied before masking; the
        // stored preferences stay untouched.
        Map<String, Object> preferences = new HashMap<>(DinkApplication.get().getSharedPreferences(
                USER_PREFERENCES, Context.MODE_PRIVATE).getAll());
        // A credential key is replaced only if present, so the report shows which credentials
        // exist without their values. New credential keys must be added here to stay masked.
        String[] credentialKeys = {TOKEN, PASSWORD, "identity_token_pref", "access_token_pref", "refresh_token_pref"};
        for (String key : credentialKeys) {
            if (preferences.containsKey(key)) preferences.put(key, "***");
        }
        return preferences.toString();
    }

    //<editor-fold desc="Hardware and other information related">
    /**
     * Returns a string containing hardware detail information for debug purposes.
     */
    public static String getHardwareInformation() {
        StringBuilder fileText = new StringBuilder();
        fileText.append(String.format("Release: %s\n", Build.VERSION.RELEASE));
        fileText.append(String.format("Api level: %s\n", Build.VERSION.SDK_INT));
        fileText.append(String.format("Device: %s\n", Build.DEVICE));
        fileText.append(String.format("Model: %s\n", Build.MODEL));
        fileText.append(String.format("Product: %s\n", Build.PRODUCT));
        fileText.append(String.format("Brand: %s\n", Build.BRAND));
        fileText.append(String.format("Display: %s\n", Build.DISPLAY));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SUPPORTED_ABIS exists from API 21, and its first entry is the preferred ABI.
            fileText.append(String.format("CPU_ABI: %s\n", Build.SUPPORTED_ABIS[0]));
        } else {
            fileText.append(String.format("CPU_ABI: %s\n", Build.CPU_ABI));
        }
        fileText.append(String.format("Hardware: %s\n", Build.HARDWARE));
        fileText.append(String.format("Time: %s\n", new Date(Build.TIME)));
        fileText.append(String.format("ID: %s\n", Build.ID));
        fileText.append(String.format("Manufacturer: %s\n", Build.MANUFACTURER));
        fileText.append(String.format("User: %s\n", Build.USER));
        fileText.append(String.format("Host: %s\n", Build.HOST));
        fileText.append(String.format("Locale: %s\n", Locale.getDefault()));
        fileText.append(String.format("DisplayMetrics: %s\n", Resources.getSystem().getDisplayMetrics()));
        return fileText.toString();
    }
    //</editor-fold>

    //<editor-fold desc="File related">
    /**
     * Returns a list of files located in a folder.
     * @param absoluteFolderPath The path of the folder.
     * @return A list of files.
     */
    @NonNull
    private static ArrayList<File> getFilesFromFolder(@NonNull String absoluteFolderPath) {
        File folder = new File(absoluteFolderPath);
        File[] files = folder.listFiles();
        ArrayList<File> returnArray = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Only regular files directly inside the folder are returned, and subfolders are
                // skipped. A missing folder yields an empty list.
                if (file.isFile()) returnArray.add(file);
            }
        }

        return returnArray;
    }

    /**
     * Returns a list of locally stored files.
     */
    @NonNull
    private static ArrayList<File> getLocalFiles() {
        return getFilesFromFolder(getLocalFilesFolder());
    }

    /**
     * Returns a list of log files.
     */
    @NonNull
    private static ArrayList<File> getLogFiles() {
        return getFilesFromFolder(getLogFolder());
    }

    /**
     * Deletes log files that are older than 7 days.
     */
    public static void deleteOldLogFiles() {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, -7);
        // The cutoff is seven calendar days before now. Files without the "log_" prefix, or whose
        // names cannot be parsed, are kept.
        today = cal.getTime();
        ArrayList<File> logFiles = getLogFiles();
        if (logFiles != null && !logFiles.isEmpty()) {
            for (File logFile : logFiles) {
                String[] logFileNameArray = logFile.getName().split("log_");
                if (logFileNameArray.length > 1) {
                    String[] dateArray = logFileNameArray[1].split(".txt");
                    if (dateArray.length > 0) {
                        // The name must carry the timestamp as "log_<yyyy_MM_dd-HH_mm_ss>.txt",
                        // and it is parsed in UTC through stringToDate.
                        Date fileDate = Utility.stringToDate(dateArray[0], "yyyy_MM_dd-HH_mm_ss");
                        if (fileDate != null && fileDate.compareTo(today) < 0) logFile.delete();
                    }
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Gson related">
    /**
     * Converts a string to a map.
     * @param stringObject The string to be converted.
     * @return The converted Map, or null, if the method didn't succeed.
     */
    @SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
    @Nullable
    public static Map<String, Object> convertStringToMap(@NonNull String stringObject) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
        // Gson maps JSON numbers inside an Object-typed map to Double, so an integer 3 comes back
        // as 3.0. Malformed JSON throws JsonSyntaxException rather than returning null.
        return gson.fromJson(stringObject, type);
    }

    /**
     * Converts a string to a list of maps.
     * @param stringObject The string to be converted.
     * @return The converted list, or null.
     */
    @Nullable
    public static ArrayList< Map<String, Object> > convertStringToDictList(@NonNull String stringObject) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();
        return gson.fromJson(stringObject, type);
    }

    /**
     * Converts an object to a string.
     * @param object The object to be converted. Needs to be serializable.
     * @return The converted string.
     */
    @NonNull
    public static String convertObjectToString(@NonNull Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Converts a string to a valid JSONArray or JSONObject.
     * @param stringObject The string to be converted.
     * @return The converted object, or null, if the method didn't succeed.
     */
    @Nullable
    public static Object convertStringToJson(@NonNull String stringObject) {
        JSONObject json;
        try {
            // An object is tried first, then an array. The result is a JSONObject, a JSONArray or
            // null, so callers must check the type; both failed attempts print a stack trace.
            json = new JSONObject(stringObject);
        } catch (JSONException e) {
            json = null;
            e.printStackTrace();
        }

        if (json == null) {
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(stringObject);
            } catch (JSONException e) {
                jsonArray = null;
                e.printStackTrace();
            }

            return jsonArray;
        }

        return json;
    }
    //</editor-fold>

    //<editor-fold desc="TextViews and progress related">
    /**
     * This method updates dot TextViews in an LinearLayout based on the
     * number of pages and the current page number.
     * @param linearLayoutDots The linearLayout hosting the dot text views
     * @param numberOfGrids The number of the published page objects
     * @param currentPageIndex Current page/dot that is active
     * @param accentColor The color of the active dot, e.g. "#RRGGBB"
     */
    public static void addDotsToLayout(LinearLayout linearLayoutDots, int numberOfGrids, int currentPageIndex, String accentColor) {

        // If the layout children count and page objects are equal, an update can be made
        if (linearLayoutDots.getChildCount() != 0 && linearLayoutDots.getChildCount() == numberOfGrids) {
            // Existing dots are reused when the count matches, avoiding a rebuild when only the
            // active page changes. All dots are reset to the dimmed color first so only one stays
            // highlighted. In this branch currentPageIndex must lie within 0..childCount-1, since
            // getChildAt returns null outside that range.
            for (int i = 0; i < linearLayoutDots.getChildCount(); i++) {
                TextView textView = (TextView) linearLayoutDots.getChildAt(i);
                // "&#8226;" is the HTML entity for a bullet. setTextSize(30) is in scaled pixels,
                // the default unit.
                textView.setText(Utility.fromHtml("&#8226;"));
                textView.setTextSize(30);
                // Prefixing "80" to the six hex digits adds an alpha of 0x80 (128 of 255, about
                // 50%), so "#FF0000" becomes "#80FF0000". accentColor must be "#RRGGBB"; an
                // eight-digit value would produce ten digits, and Color.parseColor throws
                // IllegalArgumentException.
                textView.setTextColor(Color.parseColor(String.format("#80%s", accentColor.substring(1))));
            }

            ((TextView) linearLayoutDots.getChildAt(currentPageIndex)).setTextColor(Color.parseColor(accentColor));
            return;
        }


        // If the layout hasn't been added yet or objects have been added in the meantime, proceed the following
        linearLayoutDots.removeAllViews();
        TextView[] dots;
        dots = new TextView[numberOfGrids];

        for (int i = 0; i < dots.length; i++) {
            // The dots are created with the application context, so they use the application theme
            // rather than the activity's.
            dots[i] = new TextView(DinkApplication.get().getApplicationContext());
            dots[i].setText(Utility.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setTextColor(Color.parseColor(String.format("#80%s", accentColor.substring(1))));
            linearLayoutDots.addView(dots[i]);
        }
        // Unlike the update branch above, an out-of-range index or zero grids leave all dots
        // dimmed instead of failing.
        if (dots.length > 0 && currentPageIndex < dots.length) {
            dots[currentPageIndex].setTextColor(Color.parseColor(accentColor));
        }
    }
    //</editor-fold>

    //<editor-fold desc="Password strength checker">
    /**
     * Checks the strength of a given password string.
     * The following checks are performed: Length (min. 10 max. 128), min. 1 upper case character,
     * min. 1 lower case character, min. 1 digit, max. 2 identical characters in a row.
     * @param password The password string to be checked.
     * @return Will return true with no message for the second object, if the password is valid,
     * false with an error message for the second object if the password is invalid.
     */
    public static Pair<Boolean, String> checkPasswordStrength(String password) {
        Context context = DinkApplication.get().getApplicationContext();
        // Without a context for the message strings, every password is reported as valid.
        if (context == null) return new Pair<>(true, null);

        // Check length
        Pattern pattern = Pattern.compile("^(?=.{10,128}$)");
        // The lookahead accepts 10 to 128 characters. '.' does not match line terminators, so a
        // password containing a newline fails this length check.
        Matcher matcher = pattern.matcher(password);
        // Checks run in this order and only the first failing one is reported. "abcdefghij" gets
        // the upper-case message, not the digit one.
        if (!matcher.find()) {
            return new Pair<>(false, context.getString(R.string.password_check_length));
        }

        // Check upper case character
        pattern = Pattern.compile("^(?=.*[A-Z])");
        // Only ASCII letters count; an accented capital such as "É" does not satisfy [A-Z].
        matcher = pattern.matcher(password);
        if (!matcher.find()) {
            return new Pair<>(false, context.getString(R.string.password_check_uppercase_character));
        }

        // Check lower case character
        pattern = Pattern.compile("^(?=.*[a-z])");
        matcher = pattern.matcher(password);
        if (!matcher.find()) {
            return new Pair<>(false, context.getString(R.string.password_check_lowercase_character));
        }

        // Check digit
        pattern = Pattern.compile("^(?=.*[0-9])");
        matcher = pattern.matcher(password);
        if (!matcher.find()) {
            return new Pair<>(false, context.getString(R.string.password_check_digit));
        }

        // Check triple identical characters
        pattern = Pattern.compile("(.)\\1{2,}");
        matcher = pattern.matcher(password);
        // "(.)\\1{2,}" finds any character repeated three or more times in a row. "Abcdefff12"
        // fails here, while a pair such as "ff" is allowed.
        if (matcher.find()) {
            return new Pair<>(false, context.getString(R.string.password_check_triple_character));
        }

        return new Pair<>(true, null);
    }
    //</editor-fold>

    //<editor-fold desc="Crypto related">
    /**
     * Returns a sha 256 hash of the given string.
     * @param string The string to be hashed.
     * @return The hash of the string, or an empty array, if that failed.
     */
    @NonNull
    public static byte[] sha256(@NonNull String string) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so an empty array signals failure and callers can
            // test for length 0.
            return md != null ? md.digest(string.getBytes("UTF-8")) : new byte[0];
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return new byte[0];
        }
    }
    //</editor-fold>

    //<editor-fold desc="Login credentials related">
    /**
     * Stores the login credentials in the shared preferences.
     * @param loginCredentials The login credentials.
     */
    public static void saveLoginCredentials(@NonNull LoginCredentials loginCredentials) {
        // These keys are also read by getCurrentUserToken and getCurrentUserEmail and masked in
        // getMaskedUserPreferences, so renaming one means changing all of those places.
        DinkApplication.get().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("identity_token_pref", loginCredentials.getIdToken())
                .putString("access_token_pref", loginCredentials.getAccessToken())
                .putString("refresh_token_pref", loginCredentials.getRefreshToken())
                .putString("username_pref", loginCredentials.getUsername())
                .apply();
    }

    /**
     * Loads the login credentials from the shared preferences.
     * @return The login credentials.
     */
    @NonNull
    public static LoginCredentials loadLoginCredentials() {
        SharedPreferences sharedPreferences = DinkApplication.get().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        LoginCredentials loginCredentials = new LoginCredentials();
        // Missing values load as empty strings here, whereas getCurrentUserToken and
        // getCurrentUserEmail return null for the same missing keys.
        loginCredentials.setIdToken(sharedPreferences.getString("identity_token_pref", ""));
        loginCredentials.setAccessToken(sharedPreferences.getString("access_token_pref", ""));
        loginCredentials.setRefreshToken(sharedPreferences.getString("refresh_token_pref", ""));
        loginCredentials.setUsername(sharedPreferences.getString("username_pref", ""));
        return loginCredentials;
    }

    /**
     * Deletes the saved login credentials from the shared preferences.
     */
    public static void deleteLoginCredentials() {
        DinkApplication.get().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit()
                .remove("identity_token_pref")
                .remove("access_token_pref")
                .remove("refresh_token_pref")
                .remove("username_pref")
                .apply();
    }
    //</editor-fold>

    //<editor-fold desc="Glide headers">
    /**
     * Adds a token header to a given URL.
     * @param urlString The URL string.
     * @return A url with a header attached.
     */
    @NonNull
    public static GlideUrl addTokenHeaderToUrl(@NonNull String urlString) {
        String token = Utility.getCurrentUserToken(true);
        // The header value carries the "Bearer " prefix added by getCurrentUserToken(true).
        return new GlideUrl(urlString, new LazyHeaders.Builder()
                .addHeader("Authorization", token)
                .build());
    }
    //</editor-fold>

    //<editor-fold desc="MIME and file types">
    /**
     * Returns the mime type for a given file path.
     * @param path The file path.
     * @return The mime type of the file path.
     */
    public static String getMimeTypeForPath(String path) {
        String fileType = getFileExtensionFromPath(path);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(fileType);
    }

    /**
     * Returns the extension of the file at a given path.
     * @param path The file path.
     * @return The extension of the file.
     */
    @NonNull
    public static String getFileExtensionFromPath(String path) {
        // MimeTypeMap.getFileExtensionFromUrl returns an empty string when the path contains
        // characters outside its accepted set, such as spaces. Replacing spaces keeps the
        // extension detectable.
        path = path.replaceAll(" ", "_");
        return MimeTypeMap.getFileExtensionFromUrl(path);
    }
    //</editor-fold>

    //<editor-fold desc="Validation">
    /**
     * Validates an email address.
     * @param email The email.
     * @return Returns true if the email address is valid, false otherwise.
     */
    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}"); //validateEmail
        // matches() requires the whole string to fit, so surrounding spaces fail. The top-level
        // domain must be 2 to 64 letters.
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
    //</editor-fold>

    //<editor-fold desc="Screenshot to pdf">
    /**
     * Returns the file name to upload for a file at a given path. For annotated and page files, the leading
     * publication reference is replaced by the publication name.
     * @param filePath The file path.
     */
    public static String getFileNameToUploadFromFilePath(String filePath) {
        File file = new File(filePath);
        String filename = file.getName();
        if (filename.contains("_annotated_") || filename.contains("_page-")) {
            String[] filenameArray = filename.split("_");
            // Only the text before the first underscore is looked up as the publication reference.
            // When no publication matches, or it has no name, the original file name is returned.
            String publicationId = filenameArray[0];
            Publication publication = PublicationHelper.getPublicationByReference(publicationId);
            if (publication != null && publication.realmGet$name() != null) {
                StringBuilder newFilename = new StringBuilder();
                // Example: "ref_annotated_3.pdf" for a publication named "Report" splits into
                // ["ref", "annotated", "3.pdf"]. The first part is replaced by the name, the
                // middle parts are kept and the last part is dropped, giving
                // "Report_annotated.pdf".
                for (int i = 0; i < filenameArray.length; i++) {
                    if (i > 0) {
                        if (i < filenameArray.length - 1) newFilename.append(String.format("_%s", filenameArray[i]));
                    }
                }

                filename = String.format("%s%s.%s", publication.realmGet$name(), newFilename.toString(), getFileExtensionFromPath(filePath));
            }
        }

        return filename;
    }

    /**
     * This method returns a path string without the root folder part.
     * @param path The absolute path in which the publication is stored.
     */
    static String getRelativePathInRootFolder(String path) {
        // split treats the root path as a regular expression, so characters like '.' in it match
        // any character. The last piece is returned, and a path outside the root folder comes back
        // unchanged. Example: root "/r" and "/r/www/a.pdf" give ["", "/www/a.pdf"], returning
        // "/www/a.pdf".
        String[] pathArray = path.split(Utility.getRootFolder().getAbsolutePath());
        return pathArray[pathArray.length - 1];
    }

    /**
     * Returns the given view as a screenshot.
     * @return The screenshot.
     */
    public static Bitmap getScreenshot(View view) {
        view.setDrawingCacheEnabled(true);
        // The cached bitmap belongs to the view and is destroyed when the drawing cache is
        // disabled, so a copy is made first.
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return screenshot;
    }

    /**
     * This method takes a screenshot of the given view and converts it to a PDF file.
     * The pdf file is stored in the generated folder of the publication.
     * @param publication The publication that is shown and currently also being annotated.
     * @param activity The current activity or the placeholder.
     * @param view The view to be screenshotted
     * @return The path to the generated PDF file
     */
    public static String savePublicationScreenshotToPdf(Publication publication, Activity activity, View view) {
        Bitmap screenshot = getScreenshot(view);
        if (screenshot == null) return null;

        // System.nanoTime keeps screenshot names apart within the folder. The PNG stays there
        // after the PDF is written.
        String screenshotPath = String.format("%s/%s.png", PublicationHelper.getPublicationGeneratedFolder(publication), System.nanoTime());

        try {
            File file = new File(screenshotPath);
            //noinspection ResultOfMethodCallIgnored
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            // The PNG must be fully written before the PDF step because Image.create reads the
            // image from this path.
            outputStream.close();

            // The PDF name is the publication name plus a timestamp to the second, so two exports
            // within one second produce the same path.
            String pdfFilePath = String.format("%s/%s_%s.pdf", PublicationHelper.getPublicationGeneratedFolder(publication), publication.realmGet$name(), Utility.dateToString(new Date(), "yyyy_MM_dd-HH_mm_ss"));
            final String pdfLicenseKey = "PDFNET_LICENSE_KEY_PLACEHOLDER";

            // Initialize the library and pdf document and elements
            PDFNet.initialize(activity, R.raw.pdfnet, pdfLicenseKey);
            PDFDoc doc = new PDFDoc();
            try {
                ElementBuilder elementBuilder = new ElementBuilder();
                ElementWriter elementWriter = new ElementWriter();
                Page page;
                Image image = Image.create(doc.getSDFDoc(), screenshotPath);
                // The page is sized to the image in pixels, one pixel per PDF point. The Matrix2D
                // scales the unit-square image to fill the page from the origin.
                page = doc.pageCreate(new com.soldebex.pdf.Rect(0, 0, image.getImageWidth(), image.getImageHeight()));
                elementWriter.begin(page);
                Element element = elementBuilder.createImage(image, new Matrix2D(image.getImageWidth(), 0, 0, image.getImageHeight(), 0, 0));
                elementWriter.writePlacedElement(element);
                elementWriter.end();
                doc.pagePushBack(page);
                doc.save(pdfFilePath, 16L, null);
            } finally {
                doc.close();
            }

            return pdfFilePath;
        } catch (PDFNetException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    //</editor-fold>

    //<editor-fold desc="Copy file to new folder">
    /**
     * Makes a copy of a file at a given source path and stores it with a certain name in the temporary files folder.
     * @param sourcePath The absolute path to the file to be copied.
     * @param overrideFileName The name to be used for storing the file. If the parameter is null the name of the file is retained.
     * @return The absolute path to the copied file, or null, if the method didn't succeed.
     */
    @Nullable
    public static String copyFileToTemporaryFilesFolder(@NonNull String sourcePath, @Nullable String overrideFileName) {
        String sourceFileExtension = getFileExtensionFromPath(sourcePath);
        // Files without a detectable extension are not copied, and null is returned.
        if (sourceFileExtension == null || sourceFileExtension.isEmpty()) return null;
        // The suffix adds a timestamp to the second, so "report.pdf" becomes
        // "report_<yyyy_MM_dd-HH_mm_ss>.pdf". Copies of the same name within one second target the
        // same path, and FileUtils.copyFile overwrites an existing target.
        String temporarilyFileSuffix = String.format("_%s.%s", Utility.dateToString(new Date(), "yyyy_MM_dd-HH_mm_ss"), sourceFileExtension);
        String targetFileName;
        if (overrideFileName != null) {
            targetFileName = String.format("%s%s", overrideFileName, temporarilyFileSuffix);
        } else {
            File sourceFile = new File(sourcePath);
            targetFileName = sourceFile.getName();
            String cleanTargetFileName = "";
            if (targetFileName.lastIndexOf(".") > -1) {
                cleanTargetFileName = targetFileName.substring(0, targetFileName.lastIndexOf("."));
            } else {
                cleanTargetFileName = targetFileName;
            }

            targetFileName = String.format("%s%s", cleanTargetFileName, temporarilyFileSuffix);
        }

        String targetFilePath = String.format("%s/%s", Utility.getTemporaryFilesFolder(), targetFileName);
        try {
            FileUtils.copyFile(new File(sourcePath), new File(targetFilePath));
            return targetFilePath;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    //</editor-fold>

    //<editor-fold desc="Image rotation">
    /**
     * This method scales a given image down to 500px length maximum.
     * @param image The given image as a bitmap.
     * @return The rescaled image.
     */
    public static Bitmap scaleImageToSmallerSize(@NonNull Bitmap image) {
        return scaleImageToSmallerSize(image, 500);
    }

    /**
     * This method scales a given image down to a given size maximum.
     * @param image The given image as a bitmap.
     * @param maxlength The maximum length of the image edges.
     * @return The rescaled image.
     */
    public static Bitmap scaleImageToSmallerSize(@NonNull Bitmap image, int maxlength) {
        // Images already within the limit are returned as the same object, not as a copy.
        if (image.getWidth() <= maxlength && image.getHeight() <= maxlength) return image;
        // The scale is maxlength divided by the longer edge: 2000x1000 with 500 gives 0.25 and a
        // 500x250 result. The int casts truncate, so an edge can end up one pixel short.
        double scale = (double) (image.getHeight() > image.getWidth() ? maxlength : maxlength) / (image.getHeight() > image.getWidth() ? image.getHeight() : image.getWidth());
        return Bitmap.createScaledBitmap(image, (int) (image.getWidth() * scale), (int) (image.getHeight() * scale), true);
    }

    /**
     * This method rotates a given image with a provided path if needed. The path is only used for
     * retrieving the EXIF data for the orientation.
     * @param image The image as a bitmap.
     * @param imagePath The path of the image. Needed for EXIF data.
     * @return The (rotated) image.
     */
    @NonNull
    public static Bitmap rotateImageIfNeeded(@NonNull Bitmap image, @NonNull String imagePath) {
        try {
            // If the EXIF data cannot be read, the image is returned unrotated.
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAngle = 0;
            // Only the three pure rotations are handled; mirrored and transposed EXIF orientations
            // leave the image unchanged.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;

            if (rotationAngle != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                // createBitmap returns a new rotated bitmap, and the original is not recycled
                // here. Passing true smooths the rotated pixels.
                image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }
    //</editor-fold>

    //<editor-fold desc="Deep link related">
    /**
     * This method opens another app via its unique url scheme.
     * @param activity The current activity.
     * @param scheme The URL scheme.
     * @param appName The app name shown in the error dialog.
     */
    public static void openAppViaUrlScheme(@Nullable Activity activity, @Nullable String scheme, @NonNull String appName) {
        // Null or empty schemes are ignored without any feedback.
        if (scheme == null || scheme.isEmpty()) return;
        if (activity == null) activity = DinkApplication.getCurrentActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(scheme));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            //noinspection ConstantConditions
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // When no installed app handles the scheme, an error dialog naming appName is shown
            // instead.
            showDialog(activity.getString(R.string.error), activity.getString(R.string.app_not_installed, appName), null, activity.getString(R.string.ok), null);
        }
    }
    //</editor-fold>

    //<editor-fold desc="Helper class for file sharing">
    /**
     * This method opens a mail client with attachments and fills out the title and description.
     * @param emailAttachments A list of email attachments.
     */
    public static void prepareMailWithAttachments(@NonNull List<EmailAttachment> emailAttachments) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null) return;

        // Copy files to a renamed file next to the original so the email client uses the correct file name
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < emailAttachments.size(); i++) {
            String originalFilePath =  emailAttachments.get(i).getPath();
            File originalFile = new File(originalFilePath);
            // When the display name already equals the file name, the original file is shared
            // directly.
            if (!originalFile.getName().equals(emailAttachments.get(i).getName())) {
                // The renamed copy sits next to the original, and an existing file with that name
                // is replaced.
                String targetFilePath = originalFilePath.replace(originalFile.getName(), emailAttachments.get(i).getName());
                File targetFile = new File(targetFilePath);
                if (targetFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    targetFile.delete();
                }
                try {
                    FileUtils.copyFile(originalFile, targetFile);
                    // getUriForFile throws IllegalArgumentException unless the authority matches a
                    // FileProvider declared by the app whose paths cover the file. Only
                    // IOException is caught in this branch.
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".dink.eu.dink", targetFile);
                    uris.add(uri);
                } catch (IOException e) {
                    // A failed copy drops that attachment. The mail still opens with the remaining
                    // attachments, or with none.
                    e.printStackTrace();
                }

                continue;
            }

            try {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".dink.eu.dink", originalFile);
                uris.add(uri);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Prepare the mail object and open the mail client
        String mailTitle = activity.getString(R.string.default_mail_title);
        StringBuilder messageBody = new StringBuilder();
        messageBody.append(activity.getString(R.string.documents_email_message));
        Enterprise enterprise = SessionService.getEnterprise();
        // The disclaimer is appended directly after the message text, with no separator.
        if (enterprise != null && enterprise.realmGet$disclaimer() != null && !enterprise.realmGet$disclaimer().isEmpty()) {
            messageBody.append(enterprise.realmGet$disclaimer());
        }
        Utility.sendMailWithAttachments(mailTitle, messageBody.toString(), null, null, uris);
    }

    /**
     * This method opens a mail composer with a list of selected publications as share links.
     * @param publications The selected publications.
     * @param toRecipients The mail recipients.
     * @param ccRecipients The mail CC recipients.
     */
    public static void preparePublicationsForSharing(ArrayList<Publication> publications, String[] toRecipients, String[] ccRecipients) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null) return;
        DisplayService.getInstance().showProgressDialog(activity, activity.getString(R.string.preparing_contents));
        Api.getPreviewUrlMultiple(publications, new Api.ApiDefaultCallback() {
            @SuppressLint("DefaultLocale")
            @Override
            public void success(JSONObject json) {
                DisplayService.getInstance().hideProgressDialog();
                StringBuilder messageBody = new StringBuilder();
                try {
                    if (json != null) {
                        JSONArray jsonArray = json.getJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                // Entries missing contentName or url are skipped, and the mail
                                // still opens even when no link was added.
                                if (item.isNull("contentName") || item.isNull("url")) continue;
                                messageBody.append(String.format("%s: <a href=\"%s\">%s</a><br><br>", item.getString("contentName"), item.getString("url"), item.getString("url")));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Enterprise enterprise = SessionService.getEnterprise();
                if (enterprise != null && enterprise.realmGet$disclaimer() != null && !enterprise.realmGet$disclaimer().isEmpty()) {
                    messageBody.append(enterprise.realmGet$disclaimer());
                }
                // Passing true sends the body as HTML, so the anchor tags become links.
                Utility.sendMailWithAttachments(activity.getString(R.string.default_mail_title), messageBody.toString(),
                        true, toRecipients, ccRecipients, null);
            }

            @Override
            public void failure(JSONObject json) {
                // On failure only the progress dialog closes; no mail or error message follows.
                DisplayService.getInstance().hideProgressDialog();
            }
        });
    }

    /**
     * This method opens a mail composer with a preview url link for the file at the given path.
     * @param path The path to the file.
     * @param title The title passed to the preview url request.
     */
    public static void prepareFileForSharing(@NonNull String path, @NonNull String title) {
        prepareFileForSharing(path, title, null, null, null, null);
    }

    /**
     * This method opens a mail composer with a preview url link for the file at the given path. It also fills out the subject, message and recipients.
     * @param path The path to the file.
     * @param title The title passed to the preview url request.
     * @param prefillTitle If a default title should be displayed, pass a string. Pass null if not.
     * @param prefillBody If a default message should be displayed, pass a string. Pass null if not.
     * @param toRecipients The mail recipients.
     * @param ccRecipients The mail CC recipients.
     */
    public static void prepareFileForSharing(@NonNull String path, @NonNull String title, @Nullable String prefillTitle, @Nullable String prefillBody,
                                             @Nullable String[] toRecipients, @Nullable String[] ccRecipients) {
        final Activity activity = DinkApplication.getCurrentActivity();
        if (activity == null) return;
        double fileSize = getFileSizeForFilePath(path);
        // 25 is in decimal megabytes as returned by getFileSizeForFilePath: 26,000,000 bytes give
        // 26.00 and are rejected before any upload. A missing file gives 0 and passes.
        if (fileSize > 25) {
            showDialog(activity.getString(R.string.error), activity.getString(
                    R.string.max_asset_size_email_message, String.format(Locale.getDefault(),"%.2f", fileSize), 25),
                    null, activity.getString(R.string.ok), null);
            return;
        }

        DisplayService.getInstance().showProgressDialog(activity, activity.getString(R.string.preparing_file));

        Api.postCreateAndGetPreviewUrl(path, title, new Api.ApiDefaultCallback() {
            @Override
            public void success(JSONObject json) {
                DisplayService.getInstance().hideProgressDialog();
                StringBuilder messageBody = new StringBuilder();
                // The prefilled body comes first, then the link, then the enterprise disclaimer.
                messageBody.append(prefillBody != null ? String.format("%s<br><br>", prefillBody) : "");
                try {
                    if (json != null) {
                        if (!json.isNull("contentName") && !json.isNull("url")) {
                            messageBody.append(String.format("%s: <a href=\"%s\">%s</a><br><br>", json.getString("contentName"), json.getString("url"), json.getString("url")));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Enterprise enterprise = SessionService.getEnterprise();
                if (enterprise != null && enterprise.realmGet$disclaimer() != null && !enterprise.realmGet$disclaimer().isEmpty()) {
                    messageBody.append(enterprise.realmGet$disclaimer());
                }
                Utility.sendMailWithAttachments(prefillTitle != null ? prefillTitle : activity.getString(R.string.default_mail_title), messageBody.toString(),
                        true, toRecipients, ccRecipients, null);
            }

            @Override
            public void failure(JSONObject json) {
                DisplayService.getInstance().hideProgressDialog();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="Other file related methods">
    /**
     * This method returns a file size in megabytes based on the file path. It is used for limiting the file size to 25MB on email prepare.
     * @param path The URL to the file.
     * @return A double of the file size in megabytes or 0 if the file doesn't exists.
     */
    public static double getFileSizeForFilePath(String path) {
        File file = new File(path);
        if (!file.exists() || file.length() <= 0) {
            appendLog("File with path %s doesn't exist", path);
            return 0;
        }
        // Divides by 1,000,000, not 1,048,576: 5,242,880 bytes give 5.24.
        return file.length() / 1000000.0;
    }

    /**
     * This method takes the file and a file name and exports it (copies the file from the data folder to the downloads folder of the device).
     * @param path The path to the file.
     * @param title The new file name.
     * @return The destination path, or null, if the method failed.
     */
    @Nullable
    public static String copyFileToExternalStorage(@NonNull String path, @NonNull String title) {
        File sourceLocation = new File(path);
        if(!sourceLocation.exists()) return null;

        // Writes to the shared Download folder on external storage, outside the app's own files
        // directory, so access depends on the storage permissions the app holds.
        File downloadsPath = new File(Environment.getExternalStorageDirectory().toString() + "/Download/");
        if (!downloadsPath.exists()) {
            //noinspection ResultOfMethodCallIgnored
            downloadsPath.mkdirs();
        }

        String fileExtension = Utility.getFileExtensionFromPath(path);
        // String.format prints a null title as "null", so a call without a title exports
        // "null.<extension>". An existing file of that name is deleted first.
        String fileTitle = String.format("%s.%s", title, fileExtension);

        File targetLocation = new File(downloadsPath, fileTitle);
        if (targetLocation.exists()) {
            //noinspection ResultOfMethodCallIgnored
            targetLocation.delete();
        }

        try {
            FileUtils.copyFile(sourceLocation, targetLocation);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }

        return targetLocation.getPath();
    }

    /**
     * This method checks if all permissions are granted and returns true if that's the case.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context, or a null or empty permission list, reports true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * This method exports a document for a given file path and opens it.
     * @param activity The current activity.
     * @param path The path of the file.
     * @param title The file name used for the exported copy.
     */
    public static void openDocument(Activity activity, String path, @Nullable String title) {
        String exportedPath = copyFileToExternalStorage(path, title);
        if (exportedPath == null) return;
        File  exportedFile = new File(exportedPath);
        // The exported copy in Download is shared, not the original path, so the FileProvider
        // paths must cover that folder.
        Uri uri = FileProvider.getUriForFile(activity,activity.getPackageName() + ".dink.eu.dink", exportedFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The wildcard type lets any app registered for an application type offer to open the
        // file. With no handler, startActivityForResult throws ActivityNotFoundException, which is
        // not caught here.
        intent.setDataAndType(uri, "application/*");
        activity.startActivityForResult(intent, 0);
    }
    //</editor-fold>

    //<editor-fold desc="AsyncTasks">
    private static class VideoThumbnailAsyncTask extends AsyncTask<String, Void, Bitmap> {

        private VideoThumbnailCallback videoThumbnailCallback;
        private String urlString = null;

        VideoThumbnailAsyncTask(VideoThumbnailCallback videoThumbnailCallback) {
            super();
            this.videoThumbnailCallback = videoThumbnailCallback;
        }

        @Override
        protected Bitmap doInBackground(String... uri) {
            // AsyncTask makes fields set in doInBackground visible in onPostExecute, which reads
            // urlString to report which video finished.
            urlString = uri[0];
            if (urlString == null) return null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The header-map overload accepts network URLs; the empty map sends no extra
                // headers.
                retriever.setDataSource(urlString, new HashMap<String,String>());
                // getFrameAtTime() without a time returns a representative frame chosen by the
                // retriever, not necessarily the first.
                return retriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    // release runs on every path. Its own exception (an IOException since API 29)
                    // is swallowed so it cannot replace the returned bitmap or null.
                    retriever.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) videoThumbnailCallback.success(urlString, bitmap);
            else videoThumbnailCallback.failure(urlString);
        }
    }

    private static class GetFolderSizeAsyncTask extends AsyncTask<File, Void, Long> {

        private GetFolderSizeAsyncTaskCallback getFolderSizeAsyncTaskCallback;
        private File dir = null;

        GetFolderSizeAsyncTask(GetFolderSizeAsyncTaskCallback getFolderSizeAsyncTaskCallback) {
            this.getFolderSizeAsyncTaskCallback = getFolderSizeAsyncTaskCallback;
        }

        @Override
        protected Long doInBackground(File... files) {
            dir = files[0];
            // A null folder makes the task report 0 through onPostExecute.
            if (dir == null) return null;
            return Utility.getFolderSize(dir);
        }

        @Override
        protected void onPostExecute(Long size) {
            super.onPostExecute(size);
            if (getFolderSizeAsyncTaskCallback != null) {
                // A null result is reported as 0, so the callback always receives a number.
                getFolderSizeAsyncTaskCallback.finished(size != null ? size : 0);
            }
        }
    }
    //</editor-fold>
}
