/*
 * Stand-in for Realm (io.realm.Realm), written for this project: an in-memory object store, one
 * per process and empty at each start. Only the members that the dink.eu.dink code calls are here.
 * Objects keep their identity: a query returns the stored instances, so a change made to one
 * inside a transaction is what later queries see.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> store = new LinkedHashMap<>();
    private static final Map<Class<?>, List<Field>> fieldsByClass = new ConcurrentHashMap<>();
    // One writer at a time, as in Realm; the thread that holds it is in a transaction.
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static final ExecutorService asyncExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    // What beginTransaction saw, so that cancelTransaction can put it back.
    private static Map<Class<?>, List<RealmObject>> storeBefore;
    private static Map<RealmObject, Object[]> valuesBefore;
    private static Map<List<Object>, List<Object>> listsBefore;
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void init(Context context) {
        Realm.context = context;
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    /**
     * Each call builds a new instance, unlike Realm, which hands a thread its cached,
     * reference-counted instance and throws from getDefaultInstance when init was never called;
     * close() here has nothing to release.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * Where Realm keeps its file. This store keeps its objects in memory: the file is there, as
     * Realm's would be once opened, but empty.
     */
    public String getPath() {
        // Realm takes the file from the configuration; this path is always default.realm in the
        // files folder, whatever the configuration says.
        File file = new File(context.getFilesDir(), "default.realm");
        try {
            file.createNewFile();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getPath();
    }

    public void close() {
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Realm refuses to create, insert or delete objects outside a write transaction, but no write
     * here checks for one. For a class with a primary key, Realm also refuses this overload, while
     * here the key stays at its field default.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        E object = newObject(clazz);
        insert(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = newObject(clazz);
        write(object, primaryKey(clazz), primaryKeyValue);
        insert(object);
        return object;
    }

    private static <E extends RealmModel> E newObject(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            // A stored object's lists are never null.
            for (Field field : fields(clazz)) {
                if (field.getType() == RealmList.class && field.get(object) == null) field.set(object, new RealmList<>());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Realm stores a copy and leaves the passed object unmanaged, but here the very instance is
     * stored. A repeated key throws IllegalArgumentException here, where Realm throws its
     * primary-key constraint exception.
     */
    public void insert(RealmModel object) {
        Field primaryKey = primaryKey(object.getClass());
        synchronized (store) {
            List<RealmObject> objects = store.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
            if (primaryKey != null) {
                for (RealmObject stored : objects) {
                    if (Objects.equals(read(stored, primaryKey.getName()), read(object, primaryKey.getName()))) {
                        throw new IllegalArgumentException("Primary key value already exists: " + read(object, primaryKey.getName()));
                    }
                }
            }
            objects.add((RealmObject) object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        for (RealmObject object : objects(clazz)) remove(object);
    }

    /** An unmanaged copy of the object and of all that it links to. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Realm accepts only valid managed objects here and throws otherwise; this copies any
        // object, even one deleted or never stored.
        return (E) copy(object, new IdentityHashMap<>());
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction");
        writeLock.lock();
        synchronized (store) {
            storeBefore = new LinkedHashMap<>();
            valuesBefore = new IdentityHashMap<>();
            listsBefore = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : store.entrySet()) {
                storeBefore.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmObject object : entry.getValue()) {
                    List<Field> fields = fields(object.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = read(object, fields.get(i));
                        if (values[i] instanceof List) listsBefore.put(list(values[i]), new ArrayList<>(list(values[i])));
                    }
                    valuesBefore.put(object, values);
                }
            }
        }
    }

    public void commitTransaction() {
        valuesBefore = null;
        writeLock.unlock();
    }

    /** Puts back the objects and their values as beginTransaction saw them. */
    public void cancelTransaction() {
        synchronized (store) {
            for (List<RealmObject> objects : store.values()) {
                for (RealmObject object : objects) object.valid = valuesBefore.containsKey(object);
            }
            store.clear();
            store.putAll(storeBefore);
            for (Map.Entry<RealmObject, Object[]> entry : valuesBefore.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) write(entry.getKey(), fields.get(i), entry.getValue()[i]);
                entry.getKey().valid = true;
            }
            for (Map.Entry<List<Object>, List<Object>> entry : listsBefore.entrySet()) {
                entry.getKey().clear();
                entry.getKey().addAll(entry.getValue());
            }
        }
        valuesBefore = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        if (isInTransaction()) commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction on a background thread; the callbacks run on the caller's looper. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        final Handler handler = looper != null ? new Handler(looper) : null;
        asyncExecutor.execute(() -> {
            Throwable error = null;
            try {
                new Realm(configuration).executeTransaction(transaction);
            } catch (Throwable e) {
                error = e;
            }
            final Throwable failure = error;
            Runnable callback = () -> {
                if (failure == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    Log.e("Realm", "Async transaction failed", failure);
                }
            };
            if (handler != null) handler.post(callback);
            else callback.run();
        });
    }

    static Set<Class<? extends RealmModel>> storedClasses() {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        synchronized (store) {
            for (Class<?> clazz : store.keySet()) classes.add(clazz.asSubclass(RealmModel.class));
        }
        return classes;
    }

    static List<RealmObject> objects(Class<?> clazz) {
        synchronized (store) {
            List<RealmObject> objects = store.get(clazz);
            return objects == null ? new ArrayList<>() : new ArrayList<>(objects);
        }
    }

    /** Deletes the object, and takes it out of every link and list that holds it. */
    static void remove(RealmObject object) {
        synchronized (store) {
            List<RealmObject> objects = store.get(object.getClass());
            if (objects != null) objects.removeIf(o -> o == object);
            for (List<RealmObject> others : store.values()) {
                for (RealmObject other : others) {
                    for (Field field : fields(other.getClass())) {
                        Object value = read(other, field);
                        if (value == object) write(other, field, null);
                        else if (value instanceof List) list(value).removeIf(o -> o == object);
                    }
                }
            }
        }
        object.valid = false;
    }

    /** The persisted fields of a model: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return fieldsByClass.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isAnnotationPresent(Ignore.class)) continue;
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return fields;
        });
    }

    static Object read(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) return read(object, field);
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return (List<Object>) value;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    private static Object copy(Object object, Map<Object, Object> copies) {
        if (!(object instanceof RealmObject)) return object;
        Object copied = copies.get(object);
        if (copied != null) return copied;
        copied = newObject(object.getClass().asSubclass(RealmModel.class));
        copies.put(object, copied);
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field);
            if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : list(value)) list.add(copy(element, copies));
                value = list;
            }
            write(copied, field, copy(value, copies));
        }
        return copied;
    }
}
