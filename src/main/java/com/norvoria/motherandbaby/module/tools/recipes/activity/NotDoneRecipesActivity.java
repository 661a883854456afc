/*
 * Hosts two recipe lists for the "do later" screen, each in its own tab, with both pages created
 * by NotDoneRecipesFragment.newInstance using different arguments. The tab strip and the ViewPager
 * are kept in step both ways: a tab tap moves the pager, and a swipe moves the tab strip and
 * records currentIndex. The starting tab comes from an intent extra and is applied to both widgets
 * at the end of initViews, after the adapter and listeners are attached. No presenter is created.
 */
package com.norvoria.motherandbaby.module.tools.recipes.activity;

import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.flycotab.CommonTabLayout;
import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;
import com.calvatra.framlib.entity.TabEntity;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.recipes.fragment.NotDoneRecipesFragment;

import java.util.ArrayList;

/**
 * @des 稍后做
 */

public class NotDoneRecipesActivity extends BaseActivity {

    @BindView(R.id.ntb_notdone_recipes)
    NormalTitleBar ntb_notdone_recipes;
    @BindView(R.id.cttl_notdone_recipes)
    CommonTabLayout cttl_notdone_recipes;
    @BindView(R.id.vp_notdone_recipes)
    ViewPager vp_notdone_recipes;

    /**
     * Index of the shown tab; 0 is the not-done list and 1 the done list, matching the order in
     * which tabEntities and fragments are filled.
     */
    private int currentIndex = 0;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void initViews() {
        initTitleBar();
        // Callers choose the starting tab with this extra; when it is absent the first tab is
        // shown.
        currentIndex = getIntent().getIntExtra("NOTDONE_RECIPES_INDEX",0);

        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Cleared first so a repeated initViews call does not add duplicate tabs.
        tabEntities.clear();
        tabEntities.add(new TabEntity("未做食谱"));
        tabEntities.add(new TabEntity("已做食谱"));

        // Fragments must be added in the same order as the tab entries because both are looked up
        // by position; the first tab gets argument 2 and the second gets argument 1.
        fragments.add(NotDoneRecipesFragment.newInstance(2));
        fragments.add(NotDoneRecipesFragment.newInstance(1));
        cttl_notdone_recipes.setTabData(tabEntities);
        cttl_notdone_recipes.setIndicatorHeight(getResources().getDimension(R.dimen.x2));
        cttl_notdone_recipes.setIndicatorWidth(getResources().getDimension(R.dimen.x120));
        cttl_notdone_recipes.setIndicatorGravity(Gravity.BOTTOM);
        cttl_notdone_recipes.setIndicatorColor(getResources().getColor(R.color.main_color));

        vp_notdone_recipes.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));

        vp_notdone_recipes.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in line after a swipe; tab taps reach the pager through
                // onTabSelect below.
                cttl_notdone_recipes.setCurrentTab(position);
                currentIndex = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        cttl_notdone_recipes.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Moves the pager, which then reports back through onPageSelected and updates
                // currentIndex.
                vp_notdone_recipes.setCurrentItem(position);
            }
        });

        // Applied last so the adapter and listeners are already in place when the starting index
        // is set on both widgets.
        cttl_notdone_recipes.setCurrentTab(currentIndex);
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both fragments
        // stay created.
        vp_notdone_recipes.setOffscreenPageLimit(1);
        vp_notdone_recipes.setCurrentItem(currentIndex);//设置显示的Item
    }

    private void initTitleBar(){
        ntb_notdone_recipes.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        ntb_notdone_recipes.setTitleText("稍后做");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notdone_recipes;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
