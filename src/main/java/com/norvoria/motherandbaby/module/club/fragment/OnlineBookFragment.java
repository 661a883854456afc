/*
 * Shows a store's online-bookable services as a two-column grid and opens a service's detail
 * screen when a row is tapped. newInstance puts the store id in the arguments; initViews reads it,
 * builds the adapter and asks the presenter to load, and the presenter answers through
 * showClubServices, showErrorView or showMessage. The services list is shared with the adapter, so
 * results are copied into it in place instead of replacing it. An optional host refresh layout is
 * told to finish after each load result.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubServiceView3;
import com.norvoria.motherandbaby.presenter.OnlineBookPresenter;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineBookFragment extends BaseFragment<OnlineBookPresenter> implements ClubServiceView3 {
    private static OnlineBookFragment instance;
    /**
     * Optional. When set, its finishRefresh() is called after every load result, whether success or error.
     */
    public RefreshLayout hostRefreshLayout = null;
    private RvCommonAdapter<ClubService> adapter = null;
    private List<ClubService> services = new ArrayList<>();
    /**
     * Zero until initViews reads the arguments, and 0 is also the fallback when no store id was
     * passed.
     */
    private long storeId = 0L;
    @BindView(R.id.rv_online_book)
    RecyclerView rv_online_book;
    @BindView(R.id.ll_online_book_list)
    LinearLayout ll_online_book_list;

    public OnlineBookFragment() {
    }

    /**
     * Shared by initViews, onRetry and reloadServices; each call sends only the store_id
     * parameter, so every reload repeats the same request.
     */
    private void loadServices() {
        Map<String,Object> params = new HashMap<>();
        params.put("store_id",storeId);
        presenter.loadOnlineBooks(params);
    }

    private void initRecyclerView() {
        rv_online_book.setLayoutManager(new GridLayoutManager(activity,2));
        // The adapter holds the same services list that showClubServices fills, which is why that
        // method clears and refills the list instead of assigning a new one.
        adapter = new RvCommonAdapter<ClubService>(activity,services,R.layout.item_club_online_book) {
            @Override
            protected void convert(RvViewHolder holder, ClubService service, int position_m) {
                ImageLoader.loadImageSimple((ImageView) holder.getView(R.id.rcimg_club_appoint_set_ablum),service.getImages_src());
                holder.setText(R.id.tv_club_appoint_set_name,service.getService_name());
                // For a reservation quantity of 12 this shows "共预约:12个".
                holder.setText(R.id.tv_club_appoint_action_num,"共预约:"+service.getReservation_quantity()+"个");
                // A new listener is set on each bind, replacing the one from the row's previous
                // item, so a recycled row opens the service it now shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_CLUB_SERVICE_ID",service.getService_id());
                        OnlineBookFragment.this.openActivity(ClubMealDetailActivity.class,bundle);
                    }
                });
            }
        };
        rv_online_book.setAdapter(adapter);
    }

    @Override
    public OnlineBookPresenter createPresenter() {
        return new OnlineBookPresenter(this);
    }
    /**
     * The store id goes into the arguments so it comes back after recreation; hostRefreshLayout is
     * only set on this object and is not restored.
     */
    public static OnlineBookFragment newInstance(long storeId, RefreshLayout hostRefreshLayout) {
        Bundle bundle = new Bundle();
        bundle.putLong( "INP_STORE_ID",storeId);
        // The static field is overwritten by each call and cleared in onDestroy.
        instance = new OnlineBookFragment();
        instance.setArguments(bundle);
        instance.setHostRefreshLayout(hostRefreshLayout);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_book;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadServices();
    }

    /**
     * The argument is not used; results still go to the layout set through setHostRefreshLayout.
     */
    public void reloadServices(RefreshLayout refreshLayout) {
        loadServices();
    }

    public void setHostRefreshLayout(RefreshLayout hostRefreshLayout) {
        this.hostRefreshLayout = hostRefreshLayout;
    }

    /**
     * Finishes the host refresh first, then replaces the shown rows; an empty result shows the
     * empty page, anything else the content.
     */
    @Override
    public void showClubServices(List<ClubService> list) {
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
        }
        services.clear();
        services.addAll(list);
        adapter.notifyDataSetChanged();
        if (services.size() == 0 ) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // The order matters: the adapter and the LoadSir container must exist before showLoading
        // runs and before a result can reach showClubServices.
        storeId = getArguments().getLong("INP_STORE_ID",0);
        initRecyclerView();
        setLoadSir(ll_online_book_list);
        showLoading();
        loadServices();
    }

    @Override
    public void showErrorView(String error) {
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
        }
        // Handled like a success for the refresh layout, so both outcomes call finishRefresh() on it.
        showErrorPage(error);
    }

    @Override
    public void showMessage(String error, String code) {
        dismissLoadingDialog();
        showToast(error);
    }
}
