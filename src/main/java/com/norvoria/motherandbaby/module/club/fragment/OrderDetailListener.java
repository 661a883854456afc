/*
 * Opens ClubOrderDetailActivity for a tapped order row and passes the whole order as a Parcelable
 * under CLUB_SERVICE_ORDER. It is set on the row's root view, so taps outside the row's own
 * buttons land here.
 */
package com.norvoria.motherandbaby.module.club.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.club.ClubServiceOrder;
import com.norvoria.motherandbaby.module.club.activity.ClubOrderDetailActivity;

class OrderDetailListener extends SafeClickListener {
    final OrderAdapter adapter;
    final ClubServiceOrder order;

    OrderDetailListener(OrderAdapter adapter, ClubServiceOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CLUB_SERVICE_ORDER", order);
        adapter.fragment.openActivity(ClubOrderDetailActivity.class, bundle);
    }
}
