/*
 * Extends BaseView with one callback that receives a single MilkDictionaryMain object to display.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.milkdictionary.MilkDictionaryMain;

/**
 * 奶粉词典视图。
 */
public interface MilkDictionaryView2 extends BaseView {
    void showMilkDictionary(MilkDictionaryMain dictionary);
}
