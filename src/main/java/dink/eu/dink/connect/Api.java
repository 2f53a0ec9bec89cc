/*
 * Wraps the app's server calls. Each public method builds a Retrofit request and passes it to
 * makeRequest, which handles retries and turns the body into JSON; the method then writes the
 * result into Realm or into static queues before calling the caller's callback. Some jobs are
 * driven by static queues and busy flags that live as long as the process: microsite uploads,
 * remote PDF downloads and publication size lookups run one item at a time, and the custom button,
 * LMS and CRM downloads run once per round. Statistics, analytics and visits are sent in
 * fixed-size batches, and each of those methods calls itself until the local backlog is empty. The
 * asynchronous Realm writes keep a caller instance open until their success or error handler
 * closes it.
 */
package dink.eu.dink.connect;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dink.eu.dink.Constants;
import dink.eu.dink.DinkApplication;
import dink.eu.dink.classes.CustomActionButton;
import dink.eu.dink.classes.Triple;
import dink.eu.dink.helpers.DisplayService;
import dink.eu.dink.helpers.FileService;
import dink.eu.dink.helpers.NetworkUtil;
import dink.eu.dink.helpers.SearchService;
import dink.eu.dink.helpers.SessionService;
import dink.eu.dink.helpers.SynchronizationService;
import dink.eu.dink.helpers.Utility;
import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.AnalyticHelper;
import dink.eu.dink.model.AppVisit;
import dink.eu.dink.model.AppVisitHelper;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.CustomActionButtonBase;
import dink.eu.dink.model.CustomActionButtonHelper;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.KioskHelper;
import dink.eu.dink.model.LmsVisit;
import dink.eu.dink.model.LmsVisitHelper;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.LoginCredentials;
import dink.eu.dink.model.Microsite;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsVisit;
import dink.eu.dink.model.NewsVisitHelper;
import dink.eu.dink.model.Notification;
import dink.eu.dink.model.Pic;
import dink.eu.dink.model.PicHelper;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationHelper;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.SentFileHelper;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.StatisticsHelper;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class has no instance state: every field and method is static, so the queues, flags and
 * cached service interfaces are shared by all callers in the process.
 */
@SuppressWarnings("Convert2Lambda")
public class Api {

    /**
     * Lazily created Retrofit service built on RetrofitHelper.getInstance(); most requests in this
     * class go through it.
     */
    private static ApiInterface apiInterface;
    /**
     * Second service built on RetrofitHelper.getInstanceWithoutHeaders(). It is used by the token
     * exchange, the HTML fetch and remote size lookups made with addHeaders false, which pass any
     * credentials they need as explicit arguments.
     */
    private static ApiInterface apiInterfaceWithoutHeaders;

