/*
 * Shows an invitation code and its QR code, and lets the user save the QR image to the gallery.
 * initViews reads the code from the launching intent. If the code is non-empty, it shows loading
 * and calls createQrCode, which builds the invite URL and encodes it with a logo on RxJava's io
 * scheduler. The bitmap reaches showQrCode on the main thread and is kept in qrBitmap. The save
 * button depends on that field: once storage permission is granted, saveImageToGallery writes the
 * bitmap to a file, inserts it into MediaStore and broadcasts a media scan.
 */
package com.norvoria.motherandbaby.view.comqrcode;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.file.FileUtils;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.norvoria.motherandbaby.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * des: 二维码生成UI UI
 */
public class GenerateActivity extends BaseActivity {

    @BindView(R.id.ntb_generate)
    NormalTitleBar ntb_generate;
    @BindView(R.id.rl_generate)
    RelativeLayout rl_generate;
    @BindView(R.id.img_generate)
    ImageView img_generate;
    @BindView(R.id.tv_generate_code)
    TextView tv_generate_code;
    @BindView(R.id.tv_generate)
    TextView tv_generate;
    @BindView(R.id.tv_invite_share_data)
    TextView tv_invite_share_data;

    /**
     * Empty until initViews; an empty code means no encoding is attempted.
     */
    private String invitationCode = "";
    /**
     * Set only after a successful encode; while it is null, saving reports failure.
     */
    private Bitmap qrBitmap = null;


    private void createQrCode() {
        // Both outcomes end in showQrCode: success passes the bitmap, and any error passes null so
        // the failure toast appears. The subscription is handed to addDisposable.
        addDisposable(Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                // The logo is decoded inside subscribe, so it is also built on the io thread.
                Bitmap logo = createLogoBitmap();
                // The value 700 is taken as dp and turned into pixels for the size. Black modules,
                // with the logo bitmap placed in the code.
                Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(
                        buildInviteUrl(invitationCode),
                        cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(GenerateActivity.this, 700),
                        Color.BLACK,
                        logo);
                e.onNext(qrCode);
                e.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Bitmap bitmap) -> {
                    showQrCode(bitmap);
                }, (Throwable throwable) -> {
                    showQrCode(null);
                }));
    }

    /**
     * Draws the drawable at its intrinsic size. ARGB_8888 keeps transparency for non-opaque
     * drawables; RGB_565 is used otherwise. A drawable with no intrinsic size reports -1, and
     * createBitmap throws, which in createQrCode reaches the error path.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private String buildInviteUrl(String code) {
        // For code "AB12" this gives the H5 domain followed by
        // "/xmh5/h5/invitation_register.html?invitation_code=AB12".
        return ApiConfig.getH5ServerDomain() + "/xmh5/h5/invitation_register.html?invitation_code=" + code;
    }

    private void showQrCode(Bitmap qrBitmap) throws Exception {
        // Called first so the loading state ends on both success and failure.
        showContent();
        // img_generate becomes null once the bindings are cleared, so a result arriving after that
        // takes the failure branch.
        if (qrBitmap == null || img_generate == null) {
            showToast("生成二维码失败");
            return;
        }
        this.qrBitmap = qrBitmap;
        img_generate.setImageBitmap(qrBitmap);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        Bundle invite_code = this.getIntent().getExtras();
        // The code comes from the extra "INP_TESTGENERATE_DATA". If the key is absent the default
        // "" sends initViews into the else branch.
        invitationCode = invite_code.getString("INP_TESTGENERATE_DATA", "");
        ntb_generate.setTitleText("我的邀请码");
        ntb_generate.setOnBackListener(this::onBackClick);
        setLoadSir(rl_generate);
        if (!TextUtils.isEmpty(invitationCode)) {
            showLoading();
            tv_generate_code.setText(invitationCode + "");
            createQrCode();
        } else {
            showToast("生成二维码失败");
        }
        tv_invite_share_data.setText(Html.fromHtml("<font color=#999999>赶快分享二维码加入</font><font color= #FF487D>新妈新宝</font><font color=#999999>吧~</font>"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_generate;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.tv_generate})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_generate:
                // The save runs only when every requested permission is granted; a denial does
                // nothing.
                XXPermissions.with(this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            saveImageToGallery();
                        }
                    }
                });
                break;
        }
    }


    public void saveImageToGallery() {
        if (qrBitmap == null) {
            showToast("保存图片失败");
            return;
        }
        // A null return from saveBitmap is treated as a failed write.
        File file = FileUtils.saveBitmap(this, qrBitmap, "xmxb-yqm");
        if (file == null) {
            showToast("保存图片失败");
            return;
        }
        // A FileNotFoundException from the MediaStore insert is only printed. The scan broadcast
        // and the success toast still follow.
        try {
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "xmxb-yqm", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        Uri uri = Uri.fromFile(file);
        // Asks the media scanner to index the saved file so it appears in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        showToast("保存图片成功 " + file.getAbsolutePath());
    }

    public Bitmap createLogoBitmap() {
        return drawableToBitmap(getResources().getDrawable(R.drawable.invite_logo));
    }


}
