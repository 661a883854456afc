package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

import java.util.List;

/**
 * @ClassName: DictionaryView2
 * @Description 孕产知识view
 */
public interface DictionaryView2 extends BaseView {
    //展示
    void showDictionaryCategories(List<CommonCategory<DictionaryDetail>> datas);
}
