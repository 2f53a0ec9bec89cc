/*
 * Declares the client's HTTP endpoints as a Retrofit service: each method describes one request,
 * and Retrofit turns a call into a Call object that the caller then executes or enqueues. Paths
 * starting with '/' resolve from the host root of the configured base URL, while methods taking an
 * @Url parameter go to a full address supplied at call time. Every method except the token request
 * returns the raw ResponseBody, so parsing is left to the caller. JSON payloads are passed as Gson
 * JsonObject or JsonArray and serialized by the converter the Retrofit instance is built with.
 */
package dink.eu.dink.connect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dink.eu.dink.model.LoginCredentials;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit interface for API calls
 *
 */
interface ApiInterface {
    /**
     * GET and PUT share this path: the first reads the current user's profile and the second sends
     * a replacement JSON body to it.
     */
    @GET("/ClientApi/v1/Me")
    Call<ResponseBody> getProfile();

    @PUT("/ClientApi/v1/Me")
    Call<ResponseBody> setProfile(@Body JsonObject sendObj);

    /**
     * Multipart uploads take a ready-built MultipartBody.Part, so the caller chooses the form
     * field name, file name and media type.
     */
    @Multipart
    @POST("/ClientApi/v1/Me/ProfileImage/Upload")
    Call<ResponseBody> uploadAvatarImage(@Part MultipartBody.Part file);

    @Multipart
    @POST("/ClientApi/v1/Assets/Upload")
    Call<ResponseBody> uploadMeetingPic(@Part MultipartBody.Part file);

    /**
     * Visits are sent as a JSON array, so several visit records can be pushed in one request.
     */
    @POST("/ClientApi/v1/NewsfeedMessages/Visits")
    Call<ResponseBody> postNewsVisit(@Body JsonArray visits);

    @GET("/ClientApi/v1/NewsfeedMessages")
    Call<ResponseBody> getNewsfeed();

    @GET("/ClientApi/v1/NewsfeedMessages/{id}")
    Call<ResponseBody> getNewsfeedMessageById(@Path("id") String messageId);

    @POST("/ClientApi/v1/AnalyticVisit/Visits")
    Call<ResponseBody> postAppVisit(@Body JsonArray visits);

    @FormUrlEncoded
    @Headers({
            "Content-Type: application/x-www-form-urlencoded",
            "Accept: application/json"
    })
    @POST
    Call<LoginCredentials> getIdentityServerToken(@Url String url,
                                                  @Header("Authorization") String authorization,
                                                  @Field("grant_type") String grantType,
                                                  @Field("code") String code,
                                                  @Field("redirect_uri") String redirectUri,
                                                  @Field("code_verifier") String codeVerifier,
                                                  @Field("login_hint") String loginHint,
                                                  @Field("refresh_token") String accessCode);

    @GET("/ClientApi/v1/Libraries")
    Call<ResponseBody> getAllKiosks();

    @GET("/ClientApi/v1/Libraries/{kioskId}")
    Call<ResponseBody> getKioskPublications(@Path("kioskId") String key);

    @GET("/ClientApi/v1/Application/Assets")
    Call<ResponseBody> getAssets();

    @GET("/ClientApi/v1/Enterprise")
    Call<ResponseBody> getEnterpriseDetails();

    @Multipart
    @POST("/ClientApi/v1/ContentViewer/Asset/CreateAndGetPreviewUrl")
    Call<ResponseBody> postCreateAndGetPreviewUrl(@Part("Authorization") RequestBody authorization,
                                                  @Part MultipartBody.Part file);

    @GET
    Call<ResponseBody> getPreviewUrlMultiple(@Url String url);

    @GET("/ClientApi/v1/ContentVersions/{editionKey}/SignedUrl")
    Call<ResponseBody> getSignedS3UrlForEdition(@Path("editionKey") String editionKey);

    /**
     * The Range header asks for only the first two bytes, so the response headers can be read
     * without downloading the whole body.
     */
    @GET
    @Headers({
            "Range: bytes=0-1"
    })
    Call<ResponseBody> getRemoteContentInfo(@Url String url);

    /**
     * Creates a transaction under a publication. The upload below needs both a transaction remote
     * key and a file remote key within that publication.
     */
    @POST("/ClientApi/v1/Contents/{publicationId}/Transactions")
    Call<ResponseBody> createSyncFileTransaction(@Path("publicationId") String publicationId,
                                                 @Body JsonObject sendObj);

