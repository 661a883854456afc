package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.recipes.WorkBean;

import java.util.List;

/**
 * @ClassName: RecipesWorkView
 */
public interface RecipesWorkView extends BaseView {
    //食谱作品列表
    void showWorks(List<WorkBean> datas);

    //保存作品
    void showSaveResult(String msg, int type);

    //删除作品
    void showDeleteResult(String msg, int type);


}
