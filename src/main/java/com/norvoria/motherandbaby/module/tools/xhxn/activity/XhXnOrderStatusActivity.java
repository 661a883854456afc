/*
 * Shows the result of placing an order, with a success look or a failure look chosen by an intent
 * extra. The single button either opens the order's details or goes back to product browsing.
 * initViews reads the order id and status from the intent and sets the image, title, button text
 * and the tip and phone lines. OnClick later uses the same two fields, and both of its paths close
 * this screen after starting the next one.
 */
package com.norvoria.motherandbaby.module.tools.xhxn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseActivity;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.commonwidget.NormalTitleBar;
import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.throttle.ClickThrottle;
import com.norvoria.motherandbaby.R;

/**
 * 订购成功
 */
public class XhXnOrderStatusActivity extends BaseActivity {

    @BindView(R.id.ntb_xhxn_order_status)
    NormalTitleBar ntb_xhxn_order_status;
    @BindView(R.id.img_order_state)
    ImageView img_order_state;
    @BindView(R.id.tv_show_phone)
    TextView tv_show_phone;
    @BindView(R.id.tv_see_order_details)
    TextView tv_see_order_details;
    @BindView(R.id.tv_order_tip)
    TextView tv_order_tip;
    private long orderId;
    /**
     * Holds the ORDER_STATUS extra. 1 shows the failure look; 0 and every other value show
     * success.
     */
    private int orderStatus = 0;//0 订购成功 1 订购失败

    private void initTitleBar() {
        ntb_xhxn_order_status.setNtbWhiteBg(true);
        ntb_xhxn_order_status.setOnBackListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xhxn_order_status;
    }

    @Override
    public void initViews() {
        initTitleBar();
        // Missing extras default to 0, so an absent ORDER_ID gives order id 0 and an absent
        // ORDER_STATUS shows success.
        orderId = getIntent().getLongExtra("ORDER_ID", 0L);
        orderStatus = getIntent().getIntExtra("ORDER_STATUS", 0);
        if (orderStatus == 0) {//订购成功
            img_order_state.setImageResource(R.drawable.xh_oeder_success);
            ntb_xhxn_order_status.setTitleText("订购成功");
            tv_see_order_details.setText("查看详情订单");
            tv_order_tip.setVisibility(View.VISIBLE);
            tv_show_phone.setVisibility(View.VISIBLE);
        } else if (orderStatus == 1) {//订购失败
            img_order_state.setImageResource(R.drawable.xh_oeder_cancel);
            ntb_xhxn_order_status.setTitleText("商品订购");
            tv_see_order_details.setVisibility(View.VISIBLE);
            tv_see_order_details.setText("选购其他商品");
            tv_order_tip.setVisibility(View.GONE);
            tv_show_phone.setVisibility(View.GONE);
        } else {
            img_order_state.setImageResource(R.drawable.xh_oeder_success);
            ntb_xhxn_order_status.setTitleText("订购成功");
            tv_see_order_details.setText("查看详情订单");
            tv_order_tip.setVisibility(View.VISIBLE);
            tv_show_phone.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_see_order_details})
    public void OnClick(View view) {
        // Returns at once when ClickThrottle.isRapidCall reports this id, on top of the debouncing
        // listener set by the binding.
        if (ClickThrottle.isRapidCall(view.getId())) return;
        switch (view.getId()) {
            case R.id.tv_see_order_details:
                if (orderStatus == 1) {//跳转至商品分类
                    openActivity(XhXnCategoryActivity.class);
                } else {//查看详情
                    // The details screen gets the id under the key order_id, which differs from
                    // the ORDER_ID key read in initViews.
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", orderId);
                    openActivity(XhXnOrderDetailsActivity.class, bundle);
                }
                // finish runs after the next screen starts, so pressing back there does not return
                // to this result page.
                finish();
                break;
            default:
                break;
        }
    }
}
