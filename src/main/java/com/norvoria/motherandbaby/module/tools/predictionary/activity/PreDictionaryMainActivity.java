/*
 * Shows a list of categories as tabs over a pager, one PreDictionaryFragment page per category.
 * initViews registers the root layout for load states, shows loading and asks the presenter for
 * categories. The presenter answers through showCategories, which either shows the empty state or
 * builds the tabs and pages. onRetry sends the same request again after a failure, and onClick
 * either closes the screen or opens the search screen.
 */
package com.norvoria.motherandbaby.module.tools.predictionary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.CategoryView;
import com.norvoria.motherandbaby.presenter.PreDictionaryMainPresenter;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.module.tools.predictionary.fragment.PreDictionaryFragment;
import com.norvoria.motherandbaby.module.tools.search.activity.BaseSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕产字典界面
 */
public class PreDictionaryMainActivity extends BaseActivity<PreDictionaryMainPresenter> implements CategoryView {
    @BindView(R.id.tab_dictionaty_main_data)
    SlidingTabLayout tab_dictionaty_main_data;
    @BindView(R.id.vp_dictionaty_main_data)
    ViewPager vp_dictionaty_main_data;

    @BindView(R.id.ll_pre_dictionaty_main_data)
    LinearLayout ll_pre_dictionaty_main_data;
    /**
     * Pager pages, appended in category order so page i and tab title i always belong to the same
     * category.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList();
    /**
     * The last list delivered to showCategories. Each delivery replaces the old list's contents
     * rather than merging with them.
     */
    private List<CommonCategory> categories = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_dictionary_main;
    }

    private void loadCategories() {
        presenter.loadCategories();
    }

    /**
     * Builds titles and fragments in the same loop so the indexes line up, then wires the pager
     * and tab strip. It is only called from showCategories, with a non-empty list.
     */
    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        int count=categories.size();
        for (int i = 0; i < count; i++) {
            titles.add(categories.get(i).getCategory_name());
            fragments.add(PreDictionaryFragment.newInstance(categories.get(i)));
        }
        vp_dictionaty_main_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp_dictionaty_main_data.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),fragments,titles));
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        vp_dictionaty_main_data.setOffscreenPageLimit(3);
        // The adapter is set first so the tab strip has pages and titles to read when it attaches.
        // The first tab is then selected explicitly.
        tab_dictionaty_main_data.setViewPager(vp_dictionaty_main_data);
        tab_dictionaty_main_data.setCurrentTab(0);
    }

    @Override
    public void initViews() {
        // Registered before showLoading so the loading, empty and content states have a view to
        // cover.
        setLoadSir(ll_pre_dictionaty_main_data);
        showLoading();
        loadCategories();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Repeats the request that failed. The result arrives again through showCategories.
        loadCategories();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String loadStatus, String message) {

    }

    /**
     * Copies data into categories and chooses the state. For example, an empty list shows the
     * empty view with no tabs, while three categories show the content with three tabs and the
     * first one selected.
     */
    @Override
    public void showCategories(List<CommonCategory> data) {
        categories.clear();
        categories.addAll(data);
        if (categories.size() == 0) {
            showEmpty();
        } else {
            showContent();
            setupViewPager();
        }

    }

    @Override
    public PreDictionaryMainPresenter createPresenter() {
        return new PreDictionaryMainPresenter(this);
    }

    @OnClick({R.id.img_sear_back, R.id.ll_dictionary_search})
    public void onClick(View view) {
        // A rapid repeat click on the same view id is dropped before either action runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_sear_back:
                finish();
                break;
            case R.id.ll_dictionary_search:
                Bundle bd_search = new Bundle();
                // The extra SEARCH_TYPE is the only argument handed to BaseSearchActivity.
                bd_search.putInt("SEARCH_TYPE", 1);
                openActivity(BaseSearchActivity.class,bd_search);
                break;
        }
    }
}
