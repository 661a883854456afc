/*
 * View callbacks that deliver either a single SaleTel object, not a list, or a plain text message.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.integral.SaleTel;

/**
 *描 述：销售电话
 */
public interface SaleTelView extends BaseView {

    void showSaleTel(SaleTel saleTelList);

    void showSaleTelMessage(String message);
}