    /**
     * Creates the service on first use and returns the same instance afterwards for the life of
     * the process.
     */
    private static ApiInterface getApiInterface() {
        if(apiInterface == null) {
            apiInterface = RetrofitHelper.getInstance().create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * Same lazy pattern as above, for the header-less service.
     */
    private static ApiInterface getApiInterfaceWithoutHeaders() {
        if(apiInterfaceWithoutHeaders == null) {
            apiInterfaceWithoutHeaders = RetrofitHelper.getInstanceWithoutHeaders().create(ApiInterface.class);
        }
        return apiInterfaceWithoutHeaders;
    }

    /**
     * Number of custom action buttons still outstanding in the current round. Each skipped or
     * unstored button decrements it, and the round completes when it reaches 0.
     */
    static int downloadingCustomActionButtonContentFilesCount = 0;
    /**
     * Busy flag for that round: while it is true, getAllCustomActionButtonContentApplications
     * returns at once without starting another round or calling back.
     */
    static boolean downloadingCustomActionButtonContentFiles = false;
    /**
     * Cleared at the start of each custom button round.
     */
    static boolean customActionButtonContentFilesFailed = false;
    /**
     * Shared list of publication references; the adder below keeps each reference in it at most
     * once.
     */
    public static ArrayList<String> publicationReferencesToDownloadDetailArray = new ArrayList<>();

    /**
     * Appends the reference only if it is not already present. contains() compares with String
     * equality, so the same reference string queued twice is stored once.
     */
    public static void addPublicationReferenceToDownloadDetailArray(String publicationReference) {
        if(!publicationReferencesToDownloadDetailArray.contains(publicationReference)) {
            publicationReferencesToDownloadDetailArray.add(publicationReference);
        }
    }

    /**
     * Queue that getPublicationUrlFileSizes drains front to back, one publication per round trip.
     */
    public static ArrayList<String> publicationReferencesToFetchUrlSizeArray = new ArrayList<>();

    /**
     * Same duplicate check as the detail queue, so a publication gets its size fetched once per
     * pass even if it is requested several times.
     */
    public static void addPublicationReferenceToFetchUrlSizeArray(String publicationReference) {
        if(!publicationReferencesToFetchUrlSizeArray.contains(publicationReference)) {
            publicationReferencesToFetchUrlSizeArray.add(publicationReference);
        }
    }

    /**
     * True while a remote PDF download started by getRemotePdfPublication is running. In this
     * class it is cleared only when that method finds the queue empty.
     */
    static boolean downloadingRemotePdf = false;
    /**
     * LocalFile records waiting to be downloaded as remote PDFs, kept in the order they were
     * added.
     */
    private static ArrayList<LocalFile> localFilesRemotePdfDownloadArray = new ArrayList<>();

    /**
     * Registers a remote PDF for the publication that is currently open, then kicks the download
     * queue. Nothing happens when no publication is open. Nothing happens either when a
     * still-valid queued record already has the same content path, so repeated requests for one
     * URL never create a second LocalFile.
     */
    public static void addRemotePdfToDownloadArray(String remotePdf) {
        Publication publication = SessionService.getCurrentPublication();
        if(publication == null) {
            return;
        }
        for(LocalFile localFile : localFilesRemotePdfDownloadArray) {
            // isValid() is checked first because a queued record may already have been deleted
            // from Realm, and reading a field of a deleted Realm object throws.
            if (localFile.isValid() && localFile.realmGet$contentPath().equals(remotePdf)) {
                return;
            }
        }
        // The record is created and filled inside one write transaction. Its expiry is one day
        // after creation: 24 * 60 * 60 * 1000 = 86,400,000 ms added to the creation time.
        Realm realm = Utility.getRealmAndBeginTransaction();
        LocalFile localFile = realm.createObject(LocalFile.class);
        localFile.realmSet$contentPath(remotePdf);
        localFile.realmSet$contentType("remote pdf");
        localFile.realmSet$creationDate(new Date());
        localFile.realmSet$expirationDate(new Date(localFile.realmGet$creationDate().getTime() + (24 * 60 * 60 * 1000)));
        localFile.realmSet$hasBeenSynced(false);
        localFile.realmSet$identifier(Utility.createUuid());
        localFile.realmSet$publication(publication);
        Utility.commitTransactionAndCloseRealm();
        // The record is queued only after the commit. getRemotePdfPublication then starts it
        // straight away, unless another download already holds the busy flag.
        localFilesRemotePdfDownloadArray.add(localFile);
        getRemotePdfPublication(null);
    }


    /**
     * Default result contract. success receives the normalised response JSON, or null from the
     * queue-draining methods that finish without a response; failure receives the server's error
     * object or null.
     */
    public interface ApiDefaultCallback {
        void success(JSONObject result);
        void failure(JSONObject error);
    }

    /**
     * Receives the kiosks stored by getAllKiosks as one flat list, holding top-level kiosks and
     * their subkiosks together.
     */
    public interface ApiKioskCallback {
        void success(ArrayList<Kiosk> kioskList);
        void failure(JSONObject error);
    }

    /**
     * Receives the kiosk reference and a map from each stored publication reference to the
     * distinct collection references listed for it.
     */
    public interface ApiPublicationCallback {
        void success(String kioskReference, HashMap<String, ArrayList<String>> publicationList);
        void failure(JSONObject error);
    }

    /**
     * Reports the credentials that Retrofit parsed from the token response, or a bare failure with
     * no details.
     */
    public interface IdentityServerCallback {
        void success(LoginCredentials loginCredentials);
        void failure();
    }

    /**
     * Has only a success path: getRemoteContentInfo reports error statuses and network failures as
     * a ContentInfo with size 0 and no type.
     */
    public interface GetRemoteContentInfoCallback {
        void success(ContentInfo contentInfo);
    }

    /**
     * Receives the response body as text, or null when there is no token, the status is not
     * successful, reading fails or the network call fails.
     */
    public interface GetHtmlStringCallback {
        void finished(String resultString);
    }

    /**
     * Busy flag for the microsite upload queue. It is true from the moment an upload is sent until
     * that upload's callback runs, and it is also cleared when an entry is rejected before
     * sending.
     */
    private static boolean uploadingMicrosite = false;
    /**
     * Pending microsite uploads as triples of (file path, value passed as the form-data file name,
     * callback), handled front to back.
     */
    private static ArrayList<Triple<String, String, Api.ApiDefaultCallback>> uploadMicrositeFileNames = new ArrayList<>();

    /**
     * Queues a microsite file unless an entry with the same path is already waiting, then tries to
     * start the queue. If an upload is running, the new entry waits until that upload's callback
     * moves the queue on.
     */
    public static void addMicrositeFileNameForUpload(String filename, String mediaType, Api.ApiDefaultCallback apiDefaultCallback) {
        for(Triple<String, String, Api.ApiDefaultCallback> uploadMicrositeFileName : uploadMicrositeFileNames) {
            if(uploadMicrositeFileName.getFirst().equals(filename)) {
                return;
            }
        }
        uploadMicrositeFileNames.add(new Triple<>(filename, mediaType, apiDefaultCallback));
        postUploadFileForMicrosite();
    }

    /**
     * Sends a call and retries until numOfTries drops below 0. A start value of 2 allows three
     * attempts (2, 1, 0); the fourth entry, with -1, calls failure with null. A successful body
     * always reaches success as a JSONObject: a JSON object as it is, a JSON array wrapped under
     * "data", and anything else as a string under "text". Retries use call.clone() because a
     * Retrofit call can be executed only once.
     */
    private static void makeRequest(final Call<ResponseBody> apiCall, final int numOfTries, final ApiDefaultCallback apiDefaultCallback) {
        if(numOfTries < 0) {
            Utility.appendLog("makeRequest failed 3 times for %s with parameters %s, failure callback", apiCall.request().url(), apiCall.request().body());
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        // The URL and body are logged on every attempt, so a retried request shows up once per
        // attempt in the log.
        Utility.appendLog("URL: %s, parameters: %s", apiCall.request().url(), apiCall.request().body());
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // bytes() reads the whole body. If body() is null, the
                        // NullPointerException lands in the outer catch and counts as a failed
                        // attempt.
                        String outputResponse = new String(response.body().bytes());
                        JSONObject outputJson = null;
                        try {
                            outputJson = new JSONObject(outputResponse);
                        } catch (Exception ignored) {}
                        // Example: the text "[1,2]" fails to parse as an object, parses as an
                        // array and becomes {"data":[1,2]}; a plain "OK" fails both and becomes
                        // {"text":"OK"}.
                        if(outputJson == null) {
                            try {
                                final JSONArray outputArray = new JSONArray(outputResponse);
                                outputJson = new JSONObject();
                                outputJson.put("data", outputArray);
                            } catch (Exception ignored) {}
                        }
                        if(outputJson == null) {
                            try {
                                outputJson = new JSONObject();
                                outputJson.put("text", outputResponse);
                            } catch (Exception ignored) {}
                        }
                        if (apiDefaultCallback != null) {
                            apiDefaultCallback.success(outputJson);
                        }
                    } else {
                        Utility.appendLog("Failed %s with status code %d, parameters %s, number of tries: %d", call.request().url(), response.code(), call.request().body(), numOfTries);
                        // A 404 whose final request URL differs from the URL that was sent means
                        // the request was redirected. In that case, and only when no downloads are
                        // running, the login is checked first, and the retry is made only from
                        // checkLogin's success callback.
                        if(SynchronizationService.getInstance().getNumberOfDownloadsInProgress() == 0
                            && response.code() == 404
                            && response.raw().request() != null
                            && response.raw().request().url() != null
                            && !response.raw().request().url().equals(call.request().url())) {

                            SynchronizationService.getInstance().checkLogin(new SynchronizationService.CheckLoginCallback() {
                                @Override
                                public void success() {
                                    makeRequest(call.clone(), numOfTries - 1, apiDefaultCallback);
                                }
                            });

                        } else {
                            // Every other non-2xx status, including 5xx and 401, is retried the
                            // same way until the attempts run out.
                            makeRequest(call.clone(), numOfTries - 1, apiDefaultCallback);
                        }
                    }
                } catch (Exception e) {
                    // Any exception raised while reading or parsing also costs one attempt and
                    // resends the request. That includes an exception thrown by the caller's own
                    // success callback, because that callback runs inside this try.
                    e.printStackTrace();
                    makeRequest(call.clone(), numOfTries - 1, apiDefaultCallback);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Utility.appendLog("Failed %s with parameters %s, number of tries: %d", call.request().url(), call.request().body(), numOfTries);
                // Network-level errors such as timeouts or a missing connection are retried with
                // one attempt fewer.
                t.printStackTrace();
                Log.e("API ERROR", String.valueOf(t.getMessage()));
                makeRequest(call.clone(), numOfTries - 1, apiDefaultCallback);
            }
        });
    }

    public static void getIdentityServerToken(String endpoint, String authorization, String grantType, String code, String codeVerifier, String redirectUri, String loginHint, String refreshToken, IdentityServerCallback identityServerCallback) {
        // Convenience overload that starts with 2, which allows up to three attempts when the
        // server returns errors.
        getIdentityServerToken(2, endpoint, authorization, grantType, code, codeVerifier, redirectUri, loginHint, refreshToken, identityServerCallback);
    }

    /**
     * Exchanges an authorization code or a refresh token at the identity server. Only 5xx
     * responses are retried; any status below 500 fails at once, and a network failure also fails
     * without a retry.
     */
    public static void getIdentityServerToken(final int numOfTries, final String endpoint, String authorization, String grantType, String code, String codeVerifier, String redirectUri, String loginHint, String refreshToken, final IdentityServerCallback identityServerCallback) {
        if(numOfTries < 0) {
            Utility.appendLog("getIdentityServerToken failed 3 times for %s, failure callback", endpoint);
            if(identityServerCallback != null) {
                identityServerCallback.failure();
            }
            return;
        }
        // The header-less service is used here, and the authorization value is passed in
        // explicitly as an argument of the call.
        Call<LoginCredentials> call = getApiInterfaceWithoutHeaders().getIdentityServerToken(endpoint, authorization, grantType, code, redirectUri, codeVerifier, loginHint, refreshToken);
        call.enqueue(new Callback<LoginCredentials>() {
            @Override
            public void onResponse(@NonNull Call<LoginCredentials> call, @NonNull Response<LoginCredentials> response) {
                if (response.isSuccessful()) {
                    if(identityServerCallback != null) {
                        identityServerCallback.success(response.body());
                    }
                } else {
                    Utility.appendLog("Failed %s with status code %d, parameters %s, number of tries: %d", call.request().url(), response.code(), call.request().body(), numOfTries);
                    // NOTICE: on server error just try again
                    if(response.code() < 500) {
                        if(identityServerCallback != null) {
                            identityServerCallback.failure();
                        }
                    } else {
                        // Example: starting from 2, responses of 503, 502 and 500 lead to calls
                        // with 1, 0 and -1, and the call with -1 reports failure.
                        getIdentityServerToken(numOfTries - 1, endpoint, authorization, grantType, code, codeVerifier, redirectUri, loginHint, refreshToken, identityServerCallback);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginCredentials> call, Throwable t) {
                identityServerCallback.failure();
            }
        });
    }

    /**
     * Reads the size and type of remote content. An error response or a network failure reports
     * an unknown size (0) and no type.
     */
    public static void getRemoteContentInfo(String url, boolean addHeaders, final GetRemoteContentInfoCallback getRemoteContentInfoCallback) {
        Call<ResponseBody> call;
        // addHeaders picks the service: getRemoteContentSize passes false when it has a signed
        // URL, so no extra headers are sent to it.
        if(addHeaders) {
            call = getApiInterface().getRemoteContentInfo(url);
        } else {
            call = getApiInterfaceWithoutHeaders().getRemoteContentInfo(url);
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    // Content-Range carries the total size after the slash. For example, "bytes
                    // 0-0/2500000" gives 2500000; without the header the size stays 0.
                    String contentRangeHeader = null;
                    if(response.headers().get("Content-Range") != null) {
                        contentRangeHeader = response.headers().get("Content-Range");
                    } else if(response.headers().get("content-range") != null) {
                        contentRangeHeader = response.headers().get("content-range");
                    }
                    int totalSize = 0;
                    if(contentRangeHeader != null) {
                        String[] splitContentRangeHeaderArray = contentRangeHeader.split("/");
                        if(splitContentRangeHeaderArray.length > 1) {
                            try {
                                // A total above Integer.MAX_VALUE (about 2.1 GB), or a "*" total,
                                // fails to parse and is logged, leaving the size at 0.
                                totalSize = Integer.parseInt(splitContentRangeHeaderArray[1]);
                            } catch(NumberFormatException e) {
                                Utility.appendLog("Invalid Content-Range header: %s", contentRangeHeader);
                            }
                        }
                    }
                    String contentType = null;
                    if(response.headers().get("Content-Type") != null) {
                        contentType = response.headers().get("Content-Type");
                    }
                    getRemoteContentInfoCallback.success(new ContentInfo(totalSize, contentType));
                } else {
                    // An error status is also reported through success, with size 0 and a null
                    // type, so callers only need to test size > 0.
                    getRemoteContentInfoCallback.success(new ContentInfo(0, null));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Utility.appendLog("%s", t.getLocalizedMessage());
                getRemoteContentInfoCallback.success(new ContentInfo(0, null));
            }
        });
    }

    /**
     * Fetches a file's HTML as a string, passing the current user's token as a request argument.
     * With no token the callback receives null at once and no request is sent. This call bypasses
     * makeRequest, so it is not retried.
     */
    private static void getHtmlContent(String filePath, final GetHtmlStringCallback getHtmlStringCallback) {
        String accessToken = Utility.getCurrentUserToken(true);
        if(accessToken == null) {
            if(getHtmlStringCallback != null) {
                getHtmlStringCallback.finished(null);
            }
            return;
        }
        Call<ResponseBody> call = getApiInterfaceWithoutHeaders().getHtmlContent(filePath, "dink-public", accessToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if(response.isSuccessful()) {
                    try {
                        if(getHtmlStringCallback != null) {
                            // string() reads the whole body. If it throws, execution falls through
                            // to the null result below instead of returning.
                            getHtmlStringCallback.finished(response.body().string());
                        }
                        return;
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
                if(getHtmlStringCallback != null) {
                    getHtmlStringCallback.finished(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Utility.appendLog("%s", t.getLocalizedMessage());
                if(getHtmlStringCallback != null) {
                    getHtmlStringCallback.finished(null);
                }
            }
        });
    }

    /**
     * Loads the profile and waits for User.store to call back before passing the raw JSON on. An
     * exception thrown while starting the store reports failure with null.
     */
    public static void getUserProfile(final ApiDefaultCallback apiDefaultCallback) {
        Call<ResponseBody> call = getApiInterface().getProfile();
        makeRequest(call, 2, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                try {
                    User.store(result, new User.UserCallback() {
                        @Override
                        public void success(User user) {
                            if(apiDefaultCallback != null) {
                                apiDefaultCallback.success(result);
                            }
                        }
                    });
                } catch(Exception e) {
                    e.printStackTrace();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Final step of getNotifications: it shows the newly stored notifications if there are any,
     * purges expired entries, then reports the raw server result.
     */
    static void getNotificationsCallback(JSONObject result, ArrayList<Notification> notificationArray, ApiDefaultCallback apiDefaultCallback) {
        if(!notificationArray.isEmpty()) {
            DisplayService.getInstance().showNotification(notificationArray);
        }
        Notification.deleteExpiredEntries();
        if(apiDefaultCallback != null) {
            apiDefaultCallback.success(result);
        }
    }

    public static void getNotifications(final ApiDefaultCallback apiDefaultCallback) {
        // Uses 3 as the retry budget, so up to four attempts, one more than the other requests.
        makeRequest(getApiInterface().getNotifications(), 3, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                try {
                    final ArrayList<Notification> notificationArray = new ArrayList<>();
                    final JSONArray entries = result.getJSONArray("data");
                    final int numberOfNotifications = entries.length();
                    // A one-element array lets the anonymous store callbacks share and update a
                    // counter. The counter is compared before it is incremented, so the callback
                    // that sees n - 1 is the n-th one: with 3 entries, the third callback (seeing
                    // 2) finishes. This relies on Notification.store calling back once per entry;
                    // null results are counted but not shown.
                    final int[] currentNotificationIndex = new int[1];
                    currentNotificationIndex[0] = 0;
                    for(int i = 0; i < numberOfNotifications; i++) {
                        final JSONObject object = entries.getJSONObject(i);
                        Notification.store(object, new Notification.NotificationCallback() {
                            @Override
                            public void success(Notification notification) {
                                if(notification != null) {
                                    notificationArray.add(notification);
                                }
                                if(currentNotificationIndex[0] == numberOfNotifications - 1) {
                                    getNotificationsCallback(result, notificationArray, apiDefaultCallback);
                                }
                                currentNotificationIndex[0]++;
                            }
                        });
                    }
                    // With no entries no store callback will ever run, so the final step is called
                    // directly.
                    if(numberOfNotifications == 0) {
                        getNotificationsCallback(result, notificationArray, apiDefaultCallback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    public static void setNotificationViewed(String reference, final ApiDefaultCallback apiDefaultCallback) {
        // Thin pass-through: the result or error is forwarded to the caller unchanged.
        makeRequest(getApiInterface().setNotificationViewed(reference), 2, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Deletes every stored news item whose id is not in the latest feed, so the local feed matches
     * the server's list.
     */
    private static void getNewsfeedCallback(JSONObject result, ArrayList<String> newsArray, ApiDefaultCallback apiDefaultCallback) {
        News.deleteEntriesWithNotInList(newsArray);
        if(apiDefaultCallback != null) {
            apiDefaultCallback.success(result);
        }
    }

    /**
     * Stores each news entry and, after the last store callback, prunes local entries that are no
     * longer in the feed.
     */
    public static void getNewsfeed(final ApiDefaultCallback apiDefaultCallback) {
        Call<ResponseBody> call = getApiInterface().getNewsfeed();
        makeRequest(call, 2, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                try {
                    ArrayList<String> newsArray = new ArrayList<>();
                    JSONArray entries = result.getJSONArray("data");
                    final int count = entries.length();
                    final int[] storedCount = {0};
                    for(int i = 0; i < count; i++) {
                        JSONObject object = entries.getJSONObject(i);
                        // Ids are collected before storing starts, so the keep list is complete by
                        // the time any store callback triggers the prune.
                        newsArray.add(object.getString("id"));
                        News.store(object, new News.NewsCallback() {
                            @Override
                            public void success(News news) {
                                // Same pattern as the notifications: the counter is compared
                                // before it is incremented, so with 4 entries the callback that
                                // sees 3 runs the prune.
                                if(storedCount[0] == count - 1) {
                                    Api.getNewsfeedCallback(result, newsArray, apiDefaultCallback);
                                }
                                storedCount[0]++;
                            }
                        });
                    }
                    if(count == 0) {
                        Api.getNewsfeedCallback(result, newsArray, apiDefaultCallback);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    public static void getNewsfeedMessage(String newsReference, ApiDefaultCallback apiDefaultCallback) {
        // Fetches a single message by reference; the caller's callback is handed straight to
        // makeRequest.
        makeRequest(getApiInterface().getNewsfeedMessageById(newsReference), 2, apiDefaultCallback);
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void postUploadAvatarImage(String filename, final boolean delete, final ApiDefaultCallback apiDefaultCallback) {
        final File file = new File(filename);
        if(!file.exists()) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", Utility.createUniqueId(10) + ".png", requestFile);
        makeRequest(getApiInterface().uploadAvatarImage(body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                try {
                    Utility.appendLog("Avatar image upload successfully finished: %s", result);
                    // Success needs a non-null "id" and a signed-in user; the returned "fileName"
                    // becomes the profile image id. Every other outcome, including a missing
                    // "fileName", reports failure with the server result.
                    if(!result.isNull("id")) {
                        User currentUser = SessionService.getCurrentUser();
                        if(currentUser != null) {
                            String fileName = result.getString("fileName");
                            Utility.getRealmAndBeginTransaction();
                            currentUser.realmSet$profileImageId(fileName);
                            Utility.commitTransactionAndCloseRealm();
                            // The local file is deleted only after the profile change is
                            // committed, and only when the caller asked for deletion.
                            if(delete) {
                                file.delete();
                            }
                            if(apiDefaultCallback != null) {
                                apiDefaultCallback.success(result);
                            }
                            return;
                        }
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static void postUploadMeetingPic(final String reference, String filename, final boolean delete, final ApiDefaultCallback apiDefaultCallback) {
        final File file = new File(filename);
        if(!file.exists()) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", Utility.createUniqueId(10) + ".png", requestFile);
        makeRequest(getApiInterface().uploadMeetingPic(body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                try {
                    Utility.appendLog("Meeting pic upload successfully finished: %s", result);
                    // Here "url" decides success. A missing local Pic still counts as success;
                    // there is just nothing to update.
                    if (!result.isNull("url")) {
                        Pic pic = PicHelper.getPicByReference(reference);
                        if(pic != null) {
                            String picId = result.getString("id");
                            String fileName = result.getString("fileName");
                            Utility.getRealmAndBeginTransaction();
                            pic.realmSet$picId(picId);
                            pic.realmSet$fileName(fileName);
                            // Example: a returned url "/p/1" is stored as API_URL_WITH_SUFFIX +
                            // "/p/1?downloadAsFile=false".
                            pic.realmSet$url(String.format("%s%s%s", Constants.API_URL_WITH_SUFFIX, result.get("url"), "?downloadAsFile=false"));
                            Utility.commitTransactionAndCloseRealm();
                        }
                        if (delete) {
                            file.delete();
                        }
                        if (apiDefaultCallback != null) {
                            apiDefaultCallback.success(result);
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if (apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Downloads the kiosk tree and stores it in one asynchronous Realm write. The shared reference
     * list and counters are cleared first, then filled as kiosks are stored. On write success and
     * on write error alike, kiosks missing from the list are deleted locally and the stored ones
     * are reported through success, so an error yields whatever was collected before it.
     */
    public static void getAllKiosks(final ApiKioskCallback apiKioskCallback) {
        makeRequest(getApiInterface().getAllKiosks(), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                try {
                    Utility.appendLog("List of kiosks: %s", result);
                    kioskReferenceList.clear();
                    kioskSubkioskCounter.clear();
                    final JSONArray entries = result.getJSONArray("data");
                    final int count = entries.length();
                    if(count == 0) {
                        getAllKiosksCallback(kioskReferenceList, apiKioskCallback);
                        return;
                    }
                    // A Realm is opened on the calling thread for the async transaction. It stays
                    // open until the success or error handler has reported, and that handler then
                    // closes it.
                    final Realm callerRealm = Realm.getDefaultInstance();
                    callerRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            try {
                                for (int i = 0; i < count; i++) {
                                    final JSONObject object = entries.getJSONObject(i);
                                    // An id that is already in the list is skipped, so a kiosk is
                                    // not stored twice in one pass.
                                    if (!kioskReferenceList.contains(object.getString("id"))) {
                                        Kiosk kiosk = Kiosk.store(realm, object, null);
                                        if (kiosk != null && kiosk.isValid()) {
                                            kioskReferenceList.add(kiosk.realmGet$reference());
                                            // The root's counter starts at its number of direct
                                            // sublibraries; storeSubkiosks then adjusts it as each
                                            // descendant is handled.
                                            kioskSubkioskCounter.put(kiosk.realmGet$reference(), !object.isNull("sublibraries") ? object.getJSONArray("sublibraries").length() : 0);
                                            storeSubkiosks(realm, kiosk, object, kiosk);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            getAllKiosksCallback(kioskReferenceList, apiKioskCallback);
                            callerRealm.close();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            getAllKiosksCallback(kioskReferenceList, apiKioskCallback);
                            callerRealm.close();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    if (apiKioskCallback != null) {
                        apiKioskCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if (apiKioskCallback != null) {
                    apiKioskCallback.failure(result);
                }
            }
        });
    }

    /**
     * Pending-descendant count for each root kiosk reference, filled by getAllKiosks and
     * storeSubkiosks. Reaching 0 means every counted descendant of that root has been stored.
     */
    private static Map<String, Integer> kioskSubkioskCounter = new HashMap<>();
    /**
     * References stored in the current getAllKiosks pass, roots and subkiosks together. The same
     * list is also the keep list when local kiosks are pruned.
     */
    private static ArrayList<String> kioskReferenceList = new ArrayList<>();

    /**
     * Stores each sublibrary with the given kiosk as its parent and recurses depth-first. For the
     * root's counter, each stored subkiosk adds its own child count and subtracts one for itself.
     * Example: a root with 2 children, the first of which has 3: the count starts at 2; the first
     * child gives 2 + 3 - 1 = 4; its three leaf children bring it to 1; the second child brings it
     * to 0, and the finish message is logged.
     */
    private static void storeSubkiosks(Realm realm, final Kiosk kiosk, final JSONObject object, Kiosk rootKiosk) {
        try {
            if(!object.isNull("sublibraries")) {
                JSONArray sublibraries = object.getJSONArray("sublibraries");
                if (sublibraries.length() > 0) {
                    for (int j = 0; j < sublibraries.length(); j++) {
                        JSONObject subobject = sublibraries.getJSONObject(j);
                        Kiosk subkiosk = Kiosk.store(realm, subobject, kiosk);
                        if (subkiosk != null && subkiosk.isValid()) {
                            Utility.appendLog("Kiosk: %s, subkiosks: %d", subkiosk.getName(), !subobject.isNull("sublibraries") ? subobject.getJSONArray("sublibraries").length() : 0);
                            kioskReferenceList.add(subkiosk.realmGet$reference());
                            // Children of a subkiosk above level 5 are neither counted nor
                            // visited, so the tree is stored only down to a bounded depth.
                            int subkioskCount = (subkiosk.realmGet$subkioskLevel() <= 5 && !subobject.isNull("sublibraries")) ? subobject.getJSONArray("sublibraries").length() : 0;
                            // These are two separate puts: the first adds this subkiosk's child
                            // count, the second removes one for the subkiosk itself. Each treats a
                            // missing key as 0.
                            kioskSubkioskCounter.put(rootKiosk.realmGet$reference(), (kioskSubkioskCounter.containsKey(rootKiosk.realmGet$reference()) ? kioskSubkioskCounter.get(rootKiosk.realmGet$reference()) : 0) + subkioskCount);
                            kioskSubkioskCounter.put(rootKiosk.realmGet$reference(), (kioskSubkioskCounter.containsKey(rootKiosk.realmGet$reference()) ? kioskSubkioskCounter.get(rootKiosk.realmGet$reference()) : 0) - 1);
                            if (subkioskCount > 0) {
                                storeSubkiosks(realm, subkiosk, subobject, rootKiosk);
                            } else {
                                if(kioskSubkioskCounter.get(rootKiosk.realmGet$reference()).intValue() == 0) {
                                    Utility.appendLog("finished with subkiosks of kiosk %s", rootKiosk.getName());
                                }
                            }
                        }
                    }
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prunes local kiosks not seen in this pass, then looks each reference up again as a Kiosk on
     * the current thread. The list keeps the storing order: each root followed by its subtree.
     */
    private static void getAllKiosksCallback(ArrayList<String> kioskReferenceList, ApiKioskCallback apiKioskCallback) {
        Kiosk.deleteEntriesNotInList(kioskReferenceList);
        ArrayList<Kiosk> kioskArray = new ArrayList<>();
        for(String reference : kioskReferenceList) {
            kioskArray.add(KioskHelper.getKioskByReference(reference));
        }
        if(apiKioskCallback != null) {
            apiKioskCallback.success(kioskArray);
        }
    }

    /**
     * Loads one kiosk's collections and publications and stores them asynchronously. The callback
     * receives the kiosk reference and a map from publication reference to its distinct collection
     * references. A write error still ends in success, with the entries mapped before the error.
     */
    public static void getAllPublicationsFromKiosk(final Kiosk kiosk, final ApiPublicationCallback apiPublicationCallback) {
        Call<ResponseBody> call = getApiInterface().getKioskPublications(kiosk.realmGet$reference());
        makeRequest(call, 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                try {
                    Utility.appendLog("Publications from kiosk %s: %s", kiosk.getName(), result);
                    final String kioskReference = kiosk.realmGet$reference();
                    final HashMap<String, ArrayList<String>> publicationMap = new HashMap<>();
                    final JSONArray contents = result.getJSONArray("contents");
                    final JSONArray collections = result.getJSONArray("collections");
                    final int contentCount = contents.length();
                    final int collectionCount = collections.length();
                    if(collectionCount == 0 && contentCount == 0) {
                        if(apiPublicationCallback != null) {
                            apiPublicationCallback.success(kioskReference, publicationMap);
                        }
                        return;
                    }
                    final Realm callerRealm = Realm.getDefaultInstance();
                    callerRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            try {
                                // The kiosk is looked up again by reference inside the
                                // transaction, because Realm objects from the calling thread
                                // cannot be used on the async transaction's thread.
                                Kiosk kiosk = realm.where(Kiosk.class).equalTo("reference", kioskReference).findFirst();
                                // Collections are stored first, each attached to this kiosk, and
                                // then the contents are stored.
                                for(int i = 0; i< collectionCount; i++) {
                                    JSONObject object = collections.getJSONObject(i);
                                    Collection.store(realm, object, kiosk);
                                }
                                for(int i = 0; i < contentCount; i++) {
                                    JSONObject object = contents.getJSONObject(i);
                                    Publication publication = Publication.store(realm, object);
                                    JSONArray collectionContentStringArray = object.getJSONArray("contentCollections");
                                    int collectionContentCount = collectionContentStringArray.length();
                                    ArrayList<String> collectionContentArray = new ArrayList<>();
                                    // Duplicate collection ids are dropped while order is kept,
                                    // e.g. ["c1","c2","c1"] maps to [c1, c2].
                                    for (int j = 0; j < collectionContentCount; j++) {
                                        String collectionReference = collectionContentStringArray.getString(j);
                                        if(!collectionContentArray.contains(collectionReference)) {
                                            collectionContentArray.add(collectionReference);
                                        }
                                    }
                                    publicationMap.put(publication.realmGet$reference(), collectionContentArray);
                                }
                            } catch(JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            if(apiPublicationCallback != null) {
                                apiPublicationCallback.success(kioskReference, publicationMap);
                            }
                            callerRealm.close();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            if(apiPublicationCallback != null) {
                                apiPublicationCallback.success(kioskReference, publicationMap);
                            }
                            callerRealm.close();
                        }
                    });

                } catch(Exception e) {
                    e.printStackTrace();
                    if(apiPublicationCallback != null) {
                        apiPublicationCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiPublicationCallback != null) {
                    apiPublicationCallback.failure(result);
                }
            }
        });
    }

    public static void getEnterpriseDetails(final ApiDefaultCallback apiDefaultCallback) {
        // Loads the enterprise settings and waits for Enterprise.store to call back before passing
        // the raw JSON on. An exception while starting the store reports failure with null.
        Call<ResponseBody> call = getApiInterface().getEnterpriseDetails();
        makeRequest(call, 2, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                try {
                    Enterprise.store(result, new Enterprise.EnterpriseCallback() {
                        @Override
                        public void success(Enterprise enterprise) {
                            if(apiDefaultCallback != null) {
                                apiDefaultCallback.success(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.failure(null);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if (apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    public static void getAccountHubMessageTemplate(String type, final ApiDefaultCallback apiDefaultCallback) {
        // Fetches a message template of the given type and forwards it unchanged.
        Call<ResponseBody> call = getApiInterface().getAccountHubMessageTemplate(type);
        makeRequest(call, 2, new ApiDefaultCallback() {
            @Override
            public void success(final JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Tells the server that the current edition of a publication was installed, sending the
     * install time plus the platform, device class and app version. With no current edition it
     * returns without calling either callback.
     */
    static void confirmPublicationInstallation(final Publication publication, final ApiDefaultCallback apiDefaultCallback) {
        String editionReference = publication.getCurrentEdition();
        if(editionReference == null) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("clientInstallDate", Utility.dateToString(new Date()));
        JsonObject applicationInfoObject = new JsonObject();
        applicationInfoObject.addProperty("platform", "ANDROID");
        applicationInfoObject.addProperty("device", Utility.isTablet() ? "TABLET" : "PHONE");
        applicationInfoObject.addProperty("version", "4.1.8");
        object.add("applicationInfo", applicationInfoObject);
        makeRequest(getApiInterface().confirmPublicationInstallation(editionReference, object), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.appendLog("Confirm edition installation success for publication: %s", publication.getName());
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Runs a server-side search over the given library ids and adds each hit that exists locally
     * to SearchService.matchingPublications, skipping publications already there.
     * remoteSearchCancel is called before the caller hears back, on success, on a parse error and
     * on request failure alike.
     */
    public static void getSearchRemoteContents(ArrayList<String> libraryIds, String searchKey, final ApiDefaultCallback apiDefaultCallback) {
        // A "+" in the key is sent as a space, e.g. "annual+report" becomes "annual report".
        if(searchKey.contains("+")) {
            searchKey = searchKey.replaceAll("\\+", " ");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("text", searchKey);
        JsonArray jsonArray = new JsonArray();
        for(String id : libraryIds) {
            jsonArray.add(id);
        }
        jsonObject.add("libraryIds", jsonArray);
        makeRequest(getApiInterface().searchRemoteContents(jsonObject), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    JSONArray resultsArray = result.getJSONArray("results");
                    int numberOfResults = resultsArray.length();
                    for(int i = 0; i < numberOfResults; i++) {
                        JSONObject resultsObject = resultsArray.getJSONObject(i);
                        if(resultsObject != null) {
                            if(!resultsObject.isNull("content")) {
                                JSONObject contentObject = resultsObject.getJSONObject("content");
                                if(contentObject != null && !contentObject.isNull("id")) {
                                    String contentId = contentObject.getString("id");
                                    Publication publication = PublicationHelper.getPublicationByReference(contentId);
                                    // Hits without a local Publication are ignored, so the list
                                    // only holds content the app already has.
                                    if(publication != null && !SearchService.matchingPublications.contains(publication)) {
                                        SearchService.matchingPublications.add(publication);
                                    }
                                }
                            }
                        }
                    }
                    SearchService.remoteSearchCancel();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                    SearchService.remoteSearchCancel();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                Utility.appendLog("The request failed");
                SearchService.remoteSearchCancel();
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Requests a signed download URL for the current edition. callback must not be null: it is
     * called directly when there is no current edition.
     */
    static void getSignedS3UrlForEdition(Publication publication, ApiDefaultCallback callback) {
        if(publication.getCurrentEdition() == null) {
            callback.failure(null);
            return;
        }
        makeRequest(getApiInterface().getSignedS3UrlForEdition(publication.getCurrentEdition()), 2, callback);
    }

    /**
     * Sends only the profile fields whose synced flag is false. When every flag is already true,
     * the method returns without a request and without calling back.
     */
    public static void updateUserProfile(final User user, final ApiDefaultCallback apiDefaultCallback) {
        JsonObject jsonObject = new JsonObject();
        if(!user.realmGet$firstNameAndLastNameSynced()) {
            jsonObject.addProperty("firstName", user.realmGet$firstName());
            jsonObject.addProperty("lastName", user.realmGet$lastName());
        }
        if(!user.realmGet$phoneNumberSynced()) {
            jsonObject.addProperty("phoneNumber", user.realmGet$phoneNumber());
        }
        if(!user.realmGet$currentLanguagesSynced()) {
            JsonArray jsonArray = new JsonArray();
            if(user.realmGet$currentLanguages() != null) {
                // Languages are stored as one string separated by ", ", e.g. "en, de" is sent as
                // ["en","de"]. A null string sends an empty array.
                String[] split = user.realmGet$currentLanguages().split(", ");
                for (String s : split) {
                    jsonArray.add(s);
                }
                jsonObject.add("userAppLanguages", jsonArray);
            } else {
                jsonObject.add("userAppLanguages", jsonArray);
            }
        }
        if(jsonObject.entrySet().size() == 0) {
            return;
        }
        makeRequest(getApiInterface().setProfile(jsonObject), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                // All three synced flags are set after success, whichever fields were actually in
                // the request.
                Utility.getRealmAndBeginTransaction();
                user.realmSet$firstNameAndLastNameSynced(true);
                user.realmSet$currentLanguagesSynced(true);
                user.realmSet$phoneNumberSynced(true);
                Utility.commitTransactionAndCloseRealm();
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * A null message is sent as an empty string. On success the local setting is marked as synced.
     */
    public static void postUpdateAccountHubSettings(final User user, final ApiDefaultCallback apiDefaultCallback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("standardAccountHubMessage", user.realmGet$standardMicrositeMessage() != null ? user.realmGet$standardMicrositeMessage() : "");
        makeRequest(getApiInterface().updateAccountHubSettings(jsonObject), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.getRealmAndBeginTransaction();
                user.realmSet$standardMicrositeMessageSynced(true);
                Utility.commitTransactionAndCloseRealm();
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Sends unsynced statistics in batches of at most 20, deletes each sent batch and calls itself
     * while more remain. Example with 45 records: 20 sent with 25 left, 20 sent with 5 left, 5
     * sent, then success. With no records it returns without calling back.
     */
    public static void postStatistics(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<Statistics> statisticsList = StatisticsHelper.getAllNonSyncedStatisticsFromDatabase();
        final int statsSize = statisticsList.size();
        if(statsSize == 0) {
            return;
        }
        final JsonArray jsonArray = new JsonArray();
        // The request's magazine id comes from the first valid record that has "magazineId"; later
        // records in the batch do not change it.
        String magazineId = "";

        try {

            for (int i = 0; i < (statsSize < 20 ? statsSize : 20); i++) {
                Statistics object = statisticsList.get(i);
                String stats = object.realmGet$stats();
                // Each record holds its payload as a JSON string. It is parsed with org.json to
                // check it and read the magazine id, and again with Gson to add to the request
                // array. Invalid records are logged and left out of the request.
                JSONObject jsonObject = (JSONObject) Utility.convertStringToJson(stats);
                if (stats == null || jsonObject == null) {
                    Utility.appendLog("Invalid statistics found: %s", stats != null ? stats : "");
                } else {
                    if (magazineId.isEmpty()) {
                        magazineId = !jsonObject.isNull("magazineId") ? jsonObject.getString("magazineId") : "";
                    }
                    final JsonParser parser = new JsonParser();
                    final JsonObject newObject = parser.parse(stats).getAsJsonObject();
                    jsonArray.add(newObject);
                }
            }

        } catch (JSONException e) {
            // A JSONException here ends the loop early; the records added before it are still
            // sent.
            e.printStackTrace();
        }

        final String finalMagazineId = magazineId;
        makeRequest(getApiInterface().pushStat(finalMagazineId, jsonArray), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.getRealmAndBeginTransaction();
                // Deletes the first min(size, 20) records, the same slice the request was built
                // from, including any skipped as invalid, so those records do not hold up later
                // batches.
                for (int i = 0; i < (statsSize < 20 ? statsSize : 20); i++) {
                    final Statistics object = statisticsList.get(i);
                    object.deleteFromRealm();
                }
                Utility.commitTransactionAndCloseRealm();
                if(statsSize > 20) {
                    postStatistics(apiDefaultCallback);
                } else {
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Sends non-temporary, unsynced analytics in batches of at most 10. After success, records
     * with local files are kept and marked synced so their files can be uploaded later; all others
     * are deleted. With none pending it returns without calling back.
     */
    public static void postAnalytics(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<Analytic> analyticList = AnalyticHelper.getAllNonSyncedNonTemporaryAnalytics();
        final int analyticSize = analyticList.size();
        if(analyticSize == 0) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < (analyticSize < 10 ? analyticSize : 10); i++) {
            Analytic analytic = analyticList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("storyId", analytic.realmGet$storyId());
            jsonObject.addProperty("eventString", analytic.realmGet$eventString());
            jsonObject.addProperty("clientCreationDate", Utility.dateToString(analytic.realmGet$creationDate()));
            jsonObject.addProperty("payload", analytic.realmGet$payload());
            jsonObject.addProperty("isTemporary", analytic.realmGet$isTemporary());
            jsonObject.addProperty("customerId", analytic.realmGet$customer() != null ? analytic.realmGet$customer().realmGet$reference() : "0000");
            jsonObject.addProperty("salesLogin", analytic.realmGet$salesLogin());
            jsonObject.addProperty("isValid", analytic.realmGet$isValid());
            jsonObject.addProperty("magKey", analytic.realmGet$magKey());
            if(analytic.realmGet$sessionReference() != null) {
                jsonObject.addProperty("sessionReference", analytic.realmGet$sessionReference());
            }
            jsonArray.add(jsonObject);
        }
        makeRequest(getApiInterface().pushAnalytics(jsonArray), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.appendLog("The analytics were registered on the server");
                Utility.getRealmAndBeginTransaction();
                for(int i = 0; i < (analyticSize < 10 ? analyticSize : 10); i++) {
                    Analytic analytic = analyticList.get(i);
                    // For an analytic with files, the server's "data" entry whose contentVersionId
                    // equals the analytic's magKey supplies remoteKey. uploadAnalyticAssets needs
                    // that key before it can upload the files.
                    if(analytic.realmGet$localFiles() != null && analytic.realmGet$localFiles().size() > 0) {
                        if(result != null) {
                            try {
                                JSONArray jsonArray = result.getJSONArray("data");
                                if(jsonArray != null && jsonArray.length() > 0) {
                                    for(int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject localFileObject = jsonArray.getJSONObject(j);
                                        if(localFileObject.getString("contentVersionId").equals(analytic.realmGet$magKey())) {
                                            analytic.realmSet$remoteKey(localFileObject.getString("contentVersionAnalyticId"));
                                            break;
                                        }
                                    }
                                }
                            } catch(JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        analytic.realmSet$isSynced(true);
                    } else {
                        analytic.deleteFromRealm();
                    }
                }
                Utility.commitTransactionAndCloseRealm();
                // With more than 10 pending, the next batch starts and the callback is passed
                // along. The final batch starts the asset upload chain, but only when a callback
                // was given.
                if(analyticSize > 10) {
                    postAnalytics(apiDefaultCallback);
                } else {
                    if (apiDefaultCallback != null) {
                        uploadAnalyticAssets(null);
                        apiDefaultCallback.success(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Uploads the files of synced analytics one at a time. Each call takes the first such analytic
     * and its first file; a successful upload unlinks that file and calls again, so the chain ends
     * when the helper returns no analytics. A missing file or missing remoteKey stops the chain
     * with failure.
     */
    public static void uploadAnalyticAssets(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<Analytic> analyticArray = AnalyticHelper.getAllSyncedNonTemporaryWithFilesAnalytics();
        if(analyticArray.isEmpty()) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.success(null);
            }
            return;
        }
        final Analytic analytic = analyticArray.get(0);
        // An analytic with no files left reports success and ends the chain here.
        if(analytic.realmGet$localFiles() == null || analytic.realmGet$localFiles().isEmpty()) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.success(null);
            }
            return;
        }
        final LocalFile localFile = analytic.realmGet$localFiles().first();
        String filename = String.format("%s/%s", Utility.getLocalFilesFolder(), localFile.realmGet$contentPath());
        File file = new File(filename);
        if(!file.exists() || analytic.realmGet$remoteKey() == null) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(Utility.getMimeTypeForPath(filename)), file);
        // The form-data file name is the file's identifier after FileService.modifyIdentifier.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", FileService.getInstance().modifyIdentifier(localFile.realmGet$identifier()), requestBody);
        makeRequest(getApiInterface().uploadContentVersionAnalyticAsset(analytic.realmGet$remoteKey(), body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                Utility.appendLog("The result of the upload is OK, local file with id %s", localFile.realmGet$identifier());
                Utility.getRealmAndBeginTransaction();
                // The link is cleared on both sides in one write, so the analytic no longer lists
                // this file when the next call picks its work.
                localFile.realmSet$analytic(null);
                analytic.realmGet$localFiles().remove(localFile);
                Utility.commitTransactionAndCloseRealm();
                // The local copy is removed only when the file has been synced and it either has
                // no transaction or its transaction asks for files to be deleted after sync.
                if(localFile.realmGet$hasBeenSynced() && (localFile.realmGet$transaction() == null || localFile.realmGet$transaction().realmGet$deleteFilesAfterSync())) {
                    FileService.getInstance().removeLocalFile(localFile);
                }
                Api.uploadAnalyticAssets(apiDefaultCallback);
            }

            @Override
            public void failure(JSONObject result) {
                Utility.appendLog("The result of the upload is NOT OK!!");
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Sends news visits in batches of at most 20: each visit's message id, reference, local start
     * time and duration. Sent visits are deleted and the method calls itself while more remain;
     * with none it returns without calling back.
     */
    public static void postNewsVisit(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<NewsVisit> newsVisitList = NewsVisitHelper.getAllNewsVisitFinished();
        final int newsVisitSize = newsVisitList.size();
        if(newsVisitSize == 0) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < (newsVisitSize < 20 ? newsVisitSize : 20); i++) {
            NewsVisit newsVisit = newsVisitList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("newsfeedMessageId", newsVisit.realmGet$newsfeedMessageId());
            jsonObject.addProperty("reference", newsVisit.realmGet$reference());
            jsonObject.addProperty("creationDateLocal", Utility.dateToString(newsVisit.realmGet$startTime()));
            jsonObject.addProperty("duration", newsVisit.realmGet$duration());
            jsonArray.add(jsonObject);
        }
        makeRequest(getApiInterface().postNewsVisit(jsonArray), 2, new ApiDefaultCallback() {

            @Override
            public void success(final JSONObject result) {
                Utility.appendLog("The news visits were registered on the server");
                Utility.getRealmAndBeginTransaction();
                for(int i = 0; i < (newsVisitSize < 20 ? newsVisitSize : 20); i++) {
                    NewsVisit newsVisit = newsVisitList.get(i);
                    newsVisit.deleteFromRealm();
                }
                Utility.commitTransactionAndCloseRealm();
                if(newsVisitSize > 20) {
                    postNewsVisit(apiDefaultCallback);
                } else {
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Sends app visits in batches of at most 20, in the same delete-and-repeat pattern as the news
     * visits, tagged with type "Android".
     */
    public static void postAppVisit(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<AppVisit> appVisitList = AppVisitHelper.getAllAppVisitFinished();
        final int appVisitSize = appVisitList.size();
        if(appVisitSize == 0) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < (appVisitSize < 20 ? appVisitSize : 20); i++) {
            AppVisit appVisit = appVisitList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("reference", appVisit.realmGet$reference());
            jsonObject.addProperty("creationDateLocal", Utility.dateToString(appVisit.realmGet$startTime()));
            jsonObject.addProperty("duration", appVisit.realmGet$duration());
            jsonObject.addProperty("type", "Android");
            // Online status is read once per record when the batch is built, not when the visit
            // happened, so every record in a batch gets the same value.
            jsonObject.addProperty("isOnline ", NetworkUtil.getConnectivityStatus(DinkApplication.get()) != 0);
            jsonArray.add(jsonObject);
        }
        makeRequest(getApiInterface().postAppVisit(jsonArray), 2, new ApiDefaultCallback() {

            @Override
            public void success(final JSONObject result) {
                Utility.appendLog("The app visits were registered on the server");
                Utility.getRealmAndBeginTransaction();
                for(int i = 0; i < (appVisitSize < 20 ? appVisitSize : 20); i++) {
                    AppVisit appVisit = appVisitList.get(i);
                    appVisit.deleteFromRealm();
                }
                Utility.commitTransactionAndCloseRealm();
                if(appVisitSize > 20) {
                    postAppVisit(apiDefaultCallback);
                } else {
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * LMS visits are sent to the same endpoint as app visits, told apart by type "LMS", with the
     * same 20-record batching.
     */
    public static void postLmsVisits(final ApiDefaultCallback apiDefaultCallback) {
        final ArrayList<LmsVisit> lmsVisitList = LmsVisitHelper.getAllLmsVisitFinished();
        final int lmsVisitSize = lmsVisitList.size();
        if(lmsVisitSize == 0) {
            return;
        }
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < (lmsVisitSize < 20 ? lmsVisitSize : 20); i++) {
            LmsVisit lmsVisit = lmsVisitList.get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("reference", lmsVisit.reference);
            jsonObject.addProperty("creationDateLocal", Utility.dateToString(lmsVisit.startTime));
            jsonObject.addProperty("duration", lmsVisit.duration);
            jsonObject.addProperty("type", "LMS");
            jsonArray.add(jsonObject);
        }
        makeRequest(getApiInterface().postAppVisit(jsonArray), 2, new ApiDefaultCallback() {

            @Override
            public void success(final JSONObject result) {
                Utility.appendLog("The lms visits were registered on the server");
                Utility.getRealmAndBeginTransaction();
                for(int i = 0; i < (lmsVisitSize < 20 ? lmsVisitSize : 20); i++) {
                    LmsVisit lmsVisit = lmsVisitList.get(i);
                    lmsVisit.deleteFromRealm();
                }
                Utility.commitTransactionAndCloseRealm();
                if(lmsVisitSize > 20) {
                    postLmsVisits(apiDefaultCallback);
                } else {
                    if (apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Uploads one file of a sync transaction to the server slot named by the publication id, the
     * transaction's remote key and the file's remote key. If the file is gone or any of those
     * three values is missing, failure is called without a request and without notifying
     * FileService. On success and on failure FileService is told first (with the retries count on
     * failure), then the caller.
     */
    public static void postFileToServer(final LocalFile localFile, final Transaction transaction, final int retries, final ApiDefaultCallback apiDefaultCallback) {
        String filename = String.format("%s/%s", Utility.getLocalFilesFolder(), localFile.realmGet$contentPath());
        File file = new File(filename);
        if(!file.exists() || transaction.realmGet$publicationId() == null || transaction.realmGet$remoteKey() == null || localFile.realmGet$remoteKey() == null) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(Utility.getMimeTypeForPath(filename)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file",
                FileService.getInstance().modifyIdentifier(localFile.realmGet$identifier()),
                requestBody);
        makeRequest(getApiInterface().syncFile(transaction.realmGet$publicationId(), transaction.realmGet$remoteKey(), localFile.realmGet$remoteKey(), body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                Utility.appendLog("The result of the upload is OK, local file with id %s", localFile.realmGet$identifier());
                FileService.getInstance().transactionFileSuccess(localFile);
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                Utility.appendLog("The result of the upload is NOT OK!!");
                FileService.getInstance().handleFileFailure(localFile, transaction, retries);
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Creates the server-side transaction for a set of local files and stores the keys it returns.
     * The request lists each file under its modified identifier. The response's "id" becomes the
     * transaction's remoteKey, and each "files" entry whose "name" matches a file's modified
     * identifier gives that file its remoteKey.
     */
    public static void getTransactionIdentifierFromServer(final Transaction transaction, final ApiDefaultCallback apiDefaultCallback) {

        // A transaction with no files returns without a request, without calling back and without
        // notifying FileService.
        if(transaction.realmGet$localFiles() == null || transaction.realmGet$localFiles().isEmpty()) {
            Utility.appendLog("Transaction without local files is invalid");
            return;
        }

        if(transaction.realmGet$publicationId() == null) {
            Utility.appendLog("No publication id found, declaring failure");
            FileService.getInstance().transactionKeyFailure(transaction);
            return;
        }

        JsonArray jsonArray = new JsonArray();
        for(LocalFile localFile : transaction.realmGet$localFiles()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("name", FileService.getInstance().modifyIdentifier(localFile.realmGet$identifier()));
            jsonArray.add(jsonObject);
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("notificationUrl", transaction.realmGet$notificationUrl());
        jsonObject.add("files", jsonArray);

        makeRequest(getApiInterface().createSyncFileTransaction(transaction.realmGet$publicationId(), jsonObject), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                // realm stays null until the write begins, so the catch below cancels only a
                // transaction that was actually opened. A missing "id" fails before any write
                // starts.
                Realm realm = null;
                try {
                    String key = result.getString("id");
                    realm = Utility.getRealmAndBeginTransaction();
                    transaction.realmSet$remoteKey(key);
                    if(!result.isNull("files")) {
                        for (LocalFile localFile : transaction.realmGet$localFiles()) {
                            JSONArray syncFilesArray = result.getJSONArray("files");
                            if (syncFilesArray.length() > 0) {
                                for (int i = 0; i < syncFilesArray.length(); i++) {
                                    JSONObject syncFileObject = syncFilesArray.getJSONObject(i);
                                    if (syncFileObject.getString("name").equals(FileService.getInstance().modifyIdentifier(localFile.realmGet$identifier()))) {
                                        localFile.realmSet$remoteKey(syncFileObject.getString("id"));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    Utility.commitTransactionAndCloseRealm();
                    // FileService is notified only after the commit, so it sees the stored keys.
                    FileService.getInstance().transactionKeySuccess(transaction);
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(realm != null) {
                        Utility.cancelTransactionAndCloseRealm();
                    }
                    FileService.getInstance().transactionKeyFailure(transaction);
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                FileService.getInstance().transactionKeyFailure(transaction);
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Polls the state of a remote sync transaction and records it locally together with the time
     * of this check. Without both ids it returns silently.
     */
    public static void getRemoteTransaction(final Transaction transaction, final ApiDefaultCallback apiDefaultCallback) {
        if(transaction.realmGet$publicationId() == null || transaction.realmGet$remoteKey() == null) {
            return;
        }
        makeRequest(getApiInterface().getRemoteTransaction(transaction.realmGet$publicationId(), transaction.realmGet$remoteKey()), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    String state = result.getString("state");
                    // The finished date is parsed before the write begins, so a missing "finished"
                    // field fails without an open transaction. Any state other than the four
                    // handled below only updates lastUpdate.
                    Date finishedDate = state.equals("FINISHED") ? Utility.stringToDate(result.getString("finished")) : null;
                    Utility.getRealmAndBeginTransaction();
                    transaction.realmSet$lastUpdate(new Date());
                    // maps the server state to the local status code
                    switch (state) {
                        case "RUNNING":
                            transaction.realmSet$status(3);
                            break;
                        case "READY":
                            transaction.realmSet$status(2);
                            break;
                        case "FINISHED":
                            transaction.realmSet$status(5);
                            transaction.realmSet$finishedDate(finishedDate);
                            break;
                        case "FAILED":
                            transaction.realmSet$status(4);
                            break;
                    }
                    Utility.commitTransactionAndCloseRealm();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.success(result);
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(result);
                    }
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Reports the current user's sent-file records (date, address, file name, kiosk). Records with
     * an empty email are marked synced without being sent. mailDataSyncInProgress is set before
     * the request and cleared when there is nothing to send and in both callbacks.
     */
    public static void postSyncMailedFileData() {
        User user = SessionService.getCurrentUser();
        if(user == null) {
            return;
        }
        final RealmResults<SentFile> sentFiles = SentFileHelper.getUnsyncedMailedFilesData(user);
        if(sentFiles.isEmpty()) {
            return;
        }
        FileService.getInstance().mailDataSyncInProgress = true;
        // The four lists are index-aligned: entry i of each describes the same sent file, and
        // sentFileArray holds that file's record for marking later.
        ArrayList<String> fileNameArray = new ArrayList<>();
        ArrayList<String> mailAddressArray = new ArrayList<>();
        ArrayList<String> dateStringArray = new ArrayList<>();
        ArrayList<String> kioskNumberArray = new ArrayList<>();
        final ArrayList<SentFile> sentFileArray = new ArrayList<>();
        for(SentFile sentFile : sentFiles) {
            if(sentFile.realmGet$email().isEmpty()) {
                Utility.getRealmAndBeginTransaction();
                sentFile.realmSet$hasBeenSynced(true);
                Utility.commitTransactionAndCloseRealm();
            } else {
                Utility.appendLog("Found sent file to be synced with name: %s", sentFile.realmGet$fileName());
                fileNameArray.add(sentFile.realmGet$fileName());
                mailAddressArray.add(sentFile.realmGet$email());
                dateStringArray.add(Utility.dateToString(sentFile.realmGet$sendDate()));
                kioskNumberArray.add(sentFile.realmGet$kiosk().realmGet$reference());
                sentFileArray.add(sentFile);
            }
        }
        if(kioskNumberArray.isEmpty()) {
            Utility.appendLog("No sent files to be synced");
            FileService.getInstance().mailDataSyncInProgress = false;
            return;
        }
        makeRequest(getApiInterface().addSentFiles(dateStringArray, mailAddressArray, fileNameArray, kioskNumberArray), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                try {
                    // A false "result" leaves the entries unsynced, so they are sent again on the
                    // next call. After true, every entry that was sent in this request is marked
                    // synced.
                    if(result.getBoolean("result")) {
                        Utility.getRealmAndBeginTransaction();
                        for(SentFile sentFile : sentFileArray) {
                            // isValid() skips records that were deleted while the request was in
                            // flight.
                            if(sentFile.isValid()) {
                                sentFile.realmSet$hasBeenSynced(true);
                            }
                        }
                        Utility.commitTransactionAndCloseRealm();
                    } else {
                        Utility.appendLog("addSentFiles encountered error");
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                FileService.getInstance().mailDataSyncInProgress = false;
            }

            @Override
            public void failure(JSONObject result) {
                Utility.appendLog("The request failed with data: %s", result);
                FileService.getInstance().mailDataSyncInProgress = false;
            }
        });
    }

    public static void postAcceptTermsOfUse(final User user, final ApiDefaultCallback apiDefaultCallback) {
        // Records acceptance of the terms of use on the server, then stores the flag and the
        // current time locally before calling back.
        makeRequest(getApiInterface().acceptUserTermsOfUse(), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.getRealmAndBeginTransaction();
                user.realmSet$userTermsOfUseAccepted(true);
                user.realmSet$userTermsOfUseAcceptedDate(new Date());
                Utility.commitTransactionAndCloseRealm();
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Uploads the next queued microsite asset, one at a time
     */
    private static void postUploadFileForMicrosite() {
        // When the queue is empty, the busy flag is cleared and a microsite sync starts unless a
        // synchronization is already running. Finishing the last queued upload is therefore what
        // triggers that sync.
        Utility.appendLog("To upload %d file for microsite", uploadMicrositeFileNames.size());
        if(uploadMicrositeFileNames.isEmpty()) {
            uploadingMicrosite = false;
            if(!SynchronizationService.getInstance().synchronizationInProgress) {
                SynchronizationService.getInstance().syncMicrosite(false);
            }
            return;
        }
        // A running upload moves the queue on from its own callback, so a second caller just
        // returns.
        if(uploadingMicrosite) {
            return;
        }
        // The entry is removed before the upload starts, and a failed upload is not put back in
        // the queue.
        Triple<String, String, Api.ApiDefaultCallback> remoteFile = uploadMicrositeFileNames.remove(0);
        final String filename = remoteFile.getFirst();
        final String mediaType = remoteFile.getSecond();
        final ApiDefaultCallback apiDefaultCallback = remoteFile.getThird();
        final File file = new File(filename);
        // For a missing file or a missing token only this entry fails. The entries behind it are
        // not started from here and wait for the next call.
        if(!file.exists()) {
            Utility.appendLog("Filename %s doesn't exist", filename);
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            uploadingMicrosite = false;
            return;
        }
        final String accessToken = Utility.getCurrentUserToken(true);
        if(accessToken == null) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            uploadingMicrosite = false;
            return;
        }
        uploadingMicrosite = true;
        RequestBody requestFile = RequestBody.create(MediaType.parse(Utility.getMimeTypeForPath(filename)), file);
        // The form-data file name is the mediaType value given when the entry was queued; the
        // token goes in its own form part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mediaType, requestFile);
        RequestBody tokenBody = RequestBody.create(MultipartBody.FORM, accessToken);
        makeRequest(getApiInterface().micrositeAssetsUpload(tokenBody, body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                Utility.appendLog(result.toString());
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
                // The flag is cleared before the next call; otherwise the busy check above would
                // stop the queue.
                uploadingMicrosite = false;
                Api.postUploadFileForMicrosite();
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
                uploadingMicrosite = false;
                Api.postUploadFileForMicrosite();
            }
        });
    }

    /**
     * Starts the next queued remote PDF download. With an empty queue it clears the busy flag and
     * reports success; while a download is running it returns without doing anything. The file is
     * saved as <publication generated folder>/<identifier>.pdf, and RemotePdfDownloadTask receives
     * the identifier and the callback.
     */
    static void getRemotePdfPublication(ApiDefaultCallback apiDefaultCallback) {
        Utility.appendLog("To download %d local files remote pdf", localFilesRemotePdfDownloadArray.size());
        if(localFilesRemotePdfDownloadArray.size() == 0) {
            downloadingRemotePdf = false;
            if(apiDefaultCallback != null) {
                apiDefaultCallback.success(null);
            }
            return;
        }
        if(downloadingRemotePdf) {
            return;
        }
        LocalFile localFile = localFilesRemotePdfDownloadArray.remove(0);
        // An entry whose record was deleted, or that has no publication or path, is dropped
        // without calling back.
        if(!localFile.isValid() || localFile.realmGet$publication() == null || localFile.realmGet$contentPath() == null) {
            return;
        }
        downloadingRemotePdf = true;
        RemotePdfDownloadTask remotePdfDownloadTask = new RemotePdfDownloadTask();
        remotePdfDownloadTask.identifier = localFile.realmGet$identifier();
        remotePdfDownloadTask.apiDefaultCallback = apiDefaultCallback;
        remotePdfDownloadTask.execute(localFile.realmGet$contentPath(), String.format("%s/%s.pdf", PublicationHelper.getPublicationGeneratedFolder(localFile.realmGet$publication()), localFile.realmGet$identifier()));
    }

    /**
     * Creates a microsite from a stored draft. The customer, asset and content lists are stored as
     * JSON array strings and parsed with Gson into the request. Customers are required; the other
     * lists and the language id are added only when present. On success the draft is deleted
     * locally.
     */
    public static void postCreateMicrosite(final Microsite microsite, final ApiDefaultCallback apiDefaultCallback) {
        if(microsite.realmGet$customersDictList() == null || microsite.realmGet$customersDictList().isEmpty()) {
            Utility.appendLog("Customers dict list not stored properly");
            apiDefaultCallback.failure(null);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("message", microsite.realmGet$subject());
        // parse() throws on malformed JSON and getAsJsonArray() throws on a non-array value;
        // either exception reaches the caller before any request is made.
        JsonArray customerArray = new JsonParser().parse(microsite.realmGet$customersDictList()).getAsJsonArray();

        jsonObject.add("customers", customerArray);

        if(microsite.realmGet$enterpriseLanguageId() != null) {
            jsonObject.addProperty("enterpriseLanguageId", microsite.realmGet$enterpriseLanguageId());
        }

        if(microsite.realmGet$assetsDictList() != null && !microsite.realmGet$assetsDictList().isEmpty()) {
            JsonArray assetsArray = new JsonParser().parse(microsite.realmGet$assetsDictList()).getAsJsonArray();
            jsonObject.add("assets", assetsArray);
        }
        if(microsite.realmGet$publicationsDictList() != null && !microsite.realmGet$publicationsDictList().isEmpty()) {
            JsonArray publicationsArray = new JsonParser().parse(microsite.realmGet$publicationsDictList()).getAsJsonArray();
            jsonObject.add("contents", publicationsArray);
        }
        makeRequest(getApiInterface().createMicrosite(jsonObject), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.getRealmAndBeginTransaction();
                microsite.deleteFromRealm();
                Utility.commitTransactionAndCloseRealm();
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Fetches download sizes for queued publications one at a time. Each step removes the head of
     * the queue, and every outcome calls this method again, so the chain ends only when the queue
     * is empty, which reports success with null.
     */
    public static void getPublicationUrlFileSizes(final ApiDefaultCallback apiDefaultCallback) {
        Utility.appendLog("To download %d publication file sizes", publicationReferencesToFetchUrlSizeArray.size());
        if(publicationReferencesToFetchUrlSizeArray.isEmpty()) {
            Utility.appendLog("Finished with downloading publication file sizes");
            if(apiDefaultCallback != null) {
                apiDefaultCallback.success(null);
            }
            return;
        }
        String publicationReference = publicationReferencesToFetchUrlSizeArray.remove(0);
        final Publication publication = PublicationHelper.getPublicationByReference(publicationReference);
        if(publication == null) {
            getPublicationUrlFileSizes(apiDefaultCallback);
            return;
        }
        // Encrypted publications are sized through a signed URL that is requested first. A missing
        // url or a failed request skips to the next publication.
        if(publication.realmGet$isEncrypted()) {
            getSignedS3UrlForEdition(publication, new ApiDefaultCallback() {
                @Override
                public void success(JSONObject result) {
                    try {
                        if(!result.isNull("url")) {
                            getRemoteContentSize(publication, result.getString("url"), apiDefaultCallback);
                        } else {
                            getPublicationUrlFileSizes(apiDefaultCallback);
                        }
                    } catch(JSONException e) {
                        e.printStackTrace();
                        getPublicationUrlFileSizes(apiDefaultCallback);
                    }
                }

                @Override
                public void failure(JSONObject result) {
                    getPublicationUrlFileSizes(apiDefaultCallback);
                }
            });
        } else {
            getRemoteContentSize(publication, null, apiDefaultCallback);
        }
    }

    /**
     * Stores a publication's remote size in megabytes. With url null, the publication's own
     * downloadUrl is used with the default headers; with a signed url no headers are added.
     * Example: a total of 2,500,000 bytes is stored as 2.5. A size of 0 leaves the stored value
     * unchanged.
     */
    private static void getRemoteContentSize(final Publication publication, String url, final ApiDefaultCallback apiDefaultCallback) {
        final String downloadUrl = url != null ? url : publication.realmGet$downloadUrl();
        final String publicationReference = publication.realmGet$reference();
        getRemoteContentInfo(downloadUrl, url == null, new GetRemoteContentInfoCallback() {
            @Override
            public void success(final ContentInfo contentInfo) {
                if(contentInfo.size > 0) {
                    final Realm callerRealm = Realm.getDefaultInstance();
                    callerRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            // Looked up by reference again inside the transaction instead of using
                            // the caller's object, and skipped if it no longer exists.
                            Publication publicationFromRealm = PublicationHelper.getPublicationByReference(publicationReference);
                            if(publicationFromRealm == null) {
                                return;
                            }
                            publicationFromRealm.realmSet$urlFileSize((double)contentInfo.size/1000000.0);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            getPublicationUrlFileSizes(apiDefaultCallback);
                            callerRealm.close();
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable e) {
                            getPublicationUrlFileSizes(apiDefaultCallback);
                            callerRealm.close();
                        }
                    });
                } else {
                    getPublicationUrlFileSizes(apiDefaultCallback);
                }
            }
        });
    }

    /**
     * Sends the given region ids as one "regionIds" array; the caller's callback is handed
     * straight to makeRequest.
     */
    public static void postRequestRegions(ArrayList<String> regionIds, ApiDefaultCallback apiDefaultCallback) {
        JsonArray jsonArray = new JsonArray();
        for(String id : regionIds) {
            jsonArray.add(id);
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("regionIds", jsonArray);
        makeRequest(getApiInterface().requestRegions(jsonObject), 2, apiDefaultCallback);
    }

    /**
     * Looks through the application assets for "iOSGraphics" entries. When an entry's "updated"
     * time is later than the stored logo change time, it stores a download URL built from the
     * asset id, along with that time. A parse error reports failure with null; otherwise success
     * is called with null, whether or not anything changed.
     */
    public static void getEnterpriseLogo(final ApiDefaultCallback apiDefaultCallback) {
        makeRequest(getApiInterface().getAssets(), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("data");
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        final String assetType = "iOSGraphics";
                        if(object.getString("assetType").equals(assetType)) {
                            String assetId = object.getString("id");
                            final Enterprise enterprise = SessionService.getEnterprise();
                            Date lastChange = Utility.stringToDate(object.getString("updated"));
                            // With no stored time, Long.MIN_VALUE is used, so any real update time
                            // counts as newer.
                            Date assetLastChange = enterprise.realmGet$enterpriseLogoLastChange() != null ? enterprise.realmGet$enterpriseLogoLastChange() : new Date(Long.MIN_VALUE);
                            if(assetLastChange.before(lastChange)) {
                                String logoUrl = Constants.getApiUrl() + String.format("/ClientApi/v1/Application/Assets/%s/Download", assetId);
                                Utility.getRealmAndBeginTransaction();
                                enterprise.realmSet$enterpriseLogoUrl(logoUrl);
                                enterprise.realmSet$enterpriseLogoLastChange(lastChange);
                                Utility.commitTransactionAndCloseRealm();
                            }
                        }
                    }
                } catch(JSONException e) {
                    if(apiDefaultCallback != null) {
                        apiDefaultCallback.failure(null);
                    }
                    e.printStackTrace();
                    return;
                }
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(null);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(null);
                }
            }
        });
    }

    public static void postPushNotificationToken(final ApiDefaultCallback apiDefaultCallback) {
    }

    /**
     * Single-flight flag for the LMS download: it is set here when a download starts, and while it
     * is true further calls return without calling back.
     */
    static boolean downloadingLmsApplicationFile = false;

    public static void getLmsApplicationFile(String url, ApiDefaultCallback apiDefaultCallback) {
        if(downloadingLmsApplicationFile) {
            return;
        }
        downloadingLmsApplicationFile = true;
        Utility.appendLog("To download LMS application file from: %s", url);
        // The download runs in LmsApplicationDownloadTask, which receives the callback; this
        // method itself reports nothing.
        LmsApplicationDownloadTask lmsApplicationDownloadTask = new LmsApplicationDownloadTask();
        lmsApplicationDownloadTask.apiDefaultCallback = apiDefaultCallback;
        lmsApplicationDownloadTask.execute(url);
    }

    /**
     * Downloads the content file of each CONTENT custom action button that changed or has no local
     * file. The counter starts at the number of buttons and is decremented for each button that is
     * skipped or not stored; when it reaches 0 the round ends with success and null. Buttons
     * handed to a downloader are not decremented here. Example: with 3 buttons, 2 of them not
     * CONTENT, the count goes 3 → 2 → 1 and then waits on the third.
     */
    public static void getAllCustomActionButtonContentApplications(final ApiDefaultCallback apiDefaultCallback) {
        if(downloadingCustomActionButtonContentFiles) {
            return;
        }
        downloadingCustomActionButtonContentFiles = true;
        customActionButtonContentFilesFailed = false;
        final User user = SessionService.getCurrentUser();
        // A signed-in user and a non-null callback are required: both are used here without null
        // checks. No buttons means immediate success.
        if(user.realmGet$customButtons() == null || user.realmGet$customButtons().length() <= 0) {
            downloadingCustomActionButtonContentFiles = false;
            apiDefaultCallback.success(null);
            return;
        }
        ArrayList<CustomActionButton> customActionButtons = CustomActionButton.initFromJsonString(user.realmGet$customButtons());
        downloadingCustomActionButtonContentFilesCount = customActionButtons.size();
        for(final CustomActionButton customActionButton : customActionButtons) {
            if(!customActionButton.type.equals("CONTENT") || customActionButton.contentDownloadUrl == null) {
                downloadingCustomActionButtonContentFilesCount--;
                if (downloadingCustomActionButtonContentFilesCount == 0) {
                    downloadingCustomActionButtonContentFiles = false;
                    apiDefaultCallback.success(null);
                }
                continue;
            }

            CustomActionButtonBase customActionButtonFromDatabase = CustomActionButtonHelper.getCustomActionButtonByReference(customActionButton.id);
            boolean existsCustomButtonContentFile = CustomActionButtonHelper.isCustomActionButtonContentFileCreated(customActionButton.id);
            // A button is skipped when its stored record has the same lastModifiedDate as the
            // server's and its content file already exists. A missing date on either side forces a
            // download.
            if(customActionButtonFromDatabase != null
                && customActionButtonFromDatabase.realmGet$lastModifiedDate() != null
                && customActionButton.lastModifiedDate != null
                && customActionButtonFromDatabase.realmGet$lastModifiedDate().compareTo(customActionButton.lastModifiedDate) == 0
                && existsCustomButtonContentFile) {
                downloadingCustomActionButtonContentFilesCount--;
                if (downloadingCustomActionButtonContentFilesCount == 0) {
                    downloadingCustomActionButtonContentFiles = false;
                    apiDefaultCallback.success(null);
                }
                continue;
            }

            try {
                CustomActionButtonBase.store(customActionButton, new CustomActionButtonBase.CustomButtonCallback() {
                    @Override
                    public void success(CustomActionButtonBase customActionButtonBase) {
                        if(customActionButtonBase != null) {
                            // contentDownloadUrl is a path appended after the API url and
                            // "/ClientApi/v1".
                            String url = String.format("%s/ClientApi/v1%s", Constants.getApiUrl(), customActionButton.contentDownloadUrl);
                            Utility.appendLog("To download CustomActionButton content application file from: %s", url);
                            CustomActionButtonDownloader customActionButtonDownloader = new CustomActionButtonDownloader(customActionButton.id);
                            customActionButtonDownloader.apiDefaultCallback = apiDefaultCallback;
                            customActionButtonDownloader.execute(url);
                        } else {
                            downloadingCustomActionButtonContentFilesCount--;
                            if (downloadingCustomActionButtonContentFilesCount == 0) {
                                downloadingCustomActionButtonContentFiles = false;
                                apiDefaultCallback.success(null);
                            }
                        }
                    }
                });
            } catch(Exception e) {
                e.printStackTrace();
                downloadingCustomActionButtonContentFilesCount--;
                if (downloadingCustomActionButtonContentFilesCount == 0) {
                    downloadingCustomActionButtonContentFiles = false;
                    apiDefaultCallback.success(null);
                }
            }
        }
    }

    /**
     * Single-flight flag for the CRM download, used the same way as the LMS flag.
     */
    static boolean downloadingCrmApplicationFile = false;

    public static void getCrmApplicationFile(String url, ApiDefaultCallback apiDefaultCallback) {
        if(downloadingCrmApplicationFile) {
            return;
        }
        downloadingCrmApplicationFile = true;
        Utility.appendLog("To download CRM application file from: %s", url);
        CrmApplicationDownloadTask crmApplicationDownloadTask = new CrmApplicationDownloadTask();
        crmApplicationDownloadTask.apiDefaultCallback = apiDefaultCallback;
        crmApplicationDownloadTask.execute(url);
    }

    /**
     * Requests preview URLs for several publications in one call, passing each current edition as
     * a repeated ids parameter. Example: editions e1 and e2 give "?ids=e1&ids=e2". An empty or
     * null list fails at once with null.
     */
    public static void getPreviewUrlMultiple(final ArrayList<Publication> publicationList, final ApiDefaultCallback apiDefaultCallback) {
        if(publicationList == null || publicationList.isEmpty()) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        StringBuilder magKeysQuery = new StringBuilder("?");
        int counter = 0;
        for(Publication publication : publicationList) {
            if(publication.getCurrentEdition() != null) {
                // The separator depends on list position, not on how many ids were written.
                // Publications without a current edition add no parameter.
                magKeysQuery.append(String.format("%sids=%s", counter > 0 ? "&" : "", publication.getCurrentEdition()));
            }
            counter++;
        }
        makeRequest(getApiInterface().getPreviewUrlMultiple(String.format("%s%s%s", Constants.API_URL_WITH_SUFFIX, "/ContentViewer/ContentVersion/GetPreviewUrlMultiple", magKeysQuery.toString())), 2, new ApiDefaultCallback() {
            @Override
            public void success(JSONObject result) {
                Utility.appendLog(result.toString());
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(result);
                }
            }
        });
    }

    /**
     * Busy flag for postCreateAndGetPreviewUrl. It is set just before the request and cleared in
     * both of its callbacks.
     */
    private static boolean uploadingContentAsset = false;

    /**
     * Uploads a content asset; only one upload runs at a time
     */
    public static void postCreateAndGetPreviewUrl(String filename, final String mediaType, final ApiDefaultCallback apiDefaultCallback) {
        Utility.appendLog("postCreateAndGetPreviewUrl called with filename: %s", filename);
        // A call made while an upload is running fails at once instead of waiting; unlike the
        // microsite uploads, there is no queue here.
        if(uploadingContentAsset) {
            Utility.appendLog("Already uploading content asset");
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            return;
        }
        final File file = new File(filename);
        if(!file.exists()) {
            Utility.appendLog("Filename %s doesn't exist", filename);
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            uploadingContentAsset = false;
            return;
        }
        final String accessToken = Utility.getCurrentUserToken(true);
        if(accessToken == null) {
            if(apiDefaultCallback != null) {
                apiDefaultCallback.failure(null);
            }
            uploadingContentAsset = false;
            return;
        }
        uploadingContentAsset = true;
        RequestBody requestFile = RequestBody.create(MediaType.parse(Utility.getMimeTypeForPath(filename)), file);
        // As with microsite uploads, the mediaType argument becomes the form-data file name, and
        // the token is sent as a separate form part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", mediaType, requestFile);
        RequestBody tokenBody = RequestBody.create(MultipartBody.FORM, accessToken);
        makeRequest(getApiInterface().postCreateAndGetPreviewUrl(tokenBody, body), 2, new ApiDefaultCallback() {

            @Override
            public void success(JSONObject result) {
                Utility.appendLog(result.toString());
                uploadingContentAsset = false;
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.success(result);
                }
            }

            @Override
            public void failure(JSONObject result) {
                // Failure passes null to the caller rather than the server's result.
                uploadingContentAsset = false;
                if(apiDefaultCallback != null) {
                    apiDefaultCallback.failure(null);
                }
            }
        });
    }
}
