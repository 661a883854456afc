package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.integral.PointProduct;

import java.util.List;
import java.util.Map;

/**
 *@ClassName: PointProductApi2
 *@Description 积分相关接口
 */
public interface PointProductApi2 {
  /**
   * 积分商品列表数据
   */
  io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getPointProducts (Map<String, Object> map);
  /**
   * 取消收藏商品
   */
  io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteShopFavorite (Map<String, Object> map);
}
