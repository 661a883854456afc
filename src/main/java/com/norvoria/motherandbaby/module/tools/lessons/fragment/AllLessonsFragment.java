/*
 * Shows a paged, sortable list of lessons for one category and opens the detail screen for a
 * tapped lesson. loadLessons builds the query from categoryId, the two sort fields and pageIndex,
 * and hands it to the presenter. The result comes back through showLessons, which replaces the
 * list on page 1 and appends to it otherwise. Pull-to-refresh resets pageIndex to 1, load-more
 * increments it, and each sort tap cycles its field and reloads from page 1. A scroll listener
 * shows a back-to-top image once the list has scrolled roughly 500 dp.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.tools.lessons.LessonsBean;
import com.norvoria.motherandbaby.module.tools.lessons.activity.LessonsDetailsActivity;
import com.norvoria.motherandbaby.contract.LessonsView;
import com.norvoria.motherandbaby.presenter.LessonsPresenter;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程--》全部课程的fragment（亲子课程）
 */
public class AllLessonsFragment extends BaseFragment<LessonsPresenter> implements LessonsView {
    @BindView(R.id.rl_lesson_data)
    RelativeLayout rl_lesson_data;
    @BindView(R.id.srl_all_lessons)
    SmartRefreshLayout srl_all_lessons;
    @BindView(R.id.rv_all_lessons)
    RecyclerView rv_all_lessons;
    @BindView(R.id.img_currency_ranking_sort)
    ImageView img_currency_ranking_sort;
    @BindView(R.id.img_audio_video_sort)
    ImageView img_audio_video_sort;
    @BindView(R.id.img_all_lessons_list_roof)
    ImageView img_all_lessons_list_roof;
    /**
     * Holds the most recently created fragment; onDestroy clears it.
     */
    private static AllLessonsFragment instance;
    private List<LessonsBean> lessons = new ArrayList<>();
    private LinearLayoutManager layoutManager = null;
    private RvCommonAdapter<LessonsBean> adapter = null;
    /**
     * showLessons reads this value to choose between replacing and appending, so it must be set
     * before each call to loadLessons.
     */
    private int pageIndex = 1;//网络请求页码
    private long categoryId = 0;//分类id
    /**
     * Each sort field is "", "asc" or "desc". An empty value leaves that parameter out of the
     * request.
     */
    private String currencySort = "";//排序 升降序
    private String typeSort = "";//分类需要 升降序

