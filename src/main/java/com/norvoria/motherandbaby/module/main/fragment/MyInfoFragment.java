/*
 * Shows the signed-in user's profile (avatar, nickname, follower and follow counts, points,
 * currency) and sends taps on its rows and icons to other screens. When the page first becomes
 * visible, lazyLoad fills the views from the app-wide PersonalInfo held by Dapplication. A
 * pull-to-refresh, or a sticky MyInfoEvent of type 0, asks the presenter to reload; results come
 * back through the PersonalInfoView callbacks, and showPersonalInfo writes each result back into
 * Dapplication before drawing it. Binding a doctor runs in order: confirmBindDoctor, then
 * bindDoctor, then presenter.bindExpert, then showInfoSaved, which opens that expert's page.
 * Scanning a QR code first checks for storage and camera permissions.
 */
package com.norvoria.motherandbaby.module.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.refresh.RefreshHeaderView;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.bus.RxBus;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.PersonalInfoView;
import com.norvoria.motherandbaby.presenter.MyInfoPresenter;
import com.norvoria.motherandbaby.entity.event.MyInfoEvent;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;
import com.norvoria.motherandbaby.module.integral.activity.PointsMallActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;
import com.norvoria.motherandbaby.module.personal.activity.InviteFriendActivity;
import com.norvoria.motherandbaby.module.personal.activity.AttentionActivity;
import com.norvoria.motherandbaby.module.personal.activity.FollowerActivity;
import com.norvoria.motherandbaby.module.personal.activity.MyIntegralListActivity;
import com.norvoria.motherandbaby.module.personal.activity.UserInfoActivity;
import com.norvoria.motherandbaby.module.tools.colection.activity.MyColectionActivity;
import com.norvoria.motherandbaby.module.tools.set.activity.SettingUpActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.MyXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.util.RewardPointUtils;
import com.norvoria.motherandbaby.view.comqrcode.QRCodeActivity;

import java.util.List;

/**
 * 我的信息界面
 */

