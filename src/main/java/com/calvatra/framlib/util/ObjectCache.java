/*
 * Stores Serializable values in one file per key, inside an "ObjectCache" folder of the app cache
 * dir. A lazily created singleton shares that folder. put writes an expiry timestamp (now plus
 * saveTime seconds) ahead of the object. getAsObject reads that timestamp first, and once it has
 * passed deletes the file and returns null.
 */
package com.calvatra.framlib.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象文件缓存：每个键一个文件，存入时记下到期时间，过期后取出为 null
 */
public class ObjectCache {

    private static ObjectCache instance;
    private final File dir;

    private ObjectCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ObjectCache get(Context context) {
        if (instance == null) {
            instance = new ObjectCache(new File(context.getCacheDir(), "ObjectCache"));
        }
        return instance;
    }

    public void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            // saveTime is in seconds: 60 stores now + 60,000 ms, and multiplying by 1000L does the
            // arithmetic in long, so a large int saveTime does not overflow.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            LogUtils.logError("缓存写入失败:" + e.getMessage());
        }
    }

    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The timestamp has to be read before the object because put writes them in that
            // order; a read failure such as a corrupt file or a missing class also yields null.
            if (System.currentTimeMillis() > in.readLong()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
