package com.norvoria.motherandbaby.module.inoculation.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Adding photos to the cloud album: the picker (ImgUploadActivity) hands them to a new change. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picker reads each photo's type by decoding it
public class ImgUploadActivityTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPickedPhotoGoesToANewChangeThatQueuesItsUpload() throws Exception {
        rule.signIn();
        File photo = folder.newFile("smile.png");
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor photos = new MatrixCursor(columns);
                photos.addRow(new Object[]{photo.getPath(), System.currentTimeMillis() / 1000});
                return photos;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        CloudAlbumListActivity albums = Robolectric.buildActivity(CloudAlbumListActivity.class).setup().get();
        albums.findViewById(R.id.img_ntb_right).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.md_mid_dialog_linear)).getChildAt(1).performClick();

        ImgUploadActivity picker = Robolectric.buildActivity(ImgUploadActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        MainLooper.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.getChildAt(1).findViewById(R.id.toggle_button).performClick();
        picker.findViewById(R.id.tv_complete).performClick();

        BabyChangeActivity change = Robolectric.buildActivity(BabyChangeActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.tv_ntb_right).performClick();
        MainLooper.idleUntil(() -> !LitePal.findAll(BabyRecordEntity.class).isEmpty());
        assertEquals(photo.getPath(), LitePal.findAll(BabyRecordEntity.class).get(0).getImages_src());
        MainLooper.idleUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && "XMXB_SERVICE_UPLOAD_ALL".equals(started.getAction());
        });
    }
}
