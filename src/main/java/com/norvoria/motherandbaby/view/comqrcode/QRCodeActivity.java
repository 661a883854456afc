/*
 * Runs a QR code scanner that reads codes from the live camera or from a gallery image and decides
 * what to do with the decoded text. The static start and startWithMode methods check storage and
 * camera permissions first, asking through a confirm dialog if needed, then launch this screen for
 * a result with request code 100. initViews reads the title and mode extras, and the camera scans
 * only between onStart and onStop. Every decoded text goes through handleScanResult. When mode is
 * "my_info", bind-course, bind-expert and sign-in codes lead to confirm dialogs and presenter
 * calls, whose callbacks dismiss the loading dialog and finish. Any other mode just returns the
 * text.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.ObservableOnSubscribe;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.calvatra.framlib.commonwidget.dialog.NormalDialogListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.ToastUtils;
import com.calvatra.framlib.util.bus.RxBus;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.VerifyCodeView;
import com.norvoria.motherandbaby.presenter.QRCodePresenter;
import com.norvoria.motherandbaby.entity.bean.QrCodeResult;
import com.norvoria.motherandbaby.entity.event.EventForBus;
import com.norvoria.motherandbaby.util.DialogUtils;
import com.norvoria.motherandbaby.module.consulta.activity.ExpertDetailsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Description :  扫一扫
 */
public class QRCodeActivity extends BaseActivity<QRCodePresenter> implements VerifyCodeView, QRCodeView.Delegate {
    /**
     * Request code for the gallery pick; onActivityResult matches on it to decode the chosen
     * image.
     */
    private final int REQUEST_CODE_PHOTO = 666;
    @BindView(R.id.ntb_exchange)
    NormalTitleBar ntb_exchange;
    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    @BindView(R.id.album)
    ImageView album;
    @BindView(R.id.switch_lamp)
    ImageView switch_lamp;
    /**
     * Both fields are filled in initViews from the launch extras. Only mode "my_info" enables the
     * bind and sign-in handling; any other value, empty included, hands the scan text straight
     * back to the caller.
     */
    private String titleText = "";
    private String mode = "";
    /**
     * 启动Activity
     */
    public static void start(final Activity activity, String titleText) {
        // Launches directly only when both permissions are already granted. Otherwise the user
        // confirms a dialog first. The caller receives the scan outcome in its own
        // onActivityResult under request code 100.
        if ((XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"))) {
            Intent intent = new Intent(activity, QRCodeActivity.class);
            intent.putExtra("REQUEST_CODE_TITLETEXT", titleText);////标题
            activity.startActivityForResult(intent, 100);
        } else {
            DialogUtils.showConfirmDialog(activity, "温馨提示", "扫描二维码功能需要开启存储和相机权限", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    XXPermissions.with(activity)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> list, boolean all) {
                                    ToastUtils.showToast("拒绝将扫描不了二维码");
                                }

                                @Override
                                public void onGranted(List<String> list, boolean all) {
                                    // When permissions are only partly granted, all is false and
                                    // nothing is launched, with no toast either.
                                    if (all) {
                                        Intent intent = new Intent(activity, QRCodeActivity.class);
                                        intent.putExtra("REQUEST_CODE_TITLETEXT", titleText);////标题
                                        activity.startActivityForResult(intent, 100);
                                    }
                                }
                            });
                }

