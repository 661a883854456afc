/*
 * Runs the NayDo home screen: a grid of categories, a list of recommended behaviors, a search box
 * and pull-to-refresh. initViews wires two list adapters to the categories and behaviors lists,
 * shows a loading state and asks the NayDoMainPresenter for both lists. The presenter answers
 * through the NaydoView callbacks showCategories, showBehaviors, showMessage and showErrorView,
 * which refill those lists and notify the adapters. Tapping a category or running a search opens
 * NayDoListActivity, and tapping a behavior opens NayDoDetailsActivity and later marks that
 * behavior read. Retry reloads both lists, while pull-to-refresh reloads only the behaviors.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.NaydoView;
import com.norvoria.motherandbaby.presenter.NayDoMainPresenter;
import com.norvoria.motherandbaby.share2.StageTagHelper;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: [能不能做]
 */
public class NayDoMainActivity extends BaseActivity<NayDoMainPresenter> implements NaydoView {
    @BindView(R.id.ntb_naydo_main)
    NormalTitleBar ntb_naydo_main;
    @BindView(R.id.nogv_naydo_popular)
    NoScrollGridView nogv_naydo_popular;
    @BindView(R.id.tv_recommond_naydo)
    TextView tv_recommond_naydo;
    @BindView(R.id.nolv_naydo_recommond)
    NoScrollListview nolv_naydo_recommond;
    @BindView(R.id.srl_naydo_layout)
    SmartRefreshLayout srl_naydo_layout;
    @BindView(R.id.ed_naydo_search)
    EditText ed_naydo_search;

