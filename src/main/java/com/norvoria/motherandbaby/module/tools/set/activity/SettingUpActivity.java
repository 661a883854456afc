/*
 * Runs the settings screen: it shows the cache size once storage permission is granted, restores
 * the mobile-network switch, checks for a newer app version, and sends each row's click to a page,
 * dialog or action. The presenter is asked for work (cache size, regions, version, account
 * deletion) and answers through the view callbacks at the end of the class. The versionInfo field
 * links the two halves: showVersionInfo stores it and the version-update click reads it. Local
 * logout clears the stored login data, stops playback and the fetal-movement service when needed,
 * closes every activity and opens login.
 */
package com.norvoria.motherandbaby.module.tools.set.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.baseapp.ActivityStack;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.badgeview.QBadgeView;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.dialog.UpdateDialog;
import com.calvatra.framlib.commonwidget.finder.entity.Province;
import com.calvatra.framlib.commonwidget.switchbutton.SwitchButton;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.entity.VersionInfo;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.util.ApkDownloader;
import com.calvatra.framlib.util.AppVersionUtil;
import com.calvatra.framlib.util.CacheUtils;
import com.calvatra.framlib.util.ObjectCache;
import com.calvatra.framlib.util.NetworkUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvoria.motherandbaby.Dapplication;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.login.activity.CommonWebTvActivity;
import com.norvoria.motherandbaby.module.login.activity.LoginActivity;
import com.norvoria.motherandbaby.music.service.PlayService;
import com.norvoria.motherandbaby.contract.VersionView;
import com.norvoria.motherandbaby.presenter.SettingUpPresenter;
import com.norvoria.motherandbaby.service.FetalMoveService;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 设置页面
 */
public class SettingUpActivity extends BaseActivity<SettingUpPresenter> implements VersionView {

