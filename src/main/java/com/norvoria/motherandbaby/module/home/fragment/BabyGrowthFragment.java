/*
 * Shows one growth period for a baby: the presenter is asked for data lazily, and its answer fills
 * either a pregnancy layout or an HTML web view, chosen by babyInfo.getStage(). newInstance packs
 * the period, baby info and a today flag into arguments, initViews unpacks them into fields and
 * picks the visible container, and lazyLoad or onRetry then call loadGrowthData. showBabyGrowth
 * stores the result in babyGrowth, which the click handler later reads for bubbles and music.
 * initViews must run before any click so that hideBubbleRunnable exists, and onDestroyView cancels
 * that runnable.
 */
package com.norvoria.motherandbaby.module.home.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.BabyGrowthView;
import com.norvoria.motherandbaby.presenter.BabyGrowthPresenter;
import com.norvoria.motherandbaby.entity.home.BabyGrowth;
import com.norvoria.motherandbaby.entity.home.Bubble;
import com.norvoria.motherandbaby.entity.home.GrowthMusicBus;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.module.home.activity.BabyDevelopmentActivity;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.BabyBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 描述：宝宝成长
 */

public class BabyGrowthFragment extends BaseFragment<BabyGrowthPresenter> implements BabyGrowthView {

    /**
     * Holds the fragment most recently built by newInstance; every call to newInstance replaces
     * it.
     */
    private static BabyGrowthFragment instance;
    /**
     * Last non-null result passed to showBabyGrowth; it stays null until the presenter has
     * answered with data.
     */
    private BabyGrowth babyGrowth;
    private PeriodTitle periodTitle;
    private BabyInfo babyInfo;
    /**
     * True when the page stands for the current day, so the week and progress come from the due
     * date instead of from periodTitle's week.
     */
    private boolean isToday;
    private Runnable hideBubbleRunnable;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; it is used only to schedule hideBubbleRunnable.
     */
    private Handler handler = new android.os.Handler();
    @BindView(R.id.sv_pre_baby_growth_data)
    ScrollView sv_pre_baby_growth_data;
    @BindView(R.id.ll_baby_growth)
    LinearLayout ll_baby_growth;
    @BindView(R.id.tv_baby_growth_content)
    TextView tv_baby_growth_content;
    @BindView(R.id.wb_baby_growth)
    MyWebView wb_baby_growth;
    @BindView(R.id.img_baby_growth_image)
    ImageView img_baby_growth_image;
    @BindView(R.id.ll_baby_growth_bubb)
    LinearLayout ll_baby_growth_bubb;
    @BindView(R.id.tv_baby_growth_bubb)
    TextView tv_baby_growth_bubb;
    @BindView(R.id.tv_baby_growth_pre_week)
    TextView tv_baby_growth_pre_week;
    @BindView(R.id.tv_baby_growth_pre_date)
    TextView tv_baby_growth_pre_date;
    @BindView(R.id.tv_baby_growth_pre_due_time)
    TextView tv_baby_growth_pre_due_time;
    @BindView(R.id.pb_baby_growth_pregnant)
    ProgressBar pb_baby_growth_pregnant;
    @BindView(R.id.tv_baby_growth_week_data)
    TextView tv_baby_growth_week_data;
    @BindView(R.id.tv_baby_growth_change_data)
    TextView tv_baby_growth_change_data;
    @BindView(R.id.bv_baby_growth_banner)
    BannerViewPager<String, BabyBannerAdapter> bv_baby_growth_banner;
    @BindView(R.id.tv_baby_growth_education_data)
    TextView tv_baby_growth_education_data;
    @BindView(R.id.rl_baby_growth_education)
    RelativeLayout rl_baby_growth_education;
    @BindView(R.id.tv_baby_growth_education_title)
    TextView tv_baby_growth_education_title;
    @BindView(R.id.tv_baby_growth_education_music)
    TextView tv_baby_growth_education_look;
    @BindView(R.id.rl_baby_change_data)
    RelativeLayout rl_baby_change_data;
    @BindView(R.id.tv_baby_growth_tips_data)
    TextView tv_baby_growth_tips_data;

