package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ConsultProcess;

import java.util.List;
import java.util.Map;

/**
 * Fetches the ConsultProcess list. Parameters go in the map.
 */
public interface ConsultProcessApi {
    g_2<BaseResponseBean<List<ConsultProcess>>> fetchConsultProcess(
            Map<String, Object> map
    );
}
