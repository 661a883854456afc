/*
 * Turns media files passed in the intent into draft change records, shows them in a list, lets the
 * user edit each one and saves them all when the right title action is tapped. initViews reads
 * FILE_TYPE and FILE_ARRAY. builderData turns them into BabyRecordEntity items: images are grouped
 * by creation time, newest first, and each video becomes its own item. The adapter renders that
 * shared list. onActivityResult replaces or removes the entry at editorPosition after an edit.
 * uploadAll writes a CloudAlbumDetails and Album rows for each entry and saves the entity
 * asynchronously; each save callback increments VIDEO_COUNT, and when the count reaches the list
 * size the screen posts events, starts the upload service and finishes.
 */
package com.norvoria.motherandbaby.module.inoculation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.task.VideoCompressTask;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.adapter.ImageGridAdapter;
import com.norvoria.motherandbaby.entity.bean.ImageItem;
import com.norvoria.motherandbaby.entity.inoculation.Album;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;
import com.norvoria.motherandbaby.entity.inoculation.CloudAlbumDetails;
import com.norvoria.motherandbaby.entity.main.PositionEvent;
import com.norvoria.motherandbaby.inoculation.picker.BabyEventManager;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.util.ServiceStarter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 漫游记录列表
 */
public class BabyChangeListActivity extends BaseActivity {
    @BindView(R.id.ntb_change_list)
    NormalTitleBar ntb_change_list;
    @BindView(R.id.rv_data_change_list)
    RecyclerView rv_data_change_list;


    /**
     * 编辑漫游记录请求码
     */
    private int REQUEST_CODE_EDITOR = 11110;

