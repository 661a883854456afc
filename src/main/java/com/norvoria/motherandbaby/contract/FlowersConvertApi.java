package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.FlowersConvert;

/**
 * The conversion post returns a FlowersConvert. The text fetch takes no parameters.
 */
public interface FlowersConvertApi {
    g_2<BaseResponseBean<FlowersConvert>> postFlowersConvert(
            FormBodys forms
    );
    g_2<BaseResponseBean<String>> fetchFlowersText();
}
