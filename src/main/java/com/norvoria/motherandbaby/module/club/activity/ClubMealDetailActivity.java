/*
 * Shows one club service: the service id comes from the launching intent, and initViews issues
 * three presenter requests for the service detail, a two-comment preview and the store's coupons.
 * Each answer arrives through its own ClubServiceView2 callback, which fills that section of the
 * screen. The detail callback stores the ClubService that the click handlers (call, book, store
 * page, collect) and showServiceInfo read later. The coupon list is shared by showCoupons, the
 * bottom coupon dialog and showResultCode. Pull-to-refresh repeats the same three requests, and
 * banner looping and the WebView follow the activity's pause and resume.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.HtmlUtils;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.MyWebView;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NoScrollListview;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.bannerview.BannerViewPager;
import com.calvatra.framlib.commonwidget.bannerview.holder.HolderCreator;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.util.bus.RxBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.club.dialog.BottomCouponDialog;
import com.norvoria.motherandbaby.club.dialog.ClubTelephoneDialog;
import com.norvoria.motherandbaby.club.util.OnCouponSelectListener;
import com.norvoria.motherandbaby.contract.ClubServiceView2;
import com.norvoria.motherandbaby.presenter.ClubMealPresenter;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;
import com.norvoria.motherandbaby.entity.club.ClubService;
import com.norvoria.motherandbaby.entity.club.ServiceComment;
import com.norvoria.motherandbaby.entity.tools.colection.ColectionBus;
import com.norvoria.motherandbaby.util.BannerUtils;
import com.norvoria.motherandbaby.view.banner.RoundBannerAdapter;
import com.norvoria.motherandbaby.view.starview.RatingBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
* description:
* 服务详情
 */
public class ClubMealDetailActivity  extends BaseActivity<ClubMealPresenter> implements ClubServiceView2, OnCouponSelectListener {
    @BindView(R.id.ntb_club_meal_detail)
    NormalTitleBar ntb_club_meal_detail;
    @BindView(R.id.srf_club_meal_detail)
    SmartRefreshLayout srf_club_meal_detail;
    @BindView(R.id.bv_club_meal_detail)
    BannerViewPager<String, RoundBannerAdapter> bv_club_meal_detail;
    @BindView(R.id.tv_club_meal_name)
    TextView tv_club_meal_name;
    @BindView(R.id.tv_club_meal_appoint_nums)
    TextView tv_club_meal_appoint_nums;
    @BindView(R.id.rbv_club_meal_level)
    RatingBarView rbv_club_meal_level;
    @BindView(R.id.tv_club_meal_level_num)
    TextView tv_club_meal_level_num;
    @BindView(R.id.tv_club_meal_comment_title)
    TextView tv_club_meal_comment_title;
    @BindView(R.id.tv_club_meal_comment_count)
    TextView tv_club_meal_comment_count;
    @BindView(R.id.ll_club_meal_comment_data)
    LinearLayout ll_club_meal_comment_data;
    @BindView(R.id.ll_club_meal_comment_more)
    LinearLayout ll_club_meal_comment_more;
    @BindView(R.id.img_club_meal_collect)
    ImageView img_club_meal_collect;
    @BindView(R.id.tv_club_meal_collect)
    TextView tv_club_meal_collect;
    @BindView(R.id.rl_submit_appoint_time)
    RelativeLayout rl_submit_appoint_time;
    @BindView(R.id.img_club_certificate_one)
    ImageView img_club_certificate_one;
    @BindView(R.id.web_club_meal_introduce)
    MyWebView web_club_meal_introduce;
    @BindView(R.id.nslv_club_meal_comment_data)
    NoScrollListview nslv_club_meal_comment_data;
    @BindView(R.id.ll_fet_coupons)
    LinearLayout ll_fet_coupons;

    /**
     * Bottom coupon dialog with this activity as its OnCouponSelectListener; it is created once in
     * initViews and reused both for each opening and for refreshing the list after a claim.
     */
    private BottomCouponDialog couponListAdapter = null;
    /**
     * Service id from the launching intent, 0 when the extra is absent; it is sent with the
     * detail, comment, coupon and collect requests.
     */
    private Long serviceId;
    /**
     * Latest detail delivered by showService; it stays null until the first non-null answer, and
     * showServiceInfo, toggleCollect and the click handlers read it.
     */
    private ClubService clubService = null;
    private ClubTelephoneDialog callDialog;