public class MyInfoFragment extends BaseFragment<MyInfoPresenter> implements PersonalInfoView {
    /**
     * Written only by newInstance and cleared in onDestroy, so it holds the most recently created
     * fragment until that one is destroyed.
     */
    private static MyInfoFragment sInstance;
    /**
     * Set from the Dapplication cache in showCachedUserInfo; showPersonalInfo takes a parameter
     * with the same name that shadows this field, so that method never writes it.
     */
    private PersonalInfo personalInfo;
    @BindView(R.id.rl_my_info)
    RelativeLayout rl_my_info;
    @BindView(R.id.rl_myinfo_layout_title)
    RelativeLayout rl_myinfo_layout_title;
    @BindView(R.id.img_my_setup)
    ImageView img_my_setup;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_touxiang)
    ImageView img_touxiang;
    @BindView(R.id.tv_flwes)
    TextView tv_flwes;
    @BindView(R.id.tv_love)
    TextView tv_love;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_course_currency)
    TextView tv_course_currency;
    @BindView(R.id.myinfo_refreshLayout)
    RefreshLayout myinfo_refreshLayout;

    /**
     * Only pull-down refresh stays active: nested scrolling and load-more are turned off, and each
     * pull calls loadUserInfo.
     */
    @Override
    protected void initViews() {
        setRefreshLayout(myinfo_refreshLayout);
        myinfo_refreshLayout.setRefreshHeader(new RefreshHeaderView(activity).getHeaderStyleUserWhite());
        myinfo_refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadUserInfo();
            }
        });
        myinfo_refreshLayout.setEnableNestedScroll(false);
        myinfo_refreshLayout.setEnableLoadMore(false);
        // The subscription goes through the bus's sticky stream and is registered with
        // addDisposable instead of being stored in a field; every event is handled in
        // onMyInfoEvent.
        addDisposable(RxBus.getInstance().toStickyObservable(MyInfoEvent.class).subscribe((s) -> onMyInfoEvent(s)));
    }

    /**
     * Type 0 starts a network reload. Any other type value, for example 1, redraws at once from
     * Dapplication.getPersonalInfo() without a request, and showPersonalInfo then stores that same
     * object back.
     */
    private void onMyInfoEvent(MyInfoEvent event) throws Exception {
        if (event.type == 0) {
            presenter.loadUserInfo();
        } else {
            showPersonalInfo(Dapplication.getPersonalInfo());
        }
    }

    /**
     * Builds a titled dialog with fixed text sizes; the listener receives both button callbacks,
     * and startScan uses it to explain the permission request.
     */
    private void showTipDialog(String title, String content, NormalDialogListener listener) {
        new NormalDialog.NormalDialogBuilder(activity)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(title)
                .setTitleSize(16)
                .setContent(content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(listener)
                .build()
                .show();
    }

    /**
     * Each call creates a new fragment and replaces sInstance with it.
     */
    public static MyInfoFragment newInstance() {
        sInstance = new MyInfoFragment();
        return sInstance;
    }

    @Override
    public MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    /**
     * Each id listed here is bound by the generated ViewBinding to a debouncing listener that
     * calls this method, so a new clickable view needs its id both here and as a case in the
     * switch.
     */
    @OnClick({R.id.rl_my_info, R.id.img_my_setup, R.id.img_my_scan_qr, R.id.img_my_msg, R.id.ll_flwes, R.id.ll_love,
            R.id.ll_integral, R.id.ll_my_courseware, R.id.ll_xhxn_main, R.id.ll_invite_friends, R.id.ll_mine_xh, R.id.ll_point_mall})
    public void OnClick(View view) {
        // The per-id throttle drops a fast repeat tap on the same view before any screen is
        // opened, so two quick taps start only one activity.
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_my_info:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.img_my_setup:
                openActivity(SettingUpActivity.class);
                break;
            // Unlike the other cases, this one goes through the permission check in startScan
            // instead of opening a screen directly.
            case R.id.img_my_scan_qr:
                //扫描二维码
                startScan();
                break;
            case R.id.img_my_msg:
                //消息
                openActivity(MessagesActivity.class);
                break;
            case R.id.ll_flwes:
                openActivity(FollowerActivity.class);
                break;
            case R.id.ll_love:
                openActivity(AttentionActivity.class);
                break;
            case R.id.ll_integral:
                //点击积分
                openActivity(MyIntegralListActivity.class);
                break;
            case R.id.ll_my_courseware:
                //点击我的课件
                openActivity(MyColectionActivity.class);
                break;
            case R.id.ll_xhxn_main:
                openActivity(XhXnMainActivity.class);
                break;
            case R.id.ll_invite_friends:
                openActivity(InviteFriendActivity.class);
                break;
            //积分商城
            case R.id.ll_point_mall:
                openActivity(PointsMallActivity.class);
                break;
            case R.id.ll_mine_xh:
                openActivity(MyXhXnActivity.class);
                break;
        }
    }


    /**
     * The result is cached in Dapplication first, so later cache reads (lazyLoad, non-zero
     * MyInfoEvent types) show the same data. The refresh spinner is ended here because a
     * pull-to-refresh leads to this call.
     */
    @Override
    public void showPersonalInfo(PersonalInfo personalInfo) {
        Dapplication.setPersonalInfo(personalInfo);
        // 结束刷新状态
        myinfo_refreshLayout.finishRefresh();
        // The same drawable is passed as both the placeholder and the error image, so a missing or
        // failed avatar URL shows the default picture.
        ImageLoader.loadCircleImageWithSizes(img_touxiang,personalInfo.getAvatar_src(),R.drawable.touxiang,R.drawable.touxiang);
        tv_user_name.setText(personalInfo.getNickname());

        tv_flwes.setText(String.valueOf(personalInfo.getFollower_count()));
        tv_love.setText(String.valueOf(personalInfo.getFollow_count()));
        // Points and currency go through different RewardPointUtils formatters; the exact formats
        // are defined there.
        tv_point.setText(RewardPointUtils.formatWDecimal(personalInfo.getPoints()));
        tv_course_currency.setText(RewardPointUtils.formatFloatCount(personalInfo.getCurrency()));
    }

    /**
     * super.lazyLoad() runs first, and then the cached profile is drawn, so the page shows the
     * last known data before any refresh finishes.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        showCachedUserInfo();
    }

    /**
     * On a null cache this returns early and the views keep their layout defaults. Otherwise it
     * fills the avatar, nickname, both counts and points, and leaves the refresh layout alone.
     */
    private void showCachedUserInfo() {
        PersonalInfo cached = Dapplication.getPersonalInfo();
        personalInfo = cached;
        if (personalInfo == null) {
            return;
        }

        ImageLoader.loadCircleImageWithSizes(img_touxiang, personalInfo.getAvatar_src(), R.drawable.touxiang, R.drawable.touxiang);
        tv_user_name.setText(personalInfo.getNickname());
        tv_flwes.setText(String.valueOf(personalInfo.getFollower_count()));
        tv_love.setText(String.valueOf(personalInfo.getFollow_count()));
        tv_point.setText(RewardPointUtils.formatWDecimal(personalInfo.getPoints()));
    }

    /**
     * Shows an untitled confirmation dialog. Only the positive button goes on to bindDoctor; the
     * negative handler is empty.
     */
    public void confirmBindDoctor(long expertId, String qrCode) {
        new NormalDialog.NormalDialogBuilder(activity)
                .setButtonTextSize(14)
                .setShowTitle(false)
                .setContent("确认要绑定该医生吗?")
                .setContentSize(16)
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        bindDoctor(expertId, qrCode);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                })
                .build()
                .show();
    }

    /**
     * The loading dialog opened here is closed in showInfoSaved. The request is sent as a form
     * with expert_id and invitation_code, and expertId is also passed on by itself so the success
     * callback can open that expert's page.
     */
    private void bindDoctor(long expertId, String qrCode) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("expert_id", expertId);
        builder.add("invitation_code", qrCode);
        presenter.bindExpert(builder.build(), expertId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myinfo;
    }

    @Override
    public void showErrorView(String s) {

    }

    /**
     * Ends the refresh spinner so that a failed reload does not leave it spinning, then toasts the
     * status text.
     */
    @Override
    public void showMessage(String status, String message) {
        // 结束刷新状态
        myinfo_refreshLayout.finishRefresh();
        showToast(status);
    }

    /**
     * Closes the loading dialog opened by bindDoctor, then opens ExpertDetailsActivity with the id
     * under the long extra "EXPERT_ID".
     */
    @Override
    public void showInfoSaved(String status, long expertId) {
        dismissLoadingDialog();
        showToast(status);
        Bundle bundle = new Bundle();
        bundle.putLong("EXPERT_ID", expertId);
        openActivity(ExpertDetailsActivity.class, bundle);
    }

    /**
     * When both permissions are already granted, the scanner opens straight away with mode
     * "my_info". Otherwise the reason dialog comes first, and the permission request is made only
     * after its positive button is pressed.
     */
    public void startScan() {
        if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
            QRCodeActivity.startWithMode(getActivity(), "扫一扫", "my_info");
        } else {
            showTipDialog("温馨提示", "为了更好的体验扫一扫功能，扫一扫功能需要开启存储和相机权限来获取相对应的数据信息",
                    new NormalDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            XXPermissions.with(activity)
                                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                    .permission("android.permission.CAMERA")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // On denial the user gets a toast and showContent is
                                            // called, the same as in the dialog's negative branch.
                                            showToast("未开启存储和相机权限");
                                            showContent();
                                        }

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // all is true only when every requested permission was
                                            // granted, so a partial grant (for example camera
                                            // without storage) does not open the scanner.
                                            if (all)
                                                QRCodeActivity.startWithMode(getActivity(), "扫一扫", "my_info");
                                        }
                                    });

                        }

                        @Override
                        public void onNegativeClick(View v) {
                            showToast("未开启存储和相机权限");
                            showContent();
                        }
                    });
        }
    }

    /**
     * Only a RESULT_OK reply to request code 100 is handled. The scan text is read from
     * "REQUEST_SCAN_CODE_TAG" with "" as the default; a result such as "abc" is toasted as is, and
     * an empty or missing result shows the failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (100 == requestCode) {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("REQUEST_SCAN_CODE_TAG", "");
                if (!TextUtils.isEmpty(result)) {
                    showToast(result);
                } else {
                    showToast("扫描二维码失败");
                }
            }
        }
    }

    /**
     * Clears the static reference once this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sInstance = null;
    }
}
