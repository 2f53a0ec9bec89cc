package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GenStatUser extends RealmObject {
    public GenStatUser() {}

    /**
     * ref is the primary key. Fields are package-private.
     */
    @PrimaryKey
    String ref;
    int type;
    String user;
    int counter;
}
