/*
 * Club search screen: on start it reads an optional region address from the intent, fills the
 * history panel from stored SearchWords rows of type 12, and asks the presenter for hot tags,
 * which come back through showClubHot. A typed search, a history label or a hot label each set the
 * shared keyword field, hide the history/hot panel, show the loading state and call loadClubList.
 * loadClubList builds the query map from region, keyword and location and hands it to the
 * presenter, whose result arrives in showClubMain. showClubMain refills clubList, the list the
 * RecyclerView adapter was built over. searchHistory is the in-memory copy of the stored rows that
 * the search button checks for duplicates and the clear button empties.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.DistanceUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.FlowLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubMainView;
import com.norvoria.motherandbaby.presenter.ClubSearchPresenter;
import com.norvoria.motherandbaby.entity.bean.SearchWords;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubHotBean;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.entity.club.ClubMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * The presenter reports back through the ClubMainView callbacks: hot tags in showClubHot, search
 * results in showClubMain, failures in showErrorView or showMessage.
 */
public class ClubSearchActivity extends BaseActivity<ClubSearchPresenter> implements ClubMainView {

    //搜索内容框
    @BindView(R.id.ed_club_coupon_content)
    EditText ed_club_coupon_content;
    //搜索历史内容显示与隐藏
    @BindView(R.id.ll_search_content)
    LinearLayout ll_search_content;
    //热门搜索内容显示隐藏
    @BindView(R.id.ll_hot_search_content)
    LinearLayout ll_hot_search_content;
    //搜索热门标签
    @BindView(R.id.fl_search_data)
    FlowLayout fl_search_data;
    //搜索历史独立内容显示与隐藏
    @BindView(R.id.ll_emptying_history)
    LinearLayout ll_emptying_history;
    //搜索历史标签
    @BindView(R.id.fl_club_search)
    FlowLayout fl_club_search;
    //刷新
    @BindView(R.id.srl_club_list)
    SmartRefreshLayout srl_club_list;
    //列表
    @BindView(R.id.rv_club_list)
    RecyclerView rv_club_list;

    /**
     * Fetched again from the system service each time the keyboard has to be hidden in OnClick;
     * nothing else reads it.
     */
    private InputMethodManager inputMethodManager = null;
    //历史搜索内容集合
    private List<SearchWords> searchHistory = new ArrayList<>();
    private RvCommonAdapter<ClubBean> adapter = null;
    /**
     * Backing list of the adapter; showClubMain clears and refills this same instance and then
     * notifies, so the adapter keeps showing the current results.
     */
    private List<ClubBean> clubList = new ArrayList<>();
    //搜索内容
    private String keyword = "";
    //附带当前地址
    private ClubLocalAddress localAddress = null;

    @Override
    public int getLayoutId() {
        return R.layout.act_club_search;
    }

    @Override
    public void initViews() {
        // Null when the extra is absent; loadClubList then falls back to the app-wide city and
        // county codes.
        localAddress = getIntent().getParcelableExtra("INP_CLUB_REGION_ADDRESS");
        loadSearchHistory();
        initRefresh();
        initClubList();
        setLoadSir(srl_club_list);
        HashMap<String, Object> map = new HashMap<>();
        // Hot tags are requested with an empty parameter map; the reply is handled by showClubHot.
        presenter.getClubHotTags(map);
    }

    @Override
    public ClubSearchPresenter createPresenter() {
        return new ClubSearchPresenter(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String message, String mType) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry repeats the last search with whatever keyword is stored; before any search that
        // keyword is still "".
        showLoading();
        loadClubList();
    }

