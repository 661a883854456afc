/*
 * Shows a paged, pull-to-refresh list of videos. initViews wires the title bar, refresh callbacks
 * and adapter, then requests page 1 with 10 items per page through the presenter, which answers
 * through showXhXnVideos, showMessage or showErrorView. current_page is shared by the refresh and
 * load-more callbacks and by the result handler, which reads it to decide whether to replace or
 * append the list. Tapping a row opens the player with that video only when its unlock flag is 1;
 * otherwise a toast is shown.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhXnVideoView;
import com.norvoria.motherandbaby.presenter.XhXnVideoListPresenter;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnVideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhXnVideoListActivity extends BaseActivity<XhXnVideoListPresenter> implements XhXnVideoView {
    @BindView(R.id.ntb_xhxn_video_list)
    NormalTitleBar ntb_xhxn_video_list;
    @BindView(R.id.srl_xhxn_video_list)
    SmartRefreshLayout srl_xhxn_video_list;
    @BindView(R.id.rv_xhxn_video_list)
    RecyclerView rv_xhxn_video_list;

    /**
     * Backing list handed to the adapter; it is mutated in place and the adapter notified, never
     * reassigned, so the adapter keeps seeing the same data.
     */
    private List<XhXnVideoBean> videoList = new ArrayList<>();
    private RvCommonAdapter<XhXnVideoBean> videoAdapter = null;
    /**
     * Page number of the most recently sent request, starting at 1; showXhXnVideos reads it to
     * choose between replacing and appending.
     */
    private int current_page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_video_list;
    }

    @Override
    public XhXnVideoListPresenter createPresenter() {
        return new XhXnVideoListPresenter(this);
    }

    @Override
    public void initViews() {
        // The adapter is created before the first request is sent, so videoAdapter is non-null
        // when a result reaches showXhXnVideos.
        setTitleBar();
        refreshAndLoadListener();
        setRVList();
        setLoadSir(srl_xhxn_video_list);
        showLoading();
        initRequestData();
    }

    /**
     * Builds the request from current_page with a fixed filter of all and a page size of 10; that
     * 10 must match the full-page check at the end of showXhXnVideos.
     */
    private void initRequestData() {
        Map<String, Object> json = new HashMap<>();
        json.put("filter", "all");
        json.put("page", current_page);
        json.put("per_page", 10);
        presenter.loadXhXnVideoList(json);
    }

    private void setTitleBar() {
        ntb_xhxn_video_list.setNtbWhiteBg(false);
        ntb_xhxn_video_list.setTitleText("星语DVD");
        ntb_xhxn_video_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    private void refreshAndLoadListener() {
        setRefreshLayout(srl_xhxn_video_list);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        srl_xhxn_video_list.setRefreshHeader(refreshHeaderView.getHeaderStyleUserF7());
        srl_xhxn_video_list.setOnMultiListener(new SimpleMultiListener() {
            // pull to refresh: reload from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                current_page = 1;
                initRequestData();
            }

            // load more: request the next page
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                current_page++;
                initRequestData();
            }
        });
    }

    private void setRVList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_xhxn_video_list.setLayoutManager(linearLayoutManager);
        // convert runs for every bound row, so both branches below set every selected state and
        // colour, overwriting whatever a recycled row showed before.
        videoAdapter = new RvCommonAdapter<XhXnVideoBean>(this, videoList, R.layout.item_xhxn_video_layout) {
            @Override
            protected void convert(RvViewHolder holder, XhXnVideoBean bean, int position) {
                holder.setText(R.id.tv_xhxn_video_title, bean.getTitle());
                holder.setText(R.id.tv_xhxn_video_name, bean.getName());
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_xhxn_video_pic), bean.getVideo_image_src(),
                        R.drawable.defalt_info, R.drawable.defalt_info);
                // An unlock flag of 1 gets unselected icons and dark text; any other value gets
                // selected icons and grey text.
                if (bean.getUnlock_flag() == 1) {
                    holder.setSelected(R.id.img_xhxn_video_state, false);
                    holder.setSelected(R.id.img_xhxn_video_play, false);
                    holder.setTextColorRes(R.id.tv_xhxn_video_title, R.color.color_222222);
                    holder.setTextColorRes(R.id.tv_xhxn_video_name, R.color.color_222222);
                } else {
                    holder.setSelected(R.id.img_xhxn_video_state, true);
                    holder.setSelected(R.id.img_xhxn_video_play, true);
                    holder.setTextColorRes(R.id.tv_xhxn_video_title, R.color.color_999999);
                    holder.setTextColorRes(R.id.tv_xhxn_video_name, R.color.color_999999);
                }
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The flag is checked again at click time on the same bean, so a row's
                        // look and its click behaviour always agree.
                        if (bean.getUnlock_flag() == 1) {
                            Bundle bundle = new Bundle();
                            // The video bean is passed as a Parcelable under the XHXN_VIDEO_BEAN
                            // key to the play screen.
                            bundle.putParcelable("XHXN_VIDEO_BEAN", bean);
                            openActivity(XhxnVideoPlayActivity.class, bundle);
                        } else {
                            showToast("当前产品发货后才可在线观看！");
                        }
                    }
                });
            }
        };
        rv_xhxn_video_list.setAdapter(videoAdapter);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        initRequestData();
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showXhXnVideos(List<XhXnVideoBean> beans) {
        // Page 1 replaces the list and ends the refresh animation, while later pages append and
        // end load-more. For example, after two pages of 10, a pull-to-refresh sets current_page
        // to 1, so the 20 old rows are cleared before the new page is added.
        if (current_page == 1) {
            videoList.clear();
            srl_xhxn_video_list.finishRefresh();
        } else {
            srl_xhxn_video_list.finishLoadMore();
        }
        // A null result adds nothing, but still ends the animation and turns load-more off below.
        // For example, 7 items on page 3 disable load-more, while exactly 10 leave it on.
        if (beans != null) {
            videoList.addAll(beans);
        }
        videoAdapter.notifyDataSetChanged();
        // Emptiness is judged on the whole list, so an empty later page keeps the earlier rows on
        // screen.
        if (videoList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
        // a full page (10 items) means more data may follow
        srl_xhxn_video_list.setEnableLoadMore(!(null == beans || beans.size() < 10));
    }
}
