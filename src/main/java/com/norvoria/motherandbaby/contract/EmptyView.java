package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 *描 述：空接口
 */
public interface EmptyView extends BaseView {

}
