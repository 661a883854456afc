/*
 * Shows the booked service, its reservation time and the order number. The number also serves as a
 * redemption code, shown both as text and as a QR image. Everything comes from the order parcel in
 * the intent. Nothing is loaded, so no presenter is created.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

/**
 * 服务预约成功：预约的服务、时间，到店核销码及其二维码
 */
public class ClubAppointSuccessActivity extends BaseActivity {
    @BindView(R.id.ntb_club_appoint_success)
    NormalTitleBar ntb_club_appoint_success;
    @BindView(R.id.tv_club_appoint_success_name)
    TextView tv_club_appoint_success_name;
    @BindView(R.id.tv_club_appoint_success_time)
    TextView tv_club_appoint_success_time;
    @BindView(R.id.img_service_scan_sqrd)
    ImageView img_service_scan_sqrd;
    @BindView(R.id.tv_service_scan_code)
    TextView tv_service_scan_code;

    private ClubServiceOrder order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_club_appoint_success;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // Null when the extra is absent; then only the title and back button are set up and the
        // other views stay empty.
        order = getIntent().getParcelableExtra("CLUB_SERVICE_ORDER");
        ntb_club_appoint_success.setTitleText("预约成功");
        ntb_club_appoint_success.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        if (order != null) {
            tv_club_appoint_success_name.setText(order.getService_name());
            tv_club_appoint_success_time.setText(AppTimeInfo.formatDate(AppTimeInfo.PATTERN_DATE_TIME, order.getReservation_datetime()));
            tv_service_scan_code.setText(order.getOrder_no());
            // The order number is encoded on the calling thread into a black QR bitmap, 150 dp
            // converted to pixels.
            img_service_scan_sqrd.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(order.getOrder_no(),
                    BGAQRCodeUtil.dp2px(this, 150), Color.BLACK, null));
        }
    }

    /**
     * Tap handler with no listener set in initViews. ClickThrottle drops repeated taps on the same
     * view id before any action runs.
     */
    public void onClick(View view) {
        if (ClickThrottle.isRapidCall(view.getId())) {
            return;
        }
        if (view.getId() == R.id.ll_copy_service_scan_code) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the text shown on screen, which is the order number, under the label "code".
            clipboard.setPrimaryClip(ClipData.newPlainText("code", tv_service_scan_code.getText()));
            showToast("已复制");
        }
    }
}
