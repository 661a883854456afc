/*
 * Hosts the app's four-tab main screen and runs the startup checks that follow launch. initViews
 * reads the requested tab from the intent, routes any push payload, subscribes to bus events,
 * builds the tab fragments and asks the presenter for the privacy agreement. The presenter answers
 * in showRules, which either shows the privacy dialog or goes on to the permission check. The
 * permission check then requests version info, which arrives in showVersion. mainPosition carries
 * the wanted tab index into initFragments and onNewIntent, and selectTab keeps the tab icons in
 * step with the pager.
 */
package com.norvoria.motherandbaby.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.base.TabFragmentAdapter;
import com.calvatra.framlib.commonwidget.NoScrollViewPager;
import com.calvatra.framlib.commonwidget.ObservableScrollView;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.entity.VersionInfo;
import com.calvatra.framlib.util.PermissionUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.util.UpdateUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.account.dialog.PrivacyPolicyDialog;
import com.norvoria.motherandbaby.listener.OnScrollChangedListener;
import com.norvoria.motherandbaby.messages.PushRouter;
import com.norvoria.motherandbaby.entity.bean.QrCodeResult;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.entity.main.PositionEvent;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalBus;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.module.main.fragment.HomeFragment;
import com.norvoria.motherandbaby.module.main.fragment.HouseFragment;
import com.norvoria.motherandbaby.module.main.fragment.InoculationRecordFragment;
import com.norvoria.motherandbaby.module.main.fragment.MyInfoFragment;
import com.norvoria.motherandbaby.module.tools.fetalmove.activity.FetalMainActivity;
import com.norvoria.motherandbaby.contract.RulesVersionView;
import com.norvoria.motherandbaby.presenter.MainPresenter;
import com.norvoria.motherandbaby.view.MyPopPalyerView;
import com.norvoria.motherandbaby.view.dragview.FetalDragview;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 主页.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements OnScrollChangedListener, RulesVersionView {
    @BindView(R.id.nsvp_main_context)
    NoScrollViewPager nsvp_main_context;
    @BindView(R.id.fdv_pop_fetal_move)
    FetalDragview fdv_pop_fetal_move;
    @BindView(R.id.img_main_home)
    ImageView img_main_home;
    @BindView(R.id.img_main_xinbaby)
    ImageView img_main_xinbaby;
    @BindView(R.id.img_main_club)
    ImageView img_main_club;
    @BindView(R.id.img_main_myinfo)
    ImageView img_main_myinfo;
    /**
     * The field name differs from its id: it is the rl_main_home container, and clicks on it reach
     * the tab 0 branch of OnClick.
     */
    @BindView(R.id.rl_main_home)
    RelativeLayout rl_main_moment;
    @BindView(R.id.rl_main_xinbaby)
    RelativeLayout rl_main_xinbaby;
    @BindView(R.id.rl_main_club)
    RelativeLayout rl_main_club;
    @BindView(R.id.rl_main_myinfo)
    RelativeLayout rl_main_myinfo;
    // 配置播放器
    @BindView(R.id.rl_pop_player_play)
    MyPopPalyerView rl_pop_player_play;

    private TabFragmentAdapter fragmentAdapter;
    private HomeFragment homeFragment = null;
    private HouseFragment houseFragment = null;
    private MyInfoFragment myInfoFragment = null;
    private InoculationRecordFragment inoculationFragment;
    /**
     * The order of this list fixes the tab indices used everywhere else: 0 home, 1 inoculation
     * record, 2 house, 3 my info.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    /***当前界面**/
    private int mainPosition = 0;
    /*** 当前Pager*/
    private int currentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void initViews() {
        // The push and SDK setup runs only after the preference stored under the key "false" is
        // true. Choice 2 of the privacy dialog writes that value, so a first launch skips this
        // block until the user has agreed.
        if (PrefsUtils.getBoolean("false")) {
            PushManager.getInstance().initialize(getApplicationContext());
            PushManager.getInstance().setIndividuationPush(context, false);
            PushManager.getInstance().setLinkMerge(context, false);
            //上报隐私协议授权结果
            MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                @Override
                public void onComplete(Void data) {
                    Log.i("qaz", "onComplete: 隐私协议授权结果提交：成功");
                }

                @Override
                public void onFailure(Throwable t) {
                    // A failed submission is retried once through the overload without a callback,
                    // so the retry's outcome is not logged.
                    MobSDK.submitPolicyGrantResult(true);
                    Log.i("qaz", "onComplete: 隐私协议授权结果提交：失败" + t);
                }
            });
        }
        if (getIntent() != null) {
            mainPosition = getIntent().getIntExtra("MAIN_POSITION", 0);
            // The push payload is handed to the router on the launching intent only; onNewIntent
            // changes the tab but does not route push data.
            PushRouter.routePush(this, getIntent().getStringExtra("PUSH_DATA"));
        }
        fdv_pop_fetal_move.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openActivity(FetalMainActivity.class);
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("document_code", "member_privacy_agreement");
        // The result comes back through showRules. That method decides between the privacy dialog
        // and the version check, so nothing after agreement starts until this request answers.
        presenter.loadRulesInfo(params);


        addDisposable(RxBus.getInstance().toStickyObservable(PositionEvent.class).subscribe(positionEvent -> {
            onPositionEvent(positionEvent);
        }));
        addDisposable(RxBus.getInstance().toStickyObservable(FetalBus.class).subscribe(varBus -> {
            onFetalBus(varBus);
        }));

        // This runs after the sticky subscriptions. If onPositionEvent has already set
        // mainPosition to 1, the pager opens on tab 1 instead of the intent's value.
        initFragments();
        initPlayerListener();
        addDisposable(RxBus.getInstance().toObservable(EventForBus.class).subscribe(eventForBus -> {
            onMusicPopEvent(eventForBus);
        }));
        // Computed only to be logged; a null result is logged as "null".
        String signatureSha1 = getSignatureSha1(this);
        Log.i("qaz", "initView: " + signatureSha1);
    }

    @Override
    public void showRules(RulesInfo result) {
        // A stored value of 0 means no publish time has been saved yet. Example: stored 1000 and
        // published 2000 show the update dialog (type 1). Stored 2000 and published 2000 go
        // straight to the permission check. A null result with a non-zero stored value also goes
        // to the permission check.
        long lastPublishDatetime = PrefsUtils.getLong("LOGIN_FIRST_TIME");
        if (lastPublishDatetime == 0) {
            // 第一次进入应用
            showPrivacyDialog(result == null ? 0 : result.getPublished_datetime(), 0);
            return;
        }
        // 提示需要重新同意
        if (result != null && result.getPublished_datetime() != lastPublishDatetime) {
            showPrivacyDialog(result.getPublished_datetime(), 1);
        } else {
            checkPermissionsAndLoad();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissionsAndLoad() {
        // Version info is requested only when the permission check returns true; otherwise the
        // update check does not run in this pass.
        if (PermissionUtils.checkPermissions(MainActivity.this)) {
            //获取新版本信息
            presenter.loadVersionInfo();
        }
    }

    /**
     * 初始化播放器的回调
     */
    private void initPlayerListener() {
        // Every callback is empty, so player events cause no change on this screen.
        rl_pop_player_play.setPalyerViewListener(new MyPopPalyerView.PlayerViewListener() {
            @Override
            public void onPlayToggled(int toggle) {

            }

            @Override
            public void onCloseClicked() {

            }

            @Override
            public void onTrackLoaded() {

            }

            @Override
            public void onNextClicked() {

            }

            @Override
            public void onPreviousClicked() {

            }
        });
    }

    private void initFragments() {
        // The list is cleared first so that a repeat call does not leave old fragments ahead of
        // the new ones and shift the tab indices.
        fragments.clear();
        homeFragment = HomeFragment.newInstance(this);//首页
        fragments.add(homeFragment);

        inoculationFragment = InoculationRecordFragment.newInstance();//接种记录
        fragments.add(inoculationFragment);

        houseFragment = HouseFragment.newInstance();//学堂
        fragments.add(houseFragment);

        myInfoFragment = MyInfoFragment.newInstance();//我的
        fragments.add(myInfoFragment);

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments);
        nsvp_main_context.setAdapter(fragmentAdapter);
        // With the limit set to the page count, the pager keeps all four fragments alive instead
        // of recreating them on tab switches.
        nsvp_main_context.setOffscreenPageLimit(fragments.size());
        // Without smooth scrolling, the pager jumps straight to the page; selectTab then sets the
        // icon states to match.
        nsvp_main_context.setCurrentItem(mainPosition, false);
        selectTab(mainPosition);
    }

    @OnClick({R.id.rl_main_home, R.id.rl_main_xinbaby, R.id.rl_main_club, R.id.rl_main_myinfo})
    public void OnClick(View view) {
        // Rapid repeat clicks on the same id are dropped here, on top of the debouncing listener
        // the binding attaches.
        if (!ClickThrottle.isRapidCall(view.getId()))
            switch (view.getId()) {
                case R.id.rl_main_home:
                    nsvp_main_context.setCurrentItem(0, false);
                    selectTab(0);
                    break;
                case R.id.rl_main_xinbaby:
                    // Tabs 1 and 3 need a non-empty member_key; without one, the login screen
                    // opens and the pager stays on its current tab.
                    String member_key = PrefsUtils.getString("member_key");
                    if (TextUtils.isEmpty(member_key)) {
                        openActivity(LoginActivity.class);
                        return;
                    }
                    nsvp_main_context.setCurrentItem(1, false);
                    selectTab(1);
                    break;
                case R.id.rl_main_club:
                    nsvp_main_context.setCurrentItem(2, false);
                    selectTab(2);
                    break;

                case R.id.rl_main_myinfo:
                    if (TextUtils.isEmpty(PrefsUtils.getString("member_key"))) {
                        openActivity(LoginActivity.class);
                    } else {
                        nsvp_main_context.setCurrentItem(3, false);
                        selectTab(3);
                    }
                    break;
            }
    }

    @Override
    public void showVersion(VersionInfo versionInfo) {
        // The update check is given this activity, the version data and the apk file name to use.
        UpdateUtils.checkUpdate(this, versionInfo, "xmxb.apk");
    }

    @Override
    public void showErrorView(String errorMsg) {

    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * The event's contents are not read; any PositionEvent moves to tab 1 and also stores 1 in
     * mainPosition for initFragments.
     */
    private void onPositionEvent(PositionEvent positionEvent) throws Exception {
        mainPosition = 1;
        nsvp_main_context.setCurrentItem(1, false);
        selectTab(1);
    }

    /**
     * 数据更新
     *
     * @param falBus
     */
    private void onFetalBus(FetalBus falBus) throws Exception {
        if (falBus == null) return;
        //监测完状态如果为0重置为默认
        if (falBus.getProgress() == 0) {
            fdv_pop_fetal_move.setVisibility(View.GONE);
        } else {
            fdv_pop_fetal_move.setVisibility(View.VISIBLE);
            fdv_pop_fetal_move.setData(falBus.getProgress() * 1000);
        }
    }

    /**
     * 设置音乐pop
     *
     * @param eventForBus
     */
    private void onMusicPopEvent(EventForBus eventForBus) throws Exception {
        // Only UPDATTE_MUSIC_POP events change the player; other event types are ignored.
        if (eventForBus.getType() == EventForBus.Type.UPDATTE_MUSIC_POP) {
            rl_pop_player_play.setMusicStatus(false);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are dropped before any request code is examined.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 17:
                if (inoculationFragment != null)
                    inoculationFragment.onBabyIdChanged(data);
                break;
            case 100:
                Bundle bundle = data.getExtras();
                // An empty or missing REQUEST_SCAN_CODE_TAG value shows the error toast before any
                // parsing.
                String prarm = bundle.getString("REQUEST_SCAN_CODE_TAG");
                if (TextUtils.isEmpty(prarm)) {
                    showToast("请提供正确的二维码进行扫描");
                    return;
                }
                // Malformed JSON throws inside Gson and lands in the catch. Both paths, and any
                // type other than bind_expert, end in the same toast.
                try {
                    QrCodeResult qrCodeResult = new Gson().fromJson(prarm, QrCodeResult.class);
                    if (qrCodeResult == null) {
                        showToast("请提供正确的二维码进行扫描");
                        return;
                    }
                    if (!TextUtils.isEmpty(qrCodeResult.getType()) && qrCodeResult.getType().equals("bind_expert")) {
                        // 选择医生进行绑定
                        if (myInfoFragment != null)
                            myInfoFragment.confirmBindDoctor(qrCodeResult.getExpert_id(), qrCodeResult.getInvitation_code());
                    } else {
                        showToast("请提供正确的二维码进行扫描");
                    }
                } catch (Exception e) {
                    showToast("请提供正确的二维码进行扫描");
                }
                break;
        }
    }

    @Override
    public void showMessage(String message, String type) {
        // Every message only dismisses the loading dialog; neither argument is used.
        dismissLoadingDialog();
    }

    private void showPrivacyDialog(long publishedDatetime, int dialogType) {
        PrivacyPolicyDialog.PrivacyPolicyBuilder privacyBuilder = null;
        // dialogType 0 builds the first-launch text and any other value builds the update text;
        // both share the same listener.
        if (dialogType == 0) {
            privacyBuilder = new PrivacyPolicyDialog.PrivacyPolicyBuilder(this)
                    .setTitle("隐私政策")
                    .setContent("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。");
        } else {
            privacyBuilder = new PrivacyPolicyDialog.PrivacyPolicyBuilder(this)
                    .setTitle("隐私政策更新")
                    .setContent("为完善对用户个人信息的保护，保障用户合法权益，我司于近期更新了《隐私政策》，并从发布之日起立即生效，在您使用新妈新宝的产品和服务前。");
        }
        PrivacyPolicyDialog dialog = privacyBuilder.setListener(new PrivacyPolicyDialog.PrivacyListener() {
            @Override
            public void onChoice(int type) {
                Bundle bundle = new Bundle();
                switch (type) {
                    // Choice 3 finishes every activity on the stack and then this one.
                    case 3:
                        ActivityStack.getInstance().finishAllActivities();
                        MainActivity.this.finish();
                        break;
                    case 2:
                        // Choice 2 records the published time that showRules compares on the next
                        // launch, sets the flag that enables the push setup in initViews, and then
                        // continues to the permission check.
                        PrefsUtils.putLong("LOGIN_FIRST_TIME", publishedDatetime);
                        PrefsUtils.putBoolean("false", true);
                        // 已经同意隐私协议
                        checkPermissionsAndLoad();
                        break;
                    case 1:
                        // Choice 1 opens the agreement page in a web screen and leaves the
                        // dialog's outcome unrecorded.
                        bundle.putString("INP_TITLE", "隐私政策");
                        bundle.putString("WEBTYPE", "member_privacy_agreement");
                        openActivity(CommonWebTvActivity.class, bundle);
                        break;

                }


            }
        }).build();
        dialog.show();

    }

    /**
     * 选择Tab
     *
     * @param index
     */
    private void selectTab(int index) {
        // Exactly one icon ends up selected when index is 0 to 3; any other index clears all four.
        img_main_home.setSelected(index == 0);
        img_main_xinbaby.setSelected(index == 1);
        img_main_club.setSelected(index == 2);
        img_main_myinfo.setSelected(index == 3);
        currentTab = index;
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of calling super, so this activity is not
        // finished.
        Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
        mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mHomeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(mHomeIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent without MAIN_POSITION resets the tab to 0.
            mainPosition = intent.getIntExtra("MAIN_POSITION", 0);
            nsvp_main_context.setCurrentItem(mainPosition, false);
            selectTab(mainPosition);
        }

    }

    /***
     * 获取APK的SHA1证书
     * 手动获取SHA1
     * @param context 上下文
     * @return APK的SHA1证书
     */
    public static String getSignatureSha1(Context context) {
        try {
            // Only the first signature is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            // Each digest byte is masked to 0..255 and written as uppercase hex. A single digit is
            // padded with a leading 0, and each pair is followed by a colon.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // The trailing colon is cut off; for example, bytes 0x0A and 0xFF give "0A:FF:" and
            // then "0A:FF".
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Both caught exceptions end here, so callers get null.
        return null;
    }

    @Override
    protected void onResume() {
        // The player view is shown before super.onResume on every resume.
        rl_pop_player_play.show();
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, boolean isInnerScroll, int l, int t, int oldl, int oldt) {
        // A move only counts when it is larger than 15. Example: oldt 100 and t 120 give 20, so
        // the player is hidden. Going from 120 back to 100 shows it again. Either change needs the
        // play service to have a non-empty music list.
        if (oldt < t && (t - oldt) > 15) {
            //上滑
            if (rl_pop_player_play.getPlayService() != null && null != rl_pop_player_play.getPlayService().getMusicList() && rl_pop_player_play.getPlayService().getMusicList().size() > 0) {
                rl_pop_player_play.setVisibility(View.GONE);
            }
        } else if (oldt > t && (oldt - t) > 15) {
            //下滑
            if (rl_pop_player_play.getPlayService() != null && null != rl_pop_player_play.getPlayService().getMusicList() && rl_pop_player_play.getPlayService().getMusicList().size() > 0)
                rl_pop_player_play.setVisibility(View.VISIBLE);
        }
    }

}
