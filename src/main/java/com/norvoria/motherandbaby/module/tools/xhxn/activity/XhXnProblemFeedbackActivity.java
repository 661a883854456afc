/*
 * Shows problem feedback as three swipeable tabs (all, in progress, finished), each a feedback
 * fragment created with index 0, 1 or 2. initViews sets up the title bar and fills the title and
 * fragment lists in the same order. It hands both lists to the pager adapter, attaches the tab
 * strip, and then selects the tab given by the ORDER_STATE extra. The two lists must keep the same
 * length and order, since tab i shows titles[i] over fragments[i].
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnProblemFeedbackFragment;

import java.util.ArrayList;
import java.util.List;

public class XhXnProblemFeedbackActivity extends BaseActivity {
    @BindView(R.id.ntb_xhxn_problem_feedback)
    NormalTitleBar ntb_xhxn_problem_feedback;
    @BindView(R.id.stl_xhxn_problem_feedback)
    SlidingTabLayout stl_xhxn_problem_feedback;
    @BindView(R.id.vp_xhxn_problem_feedback)
    ViewPager vp_xhxn_problem_feedback;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    /**
     * The tab index to open first. Without the ORDER_STATE extra it is 0, the all tab.
     */
    private int orderState = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_problem_feedback;
    }

    @Override
    public void initViews() {
        ntb_xhxn_problem_feedback.setNtbWhiteBg(false);
        ntb_xhxn_problem_feedback.setTitleText("问题反馈");
        ntb_xhxn_problem_feedback.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        orderState = getIntent().getIntExtra("ORDER_STATE", 0);
        // Clearing first keeps the lists at exactly three entries, even if initViews runs again on
        // this instance.
        titles.clear();
        fragments.clear();
        titles.add("全部");
        titles.add("处理中");
        titles.add("已完结");
        fragments.add(XhXnProblemFeedbackFragment.newInstance(0));
        fragments.add(XhXnProblemFeedbackFragment.newInstance(1));
        fragments.add(XhXnProblemFeedbackFragment.newInstance(2));
        vp_xhxn_problem_feedback.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // With a limit of 1 the pager keeps one page on each side of the current one, so from the
        // first tab the third page may be released.
        vp_xhxn_problem_feedback.setOffscreenPageLimit(1);
        // Tabs split the screen width evenly; for example, 1080 px over 3 titles gives 360 px
        // each.
        stl_xhxn_problem_feedback.setTabWidthPx(DisplayUtils.getScreenWidth(this) / titles.size());
        stl_xhxn_problem_feedback.setViewPager(vp_xhxn_problem_feedback);

        // The tab is selected only after the strip is attached to the pager, which already has its
        // adapter.
        stl_xhxn_problem_feedback.setCurrentTab(orderState);
    }
}
