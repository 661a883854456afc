package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.vaccine.VaccineBean;

/**
 * @ClassName: VaccineView
 */
public interface VaccineView extends BaseView {
    //错误提示
    void showSaveError(String str);

    //保存/更新提示
    void showUpdateResult(String str);

    //移除/删除
    void showDeleteResult(String str);

    //疫苗详情
    void showVaccine(VaccineBean vaccineBean);

}
