/*
 * Shows a paged course list in a RecyclerView under a SmartRefreshLayout, for one of six list
 * kinds chosen by an integer type. A factory method puts the type and an optional category id,
 * teacher id or keyword into the arguments. initViews reads them, builds the adapter, shows the
 * loading state, requests page 1 and subscribes to LessonsListBus. loadLessons turns the type and
 * the current page into a request map for the presenter, which answers through showLessons.
 * Refresh, load-more and the bus handler all set the shared page field before requesting, and
 * showLessons reads that field to decide whether to replace or append rows.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonsView;
import com.norvoria.motherandbaby.presenter.LessonsPresenter;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsListBus;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * desc   : 课程列表
 * </pre>
 */
public class LessonsListFragment extends BaseFragment<LessonsPresenter> implements LessonsView {
    @BindView(R.id.srl_common_lessons_list)
    SmartRefreshLayout srl_common_lessons_list;
    @BindView(R.id.rv_common_lessons_list)
    RecyclerView rv_common_lessons_list;
    /**
     * Set to the newest fragment by every factory method and cleared in onDestroy.
     */
    private static LessonsListFragment instance;

    /**
     * Rows shown by the adapter; showLessons clears and refills this same list object and then
     * notifies the adapter.
     */
    private List<LessonsBean> lessons = new ArrayList<>();
    private RvCommonAdapter<LessonsBean> adapter = null;
    /**
     * One-based page of the last request; showLessons treats 1 as a fresh list and any other value
     * as an appended page.
     */
    private int page = 1;
    /**
     * Selects the filter in loadLessons: 0 all, 1 search, 2 teacher, 3 bought, 4 favorites, 5
     * liked; any other value sends no filter key at all.
     */
    private int listType = 0;
    private long categoryId = 0;
    private long teacherId = 0;
    private String keyword = "";

