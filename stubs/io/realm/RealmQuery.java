/*
 * Stand-in for Realm Java's RealmQuery: filters the stored objects of one class by field value.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final RealmResults<E> results = new RealmResults<>();

    RealmQuery(Class<E> clazz, List<RealmObject> objects) {
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) {
                results.add(clazz.cast(object));
            }
        }
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A null value throws NullPointerException here, unlike Realm, which matches objects whose
        // field is null.
        results.removeIf(object -> !value.equals(valueOf(object, fieldName)));
        return this;
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        return results;
    }

    private static Object valueOf(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
