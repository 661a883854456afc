/*
 * Answers content queries for the media authority from a filler the test supplies, and creates
 * photo files whose paths and added times fill those answers. rows registers the provider, and
 * photos writes real PNG files into a TemporaryFolder. photos then registers a filler that returns
 * one row per file.
 */
package com.norvoria.motherandbaby.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

/** Stands in for the device's media store: each query is answered with the rows given. */
public final class Media {

    private Media() {
    }

    public static void rows(BiConsumer<Uri, MatrixCursor> fill) {
        // Registers under the authority media with Robolectric's content resolver; insert, delete
        // and update change nothing.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                // The cursor takes the caller's own column list, so the filler must add values in
                // that order and number.
                MatrixCursor rows = new MatrixCursor(columns);
                fill.accept(uri, rows);
                return rows;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    /** Photos on the device, added at the given times (seconds), as the photo picker finds them. */
    public static void photos(TemporaryFolder folder, long... added) throws IOException {
        File[] photos = new File[added.length];
        for (int i = 0; i < added.length; i++) {
            photos[i] = folder.newFile("photo" + i + ".png");
            // Writes a real 2×2 PNG, so code that decodes the file can read it.
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photos[i]);
        }
        rows((uri, rows) -> {
            // Every query gets all the photos, in the order given, as (path, added). For example,
            // photos(folder, 100, 200) answers with photo0.png's path and 100, then photo1.png's
            // path and 200. The query must ask for exactly two columns, or MatrixCursor.addRow
            // rejects the row.
            for (int i = 0; i < added.length; i++) rows.addRow(new Object[]{photos[i].getPath(), added[i]});
        });
    }
}
