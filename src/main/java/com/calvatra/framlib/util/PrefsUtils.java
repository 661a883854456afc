/*
 * Gives static access to the app's default SharedPreferences, created lazily from the application
 * context on first use. Each getter returns a fixed default when the key is missing, and each put
 * or remove writes synchronously with commit. serialize and deserialize turn a Serializable object
 * into a string, which can be stored with putString, and back.
 */
package com.calvatra.framlib.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calvatra.framlib.baseapp.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

@SuppressWarnings({"rawtypes", "unused"})
public class PrefsUtils {

    // Stays null until the first call to any accessor; every accessor checks it and calls
    // initPreferences first.
    private static SharedPreferences preferences;

    public static Object deserialize(String str) throws IOException,
            ClassNotFoundException {
        // Reverses serialize: URL-decoding, then ISO-8859-1 encoding, which maps each char back to
        // exactly one byte and restores the original serialized bytes.
        String redStr = java.net.URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream bis = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bis);
        Object obj = ois.readObject();
        ois.close();
        bis.close();
        return obj;
    }

    // Returns false when the key is missing.
    public static Boolean getBoolean(String key) {
        if (null == preferences)
            initPreferences();

        return preferences.getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defvalue) {
        if (null == preferences)
            initPreferences();

        return preferences.getBoolean(key, defvalue);
    }

    public static int getInt(String key) {
        if (null == preferences)
            initPreferences();

        return preferences.getInt(key, 0);
    }

    public static int getInt(String key, int defvalue) {
        if (null == preferences)
            initPreferences();

        return preferences.getInt(key, defvalue);
    }

    public static String getString(String key) {
        if (null == preferences)
            initPreferences();

        // A missing key gives "" rather than null.
        return preferences.getString(key, "");
    }

    public static long getLong(String key) {
        if (null == preferences)
            initPreferences();

        return preferences.getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        if (null == preferences)
            initPreferences();

        return preferences.getLong(key, defaultValue);
    }

    private static void initPreferences() {
        if (null == preferences)
            preferences = PreferenceManager
                    .getDefaultSharedPreferences(BaseApplication.getAppContext());
    }

    public static void remove(String key) {
        if (null == preferences)
            initPreferences();

        // commit blocks until the write is on disk, and its boolean result is ignored.
        preferences.edit().remove(key).commit();
    }

    public static String serialize(Object obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(
                byteArrayOutputStream);
        objectOutputStream.writeObject(obj);
        // ISO-8859-1 maps each byte to one char with no loss, so arbitrary serialized bytes
        // survive the string round trip.
        String serStr = byteArrayOutputStream.toString("ISO-8859-1");
        // URL-encoding turns control and non-ASCII chars into %XX escapes, giving a plain ASCII
        // string.
        serStr = java.net.URLEncoder.encode(serStr, "UTF-8");

        objectOutputStream.close();
        byteArrayOutputStream.close();

        return serStr;
    }

    public static void putBoolean(String key, boolean value) {
        if (null == preferences)
            initPreferences();

        preferences.edit().putBoolean(key, value).commit();
    }

    public static void putInt(String key, int value) {
        if (null == preferences)
            initPreferences();

        preferences.edit().putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        if (null == preferences)
            initPreferences();

        preferences.edit().putString(key, value).commit();
    }

    public static void putLong(String key, long value) {
        if (null == preferences)
            initPreferences();

        preferences.edit().putLong(key, value).commit();
    }
}
