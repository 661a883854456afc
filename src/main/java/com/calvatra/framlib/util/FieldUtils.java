package com.calvatra.framlib.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Reflection helpers for writing fields, including private and inherited ones.
 */
public class FieldUtils {
    /**
     * Attempt to find a {@link Field field} on the supplied {@link Class} with
     * the supplied {@code name}. Searches all superclasses up to {@link Object}.
     *
     * @param clazz the class to introspect
     * @param name  the name of the field
     * @return the corresponding Field object, or {@code null} if not found
     */
    protected static Field findDeclaredField(Class<?> clazz, String name) {
        Class<?> searchType = clazz;
        // The search stops before Object, and the first match wins, so a subclass field hides a
        // superclass field with the same name.
        while (Object.class != searchType) {
            try {
                return searchType.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                searchType = searchType.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Attempt to find a {@link Field field} on the supplied {@link Class} with
     * the supplied {@code name}. Searches all superclasses up to {@link Object}.
     *
     * @param target the object to introspect
     * @param name   the name of the field
     * @return the corresponding Field object, or {@code null} if not found
     */
    protected static Field findField(Object target, String name) {

        Field f = findDeclaredField(target.getClass(), name);

        return f;
    }

    /**
     * Make the given field accessible, explicitly setting it accessible if
     * necessary. The {@code setAccessible(true)} method is only called
     * when actually necessary, to avoid unnecessary conflicts with a JVM
     * security manager (if active).
     *
     * @param field the field to make accessible
     */
    protected static void makeAccessible(Field field) {
        // A public field in a non-public class still needs setAccessible.
        if (!Modifier.isPublic(field.getModifiers())
                || !Modifier.isPublic(field.getDeclaringClass().getModifiers())) {
            field.setAccessible(true);
        }
    }

    @SuppressWarnings("rawtypes")
	public static void setFieldValue(Object target, String name, Object value) {

        Field field = findField(target, name);
        if (field == null) {
            // A missing field is reported by throwing. An access failure is only logged, so the
            // caller gets no signal.
            throw new IllegalArgumentException(
                    "Could not find field [" + name + "] on target [" + target + "]");
        }
        makeAccessible(field);
        try {
            // A value of the wrong type throws IllegalArgumentException, which is not caught here.
            field.set(target, value);
        } catch (IllegalAccessException e) {
            Log.e("zbkc", "", e);
        }
    }


}
