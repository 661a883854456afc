/*
 * Lists the courses for one label and category, 10 per page, inside the fragment's own
 * SmartRefreshLayout, and opens the detail screen when a course is tapped. initViews reads the ids
 * from the arguments and sets up refreshing and the list. lazyLoad asks for page 1. The presenter
 * then calls back showLectures or showErrorView, and both finish the refresh animations. The page
 * field is shared by the pull handlers and these callbacks, and a failure moves it back.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.LogUtils;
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
import com.norvoria.motherandbaby.contract.LectureListView;
import com.norvoria.motherandbaby.presenter.LectureClassifyPresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureBean;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.module.tools.lecture.activity.LectureDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 三级分类课程列表
 */
public class LectureClassifyFragment extends BaseFragment<LectureClassifyPresenter> implements LectureListView {
    @BindView(R.id.rfl_third_classify)
    SmartRefreshLayout rfl_third_classify;
    @BindView(R.id.rv_third_classify)
    RecyclerView rv_third_classify;

    /**
     * This is declared as an ArrayList because it is passed whole to putParcelableArrayList when a
     * course is opened.
     */
    private ArrayList<LectureBean> beans = new ArrayList<>();
    private RvCommonAdapter<LectureBean> adapter = null;

    private long labelId = 0;
    private long categoryId = 0;

    private int page = 1;

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        // The request type is always 6. The page size of 10 matches the check in showLectures.
        params.put("type", 6);
        params.put("label_id", labelId);
        params.put("category_id", categoryId);
        params.put("per_page", 10);
        params.put("page", page);
        presenter.loadClassifiedLectures(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third_classify;
    }

    private void initRecycler() {
        rv_third_classify.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<LectureBean>(activity, beans, R.layout.item_third_classify) {
            @SuppressLint("NewApi")
            @Override
            protected void convert(RvViewHolder holder, LectureBean bean, int position) {
                ImageLoader.loadRoundedImage15((ImageView) holder.getView(R.id.img_third_classify), bean.getImages_src(), R.drawable.ic_image_loading);
                holder.setText(R.id.tv_third_classify_title, bean.getTitle());
                // The view and comment counts are both formatted by formatWanDecimal and joined
                // with fixed labels.
                holder.setText(R.id.tv_classify_count, RewardPointUtils.formatWanDecimal(bean.getView_count()) + "人学习    "
                        + RewardPointUtils.formatWanDecimal(bean.getComment_count()) + "评论");

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle data = new Bundle();
                        data.putLong("INP_COURSE_ID", bean.getCourse_id());
                        // The detail screen gets the course id plus the whole loaded list. If
                        // passing the list throws, the failure is only logged and the screen opens
                        // with the id alone.
                        try {
                            data.putParcelableArrayList("INP_COURSE_LIST", beans);
                            openActivity(LectureDetailActivity.class, data);
                        } catch (Exception e) {
                            LogUtils.logDebug("传送数据过大，导致崩溃");
                            data.remove("INP_COURSE_LIST");
                            openActivity(LectureDetailActivity.class, data);
                        }
                    }
                });
            }
        };
        rv_third_classify.setAdapter(adapter);
    }

    private void initRefresh() {
        // 下拉刷新
        setRefreshLayout(rfl_third_classify);
        rfl_third_classify.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        rfl_third_classify.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves the page on before the request, and refresh resets it to 1. If
                // the request fails, showMessage undoes the step forward.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    public static String labelTypeKey = "THIRD_LABEL_TYPE";
    public static String categoryTypeKey = "THIRD_CATEGORY_TYPE";
    private static LectureClassifyFragment instance;

    /**
     * The ids are stored under the public keys and read back in initViews, which uses 0 when a key
     * is missing.
     */
    public static LectureClassifyFragment newInstance(long labelType, long categoryKey) {
        Bundle args = new Bundle();
        args.putLong(labelTypeKey, labelType);
        args.putLong(categoryTypeKey, categoryKey);
        instance = new LectureClassifyFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        labelId = getArguments().getLong(labelTypeKey, 0);
        categoryId = getArguments().getLong(categoryTypeKey, 0);
        initRefresh();
        initRecycler();
        // The refresh layout, not the list, is registered here, after both have been set up.
        setLoadSir(rfl_third_classify);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadData();
    }

    @Override
    public LectureClassifyPresenter createPresenter() {
        return new LectureClassifyPresenter(this);
    }

    @Override
    public void showMessage(String message, String type) {
        // Only a failed later page is undone. Page 3 failing goes back to 2, so the next load-more
        // asks for 3 again. Both animations are finished because the code does not track which one
        // is running.
        if (page > 1) page--;
        rfl_third_classify.finishRefresh();
        rfl_third_classify.finishLoadMore();
        showToast(message);
    }

    @Override
    public void showLectures(List<LectureBean> list) {
        if (page == 1) {
            beans.clear();
            rfl_third_classify.finishRefresh(); //刷新完成
        } else {
            rfl_third_classify.finishLoadMore(); //加载完成
        }
        beans.addAll(list);
        adapter.notifyDataSetChanged();
        // Load-more stays on only after a full page. 10 items keep it on, while 4 items turn it
        // off until a later response returns a full page.
        rfl_third_classify.setEnableLoadMore(list.size() < 10 ? false : true);
        if (beans.size() == 0) showEmpty();
        else showContent();
    }

    @Override
    public void showErrorView(String error) {
        // An error takes the same path as a message: the page is rolled back and a toast is shown,
        // not an error page.
        showMessage(error, null);
    }
}
