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
   b.a.g_2<BaseResponseBean<String>> saveNotifySet (FormBodys body);
   /**
    * 消息通知设置明细
    */
   b.a.g_2<BaseResponseBean<List<NotifySet>>> getNotifySets ( Map<String, Object> map);
   /**
    * 设置消息推送
    */
   b.a.g_2<BaseResponseBean<String>> updateNotifySet (FormBodys body);
}
