/*
 * Shows baby-growth content as swipeable pages, one BabyGrowthFragment per period title returned
 * for the baby's stage, with a tab strip that opens on the baby's current period. The BabyInfo
 * from the intent supplies the stage and period id, so it must be present before loadPeriods runs.
 * A GrowthMusicBus event loads its track list into the play service and shows the pop-up player on
 * the first track. The share button builds a link for the selected page, adding a pregnancy-day
 * count only when that page is the one the screen opened on.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PeriodTitleView2;
import com.norvoria.motherandbaby.presenter.BabyGrowthPresenter2;
import com.norvoria.motherandbaby.entity.home.GrowthMusicBus;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.entity.music.Music;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.home.fragment.BabyGrowthFragment;
import com.norvoria.motherandbaby.view.MyPopPalyerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BabyGrowthActivity extends BaseActivity<BabyGrowthPresenter2> implements PeriodTitleView2 {
    @BindView(R.id.ntb_baby_growth)
    NormalTitleBar ntb_baby_growth;
    @BindView(R.id.ll_baby_growth)
    LinearLayout ll_baby_growth;
    @BindView(R.id.tab_baby_growth_title)
    SlidingTabLayout tab_baby_growth_title;
    @BindView(R.id.vp_baby_growth)
    ViewPager vp_baby_growth;
    @BindView(R.id.rl_pop_player_play)
    MyPopPalyerView rl_pop_player_play;
    /**
     * Read from the intent in initViews and used by loadPeriods, initViewPager and shareGrowth.
     */
    private BabyInfo babyInfo;
    /**
     * Page the user is on, updated by the ViewPager listener and read when sharing.
     */
    private int selectedIndex = 0;
    /**
     * Page of the baby's current period; sharing adds the day count only while selectedIndex
     * equals it.
     */
    private int initialIndex = 0;

    /**
     * One fragment per period, in the same order as periods and the tab titles.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private List<PeriodTitle> periods = new ArrayList<>();
    private ShareController shareHelper = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_growth_title;
    }

    @Override
    public void initViews() {
        shareHelper = new ShareController(this);
        // loadPeriods reads the stage from this object, so the extra must be present.
        babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");
        ntb_baby_growth.setTitleText("宝宝发育");
        ntb_baby_growth.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_baby_growth.setRightImagSrc(R.drawable.changes_share);
        ntb_baby_growth.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                shareGrowth();
            }
        });
        initMusicPlayer();
        setLoadSir(ll_baby_growth);
        showLoading();
        loadPeriods();
        // An event with a non-empty music list shows the player, loads the list, shows the first
        // track and plays index 0; a null event or an empty list is ignored.
        addDisposable(RxBus.getInstance().toStickyObservable(GrowthMusicBus.class).subscribe(new Consumer<GrowthMusicBus>() {
            @Override
            public void accept(GrowthMusicBus growthMusicBus) throws Exception {
                if (growthMusicBus != null) {
                    if (growthMusicBus.getMusicList() != null && growthMusicBus.getMusicList().size() > 0) {
                        rl_pop_player_play.setVisibility(View.VISIBLE);
                        Dapplication.getPlayService().loadMusicList(growthMusicBus.getMusicList(), 6);
                        rl_pop_player_play.refreshTrack((Music) growthMusicBus.getMusicList().get(0));
                        rl_pop_player_play.show();
                        Dapplication.getPlayService().playIndex(0);
                    }
                }
            }
        }));
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadPeriods();
    }

    private void loadPeriods() {
        Map<String, Object> params = new HashMap<>();
        // Sends type 2 with the baby's stage. Failures reach showErrorView, and retry resends the
        // same request.
        params.put("type", 2);
        params.put("stage", babyInfo.getStage());
        presenter.loadBabyGrowthTitle(params);
    }

    @Override
    public BabyGrowthPresenter2 createPresenter() {
        return new BabyGrowthPresenter2(this);
    }

    /**
     * The pager is built only when the titles arrive non-empty.
     */
    @Override
    public void showPeriodTitles(List<PeriodTitle> periods) {
        this.periods.clear();
        this.periods.addAll(periods);
        if (this.periods.size() == 0) {
            showEmpty();
        } else {
            showContent();
            initViewPager();
        }
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void showMessage(String msg, String type) {

    }

    private void initViewPager() {
        List<String> titles = new ArrayList<String>();
        for (int i = 0, len = periods.size(); i < len; i++) {
            titles.add(periods.get(i).getTitle());
            // The third argument flags the fragment for the baby's current period. If several
            // periods share that id, the last one becomes the default page; if none matches, both
            // indexes stay 0.
            fragments.add(BabyGrowthFragment.newInstance(periods.get(i), babyInfo, periods.get(i).getPeriod_id() == babyInfo.getPeriod_id()));
            if (periods.get(i).getPeriod_id() == babyInfo.getPeriod_id()) {//设置默认page
                selectedIndex = i;
                initialIndex = i;
            }
        }
        vp_baby_growth.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                selectedIndex = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        vp_baby_growth.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not recreated while swiping.
        vp_baby_growth.setOffscreenPageLimit(3);
        tab_baby_growth_title.setViewPager(vp_baby_growth);
        tab_baby_growth_title.setCurrentTab(selectedIndex);
    }

    private void initMusicPlayer() {
        // All five player callbacks are empty, so the player's controls trigger nothing extra on
        // this screen.
        rl_pop_player_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onPlayToggled(int index) {
            }

            @Override
            public void onNextClicked() {

            }

            @Override
            public void onPreviousClicked() {

            }

            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onTrackLoaded() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the pop-up player again each time the screen resumes.
        rl_pop_player_play.show();
    }

    private void shareGrowth() {
        // Sharing is refused until the period titles have loaded, since the link needs the
        // selected period.
        if (periods.size() == 0) {
            showToast("宝宝生长变化正在加载...");
            return;
        }
        if (shareHelper != null) {
            int day = 0;
            if (selectedIndex == initialIndex) {
                // The due date is in seconds, so it is scaled to milliseconds before now is
                // subtracted; whole days left are taken from 280 and clamped at 0. Example: due in
                // 40 days gives day 240. On any other page day stays 0, and the days parameter is
                // added only when day is above 0.
                day = 280 - (int) (((babyInfo.getDue_date() * 1000L) - AppTimeInfo.getCurrentTimeMillis()) / (24 * 60 * 60 * 1000));
                if (day < 0) {
                    day = 0;
                }
            }
            shareHelper.showShareMenuForType(contentView, null, periods.get(selectedIndex).getTitle(),
                    "新妈新宝关注宝宝发育，让宝宝更健康，妈妈更漂亮",
                    AppConstants.BABY_GROWTH_SHARE_URL + "dataid=" + periods.get(selectedIndex).getPeriod_id() + "&stage=" + babyInfo.getStage() + (day > 0 ? "&days=" + day : ""), "", 0);
        }
    }

}
