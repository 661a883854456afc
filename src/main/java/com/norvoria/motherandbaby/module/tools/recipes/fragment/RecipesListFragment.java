/*
 * Shows a paged, pull-to-refresh list of recipes belonging to one category, chosen by a type
 * string (stage, nutrition, food or plan) and an id. initViews reads both from the arguments,
 * builds the list and refresh listeners, and loadRecipes turns the type into the matching id key
 * before asking the presenter for ten recipes. The page field is shared: refresh and RecipesBus
 * events reset it to 1, load-more increments it, and showRecipes reads it to decide between
 * replacing and appending rows. Each row opens the recipe's details.
 */
package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.util.bus.RxBus;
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
import com.norvoria.motherandbaby.contract.RecipeListView;
import com.norvoria.motherandbaby.presenter.RecipesListPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBus;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 菜谱列表页面，其中有下拉加载的功能
 **/
public class RecipesListFragment extends BaseFragment<RecipesListPresenter> implements RecipeListView {
    @BindView(R.id.srl_recipes_list)
    SmartRefreshLayout srl_recipes_list;
    @BindView(R.id.rv_recipes_list)
    RecyclerView rv_recipes_list;
    private RvCommonAdapter<RecipesBean> adapter = null;

    private static RecipesListFragment instance = null;
    /**
     * The adapter holds this same list object, so it is refilled in place, never reassigned.
     */
    private List<RecipesBean> recipes = new ArrayList<>();
    private int page = 1;
    /**
     * Defaults to 0 when the argument is missing.
     */
    private long categoryId = 0; //阶段、营养、食物或计划的ID
    /**
     * Must be non-null when loadRecipes runs, because that method calls equals on it.
     */
    private String categoryType; // stage / nutrition / food / plan

    public static RecipesListFragment newInstance(String type, long id) {
        instance = new RecipesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CURRENT_RECIPES_TYPE", type);
        bundle.putLong("CURRENT_RECIPES_ID", id);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void showRecipes(List<RecipesBean> recipeList) {
        // page still holds the value of the request that produced this list: 1 replaces the rows
        // and ends the refresh, and anything higher appends and ends load-more.
        if (page == 1) {
            recipes.clear();
            srl_recipes_list.finishRefresh();
        } else {
            srl_recipes_list.finishLoadMore();
        }
        recipes.addAll(recipeList);
        adapter.notifyDataSetChanged();
        // 不足一页时不再加载更多
        srl_recipes_list.setEnableLoadMore(recipeList.size() >= 10);
        // Checks the accumulated list, so an empty later page keeps the rows already shown.
        if (recipes.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipes_list;
    }

    private void loadRecipes() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_type", categoryType);
        // Only the id key that matches the type is sent. For an unrecognised type no id key is
        // added, and the request carries just category_type, page and per_page.
        if (categoryType.equals("stage")) {
            map.put("stage_id", categoryId);
        } else if (categoryType.equals("nutrition")) {
            map.put("nutrition_id", categoryId);
        } else if (categoryType.equals("food")) {
            map.put("food_id", categoryId);
        } else if (categoryType.equals("plan")) {
            map.put("plan_id", categoryId);
        }
        map.put("page", page);
        // Must stay equal to the threshold of 10 in showRecipes that decides whether load-more
        // stays enabled.
        map.put("per_page", 10);
        presenter.loadRecipes(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // page is left unchanged, so a retry repeats the page that failed.
        showLoading();
        loadRecipes();
    }

    // RecyclerView初始化
    private void initRecyclerView() {
        rv_recipes_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<RecipesBean>(activity, recipes, R.layout.item_recipes_list_data) {
            @Override
            protected void convert(RvViewHolder holder, RecipesBean recipesBean, int position) {
                ImageView imgPic = holder.getView(R.id.img_recipes_pic);
                ImageLoader.loadBitmapImage(imgPic, recipesBean.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);
                holder.setText(R.id.tv_recipes_title, recipesBean.getRecipe_name());
                holder.setText(R.id.tv_recipes_content, recipesBean.getSummary());
                holder.setText(R.id.tv_suitable_period, recipesBean.getSituation());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RECIPES_BEAN", recipesBean);
                        openActivity(RecipesDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_recipes_list.setAdapter(adapter);
    }

    /**
     * This reloads from page 1, so the list is replaced.
     */
    private void onRecipesBus(RecipesBus recipesBus) throws Exception {
        page = 1;
        loadRecipes();
    }

    @Override
    public void initViews() {
        // Arguments are set only by newInstance; without them getArguments() is null and this line
        // throws.
        categoryType = getArguments().getString("CURRENT_RECIPES_TYPE");
        categoryId = getArguments().getLong("CURRENT_RECIPES_ID", 0);
        // The adapter and refresh listener are set up before the first load, because its response
        // goes through both.
        initRecyclerView();
        initRefresh();
        setLoadSir(srl_recipes_list);
        showLoading();
        loadRecipes();
        addDisposable(RxBus.getInstance().toStickyObservable(RecipesBus.class).subscribe(recipesBus -> {
            onRecipesBus(recipesBus);
        }));
    }

    private void initRefresh() {
        setRefreshLayout(srl_recipes_list);
        srl_recipes_list.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserF7());
        srl_recipes_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so showRecipes sees page above 1 and appends.
                page++;
                loadRecipes();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next response replace the list.
                page = 1;
                loadRecipes();
            }
        });
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @NonNull
    @Override
    public RecipesListPresenter createPresenter() {
        return new RecipesListPresenter(this);
    }

    @Override
    public void showMessage(String messageResult, String error) {
        dismissLoadingDialog();
        showToast(messageResult);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference set by newInstance.
        instance = null;
    }
}
