/*
 * Gives the News record one realmGet$/realmSet$ pair per stored field, covering text, URLs, two
 * dates, int codes and double measures. None of its fields links to another model object.
 */
package io.realm;

import java.util.Date;

public interface dink_eu_dink_model_NewsRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$assetUrl();
    public void realmSet$assetUrl(String value);
    public Date realmGet$timeCreated();
    public void realmSet$timeCreated(Date value);
    public int realmGet$index();
    public void realmSet$index(int value);
    /**
     * type and assetType are primitive ints, so they always hold a number and can never be null.
     */
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public String realmGet$externalUrl();
    public void realmSet$externalUrl(String value);
    public int realmGet$assetType();
    public void realmSet$assetType(int value);
    public Date realmGet$lastUpdated();
    public void realmSet$lastUpdated(Date value);
    public String realmGet$assetMimeType();
    public void realmSet$assetMimeType(String value);
    /**
     * imageRatio and messageBodyLength are doubles, so their setters accept fractional values.
     */
    public double realmGet$imageRatio();
    public void realmSet$imageRatio(double value);
    public String realmGet$thumbnailVideoUrl();
    public void realmSet$thumbnailVideoUrl(String value);
    public double realmGet$messageBodyLength();
    public void realmSet$messageBodyLength(double value);
}
