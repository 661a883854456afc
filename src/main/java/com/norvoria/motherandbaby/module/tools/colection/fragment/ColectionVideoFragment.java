/*
 * Lists the user's saved videos and opens one when it is tapped. initViews prepares the loading
 * states, the list and pull-to-refresh, then requests the videos. The presenter answers through
 * showHomeVideos, which refills videoList in place and shows the content or the empty state. The
 * request is sent again on a pull, on retry after an error and whenever a HomeVideoBus event
 * arrives. Tapping a row opens the detail screen and reports the view to the presenter.
 */
package com.norvoria.motherandbaby.module.tools.colection.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.HomeVideoView;
import com.norvoria.motherandbaby.presenter.CollectionVideoPresenter;
import com.norvoria.motherandbaby.entity.home.HomeVideoBus;
import com.norvoria.motherandbaby.entity.main.HomeVideo;
import com.norvoria.motherandbaby.module.home.activity.HomeVideoDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我收藏的
 */
public class ColectionVideoFragment extends BaseFragment<CollectionVideoPresenter> implements HomeVideoView{
    private static ColectionVideoFragment instance;
    @BindView(R.id.srf_colection_video)
    SmartRefreshLayout srf_colection_video;
    @BindView(R.id.rv_colection_video)
    RecyclerView rv_colection_video;
    private RvCommonAdapter<HomeVideo> adapter = null;
    /**
     * The adapter was given this list object, so the list is updated with clear and addAll rather
     * than replaced.
     */
    private List<HomeVideo> videoList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_colection_video;
    }

    @Override
    protected void initViews() {
        setLoadSir(srf_colection_video);
        // The adapter is built before the first request, so showHomeVideos finds it non-null.
        initRecyclerView();
        initRefreshLayout();
        showLoading();
        loadVideos();

        // Each HomeVideoBus event on this stream triggers a fresh request; the event's contents
        // are ignored.
        addDisposable(RxBus.getInstance().toStickyObservable(HomeVideoBus.class)
                .subscribe(new io.reactivex.functions.Consumer<HomeVideoBus>() {
                    @Override
                    public void accept(HomeVideoBus homeVideoBus) throws Exception {
                        loadVideos();
                    }
                }));
    }

    @Override
    public void showMessage(@NonNull String message, @NonNull String messageType) {

    }

    @Override
    public void showErrorView(String url) {
        showErrorPage(url);
    }
    private void loadVideos(){
        Map<String, Object> map = new HashMap<>();
        // Every request carries list_type 2 and no paging values, which matches the disabled
        // load-more.
        map.put("list_type",2);
        presenter.loadVideoList(map);
    }
    private void initRecyclerView() {
        rv_colection_video.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<HomeVideo>(activity, videoList, R.layout.item_home_video_list) {
            @Override
            protected void convert(RvViewHolder holder, final HomeVideo video, int position) {
                ImageView img_home_video_pic = (ImageView) holder.getView(R.id.img_home_video_pic);
                ImageLoader.loadWithLoadingPlaceholder(img_home_video_pic, video.getImages_src());
                holder.setText(R.id.tv_home_video_title, video.getTitle());
                // The duration is multiplied by 1000 before formatting; for example, 90 becomes
                // 90000.
                holder.setText(R.id.tv_home_video_time, AppTimeInfo.formatDuration(video.getDuration()*1000));
                // The play-state label is always hidden in this list.
                holder.setVisible(R.id.tv_video_play_state,false);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The whole video goes to the detail screen as a Parcelable under
                        // "HOME_VIDEO". Only its video_id is then posted to the presenter.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("HOME_VIDEO", video);
                        openActivity(HomeVideoDetailActivity.class, bundle);
                        FormBodys bodys = new FormBodys.Builder()
                                .add("video_id", video.getVideo_id())
                                .build();
                        presenter.lookVideo(bodys);
                    }
                });
            }
        };
        rv_colection_video.setAdapter(adapter);
    }
    private void initRefreshLayout() {
        setRefreshLayout(srf_colection_video);
        // With load-more off, one request fills the whole list, and a refresh is the only way to
        // reload it.
        srf_colection_video.setEnableLoadMore(false);
        srf_colection_video.setEnableRefresh(true);
        srf_colection_video.setRefreshHeader(new RefreshHeaderView(activity)
                .getHeaderStyleUserF7());
        // pull to refresh reloads the list
        srf_colection_video.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadVideos();
            }
        });
    }

    /**
     * No arguments are set, so every instance loads the same saved list.
     */
    public static ColectionVideoFragment newInstance() {
        instance =  new ColectionVideoFragment();
        return instance;
    }

    @Override
    public void showHomeVideos(List<HomeVideo> data) {
        // The refresh indicator stops first, so a pull-to-refresh ends whether or not the result
        // is empty.
        srf_colection_video.finishRefresh();
        videoList.clear();
        videoList.addAll(data);
        adapter.notifyDataSetChanged();
        // The adapter is notified even for an empty result, so old rows disappear behind the empty
        // state.
        if (videoList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Unlike a pull, a retry restores the loading state before it requests again.
        showLoading();
        loadVideos();
    }

    @Override
    public CollectionVideoPresenter createPresenter() {
        return new CollectionVideoPresenter(this);
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
