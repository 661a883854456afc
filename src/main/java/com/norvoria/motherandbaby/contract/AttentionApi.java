package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.AttentionBean;

import java.util.List;
import java.util.Map;

/**
 * Attention changes are posted as forms and reply with a string. The list is fetched by map.
 */
public interface AttentionApi {
    g_2<BaseResponseBean<String>> postAttention(
            FormBodys forms
    );
    g_2<BaseResponseBean<List<AttentionBean>>> fetchAttentions(
            Map<String, Object> map
    );
}
