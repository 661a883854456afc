/*
 * Shows a paged list of evaluations for one activity, each with avatar, date, nickname, star
 * score, text and an optional photo grid. Paging state is pageNum plus hasMore. requestEvaluates
 * sends the current page to the presenter, which answers through showEvaluates or showErrorView.
 * Pull-to-refresh and load-more gestures come from a host RefreshLayout set from outside, whose
 * callbacks reach onRefresh and onLoadMore; this fragment finishes that host's animations when
 * results arrive. A sticky ActionProEvaluateBus event reloads from page 1.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ActionEvaluateView2;
import com.norvoria.motherandbaby.presenter.ActionProEvaluatePresenter;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluate;
import com.norvoria.motherandbaby.entity.club.ActionProEvaluateBus;
import com.norvoria.motherandbaby.entity.club.ProductTrial;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActionProEvaluateFragment extends BaseFragment<ActionProEvaluatePresenter> implements ActionEvaluateView2 {


    @BindView(R.id.ll_action_pro_evaluate_list)
    LinearLayout ll_action_pro_evaluate_list;

    @BindView(R.id.nslv_action_pro_evaluate_list)
    NoScrollListview nslv_action_pro_evaluate_list;

    /**
     * May be null; every use below checks for that first.
     */
    public RefreshLayout hostRefreshLayout = null;

    private static ActionProEvaluateFragment currentInstance = null;

    private LvCommonAdapter<ActionProEvaluate> adapter = null;


    /**
     * Shared with the adapter and changed in place, so rows update after notifyDataSetChanged.
     */
    private List<ActionProEvaluate> evaluates = new ArrayList<>();

    //是否加载更多;是否可以加载更多
    private boolean hasMore = false;

    /**
     * Read from the arguments in initViews; it is 0 when the key is absent.
     */
    private long activityId = 0;

    private ProductTrial productTrial = null;

    //页数
    private int pageNum = 1;


    /**
     * The page size is fixed at 10, and showEvaluates compares the result size to the same 10 to
     * decide whether another page exists.
     */
    private void requestEvaluates() {
        Map<String, Object> params = new HashMap<>();
        params.put("activity_id", activityId);
        params.put("page", pageNum);
        params.put("per_page", 10);
        presenter.loadEvaluates(params);
    }

    private void setupAdapter() {
        // convert runs for each bound row with a possibly recycled holder, so the photo grid is
        // set to VISIBLE or GONE on every call and a recycled row never keeps the previous
        // evaluation's grid.
        adapter = new LvCommonAdapter<ActionProEvaluate>(activity, evaluates, R.layout.item_action_pro_evaluate_lv) {

            @Override
            protected void convert(LvViewHolder holder, final ActionProEvaluate evaluate, int position) {
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_pro_evaluate_pic), evaluate.getAvatar_src());

                holder.setText(R.id.tv_pro_evaluate_time, AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, evaluate.getCreated_datetime()));
                holder.setText(R.id.tv_pro_evaluate_name, evaluate.getNickname());

                RatingBarView rb = (RatingBarView) holder.getView(R.id.rb_pro_evaluate_level);
                rb.setRating(evaluate.getScore());
                // Not clickable, so the stars only display the score.
                rb.setClickable(false);

                holder.setText(R.id.tv_pro_evaluate_content, evaluate.getContent());

                NoScrollGridView photoGrid = (NoScrollGridView) holder.getView(R.id.nsgv_pro_evaluate_photo);
                if (evaluate.getImages_list() != null && evaluate.getImages_list().size() > 0) {
                    photoGrid.setVisibility(View.VISIBLE);

                    // A fresh image adapter is built each time the row is bound, over this
                    // evaluation's image URL list.
                    LvCommonAdapter<String> imgvAdapter = new LvCommonAdapter<String>(ActionProEvaluateFragment.this.activity, evaluate.getImages_list(), R.layout.item_club_service_img_lv) {

                        @Override
                        protected void convert(LvViewHolder holder, String data, int position) {
                            ImageView img_club_service_img_lv = (ImageView) holder.getView(R.id.img_club_service_img_lv);
                            ImageLoader.loadWithLoadingPlaceholder(img_club_service_img_lv, data);

                            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                                @Override
                                protected void onSafeClick(View v) {
                                    // Opens a full-screen pager over all of this evaluation's
                                    // images, starting at the tapped image's position.
                                    BigImagePagerActivity.startWithUrls(ActionProEvaluateFragment.this.activity, evaluate.getImages_list(), position);
                                }
                            });
                        }
                    };
                    photoGrid.setAdapter(imgvAdapter);
                } else {
                    photoGrid.setVisibility(View.GONE);
                }
            }
        };
        nslv_action_pro_evaluate_list.setAdapter(adapter);
    }

    private void reload() {
        showLoading();
        // Resets to page 1 so showEvaluates replaces the list instead of appending.
        this.pageNum = 1;
        requestEvaluates();
    }

    public static ActionProEvaluateFragment newInstance(long activityId, RefreshLayout refreshLayout) {
        currentInstance = new ActionProEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ACTIVITY_ID", activityId);
        currentInstance.setArguments(bundle);
        // The host layout is kept only in the field, not in the bundle, so a fragment re-created
        // by the system has a null host until setHostRefreshLayout is called again.
        currentInstance.setHostRefreshLayout(refreshLayout);
        return currentInstance;
    }

    @Override
    protected void onRetry() {
        // Repeats the request for the current pageNum, not page 1.
        super.onRetry();
        showLoading();
        requestEvaluates();
    }

    @Override
    public void showEvaluates(List<ActionProEvaluate> list) {
        // Page 1 replaces the list and ends a refresh; later pages append and end a load-more.
        if (pageNum == 1) {
            evaluates.clear();
            if (hostRefreshLayout != null) hostRefreshLayout.finishRefresh();
        } else {
            if (hostRefreshLayout != null) hostRefreshLayout.finishLoadMore();
        }
        evaluates.addAll(list);
        adapter.notifyDataSetChanged();

        if (hostRefreshLayout != null) {
            // A short page marks the end: 10 items keep load-more enabled, while 3 items disable
            // it.
            hostRefreshLayout.setEnableLoadMore(list.size() < 10 ? false : true);
        }

        // The empty state depends on the accumulated list, so an empty later page still shows the
        // content.
        if (evaluates.size() <= 0) {
            showEmpty();
        } else {
            showContent();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_action_pro_evaluate;
    }

    @Override
    public ActionProEvaluatePresenter createPresenter() {
        return new ActionProEvaluatePresenter(this);
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // hasMore is set true here, which lets later load-more gestures fetch pages.
        hasMore = true;
        pageNum = 1;
        requestEvaluates();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!hasMore) {
            // With no more pages, the load-more animation is ended at once and nothing is
            // requested.
            refreshLayout.finishLoadMore(0);
            return;
        }
        pageNum++;
        requestEvaluates();
    }

    public void setHostRefreshLayout(RefreshLayout refreshLayout) {
        this.hostRefreshLayout = refreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    public void initViews() {
        activityId = getArguments().getLong("ACTIVITY_ID", 0);

        setupAdapter();
        setLoadSir(ll_action_pro_evaluate_list);
        reload();


        // Because the subscription is sticky, a bus event posted before this fragment existed is
        // still delivered, causing a page-1 request right after reload.
        addDisposable(RxBus.getInstance().toStickyObservable(ActionProEvaluateBus.class).subscribe(new Consumer<ActionProEvaluateBus>() {
            @Override
            public void accept(ActionProEvaluateBus actionProEvaluateBus) throws Exception {
                hasMore = true;
                pageNum = 1;
                requestEvaluates();
            }
        }));

    }

    @Override
    public void showErrorView(String msg) {
        // Clearing hasMore makes later load-more gestures end at once until a refresh. Both
        // animations are finished because which one was running is not tracked.
        hasMore = false;
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
            hostRefreshLayout.finishLoadMore();
        }
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String type) {
        // The type argument is ignored; any loading dialog is dismissed and the text is shown as a
        // toast.
        dismissLoadingDialog();
        showToast(msg);
    }


}
