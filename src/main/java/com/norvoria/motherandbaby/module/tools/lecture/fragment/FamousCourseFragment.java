/*
 * Lists a teacher's courses and highlights the one the shared PlayService is playing or preparing.
 * lazyLoad and onRefresh request pages of up to 100 courses through FamousCoursePresenter.
 * showLectureList replaces or appends the results and works out again which row matches the
 * current track. Player changes arrive as sticky TearcherLectureEvent messages, which update
 * isPlaying and the highlighted row before redrawing. Tapping a row opens LectureDetailActivity
 * with the course id and the whole list, unless that course is the one already playing.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureListView2;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.presenter.FamousCoursePresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.TearcherLectureEvent;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述:名师讲堂 老师对应的课程板块
 */
public class FamousCourseFragment extends BaseFragment<FamousCoursePresenter> implements LectureListView2 {

    @BindView(R.id.rv_famous_course)
    RecyclerView rv_famous_course;
    /**
     * Declared as an ArrayList because the list is put into the detail Bundle with
     * putParcelableArrayList.
     */
    private ArrayList<LectureBean> courses = new ArrayList<>();
    private RvCommonAdapter<LectureBean> adapter;
    private int page = 1;
    private boolean hasMore = false;
    private long teacherId = 0;
    public RefreshLayout refreshLayout = null;

    private static FamousCourseFragment instance;
    /**
     * Taken from Dapplication in initViews. onPlayerEvent, showLectureList and the row binding all
     * read it, so it must be set before any of them runs.
     */
    private PlayService playService = null;
    /**
     * The row index of the course that matches the player's current track. It starts at -1, which
     * matches no row.
     */
    private int playingIndex = -1;
    /**
     * 当前列表播放状态
     */
    private boolean isPlaying = false;

    @Override
    public FamousCoursePresenter createPresenter() {
        return new FamousCoursePresenter(this);
    }
    /**播放状态发生了改变*/
    private void onPlayerEvent(TearcherLectureEvent teacherPlayerEvent) throws Exception{
        isPlaying = teacherPlayerEvent.isPlaying();
        if (playService.isPreparing() || playService.isPlaying()){//播放切换的时候
            playingIndex = LectureTagViews.indexOfCourse(courses,playService.getCurrentMusic().getMusic_id());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadCourses();
    }

    private void loadCourses() {
        Map<String, Object> params = new HashMap<>();
        params.put("teacher_id", teacherId);
        params.put("page", page);
        // showLectureList compares against this same 100 to set hasMore.
        params.put("per_page", 100);
        presenter.loadFamousCourses(params);
    }

    /**
     * The teacher id goes into the arguments for initViews. The refresh layout is kept only as a
     * field, and the static instance is replaced on each call.
     */
    public static FamousCourseFragment newInstance(long teacherId, RefreshLayout refreshLayout) {
        instance = new FamousCourseFragment();
        Bundle args = new Bundle();
        args.putLong("INP_TEACHER_ID", teacherId);
        instance.setArguments(args);
        instance.setRefreshLayout(refreshLayout);
        return instance;
    }

    @Override
    protected void onRetry() {
        // Re-requests the current page without resetting it.
        super.onRetry();
        loadCourses();
    }

    /**
     * Resets to page 1 and allows load-more until showLectureList sets hasMore from the real page
     * size.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        hasMore = true;
        page = 1;
        loadCourses();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        playService = Dapplication.getPlayService();
        teacherId = getArguments().getLong("INP_TEACHER_ID", 0);
        setLoadSir(rv_famous_course);
        rv_famous_course.setLayoutManager(new LinearLayoutManager(activity));
        rv_famous_course.setNestedScrollingEnabled(false);//禁止嵌套
        adapter = new RvCommonAdapter<LectureBean>(activity, courses, R.layout.item_famous_course_list) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(RvViewHolder holder, LectureBean course, int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_course_pic), course.getImages_src());
                TextView tv_course_name = (TextView) holder.getView(R.id.tv_course_name);
                holder.setText(R.id.tv_course_name, course.getTitle()); //课程名称
                holder.setText(R.id.tv_course_listen, RewardPointUtils.formatWanDecimal(course.getView_count()) + "人听过"); //听课人数
                ImageView state = (ImageView) holder.getView(R.id.img_course_playback_state);
                // The playing row gets the AppColors.PINK title and shows the playback icon while
                // the event flag is set or the player is preparing or playing. Other rows hide the
                // icon and color the title by read_flag, using GRAY for 1 and DARK_GRAY for any
                // other value.
                if (position == playingIndex) { //当前选中状态的颜色
                    tv_course_name.setTextColor(AppColors.PINK);
                    if (isPlaying || playService.isPreparing() || playService.isPlaying()) {  //正在播放
                        state.setVisibility(View.VISIBLE);
                    } else {
                        state.setVisibility(View.GONE);
                    }
                } else {
                    state.setVisibility(View.GONE);
                    //是否已读情况下render不同的颜色
                    tv_course_name.setTextColor(course.getRead_flag() == 1 ? AppColors.GRAY : AppColors.DARK_GRAY);
                }
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Does nothing only when the player is playing this very course. Any other
                        // tap opens the detail screen.
                        if (!playService.isPlaying() || playService.getCurrentMusic().getMusic_id() != course.getCourse_id()) {
                            isPlaying = true;
                            if (playService != null && courses.size() > 0) {
                                // 跳转到详情
                                Bundle bundle = new Bundle();
                                bundle.putLong("INP_COURSE_ID", course.getCourse_id());
                                // If adding the list throws, the error is logged and the activity
                                // still opens with just the course id.
                                try {
                                    bundle.putParcelableArrayList("INP_COURSE_LIST", courses);
                                } catch (Exception e) {
                                    LogUtils.logDebug("传送数据过大，导致崩溃");
                                }
                                openActivity(LectureDetailActivity.class, bundle);
                            }
                        }
                    }
                });
            }
        };
        rv_famous_course.setAdapter(adapter);
        // Sticky subscription: onPlayerEvent updates the playing state and redraws the list.
        addDisposable(RxBus.getInstance().toStickyObservable(TearcherLectureEvent.class)
                .subscribe(this::onPlayerEvent));
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String message, String fav) {
    }

    /**
     * Page 1 replaces the list and stops the refresh, while later pages append and stop load-more.
     * A page of 100 items leaves hasMore true, and fewer ends it. The empty state shows only when
     * the whole list is empty.
     */
    @Override
    public void showLectureList(List<LectureBean> data) {
        if (page == 1) {
            courses.clear();
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        }
        else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        courses.addAll(data);
        // Worked out after the list changes, so the index points into the updated positions.
        if (playService.isPreparing() || playService.isPlaying()){//播放切换的时候
            playingIndex = LectureTagViews.indexOfCourse(courses,playService.getCurrentMusic().getMusic_id());
        }
        adapter.notifyDataSetChanged();
        hasMore = data.size() >= 100;
        if (courses.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_famous_course;
    }

    /**
     * When there is no next page, the given layout gets finishLoadMore(0) and no request is sent. The toast
     * appears only if courses are already listed.
     */
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The 0 ends the load-more animation at once, because no request is sent to finish it
        // later.
        if (!hasMore) { //没有更多数据了
            refreshLayout.finishLoadMore(0);
            if (courses != null && courses.size() > 0)
                showToast("没有更多数据了哦");
            return;
        }
        page++;
        loadCourses();
    }

}
