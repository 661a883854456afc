/*
 * Shows one pregnancy week's content (cover image, description and track list), loaded through the
 * presenter by week id, and lets the user open the player or queue track downloads. Downloads run
 * one at a time. Each tap appends a MusicDownloadTask and a position record under the lock, and
 * the UI-thread handler starts the task at nextTaskIndex, then moves that index on when a
 * completion or failure message arrives. Each row's load status picks its label, icon and whether
 * its download button is enabled. Player callbacks update the bottom player bar.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PrenatalListView;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;
import com.norvoria.motherandbaby.music.MusicDownloadTask;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.presenter.GestationalMusicPresenter;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class GestationalMusicActivity extends BaseActivity<GestationalMusicPresenter> implements PrenatalListView, PlayerCallback {
    @BindView(R.id.ntb_gestational_music)
    NormalTitleBar ntb_gestational_music;
    @BindView(R.id.img_gestational_cover)
    ImageView img_gestational_cover;
    @BindView(R.id.tv_gestational_describe)
    TextView tv_gestational_describe;
    @BindView(R.id.rv_gestational_music)
    RecyclerView rv_gestational_music;
    @BindView(R.id.byt_gestational_music)
    SmartRefreshLayout byt_gestational_music;
    //底部播放控制
    @BindView(R.id.rl_pop_ges_music_play)
    MyPopPalyerView rl_pop_lectur_play;
    /**
     * Stays null until the first successful load, so until then the share button does nothing.
     */
    private PrenatalList prenatalList;

    /**
     * Guards downloadTasks and nextTaskIndex, which are touched both by row taps and by handler
     * messages.
     */
    private Lock lock = new ReentrantLock();
    /**
     * Paired by index with taskInfos: entry i of taskInfos holds the adapter position for task i.
     */
    private List<MusicDownloadTask> downloadTasks = new ArrayList<>();
    /**
     * Each map stores "count" and "position"; only "position" is read back here.
     */
    private List<Map<String, Object>> taskInfos = new ArrayList<>();
    /**
     * Index of the task now running, or of the next one to start. It moves forward only on a
     * completion or failure message.
     */
    private int nextTaskIndex = 0;// 下一个任务下标
    private int queuedCount = 0;

    private String weekName="";//周名称
    private long weekId = 0L;
    private ArrayList<Music> musicList = new ArrayList<>();
    private RvCommonAdapter<Music> adapter;

    // 接口调用
    private void loadMusicData() {
        // The result comes back through showPrenatalList, or through showErrorView on failure.
        Map<String, Object> params = new HashMap<>();
        params.put("period_id", weekId);
        presenter.loadGestationalMusic(params);
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Messages
     * are therefore handled on the UI thread, where adapter notifications are allowed.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what)
            {
                case 2:// 下载完成
                    // Case 2: the finished row's position is read from taskInfos at nextTaskIndex
                    // before the index is incremented, because at that moment the index still
                    // names the task that just ended.
                    lock.lock();
                    if (downloadTasks.size() >= nextTaskIndex) {
                        int starPosition = (int) taskInfos.get(nextTaskIndex).get("position");
                        musicList.get(starPosition).setLoadStatus(1);
                        adapter.notifyItemChanged(starPosition);
                        // 发送下载完成的通知
                        RxBus.getInstance().postStickyWithCode(161,new BusEvent(161));
                        nextTaskIndex++;
                        // The next start is requested through a check message, so it passes the
                        // same guard as every other start.
                        Message innerMsg = new Message();
                        innerMsg.what = MESSAGE_CHECK_CAN_START;
                        handler.sendMessage(innerMsg);
                    }
                    lock.unlock();
                    break;
                case 3:// 下载失败
                    lock.lock();
                    if (downloadTasks.size() >= nextTaskIndex) {
                        // Case 3 takes the row position from msg.obj, which must be an Integer.
                        // Status 4 re-enables that row's button so it can be downloaded again.
                        int failPosition = (int) msg.obj;
                        // 更新加载失败
                        musicList.get(failPosition).setLoadStatus(4);
                        adapter.notifyItemChanged(failPosition);
                        nextTaskIndex++;
                        Message innerMsg = new Message();
                        innerMsg.what = MESSAGE_CHECK_CAN_START;
                        handler.sendMessage(innerMsg);
                    }
                    lock.unlock();
                    break;
                case MESSAGE_CHECK_CAN_START:
                    lock.lock();
                    // Example: three taps give a size of 3 and a queuedCount of 3. With
                    // nextTaskIndex 0, task 0 starts and rows 1 and 2 stay waiting (status 3).
                    // When task 0 ends, the index becomes 1 and task 1 starts. Once the index
                    // equals the size, nothing starts until a new tap.
                    if (downloadTasks.size() <= queuedCount && downloadTasks.size() > nextTaskIndex) {
                        // The isStarted check stops repeated check messages from starting a
                        // running task a second time.
                        if (!downloadTasks.get(nextTaskIndex).isStarted()) {
                            downloadTasks.get(nextTaskIndex).start();
                            int position=(int) taskInfos.get(nextTaskIndex).get("position");
                            musicList.get(position).setLoadStatus(2);
                            adapter.notifyItemChanged(position);
                        }
                    }
                    lock.unlock();
                    break;
            }
        }
    };
    private void initPlayerListener() {
        rl_pop_lectur_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onPlayToggled(int state) {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onNextClicked() {

            }

            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onTrackLoaded() {

            }
        });
    }

    /**
     * weekName must already be read from the intent, because it becomes the title here.
     */
    private void initTitleBar() {
        ntb_gestational_music.setTitleText(weekName);
        ntb_gestational_music.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_gestational_music.setRightImagVisibility(true);
        ntb_gestational_music.setRightImagSrc(R.drawable.changes_share);
        ntb_gestational_music.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Share passes the cover image, weekName (or a fixed fallback title when it is
                // empty), the description with HTML stripped, and a link carrying period_id.
                if(prenatalList!=null){
                    shareHelper.showShareMenuForType(contentView, prenatalList == null ?
                                    "" : prenatalList.getImage(),
                            TextUtils.isEmpty(weekName) ? "新妈新宝亲子乐吧分享" : weekName,
                            TextHelper.stripHtml(prenatalList.getContent()),
                            AppConstants.SHARE_GESTATIONAL_MUSIC_URL + "?period_id=" + weekId, null, 3);
                }
            }
        });
        // Pull-to-refresh and load-more are turned off; the layout only serves as the container
        // for the loading, empty and error states.
        byt_gestational_music.setEnableRefresh(false);
        byt_gestational_music.setEnableLoadMore(false);
    }
    private ShareController shareHelper;

    /**
     * Only code 164 triggers a reload; all other codes are ignored.
     */
    private void onEventReceived(BusEvent<?> event) throws Exception {
        switch (event.getCode()) {
            case 164:
                loadMusicData();
                break;
            default:
                break;
        }

    }

    @Override
    public GestationalMusicPresenter createPresenter() {
        return new GestationalMusicPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gestational_music;
    }
    /**
     * The what-code for the "try to start the next task" step, kept distinct from 2 (done) and 3
     * (failed).
     */
    private static final int MESSAGE_CHECK_CAN_START=1;
    @Override
    public void showMessage(String title, String msg) {

    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void initViews() {
        rl_pop_lectur_play.bindPlayService();
        shareHelper = new ShareController(this);
        // getExtras() must not be null here. Missing keys fall back to 0 and "".
        weekId = getIntent().getExtras().getLong("INP_GESTATIONAL_WEEK_ID", 0L);
        weekName = getIntent().getExtras().getString("INP_GESTATIONAL_WEEK_NAME", "");
        initTitleBar();

        rv_gestational_music.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before loadMusicData runs, because showPrenatalList notifies it.
        adapter = new RvCommonAdapter<Music>(this, musicList, R.layout.item_music_ges_list) {
            @Override
            protected void convert(RvViewHolder holder, Music item, final int position) {
                holder.setText(R.id.img_music_list, String.valueOf(position+1));
                holder.setText(R.id.tv_music_title, item.getTitle());
                holder.setText(R.id.tv_music_author, item.getArtist());
                holder.setText(R.id.tv_music_hearing_state, item.getPlay_flag()==1 ? "已听" : "未听");
                holder.setTextColor(R.id.tv_music_hearing_state, item.getPlay_flag()==1 ? AppColors.GRAY : AppColors.PINK);
                final LinearLayout ll_music_download = holder.getView(R.id.ll_load_music_item);
                final ImageView img_delete_music = holder.getView(R.id.img_delete_music);
                final TextView tv_music_item_opra = holder.getView(R.id.tv_music_item_opra);

                // A file at the music directory plus the title-derived name overrides the stored
                // status and marks the row downloaded on every bind. Tracks that map to the same
                // file name therefore share this state.
                if (new File(FileUtils.getMusicDir(mContext) + FileUtils.getMusicFileName(item.getTitle())).exists()) {
                    item.setLoadStatus(1);
                }
                // Statuses 1 (done), 2 (downloading) and 3 (waiting) disable the button. Status 4
                // (failed) and any other value enable it.
                if (item.getLoadStatus() ==1) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_complete);
                    ll_music_download.setEnabled(false);
                    tv_music_item_opra.setText("已下载");
                } else if (item.getLoadStatus()==2) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_downloading);
                    ll_music_download.setEnabled(false);
                    tv_music_item_opra.setText("下载中");
                } else if (item.getLoadStatus()==3) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_wait);
                    ll_music_download.setEnabled(false);
                    tv_music_item_opra.setText("等待中");
                } else if(item.getLoadStatus()==4){
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_again);
                    ll_music_download.setEnabled(true);
                    tv_music_item_opra.setText("重新下载");
                }else {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download);
                    tv_music_item_opra.setText("下  载");
                    ll_music_download.setEnabled(true);
                }
                // Listeners are attached again on every bind, so they capture the row's current
                // position.
                ll_music_download.setOnClickListener(v -> startDownload(item,position,v));
                holder.getConvertView().setOnClickListener(v -> openPlayer(position, v));
            }

            private void openPlayer(int position, View view) {
                Bundle bundle=new Bundle();
                bundle.putInt("INP_MUSIC_POSITION",position);
                // The whole list plus the tapped index is passed, which lets the player reach the
                // other tracks.
                bundle.putParcelableArrayList("INP_MUSIC_DATA",musicList);
                openActivity(EducationPlayActivity.class,bundle);
            }

            private void startDownload(Music item, int position, View view) {
                try {
                    // queuedCount is incremented first, so the check guard sees the new task as
                    // queued.
                    queuedCount++;
                    lock.lock();
                    MusicDownloadTask downloadTask = new MusicDownloadTask(new URL(item.getAudio_src()),
                            FileUtils.getMusicDir(mContext)+FileUtils.getMusicFileName(item.getTitle()),
                            handler, position);
                    downloadTasks.add(downloadTask);
                    lock.unlock();
                    Map<String, Object> map = new HashMap<>();
                    map.put("count", queuedCount);
                    map.put("position", position);
                    taskInfos.add(map);
                    // Status 3 followed by a full refresh disables the row's button, so the same
                    // row cannot be queued twice while it waits.
                    item.setLoadStatus(3);
                    adapter.notifyDataSetChanged();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Message msg=new Message();
                msg.what= MESSAGE_CHECK_CAN_START;
                handler.sendMessage(msg);
            }
        };
        rv_gestational_music.setAdapter(adapter);
        // The loading state covers the refresh layout until showPrenatalList or showErrorView
        // replaces it.
        setLoadSir(byt_gestational_music);
        showLoading();
        loadMusicData();
        // Code 164 events on the bus reload this week's list.
        addDisposable(RxBus.getInstance().toObservableWithCode(164, BusEvent.class)
                .subscribe(this::onEventReceived));
        initPlayerListener();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadMusicData();
    }

    @Override
    public void showPrenatalList(PrenatalList prenatalList) {
        // A null result shows the empty page.
        if (prenatalList != null) {
            showContent();
            this.prenatalList=prenatalList;
            ImageLoader.loadWithLoadingPlaceholder(img_gestational_cover, prenatalList.getImage());
            tv_gestational_describe.setText(prenatalList.getContent());
            // The list is cleared and refilled in place, so the field keeps pointing at the
            // instance that was handed to the adapter.
            if (musicList != null && !musicList.isEmpty()) musicList.clear();
            musicList.addAll(prenatalList.getMusic());
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    @Override
    public void onPlaybackProgress(int position) {

    }

    @Override
    public void onMusicChanged(Music music) {
        // The null checks matter because unbinding sets the bound views to null; callbacks that
        // arrive afterwards are then ignored.
        if (rl_pop_lectur_play != null) rl_pop_lectur_play.setMusicName(music.getTitle());
    }

    @Override
    public void onStarted() {
        if (rl_pop_lectur_play != null) rl_pop_lectur_play.setMusicStatus(true);
    }

    @Override
    public void onPaused() {
        if (rl_pop_lectur_play != null) rl_pop_lectur_play.setMusicStatus(false);
    }

    @Override
    public void onTimerTick(long time) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bottom player bar is shown again every time the activity returns to the foreground.
        rl_pop_lectur_play.show();
    }
}
