/*
 * Tapping a row hands the bound address back to the caller under INP_RECEIVING_ADDRESS through the
 * activity's finishWithResult.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.os.Bundle;
import android.view.View;

import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

class ItemClickListener implements View.OnClickListener {
    final AddressListAdapter adapter;
    final ReceivingAddress address;

    ItemClickListener(AddressListAdapter adapter, ReceivingAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("INP_RECEIVING_ADDRESS", address);
        adapter.activity.finishWithResult(bundle);
    }
}
