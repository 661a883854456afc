/*
 * Drives the fetal music home screen. It loads the prenatal stage info and a paged grid of music
 * categories through the presenter, which calls back showPrenatalList and showFetalMusics. The
 * mini player reflects the shared play service: onResume registers this fragment as the service
 * callback and reads its state, and onStarted, onPaused and onMusicChanged keep the button, title
 * and rotation in step. Tracks loaded from the prenatal list are given type 2, and that type
 * decides whether the play button toggles playback or loads the list again. rotateAnimation is
 * built in onStart, so every code path that starts or stops it depends on onStart having run.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.tools.education.FetalMusic;
import com.norvoria.motherandbaby.entity.tools.education.PrenatalList;
import com.norvoria.motherandbaby.module.tools.education.activity.EducationPlayActivity;
import com.norvoria.motherandbaby.module.tools.education.activity.GestationalMusicActivity;
import com.norvoria.motherandbaby.module.tools.education.activity.MusicListActivity;
import com.norvoria.motherandbaby.music.service.PlayerCallback;
import com.norvoria.motherandbaby.contract.EducationView;
import com.norvoria.motherandbaby.presenter.FetalMusicPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 胎教音乐主页面
 */
public class FetalMusicFragment extends BaseFragment<FetalMusicPresenter> implements EducationView, PlayerCallback {

    /**
     * Set by newInstance and cleared in onDestroy.
     */
    private static FetalMusicFragment instance;
    @BindView(R.id.byt_fetal_music)
    RefreshLayout byt_fetal_music;
    @BindView(R.id.gv_fetal_music)
    NoScrollGridView gv_fetal_music;
    @BindView(R.id.tv_song_play_name)
    TextView tv_song_play_name;
    @BindView(R.id.tv_gestational_weeks)
    TextView tv_gestational_weeks;
    @BindView(R.id.tv_gestational_desc)
    TextView tv_gestational_desc;
    @BindView(R.id.tv_my_moments_more)
    TextView tv_my_moments_more;
    @BindView(R.id.rl_song_play)
    RelativeLayout rl_song_play;
    @BindView(R.id.img_song_play)
    ImageView img_song_play;
    @BindView(R.id.img_floate_rote)
    ImageView img_floate_rote;
    @BindView(R.id.img_gestational_bg)
    ImageView img_gestational_bg;
    private LvCommonAdapter<FetalMusic> fetalMusicAdapter;
    private List<FetalMusic> fetalMusics = new ArrayList<>();
    /**
     * One-based page number. A refresh resets it to 1 and a load-more increments it;
     * showFetalMusics uses it to decide between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Stays null until the first showPrenatalList; the click cases that need it check for null
     * first.
     */
    private PrenatalList prenatalInfo = null;
    private AnimationDrawable rotateAnimation;
    private int[] backgroundResIds = {R.drawable.ed_player_bg1, R.drawable.ed_player_bg2, R.drawable.ed_player_bg3};

    /**
     * 请求胎教信息
     */
    private void requestPrenatalInfo() {
        HashMap<String, Object> qryMap = new HashMap<>();
        // Sends an empty query; no parameters are added.
        presenter.loadPrenatalData(qryMap);
    }

    /**
     * 请求音乐列表
     */
    private void requestMusicList() {
        Map<String, Object> qryMap = new HashMap<>();
        // The page size of 10 must match the threshold in showFetalMusics, or load-more will turn
        // off too early or never turn off.
        qryMap.put("per_page", 10);
        qryMap.put("page", pageIndex);
        presenter.loadFetalMusic(qryMap);
    }

    /**
     * 旋转动画
     */
    private void initAnimation() {
        img_floate_rote.setBackgroundResource(R.drawable.ar_music_play_animation);
        // The cast needs the background to be an animation-list drawable, and setting it just
        // before guarantees that.
        rotateAnimation = (AnimationDrawable) img_floate_rote.getBackground();
    }

