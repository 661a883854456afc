/*
 * Shows a paged list of lecture search hits, fetched either by keyword or by tag id taken from the
 * launching intent. initViews reads the extras, builds the multi-type adapter and the refresh
 * listeners, then calls loadData. The presenter answers through showLectures, which fills the
 * shared searchResults list that the adapter draws from. pageNum is the only paging state:
 * pull-to-refresh resets it to 1, load-more increments it, and showLectures uses it to decide
 * between replacing and appending. Teacher rows can toggle a subscription through the presenter,
 * whose failure callback edits the row at the position it is passed.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvItemViewDelegate;
import com.calvatra.framlib.baseadapter.rv.RvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.contract.LectureSearchView;
import com.norvoria.motherandbaby.presenter.LectureResultPresenter;
import com.norvoria.motherandbaby.entity.lecture.LetureTeacher;
import com.norvoria.motherandbaby.entity.lecture.SearchLecture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学堂--搜索结果
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LectureResultActivity extends BaseActivity<LectureResultPresenter> implements LectureSearchView {

    @BindView(R.id.ntb_lectrue_search)
    NormalTitleBar ntb_lectrue_search;
    @BindView(R.id.rv_lectrue_search)
    RecyclerView rv_lectrue_search;
    @BindView(R.id.srf_sear_data)
    SmartRefreshLayout srf_sear_data;

    private String titleText;//标题
    private String keywords;//输入关键字
    /**
     * Row kinds are told apart by SearchLecture.getType(): 1 is a course, 2 a teacher and 3 a
     * subject, and each value is matched by one delegate's isForViewType.
     */
    private int lectureType = 1;//课程item
    private int teacherType = 2;//老师item
    private int subjectType = 3;//专题item
    /**
     * Defaults to 0 when the intent has no LECTRUE_LABEL extra, and is sent only when keywords is
     * empty.
     */
    private long tagId = 0;//标签

    private RvMultiItemTypeAdapter<SearchLecture> resultAdapter;
    /**
     * Handed to the adapter at construction; showLectures and showLectureError edit this list and
     * then notify the adapter so the rows follow.
     */
    private List<SearchLecture> searchResults = new ArrayList<>();//搜索结果集合
    /**
     * 1-based page index sent as "page"; showLectures checks it to decide whether results replace
     * or extend the list.
     */
    private int pageNum = 1;

    @Override
    public LectureResultPresenter createPresenter() {
        return new LectureResultPresenter(this);
    }

    private void initRecyclerView() {
        rv_lectrue_search.setLayoutManager(new LinearLayoutManager(context));
        resultAdapter = new RvMultiItemTypeAdapter<SearchLecture>(context, searchResults);
        //营养顾问
        resultAdapter.addItemViewDelegate(new RvItemViewDelegate<SearchLecture>() {
            @Override
            public void convert(RvViewHolder holder, SearchLecture searchLecture, int position) {
                holder.getConvertView().setBackgroundColor(AppColors.WHITE);
                //头像
                ImageView img_lecture_teacher = (ImageView) holder.getView(R.id.img_lecture_teacher);
                ImageLoader.loadCircleImageWithSize(img_lecture_teacher, searchLecture.getImg_photo(), R.drawable.touxiang);
                //名字
                holder.setText(R.id.tv_teacher_name, searchLecture.getName());
                holder.setVisible(R.id.tv_teacher_notice,false);
                //描述
                if (!TextUtils.isEmpty(searchLecture.getTeacher_description())) {
                    holder.setText(R.id.tv_teacher_content, Html.fromHtml(searchLecture.getTeacher_description()));
                }else{
                    holder.setText(R.id.tv_teacher_content,"");
                }
                //订阅
                TextView tv_lecture_teacher_subscribe=(TextView)holder.getView(R.id.tv_lecture_teacher_subscribe);
                holder.setVisible(R.id.tv_lecture_teacher_subscribe,true);
                // Flag 1 means subscribed, so the button reads 已订阅 and is selected; any other
                // value shows 订阅 unselected.
                tv_lecture_teacher_subscribe.setText(searchLecture.getSubscription_flag() == 1 ?  "已订阅":  "订阅");
                tv_lecture_teacher_subscribe.setSelected(searchLecture.getSubscription_flag() == 1 ? true : false);
                holder.setText(R.id.tv_teacher_subscribe,searchLecture.getSubscription_count()+"人订阅");
                tv_lecture_teacher_subscribe.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //订阅
                        showLoadingDialog();
                        // Requests the opposite of the current flag (0 becomes 1, anything else
                        // becomes 0) with type 3 and the teacher id. The row is not changed here,
                        // and the position lets the presenter report back to showLectureError for
                        // this row.
                        FormBodys bodys = new FormBodys.Builder()
                                .add("type", 3)
                                .add("subscription_flag", searchLecture.getSubscription_flag() == 0 ? 1 : 0)
                                .add("teacher_id", searchLecture.getTeacher_id())
                                .build();
                        presenter.submitLecture(bodys,position);
                    }
                });

                //跳转这条数据
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The row is copied into a LetureTeacher, but only the teacher id travels
                        // to FamousDetailActivity, as INP_TEACHER_ID.
                        LetureTeacher famousTeacher = new LetureTeacher();
                        famousTeacher.setTeacher_id(searchLecture.getTeacher_id());
                        famousTeacher.setTeacher_desciption(searchLecture.getTeacher_description());
                        famousTeacher.setName(searchLecture.getName());
                        famousTeacher.setImages_src(searchLecture.getImg_photo());
                        famousTeacher.setSubscription_count(searchLecture.getSubscription_count());
                        famousTeacher.setSubscription_flag(searchLecture.getSubscription_flag());
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_TEACHER_ID", famousTeacher.getTeacher_id());
                        Intent intent = new Intent(context, FamousDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }

            @Override
            public boolean isForViewType(SearchLecture item, int position) {
                return item.getType() == teacherType;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_nutrition_consultant;
            }
        });
        //课程
        resultAdapter.addItemViewDelegate(new RvItemViewDelegate<SearchLecture>() {
            @Override
            public void convert(RvViewHolder holder, SearchLecture searchLecture, int position) {
                //课程图片
                ImageView img_search_lecture_pic = (ImageView) holder.getView(R.id.img_search_lecture_pic);
                ImageLoader.loadBitmapImage(img_search_lecture_pic, searchLecture.getImages_src(), R.drawable.ic_image_loading, R.drawable.ic_image_loading);
                //课程标题
                holder.setText(R.id.tv_search_lecture_title, searchLecture.getTitle());
                //标签
                LectureTagViews.addLabelTags(context, (FlowLayout) holder.getView(R.id.fl_search_lecture_label), searchLecture.getTag());
                //学习数量
                holder.setText(R.id.tv_search_listen_discuss, searchLecture.getView_count() + "人学习    " + searchLecture.getComment_count() + "个评论");
                //跳转这条数据
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Redraws the tapped row before opening the course detail screen by its
                        // course id.
                        resultAdapter.notifyItemChanged(position);
                        //学堂课程详情
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_COURSE_ID", searchLecture.getCourse_id());
                        openActivity(LectureDetailActivity.class, bundle);
                    }
                });
            }

            @Override
            public boolean isForViewType(SearchLecture item, int position) {
                return item.getType() == lectureType;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_lecture_search;
            }
        });
        //专题
        resultAdapter.addItemViewDelegate(new RvItemViewDelegate<SearchLecture>() {
            @Override
            public void convert(RvViewHolder holder, SearchLecture searchLecture, int position) {
                //专题图片
                ImageView img_lecture_subject = (ImageView) holder.getView(R.id.img_lecture_subject);
                ImageLoader.loadWithLoadingPlaceholder( img_lecture_subject, "");
                //专题标题
                holder.setText(R.id.tv_subject_title, "");
                //课程节数
                holder.setText(R.id.tv_subject_count, "0" + "节课程");
                //专题描述
                holder.setText(R.id.tv_subject_content, "专题内容");
                //专题订阅
                if (!TextUtils.isEmpty("")) {
                    holder.setText(R.id.tv_subject_notice, "");
                } else {
                    holder.setVisible(R.id.tv_subject_notice, false);
                }
                //订阅按钮
                holder.setVisible(R.id.img_subject_subscribe, false);
                //专题跳转
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        ToastUtils.showToast("专题");
                    }
                });
            }

            @Override
            public boolean isForViewType(SearchLecture item, int position) {
                return item.getType() == subjectType;
            }

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_lecture_subject;
            }
        });
        //绑定适配器
        rv_lectrue_search.setAdapter(resultAdapter);
    }

    //下拉刷新与上拉加载
    private void initRefresh() {
        // The listener keeps pageNum in step with the gesture: refresh resets it to 1 and
        // load-more adds 1, both before loadData reads it.
        setRefreshLayout(srf_sear_data);
        srf_sear_data.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserF7());
        srf_sear_data.setOnMultiListener(new SimpleMultiListener() {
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
     * Builds the query from the current fields. With no keyword it sends tag_id and type 2,
     * otherwise keyword and type 1; page is pageNum and per_page is fixed at 10. Example: keyword
     * 早教 on page 3 sends keyword=早教, type=1, page=3, per_page=10.
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.isEmpty(keywords)) {
            map.put("tag_id", tagId);
            map.put("type", 2);
        } else {
            map.put("keyword", keywords);
            map.put("type", 1);
        }
        map.put("page", pageNum);
        map.put("per_page", 10);
        presenter.searchLectures(map);
    }

    @Override
    public void showLectures(List<SearchLecture> data) {
        // On page 1 the old results are dropped and the refresh indicator is stopped; later pages
        // are appended and stop the load-more indicator.
        if (pageNum == 1) {
            searchResults.clear();
            srf_sear_data.finishRefresh();
        } else {
            srf_sear_data.finishLoadMore();
        }
        searchResults.addAll(data);
        resultAdapter.notifyDataSetChanged();
        // A page shorter than per_page (10) counts as the last one, so load-more is switched off.
        // For example, 7 rows on page 2 disable it, while 10 rows keep it on.
        srf_sear_data.setEnableLoadMore(data.size() >= 10);
        // The empty state is judged on the whole list, so an empty later page still shows the
        // content.
        if (searchResults.size()==0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void initViews() {
        titleText = getIntent().getStringExtra("LECTRUE_TITLE");//标题
        keywords = getIntent().getStringExtra("LECTRUE_KEYWORDS");//输入关键字
        tagId=getIntent().getLongExtra("LECTRUE_LABEL",0);//标签
        // An empty or absent title falls back to 搜索结果.
        if(TextUtils.isEmpty(titleText)){
            ntb_lectrue_search.setTitleText("搜索结果");
        }else{
            ntb_lectrue_search.setTitleText(titleText);
        }
        ntb_lectrue_search.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // The adapter and refresh listener must exist before loadData, because the reply reaches
        // showLectures, which uses resultAdapter and srf_sear_data. setLoadSir is given the
        // refresh layout before showLoading and the first request.
        initRecyclerView();
        initRefresh();
        setLoadSir(srf_sear_data);
        showLoading();
        loadData();
    }

    @Override
    protected void onRetry() {
        // Repeats the request with the current query and pageNum after the base class handles the
        // retry.
        super.onRetry();
        loadData();
    }
    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    public void showMessage(String message, String noticeStr) {
        // Closes the dialog opened by the subscribe tap.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showLectureError(String content, int p) {
        dismissLoadingDialog();
        showToast(content);
        // Flips the row's flag and moves the count one step toward the new flag, then redraws only
        // that row. For example, flag 1 with count 5 becomes flag 0 with count 4, and flag 0 with
        // count 5 becomes flag 1 with count 6. p is the adapter position captured when the button
        // was bound.
        searchResults.get(p).setSubscription_flag( searchResults.get(p).getSubscription_flag() == 1 ? 0 : 1);
        searchResults.get(p).setSubscription_count( searchResults.get(p).getSubscription_flag()==1 ?  searchResults.get(p).getSubscription_count()+1:  searchResults.get(p).getSubscription_count()-1);
        resultAdapter.notifyItemChanged(p);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_result;
    }
}