    /**
     * The category id travels in the arguments Bundle, which initViews reads back. A value of 0
     * means no category filter.
     */
    public static AllLessonsFragment newInstance(long categoryId) {
        instance = new AllLessonsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("INP_LESSONS_CATEGORY_ID", categoryId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_lessons;
    }

    @Override
    public void initViews() {
        // If the argument is missing, the default of 0 keeps category_id out of the request.
        categoryId = getArguments().getLong("INP_LESSONS_CATEGORY_ID", 0);
        initRefresh();
        setLoadSir(rl_lesson_data);
        layoutManager = new LinearLayoutManager(activity);
        rv_all_lessons.setLayoutManager(layoutManager);
        adapter = new RvCommonAdapter<LessonsBean>(activity, lessons, R.layout.item_lessons_list_layout) {
            @Override
            protected void convert(RvViewHolder holder, LessonsBean lesson, int position) {
                //课程图片
                ImageView img_lessons_pic = holder.getView(R.id.img_lessons_pic);
                // The same default drawable serves as both the placeholder and the error image.
                ImageLoader.loadBitmapImage(img_lessons_pic, lesson.getImages_src(), R.drawable.bg_lesson_def, R.drawable.bg_lesson_def);
                //课程节数
                holder.setText(R.id.tv_lessons_node, lesson.getChapter_count() + "节");
                //课程名称
                holder.setText(R.id.tv_lessons_title, lesson.getTitle());
                //课程描述
                holder.setText(R.id.tv_lessons_desc, lesson.getIntroduction());
                //老师名称
                holder.setText(R.id.tv_lessons_teacher, lesson.getTeacher_name());
                //收听人数
                holder.setText(R.id.tv_lessons_listen, RewardPointUtils.formatWanDecimal(lesson.getView_count()) + "收听");
                //获取课程类型（视频或音频显示）
                holder.setImageResource(R.id.tv_lessons_type, lesson.getType() == 2 ? R.drawable.icon_lessons_type_video : R.drawable.icon_lessons_type_audio);
                //获取兑换课程币
                TextView tv_lessons_currency = holder.getView(R.id.tv_lessons_currency);
                // A lesson with buy_flag 0 that is still to be bought shows the trial label if
                // audition_flag is 1, or else its course-currency price. Any other buy_flag shows
                // the redeemed label.
                if (lesson.getBuy_flag() == 0) {
                    if (lesson.getAudition_flag() == 1) {
                        tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>试听</font>"));
                    } else {
                        tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c><big>" + RewardPointUtils.formatFloatCount(lesson.getCurrency()) + "</big></font><font color= #999999>   课程币</font>"));
                    }

                } else {
                    tv_lessons_currency.setText(Html.fromHtml("<font color=#e7ca8c>已兑换</font>"));
                }
                //item点击
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle lessonsBundle = new Bundle();
                        // The whole lesson bean is handed to the detail screen as a Parcelable.
                        lessonsBundle.putParcelable("INP_LESSONS_DETAILS_BEAN", lesson);
                        openActivity(LessonsDetailsActivity.class, lessonsBundle);
                    }
                });
            }
        };
        rv_all_lessons.setAdapter(adapter);
        //列表滚动监听
        rv_all_lessons.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View childAt = layoutManager.findViewByPosition(firstVisibleItemPosition);
                // 列表为空时没有可见的item
                if (childAt == null) {
                    return;
                }
                // Estimates the scroll offset on the assumption that all items share the first
                // visible item's height. For example, position 5 with a height of 300 px and a top
                // of -120 gives 5*300+120 = 1620 px, which is then compared with 500 dp converted
                // to pixels.
                int itemHeight = childAt.getHeight();
                int top = childAt.getTop();
                int position = firstVisibleItemPosition;
                int scrollY = position * itemHeight - top;
                if (

                        scrollY >= DisplayUtils.dpToPx(500f))  {
                    img_all_lessons_list_roof.setVisibility(View.VISIBLE);
                } else {
                    img_all_lessons_list_roof.setVisibility(View.GONE);
                }
            }
        });
        // Image levels track the sort state: 0 means none, 1 ascending and 2 descending, as
        // OnClick sets them.
        img_currency_ranking_sort.setImageLevel(0);
        img_audio_video_sort.setImageLevel(0);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        setRefreshLayout(srl_all_lessons);
        srl_all_lessons.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_all_lessons.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request, so showLessons sees a value above 1
                // and appends.
                pageIndex++;//公共index++；
                loadLessons();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showLessons clear the old rows and finish the refresh.
                pageIndex = 1;//公共index置1；
                loadLessons();
            }
        });
    }

    /**
     * 进度框
     *
     * @param msg
     */
    @Override
    public void showStatus(String msg, int liveState) {

    }

    /**
     * 错误提示框
     *
     * @param msg
     */
    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    /**
     * 提示框
     *
     * @param title
     * @param msg
     */
    @Override
    public void showMessage(String title, String msg) {
    }

    /**
     * 重新加载数据
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry requests the current pageIndex again.
        loadLessons();
    }

    /**
     * 课程
     */
    @Override
    public void showLessons(List<LessonsBean> lessonsBeans) {

        // Only the indicator that matches the request type is finished: refresh for page 1,
        // load-more for any other page.
        if (pageIndex == 1) {
            lessons.clear();
            srl_all_lessons.finishRefresh();
        } else {
            srl_all_lessons.finishLoadMore();
        }
        lessons.addAll(lessonsBeans);
        adapter.notifyDataSetChanged();
        // Load-more stays on only when a full page of 10 came back, matching per_page. A page of 7
        // marks the end and turns load-more off.
        srl_all_lessons.setEnableLoadMore(lessonsBeans.size() >= 10);
        // The empty state is judged on the whole list, so an empty later page still leaves the
        // earlier rows on screen.
        if (lessons.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * 屏幕数据展示
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // On the first visible load pageIndex is still 1, so the result fills a fresh list.
        showLoading();
        loadLessons();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ll_currency_ranking_sort, R.id.ll_audio_video_sort, R.id.img_all_lessons_list_roof})
    public void OnClick(View view) {
        // Ignores a repeat tap on the same view id that arrives too soon after the last one.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return; // 忽略快速调用
        }
        switch (view.getId()) {
            case R.id.ll_currency_ranking_sort://课程币升降序
                // Each tap cycles "" → "asc" → "desc" → "" and sets image levels 1, 2 and 0 in
                // step.
                if (TextUtils.isEmpty(currencySort)) {
                    currencySort = "asc";
                    img_currency_ranking_sort.setImageLevel(1);
                } else if (currencySort.equals("asc")) {
                    currencySort = "desc";
                    img_currency_ranking_sort.setImageLevel(2);
                } else {
                    currencySort = "";
                    img_currency_ranking_sort.setImageLevel(0);
                }
                // A new sort starts again from page 1, so the old rows are replaced rather than
                // appended.
                pageIndex=1;
                showLoading();
                loadLessons();
                break;
            case R.id.ll_audio_video_sort://音视频排序升降序
                // The type sort cycles the same way as the currency sort and is sent as a separate
                // parameter, so both sorts can be active together.
                if (TextUtils.isEmpty(typeSort)) {
                    typeSort = "asc";
                    img_audio_video_sort.setImageLevel(1);
                } else if (typeSort.equals("asc")) {
                    typeSort = "desc";
                    img_audio_video_sort.setImageLevel(2);
                } else {
                    typeSort = "";
                    img_audio_video_sort.setImageLevel(0);
                }
                pageIndex=1;
                showLoading();
                loadLessons();
                break;
            case R.id.img_all_lessons_list_roof:
                // The image is hidden at once; after that, the scroll listener decides its
                // visibility again.
                rv_all_lessons.smoothScrollToPosition(0);
                img_all_lessons_list_roof.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 课程列表
     */
    private void loadLessons() {
        Map<String, Object> lessonsMap = new HashMap<>();
        // The filter is always "all"; only the category and the sort fields vary.
        lessonsMap.put("filter", "all");
        if (0 != categoryId) {
            lessonsMap.put("category_id", categoryId);
        }
        if (!TextUtils.isEmpty(currencySort)) {
            lessonsMap.put("currency_sort", currencySort);
        }
        if (!TextUtils.isEmpty(typeSort)) {
            lessonsMap.put("type_sort", typeSort);
        }
        // Page size 10 must match the threshold in showLessons that decides whether load-more
        // stays on.
        lessonsMap.put("per_page", 10);
        lessonsMap.put("page", pageIndex);
        presenter.loadLessonsList(lessonsMap);
    }

    @Override
    public LessonsPresenter createPresenter() {
        return new LessonsPresenter(this);
    }


    /**
     * 页面销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
