/*
 * Declares accessors for the Pic record: a realmGet$/realmSet$ pair for each of its seven fields,
 * six strings and one creation Date, with no links to other model objects.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_PicRealmProxyInterface {
    public String realmGet$picId();
    public void realmSet$picId(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public Date realmGet$created();
    public void realmSet$created(Date value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
}