    /**
     * Bound to babyRecordEntityData, so it has to be notified after that list changes.
     */
    private RvCommonAdapter<BabyRecordEntity> babyRecordEntityRvCommonAdapter = null;
    /**
     * 编辑选择数据集合
     */
    private List<BabyRecordEntity> babyRecordEntityData = new ArrayList<>();
    /**
     * 文件类型(图片:1 视频:2)
     */
    private int FILE_TYPE = 0;
    /**
     * 文件集合
     */
    private ArrayList<ImageItem> FILE_ARRAY = null;
    /**
     * 编辑的漫游记录的索引位置
     */
    private int editorPosition = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_change_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        FILE_TYPE = getIntent().getIntExtra("FILE_TYPE", 1);
        FILE_ARRAY = getIntent().getParcelableArrayListExtra("FILE_ARRAY");
        // The data is built before the adapter is created, so the first layout already shows every
        // row.
        builderData();
        initTitleBar();
        // 漫游记录列表初始化
        rv_data_change_list.setLayoutManager(new LinearLayoutManager(context));
        babyRecordEntityRvCommonAdapter = new RvCommonAdapter<BabyRecordEntity>(this, babyRecordEntityData, R.layout.item_change_list_data) {
            @Override
            protected void convert(RvViewHolder holder, BabyRecordEntity item, int position) {
                holder.setText(R.id.tv_item_change_list_time, AppTimeInfo.formatTime(AppTimeInfo.TIME_FORMAT, item.getCreated_time()));
                // 宝宝事件数据显示处理
                if (!TextUtils.isEmpty(item.getEvent())) {
                    holder.setVisible(R.id.ll_inocula_big_event, true);
                    // The event string is comma-separated: the first field selects the icon, the
                    // second is a flag, and the third is the label; "a,1,b" shows a first-time
                    // prefix before b, and "a,0,b" shows just b.
                    String items[] = item.getEvent().split(",");
                    ImageView img_inocula_big_event = holder.getView(R.id.img_inocula_big_event);
                    img_inocula_big_event.setImageResource(BabyEventManager.getInstance(mContext).getDrawableId(items[0]));
                    int firstTimeFlag = 0;
                    try {
                        // A non-numeric flag leaves firstTimeFlag at 0, so the label is shown
                        // without the prefix.
                        firstTimeFlag = Integer.parseInt(items[1]);
                    } catch (Exception e) {
                    }
                    holder.setText(R.id.tv_inocula_big_event, firstTimeFlag==1 ? ("第一次" + items[2]) : items[2]);
                } else {
                    holder.setVisible(R.id.ll_inocula_big_event, false);
                }
                // 文字记录显示处理
                TextView tv_content = (TextView) holder.getView(R.id.tv_content_change_list);
                if (!TextUtils.isEmpty(item.getAudios_src())) {
                    holder.setVisible(R.id.ll_inocula_sound_recording, true);
                    // The stored duration is multiplied by 1000L before formatting, so 75 becomes
                    // 75000; the long literal keeps the multiplication from overflowing int.
                    holder.setText(R.id.tv_inoculation_total_time, AppTimeInfo.formatDuration(item.getAudios_duration() * 1000L));
                } else {
                    holder.setVisible(R.id.ll_inocula_sound_recording, false);
                }
                if (!TextUtils.isEmpty(item.getContent())) {
                    // Emoji codes in the text are replaced with images sized to the view's current
                    // text size.
                    tv_content.setText(EmojiParser.replaceEmojiText(mContext, item.getContent(), (int) tv_content.getTextSize()));
                } else {
                    // The text is cleared explicitly because holders are recycled and could still
                    // show a previous row's content.
                    tv_content.setText("");
                    tv_content.setHint("为今天的记录说点什么吧");
                }
                // 图片或视频显示
                ImageView img_video_item_change = holder.getView(R.id.img_video_item_change);
                RelativeLayout rl_video_event = holder.getView(R.id.rl_video_event);
                ImageView img_event_play = holder.getView(R.id.img_event_play);
                NoScrollGridView sv_change_list = holder.getView(R.id.sv_change_list);
                // Video rows show the single media area with a play icon, hide the grid and load
                // videos_src into the image view.
                if (FILE_TYPE == 2) {
                    rl_video_event.setVisibility(View.VISIBLE);
                    img_event_play.setVisibility(View.VISIBLE);
                    sv_change_list.setVisibility(View.GONE);
                    ImageLoader.loadWithLoadingPlaceholder(img_video_item_change, item.getVideos_src());
                } else {
                    // images_src is split on commas; one path uses the single image view with a
                    // tap-to-preview action, more paths use the grid, so "a.jpg,b.jpg" gives a
                    // two-column grid.
                    List<String> imgs = new ArrayList<>();
                    for (int i = 0; i < item.getImages_src().split(",").length; i++) {
                        imgs.add(item.getImages_src().split(",")[i]);
                    }
                    if (imgs.size() <= 1) {
                        rl_video_event.setVisibility(View.VISIBLE);
                        sv_change_list.setVisibility(View.GONE);
                        ImageLoader.loadWithLoadingPlaceholder(img_video_item_change, imgs.get(0));
                        img_video_item_change.setOnClickListener(view -> openImagePager(imgs, view));
                    } else {
                        rl_video_event.setVisibility(View.GONE);
                        sv_change_list.setVisibility(View.VISIBLE);
                        setupImageGrid(sv_change_list, imgs);
                    }
                }

                // 编辑跳转处理
                tv_content.setOnClickListener(view -> openEditor(position, item, view));
            }
        };
        rv_data_change_list.setAdapter(babyRecordEntityRvCommonAdapter);
    }

    /**
     * 构建数据
     */
    private void builderData() {
        if (FILE_TYPE == 1) {
            // The descending TreeSet deduplicates creation times, so files sharing a time collapse
            // into one record; times 5, 9, 5 give {9, 5}: two records, the second holding both
            // files from time 5.
            Set<Long> set = new TreeSet<Long>(new LongDescendingComparator());
            for (int i = 0; i < FILE_ARRAY.size(); i++) {
                set.add(FILE_ARRAY.get(i).getCreateTime());
            }
            Iterator it = set.iterator();
            while (it.hasNext()) {
                BabyRecordEntity babyRecordEntity = new BabyRecordEntity();
                long time =(Long) it.next();
                babyRecordEntity.setCreated_time(time);
                StringBuffer sb = new StringBuffer();
                for (ImageItem imageItem : FILE_ARRAY) {
                    if (imageItem.getCreateTime() == time) {
                        sb.append(imageItem.getFilePath() + ",");
                    }
                }
                if (sb.toString().length() > 0) {
                    // Strips the trailing comma added in the loop, so "a,b," becomes "a,b".
                    babyRecordEntity.setImages_src(sb.toString().substring(0, sb.toString().length() - 1));
                }
                babyRecordEntityData.add(babyRecordEntity);
            }
        }else {
            // Each video becomes its own record, in FILE_ARRAY order, carrying its thumbnail and
            // duration.
            for (ImageItem item : FILE_ARRAY) {
                BabyRecordEntity entity = new BabyRecordEntity();
                entity.setCreated_time(item.getCreateTime());
                entity.setVideos_src(item.getFilePath());
                entity.setThumbnail(item.getThumbnail());
                entity.setVideos_duration(item.getDuration());
                babyRecordEntityData.add(entity);
            }
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // 设置标题
        ntb_change_list.setTitleText("宝宝变化");
        // 设置返回按钮监听
        ntb_change_list.setOnBackListener(this::onBackClick);
        ntb_change_list.setRightTitle("完成");
        // The right title action saves every record at once.
        ntb_change_list.setOnRightTextListener(view -> uploadAll(view));
        ntb_change_list.setRightTitleVisibility(true);
    }

    /**
     * 返回按钮
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 大图预览
     */
    private void openImagePager(List<String> imgs, View v) {
        // 图片预览
        BigImagePagerActivity.startWithUrl(BabyChangeListActivity.this, imgs.get(0));
    }

    /**
     * 编辑漫游记录
     */
    private void openEditor(final int position, BabyRecordEntity babyRecordEntity, View v) {
        //重复点击
        if (ClickThrottle.isRapidCall(v.getId()))
            return;
        Bundle bundle = new Bundle();
        // Remembered so the edit result can be put back at the same index.
        editorPosition = position;
        bundle.putParcelable("RECORD_BEAN", babyRecordEntity);
        bundle.putBoolean("RECORD_EDITOR", true);
        // RECORD_EDITOR tells BabyChangeActivity it is editing an existing record rather than
        // creating one.
        openActivityForResult(BabyChangeActivity.class, bundle, REQUEST_CODE_EDITOR);
    }

    //按漫游创建时间进行降序
    static class LongDescendingComparator implements Comparator<Long> {

        @Override
        public int compare(Long o1, Long o2) {
            // Returns 1 when o1 is smaller, so larger times sort first (9 before 5); returning 0
            // for equal values is what makes the TreeSet drop duplicates.
            if (o1 < o2) {
                return 1;
            } else if (o1 > o2) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 初始化图片点集合
     */
    private void setupImageGrid(NoScrollGridView lv, List<String> imgArray) {
        // Two or four images use two columns with spacing 15, so four form a 2x2 block; any other
        // count uses three columns with spacing 10.
        if (imgArray.size() == 2 || imgArray.size() == 4) {
            lv.setNumColumns(2);
            lv.setVerticalSpacing(15);
            lv.setHorizontalSpacing(15);
        } else {
            lv.setNumColumns(3);
            lv.setVerticalSpacing(10);
            lv.setHorizontalSpacing(10);
        }
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(imgArray, context,2);
        lv.setAdapter(imageGridAdapter);

    }

    /**
     * 上传
     */
    private void uploadAll(View v) {
        //重复点击
        if (ClickThrottle.isRapidCall(v.getId()))
            return;
        // The dialog is dismissed only after every record's save callback has been counted.
        showLoadingDialog();
        for (int i = 0; i < babyRecordEntityData.size(); i++) {
            BabyRecordEntity entity = babyRecordEntityData.get(i);
            CloudAlbumDetails cloudAlbumDetails = new CloudAlbumDetails();
            // CreateTime is the current time in seconds, while Date keeps the record's own
            // creation time.
            cloudAlbumDetails.setCreateTime(new Date().getTime() / 1000);
            cloudAlbumDetails.setDate(entity.getCreated_time());
            cloudAlbumDetails.setBaby_id(String.valueOf(Dapplication.getBabyId()));
            // The result of this save is only logged and does not affect the completion count.
            cloudAlbumDetails.saveAsync().listen(success -> LogUtils.logInfo("shicm", success + ""));
            if (!TextUtils.isEmpty(entity.getVideos_src())) {
                // The video is compressed first; the callback swaps the entity's path for the
                // output path, so both the Album and the entity store the compressed file.
                VideoCompressTask videoCompressTask = new VideoCompressTask(this, outVideoPath -> {
                    entity.setVideos_src(outVideoPath);
                    Album album = new Album();
                    album.setThumbnail(entity.getThumbnail());
                    album.setVideos_duration(entity.getVideos_duration());
                    album.setVideos_src(entity.getVideos_src());
                    album.setCloudAlbumDetails(cloudAlbumDetails);
                    album.save();
                    entity.saveAsync().listen(success -> onVideoRecordSaved(success));
                });
                videoCompressTask.execute(entity.getVideos_src());
            } else {
                if (!TextUtils.isEmpty(entity.getImages_src())) {
                    // Each image path gets its own Album row, and all of them link to the same
                    // CloudAlbumDetails.
                    String images[] = entity.getImages_src().split(",");
                    for (String imageUrl : images) {
                        Album album = new Album();
                        album.setImages_src(imageUrl);
                        album.setCloudAlbumDetails(cloudAlbumDetails);
                        album.save();
                    }
                }
                // The entity is saved only after its Album rows, which are saved synchronously
                // just above.
                entity.saveAsync().listen(success -> onImageRecordSaved(success));
            }
        }
    }

    /**
     * 完成编辑回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EDITOR) {
            // A null record means the edited entry was deleted, so it is removed and nothing
            // replaces it; if the list becomes empty, the screen closes.
            BabyRecordEntity item = data.getParcelableExtra("RECORD_BEAN");
            //当前编辑的位置
            babyRecordEntityData.remove(editorPosition);
            if (item != null) {
                babyRecordEntityData.add(editorPosition, item);
            }
            babyRecordEntityRvCommonAdapter.notifyDataSetChanged();
            if (babyRecordEntityData.size() == 0) {
                finish();
            }
        }
    }

    /**
     * ---------------------------------上传回调---------------------------------------------
     **/
    /**
     * 回调的次数
     */
    private int VIDEO_COUNT = 0;

    private void onVideoRecordSaved(boolean success) {
        VIDEO_COUNT++;
        // Posts a BusEvent with code 167 for each saved record, whatever the success flag says.
        RxBus.getInstance().postWithCode(167, new BusEvent<>(167));
        if (VIDEO_COUNT == babyRecordEntityData.size()) {
            dismissLoadingDialog();
            RxBus.getInstance().postSticky(new PositionEvent());
            // After the last record, a sticky PositionEvent is posted and the upload service is
            // started from the resolved intent before the screen closes.
            ServiceStarter.startService(context, DialogUtils.resolveServiceIntent(context, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
            finish();
        }
    }

    /**
     * Same counting and completion steps as onVideoRecordSaved, sharing the same counter.
     */
    private void onImageRecordSaved(boolean success) {
        VIDEO_COUNT++;
        RxBus.getInstance().postWithCode(167, new BusEvent<>(167));
        if (VIDEO_COUNT == babyRecordEntityData.size()) {
            dismissLoadingDialog();
            RxBus.getInstance().postSticky(new PositionEvent());
            ServiceStarter.startService(context, DialogUtils.resolveServiceIntent(context, new Intent("XMXB_SERVICE_UPLOAD_ALL")));
            finish();
        }
    }
}
