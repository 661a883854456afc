/*
 * Shows a club's rating, per-filter review counts and a paged list of reviews, using an outer
 * RefreshLayout that the host supplies. The host's refresh and load-more calls arrive in onRefresh
 * and onLoadMore, and tab clicks arrive in OnClick; each of these sets page or searchType and
 * calls loadComments, while loadStats fetches the counts separately. Replies come back through
 * showServiceComments, which reads page to replace or append and closes the host's header or
 * footer, and through showEvaluationStatistics. canLoadMore gates load-more between these calls.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EvaluationView;
import com.norvoria.motherandbaby.presenter.ClubCommentPresenter;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.EvaluationSta;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubEvaluateFragment extends BaseFragment<ClubCommentPresenter> implements EvaluationView {
    @BindView(R.id.ll_service_comment_list)
    LinearLayout ll_service_comment_list;
    @BindView(R.id.nslv_service_comment_list)
    NoScrollListview nslv_service_comment_list;
    @BindView(R.id.ev_club_evaluate)
    RatingBarView ev_club_evaluate;
    @BindView(R.id.tv_club_evaluate)
    TextView tv_club_evaluate;
    @BindView(R.id.tv_all_evaluate)
    TextView tv_all_evaluate;
    @BindView(R.id.tv_slide_evaluate)
    TextView tv_slide_evaluate;
    @BindView(R.id.tv_low_evaluate)
    TextView tv_low_evaluate;
    //adapter
    private LvCommonAdapter<ServiceComment> adapter = null;
    // 数据
    private List<ServiceComment> comments = new ArrayList<>();

    /**
     * Returns early when ClickThrottle.isRapidCall reports this view id, so nothing is reloaded.
     * Otherwise each tab sets searchType and leaves updateFilterTabs to redraw the selection and
     * reload page 1.
     */
    @OnClick({R.id.tv_all_evaluate, R.id.tv_low_evaluate, R.id.tv_slide_evaluate})
    public void OnClick(View v) {
        // 重复检测
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_all_evaluate:
                searchType = 1;
                updateFilterTabs();
                break;
            case R.id.tv_slide_evaluate:
                searchType = 2;
                updateFilterTabs();
                break;
            case R.id.tv_low_evaluate:
                searchType = 3;
                updateFilterTabs();
                break;
            default:

                break;

        }

    }


    // 筛选类型
    private int searchType = 1;
    // 当前会所bean
    private ClubBean clubBean = null;
    // 刷新控件
    public RefreshLayout hostRefreshLayout = null;
    // 分页
    private int page = 1;

    // 可以加载更多
    private boolean canLoadMore = false;
    private static ClubEvaluateFragment currentInstance;

    /**
     * Only the bean goes into the arguments; the host's refresh layout is stored directly on the
     * instance, so initViews reads the bean from the arguments while the layout field is already
     * set.
     */
    public static ClubEvaluateFragment newInstance(ClubBean clubBean, RefreshLayout hostRefreshLayout) {
        Bundle args = new Bundle();
        args.putParcelable("CLUB_BEAN", clubBean);
        currentInstance = new ClubEvaluateFragment();
        currentInstance.setArguments(args);
        currentInstance.setHostRefreshLayout(hostRefreshLayout);
        return currentInstance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_evaluate;
    }

    /**
     * describe  更新筛选数据和筛选过滤栏状态
     */
    private void updateFilterTabs() {
        // Exactly one tab is selected, matching searchType 1 (all), 2 (with photos) or 3 (low
        // score); the list then restarts at page 1 for that filter.
        tv_all_evaluate.setSelected(searchType == 1);
        tv_slide_evaluate.setSelected(searchType == 2);
        tv_low_evaluate.setSelected(searchType == 3);
        showLoading();
        // 加载数据
        page = 1;
        loadComments();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Retry repeats both requests, the counts and the current filter's list; page is not
        // reset, so the last requested page is asked for again.
        loadStats();
        loadComments();
    }

    @Override
    public ClubCommentPresenter createPresenter() {
        return new ClubCommentPresenter(this);
    }

    /**
     * describe 加载评价统计
     */
    private void loadStats() {
        Map<String, Object> map = new HashMap<>();
        //评价类型
        map.put("filter_type", 1);
        // Uses the same filter_type and store as loadComments but sends no search_type, so one
        // reply fills the counts on all three tabs.
        map.put("store_id", clubBean.getStore_id());
        presenter.loadEvaluationStatistics(map);


    }

    /**
     * 加载评论集
     **/
    private void loadComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("filter_type", 1);
        // clubBean is read without a null check, so initViews must have found a bean in the
        // arguments before any load runs.
        map.put("store_id", clubBean.getStore_id());
        map.put("search_type", searchType);
        map.put("page", page);
        // A page size of 10 pairs with the check in showServiceComments that disables load-more
        // when a page comes back shorter.
        map.put("per_page", 10);
        presenter.loadAllComments(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentInstance = null;
    }

    @Override
    public void initViews() {
        //获取会所对象
        clubBean = getArguments().getParcelable("CLUB_BEAN");
        //初始化数据和适配器
        initAdapter();

        if (clubBean!=null) {
            // The level must parse as a double. It is rounded for the star display, so "4.6" gives
            // 5 stars, while the label shows the text unchanged.
            ev_club_evaluate.setRating(Math.round(Double.parseDouble(clubBean.getLevel())));
            ev_club_evaluate.setClickable(false);
            tv_club_evaluate.setText(String.valueOf(clubBean.getLevel()));
        }
        setLoadSir(ll_service_comment_list);

        // initAdapter has already run, so the adapter exists when replies arrive; updateFilterTabs
        // then selects tab 1 from the default searchType and requests page 1.
        loadStats();
        updateFilterTabs();
    }

    @Override
    public void showErrorView(String message) {
        // After any error, loading more is refused until onRefresh or a loaded page sets it again.
        canLoadMore = false;
        // Both the header and the footer are finished because the failed request could have been
        // either a refresh or a load-more.
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
            hostRefreshLayout.finishLoadMore();
        }
        showErrorPage(message);
    }

    @Override
    public void showMessage(String message, String type) {
        dismissLoadingDialog();
        showToast(message);
    }

    /**
     * Called from outside this class. canLoadMore starts false and is set here and when a page
     * loads, so loading more is refused only until the first page comes back.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        canLoadMore = true;
        page = 1;
        loadComments();
        loadStats();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // 不能加载更多
        if (!canLoadMore) {
            // A delay of 0 closes the footer at once and leaves page unchanged.
            refreshLayout.finishLoadMore(0);
            return;
        }
        // page is incremented before the request, so showServiceComments appends the reply.
        page++;
        loadComments();
    }

    /**
     * describe 加载服务评论列表
     **/
    @Override
    public void showServiceComments(List<ServiceComment> commentList) {
        // Any loaded page turns load-more back on. page still holds the requested value: 1 means
        // replace the list and close the header, and a higher value means append and close the
        // footer.
        canLoadMore = true;
        if (page == 1) {
            comments.clear();
            if (hostRefreshLayout != null) {
                hostRefreshLayout.finishRefresh();
            }
        } else {
            if (hostRefreshLayout != null) {
                hostRefreshLayout.finishLoadMore();
            }
        }
        // commentList must not be null here; an empty list simply adds nothing.
        comments.addAll(commentList);
        adapter.notifyDataSetChanged();
        if (hostRefreshLayout != null) {
            // Example: page 1 with 10 reviews enables the footer, while page 3 with 4 reviews
            // disables it and ends paging for this filter.
            hostRefreshLayout.setEnableLoadMore(commentList.size() < 10 ? false : true);
        }
        if (comments.size() <= 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * describe 展示评价统计
     **/
    @Override
    public void showEvaluationStatistics(EvaluationSta evaluationSta) {
        // A null reply leaves the previous tab labels in place; otherwise each tab shows its count
        // in parentheses, such as 全部(12).
        if (evaluationSta != null) {
            tv_all_evaluate.setText("全部(" + evaluationSta.getWhole_total() + ")");
            tv_slide_evaluate.setText("晒图(" + evaluationSta.getImages_total() + ")");
            tv_low_evaluate.setText("低分(" + evaluationSta.getLow_score_total() + ")");
        }
    }

    /**
     * describe 设置刷新
     */
    public void setHostRefreshLayout(RefreshLayout hostRefreshLayout) {
        // Only stored: the fragment finishes the layout and toggles its load-more, but sets no
        // listeners on it.
        this.hostRefreshLayout = hostRefreshLayout;
    }

    /**
     * describe 评价列表详情
     **/
    private void initAdapter() {

        // The adapter shares the comments list, so showServiceComments only changes that list and
        // notifies.
        adapter = new LvCommonAdapter<ServiceComment>(activity, comments, R.layout.item_service_comment_lv) {
            @Override
            protected void convert(LvViewHolder holder, ServiceComment mData, int position) {
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_service_comment_pic), mData.getAvatar_src());
                holder.setText(R.id.tv_service_comment_time, AppTimeInfo.formatTime(AppTimeInfo.DATE_FORMAT, mData.getCreated_datetime()));
                holder.setText(R.id.tv_service_comment_name, mData.getNickname());
                RatingBarView ev_server_comment_lv = (RatingBarView) holder.getView(R.id.rb_service_comment_level);
                ev_server_comment_lv.setRating(mData.getLevel());
                ev_server_comment_lv.setClickable(false);
                holder.setText(R.id.tv_service_comment_content, mData.getContent());
                NoScrollGridView nsgv_service_comment_photo = (NoScrollGridView) holder.getView(R.id.nsgv_service_comment_photo);
                // The photo grid appears only when the review has at least one image, and each
                // bind gives the grid a new adapter over that review's list.
                if (mData.getImages_list() != null && mData.getImages_list().size() > 0) {
                    nsgv_service_comment_photo.setVisibility(View.VISIBLE);
                    nsgv_service_comment_photo.setAdapter(new LvCommonAdapter<String>(activity, mData.getImages_list(), R.layout.item_club_service_img_lv) {
                        @Override
                        protected void convert(LvViewHolder holder, String imageUrl, int position) {
                            ImageView imageView = (ImageView) holder.getView(R.id.img_club_service_img_lv);
                            ImageLoader.loadWithLoadingPlaceholder(imageView, imageUrl);
                            // Tapping a photo opens the pager over all of this review's images,
                            // starting at the tapped position.
                            holder.getConvertView().setOnClickListener(new SafeClickListener() {
                                @Override
                                protected void onSafeClick(View view) {
                                    //大图浏览 数据 当前选择位置
                                    BigImagePagerActivity.startWithUrls(activity, mData.getImages_list(), position);

                                }
                            });
                        }
                    });
                } else {
                    nsgv_service_comment_photo.setVisibility(View.GONE);
                }

                // A null or empty reply hides the merchant response line; otherwise the reply is
                // shown with the 商家回应: prefix.
                if (TextUtils.isEmpty(mData.getReply())) {
                    holder.setVisible(R.id.tv_service_reply_content,false);
                } else {
                    holder.setVisible(R.id.tv_service_reply_content,true);
                    holder.setText(R.id.tv_service_reply_content, "商家回应:" + mData.getReply());
                }

            }
        };
        nslv_service_comment_list.setAdapter(adapter);
    }
}
