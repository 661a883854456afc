/*
 * Builds a screen that shows a banner carousel, a course-preview video, a recommended period card
 * and a list of info articles, and lets the user open related screens. The activity sends requests
 * through its presenter, and the presenter calls back the show... methods, which fill in views and
 * end the pull-to-refresh. The baby panel depends on the stored baby stage: a baby's birthday (in
 * seconds) feeds the article request. Otherwise the user picks a date in the no-baby panel, or a
 * date arrives on the event bus, which triggers a new article request. A birth time is kept in
 * preferences under one key while the screen lives and removed on destroy.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.picker.wheel.widget.DatePicker;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnView2;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnDateEvent;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.moments.video.VideoPlayerActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.view.XhXnNothBabyTimeView;
import com.norvoria.motherandbaby.presenter.XhXnMainPresenter;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.XhBannerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhXnMainActivity extends BaseActivity<XhXnMainPresenter> implements XhxnView2 {

    @BindView(R.id.ntb_xhxn_main)
    NormalTitleBar ntb_xhxn_main;
    @BindView(R.id.srl_xhxn_main)
    SmartRefreshLayout srl_xhxn_main;
    @BindView(R.id.sv_xhxn_main)
    ObservableScrollView sv_xhxn_main;
    @BindView(R.id.bv_xhxn_main)
    BannerViewPager<XhBanner, XhBannerAdapter> bv_xhxn_main;
    @BindView(R.id.rl_possess_baby)
    RelativeLayout rl_possess_baby;//是否拥有宝宝
    @BindView(R.id.rl_noth_baby)
    XhXnNothBabyTimeView rl_noth_baby;//无宝宝选择时间
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;//为宝宝推荐
    @BindView(R.id.rl_recommend_layout)
    RelativeLayout rl_recommend_layout;//推荐
    @BindView(R.id.img_recommend_period)
    ImageView img_recommend_period;//推荐期数图片
    @BindView(R.id.img_recommend_order)
    ImageView img_recommend_order;//立即预约btn
    @BindView(R.id.rl_xhxn_video_experice)
    RelativeLayout rl_xhxn_video_experice;//课程体验
    @BindView(R.id.img_video_experice)
    ImageView img_video_experice;//体验课程视频封面
    @BindView(R.id.img_baby_pic)
    ImageView img_baby_pic;//宝宝图片头像
    @BindView(R.id.tv_baby_name)
    TextView tv_baby_name;//宝宝名字
    @BindView(R.id.tv_baby_month_age)
    TextView tv_baby_month_age;//宝宝月龄-无宝宝时间差
    @BindView(R.id.rl_xhxn_info_title)
    RelativeLayout rl_xhxn_info_title;
    @BindView(R.id.nolv_xhxn_info)
    NoScrollListview nolv_xhxn_info;
    @BindView(R.id.img_video_play)
    ImageView img_video_play;//播放按钮
    @BindView(R.id.rl_video_play)
    RelativeLayout rl_video_play;//播放按钮
    /**
     * Last preview returned by the presenter; it is kept even when its video source is empty, so
     * the play click checks the source again.
     */
    private VideoExperice videoExperience;
    /**
     * Baby birthday in seconds, set only by bindBabyInfo; it stays 0 when no baby is bound, so the
     * initial and pull-to-refresh article requests then use search type 1.
     */
    private long birthday = 0L;
    /**
     * Kept from the last non-null recommend response; a later null response hides the card but
     * leaves this value, so the card's clicks still read it.
     */
    private XhxnRecommendBean recommend = null;//篇推荐期数
    /**
     * Backing list handed to the adapter; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same instance.
     */
    private List<XhxnInfoBean> infoList = new ArrayList<>();//百科资讯列表
    private LvCommonAdapter<XhxnInfoBean> infoAdapter = null;//资讯列表适配器
    /**
     * Birth time from the date picker or the bus event; it seeds the picker's initial date and is
     * separate from birthday, which the refresh request uses.
     */
    private long babyBirthTime = 0l;//孕育时间&&宝宝出生时间

    @Override
    public XhXnMainPresenter createPresenter() {
        return new XhXnMainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_main;
    }

    @Override
    public void initViews() {
        initTitleBar();//设置标题
        initRefresh();//设置刷新
        initInfoAdapter();//初始化百科列表适配器
        // Must run before requestInfoList below, because for a bound baby it sets birthday, which
        // decides whether the first article request is by birthday.
        initBabyView();//初始化拥有宝宝还是没宝宝view
        BannerUtils.setupXhBanner(this, bv_xhxn_main);//初始化banner
        setLoadSir(srl_xhxn_main);
        showLoading();
        requestInfoList(birthday);//获取推荐信息列表
        // Position 1 routes to loadBanners, and position 11 on the next line routes to
        // loadExperience (see loadByPosition).
        loadByPosition(1);//banner
        loadByPosition(11);//xhxn-课程体验
        requestRecommend();//获取推荐列表
        //监听出生时间
        addDisposable(RxBus.getInstance().toObservable(XhxnDateEvent.class)
                .subscribe(xhxnDateEvent -> onBabyTimeEvent(xhxnDateEvent)));
    }

    /***
     * 初始化refresh
     */
    private void initRefresh() {
        setRefreshLayout(srl_xhxn_main);
        srl_xhxn_main.setEnableLoadMore(false);
        srl_xhxn_main.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserWhite());//刷新头部
        // Pull-to-refresh repeats the four initial requests; loading more is turned off above, so
        // only the refresh callback is needed.
        srl_xhxn_main.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                //获取banner
                loadByPosition(1);
                //课程体验
                loadByPosition(11);
                //获取推荐信息列表
                requestInfoList(birthday);
                //获取推荐期数
                requestRecommend();
            }
        });
    }

    /**
     * 设置标题
     */
    private void initTitleBar() {
        ntb_xhxn_main.setTitleText("星光成长营");
        ntb_xhxn_main.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
    }

    /***
     * 出生时间监听
     */
    private void onBabyTimeEvent(XhxnDateEvent xhxnDateEvent) throws Exception {
        // Zero or negative times are ignored; a positive one switches to the no-baby panel, shows
        // the time there, records it in babyBirthTime and reloads the articles by that time.
        if (xhxnDateEvent.time > 0L) {
            rl_possess_baby.setVisibility(View.GONE);
            rl_noth_baby.setVisibility(View.VISIBLE);
            rl_noth_baby.setBabyTime(xhxnDateEvent.time);
            requestInfoList(babyBirthTime = xhxnDateEvent.time);
        }
    }

    /***
     * 刷新重置到顶部
     */
    private void scrollToTop() {
        // Guarded because it runs from a posted runnable, which may execute after the view is
        // gone.
        if (sv_xhxn_main != null) {
            sv_xhxn_main.scrollTo(0, 2);
        }
    }

    /**
     * 生日回调
     */
    private void onBirthDateSet(String year, String month, String day) {
        // The picker hands back year, month and day as strings; they are passed unchanged to the
        // no-baby panel, which shows them, and no request is made here.
        rl_noth_baby.setBirthDate(year, month, day);
    }

    /**
     * 设置出生时间
     */
    private void showBirthDatePicker(long time) {
        DatePicker dpop = new DatePicker(this);
        dpop.setTitleText("设置宝宝生日");
        dpop.setLabel("年", "月", "日");
        dpop.setTopLineColor(AppColors.RED_PINK);
        dpop.setTitleTextSize(16);
        dpop.setCancelTextSize(14);
        dpop.setSubmitTextSize(14);
        dpop.setTitleTextColor(AppColors.DARK_GRAY);
        dpop.setSubmitTextColor(AppColors.DARK_GRAY);
        dpop.setCancelTextColor(AppColors.DARK_GRAY);
        dpop.setDividerColor(AppColors.RED_PINK);
        dpop.setLabelTextColor(AppColors.RED_PINK);
        dpop.setShadowVisible(true);
        dpop.setDividerVisible(true);
        dpop.setTextSize(16);//item字体
        dpop.setContentPadding(15, 10);
        // Calendar months are zero-based, so one is added before the range end and default
        // selection; for example, March gives MONTH 2 and mon 3. Dates after today cannot be
        // chosen.
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        int mon = (c.get(Calendar.MONTH) + 1);
        int day = c.get(Calendar.DAY_OF_MONTH);
        dpop.setRangeEnd(y, mon, day);//设置显示区间
        // A previously chosen time preselects its own date; with 0, today's date is preselected.
        if (time > 0) {
            int iy = AppTimeInfo.getYear(time);
            int im = AppTimeInfo.getMonth(time);
            int id = AppTimeInfo.getDay(time);
            dpop.setSelectedItem(iy, im, id);//设置初始日期
        } else {
            dpop.setSelectedItem(y, mon, day);//设置初始日期
        }
        //选择日期回调
        dpop.setOnDatePickListener((DatePicker.OnDatePickListener) (year, month, day1) -> {
            onBirthDateSet(year, month, day1);
        });
        dpop.show();
    }

    /***
     * 获取banner或课程体验
     */
    private void loadByPosition(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        // Only position 11 goes to the course-preview request; every other position, such as 1, is
        // treated as a banner request.
        if (position == 11) {
            presenter.loadExperience(map);
        } else {
            presenter.loadBanners(map);
        }
    }

    /***
     * 获取推荐关联数据
     */
    private void requestRecommend() {
        Map<String, Object> map = new HashMap<>();
        // The only parameter sent for the recommend request is filter=home.
        map.put("filter", "home");//推荐类型
        presenter.loadRecommend(map);
    }

    /**
     * 获取推荐百科列表
     */
    private void requestInfoList(long time) {
        Map<String, Object> map = new HashMap<>();
        // With a positive time the map is {baby_birthday: time, search_type: 2}; with 0 it is just
        // {search_type: 1}, so no birthday key is sent.
        if (time > 0) {
            map.put("baby_birthday", time);
            map.put("search_type", 2);//搜索方式
        } else {
            map.put("search_type", 1);//搜索方式
        }
        presenter.loadInfoList(map);
    }

    /***
     * 初始化百科适配器
     */
    private void initInfoAdapter() {
        infoAdapter = new LvCommonAdapter<XhxnInfoBean>(this, infoList, R.layout.item_xhxn_info_layout) {
            @Override
            protected void convert(LvViewHolder holder, XhxnInfoBean bean, int postion) {
                holder.setText(R.id.tv_xhxn_info_title, bean.getTitle());
                // Formats the article's creation time with the shared date pattern, and the view
                // count is shown as the number followed by "浏览".
                holder.setText(R.id.tv_xhxn_info_time, AppTimeInfo.format(AppTimeInfo.DATE_FORMAT, bean.getCreated_datetime()));
                holder.setText(R.id.tv_xhxn_info_browse, bean.getView_count() + "浏览");
                ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_xhxn_info_pic), bean.getImages_src());
                // A listener is set on each bind because rows are recycled; the new one replaces
                // the old, so a row always opens the article it now shows.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("XHXN_INFO_ID", bean.getInformation_id());//详情id
                        openActivity(XhXnInfoDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nolv_xhxn_info.setAdapter(infoAdapter);
    }

    @OnClick({R.id.ll_about_xhxn, R.id.tv_set_month_age, R.id.ll_my_xhxn,
            R.id.ll_immediate_order, R.id.ll_common_problem, R.id.img_video_play,
            R.id.ll_xhxn_info_move, R.id.img_recommend_period, R.id.img_recommend_order
    })
    public void OnClick(View view) {
        // Repeated taps on the same view id within the throttle window are dropped before any
        // branch runs.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_recommend_period:
            case R.id.img_recommend_order://立即预约
                // Both the period image and the order button open the product details only when a
                // recommend is stored with a positive period id; type 1 in the bundle marks it as
                // a period.
                if (recommend != null && recommend.getPeriod_id() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("XHXN_PRODUCT_PERIOD", recommend.getPeriod_id());
                    bundle.putInt("XHXN_PRODUCT_TYPE", 1);//期数
                    openActivity(XhXnProductDetailsActivity.class, bundle);
                }
                break;
            case R.id.tv_set_month_age://设置宝宝月龄
                // Swaps to the no-baby panel and shows its close control, which lets onClose
                // return to the baby panel.
                rl_possess_baby.setVisibility(View.GONE);
                rl_noth_baby.setVisibility(View.VISIBLE);
                rl_noth_baby.setCloseVisibility(true);
                break;
            case R.id.img_video_play://播放视频
                //跳转带封面的播放地址
                if (videoExperience != null && !TextUtils.isEmpty(videoExperience.getSoftly_tiger_video_src())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("VIDEO_PATH", videoExperience.getSoftly_tiger_video_src());//播放地址
                    bundle.putString("VIDEO_THUMB_PATH", videoExperience.getSoftly_tiger_video_image_src());//封面地址
                    openActivity(VideoPlayerActivity.class, bundle);
                }
                break;
            case R.id.ll_about_xhxn://关于
                openActivity(AboutXhXnActivity.class);
                break;
            case R.id.ll_my_xhxn://我的
                // An empty member key sends the user to login instead of the personal page.
                if (TextUtils.isEmpty(Dapplication.getMemberKey())) {//判断是否登陆
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(MyXhXnActivity.class);
                }
                break;
            case R.id.ll_immediate_order://分类
                openActivity(XhXnCategoryActivity.class);
                break;
            case R.id.ll_common_problem://常见问题
                openActivity(XhXnHelpActivity.class);
                break;
            case R.id.ll_xhxn_info_move:
                openActivity(XhXnInfoListActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the birth time written by bindBabyInfo or by a period search, so it does not
        // outlive this screen.
        PrefsUtils.remove("xhxn_baby_bith");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The carousel stops while paused and restarts on resume; the null checks cover calls made
        // before view binding.
        if (null != bv_xhxn_main) {
            bv_xhxn_main.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != bv_xhxn_main) {
            bv_xhxn_main.startLoop();
        }
    }

    @Override
    public void showBanners(List<XhBanner> list) {
        // Any banner response ends the refresh and swaps the load-state view to content, even when
        // the list is empty and the carousel is hidden.
        srl_xhxn_main.finishRefresh();
        showContent();
        if (null != list && list.size() > 0) {
            bv_xhxn_main.setVisibility(View.VISIBLE);
            initBanners(list);
        } else {
            bv_xhxn_main.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInfoList(List<XhxnInfoBean> list) {
        dismissLoadingDialog();
        // On a non-empty list, the refresh ends, the old rows are replaced and a scroll to the top
        // is posted so it runs after the list is laid out. On an empty or null list, the section
        // is hidden but the old rows stay in infoList.
        if (null != list && list.size() != 0) {
            rl_xhxn_info_title.setVisibility(View.VISIBLE);
            nolv_xhxn_info.setVisibility(View.VISIBLE);
            srl_xhxn_main.finishRefresh();
            sv_xhxn_main.post(() -> scrollToTop());
            infoList.clear();
            infoList.addAll(list);
            infoAdapter.notifyDataSetChanged();
        } else {
            rl_xhxn_info_title.setVisibility(View.GONE);
            nolv_xhxn_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideoExperience(VideoExperice bean) {
        if (null != bean) {
            this.videoExperience = bean;
            // The preview section and play button show only when a video source exists; a cover
            // without a video is not shown.
            if (!TextUtils.isEmpty(bean.getSoftly_tiger_video_src())) {
                rl_xhxn_video_experice.setVisibility(View.VISIBLE);
                rl_video_play.setVisibility(View.VISIBLE);
                ImageLoader.loadWithLoadingPlaceholder(img_video_experice, bean.getSoftly_tiger_video_image_src());
            } else {
                rl_xhxn_video_experice.setVisibility(View.GONE);
                rl_video_play.setVisibility(View.GONE);
            }
        } else {
            rl_xhxn_video_experice.setVisibility(View.GONE);
            rl_video_play.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommend(XhxnRecommendBean bean) {
        dismissLoadingDialog();
        // Ends both the loading dialog and the refresh whatever the outcome, because this may be
        // the last response to arrive.
        srl_xhxn_main.finishRefresh();
        if (bean != null) {
            this.recommend = bean;
            rl_recommend_layout.setVisibility(View.VISIBLE);
            // The order button is hidden when getPeriod() is 0; the click handler checks
            // getPeriod_id() instead.
            img_recommend_order.setVisibility(bean.getPeriod() == 0 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getImages_src())) {
                // Loads through the application context with both memory and disk caching turned
                // off, so the image is fetched again on each response; the default banner stands
                // in while loading and on error.
                Glide.with(BaseApplication.getAppContext()).
                        load(bean.getImages_src()).placeholder(R.drawable.default_banner).error(R.drawable.default_banner)
                        .centerCrop().skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(img_recommend_period);
            }
        } else {
            rl_recommend_layout.setVisibility(View.GONE);
        }
    }

    /***
     * 设置banner
     */
    private void initBanners(List<XhBanner> list) {
        // The click listener captures this list, so a page index maps to the banner at the same
        // position in the list last passed to create.
        if (list.size() > 0) {
            final List<XhBanner> banners = list;
            bv_xhxn_main.setHolderCreator(new HolderCreator<XhBannerAdapter>() {
                @Override
                public XhBannerAdapter createViewHolder() {
                    return new XhBannerAdapter(20);
                }
            });
            bv_xhxn_main.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    BannerUtils.openXhBanner(context, banners.get(position));
                }
            });
            bv_xhxn_main.create(banners);
        }
    }

    /***
     * 初始化是否拥有宝宝
     */
    private void initBabyView() {
        //宝宝出生时间
        rl_noth_baby.setClick(new XhXnNothBabyTimeView.NothBabyTimeListener() {
            @Override
            public void onRootClick() {
                // Opening the picker uses babyBirthTime, so a date already searched stays
                // preselected; it starts at today when none exists.
                showBirthDatePicker(babyBirthTime);
            }

            @Override
            public void onSearchPeriodClick(long time) {
                // A time of 0 means no date has been picked yet, so only a toast is shown and
                // nothing is requested.
                if (time == 0) {
                    showToast("请设置宝宝生日");
                } else {
                    babyBirthTime = time;
                    // Stored under the same key that bindBabyInfo writes and onDestroy removes.
                    PrefsUtils.putLong("xhxn_baby_bith", time);//储存出生时间
                    showLoadingDialog();
                    requestInfoList(time);//获取推荐信息列表
                }
            }

            @Override
            public void onClose() {
                rl_possess_baby.setVisibility(View.VISIBLE);
                rl_noth_baby.setVisibility(View.GONE);
            }
        });
        //判断用户是否拥有宝宝信息
        int identity = Dapplication.getBabyStage();//获取身份信息
        // Stage 3 shows the baby panel with the baby's details and a recommend title naming the
        // baby; any other stage shows the no-baby panel with its close control hidden, so the user
        // cannot return to an empty baby panel.
        if (identity == 3) {//拥有宝宝
            rl_possess_baby.setVisibility(View.VISIBLE);
            rl_noth_baby.setVisibility(View.GONE);
            bindBabyInfo();
            tv_recommend_title.setText("为" + Dapplication.getBabyInfo().getNickname() + "推荐");
        } else {//没有宝宝
            rl_possess_baby.setVisibility(View.GONE);
            rl_noth_baby.setVisibility(View.VISIBLE);
            rl_noth_baby.setCloseVisibility(false);
            tv_recommend_title.setText("为您推荐");
            img_recommend_period.setImageResource(R.drawable.default_banner);//显示默认推荐图片
        }
    }

    /***
     * 设置宝宝头像和基本信息
     */
    private void bindBabyInfo() {
        // The birthday is in seconds, as the later multiplication by 1000 shows, and is also saved
        // to preferences for the life of this screen.
        birthday = Dapplication.getBabyInfo().getBirthday();//宝宝出生信息
        PrefsUtils.putLong("xhxn_baby_bith", birthday);//储存出生时间
        if (TextUtils.isEmpty(Dapplication.getBabyInfo().getAvatar_src())) {//宝宝头像
            ImageLoader.loadResourceImage(img_baby_pic, R.drawable.fit_state_birth_s);
        } else {
            ImageLoader.loadImageSized(img_baby_pic, Dapplication.getBabyInfo().getAvatar_src(),
                    R.drawable.fit_state_birth_s, R.drawable.fit_state_birth_s);
        }
        //宝宝名字
        StringBuffer sb = new StringBuffer();
        sb.append(Dapplication.getBabyInfo().getNickname()).append("  ");
        // A sex value of 0 shows "小公主"; any other value shows "小王子".
        sb.append(Dapplication.getBabyInfo().getSex() == 0 ? "小公主" : "小王子");
        tv_baby_name.setText(sb.toString());
        //宝宝时间差
        //宝宝出生月份+1个月
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Dapplication.getBabyInfo().getBirthday() * 1000l);
        // The cutoff is one calendar month after birth; before it the age is shown in days, and
        // from then on as a month age.
        calendar.add(Calendar.MONTH, 1);//加1个月
        long birthTime = calendar.getTimeInMillis();
        //当前时间在这个时间范围内
        if (AppTimeInfo.currentTimeMillis() < birthTime) {
            //时间差
            long time = AppTimeInfo.currentTimeMillis() - (Dapplication.getBabyInfo().getBirthday() * 1000L);
            // Whole days elapsed plus one, so the birth day counts as day 1; for example, 36 hours
            // after birth gives 129600000 / 86400000 = 1, plus 1, shown as "2天".
            int dateDiff = (int) (time / (24 * 60 * 60 * 1000)) + 1;
            tv_baby_month_age.setText(dateDiff + "天");
        } else {
            // Both arguments are in seconds: the stored birthday and the current millis divided by
            // 1000.
            String babyMonthAge = AppTimeInfo.getMonthAge(Dapplication.getBabyInfo().getBirthday(), AppTimeInfo.currentTimeMillis() / 1000);
            tv_baby_month_age.setText(babyMonthAge);
        }
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showMessage(String msg, String type) {
        // Any failure message ends the loading state, refresh and dialog and shows a toast; only a
        // failed recommend request, identified by its type string, also hides the recommend card.
        showContent();
        srl_xhxn_main.finishRefresh();
        dismissLoadingDialog();
        showToast(msg);
        if (type.equals("onXhXnMainRecommend")) {
            rl_recommend_layout.setVisibility(View.GONE);
        }
    }
}
