/*
 * Lists one club store's activities page by page, each row showing image, title, start date, a
 * status line and a participant count; tapping a row opens that activity's detail screen. The
 * store comes from the ClubBean argument. requestActions sends store_id, page and a page size of
 * 10 to the presenter, which answers through showClubActions or showErrorView. Pull-to-refresh and
 * load-more come from a host RefreshLayout set from outside, and a sticky ActionBus event restarts
 * from page 1.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.NumberFormats;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.util.MapUtils;
import com.norvoria.motherandbaby.contract.ClubActionListView;
import com.norvoria.motherandbaby.presenter.ClubActionPresenter;
import com.norvoria.motherandbaby.entity.club.ActionBus;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.module.club.activity.ClubActionDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubActionFragment extends BaseFragment<ClubActionPresenter> implements ClubActionListView {

    @BindView(R.id.ll_club_action_list)
    LinearLayout ll_club_action_list;

    @BindView(R.id.nslv_club_action)
    NoScrollListview nslv_club_action;

    private static ClubActionFragment currentInstance = null;

    private LvCommonAdapter<ClubAction> adapter;

    private List<ClubAction> actions = new ArrayList<>();

    /**
     * Set in initViews; requestActions dereferences it, so requests must come after that.
     */
    private ClubBean club = null;

    public RefreshLayout hostRefreshLayout = null;

    //是否加载更多;是否可以加载更多
    private boolean hasMore = false;

    //页数
    private int pageNum = 1;

    public static ClubActionFragment newInstance(ClubBean bean, RefreshLayout refreshLayout) {
        currentInstance = new ClubActionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLUB_BEAN", bean);
        currentInstance.setArguments(bundle);
        currentInstance.setHostRefreshLayout(refreshLayout);
        return currentInstance;
    }

    private void requestActions() {
        Map<String, Object> params = new HashMap<>();
        // Page size 10 here must match the 10 that showClubActions uses to detect the last page.
        params.put("store_id", club.getStore_id());
        params.put("per_page", 10);
        params.put("page", pageNum);
        presenter.loadClubActions(params);
    }

    /**
     * Reloads the list from page 1.
     */
    private void onActionBus(ActionBus bus) throws Exception {
        // Unlike onRefresh, hasMore is left unchanged and no loading state is shown.
        pageNum = 1;
        requestActions();
    }

    private void setupAdapter() {
        adapter = new LvCommonAdapter<ClubAction>(activity, actions, R.layout.item_club_busimess_action) {

            @Override
            protected void convert(LvViewHolder holder, final ClubAction action, int position) {

                RoundedConnerImageView img_pic = (RoundedConnerImageView) holder.getView(R.id.img_club_action_pic);

                ImageLoader.loadBitmapImage(img_pic, action.getImage_src(),
                        R.drawable.default_banner, R.drawable.default_banner);

                holder.setText(R.id.tv_club_action_title, action.getActivity_title());
                holder.setText(R.id.tv_club_action_start, AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, action.getStart_datetime()));

                String actionName = "活动";
                // Types 1 to 3 pick the label; any other type keeps the default, which is the same
                // text as type 2.
                if (action.getActivity_type() == 1) {
                    actionName = "见面会";
                } else if (action.getActivity_type() == 2) {
                    actionName = "活动";
                } else if (action.getActivity_type() == 3) {
                    actionName = "优生会";
                }

                // Times are epoch seconds, compared with currentTimeMillis/1000. For start=1000
                // and end=2000: at now=900 a countdown shows; at 1500 the activity is running; at
                // 2000 it counts as ended. now==start falls in the countdown branch.
                if (action.getStart_datetime() >= System.currentTimeMillis() / 1000) {
                    holder.setVisible(R.id.tv_club_action_time, true);
                    holder.setText(R.id.tv_club_action_time_title, actionName + "距离开始:");

                    // Shows the remaining time from now to the start.
                    holder.setText(R.id.tv_club_action_time, MapUtils.formatRelativeTime(System.currentTimeMillis() / 1000, action.getStart_datetime()));
                } else if (System.currentTimeMillis() / 1000 > action.getStart_datetime() &&
                        System.currentTimeMillis() / 1000 < action.getEnd_datetime()) { //进行中
                    holder.setVisible(R.id.tv_club_action_time, false);
                    holder.setText(R.id.tv_club_action_time_title, actionName + "进行中");
                } else {
                    holder.setVisible(R.id.tv_club_action_time, false);
                    holder.setText(R.id.tv_club_action_time_title, actionName + "已结束");
                }

                holder.setText(R.id.tv_club_action_amount, NumberFormats.formatThousands(action.getJoined_count()) + "人参与");

                // The listener is reattached on every bind, so a recycled row opens the activity
                // it currently shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle b = new Bundle();
                        // The detail screen receives the id under "ACTIVITY_ID".
                        b.putLong("ACTIVITY_ID", action.getActivity_id());
                        openActivity(ClubActionDetailsActivity.class, b);
                    }
                });
            }
        };
        nslv_club_action.setAdapter(adapter);
    }

    @Override
    public ClubActionPresenter createPresenter() {
        return new ClubActionPresenter(this);
    }

    @Override
    public void showClubActions(List<ClubAction> list) {
        // Page 1 replaces the list and ends a refresh; later pages append and end a load-more.
        if (pageNum == 1) {
            actions.clear();
            if (hostRefreshLayout != null) hostRefreshLayout.finishRefresh();
        } else {
            if (hostRefreshLayout != null) hostRefreshLayout.finishLoadMore();
        }
        actions.addAll(list);
        adapter.notifyDataSetChanged();

        if (hostRefreshLayout != null) {
            // Fewer than 10 results marks the last page; for example, 4 items disable load-more.
            hostRefreshLayout.setEnableLoadMore(list.size() < 10 ? false : true);
        }

        // The empty state reflects the whole accumulated list, not just this page.
        if (actions.size() <= 0) {
            showEmpty();
        } else {
            showContent();
        }

    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retries the current pageNum rather than restarting at page 1.
        showLoading();
        requestActions();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!hasMore) {
            // With no further pages, the load-more animation ends immediately and no request is
            // sent.
            refreshLayout.finishLoadMore(0);
            return;
        }
        pageNum++;
        requestActions();
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting hasMore true is what allows later load-more gestures to request pages.
        hasMore = true;
        pageNum = 1;
        requestActions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_action;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    protected void initViews() {
        // The arguments exist only when the fragment was created by newInstance.
        club = getArguments().getParcelable("CLUB_BEAN");
        setupAdapter();
        setLoadSir(ll_club_action_list);

        showLoading();
        requestActions();

        // Sticky delivery means an ActionBus posted earlier still arrives now, causing a second
        // page-1 request after the one above.
        addDisposable(RxBus.getInstance().toStickyObservable(ActionBus.class).subscribe(bus -> {
            onActionBus(bus);
        }));
    }

    @Override
    public void showErrorView(String msg) {
        // Clearing hasMore stops load-more until the next refresh; both host animations are ended
        // since the running one is not tracked.
        hasMore = false;
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
            hostRefreshLayout.finishLoadMore();
        }
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String type) {
        // The type argument is ignored; any loading dialog is closed and the text is toasted.
        dismissLoadingDialog();
        showToast(msg);
    }

    public void setHostRefreshLayout(RefreshLayout hostRefreshLayout) {
        this.hostRefreshLayout = hostRefreshLayout;
    }


}
