// Stand-in for Realm Java's io.realm.RealmQuery: conditions apply in place (each call returns this) and are ANDed;
// not() negates the next condition; rows come in table (insertion) order unless sorted.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            Field field = Realm.field(clazz, fieldNames[i]);
            Comparator<Object> next = Comparator.comparing(row -> (Comparable<Object>) Realm.read(field, row), Comparator.nullsFirst(Comparator.naturalOrder()));
            if (sortOrders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        order = comparator;
        return this;
    }

    /** The largest value of a numeric field, or null when no row matches. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Number max = null;
        for (E row : evaluate()) {
            Number value = (Number) Realm.read(field, row);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    Class<E> modelClass() {
        return clazz;
    }

    List<E> evaluate() {
        List<E> rows = new ArrayList<>();
        for (Object row : realm.rows(clazz)) {
            boolean match = true;
            for (Predicate<Object> condition : conditions) {
                match &= condition.test(row);
            }
            if (match) {
                rows.add(clazz.cast(row));
            }
        }
        if (order != null) {
            rows.sort(order);
        }
        return rows;
    }

    /**
     * Only a field declared directly on the model class is found, so a condition or sort on a link
     * path such as "a.b" throws here. Realm Java accepts link paths.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        Predicate<Object> condition = row -> test.test(Realm.read(field, row));
        conditions.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }
}