    private LvCommonAdapter<CommonCategory> categoryAdapter;
    /**
     * Passed to categoryAdapter when the adapter is built and afterwards only cleared and
     * refilled, never reassigned.
     */
    private List<CommonCategory> categories = new ArrayList<>();
    /**
     * Same pattern as categories, for behaviorAdapter; the click handler also changes its items'
     * read flags in place.
     */
    private LvCommonAdapter<DoBehaviors> behaviorAdapter;
    private List<DoBehaviors> behaviors = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_naydo_main;
    }

    @Override
    public NayDoMainPresenter createPresenter() {
        return new NayDoMainPresenter(this);
    }

    @Override
    public void initViews() {
        initTitleBar();
        categoryAdapter = new LvCommonAdapter<CommonCategory>(context, categories, R.layout.item_layout_do_category) {
            @Override
            protected void convert(LvViewHolder holder, final CommonCategory category, int position) {
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_naydo_type_pic), category.getIcon_src(),
                        R.drawable.ic_circle_loading, R.drawable.ic_circle_loading);
                holder.setText(R.id.tv_naydo_type_name, category.getCategory_name());
                holder.getConvertView().setOnClickListener(v -> onCategoryClick(category, v));
            }

            private void onCategoryClick(CommonCategory category, View v) {
                // A tap that ClickThrottle reports as rapid for this view id is ignored, so one
                // tap opens one list screen.
                if (ClickThrottle.isRapidCall(v.getId())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // These are the keys NayDoListActivity reads in initViews; a non-zero category id
                // makes it build a category list.
                bundle.putLong("INP_NAYDO_CATEGORY_ID", category.getCategory_id());
                bundle.putString("INP_NAYDO_CATEGORY_NAME", category.getCategory_name());
                openActivity(NayDoListActivity.class, bundle);
            }
        };
        nogv_naydo_popular.setAdapter(categoryAdapter);
        behaviorAdapter = new LvCommonAdapter<DoBehaviors>(context, behaviors, R.layout.item_layout_do_behaviors) {
            @Override
            protected void convert(LvViewHolder holder, final DoBehaviors behavior, int position) {
                ImageLoader.loadWithLoadingPlaceholder(((RoundedConnerImageView) holder.getView(R.id.img_naydo_data_pic)), behavior.getImages_src());
                holder.setText(R.id.tv_naydo_data_name, behavior.getBehavior_name());
                TextView tv_naydo_data_name = ((TextView) holder.getView(R.id.tv_naydo_data_name));
                // Read items (flag 1) get the gray title color and every other flag value gets
                // dark gray.
                if (behavior.getRead_flag() == 1) {
                    tv_naydo_data_name.setTextColor(AppColors.GRAY);
                } else {
                    tv_naydo_data_name.setTextColor(AppColors.DARK_GRAY);
                }
                StageTagHelper.addDoTags(mContext, (FlowLayout) holder.getView(R.id.fl_naydo_data_tag), behavior);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {

                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_NAYDO_DETAILS_ID", behavior.getBehavior_id());
                        bundle.putString("NAYDO_DETAILS_TITLE", behavior.getBehavior_name());
                        openActivity(NayDoDetailsActivity.class, bundle);
                        // mark the item as read after the details page has opened
                        if (behavior.getRead_flag() == 0) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    markRead(behavior);
                                }
                            }, 800);
                        }
                    }

                    private void markRead(DoBehaviors behaviors) {
                        behaviors.setRead_flag(1);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        nolv_naydo_recommond.setAdapter(behaviorAdapter);
        initRefreshLayout();
        // Registers the refresh layout with the base activity's load-state handling before
        // showLoading is called.
        setLoadSir(srl_naydo_layout);
        showLoading();
        loadCategories();
        loadBehaviors();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadCategories();
        loadBehaviors();
    }

    /**
     * Called on first load and on retry but not on pull-to-refresh, so the category grid changes
     * only through those two paths.
     */
    private void loadCategories() {
        Map<String, Object> params = new HashMap<>();
        presenter.loadCommonCategories(params);
    }

    private void loadBehaviors() {
        Map<String, Object> params = new HashMap<>();
        // Only the type entry, fixed at 5, is sent for the recommended list.
        params.put("type", 5);
        presenter.loadDoBehaviors(params);
    }

    private void initTitleBar() {
        ntb_naydo_main.setNtbWhiteBg(true);
        ntb_naydo_main.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_naydo_main.setTitleText("能不能做");
    }

    private void initRefreshLayout() {
        //禁止上啦加载更多
        srl_naydo_layout.setEnableLoadMore(false);
        setRefreshLayout(srl_naydo_layout);
        srl_naydo_layout.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // A pull-down reloads only the behaviors; showBehaviors on success or showMessage on a
        // message stops the refresh header.
        srl_naydo_layout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBehaviors();
            }
        });
    }

    @OnClick({R.id.tv_naydo_search})
    public void OnClick(View v) {
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        if (v.getId() == R.id.tv_naydo_search) {
            // Empty or whitespace-only input shows a toast instead. Otherwise the text is passed
            // as typed, untrimmed, under the key NayDoListActivity reads as its keyword.
            if (!TextUtils.isEmpty(ed_naydo_search.getText().toString().trim())) {
                Bundle bundle = new Bundle();
                bundle.putString("INP_KEYWORD", ed_naydo_search.getText().toString());
                openActivity(NayDoListActivity.class, bundle);
            } else {
                showToast("请输入搜索内容");
            }
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        // Ends any pull-to-refresh in progress so the header does not stay shown, then shows the
        // message as a toast.
        srl_naydo_layout.finishRefresh();
        showToast(msg);
    }

    @Override
    public void showCategories(List<CommonCategory> categories) {
        // Only the category callback switches from the loading state to content; showBehaviors
        // does not.
        showContent();
        this.categories.clear();
        this.categories.addAll(categories);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBehaviors(List<DoBehaviors> behaviors) {
        // A null or empty result empties the list and hides the recommendation heading. The
        // adapter is notified in both branches so rows for old items disappear.
        srl_naydo_layout.finishRefresh();
        this.behaviors.clear();
        if (behaviors != null && behaviors.size() > 0) {
            tv_recommond_naydo.setVisibility(View.VISIBLE);
            this.behaviors.addAll(behaviors);
            behaviorAdapter.notifyDataSetChanged();
        } else {
            tv_recommond_naydo.setVisibility(View.GONE);
            behaviorAdapter.notifyDataSetChanged();
        }
    }
}
