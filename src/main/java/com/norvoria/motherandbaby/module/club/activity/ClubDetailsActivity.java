/*
 * Shows the detail screen of one club store, built from a store id passed in the intent. initViews
 * asks the presenter for the club details, sending the device location when it is known. The
 * presenter answers through showClub, which fills the header, photo strip and staff grid, builds
 * three tab fragments and then requests the coupons, which arrive in showCoupons. One shared
 * SmartRefreshLayout is routed to whichever tab currentPage names, and the app bar's scroll offset
 * fades in the title bar. Collect, share, call, intro and navigation clicks need clubBean, so they
 * do nothing until showClub has stored one.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.calvatra.framlib.util.DistanceUtils;
import com.calvatra.framlib.util.DisplayUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.flycotab.SlidingTabLayout;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.vertical.VerticalGridView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.BottomCouponDialog;
import com.norvoria.motherandbaby.club.dialog.ClubIntroDialog;
import com.norvoria.motherandbaby.club.dialog.ClubTelephoneDialog;
import com.norvoria.motherandbaby.club.util.OnCouponSelectListener;
import com.norvoria.motherandbaby.contract.ClubDetailView;
import com.norvoria.motherandbaby.presenter.ClubDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.club.fragment.ClubActionFragment;
import com.norvoria.motherandbaby.module.club.fragment.ClubEvaluateFragment;
import com.norvoria.motherandbaby.module.club.fragment.OnlineBookFragment;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.MapNavigaActivity;
import com.norvoria.motherandbaby.view.banner.CornerBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view (ClubDetailView), the app bar offset listener that fades the
 * title bar, and the coupon selection listener that BottomCouponDialog is given in initViews.
 */
public class ClubDetailsActivity extends BaseActivity<ClubDetailsPresenter> implements ClubDetailView, AppBarLayout.OnOffsetChangedListener, OnCouponSelectListener {
    @BindView(R.id.abl_club_business)
    AppBarLayout abl_club_business;
    @BindView(R.id.img_club_business_back)
    ImageView img_club_business_back;
    @BindView(R.id.tv_club_business_title)
    TextView tv_club_business_title;
    @BindView(R.id.rl_club_business_title)
    RelativeLayout rl_club_business_title;
    @BindView(R.id.img_club_business_collect)
    ImageView img_club_business_collect;
    @BindView(R.id.img_club_business_share)
    ImageView img_club_business_share;
    @BindView(R.id.srl_club_business)
    SmartRefreshLayout srl_club_business;

    @BindView(R.id.bv_club_details_banner)
    BannerViewPager<String, CornerBannerAdapter> bv_club_details_banner;

