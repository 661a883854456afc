/*
 * Lecture home screen. It holds three fragments (recommend, rank, subscribe) in a
 * NoScrollViewPager driven by a SlidingTabLayout, plus a floating player bar bound to the play
 * service and back and search buttons. initViews builds the pages and the title list in the same
 * order, so tab index i shows tabTitles[i] over fragment i.
 */
package com.norvoria.motherandbaby.module.tools.lecture.activity;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureRankFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureRecommendFragment;
import com.norvoria.motherandbaby.module.tools.lecture.fragment.LectureSubscribeFragment;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class LectureMainActivity extends BaseActivity {
    @BindView(R.id.stl_lecture_control)
    SlidingTabLayout stl_lecture_control;
    @BindView(R.id.vp_lecture_main)
    NoScrollViewPager vp_lecture_main;
    @BindView(R.id.rl_pop_lectur_play)
    MyPopPalyerView rl_pop_lectur_play;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * The order must match the order in which initViews adds fragments, because titles and pages
     * are paired by index.
     */
    private String[] tabTitles = {"推荐", "学霸榜", "我的"};

    private void initPlayerListener() {
        rl_pop_lectur_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onNextClicked() {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onPlayToggled(int position) {

            }

            @Override
            public void onTrackLoaded() {
            }
        });
    }

    @Override
    public void initViews() {
        rl_pop_lectur_play.bindPlayService();
        initPlayerListener();
        fragments.add(LectureRecommendFragment.newInstance());
        fragments.add(LectureRankFragment.newInstance());
        fragments.add(LectureSubscribeFragment.newInstance());
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            titleList.add(tabTitles[i]);
        }
        vp_lecture_main.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titleList));
        // The offscreen limit equals the page count, so every page stays created once the pager is
        // set up. Pages are not destroyed and rebuilt when the user switches tabs.
        vp_lecture_main.setOffscreenPageLimit(fragments.size());
        //目前tablayout的tab数量固定为3个
        stl_lecture_control.setTabWidthPx(context.getResources().getDimension(R.dimen.x651) / 3);
        // The line above makes the tab width the x651 dimension divided by 3, matching the fixed
        // three tabs. Linking the pager comes after setAdapter so the tabs can take their titles
        // from the adapter.
        stl_lecture_control.setViewPager(vp_lecture_main);
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lecture_main;
    }

    @OnClick({R.id.img_lecture_back, R.id.img_lecture_search})
    public void OnClick(View view) {
        // Rapid repeat taps on the same view are ignored before dispatch. Search opens
        // LectureSearchActivity, and back closes this screen.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_lecture_search:
                openActivity(LectureSearchActivity.class);
                break;
            case R.id.img_lecture_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // The player bar is shown on every resume, so it reappears after the user returns from
        // search or any other screen.
        super.onResume();
        rl_pop_lectur_play.show();
    }
}
