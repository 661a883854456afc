/*
 * Shows the recipes home screen: a banner carousel, four fixed quick-entry tiles, a single-row
 * "today" recipe strip, a nutrition plan list and a recommended recipe list. initViews sets a
 * stage-dependent heading, builds every adapter over its own backing list, then shows the loading
 * state and calls refreshData. refreshData issues four presenter requests. The RecipesView methods
 * below receive the results; they refill the backing lists in place and notify the adapters, so
 * the adapters must exist before any request goes out. Pull-to-refresh and onRetry both run the
 * same refreshData.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesView;
import com.norvoria.motherandbaby.presenter.RecipesMainPresenter;
import com.norvoria.motherandbaby.entity.bean.ActionMentItem;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesPlan;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.module.tools.eat.activity.EatMainActivity;
import com.norvoria.motherandbaby.recipes.popup.RecipesAddPopup;
import com.norvoria.motherandbaby.view.banner.XmxbBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipesMainActivity extends BaseActivity<RecipesMainPresenter> implements RecipesView {

    @BindView(R.id.bv_recipes_main_banner)
    BannerViewPager<XmxbBanner, XmxbBannerAdapter> bv_recipes_main_banner;
    @BindView(R.id.gv_recipes_main_quick)
    NoScrollGridView gv_recipes_main_quick;
    /**
     * Bound to the gvsv_horizontal_view id and used as the today recipe row, which showRecipes
     * resizes to fit its item count.
     */
    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_breakfast_view;
    @BindView(R.id.tv_breakfast_today)
    TextView tv_breakfast_today;
    @BindView(R.id.srl_recipes_main)
    SmartRefreshLayout srl_recipes_main;
    @BindView(R.id.sv_recipes_main)
    ObservableScrollView sv_recipes_main;

    /**
     * Title, divider and list of the nutrition section; showRecipesPlan hides or shows all three
     * together.
     */
    @BindView(R.id.rl_nutritious_title)
    RelativeLayout rl_nutritious_title;
    @BindView(R.id.view_nutritious_line)
    View view_nutritious_line;
    @BindView(R.id.lv_nutritious_list)
    NoScrollListview lv_nutritious_list;

    /**
     * The three views of the today section; showRecipes toggles them together for the home result.
     */
    @BindView(R.id.rl_show_today_title)
    RelativeLayout rl_show_today_title;
    @BindView(R.id.view_show_today_line)
    View view_show_today_line;
    @BindView(R.id.ll_show_today_data)
    LinearLayout ll_show_today_data;

    @BindView(R.id.tv_recommend_recipes_more)
    TextView tv_recommend_recipes_more;
    @BindView(R.id.lv_recommenda_list)
    NoScrollListview lv_recommenda_list;


    /**
     * Each list is passed to its adapter when the adapter is built. After that it is only cleared
     * and refilled in place, followed by notifyDataSetChanged.
     */
    private List<ActionMentItem> actionList = new ArrayList<>();
    /**
     * Adapters start as null and are created in initViews. The show callbacks call
     * notifyDataSetChanged on them, so those callbacks rely on initViews having already run.
     */
    private LvCommonAdapter<ActionMentItem> actionAdapter = null;
    private List<RecipesBean> breakfastList = new ArrayList<>();
    private LvCommonAdapter<RecipesBean> breakfastAdapter = null;
    private List<RecipesPlan> nutritiousList = new ArrayList<>();
    private LvCommonAdapter<RecipesPlan> nutritiousAdapter = null;
    private List<RecipesBean> recommendList = new ArrayList<>();
    private LvCommonAdapter<RecipesBean> recommendAdapter = null;

    /**
     * A retry puts the screen back into the loading state and repeats the full set of requests.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        refreshData();
    }

    /**
     * Fires four requests with no ordering between them: banners for position 3, page 1 of 3 home
     * recipes, the nutrition request, and page 1 of 10 recommended recipes.
     */
    private void refreshData(){
        requestBannerByPosition(3);
        requestRecipeList("home",1,3);

        requestBanners();
        requestRecipeList("recommend",1,10);

    }

    /**
     * Sends an empty argument map to presenter.loadNutrition; no banner request is made here.
     */
    private void requestBanners() {
        Map<String, Object> mapType = new HashMap<>();
        presenter.loadNutrition(mapType);
    }

    /**
     * Requests banners for a single position. refreshData passes 3.
     */
    private void requestBannerByPosition(int position) {
        Map<String, Object> requestArgs = new HashMap<>();
        requestArgs.put("position", position);
        presenter.loadRecipesBanners(requestArgs);
    }

    /**
     * 申请食谱列表
     **/
    private void  requestRecipeList(String category_type, int page, int per_page){
        // category_type goes both into the request map and into the separate first argument.
        // showRecipes matches its from value against the same two strings, home and recommend.
        Map<String, Object> requestArgs = new HashMap<>();
        requestArgs.put("category_type", category_type);
        requestArgs.put("page", page);
        requestArgs.put("per_page", per_page);
        presenter.loadRecipesList(category_type, requestArgs);
    }

    /**
     * 显示食谱
     **/
    @Override
    public void showRecipes(List<RecipesBean> list, String from) {
        // Any recipe result clears the loading state and stops the refresh animation, even while
        // the other requests may still be pending.
        showContent();

        srl_recipes_main.finishRefresh();
        // from selects which list is refilled. Any value other than home or recommend changes no
        // list, after the loading and refresh state have already been cleared.
        if (from.equals("home")){
            breakfastList.clear();
            breakfastList.addAll(list);
            // An empty home result hides the whole today section, and a non-empty one shows it
            // again, so a later refresh can bring the section back.
            if (breakfastList.size() == 0){
                ll_show_today_data.setVisibility(View.GONE);
                rl_show_today_title.setVisibility(View.GONE);
                view_show_today_line.setVisibility(View.GONE);
            }else {
                ll_show_today_data.setVisibility(View.VISIBLE);
                rl_show_today_title.setVisibility(View.VISIBLE);
                view_show_today_line.setVisibility(View.VISIBLE);
            }
            // One column per recipe keeps every item on a single row.
            gvsv_breakfast_view.setNumColumns(breakfastList.size());
            // 设置列的宽度：列的数量 × 每一列的宽度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x640) *breakfastList.size(),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The grid width is the x640 dimension times the item count. For example, 3 home
            // recipes make it three x640 widths wide, side by side. With 0 recipes the width
            // becomes 0 while the section is hidden.
            gvsv_breakfast_view.setLayoutParams(params);
            breakfastAdapter.notifyDataSetChanged();
        }else if (from.equals("recommend")){
            recommendList.clear();
            recommendList.addAll(list);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBanners(List<XmxbBanner> list) {
        // setBanners ignores a null or empty list, so the previous banner pages stay in place.
        setBanners(list);
    }

    /**
     * 显示收录计划
     **/
    @Override
    public void showRecipesPlan(List<RecipesPlan> list) {
        // Refills the plan list in place. An empty result hides the title, divider and list
        // together.
        nutritiousList.clear();
        nutritiousList.addAll(list);
        nutritiousAdapter.notifyDataSetChanged();
        if (nutritiousList.size() == 0){
            rl_nutritious_title.setVisibility(View.GONE);
            view_nutritious_line.setVisibility(View.GONE);
            lv_nutritious_list.setVisibility(View.GONE);
        }else {
            rl_nutritious_title.setVisibility(View.VISIBLE);
            view_nutritious_line.setVisibility(View.VISIBLE);
            lv_nutritious_list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);
    }

    /**
     * 初始化Banner
     **/
    private void setBanners(List<XmxbBanner> data) {
        // Only a non-empty list rebuilds the carousel. A null or empty list leaves whatever was
        // created before.
        if (data != null && data.size() > 0) {
            bv_recipes_main_banner.setHolderCreator(new HolderCreator<XmxbBannerAdapter>() {
                @Override
                public XmxbBannerAdapter createViewHolder() {
                    // Each page holder is a new XmxbBannerAdapter built with 20 as its constructor
                    // argument.
                    return new XmxbBannerAdapter(20);
                }
            });
            // The click handler captures this call's data list, and the page index i is looked up
            // in it.
            bv_recipes_main_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int i) {
                    //广告位跳转
                    BannerUtils.openXmxbBanner(context,data.get(i));
                }
            });
            // The holder creator and click listener are set before create is given the data.
            bv_recipes_main_banner.create(data);
        }
    }

    @Override
    public void initViews() {

        // Without personal info the stage is never read. Stages 1, 2 and 3 each add a suffix to
        // the heading, and any other value keeps the plain heading.
        if (Dapplication.getPersonalInfo()!=null){
            if (Dapplication.getBabyStage()==1){
                tv_breakfast_today.setText("今天吃什么·备孕");
            }else if (Dapplication.getBabyStage()==2){
                tv_breakfast_today.setText("今天吃什么·怀孕");
            }else if (Dapplication.getBabyStage()==3){
                tv_breakfast_today.setText("今天吃什么·宝宝");
            }else {
                tv_breakfast_today.setText("今天吃什么");
            }
        }else {
            tv_breakfast_today.setText("今天吃什么");
        }

        // The refresh layout and all four adapters are set up before refreshData runs, because the
        // result callbacks notify those adapters.
        initRefresh();
        //快捷食谱
        initQuickEntries();
        //今日食谱
        initBreakfastAdapter();
        //营养收录
        initNutritiousAdapter();
        //推荐食谱
        initRecommendAdapter();
        //广告位
        BannerUtils.setupXmxbBanner(this,bv_recipes_main_banner);

        // The refresh layout is handed to setLoadSir before showLoading and the first refreshData
        // call.
        setLoadSir(srl_recipes_main);
        showLoading();
        refreshData();
    }

    /**
     * ButterKnife wires four ids to this method. ClickThrottle.isRapidCall, keyed by view id, can
     * drop a click before any case runs.
     */
    @OnClick({R.id.img_recipes_main_back, R.id.tv_recommend_recipes_more, R.id.img_search_recipes, R.id.img_add_recipes})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())){
            return;
        }
        switch (view.getId()) {
            case R.id.img_recipes_main_back:
                finish();
                break;
            case R.id.img_search_recipes:
                //搜索食谱
                openActivity(SearchRecipesActivity.class);
                break;
            case R.id.tv_recommend_recipes_more:
                //推荐食谱
                CommonRecipesActivity.start(this,"recommend",0L,"更多食谱");
                break;
            case R.id.img_add_recipes:
                // The popup is built with contentView. Position 1 opens AddReStepFActivity, 2
                // opens MyRecipesActivity, and any other position does nothing.
                new RecipesAddPopup.Builder(this,contentView)
                        .setListener(new RecipesAddPopup.OnPopupItemListener() {
                            @Override
                            public void onItemSelected(int position) {
                                switch (position){
                                    case 1:
                                        openActivity(AddReStepFActivity.class);
                                        break;
                                    case 2:
                                        openActivity(MyRecipesActivity.class);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * 快捷入口
     **/
    private void initQuickEntries() {
        // Clearing first makes a repeated call rebuild exactly four tiles instead of appending
        // duplicates.
        if (!actionList.isEmpty()) {
            actionList.clear();
        }
        actionList.add(new ActionMentItem(1, "能不能吃", R.drawable.icon_noeat_recipes));
        actionList.add(new ActionMentItem(2, "分类食谱", R.drawable.icon_classified_recipes));
        actionList.add(new ActionMentItem(3, "稍后做", R.drawable.icon_later_recipes));
        actionList.add(new ActionMentItem(4, "美食圈", R.drawable.icon_delicious_recipes));
        // A new adapter is built on every call and set on the grid.
        actionAdapter = new LvCommonAdapter<ActionMentItem>(this, actionList, R.layout.item_recipes_main_quick) {
            @Override
            protected void convert(LvViewHolder holder, final ActionMentItem bean, int position) {
                ImageLoader.loadResourceImage((ImageView) holder.getView(R.id.img_recipes_quick_pic), bean.getActionImg());
                holder.setText(R.id.img_recipes_quick_name, bean.getActionName());

                // The listener is set inside convert, so a reused row view always gets a listener
                // for the bean it currently shows. bean is final so the anonymous class can
                // capture it.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // Dispatch uses the item's action id, not its position, so ids 1 to 4 must
                        // match the items added above.
                        switch (bean.getActionId()) {
                            case 1:
                                //能不能吃
                                openActivity(EatMainActivity.class);
                                break;
                            case 2:
                                //分类食谱
                                openActivity(ClassifyRecipesActivity.class);
                                break;
                            case 3:
                                //稍后做
                                openActivity(NotDoneRecipesActivity.class);
                                break;
                            case 4:
                                //美食圈
                                openActivity(DfMomentsActivity.class);
                                break;
                        }
                    }
                });
            }
        };
        gv_recipes_main_quick.setAdapter(actionAdapter);
    }

    /**
     * 今日食谱
     **/
    private void initBreakfastAdapter() {
        // Built over breakfastList, which showRecipes refills when the home result arrives.
        breakfastAdapter = new LvCommonAdapter<RecipesBean>(this, breakfastList, R.layout.item_breakfast_list) {
            @Override
            protected void convert(LvViewHolder holder, final RecipesBean bean, int position) {
                ImageLoader.loadBitmapImage((ImageView) holder.getView(R.id.img_recipes_pic),
                        bean.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_recipes_title, bean.getRecipe_name());
                holder.setText(R.id.tv_recipes_content, bean.getSummary());

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The whole RecipesBean goes to RecipesDetailsActivity under RECIPES_BEAN.
                        // The recommend list uses the same key, so both lists open the details
                        // screen the same way.
                        bundle.putParcelable("RECIPES_BEAN", bean);
                        openActivity(RecipesDetailsActivity.class, bundle);
                    }
                });
            }
        };

        //设置适配器
        gvsv_breakfast_view.setAdapter(breakfastAdapter);
    }

    /**
     *营养收录
     * **/
    private void initNutritiousAdapter() {
        nutritiousAdapter = new LvCommonAdapter<RecipesPlan>(this, nutritiousList, R.layout.item_nutritious_list) {
            @Override
            protected void convert(LvViewHolder holder, final RecipesPlan bean, int position) {
                // Uses default_banner as both the placeholder and the error image.
                ImageLoader.loadBitmapImage((ImageView)holder.getView(R.id.img_nutritious_layout),bean.getImages_src(), R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_nutritious_title, bean.getTitle());
                // Recipe count with a text suffix, e.g. 12 is shown as 12个食谱.
                holder.setText(R.id.tv_nutritious_amount, bean.getRecipe_num()+"个食谱");
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The tapped plan goes to RecipesPlanDetailsActivity under
                        // RECIPES_PLAN_BEAN.
                        bundle.putParcelable("RECIPES_PLAN_BEAN", bean);
                        openActivity(RecipesPlanDetailsActivity.class, bundle);
                    }
                });
            }
        };
        lv_nutritious_list.setAdapter(nutritiousAdapter);
    }

    /**
     * 推荐食谱
     **/
    private void initRecommendAdapter() {
        recommendAdapter = new LvCommonAdapter<RecipesBean>(this,recommendList,R.layout.item_recipes_list_data) {
            @Override
            protected void convert(LvViewHolder holder, final RecipesBean bean, int position) {
                // Uses defalt_info as both the placeholder and the error image, unlike the
                // default_banner image used by the today and nutrition lists.
                ImageLoader.loadBitmapImage((ImageView)holder.getView(R.id.img_recipes_pic),bean.getImages_src(), R.drawable.defalt_info,R.drawable.defalt_info);
                holder.setText(R.id.tv_recipes_title,bean.getRecipe_name());
                holder.setText(R.id.tv_recipes_content,bean.getSummary());

                // Recommended rows also fill tv_suitable_period from getSituation, which the today
                // row does not.
                holder.setText(R.id.tv_suitable_period,bean.getSituation());
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("RECIPES_BEAN", bean);
                        openActivity(RecipesDetailsActivity.class, bundle);
                    }
                });
            }
        };
        lv_recommenda_list.setAdapter(recommendAdapter);
    }

    /**
     * 刷新控件初始化
     **/
    private void initRefresh() {
        // Load-more is turned off, so only pull-down refresh is active.
        srl_recipes_main.setEnableLoadMore(false);
        setRefreshLayout(srl_recipes_main);
        srl_recipes_main.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());
        //刷新时的监听事件
        srl_recipes_main.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull reissues all four requests. The animation stops at the first
                // showRecipes call, not when every request is done.
                refreshData();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner looping is stopped while the screen is paused and restarted in onResume. Both
        // calls skip a null banner field.
        if (bv_recipes_main_banner != null){
            bv_recipes_main_banner.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bv_recipes_main_banner!= null){
            bv_recipes_main_banner.startLoop();
        }
    }

    @Override
    public RecipesMainPresenter createPresenter() {
        // The presenter is constructed with this activity.
        return new RecipesMainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // The @BindView ids above are looked up in this layout.
        return R.layout.activity_recipes_main;
    }
}