                @Override
                public void onNegativeClick(View v) {
                    // Declining the dialog only shows a toast; no permission request is made.
                    ToastUtils.showToast("拒绝将扫描不了二维码");
                }
            });
        }
    }

    /**
     * 根据不同的mode做不同的返回
     */
    public static void startWithMode(final Activity activity, String titleText, String mode) {
        // Same flow as start, but also stores mode, which initViews reads to choose how
        // handleScanResult behaves.
        if ((XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"))) {
            Intent intent = new Intent(activity, QRCodeActivity.class);
            intent.putExtra("REQUEST_CODE_TITLETEXT", titleText);////标题
            intent.putExtra("REQUEST_CODE_MODE", mode);
            activity.startActivityForResult(intent, 100);
        } else {
            DialogUtils.showConfirmDialog(activity, "温馨提示", "扫描二维码功能需要开启存储和相机权限", new NormalDialogListener() {
                @Override
                public void onPositiveClick(View v) {
                    XXPermissions.with(activity)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .permission("android.permission.CAMERA")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> list, boolean all) {
                                    ToastUtils.showToast("拒绝将扫描不了二维码");
                                }

                                @Override
                                public void onGranted(List<String> list, boolean all) {
                                    if (all) {
                                        Intent intent = new Intent(activity, QRCodeActivity.class);
                                        intent.putExtra("REQUEST_CODE_TITLETEXT", titleText);////标题
                                        intent.putExtra("REQUEST_CODE_MODE", mode);
                                        activity.startActivityForResult(intent, 100);
                                    }
                                }
                            });
                }

                @Override
                public void onNegativeClick(View v) {
                    ToastUtils.showToast("拒绝将扫描不了二维码");
                }
            });
        }
    }

    private void vibrate() {
        //获取震动服务
        Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        //震动200ms
        vib.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Calls startSpotAndShowRect again after the toast, so the view tries once more to start
        // the camera and scanning.
        showToast("打开相机失败");
        mQRCodeView.startSpotAndShowRect();
    }

    /**
     * The loading dialog stays up until one of the view callbacks below dismisses it.
     */
    private void bindCourse(long course_id) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("course_id", course_id);
        presenter.bindCourse(builder.build());
    }

    private void bindExpert(long expert_id, String invitation_code) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        builder.add("expert_id", expert_id);
        builder.add("invitation_code", invitation_code);
        // expert_id is passed to the presenter separately from the form, so showCountdown can get
        // it back and open that expert's details.
        presenter.bindExpert(builder.build(), expert_id);
    }

    /**
     * 扫描结果
     *
     * @param result 二维码信息
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        handleScanResult(result);
        vibrate();//震动
    }

    //扫描结果处理
    private void handleScanResult(String result) {
        //关闭闪光灯
        mQRCodeView.closeFlashlight();
        if (!TextUtils.isEmpty(mode) && mode.equals("my_info")) {
            // Text that is not an http or https URL is treated as JSON taken from after the last
            // "-". For example, "x-{"type":"bind_course","course_id":12}" gives the JSON part, 12
            // > 0, so the confirm dialog opens. With no "-", lastIndexOf gives -1, so the whole
            // text is parsed.
            if (!(result.startsWith("http://") || result.startsWith("https://"))) {
                String scanResult = result.substring(result.lastIndexOf("-") + 1, result.length());
                //解析二维码数据处理相应的业务逻辑
                try {
                    Gson gson = new Gson();
                    QrCodeResult qrCodeResult = gson.fromJson(scanResult, QrCodeResult.class);
                    // Each failing case gets its own toast: a null parse result, a type other than
                    // bind_course, and a course_id of zero or less. Malformed JSON throws and is
                    // caught below.
                    if (qrCodeResult != null) {
                        if (!TextUtils.isEmpty(qrCodeResult.getType()) && qrCodeResult.getType().equals("bind_course")) {
                            if (qrCodeResult.getCourse_id() > 0) {
                                showBindCourseDialog(qrCodeResult.getCourse_id());
                            } else {
                                showToast("请扫描二维码");
                            }
                        } else {
                            showToast("请扫描二维码");
                        }
                    } else {
                        showToast("未发现二维码，请提供正确的二维码进行扫描");
                    }
                } catch (Exception e) {
                    showToast("请提供正确的二维码进行扫描");
                }
            } else {
                // URL text is read through its query parameters. A bind_expert link needs both
                // expert_id and invitation_code. A non-numeric expert_id makes Long.parseLong
                // throw, which the catch turns into an empty result.
                try {
                    Uri scanUri = Uri.parse(result);
                    String value = scanUri.getQueryParameter("type");
                    if (!TextUtils.isEmpty(value) && value.equals("bind_expert")) {
                        String expert_id = scanUri.getQueryParameter("expert_id");
                        String invitation_code = scanUri.getQueryParameter("invitation_code");
                        if (!TextUtils.isEmpty(expert_id) && !TextUtils.isEmpty(invitation_code)) {
                            showBindExpertDialog(Long.parseLong(expert_id), invitation_code);
                        } else {
                            // Incomplete links, unknown links and parse failures all finish with
                            // an empty Bundle, so the caller gets RESULT data without
                            // REQUEST_SCAN_CODE_TAG.
                            finishWithResult(new Bundle());
                        }
                    } else {
                        // A link whose path contains the sign-in page and that carries
                        // activity_id, e.g. ".../xmh5/h5/activity/sign/sign.html?activity_id=7",
                        // calls signInActivity("7").
                        if (result.contains("/xmh5/h5/activity/sign/sign.html")) {
                            String activity_id = scanUri.getQueryParameter("activity_id");
                            if (!TextUtils.isEmpty(activity_id)) {
                                signInActivity(activity_id);
                            } else {
                                finishWithResult(new Bundle());
                            }
                        } else {
                            finishWithResult(new Bundle());
                        }
                    }
                } catch (Exception e) {
                    finishWithResult(new Bundle());
                }
            }
        } else {
            // Default mode returns only the part after the last "-", for example "A-B-123" gives
            // "123", stored under REQUEST_SCAN_CODE_TAG.
            String scanResult = result.substring(result.lastIndexOf("-") + 1, result.length());
            Bundle mBundle = new Bundle();
            mBundle.putString("REQUEST_SCAN_CODE_TAG", scanResult);
            finishWithResult(mBundle);
        }
    }

    /**
     * Confirming starts the course binding. Cancelling finishes the screen without binding and
     * without setting a result here.
     */
    public void showBindCourseDialog(long course_id) {
        new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)//按钮字体大小
                .setShowTitle(false)//是否显示标题
                .setContent("确认开启新的胎教旅程吗?")
                .setContentSize(16)//内容字体大小
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        bindCourse(course_id);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        finish();
                    }
                }).build().show();
    }

    /**
     * Same confirm-or-finish pattern as the course dialog, but binds the expert together with the
     * invitation code.
     */
    public void showBindExpertDialog(long expert_id, String invitation_code) {
        new NormalDialog.NormalDialogBuilder(this)
                .setButtonTextSize(14)//按钮字体大小
                .setShowTitle(false)//是否显示标题
                .setContent("确认要绑定该医生吗?")
                .setContentSize(16)//内容字体大小
                .setContentColor(R.color.color_222222)
                .setListener(new NormalDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        bindExpert(expert_id, invitation_code);
                    }

                    @Override
                    public void onNegativeClick(View v) {
                        finish();
                    }
                }).build().show();
    }

    /**
     * The callbacks below share one pattern: dismiss the loading dialog, toast the message, then
     * finish.
     */
    @Override
    public void showSendCodeResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        finish();
    }

    @Override
    public void showVerifyResult(String message) {
        dismissLoadingDialog();
        showToast(message);
        // Also posts an UPDATTE_JOURNEY_CALENDAR event through RxBus with postSticky, so calendar
        // screens can refresh.
        RxBus.getInstance().postSticky(new EventForBus(EventForBus.Type.UPDATTE_JOURNEY_CALENDAR));
        finish();
    }

    @Override
    public void showMessage(String message, String event) {
        dismissLoadingDialog();
        showToast(message);
        finish();
    }

    @Override
    public void showCountdown(String message, long expert_id) {
        dismissLoadingDialog();
        showToast(message);
        Bundle bundle = new Bundle();
        bundle.putLong("EXPERT_ID", expert_id);
        // Opens ExpertDetailsActivity with the bound expert's id under EXPERT_ID before closing
        // this screen.
        openActivity(ExpertDetailsActivity.class, bundle);
        finish();
    }

    /**
     * 二维码报名
     *
     * @param activity_id 活动id
     */
    private void signInActivity(final String activity_id) {
        showLoadingDialog();
        FormBodys.Builder builder = new FormBodys.Builder();
        // activity_id is sent AES-encrypted through AESConfig rather than as plain text.
        builder.add("activity_id", AESConfig.getAESEncrypt(activity_id));
        presenter.signActivity(builder.build());
    }

    @Override
    public void showErrorView(String text) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public void initViews() {
        // getExtras() assumes the screen was launched with extras, as start and startWithMode
        // always do. mode falls back to "" when start was used, and the title has its own default.
        mode = getIntent().getExtras().getString("REQUEST_CODE_MODE", "");
        titleText = getIntent().getExtras().getString("REQUEST_CODE_TITLETEXT", "扫码");
        ntb_exchange.setNtbWhiteBg(false);
        ntb_exchange.setTitleText(titleText);
        ntb_exchange.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        // Registers this activity as the scanner's delegate, so decoded text arrives in
        // onScanQRCodeSuccess and camera failures in onScanQRCodeOpenCameraError.
        mQRCodeView.setDelegate(this);
    }

    @Override
    public QRCodePresenter createPresenter() {
        return new QRCodePresenter(this);
    }

    @OnClick({R.id.album, R.id.switch_lamp})
    public void onClick(View v) {
        // ClickThrottle drops a repeat click on the same view id that comes too quickly.
        if (ClickThrottle.isRapidCall(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.album:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_PHOTO);
                break;
            case R.id.switch_lamp:
                // The button's selected state records whether the flashlight is on, so each tap
                // flips both together.
                if (switch_lamp.isSelected()) {
                    mQRCodeView.closeFlashlight();
                    switch_lamp.setSelected(false);
                } else {
                    mQRCodeView.openFlashlight();
                    switch_lamp.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    showLoadingDialog();
                    Uri uri = data.getData();
                    // Resolves the picked content URI to a file path through the DATA column. The
                    // cursor is closed in finally even if the read fails. An empty path ends the
                    // flow with a toast.
                    String[] columns = new String[]{MediaStore.Files.FileColumns.DATA};
                    Cursor curs = getContentResolver().query(
                            uri, columns, null, null, null);
                    String path = null;
                    if (curs != null) {
                        try {
                            if (curs.moveToFirst()) {
                                int pathindex = curs.getColumnIndex(columns[0]);
                                if (pathindex >= 0) {
                                    path = curs.getString(pathindex);
                                }
                            }
                        } finally {
                            curs.close();
                        }
                    }
                    if (TextUtils.isEmpty(path)) {
                        dismissLoadingDialog();
                        showToast("请扫描正确的二维码");
                        break;
                    }
                    final String picturePath = path;
                    //扫描图片结果
                    addDisposable(io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                        @Override
                        public void subscribe(io.reactivex.ObservableEmitter<String> e) throws Exception {
                            if (!TextUtils.isEmpty(QRCodeDecoder.syncDecodeQRCode(picturePath))) {
                                e.onNext(QRCodeDecoder.syncDecodeQRCode(picturePath));
                            } else {
                                e.onNext("没有数据");
                            }
                            e.onComplete();
                        }
                    }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new io.reactivex.functions.Consumer<String>() {
                                @Override
                                public void accept(String result) throws Exception {
                                    // Shows the scan rectangle again and then either reports
                                    // failure or passes the text to handleScanResult, the same
                                    // path camera scans use.
                                    mQRCodeView.showScanRect();
                                    dismissLoadingDialog();
                                    if (TextUtils.isEmpty(result)) {
                                        showToast("请扫描正确的二维码");
                                    } else if (result.equals("没有数据")) {
                                        showToast("请扫描正确的二维码");
                                    } else {
                                        handleScanResult(result);
                                    }
                                }
                            }));
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view's resources before the base class tears down the activity.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting in onStart and stopping in onStop keeps the camera running only while the
        // screen is visible.
        mQRCodeView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        mQRCodeView.stopCamera();
        mQRCodeView.stopSpot();
        super.onStop();
    }
}
