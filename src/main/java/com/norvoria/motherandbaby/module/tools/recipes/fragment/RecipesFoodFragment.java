/*
 * Shows the foods of one left-hand food category as a three-column grid of round icons and names;
 * tapping one opens food details. newInstance stores the category bean in the arguments, initViews
 * reads it back, builds the grid adapter and asks the presenter for that category's foods. The
 * presenter answers through showFoodClassify, which replaces the whole list, or through
 * showErrorView. There is no paging: each load returns the complete category.
 */
package com.norvoria.motherandbaby.module.tools.recipes.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClassifyFoodView;
import com.norvoria.motherandbaby.presenter.RecipesFoodPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyFoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.FoodDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:菜谱页面当中 左边"食物"分类的右边显示的
 **/
public class RecipesFoodFragment extends BaseFragment<RecipesFoodPresenter> implements ClassifyFoodView {
    @BindView(R.id.rv_recipes_classfy_right)
    RecyclerView rv_recipes_classfy_right;

    private static RecipesFoodFragment instance = null;
    /**
     * The adapter holds this same list object, so it is refilled in place, never reassigned.
     */
    private List<ClassfyFoodBean> classfyFoods = new ArrayList<>();
    private RvCommonAdapter<ClassfyFoodBean> adapter = null;
    /**
     * Read in initViews and used by every load; it must be non-null before loadFoods runs.
     */
    private RecipesLeftBean leftBean = null; // 左边分类的Bean

    /**
     * The bean travels as a Parcelable argument. A fragment created without it gets null from
     * getArguments(), and initViews would throw.
     */
    public static RecipesFoodFragment newInstance(RecipesLeftBean leftBean) {
        instance = new RecipesFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLASSFY_FOOD_BEAN", leftBean);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipes_classfy_right;
    }

    /**
     * Sends the category's type and id; both come from the left-hand bean, not from the foods
     * themselves.
     */
    private void loadFoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_type", leftBean.getCategory_type());
        map.put("category_id", leftBean.getCategory_id());
        presenter.loadClassifyFoods(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Repeats the same request, since the category never changes for this fragment.
        loadFoods();
    }

    @Override
    public void showFoodClassify(List<ClassfyFoodBean> foodClassifyBeans) {
        // Each response replaces the previous list completely; an empty response leaves zero rows
        // and shows the empty state.
        classfyFoods.clear();
        classfyFoods.addAll(foodClassifyBeans);
        adapter.notifyDataSetChanged();
        if (classfyFoods.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference set by newInstance before the base class tears down.
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        leftBean = getArguments().getParcelable("CLASSFY_FOOD_BEAN");
        //设置 RecyclerView 的布局管理器、适配器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rv_recipes_classfy_right.setLayoutManager(gridLayoutManager);
        adapter = new RvCommonAdapter<ClassfyFoodBean>(getContext(), classfyFoods, R.layout.item_classfy_data_list) {
            @Override
            protected void convert(RvViewHolder holder, ClassfyFoodBean classfyFoodBean, int position) {
                ImageView imgShow = holder.getView(R.id.img_classfy_show);
                //加载图片
                ImageLoader.loadCircleImage(imgShow, classfyFoodBean.getIcon_src());
                holder.setText(R.id.tv_classfy_title, classfyFoodBean.getFood_name());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        Bundle bundle = new Bundle();
                        // Details receive only id, category type and name, repacked into a
                        // FoodBean rather than the whole list item.
                        FoodBean foodBean = new FoodBean(classfyFoodBean.getFood_id(), classfyFoodBean.getCategory_type(), classfyFoodBean.getFood_name());
                        bundle.putParcelable("FOOD_CATBEAN", foodBean);
                        openActivity(FoodDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_recipes_classfy_right.setAdapter(adapter);
        // The grid itself is the target for the loading, empty and error states, and it is
        // attached before showLoading.
        setLoadSir(rv_recipes_classfy_right);
        showLoading();
        loadFoods();
    }

    @Override
    public RecipesFoodPresenter createPresenter() {
        return new RecipesFoodPresenter(this);
    }

    @Override
    public void showMessage(String messageResult, String error) {

    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }
}
