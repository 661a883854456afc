package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

import java.util.List;
import java.util.Map;

/**
 * @ClassName: DictionaryApi2
 * @Description 孕产知识接口
 */
public interface DictionaryApi2 {
    //字典列表
    io.reactivex.Observable<BaseResponseBean<List<CommonCategory<DictionaryDetail>>>> getDictionaryCategories (Map<String, Object> map);
}
