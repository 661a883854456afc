package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

/**
 * @ClassName: EmptyView3
 * @Description 空视图
 */
public interface EmptyView3 extends BaseView {}
