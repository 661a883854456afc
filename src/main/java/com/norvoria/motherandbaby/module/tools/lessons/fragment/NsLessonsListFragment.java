/*
 * Shows the bought or favorite courses in a NoScrollListview that sits inside a host screen owning
 * the RefreshLayout. The host calls onRefresh and onLoadMore, loadLessons asks the presenter for a
 * page, and showLessons fills the rows and finishes the host layout's animations. The first
 * request is made in lazyLoad, not in initViews. On the favorites list each row can cancel its
 * favorite: cancelFavorite posts the change with the row position, showStatus removes that row,
 * and showMessage only reports the result.
 */
package com.norvoria.motherandbaby.module.tools.lessons.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LessonsView;
import com.norvoria.motherandbaby.presenter.LessonsPresenter;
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
public class NsLessonsListFragment extends BaseFragment<LessonsPresenter> implements LessonsView {

    @BindView(R.id.nslv_lessons_list)
    NoScrollListview nslv_lessons_list;
    /**
     * Set by newInstance and cleared in onDestroy.
     */
    private static NsLessonsListFragment instance;


    /**
     * Host layout whose animations this fragment finishes; it may be null, so each use here checks
     * it, except onLoadMore, which uses its own argument.
     */
    public RefreshLayout hostRefreshLayout = null;
    /**
     * Gates onLoadMore: false until the first onRefresh, then set by showLessons from the page
     * size and cleared by showErrorView.
     */
    private boolean hasMore = false;
    private int page = 1;
    /**
     * initViews overwrites this from the arguments with a default of 0, which matches neither
     * filter branch.
     */
    private int listType = 1;//1:我的购买列表；2:我的收藏列表；

    private List<LessonsBean> lessons = new ArrayList<>();
    private LvCommonAdapter<LessonsBean> adapter = null;

    /**
     * For listType 2 and page 1 the map is filter=favorite, per_page=10, page=1; any other type
     * than 1 or 2 sends no filter.
     */
    private void loadLessons() {
        Map<String, Object> map = new HashMap<>();
        if (listType == 1) {// 已开通的课程
            map.put("filter", "buy");
        } else if (listType == 2) {// 已收藏的课程
            map.put("filter", "favorite");
        }
        map.put("per_page", 10);
        map.put("page", page);
        presenter.loadLessonsList(map);
    }


    /**
     * 我的列表刷新广播
     */
    private void onListBus(LessonsListBus bus) throws Exception {
        // Only type 1 events on the favorites list reload it from page 1; the bought list ignores
        // the bus.
        if (bus.getType() == 1) {
            // 刷新列表
            if (listType == 2) {
                page = 1;
                loadLessons();
            }
        }
    }

    /**
     * 获取实例化的fragment
     */
    public static NsLessonsListFragment newInstance(int type, RefreshLayout refreshLayout) {
        // The host layout is handed over through a setter rather than the Bundle, so only this
        // object holds it.
        instance = new NsLessonsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INP_LESSONS_LIST_TYPE", type);
        instance.setArguments(bundle);
        instance.setHostRefreshLayout(refreshLayout);
        return instance;
    }

    /**
     * Sets hasMore before the reply so load-more is allowed until showLessons knows the real
     * count.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        hasMore = true;
        page = 1;
        loadLessons();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // With nothing more to load, finishLoadMore(0) is called on the given layout. The toast appears only
        // when some rows are already shown.
        if (!hasMore) {
            refreshLayout.finishLoadMore(0);
            if (lessons != null && lessons.size() > 0)
                showToast("没有更多数据哦");
            return;
        }
        // Raised before the request so showLessons appends the reply and finishes the host's
        // load-more.
        page++;
        loadLessons();
    }

    /**
     * Repeats the request for the current page.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadLessons();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lessons_list;
    }

    @Override
    public LessonsPresenter createPresenter() {
        return new LessonsPresenter(this);
    }

    /**
     * Stops both host animations, since a failed request never reaches showLessons, and turns off
     * load-more until the next refresh.
     */
    @Override
    public void showErrorView(String msg) {
        hasMore = false;
        if (hostRefreshLayout != null) {
            hostRefreshLayout.finishRefresh();
            hostRefreshLayout.finishLoadMore();
        }
        showErrorPage(msg);
    }

    /**
     * The list loads here, so nothing is requested until the base class calls lazyLoad.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showLoading();
        loadLessons();
    }

    @Override
    protected void initViews() {
        // With no type argument this is 0 and loadLessons sends no filter.
        listType = getArguments().getInt("INP_LESSONS_LIST_TYPE", 0);

        setLoadSir(nslv_lessons_list);
        adapter = new LvCommonAdapter<LessonsBean>(activity, lessons, R.layout.item_lessons_vicelist_layout) {
            @Override
            protected void convert(LvViewHolder holder, LessonsBean b, int position) {
                // Favorites rows show the cancel area; bought rows show the other layout part
                // instead.
                holder.setVisible(R.id.rl_collection_flag, listType == 2);
                holder.setVisible(R.id.v_lessons_list_layout, listType == 1);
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

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("INP_LESSONS_DETAILS_BEAN", b);
                        openActivity(LessonsDetailsActivity.class, bundle);
                    }
                });

                // The position goes with the request so showStatus can remove the same row.
                holder.setOnClickListener(R.id.tv_collection_flag, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        cancelFavorite(b.getCourse_id(), position);
                    }
                });
            }

        };
        nslv_lessons_list.setAdapter(adapter);

        //课程列表广播
        addDisposable(RxBus.getInstance().toStickyObservable(LessonsListBus.class)
                .subscribe(bus -> onListBus(bus)));
    }

    /**
     * Trace: page 1 with 10 rows clears the list, shows 10 and sets hasMore; page 2 with 3 rows
     * appends to 13 and clears hasMore, so the next load-more stops at once.
     */
    @Override
    public void showLessons(List<LessonsBean> list) {
        if (page == 1) {
            lessons.clear();
            if (null != hostRefreshLayout) {
                hostRefreshLayout.finishRefresh();
            }
        } else {
            if (null != hostRefreshLayout) {
                hostRefreshLayout.finishLoadMore();
            }
        }
        lessons.addAll(list);
        adapter.notifyDataSetChanged();
        hasMore = list.size() >= 10;
        if (lessons.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Handles a favorite change: closes the dialog opened by cancelFavorite, shows the message and
     * drops the row at position, which indexes lessons as they were at the click.
     */
    @Override
    public void showStatus(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        lessons.remove(position);
        adapter.notifyDataSetChanged();
        if (lessons.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    /**
     * Closes the loading dialog and shows the message without touching the list.
     */
    @Override
    public void showMessage(String msg, String errorCode) {
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * Sends favorite_flag 0 for the course under a loading dialog that showStatus or showMessage
     * closes.
     */
    private void cancelFavorite(long course_id, int position) {
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("course_id", course_id)
                .add("favorite_flag", 0)
                .build();
        presenter.postCollection(formBodys, position);
    }

    public void setHostRefreshLayout(RefreshLayout mRefreshLayout) {
        this.hostRefreshLayout = mRefreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }
}
