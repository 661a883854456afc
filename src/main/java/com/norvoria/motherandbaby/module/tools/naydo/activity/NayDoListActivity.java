/*
 * Shows a list of NayDo entries for either a category or a search keyword, with a right-side
 * drawer holding filter options. initViews reads the category id, name and keyword from the
 * launching intent and sets up the title bar. It attaches a NayDoListFragment, reusing one already
 * in the container as after recreation, and then adds a NayDoFilterFragment to the drawer. The
 * title bar's right text toggles the drawer, and a drawer listener swaps that text as it opens and
 * closes. When the filter is confirmed, onFilterSure closes the drawer and passes the selections,
 * the current keyword and the category id to the list fragment.
 */
package com.norvoria.motherandbaby.module.tools.naydo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.naydo.fragment.NayDoFilterFragment;
import com.norvoria.motherandbaby.module.tools.naydo.fragment.NayDoListFragment;

/**
 * @Description: [能不能做]
 */
public class NayDoListActivity extends BaseActivity implements NayDoFilterFragment.OnFilterSureListener {
    @BindView(R.id.ntb_naydo_list)
    NormalTitleBar ntb_naydo_list;
    @BindView(R.id.drawer_layout_naydo)
    DrawerLayout drawer_layout_naydo;
    /**
     * Stays 0 when the intent carries no category id, and initViews treats 0 as no category.
     */
    private long categoryId = 0;
    private String categoryName = "";
    private NayDoListFragment listFragment = null;
    private NayDoFilterFragment filterFragment = null;
    private String keyword = "";

    @Override
    public void initViews() {
        Intent intent = getIntent();
        categoryId = intent.getLongExtra("INP_NAYDO_CATEGORY_ID", 0);
        categoryName = intent.getStringExtra("INP_NAYDO_CATEGORY_NAME");
        keyword = intent.getStringExtra("INP_KEYWORD");

        initTitleBar();
        ntb_naydo_list.setNtbWhiteBg(true);
        // A non-empty keyword decides the title even if a category was also given; otherwise the
        // category name is used, or a default label when the name is null or empty.
        if (!TextUtils.isEmpty(keyword)) {
            ntb_naydo_list.setTitleText("搜索结果");
        } else {
            ntb_naydo_list.setTitleText(TextUtils.isEmpty(categoryName) ? "列表" : categoryName);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A category takes priority over a keyword when choosing how the list fragment is created.
        if (categoryId != 0) {
            listFragment = NayDoListFragment.newInstanceByCategory(1, categoryId);
        } else if (!TextUtils.isEmpty(keyword)) {
            listFragment = NayDoListFragment.newInstanceByKeyword(3, keyword);
        }

        // When a fragment already sits in the container, it replaces the instance just created, so
        // filters reach the fragment on screen and no second copy is added.
        if (fm.findFragmentById(R.id.fragment_naydo_list) instanceof NayDoListFragment) {
            listFragment = (NayDoListFragment) fm.findFragmentById(R.id.fragment_naydo_list);
        } else {
            transaction.add(R.id.fragment_naydo_list, listFragment);
        }
        transaction.commit();
        initFilterDrawer();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRightTextClick(View view) {
        if (drawer_layout_naydo.isDrawerOpen(GravityCompat.END)) {
            closeFilterDrawer();
        } else {
            openFilterDrawer();
        }
    }

    private void initTitleBar() {
        ntb_naydo_list.setOnBackListener(this::onBackClick);
        ntb_naydo_list.setRightTitleVisibility(true);
        ntb_naydo_list.setRightTitle("筛选");
        ntb_naydo_list.setOnRightTextListener(this::onRightTextClick);
    }

    private void initFilterDrawer() {
        FragmentManager fm = getSupportFragmentManager();
        filterFragment = NayDoFilterFragment.newInstance(this);
        // The tag check keeps a second filter fragment from being added when one tagged FILTER
        // already exists.
        if (!filterFragment.isAdded() && fm.findFragmentByTag("FILTER") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            fm.executePendingTransactions();
            ft.add(R.id.fl_right_pop_naydo, filterFragment, "FILTER");
            ft.commitAllowingStateLoss();
        }
        // Keeps the right-hand label in step with the drawer: one label while it is open, and the
        // initial label restored once it closes.
        drawer_layout_naydo.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                ntb_naydo_list.setRightTitle("取消");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ntb_naydo_list.setRightTitle("筛选");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void openFilterDrawer() {
        drawer_layout_naydo.openDrawer(GravityCompat.END);
    }

    private void closeFilterDrawer() {
        drawer_layout_naydo.closeDrawer(GravityCompat.END);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_naydo_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onFilterSure(int pregnancySub, int puerperalSub, int feedingSub) {
        closeFilterDrawer();
        if (listFragment != null) {
            listFragment.applyFilter(2, keyword, categoryId, pregnancySub, puerperalSub, feedingSub);
        }
    }
}
