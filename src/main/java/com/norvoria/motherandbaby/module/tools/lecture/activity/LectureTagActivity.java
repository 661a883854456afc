/*
 * Lists the courses tagged with one Tag passed in the intent, one page of 10 at a time. initViews
 * reads the Tag, sets the title and back action, builds the adapter and refresh listeners, then
 * requests page 1. The presenter answers through showLectures, which fills the shared lectures
 * list. pageNum is reset by pull-to-refresh and advanced by load-more, and showLectures uses it to
 * choose between replacing and appending.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.contract.LectureSearchView2;
import com.norvoria.motherandbaby.presenter.LectureTagPresenter;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;
import com.norvoria.motherandbaby.entity.lecture.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学堂--搜索标签
 */
public class LectureTagActivity extends BaseActivity<LectureTagPresenter> implements LectureSearchView2 {

    @BindView(R.id.ntb_lecture_search)
    NormalTitleBar ntb_lecture_search;
    @BindView(R.id.rv_tag_search)
    RecyclerView rv_tag_search;
    @BindView(R.id.srf_tag_data)
    SmartRefreshLayout srf_tag_data;

    /**
     * Set once in initViews from the LECTRUE_LABEL extra; the title and every request read it, so
     * the intent must carry it.
     */
    private Tag tag =null;
    private RvCommonAdapter<SearchLecture> lectureAdapter =null;
    private List<SearchLecture> lectures=new ArrayList<>();
    /**
     * 1-based page index sent as "page"; showLectures compares it with 1 to decide whether to
     * replace or append.
     */
    private int pageNum=1;

    @Override
    public LectureTagPresenter createPresenter() {
        return new LectureTagPresenter(this);
    }

    private void initRecyclerView() {
        rv_tag_search.setLayoutManager(new LinearLayoutManager(context));
        lectureAdapter=new RvCommonAdapter<SearchLecture>(context,lectures, R.layout.item_lecture_info) {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(RvViewHolder holder, SearchLecture lecture, int position) {
                //课程图片
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_lecture_info), lecture.getImages_src(), R.drawable.icon_lecture_head_bg, R.drawable.icon_lecture_head_bg);
                //课程标题
                holder.setText(R.id.tv_lecture_title,lecture.getTitle());
                //课程介绍
                if (!TextUtils.isEmpty(lecture.getCourse_description())){
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_lecture_content,  TextHelper.removeTags(lecture.getCourse_description()));
                }else{
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.GONE);
                }
                //点赞 评论
                TextView tv_lecture_discuss=(TextView)holder.getView(R.id.tv_lecture_discuss);
                // Praise and comment counts are formatted by RewardPointUtils and set on two
                // lines; any literal backslash-n text left in the string is also turned into a
                // line break.
                String infoUp = RewardPointUtils.formatWanDecimal(lecture.getPraise_count()) + "人觉得有用\n" +
                        RewardPointUtils.formatWanDecimal(lecture.getComment_count()) + "评论";
                tv_lecture_discuss.setText(infoUp.replace("\\n", "\n"));
                //标签
                FlowLayout fl_lecture_label = (FlowLayout) holder.getView(R.id.fl_lecture_label);
                LectureTagViews.addLabelTags(mContext, fl_lecture_label,lecture.getTag());
                //点击item
                holder.getConvertView().setOnClickListener(view -> {
                    // Taps repeated in quick succession on the same view id are ignored; otherwise
                    // the detail screen opens with the course id.
                    if (ClickThrottle.isRapidCall(view.getId())) {
                        return;
                    }
                    //学堂课程详情
                    Bundle bundle = new Bundle();
                    bundle.putLong("INP_COURSE_ID", lecture.getCourse_id());
                    openActivity(LectureDetailActivity.class, bundle);
                });
            }
        };
        rv_tag_search.setAdapter(lectureAdapter);
    }

    //下拉刷新与上拉加载
    private void initRefresh() {
        // Refresh resets pageNum to 1 and load-more adds 1, both before loadData reads it.
        setRefreshLayout(srf_tag_data);
        srf_tag_data.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_tag_data.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                loadData();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadData();
            }
        });
    }

    /**
     * Always queries by the tag's id with type 2 and 10 per page. For example, the second
     * load-more after a refresh sends page=3.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("tag_id", tag.getTag_id());
        map.put("type", 2);
        map.put("page", pageNum);
        map.put("per_page", 10);
        presenter.loadLectures(map);
    }

    @Override
    public void initViews() {
        tag=getIntent().getParcelableExtra("LECTRUE_LABEL");//标签
        ntb_lecture_search.setTitleText(tag.getTag_name());
        ntb_lecture_search.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        initRefresh();
        // The loading state is shown before the first request, and the adapter and refresh layout
        // already exist by the time showLectures can be called.
        setLoadSir(srf_tag_data);
        showLoading();
        loadData();
    }

    @Override
    public void showLectures(List<SearchLecture> data) {
        // Page 1 replaces the list and stops the refresh indicator; other pages are appended and
        // stop the load-more indicator.
        if (pageNum == 1) {
            lectures.clear();
            srf_tag_data.finishRefresh();
        } else {
            srf_tag_data.finishLoadMore();
        }
        lectures.addAll(data);
        lectureAdapter.notifyDataSetChanged();
        // Fewer than 10 rows counts as the last page, so load-more turns off; for example, 4 rows
        // disable it.
        srf_tag_data.setEnableLoadMore(data.size() >= 10);
        // The empty state depends on the whole list, not just this page.
        if (lectures.size()==0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }
    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_tag;
    }

    @Override
    public void showMessage(String message, String noticeStr) {

    }
}
