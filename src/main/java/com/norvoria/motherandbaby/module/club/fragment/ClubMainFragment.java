/*
 * Drives the club home page: a banner carousel, a "local" and a "nearby" store list, and a
 * once-a-day coupon popup. lazyLoad first checks that system location services are on, then loads
 * banners and asks for a location fix. The fix fills the shared static fields on Dapplication and
 * localAddress, posts a LocationBus, and requests the store list and popup coupons.
 * ClubMainPresenter answers through showBanners, showClubMain, showCoupons, showResultCode and
 * showMessage. rl_club_main_empty is the fallback overlay shown whenever location is off, denied,
 * fails, or no address is known yet.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.calvatra.framlib.location.LocationListener;
import com.calvatra.framlib.location.LocationHelper;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.LocationUtils;
import com.calvatra.framlib.util.DistanceUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.CenterCouponPopup;
import com.norvoria.motherandbaby.club.util.OnCouponSelectListener;
import com.norvoria.motherandbaby.contract.ClubMainView2;
import com.norvoria.motherandbaby.presenter.ClubMainPresenter;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.entity.club.ClubBean;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubLocalAddress;
import com.norvoria.motherandbaby.entity.club.ClubMain;
import com.norvoria.motherandbaby.entity.club.LocationBus;
import com.norvoria.motherandbaby.entity.lecture.XmxbBanner;
import com.norvoria.motherandbaby.module.club.activity.ClubCouponListActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubMealDetailActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderListActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubSaleActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubSearchActivity;
import com.norvoria.motherandbaby.module.club.activity.CouponDetailsActivity;
import com.norvoria.motherandbaby.module.club.activity.FlagsClubActivity;
import com.norvoria.motherandbaby.module.club.activity.RegionSelectActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.view.banner.XmxbBannerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :会所首页
 */
public class ClubMainFragment extends BaseFragment<ClubMainPresenter> implements ClubMainView2, LocationListener, OnCouponSelectListener {
    //顶部轮播图控件
    @BindView(R.id.bv_club_main_banner)
    BannerViewPager bv_club_main_banner;
    //定位到本地状态文本框
    @BindView(R.id.tv_local_club_title)
    TextView tv_local_club_title;
    //本地会所服务器数据
    @BindView(R.id.nsgv_club_local_data)
    NoScrollListview nsgv_club_local_data;
    //定位到附近状态图片
    @BindView(R.id.img_nearby_club_title)
    ImageView img_nearby_club_title;
    //定位到附近会所列表数据
    @BindView(R.id.nsgv_club_nearby_data)
    NoScrollListview nsgv_club_nearby_data;
    //刷新页面
    @BindView(R.id.srf_club_main)
    SmartRefreshLayout srf_club_main;
    //数据页面空数据界面
    @BindView(R.id.rl_club_main_empty)
    RelativeLayout rl_club_main_empty;
    //页面装在件
    @BindView(R.id.ll_club_main_data)
    LinearLayout ll_club_main_data;
    //定位集合对象
    private List<ClubBean> localStores = new ArrayList<>();
    //定位适配器
    private LvCommonAdapter<ClubBean> localAdapter = null;
    //附近集合对象
    private List<ClubBean> nearbyStores = new ArrayList<>();
    //附近适配器
    private LvCommonAdapter<ClubBean> nearbyAdapter = null;
    //定位帮助类
    private LocationHelper locationHelper = null;
    //三级地址地址对象
    private ClubLocalAddress localAddress = null;
    //优惠券弹窗
    private CenterCouponPopup couponDialog = null;
    // 优惠券对象
    private List<ClubCoupon> coupons = new ArrayList<>();

    private static ClubMainFragment instance = null;

    /**
     * The presenter gets this fragment as its view, so every request made below returns through
     * the ClubMainView2 callbacks further down.
     */
    @Override
    public ClubMainPresenter createPresenter() {
        return new ClubMainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_main;
    }

