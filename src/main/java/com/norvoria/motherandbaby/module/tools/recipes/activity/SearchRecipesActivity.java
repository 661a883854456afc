/*
 * Searches recipes by keyword and shows the results in a paged, pull-to-refresh list, with a panel
 * of past searches stored locally through LitePal. A tap on the search button or on a past-search
 * tag hides the past-search panel and shows the results panel, then calls requestRecipes.
 * requestRecipes sends the edit box text and the current page to the presenter, which answers
 * through showRecipes or showErrorView. The page field ties these steps together: a search tap, a
 * pull-down or emptying the box sets it to 1, and load-more increments it. showRecipes replaces
 * the list when page is 1 and appends to it otherwise.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.ClearableEditText;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.TextHighlighter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.RecipesView4;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.entity.tools.recipes.RecipesBean;
import com.norvoria.motherandbaby.presenter.SearchRecipesPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 功能描述: 搜索食谱
 */
public class SearchRecipesActivity extends BaseActivity<SearchRecipesPresenter> implements RecipesView4 {

    @BindView(R.id.ntb_search_recipes)
    NormalTitleBar ntb_search_recipes;
    @BindView(R.id.ed_search_recipes)
    ClearableEditText ed_search_recipes;
    @BindView(R.id.ll_recent_search)
    LinearLayout ll_recent_search;
    @BindView(R.id.fl_recent_search)
    FlowLayout fl_recent_search;
    @BindView(R.id.ll_search_recipes_list)
    LinearLayout ll_search_recipes_list;
    @BindView(R.id.srl_recipes_list)
    SmartRefreshLayout srl_recipes_list;
    @BindView(R.id.rv_recipes_list)
    RecyclerView rv_recipes_list;

