package dink.eu.dink.model;

import io.realm.RealmObject;

import java.util.Date;

public class LocalFile extends RealmObject {
    public String identifier;
    public String contentPath;
    public Date creationDate;
    public Date expirationDate;
    public Analytic analytic;
    public Transaction transaction;
    public boolean hasBeenSynced;
    public String remoteKey;
    public String contentType;
    public Publication publication;
    public User user;

    /**
     * Equality and hashCode use only identifier, compared case-sensitively, so identifier must be
     * non-null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalFile localFile = (LocalFile) o;

        return identifier.equals(localFile.identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }
}
