/*
 * Shows one nutrition plan: its picture, text, and comment and like counts, plus its recommended
 * foods in a single-row grid and a first page of related recipes. initViews takes the plan passed
 * in the intent, builds the title bar, pull-to-refresh and both adapters, then asks the presenter
 * for the plan's details. showRecipePlan binds the returned plan and then requests related
 * recipes, which arrive in showRecipes. Share, comment and like taps go through OnClick. A like
 * request reports back through showRecipeMessage, which flips the local like state and count.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipeView;
import com.norvoria.motherandbaby.presenter.RecipesPlanDetailsPresenter;
import com.norvoria.motherandbaby.entity.tools.recipes.FoodBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.share3.ShareController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营养搭配计划详情
 */
public class RecipesPlanDetailsActivity extends BaseActivity<RecipesPlanDetailsPresenter> implements RecipeView {
    @BindView(R.id.ntb_nutrition_details)
    NormalTitleBar ntb_nutrition_details;
    @BindView(R.id.ll_nutrition_details)
    LinearLayout ll_nutrition_details;
    @BindView(R.id.srl_nutrition_details)
    RefreshLayout srl_nutrition_details;
    //计划图片
    @BindView(R.id.img_nutrition_details_pic)
    ImageView img_nutrition_details_pic;
    //计划标题
    @BindView(R.id.tv_nutrition_details_title)
    TextView tv_nutrition_details_title;
    //计划介绍
    @BindView(R.id.tv_nutrition_details_content)
    TextView tv_nutrition_details_content;
    //推荐食材
    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_horizontal_view;
    //推荐食谱
    @BindView(R.id.nolv_nutrition_recipes)
    NoScrollListview nolv_nutrition_recipes;
    @BindView(R.id.tv_details_comments)
    TextView tv_details_comments;
    @BindView(R.id.img_details_praise)
    ImageView img_details_praise;
    @BindView(R.id.tv_details_praise)
    TextView tv_details_praise;
    @BindView(R.id.rl_plan_recommond_title)
    RelativeLayout rl_plan_recommond_title;
    @BindView(R.id.ll_plan_recommond_content)
    LinearLayout ll_plan_recommond_content;
    @BindView(R.id.view_plan_recommond_line)
    View view_plan_recommond_line;
    @BindView(R.id.rl_recips_recommond_title)
    RelativeLayout rl_recips_recommond_title;
    @BindView(R.id.view_recipes_recommond_line)
    View view_recipes_recommond_line;

    /**
     * Backing list for foodAdapter; it is cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    private List<FoodBean> foods = new ArrayList<>();
    private  LvCommonAdapter<FoodBean> foodAdapter = null;

    /**
     * Backing list for recipesAdapter; like foods, it is refilled in place rather than reassigned.
     */
    private  List<RecipesBean> recipesList = new ArrayList<>();
    private LvCommonAdapter<RecipesBean> recipesAdapter = null;

    /**
     * Starts as the plan from the intent and is replaced by each non-null plan the presenter
     * returns; the title, both requests, the share link and the like toggle all read it.
     */
    private RecipesPlan plan = null;

    private ShareController shareHelper = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recipes_plan_details;
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    /**
     * Shows the presenter's message and closes the loading dialog that togglePraise opens; the
     * flag argument is not read.
     */
    @Override
    public void showMessage(String reqResult, String flag) {
        showToast(reqResult);
        dismissLoadingDialog();
    }

    @Override
    public RecipesPlanDetailsPresenter createPresenter() {
        return new RecipesPlanDetailsPresenter(this);
    }

    /**
     * 加载营养计划详情
     */
    private void loadPlanDetail(){
        // Only the plan id is sent; the result comes back through showRecipePlan.
        Map<String,Object> map = new HashMap<>();
        map.put("plan_id",plan.getPlan_id());
        presenter.loadRecipesPlanDetails(map);
    }

    /**
     * 加载相关的推荐食谱
     */
    private void loadRelatedRecipes(){
        // Requests only the first page of up to 10 recipes tied to this plan. Load-more is
        // disabled in initRefresh, so no further pages are fetched. Results arrive in showRecipes.
        Map<String,Object> map = new HashMap<>();
        map.put("category_type","plan");
        map.put("plan_id",plan.getPlan_id());
        map.put("page",1);
        map.put("per_page",10);
        presenter.loadPlanRecipes(map);
    }

