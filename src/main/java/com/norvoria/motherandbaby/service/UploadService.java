/*
 * Uploads locally stored baby records whose load_status is "0". It fetches an upload token, sends
 * each record's local video and cover, or its audio and image files, through UploadManager, swaps
 * local paths for the returned keys, posts the record to the journal endpoint and deletes the
 * local row on success. Control runs onStartCommand → startUploadIfNeeded → fetchQiniuToken →
 * uploadPendingRecords → upload callbacks → publishRecord. The uploading flag stops a second start
 * from beginning a parallel run, and the file counters drive the sticky UploadPublish progress
 * events sent over RxBus.
 */
package com.norvoria.motherandbaby.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.network.OkHttpUtil;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.entity.bean.CallBackName;
import com.norvoria.motherandbaby.entity.bean.FileCallBack;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.UploadPublish;
import com.norvoria.motherandbaby.util.MediaUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePal;

public class UploadService extends JobIntentService {

    private UploadManager uploadManager; //上传
    /**
     * Set when a run begins in startUploadIfNeeded and cleared on an empty queue, a rejected
     * token, a failed image or audio file, or a rejected publish; while it is true, new start
     * commands do not begin another run.
     */
    private boolean uploading; //是否正在上传

    /**
     * There is one counter for the whole service instance, and it only goes back to 0 after
     * reaching 3.
     */
    private int retryCount = 0;// 发布重试次数，最多3次
    /**
     * Both counters are reset for each run in uploadPendingRecords; the total comes from
     * countPendingFiles and the done count grows in the two upload callbacks.
     */
    private int totalFileCount = 0; //文件总数

    private int uploadedFileCount = 0; //已上传完成的文件数

    /**
     * Rounds the share to a whole percent; for example, 3 of 7 files gives 300/7 = 42.86, which is
     * reported as 43.
     */
    private int percentOf(int uploadedCount, int totalCount) {
        return Math.round((float) uploadedCount * 100 / totalCount);
    }

    /**
     * Adds to the total, without resetting it, the number of local files a run will upload, using
     * the same rules as uploadPendingRecords, so progress reaches 100 when every upload succeeds.
     */
    private void countPendingFiles(List<BabyRecordEntity> babyRecordEntities) {
        for (int i = 0; i < babyRecordEntities.size(); i++) {
            if (!TextUtils.isEmpty(babyRecordEntities.get(i).getVideos_src())) {
                //2个文件，视频和封面
                if (!babyRecordEntities.get(i).getVideos_src().startsWith("http")) {
                    // A local video counts as two files because its cover goes with it; a remote
                    // video counts as none, and audio and images on a video record are not
                    // counted.
                    totalFileCount += 2;
                }
            } else {
                //多个音频图片文件
                if (!TextUtils.isEmpty(babyRecordEntities.get(i).getAudios_src())) {
                    if (!babyRecordEntities.get(i).getAudios_src().startsWith("http")) {
                        totalFileCount++;
                    }
                }
                //多个图片文件
                if (!TextUtils.isEmpty(babyRecordEntities.get(i).getImages_src())) {
                    // Images are a comma-separated list; for example, three entries of which one
                    // starts with http add 2.
                    String[] imageSrcArr = babyRecordEntities.get(i).getImages_src().split(",");
                    for (int j = 0; j < imageSrcArr.length; j++) {
                        if (!imageSrcArr[j].startsWith("http")) {
                            totalFileCount++;
                        }
                    }
                }
            }
        }
    }

    //音频或多图上传完毕回调方法
    private void onImageOrAudioUploaded(BabyRecordEntity babyRecordEntity, List<Integer> fileUrl, int fileSize, String key, ResponseInfo info, JSONObject response) {
        // A file counts as done only when the transfer is OK and the server returns rcode 200.
        // Otherwise nothing advances, this record is not published in this run, and a later start
        // runs again.
        if (info.isOK()) {
            CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
            if (callBackName.getRcode() == 200) {
                FileCallBack fileCallBack = callBackName.getData();
                // The suffix of the returned key decides which field gets the new key: audio keys
                // replace the single audio path, and anything else replaces the matching entry in
                // the image list.
                if (key.endsWith(".aac") || key.endsWith(".MP3") || key.endsWith(".mp3")) {
                    babyRecordEntity.setAudios_src(fileCallBack.getKey());
                } else {
                    babyRecordEntity.setImages_src(replaceUploadedUrl(babyRecordEntity.getImages_src(), fileCallBack.getKey(), fileCallBack.getFname()));
                }
                uploadedFileCount++;

                // The list only counts this record's finished files; once its size equals
                // fileSize, all of the record's files are in and it is published.
                fileUrl.add(0);
                RxBus.getInstance().postSticky(new UploadPublish(percentOf(uploadedFileCount, totalFileCount)));
                if (fileUrl.size() == fileSize) {
                    publishRecord(babyRecordEntity);
                }
                return;
            }
        }
        uploading = false;
    }

