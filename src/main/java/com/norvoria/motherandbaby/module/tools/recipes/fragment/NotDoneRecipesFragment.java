/*
 * Shows a paged list of recipes filtered by an action flag (2 by default), ten per page, inside a
 * pull-to-refresh layout. Each row opens recipe details and, when the flag is 2, also offers a
 * button that marks the recipe done. initViews reads the flag, builds the adapter and refresh
 * listeners, then calls loadRecipes. The presenter answers through showRecipes, showErrorView,
 * showMessage or showError. The page field is shared state: refresh and NotDoBus events reset it
 * to 1, load-more increments it, and showRecipes reads it to decide whether to replace or append.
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
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesView3;
import com.norvoria.motherandbaby.presenter.NotDoneRecipesPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.NotDoBus;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.RecipesDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 菜谱页面中 "未做"
 **/
public class NotDoneRecipesFragment extends BaseFragment<NotDoneRecipesPresenter> implements RecipesView3 {
    @BindView(R.id.srl_recipes_list)
    SmartRefreshLayout srl_recipes_list;
    @BindView(R.id.rv_recipes_list)
    RecyclerView rv_recipes_list;
    /**
     * Created in initRecyclerView before the first load is sent, because showRecipes calls
     * notifyDataSetChanged on it when a response arrives.
     */
    private RvCommonAdapter<RecipesBean> adapter = null;

    private static NotDoneRecipesFragment instance = null;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled in place and
     * never reassigned; a new list would leave the adapter showing stale rows.
     */
    private List<RecipesBean> recipes = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1; showRecipes reads it to tell a first
     * page from an appended one.
     */
    private int page = 1;
    /**
     * Sent to the server as action_flag and, when it equals 2, makes the done-state button visible
     * on every row.
     */
    private int recipesType = 2; // 菜谱分类的类型

    /**
     * Arguments are only set here; initViews reads them through getArguments(), which is null for
     * a fragment built any other way, so getInt would throw.
     */
    public static NotDoneRecipesFragment newInstance(int type) {
        instance = new NotDoneRecipesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_RECIPES_TYPE", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void showRecipes(List<RecipesBean> recipeList) {
        // page still holds the value of the request that produced this list, so 1 means refresh or
        // first load (replace rows, end the refresh animation) and anything higher means load-more
        // (append, end the load-more animation).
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
        // Emptiness is judged on the accumulated list, so an empty later page still shows the
        // content already loaded.
        if (recipes.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notdone_recipes_list;
    }

    private void loadRecipes() {
        Map<String, Object> mapIn = new HashMap<>();
        mapIn.put("action_flag", recipesType);
        mapIn.put("page", page);
        // Must stay equal to the threshold of 10 in showRecipes, or load-more would switch off too
        // early or stay on after the last page.
        mapIn.put("per_page", 10);
        presenter.loadRecipes(mapIn);
    }

    @Override
    protected void onRetry() {
        // page is not reset here, so a retry repeats the exact page whose request failed.
        super.onRetry();
        showLoading();
        loadRecipes();
    }

    // RecyclerView初始化
    private void initRecyclerView() {
        rv_recipes_list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RvCommonAdapter<RecipesBean>(activity, recipes, R.layout.item_notdone_recipes_list) {
            @Override
            protected void convert(RvViewHolder holder, RecipesBean recipesBean, int position) {
                holder.setVisible(R.id.tv_recipes_done_state, recipesType == 2);
                ImageView imgPic = holder.getView(R.id.img_recipes_pic);
                ImageLoader.loadBitmapImage(imgPic, recipesBean.getImages_src(),R.drawable.default_banner,R.drawable.default_banner);
                holder.setText(R.id.tv_recipes_title, recipesBean.getRecipe_name());
                holder.setText(R.id.tv_recipes_content, recipesBean.getSummary());
                // 设置已做或者未做的点击事件
                holder.setOnClickListener(R.id.tv_recipes_done_state, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // The id comes from the bean bound at this position; convert sets a new
                        // listener on every bind, so recycled rows never keep an old recipe's id.
                        markRecipeDone(recipesBean.getRecipe_id());
                    }
                });
                // 设置item的点击事件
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

    // 把菜谱变成已做
    private void markRecipeDone(long recipe_id) {
        // The dialog is closed by showMessage or showError, whichever the presenter calls for this
        // request.
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder()
                .add("recipe_id", recipe_id)
                .add("status", 2).build();
        // Sends status 2 for the tapped recipe.
        presenter.doRecipe(formBodys);
    }

    private void onNotDoBus(NotDoBus notDoBus) throws Exception {
        // Reset first so that showRecipes treats the answer as a first page and replaces the list
        // instead of appending.
        page = 1;
        loadRecipes();
    }

    @Override
    public void initViews() {
        // Falls back to 2 when the key is missing.
        recipesType = getArguments().getInt("CURRENT_RECIPES_TYPE", 2);
        // The adapter and refresh listener must exist before loadRecipes, since its response is
        // handled through both.
        initRecyclerView();
        initRefresh();
        // Attached before showLoading so the loading state has the refresh layout as its target.
        setLoadSir(srl_recipes_list);
        showLoading();
        loadRecipes();
        // Each NotDoBus reloads from page 1, so the list is replaced.
        addDisposable(RxBus.getInstance().toStickyObservable(NotDoBus.class).subscribe(notDoBus -> {
            onNotDoBus(notDoBus);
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
                // Resetting to 1 makes showRecipes clear the old rows and end the refresh
                // animation.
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
    public NotDoneRecipesPresenter createPresenter() {
        return new NotDoneRecipesPresenter(this);
    }

    @Override
    public void showMessage(String messageResult, String error) {
        dismissLoadingDialog();
        showToast(messageResult);
    }

    @Override
    public void showError(String error) {
        // Closes the dialog opened by markRecipeDone.
        dismissLoadingDialog();
        showToast(error);
        //通知刷新（已做菜谱）
        RxBus.getInstance().postSticky(new NotDoBus());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static reference set by newInstance once this fragment is destroyed.
        instance = null;
    }
}
