/*
 * Loads recipe categories from RecipesClassifyPresenter into a left-hand list and pairs each one
 * with a page in a right-hand pager. initViews sets up the title bar and the list, hands
 * ll_classify_recipes to the load-state helper, and starts the request. The presenter answers
 * through showRecipesLeft or showErrorView, and onRetry repeats the request. Item i in leftItems
 * and page i in fragments share one index, so a tap marks the item and moves the pager to the same
 * position. Each item's isSelect flag is the only selection state, and it drives the item's
 * highlight.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesLeftView;
import com.norvoria.motherandbaby.presenter.RecipesClassifyPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesLeftBean;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesFoodFragment;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesNutritionFragment;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.RecipesStageFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 食谱分类页面
 * </pre>
 */
public class ClassifyRecipesActivity extends BaseActivity<RecipesClassifyPresenter> implements RecipesLeftView {

    @BindView(R.id.ntb_classify_recipes)
    NormalTitleBar ntb_classify_recipes;
    @BindView(R.id.ll_classify_recipes)
    LinearLayout ll_classify_recipes;
    @BindView(R.id.rv_recipes_left)
    RecyclerView rv_recipes_left;
    @BindView(R.id.vp_recipes_right)
    NoScrollViewPager vp_recipes_right;

    private RvCommonAdapter<RecipesLeftBean> leftAdapter;
    /**
     * Backing list shared with leftAdapter. It is changed in place and the adapter notified, so
     * the reference must not be replaced.
     */
    private ArrayList<RecipesLeftBean> leftItems = new ArrayList<>();
    /**
     * Pages in the same order as leftItems; an index into one is an index into the other.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classify_recipes;
    }

    /**
     * 初始化左侧侧边栏
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_recipes_left.setLayoutManager(manager);
        (leftAdapter = new RvCommonAdapter<RecipesLeftBean>(this, leftItems, R.layout.item_recipes_left_list) {
            @Override
            protected void convert(RvViewHolder holder, RecipesLeftBean o, final int position) {
                RelativeLayout rl_recipes_left_data = holder.getView(R.id.rl_recipes_left_data);
                // One flag drives the row background, the tab indicator and the title's selected
                // state together.
                rl_recipes_left_data.setSelected(o.isSelect());
                holder.setVisible(R.id.view_classfy_tab, o.isSelect());
                TextView textView = holder.getView(R.id.tv_recipes_left_title);
                textView.setText(o.getCategory_name());
                textView.setSelected(o.isSelect());
                // The position is captured at bind time. Each selection calls
                // notifyDataSetChanged, which rebinds every row, so the captured index stays
                // current.
                holder.getConvertView().setOnClickListener(v -> selectPosition(position, v));
            }

            private void selectPosition(int position, View view) {
                selectCategory(position);
            }
        }).setHasStableIds(true);
        rv_recipes_left.setAdapter(leftAdapter);
    }

    private void initTitleBar() {
        ntb_classify_recipes.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_classify_recipes.setTitleText("分类食谱");
    }


    /**选中当前目录，切换食谱目录*/
    private void selectCategory(int position) {
        // Every flag is cleared before one is set, so exactly one item is selected afterwards.
        // position must be a valid index into leftItems.
        int size = leftItems.size();
        for (int i = 0; i < size; i++) {
            leftItems.get(i).setSelect(false);
        }
        leftItems.get(position).setSelect(true);
        leftAdapter.notifyDataSetChanged();
        // Moving the pager by the list position works only because pages were built in list order.
        vp_recipes_right.setCurrentItem(position);
    }

    @Override
    public void initViews() {
        initTitleBar();
        initRecyclerView();
        setLoadSir(ll_classify_recipes);
        // The empty state stays on screen until showRecipesLeft or showErrorView replaces it.
        showEmpty();
        loadCategories();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Shows the loading state before re-requesting, so the error page does not stay up during
        // the retry.
        showLoading();
        loadCategories();
    }

    /**
     * 食谱目录列表
     */
    public void loadCategories(){
        // An empty parameter map: the request carries no filters.
        HashMap<String, Object> params = new HashMap<>();
        presenter.loadClassifyList(params);
    }

    @Override
    public void showRecipesLeft(ArrayList<RecipesLeftBean> result) {
        // Replaces the contents in place, keeping the list instance that leftAdapter holds.
        if (!leftItems.isEmpty()) leftItems.clear();
        leftItems.addAll(result);
        //数据刷新
        leftAdapter.notifyDataSetChanged();
        if (leftItems.size() > 0) {
            //正常划示数据
            showContent();
            // The first category is selected to match setCurrentItem(0) below.
            leftItems.get(0).setSelect(true);
            int size = leftItems.size();
            for (int i = 0; i < size; i++) {
                // category_type picks the page class; "food" and any unrecognised value both get
                // RecipesFoodFragment. Example: types stage, food, other give Stage, Food and Food
                // pages. equals is called on the type, so a null category_type would throw here.
                if (leftItems.get(i).getCategory_type().equals("stage")){
                    fragments.add(RecipesStageFragment.newInstance(leftItems.get(i)));
                }else if (leftItems.get(i).getCategory_type().equals("nutrition")){
                    fragments.add(RecipesNutritionFragment.newInstance(leftItems.get(i)));
                }else if (leftItems.get(i).getCategory_type().equals("food")){
                    fragments.add(RecipesFoodFragment.newInstance(leftItems.get(i)));
                }else {
                    fragments.add(RecipesFoodFragment.newInstance(leftItems.get(i)));
                }
            }

            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
            vp_recipes_right.setAdapter(pagerAdapter);
            // Keeps one page on each side of the current page alive.
            vp_recipes_right.setOffscreenPageLimit(1);
            vp_recipes_right.setCurrentItem(0);
        }else {
            //loadSir
            showEmpty();
        }
    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(String message, String messageType) {

    }

    @Override
    public RecipesClassifyPresenter createPresenter() {
        return new RecipesClassifyPresenter(this);
    }

    @Override
    public void showErrorView(String msg) {
        // Shows the error page; its retry path goes through onRetry.
        showErrorPage(msg);
    }
}
