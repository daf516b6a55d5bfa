/*
 * Routes Realm's per-class operations for seven content model classes to their generated proxy
 * classes, and maps each model class to and from the schema name stored for it. Every dispatching
 * method tests the given class or name against the seven in a fixed order and throws the base
 * mediator's missing-proxy exception when none matches. The only state is the unmodifiable
 * MODEL_CLASSES set, filled once in the static initializer, plus the object context that
 * newInstance fills and clears around each proxy construction. The set, the if-chains, the schema
 * map and both name tables list the same seven classes, so adding or removing a model means
 * editing all of them.
 */
package io.realm;

import com.sytevio.tarottime.realm.models.RealmCard;
import com.sytevio.tarottime.realm.models.RealmPredictionDaily;
import com.sytevio.tarottime.realm.models.RealmPredictionDailyLegacy;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthly;
import com.sytevio.tarottime.realm.models.RealmPredictionMonthlyLegacy;
import com.sytevio.tarottime.realm.models.RealmPredictionWeekly;
import com.sytevio.tarottime.realm.models.RealmSpread;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each override answers one RealmProxyMediator hook, and only for this module's seven model
 * classes.
 */
@RealmModule
class ContentModuleMediator extends io.realm.internal.RealmProxyMediator {
    /**
     * The seven model classes this mediator handles, shared with every caller of getModelClasses.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled through a local set and only then assigned to the final field, so the field never
        // holds a partial or writable set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(7);
        modelClasses.add(RealmSpread.class);
        modelClasses.add(RealmPredictionWeekly.class);
        modelClasses.add(RealmPredictionMonthlyLegacy.class);
        modelClasses.add(RealmPredictionMonthly.class);
        modelClasses.add(RealmPredictionDailyLegacy.class);
        modelClasses.add(RealmPredictionDaily.class);
        modelClasses.add(RealmCard.class);
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }


    /**
     * Creates a new proxy for clazz while the realm, row, column info, default-value flag and
     * excluded fields sit in the object context. It returns that proxy cast to E; for example, a
     * RealmCard request yields a new com_sytevio_tarottime_realm_models_RealmCardRealmProxy typed
     * as RealmCard.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Fetched once, so the set below and the clear in finally act on the same context object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Filled before checkClass and before any proxy constructor runs, so the constructor
            // in the matching branch runs while these values are in place.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);


            // Class.equals matches only the exact model class, so a subclass of a model passed as
            // clazz reaches the throw.
            if (clazz.equals(RealmSpread.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmSpreadRealmProxy());

            } else if (clazz.equals(RealmPredictionWeekly.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxy());

            } else if (clazz.equals(RealmPredictionMonthlyLegacy.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy());

            } else if (clazz.equals(RealmPredictionMonthly.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxy());

            } else if (clazz.equals(RealmPredictionDailyLegacy.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxy());

            } else if (clazz.equals(RealmPredictionDaily.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxy());

            } else if (clazz.equals(RealmCard.class)) {
                return clazz.cast(new com_sytevio_tarottime_realm_models_RealmCardRealmProxy());

            } else {
                // Reached only for a class outside the seven; the finally block still clears the
                // context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, including a throw from checkClass or the missing-proxy branch,
            // so this call's values are not left in the context for a later one.
            objectContext.clear();
        }
    }

    /**
     * Hands the same OsSchemaInfo to the matching proxy's static createColumnInfo and returns its
     * result. Each class matches at most one branch, so the order of the checks does not change
     * the result.
     */
    @Override
    public io.realm.internal.ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        checkClass(clazz);

