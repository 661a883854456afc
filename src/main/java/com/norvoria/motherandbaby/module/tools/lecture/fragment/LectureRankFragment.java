/*
 * Shows a lecture leaderboard: a pull-to-refresh ListView whose first row is a podium for the top
 * three and whose later rows list the remaining ranks, plus a bar for the signed-in member's own
 * rank. lazyLoad, onRetry and the refresh header all call loadRankData, which asks the presenter
 * for the list, and showLectureRank renders the answer. showLectureRank splits the entries between
 * rankListTop, read by the podium delegate, and rankList, the adapter's data, then notifies the
 * adapter. The adapter is created in initViews, which showLectureRank relies on.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvItemViewDelegate;
import com.calvatra.framlib.baseadapter.lv.LvMultiItemTypeAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureRankView;
import com.norvoria.motherandbaby.presenter.LectureRankPresenter;
import com.norvoria.motherandbaby.entity.lecture.LectureRank;
import com.norvoria.motherandbaby.entity.lecture.LectureRankList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LectureRankFragment extends BaseFragment<LectureRankPresenter> implements LectureRankView {

    @BindView(R.id.rfl_ranking)
    SmartRefreshLayout rfl_ranking;

    @BindView(R.id.rv_lecture_rank)
    ListView rv_lecture_rank;

    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;

    @BindView(R.id.tv_my_order)
    TextView tv_my_order;

    @BindView(R.id.img_my_avatar)
    ImageView img_my_avatar;

    @BindView(R.id.tv_my_nickname)
    TextView tv_my_nickname;

    @BindView(R.id.tv_my_course_count)
    TextView tv_my_course_count;

    @BindView(R.id.ll_lecture_rank_data)
    LinearLayout ll_lecture_rank_data;

    /**
     * Set by newInstance and cleared in onDestroy; holds the most recently created fragment.
     */
    private static LectureRankFragment instance = null;
    /**
     * Adapter data: after showLectureRank, index 0 is the slot the podium row is drawn for and
     * later indices are ranks from fourth place on.
     */
    private List<LectureRank> rankList = new ArrayList<>();
    /**
     * Up to three leading entries, read only by the podium delegate built in initViews.
     */
    private List<LectureRank> rankListTop = new ArrayList<>();
    private LvMultiItemTypeAdapter<LectureRank> adapter;


    /**
     * 初始化刷新布局
     */
    private void initRefresh() {
        setRefreshLayout(rfl_ranking);
        rfl_ranking.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        // Only pull-down refresh is enabled; the request carries no paging, so load-more stays
        // off.
        rfl_ranking.setEnableLoadMore(false);
        rfl_ranking.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads the full list, and showLectureRank ends the refresh
                // animation.
                loadRankData();
            }
        });
    }


    /**
     * Each call creates a fresh fragment and overwrites the static instance.
     */
    public static LectureRankFragment newInstance() {
        instance = new LectureRankFragment();
        return instance;
    }


    private void loadRankData() {
        // The request map is empty, so no paging or filter keys are sent.
        HashMap<String, Object> param = new HashMap<>();
        presenter.getRankList(param);
    }

    @Override
    public LectureRankPresenter createPresenter() {
        return new LectureRankPresenter(this);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads after BaseFragment's own retry handling has run.
        loadRankData();
    }

    @Override
    public void showLectureRank(LectureRankList data) {
        // The refresh header is stopped first so it also ends on the empty path below.
        rfl_ranking.finishRefresh();
        // A null or empty list shows the empty state and leaves the earlier rankList, rankListTop
        // and member bar untouched.
        if (data.getList_ranks() == null) {
            showEmpty();
            return;
        } else if (data.getList_ranks().size() == 0 || data.getList_ranks() == null) {
            showEmpty();
            return;
        }
        rankList.clear();
        rankList.addAll(data.getList_ranks());
        showContent();
        // The member bar shows the user's own order, avatar, nickname and played duration only
        // when the response carries member ranks; otherwise GONE removes it from the layout.
        if (data.getMember_ranks() != null) {
            ll_my_order.setVisibility(View.VISIBLE);
            tv_my_order.setText(String.valueOf(data.getMember_ranks().getOrder()));
            ImageLoader.loadCircleImageWithSizes(img_my_avatar, data.getMember_ranks().getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
            tv_my_nickname.setText(data.getMember_ranks().getNick_name());
            // Html.fromHtml draws the duration in one color followed by the unit 学时 in grey.
            tv_my_course_count.setText(Html.fromHtml("<font color=#FF5E6E>" + data.getMember_ranks().getPlayed_duration() + "</font>" +
                    "<font color=#666666>学时</font>"));
        } else {
            ll_my_order.setVisibility(View.GONE);
        }
        rankListTop.clear();
        // With three or more entries, the loop copies the head three into rankListTop but removes
        // only the first two, so the third stays at index 0 as the podium slot. Example with
        // A,B,C,D,E: top becomes A,B,C and rankList becomes C,D,E, so the podium row is drawn for
        // C and the list rows show D and E.
        if (rankList.size() > 2) {
            for (int i = 0; i < 3; i++) {
                rankListTop.add(i, rankList.get(0));
                if (i < 2) {
                    rankList.remove(0);
                }
            }
        } else {
            // With one or two entries, all of them go to the podium and rankList is cut to its
            // last entry, e.g. A,B gives top A,B and rankList B, so only the podium row shows.
            // Zero entries never reach this point.
            rankListTop.addAll(rankList);
            while (rankList.size() > 1) {
                rankList.remove(0);
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The loading state shows only before this first request; later reloads rely on the
        // refresh header instead.
        showLoading();
        loadRankData();
    }


    @OnClick({R.id.img_my_avatar, R.id.tv_my_nickname})
    public void onClick(View v) {
        // Repeated taps on the same view id in quick succession are dropped.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_my_avatar: //我的头像
            case R.id.tv_my_nickname: //我的昵称
                // Both the avatar and the nickname open the current user's own profile, using the
                // member id from Dapplication rather than a list entry.
                openMemberInfo(Dapplication.getPersonalInfo().getMember_id());
                break;
        }
    }

    @SuppressLint("NewApi")
    private void openMemberInfo(long member_id) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it no longer points at a destroyed fragment.
        instance = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lectrue_rank;
    }

    @Override
    public void initViews() {
        // rankList is handed to the adapter; showLectureRank changes it in place and then calls
        // notifyDataSetChanged.
        adapter = new LvMultiItemTypeAdapter<>(activity, rankList);
        // The podium delegate handles position 0; it ignores its own item and draws first, second
        // and third place from rankListTop.
        adapter.addItemViewDelegate(new LvItemViewDelegate<LectureRank>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_rank_three;
            }

            @Override
            public boolean isForViewType(LectureRank item, int position) {
                return position == 0;
            }

            @Override
            public void convert(LvViewHolder holder, LectureRank lectureRank, int position) {
                //解决透传问题
                holder.getView(R.id.rl_first_backgroud).setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {

                    }
                });
                holder.getView(R.id.fr_sencond_backgroud).setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {

                    }
                });
                holder.getView(R.id.img_third_icon).setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {

                    }
                });
                //第一名
                if (rankListTop.size() > 0) {
                    // Each place is shown only if rankListTop is long enough. Missing places use
                    // INVISIBLE so the remaining podium slots keep their positions.
                    holder.getView(R.id.rl_first_info).setVisibility(View.VISIBLE);
                    ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_first_icon), rankListTop.get(0).getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                    holder.setText(R.id.tv_first_nickname, rankListTop.get(0).getNick_name());
                    ((TextView) holder.getView(R.id.tv_first_coursenum)).setText(Html.fromHtml("<font color=#FF487D>" + rankListTop.get(0).getPlayed_duration() + "</font>" +
                            "<font color=#999999>学时</font>"));
                    //第二名
                    if (rankListTop.size() > 1) {
                        holder.getView(R.id.rl_sencond_info).setVisibility(View.VISIBLE);
                        ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_sencond_icon), rankListTop.get(1).getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                        holder.setText(R.id.tv_sencond_nickname, rankListTop.get(1).getNick_name());

                        ((TextView) holder.getView(R.id.tv_sencond_coursenum)).setText(Html.fromHtml("<font color=#FF487D>" + rankListTop.get(1).getPlayed_duration() + "</font>" +
                                "<font color=#999999>学时</font>"));
                        //第三名
                        if (rankListTop.size() > 2) {
                            holder.getView(R.id.rl_third_info).setVisibility(View.VISIBLE);
                            ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_third_icon), rankListTop.get(2).getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                            holder.setText(R.id.tv_third_nickname, rankListTop.get(2).getNick_name());

                            ((TextView) holder.getView(R.id.tv_third_coursenum)).setText(Html.fromHtml("<font color=#FF487D>" + rankListTop.get(2).getPlayed_duration() + "</font>" +
                                    "<font color=#999999>学时</font>"));
                        } else {
                            holder.getView(R.id.rl_third_info).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        holder.getView(R.id.rl_sencond_info).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.rl_third_info).setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.getView(R.id.rl_first_info).setVisibility(View.INVISIBLE);
                }

            }
        });


        // The row delegate handles every position after 0 and shows one ordinary rank line per
        // item.
        adapter.addItemViewDelegate(new LvItemViewDelegate<LectureRank>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_lectrue_rank_list;
            }

            @Override
            public boolean isForViewType(LectureRank item, int position) {
                return position != 0;
            }

            @Override
            public void convert(LvViewHolder holder, LectureRank lectureRank, int position) {
                // The rank number comes from the entry's getOrder, not from the row position.
                holder.setText(R.id.tv_rank_order, String.valueOf(lectureRank.getOrder()));
                ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_rank_avatar), lectureRank.getImages_src(), R.drawable.touxiang, R.drawable.touxiang);
                holder.setText(R.id.tv_rank_nickname, lectureRank.getNick_name());
                TextView tv_mystyle_title = (TextView) holder.getView(R.id.tv_rank_course_count);
                tv_mystyle_title.setText(Html.fromHtml("<font color=#FF487D>" + lectureRank.getPlayed_duration() + "</font>" +
                        "<font color=#999999>学时</font>"));
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                    }
                });
            }
        });


        rv_lecture_rank.setAdapter(adapter);
        // The footer is inflated without a parent and appended below the last row.
        View view = getLayoutInflater().inflate(R.layout.item_rank_list_more, null);
        rv_lecture_rank.addFooterView(view);
        initRefresh();
        setLoadSir(ll_lecture_rank_data);
    }

    @Override
    public void showErrorView(String msg) {
        // Errors are shown with showErrorPage, and onRetry reloads the data.
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String title, String msg) {

    }
}
