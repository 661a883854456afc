/*
 * Lists the .mp3 files already in the app's music folder, plays one when its row is tapped and
 * deletes one through its delete control. requestLocalMusic asks for storage permission through
 * XXPermissions, scans the folder on a background thread with AsyncTask and copies the result into
 * musics on the main thread. A bus event with code 161, posted by MusicListFragment after each
 * finished download, triggers a rescan. Each deletion posts code 162 so that list redraws its
 * download states. No presenter is used.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.BusEvent;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.file.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.music.MusicUtils;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;
import com.norvoria.motherandbaby.music.service.PlayService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已下载音乐列表
 */
public class MusicLoadFragment extends BaseFragment {
    /**
     * Set on every newInstance call and cleared in onDestroy, so it refers only to the latest
     * instance.
     */
    private static MusicLoadFragment instance;
    @BindView(R.id.byt_music_list)
    SmartRefreshLayout byt_music_list;
    @BindView(R.id.rv_music_data)
    RecyclerView rv_music_data;
    private RvCommonAdapter<Music> adapter = null;
    private ArrayList<Music> musics = new ArrayList<>();
    /**
     * Read once in initViews. If the service is null at that moment, every row is drawn unselected
     * until the fragment is created again.
     */
    private PlayService playService = null;

    /**
     * A null or empty list shows the empty page; otherwise the rows are shown.
     */
    private void updateEmptyState() {
        if (musics == null || musics.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void onReloadEvent(BusEvent event) throws Exception {
        if (event.getCode() == 161) {
            requestLocalMusic();
        }
    }

    public static MusicLoadFragment newInstance() {
        instance = new MusicLoadFragment();
        return instance;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        requestLocalMusic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        playService = Dapplication.getPlayService();
        byt_music_list.setEnableRefresh(false);
        byt_music_list.setEnableLoadMore(false);
        setLoadSir(byt_music_list);
        rv_music_data.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<Music>(activity, musics, R.layout.item_music_download) {
            private void deleteMusic(Music downloadMusic, int adapterPosition, View v) {
                // getAudio_src is used as the local path of the file to delete.
                File file = new File(downloadMusic.getAudio_src());
                file.delete();
                // Removes by the position captured at bind time. notifyDataSetChanged rebinds
                // every row, so later rows capture their shifted positions before the next click.
                // When the last item goes, only the empty page is shown.
                musics.remove(adapterPosition);
                if (musics == null || musics.size() == 0) showEmpty();
                else notifyDataSetChanged();
                // On code 162, MusicListFragment redraws, convert finds the file gone, and that
                // row returns to not downloaded.
                RxBus.getInstance().postWithCode(162, new BusEvent(162));
            }

            // Uses the same keys as MusicListFragment's player launch, so EducationPlayActivity
            // receives this local list and the tapped index.
            private void openPlayer(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("INP_MUSIC_POSITION", position);
                bundle.putParcelableArrayList("INP_MUSIC_DATA", musics);
                openActivity(EducationPlayActivity.class, bundle);
            }

            @Override
            protected void convert(RvViewHolder viewHolder, Music music, int position) {
                // Entries with an empty title show a fallback label.
                viewHolder.setText(R.id.tv_load_music_title, !TextUtils.isEmpty(music.getTitle()) ? music.getTitle() : "未知音乐");
                if (playService != null && playService.getCurrentMusic() != null && playService.getCurrentMusic().getMusic_id() == music.getMusic_id()) {
                    viewHolder.getView(R.id.img_start_music).setSelected(true);
                    viewHolder.setTextColor(R.id.tv_load_music_title, AppColors.PINK);
                } else {
                    viewHolder.getView(R.id.img_start_music).setSelected(false);
                    viewHolder.setTextColor(R.id.tv_load_music_title, AppColors.DARK_GRAY);
                }
                viewHolder.getView(R.id.ll_delete_load).setOnClickListener(view -> deleteMusic(music, position, view));
                viewHolder.getConvertView().setOnClickListener(view         -> openPlayer(position, view));
            }
        };
        rv_music_data.setAdapter(adapter);
        // A rescan runs on each code 161 event posted after a download completes.
        addDisposable(RxBus.getInstance().toObservableWithCode(161, BusEvent.class).subscribe(this::onReloadEvent));
    }

    public void requestLocalMusic() {
        // If permission is denied, a toast is shown and the list shows empty. A partial grant (all
        // false) starts no scan.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                showToast("没有打开存储权限");
                showEmpty();
            }

            @SuppressLint("StaticFieldLeak")
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    new AsyncTask<Void, Void, List<Music>>() {
                        @Override
                        protected List<Music> doInBackground(Void... unused) {
                            // The shared MusicUtils.musicList is cleared first; what is shown is
                            // scanMusic's return value, not that list.
                            MusicUtils.musicList.clear();
                            // The scan covers the same music directory that MusicListFragment
                            // downloads into, filtered by the ".mp3" extension given here.
                            List<Music> tempMusicList = MusicUtils.scanMusic(new File(FileUtils.getMusicDir(activity)), new String[]{".mp3"});
                            return tempMusicList;
                        }

                        @Override
                        protected void onPostExecute(List<Music> musicList) {
                            // onPostExecute runs on the main thread, so musics and the adapter are
                            // changed only there, never in doInBackground.
                            musics.clear();
                            musics.addAll(musicList);
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                        }
                    }.execute();
                }
            }
        });
    }
}