    /**
     * 刷新
     */
    private void initRefresh() {
        setRefreshLayout(byt_fetal_music);
        byt_fetal_music.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        byt_fetal_music.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so showFetalMusics sees the new page
                // number and appends.
                pageIndex++;
                requestMusicList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the stage header and the first page together.
                pageIndex = 1;
                requestPrenatalInfo();
                requestMusicList();
            }
        });
    }

    /**
     * @return the instance
     */
    public static FetalMusicFragment newInstance() {
        // Each call replaces the static reference with the new fragment.
        instance = new FetalMusicFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fetal_music;
    }

    @Override
    protected void initViews() {
        randomizeBackground();
        fetalMusicAdapter = new LvCommonAdapter<FetalMusic>(activity, fetalMusics, R.layout.item_fetal_music) {

            @Override
            protected void convert(LvViewHolder holder, FetalMusic item, int position) {

                ImageView imgProductPic = holder.getView(R.id.img_product_pic);

                //设置图片
                ImageLoader.loadWithLoadingPlaceholder(imgProductPic, item.getImage_src());
                holder.setText(R.id.tv_product_cart, item.getName());
                holder.setText(R.id.tv_proid_num, String.valueOf(item.getPlay_count()));
                holder.setText(R.id.tv_product_sell_cart, String.valueOf(item.getMusic_count()));

                // The listener is set again on each bind, so it captures the item currently shown
                // in the cell.
                holder.getConvertView().setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(FetalMusic item, View v) {
                if (ClickThrottle.isRapidCall(v.getId())) return;
                Bundle bundle = new Bundle();
                // MusicListActivity gets the category id and its name as the title.
                bundle.putLong("INP_MUSIC_CATEGORY_ID", item.getCategory_id());
                bundle.putString("MUSIC_TITLE", item.getName());
                openActivity(MusicListActivity.class, bundle);
            }
        };
        gv_fetal_music.setAdapter(fetalMusicAdapter);
        initRefresh();
        requestPrenatalInfo();
        requestMusicList();
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.rl_song_play, R.id.img_song_play, R.id.rl_gestational_music, R.id.tv_my_moments_more})
    public void onClick(View view) {
        if (ClickThrottle.isRapidCall(view)) return;
        switch (view.getId()) {
            case R.id.rl_song_play://胎教音乐播放页面
                if (prenatalInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("INP_GESTATIONAL_WEEK_ID", prenatalInfo.getPeriod_id());
                    bundle.putParcelableArrayList("INP_MUSIC_DATA", prenatalInfo.getMusic());
                    // The play service's current position, used only where the prenatal list holds
                    // the current track at that position; otherwise the player starts from the first.
                    Music current = Dapplication.getPlayService().getCurrentMusic();
                    int position = Dapplication.getPlayService().getCurrentIndex();
                    // Because of the order of checks, size is tested before get, so get never goes
                    // out of range. Example: with 5 prenatal tracks and a service index of 3 whose
                    // music_id matches, 3 is passed; with an index of 7, or a mismatch, 0 is
                    // passed.
                    if (current == null || position >= prenatalInfo.getMusic().size() || prenatalInfo.getMusic().get(position).getMusic_id() != current.getMusic_id()) position = 0;
                    bundle.putInt("INP_MUSIC_POSITION", position);//播放集合的角标
                    openActivity(EducationPlayActivity.class, bundle);
                }
                break;
            case R.id.img_song_play:// 播放暂停按钮
                if (prenatalInfo == null) return;
                // 未在播放 且 没有播放内容
                if (!Dapplication.getPlayService().isPlaying() && Dapplication.getPlayService().getCurrentMusic() == null) {
                    // Nothing is loaded or playing, so the prenatal list is loaded as type 2 and
                    // starts from the first track.
                    Dapplication.getPlayService().loadMusicList(prenatalInfo.getMusic(), 2);
                    Dapplication.getPlayService().playIndex(0);
                    break;
                }
                //当前播放的不是类型2的列表,重新设置播放列表
                if (Dapplication.getPlayService().getCurrentMusic().getType() != 2) {
                    Dapplication.getPlayService().loadMusicList(prenatalInfo.getMusic(), 2);
                    Dapplication.getPlayService().playIndex(0);
                    break;
                }
                Dapplication.getPlayService().togglePlayPause();
                break;
            case R.id.rl_gestational_music:
                if (prenatalInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("INP_GESTATIONAL_WEEK_ID", prenatalInfo.getPeriod_id());
                    bundle.putString("INP_GESTATIONAL_WEEK_NAME", prenatalInfo.getPeriod_name());
                    openActivity(GestationalMusicActivity.class, bundle);
                }
                break;
            case R.id.tv_my_moments_more:
                Bundle bundle = new Bundle();
                // Needs no prenatal info; it opens the list by type with a fixed title instead of
                // a category id.
                bundle.putInt("MUSIC_TYPE", 1);
                bundle.putString("MUSIC_TITLE", "量身打造");
                openActivity(MusicListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showErrorView(String message) {

    }

    @Override
    public void showMessage(String title, String msg) {
        // Stops both the refresh and load-more indicators and closes the loading dialog, then
        // shows only title as a toast.
        byt_fetal_music.finishRefresh();
        byt_fetal_music.finishLoadMore();
        dismissLoadingDialog();
        showToast(title);
    }

    @Override
    public void showFetalMusics(List<FetalMusic> fetalMusics) {
        // The parameter hides the field, so this.fetalMusics is the list the adapter holds. Page 1
        // replaces its contents, and later pages are appended.
        if (pageIndex == 1) {
            this.fetalMusics.clear();
            byt_fetal_music.finishRefresh();
        } else
            byt_fetal_music.finishLoadMore();

        this.fetalMusics.addAll(fetalMusics);
        this.fetalMusicAdapter.notifyDataSetChanged();

        // A short page marks the end. Example: page 3 returns 4 items, so load-more is turned off;
        // a later refresh that returns 10 turns it back on.
        if (fetalMusics.size() < 10){
            byt_fetal_music.setEnableLoadMore(false);
        }
        else
            byt_fetal_music.setEnableLoadMore(true);
    }

    @Override
    public void showPrenatalList(PrenatalList prenatalInfo) {
        // Stored so the click handlers can open players and lists for this stage.
        this.prenatalInfo = prenatalInfo;
        //正在播放或暂停,并且播放类型为2,显示对应的歌名并且旋转
        if (Dapplication.getPlayService().isPlaying() || Dapplication.getPlayService().isPaused()) {
            if (Dapplication.getPlayService().getCurrentMusic().getType() == 2) {
                tv_song_play_name.setText(Dapplication.getPlayService().getCurrentMusic().getTitle());
                img_song_play.setSelected(true);
                rotateAnimation.start();
            } else {
                if (prenatalInfo.getMusic() != null && prenatalInfo.getMusic().size() > 0) {
                    tv_song_play_name.setText(prenatalInfo.getMusic().get(0).getTitle());
                }
            }
        } else {
            img_song_play.setSelected(false);
            rotateAnimation.stop();
            if (prenatalInfo.getMusic() != null && prenatalInfo.getMusic().size() > 0) {
                tv_song_play_name.setText(prenatalInfo.getMusic().get(0).getTitle());
            }
        }

        // Fills the stage header: image, period name and description.
        ImageLoader.loadWithLoadingPlaceholder(img_gestational_bg, prenatalInfo.getImage());
        tv_gestational_weeks.setText(prenatalInfo.getPeriod_name());
        tv_gestational_desc.setText(prenatalInfo.getContent());
    }

    @Override
    public FetalMusicPresenter createPresenter() {
        return new FetalMusicPresenter(this);
    }

    @Override
    public void onTimerTick(long millis) {

    }

    @Override
    public void onPlaybackProgress(int progress) {

    }

    @Override
    public void onStarted() {
        // The view checks matter because callbacks can arrive when the views are unbound;
        // rotateAnimation is not checked and depends on onStart.
        if (img_song_play != null) {
            img_song_play.setSelected(true);
        }
        rotateAnimation.start();
    }

    @Override
    public void onPaused() {
        if (img_song_play != null) {
            img_song_play.setSelected(false);
        }
        rotateAnimation.stop();
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMusicChanged(Music music) {
        if (tv_song_play_name != null) {
            tv_song_play_name.setText(music.getTitle());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not outlive the fragment.
        instance = null;
        if (null != rotateAnimation)
            rotateAnimation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Dapplication.getPlayService() != null) {
            // The callback is registered again on every resume so the service reports to this
            // fragment. Unlike showPrenatalList, only actual playback of a type 2 track turns on
            // the playing state here.
            Dapplication.getPlayService().setCallback(this);
            if (Dapplication.getPlayService().isPlaying() && Dapplication.getPlayService().getCurrentMusic().getType() == 2) {
                tv_song_play_name.setText(Dapplication.getPlayService().getCurrentMusic().getTitle());
                img_song_play.setSelected(true);
                rotateAnimation.start();
            } else {
                img_song_play.setSelected(false);
                rotateAnimation.stop();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The animation is rebuilt on each start; onResume always follows onStart, so it is ready
        // there.
        initAnimation();
    }

    /**
     * 随机选择一张背景图片
     */
    public void randomizeBackground() {
        double v = Math.random();
        // Math.random gives a value in [0, 1), so the index is 0 to 2. For example, 0.7 × 3 = 2.1
        // gives index 2, the third background.
        int resourceId = backgroundResIds[(int) (v * backgroundResIds.length)];
        if (resourceId == R.drawable.ed_player_bg1) {
            rl_song_play.setBackgroundResource(R.drawable.ed_player_bg1);
        } else if (resourceId == R.drawable.ed_player_bg2) {
            rl_song_play.setBackgroundResource(R.drawable.ed_player_bg2);
        } else {
            rl_song_play.setBackgroundResource(R.drawable.ed_player_bg3);
        }
    }
}
