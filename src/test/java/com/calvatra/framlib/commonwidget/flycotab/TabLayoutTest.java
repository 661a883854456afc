/*
 * Tests the two tab widgets against one shared listener that writes "select" or "reselect" plus
 * the position into a buffer. SlidingTabLayout takes its titles and tab count from a ViewPager's
 * adapter and keeps tab and page in step. CommonTabLayout takes its titles from CustomTabEntity
 * objects. Clicking a tab that is already selected is reported as a reselect, not a second select.
 */
package com.calvatra.framlib.commonwidget.flycotab;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.commonwidget.flycotab.listener.CustomTabEntity;
import com.calvatra.framlib.commonwidget.flycotab.listener.OnTabSelectListener;

import com.calvatra.framlib.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TabLayoutTest {

    /**
     * JUnit creates a new instance for each test method, so these fields, and the event buffer in
     * particular, start fresh in both tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder events = new StringBuilder();
    private final OnTabSelectListener listener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            events.append("select").append(position).append(' ');
        }

        @Override
        public void onTabReselect(int position) {
            events.append("reselect").append(position).append(' ');
        }
    };

    @Test
    public void slidingTabsFollowThePagerTitlesAndSwitchPages() {
        final String[] titles = {"全部", "待付款", "已完成"};
        ViewPager pager = new ViewPager(activity);
        // A minimal adapter: three empty Views titled from the array, so only the titles and the
        // count matter to the tabs.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = new View(activity);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        SlidingTabLayout tabs = new SlidingTabLayout(activity);
        // The fixed tab width of 120 px is expected to reach each title view's layout params
        // width.
        tabs.setTabWidthPx(120f);
        tabs.setViewPager(pager);
        tabs.setOnTabSelectListener(listener);
        assertEquals("待付款", tabs.getTitleView(1).getText().toString());
        assertEquals(120, tabs.getTitleView(2).getLayoutParams().width);

        // The first click selects tab 2 and moves the pager there. The second click hits the
        // already selected tab and yields reselect2.
        tabs.getTitleView(2).performClick();
        tabs.getTitleView(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // setCurrentTab(0) moves the pager back but adds nothing to the buffer, so the listener is
        // called only for clicks here.
        tabs.setCurrentTab(0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("select2 reselect2 ", events.toString());
    }

    @Test
    public void commonTabsSelectTheClickedTab() {
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (final String title : new String[]{"全部", "晒图", "低分"}) {
            // CustomTabEntity is written as a lambda returning the title, so it has a single
            // abstract method.
            entities.add(() -> title);
        }
        CommonTabLayout tabs = new CommonTabLayout(activity);
        tabs.setTabData(entities);
        tabs.setOnTabSelectListener(listener);
        tabs.getTitleView(1).performClick();
        tabs.getTitleView(1).performClick();
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("select1 reselect1 ", events.toString());
        assertEquals(true, tabs.getTitleView(1).isSelected());
    }
}
