/*
 * Long-press handler for an address row. Only addresses with default_flag 0 get a confirmation
 * dialog, built on the activity and stored in its deleteDialog field; the dialog's positive button
 * is handled by DeleteConfirmListener. Any other flag value shows a toast instead.
 */
package com.norvoria.motherandbaby.module.tools.address;

import android.view.View;

import com.calvatra.framlib.commonwidget.dialog.NormalDialog;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

class DeleteLongClickListener implements View.OnLongClickListener {
    final AddressListAdapter adapter;
    final ReceivingAddress address;
    final int position;

    DeleteLongClickListener(AddressListAdapter adapter, ReceivingAddress address, int position) {
        this.adapter = adapter;
        this.address = address;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // Flag 0 opens the dialog; 1 or any other value is refused with a toast.
        if (address.getDefault_flag() == 0) {
            adapter.activity.deleteDialog = new NormalDialog.NormalDialogBuilder(adapter.activity).setButtonTextSize(14).setShowTitle(true)
                    .setTitle("温馨提示").setTitleSize(16).
                            setContent("确定删除该收货地址？").setContentSize(14).
                            setContentColor(R.color.color_222222).setListener(new DeleteConfirmListener(this)).build();
            adapter.activity.deleteDialog.show();
        } else {
            adapter.activity.showToast("无法删除默认地址");
        }
        // Returning false reports the long press as not consumed.
        return false;
    }
}
