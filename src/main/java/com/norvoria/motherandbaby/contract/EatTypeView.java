package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.eat.EatTypeBean;

import java.util.List;

/**
 * @ClassName: EatTypeView
 * @Description 吃什么食物分类
 */
public interface EatTypeView extends BaseView {
    /**
     * 食物分类
     */
    void showEatTypes(List<EatTypeBean> datas);
}
