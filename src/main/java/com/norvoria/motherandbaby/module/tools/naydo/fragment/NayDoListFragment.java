/*
 * Shows a paged list of behaviors loaded through NayDoListPresenter, either for one category or
 * for a keyword search. The list can be narrowed by the pregnancy, puerperal and lactation codes
 * passed to applyFilter. loadList turns the current fields into a request map, and the presenter
 * answers through showBehaviors or showErrorView. Pull-to-refresh, an EatListBus event and
 * applyFilter all reset to page 1; load more moves to the next page and appends. Tapping a row
 * opens the details screen and, if the row is unread, marks it read shortly after.
 */
package com.norvoria.motherandbaby.module.tools.naydo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.share2.StageTagHelper;
import com.norvoria.motherandbaby.entity.tools.eat.EatListBus;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;
import com.norvoria.motherandbaby.module.tools.naydo.activity.NayDoDetailsActivity;
import com.norvoria.motherandbaby.contract.BehaviorView;
import com.norvoria.motherandbaby.presenter.NayDoListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NayDoListFragment extends BaseFragment<NayDoListPresenter> implements BehaviorView {

    @BindView(R.id.srl_naydo_list)
    SmartRefreshLayout srl_naydo_list;
    @BindView(R.id.lv_naydo_list)
    ListView lv_naydo_list;

    /**
     * Each factory overwrites this with the new fragment; onDestroy clears it.
     */
    private static NayDoListFragment instance;

    private long categoryId = 0;
    private String keyword = "";

    private List<DoBehaviors> behaviors = new ArrayList<>();
    private LvCommonAdapter<DoBehaviors> adapter;

    /**
     * Filter codes; a code of 0 or below leaves the matching key out of the request.
     */
    private int pregnancyFlag;
    private int puerperalFlag;
    private int lactationFlag;

    // 1 = list by category, 3 = search by keyword
    private int listType = 1;

    /**
     * Page numbers start at 1; page 1 replaces the list, and later pages are appended.
     */
    private int page = 1;

    /**
     * initViews reads the category id only when type is 1, so with any other type the id is
     * ignored.
     */
    public static NayDoListFragment newInstanceByCategory(int type, long category_id) {
        instance = new NayDoListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("INP_CATEGORY_ID", category_id);
        bundle.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * initViews reads the keyword only when type is 3, so with any other type the keyword is
     * ignored.
     */
    public static NayDoListFragment newInstanceByKeyword(int type, String keyword) {
        instance = new NayDoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INP_LIST_KEYWORD", keyword);
        bundle.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * No category or keyword is stored, so requests carry only the type and paging until
     * applyFilter sets more.
     */
    public static NayDoListFragment newInstance(int type) {
        instance = new NayDoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_naydo_list;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadList();
    }

    @Override
    public NayDoListPresenter createPresenter() {
        return new NayDoListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void showMessage(String msg, String showType) {
    }

    @Override
    public void initViews() {
        // A missing type falls back to 1, the category list.
        listType = getArguments().getInt("INP_EATLIST_TYPE", 1);
        if (listType == 1) {
            categoryId = getArguments().getLong("INP_CATEGORY_ID", 0);
        } else if (listType == 3) {
            keyword = getArguments().getString("INP_LIST_KEYWORD", "");
        }

        //下拉刷新相关
        initRefresh();

        //设置List
        initAdapter();

        setLoadSir(srl_naydo_list);
        // The first load uses the full-page loading state; later reloads from applyFilter show a
        // dialog instead.
        showLoading();
        loadList();
        // Each EatListBus event restarts from page 1 with the current filters; the subscription is
        // handed to addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(EatListBus.class).subscribe(eatListBus -> {
            onEatListEvent(eatListBus);
        }));

    }

    private void loadList() {
        // Worked example: type 1, category 5, pregnancy code 3, other codes 0, empty keyword and
        // page 2 give {type=1, category_id=5, pregnancy_flag=3, page=2, per_page=10}.
        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("type", listType);
        if (categoryId != 0) {
            searchMap.put("category_id", categoryId);
        }
        if (pregnancyFlag > 0) {
            searchMap.put("pregnancy_flag", pregnancyFlag);
        }
        if (puerperalFlag > 0) {
            searchMap.put("puerperal_flag", puerperalFlag);
        }
        if (lactationFlag > 0) {
            searchMap.put("lactation_flag", lactationFlag);
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchMap.put("keyword", keyword);
        }
        searchMap.put("page", page);
        // This page size of 10 must match the full-page check in showBehaviors.
        searchMap.put("per_page", 10);

        presenter.loadNayDoList(searchMap);
    }

    public void applyFilter(int type, String keyword, long category_id, int pregnancyFlag, int puerperalFlag, int lactationFlag) {
        this.listType = type;
        // A null or empty keyword is left out of the request, since TextUtils.isEmpty is true for
        // both.
        this.keyword = keyword;
        // Passing 0 drops the category from the request.
        this.categoryId = category_id;
        this.pregnancyFlag = pregnancyFlag;
        this.puerperalFlag = puerperalFlag;
        this.lactationFlag = lactationFlag;
        // a new filter starts again from the first page
        page = 1;
        showLoadingDialog();
        loadList();

    }

    @Override
    public void showErrorView(String msg) {
        // Dismisses a dialog left open by applyFilter before the error page replaces the list.
        dismissLoadingDialog();
        showErrorPage(msg);
    }

    @Override
    public void showBehaviors(List<DoBehaviors> response) {
        dismissLoadingDialog();
        // The page number decides whether the response replaces or extends the list, and which
        // refresh animation to end.
        if (page == 1) {
            behaviors.clear();
            srl_naydo_list.finishRefresh();
        } else {
            srl_naydo_list.finishLoadMore();
        }
        behaviors.addAll(response);
        adapter.notifyDataSetChanged();

        // A short page means there is no more data: for example, 7 rows turns load more off, while
        // 10 rows keeps it on.
        if (response.size() < 10) {
            srl_naydo_list.setEnableLoadMore(false);
        } else {
            srl_naydo_list.setEnableLoadMore(true);
        }
        // Emptiness is judged on the whole list, so an empty later page still shows the rows
        // already loaded.
        if (behaviors.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    private void initRefresh() {
        setRefreshLayout(srl_naydo_list);
        srl_naydo_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        //加载更多与重新刷新
        srl_naydo_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showBehaviors later reads it to
                // decide to append.
                page++;
                loadList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadList();
            }
        });
    }

    private void initAdapter() {
        adapter = new LvCommonAdapter<DoBehaviors>(activity, behaviors, R.layout.item_layout_do_behaviors) {
            @Override
            protected void convert(LvViewHolder holder, DoBehaviors behavior, int position) {
                ImageLoader.loadWithLoadingPlaceholder((RoundedConnerImageView) holder.getView(R.id.img_naydo_data_pic), behavior.getImages_src());
                holder.setText(R.id.tv_naydo_data_name, behavior.getBehavior_name());
                TextView tv_title = holder.getView(R.id.tv_naydo_data_name);
                // Read rows (flag 1) are shown in grey; all others are shown in dark grey.
                if (behavior.getRead_flag() == 1) {
                    tv_title.setTextColor(AppColors.GRAY);
                } else {
                    tv_title.setTextColor(AppColors.DARK_GRAY);
                }
                StageTagHelper.addDoTags(mContext, holder.getView(R.id.fl_naydo_data_tag), behavior);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_NAYDO_DETAILS_ID", behavior.getBehavior_id());
                        bundle.putString("NAYDO_DETAILS_TITLE", behavior.getBehavior_name());
                        openActivity(NayDoDetailsActivity.class, bundle);
                        //更新状态
                        if (behavior.getRead_flag() == 0) {
                            // The read flag changes 800 ms after the details screen is started,
                            // only on this in-memory row, and the row is redrawn through
                            // notifyDataSetChanged.
                            new Handler().postDelayed(() -> markRead(behavior), 800);
                        }
                    }

                    private void markRead(DoBehaviors behaviors) {
                        behaviors.setRead_flag(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        lv_naydo_list.setAdapter(adapter);
    }

    /**
     * The event's content is not used; it only triggers a reload of the first page.
     */
    private void onEatListEvent(EatListBus eatListBus) throws Exception {
        page = 1;
        loadList();
    }

}
