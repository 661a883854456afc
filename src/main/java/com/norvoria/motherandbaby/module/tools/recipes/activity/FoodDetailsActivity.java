/*
 * Shows one food's details: picture, view count, an HTML description in a WebView, a nutrition
 * list per 100 grams and a list of related recipes. The food passed in the intent under
 * "FOOD_CATBEAN" supplies the id for the first request. When the presenter returns the full
 * FoodBean through showFoodDetail, that bean replaces food, fills the views and triggers a request
 * for related recipes starting from page 1. Pull-to-refresh repeats the detail request and
 * therefore the whole chain, while load-more stays disabled. The WebView follows the activity's
 * pause, resume and destroy calls.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.util.CallLinkWebViewClient;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipeDetailView;
import com.norvoria.motherandbaby.presenter.FoodDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.NutritiousBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodDetailsActivity extends BaseActivity<FoodDetailsPresenter> implements RecipeDetailView{
    @BindView(R.id.ntb_food_details)
    NormalTitleBar ntb_food_details;
    @BindView(R.id.srl_food_details)
    SmartRefreshLayout srl_food_details;

    @BindView(R.id.img_food_details_pic)
    ImageView img_food_details_pic;
    @BindView(R.id.tv_food_browse)
    TextView tv_food_browse;
    @BindView(R.id.web_food_details_content)
    MyWebView web_food_details_content;
    @BindView(R.id.tv_nutritional_analysis)
    TextView tv_nutritional_analysis;
    @BindView(R.id.nolv_nutritional_analysis)
    NoScrollListview nolv_nutritional_analysis;
    @BindView(R.id.nolv_related_recipes)
    NoScrollListview nolv_related_recipes;
    @BindView(R.id.ll_nutritional_analysis)
    LinearLayout ll_nutritional_analysis;
    @BindView(R.id.ll_related_recipes)
    LinearLayout ll_related_recipes;

    /**
     * Starts as the intent extra and is overwritten by each non-null detail response.
     * loadFoodDetail and loadRelatedRecipes dereference it, so they must only run once it is
     * non-null.
     */
    private FoodBean food = null;
    private LvCommonAdapter<RecipesBean> relatedAdapter = null;
    private List<RecipesBean> relatedRecipes = new ArrayList<>();
    private LvCommonAdapter<NutritiousBean> nutritionAdapter = null;
    private List<NutritiousBean> nutritionList = new ArrayList<>();
    /**
     * Page of related recipes; showFoodDetail resets it to 1 so showRecipes clears the old list
     * first.
     */
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_food_details;
    }

    @Override
    public void initViews() {
        food = getIntent().getParcelableExtra("FOOD_CATBEAN");
        initTitleBar();
        initRefresh();
        initAdapters();
        initWebView();
        setLoadSir(srl_food_details);
        // Without a food extra there is no id to request, so the empty page is shown and no
        // request is made.
        if (null != food) {
            showLoading();
            loadFoodDetail();
        } else {
            showEmpty();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        loadFoodDetail();
    }

    @Override
    public FoodDetailsPresenter createPresenter() {
        return new FoodDetailsPresenter(this);
    }

    private void loadFoodDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("food_id", food.getFood_id());
        presenter.loadFoodDetails(map);
    }

    private void loadRelatedRecipes() {
        Map<String, Object> data = new HashMap<>();
        data.put("category_type", food.getCategory_type());
        data.put("food_id", food.getFood_id());
        presenter.loadRelatedRecipes(data);
    }

    private void initTitleBar() {
        // The title comes from the intent's food before details arrive; a fixed label is used when
        // no food was passed.
        ntb_food_details.setTitleText(null != food ? food.getName() : "食物详情");
        ntb_food_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    private void initRefresh() {
        setRefreshLayout(srl_food_details);
        // Load-more is switched off here and never switched on in this class, so in practice only
        // pull-to-refresh triggers requests.
        srl_food_details.setEnableLoadMore(false);
        srl_food_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_food_details.setOnMultiListener(new SimpleMultiListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout kernel) {
                pageIndex++;
                loadRelatedRecipes();
            }

            // 下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout kernel) {
                // A refresh only re-requests the detail; showFoodDetail then resets pageIndex and
                // reloads the related recipes.
                loadFoodDetail();
            }
        });
    }

    private void initAdapters() {
        relatedAdapter = new LvCommonAdapter<RecipesBean>(this, relatedRecipes, R.layout.item_recipes_list_data) {
            @Override
            protected void convert(LvViewHolder holder, final RecipesBean bean, int position) {
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_recipes_pic), bean.getImages_src());
                holder.setText(R.id.tv_recipes_title, bean.getRecipe_name());
                holder.setText(R.id.tv_recipes_content, bean.getSummary());
                holder.setText(R.id.tv_suitable_period, bean.getSituation());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // Tapping a related recipe opens its detail screen, with the bean passed
                        // under "RECIPES_BEAN".
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RECIPES_BEAN", bean);
                        openActivity(RecipesDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nolv_related_recipes.setAdapter(relatedAdapter);

        nutritionAdapter = new LvCommonAdapter<NutritiousBean>(this, nutritionList, R.layout.item_nutritious_list_data) {
            @Override
            protected void convert(LvViewHolder holder, NutritiousBean bean, int position) {
                // Name, content and unit are joined with no separator; for example, name "A",
                // content 5 and unit "g" show as "A5g".
                holder.setText(R.id.tv_nutritious_name, String.valueOf(bean.getNutrition_name() + bean.getContent() + bean.getUnit()));
                holder.setText(R.id.tv_nutritious_desc, bean.getDescriptions());
            }
        };
        nolv_nutritional_analysis.setAdapter(nutritionAdapter);
    }

    private void initWebView() {
        // From Android P on, one WebView data directory cannot be shared by several processes. A
        // non-main process therefore gets its own suffix before any WebView in it is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            // 非主进程单独设置WebView数据目录
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        WebSettings webSettings = web_food_details_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // Clearing the cache and setting LOAD_NO_CACHE makes each description load fetch its
        // resources again instead of reusing stored copies.
        web_food_details_content.clearCache(true);
        web_food_details_content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_food_details_content.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web_food_details_content.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许https页面加载http内容
        }
    }

    private void fillFoodDetails() {
        ImageLoader.loadWithLoadingPlaceholder(img_food_details_pic, food.getImages_src());
        tv_food_browse.setText(String.valueOf(food.getView_count()));
        if (!TextUtils.isEmpty(food.getDescriptions())) {
            // The description is wrapped by HtmlUtils and loaded with a null base URL. The
            // link-handling client is attached only when there is a description to show.
            web_food_details_content.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(food.getDescriptions()), "text/html", "utf-8", null);
            web_food_details_content.setWebViewClient(new CallLinkWebViewClient(web_food_details_content, this));
        }

        tv_nutritional_analysis.setText("每100克" + food.getName() + "含：");
        // Null or empty nutrition hides the whole section. Otherwise the list is replaced rather
        // than appended, so a refresh does not duplicate rows.
        if (null != food.getNutrition() && food.getNutrition().size() > 0) {
            ll_nutritional_analysis.setVisibility(View.VISIBLE);
            if (!nutritionList.isEmpty()) nutritionList.clear();
            nutritionList.addAll(food.getNutrition());
            nutritionAdapter.notifyDataSetChanged();
        } else {
            ll_nutritional_analysis.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFoodDetail(FoodBean bean) {
        // The refresh animation is ended whether or not a bean came back.
        srl_food_details.finishRefresh();
        if (null != bean) {
            showContent();
            // food is replaced before filling the views and before loadRelatedRecipes, so both use
            // the server's copy, including its category_type.
            food = bean;
            fillFoodDetails();
            pageIndex = 1;
            loadRelatedRecipes();
        } else {
            showEmpty();
        }
    }

    @Override
    public void showErrorView(String str) {
        showErrorPage(str);
    }

    @Override
    public void showMessage(String msg, String tagStr) {

    }

    @Override
    public void showRecipes(List<RecipesBean> list) {
        // Page 1 clears the previous recipes before appending, so a refresh shows only the new
        // list; section visibility follows only the size of this response.
        srl_food_details.finishLoadMore();
        if (pageIndex == 1 && !relatedRecipes.isEmpty()) relatedRecipes.clear();
        if (list.size() == 0) {
            ll_related_recipes.setVisibility(View.GONE);
        } else {
            ll_related_recipes.setVisibility(View.VISIBLE);
        }
        relatedRecipes.addAll(list);
        relatedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind can set the WebView field to null, so each lifecycle call checks it first.
        if (null != web_food_details_content) web_food_details_content.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != web_food_details_content) web_food_details_content.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != web_food_details_content) web_food_details_content.onResume();
    }
}
