/*
 * Opens AppendAddressActivity in edit mode (type 2, where the add button uses 1), passing the
 * address itself and its current default flag. SafeClickListener routes the click to onSafeClick.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.os.Bundle;
import android.view.View;

import com.calvatra.framlib.commonwidget.SafeClickListener;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

/**
 * 描述:编辑
 */
class EditAddressListener extends SafeClickListener {
    final AddressListAdapter adapter;
    final ReceivingAddress address;

    EditAddressListener(AddressListAdapter adapter, ReceivingAddress address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    protected void onSafeClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("APPEND_ADDRESS_BEAN", address);
        bundle.putInt("APPEND_ADDRESS_TYPE", 2);
        // Passing the existing flag keeps the editor's default setting in line with the stored
        // address.
        bundle.putInt("INP_ADDRESS_DEFAULT", address.getDefault_flag());
        adapter.activity.openActivity(AppendAddressActivity.class, bundle);
    }
}