    @Override
    public void showClubMain(ClubMain clubMain) {
        // Replaces the previous results instead of appending, then picks the empty or content
        // state from the new size.
        clubList.clear();
        clubList.addAll(clubMain.getLocal_store());
        adapter.notifyDataSetChanged();
        if (clubList.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    @Override
    public void showClubHot(List<ClubHotBean> clubHots) {
        // A null or empty list hides the whole hot-search block rather than showing an empty one.
        if (clubHots != null && clubHots.size() > 0) {
            addHotWordLabels(this, fl_search_data, clubHots);
            ll_hot_search_content.setVisibility(View.VISIBLE);
        } else {
            ll_hot_search_content.setVisibility(View.GONE);
        }
    }

    /**
     * 热搜标签添加
     */
    private void addHotWordLabels(Context ctx, FlowLayout flowLayout, List<ClubHotBean> hotList) {
        // Clearing first keeps labels from piling up if hot tags arrive more than once.
        flowLayout.removeAllViews();
        for (ClubHotBean hotWord : hotList) {
            // Inflated without attaching so the layout params come from the FlowLayout; the label
            // is added explicitly at the end of the loop.
            TextView labelTv = (TextView) LayoutInflater.from(this).inflate(R.layout.search_label_tv, flowLayout, false);
            labelTv.setText(hotWord.getKeyword());
            // Each label gets its own drawable, so the rounded gray background is not shared
            // between views.
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(AppColors.BACKGROUND_GRAY);
            gd.setCornerRadius(context.getResources().getDimension(R.dimen.x100));
            labelTv.setBackground(gd);
            labelTv.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // A hot-tag search does not fill the edit box and is not saved to history;
                    // only the search button records keywords.
                    keyword = hotWord.getKeyword();
                    ll_search_content.setVisibility(View.GONE);
                    showLoading();
                    loadClubList();
                }
            });
            //布局添加到view中
            flowLayout.addView(labelTv);
        }
    }

    /**
     * 加载商家列表
     */
    private void loadClubList() {
        Map<String, Object> map = new HashMap<>();
        // With a region address the city comes from it and the county only when its id is
        // non-empty; otherwise both codes come from Dapplication.
        if (localAddress != null) {
            map.put("city_code", localAddress.getCity_id());
            if (!TextUtils.isEmpty(localAddress.getCountry_id()))
                map.put("county_code", localAddress.getCountry_id());
        } else {
            map.put("city_code", Dapplication.cityCode);
            map.put("county_code", Dapplication.countyCode);
        }
        map.put("keyword", keyword);
        // Coordinates are sent only when a location is known; without one the request carries
        // region and keyword alone.
        if (Dapplication.location != null) {
            map.put("longitude", Dapplication.location.getLongitude());
            map.put("latitude", Dapplication.location.getLatitude());
        }
        presenter.getClubList(map);
    }

    /**
     * 初始化商圈列表
     */
    private void initClubList() {
        rv_club_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvCommonAdapter<ClubBean>(context, clubList, R.layout.item_club_list_rv) {

            @Override
            protected void convert(RvViewHolder holder, final ClubBean bean, int position) {
                ImageView imageView = holder.getView(R.id.rcimg_club_ablum);
                ImageLoader.loadImageSized(imageView, bean.getImage_src(), R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_store_name, bean.getStore_name());
                holder.setSelected(R.id.tv_store_name, true);
                holder.setText(R.id.tv_club_region, "地址：" + bean.getAddress());
                holder.setText(R.id.tv_club_area, DistanceUtils.formatDistance(bean.getDistance()));
                // The badge shows only when exclusive_flag is exactly 1; any other value hides it.
                holder.setVisible(R.id.img_store_type, bean.getExclusive_flag() == 1);//独家商家
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Only the store id is passed on; ClubDetailsActivity reads it under
                        // INP_STORE_ID.
                        bundle.putLong("INP_STORE_ID", bean.getStore_id());
                        openActivity(ClubDetailsActivity.class, bundle);
                    }
                });
            }
        };
        rv_club_list.setAdapter(adapter);
    }

    private void initRefresh() {
        setRefreshLayout(srl_club_list);
        // Pull-to-refresh and load-more are both off, so results change only through a new search
        // or retry.
        srl_club_list.setEnableRefresh(false);
        srl_club_list.setEnableLoadMore(false);
    }


    @OnClick({R.id.img_club_back, R.id.img_emptying_history, R.id.tv_club_coupon_search})
    public void OnClick(View view) {
        // A repeated tap on the same view id in quick succession is dropped before any branch
        // runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_club_coupon_search:
                // The raw text is used, so an empty box only shows a toast, while a box holding
                // just spaces passes TextUtils.isEmpty and is searched and saved.
                keyword = ed_club_coupon_content.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入需要搜索的内容");
                } else {
                    ll_search_content.setVisibility(View.GONE);
                    showLoading();
                    loadClubList();
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The window token comes from the tapped button, which is in the same window
                    // as the edit box.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // Exact, case-sensitive match against the in-memory list: with "Spa" stored,
                    // searching "spa" saves a second row.
                    boolean isSame = false;
                    if (searchHistory.size() > 0) {
                        for (SearchWords ciMiStr : searchHistory) {
                            if (ciMiStr.getKeywords().equals(keyword)) {
                                isSame = true;
                                break;
                            }
                        }
                    }
                    if (!isSame) {
                        SearchWords searchWords = new SearchWords();
                        // Type 12 is the same value loadSearchHistory queries and the clear button
                        // deletes, which keeps these rows separate from other SearchWords.
                        searchWords.setType(12);
                        searchWords.setKeywords(keyword);
                        searchWords.setTime(System.currentTimeMillis());
                        searchWords.save();
                        // The new word goes into the list and the database only; no label is added
                        // to fl_club_search and the panel's visibility is not changed here, so it
                        // appears as a label when the screen next loads history.
                        searchHistory.add(searchWords);
                    }
                }
                break;
            case R.id.img_club_back:
                inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.img_emptying_history:
                // Clearing the list makes the ternary always choose GONE; the labels are removed
                // from the view and then the stored rows.
                searchHistory.clear();
                ll_emptying_history.setVisibility(searchHistory.size() == 0 ? View.GONE : View.VISIBLE);
                fl_club_search.removeAllViews();
                //清除本地搜索记录
                String[] conditions = {"type = ?", "12"};
                LitePal.deleteAll(SearchWords.class, conditions);
                break;
        }
    }

    public void loadSearchHistory() {
        // Rows are appended to whatever the list already holds, so this relies on being called
        // once, from initViews.
        searchHistory.addAll(LitePal.where("type = ?", "12").find(SearchWords.class));
        if (searchHistory == null || searchHistory.size() == 0) {
            ll_emptying_history.setVisibility(View.GONE);
        } else {
            ll_emptying_history.setVisibility(View.VISIBLE);
            // One tappable label per stored row, in the order LitePal returns them; a tap runs the
            // same search path as a hot tag.
            for (final SearchWords b : searchHistory) {
                TextView labelTv = (TextView) LayoutInflater.from(this).inflate(R.layout.search_label_tv, fl_club_search, false);
                labelTv.setText(b.getKeywords());
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(AppColors.BACKGROUND_GRAY);
                gd.setCornerRadius(context.getResources().getDimension(R.dimen.x100));
                labelTv.setBackground(gd);
                labelTv.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        keyword = b.getKeywords();
                        ll_search_content.setVisibility(View.GONE);
                        showLoading();
                        loadClubList();
                    }
                });
                fl_club_search.addView(labelTv);
            }
        }
    }
}
