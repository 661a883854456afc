/*
 * Shows the device's videos in a grid, with a recording entry first, and passes the chosen video
 * or videos to the next step according to the VIDEO_TYPE extra. initViews reads the extras, loads
 * the video paths already saved in albums through LitePal, requests storage permission and builds
 * the adapter. The media scan starts only when every requested permission is granted, and its
 * results go after the recording entry. Taps reach onItemSelected, which toggles a selection in
 * multi mode, or in the single modes returns the item or opens BabyChangeActivity at once. A
 * finished recording returns through onActivityResult, which turns it into an item and follows the
 * same single or multi path.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.video.RecordedActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.loader.ImageLoadTask;
import com.norvoria.motherandbaby.loader.VideoLoadTask;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class VideoUploadActivity extends BaseActivity {
    @BindView(R.id.ntb_video_upload)
    NormalTitleBar ntb_video_upload;
    // 展示视频列表
    @BindView(R.id.gv_data_video)
    GridView gv_data_video;
    
    /**
     * Set again in initViews: 9 in multi-select mode and 1 in every other mode. The title bar
     * shows it as the upper bound of the selected/max count.
     */
    private int maxSelectCount = 9; // 最大可选数
    /**
     * Grows only in multi mode or after a recording. In navigateNext its size decides whether one
     * record or a list screen is opened.
     */
    private ArrayList<ImageItem> selectedItems = new ArrayList<>();
    private LvCommonAdapter<ImageItem> adapter = null;
    /**
     * Grid data. Index 0 is an empty placeholder for the recording entry, so scanned videos start
     * at position 1.
     */
    private ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Replaced in initViews by the intent extra, which falls back to 0 when the extra is absent.
     */
    private int videoType = 1; // 1:单选并返回结果 2:多选 3:单选后跳转BabyChangeActivity
    /**
     * May be null from the intent. onItemSelected and navigateNext create one when needed and then
     * overwrite its video fields.
     */
    private BabyRecordEntity recordEntity;
    /**
     * Used only to show the marker on grid items whose file path is already stored in an album.
     */
    private List<String> existingVideoPaths = new ArrayList<>(); // 相册中已存在的视频路径

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    public void initViews() {
        videoType = getIntent().getIntExtra("VIDEO_TYPE", 0);
        recordEntity = getIntent().getParcelableExtra("VIDEO_BEAN");
        // 初始化最大可选数
        if (videoType== 2) {
            maxSelectCount = 9;
        } else {
            maxSelectCount = 1;
        }
        // 从数据库加载已存在的视频路径
        loadAlbumPaths();
        initTitleBar();
        setLoadSir(gv_data_video);
        // The loading state is replaced by the content only in the scan's success callback.
        showLoading();
        // 首项为录像入口，再申请存储权限
        items.add(new ImageItem());
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    // onDenied closes the picker. The grid gets videos only through onGranted.
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        finish();
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // b is the all-granted flag. Videos are scanned only when it is true, and
                        // a partial grant neither loads videos nor closes the screen.
                        if (b) {
                            loadVideos();
                        }
                    }
                });

        // 配置适配器
        adapter = new LvCommonAdapter<ImageItem>(this, items, R.layout.item_video_upload) {
            // 处理整个条目的点击事件
            private void handleItemClick(int position, Button btn_video, ImageItem item, View v) {

                // Position 0 opens recording only while the selection still has room. For example,
                // with 9 of 9 already chosen in multi mode, the toast appears instead.
                if (position == 0) {
                    if (selectedItems.size() >= maxSelectCount) {
                        showToast("超出可选视频数");
                        btn_video.setSelected(false);
                        return;
                    }
                    requestRecordPermissions();
                } else {
                    // 处理选择或跳转
                    onItemSelected(v, position, item, btn_video);
                }
            }

            @Override
            protected void convert(LvViewHolder holder, ImageItem item, int position) {
                ImageView videoView = holder.getView(R.id.iv_gride_video);
                ImageView img_file_exite = holder.getView(R.id.img_file_exite);
                Button btn_video = holder.getView(R.id.btn_video);
                // 第一个条目处理相机按钮
                if (position == 0) {
                    btn_video.setVisibility(View.GONE);
                    holder.setVisible(R.id.img_video_first, true);
                    videoView.setVisibility(View.GONE);
                    holder.setVisible(R.id.tv_video_time, false);
                } else {
                    // Only multi mode shows the per-item select button; the single modes select
                    // through a click on the whole cell.
                    if (videoType == 2) {
                        btn_video.setVisibility(View.VISIBLE);
                    } else {
                        btn_video.setVisibility(View.GONE);
                    }
                    // The marker compares this item's file path exactly against the album paths
                    // loaded at startup.
                    img_file_exite.setVisibility(existingVideoPaths.contains(item.getFilePath()) ? View.VISIBLE : View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    holder.setVisible(R.id.img_video_first, false);
                    holder.setVisible(R.id.tv_video_time, true);
                    ImageLoader.loadWithLoadingPlaceholder(videoView, item.getThumbnail());
                    holder.setText(R.id.tv_video_time, item.getTime());

                    // 设置按钮选中状态
                    if (selectedItems.contains(item)) {
                        btn_video.setSelected(true);
                    } else {
                        btn_video.setSelected(false);
                    }
                }
                // 绑定按钮的点击事件
                holder.getView(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 0) {
                            if (selectedItems.size() >= maxSelectCount) {
                                showToast("超出可选视频数");
                                btn_video.setSelected(false);
                                return;
                            }
                            showToast("去录像");
                        } else {
                            onItemSelected(v, position, item, btn_video);
                        }
                    }
                });
                // 绑定整个item的点击事件
                holder.getConvertView().setOnClickListener(v -> {
                    handleItemClick(position, btn_video, item, v);
                });

            }
        };
        gv_data_video.setAdapter(adapter);
    }

    /**
     * 加载媒体库视频数据
     */
    private void loadVideos() {
        // The scan reports back through the callback. On success the videos are appended after the
        // recording entry and the grid is refreshed.
        new VideoLoadTask(this.context, new VideoLoadTask.VideoLoadCallback() {
            @Override
            public void onFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onLoaded(List<ImageItem> videoItems) {
                items.addAll(videoItems);
                adapter.notifyDataSetChanged();
                showContent();
            }
        }).execute();
    }

    // 从数据库加载已存在的视频路径
    private void loadAlbumPaths() {
        // Reads every saved Album. Empty or null video sources are skipped, so they never mark a
        // grid item.
        List<Album> albums = LitePal.findAll(Album.class);
        for (Album album : albums) {
            if (!TextUtils.isEmpty(album.getVideos_src())) {
                existingVideoPaths.add(album.getVideos_src());
            }
        }
    }

    private void initTitleBar() {
        // Starts at zero of the maximum, for example (0/9) in multi mode. onItemSelected updates
        // the count after each toggle.
        ntb_video_upload.setRightTitle("完成(" + selectedItems.size() + "/" + maxSelectCount + ")");
        ntb_video_upload.setTitleText("所有视频");
        ntb_video_upload.setOnBackListener(this::onBackClick);
        ntb_video_upload.setOnRightTextListener(this::onConfirmClick);
        ntb_video_upload.setNtbWhiteBg(true);
        // The confirm text appears only in multi mode, where onConfirmClick is the way to move on.
        ntb_video_upload.setRightTitleVisibility(videoType == 2);
    }
    
    /**
     * Acts on videoType: 2 toggles the item in selectedItems, 1 returns the item to the caller,
     * and 3 passes it to BabyChangeActivity. Any other value does nothing.
     */
    private void onItemSelected(View view, int position, ImageItem entity, final Button btn_video) {
        // 多选
        if (videoType == 2) {
            // The size check skips a position that no longer exists in items.
            if (selectedItems != null && position < items.size()) {
                if (selectedItems.contains(entity)) {
                    selectedItems.remove(entity);
                } else {
                    // 超出可选数
                    if (selectedItems.size() >= maxSelectCount) {
                        showToast("超出可选视频数");
                        btn_video.setSelected(false);
                        return;
                    }
                    selectedItems.add(entity);
                
                }
            
                // The title and the grid are refreshed together so that the count and the check
                // marks match.
                ntb_video_upload.setRightTitle("完成(" + selectedItems.size() + "/" + maxSelectCount + ")");
                adapter.notifyDataSetChanged();
            }
        } else if (videoType == 1) { // 单选并返回结果
            // A rapid repeat on the same view id is ignored, so only the first tap returns a
            // result.
            if (ClickThrottle.isRapidCall(view.getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("VIDEO_PATH", entity);
            // The chosen item goes back to the caller under VIDEO_PATH, and the screen then
            // closes.
            finishWithResult(bundle);
            finish();
        } else if (videoType == 3) { // 单选后跳转BabyChangeActivity
            if (ClickThrottle.isRapidCall(view.getId())) {
                return;
            }
            Bundle bundle = new Bundle();
            // A record passed in through the intent is reused, so its other fields carry over and
            // only the video fields are overwritten.
            if (recordEntity == null) {
                recordEntity = new BabyRecordEntity();
            }
            recordEntity.setVideos_src(entity.getFilePath());
            recordEntity.setCreated_time(entity.getCreateTime());
            recordEntity.setThumbnail(entity.getThumbnail());
            recordEntity.setVideos_duration(entity.getDuration());
            bundle.putParcelable("RECORD_BEAN", recordEntity);
            // Only this path adds RECORD_TYPE; the single-item case in navigateNext leaves it out.
            bundle.putInt("RECORD_TYPE", 2);
            openActivity(BabyChangeActivity.class, bundle);
            finish();
        }
        
    }

    // 申请录像所需权限
    private void requestRecordPermissions() {
        // Camera, storage and audio permissions are requested together. Recording starts only when
        // all of them are granted, using request code 3, which onActivityResult checks.
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .permission("android.permission.RECORD_AUDIO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean isDoNotAskAgain) {
                        showToast("拒绝影响用户体验");
                    }
    
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // 启动视频录制
                            openActivityForResult(RecordedActivity.class, 3);
                        }
                    }
                });
    }

    private void onConfirmClick(View v) {
        // Moving on requires at least one chosen video.
        if (selectedItems.size() > 0) {
            navigateNext();
        } else {
            showToast("请选择视频");
        }
    }
    
    private void navigateNext() {
        // Two or more selections open the list screen with every item under FILE_ARRAY. Exactly
        // one fills the record bean from that item. The screen closes in both cases.
        if (selectedItems.size() > 1) {
            //多个视频
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("FILE_ARRAY", selectedItems);
            bundle.putInt("FILE_TYPE", 2);
            openActivity(BabyChangeListActivity.class, bundle);
        } else {
            //单个视频
            Bundle bundle = new Bundle();
            if (recordEntity == null) {
                recordEntity = new BabyRecordEntity();
            }
            recordEntity.setVideos_src(selectedItems.get(0).getFilePath());
            recordEntity.setCreated_time(selectedItems.get(0).getCreateTime());
            recordEntity.setThumbnail(selectedItems.get(0).getThumbnail());
            recordEntity.setVideos_duration(selectedItems.get(0).getDuration());
            bundle.putParcelable("RECORD_BEAN", recordEntity);
            openActivity(BabyChangeActivity.class, bundle);
        }
        finish();
    }
    
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this screen works only with local loaders and the database.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从录制视频返回
        if (resultCode == RESULT_OK && requestCode == 3) {
            // 视频录制完成，获取视频文件
            String stringExtra = data.getStringExtra("videoPath");
            String imagePath = data.getStringExtra("imagePath");
            // Both paths returned by the recorder are passed to the task, which reports one
            // ImageItem through the callback.
            new ImageLoadTask(this.context, new ImageLoadTask.ImageLoadCallback() {
                @Override
                public void onFailed() {
                    showToast("没有数据");
                }

                @Override
                public void onLoaded(ImageItem videoItems) {
                    // In single-return mode the recording goes straight back to the caller. Other
                    // modes add it to the selection and continue through navigateNext, so a
                    // recording with no other picks opens BabyChangeActivity, and one added to
                    // earlier picks opens the list screen.
                    if (videoType == 1) { // 单选并返回结果
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("VIDEO_PATH", videoItems);
                        finishWithResult(bundle);
                        finish();
                        return;
                    }
                    selectedItems.add(videoItems);
                    navigateNext();
                }
            }).execute(stringExtra, imagePath);
        }
   
    }
    
}
