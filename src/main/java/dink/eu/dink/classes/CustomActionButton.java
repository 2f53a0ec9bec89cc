/*
 * Holds the data for one configurable action button and builds lists of them from a JSON array
 * string. initFromJsonString turns the string into maps through Utility, then reads one of two
 * field sets from each entry. Entries typed CONTENT carry meeting and content download fields, and
 * all other entries carry a Google Play link instead. An entry that lacks a required key is
 * skipped, and the rest of the list is still built.
 */
package dink.eu.dink.classes;

import dink.eu.dink.helpers.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CustomActionButton {

    //region Variables

    public String type;
    public String id;
    public String name;
    public String destination;
    /**
     * Only filled for entries that are not CONTENT; the parser passes null for CONTENT entries,
     * and it can also be null for the others because the key is optional there.
     */
    public String googlePlayLink;
    public String iconDownloadUrl;
    public String alternateIconDownloadUrl;
    public Date lastModifiedDate;
    /**
     * The parser sets this to false for every entry that is not CONTENT.
     */
    public boolean useMeeting;
    /**
     * contentName and the two content URLs below are set only for CONTENT entries; the parser
     * passes null for them on all other entries.
     */
    public String contentName;
    public String contentDownloadUrl;
    public String contentDownloadUrlRemote;
    /**
     * The JSON parser always passes 0 here; only code that calls the constructor directly gives
     * another value.
     */
    public int localIconIdentifier;

    //endregion

    //region Constructor

    public CustomActionButton(String type, String id, String name, String destination, String googlePlayLink, String iconDownloadUrl, String alternateIconDownloadUrl, Date lastModifiedDate,
                              boolean useMeeting, String contentName, String contentDownloadUrl, String contentDownloadUrlRemote, int localIconIdentifier){
        this.type = type;
        this.id = id;
        this.name = name;
        this.destination = destination;
        this.googlePlayLink = googlePlayLink;
        this.iconDownloadUrl = iconDownloadUrl;
        this.alternateIconDownloadUrl = alternateIconDownloadUrl;
        this.lastModifiedDate = lastModifiedDate;
        this.useMeeting = useMeeting;
        this.contentName = contentName;
        this.contentDownloadUrl = contentDownloadUrl;
        this.contentDownloadUrlRemote = contentDownloadUrlRemote;
        this.localIconIdentifier = localIconIdentifier;
    }

    //endregion

    //region Static Methods

    public static ArrayList<CustomActionButton> initFromJsonString(String jsonString) {
        // Returned even when the input is null or Utility gives back no list, so callers get an
        // empty list and never null.
        ArrayList<CustomActionButton> result = new ArrayList<>();

        if(jsonString != null) {
            List<Map<String, Object>> dictList = Utility.convertStringToDictList(jsonString);

            if(dictList != null) {
                for(Map<String, Object> dict : dictList) {
                    // The match is exact and case-sensitive and runs before trimming, so a type
                    // such as " CONTENT " with surrounding spaces falls to the other branch and is
                    // stored trimmed as "CONTENT".
                    if(dict.get("type") != null && dict.get("type").equals("CONTENT")) {
                        // CONTENT entries need all eleven of these keys, and googlePlayLink is not
                        // read; if any key is missing, the entry is dropped without an error.
                        if(dict.get("id") != null && dict.get("type") != null && dict.get("name") != null && dict.get("destination") != null
                                && dict.get("iconDownloadUrl") != null && dict.get("alternateIconDownloadUrl") != null && dict.get("useMeeting") != null
                                && dict.get("contentName") != null && dict.get("lastModifiedDate") != null && dict.get("contentDownloadUrl") != null
                                && dict.get("contentDownloadUrlRemote") != null) {

                            // Values are cast straight to String or boolean, so each key must hold
                            // that JSON type, and the date string is parsed with a pattern that
                            // ends in a literal Z.
                            result.add(new CustomActionButton(
                                    ((String)dict.get("type")).trim(),
                                    (String)dict.get("id"),
                                    (String)dict.get("name"),
                                    (String)dict.get("destination"),
                                    null,
                                    (String)dict.get("iconDownloadUrl"),
                                    (String)dict.get("alternateIconDownloadUrl"),
                                    Utility.stringToDate((String)dict.get("lastModifiedDate"), "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                                    (boolean)dict.get("useMeeting"),
                                    (String)dict.get("contentName"),
                                    (String)dict.get("contentDownloadUrl"),
                                    (String)dict.get("contentDownloadUrlRemote"),
                                    0));
                        }
                    } else {
                        // Other entries need only these seven keys. googlePlayLink is optional and
                        // passes through as null when absent, and the meeting and content fields
                        // are filled with false and null.
                        if(dict.get("id") != null && dict.get("type") != null && dict.get("name") != null
                                && dict.get("destination") != null && dict.get("iconDownloadUrl") != null && dict.get("alternateIconDownloadUrl") != null
                                && dict.get("lastModifiedDate") != null) {

                            result.add(new CustomActionButton(
                                    ((String)dict.get("type")).trim(),
                                    (String)dict.get("id"),
                                    (String)dict.get("name"),
                                    (String)dict.get("destination"),
                                    (String)dict.get("googlePlayLink"),
                                    (String)dict.get("iconDownloadUrl"),
                                    (String)dict.get("alternateIconDownloadUrl"),
                                    Utility.stringToDate((String)dict.get("lastModifiedDate"), "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                                    false,
                                    null,
                                    null,
                                    null,
                                    0));
                        }
                    }
                }
            }
        }

        return result;
    }

    //endregion
}
