// Stand-in for Realm Java's io.realm.Realm (its native library is not served for this JVM): an in-memory object store
// per configuration, with model classes and stored class names taken from each module's generated mediator
// (io.realm.<Module>Mediator). A writable Realm is saved as JSON to its
// file in the app's files dir after every transaction; a read-only Realm with an asset file is loaded from that asset.
// File format: {"StoredClassName": {"fields": ["name", ...], "rows": [[value, ...], ...]}, ...}, rows in table order.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm extends BaseRealm {
    private static Context context;
    private static final Map<String, Realm> instances = new HashMap<>();

    private final RealmConfiguration configuration;
    private final Map<Class<?>, RealmProxyMediator> mediators = new LinkedHashMap<>();
    private final Map<String, Class<?>> classesByName = new HashMap<>();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Set<Class<?>> changed = new HashSet<>();
    private final List<RealmResults<?>> watched = new ArrayList<>();
    long version;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Keeps the application context; a new start (e.g. the next test's application) drops the open Realms. */
    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instances.clear();
    }

    /** All callers of one configuration share one Realm (one file), so they see each other's writes. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }
        String key = configuration.assetFile != null && configuration.readOnly ? "asset:" + configuration.assetFile : configuration.name;
        Realm realm = instances.get(key);
        if (realm == null) {
            realm = new Realm(configuration);
            instances.put(key, realm);
        }
        return realm;
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        for (Object module : configuration.modules) {
            RealmProxyMediator mediator = mediatorOf(module);
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                mediators.put(clazz, mediator);
                classesByName.put(mediator.getSimpleClassNameImpl(clazz), clazz);
                tables.put(clazz, new ArrayList<>());
            }
        }
        load();
    }

    private static RealmProxyMediator mediatorOf(Object module) {
        try {
            Class<?> mediatorClass = Class.forName("io.realm." + module.getClass().getSimpleName() + "Mediator");
            java.lang.reflect.Constructor<?> constructor = mediatorClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmProxyMediator) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not find the mediator of " + module, e);
        }
    }

    public void close() {
        // The Realm stays shared by every holder of its configuration; nothing to release.
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        table(clazz);
        return new RealmQuery<>(this, clazz);
    }

    /**
     * If the transaction throws, nothing is rolled back here: rows it already put or deleted stay
     * in memory and are written by the next transaction that saves. Realm Java cancels the whole
     * transaction instead.
     */
    public void executeTransaction(Transaction transaction) {
        if (configuration.readOnly) {
            throw new IllegalStateException("Write transactions cannot be used on a read-only Realm: " + configuration.name);
        }
        List<RealmResults<?>> toNotify = new ArrayList<>();
        synchronized (this) {
            transaction.execute(this);
            if (changed.isEmpty()) {
                return;
            }
            save();
            for (RealmResults<?> results : watched) {
                if (changed.contains(results.modelClass()) && results.refresh()) {
                    toNotify.add(results);
                }
            }
            changed.clear();
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (RealmResults<?> results : toNotify) {
            main.post(results::notifyListeners);
        }
    }

    /**
     * Returns the argument itself, which becomes the stored row, and appends it even when its
     * primary key is already stored. Realm Java returns a managed copy, throws on a duplicate key
     * and requires an open write transaction, which this does not check.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        mediators.get(modelClass(object)).insert(this, object, new HashMap<>());
        return object;
    }

    /**
     * This also returns the argument itself and stores it outside a transaction too. Realm Java
     * returns a managed copy and throws when no write transaction is open.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        mediators.get(modelClass(object)).insertOrUpdate(this, object, new HashMap<>());
        return object;
    }

    /** Called by the generated proxies' insert (update false) and insertOrUpdate (update true). */
    synchronized long put(RealmModel object, boolean update) {
        Class<?> clazz = modelClass(object);
        List<RealmModel> table = table(clazz);
        Field key = update ? primaryKey(clazz) : null;
        changed.add(clazz);
        version++;
        if (key != null) {
            Object value = read(key, object);
            for (int i = 0; i < table.size(); i++) {
                if (Objects.equals(read(key, table.get(i)), value)) {
                    table.set(i, object);
                    return i;
                }
            }
        }
        table.add(object);
        return table.size() - 1;
    }

    synchronized void delete(Class<?> clazz, List<?> rows) {
        List<RealmModel> table = table(clazz);
        for (Object row : rows) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == row) {
                    table.remove(i);
                    changed.add(clazz);
                    version++;
                    break;
                }
            }
        }
    }

    synchronized List<RealmModel> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void watch(RealmResults<?> results, boolean on) {
        // By identity: results of equal rows are equal lists.
        watched.removeIf(watchedResults -> watchedResults == results);
        if (on) {
            watched.add(results);
        }
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return table;
    }

    private static Class<?> modelClass(RealmModel object) {
        return object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
    }

    static Field field(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field name '" + name + "' in " + clazz.getSimpleName(), e);
        }
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private static List<Field> storedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private File file() {
        return new File(context.getFilesDir(), configuration.name);
    }

    private void load() {
        try {
            InputStream in;
            if (configuration.readOnly && configuration.assetFile != null) {
                in = context.getAssets().open(configuration.assetFile);
            } else if (file().exists()) {
                in = new FileInputStream(file());
            } else if (configuration.assetFile != null) {
                in = context.getAssets().open(configuration.assetFile);
            } else {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream input = in) {
                byte[] buffer = new byte[65536];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Map.Entry<String, Class<?>> entry : classesByName.entrySet()) {
                JSONObject stored = json.optJSONObject(entry.getKey());
                if (stored == null) {
                    continue;
                }
                Class<? extends RealmModel> clazz = entry.getValue().asSubclass(RealmModel.class);
                JSONArray names = stored.getJSONArray("fields");
                Field[] fields = new Field[names.length()];
                for (int i = 0; i < fields.length; i++) {
                    fields[i] = field(clazz, names.getString(i));
                }
                JSONArray rows = stored.getJSONArray("rows");
                List<RealmModel> table = tables.get(clazz);
                for (int i = 0; i < rows.length(); i++) {
                    JSONArray row = rows.getJSONArray(i);
                    RealmModel object = mediators.get(clazz).newInstance(clazz, this, null, null, false, Collections.<String>emptyList());
                    for (int f = 0; f < fields.length; f++) {
                        fields[f].set(object, fromJson(fields[f].getType(), row.get(f)));
                    }
                    table.add(object);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read Realm " + configuration.name, e);
        }
    }

    private static Object fromJson(Class<?> type, Object value) {
        if (value == JSONObject.NULL) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        } else if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        } else if (type == Date.class) {
            return new Date(((Number) value).longValue());
        }
        return value;
    }

    private void save() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Class<?>> entry : classesByName.entrySet()) {
                List<Field> fields = storedFields(entry.getValue());
                JSONArray names = new JSONArray();
                for (Field field : fields) {
                    names.put(field.getName());
                }
                JSONArray rows = new JSONArray();
                for (RealmModel object : tables.get(entry.getValue())) {
                    JSONArray row = new JSONArray();
                    for (Field field : fields) {
                        Object value = field.get(object);
                        row.put(value instanceof Date ? ((Date) value).getTime() : value == null ? JSONObject.NULL : value);
                    }
                    rows.put(row);
                }
                json.put(entry.getKey(), new JSONObject().put("fields", names).put("rows", rows));
            }
            try (OutputStream out = new FileOutputStream(file())) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not write Realm " + configuration.name, e);
        }
    }
}
