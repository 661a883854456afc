package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.google.gson.JsonObject;
import com.norvoria.motherandbaby.entity.personal.ReceivingAddress;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: ReceivingAddressApi
 * @Description 获取/新增/修改/删除收货地址
 */
public interface ReceivingAddressApi {

  /**
   *获取收货地址
   */
 io.reactivex.Observable<BaseResponseBean<List<ReceivingAddress>>> getReceivingAddresses ();
  /**
   *新增/修改/删除收货地址
   */
  io.reactivex.Observable<BaseResponseBean<JsonObject>> deleteAddress (Map<String, Object> map);
}
