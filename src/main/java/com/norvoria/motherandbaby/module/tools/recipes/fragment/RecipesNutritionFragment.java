/*
 * Shows the nutrition entries of one left-hand category as a three-column grid of round icons and
 * names. Tapping an entry opens the shared recipe list screen for that nutrition's category type,
 * id and name. newInstance stores the category bean in the arguments, and initViews reads it back,
 * builds the grid and asks the presenter for the entries. The presenter answers through
 * showNutriClassify, which replaces the whole list, or through showErrorView. There is no paging.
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
import com.norvoria.motherandbaby.contract.NutriClassifyView;
import com.norvoria.motherandbaby.presenter.NutritionPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.ClassfyNutriBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.module.tools.recipes.activity.CommonRecipesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe:菜谱页面中 左边"营养"分类的右边显示的
 **/
public class RecipesNutritionFragment extends BaseFragment<NutritionPresenter> implements NutriClassifyView {
    @BindView(R.id.rv_recipes_classfy_right)
    RecyclerView rv_recipes_classfy_right;

    private static RecipesNutritionFragment instance = null;
    /**
     * The adapter holds this same list object, so it is refilled in place.
     */
    private List<ClassfyNutriBean> nutritionList = new ArrayList<>();
    private RvCommonAdapter<ClassfyNutriBean> adapter = null;
    /**
     * Must be non-null before loadNutrition, which reads the category type and id from it.
     */
    private RecipesLeftBean leftBean = null; // 左边分类的Bean

    /**
     * Only way the bean reaches the fragment. Without these arguments getArguments() is null and
     * initViews throws.
     */
    public static RecipesNutritionFragment newInstance(RecipesLeftBean leftBean) {
        instance = new RecipesNutritionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLASSFY_NUTRITION_BEAN", leftBean);
        instance.setArguments(bundle);
        return instance;
    }

    private void loadNutrition() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_type", leftBean.getCategory_type());
        map.put("category_id", leftBean.getCategory_id());
        // Sends the left-hand category's type and id; the response holds every nutrition entry of
        // that category at once.
        presenter.loadClassfyNutrition(map);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        // Repeats the same category request, since leftBean does not change.
        loadNutrition();
    }

    @Override
    public void showNutriClassify(List<ClassfyNutriBean> nutriClassifyBeans) {
        // Each response replaces the previous entries; zero entries switch to the empty state.
        nutritionList.clear();
        nutritionList.addAll(nutriClassifyBeans);
        adapter.notifyDataSetChanged();
        if (nutritionList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference set by newInstance before the base teardown.
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        leftBean = getArguments().getParcelable("CLASSFY_NUTRITION_BEAN");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        rv_recipes_classfy_right.setLayoutManager(gridLayoutManager);
        adapter = new RvCommonAdapter<ClassfyNutriBean>(getContext(), nutritionList, R.layout.item_classfy_data_list) {
            @Override
            protected void convert(RvViewHolder holder, ClassfyNutriBean classfyNutritionBean, int position) {
                ImageView imgShow = holder.getView(R.id.img_classfy_show);
                //加载图片
                ImageLoader.loadCircleImage(imgShow, classfyNutritionBean.getIcon_src());
                holder.setText(R.id.tv_classfy_title, classfyNutritionBean.getNutrition_name());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Passes the tapped entry's own category type, nutrition id and name to
                        // the list screen, rather than the left-hand bean's values.
                        CommonRecipesActivity.start(RecipesNutritionFragment.this.getActivity(),
                                classfyNutritionBean.getCategory_type(),
                                classfyNutritionBean.getNutrition_id(),
                                classfyNutritionBean.getNutrition_name());
                    }
                });
            }
        };
        rv_recipes_classfy_right.setAdapter(adapter);
        // The grid is the target for loading, empty and error states, and it is attached before
        // showLoading.
        setLoadSir(rv_recipes_classfy_right);
        showLoading();
        loadNutrition();
    }

    @Override
    public NutritionPresenter createPresenter() {
        return new NutritionPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipes_classfy_right;
    }

    @Override
    public void showMessage(String messageResult, String error) {

    }
}
