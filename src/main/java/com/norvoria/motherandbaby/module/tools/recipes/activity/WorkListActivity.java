/*
 * Lists the works posted for one recipe in a two-column paged grid. The viewer can like any work
 * and can delete works whose member id matches their own. The recipe id arrives as an intent extra
 * under workListIdKey and is sent with every page request; the presenter answers through
 * showWorks, showSaveResult, showDeleteResult, showErrorView or showMessage. Like and delete pass
 * the adapter position to the presenter, which hands it back to the callbacks so they can edit
 * works in place before refreshing the adapter. page is set to 1 on pull-down and incremented on
 * load-more, which decides whether showWorks replaces or appends.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesWorkView;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;
import com.norvoria.motherandbaby.presenter.WorkListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 全部作品
 */
public class WorkListActivity extends BaseActivity<WorkListPresenter> implements RecipesWorkView {
    /**
     * Intent extra key under which the caller must put the recipe id as a long.
     */
    public static String workListIdKey = "WORK_LIST_ID";

    @BindView(R.id.ntb_works_list)
    NormalTitleBar ntb_works_list;
    @BindView(R.id.ll_works_list)
    LinearLayout ll_works_list;
    @BindView(R.id.srl_works_list)
    RefreshLayout srl_works_list;
    @BindView(R.id.rv_works_list)
    RecyclerView rv_works_list;