    /**
     * 初始化适配器
     */
    private void initAdapters(){
        // Each food cell loads its picture, using the default banner as both placeholder and error
        // image, and a tap opens FoodDetailsActivity with the food under FOOD_CATBEAN.
        foodAdapter = new LvCommonAdapter<FoodBean>(this,foods,R.layout.item_recommend_food_list) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            protected void convert(LvViewHolder holder, FoodBean food, int position) {
                ImageLoader.loadBitmapImage(holder.getView(R.id.img_recommend_food_pic), food.getImages_src(),
                        R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_recommend_food_name,food.getName());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FOOD_CATBEAN",food);
                        RecipesPlanDetailsActivity.this.openActivity(FoodDetailsActivity.class,bundle);
                    }
                });
            }
        };
        gvsv_horizontal_view.setAdapter(foodAdapter);

        // Recipe rows show the picture, name and summary, and a tap opens RecipesDetailsActivity
        // with the recipe under RECIPES_BEAN.
        recipesAdapter = new LvCommonAdapter<RecipesBean>(this,recipesList,R.layout.item_recommend_recipes_list) {
            @Override
            protected void convert(LvViewHolder holder, RecipesBean recipes, int position) {
                ImageLoader.loadBitmapImage(holder.getView(R.id.img_recommend_recipes_pic), recipes.getImages_src(),
                        R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_recommend_recipes_name,recipes.getRecipe_name());
                holder.setText(R.id.tv_recommend_recipes_content,recipes.getSummary());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RECIPES_BEAN",recipes);
                        RecipesPlanDetailsActivity.this.openActivity(RecipesDetailsActivity.class,bundle);
                    }
                });
            }
        };
        nolv_nutrition_recipes.setAdapter(recipesAdapter);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh(){
        setRefreshLayout(srl_nutrition_details);

        // Only pull-down is used: a refresh reloads the plan, and showRecipePlan then ends the
        // refresh and reloads the related recipes.
        srl_nutrition_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        srl_nutrition_details.setEnableLoadMore(false);
        srl_nutrition_details.setOnMultiListener(new SimpleMultiListener(){
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPlanDetail();
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitleBar(){
        // Reads the plan taken from the intent, so initViews must set plan before calling this.
        ntb_nutrition_details.setTitleText(plan.getTitle());
        ntb_nutrition_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // The intent must carry the plan under RECIPES_PLAN_BEAN; both the title bar setup and the
        // first request read it.
        plan = getIntent().getParcelableExtra("RECIPES_PLAN_BEAN");
        shareHelper = new ShareController(this);
        initTitleBar();
        initRefresh();
        // The adapters are built before the first request so that bindPlan and showRecipes can
        // notify them.
        initAdapters();
        setLoadSir(ll_nutrition_details);
        showLoading();
        loadPlanDetail();
    }

    /**
     * 显示营养计划详情
     */
    private void bindPlan(){
        ImageLoader.loadBitmapImage(img_nutrition_details_pic, plan.getImages_src(),
                R.drawable.default_banner, R.drawable.default_banner);
        // Foods are refilled from the newest plan, so a refresh replaces the list rather than
        // appending to it.
        if(!foods.isEmpty()){
            foods.clear();
        }

        tv_nutrition_details_title.setText(plan.getTitle());
        tv_nutrition_details_content.setText(plan.getDescriptions());
        // A zero count shows the word label instead of a number, e.g. 0 comments shows 评论 while 12
        // shows 12.
        tv_details_comments.setText(plan.getComment_count()==0?"评论":String.valueOf(plan.getComment_count()));
        tv_details_praise.setText(plan.getPraise_count()==0?"点赞":String.valueOf(plan.getPraise_count()));
        // The like icon's selected state mirrors praise_flag, where 1 means liked.
        img_details_praise.setSelected(plan.getPraise_flag()==1);

        foods.addAll(plan.getFoods());
        // One column per food keeps all foods in a single row, and the width is that many x410
        // dimensions: 3 foods give 3 columns and three x410 widths, while 0 foods give width 0.
        gvsv_horizontal_view.setNumColumns(foods.size());
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x410)*foods.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
        gvsv_horizontal_view.setLayoutParams(parms);
        foodAdapter.notifyDataSetChanged();

        // The whole recommended-food section, including its title and divider, is hidden when the
        // plan has no foods.
        if(foods.size()==0){
            rl_plan_recommond_title.setVisibility(View.GONE);
            ll_plan_recommond_content.setVisibility(View.GONE);
            view_plan_recommond_line.setVisibility(View.GONE);
        }else {
            rl_plan_recommond_title.setVisibility(View.VISIBLE);
            ll_plan_recommond_content.setVisibility(View.VISIBLE);
            view_plan_recommond_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞/取消点赞
     */
    private void togglePraise(){
        showLoadingDialog();
        // Sends the opposite of the current flag: a liked plan (flag 1) sends state 0 to cancel,
        // and otherwise state 1 is sent. type is fixed at 4, and plan_id identifies the plan.
        FormBodys formBodys = new FormBodys.Builder()
                .add("plan_id",plan.getPlan_id())
                .add("type",4)
                .add("state",plan.getPraise_flag()==1?0:1)//0:取消点赞,1：点赞
                .build();
        presenter.praiseRecipes(formBodys);
    }

    @Override
    protected void onRetry() {
        // Puts the page back into the loading state and requests the plan again, as initViews
        // does.
        super.onRetry();
        showLoading();
        loadPlanDetail();
    }

    @OnClick({R.id.ll_details_share,R.id.ll_details_comments,R.id.ll_details_praise})
    public void OnClick(View view){
        // 防止快速连续点击
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_details_share:
                //分享
                if(plan!=null){
                    // The share link is the H5 server domain plus a fixed page path, with the plan
                    // id as a query parameter; the plan's image, title and description are passed
                    // along with it.
                    shareHelper.showShareMenuForType(contentView,plan.getImages_src(),plan.getTitle(),
                            plan.getDescriptions(),ApiConfig.getH5ServerDomain()+"/xmh5/h5/activity/nutrition/index.html?plan_id="+plan.getPlan_id(),null, 0);
                }
                break;
            case R.id.ll_details_comments:
                //评论
                if(plan!=null){
                    Bundle bundle = new Bundle();
                    // The comment screen receives only the plan id, as a long under RECIPES_PLAN.
                    bundle.putLong("RECIPES_PLAN", plan.getPlan_id());
                    openActivity(RecipesCommentActivity.class,bundle);
                }
                break;
            case R.id.ll_details_praise:
                //点赞
                if(plan==null){
                    showToast("数据未加载");
                    return;
                }
                togglePraise();
                break;
        }
    }

    @Override
    public void showRecipes(List<RecipesBean> recipesList) {
        // The list is replaced rather than appended, since only page 1 is ever requested.
        this.recipesList.clear();
        this.recipesList.addAll(recipesList);
        this.recipesAdapter.notifyDataSetChanged();

        // An empty result hides the recipe title, divider and list together.
        if(this.recipesList.size()==0){
            rl_recips_recommond_title.setVisibility(View.GONE);
            view_recipes_recommond_line.setVisibility(View.GONE);
            nolv_nutrition_recipes.setVisibility(View.GONE);
        }else {
            rl_recips_recommond_title.setVisibility(View.VISIBLE);
            view_recipes_recommond_line.setVisibility(View.VISIBLE);
            nolv_nutrition_recipes.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRecipePlan(RecipesPlan plan) {
        // The refresh is finished first so the header stops whether or not a plan came back.
        srl_nutrition_details.finishRefresh();
        if(plan!=null){
            showContent();
            // On null, the earlier plan stays in the field and the empty page is shown.
            this.plan = plan;
            bindPlan();
            // Related recipes are requested only after a plan arrives, so they always follow the
            // latest plan id.
            loadRelatedRecipes();
        }else {
            showEmpty();
        }
    }

    @Override
    public void showRecipeMessage(String characterDese) {
        // Flips the local like state on every call without reading the message. For example, flag
        // 1 with count 5 becomes flag 0 with 4, flag 1 with count 0 stays at 0, and flag 0 with
        // count 5 becomes flag 1 with 6.
        dismissLoadingDialog();
        showToast(characterDese);
        int praise_count = plan.getPraise_count();
        int praise_flag = plan.getPraise_flag();
        //0无效(取消点赞)/1有效(点赞)
        if(praise_flag ==1){
            plan.setPraise_flag(0);
            if(praise_count>0){
                plan.setPraise_count(praise_count-1);
            }else {
                plan.setPraise_count(0);
            }
        }else {
            plan.setPraise_flag(1);
            plan.setPraise_count(praise_count+1);
        }

        // Here the count is always written as a number, so a count of 0 shows 0 rather than the 点赞
        // label used in bindPlan.
        tv_details_praise.setText(String.valueOf(plan.getPraise_count()));
        img_details_praise.setSelected(plan.getPraise_flag()==1);
    }

}