    /**
     * Runs before any data request, so the adapters and the coupon popup exist by the time
     * presenter callbacks fill them.
     */
    @Override
    protected void initViews() {
        //轮播图
        BannerUtils.setupStyledBanner(activity, bv_club_main_banner);
        // The popup is created once and reused; each showCoupons call only swaps its coupon list.
        if (null == couponDialog) {
            // 优惠券弹窗
            couponDialog = new CenterCouponPopup(activity, this);
        }
        // 定位和附近会所列表布局
        initClubLists();
        //装载页面
        setLoadSir(ll_club_main_data);
        //定位后改变本地服务器地址信息
        addDisposable(RxBus.getInstance()
                .toStickyObservable(LocationBus.class)
                .subscribe(bus -> updateLocalAddress(bus)));
    }

    /**
     * Retry from the load-state page shows the loading state again and reloads the list, which
     * also reloads the banners.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        //显示加载进度
        showLoading();
        //请求会所的数据列表
        requestClubList();
    }

    /**
     * With location services off, no request is made at all: the content is shown with the empty
     * overlay on top. Otherwise banners and location run in parallel, and the store list waits for
     * the location callback.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        //判断系统设置是否开启了定位服务
        if (!LocationUtils.isLocationEnabled(activity)) {
            showContent();
            rl_club_main_empty.setVisibility(View.VISIBLE);
        } else {
            //请求轮播图
            requestBannerData();
            //请求定位
            requestLocation();
        }
    }

    /**
     * Reached through the click listeners set up in the view binding; the id-keyed ClickThrottle
     * check below adds a second guard against double taps.
     */
    @OnClick({R.id.img_club_main_flagship, R.id.img_club_main_securities, R.id.img_club_main_order,
            R.id.img_club_main_sale, R.id.tv_club_main_loc_jump, R.id.tv_club_main_loc_again,
            R.id.ll_search_club})
    public void OnClick(View view) {
        //过滤快速重复点击
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            //跳转搜索会所页
            case R.id.ll_search_club:
                // The search page gets the region only once a location or region event has set
                // localAddress; otherwise it opens with an empty bundle.
                Bundle bundle = new Bundle();
                if (null != localAddress) {
                    bundle.putParcelable("INP_CLUB_REGION_ADDRESS", localAddress);
                }
                openActivity(ClubSearchActivity.class, bundle);
                break;
            case R.id.img_club_main_flagship://跳转旗舰会所页面
                openActivity(FlagsClubActivity.class);
                break;
            case R.id.img_club_main_securities://跳转代金券页面
                // A non-empty "member_key" preference is treated as logged in; without it the user
                // is sent to LoginActivity. The order and sale buttons below use the same check.
                if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
                    openActivity(ClubCouponListActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.img_club_main_order://跳转预约订单页面
                if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
                    openActivity(ClubOrderListActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.img_club_main_sale://跳转优惠活动列表
                if (!TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
                    openActivity(ClubSaleActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_club_main_loc_jump://跳到地区选择页面
                openActivity(RegionSelectActivity.class);
                break;
            // The dialog either opens system location settings or, if the service is already on,
            // calls requestLocation again.
            case R.id.tv_club_main_loc_again://重新定位
                showLocationServiceDialog(activity);
                break;
        }
    }

    /**
     * 刷新列表界面配置
     */
    private void initClubLists() {
        //配置刷新布局
        setRefreshLayout(srf_club_main);
        srf_club_main.setEnableRefresh(true);
        srf_club_main.setEnableLoadMore(false);
        srf_club_main.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        srf_club_main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求会所列表数据
                requestClubList();
            }
        });
        //配置定位列表
        localAdapter = new LvCommonAdapter<ClubBean>(activity, localStores, R.layout.item_club_list_lv) {

            @Override
            protected void convert(LvViewHolder holder, ClubBean club, int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.rcimg_club_ablum),
                        club.getImage_src(), R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_store_name, club.getStore_name());
                holder.setSelected(R.id.tv_store_name, true);
                holder.setText(R.id.tv_club_region, "地址:" + club.getAddress());
                //距离
                holder.setText(R.id.tv_club_area, DistanceUtils.formatDistance(club.getDistance()));
                // The store-type icon shows only when exclusive_flag is exactly 1; any other value
                // hides it.
                holder.setVisible(R.id.img_store_type, club.getExclusive_flag() == 1);
                // The listener is replaced on every bind, so a recycled row always opens the store
                // it is currently showing.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //门店ID
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_STORE_ID", club.getStore_id());
                        //跳转门店布局
                        openActivity(ClubDetailsActivity.class, bundle);
                    }
                });

            }
        };
        nsgv_club_local_data.setAdapter(localAdapter);

        //配置附近列表适配器
        nearbyAdapter = new LvCommonAdapter<ClubBean>(activity, nearbyStores, R.layout.item_club_list_lv) {

            @Override
            protected void convert(LvViewHolder holder, ClubBean club, int position) {
                ImageLoader.loadImageSized((ImageView) holder.getView(R.id.rcimg_club_ablum),
                        club.getImage_src(), R.drawable.default_banner, R.drawable.default_banner);
                holder.setText(R.id.tv_store_name, club.getStore_name());
                holder.setSelected(R.id.tv_store_name, true);
                holder.setText(R.id.tv_club_region, "地址:" + club.getAddress());
                holder.setText(R.id.tv_club_area, DistanceUtils.formatDistance(club.getDistance()));
                holder.setVisible(R.id.img_store_type, club.getExclusive_flag() == 1);
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        //门店ID
                        Bundle bundle = new Bundle();
                        bundle.putLong("INP_STORE_ID", club.getStore_id());
                        //跳转门店布局
                        openActivity(ClubDetailsActivity.class, bundle);
                    }
                });
            }
        };
        nsgv_club_nearby_data.setAdapter(nearbyAdapter);

    }

    //设置轮播图布局
    @Override
    public void showBanners(List<XmxbBanner> banners) {
        // A null or empty banner list hides the carousel entirely instead of showing an empty
        // pager.
        if (null != banners && banners.size() > 0) {
            bv_club_main_banner.setVisibility(View.VISIBLE);
            bv_club_main_banner.setHolderCreator(new HolderCreator<XmxbBannerAdapter>() {
                @Override
                public XmxbBannerAdapter createViewHolder() {
                    return new XmxbBannerAdapter(20);
                }
            });
            // The click position indexes straight into the banners list captured here, which is
            // the same list passed to create below.
            bv_club_main_banner.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    BannerUtils.openXmxbBanner(activity, banners.get(position));
                }
            });
            bv_club_main_banner.create(banners);
        } else {
            bv_club_main_banner.setVisibility(View.GONE);
        }
    }


    /**
     * 请求会所的列表数据
     */
    private void requestClubList() {
        //banners
        requestBannerData();
        if (null == localAddress) {
            srf_club_main.finishRefresh();
            showContent();
            rl_club_main_empty.setVisibility(View.VISIBLE);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        //经度
        if (null != Dapplication.location) {
            map.put("longitude", Dapplication.location.getLongitude());
            map.put("latitude", Dapplication.location.getLatitude());
        }
        // county_code is optional and skipped when empty, but city_code is always put, even if it
        // is null.
        if (!TextUtils.isEmpty(localAddress.getCountry_id())) {
            map.put("county_code", localAddress.getCountry_id());
        }
        map.put("city_code", localAddress.getCity_id());
        presenter.loadClubMain(map);
    }

    /**
     * 请求会所的广告位
     */
    private void requestBannerData() {
        Map<String, Object> map = new HashMap<>();
        // The banner slot is a fixed value of 2 for this page.
        map.put("position", 2);
        presenter.loadBanners(map);
    }

    /**
     * Locating starts only when both coarse and fine location are already granted. Otherwise an
     * explanation dialog comes first, and either refusing it or denying the system prompt shows a
     * toast and the empty overlay.
     */
    public void requestLocation() {
        if (com.hjq.permissions.XXPermissions.isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            //显示加载进度
            showLoading();
            rl_club_main_empty.setVisibility(View.GONE);
            //初始化定位帮助类
            if (null == locationHelper) {
                // The helper is created lazily and reused across calls. onStop stops it and
                // onDestroy destroys it.
                locationHelper = new LocationHelper(activity, this);
            }
            //开始定位
            locationHelper.startLocation();
        } else {
            String msg = "为了更好的体验会所功能，会所功能需要开启定位来获取相对应的数据信息";
            showPermissionDialog("温馨提示", msg, new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    com.hjq.permissions.XXPermissions.with(getActivity())
                            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                            .request(new com.hjq.permissions.OnPermissionCallback() {

                                @Override
                                public void onDenied(List<String> permissions, boolean allNeverAsk) {
                                    showToast("未开启位置权限，无法获取位置");
                                    showContent();
                                    rl_club_main_empty.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // Locating starts only when every requested permission was
                                    // granted; a partial grant leaves the page in its current
                                    // state.
                                    if (allGranted) {
                                        //显示加载进度
                                        showLoading();
                                        rl_club_main_empty.setVisibility(View.GONE);
                                        //初始化定位帮助类
                                        if (null == locationHelper) {
                                            locationHelper = new LocationHelper(activity, ClubMainFragment.this);
                                        }
                                        //开始定位
                                        locationHelper.startLocation();
                                    }
                                }
                            });
                }

                @Override
                public void onNegativeClick(View v) {
                    showToast("未开启位置权限，无法获取位置");
                    showContent();
                    rl_club_main_empty.setVisibility(View.VISIBLE);
                }
            });

        }
    }


    /**
     * 显示权限信息弹出框
     *
     * @param title    标题
     * @param content  内容
     * @param listener 监听
     */
    private void showPermissionDialog(String title, String content, NormalDialogListener
            listener) {
        new NormalDialog.NormalDialogBuilder(activity)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(title)
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(listener).build().show();
    }


    /**
     * 请求弹窗优惠券数据
     */
    private void requestPopupCoupons() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.loadCoupons(map);
    }

    /**
     * Locating is one-shot: onLocationChanged calls this on the first non-null result, so later
     * position changes do not reload the page.
     */
    private void stopLocating() {
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
    }


    // 请求店铺优惠券数据展示弹窗
    @Override
    public void showCoupons(List<ClubCoupon> data) {
        coupons.clear();
        coupons.addAll(data);
        if (null != coupons && coupons.size() > 0) {
            if (!AppTimeInfo.isToday(PrefsUtils.getLong("START_UP_BANNER"))) {
                //记录本次弹窗时间
                PrefsUtils.putLong("START_UP_BANNER", System.currentTimeMillis());
                couponDialog.toggle(rootView);
                couponDialog.setCoupons(coupons);
            }
        }
    }


    // 优惠券选择回调
    @Override
    public void onCouponSelected(ClubCoupon coupon, int position) {
        if (coupon.getPerson_limit_quantity() > 0) {
            receiveCoupon(coupon, position);
        } else {
            couponDialog.dismiss();
            Bundle bundle = new Bundle();
            if (coupon.getCoupon_type() == 2) {
                bundle.putParcelable("CLUB_COUPON_BEAN", coupon);
                openActivity(CouponDetailsActivity.class, bundle);
            } else {
                bundle.putLong("INP_CLUB_SERVICE_ID", coupon.getService_id());
                openActivity(ClubMealDetailActivity.class, bundle);
            }
        }
    }


    // 领取代金券
    private void receiveCoupon(ClubCoupon coupon, int position) {
        showLoadingDialog();
        FormBodys bodys = new FormBodys.Builder()
                .add("coupon_id", coupon.getCoupon_id())
                .build();
        presenter.fetchCoupon(bodys, position);
    }

    // 领取优惠券回调
    @Override
    public void showResultCode(String msg, int position) {
        dismissLoadingDialog();
        showToast(msg);
        // 重新设置玩家可领取次数
        coupons.get(position).setPerson_limit_quantity(coupons.get(position).getPerson_limit_quantity() - 1);
        couponDialog.setCoupons(coupons);
    }

    @Override
    public void showClubMain(ClubMain retInfo) {
        showContent();
        rl_club_main_empty.setVisibility(View.GONE);
        srf_club_main.finishRefresh();
        if (null != retInfo) {
            localStores.clear();
            localStores.addAll(retInfo.getLocal_store());
            localAdapter.notifyDataSetChanged();
            if (localStores.size() == 0) {
                tv_local_club_title.setVisibility(View.GONE);
                nsgv_club_local_data.setVisibility(View.GONE);
            } else {
                tv_local_club_title.setVisibility(View.VISIBLE);
                nsgv_club_local_data.setVisibility(View.VISIBLE);
            }

            nearbyStores.clear();
            nearbyStores.addAll(retInfo.getNearby_store());
            nearbyAdapter.notifyDataSetChanged();
            if (nearbyStores.size() == 0) {
                img_nearby_club_title.setVisibility(View.GONE);
                nsgv_club_nearby_data.setVisibility(View.GONE);
            } else {
                img_nearby_club_title.setVisibility(View.VISIBLE);
                nsgv_club_nearby_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The positive button checks the location service again at tap time: still off opens the
     * system location settings, on calls requestLocation, which may then ask for permission. The
     * negative button does nothing.
     */
    public void showLocationServiceDialog(final Context context) {
        new NormalDialog.NormalDialogBuilder(context)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle("定位服务不可用")
                .setTitleSize(16)
                .setContent("此模块需要获取您的位置才能继续提供服务，请在系统设置中开启定位服务。")
                .setContentSize(14)
                .setContentColor(R.color.color_464f66)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        if (ClickThrottle.isRapidCall(v.getId())) {
                            return;
                        }
                        if (!LocationUtils.isLocationEnabled(context)) {//立即开启
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        } else {//重新定位
                            requestLocation();
                        }
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                })
                .build().show();
    }

    // 定位回调
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored and leaves the page in its loading state. Any non-null result
        // stops locating first, whether the fix succeeded or not.
        if (null != aMapLocation) {
            stopLocating();
            //定位成功
            if (aMapLocation.getErrorCode() == 0) {
                //记录当前城市信息
                Dapplication.cityCode = aMapLocation.getAdCode().substring(0, 4) + "00";
                Dapplication.countyCode = aMapLocation.getAdCode();
                // These static fields on Dapplication are shared app-wide; requestClubList reads
                // the coordinates from Dapplication.location.
                Dapplication.location = aMapLocation;
                localAddress = new ClubLocalAddress(aMapLocation.getAdCode().
                        substring(0, 4) + "00",
                        aMapLocation.getCity());
                localAddress.setCountry_id(aMapLocation.getAdCode());
                localAddress.setCountry_name(aMapLocation.getDistrict());
                //更新地址信息
                LocationBus bus = new LocationBus(localAddress);
                RxBus.getInstance().post(bus);
                // 请求会所的列表数据
                requestClubList();
                // 请求弹窗优惠券数据
                requestPopupCoupons();
            } else {
                // Any non-zero error code leaves localAddress unchanged and shows the empty
                // overlay over the content.
                showContent();
                rl_club_main_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 收到地址变更事件后改变本地地址信息
     */
    private void updateLocalAddress(LocationBus bus) throws Exception {
        localAddress = bus.getClubLocalAddress();
        //请求会所的列表数据
        requestClubList();
    }

    @Override
    public void onPause() {
        // The null check covers the case where the views are already unbound and the banner field
        // has been cleared.
        super.onPause();
        if (null != bv_club_main_banner) {
            bv_club_main_banner.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts automatic scrolling that onPause stopped.
        if (null != bv_club_main_banner) {
            bv_club_main_banner.startLoop();
        }
    }

    @Override
    public void onStop() {
        // Stops locating before the base onStop runs, so no fix arrives while the fragment is
        // stopped; lazyLoad or the re-locate dialog starts it again.
        if (null != locationHelper) {
            locationHelper.stopLocation();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location helper created in requestLocation.
        if (null != locationHelper) {
            locationHelper.destroyLocation();
        }
        instance = null;
    }

    @Override
    public void showErrorView(String errMsg) {
        // Hands the error to the base class, which shows its error page; onRetry is the way back
        // from it.
        showErrorPage(errMsg);
    }

    @Override
    public void showMessage(String msg, String tag) {
        // Also closes the loading dialog, so a failed coupon claim does not leave it open; the tag
        // argument is ignored.
        dismissLoadingDialog();
        showToast(msg);
    }

}