    @BindView(R.id.img_store_type)
    ImageView img_store_type;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.img_club_state)
    ImageView img_club_state;
    @BindView(R.id.tv_store_business_time)
    TextView tv_store_business_time;
    @BindView(R.id.tv_club_area)
    TextView tv_club_area;
    @BindView(R.id.tv_club_region)
    TextView tv_club_region;
    @BindView(R.id.img_call_club_tel)
    ImageView img_call_club_tel;
    @BindView(R.id.img_club_navigation)
    ImageView img_club_navigation;
    @BindView(R.id.img_club_business_coupon)
    ImageView img_club_business_coupon;

    @BindView(R.id.gvsv_horizontal_view)
    VerticalGridView gvsv_club_elegant_display;

    @BindView(R.id.ll_club_business_die)
    LinearLayout ll_club_business_die;
    @BindView(R.id.tv_club_die_count)
    TextView tv_club_die_count;
    @BindView(R.id.vgv_club_business_clerk)
    VerticalGridView vgv_club_business_clerk;

    @BindView(R.id.tab_club_business)
    SlidingTabLayout tab_club_business;
    @BindView(R.id.vp_club_business)
    ViewPager vp_club_business;

    @BindView(R.id.ll_club_elegant_display)
    LinearLayout ll_club_elegant_display;

    //优雅展示
    private LvCommonAdapter<String> picAdapter = null;
    /**
     * Backing list of picAdapter; showClub clears and refills it, and the whole list is handed to
     * the full-screen image pager when a picture is tapped.
     */
    private List<String> picList = new ArrayList<>();

    private ClubBean clubBean = null;
    /**
     * Stays 0 when the intent has no INP_STORE_ID extra; used for the detail request, the collect
     * request and the coupon reload from the coupon button.
     */
    private long storeId = 0;

    private LvCommonAdapter<DieBean> clerkAdapter = null;
    /**
     * Backing list of clerkAdapter, replaced wholesale in showClub.
     */
    private List<DieBean> clerkList = new ArrayList<>();

    /**
     * Titles and fragments are rebuilt together on every showClub; index 0, 1 and 2 must stay in
     * the order the refresh listener assumes (booking, activities, reviews).
     */
    private List<String> tabTitles = new ArrayList<>();
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private OnlineBookFragment onlineBookFragment = null;
    private ClubActionFragment actionFragment = null;
    private ClubEvaluateFragment evaluateFragment = null;
    /**
     * Index of the selected tab, changed only in onPageSelected; starts at 0 to match
     * setCurrentTab(0).
     */
    private int currentPage = 0;

    /**
     * Created once in initViews with this activity as its selection listener, then reused for
     * every coupon display.
     */
    private BottomCouponDialog couponDialog = null;
    private ClubTelephoneDialog callDialog = null;

    /**
     * showCoupons appends to this list without clearing it, and showResult indexes it by the
     * position the dialog reported, so the dialog and this list must stay in the same order.
     */
    private List<ClubCoupon> couponList = new ArrayList<>();

    private ShareController shareHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_details;
    }

    @Override
    public ClubDetailsPresenter createPresenter() {
        return new ClubDetailsPresenter(this);
    }

    @Override
    public void initViews() {
        // Defaults to 0 when the extra is missing.
        shareHelper = new ShareController(this);
        storeId = getIntent().getLongExtra("INP_STORE_ID", 0);

        if (couponDialog == null) couponDialog = new BottomCouponDialog(context, this);

        // The refresh layout and both adapters are set up before loadClubInfo, so showClub finds
        // picAdapter and clerkAdapter already created when it notifies them.
        initRefreshLayout();
        initAdapters();
        BannerUtils.setupSimpleBanner(this, bv_club_details_banner);
        showLoadingDialog();
        loadClubInfo();
        gvsv_club_elegant_display.setFocusable(false);
    }

    /**
     * A single refresh layout serves all three tabs, so each callback forwards to the fragment at
     * currentPage. The null checks cover the time before showClub has created the fragments.
     */
    private void initRefreshLayout() {
        setRefreshLayout(srl_club_business);
        srl_club_business.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srl_club_business.setEnableAutoLoadMore(false);
        srl_club_business.setEnableLoadMoreWhenContentNotFull(true);
        srl_club_business.setEnableNestedScroll(true);
        srl_club_business.setEnableOverScrollBounce(false);
        srl_club_business.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (currentPage == 1 && actionFragment != null) {
                    actionFragment.onLoadMore(refreshLayout);
                } else if (currentPage == 2 && evaluateFragment != null) {
                    evaluateFragment.onLoadMore(refreshLayout);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (currentPage == 0 && onlineBookFragment != null) {
                    onlineBookFragment.reloadServices(refreshLayout);
                } else if (currentPage == 1 && actionFragment != null) {
                    actionFragment.onRefresh(refreshLayout);
                } else if (currentPage == 2 && evaluateFragment != null) {
                    evaluateFragment.onRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * Despite its name, this only requests the store's coupons. The flag is passed on to
     * fetchClubCoupons: showClub passes false and the coupon button passes true.
     */
    private void loadClubDetails(long shopId, boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", shopId);
        presenter.fetchClubCoupons(map, refresh);
    }


    /**
     * Longitude and latitude are added only when Dapplication.location is set; otherwise the
     * request carries store_id alone, and the distance shown in showClub comes from the response.
     */
    private void loadClubInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", storeId);
        if (Dapplication.location != null) {
            map.put("longitude", Dapplication.location.getLongitude());
            map.put("latitude", Dapplication.location.getLatitude());
        }
        presenter.fetchClubDetails(map);
    }

    /**
     * 显示拨打电话弹窗
     * @param contactPhone 联系电话
     * @param telephone 电话
     */
    private void showCallDialog(String contactPhone, String telephone){
        callDialog = new ClubTelephoneDialog.Builder(context)
                .setContactPhone(contactPhone)
                .setTelephone(telephone)
                .setListener(new ClubTelephoneDialog.OnPhoneSelectListener() {
                    @Override
                    public void onPhoneSelected(String phone) {
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why OnClick requests CALL_PHONE before this dialog can be
                        // shown.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }).build();

        callDialog.show();

    }

    private void toggleCollect() {
        showLoadingDialog();
        //收藏编辑
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("store_id", storeId);
        // Sends the inverse of the current flag (1 becomes 0, otherwise 1). The local flag is
        // flipped only when showCollectToggled reports success. Reads clubBean, so it relies on showClub
        // having stored one.
        builder.add("collection_flag", clubBean.getCollection_flag() == 1 ? 0 : 1);
        presenter.collectClub(builder.build());
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        showLoadingDialog();
        loadClubInfo();
    }

    @Override
    public void showMessage(String msg, String code) {
        dismissLoadingDialog();
        showToast(msg);

    }

    @Override
    public void showClub(ClubBean bean) {
        // The loading dialog is closed even for a null bean, in which case nothing else on the
        // screen changes.
        dismissLoadingDialog();
        if (bean!=null) {
            clubBean = bean;
            tv_store_name.setText(bean.getStore_name());
            tv_store_name.setSelected(true);
            tv_club_business_title.setText(clubBean.getStore_name());//标题名字
            tv_club_business_title.setSelected(true);
            img_club_business_collect.setSelected(clubBean.getCollection_flag() == 1);//设置收藏状态

            initBanner();//设置banner
            // Store state 1 shows the opened badge and 2 the planning badge; any other value hides
            // the badge.
            if (bean.getStore_state() == 1) {
                img_club_state.setVisibility(View.VISIBLE);
                img_club_state.setImageResource(R.drawable.club_opened_one);
            } else if (bean.getStore_state() == 2) {
                img_club_state.setVisibility(View.VISIBLE);
                img_club_state.setImageResource(R.drawable.club_planning_one);
            } else {
                img_club_state.setVisibility(View.GONE);
            }
            tv_store_business_time.setText("营业时间："+clubBean.getOpen_time()+" - "+clubBean.getClose_time());

            // The distance comes from the detail response, which was computed from the location
            // sent by loadClubInfo when one was available.
            tv_club_area.setText(DistanceUtils.formatDistance(clubBean.getDistance()));
            tv_club_region.setText("地址:" + clubBean.getAddress());

            picList.clear();
            picList.addAll(bean.getGroup_images_src());
            // 设置UI
            gvsv_club_elegant_display.setNumColumns(picList.size());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x330) * picList.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            gvsv_club_elegant_display.setLayoutParams(params);
            picAdapter.notifyDataSetChanged();

            // The count shown comes from clerk_count in the response, not from the size of
            // staff_list.
            tv_club_die_count.setText("("+ clubBean.getClerk_count()+"名)");//设置会所员工数量
            clerkList.clear();
            clerkList.addAll(bean.getStaff_list());

            // The staff section is hidden when staff_list is empty; otherwise it is sized like the
            // photo row, with each clerk x250 wide and the row x350 high.
            if (!clerkList.isEmpty()) {
                ll_club_business_die.setVisibility(View.VISIBLE);
                vgv_club_business_clerk.setNumColumns(clerkList.size());
                LinearLayout.LayoutParams clerkParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.x250) * clerkList.size(), (int) getResources().getDimension(R.dimen.x350));
                vgv_club_business_clerk.setLayoutParams(clerkParams);
                clerkAdapter.notifyDataSetChanged();
            } else {
                ll_club_business_die.setVisibility(View.GONE);
            }


            tabTitles.clear();
            fragments.clear();
            tabTitles.add("线上预约");

            tabTitles.add("会所活动");
            // Caps the label: 12000 reviews shows "评价(9999+)", while 9999 shows "评价(9999)".
            if (clubBean.getFeedback_quantity() > 9999) {
                tabTitles.add("评价(9999+)");
            } else {
                tabTitles.add("评价(" + clubBean.getFeedback_quantity() + ")");
            }

            // Each fragment gets the shared refresh layout. The listener in initRefreshLayout
            // calls into these same instances, so replacing them here also retargets refresh and
            // load-more.
            onlineBookFragment = OnlineBookFragment.newInstance(clubBean.getStore_id(), srl_club_business);
            actionFragment = ClubActionFragment.newInstance(clubBean, srl_club_business);
            evaluateFragment = ClubEvaluateFragment.newInstance(clubBean, srl_club_business);

            fragments.add(onlineBookFragment);
            fragments.add(actionFragment);
            fragments.add(evaluateFragment);

            // A new adapter is built on each call, so a repeated showClub after onRetry replaces
            // the earlier pages.
            vp_club_business.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
            // The limit equals the page count (3), so no tab is destroyed when off screen.
            vp_club_business.setOffscreenPageLimit(fragments.size());
            // Splits the screen width evenly across the tabs, so each tab takes one third.
            tab_club_business.setTabWidthPx(DisplayUtils.getScreenWidth(this)/fragments.size());
            tab_club_business.setViewPager(vp_club_business);
            tab_club_business.setCurrentTab(0);

            // Registers the app bar and page listeners only after the tabs exist, since page
            // changes update currentPage for the refresh routing.
            initViewPager();

            //获取优惠券信息
            loadClubDetails(clubBean.getStore_id(), false);

        }

    }

    @Override
    public void showResult(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        //刷新列表数据
        couponList.get(position).setPerson_limit_quantity(couponList.get(position).getPerson_limit_quantity() - 1);

        // Passes the updated list back so the open dialog shows the new limit.
        couponDialog.setCoupons(couponList);

    }


    @Override
    public void showErrorView(String msg) {}

    @Override
    protected void onDestroy() {
        // Removes the offset listener added in initViewPager before the activity is torn down.
        abl_club_business.removeOnOffsetChangedListener(this);

        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // scale runs from 0 when the app bar is fully expanded to 1 when it is fully collapsed.
        // For example, with a scroll range of 600 and an offset of -300, scale is 0.5 and the
        // title background gets alpha 127.
        float scale = 1.0f * Math.abs(i) / appBarLayout.getTotalScrollRange();
        rl_club_business_title.setBackgroundColor(withAlpha(Color.WHITE, scale));
        tv_club_business_title.setAlpha((int) (255 * scale));
    }

    private void initBanner() {
        // With no store images the banner is left unconfigured.
        if (clubBean.getStore_images_src().size() > 0) {
            //banner setting
            bv_club_details_banner.setHolderCreator(new HolderCreator<CornerBannerAdapter>() {
                @Override
                public CornerBannerAdapter createViewHolder() {
                    return new CornerBannerAdapter(0);
                }
            });
            bv_club_details_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int i) {
                    // Opens the full-screen pager on the same image list, starting at the tapped
                    // index.
                    BigImagePagerActivity.startWithUrls(ClubDetailsActivity.this, clubBean.getStore_images_src(), i);
                }
            });
            bv_club_details_banner.create(clubBean.getStore_images_src());
        }
    }

    private void initViewPager() {
        abl_club_business.addOnOffsetChangedListener(this);
        vp_club_business.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage decides which fragment receives refresh and load-more. Load-more is
                // off on the booking tab because onLoadMore has no case for it.
                currentPage = position;
                srl_club_business.setEnableLoadMore(currentPage != 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops automatic banner paging while the screen is not in the foreground, and onResume
        // restarts it.
        if (bv_club_details_banner != null) {
            bv_club_details_banner.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bv_club_details_banner != null) {
            bv_club_details_banner.startLoop();
        }
    }

    @Override
    public void showCollectToggled(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        clubBean.setCollection_flag(clubBean.getCollection_flag() == 1 ? 0 : 1);
        img_club_business_collect.setSelected(clubBean.getCollection_flag() == 1);
        RxBus.getInstance().postSticky(new ColectionBus(1));
    }

    /**
     * Scales the colour's existing alpha and keeps its RGB, with no clamping. For example,
     * Color.WHITE with 0.5 gives alpha (int)(255 × 0.5) = 127.
     */
    public int withAlpha(int color, float alpha) {
        int baseAlpha = Color.alpha(color);
        int alphaResult = (int) (baseAlpha * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alphaResult, r, g, b);
    }

    @OnClick({R.id.rl_create_info_layout, R.id.img_call_club_tel, R.id.img_club_navigation, R.id.img_club_business_back, R.id.img_club_business_coupon, R.id.img_club_business_collect, R.id.img_club_business_share})
    public void OnClick(View v) {
        // Repeated taps on the same view id within the throttle window are dropped before any
        // action runs.
        if (ClickThrottle.isRapidCall(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.img_club_business_back:
                finish();
                break;
            case R.id.img_club_business_collect:
                if (clubBean == null) return;
                // A non-empty member_key preference is treated as being logged in; without one the
                // login screen opens instead of toggling.
                if (!TextUtils.isEmpty(PrefsUtils.getString("member_key")))
                    toggleCollect();
                else openActivity(LoginActivity.class);
                break;
            case R.id.img_club_business_share: {
                if (clubBean == null) return;
                // Falls back to empty strings for a missing image or name. The HTML introduction
                // is turned into text by concatenation, and the link carries the AES-encrypted
                // store id as dataid.
                shareHelper.showShareMenuForType(contentView,!TextUtils.isEmpty(clubBean.getImage_src())? clubBean.getImage_src():"",
                        !TextUtils.isEmpty(clubBean.getStore_name())? clubBean.getStore_name():"",""+
                                (!TextUtils.isEmpty(clubBean.getIntroduce())?Html.fromHtml(clubBean.getIntroduce()):""),AppConstants.CLUB_SHARE_URL+"?dataid="+ AESConfig.getAESEncrypt(String.valueOf(clubBean.getStore_id())),null,1);

            }
                break;
            case R.id.img_club_business_coupon: {
                // Coupons already loaded are shown straight away. Otherwise they are fetched again
                // with the flag true, using the intent's storeId.
                if (couponList.size() > 0) {
                    couponDialog.show();
                    couponDialog.setCoupons(couponList);
                } else {
                    loadClubDetails(storeId, true);
                }
            }
            break;
            case R.id.img_call_club_tel:
                if (clubBean != null) {
                    // CALL_PHONE is requested first; the phone dialog opens only when every
                    // requested permission is granted, and a denial shows a toast.
                    XXPermissions.with(this)
                            .permission("android.permission.CALL_PHONE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    showToast("请开启电话权限");
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) showCallDialog(clubBean.getContact_phone(), clubBean.getTelphone());
                                }
                            });
                }
                break;
            case R.id.rl_create_info_layout:
                //弹窗显示 详细信息
                if (clubBean != null) {
                    // Shows the full introduction text in a dialog.
                    new ClubIntroDialog.Builder(ClubDetailsActivity.this)
                            .setContent(clubBean.getIntroduce())
                            .build().show();
                }
                break;
            case R.id.img_club_navigation:
                if (clubBean == null) return;
                // Passes the address, the coordinates as a LatLng and the store name to the map
                // navigation screen under the keys it reads.
                Bundle bundle = new Bundle();
                bundle.putString("CONTACT_ADDRESS", clubBean.getAddress());// 地址
                bundle.putParcelable("LATLNG_BEAN", new LatLng(clubBean.getLatitude(), clubBean.getLongitude()));
                bundle.putString("CONTACT_TITLE", clubBean.getStore_name()); // 标题
                openActivity(MapNavigaActivity.class, bundle);
                break;

        }
    }

    @Override
    public void onCouponSelected(ClubCoupon coupon, int position) {
        // Login is checked here through Dapplication.getMemberKey rather than the member_key
        // preference used elsewhere in this class.
        if (!TextUtils.isEmpty(Dapplication.getMemberKey())){
            // Personal limit above 0 with stock left means the coupon can still be claimed. A
            // limit of 0 with stock left opens the coupon's detail screen instead, and no stock
            // left does nothing.
            if (coupon.getPerson_limit_quantity() > 0 && coupon.getSurplus_quantity() > 0) {//个人限领大于0，剩余数量大于0
                //领取优惠券并刷新界面
                receiveCoupon(coupon, position);
            } else if (coupon.getPerson_limit_quantity() == 0 && coupon.getSurplus_quantity() > 0){//个人限领等于0，剩余数量大于0
                couponDialog.dismiss();
                Bundle bundle = new Bundle();
                // Coupon type 2 opens the coupon's own detail page; any other type opens the
                // service it belongs to, by service id.
                if (coupon.getCoupon_type()==2){
                    bundle.putParcelable("CLUB_COUPON_BEAN",coupon);
                    openActivity(CouponDetailsActivity.class,bundle);
                }else {
                    bundle.putLong("INP_CLUB_SERVICE_ID",coupon.getService_id());//服务id
                    openActivity(ClubMealDetailActivity.class,bundle);
                }

            }
        }else openActivity(LoginActivity.class);
    }


    @Override
    public void showCoupons(List<ClubCoupon> data, boolean showBottom) {
        // Appends without clearing, so each response adds to what earlier responses added.
        couponList.addAll(data);
        if (couponList != null && couponList.size() > 0){
            if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
                if (showBottom) {
                    couponDialog.show();
                    couponDialog.setCoupons(couponList);
                }
                img_club_business_coupon.setVisibility(View.VISIBLE);
            }else {
                img_club_business_coupon.setVisibility(View.GONE);
            }
            // This last call overrides the login branch, so with a non-empty list the icon ends up
            // visible either way. The dialog itself opens only when logged in and showBottom is
            // true.
            img_club_business_coupon.setVisibility(View.VISIBLE);

        }else {
            img_club_business_coupon.setVisibility(View.GONE);
        }

    }

    /**
     * Sends only coupon_id. position is passed through the presenter so showResult can update the
     * matching entry in couponList.
     */
    private void receiveCoupon(ClubCoupon coupon, int position) {
        showLoadingDialog();
        FormBodys map = new FormBodys.Builder()
                .add("coupon_id", coupon.getCoupon_id()).build();
        presenter.fetchClubCouponById(map, position);
    }


    private void initAdapters() {
        //优雅展示
        picAdapter = new LvCommonAdapter<String>(context, picList, R.layout.item_club_pic_list) {
            @Override
            protected void convert(LvViewHolder holder, String itemData, int position) {
                // Tapping a picture opens the full-screen pager on the whole picList at that
                // picture's position.
                ImageLoader.loadWithLoadingPlaceholder(holder.getView(R.id.img_item_club_pic), itemData);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        BigImagePagerActivity.startWithUrls(ClubDetailsActivity.this, picList, position);
                    }
                });
            }
        };
        gvsv_club_elegant_display.setAdapter(picAdapter);

        //会所员工
        clerkAdapter = new LvCommonAdapter<DieBean>(this, clerkList, R.layout.item_club_business_clerk) {
            @Override
            protected void convert(LvViewHolder holder, DieBean itemData, int listPosition) {
                ImageLoader.loadCircleImage(holder.getView(R.id.img_club_clerk_pic), itemData.getAvatar_src());
                // The name falls back from nickname to real name, then to a fixed placeholder when
                // both are empty.
                if (TextUtils.isEmpty(itemData.getNickname())) {
                    if (TextUtils.isEmpty(itemData.getReal_name())) {
                        holder.setText(R.id.tv_club_clerk_name, "名称未填写");
                    } else {
                        holder.setText(R.id.tv_club_clerk_name, itemData.getReal_name());
                    }
                } else {
                    holder.setText(R.id.tv_club_clerk_name, itemData.getNickname());
                }
                // The badge shows only when exclusive_flag is 1.
                holder.setVisible(R.id.img_die_identity, itemData.getExclusive_flag() == 1);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens the staff detail screen keyed by the clerk's info_id.
                        bundle.putLong("CLUB_DIE_INFOID", itemData.getInfo_id());
                        openActivity(ClubDieDetailsActivity.class, bundle);
                    }
                });
            }
        };
        vgv_club_business_clerk.setAdapter(clerkAdapter);
        vgv_club_business_clerk.setFocusable(false);
    }
}
