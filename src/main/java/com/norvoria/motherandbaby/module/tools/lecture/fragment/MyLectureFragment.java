/*
 * Shows a paged, refreshable list of lectures that MyLecturePresenter fetches for a subject type,
 * an optional label and an optional category taken from the arguments. A subject type of 5 is
 * loaded from lazyLoad. Any other type is loaded straight away in initViews, and 8 is sent as 5.
 * Each request carries the shared page counter, which refresh resets to 1 and load-more raises.
 * showLectures either replaces the list or appends to it depending on that counter. A
 * LectureSubEvent from the bus reloads the first page, and tapping a row opens the detail screen
 * with the whole loaded list.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.lecture.tags.LectureTagViews;
import com.norvoria.motherandbaby.contract.LectureView5;
import com.norvoria.motherandbaby.presenter.MyLecturePresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.entity.lecture.LectureSubEvent;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;
import com.norvoria.motherandbaby.text.TextHelper;
import com.norvoria.motherandbaby.util.RewardPointUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) public class MyLectureFragment extends BaseFragment<MyLecturePresenter> implements LectureView5 {
    /**
     * Overwritten by every newInstance call and cleared in onDestroy, so it holds only the last
     * fragment created.
     */
    private static MyLectureFragment instance;
    @BindView(R.id.rv_lecture_info)
    RecyclerView rv_lecture_info;
    @BindView(R.id.rfl_lecture_info)
    SmartRefreshLayout rfl_lecture_info;
    private ArrayList<LectureBean> lectures = new ArrayList<>();
    private RvCommonAdapter<LectureBean> lectureAdapter = null;
    /**
     * Argument keys shared by newInstance and initViews; the category key's spelling must match on
     * both sides, and it does because both use this field.
     */
    public static String subjectTypeKey = "LECTURE_SUBJECT_TYPE";
    public static String labelKey = "LECTURE_INFO_LABEL";
    public static String categoryKey = "LRCTURE_INFO_CATEGORY";
    private int subjectType = 0;
    /**
     * Page numbers start at 1; each page holds up to 10 items, the per_page sent in
     * requestLectures.
     */
    private int page = 1;
    private long labelId = 0;
    /**
     * 0 means no category filter; the label id uses 0 the same way.
     */
    private int categoryId = 0;

    @Override
    public MyLecturePresenter createPresenter() {
        return new MyLecturePresenter(this);
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Only type 5 waits for lazyLoad; initViews loads every other type itself.
        if (subjectType == 5) {
            showLoading();
            requestLectures(subjectType);
        }
    }

    /**
     * 创建fragment
     */
    public static MyLectureFragment newInstance(int SubjectTYpe, long labelId, int categoryId) {
        // The three values go into the arguments bundle so initViews can read them back, including
        // after the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putInt(subjectTypeKey, SubjectTYpe);
        bundle.putLong(labelKey, labelId);
        bundle.putInt(categoryKey, categoryId);
        instance = new MyLectureFragment();
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 请求列表数据
     */
    private void requestLectures(int type) {
        // For example, type 7 with category 0, label 12 and page 2 sends {type:7, label_id:12,
        // page:2, per_page:10}; zero ids are left out rather than sent.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (categoryId != 0) {
            map.put("category_id", categoryId);
        }
        if (labelId != 0) {
            map.put("label_id", labelId);
        }
        map.put("page", page);
        // The 10 here must match the threshold in showLectures that decides whether load-more
        // stays enabled.
        map.put("per_page", 10);
        presenter.loadLectures(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_lecture;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        // The subject type defaults to 1 when the bundle has no value for it.
        subjectType = getArguments().getInt(subjectTypeKey, 1);
        labelId = getArguments().getLong(labelKey, 0L);
        categoryId = getArguments().getInt(categoryKey, 0);
        setLoadSir(rfl_lecture_info);
        // Type 5 is skipped here because lazyLoad requests it.
        if (subjectType != 5) {
            if (subjectType == 8) {
                // Type 8 is rewritten to 5 before the request, so the server gets type 5 and the
                // badge logic below treats these rows as type 5.
                subjectType = 5;
            }
            showLoading();
            requestLectures(subjectType);
        }
        rv_lecture_info.setLayoutManager(new LinearLayoutManager(activity));
        lectureAdapter = new RvCommonAdapter<LectureBean>(activity, lectures, R.layout.item_lecture_info) {
            @Override
            protected void convert(RvViewHolder holder, LectureBean item, int position) {
                ImageLoader.loadBitmapImage(holder.<ImageView>getView(R.id.img_lecture_info), item.getImages_src(), R.drawable.icon_lecture_head_bg, R.drawable.icon_lecture_head_bg);
                holder.setText(R.id.tv_lecture_title, item.getTitle());
                ImageView img_is_exchange = holder.getView(R.id.img_is_exchange);
                // Badges appear only for types 5 and 7. Inside those, a bought item shows the
                // exchanged icon, charging mode 2 shows a time-window or not-exchanged icon, and
                // anything else hides the badge.
                if (subjectType == 7 || subjectType == 5) {
                    img_is_exchange.setVisibility(View.VISIBLE);
                    if (item.getBuy_flag() == 1) {
                        ImageLoader.loadResourceImage(img_is_exchange, R.drawable.lecture_exchange_s);
                    } else if (item.getCharging_mode() == 2) {
                        // The times are compared in seconds. For example, start 1000, end 2000 and
                        // a current time of 1500 show the time icon. A start of 0 always falls
                        // through to the not-exchanged icon.
                        if (item.getStart_time() > 0 && item.getStart_time() <= (System.currentTimeMillis() / 1000L) && item.getEnd_time() >= (System.currentTimeMillis() / 1000L)) {
                            ImageLoader.loadResourceImage(img_is_exchange, R.drawable.lecture_exchange_time);
                        } else {
                            ImageLoader.loadResourceImage(img_is_exchange, R.drawable.lecture_exchange_n);
                        }
                    } else {
                        img_is_exchange.setVisibility(View.GONE);
                    }
                } else {
                    img_is_exchange.setVisibility(View.GONE);
                }
                // Tag chips appear only in label-filtered lists that have at least one tag;
                // otherwise the chip area is hidden.
                if (labelId != 0L && item.getTag().size() > 0) {
                    holder.getView(R.id.fl_lecture_label).setVisibility(View.VISIBLE);
                    LectureTagViews.addLabelTags(mContext, (FlowLayout) holder.getView(R.id.fl_lecture_label), item.getTag());
                } else {
                    holder.getView(R.id.fl_lecture_label).setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(item.getCourse_description())) {
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.VISIBLE);
                    // The description is passed through TextHelper.removeTags before display, and
                    // an empty description hides the text view entirely.
                    holder.setText(R.id.tv_lecture_content, TextHelper.removeTags(item.getCourse_description()));
                } else {
                    holder.getView(R.id.tv_lecture_content).setVisibility(View.GONE);
                }
                TextView txt_lecture_discuss = holder.getView(R.id.tv_lecture_discuss);
                // Both counts go through formatWanDecimal before being joined into one line.
                txt_lecture_discuss.setText(RewardPointUtils.formatWanDecimal(item.getPraise_count()) + "人觉得有用" + "  " + RewardPointUtils.formatWanDecimal(item.getComment_count()) + "评论");
                holder.getConvertView().setOnClickListener(v -> onItemClick(item, v));
            }

            private void onItemClick(LectureBean item, View view) {
                // Rapid repeat taps, throttled by view id, are dropped before the detail screen
                // opens.
                if (ClickThrottle.isRapidCall(view.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("INP_COURSE_ID", item.getCourse_id());
                // The detail screen receives the selected course id together with every lecture
                // loaded so far, not just the current page.
                bundle.putParcelableArrayList("INP_COURSE_LIST", lectures);
                openActivity(LectureDetailActivity.class, bundle);
            }
        };
        rv_lecture_info.setAdapter(lectureAdapter);
        initRefreshLayout();
        // The subscription is registered through addDisposable; each LectureSubEvent resets to the
        // first page and requests again.
        addDisposable(RxBus.getInstance().toStickyObservable(LectureSubEvent.class).subscribe(event -> onLectureSubEvent(event)));
    }

    private void onLectureSubEvent(LectureSubEvent event) throws Exception {
        // Resetting the page makes showLectures replace the list instead of appending to it.
        page = 1;
        requestLectures(subjectType);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry reloads the current page value with the loading view shown.
        showLoading();
        requestLectures(subjectType);
    }

    @Override
    public void showErrorView(String her) {
        showErrorPage(her);
    }

    @Override
    public void showLectures(List<LectureBean> lectureBeans) {
        // Page 1 replaces the list and ends a refresh; any later page appends and ends a
        // load-more.
        if (page == 1) {
            lectures.clear();
            rfl_lecture_info.finishRefresh();
        } else rfl_lecture_info.finishLoadMore();
        lectures.addAll(lectureBeans);
        lectureAdapter.notifyDataSetChanged();
        // A short page ends paging. For example, 7 results disable load-more, while exactly 10
        // leave it on for one more request.
        if (lectureBeans.size() < 10) {
            rfl_lecture_info.setEnableLoadMore(false);
        } else {
            rfl_lecture_info.setEnableLoadMore(true);
        }
        // The empty state depends on the whole list, so an empty later page still shows content.
        if (lectures.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showMessage(String message, String message_detail) {

    }


    private void initRefreshLayout() {
        setRefreshLayout(rfl_lecture_info);
        // The header style is set after the framework's setRefreshLayout call, which is given the
        // same layout.
        rfl_lecture_info.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        rfl_lecture_info.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1.
                page = 1;
                requestLectures(subjectType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so showLectures sees page above 1 and
                // appends.
                page += 1;
                requestLectures(subjectType);
            }
        });
    }
}
