/*
 * Each static method constructs a DKPlugin and then fills a new JSONArray with fixed sample values
 * at fixed positions, one method per plugin action name. Every method follows the same shape:
 * construct, build the array inside a try, and print the stack trace if building it throws. The
 * methods share no state and can be called in any order or on their own.
 */
package dink.eu.dink.helpers;

import dink.eu.dink.hybrid.DKPlugin;

import org.json.JSONArray;

/**
 * Holds only static methods, so it is used without creating an instance.
 */
public class DKPluginTestHelper {

    public static void getLastVisitInfo()
    {
        new DKPlugin();
        // The try is needed because org.json's indexed put declares a checked JSONException, for
        // example on a negative index.
        try{
            JSONArray args = new JSONArray();
            // Index 1 is written before index 0. JSONArray then pads the missing slot 0, and the
            // next line overwrites that padding, so the array ends up with "cbId" at index 1.
            args.put(1, "cbId");
            args.put(0, "6418cb78-f486-47db-5f83-08d7bf6c0ee1");
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void recordStats()
    {
        new DKPlugin();
        try{
            JSONArray args = new JSONArray();

            // Here "cbId" sits at index 0 and the payload string at index 1, the reverse of the
            // order used in getLastVisitInfo.
            args.put(0, "cbId");
            args.put(1, "these are stats!");
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void startMeeting()
    {
        new DKPlugin();
        try{
            JSONArray args = new JSONArray();

            // Eight slots are filled in order from 0 to 7, so no padding happens and "cbId" ends
            // up last, at index 7.
            args.put(0, "565656565");
            args.put(1, "test@test.com");
            args.put(2, "FirstName LastName");
            args.put(3, "12121212");
            args.put(4, "Test name");
            args.put(5, "");
            args.put(6, "");
            args.put(7, "cbId");

        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A single-element array holding only "cbId" at index 0.
     */
    public static void getCurrentMeeting()
    {
        new DKPlugin();
        try{
            JSONArray args = new JSONArray();
            args.put(0, "cbId");
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void stopMeeting()
    {
        new DKPlugin();
        try{
            JSONArray args = new JSONArray();
            args.put(0, "test subject");
            args.put(1, "test description");
            // Index 2 holds a whole JSON document as one escaped string, not as a nested
            // JSONObject, so a reader must parse it again.
            args.put(2, "{\"events\":[],\"id\":\"0\",\"microsites\":[],\"pics\":[{\"comments\":\"\",\"created\":\"2019-09-06 12:54:12\",\"createdUtc\":\"2019-09-06T12:54:12Z\",\"fileName\":\"9e5190948dddf7c86922.png\",\"url\":\"https://api.example/ClientApi/v1/Assets/2846504f-15d5-4d9f-4e01-08d732beb448/Download?downloadAsFile\\u003dfalse\"}],\"publications\":[{\"CoverUrl\":\"https://api.example/ClientApi/v1/ContentAsset/0acf2ebd-a4e7-46e2-738a-08d732b71283/Download/?hash\\u003ddd7bf1c6da7c2625ab6da401c0fadc73b6de84351d0196cb9e0ad728bdbfef88\",\"EndTime\":\"2019-09-06 12:53:21\",\"EndTimeUtc\":\"2019-09-06T12:53:21Z\",\"Key\":\"0acf2ebd-a4e7-46e2-738a-08d732b71283\",\"StartTime\":\"2019-09-06 12:53:17\",\"StartTimeUtc\":\"2019-09-06T12:53:17Z\",\"Title\":\"SKBv2\"},{\"CoverUrl\":\"https://api.example/ClientApi/v1/ContentAsset/5fa647ca-dd93-496b-8033-08d731f7a0af/Download/?hash\\u003d1efe088b274f1854ffed49079ec7ee4d006fc73f470aff5cf446072ecad4c32a\",\"EndTime\":\"2019-09-06 12:53:41\",\"EndTimeUtc\":\"2019-09-06T12:53:41Z\",\"Key\":\"5fa647ca-dd93-496b-8033-08d731f7a0af\",\"StartTime\":\"2019-09-06 12:53:37\",\"StartTimeUtc\":\"2019-09-06T12:53:37Z\",\"Title\":\"app\"}],\"username\":\"test@test.com\"}");
            // Index 3 is a boolean rather than a string, and it is stored through the put(int,
            // boolean) overload.
            args.put(3, true);
            args.put(4, "565656565");
            args.put(5, "Test name");
            // "cbId" is the last of seven slots here, at index 6.
            args.put(6, "cbId");
        }

        catch (Exception e){
            e.printStackTrace();
        }
    }
}
