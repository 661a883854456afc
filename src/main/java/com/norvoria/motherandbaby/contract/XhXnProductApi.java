package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: XhXnProductApi
 * @Description XhXn产品查询
 */
public interface XhXnProductApi {
  /**
   * XhXn产品查询
   */
  io.reactivex.Observable<BaseResponseBean<List<XhXnProductBean>>> getXhXnProducts (Map<String, Object> map);
}