    /**
     * Builds the query from listType, the optional id or keyword, and page. For example listType
     * 2, teacherId 15 and page 3 give filter=teacher, teacher_id=15, per_page=10, page=3. A zero
     * categoryId or teacherId, or an empty keyword, leaves its key out.
     */
    private void loadLessons() {
        Map<String, Object> map = new HashMap<>();
        if (listType == 0) {// 所有课程列表
            map.put("filter", "all");
            if (categoryId != 0) {
                map.put("category_id", categoryId);
            }
        } else if (listType == 1) {// 搜索
            map.put("filter", "search");
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
        } else if (listType == 2) {// 讲师课程
            map.put("filter", "teacher");
            if (teacherId != 0) {
                map.put("teacher_id", teacherId);
            }
        } else if (listType == 3) {// 我的 -- 已购买的课程
            map.put("filter", "buy");
        } else if (listType == 4) {// 我的 -- 已收藏的课程
            map.put("filter", "favorite");
        } else if (listType == 5) {// 我的 -- 已点赞的课程
            map.put("filter", "likes");
        }
        // The page size of 10 has to match the threshold in showLessons, which keeps load-more on
        // only when a full page comes back.
        map.put("per_page", 10);
        map.put("page", page);
        presenter.loadLessonsList(map);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        //为SmartRefreshLayout设置监听
        setRefreshLayout(srl_common_lessons_list);
        srl_common_lessons_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_common_lessons_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the reply reaches showLessons with
                // page above 1 and is appended rather than replacing the list.
                page++;
                loadLessons();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes showLessons clear the old rows and finish the refresh
                // animation.
                page = 1;
                loadLessons();
            }
        });
    }

    /**
     * 我的列表刷新广播
     */
    private void onListBus(LessonsListBus bus) throws Exception {
        // Only type 1 events act, and only on the favorites list (type 4), which reloads from page
        // 1 and then posts a sticky ColectionBus with 4.
        if (bus.getType() == 1) {
            // 刷新列表
            if (listType == 4) {
                page = 1;
                loadLessons();
                RxBus.getInstance().postSticky(new ColectionBus(4));
            }
        }
    }

    /**
     * 按照分类id  加载课程列表
     */
    public static LessonsListFragment newInstanceByCategory(int type, long category_id) {
        // Each factory makes a new fragment and stores only the keys it needs; initViews reads the
        // others back with 0 or null defaults.
        instance = new LessonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_LESSONS_LIST_TYPE", type);
        bundle.putLong("INP_LESSONS_CATEGORY_ID", category_id);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 按照讲师id  加载课程列表
     */
    public static LessonsListFragment newInstanceByTeacher(int type, long teacher_id) {
        instance = new LessonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_LESSONS_LIST_TYPE", type);
        bundle.putLong("INP_LESSONS_TEACHER_ID", teacher_id);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 按照课程类型  加载课程列表
     */
    public static LessonsListFragment newInstanceByType(int type) {
        instance = new LessonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_LESSONS_LIST_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 按照搜索关键字  加载课程列表
     */
    public static LessonsListFragment newInstanceByKeyword(int type, String keyword) {
        // A null or empty keyword still makes a search request, just without the keyword key.
        instance = new LessonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_LESSONS_LIST_TYPE", type);
        bundle.putString("INP_LESSONS_KEYWORD", keyword);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Repeats the request for the current page without resetting it.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadLessons();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_lessons_list;
    }

    @Override
    public LessonsPresenter createPresenter() {
        return new LessonsPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * Arguments are read first because initRefresh and loadLessons depend on them, and the adapter
     * is set before the first request so showLessons always has one to notify. Expects arguments
     * from one of the factory methods.
     */
    @Override
    public void initViews() {
        listType = getArguments().getInt("INP_LESSONS_LIST_TYPE", 0);
        categoryId = getArguments().getLong("INP_LESSONS_CATEGORY_ID", 0);
        teacherId = getArguments().getLong("INP_LESSONS_TEACHER_ID", 0);
        // Null when the fragment was not made by newInstanceByKeyword.
        keyword = getArguments().getString("INP_LESSONS_KEYWORD");
        //下拉刷新
        initRefresh();

        rv_common_lessons_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<LessonsBean>(activity, lessons, R.layout.item_lessons_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, LessonsBean b, int position) {
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_lessons_pic), b.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                holder.setText(R.id.tv_lessons_node, b.getChapter_count() + "节");
                holder.setText(R.id.tv_lessons_title, b.getTitle());
                holder.setText(R.id.tv_lessons_desc, b.getIntroduction());
                holder.setText(R.id.tv_lessons_teacher, b.getTeacher_name());
                holder.setText(R.id.tv_lessons_listen, RewardPointUtils.formatWanDecimal(b.getView_count()) + "收听");
                if (b.getType() == 2) {// 课程类型：1：音频课程；2：视频课程
                    holder.setImageResource(R.id.tv_lessons_type, R.drawable.icon_lessons_type_video);
                } else {
                    holder.setImageResource(R.id.tv_lessons_type, R.drawable.icon_lessons_type_audio);
                }
                TextView tv_lessons_currency = holder.getView(R.id.tv_lessons_currency);
                // Price cell: not bought with trial flag 1 shows a trial label; not bought
                // otherwise shows the currency amount large in gold followed by a grey coin label;
                // any nonzero buy flag shows the redeemed label.
                if (b.getBuy_flag() == 0) {
                    if (b.getAudition_flag() == 1) {
                        tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
                    } else {
                        String foreString = "<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(b.getCurrency()) + "</big></font>";
                        String afterString = "<font color= #999999>   课程币</font>";
                        tv_lessons_currency.setText(Html.fromHtml(foreString + afterString));
                    }
                } else {
                    tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
                }

                // The listener is set on every bind because rows are reused, so each click carries
                // the bean of the row now shown; it opens the details screen with that bean as a
                // parcelable.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", b);
                        openActivity(LessonsDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_common_lessons_list.setAdapter(adapter);

        //加载动画
        setLoadSir(srl_common_lessons_list);
        // Shows the loading state, requests page 1 and then subscribes to LessonsListBus through
        // addDisposable, so bus events reach onListBus.
        showLoading();
        loadLessons();
        //课程列表广播
        addDisposable(RxBus.getInstance().toStickyObservable(LessonsListBus.class)
                .subscribe(bus -> onListBus(bus)));
    }

    /**
     * Trace: page 1 returning 10 rows clears the list, shows 10 and keeps load-more on; page 2
     * returning 4 rows appends to 14 and turns load-more off; an empty page 1 shows the empty
     * state.
     */
    @Override
    public void showLessons(List<LessonsBean> list) {
        if (page == 1) {
            lessons.clear();
            srl_common_lessons_list.finishRefresh();
        } else {
            srl_common_lessons_list.finishLoadMore();
        }
        lessons.addAll(list);
        adapter.notifyDataSetChanged();
        // Fewer than 10 rows means the last page was reached.
        srl_common_lessons_list.setEnableLoadMore(list.size() >= 10);
        if (lessons.size() == 0) {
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

    /**
     * Status and message callbacks are not used by this list and are left empty.
     */
    @Override
    public void showStatus(String msg, int position) {

    }

    @Override
    public void showMessage(String msg, String errorCode) {

    }
}
