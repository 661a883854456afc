package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.norvoria.motherandbaby.entity.personal.NotifySet;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: NotifySetApi
 * @Description 通知设置接口
 */
public interface NotifySetApi {
   /**
    * 消息通知设置
    */
   io.reactivex.Observable<BaseResponseBean<String>> saveNotifySet (FormBodys body);
   /**
    * 消息通知设置明细
    */
   io.reactivex.Observable<BaseResponseBean<List<NotifySet>>> getNotifySets ( Map<String, Object> map);
   /**
    * 设置消息推送
    */
   io.reactivex.Observable<BaseResponseBean<String>> updateNotifySet (FormBodys body);
}
