/*
 * Adds no methods, so implementers get only what BaseView declares.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface EmptyView2 extends BaseView {

}
