package com.norvoria.motherandbaby.ui.empty;

import com.kingja.loadsir.b.a_2;
import com.norvoria.motherandbaby.R;

/**
 * 搜索页面空白
 */
public class EmptySearchCallback extends a_2 {
    /**
     * Only the layout id is supplied here; nothing else is overridden.
     */
    @Override
    protected int k() {
        return R.layout.layout_search_empty;
    }
}
