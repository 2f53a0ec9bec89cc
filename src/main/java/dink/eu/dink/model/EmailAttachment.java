package dink.eu.dink.model;

/**
 * A file to attach to a mail: the name the recipient sees and the path of the file on disk.
 */
public class EmailAttachment {

    private String name;
    private String path;

    public EmailAttachment(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