        if (clazz.equals(RealmSpread.class)) {
            return com_sytevio_tarottime_realm_models_RealmSpreadRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmPredictionWeekly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmPredictionMonthlyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmPredictionMonthly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmPredictionDailyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmPredictionDaily.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxy.createColumnInfo(osSchemaInfo);

        } else if (clazz.equals(RealmCard.class)) {
            return com_sytevio_tarottime_realm_models_RealmCardRealmProxy.createColumnInfo(osSchemaInfo);

        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a stored schema name back to its model class and is the inverse of
     * getSimpleClassNameImpl; for example, "MonthlyPrediction" gives RealmPredictionMonthlyLegacy,
     * and that class gives back "MonthlyPrediction". String.equals is case-sensitive, so "card"
     * falls through to the exception.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        // Schema names differ from the Java class names, so these literals must stay in step with
        // getSimpleClassNameImpl, or the round trip breaks.
        if (className.equals("TarotSpread")) {
            return RealmSpread.class;
        } else if (className.equals("PredictionsWeek")) {
            return RealmPredictionWeekly.class;
        } else if (className.equals("MonthlyPrediction")) {
            return RealmPredictionMonthlyLegacy.class;
        } else if (className.equals("PredictionsMonth")) {
            return RealmPredictionMonthly.class;
        } else if (className.equals("DailyPrediction")) {
            return RealmPredictionDailyLegacy.class;
        } else if (className.equals("PredictionsToday")) {
            return RealmPredictionDaily.class;
        } else if (className.equals("Card")) {
            return RealmCard.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Builds a new map on each call with seven entries, one per class in MODEL_CLASSES, each
     * holding that proxy's expected schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(7);
        map.put(RealmSpread.class, com_sytevio_tarottime_realm_models_RealmSpreadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPredictionWeekly.class, com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPredictionMonthlyLegacy.class, com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPredictionMonthly.class, com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPredictionDailyLegacy.class, com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmPredictionDaily.class, com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmCard.class, com_sytevio_tarottime_realm_models_RealmCardRealmProxy.getExpectedObjectSchemaInfo());
        return map;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy.
        return MODEL_CLASSES;
    }

    /**
     * Gives the schema name for a model class; for example, RealmPredictionDaily gives
     * "PredictionsToday" and RealmPredictionDailyLegacy gives "DailyPrediction".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmSpread.class)) {
            return "TarotSpread";
        } else if (clazz.equals(RealmPredictionWeekly.class)) {
            return "PredictionsWeek";
        } else if (clazz.equals(RealmPredictionMonthlyLegacy.class)) {
            return "MonthlyPrediction";
        } else if (clazz.equals(RealmPredictionMonthly.class)) {
            return "PredictionsMonth";
        } else if (clazz.equals(RealmPredictionDailyLegacy.class)) {
            return "DailyPrediction";
        } else if (clazz.equals(RealmPredictionDaily.class)) {
            return "PredictionsToday";
        } else if (clazz.equals(RealmCard.class)) {
            return "Card";
        } else {
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes the object through the matching proxy's static insert and returns that call's long
     * result. The branch comes from the object's runtime class: a managed card is a RealmCard
     * proxy, whose superclass RealmCard selects the RealmCard branch, while an unmanaged new
     * RealmCard() matches through getClass() directly.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // managed objects are proxy subclasses of the model class
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch hands the cache to the matching proxy's insert unchanged.
        if (clazz.equals(RealmSpread.class)) {
            return com_sytevio_tarottime_realm_models_RealmSpreadRealmProxy.insert(realm, (RealmSpread) object, cache);
        } else if (clazz.equals(RealmPredictionWeekly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxy.insert(realm, (RealmPredictionWeekly) object, cache);
        } else if (clazz.equals(RealmPredictionMonthlyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy.insert(realm, (RealmPredictionMonthlyLegacy) object, cache);
        } else if (clazz.equals(RealmPredictionMonthly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxy.insert(realm, (RealmPredictionMonthly) object, cache);
        } else if (clazz.equals(RealmPredictionDailyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxy.insert(realm, (RealmPredictionDailyLegacy) object, cache);
        } else if (clazz.equals(RealmPredictionDaily.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxy.insert(realm, (RealmPredictionDaily) object, cache);
        } else if (clazz.equals(RealmCard.class)) {
            return com_sytevio_tarottime_realm_models_RealmCardRealmProxy.insert(realm, (RealmCard) object, cache);
        } else {
            // A non-proxy object whose class only extends a model class keeps its own class above,
            // matches no branch and ends here.
            throw io.realm.internal.RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the long from the matched proxy's insertOrUpdate, passing the realm and cache
     * through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Uses the same proxy-unwrapping as insert. It differs only in calling insertOrUpdate instead of insert on the
        // proxy class.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof io.realm.internal.RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(RealmSpread.class)) {
            return com_sytevio_tarottime_realm_models_RealmSpreadRealmProxy.insertOrUpdate(realm, (RealmSpread) object, cache);
        } else if (clazz.equals(RealmPredictionWeekly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionWeeklyRealmProxy.insertOrUpdate(realm, (RealmPredictionWeekly) object, cache);
        } else if (clazz.equals(RealmPredictionMonthlyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyLegacyRealmProxy.insertOrUpdate(realm, (RealmPredictionMonthlyLegacy) object, cache);
        } else if (clazz.equals(RealmPredictionMonthly.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionMonthlyRealmProxy.insertOrUpdate(realm, (RealmPredictionMonthly) object, cache);
        } else if (clazz.equals(RealmPredictionDailyLegacy.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyLegacyRealmProxy.insertOrUpdate(realm, (RealmPredictionDailyLegacy) object, cache);
        } else if (clazz.equals(RealmPredictionDaily.class)) {
            return com_sytevio_tarottime_realm_models_RealmPredictionDailyRealmProxy.insertOrUpdate(realm, (RealmPredictionDaily) object, cache);
        } else if (clazz.equals(RealmCard.class)) {
            return com_sytevio_tarottime_realm_models_RealmCardRealmProxy.insertOrUpdate(realm, (RealmCard) object, cache);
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