    private void onUploadProgress(String key, double percent) {
        // Per-byte progress is shown only when the run holds a single file; with more files, the
        // count-based percentages from the completion callbacks are used instead.
        if (totalFileCount == 1) {
            int process = (int) (percent * 100);
            // 当出现99 100切换时，当作99
            if (process == 100) {
                // For example, percent 0.995 gives 99 and 1.0 gives 100, which is posted as 99,
                // leaving 100 to the completion callback through percentOf(1, 1).
                process = process - 1;
            }
            RxBus.getInstance().postSticky(new UploadPublish(process));
        }
    }

    //视频上传完毕回调方法
    private void onVideoUploaded(BabyRecordEntity babyRecordEntity, List<Integer> fileUrl, int fileSize, String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            CallBackName callBackName = new Gson().fromJson(response.toString(), CallBackName.class);
            if (callBackName.getRcode() == 200) {
                FileCallBack fileCallBack = callBackName.getData();
                // The video and its cover share this callback, so the file suffix tells which
                // field to fill with the returned key.
                if (key.endsWith(".mp4") || key.endsWith(".MP4")) {
                    babyRecordEntity.setVideos_src(fileCallBack.getKey());
                } else {
                    babyRecordEntity.setThumbnail(fileCallBack.getKey());
                }
                uploadedFileCount++;

                fileUrl.add(0);
                RxBus.getInstance().postSticky(new UploadPublish(percentOf(uploadedFileCount, totalFileCount)));
                if (fileUrl.size() == fileSize) {
                    publishRecord(babyRecordEntity);
                }
            }
        } else {
            // When a transfer fails, the progress so far is posted, the notification is dropped
            // and the service is stopped.
            RxBus.getInstance().postSticky(new UploadPublish(percentOf(uploadedFileCount, fileSize)));

            NotificationHelper.cancelNotification();
            stopForeground(true);
            stopSelf();// 停止服务
        }
    }

    // 发布待上传的记录
    private void publishRecord(BabyRecordEntity babyRecordEntity) {
        String createTimeUrl = ApiConfig.getNewsServerDomain() + "member/growth/v1/time_car/journal";
        FormBodys.Builder builder = new FormBodys.Builder();
        long mcid = PrefsUtils.getLong("BABY_CART_ID");
        // The baby id comes from the stored BABY_CART_ID when that is positive, otherwise from
        // Dapplication, and is sent AES-encrypted.
        builder.add("baby_id", AESConfig.getAESEncrypt(String.valueOf(mcid > 0 ? mcid : Dapplication.getBabyId())));
        if (!TextUtils.isEmpty(babyRecordEntity.getEvent())) {
            builder.add("event", babyRecordEntity.getEvent());
        }
        if (babyRecordEntity.getCreated_time() > 0) {
            builder.add("date", babyRecordEntity.getCreated_time() + "");
        }
        if (!TextUtils.isEmpty(babyRecordEntity.getAddress())) {
            // location is sent only together with a non-empty address.
            builder.add("location", babyRecordEntity.getLocation());
            builder.add("address", babyRecordEntity.getAddress());
        }
        if (!TextUtils.isEmpty(babyRecordEntity.getContent())) {
            builder.add("content", babyRecordEntity.getContent());
        }
        // The video fields and the audio and image fields are exclusive, matching the split in
        // uploadPendingRecords; by this point, uploaded paths hold server keys instead of local
        // paths.
        if (!TextUtils.isEmpty(babyRecordEntity.getVideos_src())) {
            builder.add("videos_src", babyRecordEntity.getVideos_src());
            if (!TextUtils.isEmpty(babyRecordEntity.getThumbnail())) {
                builder.add("thumbnail", babyRecordEntity.getThumbnail());
            }
            builder.add("videos_duration", babyRecordEntity.getVideos_duration() + "");
        } else {
            if (!TextUtils.isEmpty(babyRecordEntity.getAudios_src())) {
                builder.add("audios_duration", babyRecordEntity.getAudios_duration() + "");
                builder.add("audios_src", babyRecordEntity.getAudios_src());
            }
            if (!TextUtils.isEmpty(babyRecordEntity.getImages_src())) {
                builder.add("images_src", babyRecordEntity.getImages_src());
            }
        }
        OkHttpUtil.getInstance("member").postBody(createTimeUrl, builder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
                //retry
                if (retryCount == 3) {
                    retryCount = 0;
                    NotificationHelper.cancelNotification();
                    stopForeground(true);
                    stopSelf();//停止服务
                } else {
                    retryCount++;
                    publishRecord(babyRecordEntity);

                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                BaseResponseBean dimenBean = new Gson().fromJson(str, BaseResponseBean.class);
                if (dimenBean.getRcode() == 200) {
                    // Deleting the row removes it from the load_status = "0" query, so the count
                    // below reaches zero after the last pending record is published.
                    babyRecordEntity.delete();
                    //发布成功后，删除本地记录，刷新列表
                    RxBus.getInstance().postStickyWithCode(165, new BusEvent<>());
                    if (LitePal.where("load_status = ?", "0").count(BabyRecordEntity.class) == 0) {
                        uploading = false;
                        NotificationHelper.cancelNotification();
                        stopForeground(true);
                        stopSelf();//停止服务
                    }
                } else {
                    // A rejected publish is not resent here; it only frees the uploading flag so a
                    // later start can run again, with the same shared retry limit.
                    if (retryCount == 3) {
                        retryCount = 0;
                        NotificationHelper.cancelNotification();
                        stopForeground(true);
                        stopSelf();//停止服务
                    } else {
                        retryCount++;
                        uploading = false;
                    }
                }
            }
        });
    }

    private void fetchQiniuToken() {
        String tokenUrl = ApiConfig.getNewsServerDomain() + "member/system/v1/system/qiniuyun_token";
        // An empty parameter map is sent, and the token is read as a String from the data field of
        // the response.
        OkHttpUtil.getInstance("member").getBody(tokenUrl, new HashMap<>(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.getMessage();
                // Without a token no file can be sent, so a network failure ends the service.
                NotificationHelper.cancelNotification();
                stopForeground(true);
                stopSelf();//停止服务
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                BaseResponseBean tokenBean = new Gson().fromJson(str, BaseResponseBean.class);
                if (tokenBean.getRcode() == 200) {
                    uploadPendingRecords((String) tokenBean.getData());
                } else {
                    // A non-200 answer leaves the service running but idle, so the next start
                    // command can try again.
                    uploading = false;
                }
            }
        });
    }

    /**
     * The object key is built from the local path; the callbacks carry the record, its shared
     * counting list and its file total, so each completion is matched to one record.
     */
    private synchronized void uploadImageOrAudio(BabyRecordEntity babyRecordEntity, String fileKey, String token, List<Integer> fileUrl, int fileSize) {
        String imageOrAudioKey = MediaUtils.buildObjectKey(fileKey);
        uploadManager.put(fileKey, imageOrAudioKey, token, (key, info, response) ->
                onImageOrAudioUploaded(babyRecordEntity, fileUrl, fileSize, key, info, response),
                new UploadOptions(null, "test-type", true, (key, percent) -> {
                    // 进度
                    onUploadProgress(key, percent);

                }, null));
    }

    /**
     * Works the same way as uploadImageOrAudio but has no progress callback, so video progress
     * shows only in whole-file steps.
     */
    private synchronized void uploadVideo(BabyRecordEntity babyRecordEntity, String fileKey, String token, List<Integer> fileUrl, int fileSize) {
        String imageOrAudioKey = MediaUtils.buildObjectKey(fileKey);
        uploadManager.put(fileKey, imageOrAudioKey, token, (key, info, response) ->
                onVideoUploaded(babyRecordEntity, fileUrl, fileSize, key, info, response),
                new UploadOptions(null, "test-type", true,
                        null, null));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        uploadManager = new UploadManager();
        // On Android O and later the service goes to the foreground with id 1, which is the id
        // NotificationHelper.cancelNotification cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationHelper.createNotification(BaseApplication.getAppContext());
            startForeground(1, notification);
            // A second service, UploadOrtherService, is also started as a foreground service here.
            startForegroundService(new Intent(this, UploadOrtherService.class));
        }
    }

    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    @Override
    public void onDestroy() {
        NotificationHelper.cancelNotification();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or the XMXB_SERVICE_UPLOAD_ALL action starts a run, and other actions do
        // nothing; the work runs from here, not from onHandleWork, which is empty.
        if (intent == null || "XMXB_SERVICE_UPLOAD_ALL".equals(intent.getAction())) {
            startUploadIfNeeded();
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
    }

    /**
     * Replaces each list entry ending with the server's file name by the returned key; for
     * example, "a/1.jpg,b/2.jpg" with name "2.jpg" and key "k2" gives "a/1.jpg,k2".
     */
    private String replaceUploadedUrl(String imagesUrls, String replaceStr, String replaceSrc) {
        StringBuffer newImagesUrls = new StringBuffer();
        String[] urls = imagesUrls.split(",");
        for (String url : urls) {
            if (url.endsWith(replaceSrc)) {
                url = replaceStr;
            }
            newImagesUrls.append(url + ",");
        }
        // Cuts off the trailing comma that the loop adds after the last entry.
        return newImagesUrls.substring(0, newImagesUrls.length() - 1);
    }

    /**
     * 启动服务时如果有网络并且有待上传的记录就开始上传
     *
     * @return 是否需要上传
     */
    private boolean startUploadIfNeeded() {
        // A run already in progress is not restarted, and returning true still reports work as
        // pending.
        if (uploading) {
            return true;
        }
        if (NetworkUtils.isNetworkConnected(this)) {
            List<BabyRecordEntity> babyRecordEntities = LitePal.where(
                    "load_status = ?", "0").find(BabyRecordEntity.class);
            if (babyRecordEntities != null && babyRecordEntities.size() > 0) {
                uploading = true;
                fetchQiniuToken();
                return true;
            }
        }
        // With no network or nothing pending, the flag is cleared and the service stops itself.
        uploading = false;
        NotificationHelper.cancelNotification();
        stopForeground(true);
        stopSelf();
        return false;
    }

    /**
     * 上传待上传的记录
     *
     * @param token 七牛token
     */
    private void uploadPendingRecords(String token) {
        // The pending list is queried again after the token arrives rather than reusing the list
        // checked in startUploadIfNeeded.
        List<BabyRecordEntity> babyRecordEntities = LitePal.where(
                "load_status = ?", "0").find(BabyRecordEntity.class);
        if (babyRecordEntities == null || babyRecordEntities.size() <= 0) {
            uploading = false;
            return;
        }
        // The counters are reset before counting so the percentages cover only this run.
        uploadedFileCount = 0;
        totalFileCount = 0;
        countPendingFiles(babyRecordEntities);
        // All records are started in one pass; each gets its own counting list, so each record is
        // published on its own once its files finish.
        for (BabyRecordEntity babyRecordEntity : babyRecordEntities) {
            if (!TextUtils.isEmpty(babyRecordEntity.getVideos_src())) {
                if (!babyRecordEntity.getVideos_src().startsWith("http")) {
                    List<String> videoLocalUrls = new ArrayList<>();//视频和封面
                    videoLocalUrls.add(babyRecordEntity.getVideos_src());
                    videoLocalUrls.add(babyRecordEntity.getThumbnail());
                    List<Integer> loadSuccessList = new ArrayList<>();
                    for (int i = 0; i < videoLocalUrls.size(); i++) {
                        // fileSize is fixed at 2 for the video and its cover, matching
                        // countPendingFiles.
                        uploadVideo(babyRecordEntity, videoLocalUrls.get(i), token, loadSuccessList, 2);
                    }
                } else {
                    // A record whose video is already remote skips uploading and is published
                    // directly.
                    publishRecord(babyRecordEntity);
                }
            } else {
                List<String> localUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(babyRecordEntity.getAudios_src())) {
                    if (!babyRecordEntity.getAudios_src().startsWith("http")) {
                        localUrls.add(babyRecordEntity.getAudios_src());
                    }
                }
                if (!TextUtils.isEmpty(babyRecordEntity.getImages_src())) {
                    String[] localImageSrcArr = babyRecordEntity.getImages_src().split(",");
                    for (int j = 0; j < localImageSrcArr.length; j++) {
                        if (!localImageSrcArr[j].startsWith("http")) {
                            localUrls.add(localImageSrcArr[j]);
                        }
                    }
                }

                List<Integer> loadSuccessList = new ArrayList<>();
                if (localUrls.size() > 0) {
                    for (int i = 0; i < localUrls.size(); i++) {
                        uploadImageOrAudio(babyRecordEntity, localUrls.get(i), token, loadSuccessList,
                                localUrls.size());
                    }
                } else {
                    // A record with no local audio or images is published without uploading
                    // anything.
                    publishRecord(babyRecordEntity);
                }
            }
        }
    }
}
