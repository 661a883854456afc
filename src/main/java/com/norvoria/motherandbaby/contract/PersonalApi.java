package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

import java.util.List;
import java.util.Map;

public interface PersonalApi {
    /**
     * Reading takes no parameters. Updates send their fields as a string-keyed map, not a form
     * body.
     */
    b.a.g_2<BaseResponseBean<PersonalInfo>> getPersonalInfo();

    b.a.g_2<BaseResponseBean<String>> updatePersonalInfo(Map<String,Object> maps);

    b.a.g_2<BaseResponseBean<List<BabyInfo>>> getBabyList();
}
