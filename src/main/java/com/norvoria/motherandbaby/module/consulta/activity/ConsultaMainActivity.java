/*
 * Consultation home screen with two tabs, "问题" and "医生". Each tab is backed by a fragment shown in
 * a ViewPager, and a sliding tab strip controls the pager. initViews builds the title and fragment
 * lists in the same order, since the adapter pairs them by position. It then links the strip to
 * the pager and selects currentTab. The back and search controls share OnClick, which ignores
 * rapid repeats via ClickThrottle.
 */
package com.norvoria.motherandbaby.module.consulta.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.DisplayUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.consulta.fragment.ExpertFragment;
import com.norvoria.motherandbaby.module.consulta.fragment.ProblemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 咨询页
 */
public class ConsultaMainActivity extends BaseActivity {

    @BindView(R.id.tab_consulta_sort)
    SlidingTabLayout tab_consulta_sort;
    @BindView(R.id.vp_consult_content)
    ViewPager vp_consult_content;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the tab selected at start; 0 is the first tab.
     */
    private int currentTab = 0;

    @Override
    public void initViews() {
        List<String> titles = new ArrayList<>();
        titles.add("问题");
        titles.add("医生");

        fragments.add(ProblemFragment.newInstance());
        fragments.add(ExpertFragment.newInstance());

        vp_consult_content.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // The limit equals the page count (2), so both fragments stay alive while the other is
        // shown.
        vp_consult_content.setOffscreenPageLimit(fragments.size());

        // Each tab gets half the screen width, so the two tabs together span the screen; for
        // example, 1080 px gives 540 px each.
        tab_consulta_sort.setTabWidthPx(DisplayUtils.getScreenWidth(this)/2);
        tab_consulta_sort.setViewPager(vp_consult_content);
        tab_consulta_sort.setCurrentTab(currentTab);
    }

    @OnClick({R.id.img_consulta_back, R.id.ll_consulta_search})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_consulta_back:
                finish();
                break;
            case R.id.ll_consulta_search:
                openActivity(ConsultaSearchActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
