/*
 * Displays one coupon that arrives in the intent: store, name, amount, spending threshold,
 * validity range and, when present, the coupon code as text and as a QR image. There is no
 * presenter, so everything shown comes from the parcelable read in initViews.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.util.AppTimeInfo;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubCoupon;

/**
 * 代金券详情：到店出示券码使用
 */
public class CouponDetailsActivity extends BaseActivity {
    /**
     * Set once in initViews and read only there.
     */
    private ClubCoupon coupon;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_details;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // Precondition: the "CLUB_COUPON_BEAN" extra must be present, because every setText below
        // dereferences coupon.
        coupon = getIntent().getParcelableExtra("CLUB_COUPON_BEAN");
        NormalTitleBar ntb_coupon_details = findViewById(R.id.ntb_coupon_details);
        ntb_coupon_details.setTitleText("代金券详情");
        ntb_coupon_details.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        TextView tv_coupon_store_name = findViewById(R.id.tv_coupon_store_name);
        TextView tv_coupon_details_name = findViewById(R.id.tv_coupon_details_name);
        TextView tv_coupon_details_money = findViewById(R.id.tv_coupon_details_money);
        TextView tv_coupon_details_condition = findViewById(R.id.tv_coupon_details_condition);
        TextView tv_coupon_details_time = findViewById(R.id.tv_coupon_details_time);
        LinearLayout ll_coupon_details_code = findViewById(R.id.ll_coupon_details_code);
        ImageView img_coupon_details_code = findViewById(R.id.img_coupon_details_code);
        TextView tv_coupon_details_code = findViewById(R.id.tv_coupon_details_code);

        tv_coupon_store_name.setText(coupon.getStore_name());
        tv_coupon_details_name.setText(coupon.getCoupon_name());
        // The amount line uses getDecrease_condition and the threshold line uses
        // getConsumption_amount. For example, 20 and 100 give "¥20" and "满100可用".
        tv_coupon_details_money.setText("¥" + coupon.getDecrease_condition());
        tv_coupon_details_condition.setText("满" + coupon.getConsumption_amount() + "可用");
        // Both ends of the range are formatted with the same date pattern and joined by "~".
        tv_coupon_details_time.setText("有效期：" + AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, coupon.getUse_start_datetime())
                + "~" + AppTimeInfo.formatDate(AppTimeInfo.DATE_PATTERN, coupon.getUse_end_datetime()));
        // 已领取的券才有券码，到店出示给商家核销
        if (!TextUtils.isEmpty(coupon.getCoupon_code())) {
            ll_coupon_details_code.setVisibility(View.VISIBLE);
            tv_coupon_details_code.setText(coupon.getCoupon_code());
            // The QR bitmap is encoded synchronously while the view is set up. Its size is 150 dp
            // converted to pixels, it is drawn in black, and the last argument is null.
            img_coupon_details_code.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(coupon.getCoupon_code(),
                    BGAQRCodeUtil.dp2px(this, 150), Color.BLACK, null));
        } else {
            // GONE rather than INVISIBLE, so the code block takes no space when there is no code.
            ll_coupon_details_code.setVisibility(View.GONE);
        }
    }
}
