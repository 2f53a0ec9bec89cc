/*
 * Realm entity that holds a request's method, URL, body and query path as plain strings and has no
 * behaviour of its own. The constructor injects the Realm object context when the instance is a
 * managed proxy, and the realmGet$/realmSet$ methods implement the proxy interface by reading and
 * writing the public fields.
 */
package dink.eu.dink.model;

import io.realm.RealmObject;
import io.realm.dink_eu_dink_model_RequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * All four fields are nullable strings, and nothing here checks or parses them.
 */
public class Request extends RealmObject implements dink_eu_dink_model_RequestRealmProxyInterface {
    public String method;
    public String url;
    public String body;
    public String queryPath;

    public Request() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$body() {
        return body;
    }

    @Override
    public String realmGet$method() {
        return method;
    }

    @Override
    public String realmGet$queryPath() {
        return queryPath;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$body(String body) {
        this.body = body;
    }

    @Override
    public void realmSet$method(String method) {
        this.method = method;
    }

    @Override
    public void realmSet$queryPath(String queryPath) {
        this.queryPath = queryPath;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