    //最近搜索
    private List<SearchWords> recentSearches = new ArrayList<>();
    //菜谱列表
    private RvCommonAdapter<RecipesBean> recipesAdapter = null;
    /**
     * Given to recipesAdapter when the adapter is created, and afterwards only cleared or appended
     * in place, never reassigned.
     */
    private List<RecipesBean> recipes = new ArrayList<>();
    /**
     * 1-based page of results; reset to 1 on pull-down, on a search tap and whenever the search box is emptied.
     */
    private int page = 1;
    /**
     * Holds the last searched text, set by a search tap or a tag tap; the adapter highlights it in
     * titles, while requestRecipes sends the edit box text instead.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_recipes;
    }

    @Override
    public void initViews() {
        initSearchBox();
        loadRecentSearches();
        // showRecipes and the text watcher both call recipesAdapter, so the adapter is created
        // here before any request can answer.
        initRecipesList();
        initRefreshList();
        setLoadSir(srl_recipes_list);
    }

    @Override
    protected void onRetry() {
        // Requests the current page again without resetting it, so a failed load-more retries the
        // same page number.
        super.onRetry();
        showLoading();
        requestRecipes();
    }

    @OnClick({R.id.tv_search_recipes, R.id.tv_clear_recent_search})
    public void OnClick(View view) {
        // ClickThrottle drops repeat taps on the same view id that come too soon; the binding also
        // wraps these clicks in a DebouncingOnClickListener.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_search_recipes:
                keyword = ed_search_recipes.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入需要搜索的内容");
                } else {
                    // A new search starts from page 1 so that showRecipes replaces the old results
                    // instead of appending to them.
                    page = 1;
                    ll_recent_search.setVisibility(View.GONE);
                    ll_search_recipes_list.setVisibility(View.VISIBLE);
                    showLoading();
                    requestRecipes();
                    // Each tap with non-empty text stores a new SearchWords row of type 11, the
                    // type this screen reads and deletes; the tags on screen are rebuilt only by
                    // loadRecentSearches, which initViews calls.
                    SearchWords searchWords = new SearchWords();
                    searchWords.setType(11);
                    searchWords.setKeywords(keyword);
                    searchWords.save();
                }
                break;
            case R.id.tv_clear_recent_search:
                recentSearches.clear();
                // The list was just cleared, so this always hides the panel.
                ll_recent_search.setVisibility(recentSearches.size() == 0 ? View.GONE : View.VISIBLE);
                showRecentSearches();
                // Deletes every stored type 11 row so the tags stay gone the next time
                // loadRecentSearches runs.
                String[] param = new String[]{"type = ?", "11"};
                LitePal.deleteAll(SearchWords.class, param);
                break;
        }
    }

    @Override
    public void showRecipes(List<RecipesBean> recipesBeans) {
        // Page 1 means a new search or a pull-down: old rows are dropped and the refresh spinner
        // stops. Any later page only ends the load-more spinner and appends its rows.
        if (page == 1) {
            recipes.clear();
            srl_recipes_list.finishRefresh();
        } else {
            srl_recipes_list.finishLoadMore();
        }
        recipes.addAll(recipesBeans);
        recipesAdapter.notifyDataSetChanged();
        // Requests ask for 10 per page, so only a full page keeps load-more on: 10 results leave
        // it enabled, 7 disable it until the next search or refresh.
        srl_recipes_list.setEnableLoadMore(recipesBeans.size() >= 10);
        // Emptiness is judged on the whole list, so an empty later page still shows content.
        if (recipes.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String msg, String event) {

    }

    /**
     * 初始搜索框
     */
    private void initSearchBox() {
        ntb_search_recipes.setTitleText("搜索");
        ntb_search_recipes.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ed_search_recipes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a fully emptied box resets the screen: page returns to 1 and the results
                // are cleared so the next search starts fresh, and the past-search panel comes
                // back.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_recent_search.setVisibility(View.VISIBLE);
                    ll_search_recipes_list.setVisibility(View.GONE);
                    page = 1;
                    recipes.clear();
                    recipesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载最近搜索
     */
    public void loadRecentSearches() {
        // Rebuilds the list from storage instead of appending to it, so a repeat call never
        // doubles the tags.
        if (!recentSearches.isEmpty()) recentSearches.clear();
        recentSearches.addAll(LitePal.where("type = ?", "11").find(SearchWords.class));
        ll_recent_search.setVisibility(recentSearches.size() == 0 ? View.GONE : View.VISIBLE);
        showRecentSearches();
    }

    /**
     * 展示最近搜索历史/清空
     */
    public void showRecentSearches() {
        // Old tags are removed first so that each call mirrors recentSearches exactly; an empty
        // list leaves the layout empty.
        fl_recent_search.removeAllViews();
        for (SearchWords word : recentSearches) {
            TextView tag = (TextView) LayoutInflater.from(SearchRecipesActivity.this).inflate(R.layout.lessons_search_tag_tv, fl_recent_search, false);
            tag.setText(word.getKeywords());
            //定义一个GradientDrawable对象
            GradientDrawable gd = new GradientDrawable();
            //设置颜色
            gd.setColor(AppColors.LIGHTER_GRAY);
            //设置圆角
            gd.setCornerRadius(getResources().getDimension(R.dimen.x100));
            //把它显示在我们的TextView中
            tag.setBackground(gd);
            // Text size and colour are set in code after inflation.
            tag.setTextSize(14);
            tag.setTextColor(AppColors.GRAY_DARK);
            tag.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Puts the stored words into the edit box and searches at once; the watcher
                    // resets only on empty text, so setting non-empty text does not clear the
                    // results.
                    keyword = word.getKeywords();
                    ed_search_recipes.setText(keyword);
                    ll_recent_search.setVisibility(View.GONE);
                    ll_search_recipes_list.setVisibility(View.VISIBLE);
                    showLoading();
                    requestRecipes();
                }
            });
            fl_recent_search.addView(tag);
        }
    }

    /**
     * 初始食谱列表
     */
    private void initRecipesList() {
        rv_recipes_list.setLayoutManager(new LinearLayoutManager(this));
        recipesAdapter = new RvCommonAdapter<RecipesBean>(this, recipes, R.layout.item_search_recipes_list_data) {
            @Override
            protected void convert(RvViewHolder holder, RecipesBean item, int position) {
                ImageView img_recipes_pic = holder.getView(R.id.img_recipes_pic);
                ImageLoader.loadBitmapImage(img_recipes_pic, item.getImages_src(), R.drawable.defalt_info, R.drawable.defalt_info);

                //关键字高亮显示
                holder.setText(R.id.tv_recipes_title, TextHighlighter.highlight(AppColors.RED_PINK, item.getRecipe_name(), keyword));
                holder.setText(R.id.tv_recipes_content, item.getSummary());
                // The like icon is selected only when praise_flag equals 1.
                holder.setSelected(R.id.img_recipes_zan, item.getPraise_flag() == 1);
                holder.setText(R.id.tv_recipes_zan, String.valueOf(item.getPraise_count()));
                holder.setText(R.id.tv_item_info_comment_one, String.valueOf(item.getView_count()));

                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // The tapped bean goes to RecipesDetailsActivity as a Parcelable under the
                        // key RECIPES_BEAN.
                        bundle.putParcelable("RECIPES_BEAN", item);
                        openActivity(RecipesDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_recipes_list.setAdapter(recipesAdapter);
    }

    /**
     * 初始化食谱列表上下拉
     */
    private void initRefreshList() {
        setRefreshLayout(srl_recipes_list);
        RefreshHeaderView refreshHeaderView = new RefreshHeaderView(this);
        srl_recipes_list.setRefreshHeader(refreshHeaderView.getHeaderStyleUserF7());
        srl_recipes_list.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; showRecipes appends because page is now above 1.
                page++;
                requestRecipes();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestRecipes();
            }
        });
    }

    /**
     * 请求食谱列表
     */
    private void requestRecipes() {
        Map<String, Object> map = new HashMap<>();
        map.put("category_type", "search");
        // The query is read from the edit box when the request is made, not from keyword.
        map.put("keyword", ed_search_recipes.getText().toString());
        map.put("page", page);
        // This has to agree with the threshold of 10 in showRecipes that decides whether more
        // pages may exist.
        map.put("per_page", 10);
        presenter.loadRecipesList(map);
    }

    @Override
    public SearchRecipesPresenter createPresenter() {
        return new SearchRecipesPresenter(this);
    }
}
