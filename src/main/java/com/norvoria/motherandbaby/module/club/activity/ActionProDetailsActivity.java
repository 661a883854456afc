/*
 * Shows one product trial activity. initViews reads the ACTIVITY_ID extra, sets up the title bar,
 * pull-to-refresh, two tabs and the banner, then asks the presenter for the detail keyed by
 * activity_id. The presenter answers through the ProductTrialView callbacks, and showProductTrial
 * stores the result in productTrial and runs bindDetail, which fills the header, the report tab
 * title, the description tab and the bottom button. The same request runs again on
 * pull-to-refresh, on retry and whenever a ProActionBus event arrives. OnClick reads productTrial
 * to pick the screen the bottom button opens, following the same state rules bindDetail uses to
 * label it.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.AppColors;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ProductTrialView;
import com.norvoria.motherandbaby.presenter.ActionProDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.ProActionBus;
import com.norvoria.motherandbaby.entity.club.ProductTrial;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.module.club.fragment.ActionProDescFragment;
import com.norvoria.motherandbaby.module.club.fragment.ActionProEvaluateFragment;
import com.norvoria.motherandbaby.view.banner.StringSlideAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体验详情
 */
public class ActionProDetailsActivity extends BaseActivity<ActionProDetailsPresenter> implements ProductTrialView {

    @BindView(R.id.ntb_action_product)
    NormalTitleBar ntb_action_product;
    @BindView(R.id.srl_action_product)
    SmartRefreshLayout srl_action_product;
    @BindView(R.id.abl_action_product)
    AppBarLayout abl_action_product;
    @BindView(R.id.bv_action_product_pic)
    BannerViewPager<String, StringSlideAdapter> bv_action_product_pic;
    @BindView(R.id.tv_action_product_name)
    TextView tv_action_product_name;
    @BindView(R.id.tv_action_product_time)
    TextView tv_action_product_time;
    @BindView(R.id.tv_trial_quantity)
    TextView tv_trial_quantity;
    @BindView(R.id.tv_applicants_quantity)
    TextView tv_applicants_quantity;
    @BindView(R.id.tv_xhxn_product_price)
    TextView tv_xhxn_product_price;
    @BindView(R.id.tv_trial_rule)
    TextView tv_trial_rule;
    @BindView(R.id.tab_action_product_details)
    SlidingTabLayout tab_action_product_details;
    @BindView(R.id.vp_action_product_details)
    ViewPager vp_action_product_details;
    @BindView(R.id.tv_apply_product_time)
    TextView tv_apply_product_time;
    @BindView(R.id.tv_apply_product)
    TextView tv_apply_product;
    @BindView(R.id.ll_action_product_info)
    LinearLayout ll_action_product_info;
    @BindView(R.id.rl_trial_roster)
    RelativeLayout rl_trial_roster;
    @BindView(R.id.rl_apply_record)
    RelativeLayout rl_apply_record;

    /**
     * Id of the trial activity. It is sent as activity_id on every detail request and put into
     * each Bundle that OnClick builds.
     */
    private long activityId = 0;
    /**
     * Latest detail from the presenter. It stays null until showProductTrial receives a non-null
     * bean, and each later non-null load replaces it.
     */
    private ProductTrial productTrial = null;
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Both fragments are kept so that bindDetail can pass each new productTrial to the description
     * tab and the refresh listener can forward events to the report tab.
     */
    private ActionProDescFragment descFragment = null;
    private ActionProEvaluateFragment evaluateFragment = null;

    /**
     * Index of the tab selected in the ViewPager. Index 1 is the report tab, the only page for
     * which load-more is enabled and refresh or load-more events are forwarded.
     */
    private int currentPage = 0;

    @Override
    public void initViews() {
        // activityId is 0 when the intent carries no ACTIVITY_ID extra.
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        initTitleBar();
        initRefresh();
        initPageListener();
        initTabs();
        BannerUtils.setupStyledCompactBanner(this, bv_action_product_pic);
        // The loading state is attached to the refresh layout and shown before the first request
        // goes out.
        setLoadSir(srl_action_product);
        showLoading();
        loadActivityDetail();

        // Each ProActionBus event triggers a fresh detail load. The subscription is registered
        // through addDisposable.
        addDisposable(RxBus.getInstance().toStickyObservable(ProActionBus.class)
                .subscribe(new io.reactivex.functions.Consumer<ProActionBus>() {
                    @Override
                    public void accept(ProActionBus bean) throws Exception {
                        loadActivityDetail();
                    }
                }));
    }

