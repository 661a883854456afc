/*
 * Shows one list of pregnancy-period music groups and opens a group's track screen when its row is
 * tapped. The fragment lifecycle drives the flow. initViews reads the period argument, attaches
 * the adapter to the musics list and turns off the pull gestures. lazyLoad or onRetry then asks
 * MusicBuildPresenter for data, and the presenter replies through showPeriodMusic or
 * showErrorView. The adapter reads musics directly, so the list is changed in place and the
 * adapter is notified, never replaced.
 */
package com.norvoria.motherandbaby.module.tools.education.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PeriodMusicView;
import com.norvoria.motherandbaby.presenter.MusicBuildPresenter;
import com.norvoria.motherandbaby.entity.tools.education.PeriodMusic;
import com.norvoria.motherandbaby.module.tools.education.activity.GestationalMusicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：孕期音乐分类列表
 */
public class MusicBuildFragment extends BaseFragment<MusicBuildPresenter> implements PeriodMusicView {
    /**
     * Set on every newInstance call and cleared in onDestroy, so it only ever refers to the most
     * recently created fragment.
     */
    private static MusicBuildFragment instance;
    @BindView(R.id.byt_music_list)
    SmartRefreshLayout byt_music_list;
    @BindView(R.id.rv_music_data)
    RecyclerView rv_music_data;
    private RvCommonAdapter<PeriodMusic> adapter = null;
    /**
     * Backing list handed to the adapter in initViews; it must be mutated in place, because
     * assigning a new list would leave the adapter drawing the old rows.
     */
    private List<PeriodMusic> musics = new ArrayList<>();
    private int periodPosition = 0;

    /**
     * With both gestures off, the SmartRefreshLayout serves only as the host view given to
     * setLoadSir for the loading, empty and error states.
     */
    private void disableRefresh() {
        byt_music_list.setEnableRefresh(false);
        byt_music_list.setEnableLoadMore(false);
    }

    /**
     * The index is stored under "PERIO_POSITION", spelled exactly as initViews reads it; if the
     * two keys differ, getInt falls back to 0.
     */
    public static MusicBuildFragment newInstance(int period_position) {
        instance = new MusicBuildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PERIO_POSITION", period_position);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Shows the loading state again before repeating the same request that lazyLoad sends.
        showLoading();
        loadData();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadData();
    }

    //请求接口数据
    public void loadData() {
        HashMap<String, Object> main = new HashMap<>();
        presenter.loadMusicList(main);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_music_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        // Needs the arguments Bundle that newInstance sets; without it getArguments() returns null
        // and this call throws.
        periodPosition = getArguments().getInt("PERIO_POSITION");
        setLoadSir(byt_music_list);
        showLoading();
        rv_music_data.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the musics list itself and inflates item_build_music_list per row;
        // convert fills one row from one PeriodMusic.
        adapter = new RvCommonAdapter<PeriodMusic>(activity, musics, R.layout.item_build_music_list) {

            private void openPeriodMusic(PeriodMusic music, View view) {
                Bundle bundle = new Bundle();
                // The period id and name travel to GestationalMusicActivity under these keys,
                // which the receiving screen must read by the same names.
                bundle.putLong("INP_GESTATIONAL_WEEK_ID", music.getPeriod_id());
                bundle.putString("INP_GESTATIONAL_WEEK_NAME", music.getPeriod_name());
                openActivity(GestationalMusicActivity.class, bundle);
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(RvViewHolder viewHolder, PeriodMusic music, int layoutPosition) {
                //音乐分类图片
                ImageView img_build_item = (ImageView) viewHolder.getView(R.id.img_build_item);
                ImageLoader.loadWithLoadingPlaceholder(img_build_item, music.getImage());
                viewHolder.setText(R.id.tv_listen_num, String.valueOf(music.getPlay_count()));
                viewHolder.setText(R.id.tv_build_music_title, music.getPeriod_name());
                // The count label appends the unit, e.g. a music_count of 12 shows as "12首".
                viewHolder.setText(R.id.tv_build_music_num, music.getMusic_count() + "首");
                // The listener is replaced on every bind, so a recycled row opens the item it
                // shows now, not one it showed earlier.
                viewHolder.getConvertView().setOnClickListener(view -> openPeriodMusic(music, view));
            }
        };
        rv_music_data.setAdapter(adapter);
        disableRefresh();
    }

    @Override
    public MusicBuildPresenter createPresenter() {
        return new MusicBuildPresenter(this);
    }

    @Override
    public void showMessage(String message, String messageType) {

    }

    @Override
    public void showErrorView(String str) {
        // Presenter failures replace the list with the base fragment's error page, using the given
        // text.
        showErrorPage(str);
    }

    @Override
    public void showPeriodMusic(List<PeriodMusic> periodMusics) {
        // Clear plus addAll keeps the adapter's list reference. An empty result leaves musics
        // empty and shows the empty page instead of the rows.
        musics.clear();
        musics.addAll(periodMusics);
        adapter.notifyDataSetChanged();
        if (musics.size() == 0) showEmpty();
        else showContent();
    }

}