    @OnClick({R.id.img_baby_growth_image, R.id.rl_baby_change_data, R.id.tv_baby_growth_education_music})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.img_baby_growth_image:
                if (babyGrowth.getBubble() != null && babyGrowth.getBubble().size() > 0) {
                    // Cancelling the pending hide first means each tap restarts the full 3000 ms
                    // timer; otherwise an earlier tap's timer could hide the new bubble early.
                    handler.removeCallbacks(hideBubbleRunnable);
                    ll_baby_growth_bubb.setVisibility(View.VISIBLE);
                    tv_baby_growth_bubb.setText(getRandomBubbleContent(babyGrowth.getBubble()));
                    handler.postDelayed(hideBubbleRunnable, 3000);
                }
                break;
            case R.id.rl_baby_change_data:
                Bundle bundle=new Bundle();
                // Only a non-today page passes a start position, computed as its week times 7; for
                // example week 12 gives 84. A today page sends an empty bundle.
                if(!isToday){
                    bundle.putInt("INP_DEVOP_POSITION",periodTitle.getWeek()*7);
                }
                openActivity(BabyDevelopmentActivity.class,bundle);
                break;
            case R.id.tv_baby_growth_education_music:
                // Sends the whole music list, not only the first track whose title is shown in the
                // education row.
                RxBus.getInstance().postSticky(new GrowthMusicBus(babyGrowth.getMusic()));
                break;
        }
    }
    @Override
    public BabyGrowthPresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through
        // showBabyGrowth and showErrorView.
        return new BabyGrowthPresenter(this);
    }

    /**
     * Stores the inputs as fragment arguments so they survive re-creation; initViews reads them
     * back under the same keys.
     */
    public static BabyGrowthFragment newInstance(PeriodTitle periodTitle, BabyInfo babyInfo,boolean isToday) {
        instance = new BabyGrowthFragment();
        Bundle args = new Bundle();
        args.putParcelable("INP_PERIOD_TITLE_BEAN",periodTitle);
        args.putBoolean("INP_BABY_GROWTH_POSTIOTN_TODAY",isToday);
        args.putParcelable("INP_BABY_INFO", babyInfo);
        instance.setArguments(args);
        return instance;
    }
    @Override
    public void showBabyGrowth(BabyGrowth babyGrowth) {
        // A null result shows the empty page and leaves any previous babyGrowth in place.
        if(babyGrowth==null){
            showEmpty();
        }else {
            showContent();
            this.babyGrowth=babyGrowth;
            // Stage 2 fills the pregnancy layout that initViews made visible; any other stage
            // renders getContent as HTML in the web view.
            if(babyInfo.getStage()==2){
                //孕期
                ImageLoader.loadWithLoadingOnly(img_baby_growth_image,babyGrowth.getImages_src());
                refreshPregnancyInfo();
                // The change block is hidden when the variation text is null or empty, though both
                // texts are still set on their views.
                if (TextUtils.isEmpty(babyGrowth.getBaby_variation())){
                    rl_baby_change_data.setVisibility(View.GONE);
                }else {
                    rl_baby_change_data.setVisibility(View.VISIBLE);
                }
                tv_baby_growth_week_data.setText(babyGrowth.getBaby_variation());
                tv_baby_growth_change_data.setText(babyGrowth.getBaby_growth());
                // The banner takes plain image URLs, so each image entry is reduced to its
                // getImages_src value, keeping list order.
                List<String> bannerList=new ArrayList<>();
                int size=babyGrowth.getImages().size();
                for (int i = 0; i <size ; i++) {
                    bannerList.add(babyGrowth.getImages().get(i).getImages_src());
                }
                bv_baby_growth_banner.setHolderCreator(() -> new BabyBannerAdapter());
                // An empty listener, so taps on banner pages do nothing.
                bv_baby_growth_banner.setOnPageClickListener(position -> {
                });
                bv_baby_growth_banner.create(bannerList);
                tv_baby_growth_education_data.setText(babyGrowth.getPregnancy_education());
                // The music row appears only for a non-empty list and shows the first entry's
                // title.
                if (babyGrowth.getMusic()!=null&&babyGrowth.getMusic().size()>0){
                    rl_baby_growth_education.setVisibility(View.VISIBLE);
                    tv_baby_growth_education_title.setText(babyGrowth.getMusic().get(0).getTitle());
                }else {
                    rl_baby_growth_education.setVisibility(View.GONE);
                }
                tv_baby_growth_tips_data.setText(babyGrowth.getTips());
            }else {//婴儿
                tv_baby_growth_content.setVisibility(View.GONE);
                // The HTML built by HtmlUtils.toHtml is loaded with a null base URL, which WebView
                // treats as about:blank, and is declared as UTF-8 text/html.
                wb_baby_growth.loadDataWithBaseURL(null, HtmlUtils.toHtml(babyGrowth.getContent()), "text/html", "utf-8", null);
            }
        }

    }

    /**
     * Fills the week label, date, countdown and progress bar. For a today page the pregnancy day
     * is 280 minus the days left to the due date, with negative days left counted as zero.
     */
    private void refreshPregnancyInfo() {
        StringBuffer week=new StringBuffer();
        // diff is measured against getCurrentTimeMillisInZone, and integer division truncates
        // toward zero, so a due date less than one day past still gives 0 days and the due-today
        // message.
        if (isToday) {
            //倒计时
            long diff = (babyInfo.getDue_date()*1000L - getCurrentTimeMillisInZone());
            //转成天数
            int tian = (int) (diff / (1000 * 60 * 60 * 24));
            tv_baby_growth_pre_due_time.setVisibility(View.VISIBLE);
            tv_baby_growth_pre_date.setVisibility(View.VISIBLE);
            if (tian < 0) {
                //已经超出预产期
                tv_baby_growth_pre_due_time.setText("已经超出预产期了");
            } else {
                if (tian == 0) {
                    tv_baby_growth_pre_due_time.setText("今天到预产期了");
                } else {
                    tv_baby_growth_pre_due_time.setText("距离宝宝出生还有" + tian + "天");
                }
            }
            //今天的孕期
            int pregnancy_time = 280 - (tian < 0 ? 0 : tian);
            week.append("孕");
            // Example: 40 days left gives day 240, which is 34 weeks and 2 days, shown as 孕34周2天;
            // day 280 divides evenly and shows 孕40周; day 3 has no whole week and shows only 孕3天.
            if (pregnancy_time % 7 == 0) {
                week.append(pregnancy_time / 7 + "周");
            } else {
                int weeks = pregnancy_time / 7;
                if (weeks > 0) {
                    week.append(weeks + "周");
                }
                week.append((pregnancy_time % 7) + "天");
            }
            tv_baby_growth_pre_week.setText(week);
            String toady_time = AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DISPLAY, getCurrentTimeMillisInZone() / 1000);
            tv_baby_growth_pre_date.setText(toady_time);
            // Progress is a percentage of 280 days in integer arithmetic; day 240 gives 24000 /
            // 280 = 85.
            int progress = (pregnancy_time * 100) / 280;
            pb_baby_growth_pregnant.setProgress(progress);
        } else {
            tv_baby_growth_pre_due_time.setVisibility(View.GONE);
            tv_baby_growth_pre_date.setVisibility(View.GONE);
            tv_baby_growth_pre_week.setText("孕"+periodTitle.getWeek()+"周");
            // Without a date, progress counts whole weeks out of 40; week 20 gives 50.
            int progress = (periodTitle.getWeek() * 100) / 40;
            pb_baby_growth_pregnant.setProgress(progress);
        }
    }
    /**
     * 当前时间按日期格式格式化后再解析回来的毫秒数
     */
    private long getCurrentTimeMillisInZone() {
        // Round-trips the current time through AppTimeInfo's PATTERN_DAY text, so any field that
        // pattern omits is dropped from the returned milliseconds.
        String time = AppTimeInfo.formatMillis(System.currentTimeMillis(), AppTimeInfo.PATTERN_DAY);
        return AppTimeInfo.parseToMillis(AppTimeInfo.PATTERN_DAY, time);
    }
    @Override
    protected void onRetry() {
        super.onRetry();
        // Reloads with the same parameters that lazyLoad would send.
        loadGrowthData();
    }

    @Override
    public void showErrorView(String msg) {
        showErrorPage(msg);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The loading page goes up before the request so that showBabyGrowth or showErrorView can
        // replace it.
        showLoading();
        loadGrowthData();
    }
    /** 加载成长数据 */
    private void loadGrowthData() {
        Map<String, Object> params = new HashMap<>();
        // period_id is always sent; days is added only for a today page.
        params.put("period_id", periodTitle.getPeriod_id());
        if (isToday) {
            // 倒计时
            long diff = (babyInfo.getDue_date()*1000L - AppTimeInfo.getNowMillis());
            // 转成天数
            int tian = (int) (diff / (1000 * 60 * 60 * 24));
            // 今天的孕期
            int pregnancy_time = 280 - tian;
            // Unlike refreshPregnancyInfo, this uses AppTimeInfo.getNowMillis() and clamps only at
            // zero: 3 days past the due date gives tian -3 and days 283, while more than 280 days
            // left gives 0.
            params.put("days", pregnancy_time < 0 ? 0 : pregnancy_time);
        }
        presenter.loadBabyGrowth(params,babyInfo.getStage());
    }

    /**
     * Picks one bubble uniformly at random with a new Random on each call; the list must be
     * non-empty, as onClick checks before calling, because nextInt(0) throws
     * IllegalArgumentException.
     */
    public String getRandomBubbleContent(List<Bubble> bubbles) {
        double random = Math.random();
        int index =bubbles.size();
        Random rand = new Random();
        int randomIndex = rand.nextInt(index);
        String randomContent = bubbles.get(randomIndex).getContent();
        return randomContent;
    }
    @Override
    protected void initViews() {
        BannerUtils.setupTextBanner(activity,bv_baby_growth_banner);
        // Arguments are read here, so loadGrowthData and refreshPregnancyInfo depend on initViews
        // having run first.
        periodTitle = getArguments().getParcelable("INP_PERIOD_TITLE_BEAN");
        babyInfo = getArguments().getParcelable("INP_BABY_INFO");
        isToday=getArguments().getBoolean("INP_BABY_GROWTH_POSTIOTN_TODAY");
        // Only the container for the current stage is shown and handed to setLoadSir;
        // showBabyGrowth applies the same stage test when filling views.
        if (babyInfo.getStage()==2){
            sv_pre_baby_growth_data.setVisibility(View.VISIBLE);
            ll_baby_growth.setVisibility(View.GONE);
            setLoadSir(sv_pre_baby_growth_data);
        }else {
            sv_pre_baby_growth_data.setVisibility(View.GONE);
            ll_baby_growth.setVisibility(View.VISIBLE);
            setLoadSir(ll_baby_growth);
        }

        // From API 28 Android requires each process that uses WebView to have its own data
        // directory, so a process other than the package's default one gets a suffix named after
        // itself.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = getCurrentProcessName(activity);
            if (!activity.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // onClick posts this runnable and onDestroyView cancels and clears it.
        hideBubbleRunnable = new Runnable() {
            @Override
            public void run() {
                ll_baby_growth_bubb.setVisibility(View.GONE);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baby_growth;
    }

    @Override
    public void showMessage(String s, String msgType) {

    }
    @Override
    public void onDestroyView() {
        // Cancelling before the views are torn down stops a pending hide from touching
        // ll_baby_growth_bubb after unbinding.
        if (hideBubbleRunnable != null) {
            handler.removeCallbacks(hideBubbleRunnable);
            hideBubbleRunnable = null;
        }
        super.onDestroyView();
    }

}
