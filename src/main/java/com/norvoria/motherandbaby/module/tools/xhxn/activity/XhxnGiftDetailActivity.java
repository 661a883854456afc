/*
 * Shows one gift order's detail. The record passed in by the list screen supplies the id, a fresh
 * copy is fetched through the presenter, and the returned record is drawn into the bound views.
 * initViews sets up the title bar and loading state and sends the first request, and the presenter
 * answers through showGiftRecord, showErrorView or showMessage. The giftRecord field is shared by
 * every step, so it must be set from the intent before requestDetail, onRetry or the logistics
 * jump runs. The copy buttons read text that is already on screen, and the logistics row opens the
 * tracking screen for the same record id.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.commonutils.image.ImageLoader;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.calvatra.framlib.util.AppTimeInfo;
import com.calvatra.framlib.util.ClipboardUtils;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.contract.XhxnGiftView;
import com.norvoria.motherandbaby.entity.integral.LogisticsList;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnGiftRecord;
import com.norvoria.motherandbaby.presenter.XhxnGiftDetailPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XhxnGiftDetailActivity extends BaseActivity<XhxnGiftDetailPresenter> implements XhxnGiftView {
    @BindView(R.id.ntb_gift_order_detail)
    NormalTitleBar ntb_gift_order_detail;
    @BindView(R.id.sv_gift_order_detail)
    ScrollView sv_gift_order_detail;
    @BindView(R.id.tv_gift_order_state)//状态说明
            TextView tv_gift_order_state;
    @BindView(R.id.tv_gift_order_remark)//备注
            TextView tv_gift_order_remark;
    @BindView(R.id.ll_send_gift_data)//已发货的数据布局
            LinearLayout ll_send_gift_data;
    @BindView(R.id.tv_gift_order_num)//订单号
            TextView tv_gift_order_num;
    @BindView(R.id.tv_gift_order_creat_time)//创建时间
            TextView tv_gift_order_creat_time;
    @BindView(R.id.tv_gift_order_send_time)//发货时间
            TextView tv_gift_order_send_time;
    @BindView(R.id.tv_gift_order_logic_num)//物流单号
            TextView tv_gift_order_logic_num;
    @BindView(R.id.img_gift_logic_pic)
    ImageView img_gift_logic_pic;
    @BindView(R.id.tv_gift_logic_data)//物流状态
            TextView tv_gift_logic_data;
    @BindView(R.id.tv_gift_logic_time)//物流更新时间
            TextView tv_gift_logic_time;
    @BindView(R.id.rl_gift_order_logic_jump)//跳转物流信息的入口
            RelativeLayout rl_gift_order_logic_jump;
    @BindView(R.id.tv_receiving_address_p)//所在地区
            TextView tv_receiving_address_p;
    @BindView(R.id.tv_receiving_address_detail)//详细地址
            TextView tv_receiving_address_detail;
    @BindView(R.id.tv_address_user_name)//收货人
            TextView tv_address_user_name;
    @BindView(R.id.tv_address_user_phone)//收货手机号
            TextView tv_address_user_phone;
    @BindView(R.id.rcimg_order_img)//商品图片
            ImageView rcimg_order_img;
    @BindView(R.id.tv_order_product_name)//商品名称
            TextView tv_order_product_name;
    @BindView(R.id.tv_order_meal_num)//数量
            TextView tv_order_meal_num;

    /**
     * Holds the intent copy at first and is replaced by the server copy in showGiftRecord.
     * requestDetail and the logistics jump read its record id.
     */
    private XhxnGiftRecord giftRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_gift_detail;
    }

    @Override
    public void initViews() {
        // The caller must supply the record under the key "GIFT_RECORD_BEAN", as the invite list
        // does, because requestDetail reads its id right after this.
        giftRecord = getIntent().getParcelableExtra("GIFT_RECORD_BEAN");

        ntb_gift_order_detail.setNtbWhiteBg(false);
        ntb_gift_order_detail.setTitleText("礼品订单详情");
        ntb_gift_order_detail.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        setLoadSir(sv_gift_order_detail);
        showLoading();
        requestDetail();
    }

    @OnClick({R.id.tv_gift_order_num_copy,
            R.id.tv_gift_order_logic_num_copy,
            R.id.rl_gift_order_logic_jump})
    public void OnClick(View view) {
        // Returns early when ClickThrottle reports a rapid call for this view id. This check comes
        // before the switch, so none of the three actions runs for such a click.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_gift_order_num_copy:
                // Copies whatever text is on screen, so before the detail arrives it copies the
                // text the layout starts with.
                ClipboardUtils.copyText(context, tv_gift_order_num.getText().toString());
                showToast("已复制");
                break;
            case R.id.tv_gift_order_logic_num_copy:
                ClipboardUtils.copyText(context, tv_gift_order_logic_num.getText().toString());
                showToast("已复制");
                break;
            // This row is visible only for a shipped record that has logistics entries. The
            // tracking screen gets type 1 and the record id.
            case R.id.rl_gift_order_logic_jump:
                Bundle mBundle = new Bundle();
                mBundle.putInt("LOGISTICS_TYPE", 1);
                mBundle.putLong("GIFT_RECORD_ID", giftRecord.getRecord_id());
                openActivity(XhxnLogisticsActivity.class, mBundle);
                break;
        }
    }

    /**
     * Repeats the same request for the same record id and shows the loading state again.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        showLoading();
        requestDetail();
    }

    /**
     * The request carries only record_id. The reply arrives in showGiftRecord, showErrorView or
     * showMessage.
     */
    private void requestDetail() {
        Map<String, Object> orderMap = new HashMap<>();
        orderMap.put("record_id", giftRecord.getRecord_id());
        presenter.loadGiftDetail(orderMap);
    }

    /**
     * Runs only from showGiftRecord, once giftRecord holds the server record, and every text below
     * comes from that record.
     */
    private void fillViews(){
        tv_gift_order_num.setText(giftRecord.getOrder_no());
        tv_gift_order_creat_time.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE_TIME, giftRecord.getDelivery_datetime()));

        // State 3 is labelled as waiting for shipment and hides the shipped block. Any other
        // value, including 2 or 4, takes the shipped branch.
        if(giftRecord.getState()==3){
            tv_gift_order_state.setText("待发货");
            tv_gift_order_remark.setText("您的好友订单已成功发货，暖贝将尽快安排为您发货，请耐心等候");
            ll_send_gift_data.setVisibility(View.GONE);
        }else{
            tv_gift_order_state.setText("已发货");
            tv_gift_order_remark.setText("请注意查收");
            ll_send_gift_data.setVisibility(View.VISIBLE);
            tv_gift_order_send_time.setText(AppTimeInfo.formatTime(AppTimeInfo.PATTERN_DATE_TIME, giftRecord.getReceived_datetime()));
            tv_gift_order_logic_num.setText(giftRecord.getBill_no());
            List<LogisticsList> logistics = giftRecord.getLogistics();
            // With null or empty logistics the jump row is hidden, so the tracking screen cannot
            // be opened.
            if(logistics==null || logistics.size()<=0){
                rl_gift_order_logic_jump.setVisibility(View.GONE);
            }else{
                // The last entry is shown as the current status. With three entries, index 2 fills
                // both the remark and the time.
                int logicSize = logistics.size();
                tv_gift_logic_data.setText(logistics.get(logicSize - 1).getRemark());
                tv_gift_logic_time.setText(logistics.get(logicSize - 1).getDatetime());
                rl_gift_order_logic_jump.setVisibility(View.VISIBLE);
            }
        }

        tv_receiving_address_p.setText(giftRecord.getRegion());
        tv_receiving_address_detail.setText(giftRecord.getAddress());
        tv_address_user_name.setText(giftRecord.getRealname());
        tv_address_user_phone.setText(giftRecord.getMobile());

        ImageLoader.loadImagePlaceholder(rcimg_order_img, giftRecord.getImages_src(), R.drawable.default_banner);
        tv_order_product_name.setText(giftRecord.getGif_name());
        // A quantity of 2 shows as "X2".
        tv_order_meal_num.setText("X" + giftRecord.getNumber());
    }

    @Override
    public void showGiftRecord(XhxnGiftRecord giftRecord) {
        showContent();
        // Replacing the intent copy means later retries and the logistics jump use the server
        // record.
        this.giftRecord = giftRecord;
        fillViews();
    }

    @Override
    public XhxnGiftDetailPresenter createPresenter() {
        return new XhxnGiftDetailPresenter(this);
    }

    @Override
    public void showErrorView(String error) {
        showErrorPage(error);
    }

    /**
     * Dismisses the loading dialog before the toast. The page's loading or content state is left
     * as it is.
     */
    @Override
    public void showMessage(String message, String from) {
        dismissLoadingDialog();
        showToast(message);
    }

}
