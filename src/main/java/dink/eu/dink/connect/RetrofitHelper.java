/*
 * Builds Retrofit clients for the base URL from Constants.getApiUrl, with Gson conversion and
 * 60-second timeouts. getInstance creates one shared client on first use and caches it. Its
 * interceptor stamps app identification headers on every request and reads the user token again
 * for each request, so a later login or logout still affects calls made through the cached client.
 * getInstanceWithoutHeaders builds a fresh client on every call with no interceptor.
 */
package dink.eu.dink.connect;

import dink.eu.dink.Constants;
import dink.eu.dink.helpers.Utility;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static Retrofit instance;
    private static Retrofit instanceWithTokenHeaderOnly;
    private static Retrofit instanceWithoutHeaders;

    public static Retrofit getInstance() {
        // After the first call the base URL and converter are fixed, so a later change to
        // Constants.getApiUrl does not reach this client.
        if (instance == null) {
            OkHttpClient.Builder retrofitClientBuilder = new OkHttpClient.Builder();
            retrofitClientBuilder.addInterceptor(chain -> {
                Request original = chain.request();
                // header() replaces any value the caller already set under the same name rather
                // than adding a second one.
                Request.Builder requestBuilder = original.newBuilder().header("HTTP_DINK_APP_IDENTIFIER", "dink-public").
                        header("App-Platform", "ANDROID").
                        header("App-Device", Utility.isTablet() ? "TABLET" : "PHONE").
                        header("App-Version", "4.1.8").
                        header("Content-Type", "application/json");

                String currentToken = Utility.getCurrentUserToken(true);

                // With no token the Authorization header is left off entirely and the request goes
                // out without credentials.
                if (currentToken != null) {
                    requestBuilder.header("Authorization", currentToken);
                }

                Request request = requestBuilder.method(original.method(), original.body()).build();

                return chain.proceed(request);
            });

            retrofitClientBuilder
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS);

            instance = new Retrofit.Builder().baseUrl(Constants.getApiUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(retrofitClientBuilder.build())
                    .build();
        }
        return instance;
    }

    public static Retrofit getInstanceWithoutHeaders() {
        // No write timeout is set here, so OkHttp's default applies instead of 60 seconds.
        OkHttpClient.Builder okhttpClientBuilder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);

        instanceWithoutHeaders = new Retrofit.Builder().baseUrl(Constants.getApiUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okhttpClientBuilder.build())
                .build();
        return instanceWithoutHeaders;
    }
}
