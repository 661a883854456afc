/*
 * Shows one club activity, given by the ACTIVITY_ID intent extra, and lets the user sign up for
 * it. initViews sets up the title bar, the share helper, a static map, pull-to-refresh and two
 * grid adapters, then shows the loading page and requests the details with the id AES-encrypted.
 * The presenter answers through showClubAction, which stores the activity in clubAction and fills
 * every view from it. Pull-to-refresh, retry and a finished sign-up all call loadActionDetail
 * again, so the page is rebuilt by the next showClubAction call. The MapView's lifecycle is
 * forwarded from the activity's own callbacks.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseadapter.lv.LvCommonAdapter;
import com.calvatra.framlib.baseadapter.lv.LvViewHolder;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NoScrollGridView;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.RoundedConnerImageView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.face.EmojiParser;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.imagePager.BigImagePagerActivity;
import com.calvatra.framlib.imagePager.ImageUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.ClubActionView;
import com.norvoria.motherandbaby.presenter.ClubActionDetailsPresenter;
import com.norvoria.motherandbaby.entity.club.ClubAction;
import com.norvoria.motherandbaby.entity.club.ClubMember;
import com.norvoria.motherandbaby.share3.ShareController;
import com.norvoria.motherandbaby.module.tools.viewmap.activity.MapNavigaActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 活动详情
 * </pre>
 */
public class ClubActionDetailsActivity extends BaseActivity<ClubActionDetailsPresenter> implements ClubActionView {
    @BindView(R.id.ntb_club_action_details)
    NormalTitleBar ntb_club_action_details;
    @BindView(R.id.srl_club_action_details)
    SmartRefreshLayout srl_club_action_details;
    @BindView(R.id.bv_club_action_banner)
    ImageView bv_club_action_banner;
    @BindView(R.id.tv_club_action_name)
    TextView tv_club_action_name;
    @BindView(R.id.tv_club_action_time)
    TextView tv_club_action_time;
    @BindView(R.id.tv_club_action_place)
    TextView tv_club_action_place;
    @BindView(R.id.ll_join_action_data)
    LinearLayout ll_join_action_data;
    @BindView(R.id.nsgv_join_action)
    NoScrollGridView nsgv_join_action;
    @BindView(R.id.map_club_action_location)
    MapView map_club_action_location;
    @BindView(R.id.tv_club_action_rules)
    TextView tv_club_action_rules;
    @BindView(R.id.nsgv_img_introduce)
    NoScrollGridView nsgv_img_introduce;
    @BindView(R.id.tv_club_action_organizer)
    TextView tv_club_action_organizer;
    @BindView(R.id.tv_action_create_time)
    TextView tv_action_create_time;
    @BindView(R.id.tv_join_action_num)
    TextView tv_join_action_num;
    @BindView(R.id.tv_action_sign_up)
    TextView tv_action_sign_up;
    /**
     * Created in initViews with this activity; used only by the title bar's share icon.
     */
    private ShareController shareHelper;//分享

    // 活动位置标记
    private Marker actionMarker = null;
    /**
     * Taken from map_club_action_location after its onCreate. initMap, setupMapUi and
     * showLocationMarker all need it set first.
     */
    private AMap aMap;
    /**
     * Set by showClubAction. The marker, sign-up button, map tap and share code all read the copy
     * stored here.
     */
    private ClubAction clubAction = null;

    //参与者列表
    private LvCommonAdapter<ClubMember> memberAdapter = null;
    /**
     * Backing list of memberAdapter. bindActionData refills it in place and calls
     * notifyDataSetChanged; it holds at most 8 members.
     */
    private List<ClubMember> memberList = new ArrayList<>();

    //列表介绍图片
    private List<String> introImageList = new ArrayList<>();
    /**
     * Shows introImageList. The same list is passed to the image pager, so tapping cell n opens
     * image n.
     */
    private LvCommonAdapter<String> introAdapter = null;
    /**
     * Read from the ACTIVITY_ID extra, 0 if absent. It is sent encrypted in both the detail
     * request and the sign-up form.
     */
    private long activityId = 0;//活动ID

