/*
 * Handles the primary action button of an order row. In order state 1 it shows a cancel
 * confirmation; through CancelConfirmListener, the positive button calls the fragment's
 * cancelOrder with this listener's order and position. In state 3 it opens ClubOrderTakeActivity
 * with the whole order. Other states do nothing.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderTakeActivity;

class OrderPrimaryActionListener extends SafeClickListener {
    final OrderAdapter adapter;
    final ClubServiceOrder order;
    /**
     * The adapter position at bind time. CancelConfirmListener reads it, and the fragment removes
     * this index from its list when the cancel request returns.
     */
    final int position;

    OrderPrimaryActionListener(OrderAdapter adapter, ClubServiceOrder order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        switch (order.getOrder_state()) {
            case 1:
                new NormalDialog.NormalDialogBuilder(adapter.fragment.getActivity())
                        .setButtonTextSize(14)
                        .setShowTitle(false)
                        .setContent("是否申请取消订单?")
                        .setContentSize(16)
                        .setContentColor(R.color.color_222222)
                        .setListener(new CancelConfirmListener(this)).build().show();
                break;
            case 3:
                Bundle bundle = new Bundle();
                bundle.putParcelable("CLUB_SERVICE_ORDER", order);
                adapter.fragment.openActivity(ClubOrderTakeActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
