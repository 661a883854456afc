package com.norvoria.motherandbaby.api.impl;

import com.calvatra.framlib.basemvp.BaseModel;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.ProblemApi2;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.network.MemberHttpClient;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 路径：com.norvoria.motherandbaby.api.impl.ProblemModelImpl
 * 描述：专门负责问题服务相关网络协议实现的服务类
 *      1. 获取问题相关列表
 */
public class ProblemModelImpl extends BaseModel implements ProblemApi2 {
    /**
     * Unlike ProblemApiImpl, this class extends BaseModel and reaches getMyConsultations rather than
     * getProblems for the same ProblemBean list type.
     */
    @Override
    public Observable<BaseResponseBean<List<ProblemBean>>> fetchProblems(Map<String, Object> options) {
        return MemberHttpClient.getInstance().getMemberApi().getMyConsultations(options);
    }
}
