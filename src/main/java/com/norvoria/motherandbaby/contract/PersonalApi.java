package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.BabyInfo;
import com.norvoria.motherandbaby.entity.personal.PersonalInfo;

import java.util.List;
import java.util.Map;

public interface PersonalApi {
    /**
     * Reading takes no parameters. Deletes send their fields as a string-keyed map, not a form
     * body.
     */
    io.reactivex.Observable<BaseResponseBean<PersonalInfo>> getPersonalInfo();

    io.reactivex.Observable<BaseResponseBean<String>> deleteBabies(Map<String,Object> maps);

    io.reactivex.Observable<BaseResponseBean<List<BabyInfo>>> getBabyList();
}
