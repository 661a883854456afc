package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.integral.CategoryProduct;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: CategoryProductApi
 * @Description 分类商品接口
 */
public interface CategoryProductApi {

  /**
   *分类商品
   */
  io.reactivex.Observable<BaseResponseBean<List<CategoryProduct>>> getCategoryProducts (Map<String, Object> map);
}
