/*
 * Shows a list of foods for either a category id or a search keyword passed in the launching
 * intent, with a filter panel in a right-side drawer. initViews reads the extras, sets the title,
 * adds the list fragment under tag "EAT" unless the fragment manager already holds one, then adds
 * the filter fragment into fl_right_pop under tag "FILTER". The title bar's right text opens or
 * closes the drawer, and the drawer listener swaps that text between "筛选" and "取消". When the
 * filter fragment reports a confirm through onFilterConfirm, the drawer closes and the four flags
 * go to the list fragment together with the stored keyword and category id.
 */
package com.norvoria.motherandbaby.module.tools.eat.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.eat.fragment.EatFilterFragment;
import com.norvoria.motherandbaby.module.tools.eat.fragment.EatListFragment;

public class EatListActivity extends BaseActivity implements EatFilterFragment.OnFilterConfirmListener{
    @BindView(R.id.ntb_eat_list)
    NormalTitleBar ntb_eat_list;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout;
    /**
     * Zero means no category was passed; initViews picks category mode only for a nonzero id.
     */
    private long eatTypeId = 0;
    private String eatTypeName = "";
    private EatListFragment listFragment = null;
    private EatFilterFragment filterFragment = null;
    private String keyword = "";

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eat_list;
    }
    /**
     * 关闭右侧抽屉
     */
    private void closeDrawer(){
        drawer_layout.closeDrawer(Gravity.END);
    }
    /**
     * Must run after initViews has set up the manager state, since it relies on the same tag check
     * used for the list fragment.
     */
    private void addFilterFragment(){
        FragmentManager manager = getSupportFragmentManager();
        filterFragment = EatFilterFragment.newInstance(this);
        //Fragment存在 不操作
        if (filterFragment.isAdded() || manager.findFragmentByTag("FILTER") != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // Earlier queued commits are flushed first. commitAllowingStateLoss lets the add proceed
        // even after state has been saved, at the cost that it may not survive a restore.
        manager.executePendingTransactions();
        transaction.add(R.id.fl_right_pop, filterFragment, "FILTER");
        transaction.commitAllowingStateLoss();
    }

    private void initTitleBarAndDrawer() {
        ntb_eat_list.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_eat_list.setRightTitleVisibility(true);
        ntb_eat_list.setRightTitle("筛选");
        // One button serves both actions, because toggleDrawer checks the current drawer state.
        ntb_eat_list.setOnRightTextListener(v -> toggleDrawer(v));
        drawer_layout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                ntb_eat_list.setRightTitle("取消");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ntb_eat_list.setRightTitle("筛选");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void toggleDrawer(View source) {
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    private void openDrawer() {
        drawer_layout.openDrawer(Gravity.END);
    }

    @Override
    public void initViews() {
        // The default is 0 when the extra is missing. The two string extras come back null when
        // absent, which TextUtils.isEmpty treats as empty.
        eatTypeId = getIntent().getLongExtra("INP_EATTYPE_ID",0);
        eatTypeName = getIntent().getStringExtra("INP_EATTYPE_NAME");
        keyword = getIntent().getStringExtra("INP_KEYWORD");
        initTitleBarAndDrawer();
        ntb_eat_list.setNtbWhiteBg(false);
        // The keyword decides the title, but the category id decides the fragment below. With id 5
        // and keyword "egg", the title reads "搜索结果" while the list is built in category mode 1.
        if(!TextUtils.isEmpty(keyword)){
            ntb_eat_list.setTitleText("搜索结果");
        }else{
            ntb_eat_list.setTitleText(!TextUtils.isEmpty(eatTypeName) ? eatTypeName : "列表");
        }
        //加载符合条件的列表数据
        FragmentManager manager = getSupportFragmentManager();
        if(eatTypeId != 0){
            listFragment = EatListFragment.newInstanceWithCategory(1,eatTypeId);
        }else if (!TextUtils.isEmpty(keyword)){
            listFragment = EatListFragment.newInstanceWithKeyword(3,keyword);
        }
        //Fragment存在 不操作
        if (!listFragment.isAdded() && manager.findFragmentByTag("EAT") == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            manager.executePendingTransactions();
            transaction.add(R.id.fragment_eat_list, listFragment, "EAT");
            transaction.commitAllowingStateLoss();
        } else if (manager.findFragmentByTag("EAT") instanceof EatListFragment) {
            listFragment = (EatListFragment) manager.findFragmentByTag("EAT");
        }

        addFilterFragment();
    }

    @Override
    public void onFilterConfirm(int pregnancyFlag, int puerperalFlag, int lactationFlag, int babyFlag) {
        closeDrawer();
        // Mode 2 sends both the keyword and the category id, so the filter narrows whichever
        // listing was opened.
        if(listFragment != null) listFragment.updateFilter(2,keyword,eatTypeId,pregnancyFlag,puerperalFlag,lactationFlag,babyFlag);
    }
}