    /**
     * 显示位置及介绍标记
     */
    private void showLocationMarker() {
        // Centres the camera on the activity's coordinates. clear() then drops any marker from an
        // earlier load, so a refresh leaves a single marker.
        LatLng position = new LatLng(clubAction.getLatitude(), clubAction.getLongitude());
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(position));
        aMap.clear();
        MarkerOptions actionMarkerOptions = new MarkerOptions();
        actionMarkerOptions.position(position);
        actionMarkerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(ImageUtils.transform(BitmapFactory.decodeResource(getResources(), R.drawable.bg_map_club))));
        actionMarkerOptions.visible(true);
        // Kept so onDestroy can remove it.
        actionMarker = aMap.addMarker(actionMarkerOptions);
    }

    /**
     * 报名按钮
     */
    private void updateSignUpButton() {
        // Compares in seconds: currentTimeMillis of 5,000,000 becomes 5,000 and is checked against
        // end_datetime, so an end of 6,000 is still open. Only an open activity that is neither
        // joined nor full leaves the label selected with "立即报名"; every other branch deselects it.
        if (System.currentTimeMillis() / 1000L < clubAction.getEnd_datetime()) {
            if (clubAction.getAttendance_flag() == 1) {
                tv_action_sign_up.setSelected(false);
                tv_action_sign_up.setText("已报名");
            } else {
                // The activity counts as full once joined_count reaches member_count, e.g. 20
                // joined of 20.
                if (clubAction.getJoined_count() >= clubAction.getMember_count()) {
                    tv_action_sign_up.setSelected(false);
                    tv_action_sign_up.setText("报名已满(如有需要请联系营养师)");
                } else {
                    tv_action_sign_up.setSelected(true);
                    tv_action_sign_up.setText("立即报名");
                }
            }
        } else {
            tv_action_sign_up.setSelected(false);
            tv_action_sign_up.setText("已结束");
        }
    }

    /**
     * 加载数据
     */
    private void loadActionDetail() {
        Map<String, Object> param = new HashMap<>();
        // The id is turned into a string and encrypted through AESConfig before going into the
        // query map. submitSignUp encodes it the same way.
        param.put("activity_id", AESConfig.getAESEncrypt(String.valueOf(activityId)));
        presenter.loadActionDetails(param);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //设置缩放至
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        //禁用地位
        aMap.setMyLocationEnabled(false);
        //设置点击事件
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap opens MapNavigaActivity with the address, coordinates and store name.
                // These are read from clubAction at tap time, so the latest loaded data is used.
                Bundle bundle = new Bundle();
                bundle.putString("CONTACT_ADDRESS", clubAction.getAddress());
                bundle.putParcelable("LATLNG_BEAN", new LatLng(clubAction.getLatitude(), clubAction.getLongitude()));
                bundle.putString("CONTACT_TITLE", clubAction.getStore_name());
                openActivity(MapNavigaActivity.class, bundle);
            }
        });
    }

    /**
     * 初始化活动UI
     */
    private void initAdapters() {
        memberAdapter = new LvCommonAdapter<ClubMember>(this, memberList, R.layout.item_club_user_list) {
            @SuppressLint("NewApi")
            @Override
            protected void convert(LvViewHolder holder, ClubMember o, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.img_reward_thumbs_photo);
                // bindActionData caps memberList at 8. Once the list is full, the last cell
                // (position 7) shows the "more" image instead of an avatar; with 5 members, all
                // five cells show avatars.
                if (memberList.size() >= 8 && position == memberList.size() - 1) {
                    iv.setImageResource(R.drawable.otf_club_more);
                } else {
                    ImageLoader.loadCircleImageWithSizes((ImageView) holder.getView(R.id.img_reward_thumbs_photo), o.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
                }
                // Every cell, avatar or "more", opens ClubUserListActivity with the whole
                // clubAction parcelled.
                holder.getConvertView().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CLUB_ACTION", clubAction);
                        openActivity(ClubUserListActivity.class, bundle);
                    }
                });
            }
        };
        nsgv_join_action.setAdapter(memberAdapter);
        introAdapter = new LvCommonAdapter<String>(this, introImageList, R.layout.item_list_club_introduce) {
            @Override
            protected void convert(LvViewHolder holder, String o, final int position) {
                ImageLoader.loadWithLoadingPlaceholder((RoundedConnerImageView) holder.getView(R.id.item_visit_add_photo), o);
                holder.setOnClickListener(R.id.item_visit_add_photo, new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // position is final, so each click opens the pager at the tapped image
                        // within the full introImageList.
                        BigImagePagerActivity.startWithUrls(ClubActionDetailsActivity.this, introImageList, position);
                    }
                });

            }
        };
        nsgv_img_introduce.setAdapter(introAdapter);
    }

    /**
     * 上下刷新
     */
    private void initRefresh() {
        setRefreshLayout(srl_club_action_details);
        // Only pull-down refresh is used; load-more is switched off.
        srl_club_action_details.setEnableLoadMore(false);
        srl_club_action_details.setRefreshHeader(new RefreshHeaderView(this).getHeaderStyleUserF7());
        srl_club_action_details.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadActionDetail();
            }
        });
    }

    /**
     * 初始化titlebar
     */
    private void initTitleBar() {
        ntb_club_action_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        //设置标题
        ntb_club_action_details.setTitleText("活动详情");
        //设置右图片分享默认不显示
        ntb_club_action_details.setRightImagSrc(R.drawable.changes_share);
        // The share icon stays hidden until showClubAction has data, and the click handler also
        // checks clubAction for null.
        ntb_club_action_details.setRightImagVisibility(false);
        //设置点击事件
        ntb_club_action_details.setOnRightImagListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (clubAction != null) {
                    // The share link is the H5 server domain plus a fixed activity page path, with
                    // activity_id appended as a query value.
                    shareHelper.showShareMenuForType(contentView, clubAction.getImage_src(), clubAction.getActivity_title(),
                            clubAction.getActivity_introduction(), ApiConfig.getH5ServerDomain()
                                    + "/xmh5/h5/activity/store/index.html?&activity_id="
                                    + clubAction.getActivity_id(), null, 0);
                }
            }
        });
    }

    /**
     * 设置地图UI
     */
    private void setupMapUi() {
        UiSettings uiSettings = aMap.getUiSettings();
        // 隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        // All gestures are off, so the map stays fixed on the marker; the zoom buttons are hidden
        // as well.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setLogoPosition(2);
    }

    /**
     * 绑定活动数据
     */
    private void bindActionData() {
        // Called only from showClubAction after clubAction is set. It fills every section and ends
        // with updateSignUpButton, so the button matches the new counts.
        ImageLoader.loadBitmapImage(bv_club_action_banner, clubAction.getImage_src(), R.drawable.default_banner, R.drawable.default_banner);
        tv_club_action_name.setText(clubAction.getActivity_title());
        // Start and end are formatted with the same TIME_PATTERN and joined with " ~ ".
        tv_club_action_time.setText("活动时间：" + AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, clubAction.getStart_datetime()) + " ~ " + AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, clubAction.getEnd_datetime()));
        tv_club_action_place.setText("活动地址：" + clubAction.getAddress());


        //显示位置标记
        showLocationMarker();
        // With zero participants the whole participant block is hidden, and memberList is not
        // touched.
        if (clubAction.getJoined_count() == 0) {
            ll_join_action_data.setVisibility(View.GONE);
        } else {
            ll_join_action_data.setVisibility(View.VISIBLE);
            // The header shows the count in brackets, e.g. 5 joined gives "参与者(5)".
            tv_join_action_num.setText("参与者" + (clubAction.getJoined_count() == 0 ? "" : ("(" + clubAction.getJoined_count() + ")")));
            memberList.clear();
            if (clubAction.getMember_info() != null) {
                // Only the first 8 entries are copied: 12 members give 8 cells, 3 members give 3.
                if (clubAction.getMember_info().size() >= 8) {
                    for (int i = 0; i < 8; i++) {
                        memberList.add(clubAction.getMember_info().get(i));
                    }
                } else {
                    memberList.addAll(clubAction.getMember_info());
                }
            }
            memberAdapter.notifyDataSetChanged();
        }
        // The image grid is replaced only when the new list is non-empty.
        if (clubAction.getImages_list() != null && clubAction.getImages_list().size() > 0) {
            introImageList.clear();
            introImageList.addAll(clubAction.getImages_list());
            introAdapter.notifyDataSetChanged();
        }
        tv_club_action_rules.setText(EmojiParser.replaceEmojiText(this, clubAction.getActivity_introduction() + " ", 44));
        tv_club_action_organizer.setText("活动负责人：" + clubAction.getStaff_name() + "  " + clubAction.getMobile());
        tv_action_create_time.setText(AppTimeInfo.formatTime(AppTimeInfo.TIME_PATTERN, clubAction.getUpdated_datetime()));

        updateSignUpButton();
    }

    /**
     * 活动报名
     */
    private void submitSignUp() {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("activity_id", AESConfig.getAESEncrypt(String.valueOf(activityId)));
        // applicant_flag is the opposite of attendance_flag. OnClick calls this only when
        // attendance_flag is 0, so that path sends 1.
        builder.add("applicant_flag", clubAction.getAttendance_flag() == 1 ? 0 : 1);
        presenter.signUpAction(builder.build());
    }

    @Override
    public void showClubAction(ClubAction action) {
        // finishRefresh runs first, so the pull-down spinner stops on both the empty path and the
        // filled path.
        srl_club_action_details.finishRefresh();
        if (action == null) {
            showEmpty();
        } else {
            this.clubAction = action;
            // Share becomes available only once data exists, matching the hidden default set in
            // initTitleBar.
            ntb_club_action_details.setRightImagVisibility(true);
            showContent();
            bindActionData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_action_details;
    }

    @Override
    public void initViews() {
        // The order matters here. The MapView must get onCreate(savedState) before getMap, aMap
        // must exist before initMap and setupMapUi, and the adapters must exist before a
        // showClubAction response reaches bindActionData.
        activityId = getIntent().getLongExtra("ACTIVITY_ID", 0);
        //初始化titlebar
        initTitleBar();
        //初始化菜单
        shareHelper = new ShareController(this);
        //初始化地图
        map_club_action_location.onCreate(savedState);
        aMap = map_club_action_location.getMap();
        //添加点击事件
        initMap();
        //设置地图UI
        setupMapUi();
        //初始化刷新数据
        initRefresh();
        //初始化适配器
        initAdapters();
        setLoadSir(srl_club_action_details);
        showLoading();
        loadActionDetail();
    }

    @OnClick({R.id.rl_action_sign_up})
    public void OnClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rl_action_sign_up) {
            // Checks run in the order ended, already joined, then full. An ended activity
            // therefore reports ended even if the user has joined.
            if (System.currentTimeMillis() / 1000L > clubAction.getEnd_datetime()) {
                showToast("活动已结束");
            } else {
                if (clubAction.getAttendance_flag() == 0) {
                    if (clubAction.getJoined_count() >= clubAction.getMember_count()) {
                        showToast("活动报名人数已满,请联系管理员");
                    } else {
                        submitSignUp();
                    }
                } else {
                    showToast("你已报名");
                }
            }
        }
    }

    @Override
    protected void onRetry() {
        // Retrying shows the loading page again before reloading.
        super.onRetry();
        showLoading();
        loadActionDetail();
    }

    /**
     * 报名
     */
    @Override
    public void showSignUpResult(String mess) {
        // The detail reload that follows refreshes attendance_flag and joined_count, and with them
        // the sign-up button.
        dismissLoadingDialog();
        showToast(mess);
        //重新加载
        loadActionDetail();
    }

    @Override
    protected void onDestroy() {
        // The marker is removed before the MapView is destroyed, and the map is destroyed before
        // super.onDestroy.
        if (actionMarker != null) {
            actionMarker.remove();
        }
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        map_club_action_location.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        map_club_action_location.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        map_club_action_location.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        map_club_action_location.onSaveInstanceState(outState);
    }

    @Override
    public void showErrorView(String throwable) {
        // Unlike showMessage, this replaces the content with the error page.
        showErrorPage(throwable);
    }

    @Override
    public ClubActionDetailsPresenter createPresenter() {
        return new ClubActionDetailsPresenter(this);
    }

    @Override
    public void showMessage(String mess, String code) {
        // Dismisses the dialog shown by submitSignUp and toasts, leaving the page content as it
        // is.
        dismissLoadingDialog();
        showToast(mess);
    }
}
