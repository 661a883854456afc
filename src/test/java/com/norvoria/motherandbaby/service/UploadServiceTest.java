/*
 * Checks UploadService started with the upload-all action. For a record saved in LitePal with
 * load_status 0, it must fetch an upload token and upload the record's files. It must then publish
 * the record to the journal path with the uploaded keys. Files are written to a temporary folder.
 * Each test waits on the main looper until the server has seen the journal post, then compares the
 * published keys and the stored bytes with what was written.
 */
package com.norvoria.motherandbaby.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {

    /**
     * The path the record is published to once its files are uploaded.
     */
    private static final String JOURNAL = "member/growth/v1/time_car/journal";

    @Rule
    public StandInServerRule rule = new StandInServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPendingImageIsUploadedThenTheRecordIsPublishedAndDroppedLocally() throws Exception {
        rule.signIn();
        File image = folder.newFile("smile.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        Files.write(image.toPath(), bytes);
        BabyRecordEntity record = new BabyRecordEntity();
        record.setImages_src(image.getAbsolutePath());
        record.setContent("第一次笑");
        // load_status 0 is the pending state, and the wait below ends only when no record is left
        // in it.
        record.setLoad_status(0);
        record.save();

        // Creates the service with the upload-all action and delivers one start command.
        Robolectric.buildService(UploadService.class, new Intent("XMXB_SERVICE_UPLOAD_ALL")).create().startCommand(0, 1);
        // Waits for two separate outcomes: the journal post on the server, and the local record
        // leaving state 0.
        MainLooper.idleUntil(() -> rule.lastReceived(JOURNAL) != null
                && LitePal.where("load_status = ?", "0").find(BabyRecordEntity.class).isEmpty());

        Map<String, String> published = rule.lastReceived(JOURNAL);
        String key = published.get("images_src");
        // The published images_src must be the same key the upload used, and the server must hold
        // the image bytes under that key.
        assertEquals(key, rule.lastReceived("qiniu/upload").get("key"));
        assertArrayEquals(bytes, rule.server.file(key));
        assertEquals("第一次笑", published.get("content"));
    }

    @Test
    public void aSecondStartWhileUploadingPublishesOnceAndTheServiceStopsWhenAllArePublished() throws Exception {
        rule.signIn();
        File image = folder.newFile("smile.jpg");
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        BabyRecordEntity record = new BabyRecordEntity();
        record.setImages_src(image.getAbsolutePath());
        record.setLoad_status(0);
        record.save();

        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class, new Intent("XMXB_SERVICE_UPLOAD_ALL"))
                .create().startCommand(0, 1).startCommand(0, 2);
        // The wait ends only when the service has called stopSelf.
        MainLooper.idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        // There must be exactly one token request and one journal record, so the second start must
        // not repeat the upload.
        assertEquals(1L, rule.server.received().stream().filter(r -> r.path.endsWith("qiniuyun_token")).count());
        assertEquals(1, rule.server.stored(JOURNAL).size());
    }

    @Test
    public void aPendingVideoIsUploadedWithItsCoverThenPublished() throws Exception {
        rule.signIn();
        File video = folder.newFile("walk.mp4");
        File cover = folder.newFile("walk.jpg");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Files.write(cover.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8});
        BabyRecordEntity record = new BabyRecordEntity();
        record.setVideos_src(video.getAbsolutePath());
        // The cover path goes in thumbnail, alongside the video path.
        record.setThumbnail(cover.getAbsolutePath());
        record.setLoad_status(0);
        record.save();

        Robolectric.buildService(UploadService.class, new Intent("XMXB_SERVICE_UPLOAD_ALL")).create().startCommand(0, 1);
        MainLooper.idleUntil(() -> rule.lastReceived(JOURNAL) != null);
        Map<String, String> published = rule.lastReceived(JOURNAL);
        // The video and its cover must each be stored under the key the journal post names.
        assertArrayEquals(new byte[]{0, 0, 0, 24}, rule.server.file(published.get("videos_src")));
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, rule.server.file(published.get("thumbnail")));
    }
}
