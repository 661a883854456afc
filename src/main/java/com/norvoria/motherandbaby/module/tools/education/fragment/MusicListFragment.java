/*
 * Lists the tracks of one music category and downloads chosen tracks to the music folder one at a
 * time. A download click appends a MusicDownloadTask and a position record to two parallel lists
 * and marks the row waiting. downloadHandler then starts the task at downloadIndex; on a what 2 or
 * what 3 message it marks that row done or retry, advances downloadIndex and messages itself to
 * start the next task. Handler changes and the task append in startDownload run under dataLock.
 * Each completed download posts bus code 161, and a code 162 event redraws every row.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.file.FileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.music.MusicDownloadTask;
import com.norvoria.motherandbaby.contract.MusicView;
import com.norvoria.motherandbaby.presenter.MusicListPresenter;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 描述：分类音乐列表（支持下载）
 */
public class MusicListFragment extends BaseFragment<MusicListPresenter> implements MusicView {
    /**
     * Set on every newInstance call and cleared in onDestroy, so it only refers to the latest
     * instance.
     */
    private static MusicListFragment instance;
    @BindView(R.id.byt_music_list)
    SmartRefreshLayout byt_music_list;
    @BindView(R.id.rv_music_data)
    RecyclerView rv_music_data;

    /**
     * Taken by every handler case and around the task append; each path locks and unlocks once.
     */
    private Lock dataLock = new ReentrantLock();                //并发锁
    /**
     * Tasks are appended in click order and never removed here, so entry i stays paired with
     * taskPositions entry i.
     */
    private List<MusicDownloadTask> downloadTasks = new ArrayList<>();  //下载任务组
    /**
     * Each map holds "count" (queuedCount when queued) and "position" (the adapter row); only
     * "position" is read back, in the handler.
     */
    private List<Map<String, Object>> taskPositions = new ArrayList<>();  //任务位置
    /**
     * Index of the task currently running or next to start; it only grows, by one per what 2 or
     * what 3 message.
     */
    private int downloadIndex = 0;                              //任务下载执行位序
    /**
     * Counts download clicks that reached startDownload, including clicks whose URL failed to
     * parse.
     */
    private int queuedCount = 0;                                //任务下载累加位序
    private RvCommonAdapter<Music> adapter = null;
    private ArrayList<Music> musics = new ArrayList<>();
    private long categoryId = 0;
    // 任务下载并发回调处理
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {                                                      //1.开启一个任务
                    dataLock.lock();
                    // Starts a task only if one exists at downloadIndex and is not already
                    // downloading. E.g. tasks 0 to 2 are queued, downloadIndex is 1 and task 1 is
                    // running: the start message from another click does nothing.
                    if (downloadTasks.size() <= queuedCount
                            && downloadTasks.size() > downloadIndex
                            && !downloadTasks.get(downloadIndex).isDownloading()) {
                        downloadTasks.get(downloadIndex).start();
                        //任务位置
                        Map<String, Object> position = taskPositions.get(downloadIndex);
                        // taskPositions is filled in the same order as downloadTasks, so the same
                        // downloadIndex gives this task's row.
                        int curPosition = (int) position.get("position");
                        //下载中状态
                        Music downloadMusic = musics.get(curPosition);
                        // Status 2 (downloading) is set and only that row is redrawn.
                        downloadMusic.setLoadStatus(2);
                        adapter.notifyItemChanged(curPosition);
                    }
                    dataLock.unlock();
                    break;
                }
                case 2: {                                                      //2.任务下载完成回调
                    dataLock.lock();
                    // The finished task is taken to be the one at downloadIndex; its row comes
                    // from taskPositions, not from the message.
                    if (downloadTasks.size() >= downloadIndex) {
                        //任务位置
                        Map<String, Object> position = taskPositions.get(downloadIndex);
                        int curPosition = (int) position.get("position");
                        //本次任务下载完成状态
                        Music downloadMusic = musics.get(curPosition);
                        //本地存储状态（1已完成）
                        downloadMusic.setLoadStatus(1);
                        adapter.notifyItemChanged(curPosition);
                        //发送其他页面刷新
                        RxBus.getInstance().postWithCode(161, new BusEvent(161));
                        //递增任务位序
                        downloadIndex++;
                        //循环下载执行下一次任务
                        Message message = new Message();
                        message.what = 1;
                        sendMessage(message);
                    }
                    dataLock.unlock();
                    break;
                }
                case 3: {                                                      //3.任务未完成，标记为重新下载
                    dataLock.lock();
                    if (downloadTasks.size() >= downloadIndex) {
                        //任务位置
                        int curPosition = (int) msg.obj;
                        Music downloadMusic = musics.get(curPosition);
                        // Status 4 re-enables the row's download control, so another click queues
                        // the track again as a new task at the end of the list.
                        downloadMusic.setLoadStatus(4);
                        adapter.notifyItemChanged(curPosition);
                        //递增任务位序
                        downloadIndex++;
                        //循环下载执行下一次任务
                        Message message = new Message();
                        message.what = 1;
                        sendMessage(message);
                    }
                    dataLock.unlock();
                    break;
                }
            }
        }
    };

    /**
     * The category id is stored under "INP_MUSIC_CATEGORY_ID"; initViews reads it back with a
     * default of 0.
     */
    public static MusicListFragment newInstance(long category_id) {
        instance = new MusicListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("INP_MUSIC_CATEGORY_ID", category_id);
        instance.setArguments(bundle);
        return instance;
    }

    private void disableRefresh() {
        byt_music_list.setEnableRefresh(false);
        byt_music_list.setEnableLoadMore(false);
    }

    /**
     * MusicLoadFragment posts code 162 after deleting a file; redrawing every row makes convert
     * re-check which files still exist.
     */
    private void onRefreshEvent(BusEvent event) throws Exception {
        if (event.getCode() == 162) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadData();
    }

    @Override
    public void showMusicList(List<Music> musicList) {
        // Clear plus addAll keeps the same list object that the adapter and openPlayer use.
        if (!musics.isEmpty()) {
            musics.clear();
        }
        musics.addAll(musicList);
        adapter.notifyDataSetChanged();
        if (musics.size() == 0) showEmpty();
        else showContent();
    }

    //请求接口数据
    public void loadData() {
        Map<String, Object> main = new HashMap<>();
        // The category id from the arguments is the only request parameter.
        main.put("category_id", categoryId);
        presenter.getMusicList(main);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public MusicListPresenter createPresenter() {
        return new MusicListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        setLoadSir(byt_music_list);
        // The default 0 covers a missing key, but getArguments() itself is null if no Bundle was
        // set.
        categoryId = getArguments().getLong("INP_MUSIC_CATEGORY_ID", 0);
        rv_music_data.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<Music>(activity, musics, R.layout.item_music_list) {
            // Queues one download. The target path is the music directory plus a file name built
            // from the title, the same path convert tests to decide that a track is already
            // downloaded.
            private void startDownload(Music downloadMusic, int adapterPosition, View v) {
                try {
                    // Raised before the URL is parsed, so a MalformedURLException leaves it one
                    // higher than the number of tasks added.
                    queuedCount++;
                    dataLock.lock();
                    //添加新下载任务
                    downloadTasks.add(new MusicDownloadTask(new URL(downloadMusic.getAudio_src()),
                            FileUtils.getMusicDir(mContext) + FileUtils.getMusicFileName(downloadMusic.getTitle()), downloadHandler, adapterPosition));
                    dataLock.unlock();
                    //任务位置
                    Map<String, Object> pm = new HashMap<>();
                    pm.put("count", queuedCount);
                    pm.put("position", adapterPosition);
                    taskPositions.add(pm);
                    //等待任务状态
                    downloadMusic.setLoadStatus(3);
                    this.notifyDataSetChanged();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // Sent even when no task was added; the start case's checks decide whether
                // anything begins.
                Message message = new Message();
                message.what = 1;                                  //开启线程下载
                downloadHandler.sendMessage(message);
            }

            // Passes the whole musics list and the tapped index as Parcelables; MusicLoadFragment
            // uses the same keys for its local list.
            private void openPlayer(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("INP_MUSIC_POSITION", position);
                bundle.putParcelableArrayList("INP_MUSIC_DATA", musics);
                openActivity(EducationPlayActivity.class, bundle);
            }

            @Override
            protected void convert(RvViewHolder viewHolder, Music music, int position) {
                // Highlights the row whose music_id matches the shared play service's current
                // track. With no service or no current track, every row is drawn unselected.
                if (Dapplication.getPlayService() != null
                        && Dapplication.getPlayService().getCurrentMusic() != null
                        && Dapplication.getPlayService().getCurrentMusic().getMusic_id() == music.getMusic_id()) {
                    viewHolder.getView(R.id.img_music_list).setSelected(true);
                    viewHolder.setTextColor(R.id.tv_music_title, AppColors.PINK);
                } else {
                    viewHolder.getView(R.id.img_music_list).setSelected(false);
                    viewHolder.setTextColor(R.id.tv_music_title, AppColors.DARK_GRAY);
                }
                viewHolder.setText(R.id.tv_music_title, music.getTitle());
                LinearLayout ll_load_music_item = (LinearLayout) viewHolder.getView(R.id.ll_load_music_item);
                ImageView img_delete_music = (ImageView) viewHolder.getView(R.id.img_delete_music);
                TextView tv_music_item_opra = (TextView) viewHolder.getView(R.id.tv_music_item_opra);
                //本地文件已存在则视为已下载
                if(new File(FileUtils.getMusicDir(mContext) + FileUtils.getMusicFileName(music.getTitle())).exists()){
                    music.setLoadStatus(1);
                }else{
                    if(music.getLoadStatus() == 1){
                        music.setLoadStatus(0);
                    }
                }
                // Status codes: 1 downloaded, 2 downloading, 3 waiting, 4 retry. Any other value
                // means not downloaded. Only retry and not downloaded keep the button enabled.
                if (music.getLoadStatus() == 1) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_complete);
                    ll_load_music_item.setEnabled(false);
                    tv_music_item_opra.setText("已下载");
                } else if (music.getLoadStatus() == 2) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_downloading);
                    ll_load_music_item.setEnabled(false);
                    tv_music_item_opra.setText("下载中");
                } else if (music.getLoadStatus() == 3) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_wait);
                    ll_load_music_item.setEnabled(false);
                    tv_music_item_opra.setText("等待中");
                } else if (music.getLoadStatus() == 4) {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download_again);
                    ll_load_music_item.setEnabled(true);
                    tv_music_item_opra.setText("重新下载");
                } else {
                    img_delete_music.setBackgroundResource(R.drawable.icon_download);
                    tv_music_item_opra.setText("下  载");
                    ll_load_music_item.setEnabled(true);
                }
                // Both listeners capture this bind's music and position and are replaced whenever
                // the row is rebound.
                ll_load_music_item.setOnClickListener(view -> startDownload(music, position, view));
                viewHolder.getConvertView().setOnClickListener(view   -> openPlayer(position, view));
            }
        };
        rv_music_data.setAdapter(adapter);
        disableRefresh();
        // Only code 162 events reach onRefreshEvent; its own code check repeats this filter.
        addDisposable(RxBus.getInstance().toObservableWithCode(162, BusEvent.class).subscribe(this::onRefreshEvent));
    }

    @Override
    public void showMessage(String message, String messageType) {

    }

    @Override
    public void showErrorView(String str) {
        // Presenter failures show the base fragment's error page with the given text.
        showErrorPage(str);
    }
}