    @GET("/ClientApi/v1/Contents/{publicationId}/Transactions/{remoteKey}")
    Call<ResponseBody> getRemoteTransaction(@Path("publicationId") String publicationId,
                                            @Path("remoteKey") String remoteKey);

    @Multipart
    @POST("/ClientApi/v1/Contents/{publicationId}/Transactions/{transactionRemoteKey}/Files/{fileRemoteKey}/Upload")
    Call<ResponseBody> syncFile(@Path("publicationId") String publicationId,
                                @Path("transactionRemoteKey") String transactionRemoteKey,
                                @Path("fileRemoteKey") String fileRemoteKey,
                                @Part MultipartBody.Part file);


    @GET("/ClientApi/v1/UserNotifications/New")
    Call<ResponseBody> getNotifications();

    @PUT("/ClientApi/v1/UserNotifications/{id}/Viewed")
    Call<ResponseBody> setNotificationViewed(@Path("id") String id);

    @GET("/ClientApi/v1/AccountHub/Language/{id}/GetMessageTemplate")
    Call<ResponseBody> getAccountHubMessageTemplate(@Path("id") String id);

    @POST("/ClientApi/v1/AccountHub")
    Call<ResponseBody> createMicrosite(@Body JsonObject site);

    /**
     * The authorization token travels as a multipart form part rather than as an HTTP header.
     */
    @Multipart
    @POST("/ClientApi/v1/AccountHub/Assets/Upload")
    Call<ResponseBody> micrositeAssetsUpload(@Part("Authorization") RequestBody authorization,
                                             @Part MultipartBody.Part file);

    /**
     * Both the HTTP_DINK_APP_IDENTIFIER header and the Authorization token are passed per call
     * instead of being fixed on the annotation.
     */
    @GET
    @Headers("Content-Type: text/html")
    Call<ResponseBody> getHtmlContent(@Url String url, @Header("HTTP_DINK_APP_IDENTIFIER") String key,
                                      @Header("Authorization") String token);

    @POST("/ClientApi/v1/ContentVersions/Events")
    Call<ResponseBody> pushAnalytics(@Body JsonArray stats);

    @POST("/ClientApi/v1/ContentVersions/{currentEdition}/ConfirmClientInstall")
    Call<ResponseBody> confirmPublicationInstallation(@Path("currentEdition") String currentEdition,
                                                      @Body JsonObject publicationInstall);

    @POST("/ClientApi/v1/ContentVersions/{contentVersionId}/Stats")
    Call<ResponseBody> pushStat(@Path("contentVersionId") String contentVersionId,
                                @Body JsonArray stats);

    /**
     * Unlike the other uploads, this one sends its multipart body with PUT.
     */
    @PUT("/ClientApi/v1/ContentVersionAnalytic/{remoteKey}/ContentVersionAnalyticAsset/UploadContentVersionAnalyticAsset")
    @Multipart
    Call<ResponseBody> uploadContentVersionAnalyticAsset(@Path("remoteKey") String remoteKey,
                                                         @Part MultipartBody.Part file);

    @POST("/ClientApi/v1/Search")
    Call<ResponseBody> searchRemoteContents(@Body JsonObject search);

    @POST("/ClientApi/v1/Enterprise/TermsOfUse/Accept")
    Call<ResponseBody> acceptUserTermsOfUse();

    @POST("/ClientApi/v1/Regions/RequestAccess")
    Call<ResponseBody> requestRegions(@Body JsonObject regions);

    @PUT("/ClientApi/v1/Me/AccountHubSettings")
    Call<ResponseBody> updateAccountHubSettings(@Body JsonObject accountHubSettings);

    /**
     * With no leading '/', this path resolves relative to the base URL's own path instead of the
     * host root.
     */
    @GET("2015q4/registerDevice")
    Call<ResponseBody> registerDevice(@Query("device_key") String device_key,
                                      @Query("platform_id") int platform_id);

    /**
     * Retrofit sends each element of a list as a separate field repeated under the given name,
     * with or without the brackets in that name.
     */
    @FormUrlEncoded
    @POST("/2013/q3/addSentFiles")
    Call<ResponseBody> addSentFiles(@Field("dates[]") ArrayList<String> dates,
                                    @Field("emails[]") ArrayList<String> emails,
                                    @Field("names") ArrayList<String> names,
                                    @Field("kiosks") ArrayList<String> kiosks);
}