    // 评论相关
    private List<ServiceComment> comments = new ArrayList<>();
    /**
     * Bound to the comments list object, which showComments refills in place before notifying this
     * adapter, so that list must not be replaced by a new one.
     */
    private LvCommonAdapter<ServiceComment> commentAdapter = null;
    // 优惠券相关
    private List<ClubCoupon> coupons = new ArrayList<>();
    /**
     * 显示商品信息
     */
    private void showServiceInfo(){
        // The banner is built only when there are images; with an empty list it is left untouched.
        if (clubService.getImages_list().size() > 0) {
            bv_club_meal_detail.setHolderCreator(new HolderCreator<RoundBannerAdapter>() {
                @Override
                public RoundBannerAdapter createViewHolder() {
                    // 设置适配器
                    return new RoundBannerAdapter();
                }
            });
            // The click reads clubService when it happens and opens the full-screen pager at the
            // tapped position.
            bv_club_meal_detail.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                @Override
                public void onPageClick(int position) {
                    // 预览大图
                    BigImagePagerActivity.startWithUrls(ClubMealDetailActivity.this, clubService.getImages_list(), position);
                }
            });
            bv_club_meal_detail.create(clubService.getImages_list());
            bv_club_meal_detail.setAutoPlay(true);
        }
        tv_club_meal_name.setText(clubService.getService_name());
        tv_club_meal_appoint_nums.setText("共预约:" + clubService.getReservation_quantity() + "个");
        // Level is a numeric string that is parsed and rounded to whole stars, e.g. "4.5" gives 5
        // because Math.round rounds halves up, while the label beside it shows the unrounded
        // string.
        rbv_club_meal_level.setRating(Math.round(Double.parseDouble(clubService.getLevel())));
        rbv_club_meal_level.setClickable(false);
        tv_club_meal_level_num.setText(String.valueOf(clubService.getLevel()));
        tv_club_meal_comment_title.setText("用户评价");
        // The introduction HTML is wrapped by HtmlUtils.getHtmlData and loaded with a null base
        // URL, so it is shown as inline data rather than fetched from a page address.
        web_club_meal_introduce.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(clubService.getIntroduction()), "text/html", "utf-8",  null);
        // A flag of 1 means collected; any other value shows the uncollected icon and text.
        img_club_meal_collect.setSelected(clubService.getCollection_flag()==1);
        tv_club_meal_collect.setText(clubService.getCollection_flag()==1?"已收藏":"收藏");
    }

    /**
     * 显示商家电话弹框
     */
    private void showCallDialog(String contact, String tel) {
        // A new dialog is built each time. Picking a number starts ACTION_CALL, which dials
        // directly and needs CALL_PHONE, so onClick requests that permission before calling here.
        callDialog = new ClubTelephoneDialog.Builder(context)
                .setContactPhone(contact)
                .setTelephone(tel)
                .setListener(new ClubTelephoneDialog.OnPhoneSelectListener() {
                    @Override
                    public void onPhoneSelected(String phone) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:"+phone));
                        startActivity(intent);
                    }
                })
                .build();
        callDialog.show();
    }

    /**
     * 收藏/取消收藏服务
     */
    private void toggleCollect() {
        // The loading dialog is closed later in showError or showMessage. The request carries the
        // opposite of the current flag (1 sends 0, any other value sends 1), and the local flag is
        // not changed here.
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("service_id", serviceId);
        builder.add("collection_flag", clubService.getCollection_flag()==1 ?0:1);
        presenter.collectClubMeal(builder.build());
    }

    /**
     * 请求服务商品详情数据
     */
    private void requestServiceDetail(){
        Map<String,Object> param = new HashMap<>();
        param.put("service_id",serviceId);
        presenter.loadClubMealDetail(param);
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(ClubCoupon coupon, int position){
        // The list position travels with the request, so showResultCode can update the same entry
        // in coupons.
        showLoadingDialog();
        FormBodys formBodys = new FormBodys.Builder().add("coupon_id", coupon.getCoupon_id()).build();
        presenter.fetchClubCoupon(formBodys, position);
    }

    // 请求评论列表
    private void requestComments() {
        // Only page 1 with two comments is asked for, as a preview; ClubCommentListActivity,
        // opened from the more link, shows the full list.
        Map<String, Object> param = new HashMap<>();
        param.put("filter_type", 2);
        param.put("search_type", 1);
        param.put("service_id", serviceId);
        param.put("page", 1);
        param.put("per_page", 2);
        presenter.loadClubMealComments(param);
    }

    // 请求服务优惠券列表
    private void requestCommentStats() {
        // Loads the store's coupon list, whose answer arrives in showCoupons.
        Map<String, Object> param = new HashMap<>();
        param.put("service_id", serviceId);
        presenter.loadStoreCouponsList(param);
    }

    // 初始化评论列表
    private void initCommentList() {
        // Each row binds the avatar, formatted time, nickname, a read-only star rating, the text,
        // an optional photo grid and an optional merchant reply.
        commentAdapter = new LvCommonAdapter<ServiceComment>(context, comments, R.layout.item_service_comment_lv) {
            @Override
            protected void convert(LvViewHolder holder, ServiceComment item, int position) {
                ImageLoader.loadCircleImage((ImageView) holder.getView(R.id.img_service_comment_pic), item.getAvatar_src());
                holder.setText(R.id.tv_service_comment_time, AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, item.getCreated_datetime()));
                holder.setText(R.id.tv_service_comment_name, item.getNickname());
                RatingBarView rbv_comment_level = (RatingBarView) holder.getView(R.id.rb_service_comment_level);
                rbv_comment_level.setRating(item.getLevel());
                rbv_comment_level.setClickable(false);
                holder.setText(R.id.tv_service_comment_content, item.getContent());
                // A fresh image adapter is built on every bind, since a reused row may be showing
                // another comment's photos; the grid is hidden when the image list is null or
                // empty.
                GridView nsgv_photo = (NoScrollGridView) holder.getView(R.id.nsgv_service_comment_photo);
                if (item.getImages_list() != null && item.getImages_list().size() > 0) {
                    nsgv_photo.setVisibility(View.VISIBLE);
                    LvCommonAdapter imgAdapter = new LvCommonAdapter<String>(ClubMealDetailActivity.this.context, item.getImages_list(), R.layout.item_club_service_img_lv) {
                        @Override
                        protected void convert(LvViewHolder holder, String item, int position) {
                            ImageLoader.loadWithLoadingPlaceholder((ImageView) holder.getView(R.id.img_club_service_img_lv), item);
                        }
                    };
                    nsgv_photo.setAdapter(imgAdapter);
                } else {
                    nsgv_photo.setVisibility(View.GONE);
                }
                // The reply line is shown only for a non-empty reply, prefixed with "商家回应:";
                // otherwise it is hidden so a reused row drops an earlier reply.
                if(TextUtils.isEmpty(item.getReply())){
                    holder.setVisible(R.id.tv_service_reply_content,false);
                }else {
                    holder.setVisible(R.id.tv_service_reply_content,true);
                    holder.setText(R.id.tv_service_reply_content, "商家回应:"+item.getReply());
                }
            }
        };
        nslv_club_meal_comment_data.setAdapter(commentAdapter);
    }

    private void initRefresh() {
        // Load-more stays off because comments are only previewed; a pull reloads detail, comments
        // and coupons together.
        srf_club_meal_detail.setEnableLoadMore(false);
        srf_club_meal_detail.setEnableRefresh(true);
        srf_club_meal_detail.setRefreshHeader(new RefreshHeaderView(context).getHeaderStyleUserWhite());
        srf_club_meal_detail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only showService calls finishRefresh, so the spinner stops when the detail
                // answers, whether or not comments and coupons have come back yet.
                requestServiceDetail();
                requestComments();
                requestCommentStats();
            }
        });
    }

    private void initWebView(){
        // From Android 9 a WebView data directory cannot be shared between processes, so a process
        // whose name differs from the package name gets its own directory suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getCurrentProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        //WebSettings是一个管理WebView的类，用来对WebView进行设置
        WebSettings webSettings = web_club_meal_introduce.getSettings();
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置允许访问内容数据
        webSettings.setAllowContentAccess(true);
        //存储相关的接口,是否开启数据库缓存api
        webSettings.setDatabaseEnabled(true);
        //是否开启DOM缓存,需要支持javascript脚本
        webSettings.setDomStorageEnabled(true);
        //是否开启Application Caches缓存api
        webSettings.setAppCacheEnabled(true);
        //不保存密码
        webSettings.setSavePassword(false);
        //设置webview不保存表单数据
        webSettings.setSaveFormData(false);
        // 设置此属性，webview可以正常的加载大图 适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Clearing the cache and then setting LOAD_NO_CACHE makes each load fetch resources again
        // instead of using stored copies.
        web_club_meal_introduce.clearCache(true);

        //不使用缓存
        web_club_meal_introduce.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        web_club_meal_introduce.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //支持混合内容加载 5.0以上webview默认不支持网页加载 Https 里面的 Http 内容，需要配置
            web_club_meal_introduce.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void showError(String msg) {
        // Closes the loading dialog and shows the message, then inverts the local collection flag,
        // redraws the collect icon and text from it, and posts ColectionBus(2) on RxBus.
        dismissLoadingDialog();
        showToast(msg);
        clubService.setCollection_flag(clubService.getCollection_flag()==1 ?0:1);
        img_club_meal_collect.setSelected(clubService.getCollection_flag()==1);
        tv_club_meal_collect.setText(clubService.getCollection_flag()==1?"已收藏":"收藏");
        RxBus.getInstance().post(new ColectionBus(2));
    }

    @Override
    public void initViews() {
        // A missing extra yields 0, which is still sent to every request.
        serviceId = getIntent().getLongExtra("INP_CLUB_SERVICE_ID",0L);
        ntb_club_meal_detail.setTitleText("服务详情");
        ntb_club_meal_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Guarded so that the dialog is created only once for this activity instance.
        if(couponListAdapter == null){
            couponListAdapter = new BottomCouponDialog(context,this);
        }
        initRefresh();
        initCommentList();
        initWebView();
        // Registered before showLoading, and the loading state lasts until showService switches to
        // content or empty.
        setLoadSir(srf_club_meal_detail);
        showLoading();
        //请求服务商品详情数据
        requestServiceDetail();
        // 请求评论列表
        requestComments();
        // 请求优惠券
        requestCommentStats();
        BannerUtils.setupPromoBanner(this, bv_club_meal_detail);
    }

    @Override
    public void onCouponSelected(ClubCoupon coupon,int position) {
        // A coupon is claimed only when both the per-person quantity and the remaining stock are
        // above zero; otherwise the tap does nothing. For example, with a limit of 1 and a stock
        // of 10 the claim is sent, showResultCode then lowers the limit to 0, and the next tap is
        // ignored.
        if(coupon.getPerson_limit_quantity()>0 && coupon.getSurplus_quantity()>0){
            receiveCoupon(coupon,position);
        }
    }

    @Override
    public void showCoupons(List<ClubCoupon> coupons) {
        // The shared list is refilled in place because the coupon dialog is handed this same
        // object.
        this.coupons.clear();
        this.coupons.addAll(coupons);
        // The coupon badge and the entry row appear only when at least one coupon came back.
        if(this.coupons.size()>0){
            img_club_certificate_one.setVisibility(View.VISIBLE);
            ll_fet_coupons.setVisibility(View.VISIBLE);
        }else {
            img_club_certificate_one.setVisibility(View.GONE);
            ll_fet_coupons.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResultCode(String msg,int pos) {
        dismissLoadingDialog();
        showToast(msg);
        // Only the per-person limit at pos is lowered locally (for example 2 becomes 1); the stock
        // count is left unchanged. The list is then handed to the dialog again so it redraws.
        this.coupons.get(pos).setPerson_limit_quantity(this.coupons.get(pos).getPerson_limit_quantity()-1);
        couponListAdapter.setCoupons(this.coupons);
    }

    @Override
    public void showService(ClubService clubService) {
        // The refresh ends in both branches. A null result shows the empty page and keeps any
        // earlier clubService.
        srf_club_meal_detail.finishRefresh();
        if(clubService!=null){
            this.clubService = clubService;
            showContent();
            showServiceInfo();
        }else {
            showEmpty();
        }
    }

    @OnClick({R.id.ll_club_tel,R.id.tv_reservation_service,R.id.ll_club_details,R.id.ll_club_meal_collect,
            R.id.ll_club_meal_comment_more,R.id.ll_fet_coupons})
    public void onClick(View view) {
        // ClickThrottle drops a repeat tap on the same view id that comes too soon, before any
        // branch runs.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()){
            case R.id.ll_club_tel:
                // The call dialog opens only when every requested permission is granted; a denial
                // shows a toast instead.
                com.hjq.permissions.XXPermissions.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .request(new com.hjq.permissions.OnPermissionCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> list, boolean never) {
                                showToast("请开启电话权限");
                            }

                            @Override
                            public void onGranted(@NonNull List<String> list, boolean all) {
                                if(all){
                                    showCallDialog(clubService.getContact_phone(),clubService.getTelphone());
                                }
                            }
                        });
                break;
            case R.id.tv_reservation_service:
                // 预约
                Bundle bundle = new Bundle();
                // The whole parcelable service is handed to the booking confirmation screen.
                bundle.putParcelable("CLUB_SERVICE", clubService);
                openActivity(ClubAppointConfirmActivity.class,bundle);
                break;
            case R.id.ll_club_details:
                Bundle detailsBundle = new Bundle();
                // Opens the store page using the store id of the loaded service.
                detailsBundle.putLong("INP_STORE_ID",clubService.getStore_id());
                openActivity(ClubDetailsActivity.class,detailsBundle);
                break;
            case R.id.ll_club_meal_collect:
                // 收藏/取消收藏
                toggleCollect();
                break;
            case R.id.ll_club_meal_comment_more:
                Bundle cmBundle = new Bundle();
                // Type 2 and the service id select this service's comments on the full list
                // screen.
                cmBundle.putInt("INP_CLUB_SERVICE_TYPE",2);
                cmBundle.putLong("INP_CLUB_SERVICE_ID",serviceId);
                openActivity(ClubCommentListActivity.class,cmBundle);
                break;
            case R.id.ll_fet_coupons:
                // The dialog is shown first and then given the current coupon list.
                if(coupons.size()>0){
                    couponListAdapter.show();
                    couponListAdapter.setCoupons(coupons);
                }else {
                    showToast("");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The introduction WebView is destroyed after the superclass teardown, and only when the
        // view is bound.
        if (web_club_meal_introduce != null) {
            web_club_meal_introduce.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bv_club_meal_detail != null) {
            // Auto-play is stopped while the screen is hidden; onResume starts it again.
            bv_club_meal_detail.stopLoop();
        }
        if (web_club_meal_introduce != null) {
            web_club_meal_introduce.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bv_club_meal_detail != null) {
            bv_club_meal_detail.startLoop();
        }
        if (web_club_meal_introduce != null) {
            web_club_meal_introduce.onResume();
        }
    }

    @Override
    public void showComments(List<ServiceComment> list, int total) {
        // The list is refilled and the count label shows the total, e.g. "(5)". A total of 0 hides
        // the whole comment block. For any nonzero total both branches make the more link visible.
        comments.clear();
        comments.addAll(list);
        commentAdapter.notifyDataSetChanged();
        this.tv_club_meal_comment_count.setText("(" + total + ")");
        if (total == 0) {
            ll_club_meal_comment_data.setVisibility(View.GONE);
        } else {
            ll_club_meal_comment_data.setVisibility(View.VISIBLE);
            if (total>=2) {
                ll_club_meal_comment_more.setVisibility(View.VISIBLE);
            } else {
                ll_club_meal_comment_more.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErrorView(String errorMsg) {
        // Load failures are routed to the framework's error page, not to the toast-based
        // showError.
        showErrorPage(errorMsg);
    }

    @Override
    public void showMessage(String status, String msg) {
        // Closes the loading dialog and toasts the status argument; msg is not shown.
        dismissLoadingDialog();
        showToast(status);
    }

    @Override
    public ClubMealPresenter createPresenter() {
        // The presenter is bound to this activity as its view, and the activity receives each of
        // its results through the callbacks above.
        return new ClubMealPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_meal_detail;
    }
}
