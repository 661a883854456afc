/*
 * Supplies the layout_search_empty view that LoadSir shows as the empty state.
 */
package com.norvoria.motherandbaby.ui.empty;

import com.kingja.loadsir.callback.Callback;
import com.norvoria.motherandbaby.R;

/**
 * 搜索页面空白
 */
public class EmptySearchCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_search_empty;
    }
}
