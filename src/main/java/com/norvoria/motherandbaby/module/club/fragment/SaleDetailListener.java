/*
 * Opens ClubSaleDetailActivity with the whole order under CLUB_SERVICE_ORDER when the after-sale
 * badge is tapped. The adapter shows that badge only for after_sale_state 1 to 4.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubSaleDetailActivity;

class SaleDetailListener extends SafeClickListener {
    final OrderAdapter adapter;
    final ClubServiceOrder order;

    SaleDetailListener(OrderAdapter adapter, ClubServiceOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLUB_SERVICE_ORDER", order);
        adapter.fragment.openActivity(ClubSaleDetailActivity.class, bundle);
    }
}
