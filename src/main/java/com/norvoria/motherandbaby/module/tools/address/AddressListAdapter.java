/*
 * Binds each ReceivingAddress to a row: name, phone, region joined directly to the street address,
 * and a marker shown only when default_flag is 1. It also attaches three listeners that reach the
 * owning activity through this adapter. The edit icon opens the editor, a long press offers
 * deletion, and a tap returns the address.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.content.Context;

import com.calvatra.framlib.baseadapter.rv.RvCommonAdapter;
import com.calvatra.framlib.baseadapter.rv.RvViewHolder;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;

class AddressListAdapter extends RvCommonAdapter<ReceivingAddress> {
    /**
     * Lets the listeners call the activity's delete, dialog, toast and navigation methods.
     */
    final AddressManagerActivity activity;

    AddressListAdapter(AddressManagerActivity activity, Context context, List<ReceivingAddress> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;

    }

    @Override
    protected void convert(RvViewHolder holder, ReceivingAddress receivingAddress, int position) {
        holder.setText(R.id.tv_address_user_name, receivingAddress.getName());
        holder.setText(R.id.tv_address_user_phone, receivingAddress.getMobile());
        holder.setText(R.id.tv_address_receiving_detail, receivingAddress.getRegion() + receivingAddress.getAddress());
        holder.setVisible(R.id.img_default_address, receivingAddress.getDefault_flag() == 1);
        holder.setOnClickListener(R.id.img_address_edt, new EditAddressListener(this, receivingAddress));
        // The position captured here is later used to index the activity's addressList when the
        // delete response arrives.
        holder.getConvertView().setOnLongClickListener(new DeleteLongClickListener(this, receivingAddress, position));
        holder.getConvertView().setOnClickListener(new ItemClickListener(this, receivingAddress));
    }

}
