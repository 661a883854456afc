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
   * 商品收藏列表
   */
  io.reactivex.Observable<BaseResponseBean<List<PointProduct>>> getShopFavorites (Map<String, Object> map);
  /**
   * 取消收藏商品
   */
  io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteShopFavorite (Map<String, Object> map);
}
