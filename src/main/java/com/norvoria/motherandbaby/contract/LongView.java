/*
 * One view callback that delivers a single primitive long, named size.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;

public interface LongView extends BaseView {
    void showLongValue(
            long size
    );
}
