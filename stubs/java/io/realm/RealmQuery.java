/*
 * Stand-in for Realm (io.realm), written for this project: part of an in-memory object store
 * (see Realm.java). Only the members that the dink.eu.dink code calls are here.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Conditions in a row must all hold; or() starts another such row, and an object matches when any
 * row holds. not() negates the condition that follows it. A field name with dots follows links,
 * and a condition on a path through a list holds when it holds for any element.
 */
public class RealmQuery<E extends RealmModel> {
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> rows = new ArrayList<>();
    private boolean negateNext;
    private Comparator<Object> order;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        rows.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        return add(fieldName, v -> same(v, value, false));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> same(v, value, casing == Case.INSENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value) {
        return add(fieldName, v -> !same(v, value, false));
    }

    public RealmQuery<E> lessThan(String fieldName, Object value) {
        return add(fieldName, v -> v != null && compare(v, value) < 0);
    }

    /** '*' stands for any run of characters, '?' for any one character. */
    public RealmQuery<E> like(String fieldName, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        Pattern compiled = Pattern.compile(regex.toString(), Pattern.DOTALL);
        return add(fieldName, v -> v instanceof String && compiled.matcher((String) v).matches());
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE) return contains(fieldName, value);
        return add(fieldName, v -> v instanceof String
                && ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(fieldName, RealmQuery::empty);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return add(fieldName, v -> !empty(v));
    }

    public RealmQuery<E> or() {
        rows.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = comparator(fieldName, sortOrder);
        return this;
    }

    /**
     * The results are a snapshot taken now, unlike Realm's, which update live as the stored
     * objects change.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : Realm.objects(clazz)) {
            if (matches(object)) results.add(clazz.cast(object));
        }
        if (order != null) results.sort(order);
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E object : findAll()) {
            for (Object value : values(object, fieldName)) {
                if (value != null && (max == null || compare(value, max) > 0)) max = (Number) value;
            }
        }
        return max;
    }

    static Comparator<Object> comparator(String fieldName, Sort sortOrder) {
        Comparator<Object> ascending = (a, b) -> {
            Object x = first(values(a, fieldName)), y = first(values(b, fieldName));
            return x == null ? (y == null ? 0 : -1) : y == null ? 1 : compare(x, y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        final boolean negate = negateNext;
        negateNext = false;
        rows.get(rows.size() - 1).add(object -> {
            boolean any = false;
            for (Object value : values(object, fieldName)) any |= test.test(value);
            return any != negate;
        });
        return this;
    }

    private boolean matches(Object object) {
        boolean anyRow = false;
        for (List<Predicate<Object>> row : rows) {
            // An empty row, as a trailing or() leaves, adds no alternative.
            if (row.isEmpty()) continue;
            anyRow = true;
            boolean all = true;
            for (Predicate<Object> condition : row) all &= condition.test(object);
            if (all) return true;
        }
        return !anyRow;
    }

    /** The values that a (dotted) field path reaches from the object. */
    private static List<Object> values(Object object, String path) {
        List<Object> current = Collections.singletonList(object);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            boolean last = i == names.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                Object value = Realm.read(o, names[i]);
                if (!last && value instanceof List) next.addAll((List<?>) value);
                else if (last || value != null) next.add(value);
            }
            current = next;
        }
        return current;
    }

    private static Object first(List<Object> values) {
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean empty(Object value) {
        return value == null || (value instanceof String && ((String) value).isEmpty())
                || (value instanceof List && ((List<?>) value).isEmpty());
    }

    private static boolean same(Object a, Object b, boolean ignoreCase) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (ignoreCase && a instanceof String && b instanceof String) return ((String) a).equalsIgnoreCase((String) b);
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
