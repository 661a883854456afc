/*
 * Shows three lecture lists under a sliding tab strip. initViews builds a pager with a consultant
 * page and two MyLectureFragment pages, and the tab strip follows that pager. The class has no
 * presenter of its own, and a static field holds the instance most recently created by
 * newInstance.
 */
package com.norvoria.motherandbaby.module.tools.lecture.fragment;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.norvoria.motherandbaby.R;

import java.util.ArrayList;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN) public class LectureSubscribeFragment extends BaseFragment {
    /**
     * Set on every newInstance call and cleared in onDestroy, so it refers only to the last
     * fragment created.
     */
    private static LectureSubscribeFragment instance;
    @BindView(R.id.tab_subscribe_lecture)
    SlidingTabLayout tab_subscribe_lecture;
    @BindView(R.id.vp_subscribe_lecture)
    ViewPager vp_subscribe_lecture;
    /**
     * Titles line up by index with the pages built in setupViewPager.
     */
    private ArrayList<String> titles = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecture_subscribe;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; all loading happens in the child pages.
        return null;
    }

    /**
     * 设置顶部viewpager和tab
     */
    private void setupViewPager() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        String[] titleNames = {"营养顾问", "已订阅", "已兑换"};
        for (int i = 0; i < titleNames.length; i++) {
            titles.add(titleNames[i]);
        }
        // The numbers are subject types for the child pages. MyLectureFragment loads type 5 from
        // lazyLoad and type 7 directly in its initViews.
        list.add(NutritionConsultantFragment.newInstance(3));
        list.add(MyLectureFragment.newInstance(5, 0, 0));
        list.add(MyLectureFragment.newInstance(7, 0, 0));
        vp_subscribe_lecture.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), list, titles));
        // The limit equals the page count (3), so every page stays alive and switching tabs does
        // not rebuild a page or reload its list.
        vp_subscribe_lecture.setOffscreenPageLimit(list.size());
        // Each tab gets a third of the screen width, for example 360px on a 1080px screen, which
        // matches the three titles.
        tab_subscribe_lecture.setTabWidthPx(DisplayUtils.getScreenWidth(activity) / 3);
        // This runs after setAdapter because the tab strip reads its tabs from the pager's
        // adapter.
        tab_subscribe_lecture.setViewPager(vp_subscribe_lecture);
    }

    public static LectureSubscribeFragment newInstance() {
        instance = new LectureSubscribeFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void initViews() {
        setupViewPager();
    }
}
