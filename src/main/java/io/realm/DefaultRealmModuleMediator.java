/*
 * Implements the RealmProxyMediator operations for 38 model types by routing each call to the
 * static method of the matching proxy class, so the rest of the Realm library can handle any of
 * these models through one object. Every operation takes the same path. First the model class is
 * worked out: the caller supplies it, or it is taken from the object, stepping up from a proxy
 * subclass to its model parent. That class is then compared with each supported class in
 * alphabetical order. Finally the call goes to that type's proxy with its arguments unchanged. The
 * only state of its own is the fixed, read-only set of model classes built once when the class
 * loads; caches and the object context set in newInstance belong to callers and proxies. A class
 * matching none of the 38 ends every chain at the exception from getMissingProxyClassException.
 */
package io.realm;

import android.util.JsonReader;

import dink.eu.dink.model.Analytic;
import dink.eu.dink.model.AppVisit;
import dink.eu.dink.model.Collection;
import dink.eu.dink.model.CrmConfiguration;
import dink.eu.dink.model.CustomActionButtonBase;
import dink.eu.dink.model.Customer;
import dink.eu.dink.model.CustomerList;
import dink.eu.dink.model.CustomerSession;
import dink.eu.dink.model.Deal;
import dink.eu.dink.model.DealAppointment;
import dink.eu.dink.model.Enterprise;
import dink.eu.dink.model.GenStatUser;
import dink.eu.dink.model.Keyword;
import dink.eu.dink.model.Kiosk;
import dink.eu.dink.model.Language;
import dink.eu.dink.model.LmsConfiguration;
import dink.eu.dink.model.LmsVisit;
import dink.eu.dink.model.LocalFile;
import dink.eu.dink.model.Microsite;
import dink.eu.dink.model.News;
import dink.eu.dink.model.NewsVisit;
import dink.eu.dink.model.Notification;
import dink.eu.dink.model.PersonalFile;
import dink.eu.dink.model.Pic;
import dink.eu.dink.model.Publication;
import dink.eu.dink.model.PublicationDocument;
import dink.eu.dink.model.PublicationState;
import dink.eu.dink.model.PublicationVisitInfo;
import dink.eu.dink.model.Region;
import dink.eu.dink.model.Request;
import dink.eu.dink.model.Segment;
import dink.eu.dink.model.SentFile;
import dink.eu.dink.model.State;
import dink.eu.dink.model.Statistics;
import dink.eu.dink.model.Status;
import dink.eu.dink.model.Story;
import dink.eu.dink.model.Transaction;
import dink.eu.dink.model.User;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in the io.realm package can name this class directly. It holds no
 * instance fields, so a single instance carries nothing from one call to the next. Every list of
 * types in the class must stay in step. A class placed in MODEL_CLASSES but left out of one
 * dispatch chain reaches that chain's final throw instead of its proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Read-only set of the 38 supported model classes, filled once in the static block below and
     * returned as is by getModelClasses. Membership uses Class equality, so a subclass of a listed
     * model is not itself a member: Deal.class is in the set, but the class of a Deal proxy object
     * is not.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity 38 matches the number of add calls below. A HashSet built with 38
        // rounds its table up to 64 buckets, with a resize threshold of 48 at the default load
        // factor, so all 38 entries go in without a rehash. More than 10 further classes would
        // cross that threshold and cause one resize during class loading, costing time but
        // changing no result.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(38);
        // Classes are added in alphabetical order of simple name, the order every dispatch chain
        // below follows, which makes it easy to check by eye that each chain covers the whole set.
        // A HashSet keeps no insertion order, and adding the same class twice leaves one entry, so
        // the size of the set, not the number of add lines, is the true count.
        modelClasses.add(Analytic.class);
        modelClasses.add(AppVisit.class);
        // Collection here is the model class imported from the model package, not
        // java.util.Collection. That import shadows the standard interface everywhere in this
        // class, so Collection.class in each chain means the model.
        modelClasses.add(Collection.class);
        modelClasses.add(CrmConfiguration.class);
        modelClasses.add(CustomActionButtonBase.class);
        modelClasses.add(Customer.class);
        modelClasses.add(CustomerList.class);
        modelClasses.add(CustomerSession.class);
        modelClasses.add(Deal.class);
        modelClasses.add(DealAppointment.class);
        modelClasses.add(Enterprise.class);
        modelClasses.add(GenStatUser.class);
        modelClasses.add(Keyword.class);
        modelClasses.add(Kiosk.class);
        modelClasses.add(Language.class);
        modelClasses.add(LmsConfiguration.class);
        modelClasses.add(LmsVisit.class);
        modelClasses.add(LocalFile.class);
        modelClasses.add(Microsite.class);
        modelClasses.add(News.class);
        modelClasses.add(NewsVisit.class);
        modelClasses.add(Notification.class);
        modelClasses.add(PersonalFile.class);
        modelClasses.add(Pic.class);
        modelClasses.add(Publication.class);
        modelClasses.add(PublicationDocument.class);
        modelClasses.add(PublicationState.class);
        modelClasses.add(PublicationVisitInfo.class);
        modelClasses.add(Region.class);
        modelClasses.add(Request.class);
        modelClasses.add(Segment.class);
        modelClasses.add(SentFile.class);
        modelClasses.add(State.class);
        modelClasses.add(Statistics.class);
        modelClasses.add(Status.class);
        modelClasses.add(Story.class);
        modelClasses.add(Transaction.class);
        modelClasses.add(User.class);
        // Because of Collections.unmodifiableSet, any caller of getModelClasses that tries add,
        // remove or clear gets an UnsupportedOperationException instead of changing which types
        // this mediator reports. The wrapper is a view over modelClasses, but that local variable
        // goes out of scope when the static block ends, so no code keeps a modifiable handle to
        // the set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, from each model class to the schema its proxy expects, so
     * callers may change the returned map without affecting later calls or other callers. Each
     * value comes from the proxy's static getExpectedObjectSchemaInfo; how that schema is built is
     * up to the proxy. The keys are the same 38 classes as MODEL_CLASSES, and the two lists have
     * to be kept identical by hand.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 38 again equals the number of put calls: HashMap rounds it to 64 buckets with
        // threshold 48, so no resize happens while the 38 entries go in. Unlike MODEL_CLASSES,
        // this map is neither shared nor wrapped, so it stays modifiable for the caller.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(38);
        // Each put pairs a model class with its own proxy. All values share the type
        // OsObjectSchemaInfo, so pairing a class with another model's proxy would still compile;
        // only the pairing written here keeps each key matched to its schema.
        infoMap.put(Analytic.class, dink_eu_dink_model_AnalyticRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AppVisit.class, dink_eu_dink_model_AppVisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Collection.class, dink_eu_dink_model_CollectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CrmConfiguration.class, dink_eu_dink_model_CrmConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomActionButtonBase.class, dink_eu_dink_model_CustomActionButtonBaseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Customer.class, dink_eu_dink_model_CustomerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerList.class, dink_eu_dink_model_CustomerListRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CustomerSession.class, dink_eu_dink_model_CustomerSessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Deal.class, dink_eu_dink_model_DealRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DealAppointment.class, dink_eu_dink_model_DealAppointmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Enterprise.class, dink_eu_dink_model_EnterpriseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GenStatUser.class, dink_eu_dink_model_GenStatUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Keyword.class, dink_eu_dink_model_KeywordRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Kiosk.class, dink_eu_dink_model_KioskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Language.class, dink_eu_dink_model_LanguageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LmsConfiguration.class, dink_eu_dink_model_LmsConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LmsVisit.class, dink_eu_dink_model_LmsVisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LocalFile.class, dink_eu_dink_model_LocalFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Microsite.class, dink_eu_dink_model_MicrositeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(News.class, dink_eu_dink_model_NewsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(NewsVisit.class, dink_eu_dink_model_NewsVisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Notification.class, dink_eu_dink_model_NotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PersonalFile.class, dink_eu_dink_model_PersonalFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Pic.class, dink_eu_dink_model_PicRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Publication.class, dink_eu_dink_model_PublicationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PublicationDocument.class, dink_eu_dink_model_PublicationDocumentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PublicationState.class, dink_eu_dink_model_PublicationStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PublicationVisitInfo.class, dink_eu_dink_model_PublicationVisitInfoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Region.class, dink_eu_dink_model_RegionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Request.class, dink_eu_dink_model_RequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Segment.class, dink_eu_dink_model_SegmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SentFile.class, dink_eu_dink_model_SentFileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(State.class, dink_eu_dink_model_StateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Statistics.class, dink_eu_dink_model_StatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Status.class, dink_eu_dink_model_StatusRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Story.class, dink_eu_dink_model_StoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Transaction.class, dink_eu_dink_model_TransactionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(User.class, dink_eu_dink_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        // Returned directly, with no copy kept in a field, so after return the caller is the map's
        // only holder.
        return infoMap;
    }

    /**
     * Creates the column lookup for one model class against schemaInfo by delegating to that
     * class's proxy. The class must equal a supported model exactly. A proxy class, or any
     * subclass of a model, passed as clazz equals none of the Class literals below and ends at the
     * final throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs the inherited check before any comparison. Without it, a null clazz would fail at
        // the first clazz.equals call with a NullPointerException rather than through this check.
        checkClass(clazz);

        // The branches test clazz against each model in alphabetical order and stop at the first
        // match, so the cost grows with position. Analytic matches on the first comparison and
        // User on the 38th, while an unsupported class is compared 38 times before it falls
        // through. Every proxy receives the same schemaInfo untouched.
        if (clazz.equals(Analytic.class)) {
            return dink_eu_dink_model_AnalyticRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppVisit.class)) {
            return dink_eu_dink_model_AppVisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Collection.class)) {
            return dink_eu_dink_model_CollectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CrmConfiguration.class)) {
            return dink_eu_dink_model_CrmConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return dink_eu_dink_model_CustomActionButtonBaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Customer.class)) {
            return dink_eu_dink_model_CustomerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerList.class)) {
            return dink_eu_dink_model_CustomerListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomerSession.class)) {
            return dink_eu_dink_model_CustomerSessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Deal.class)) {
            return dink_eu_dink_model_DealRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DealAppointment.class)) {
            return dink_eu_dink_model_DealAppointmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Enterprise.class)) {
            return dink_eu_dink_model_EnterpriseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GenStatUser.class)) {
            return dink_eu_dink_model_GenStatUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Keyword.class)) {
            return dink_eu_dink_model_KeywordRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Kiosk.class)) {
            return dink_eu_dink_model_KioskRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Language.class)) {
            return dink_eu_dink_model_LanguageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LmsConfiguration.class)) {
            return dink_eu_dink_model_LmsConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LmsVisit.class)) {
            return dink_eu_dink_model_LmsVisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalFile.class)) {
            return dink_eu_dink_model_LocalFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Microsite.class)) {
            return dink_eu_dink_model_MicrositeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(News.class)) {
            return dink_eu_dink_model_NewsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsVisit.class)) {
            return dink_eu_dink_model_NewsVisitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Notification.class)) {
            return dink_eu_dink_model_NotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PersonalFile.class)) {
            return dink_eu_dink_model_PersonalFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Pic.class)) {
            return dink_eu_dink_model_PicRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Publication.class)) {
            return dink_eu_dink_model_PublicationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PublicationDocument.class)) {
            return dink_eu_dink_model_PublicationDocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PublicationState.class)) {
            return dink_eu_dink_model_PublicationStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return dink_eu_dink_model_PublicationVisitInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Region.class)) {
            return dink_eu_dink_model_RegionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Request.class)) {
            return dink_eu_dink_model_RequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Segment.class)) {
            return dink_eu_dink_model_SegmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SentFile.class)) {
            return dink_eu_dink_model_SentFileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(State.class)) {
            return dink_eu_dink_model_StateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Statistics.class)) {
            return dink_eu_dink_model_StatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Status.class)) {
            return dink_eu_dink_model_StatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Story.class)) {
            return dink_eu_dink_model_StoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Transaction.class)) {
            return dink_eu_dink_model_TransactionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return dink_eu_dink_model_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when none of the 38 comparisons matched. The exception comes from the
        // inherited getMissingProxyClassException and is thrown here, so this method never returns
        // null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps each supported model class to a fixed string equal to its Java simple name, for example
     * Deal.class to "Deal". The strings are literals, not computed with clazz.getSimpleName(), so
     * if a class is renamed its literal stays as written here until it is edited too. The method
     * and the class's own simple name would then disagree.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any literal can be returned, so even the first branch, Analytic, is reached
        // only after the inherited check has passed.
        checkClass(clazz);

        // Exact equality is used, not isAssignableFrom, so a subclass of Analytic does not take
        // this branch. Checked case by case against the imports, each of the 38 branches returns a
        // string equal to its class's simple name.
        if (clazz.equals(Analytic.class)) {
            return "Analytic";
        } else if (clazz.equals(AppVisit.class)) {
            return "AppVisit";
        } else if (clazz.equals(Collection.class)) {
            return "Collection";
        } else if (clazz.equals(CrmConfiguration.class)) {
            return "CrmConfiguration";
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return "CustomActionButtonBase";
        } else if (clazz.equals(Customer.class)) {
            return "Customer";
        } else if (clazz.equals(CustomerList.class)) {
            return "CustomerList";
        } else if (clazz.equals(CustomerSession.class)) {
            return "CustomerSession";
        } else if (clazz.equals(Deal.class)) {
            return "Deal";
        } else if (clazz.equals(DealAppointment.class)) {
            return "DealAppointment";
        } else if (clazz.equals(Enterprise.class)) {
            return "Enterprise";
        } else if (clazz.equals(GenStatUser.class)) {
            return "GenStatUser";
        } else if (clazz.equals(Keyword.class)) {
            return "Keyword";
        } else if (clazz.equals(Kiosk.class)) {
            return "Kiosk";
        } else if (clazz.equals(Language.class)) {
            return "Language";
        } else if (clazz.equals(LmsConfiguration.class)) {
            return "LmsConfiguration";
        } else if (clazz.equals(LmsVisit.class)) {
            return "LmsVisit";
        } else if (clazz.equals(LocalFile.class)) {
            return "LocalFile";
        } else if (clazz.equals(Microsite.class)) {
            return "Microsite";
        } else if (clazz.equals(News.class)) {
            return "News";
        } else if (clazz.equals(NewsVisit.class)) {
            return "NewsVisit";
        } else if (clazz.equals(Notification.class)) {
            return "Notification";
        } else if (clazz.equals(PersonalFile.class)) {
            return "PersonalFile";
        } else if (clazz.equals(Pic.class)) {
            return "Pic";
        } else if (clazz.equals(Publication.class)) {
            return "Publication";
        } else if (clazz.equals(PublicationDocument.class)) {
            return "PublicationDocument";
        } else if (clazz.equals(PublicationState.class)) {
            return "PublicationState";
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return "PublicationVisitInfo";
        } else if (clazz.equals(Region.class)) {
            return "Region";
        } else if (clazz.equals(Request.class)) {
            return "Request";
        } else if (clazz.equals(Segment.class)) {
            return "Segment";
        } else if (clazz.equals(SentFile.class)) {
            return "SentFile";
        } else if (clazz.equals(State.class)) {
            return "State";
        } else if (clazz.equals(Statistics.class)) {
            return "Statistics";
        } else if (clazz.equals(Status.class)) {
            return "Status";
        } else if (clazz.equals(Story.class)) {
            return "Story";
        } else if (clazz.equals(Transaction.class)) {
            return "Transaction";
        } else if (clazz.equals(User.class)) {
            // User is the last of the 38 branches, so its name is returned only after 37 failed
            // comparisons. A model whose name sorts after it would need its own branch here,
            // before the throw.
            return "User";
        }
        // No fallback name is made up for unknown classes. The method either returns one of the 38
        // literals or throws.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy object of the requested model type. The proxies are built with
     * no-argument constructors, so the realm, row, column info, default-value flag and excluded
     * fields cannot reach them as parameters. They are stored in the object context first, and
     * whatever a proxy needs of them can only come from that context while the call is in
     * progress.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once, before the try block, so the finally clause clears the very
        // object that set received, even if a later step throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here; any other type fails with
            // a ClassCastException, which the finally block still follows with a clear. The values
            // must be in the context before the proxy constructor runs. Moving this call after
            // construction would leave the context holding other values while the proxy is built.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try and after the context is set, so a failing check
            // still leads to the clear in finally instead of leaving the context filled.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // model. The superclass lookups in copyOrUpdate and createDetachedCopy rest on the
            // same relation between each proxy and its model.
            if (clazz.equals(Analytic.class)) {
                // A new proxy is created on every call, with nothing pooled or reused here, so two
                // calls for the same row return two distinct objects.
                return clazz.cast(new dink_eu_dink_model_AnalyticRealmProxy());
            } else if (clazz.equals(AppVisit.class)) {
                return clazz.cast(new dink_eu_dink_model_AppVisitRealmProxy());
            } else if (clazz.equals(Collection.class)) {
                return clazz.cast(new dink_eu_dink_model_CollectionRealmProxy());
            } else if (clazz.equals(CrmConfiguration.class)) {
                return clazz.cast(new dink_eu_dink_model_CrmConfigurationRealmProxy());
            } else if (clazz.equals(CustomActionButtonBase.class)) {
                return clazz.cast(new dink_eu_dink_model_CustomActionButtonBaseRealmProxy());
            } else if (clazz.equals(Customer.class)) {
                return clazz.cast(new dink_eu_dink_model_CustomerRealmProxy());
            } else if (clazz.equals(CustomerList.class)) {
                return clazz.cast(new dink_eu_dink_model_CustomerListRealmProxy());
            } else if (clazz.equals(CustomerSession.class)) {
                return clazz.cast(new dink_eu_dink_model_CustomerSessionRealmProxy());
            } else if (clazz.equals(Deal.class)) {
                return clazz.cast(new dink_eu_dink_model_DealRealmProxy());
            } else if (clazz.equals(DealAppointment.class)) {
                return clazz.cast(new dink_eu_dink_model_DealAppointmentRealmProxy());
            } else if (clazz.equals(Enterprise.class)) {
                return clazz.cast(new dink_eu_dink_model_EnterpriseRealmProxy());
            } else if (clazz.equals(GenStatUser.class)) {
                return clazz.cast(new dink_eu_dink_model_GenStatUserRealmProxy());
            } else if (clazz.equals(Keyword.class)) {
                return clazz.cast(new dink_eu_dink_model_KeywordRealmProxy());
            } else if (clazz.equals(Kiosk.class)) {
                return clazz.cast(new dink_eu_dink_model_KioskRealmProxy());
            } else if (clazz.equals(Language.class)) {
                return clazz.cast(new dink_eu_dink_model_LanguageRealmProxy());
            } else if (clazz.equals(LmsConfiguration.class)) {
                return clazz.cast(new dink_eu_dink_model_LmsConfigurationRealmProxy());
            } else if (clazz.equals(LmsVisit.class)) {
                return clazz.cast(new dink_eu_dink_model_LmsVisitRealmProxy());
            } else if (clazz.equals(LocalFile.class)) {
                return clazz.cast(new dink_eu_dink_model_LocalFileRealmProxy());
            } else if (clazz.equals(Microsite.class)) {
                return clazz.cast(new dink_eu_dink_model_MicrositeRealmProxy());
            } else if (clazz.equals(News.class)) {
                return clazz.cast(new dink_eu_dink_model_NewsRealmProxy());
            } else if (clazz.equals(NewsVisit.class)) {
                return clazz.cast(new dink_eu_dink_model_NewsVisitRealmProxy());
            } else if (clazz.equals(Notification.class)) {
                return clazz.cast(new dink_eu_dink_model_NotificationRealmProxy());
            } else if (clazz.equals(PersonalFile.class)) {
                return clazz.cast(new dink_eu_dink_model_PersonalFileRealmProxy());
            } else if (clazz.equals(Pic.class)) {
                return clazz.cast(new dink_eu_dink_model_PicRealmProxy());
            } else if (clazz.equals(Publication.class)) {
                return clazz.cast(new dink_eu_dink_model_PublicationRealmProxy());
            } else if (clazz.equals(PublicationDocument.class)) {
                return clazz.cast(new dink_eu_dink_model_PublicationDocumentRealmProxy());
            } else if (clazz.equals(PublicationState.class)) {
                return clazz.cast(new dink_eu_dink_model_PublicationStateRealmProxy());
            } else if (clazz.equals(PublicationVisitInfo.class)) {
                return clazz.cast(new dink_eu_dink_model_PublicationVisitInfoRealmProxy());
            } else if (clazz.equals(Region.class)) {
                return clazz.cast(new dink_eu_dink_model_RegionRealmProxy());
            } else if (clazz.equals(Request.class)) {
                return clazz.cast(new dink_eu_dink_model_RequestRealmProxy());
            } else if (clazz.equals(Segment.class)) {
                return clazz.cast(new dink_eu_dink_model_SegmentRealmProxy());
            } else if (clazz.equals(SentFile.class)) {
                return clazz.cast(new dink_eu_dink_model_SentFileRealmProxy());
            } else if (clazz.equals(State.class)) {
                return clazz.cast(new dink_eu_dink_model_StateRealmProxy());
            } else if (clazz.equals(Statistics.class)) {
                return clazz.cast(new dink_eu_dink_model_StatisticsRealmProxy());
            } else if (clazz.equals(Status.class)) {
                return clazz.cast(new dink_eu_dink_model_StatusRealmProxy());
            } else if (clazz.equals(Story.class)) {
                return clazz.cast(new dink_eu_dink_model_StoryRealmProxy());
            } else if (clazz.equals(Transaction.class)) {
                return clazz.cast(new dink_eu_dink_model_TransactionRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new dink_eu_dink_model_UserRealmProxy());
            }
            // An unsupported class throws from inside the try, so on this path too the context set
            // above is cleared before the exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally runs on both the return path and the throw path. Without it, the
            // realm, row and column info from this call would remain in the context after the
            // method returns.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared read-only set built in the static block. Every call gives the same
     * instance, unlike getExpectedObjectSchemaInfoMap, which builds a new map each time.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj, update and cache to the copyOrUpdate of the proxy for obj's model class and
     * returns what that proxy returns. The result is cast to E, the model type of the argument.
     * This method neither reads nor clears cache, so it belongs to the caller for its whole
     * lifetime. Unlike createColumnInfo, no checkClass runs here, because the class comes from the
     * object itself.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For example, if obj is a RealmObjectProxy whose class directly extends Deal,
        // getSuperclass() gives Deal; a plain new Deal() is not a proxy, so getClass() already
        // gives Deal. Either way this test and every later one compare against the model class. A
        // null obj fails earlier, when getClass() is called on it.
        if (clazz.equals(Analytic.class)) {
            // The cast of obj to the model type lets the typed proxy method accept it and cannot
            // fail once the class test has matched. clazz.cast then checks the proxy's result
            // against the class derived from obj, so the result has the argument's model type,
            // though it may be a different object.
            return clazz.cast(dink_eu_dink_model_AnalyticRealmProxy.copyOrUpdate(realm, (Analytic) obj, update, cache));
        } else if (clazz.equals(AppVisit.class)) {
            return clazz.cast(dink_eu_dink_model_AppVisitRealmProxy.copyOrUpdate(realm, (AppVisit) obj, update, cache));
        } else if (clazz.equals(Collection.class)) {
            return clazz.cast(dink_eu_dink_model_CollectionRealmProxy.copyOrUpdate(realm, (Collection) obj, update, cache));
        } else if (clazz.equals(CrmConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_CrmConfigurationRealmProxy.copyOrUpdate(realm, (CrmConfiguration) obj, update, cache));
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return clazz.cast(dink_eu_dink_model_CustomActionButtonBaseRealmProxy.copyOrUpdate(realm, (CustomActionButtonBase) obj, update, cache));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerRealmProxy.copyOrUpdate(realm, (Customer) obj, update, cache));
        } else if (clazz.equals(CustomerList.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerListRealmProxy.copyOrUpdate(realm, (CustomerList) obj, update, cache));
        } else if (clazz.equals(CustomerSession.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerSessionRealmProxy.copyOrUpdate(realm, (CustomerSession) obj, update, cache));
        } else if (clazz.equals(Deal.class)) {
            return clazz.cast(dink_eu_dink_model_DealRealmProxy.copyOrUpdate(realm, (Deal) obj, update, cache));
        } else if (clazz.equals(DealAppointment.class)) {
            return clazz.cast(dink_eu_dink_model_DealAppointmentRealmProxy.copyOrUpdate(realm, (DealAppointment) obj, update, cache));
        } else if (clazz.equals(Enterprise.class)) {
            return clazz.cast(dink_eu_dink_model_EnterpriseRealmProxy.copyOrUpdate(realm, (Enterprise) obj, update, cache));
        } else if (clazz.equals(GenStatUser.class)) {
            return clazz.cast(dink_eu_dink_model_GenStatUserRealmProxy.copyOrUpdate(realm, (GenStatUser) obj, update, cache));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(dink_eu_dink_model_KeywordRealmProxy.copyOrUpdate(realm, (Keyword) obj, update, cache));
        } else if (clazz.equals(Kiosk.class)) {
            return clazz.cast(dink_eu_dink_model_KioskRealmProxy.copyOrUpdate(realm, (Kiosk) obj, update, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(dink_eu_dink_model_LanguageRealmProxy.copyOrUpdate(realm, (Language) obj, update, cache));
        } else if (clazz.equals(LmsConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_LmsConfigurationRealmProxy.copyOrUpdate(realm, (LmsConfiguration) obj, update, cache));
        } else if (clazz.equals(LmsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_LmsVisitRealmProxy.copyOrUpdate(realm, (LmsVisit) obj, update, cache));
        } else if (clazz.equals(LocalFile.class)) {
            return clazz.cast(dink_eu_dink_model_LocalFileRealmProxy.copyOrUpdate(realm, (LocalFile) obj, update, cache));
        } else if (clazz.equals(Microsite.class)) {
            return clazz.cast(dink_eu_dink_model_MicrositeRealmProxy.copyOrUpdate(realm, (Microsite) obj, update, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(dink_eu_dink_model_NewsRealmProxy.copyOrUpdate(realm, (News) obj, update, cache));
        } else if (clazz.equals(NewsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_NewsVisitRealmProxy.copyOrUpdate(realm, (NewsVisit) obj, update, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(dink_eu_dink_model_NotificationRealmProxy.copyOrUpdate(realm, (Notification) obj, update, cache));
        } else if (clazz.equals(PersonalFile.class)) {
            return clazz.cast(dink_eu_dink_model_PersonalFileRealmProxy.copyOrUpdate(realm, (PersonalFile) obj, update, cache));
        } else if (clazz.equals(Pic.class)) {
            return clazz.cast(dink_eu_dink_model_PicRealmProxy.copyOrUpdate(realm, (Pic) obj, update, cache));
        } else if (clazz.equals(Publication.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationRealmProxy.copyOrUpdate(realm, (Publication) obj, update, cache));
        } else if (clazz.equals(PublicationDocument.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationDocumentRealmProxy.copyOrUpdate(realm, (PublicationDocument) obj, update, cache));
        } else if (clazz.equals(PublicationState.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationStateRealmProxy.copyOrUpdate(realm, (PublicationState) obj, update, cache));
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationVisitInfoRealmProxy.copyOrUpdate(realm, (PublicationVisitInfo) obj, update, cache));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(dink_eu_dink_model_RegionRealmProxy.copyOrUpdate(realm, (Region) obj, update, cache));
        } else if (clazz.equals(Request.class)) {
            return clazz.cast(dink_eu_dink_model_RequestRealmProxy.copyOrUpdate(realm, (Request) obj, update, cache));
        } else if (clazz.equals(Segment.class)) {
            return clazz.cast(dink_eu_dink_model_SegmentRealmProxy.copyOrUpdate(realm, (Segment) obj, update, cache));
        } else if (clazz.equals(SentFile.class)) {
            return clazz.cast(dink_eu_dink_model_SentFileRealmProxy.copyOrUpdate(realm, (SentFile) obj, update, cache));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(dink_eu_dink_model_StateRealmProxy.copyOrUpdate(realm, (State) obj, update, cache));
        } else if (clazz.equals(Statistics.class)) {
            return clazz.cast(dink_eu_dink_model_StatisticsRealmProxy.copyOrUpdate(realm, (Statistics) obj, update, cache));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(dink_eu_dink_model_StatusRealmProxy.copyOrUpdate(realm, (Status) obj, update, cache));
        } else if (clazz.equals(Story.class)) {
            return clazz.cast(dink_eu_dink_model_StoryRealmProxy.copyOrUpdate(realm, (Story) obj, update, cache));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(dink_eu_dink_model_TransactionRealmProxy.copyOrUpdate(realm, (Transaction) obj, update, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(dink_eu_dink_model_UserRealmProxy.copyOrUpdate(realm, (User) obj, update, cache));
        } else {
            // Catches any resolved class outside the 38, including an object of a non-proxy
            // subclass of a model: its getClass() returns the subclass, which matches no literal.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Passes a single object to the insert of its model's proxy, using the same class lookup as
     * copyOrUpdate. Nothing is returned. The cache map is passed on as the same object, so any
     * entries the proxy stores in it remain visible to the caller afterwards.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The chain order and the per-branch cast match copyOrUpdate, but nothing is cast back or
        // returned, because each proxy insert here is called as a statement.
        if (clazz.equals(Analytic.class)) {
            dink_eu_dink_model_AnalyticRealmProxy.insert(realm, (Analytic) object, cache);
        } else if (clazz.equals(AppVisit.class)) {
            dink_eu_dink_model_AppVisitRealmProxy.insert(realm, (AppVisit) object, cache);
        } else if (clazz.equals(Collection.class)) {
            dink_eu_dink_model_CollectionRealmProxy.insert(realm, (Collection) object, cache);
        } else if (clazz.equals(CrmConfiguration.class)) {
            dink_eu_dink_model_CrmConfigurationRealmProxy.insert(realm, (CrmConfiguration) object, cache);
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insert(realm, (CustomActionButtonBase) object, cache);
        } else if (clazz.equals(Customer.class)) {
            dink_eu_dink_model_CustomerRealmProxy.insert(realm, (Customer) object, cache);
        } else if (clazz.equals(CustomerList.class)) {
            dink_eu_dink_model_CustomerListRealmProxy.insert(realm, (CustomerList) object, cache);
        } else if (clazz.equals(CustomerSession.class)) {
            dink_eu_dink_model_CustomerSessionRealmProxy.insert(realm, (CustomerSession) object, cache);
        } else if (clazz.equals(Deal.class)) {
            dink_eu_dink_model_DealRealmProxy.insert(realm, (Deal) object, cache);
        } else if (clazz.equals(DealAppointment.class)) {
            dink_eu_dink_model_DealAppointmentRealmProxy.insert(realm, (DealAppointment) object, cache);
        } else if (clazz.equals(Enterprise.class)) {
            dink_eu_dink_model_EnterpriseRealmProxy.insert(realm, (Enterprise) object, cache);
        } else if (clazz.equals(GenStatUser.class)) {
            dink_eu_dink_model_GenStatUserRealmProxy.insert(realm, (GenStatUser) object, cache);
        } else if (clazz.equals(Keyword.class)) {
            dink_eu_dink_model_KeywordRealmProxy.insert(realm, (Keyword) object, cache);
        } else if (clazz.equals(Kiosk.class)) {
            dink_eu_dink_model_KioskRealmProxy.insert(realm, (Kiosk) object, cache);
        } else if (clazz.equals(Language.class)) {
            dink_eu_dink_model_LanguageRealmProxy.insert(realm, (Language) object, cache);
        } else if (clazz.equals(LmsConfiguration.class)) {
            dink_eu_dink_model_LmsConfigurationRealmProxy.insert(realm, (LmsConfiguration) object, cache);
        } else if (clazz.equals(LmsVisit.class)) {
            dink_eu_dink_model_LmsVisitRealmProxy.insert(realm, (LmsVisit) object, cache);
        } else if (clazz.equals(LocalFile.class)) {
            dink_eu_dink_model_LocalFileRealmProxy.insert(realm, (LocalFile) object, cache);
        } else if (clazz.equals(Microsite.class)) {
            dink_eu_dink_model_MicrositeRealmProxy.insert(realm, (Microsite) object, cache);
        } else if (clazz.equals(News.class)) {
            dink_eu_dink_model_NewsRealmProxy.insert(realm, (News) object, cache);
        } else if (clazz.equals(NewsVisit.class)) {
            dink_eu_dink_model_NewsVisitRealmProxy.insert(realm, (NewsVisit) object, cache);
        } else if (clazz.equals(Notification.class)) {
            dink_eu_dink_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
        } else if (clazz.equals(PersonalFile.class)) {
            dink_eu_dink_model_PersonalFileRealmProxy.insert(realm, (PersonalFile) object, cache);
        } else if (clazz.equals(Pic.class)) {
            dink_eu_dink_model_PicRealmProxy.insert(realm, (Pic) object, cache);
        } else if (clazz.equals(Publication.class)) {
            dink_eu_dink_model_PublicationRealmProxy.insert(realm, (Publication) object, cache);
        } else if (clazz.equals(PublicationDocument.class)) {
            dink_eu_dink_model_PublicationDocumentRealmProxy.insert(realm, (PublicationDocument) object, cache);
        } else if (clazz.equals(PublicationState.class)) {
            dink_eu_dink_model_PublicationStateRealmProxy.insert(realm, (PublicationState) object, cache);
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            dink_eu_dink_model_PublicationVisitInfoRealmProxy.insert(realm, (PublicationVisitInfo) object, cache);
        } else if (clazz.equals(Region.class)) {
            dink_eu_dink_model_RegionRealmProxy.insert(realm, (Region) object, cache);
        } else if (clazz.equals(Request.class)) {
            dink_eu_dink_model_RequestRealmProxy.insert(realm, (Request) object, cache);
        } else if (clazz.equals(Segment.class)) {
            dink_eu_dink_model_SegmentRealmProxy.insert(realm, (Segment) object, cache);
        } else if (clazz.equals(SentFile.class)) {
            dink_eu_dink_model_SentFileRealmProxy.insert(realm, (SentFile) object, cache);
        } else if (clazz.equals(State.class)) {
            dink_eu_dink_model_StateRealmProxy.insert(realm, (State) object, cache);
        } else if (clazz.equals(Statistics.class)) {
            dink_eu_dink_model_StatisticsRealmProxy.insert(realm, (Statistics) object, cache);
        } else if (clazz.equals(Status.class)) {
            dink_eu_dink_model_StatusRealmProxy.insert(realm, (Status) object, cache);
        } else if (clazz.equals(Story.class)) {
            dink_eu_dink_model_StoryRealmProxy.insert(realm, (Story) object, cache);
        } else if (clazz.equals(Transaction.class)) {
            dink_eu_dink_model_TransactionRealmProxy.insert(realm, (Transaction) object, cache);
        } else if (clazz.equals(User.class)) {
            dink_eu_dink_model_UserRealmProxy.insert(realm, (User) object, cache);
        } else {
            // A type with no branch throws before anything is passed on, so no proxy method is
            // called for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routing on the class of its first element only. The first
     * element goes through the single-object proxy insert. The rest, still on the same iterator,
     * go to that proxy's iterator overload in one call, and both calls share one cache created
     * here. For [a, b, c], all Deals, a is passed alone, then the iterator positioned at b goes to
     * the Deal proxy, which receives b and c. Every later element goes to that same proxy,
     * whatever its own class.
     */
    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves the whole batch, with the collection's element count as its initial
        // capacity. A size of zero is a legal capacity, and for an empty collection the map is
        // simply dropped unused.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is looked up, no proxy is called and no
        // exception is thrown, so inserting nothing is a no-op rather than an error.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This first chain handles exactly one element, the one just taken from the iterator.
            // It must run before the iterator is handed on, because the iterator has already moved
            // past that element and the proxy's iterator overload would never see it.
            if (clazz.equals(Analytic.class)) {
                dink_eu_dink_model_AnalyticRealmProxy.insert(realm, (Analytic) object, cache);
            } else if (clazz.equals(AppVisit.class)) {
                dink_eu_dink_model_AppVisitRealmProxy.insert(realm, (AppVisit) object, cache);
            } else if (clazz.equals(Collection.class)) {
                dink_eu_dink_model_CollectionRealmProxy.insert(realm, (Collection) object, cache);
            } else if (clazz.equals(CrmConfiguration.class)) {
                dink_eu_dink_model_CrmConfigurationRealmProxy.insert(realm, (CrmConfiguration) object, cache);
            } else if (clazz.equals(CustomActionButtonBase.class)) {
                dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insert(realm, (CustomActionButtonBase) object, cache);
            } else if (clazz.equals(Customer.class)) {
                dink_eu_dink_model_CustomerRealmProxy.insert(realm, (Customer) object, cache);
            } else if (clazz.equals(CustomerList.class)) {
                dink_eu_dink_model_CustomerListRealmProxy.insert(realm, (CustomerList) object, cache);
            } else if (clazz.equals(CustomerSession.class)) {
                dink_eu_dink_model_CustomerSessionRealmProxy.insert(realm, (CustomerSession) object, cache);
            } else if (clazz.equals(Deal.class)) {
                dink_eu_dink_model_DealRealmProxy.insert(realm, (Deal) object, cache);
            } else if (clazz.equals(DealAppointment.class)) {
                dink_eu_dink_model_DealAppointmentRealmProxy.insert(realm, (DealAppointment) object, cache);
            } else if (clazz.equals(Enterprise.class)) {
                dink_eu_dink_model_EnterpriseRealmProxy.insert(realm, (Enterprise) object, cache);
            } else if (clazz.equals(GenStatUser.class)) {
                dink_eu_dink_model_GenStatUserRealmProxy.insert(realm, (GenStatUser) object, cache);
            } else if (clazz.equals(Keyword.class)) {
                dink_eu_dink_model_KeywordRealmProxy.insert(realm, (Keyword) object, cache);
            } else if (clazz.equals(Kiosk.class)) {
                dink_eu_dink_model_KioskRealmProxy.insert(realm, (Kiosk) object, cache);
            } else if (clazz.equals(Language.class)) {
                dink_eu_dink_model_LanguageRealmProxy.insert(realm, (Language) object, cache);
            } else if (clazz.equals(LmsConfiguration.class)) {
                dink_eu_dink_model_LmsConfigurationRealmProxy.insert(realm, (LmsConfiguration) object, cache);
            } else if (clazz.equals(LmsVisit.class)) {
                dink_eu_dink_model_LmsVisitRealmProxy.insert(realm, (LmsVisit) object, cache);
            } else if (clazz.equals(LocalFile.class)) {
                dink_eu_dink_model_LocalFileRealmProxy.insert(realm, (LocalFile) object, cache);
            } else if (clazz.equals(Microsite.class)) {
                dink_eu_dink_model_MicrositeRealmProxy.insert(realm, (Microsite) object, cache);
            } else if (clazz.equals(News.class)) {
                dink_eu_dink_model_NewsRealmProxy.insert(realm, (News) object, cache);
            } else if (clazz.equals(NewsVisit.class)) {
                dink_eu_dink_model_NewsVisitRealmProxy.insert(realm, (NewsVisit) object, cache);
            } else if (clazz.equals(Notification.class)) {
                dink_eu_dink_model_NotificationRealmProxy.insert(realm, (Notification) object, cache);
            } else if (clazz.equals(PersonalFile.class)) {
                dink_eu_dink_model_PersonalFileRealmProxy.insert(realm, (PersonalFile) object, cache);
            } else if (clazz.equals(Pic.class)) {
                dink_eu_dink_model_PicRealmProxy.insert(realm, (Pic) object, cache);
            } else if (clazz.equals(Publication.class)) {
                dink_eu_dink_model_PublicationRealmProxy.insert(realm, (Publication) object, cache);
            } else if (clazz.equals(PublicationDocument.class)) {
                dink_eu_dink_model_PublicationDocumentRealmProxy.insert(realm, (PublicationDocument) object, cache);
            } else if (clazz.equals(PublicationState.class)) {
                dink_eu_dink_model_PublicationStateRealmProxy.insert(realm, (PublicationState) object, cache);
            } else if (clazz.equals(PublicationVisitInfo.class)) {
                dink_eu_dink_model_PublicationVisitInfoRealmProxy.insert(realm, (PublicationVisitInfo) object, cache);
            } else if (clazz.equals(Region.class)) {
                dink_eu_dink_model_RegionRealmProxy.insert(realm, (Region) object, cache);
            } else if (clazz.equals(Request.class)) {
                dink_eu_dink_model_RequestRealmProxy.insert(realm, (Request) object, cache);
            } else if (clazz.equals(Segment.class)) {
                dink_eu_dink_model_SegmentRealmProxy.insert(realm, (Segment) object, cache);
            } else if (clazz.equals(SentFile.class)) {
                dink_eu_dink_model_SentFileRealmProxy.insert(realm, (SentFile) object, cache);
            } else if (clazz.equals(State.class)) {
                dink_eu_dink_model_StateRealmProxy.insert(realm, (State) object, cache);
            } else if (clazz.equals(Statistics.class)) {
                dink_eu_dink_model_StatisticsRealmProxy.insert(realm, (Statistics) object, cache);
            } else if (clazz.equals(Status.class)) {
                dink_eu_dink_model_StatusRealmProxy.insert(realm, (Status) object, cache);
            } else if (clazz.equals(Story.class)) {
                dink_eu_dink_model_StoryRealmProxy.insert(realm, (Story) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                dink_eu_dink_model_TransactionRealmProxy.insert(realm, (Transaction) object, cache);
            } else if (clazz.equals(User.class)) {
                dink_eu_dink_model_UserRealmProxy.insert(realm, (User) object, cache);
            } else {
                // A first element of unknown type throws here, before any later element is looked
                // at, so in that case no element of the collection reaches a proxy.
                throw getMissingProxyClassException(clazz);
            }

            // Only a collection with two or more elements enters this second chain. For a single
            // element, hasNext() is false and the method ends after the first insert. The same
            // clazz is used, so the choice made for the first element decides the proxy for all
            // the rest.
            if (iterator.hasNext()) {
                if (clazz.equals(Analytic.class)) {
                    // The iterator is passed rather than the collection, so the proxy resumes at
                    // the second element. The cache is the same map object the first insert
                    // received, so anything stored there is still present.
                    dink_eu_dink_model_AnalyticRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AppVisit.class)) {
                    dink_eu_dink_model_AppVisitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Collection.class)) {
                    dink_eu_dink_model_CollectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CrmConfiguration.class)) {
                    dink_eu_dink_model_CrmConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomActionButtonBase.class)) {
                    dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    dink_eu_dink_model_CustomerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomerList.class)) {
                    dink_eu_dink_model_CustomerListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomerSession.class)) {
                    dink_eu_dink_model_CustomerSessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Deal.class)) {
                    dink_eu_dink_model_DealRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DealAppointment.class)) {
                    dink_eu_dink_model_DealAppointmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Enterprise.class)) {
                    dink_eu_dink_model_EnterpriseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GenStatUser.class)) {
                    dink_eu_dink_model_GenStatUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Keyword.class)) {
                    dink_eu_dink_model_KeywordRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Kiosk.class)) {
                    dink_eu_dink_model_KioskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    dink_eu_dink_model_LanguageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LmsConfiguration.class)) {
                    dink_eu_dink_model_LmsConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LmsVisit.class)) {
                    dink_eu_dink_model_LmsVisitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocalFile.class)) {
                    dink_eu_dink_model_LocalFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Microsite.class)) {
                    dink_eu_dink_model_MicrositeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    dink_eu_dink_model_NewsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NewsVisit.class)) {
                    dink_eu_dink_model_NewsVisitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    dink_eu_dink_model_NotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PersonalFile.class)) {
                    dink_eu_dink_model_PersonalFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pic.class)) {
                    dink_eu_dink_model_PicRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Publication.class)) {
                    dink_eu_dink_model_PublicationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PublicationDocument.class)) {
                    dink_eu_dink_model_PublicationDocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PublicationState.class)) {
                    dink_eu_dink_model_PublicationStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PublicationVisitInfo.class)) {
                    dink_eu_dink_model_PublicationVisitInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    dink_eu_dink_model_RegionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Request.class)) {
                    dink_eu_dink_model_RequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Segment.class)) {
                    dink_eu_dink_model_SegmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SentFile.class)) {
                    dink_eu_dink_model_SentFileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    dink_eu_dink_model_StateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Statistics.class)) {
                    dink_eu_dink_model_StatisticsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Status.class)) {
                    dink_eu_dink_model_StatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Story.class)) {
                    dink_eu_dink_model_StoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    dink_eu_dink_model_TransactionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    dink_eu_dink_model_UserRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reached only if this chain lacked a class present in the first chain, since
                    // clazz is the value that already matched there. Both chains list the same 38
                    // classes, and any new model must be added to both.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }

    }

    /**
     * Single-object counterpart of the collection insertOrUpdate below. It routes to each proxy's
     * insertOrUpdate with the same class lookup as insert. There is no update flag and no result,
     * and nothing here inspects the object beyond its class, so all per-object work happens inside
     * the proxy method.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Routing uses the model class worked out above, so a proxy instance and a plain instance
        // of the same model reach the same proxy method; any handling that differs between the two
        // takes place inside that method.
        if (clazz.equals(Analytic.class)) {
            dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, (Analytic) obj, cache);
        } else if (clazz.equals(AppVisit.class)) {
            dink_eu_dink_model_AppVisitRealmProxy.insertOrUpdate(realm, (AppVisit) obj, cache);
        } else if (clazz.equals(Collection.class)) {
            dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, (Collection) obj, cache);
        } else if (clazz.equals(CrmConfiguration.class)) {
            dink_eu_dink_model_CrmConfigurationRealmProxy.insertOrUpdate(realm, (CrmConfiguration) obj, cache);
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insertOrUpdate(realm, (CustomActionButtonBase) obj, cache);
        } else if (clazz.equals(Customer.class)) {
            dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, (Customer) obj, cache);
        } else if (clazz.equals(CustomerList.class)) {
            dink_eu_dink_model_CustomerListRealmProxy.insertOrUpdate(realm, (CustomerList) obj, cache);
        } else if (clazz.equals(CustomerSession.class)) {
            dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, (CustomerSession) obj, cache);
        } else if (clazz.equals(Deal.class)) {
            dink_eu_dink_model_DealRealmProxy.insertOrUpdate(realm, (Deal) obj, cache);
        } else if (clazz.equals(DealAppointment.class)) {
            dink_eu_dink_model_DealAppointmentRealmProxy.insertOrUpdate(realm, (DealAppointment) obj, cache);
        } else if (clazz.equals(Enterprise.class)) {
            dink_eu_dink_model_EnterpriseRealmProxy.insertOrUpdate(realm, (Enterprise) obj, cache);
        } else if (clazz.equals(GenStatUser.class)) {
            dink_eu_dink_model_GenStatUserRealmProxy.insertOrUpdate(realm, (GenStatUser) obj, cache);
        } else if (clazz.equals(Keyword.class)) {
            dink_eu_dink_model_KeywordRealmProxy.insertOrUpdate(realm, (Keyword) obj, cache);
        } else if (clazz.equals(Kiosk.class)) {
            dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, (Kiosk) obj, cache);
        } else if (clazz.equals(Language.class)) {
            dink_eu_dink_model_LanguageRealmProxy.insertOrUpdate(realm, (Language) obj, cache);
        } else if (clazz.equals(LmsConfiguration.class)) {
            dink_eu_dink_model_LmsConfigurationRealmProxy.insertOrUpdate(realm, (LmsConfiguration) obj, cache);
        } else if (clazz.equals(LmsVisit.class)) {
            dink_eu_dink_model_LmsVisitRealmProxy.insertOrUpdate(realm, (LmsVisit) obj, cache);
        } else if (clazz.equals(LocalFile.class)) {
            dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, (LocalFile) obj, cache);
        } else if (clazz.equals(Microsite.class)) {
            dink_eu_dink_model_MicrositeRealmProxy.insertOrUpdate(realm, (Microsite) obj, cache);
        } else if (clazz.equals(News.class)) {
            dink_eu_dink_model_NewsRealmProxy.insertOrUpdate(realm, (News) obj, cache);
        } else if (clazz.equals(NewsVisit.class)) {
            dink_eu_dink_model_NewsVisitRealmProxy.insertOrUpdate(realm, (NewsVisit) obj, cache);
        } else if (clazz.equals(Notification.class)) {
            dink_eu_dink_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) obj, cache);
        } else if (clazz.equals(PersonalFile.class)) {
            dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, (PersonalFile) obj, cache);
        } else if (clazz.equals(Pic.class)) {
            dink_eu_dink_model_PicRealmProxy.insertOrUpdate(realm, (Pic) obj, cache);
        } else if (clazz.equals(Publication.class)) {
            dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, (Publication) obj, cache);
        } else if (clazz.equals(PublicationDocument.class)) {
            dink_eu_dink_model_PublicationDocumentRealmProxy.insertOrUpdate(realm, (PublicationDocument) obj, cache);
        } else if (clazz.equals(PublicationState.class)) {
            dink_eu_dink_model_PublicationStateRealmProxy.insertOrUpdate(realm, (PublicationState) obj, cache);
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            dink_eu_dink_model_PublicationVisitInfoRealmProxy.insertOrUpdate(realm, (PublicationVisitInfo) obj, cache);
        } else if (clazz.equals(Region.class)) {
            dink_eu_dink_model_RegionRealmProxy.insertOrUpdate(realm, (Region) obj, cache);
        } else if (clazz.equals(Request.class)) {
            dink_eu_dink_model_RequestRealmProxy.insertOrUpdate(realm, (Request) obj, cache);
        } else if (clazz.equals(Segment.class)) {
            dink_eu_dink_model_SegmentRealmProxy.insertOrUpdate(realm, (Segment) obj, cache);
        } else if (clazz.equals(SentFile.class)) {
            dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, (SentFile) obj, cache);
        } else if (clazz.equals(State.class)) {
            dink_eu_dink_model_StateRealmProxy.insertOrUpdate(realm, (State) obj, cache);
        } else if (clazz.equals(Statistics.class)) {
            dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, (Statistics) obj, cache);
        } else if (clazz.equals(Status.class)) {
            dink_eu_dink_model_StatusRealmProxy.insertOrUpdate(realm, (Status) obj, cache);
        } else if (clazz.equals(Story.class)) {
            dink_eu_dink_model_StoryRealmProxy.insertOrUpdate(realm, (Story) obj, cache);
        } else if (clazz.equals(Transaction.class)) {
            dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, (Transaction) obj, cache);
        } else if (clazz.equals(User.class)) {
            dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else {
            // Throws for any object whose resolved class is not one of the 38, and on this path
            // the cache is left exactly as the caller passed it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Has the same two-stage shape as the collection insert: one element goes through the
     * single-object insertOrUpdate, the remainder through the iterator overload of the same proxy,
     * and both calls share one cache. Adding a model therefore means a branch in both chains of
     * this method and both chains of the collection insert, four chains in all.
     */
    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sizing the map from objects.size() means a batch of 1000 elements starts with a
        // 1024-bucket table that resizes only after 768 entries at the default load factor.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // As with the insert overload, an empty collection returns at once without touching any
        // proxy or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The branch is chosen from the first element alone; later elements are never examined
            // in this method, only handed on through the iterator.
            if (clazz.equals(Analytic.class)) {
                dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, (Analytic) object, cache);
            } else if (clazz.equals(AppVisit.class)) {
                dink_eu_dink_model_AppVisitRealmProxy.insertOrUpdate(realm, (AppVisit) object, cache);
            } else if (clazz.equals(Collection.class)) {
                dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, (Collection) object, cache);
            } else if (clazz.equals(CrmConfiguration.class)) {
                dink_eu_dink_model_CrmConfigurationRealmProxy.insertOrUpdate(realm, (CrmConfiguration) object, cache);
            } else if (clazz.equals(CustomActionButtonBase.class)) {
                dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insertOrUpdate(realm, (CustomActionButtonBase) object, cache);
            } else if (clazz.equals(Customer.class)) {
                dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, (Customer) object, cache);
            } else if (clazz.equals(CustomerList.class)) {
                dink_eu_dink_model_CustomerListRealmProxy.insertOrUpdate(realm, (CustomerList) object, cache);
            } else if (clazz.equals(CustomerSession.class)) {
                dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, (CustomerSession) object, cache);
            } else if (clazz.equals(Deal.class)) {
                dink_eu_dink_model_DealRealmProxy.insertOrUpdate(realm, (Deal) object, cache);
            } else if (clazz.equals(DealAppointment.class)) {
                dink_eu_dink_model_DealAppointmentRealmProxy.insertOrUpdate(realm, (DealAppointment) object, cache);
            } else if (clazz.equals(Enterprise.class)) {
                dink_eu_dink_model_EnterpriseRealmProxy.insertOrUpdate(realm, (Enterprise) object, cache);
            } else if (clazz.equals(GenStatUser.class)) {
                dink_eu_dink_model_GenStatUserRealmProxy.insertOrUpdate(realm, (GenStatUser) object, cache);
            } else if (clazz.equals(Keyword.class)) {
                dink_eu_dink_model_KeywordRealmProxy.insertOrUpdate(realm, (Keyword) object, cache);
            } else if (clazz.equals(Kiosk.class)) {
                dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, (Kiosk) object, cache);
            } else if (clazz.equals(Language.class)) {
                dink_eu_dink_model_LanguageRealmProxy.insertOrUpdate(realm, (Language) object, cache);
            } else if (clazz.equals(LmsConfiguration.class)) {
                dink_eu_dink_model_LmsConfigurationRealmProxy.insertOrUpdate(realm, (LmsConfiguration) object, cache);
            } else if (clazz.equals(LmsVisit.class)) {
                dink_eu_dink_model_LmsVisitRealmProxy.insertOrUpdate(realm, (LmsVisit) object, cache);
            } else if (clazz.equals(LocalFile.class)) {
                dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, (LocalFile) object, cache);
            } else if (clazz.equals(Microsite.class)) {
                dink_eu_dink_model_MicrositeRealmProxy.insertOrUpdate(realm, (Microsite) object, cache);
            } else if (clazz.equals(News.class)) {
                dink_eu_dink_model_NewsRealmProxy.insertOrUpdate(realm, (News) object, cache);
            } else if (clazz.equals(NewsVisit.class)) {
                dink_eu_dink_model_NewsVisitRealmProxy.insertOrUpdate(realm, (NewsVisit) object, cache);
            } else if (clazz.equals(Notification.class)) {
                dink_eu_dink_model_NotificationRealmProxy.insertOrUpdate(realm, (Notification) object, cache);
            } else if (clazz.equals(PersonalFile.class)) {
                dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, (PersonalFile) object, cache);
            } else if (clazz.equals(Pic.class)) {
                dink_eu_dink_model_PicRealmProxy.insertOrUpdate(realm, (Pic) object, cache);
            } else if (clazz.equals(Publication.class)) {
                dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, (Publication) object, cache);
            } else if (clazz.equals(PublicationDocument.class)) {
                dink_eu_dink_model_PublicationDocumentRealmProxy.insertOrUpdate(realm, (PublicationDocument) object, cache);
            } else if (clazz.equals(PublicationState.class)) {
                dink_eu_dink_model_PublicationStateRealmProxy.insertOrUpdate(realm, (PublicationState) object, cache);
            } else if (clazz.equals(PublicationVisitInfo.class)) {
                dink_eu_dink_model_PublicationVisitInfoRealmProxy.insertOrUpdate(realm, (PublicationVisitInfo) object, cache);
            } else if (clazz.equals(Region.class)) {
                dink_eu_dink_model_RegionRealmProxy.insertOrUpdate(realm, (Region) object, cache);
            } else if (clazz.equals(Request.class)) {
                dink_eu_dink_model_RequestRealmProxy.insertOrUpdate(realm, (Request) object, cache);
            } else if (clazz.equals(Segment.class)) {
                dink_eu_dink_model_SegmentRealmProxy.insertOrUpdate(realm, (Segment) object, cache);
            } else if (clazz.equals(SentFile.class)) {
                dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, (SentFile) object, cache);
            } else if (clazz.equals(State.class)) {
                dink_eu_dink_model_StateRealmProxy.insertOrUpdate(realm, (State) object, cache);
            } else if (clazz.equals(Statistics.class)) {
                dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, (Statistics) object, cache);
            } else if (clazz.equals(Status.class)) {
                dink_eu_dink_model_StatusRealmProxy.insertOrUpdate(realm, (Status) object, cache);
            } else if (clazz.equals(Story.class)) {
                dink_eu_dink_model_StoryRealmProxy.insertOrUpdate(realm, (Story) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, (Transaction) object, cache);
            } else if (clazz.equals(User.class)) {
                dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // With exactly one element the work is done after the call above. Otherwise the
            // iterator, already past the first element, goes to the chosen proxy's iterator
            // overload.
            if (iterator.hasNext()) {
                if (clazz.equals(Analytic.class)) {
                    // Analytic comes first alphabetically, so a batch of Analytic objects is
                    // routed after one comparison in each chain. A batch of User objects needs 38
                    // comparisons in each chain, 76 in total, but only once per batch, not once
                    // per element.
                    dink_eu_dink_model_AnalyticRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AppVisit.class)) {
                    dink_eu_dink_model_AppVisitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Collection.class)) {
                    dink_eu_dink_model_CollectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CrmConfiguration.class)) {
                    dink_eu_dink_model_CrmConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomActionButtonBase.class)) {
                    dink_eu_dink_model_CustomActionButtonBaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Customer.class)) {
                    dink_eu_dink_model_CustomerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerList.class)) {
                    dink_eu_dink_model_CustomerListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CustomerSession.class)) {
                    dink_eu_dink_model_CustomerSessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Deal.class)) {
                    dink_eu_dink_model_DealRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DealAppointment.class)) {
                    dink_eu_dink_model_DealAppointmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Enterprise.class)) {
                    dink_eu_dink_model_EnterpriseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GenStatUser.class)) {
                    dink_eu_dink_model_GenStatUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Keyword.class)) {
                    dink_eu_dink_model_KeywordRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Kiosk.class)) {
                    dink_eu_dink_model_KioskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Language.class)) {
                    dink_eu_dink_model_LanguageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LmsConfiguration.class)) {
                    dink_eu_dink_model_LmsConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LmsVisit.class)) {
                    dink_eu_dink_model_LmsVisitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LocalFile.class)) {
                    dink_eu_dink_model_LocalFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Microsite.class)) {
                    dink_eu_dink_model_MicrositeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(News.class)) {
                    dink_eu_dink_model_NewsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NewsVisit.class)) {
                    dink_eu_dink_model_NewsVisitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Notification.class)) {
                    dink_eu_dink_model_NotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PersonalFile.class)) {
                    dink_eu_dink_model_PersonalFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Pic.class)) {
                    dink_eu_dink_model_PicRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Publication.class)) {
                    dink_eu_dink_model_PublicationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PublicationDocument.class)) {
                    dink_eu_dink_model_PublicationDocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PublicationState.class)) {
                    dink_eu_dink_model_PublicationStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PublicationVisitInfo.class)) {
                    dink_eu_dink_model_PublicationVisitInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Region.class)) {
                    dink_eu_dink_model_RegionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Request.class)) {
                    dink_eu_dink_model_RequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Segment.class)) {
                    dink_eu_dink_model_SegmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SentFile.class)) {
                    dink_eu_dink_model_SentFileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    dink_eu_dink_model_StateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Statistics.class)) {
                    dink_eu_dink_model_StatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Status.class)) {
                    dink_eu_dink_model_StatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Story.class)) {
                    dink_eu_dink_model_StoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    dink_eu_dink_model_TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    dink_eu_dink_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }

    }

    /**
     * Builds or updates an object of the named model class from a JSONObject by handing realm,
     * json and update to that class's proxy. The caller names the class, since the JSONObject is
     * not used for routing. Any JSONException from the proxy propagates unchanged, because nothing
     * here catches it, and the result is cast to E with clazz.cast.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Here clazz comes from the caller rather than from an object, so the inherited check runs
        // on it first, as in createColumnInfo and newInstance.
        checkClass(clazz);

        // json is passed to the proxy without being inspected, so an empty JSONObject or one with
        // unexpected keys reaches the proxy as it is; the proxy alone decides how such input is
        // handled.
        if (clazz.equals(Analytic.class)) {
            // On this branch clazz is Analytic.class, so clazz.cast fails with a
            // ClassCastException only if the proxy returns something that is not an Analytic.
            return clazz.cast(dink_eu_dink_model_AnalyticRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AppVisit.class)) {
            return clazz.cast(dink_eu_dink_model_AppVisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Collection.class)) {
            return clazz.cast(dink_eu_dink_model_CollectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CrmConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_CrmConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return clazz.cast(dink_eu_dink_model_CustomActionButtonBaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerList.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomerSession.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerSessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Deal.class)) {
            return clazz.cast(dink_eu_dink_model_DealRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DealAppointment.class)) {
            return clazz.cast(dink_eu_dink_model_DealAppointmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Enterprise.class)) {
            return clazz.cast(dink_eu_dink_model_EnterpriseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GenStatUser.class)) {
            return clazz.cast(dink_eu_dink_model_GenStatUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(dink_eu_dink_model_KeywordRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Kiosk.class)) {
            return clazz.cast(dink_eu_dink_model_KioskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(dink_eu_dink_model_LanguageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LmsConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_LmsConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LmsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_LmsVisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalFile.class)) {
            return clazz.cast(dink_eu_dink_model_LocalFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Microsite.class)) {
            return clazz.cast(dink_eu_dink_model_MicrositeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(dink_eu_dink_model_NewsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NewsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_NewsVisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(dink_eu_dink_model_NotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PersonalFile.class)) {
            return clazz.cast(dink_eu_dink_model_PersonalFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Pic.class)) {
            return clazz.cast(dink_eu_dink_model_PicRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Publication.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PublicationDocument.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationDocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PublicationState.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationVisitInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(dink_eu_dink_model_RegionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Request.class)) {
            return clazz.cast(dink_eu_dink_model_RequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Segment.class)) {
            return clazz.cast(dink_eu_dink_model_SegmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SentFile.class)) {
            return clazz.cast(dink_eu_dink_model_SentFileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(dink_eu_dink_model_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Statistics.class)) {
            return clazz.cast(dink_eu_dink_model_StatisticsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(dink_eu_dink_model_StatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Story.class)) {
            return clazz.cast(dink_eu_dink_model_StoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(dink_eu_dink_model_TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(dink_eu_dink_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unsupported class throws before the json is handed to any proxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of the named model class by reading from an android.util.JsonReader
     * through that class's proxy. The reader is handed over at its current position and left
     * wherever the proxy stops reading. An IOException from the stream propagates unchanged.
     * Unlike the JSONObject variant, no update flag is passed.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The check runs before any branch, so it happens before any token can be consumed from
        // the reader.
        checkClass(clazz);

        // As in every chain here, the first matching branch returns at once, so at most one proxy
        // reads from the stream per call.
        if (clazz.equals(Analytic.class)) {
            // This method neither begins nor closes the reader; any such steps happen in the proxy
            // or in the caller.
            return clazz.cast(dink_eu_dink_model_AnalyticRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AppVisit.class)) {
            return clazz.cast(dink_eu_dink_model_AppVisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Collection.class)) {
            return clazz.cast(dink_eu_dink_model_CollectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CrmConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_CrmConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return clazz.cast(dink_eu_dink_model_CustomActionButtonBaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerList.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomerSession.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerSessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Deal.class)) {
            return clazz.cast(dink_eu_dink_model_DealRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DealAppointment.class)) {
            return clazz.cast(dink_eu_dink_model_DealAppointmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Enterprise.class)) {
            return clazz.cast(dink_eu_dink_model_EnterpriseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GenStatUser.class)) {
            return clazz.cast(dink_eu_dink_model_GenStatUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(dink_eu_dink_model_KeywordRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Kiosk.class)) {
            return clazz.cast(dink_eu_dink_model_KioskRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(dink_eu_dink_model_LanguageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LmsConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_LmsConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LmsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_LmsVisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalFile.class)) {
            return clazz.cast(dink_eu_dink_model_LocalFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Microsite.class)) {
            return clazz.cast(dink_eu_dink_model_MicrositeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(dink_eu_dink_model_NewsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NewsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_NewsVisitRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(dink_eu_dink_model_NotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PersonalFile.class)) {
            return clazz.cast(dink_eu_dink_model_PersonalFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Pic.class)) {
            return clazz.cast(dink_eu_dink_model_PicRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Publication.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PublicationDocument.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationDocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PublicationState.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationVisitInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(dink_eu_dink_model_RegionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Request.class)) {
            return clazz.cast(dink_eu_dink_model_RequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Segment.class)) {
            return clazz.cast(dink_eu_dink_model_SegmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SentFile.class)) {
            return clazz.cast(dink_eu_dink_model_SentFileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(dink_eu_dink_model_StateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Statistics.class)) {
            return clazz.cast(dink_eu_dink_model_StatisticsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(dink_eu_dink_model_StatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Story.class)) {
            return clazz.cast(dink_eu_dink_model_StoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(dink_eu_dink_model_TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(dink_eu_dink_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws without passing the reader on, so on this path the stream is
            // left at the position the caller gave it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a realm object, bounded by maxDepth, through the proxy of its model
     * class. The class is found with getSuperclass() alone, with no instanceof test, so
     * realmObject must be a proxy instance. A plain new Deal() yields Deal's parent class rather
     * than Deal, so it never reaches the Deal branch.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // No checkClass runs here, because the class comes from the object. Each branch passes the
        // literal 0 together with the caller's maxDepth and cache, so that argument is the same
        // for all 38 types and only maxDepth varies between calls.
        if (clazz.equals(Analytic.class)) {
            // The cache, keyed by RealmModel with CacheData values, is passed on as the caller's
            // own map, so any entries a proxy adds are still there after the call returns.
            return clazz.cast(dink_eu_dink_model_AnalyticRealmProxy.createDetachedCopy((Analytic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AppVisit.class)) {
            return clazz.cast(dink_eu_dink_model_AppVisitRealmProxy.createDetachedCopy((AppVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Collection.class)) {
            return clazz.cast(dink_eu_dink_model_CollectionRealmProxy.createDetachedCopy((Collection) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CrmConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_CrmConfigurationRealmProxy.createDetachedCopy((CrmConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomActionButtonBase.class)) {
            return clazz.cast(dink_eu_dink_model_CustomActionButtonBaseRealmProxy.createDetachedCopy((CustomActionButtonBase) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Customer.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerRealmProxy.createDetachedCopy((Customer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerList.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerListRealmProxy.createDetachedCopy((CustomerList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CustomerSession.class)) {
            return clazz.cast(dink_eu_dink_model_CustomerSessionRealmProxy.createDetachedCopy((CustomerSession) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Deal.class)) {
            return clazz.cast(dink_eu_dink_model_DealRealmProxy.createDetachedCopy((Deal) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DealAppointment.class)) {
            return clazz.cast(dink_eu_dink_model_DealAppointmentRealmProxy.createDetachedCopy((DealAppointment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Enterprise.class)) {
            return clazz.cast(dink_eu_dink_model_EnterpriseRealmProxy.createDetachedCopy((Enterprise) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GenStatUser.class)) {
            return clazz.cast(dink_eu_dink_model_GenStatUserRealmProxy.createDetachedCopy((GenStatUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Keyword.class)) {
            return clazz.cast(dink_eu_dink_model_KeywordRealmProxy.createDetachedCopy((Keyword) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Kiosk.class)) {
            return clazz.cast(dink_eu_dink_model_KioskRealmProxy.createDetachedCopy((Kiosk) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Language.class)) {
            return clazz.cast(dink_eu_dink_model_LanguageRealmProxy.createDetachedCopy((Language) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LmsConfiguration.class)) {
            return clazz.cast(dink_eu_dink_model_LmsConfigurationRealmProxy.createDetachedCopy((LmsConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LmsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_LmsVisitRealmProxy.createDetachedCopy((LmsVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LocalFile.class)) {
            return clazz.cast(dink_eu_dink_model_LocalFileRealmProxy.createDetachedCopy((LocalFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Microsite.class)) {
            return clazz.cast(dink_eu_dink_model_MicrositeRealmProxy.createDetachedCopy((Microsite) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(News.class)) {
            return clazz.cast(dink_eu_dink_model_NewsRealmProxy.createDetachedCopy((News) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NewsVisit.class)) {
            return clazz.cast(dink_eu_dink_model_NewsVisitRealmProxy.createDetachedCopy((NewsVisit) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Notification.class)) {
            return clazz.cast(dink_eu_dink_model_NotificationRealmProxy.createDetachedCopy((Notification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PersonalFile.class)) {
            return clazz.cast(dink_eu_dink_model_PersonalFileRealmProxy.createDetachedCopy((PersonalFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Pic.class)) {
            return clazz.cast(dink_eu_dink_model_PicRealmProxy.createDetachedCopy((Pic) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Publication.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationRealmProxy.createDetachedCopy((Publication) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PublicationDocument.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationDocumentRealmProxy.createDetachedCopy((PublicationDocument) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PublicationState.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationStateRealmProxy.createDetachedCopy((PublicationState) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PublicationVisitInfo.class)) {
            return clazz.cast(dink_eu_dink_model_PublicationVisitInfoRealmProxy.createDetachedCopy((PublicationVisitInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Region.class)) {
            return clazz.cast(dink_eu_dink_model_RegionRealmProxy.createDetachedCopy((Region) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Request.class)) {
            return clazz.cast(dink_eu_dink_model_RequestRealmProxy.createDetachedCopy((Request) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Segment.class)) {
            return clazz.cast(dink_eu_dink_model_SegmentRealmProxy.createDetachedCopy((Segment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SentFile.class)) {
            return clazz.cast(dink_eu_dink_model_SentFileRealmProxy.createDetachedCopy((SentFile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(dink_eu_dink_model_StateRealmProxy.createDetachedCopy((State) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Statistics.class)) {
            return clazz.cast(dink_eu_dink_model_StatisticsRealmProxy.createDetachedCopy((Statistics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Status.class)) {
            return clazz.cast(dink_eu_dink_model_StatusRealmProxy.createDetachedCopy((Status) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Story.class)) {
            return clazz.cast(dink_eu_dink_model_StoryRealmProxy.createDetachedCopy((Story) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(dink_eu_dink_model_TransactionRealmProxy.createDetachedCopy((Transaction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(dink_eu_dink_model_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else {
            // The class given to getMissingProxyClassException is the superclass found above, not
            // realmObject's own class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true, independent of any argument and of any state of this class; no
     * method in this class calls it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
