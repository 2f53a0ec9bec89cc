/*
 * Upgrades the stored Realm database schema one version at a time, from the version the file has
 * up to the latest step defined here. migrate edits the schema through the DynamicRealm in a chain
 * of if blocks, one per stored version. Each block changes classes and fields, then increments
 * oldVersion so the next block matches, which lets a file at version 0 pass through every later
 * step in one call. Steps build on the schema left by earlier ones, so their order has to be kept.
 * equals and hashCode make any two instances interchangeable.
 */
package dink.eu.dink.model;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Holds no fields, so one instance can serve any number of Realm configurations.
 */
public class DinkMigration implements RealmMigration {

    /**
     * oldVersion is a local copy that only steers which later blocks run. For example, a stored
     * version of 26 skips blocks 0 to 25, runs block 26, becomes 27, runs block 27, becomes 28,
     * then runs block 28.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every step edits this one schema object, so later steps can reach classes and fields
        // that earlier steps added.
        RealmSchema schema = realm.getSchema();

        // The String fields added here start null on existing User and Enterprise rows, while the
        // primitive boolean starts false.
        if (oldVersion == 0) {
            schema.get("User")
                    .addField("name", String.class)
                    .addField("currentLanguages", String.class)
                    .addField("currentLanguagesSynced", boolean.class);
            schema.get("Enterprise")
                    .addField("name", String.class);
            oldVersion++;
        }

        if (oldVersion == 1) {
            schema.get("Kiosk")
                    .addField("learningKiosk", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 2) {
            // The old field is removed before its replacement is added, so the dates it held are
            // dropped rather than carried over, and existing rows get a null
            // previousModificationDate.
            schema.get("PublicationDocument")
                    .removeField("preiousModificationDate")
                    .addField("previousModificationDate", Date.class);
            oldVersion++;
        }

        if (oldVersion == 3) {
            // isOpenHub is removed again at version 12, so values stored in it do not survive past
            // that step.
            schema.get("Microsite")
                    .addField("publicationExpiryDateDict", String.class)
                    .addField("isOpenHub", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 4) {
            schema.get("Language")
                    .addField("fullName", String.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            schema.get("Publication")
                    .addField("videoUrl", String.class);
            schema.get("Enterprise")
                    .addField("regions", String.class);
            schema.get("User")
                    .addField("regions", String.class);
            // schema.get("Kiosk") returns the same class being edited, so Kiosk gains a link to
            // one parent kiosk and a list of child kiosks of its own type. Existing kiosks start
            // with no parent, an empty list and a level of 0.
            schema.get("Kiosk")
                    .addField("subkkioskLevel", int.class)
                    .addRealmObjectField("parentKiosk", schema.get("Kiosk"))
                    .addRealmListField("subkiosks", schema.get("Kiosk"));
            oldVersion++;
        }

        if (oldVersion == 6) {
            schema.get("Publication")
                    .addField("showInAnyLanguage", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 7) {
            // Removing useMicrosites and distributionIsAllowedDefault discards their data;
            // contentSharingMode starts null, and nothing here derives it from the removed values.
            schema.get("Enterprise")
                    .removeField("useMicrosites")
                    .removeField("distributionIsAllowedDefault")
                    .addField("contentSharingMode", String.class);
            oldVersion++;
        }

        if (oldVersion == 8) {
            schema.get("Enterprise")
                    .addField("userAccessToAnalyticsEnabled", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 9) {
            schema.get("Publication")
                    .addField("allowEditionDownloadAndPrint", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 10) {
            schema.get("User")
                    .addField("hasUpdatedUseStandardMicrositeMessage", boolean.class)
                    .addField("useStandardMicrositeMessage", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 11) {
            // create adds a new, empty class, so no existing rows need values; the class is
            // reshaped again at version 16.
            schema.create("LmsConfiguration")
                    .addField("result", boolean.class)
                    .addField("lmsMasterPublicationKey", String.class);
            oldVersion++;
        }

        if (oldVersion == 12) {
            // Order matters here. The primary key is taken off before reference is removed, and
            // email becomes the key only afterwards. Adding that key needs every stored User to
            // have a distinct email, or Realm rejects the change and the migration fails.
            // renameField keeps profile image values under the new name.
            schema.get("User")
                    .renameField("profileImageUrl", "profileImageId")
                    .removeField("subscriberId")
                    .removeField("zipcode")
                    .removeField("pseudo")
                    .removeField("gender")
                    .removeField("errors")
                    .removePrimaryKey()
                    .removeField("reference")
                    .addPrimaryKey("email");

            // renameField keeps stored survey-stats values under the new name, unlike the
            // remove-then-add pattern used elsewhere, which loses them.
            schema.get("Enterprise")
                    .removeField("enabledUserStatsAccess")
                    .renameField("enableUserAccessToSurveyStats", "userAccessToSurveywondersEnabled")
                    .addField("enterpriseLogoLastChange", Date.class)
                    .addField("userTermsOfUse", String.class);

            schema.get("Language")
                    .addField("id", String.class);

            schema.get("Kiosk")
                    .addField("assetIconUrl", String.class)
                    .removeField("enterpriseId");

            // The four removed Publication fields lose their data; the added booleans start false
            // and lastCoverUploadDate starts null.
            schema.get("Publication")
                    .removeField("info")
                    .removeField("decryptionKey")
                    .removeField("encryptionMethod")
                    .removeField("publicationDetail")
                    .addField("isEncrypted", boolean.class)
                    .addField("showThumbnailsInApp", boolean.class)
                    .addField("lastCoverUploadDate", Date.class);

            schema.get("Keyword")
                    .removeField("publicationsDetails");

            schema.get("Transaction")
                    .addField("publicationId", String.class);

            schema.get("LocalFile")
                    .addField("remoteKey", String.class);

            // Customer details move from separate fields into the new string fields only by later
            // writes; nothing here copies the removed values across.
            schema.get("Microsite")
                    .addField("assetsDictList", String.class)
                    .addField("customersDictList", String.class)
                    .removeField("customerName")
                    .removeField("customerEmail")
                    .removeField("customerId")
                    .removeField("isOpenHub")
                    .removeField("publicationEditionsList")
                    .removeField("publicationFilesList");
            oldVersion++;
        }

        if (oldVersion == 13) {
            schema.get("News")
                    .addField("lastUpdated", Date.class);
            oldVersion++;
        }

        if (oldVersion == 14) {
            schema.get("Microsite")
                    .addField("enterpriseLanguageId", String.class);
            oldVersion++;
        }

        if (oldVersion == 15) {
            schema.get("Kiosk")
                    .addField("assetBackgroundLandscapeUrl", String.class)
                    .addField("assetBackgroundPortraitUrl", String.class);
            oldVersion++;
        }

        if (oldVersion == 16) {
            schema.get("Enterprise")
                    .addField("lmsEnabled", boolean.class);

            // Rows created at version 11 lose both of their original fields. Every existing row
            // gets the same null id, so making id the primary key succeeds only if those rows do
            // not collide.
            schema.get("LmsConfiguration")
                    .removeField("result")
                    .removeField("lmsMasterPublicationKey")
                    .addField("id", String.class)
                    .addField("lmsApplicationUpdated", Date.class)
                    .addField("name", String.class)
                    .addField("isEnabled", boolean.class)
                    .addField("downloadUrl", String.class)
                    .addField("lmsApplicationStatus", int.class)
                    .addPrimaryKey("id");
            oldVersion++;
        }

        if (oldVersion == 17) {
            // AppVisit and NewsVisit share the reference, duration, startTime and isFinished
            // shape, and neither declares a primary key, so duplicate references are allowed.
            schema.create("AppVisit")
                    .addField("reference", String.class)
                    .addField("duration", int.class)
                    .addField("startTime", Date.class)
                    .addField("isFinished", boolean.class);

            schema.create("NewsVisit")
                    .addField("reference", String.class)
                    .addField("newsfeedMessageId", String.class)
                    .addField("duration", int.class)
                    .addField("startTime", Date.class)
                    .addField("isFinished", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 18) {
            schema.get("User")
                    .addField("customButtons", String.class);
            oldVersion++;
        }

        if (oldVersion == 19) {
            // Both schemas are fetched first so each can be passed as the link target of the
            // other. Analytic gets a list of LocalFile objects and each LocalFile a link back to
            // one Analytic; existing rows start with empty lists and null links.
            RealmObjectSchema analyticSchema = schema.get("Analytic");
            RealmObjectSchema localFileSchema = schema.get("LocalFile");

            analyticSchema.addField("remoteKey", String.class);
            analyticSchema.addRealmListField("localFiles", localFileSchema);

            localFileSchema.addRealmObjectField("analytic", analyticSchema);
            oldVersion++;
        }

        if (oldVersion == 20) {
            // The primary key is added on a newly created, empty class, so it cannot clash with
            // stored data the way the User email key could.
            schema.create("CustomActionButtonBase")
                    .addField("reference", String.class)
                    .addField("lastModifiedDate", Date.class)
                    .addPrimaryKey("reference");
            oldVersion++;
        }

        if (oldVersion == 21) {
            // Every class created in this step takes reference as its primary key. Customer only
            // gains fields, so its rows keep their data, with isCrmDummy starting false.
            schema.create("CrmConfiguration")
                    .addField("reference", String.class)
                    .addField("configurationType", String.class)
                    .addField("crmApplicationUpdated", Date.class)
                    .addField("isEnabled", boolean.class)
                    .addField("name", String.class)
                    .addField("downloadUrl", String.class)
                    .addField("clientKey", String.class)
                    .addField("connectorServiceUrl", String.class)
                    .addField("organizationServiceUrl", String.class)
                    .addField("secretKey", String.class)
                    .addField("crmAppUrl", String.class)
                    .addField("crmApplicationStatus", int.class)
                    .addPrimaryKey("reference");

            schema.create("Deal")
                    .addField("reference", String.class)
                    .addField("dealId", String.class)
                    .addField("userId", String.class)
                    .addField("customerReference", String.class)
                    .addField("isDummy", boolean.class)
                    .addPrimaryKey("reference");

            schema.create("DealAppointment")
                    .addField("reference", String.class)
                    .addField("dealReference", String.class)
                    .addField("syncTries", int.class)
                    .addField("remoteId", String.class)
                    .addField("subject", String.class)
                    .addField("description", String.class)
                    .addField("startDate", Date.class)
                    .addField("endDate", Date.class)
                    .addField("hasBeenSynced", boolean.class)
                    .addField("jsonContent", String.class)
                    .addField("crmRegardingEntityId", String.class)
                    .addField("crmDinkEntityName", String.class)
                    .addField("crmParentId", String.class)
                    .addPrimaryKey("reference");

            schema.get("Customer")
                    .addField("externalCrmReference", String.class)
                    .addField("crmEntityId", String.class)
                    .addField("crmEntityName", String.class)
                    .addField("isCrmDummy", boolean.class);

            schema.create("Pic")
                    .addField("reference", String.class)
                    .addField("picId", String.class)
                    .addField("fileName", String.class)
                    .addField("comment", String.class)
                    .addField("url", String.class)
                    .addField("coverUrl", String.class)
                    .addField("created", Date.class)
                    .addPrimaryKey("reference");

            oldVersion++;
        }

        if (oldVersion == 22) {
            schema.get("Language")
                    .addField("accountHubMessageTemplate", String.class);
            oldVersion++;
        }

        if (oldVersion == 23) {
            // Both added fields are primitives, so existing notifications read as not view-synced
            // and all existing collections share position 0 until they are written.
            schema.get("Notification")
                    .addField("isViewSynced", boolean.class);
            schema.get("Collection")
                    .addField("position", int.class);
            oldVersion++;
        }

        if (oldVersion == 24) {
            schema.get("User")
                    .addField("lmsEnabled", boolean.class);
            schema.get("Kiosk")
                    .addField("sortOrder", int.class);
            oldVersion++;
        }

        if (oldVersion == 25) {
            // Unlike the String reference keys elsewhere, this primary key is an int, so stored
            // visit infos are keyed by number.
            schema.create("PublicationVisitInfo")
                    .addField("reference", int.class)
                    .addField("publicationKey", String.class)
                    .addField("nrOfPages", int.class)
                    .addField("lastPage", int.class)
                    .addField("lastViewedPage", int.class)
                    .addField("creationDateUtc", String.class)
                    .addField("pagesViewedJson", String.class)
                    .addPrimaryKey("reference");

            oldVersion++;
        }

        if (oldVersion == 26) {
            // LmsVisit repeats the AppVisit shape from version 17, again without a primary key.
            schema.create("LmsVisit")
                    .addField("reference", String.class)
                    .addField("duration", int.class)
                    .addField("startTime", Date.class)
                    .addField("isFinished", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 27) {
            schema.get("Enterprise")
                    .addField("emailDocumentPreference", String.class);
            oldVersion++;
        }

        // Last step in the chain: existing users get a null phoneNumber and phoneNumberSynced set
        // to false.
        if (oldVersion == 28) {
            schema.get("User")
                    .addField("phoneNumber", String.class)
                    .addField("phoneNumberSynced", boolean.class);
        }
    }

    /**
     * Uses the class's own hash so every instance hashes alike, which keeps hashCode consistent
     * with equals below.
     */
    @Override
    public int hashCode() {
        return DinkMigration.class.hashCode();
    }

    /**
     * Any two instances compare equal, so configurations built with separate DinkMigration objects
     * still compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DinkMigration;
    }
}
