/*
 * Bundles an action code and a receiving address in two public, mutable fields that the
 * constructor sets together.
 */
package com.norvoria.motherandbaby.entity.event;

import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

/**
 * 功能描述：收货人用到的
 */
public class AddressEvent {
    public int type;//1添加   2选择/编辑返回
    public ReceivingAddress mReceivingAddress;

    public AddressEvent(int type, ReceivingAddress mReceivingAddress) {
        this.type = type;
        this.mReceivingAddress = mReceivingAddress;
    }
}