    /**
     * The fields bound from the layout ids are filled by SettingUpActivity_ViewBinding and set
     * back to null when it unbinds.
     */
    @BindView(R.id.ntb_setting_up)
    NormalTitleBar ntb_setting_up;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.sb_network_playback)
    SwitchButton sb_network_playback;
    @BindView(R.id.tv_version_update)
    TextView tv_version_update;
    @BindView(R.id.byt_user_setup)
    RefreshLayout byt_user_setup;

    /**
     * Set only in showVersionInfo, so it stays null until the presenter has answered a version
     * check.
     */
    private VersionInfo versionInfo;
    /**
     * Holds the dialog most recently built by showConfirmDialog; each new call replaces the
     * reference.
     */
    private NormalDialog dialog;

    /**
     * 显示确定提示框.
     */
    private void showConfirmDialog(String dialog_title, String dialog_content, NormalDialogListener dialogListener) {
        // Title, content and listener vary per call; sizes and content colour are fixed, so every
        // confirm dialog on this screen looks the same.
        dialog = new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)
                .setShowTitle(true)
                .setTitle(dialog_title)
                .setTitleSize(16)
                .setContent(dialog_content)
                .setContentSize(14)
                .setContentColor(R.color.color_222222)
                .setListener(dialogListener).build();
        dialog.show();
    }

    /**
     * 检查版本更新
     */
    private void checkNewVersion() {
        // Without a connection no request is made, so versionInfo stays unset and no new-version
        // badge appears.
        if (!NetworkUtils.isNetworkConnected(this)) return;
        presenter.checkVersion();
    }

    /**
     * 退出登录操作
     */
    private void logout() {
        //移除已保存的用户信息
        Dapplication.setPersonalInfo(null);
        // The member key and cart id are removed along with the in-memory personal info, so the
        // next session starts without them.
        PrefsUtils.remove("member_key");
        PrefsUtils.remove("BABY_CART_ID");
        // The play service may not exist if nothing was played, hence the null check before
        // resetting it.
        PlayService playService = Dapplication.getPlayService();
        if (playService != null) playService.resetPlayer();
        //移除所有已打开界面并跳转到登录界面
        ActivityStack.getInstance().finishAllActivities();
        // Example: a start time stored 20 minutes ago gives a difference of 1,200,000 ms, below
        // 3,600,000 ms (one hour), so the service is stopped; a value of 0 or less skips the stop.
        long fetal_timestamp = PrefsUtils.getLong("fetal_click_start_time");
        if (fetal_timestamp > 0 && System.currentTimeMillis() - fetal_timestamp < 3600000L) {
            stopService(new Intent(SettingUpActivity.this, FetalMoveService.class));
        }
        Bundle bundle = new Bundle();
        // LOGIN_TYPE is passed as 1 for a logout from this screen.
        bundle.putInt("LOGIN_TYPE", 1);
        openActivity(LoginActivity.class, bundle);
        finish();
    }

    /**
     * 检测存储权限
     */
    public void checkStoragePermission() {
        // If already granted the size is refreshed at once; otherwise a dialog explains the reason
        // before the system request is made.
        if (XXPermissions.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            presenter.refreshCacheSize();
        } else {
            //显示弹框说明申请权限原因
            showConfirmDialog("温馨提示", "为了更好的体验清除缓存等功能，清除缓存功能需要开启存储权限来获取相对应的数据信息", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    XXPermissions.with(SettingUpActivity.this.context)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Denying from the request closes the settings screen itself.
                                    showToast("未开启存储和相机权限");
                                    finish();
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The size is refreshed only when every requested permission
                                    // was granted.
                                    if (all) {
                                        presenter.refreshCacheSize();
                                    }
                                }
                            });
                }

                @Override
                public void onNegativeClick(View v) {
                    // Declining in the explanation dialog keeps the screen open and shows its
                    // content without a cache size.
                    showToast("未开启存储和相机权限");
                    showContent();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public SettingUpPresenter createPresenter() {
        return new SettingUpPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_up;
    }

    @Override
    public void initViews() {
        ntb_setting_up.setNtbWhiteBg(false);
        ntb_setting_up.setTitleText("设置");
        ntb_setting_up.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Runs before the switch and version setup, so the permission dialog can appear while the
        // rest of initViews continues.
        checkStoragePermission();
        //读取已保存的设置，未保存时默认开启
        sb_network_playback.setChecked(PrefsUtils.getBoolean("mobile_network_download", true));
        //设置监听事件
        sb_network_playback.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            // The listener is attached after the initial setChecked, so that value is never written
            // to prefs. The switch opens with the stored mobile_network_download value, and only
            // user toggles store a value.
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Keeps the view's selected state matching its checked state before the new value
                // is saved.
                view.setSelected(isChecked);
                PrefsUtils.putBoolean("mobile_network_download", isChecked);
            }
        });
        //检查版本
        checkNewVersion();
        //版本信息
        tv_version_update.setText("当前版本(" + AppVersionUtil.getVersionName(SettingUpActivity.this) + ")");
        // Pull-to-refresh and load-more are both switched off.
        byt_user_setup.setEnableRefresh(false);
        byt_user_setup.setEnableLoadMore(false);
    }

    @OnClick({R.id.ll_message_notifications, R.id.ll_platform_bangui, R.id.ll_clear_caching, R.id.ll_version_update,
            R.id.ll_user_grade, R.id.ll_suggestion_feedback, R.id.ll_about_us, R.id.ll_service_us,
            R.id.ll_modify_account, R.id.ll_private_procotel, R.id.ll_logout_account, R.id.tv_exit_logon})
    public void OnClick(View view) {
        // Repeated taps on the same view id in quick succession return here, on top of the
        // debouncing done by the binding listener.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.ll_message_notifications://消息通知

                openActivity(NotificaSetActivity.class);
                break;
            case R.id.ll_platform_bangui://平台版规
                // Each web page row opens CommonWebTvActivity with the shown title in INP_TITLE
                // and a page key in WEBTYPE.
                Bundle pfbGuiBundle = new Bundle();
                pfbGuiBundle.putString("INP_TITLE", "平台版规");
                pfbGuiBundle.putString("WEBTYPE", "service_rule");
                openActivity(CommonWebTvActivity.class, pfbGuiBundle);
                break;
            case R.id.ll_clear_caching:
                // The storage permission is requested on every clear-cache tap, even if it was
                // granted earlier.
                XXPermissions.with(SettingUpActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // The presenter's cache-size text is compared with its
                                    // no-cache text; an equal value shows a toast instead of the
                                    // confirm dialog.
                                    if (presenter.getCacheSize().equals("无缓存")) {
                                        showToast("已经很干净了");
                                    } else {
                                        showConfirmDialog("温馨提示", "您确定清除" + presenter.getCacheSize() + "缓存吗?",
                                                new NormalDialogListener() {
                                                    @Override
                                                    public void onPositiveClick(View v) {
                                                        // Order matters: the app cache and the common
                                                        // directory are deleted first, then the size is
                                                        // refreshed so it reflects the deletion.
                                                        CacheUtils.clearAllCache(getApplicationContext());
                                                        //清除通用目录
                                                        FileUtils.deleteDir(FileUtils.getCommonDir(SettingUpActivity.this.context));
                                                        presenter.refreshCacheSize();
                                                        //重新加载地区信息
                                                        presenter.loadRegions();
                                                    }

                                                    @Override
                                                    public void onNegativeClick(View v) {

                                                    }
                                                });
                                    }
                                }
                            }
                        });
                break;
            case R.id.ll_version_update://应用更新
                // Example: local code 12 and server code "15" parse to 15 > 12, so the update
                // dialog opens; a code that fails to parse leaves 0 and shows the up-to-date
                // toast.
                int local_version = AppVersionUtil.getVersionCode(context);
                int last_version = 0;
                try {
                    last_version = Integer.parseInt(versionInfo.getVersion_code());
                } catch (Exception e) {
                }
                if (local_version < last_version) {
                    // The version name is shown as "(V" + name + ")"; the boolean passed is false
                    // only when update_flag equals 1.
                    Dialog updateDialog = new UpdateDialog(this, "(V" + versionInfo.getVersion_name() + ")", versionInfo.getContent(), versionInfo.getUpdate_flag() != 1, new UpdateDialog.UpdateListener() {
                        @Override
                        public void onResult(boolean result) {
                            if (result) {
                                // Downloading needs the storage permission, requested only after
                                // the user accepts the update dialog.
                                XXPermissions.with(SettingUpActivity.this)
                                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                showToast("需要文件读写权限才能下载安装");
                                            }

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (all) {
                                                    // The downloader is not kept; it is given the
                                                    // context, the version info and the file name
                                                    // "xmxb.apk".
                                                    new ApkDownloader(SettingUpActivity.this.context, versionInfo, "xmxb.apk");
                                                }
                                            }
                                        });
                            }
                        }
                    });
                    updateDialog.show();
                } else showToast("已是最新版本");
                break;
            case R.id.ll_user_grade://用户等级
                showToast("敬请期待");
                break;
            case R.id.ll_about_us://关于我们
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString("INP_TITLE", "关于我们");
                aboutBundle.putString("WEBTYPE", "company_info");
                openActivity(CommonWebTvActivity.class, aboutBundle);
                break;
            case R.id.ll_service_us://服务协议
                Bundle MFmbrsrveBundle = new Bundle();
                MFmbrsrveBundle.putString("INP_TITLE", "服务协议");
                MFmbrsrveBundle.putString("WEBTYPE", "member_service_agreement");
                openActivity(CommonWebTvActivity.class, MFmbrsrveBundle);
                break;
            case R.id.ll_modify_account://修改个人资料
                openActivity(AccountInfoActivity.class);
                break;
            case R.id.ll_private_procotel://隐私政策
                Bundle MFpriProBundle = new Bundle();
                MFpriProBundle.putString("INP_TITLE", "隐私政策");
                MFpriProBundle.putString("WEBTYPE", "member_privacy_agreement");
                openActivity(CommonWebTvActivity.class, MFpriProBundle);
                break;
            case R.id.ll_logout_account://注销用户账户
                showConfirmDialog("是否注销此账户", "注销账户后，我们将一周内把此账号所有有关信息删除。是否确定注销？", new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        // The loading dialog opened here is dismissed in showMessage or
                        // showWarning when the presenter answers.
                        showLoadingDialog();
                        presenter.logout();
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
                break;
            case R.id.tv_exit_logon://退出当前账号
                showConfirmDialog("温馨提示", "您确定退出当前账号?",
                        new NormalDialogListener() {
                            @Override
                            public void onPositiveClick(View v) {
                                // Logout here is local only; the account deletion row goes through
                                // the presenter instead.
                                logout();
                            }

                            @Override
                            public void onNegativeClick(View v) {

                            }
                        });
                break;
        }
    }


    @Override
    public void showErrorView(String errorInfo) {

    }

    @Override
    public void showError(String error) {

    }

    /**
     * Callback from the presenter with the cache-size text shown in the cache row.
     */
    public void showCacheSize(String cacheSize) {
        tv_cache_size.setText(cacheSize);
    }

    @Override
    public void showProvinces(ArrayList<Province> provinceList) {
        // Caches the region list under ADDRESS_CASHE_XMXB with 2592000 as the lifetime argument.
        ObjectCache.get(context).put("ADDRESS_CASHE_XMXB", provinceList, 2592000);
    }

    @Override
    public void showMessage(String msg, String content) {
        // Ends the loading state started by the account deletion request and shows the presenter's
        // message.
        dismissLoadingDialog();
        showToast(msg);
    }

    @Override
    public void showVersionInfo(VersionInfo result) {
        // Stored before the comparison so the later update click uses the same version data that
        // set the badge.
        versionInfo = result;
        int local_version = AppVersionUtil.getVersionCode(context);
        int last_version = 0;
        try {
            last_version = Integer.parseInt(versionInfo.getVersion_code());
        } catch (Exception e) {
        }
        if (local_version < last_version) {
            //显示圆点标记代表有新版本
            new QBadgeView(this).bindTarget(tv_version_update).setBadgeTextSize(12, true).setBadgeText("").setBadgeGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void showWarning(String msg) {
        // A warning from the presenter dismisses the loading dialog and runs the local logout.
        dismissLoadingDialog();
        logout();
    }
}
