/*
 * Routes Realm's per-class operations for five user-side model classes to their generated proxies,
 * and converts between each class and its stored schema name. Each method checks the class or name
 * against the five in the same order and throws the base mediator's missing-proxy exception for
 * anything else. Shared state is the unmodifiable MODEL_CLASSES set, built once at class load, and
 * the object context that newInstance fills before constructing a proxy and clears afterwards. The
 * set, the schema map, both name tables and every if-chain must list the same five classes.
 */
package io.realm;

import com.sytevio.tarottime.realm.models.RealmSkuDetails;
import com.sytevio.tarottime.realm.models.RealmSubscription;
import com.sytevio.tarottime.realm.models.RealmUsedPrediction;
import com.sytevio.tarottime.realm.models.RealmUsedPredictionLegacy;
import com.sytevio.tarottime.realm.models.RealmUser;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides RealmProxyMediator hooks for the five user-side model classes only.
 */
@RealmModule
class UserModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * The five handled classes, made unmodifiable once filled so callers of getModelClasses cannot
     * change them.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(5);
        modelClasses.add(RealmUser.class);
        modelClasses.add(RealmUsedPredictionLegacy.class);
        modelClasses.add(RealmUsedPrediction.class);
        modelClasses.add(RealmSubscription.class);
        modelClasses.add(RealmSkuDetails.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Returns a new proxy for clazz, cast to E, built while the given realm, row, column info,
     * default flag and excluded fields sit in the object context; for example, RealmSubscription
     * yields a new com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set before checkClass and before any proxy constructor, inside the try, so the
            // finally block clears it on every exit.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);


            // Exact Class.equals matching: a subclass of a model class passed here falls through
            // to the throw.
            if (clazz.equals(RealmUser.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmUserRealmProxy());

            } else if (clazz.equals(RealmUsedPredictionLegacy.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxy());

            } else if (clazz.equals(RealmUsedPrediction.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxy());

            } else if (clazz.equals(RealmSubscription.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy());

            } else if (clazz.equals(RealmSkuDetails.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy());

            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clears the context even when checkClass or the missing-proxy branch throws, so
            // nothing from this call stays in it.
            objectContext.clear();
        }
    }

    /**
     * Returns the matching proxy's column info, built from the given OsSchemaInfo; an unknown
     * class reaches the throw.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(RealmUser.class)) {
            return com_sytevio_tarottime_realm_models_RealmUserRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmUsedPredictionLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmUsedPrediction.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmSubscription.class)) {
            return com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmSkuDetails.class)) {
            return com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy.createColumnInfo(osSchemaInfo);

        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inverse of getSimpleClassNameImpl: "SkuDetails" gives RealmSkuDetails, and RealmSkuDetails
     * gives back "SkuDetails". Whole-string equals keeps "UsedPredictionLegacy" and
     * "UsedPrediction" apart even though one starts with the other.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // Schema names here are the class names without the Realm prefix; they must stay in step
        // with getSimpleClassNameImpl.
        if (className.equals("User")) {
            return RealmUser.class;
        } else if (className.equals("UsedPredictionLegacy")) {
            return RealmUsedPredictionLegacy.class;
        } else if (className.equals("UsedPrediction")) {
            return RealmUsedPrediction.class;
        } else if (className.equals("Subscription")) {
            return RealmSubscription.class;
        } else if (className.equals("SkuDetails")) {
            return RealmSkuDetails.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new five-entry map on each call, one expected schema per class in MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(5);
        map.put(RealmUser.class, com_sytevio_tarottime_realm_models_RealmUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmUsedPredictionLegacy.class, com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmUsedPrediction.class, com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSubscription.class, com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmSkuDetails.class, com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself.
        return MODEL_CLASSES;
    }

    /**
     * Gives the stored schema name for a model class; for example, RealmUsedPredictionLegacy gives
     * "UsedPredictionLegacy".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmUser.class)) {
            return "User";
        } else if (clazz.equals(RealmUsedPredictionLegacy.class)) {
            return "UsedPredictionLegacy";
        } else if (clazz.equals(RealmUsedPrediction.class)) {
            return "UsedPrediction";
        } else if (clazz.equals(RealmSubscription.class)) {
            return "Subscription";
        } else if (clazz.equals(RealmSkuDetails.class)) {
            return "SkuDetails";
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Picks the proxy by the object's runtime class and returns the long from its static insert. A
     * managed user's class is the RealmUser proxy, so getSuperclass gives RealmUser; an unmanaged
     * new RealmUser() matches through getClass() directly.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // managed objects are proxy subclasses of the model class
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch hands the cache to the matching proxy's insert unchanged.
        if (clazz.equals(RealmUser.class)) {
            return com_sytevio_tarottime_realm_models_RealmUserRealmProxy.insert(realm, (RealmUser) object, cache);
        } else if (clazz.equals(RealmUsedPredictionLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxy.insert(realm, (RealmUsedPredictionLegacy) object, cache);
        } else if (clazz.equals(RealmUsedPrediction.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxy.insert(realm, (RealmUsedPrediction) object, cache);
        } else if (clazz.equals(RealmSubscription.class)) {
            return com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy.insert(realm, (RealmSubscription) object, cache);
        } else if (clazz.equals(RealmSkuDetails.class)) {
            return com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy.insert(realm, (RealmSkuDetails) object, cache);
        } else {
            // Also reached by a non-proxy object whose class only extends a model class, since its
            // own class matches no branch.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the long from the matched proxy's insertOrUpdate, with the realm and cache passed
     * through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same proxy-unwrapping as insert, but calls insertOrUpdate instead of insert.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(RealmUser.class)) {
            return com_sytevio_tarottime_realm_models_RealmUserRealmProxy.insertOrUpdate(realm, (RealmUser) object, cache);
        } else if (clazz.equals(RealmUsedPredictionLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionLegacyRealmProxy.insertOrUpdate(realm, (RealmUsedPredictionLegacy) object, cache);
        } else if (clazz.equals(RealmUsedPrediction.class)) {
            return com_sytevio_tarottime_realm_models_RealmUsedPredictionRealmProxy.insertOrUpdate(realm, (RealmUsedPrediction) object, cache);
        } else if (clazz.equals(RealmSubscription.class)) {
            return com_sytevio_tarottime_realm_models_RealmSubscriptionRealmProxy.insertOrUpdate(realm, (RealmSubscription) object, cache);
        } else if (clazz.equals(RealmSkuDetails.class)) {
            return com_sytevio_tarottime_realm_models_RealmSkuDetailsRealmProxy.insertOrUpdate(realm, (RealmSkuDetails) object, cache);
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Answers the base mediator's transformerApplied query with a constant true.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
