/*
 * Shows the user's own recipes as a paged, pull-to-refresh list with an optional multi-select
 * mode. initViews sets up the title bar, refresh layout and RecyclerView, shows the loading state
 * and asks the presenter for the first page. The presenter answers through showRecipes,
 * showErrorView or showMessage. The page field is shared by three paths: refresh resets it to 1,
 * load-more increments it, and showRecipes uses it to decide between replacing and appending. The
 * selectMode flag is read by the adapter on every bind, so any toggle must be followed by a full
 * rebind.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesView2;
import com.norvoria.motherandbaby.presenter.MyRecipesPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 我的食谱
 */
public class MyRecipesActivity extends BaseActivity<MyRecipesPresenter> implements RecipesView2 {

    @BindView(R.id.ntb_my_recipes)
    NormalTitleBar ntb_my_recipes;
    @BindView(R.id.srl_my_recipes)
    SmartRefreshLayout srl_my_recipes;
    @BindView(R.id.rv_my_recipes)
    RecyclerView rv_my_recipes;
    /**
     * Page number sent with the next request; showRecipes treats page 1 as a replacement of the
     * list rather than an append.
     */
    private int page = 1;
    private boolean selectMode = false;//是否选择模式
    /**
     * Only ever cleared and refilled in place, never reassigned, and each change is followed by an
     * adapter notify call.
     */
    private List<RecipesBean> recipesList = new ArrayList<>();

    /**
     * Built in initRecyclerView; both the right-title click and showRecipes call notify on it, so
     * those must not run before initViews finishes.
     */
    private RvCommonAdapter<RecipesBean> adapter = null;

    @Override
    public void initViews() {
        initTitleBar();
        initRefresh();
        initRecyclerView();

        setLoadSir(srl_my_recipes);
        showLoading();
        // The first request uses page 1 from the field initializer.
        loadRecipes();
    }

    /**
     * Reissues the request with whatever page was current, so a failed load-more of page 3 retries
     * page 3.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadRecipes();
    }

    /**
     * The fixed page size of 20 must match the 20 that showRecipes compares against to decide
     * whether more pages exist.
     */
    private void loadRecipes(){
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("per_page",20);
        presenter.loadMyRecipes(map);
    }
    private void initRecyclerView(){
        rv_my_recipes.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RvCommonAdapter<RecipesBean>(this,recipesList,R.layout.item_my_recipes_list) {
            @Override
            protected void convert(final RvViewHolder holder, final RecipesBean recipe, final int position) {
                // Checkbox visibility follows the activity-wide flag at bind time, which is why
                // toggling the mode calls notifyDataSetChanged.
                holder.setVisible(R.id.img_select_recipe_me,selectMode);//非选择模式隐藏选中框
                holder.setSelected(R.id.img_select_recipe_me, recipe.isSelect());
                holder.setText(R.id.tv_recipes_name, recipe.getRecipe_name());
                holder.setText(R.id.tv_recipes_browse, recipe.getView_count() + "");//浏览量
                //加载显示食谱图片
                ImageView imgRecipePic = holder.getView(R.id.tv_recipes_pic);
                ImageLoader.loadWithLoadingPlaceholder(imgRecipePic, recipe.getImages_src());

                // A new listener is set on every bind; outside select mode a tap does nothing.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        if (selectMode) {
                            //多选模式:选中/取消
                            recipe.setSelect(!recipe.isSelect());
                            // Rebinds just this row so its checkbox shows the new selected state.
                            notifyItemChanged(position);
                        }
                    }
                });
            }
        };
        rv_my_recipes.setAdapter(adapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_my_recipes);
        srl_my_recipes.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        // Refresh goes back to page 1 so the old rows are dropped, while load-more advances the
        // page so results are appended; after a refresh the first load-more asks for page 2.
        srl_my_recipes.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadRecipes();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadRecipes();
            }
        });
    }

    private void initTitleBar(){
        ntb_my_recipes.setTitleText("我的食谱");
        ntb_my_recipes.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });

        ntb_my_recipes.setRightTitleVisibility(true);
        // selectMode is still false here, so the right title starts with the select label; the
        // same expression chooses the label after each toggle.
        ntb_my_recipes.setRightTitle(selectMode?"删除":"选择");
        ntb_my_recipes.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode, swaps the right-title label and rebinds all rows to
                // show or hide the checkboxes.
                selectMode = !selectMode;
                ntb_my_recipes.setRightTitle(selectMode?"删除":"选择");

                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showRecipes(List<RecipesBean> list) {
        // Page 1 means an initial load or a refresh, so existing rows are cleared first; later
        // pages are appended.
        if(page == 1){
            recipesList.clear();
        }
        recipesList.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty state depends on the accumulated list, not on the latest page, so an empty
        // later page keeps the existing rows on screen.
        if(recipesList.size() == 0){
            showEmpty();
        }else{
            showContent();
        }
        // Load-more stays enabled only when the page came back full: 20 items leave it on, 7 items
        // mark the last page and turn it off.
        srl_my_recipes.setEnableLoadMore(list == null || list.size() < 20 ? false : true);
    }

    @Override
    public void showErrorView(String status) {
        showErrorPage(status);
    }

    @Override
    public void showMessage(String message, String type) {
        // Any loading dialog is closed before the message is shown as a toast.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public MyRecipesPresenter createPresenter() {
        return new MyRecipesPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recipes;
    }
}
