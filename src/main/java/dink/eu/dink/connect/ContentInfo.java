package dink.eu.dink.connect;

/**
 * Content info model: size and MIME type
 *
 */
public class ContentInfo {
    public int size;
    public String mimeType;

    /**
     * Constructed only within this package; the fields stay public and mutable.
     */
    ContentInfo(int size, String mimeType) {
        this.size = size;
        this.mimeType = mimeType;
    }
}
