/*
 * Stand-in for LitePal (not served by any registry): a small object store over SQLite. The
 * database name, version and the mapped classes come from assets/litepal.xml; each mapped class
 * gets a table named after it, with an "id" key and one column for each field of a plain type,
 * and an "<table>_id" column for each field that holds another model (its owner); an eager find
 * fills a model's list of other models with those that name it as their owner.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            String name = "litepal";
            int version = 1;
            final List<String> classes = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                    if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    if ("mapping".equals(parser.getName())) classes.add(parser.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                // A missing or unreadable file ends in IllegalStateException here, where LitePal
                // reports it with its own ParseConfigurationFileException.
                throw new IllegalStateException("assets/litepal.xml could not be read", e);
            }
            helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String className : classes) {
                        try {
                            Class<?> type = Class.forName(className);
                            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(type)
                                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                            for (Field field : columns(type)) {
                                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                            }
                            for (Field field : owners(type)) {
                                sql.append(", ").append(tableName(field.getType())).append("_id INTEGER");
                            }
                            db.execSQL(sql.append(')').toString());
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }

                // Every mapped table is dropped and built anew, so raising the version here loses
                // all stored rows, where LitePal migrates the tables on upgrade and keeps their
                // data.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (String className : classes) {
                        try {
                            db.execSQL("DROP TABLE IF EXISTS " + tableName(Class.forName(className)));
                        } catch (ClassNotFoundException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /** The model's non-static fields, up to LitePalSupport, that keep() takes, made accessible. */
    private static List<Field> fields(Class<?> type, Predicate<Field> keep) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !keep.test(field)) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The stored fields: plain-typed, neither static nor transient, "id" being the key. */
    public static List<Field> columns(Class<?> type) {
        return fields(type, field -> !Modifier.isTransient(field.getModifiers()) && sqlType(field.getType()) != null
                && !"id".equalsIgnoreCase(field.getName()));
    }

    /** The fields that hold the model that owns this one. */
    private static List<Field> owners(Class<?> type) {
        return fields(type, field -> LitePalSupport.class.isAssignableFrom(field.getType()));
    }

    /** The model class of a list field of models, or null for any other field. */
    private static Class<?> ownedType(Field field) {
        if (!List.class.isAssignableFrom(field.getType()) || !(field.getGenericType() instanceof ParameterizedType)) return null;
        Type item = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
        return item instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) item) ? (Class<?>) item : null;
    }

    /**
     * Only these types get a column; a field of any other type is left out of the table and never
     * stored or read, where LitePal also stores Date and byte[] fields.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        return null;
    }

    public static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object v = field.get(model);
                if (v == null) values.putNull(field.getName());
                else if (v instanceof Boolean) values.put(field.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(field.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(field.getName(), ((Number) v).longValue());
                else values.put(field.getName(), v.toString());
            }
            for (Field field : owners(model.getClass())) {
                LitePalSupport owner = (LitePalSupport) field.get(model);
                if (owner != null && owner.isSaved()) values.put(tableName(field.getType()) + "_id", owner.getBaseObjId());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> T fromCursor(Cursor cursor, Class<T> type) throws ReflectiveOperationException {
        T model = type.getDeclaredConstructor().newInstance();
        for (Field field : columns(type)) {
            int index = cursor.getColumnIndex(field.getName());
            if (index < 0 || cursor.isNull(index)) continue;
            Class<?> t = field.getType();
            if (t == String.class) field.set(model, cursor.getString(index));
            else if (t == int.class || t == Integer.class) field.set(model, cursor.getInt(index));
            else if (t == long.class || t == Long.class) field.set(model, cursor.getLong(index));
            else if (t == short.class) field.set(model, cursor.getShort(index));
            else if (t == byte.class) field.set(model, (byte) cursor.getInt(index));
            else if (t == boolean.class || t == Boolean.class) field.set(model, cursor.getInt(index) != 0);
            else if (t == float.class || t == Float.class) field.set(model, cursor.getFloat(index));
            else field.set(model, cursor.getDouble(index));
        }
        ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        return model;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return getDatabase().delete(tableName(modelClass), where, args);
    }

    public static class FluentQuery {
        private final String[] conditions;
        private String order;
        private String limit;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public FluentQuery order(String column) {
            this.order = column;
            return this;
        }

        public FluentQuery limit(int value) {
            this.limit = String.valueOf(value);
            return this;
        }

        public <T> List<T> find(Class<T> modelClass) {
            String where = conditions.length == 0 ? null : conditions[0];
            String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
            List<T> result = new ArrayList<>();
            try (Cursor cursor = getDatabase().query(tableName(modelClass), null, where, args, null, null, order, limit)) {
                while (cursor.moveToNext()) {
                    result.add(fromCursor(cursor, modelClass));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }

        public int count(Class<?> modelClass) {
            String where = conditions.length == 0 ? null : conditions[0];
            String[] args = conditions.length <= 1 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
            return (int) DatabaseUtils.queryNumEntries(getDatabase(), tableName(modelClass), where, args);
        }

        /** Eager: each list field of models is filled with the models that this one owns. */
        public <T> List<T> find(Class<T> modelClass, boolean isEager) {
            List<T> result = find(modelClass);
            if (!isEager) return result;
            try {
                // Only list fields are filled, one level deep, through the "<table>_id" column of
                // the owned table; a field holding a single model stays unset and there is no join
                // table, where LitePal's eager find also loads one-to-one and many-to-one models
                // and many-to-many lists.
                for (Field field : fields(modelClass, field -> ownedType(field) != null)) {
                    for (T model : result) {
                        field.set(model, where(tableName(modelClass) + "_id = ?",
                                String.valueOf(((LitePalSupport) model).getBaseObjId())).find(ownedType(field)));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }
}
