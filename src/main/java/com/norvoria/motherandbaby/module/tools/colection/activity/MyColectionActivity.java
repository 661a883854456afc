/*
 * Gathers the user's saved items into eight swipeable tabs under a title bar whose back button
 * closes the screen. initViews sets the title and the back handler, then initTabs builds parallel
 * lists of tab titles and fragments. It hands both lists to a pager adapter and links the pager to
 * the sliding tab strip. Messages from the presenter close any loading dialog and appear as a
 * toast.
 */
package com.norvoria.motherandbaby.module.tools.colection.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.EmptyView2;
import com.norvoria.motherandbaby.presenter.MyCollectionPresenter;
import com.norvoria.motherandbaby.module.club.fragment.ColectionAppointFragment;
import com.norvoria.motherandbaby.module.club.fragment.ColectionClubFragment;
import com.norvoria.motherandbaby.module.tools.colection.fragment.ColectionVideoFragment;
import com.norvoria.motherandbaby.module.tools.eat.fragment.EatListFragment;
import com.norvoria.motherandbaby.module.tools.knowledge.fragment.KnowledgeListFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.MyLectureFragment;
import com.norvoria.motherandbaby.module.tools.lessons.fragment.LessonsListFragment;
import com.norvoria.motherandbaby.module.tools.naydo.fragment.NayDoListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyColectionActivity extends BaseActivity<MyCollectionPresenter> implements EmptyView2 {
    @BindView(R.id.ntb_my_collect)
    NormalTitleBar ntb_my_collect;
    @BindView(R.id.tab_my_collect)
    SlidingTabLayout tab_my_collect;
    @BindView(R.id.vp_my_collect)
    ViewPager vp_my_collect;
    /**
     * Tab labels, kept index for index with fragments; adding to one list without the other would
     * mislabel every later tab.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initViews() {
        ntb_my_collect.setTitleText("我的收藏");
        ntb_my_collect.setOnBackListener(new SafeClickListener(){
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        initTabs();
    }

    @Override
    public void showMessage(String message, String messageType) {
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter(this);
    }
    @Override
    public void showErrorView(String url) {

    }
    private void initTabs() {
        // Both lists are cleared first, so a repeat call does not append a second set of tabs.
        fragments.clear();
        titles.clear();
        titles.add("百科");
        fragments.add(KnowledgeListFragment.newInstance(4));
        titles.add("微课堂");
        fragments.add(MyLectureFragment.newInstance(5,0,0));
        titles.add("能不能吃");
        fragments.add(EatListFragment.newInstance(4));
        titles.add("能不能做");
        fragments.add(NayDoListFragment.newInstance(4));
        titles.add("大讲堂");
        fragments.add(LessonsListFragment.newInstanceByType(4));
        titles.add("会所");
        fragments.add(ColectionClubFragment.newInstance());
        titles.add("线上预约");
        fragments.add(ColectionAppointFragment.newInstance());
        titles.add("三优百事通");
        fragments.add(ColectionVideoFragment.newInstance());
        vp_my_collect.setAdapter(new TabFragmentAdapter(
                getSupportFragmentManager(), fragments, titles));
        // With eight pages the limit is eight, so each tab's fragment stays alive once created and
        // switching tabs does not rebuild it.
        vp_my_collect.setOffscreenPageLimit(fragments.size());
        // With four or more tabs each one is a quarter of the screen wide; for example, 1080 px
        // gives 270 px tabs, four in view with the rest scrolled. Fewer tabs would split the width
        // evenly.
        tab_my_collect.setTabWidthPx(fragments.size() >= 4 ? (float) (DisplayUtils.getScreenWidth(context) / 4) : DisplayUtils.getScreenWidth(context) / fragments.size());
        // The strip is linked only after the pager has its adapter, because the strip takes its
        // tab titles from that adapter.
        tab_my_collect.setViewPager(vp_my_collect);
        tab_my_collect.setCurrentTab(0);
    }
}
