/*
 * Shows a full-screen popup that lists the tracks, highlights the selected one and queues
 * downloads one track at a time. Tapping a row stores its position, tells the listener and closes
 * the popup. Tapping a row's download button adds a MusicDownloadTask and a matching
 * count/position map to two parallel lists, marks the track as waiting (3) and posts message 1 to
 * downloadHandler. The handler starts the task at nextDownloadIndex if that task has not started
 * yet. On message 2 or 3 it sets the row's status, moves nextDownloadIndex forward and posts
 * message 1 again, so tasks run in tap order. downloadTasks, downloadInfos and nextDownloadIndex
 * are shared by the click path and the handler, and lock guards them.
 */
package com.norvoria.motherandbaby.module.tools.education.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.music.MusicDownloadTask;
import com.norvoria.motherandbaby.entity.music.Music;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MusicPlaylistPopup extends PopupWindow {


    private View dataView;
    private TextView tvPlaylistSize;
    private RecyclerView rvPlaylist;

    /**
     * Adapter position of the highlighted track; convert compares each row's position to it.
     */
    private int selectedIndex;
    private RvCommonAdapter<Music> adapter;
    private Lock lock = new ReentrantLock();
    /**
     * Parallel to downloadInfos: entry i of downloadInfos describes task i here, and the handler
     * reads both at nextDownloadIndex.
     */
    private List<MusicDownloadTask> downloadTasks = new ArrayList<>();
    private List<Map<String, Object>> downloadInfos = new ArrayList<>();
    /**
     * Points at the task that is running or due to start next; only handler messages 2 and 3 move
     * it forward.
     */
    private int nextDownloadIndex = 0; // 下载任务索引
    //下载任务id,集合的大小，用于控制循环的边界
    private int downloadCount = 0;
    private Activity activity;
    private ArrayList<Music> musicList = new ArrayList<>();
    private PlaylistItemListener listener;

    /**
     * musicList must not be null, because isEmpty is called on it.
     */
    public MusicPlaylistPopup(Activity context, int selectedIndex, ArrayList<Music> musicList, PlaylistItemListener listener) {
        this.activity = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;

        if (!this.musicList.isEmpty()) this.musicList.clear();
        // The popup keeps its own ArrayList, so later changes to the caller's list are not seen
        // here. The Music objects are shared, though, so the status changes made here show on the
        // caller's items.
        if (!musicList.isEmpty()) this.musicList.addAll(musicList);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A non-null background lets setOutsideTouchable dismiss the popup on platform versions
        // that need one.
        setBackgroundDrawable(new BitmapDrawable());

        setAnimationStyle(R.style.PopupWindowFilter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(context).inflate(R.layout.activity_music_playlist, null);
        setContentView(view);
        // Must come after setContentView; it also creates adapter, which setSelectedIndex needs.
        initViews(view);
    }

    /**
     * 设置正在播放歌曲的索引
     *
     * @param selectedIndex the selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so the old highlight clears and the new one appears.
        adapter.notifyDataSetChanged();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void initViews(View view) {
        rvPlaylist = view.findViewById(R.id.rv_music_playlist);
        tvPlaylistSize = view.findViewById(R.id.tv_playlist_size);
        dataView = view.findViewById(R.id.bview_data);

        // The count is set once here and does not follow later changes to the list.
        tvPlaylistSize.setText("播放列表" + "(" + musicList.size() + ")");
        rvPlaylist.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<Music>(activity, musicList, R.layout.item_music_playlist) {

            @Override
            protected void convert(RvViewHolder holder, Music item, int position) {
                if (selectedIndex == position) {
                    holder.getView(R.id.img_music_play).setSelected(true);
                    holder.setTextColor(R.id.tv_music_play, AppColors.PINK);
                } else {
                    holder.getView(R.id.img_music_play).setSelected(false);
                    holder.setTextColor(R.id.tv_music_play, AppColors.DARK_GRAY);
                }
                holder.setText(R.id.tv_music_play, item.getTitle());

                LinearLayout llDownloadMusic = holder.getView(R.id.ll_download_music);
                ImageView imgDownloadMusic = holder.getView(R.id.img_download_music);
                TextView tvMusicPlayDownload = holder.getView(R.id.tv_musicplay_download);

                // The path is the music directory plus a name built from the title, so two tracks
                // with the same title map to one file.
                File localFile = new File(FileUtils.getMusicDir(mContext) + FileUtils.getMusicFileName(item.getTitle()));
                // The file on disk overrides the stored status. If the file exists the status
                // becomes 1 (downloaded). If the file is gone and the status was 1, it goes back
                // to 0, so the download button shows again. Statuses 2, 3 and 4 are kept while the
                // file is absent.
                if (localFile.exists()) {
                    item.setLoadStatus(1);
                } else {
                    if (item.getLoadStatus() == 1) {
                        item.setLoadStatus(0);
                    }
                }

                // Only the failed branch (4) and the fallback branch (status 0 or any unknown value)
                // enable the button. Every other status blocks another tap.
                if (item.getLoadStatus() == 1) {
                    imgDownloadMusic.setBackgroundResource(R.drawable.icon_download_complete);
                    llDownloadMusic.setEnabled(false);
                    tvMusicPlayDownload.setText("已下载");
                } else if (item.getLoadStatus() == 2) {
                    imgDownloadMusic.setBackgroundResource(R.drawable.icon_downloading);
                    llDownloadMusic.setEnabled(false);
                    tvMusicPlayDownload.setText("下载中");
                } else if (item.getLoadStatus() == 3) {
                    imgDownloadMusic.setBackgroundResource(R.drawable.icon_download_wait);
                    llDownloadMusic.setEnabled(false);
                    tvMusicPlayDownload.setText("等待中");
                } else if (item.getLoadStatus() == 4) {
                    imgDownloadMusic.setBackgroundResource(R.drawable.icon_download_again);
                    llDownloadMusic.setEnabled(true);
                    tvMusicPlayDownload.setText("重新下载");
                } else {
                    imgDownloadMusic.setBackgroundResource(R.drawable.icon_download);
                    tvMusicPlayDownload.setText("下  载");
                    llDownloadMusic.setEnabled(true);
                }
                // Listeners are set again on every bind, so they capture the item and position of
                // the current bind.
                llDownloadMusic.setOnClickListener(v -> onDownloadClick(item, position, v));

                holder.getConvertView().setOnClickListener(v -> onItemClick(position, v));
            }

            // Queues a download for the tapped row and asks the handler to start work; the lock
            // covers only the add to downloadTasks.
            private void onDownloadClick(Music item, int position, View v) {
                try {
                    //给下载任务标记顺序
                    downloadCount++;
                    //因为downloadTasks是全局变量,所以要先加锁,开始同步
                    lock.lock();
                    //创建下载任务
                    downloadTasks.add(new MusicDownloadTask(new URL(item.getAudio_src()), FileUtils.getMusicDir(mContext) + FileUtils.getMusicFileName(item.getTitle()), downloadHandler, position));
                    lock.unlock();

                    // The handler reads only "position", to find which row to update.
                    Map<String, Object> downloadInfo = new HashMap<>();
                    //标记下载顺序
                    downloadInfo.put("count", downloadCount);
                    //记录下载文件在列表中的位置
                    downloadInfo.put("position", position);
                    //存放所有下载的文件用于查找
                    downloadInfos.add(downloadInfo);
                    //改变加载状态
                    item.setLoadStatus(3);
                    // Rebinds the rows so the tapped button shows the waiting state and is
                    // disabled.
                    notifyDataSetChanged();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                //开始下载
                Message message = new Message();
                message.what = 1;
                // Message 1 is posted even when the URL was malformed. If the task at
                // nextDownloadIndex is already running, the handler starts nothing, so this tap
                // only adds to the queue.
                downloadHandler.sendMessage(message);
            }

            private void onItemClick(int position, View v) {
                if (ClickThrottle.isRapidCall(v.getId())) return;
                selectedIndex = position;
                // Rebinds all rows so the highlight moves before the listener is called and the
                // popup closes.
                adapter.notifyDataSetChanged();
                if (null != listener) listener.onItemSelected(selectedIndex);
                dismiss();
            }
        };
        rvPlaylist.setAdapter(adapter);

        // A tap on dataView closes the popup the same way as a tap outside it.
        dataView.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void showAtBottom(View view) {
        // Anchors the popup at bottom centre with no offset; with MATCH_PARENT width and height it
        // covers the window.
        showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The no-argument Handler uses the Looper of the thread that builds the popup, so every case
     * runs on that thread in the order the messages arrive.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    lock.lock();
                    // Example: three taps create tasks 0 to 2 and leave downloadCount at 3. The
                    // first message 1 starts task 0, and the next two find it started and do
                    // nothing. Once message 2 moves nextDownloadIndex to 1, the following message
                    // 1 starts task 1.
                    if (downloadTasks.size() <= downloadCount) {
                        if (downloadTasks.size() > nextDownloadIndex && !downloadTasks.get(nextDownloadIndex).isStarted()) {
                            downloadTasks.get(nextDownloadIndex).start();

                            // Reads the row position from downloadInfos at the same index as the
                            // task just started, then shows that row as downloading (2).
                            int position = (int) downloadInfos.get(nextDownloadIndex).get("position");
                            musicList.get(position).setLoadStatus(2);
                            adapter.notifyItemChanged(position);
                        }
                    }
                    lock.unlock();
                    break;
                case 2:
                    lock.lock();
                    // Marks the row of the task at nextDownloadIndex as downloaded (1), posts a
                    // sticky RxBus event with code 161, moves to the next task and posts message 1
                    // to start it.
                    if (downloadTasks.size() >= nextDownloadIndex) {
                        //下载完一个文件索引+1
                        int position = (int) downloadInfos.get(nextDownloadIndex).get("position");
                        musicList.get(position).setLoadStatus(1);
                        adapter.notifyItemChanged(position);
                        RxBus.getInstance().postStickyWithCode(161, new BusEvent<>(161));
                        //表示下载完毕一个任务
                        nextDownloadIndex++;
                        //进行下一个文件的下载
                        Message message = new Message();
                        message.what = 1;
                        downloadHandler.sendMessage(message);
                    }
                    lock.unlock();
                    break;
                case 3:
                    lock.lock();
                    if (downloadTasks.size() >= nextDownloadIndex) {
                        // This case takes the row from msg.obj, which must be an Integer. Status 4
                        // shows the re-download button, which is enabled.
                        int position = (int) msg.obj;
                        musicList.get(position).setLoadStatus(4);
                        adapter.notifyItemChanged(position);
                        //跳过失败的任务,继续下一个文件的下载
                        nextDownloadIndex++;
                        Message message = new Message();
                        message.what = 1;
                        downloadHandler.sendMessage(message);
                    }
                    lock.unlock();
                    break;
            }
        }
    };

    /**
     * Receives the adapter position of the row the user picked, just before the popup closes.
     */
    public interface PlaylistItemListener {
        void onItemSelected(int position);
    }

}
