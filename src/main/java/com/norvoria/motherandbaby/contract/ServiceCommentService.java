package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.club.DieBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.List;
import java.util.Map;

public interface ServiceCommentService {
    /**
     * Comments come back as a list, queried with a parameter map.
     */
    Observable<BaseResponseBean<List<ServiceComment>>> getServiceComments(Map<String, Object> map);

    /**
     * Returns a single DieBean for the view's showDieInfo.
     */
    Observable<BaseResponseBean<DieBean>> getDieInfo(Map<String, Object> map);


    /**
     * Creating and updating a comment share the same form body and string result.
     */
    Observable<BaseResponseBean<String>> submitComment(FormBodys requestBody);

    Observable<BaseResponseBean<String>> updateComment(FormBodys requestBody);

}
