/*
 * Shows lecture categories as swipeable tabs, one list fragment per category. initViews reads the
 * preselected category id, sets up the title bar and the loading state, and asks the presenter for
 * categories. The presenter answers through showLectureCategory or showErrorView, and onRetry
 * repeats the same request. showCategories builds one fragment and one tab title per category, all
 * using the first label's id, and opens the tab whose category id matched.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.LectureCategoryView;
import com.norvoria.motherandbaby.entity.lecture.CategoryBean;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureClassifyFragment;
import com.norvoria.motherandbaby.presenter.AllCategoryPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 全部分类
 */
public class AllCategoryActivity extends BaseActivity<AllCategoryPresenter> implements LectureCategoryView {
    @BindView(R.id.ntb_all_category)
    NormalTitleBar ntb_all_category;
    @BindView(R.id.tab_all_category)
    SlidingTabLayout tab_all_category;
    @BindView(R.id.vp_all_category)
    ViewPager vp_all_category;
    @BindView(R.id.ll_category_data_show)
    LinearLayout ll_category_data_show;
    /**
     * Defaults to 0 when the intent has no extra; if no category matches, currentIndex stays 0 and
     * the first tab opens.
     */
    private long categoryId = 0;    //选中的分类id
    private int currentIndex = 0;   //当前位置角标
    /**
     * Starts empty and is replaced by each accepted presenter response; showCategories reads only
     * this field.
     */
    private CategoryBean categoryBean = new CategoryBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_category;
    }

    private void loadCategories() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", 1);
        // The same request is sent on first load and on retry.
        presenter.loadSecondaryCategories(paramMap);
    }

    private void showCategories() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < categoryBean.getCategory().size(); i++) {
            // Picks the tab whose id matches: with category ids 3, 7, 9 and categoryId 7,
            // currentIndex becomes 1. A later match overwrites an earlier one.
            if (categoryId == categoryBean.getCategory().get(i).getCategory_id()) {
                currentIndex = i;
            }
            fragments.add(LectureClassifyFragment.newInstance(
                    categoryBean.getLabel().get(0).getLabel_id(), categoryBean.getCategory().get(i).getCategory_id()));
            stringList.add(categoryBean.getCategory().get(i).getCategory_name());
        }

        // With no categories, no adapter is set on the pager.
        if (categoryBean.getCategory().size() != 0) {
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, stringList);
            vp_all_category.setAdapter(adapter);
        }
        vp_all_category.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // All three callbacks do nothing; the tab layout is linked to the pager separately
            // below.
            @Override   //页面滚动的回调函数
            public void onPageScrolled(int positon, float v, int i1) {
            }

            @Override  //页面选中回调
            public void onPageSelected(int i) {
            }

            @Override   //页面滚动状态改变的回调
            public void onPageScrollStateChanged(int i) {

            }});
        // Keeps one page on each side of the current page alive.
        vp_all_category.setOffscreenPageLimit(1);
        //设置选中项
        tab_all_category.setTabWidthPx(DisplayUtils.getScreenWidth(context) / 5);
        // The pager is attached after its adapter is set, and the current tab is chosen last, once
        // the tabs exist.
        tab_all_category.setViewPager(vp_all_category);
        tab_all_category.setCurrentTab(currentIndex);
    }

    @Override
    public void initViews() {
        // The id is read with getIntExtra and widened to long before it is compared with category
        // ids.
        categoryId = getIntent().getIntExtra("INP_CATEGORY_ID", 0);
        ntb_all_category.setTitleText("全部分类");
        ntb_all_category.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_all_category.setRightImagSrc(R.drawable.icon_common_search);
        ntb_all_category.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openActivity(LectureSearchActivity.class);
            }
        });
        // The loading, content, empty and error states set later apply to this data container.
        setLoadSir(ll_category_data_show);
        showLoading();
        loadCategories();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Repeats the initial request after the base class handles the retry.
        loadCategories();
    }

    @Override
    public AllCategoryPresenter createPresenter() {
        return new AllCategoryPresenter(this);
    }

    @Override
    public void showMessage(String msg, String code) {

    }

    @Override
    public void showErrorView(String s) {
        showErrorPage(s);
    }

    @Override
    public void showLectureCategory(CategoryBean categoryData) {
        // A null response, or one with categories but no labels, shows the empty state. Any other
        // response replaces categoryBean before the tabs are rebuilt.
        if (categoryData != null
                && (categoryData.getCategory().size() == 0 || categoryData.getLabel().size() != 0)) {
            showContent();
            categoryBean = categoryData;
            //显示全部分类
            showCategories();
        } else {
            showEmpty();
        }
    }
}
