/*
 * Shows how a mother changes in each period as swipeable tabs, one MotherVariationFragment per
 * title the presenter returns for the baby's stage, and shares the selected period. initViews
 * reads BabyInfo from the intent and requests the titles. showPeriodTitles then builds the pager,
 * which opens on the period whose id matches the baby's. The page listener keeps
 * currentPeriodIndex on the visible tab, and sharePeriod adds a day count only while that tab is
 * the matched one.
 */
package com.norvoria.motherandbaby.module.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.contract.PeriodTitleView;
import com.norvoria.motherandbaby.presenter.MotherVariationPresenter2;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.home.fragment.MotherVariationFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 妈妈变化
 */
public class MotherVariationActivity extends BaseActivity<MotherVariationPresenter2> implements PeriodTitleView {

    @BindView(R.id.ll_mother_variation)
    LinearLayout ll_mother_variation;
    @BindView(R.id.ntb_mother_variation)
    NormalTitleBar ntb_mother_variation;
    @BindView(R.id.tab_mother_variation_title)
    SlidingTabLayout tab_mother_variation_title;
    @BindView(R.id.vp_mother_variation)
    ViewPager vp_mother_variation;

    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    //分享帮助类
    private ShareController shareHelper;
    //妈妈变化标题的集合
    private List<PeriodTitle> periodTitles = new ArrayList<>();
    //宝宝信息
    private BabyInfo babyInfo = null;
    //展示的列表位置
    private int currentPeriodIndex = 0;
    /**
     * Stays fixed after setupViewPager, unlike currentPeriodIndex, which follows swipes. If
     * several titles share the baby's period id the last one wins; with no match both stay 0.
     */
    private int matchedPeriodIndex = 0;  //与宝宝当前阶段匹配的位置

    /**
     * 加载妈妈变化的标题
     */
    private void loadPeriodTitles() {
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("type", 1);
        // The stage from BabyInfo selects which titles are returned, so babyInfo must be set, as
        // initViews does before calling this.
        reqParams.put("stage", babyInfo.getStage());
        presenter.loadVariationTitles(reqParams);
    }

    //初始化viewpage
    private void setupViewPager() {
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab i shows fragment i.
        for (int i = 0; i < periodTitles.size(); i++) {
            titles.add(periodTitles.get(i).getTitle());
            fragments.add(MotherVariationFragment.newInstance(periodTitles.get(i)));

            if (periodTitles.get(i).getPeriod_id() == babyInfo.getPeriod_id()) {    //标题与阶段能匹配上
                currentPeriodIndex = i;
                matchedPeriodIndex = i;
            }
        }

        vp_mother_variation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Keeps the share target on the page the user is looking at.
                currentPeriodIndex = i;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vp_mother_variation.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps up to three pages on each side of the current one alive.
        vp_mother_variation.setOffscreenPageLimit(3);
        //绑定ViewPager
        tab_mother_variation_title.setViewPager(vp_mother_variation);
        // Opens on the matched period instead of the first tab.
        tab_mother_variation_title.setCurrentTab(currentPeriodIndex);
    }

    /**
     * 分享当前选中的妈妈变化阶段
     */
    private void sharePeriod() {
        if (periodTitles.size() == 0) {
            showToast("妈妈变化正在加载...");
        } else {
            if (shareHelper != null) {
                int days = 0;   //按280天孕期计算的已孕天数
                // due_date is multiplied by 1000 to match the millisecond clock, and the remaining
                // days, truncated by integer division, are subtracted from 280. For example, 100
                // days left gives 180. Other tabs share without a day count.
                if (currentPeriodIndex == matchedPeriodIndex) {
                    days = (int) (280 - (babyInfo.getDue_date() * 1000L - AppTimeInfo.getNowMillis()) / 24L / 60L / 60L / 1000L);
                }
                // Negative results (more than 280 days left) become 0, and 0 leaves the days
                // parameter out of the link.
                days = days < 0 ? 0 : days;

                shareHelper.showShareMenuForType(contentView, null, periodTitles.get(currentPeriodIndex).getTitle(),
                        "示例应用关注妈妈变化，让宝宝更健康，妈妈更漂亮", AppConstants.SHARE_PERIOD_URL + "dataid="
                                + periodTitles.get(currentPeriodIndex).getPeriod_id() + "&stage="
                                + babyInfo.getStage() + (days > 0 ? ("&days=" + days) : ""), "", 0);
            }
        }
    }

    @Override
    public void initViews() {
        shareHelper = new ShareController(this);
        babyInfo = getIntent().getParcelableExtra("INP_BABY_INFO");
        ntb_mother_variation.setTitleText("妈妈变化");
        ntb_mother_variation.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        ntb_mother_variation.setRightImagSrc(R.drawable.changes_share);
        //设置标题的分享功能
        ntb_mother_variation.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                sharePeriod();
            }
        });

        // The loading state is shown over the root layout while the titles request runs.
        setLoadSir(ll_mother_variation);
        showLoading();
        loadPeriodTitles();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry repeats the same titles request with the same stage.
        loadPeriodTitles();
    }

    @Override
    public void showPeriodTitles(List<PeriodTitle> data) {
        periodTitles.clear();
        periodTitles.addAll(data);

        // An empty result shows the empty state and leaves the pager unbuilt, so sharePeriod keeps
        // showing its loading toast.
        if(periodTitles.size() == 0){
            showEmpty();
        }else{
            showContent();
            setupViewPager();
        }
    }

    @Override
    public MotherVariationPresenter2 createPresenter() {
        return new MotherVariationPresenter2(this);
    }

    @Override
    public void showErrorView(String errorMsg) {
        showToast(errorMsg);
        // Errors show both a toast and the error page.
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String msg, String type) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mother_variation_title;
    }
}
