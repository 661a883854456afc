package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.naydo.CommonCategory;
import com.norvoria.motherandbaby.entity.tools.naydo.DoBehaviors;

import java.util.List;

/**
 * @ClassName: NaydoView
 */
public interface NaydoView extends BaseView {
    //显示分类
    void showCategories(List<CommonCategory> datas);
    //显示行为
    void showBehaviors(List<DoBehaviors> datas);
}
