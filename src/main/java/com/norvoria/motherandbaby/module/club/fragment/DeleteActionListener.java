/*
 * Handles the delete button of an order row. For order states 2, 4 and 5, where OrderAdapter shows
 * that button, it asks for confirmation and passes itself to DeleteConfirmListener, which later
 * reads order and position from it.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;

class DeleteActionListener extends SafeClickListener {
    final OrderAdapter adapter;
    final ClubServiceOrder order;
    final int position;

    DeleteActionListener(OrderAdapter adapter, ClubServiceOrder order, int position) {
        this.adapter = adapter;
        this.order = order;
        this.position = position;
    }

    @Override
    protected void onSafeClick(View v) {
        // Any other state does nothing, so this listener cannot start a delete outside those three
        // states.
        switch (order.getOrder_state()) {
            case 2:
            case 4:
            case 5:
                new NormalDialog.NormalDialogBuilder(adapter.fragment.getActivity())
                        .setButtonTextSize(14)
                        .setShowTitle(false)
                        .setContent("是否确定删除该订单?")
                        .setContentSize(16)
                        .setContentColor(R.color.color_222222)
                        .setListener(new DeleteConfirmListener(this)).build().show();
                break;
            default:
                break;
        }
    }
}
