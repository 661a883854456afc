/*
 * Shows a titled screen with four swipeable tabs, each a ToolsFragment created with a stage number
 * from 1 to 4. On opening, it picks the starting tab from the app's stored baby stage and, for
 * stage 3, from the birthday in the stored personal info. The screen has no presenter, and the
 * back button closes the activity.
 */
package com.norvoria.motherandbaby.module.tools.bbx.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.bbx.fragment.ToolsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description ：百宝箱
 */
public class MoreToolsActivity extends BaseActivity {
    @BindView(R.id.ntb_more_tools)
    NormalTitleBar ntb_more_tools;
    @BindView(R.id.tab_more_tools)
    SlidingTabLayout tab_more_tools;
    @BindView(R.id.vp_more_tools)
    ViewPager vp_more_tools;
    /**
     * Titles and fragments are matched by index: title i labels fragment i in the adapter.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_tools;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        ntb_more_tools.setNtbWhiteBg(false);
        ntb_more_tools.setTitleText("百宝箱");
        ntb_more_tools.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Both lists are cleared first so a repeated initViews call does not add the four tabs
        // twice.
        titles.clear();
        fragments.clear();
        titles.add("备孕");
        titles.add("孕期");
        titles.add("产后");
        titles.add("育儿");
        fragments.add(ToolsFragment.newInstance(1));
        fragments.add(ToolsFragment.newInstance(2));
        fragments.add(ToolsFragment.newInstance(3));
        fragments.add(ToolsFragment.newInstance(4));
        vp_more_tools.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count, so every tab's fragment is kept alive while swiping.
        vp_more_tools.setOffscreenPageLimit(fragments.size());
        // Tabs share the screen width evenly, up to four at a time; with four fragments each tab
        // is a quarter of the screen wide.
        tab_more_tools.setTabWidthPx(DisplayUtils.getScreenWidth(context) / (fragments.size() <= 4 ? fragments.size() : 4));
        tab_more_tools.setViewPager(vp_more_tools);
        // Stage 2 opens tab 1, stage 3 opens tab 2 or 3, and any other value opens tab 0.
        int constitutionId = Dapplication.getBabyStage();
        switch (constitutionId) {
            case 2:
                tab_more_tools.setCurrentTab(1);
                break;
            case 3:
                Calendar calendar = Calendar.getInstance();
                // The birthday is multiplied by 1000 because it is stored in seconds and Calendar
                // takes milliseconds.
                calendar.setTimeInMillis(Dapplication.getPersonalInfo().getBirthday() * 1000L);
                calendar.add(Calendar.DAY_OF_MONTH, 168);//生日后第168天
                long dayOneSixtyEight = calendar.getTimeInMillis();
                // A baby born 100 days ago opens tab 2, and one born 200 days ago opens tab 3;
                // exactly at day 168 it is still tab 2, since the test is strictly later.
                if (AppTimeInfo.getCurrentTimeMillis() > dayOneSixtyEight) {
                    tab_more_tools.setCurrentTab(3);
                } else {
                    tab_more_tools.setCurrentTab(2);
                }
                break;
            default:
                tab_more_tools.setCurrentTab(0);
                break;
        }

    }
}
