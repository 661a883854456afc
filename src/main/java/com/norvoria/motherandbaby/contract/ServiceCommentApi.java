package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.club.ServiceComment;

import java.util.Map;

/**
 *@ClassName: ServiceCommentApi
 *@Description 服务会所评论
 */
public interface ServiceCommentApi {
  /**
   * 服务会所评论获取
   */
  io.reactivex.Observable<BaseResponseBean<ServiceComment>> getServiceComment (Map<String, Object> map);
}
