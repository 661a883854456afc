/*
 * Shows a paged two-column grid of recipe works, lets the user like or unlike any work and delete
 * their own, and reloads data through pull-to-refresh and load-more. initViews wires the title
 * bar, refresh layout and grid, then asks the presenter for page 1. The presenter answers through
 * the WorkView callbacks: showWorks, showResult, showWarning, showMessage and showErrorView.
 * pageIndex is the shared cursor: refresh resets it to 1, load-more increments it, and showWorks
 * reads it to decide whether the returned page replaces or extends workList. Each row passes its
 * position through the presenter, and the callbacks use it to update that one entry.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.WorkView;
import com.norvoria.motherandbaby.presenter.DfMomentsPresenter;
import com.norvoria.motherandbaby.recipes.popup.RecipesAddPopup;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DfMomentsActivity extends BaseActivity<DfMomentsPresenter> implements WorkView {
    @BindView(R.id.ntb_df_moments)
    NormalTitleBar ntb_df_moments;
    @BindView(R.id.srl_df_moments)
    SmartRefreshLayout srl_df_moments;
    @BindView(R.id.rv_df_moments)
    RecyclerView rv_df_moments;

    /**
     * Built once in initRecycler over workList, so changes to that list reach the grid only after
     * notifyDataSetChanged.
     */
    private RvCommonAdapter<WorkBean> adapter = null;
    /**
     * Single backing list shared with the adapter; showWorks, showResult and showWarning all
     * change it in place and never replace it.
     */
    private List<WorkBean> workList = new ArrayList<>();
    /**
     * One-based page number sent as "page"; the value 1 also tells showWorks to clear the list
     * instead of appending.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_df_moments;
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecycler();
        setLoadSir(srl_df_moments);
        showLoading();
        loadWorks();
    }

    @Override
    protected void onRetry() {
        // A retry requests whatever pageIndex currently holds, so a failed request for page 3 is
        // retried as page 3.
        super.onRetry();
        showLoading();
        loadWorks();
    }

    @Override
    public DfMomentsPresenter createPresenter() {
        return new DfMomentsPresenter(this);
    }

    private void initTitleBar() {
        ntb_df_moments.setTitleText("美食圈");
        ntb_df_moments.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        ntb_df_moments.setRightImagVisibility(false);
        ntb_df_moments.setRightImagSrc(R.drawable.ic_ex_add);
        ntb_df_moments.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                new RecipesAddPopup.Builder(DfMomentsActivity.this, contentView).setListener(new RecipesAddPopup.OnPopupItemListener() {
                    @Override
                    public void onItemSelected(int pos) {
                        // Popup position 1 opens the add-step screen and position 2 opens the
                        // user's recipes; any other position, including 0, does nothing.
                        switch (pos) {
                            case 1:
                                openActivity(AddReStepFActivity.class);
                                break;
                            case 2:
                                openActivity(MyRecipesActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                }).build().show();
            }
        });
    }

    /**
     * 上拉刷新加载监听
     */
    private void initRefresh() {
        setRefreshLayout(srl_df_moments);
        srl_df_moments.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_df_moments.setOnMultiListener(new SimpleMultiListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout kernel) {
                // The counter is raised before the request, so after page 1 the next load-more
                // asks for page 2.
                pageIndex++;
                loadWorks();
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout kernel) {
                // Resetting to 1 makes showWorks clear the old items and end the refresh animation
                // rather than the load-more one.
                pageIndex = 1;
                loadWorks();
            }
        });
    }

    /**
     * 菜谱数据加载绑定
     */
    private void initRecycler() {
        rv_df_moments.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RvCommonAdapter<WorkBean>(this, workList, R.layout.item_recipes_df_moments) {
            @Override
            protected void convert(RvViewHolder holder, WorkBean bean, int position) {
                // The large picture and the circular avatar are both loaded from URLs on the bean.
                ImageLoader.loadWithLoadingPlaceholder((RoundedConnerImageView) holder.getView(R.id.img_work_layout_pic),
                        bean.getImages_src());
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_work_member_pic), bean.getAvatar_src());
                holder.setText(R.id.tv_df_moments_title, bean.getRecipe_name());
                holder.setText(R.id.tv_work_member_name, bean.getNickname());
                holder.setText(R.id.tv_work_member_state, bean.getMember_status());
                holder.setText(R.id.tv_work_layout_fabulous, String.valueOf(bean.getPraise_count()));
                // The like icon is selected only when praise_flag is exactly 1; any other value
                // shows it unselected.
                holder.setSelected(R.id.img_work_layout_fabulous, bean.getPraise_flag() == 1);
                // The delete button appears only on works whose member_id equals the signed-in
                // member's id from Dapplication's personal info.
                holder.setVisible(R.id.img_delete_recipes_work, bean.getMember_id() == Dapplication.getPersonalInfo().getMember_id());
                holder.setOnClickListener(R.id.img_delete_recipes_work, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // position is the row index captured when this row was bound; the
                        // presenter hands it back so showResult can remove that entry.
                        deleteWork(bean, position);
                    }
                });
                holder.setOnClickListener(R.id.ll_work_layout_fabulous, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        togglePraise(bean, position);
                    }
                });
            }
        };
        rv_df_moments.setAdapter(adapter);
    }

    private void loadWorks() {
        Map<String, Object> map = new HashMap<>();
        // Page size 10 here matches the ">= 10" test in showWorks that decides whether more pages
        // may exist.
        map.put("page", pageIndex);
        map.put("per_page", 10);
        presenter.loadWorks(map);
    }


    @Override
    public void showErrorView(String str) {
        showErrorPage(str);
    }

    @Override
    public void showWorks(List<WorkBean> list) {
        // Page 1 replaces the list and ends the refresh animation; any later page appends and ends
        // the load-more animation.
        if (1 == pageIndex) {
            workList.clear();
            srl_df_moments.finishRefresh();
        } else {
            srl_df_moments.finishLoadMore();
        }
        workList.addAll(list);
        adapter.notifyDataSetChanged();
        // A full page keeps load-more on. For example, a page of 7 items means no further page, so
        // load-more is switched off until a later response holds 10 or more.
        srl_df_moments.setEnableLoadMore(list.size() >= 10);
        // The empty page depends on the whole list, not on this response, so an empty later page
        // still shows the earlier items.
        if (workList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }


    /**
     * 删除作品
     *
     * @param bean 删除的作品信息
     */
    private void deleteWork(WorkBean bean, int position) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // Only the work's pieces_id is sent; position goes to the presenter separately so the
        // reply can find the row.
        map.put("pieces_id", bean.getPieces_id());
        presenter.deleteWork(map, position);
    }

    /**
     * 作品点赞切换
     *
     * @param workBean 操作的数据信息
     * @param position 当前操作的坐标
     */
    private void togglePraise(WorkBean workBean, int position) {
        showLoadingDialog();
        // type is always 3, and state is the opposite of the current flag: flag 1 sends 0, and any
        // other flag sends 1.
        FormBodys body = new FormBodys.Builder()
                .add("pieces_id", workBean.getPieces_id())
                .add("type", 3)
                .add("state", workBean.getPraise_flag() == 1 ? 0 : 1)
                .build();
        presenter.praiseRecipe(body, position);
    }

    @Override
    public void showResult(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        // Removes the entry at the position captured when the row was bound, then redraws the
        // whole grid.
        workList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWarning(String warning, int position) {
        dismissLoadingDialog();
        showToast(warning);
        // The local entry gets the same toggle that togglePraise requested, so no reload is
        // needed. Flag 1 becomes 0 and the count drops by one, but never below zero: a count of 0
        // stays 0. Any other flag becomes 1 and the count rises by one.
        int like_count = workList.get(position).getPraise_count();
        if (workList.get(position).getPraise_flag() == 1) {
            workList.get(position).setPraise_flag(0);
            if (like_count > 0) {
                workList.get(position).setPraise_count(like_count - 1);
            } else {
                workList.get(position).setPraise_count(0);
            }
        } else {
            workList.get(position).setPraise_flag(1);
            workList.get(position).setPraise_count(like_count + 1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg, String tagStr) {
        // The dialog is dismissed and the text shown, but the list is left unchanged.
        dismissLoadingDialog();
        showToast(msg);
    }
}
