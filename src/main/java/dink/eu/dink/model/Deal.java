package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Deal extends RealmObject {

    /**
     * Realm primary key, so each reference identifies at most one stored Deal.
     */
    @PrimaryKey
    public String reference;

    public String customerReference;

    public String userId;

    public String dealId;

    public boolean isDummy;
}
