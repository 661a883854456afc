/*
 * Handles the secondary button of an order row, whose action depends on order_state. In state 4 it
 * opens either the existing comment or the comment form; in state 5 it opens the after-sale
 * application with the whole order. Any other state does nothing.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubApplySaleActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubCommentDetailActivity;
import com.norvoria.motherandbaby.module.club.activity.ClubCommentServiceActivity;

class CommentActionListener extends SafeClickListener {
    final OrderAdapter adapter;
    final ClubServiceOrder order;

    CommentActionListener(OrderAdapter adapter, ClubServiceOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle bundle = new Bundle();
        switch (order.getOrder_state()) {
            case 4:
                // Any anonymous_flag other than 0 does nothing; the adapter hides this button when
                // the flag is 1.
                if (order.getAnonymous_flag() == 0) {
                    // The same evaluation_id test the adapter uses to pick the button label. Above
                    // 0 sends that id to the detail screen; otherwise the order id goes to the
                    // comment form.
                    if (order.getEvaluation_id() > 0) {
                        bundle.putLong("CLUB_SERVICE_COMMENT_ID", order.getEvaluation_id());
                        adapter.fragment.openActivity(ClubCommentDetailActivity.class, bundle);
                    } else {
                        bundle.putLong("INP_CLUB_SERVICE_ORDER_ID", order.getOrder_id());
                        adapter.fragment.openActivity(ClubCommentServiceActivity.class, bundle);
                    }
                }
                break;
            case 5:
                bundle.putParcelable("CLUB_SERVICE_ORDER", order);
                adapter.fragment.openActivity(ClubApplySaleActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
