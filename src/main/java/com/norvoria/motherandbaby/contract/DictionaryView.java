/*
 * Receives a single DictionaryDetail, the object DictionaryApi wraps in its response, for display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.predictionary.DictionaryDetail;

public interface DictionaryView extends BaseView {

    void showDictionaryDetail(DictionaryDetail dictionaryDetail);
}
