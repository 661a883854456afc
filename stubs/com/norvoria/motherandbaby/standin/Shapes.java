/*
 * Part of the stand-in for the app's HTTP server (see StandInServer): gives a stored record the
 * shape that an endpoint's declared data type asks for, so that the app's Gson parsing succeeds.
 * Only what was written is given back; a value that does not fit its field is left out, and a list
 * field that the record lacks is an empty list, as the real server gives it.
 */
package com.norvoria.motherandbaby.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a posted record into JSON with toJson, then shape walks the declared type recursively and
 * rebuilds the value field by field, dropping any part that does not fit. entity reads fields from
 * the class up through its superclasses, stopping at Object or an android class, and skips static
 * and transient fields. It looks each field up by its SerializedName value and then its
 * alternates, and keeps the subclass field when a name repeats. Type variables are resolved only
 * from the outer type's arguments, falling back to Object. Numbers go through BigDecimal, and int,
 * long, short or byte give null unless the value fits exactly.
 */
final class Shapes {

    private Shapes() {
    }

    /** What a read of something never written gives: an empty list, object, string, or zero. */
    static JsonElement empty(Type type) {
        Class<?> raw = raw(type);
        if (isList(raw)) return new JsonArray();
        if (raw == String.class) return new JsonPrimitive("");
        if (raw == Boolean.class || raw == boolean.class) return new JsonPrimitive(false);
        if (isNumber(raw)) return new JsonPrimitive(0);
        return new JsonObject();
    }

    /** A stored record (posted names and values) as JSON: values that are JSON text become JSON. */
    static JsonObject toJson(Map<String, String> record) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> e : record.entrySet()) {
            String v = e.getValue();
            JsonElement value = new JsonPrimitive(v);
            if (v.startsWith("{") || v.startsWith("[")) {
                try {
                    value = JsonParser.parseString(v);
                } catch (RuntimeException notJson) {
                    // plain text after all
                }
            }
            json.add(e.getKey(), value);
        }
        return json;
    }

    /** The value shaped to the type, or null when it does not fit. */
    static JsonElement shape(Type type, JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        Class<?> raw = raw(type);
        if (raw == Object.class || raw == JsonElement.class) return value;
        if (raw == JsonObject.class) return value.isJsonObject() ? value : null;
        if (raw == JsonArray.class) return value.isJsonArray() ? value : null;
        if (raw == String.class || raw == CharSequence.class) {
            return new JsonPrimitive(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        if (isNumber(raw)) return number(raw, value);
        if (raw == boolean.class || raw == Boolean.class) {
            if (!value.isJsonPrimitive()) return null;
            String s = value.getAsString();
            if (s.equals("true") || s.equals("1")) return new JsonPrimitive(true);
            if (s.equals("false") || s.equals("0")) return new JsonPrimitive(false);
            return null;
        }
        if (raw == char.class || raw == Character.class) {
            return value.isJsonPrimitive() && value.getAsString().length() == 1 ? value : null;
        }
        if (raw.isEnum()) return value.isJsonPrimitive() ? value : null;
        if (isList(raw)) {
            if (!value.isJsonArray()) return null;
            Type element = elementType(type);
            JsonArray out = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                JsonElement shaped = shape(element, item);
                if (shaped != null) out.add(shaped);
            }
            return out;
        }
        if (!value.isJsonObject()) return null;
        JsonObject in = value.getAsJsonObject();
        if (Map.class.isAssignableFrom(raw)) return in;
        return entity(type, raw, in);
    }

    private static JsonObject entity(Type type, Class<?> raw, JsonObject in) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        if (type instanceof ParameterizedType) {
            TypeVariable<?>[] params = raw.getTypeParameters();
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            for (int i = 0; i < params.length; i++) vars.put(params[i], args[i]);
        }
        JsonObject out = new JsonObject();
        for (Class<?> c = raw; c != null && c != Object.class && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                SerializedName sn = f.getAnnotation(SerializedName.class);
                String name = sn != null ? sn.value() : f.getName();
                if (out.has(name)) continue;
                Type fieldType = f.getGenericType();
                if (fieldType instanceof TypeVariable) fieldType = vars.getOrDefault(fieldType, Object.class);
                JsonElement shaped = shape(fieldType, in.get(name));
                if (shaped == null && sn != null) {
                    for (String alternate : sn.alternate()) {
                        if (shaped == null) shaped = shape(fieldType, in.get(alternate));
                    }
                }
                if (shaped == null && isList(raw(fieldType))) shaped = new JsonArray();
                if (shaped != null) out.add(name, shaped);
            }
        }
        return out;
    }

    private static JsonElement number(Class<?> raw, JsonElement value) {
        if (!value.isJsonPrimitive()) return null;
        try {
            BigDecimal n = new BigDecimal(value.getAsString().trim());
            if (raw == int.class || raw == Integer.class) return new JsonPrimitive(n.intValueExact());
            if (raw == long.class || raw == Long.class) return new JsonPrimitive(n.longValueExact());
            if (raw == short.class || raw == Short.class) return new JsonPrimitive(n.shortValueExact());
            if (raw == byte.class || raw == Byte.class) return new JsonPrimitive(n.byteValueExact());
            return new JsonPrimitive(n);
        } catch (ArithmeticException | NumberFormatException notThisNumber) {
            return null;
        }
    }

    private static boolean isNumber(Class<?> raw) {
        return Number.class.isAssignableFrom(raw)
                || (raw.isPrimitive() && raw != boolean.class && raw != char.class && raw != void.class);
    }

    private static boolean isList(Class<?> raw) {
        return raw.isArray() || Collection.class.isAssignableFrom(raw) || raw == JsonArray.class;
    }

    private static Type elementType(Type type) {
        if (type instanceof GenericArrayType) return ((GenericArrayType) type).getGenericComponentType();
        if (type instanceof Class && ((Class<?>) type).isArray()) return ((Class<?>) type).getComponentType();
        if (type instanceof ParameterizedType) return ((ParameterizedType) type).getActualTypeArguments()[0];
        return Object.class;
    }

    static Class<?> raw(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof GenericArrayType) return Object[].class;
        if (type instanceof WildcardType) return raw(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }
}