    private int page = 1;
    private RvCommonAdapter<WorkBean> worksAdapter = null;
    private List<WorkBean> works = new ArrayList<>();
    private long recipeId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_works_list;
    }

    @Override
    public void initViews() {
        // getLongExtra falls back to 0 when the extra is absent, and 0 is then sent as recipe_id.
        recipeId = getIntent().getLongExtra(workListIdKey, 0);
        initTitleBar();
        initWorksList();
        initRefresh();
        setLoadSir(ll_works_list);
        showLoading();
        requestWorks();
    }

    @Override
    protected void onRetry() {
        // Retries the current page, which load-more may already have incremented.
        super.onRetry();
        showLoading();
        requestWorks();
    }

    @Override
    public void showWorks(List<WorkBean> workBeans) {
        // Page 1 replaces the list and ends the pull-down; later pages append and end the
        // load-more.
        if (page == 1) {
            works.clear();
            srl_works_list.finishRefresh();
        } else {
            srl_works_list.finishLoadMore();
        }
        works.addAll(workBeans);
        worksAdapter.notifyDataSetChanged();
        // requestWorks asks for 20 per page, and load-more stays on for any page of 10 or more: 20
        // or 12 results keep it on, while 9 turn it off.
        srl_works_list.setEnableLoadMore(workBeans.size() >= 10);
        if (works.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showSaveResult(String saveResult, int position) {
        // Called after a like or unlike request; the change is applied to the local item instead
        // of reloading the list.
        dismissLoadingDialog();
        showToast(saveResult);
        // 切换点赞状态并更新点赞数
        int praiseCount = this.works.get(position).getPraise_count();
        // Flips the like: flag 1 with count 5 becomes flag 0 and 4, flag 1 with count 0 stays at 0
        // instead of going negative, and flag 0 with count 5 becomes flag 1 and 6.
        if (this.works.get(position).getPraise_flag() == 1) {
            this.works.get(position).setPraise_flag(0);
            if (praiseCount > 0) {
                this.works.get(position).setPraise_count(praiseCount - 1);
            } else {
                this.works.get(position).setPraise_count(0);
            }
        } else {
            this.works.get(position).setPraise_flag(1);
            this.works.get(position).setPraise_count(praiseCount + 1);
        }
        worksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteResult(String delResult, int position) {
        dismissLoadingDialog();
        showToast(delResult);
        // Removes the item at the position captured when the delete icon was bound.
        this.works.remove(position);
        worksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String msg, String event) {
        // Besides showing the toast, this dismisses the loading dialog that likeWork and
        // deleteWork open.
        showToast(msg);
        dismissLoadingDialog();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ntb_works_list.setTitleText("全部作品");
        ntb_works_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化作品列表
     */
    private void initWorksList() {
        // Two works per row.
        rv_works_list.setLayoutManager(new GridLayoutManager(this, 2));
        worksAdapter = new RvCommonAdapter<WorkBean>(this, works, R.layout.item_recipes_work_list) {
            @Override
            protected void convert(RvViewHolder holder, WorkBean item, int position) {
                RoundedConnerImageView img_work_layout_pic = holder.getView(R.id.img_work_layout_pic);
                ImageLoader.loadWithLoadingPlaceholder(img_work_layout_pic, item.getImages_src());
                ImageView img_work_member_pic = holder.getView(R.id.img_work_member_pic);
                ImageLoader.loadCircleImageWithSizes(img_work_member_pic, item.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);

                holder.setText(R.id.tv_work_member_name, item.getNickname());
                TextView tv_df_moments_title = holder.getView(R.id.tv_df_moments_title);
                holder.setText(R.id.tv_df_moments_title, item.getContent());
                // Non-empty content replaces the plain text with emoji-parsed text sized to the
                // view's current text size; empty content keeps the plain value.
                if (!TextUtils.isEmpty(item.getContent()))
                    tv_df_moments_title.setText(EmojiParser.replaceEmojiText(mContext, item.getContent(), (int) tv_df_moments_title.getTextSize()));
                holder.setText(R.id.tv_work_layout_fabulous, String.valueOf(item.getPraise_count()));
                holder.setSelected(R.id.img_work_layout_fabulous, item.getPraise_flag() == 1);

                // Delete shows only on works whose member id equals the one from
                // Dapplication.getPersonalInfo().
                holder.setVisible(R.id.img_delete_recipes_work, item.getMember_id() == Dapplication.getPersonalInfo().getMember_id());
                // position is the adapter position at bind time; it travels through the presenter
                // to showDeleteResult.
                holder.setOnClickListener(R.id.img_delete_recipes_work, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        deleteWork(item, position);
                    }
                });
                holder.setOnClickListener(R.id.ll_work_layout_fabulous, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        likeWork(item, position);
                    }
                });
            }
        };
        rv_works_list.setAdapter(worksAdapter);
    }

    /**
     * 初始化上下拉刷新
     */
    private void initRefresh() {
        setRefreshLayout(srl_works_list);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        srl_works_list.setRefreshHeader(refreshHeaderView.getHeaderStyleUserWhite());
        srl_works_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestWorks();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down goes back to page 1 so that showWorks replaces the list.
                page = 1;
                requestWorks();
            }
        });
    }

    /**
     * 获取作品列表
     */
    private void requestWorks() {
        Map<String, Object> map = new HashMap<>();
        // The recipe id read from the intent in initViews, or 0 when the extra was missing.
        map.put("recipe_id", recipeId);
        map.put("page", page);
        map.put("per_page", 20);
        presenter.loadWorkList(map);
    }

    /**
     * 点赞作品
     */
    private void likeWork(WorkBean item, int position) {
        showLoadingDialog();
        // state asks for the opposite of the current flag: 0 to unlike a liked work and 1 to like
        // it. type is always sent as 3.
        FormBodys bodys = new FormBodys.Builder()
                .add("pieces_id", item.getPieces_id())
                .add("type", 3)
                .add("state", item.getPraise_flag() == 1 ? 0 : 1)
                .build();
        // position comes back in showSaveResult, which flips the local flag and count to match.
        presenter.praiseWork(bodys, position);
    }

    /**
     * 删除作品
     */
    private void deleteWork(WorkBean item, int position) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("pieces_id", item.getPieces_id());
        presenter.deleteWork(map, position);
    }

    @Override
    public WorkListPresenter createPresenter() {
        return new WorkListPresenter(this);
    }
}
