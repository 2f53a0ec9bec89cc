package dink.eu.dink;

/**
 * Where the backend lives. The address comes from the system property dink.api.url (scheme, host
 * and port, no trailing slash), so every run points the app at its own backend.
 */
public class Constants {

    private static final String API_URL_PROPERTY = "dink.api.url";

    /**
     * The client API root, which callers join with paths that start with "/". It is read once,
     * when Constants is first used, so the property must be set before that.
     */
    public static final String API_URL_WITH_SUFFIX = getApiUrl() + "/ClientApi/v1";

    public static String getApiUrl() {
        return System.getProperty(API_URL_PROPERTY, "http://localhost:8080");
    }

    /**
     * True when the property names the backend, false when the built-in default is used.
     */
    public static boolean getCurrentBuildEnvironment() {
        return System.getProperty(API_URL_PROPERTY) != null;
    }

    public static String getGrowAdminLink() {
        return getApiUrl() + "/GrowAdmin";
    }

    public static String getMyAnalyticsLink() {
        return getApiUrl() + "/MyAnalytics";
    }
}