    /**
     * 加载体验活动详情
     */
    private void loadActivityDetail() {
        // The presenter receives a map with one key, activity_id, which holds the long activityId.
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activityId);
        presenter.loadProductDetails(map);
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // With no images the method returns before touching the banner, so a reload that returns
        // no images keeps whatever the banner showed before.
        if (productTrial.getImages_list() == null || productTrial.getImages_list().size() <= 0) {
            return;
        }
        bv_action_product_pic.setHolderCreator(new HolderCreator<StringSlideAdapter>() {
            @Override
            public StringSlideAdapter createViewHolder() {
                return new StringSlideAdapter(40);
            }
        });
        // A tap opens the full-screen image pager over the same image list, starting at the tapped
        // index i.
        bv_action_product_pic.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int i) {
                // 图片预览
                BigImagePagerActivity.startWithUrls(ActionProDetailsActivity.this, productTrial.getImages_list(), i);
            }
        });
        // create runs on every bindDetail that has images, so each refresh rebuilds the banner
        // from the new list.
        bv_action_product_pic.create(productTrial.getImages_list());
    }

    /**
     * 初始化ViewPager滑动监听事件
     */
    private void initPageListener() {
        vp_action_product_details.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                // Load-more is enabled only on the report tab, because that is the only tab whose
                // onLoadMore is handled below.
                srl_action_product.setEnableLoadMore(currentPage == 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        setRefreshLayout(srl_action_product);
        srl_action_product.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        // Load-more fires only on an explicit pull. It can also fire when the content is shorter
        // than the screen.
        srl_action_product.setEnableAutoLoadMore(false);
        srl_action_product.setEnableLoadMoreWhenContentNotFull(true);
        srl_action_product.setEnableNestedScroll(true);
        srl_action_product.setEnableOverScrollBounce(false);
        srl_action_product.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is forwarded only while the report tab is selected. On the description
                // tab it does nothing.
                if (currentPage == 1 && evaluateFragment != null) {
                    evaluateFragment.onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always reloads the header detail. On the report tab the fragment also
                // receives the refresh event with the same layout.
                loadActivityDetail();
                if (currentPage == 1 && evaluateFragment != null) {
                    evaluateFragment.onRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        // Clearing first keeps both lists at exactly two entries if this method runs again.
        tabTitles.clear();
        tabFragments.clear();
        tabTitles.add("详情介绍");
        tabTitles.add("试用报告");
        // initTabs runs in initViews before any detail has loaded, so the fragment is created with
        // productTrial as it is at that moment, which is null on first launch. The fragment later
        // receives each loaded bean through bindProduct.
        descFragment = ActionProDescFragment.newInstance(productTrial);
        // The report fragment gets the activity id and the shared refresh layout so it can respond
        // to the same pull gestures.
        evaluateFragment = ActionProEvaluateFragment.newInstance(activityId, srl_action_product);
        tabFragments.add(descFragment);
        tabFragments.add(evaluateFragment);
        vp_action_product_details.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // Setting the limit to the page count (2) keeps both fragments alive while the user
        // switches tabs.
        vp_action_product_details.setOffscreenPageLimit(tabFragments.size());
        // Each tab gets an equal share of the screen width; for example, 1080 px over 2 tabs gives
        // 540 px per tab.
        tab_action_product_details.setTabWidthPx(DisplayUtils.getScreenWidth(this) / tabFragments.size());
        tab_action_product_details.setViewPager(vp_action_product_details);
        tab_action_product_details.setCurrentTab(0);
        // The page listener is added here and also in initViews.
        initPageListener();
    }

    /**
     * 初始化导航栏
     */
    private void initTitleBar() {
        ntb_action_product.setTitleText("试用");
        ntb_action_product.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_apply_product, R.id.rl_trial_roster, R.id.rl_apply_record})
    public void OnClick(View v) {
        // Returns early when ClickThrottle reports a rapid repeat for this view id. This check
        // sits on top of the debouncing that the binding already applies.
        if (ClickThrottle.isRapidCall(v.getId())) return;

        switch (v.getId()) {
            case R.id.rl_apply_record:
                // 申请记录
                Bundle applyRecordBundle = new Bundle();
                // Type 1 opens ProTrialApplyActivity for the apply record. The roster below uses
                // type 2 with the same activity id.
                applyRecordBundle.putInt("PRO_TRIAL_APPLY_TYPE", 1);
                applyRecordBundle.putLong("ACTIVITY_ID", activityId);
                openActivity(ProTrialApplyActivity.class, applyRecordBundle);
                break;
            case R.id.rl_trial_roster:
                // 试用名单
                Bundle trialRosterBundle = new Bundle();
                trialRosterBundle.putInt("PRO_TRIAL_APPLY_TYPE", 2);
                trialRosterBundle.putLong("ACTIVITY_ID", activityId);
                openActivity(ProTrialApplyActivity.class, trialRosterBundle);
                break;
            case R.id.tv_apply_product:
                // 我要申请、我的试用报告
                Bundle applyProductBundle = new Bundle();
                // This branch reads productTrial, which showProductTrial sets, and follows the
                // button states chosen in bindDetail. State 1 does nothing. State 2 opens the
                // application form, or the submitted application once participation_flag is
                // non-zero. State 3 depends on lottery_flag and report_id.
                if (productTrial.getActivity_state() == 1) {
                    return;
                } else if (productTrial.getActivity_state() == 2) {
                    if (productTrial.getParticipation_flag() == 0) {
                        // 我要申请
                        applyProductBundle.putLong("ACTIVITY_ID", activityId);
                        openActivity(ApplyProTrialActivity.class, applyProductBundle);
                    } else {
                        // 我已申请
                        applyProductBundle.putLong("ACTIVITY_ID", activityId);
                        openActivity(ProTrialDetailsActivity.class, applyProductBundle);
                    }
                } else if (productTrial.getActivity_state() == 3) {
                    // lottery_flag 1 matches the greyed 已结束 button, so the tap does nothing.
                    if (productTrial.getLottery_flag() == 1) {
                        return;
                    } else {
                        if (productTrial.getReport_id() == 0) {
                            // 填写时限内：报告结束时间 > 当前时间
                            if (productTrial.getReport_end_datetime() > System.currentTimeMillis() / 1000) {
                                applyProductBundle.putLong("ACTIVITY_ID", activityId);
                                openActivity(ProActionCommentActivity.class, applyProductBundle);
                            }
                        } else {
                            // 我的试用报告
                            applyProductBundle.putLong("ACTIVITY_ID", activityId);
                            // A non-zero report_id means a report already exists, so the button
                            // opens it.
                            openActivity(ProCommentDetailsActivity.class, applyProductBundle);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // After an error page, retry shows the loading state again and repeats the same request.
        showLoading();
        loadActivityDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-scroll stops while the screen is hidden and restarts in onResume. The null checks
        // cover calls made after unbind has set the banner field to null.
        if (bv_action_product_pic != null) {
            bv_action_product_pic.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bv_action_product_pic != null) {
            bv_action_product_pic.startLoop();
        }
    }

    @Override
    public void showErrorView(String message) {
        showErrorPage(message);
    }

    @Override
    public void showMessage(String message, String code) {
        // A message response only dismisses the loading dialog and shows a toast; the page state
        // is left as it was.
        dismissLoadingDialog();
        showToast(message);
    }

    @Override
    public void showProductTrial(ProductTrial bean) {
        dismissLoadingDialog();
        // finishRefresh ends a pull started in onRefresh. A null bean switches to the empty page
        // and keeps the previous productTrial.
        srl_action_product.finishRefresh();
        if (bean == null) {
            showEmpty();
        } else {
            showContent();
            this.productTrial = bean;
            bindDetail();
        }
    }

    /**
     * 绑定数据
     */
    private void bindDetail() {
        // initBanner has to run after productTrial is set, because it reads the image list.
        initBanner();
        tv_action_product_name.setText(productTrial.getActivity_name());
        // The start and end times are formatted with the same pattern and joined with ~.
        tv_action_product_time.setText(AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, productTrial.getStart_datetime()) + "~" + AppTimeInfo.formatDate(AppTimeInfo.DATE_FORMAT, productTrial.getEnd_datetime()));
        tv_trial_quantity.setText(String.valueOf(productTrial.getTrial_quota()));
        tv_applicants_quantity.setText(String.valueOf(productTrial.getParticipate_count()));
        // The market price is shown with the suffix 元 appended.
        tv_xhxn_product_price.setText(productTrial.getMarket_price() + "元");
        tv_trial_rule.setText(productTrial.getTrial_rule());
        // The report tab title caps large counts: 12000 shows 试用报告(9999+), 35 shows 试用报告(35), and
        // 0 shows the bare title.
        if (productTrial.getReport_count() > 9999) {
            tab_action_product_details.getTitleView(1).setText("试用报告(9999+)");
        } else if (productTrial.getReport_count() == 0) {
            tab_action_product_details.getTitleView(1).setText("试用报告");
        } else {
            tab_action_product_details.getTitleView(1).setText("试用报告(" + productTrial.getReport_count() + ")");
        }

        if (descFragment != null) {
            descFragment.bindProduct(productTrial);
        }

        // 活动状态：1未开始、2进行中、3已结束
        if (productTrial.getActivity_state() == 1) {
            // 未开始：按钮文字-未开始
            tv_apply_product_time.setVisibility(View.GONE);
            tv_apply_product.setText("未开始");
            tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cc4_r70);
            tv_apply_product.setTextColor(AppColors.WHITE);

            // An activity that has not started hides the info row entirely.
            ll_action_product_info.setVisibility(View.GONE);
        } else if (productTrial.getActivity_state() == 2) {
            tv_apply_product_time.setVisibility(View.GONE);
            if (productTrial.getParticipation_flag() == 0) {
                // 参与标识为未参与：按钮文字-我要申请
                tv_apply_product.setText("我要申请");
                tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cm_r70);
                tv_apply_product.setTextColor(AppColors.WHITE);
            } else {
                // 参与标识为已参与：按钮文字-我已申请
                tv_apply_product.setText("我已申请");
                tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cfee_r70);
                tv_apply_product.setTextColor(AppColors.RED_PINK);
            }
            // While an activity is running, the apply record entry is shown but the trial roster
            // is hidden.
            ll_action_product_info.setVisibility(View.VISIBLE);
            rl_trial_roster.setVisibility(View.GONE);
            rl_apply_record.setVisibility(View.VISIBLE);
        } else if (productTrial.getActivity_state() == 3) {
            tv_apply_product_time.setVisibility(View.GONE);
            if (productTrial.getLottery_flag() == 1) {
                // 按钮文字-已结束
                tv_apply_product.setText("已结束");
                tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cc4_r70);
                tv_apply_product.setTextColor(AppColors.WHITE);
            } else {
                if (productTrial.getReport_id() == 0) {
                    // 报告id为0
                    // 试用报告展示文字，报告结束时间 > 当前时间
                    if (productTrial.getReport_end_datetime() > System.currentTimeMillis() / 1000) {
                        tv_apply_product_time.setVisibility(View.VISIBLE);
                        // The end time is converted from seconds to milliseconds before
                        // subtracting. For example, an end of 1000 s with the clock at 900,000 ms
                        // leaves 1000*1000 - 900000 = 100,000 ms to format.
                        tv_apply_product_time.setText("试用报告填写时间：剩" + AppTimeInfo.formatRemainingTime(productTrial.getReport_end_datetime() * 1000L - System.currentTimeMillis()));
                        tv_apply_product.setText("填写试用报告");
                        tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cm_r70);
                        tv_apply_product.setTextColor(AppColors.WHITE);
                    } else {
                        // 试用报告结束文字，报告结束时间 <= 当前时间
                        tv_apply_product_time.setVisibility(View.GONE);
                        tv_apply_product.setText("未填写试用报告");
                        tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cc4_r70);
                        tv_apply_product.setTextColor(AppColors.WHITE);
                    }
                } else {
                    // 报告id不为0-按钮文字-我的试用报告
                    tv_apply_product_time.setVisibility(View.GONE);
                    tv_apply_product.setText("我的试用报告");
                    tv_apply_product.setBackgroundResource(R.drawable.shap_btn_cm_r70);
                    tv_apply_product.setTextColor(AppColors.WHITE);
                }
            }

            // An ended activity shows both the trial roster and the apply record.
            ll_action_product_info.setVisibility(View.VISIBLE);
            rl_trial_roster.setVisibility(View.VISIBLE);
            rl_apply_record.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ActionProDetailsPresenter createPresenter() {
        return new ActionProDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_action_product_details;
    }
}
