/*
 * Shows one teacher's expert courses in a list with pull-to-refresh and load-more, highlighting
 * the course the shared play service is currently playing. newInstance stores the teacher id, and
 * initViews reads it, builds the adapter over lectureList and triggers the first load. Each load
 * sends teacher_id, page and per_page to the presenter, which answers through showLectureList. The
 * page field is the shared state: refresh, retry and FamousCourseBus events reset it to 1,
 * load-more increments it, and showLectureList uses it to decide between replacing and appending.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.os.Bundle;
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
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.contract.LectureListView2;
import com.norvoria.motherandbaby.presenter.FamousCoursePresenter;
import com.norvoria.motherandbaby.entity.lecture.FamousCourseBus;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家课程-常用
 */
public class CommonCourseFragment extends BaseFragment<FamousCoursePresenter> implements LectureListView2 {
    @BindView(R.id.rfl_common_course)
    SmartRefreshLayout rfl_common_course;
    @BindView(R.id.rv_common_course)
    RecyclerView rv_common_course;

    private RvCommonAdapter<LectureBean> adapter;
    /**
     * Backing list for the adapter, also handed in full to the detail screen on click, so it holds
     * every page loaded so far.
     */
    private ArrayList<LectureBean> lectureList = new ArrayList<>();
    /**
     * One-based page number: 1 means the next result replaces the list, anything higher means it
     * is appended.
     */
    private int page = 1;
    private long teacherId = 0;
    /**
     * newInstance assigns it and onDestroy clears it.
     */
    private static CommonCourseFragment instance;

    @Override
    public void showMessage(String msg, String color) {

    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public FamousCoursePresenter createPresenter() {
        return new FamousCoursePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**=================专家课程更新=================*/
    private void onCourseBusEvent(FamousCourseBus courseBus) throws Exception {
        // Resetting to page 1 makes showLectureList clear and replace the list instead of
        // appending to it.
        this.page = 1;
        loadCourses();
    }

    public static CommonCourseFragment newInstance(long teacherId) {
        instance = new CommonCourseFragment();
        Bundle args = new Bundle();
        args.putLong("INP_TEACHER_ID", teacherId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initViews() {
        // Falls back to 0 when the key is absent; getArguments() must be non-null, which
        // newInstance guarantees.
        teacherId = getArguments().getLong("INP_TEACHER_ID", 0L);
        rv_common_course.setLayoutManager(new LinearLayoutManager(activity));
        rv_common_course.setNestedScrollingEnabled(false);
        adapter = new RvCommonAdapter<LectureBean>(activity, lectureList, R.layout.item_famous_course_list) {
            @Override
            protected void convert(RvViewHolder holder, final LectureBean lecture, int position) {
                //课程图片
                ImageView courseIcon = holder.getView(R.id.img_course_pic);
                ImageLoader.loadWithLoadingPlaceholder(courseIcon, lecture.getImages_src());
                //课程标题
                TextView courseName = holder.getView(R.id.tv_course_name);
                holder.setText(R.id.tv_course_name, lecture.getTitle());
                //已经收听数
                holder.setText(R.id.tv_course_listen
                        , RewardPointUtils.formatWanDecimal(lecture.getView_count()) + "人听过");
                //正在播放图片
                ImageView statePic = holder.getView(R.id.img_course_playback_state);
                // isPlay is true only when a play service exists, its current item has type 1, and
                // that item's music id equals this row's course id; the null checks run first so
                // none of these calls fails.
                boolean isPlay = false;
                if (Dapplication.getPlayService() != null && Dapplication.getPlayService().getCurrentMusic() != null) {
                    if(Dapplication.getPlayService().getCurrentMusic().getType() == 1
                            && Dapplication.getPlayService().getCurrentMusic().getMusic_id()==lecture.getCourse_id()){
                        isPlay = true;
                    }
                }
                //设置正在播放章节title颜色
                if(isPlay){
                    courseName.setTextColor(AppColors.PINK);
                    // A playing course keeps its pink title even when paused, but the state icon
                    // is shown only while the service is playing or preparing.
                    if(Dapplication.getPlayService().isPlaying()||Dapplication.getPlayService().isPreparing()){
                        statePic.setVisibility(View.VISIBLE);
                    }else {
                        statePic.setVisibility(View.GONE);
                    }
                }else {
                    statePic.setVisibility(View.GONE);
                    //判断是否已经观看
                    if(lecture.getRead_flag() == 1){
                        courseName.setTextColor(AppColors.GRAY);
                    }else {
                        courseName.setTextColor(AppColors.DARK_GRAY);
                    }
                }
                //跳转详情页面
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", lecture.getCourse_id());
                        bundle.putParcelableArrayList("INP_COURSE_LIST", lectureList);
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }
        };
        rv_common_course.setAdapter(adapter);
        //加载
        initRefreshLayout();
        // The load/empty/error container is attached to the refresh layout before showLoading and
        // the first request, so those states have a view to display in.
        setLoadSir(rfl_common_course);
        showLoading();
        loadCourses();
        //更新
        addDisposable(RxBus.getInstance().toStickyObservable(FamousCourseBus.class).subscribe(courseBus -> onCourseBusEvent(courseBus)));
    }

    //布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_course;
    }

    //刷新
    private void initRefreshLayout() {
        //设置回调
        setRefreshLayout(rfl_common_course);
        //设置头布局
        rfl_common_course.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        //添加上拉和下拉事件
        rfl_common_course.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                page = 1;
                loadCourses();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                page++;
                loadCourses();
            }
        });
    }


    //加载
    private void loadCourses() {
        Map<String, Object> options = new HashMap<>();
        options.put("teacher_id", teacherId);
        options.put("page", page);
        // At most 100 items are requested per page, while showLectureList keeps load-more enabled
        // for any page of 10 or more.
        options.put("per_page", 100);
        presenter.loadFamousCourses(options);
    }

    //重新加载
    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads using whatever page value is current, so a failed load-more retries that same
        // page.
        loadCourses();
    }

    @Override
    public void showLectureList(List<LectureBean> lectures) {
        // Page 1 clears the list and ends the refresh animation; later pages end the load-more
        // animation and append. For example, after refreshing, 12 results become the whole list; a
        // page 2 with 5 results makes 17.
        if (page == 1) {
            lectureList.clear();
            rfl_common_course.finishRefresh();
        } else {
            rfl_common_course.finishLoadMore();
        }
        lectureList.addAll(lectures);
        //刷新界面
        adapter.notifyDataSetChanged();
        //判断加载到底
        rfl_common_course.setEnableLoadMore(lectures.size() >= 10);
        //判断内容多少
        if (lectureList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }
}
