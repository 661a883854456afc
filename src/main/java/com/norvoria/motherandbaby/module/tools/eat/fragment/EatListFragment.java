/*
 * Shows a paged, refreshable list of foods from EatListPresenter, filtered by category or keyword
 * and by up to four stage flags. The static factories store type, category and keyword in the
 * arguments, and initViews reads them back before the first request. requestList builds the query
 * from those fields plus page. showEatList then replaces the list when page is 1 or appends to it
 * otherwise, and it turns load-more off when a page holds fewer than 10 rows. Pull-to-refresh, the
 * EatListBus event and updateFilter all restart at page 1. Load-more advances page by one.
 */
package com.norvoria.motherandbaby.module.tools.eat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.share2.StageTagHelper;
import com.norvoria.motherandbaby.contract.EatListView;
import com.norvoria.motherandbaby.presenter.EatListPresenter;
import com.norvoria.motherandbaby.entity.tools.eat.EatBean;
import com.norvoria.motherandbaby.entity.tools.eat.EatListBus;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EatListFragment extends BaseFragment<EatListPresenter> implements EatListView {

    /**
     * Each factory call overwrites this field, and onDestroy clears it.
     */
    private static EatListFragment instance;

    @BindView(R.id.srl_eat_list)
    SmartRefreshLayout srl_eat_list;
    @BindView(R.id.rv_eat_list)
    RecyclerView nsgv_eat_list;

    /**
     * A categoryId of 0 and an empty keyword are both left out of the request.
     */
    private long categoryId = 0;            //分类ID
    private String keyword = "";                //搜索关键字

    /**
     * Pages are numbered from 1. showEatList treats page 1 as "replace the list" and any higher
     * page as "append".
     */
    private int page = 1;
    private List<EatBean> eatList = new ArrayList<>();
    private RvCommonAdapter<EatBean> adapter = null;

    /**
     * initViews reads categoryId only for type 1 and keyword only for type 3. Any other type keeps
     * their defaults.
     */
    private int type = 1;   //1->按照分类搜索; 3->关键字搜索

    // 过滤标签值. 默认没有
    private int pregnancyFlag, puerperalFlag, lactationFlag, babyFlag;

    /**
     * 请求数据
     */
    private void requestList() {
        // Example: type 1, categoryId 5, all flags 0, an empty keyword and page 2 give {type=1,
        // category_id=5, page=2, per_page=10}.
        Map<String, Object> params = new HashMap<>();

        // type=1->按照分类搜索; 3->关键字搜索
        params.put("type", type);

        // 分类ID, 为0时不传
        if (0 != categoryId) {
            params.put("category_id", categoryId);
        }
        // 过滤标签值. 默认没有
        if (pregnancyFlag > 0) {
            params.put("pregnancy_flag", pregnancyFlag);
        }
        if (puerperalFlag > 0) {
            params.put("puerperal_flag", puerperalFlag);
        }
        if (lactationFlag > 0) {
            params.put("lactation_flag", lactationFlag);
        }
        if (babyFlag > 0) {
            params.put("baby_flag", babyFlag);
        }
        // TextUtils.isEmpty also covers a null keyword, such as one passed through updateFilter,
        // so the key is then omitted.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // 分页字段
        params.put("page", page);
        // The page size of 10 must match the fewer-than-10 check in showEatList that decides
        // whether more pages exist.
        params.put("per_page", 10);

        presenter.loadEatList(params);
    }

    private void initRecyclerView() {
        nsgv_eat_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<EatBean>(activity, eatList, R.layout.item_eat_datalist) {
            @Override
            protected void convert(RvViewHolder holder, final EatBean eatBean, final int position) {
                //食物图片
                RoundedConnerImageView datapic = holder.getView(R.id.img_eat_data_pic);
                ImageLoader.loadWithLoadingPlaceholder(datapic, eatBean.getImages_src());

                holder.setText(R.id.tv_eat_data_name, eatBean.getFood_name());

                TextView dataname = holder.getView(R.id.tv_eat_data_name);
                // A read_flag of 1 grays the name. Any other value keeps it dark gray.
                if (eatBean.getRead_flag() == 1) {            //点过变色
                    dataname.setTextColor(AppColors.GRAY);
                } else {
                    dataname.setTextColor(AppColors.DARK_GRAY);
                }

                //初始化标签布局
                FlowLayout fl_eat_data_tag = holder.getView(R.id.fl_eat_data_tag);
                StageTagHelper.addEatTags(mContext, fl_eat_data_tag, eatBean);

                //宝宝能吃 1->适合; 2->少吃; 3->忌吃; 4->慎吃
                if (eatBean.getBaby_flag() == 1) {
                    holder.setText(R.id.tv_eat_data_tip, "宝宝能吃");
                } else if (eatBean.getBaby_flag() == 2) {
                    if (TextUtils.isEmpty(eatBean.getBaby_taboo())) {
                        holder.setText(R.id.tv_eat_data_tip, "宝宝少吃");
                    } else {
                        holder.setText(R.id.tv_eat_data_tip, eatBean.getBaby_taboo());
                    }
                } else {
                    holder.setText(R.id.tv_eat_data_tip, "宝宝不能吃");
                }

                //每个item点击事件
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The details screen receives the food id and its name under these two
                        // keys.
                        bundle.putLong("INP_FOOD_ID", eatBean.getFood_id());
                        bundle.putString("INP_EATDETAILS_TITLENAME", eatBean.getFood_name());
                        openActivity(EatDetailsActivity.class, bundle);

                        if (eatBean.getRead_flag() == 0) {    //未读->变已读
                            // The row is re-marked as read 800 ms after the details screen opens.
                            // It is refreshed by the position captured when the row was bound.
                            new Handler().postDelayed(() -> {
                                eatBean.setRead_flag(1);
                                notifyItemChanged(position);    //刷新数据
                            }, 800L);
                        }
                    }
                });

            }
        };
        nsgv_eat_list.setAdapter(adapter);
    }

    /**
     * 刷新相关
     */
    private void initRefresh() {
        // The refresh header and listener are set before initViews requests the first page.
        setRefreshLayout(srl_eat_list);
        srl_eat_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        srl_eat_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with the same filters, and showEatList appends
                // the result.
                page++;
                requestList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so showEatList clears the old rows.
                page = 1;
                requestList();
            }
        });
    }

    /**
     * Each EatListBus event reloads from page 1 with the current filters. The message content is
     * not read.
     */
    private void onRefreshEvent(EatListBus msg) throws Exception {
        page = 1;
        requestList();
    }


    /**
     * 根据分类搜索
     *
     * @param type       -> type=1->按照分类搜索; 3->关键字搜索
     * @param categoryId =0->没有筛选分类
     */
    public static EatListFragment newInstanceWithCategory(int type, long categoryId) {
        // Each factory creates a new fragment and stores only the arguments. Nothing is requested
        // until initViews runs.
        instance = new EatListFragment();
        Bundle args = new Bundle();
        args.putLong("INP_CATEGORY_ID", categoryId);
        args.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(args);
        return instance;
    }

    /**
     * 根据关键字搜索
     *
     * @param type    -> type=1->按照分类搜索; 3->关键字搜索
     * @param keyword =""->没有关键字搜索
     */
    public static EatListFragment newInstanceWithKeyword(int type, String keyword) {
        instance = new EatListFragment();
        Bundle args = new Bundle();
        args.putString("INP_LIST_KEYWORD", keyword);
        args.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(args);
        return instance;
    }

    public static EatListFragment newInstance(int type) {
        instance = new EatListFragment();
        Bundle args = new Bundle();
        args.putInt("INP_EATLIST_TYPE", type);
        instance.setArguments(args);
        return instance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_eat_list;
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        requestList();
    }

    @Override
    public EatListPresenter createPresenter() {
        return new EatListPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // A missing type argument defaults to 1, which is search by category.
        type = getArguments().getInt("INP_EATLIST_TYPE", 1);
        if (type == 1) {
            categoryId = getArguments().getLong("INP_CATEGORY_ID", 0L);
        } else if (type == 3) {
            keyword = getArguments().getString("INP_LIST_KEYWORD", "");
        }

        initRefresh();
        initRecyclerView();

        setLoadSir(srl_eat_list);

        // The first request shows the full-page loader. Later filter changes use the loading
        // dialog instead.
        showLoading();
        requestList();
        // The subscription is added through addDisposable, and each event triggers onRefreshEvent.
        addDisposable(RxBus.getInstance().toStickyObservable(EatListBus.class)
                .subscribe(msg -> onRefreshEvent(msg)));
    }

    /**
     * Replaces every criterion at once, so callers must pass the current values of anything they
     * do not mean to change.
     */
    public void updateFilter(int type, String keyword, long category, int pregnancyFlag, int puerperalFlag, int lactationFlag, int babyFlag) {
        this.type = type;
        this.keyword = keyword;
        this.categoryId = category;
        this.pregnancyFlag = pregnancyFlag;
        this.puerperalFlag = puerperalFlag;
        this.lactationFlag = lactationFlag;
        this.babyFlag = babyFlag;
        // 条件变化后从第一页重新加载
        page = 1;
        // showEatList dismisses this dialog when the results arrive.
        showLoadingDialog();
        requestList();
    }


    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String errorMsg, String code) {

    }

    @Override
    public void showEatList(List<EatBean> eatBeans) {
        dismissLoadingDialog();
        // dismissLoadingDialog runs on every result, whether or not a dialog was shown.
        if (page == 1) {
            eatList.clear();
            srl_eat_list.finishRefresh();
        } else {
            srl_eat_list.finishLoadMore();
        }
        eatList.addAll(eatBeans);
        adapter.notifyDataSetChanged();

        // Example: a page of 7 rows turns load-more off, while a page of 10 leaves it on even if
        // no further page exists.
        if (eatBeans.size() < 10) {
            srl_eat_list.setEnableLoadMore(false);
        } else {
            srl_eat_list.setEnableLoadMore(true);
        }
        // The empty view appears only when the whole accumulated list is empty, not when a later
        // page comes back empty.
        if (eatList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
