/*
 * Builds the global emoji tables from the asset lines. Each line is split at commas into an emoji
 * code and a drawable name, and the name is resolved to a resource id. The id is decoded to a
 * bitmap and recorded in the static code-to-id map, the static id-to-bitmap cache and a
 * per-instance ChatEmoji list. loadEmojiList starts the asynchronous read, fills the tables in the
 * task's UI-thread callback and then notifies the listener. The panel, adapter and parser all read
 * the static maps.
 */
package com.calvatra.framlib.commonwidget.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import com.calvatra.framlib.entity.ChatEmoji;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 表情管理<br>
 */
public class EmojiManager {

    // emoji text -> drawable resource id
    public static HashMap<String, Integer> emojiResIds = new LinkedHashMap<String, Integer>();

    // drawable resource id -> bitmap
    public static SparseArray<WeakReference<Bitmap>> bitmapCache = new SparseArray<WeakReference<Bitmap>>();

    private List<String> emojiNames = new ArrayList<String>();

    private EmojiManager() {
    }

    private static EmojiManager instance;

    /**
     * Created lazily on the first call and shared afterwards.
     */
    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    private List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();

    /**
     * Each line is read as code, comma, drawable name: for a line "A, b" the key is "A" and the
     * drawable looked up is "b", since only the name is trimmed. Any exception, such as a line
     * with no comma, ends the whole loop, so only the lines before it are loaded.
     */
    private void loadEmojis(List<String> rawData, Context ctx) {
        if (rawData == null) {
            return;
        }
        try {
            ChatEmoji emojiItem;
            for (String line : rawData) {
                emojiItem = new ChatEmoji();
                String[] parts = line.split(",");
                int resId = ctx.getResources().getIdentifier(parts[1].trim(), "drawable", ctx.getPackageName());
                Bitmap bmp = BitmapFactory.decodeResource(ctx.getResources(), resId);
                // The weak reference lets the bitmap be garbage-collected; the cache and the emoji
                // item hold the same reference object.
                WeakReference<Bitmap> weakBmp = new WeakReference<Bitmap>(bmp);
                emojiItem.setEmojiBitmap(weakBmp);
                emojiItem.setEmojiId(resId);
                emojiItem.setEmojiSt(parts[0]);
                bitmapCache.put(resId, weakBmp);
                emojiResIds.put(parts[0], resId);
                emojis.add(emojiItem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadEmojiList(final Context ctx, final EmojiLoadListener callback) {
        EmojiLoadTask.EmojiTaskCallback taskCallback = new EmojiLoadTask.EmojiTaskCallback() {
            @Override
            public void onLoaded(ArrayList<String> data) {
                // emojiNames accumulates across calls and the whole list is parsed each time, so a
                // repeated load re-puts earlier codes, replacing same-code map entries and adding
                // duplicate ChatEmoji items.
                emojiNames.addAll(data);
                loadEmojis(emojiNames, ctx);
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            // A failed load does not reach the listener.
            @Override
            public void onFailed() {
            }
        };
        new EmojiLoadTask(ctx, taskCallback).execute();
    }

    public interface EmojiLoadListener {
        void onLoaded();

    }

}
