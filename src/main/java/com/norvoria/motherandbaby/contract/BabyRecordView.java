package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;

/**
 * Description : 宝宝纪念内容展示
 */
public interface BabyRecordView extends BaseView {

    /**
     * 展示宝宝纪念内容
     *
     * @param lists
     */
    void showBabyRecords(List<BabyRecordEntity> lists);

    /**
     * 展示宝宝纪念内容上传状态信息
     *
     * @param data
     * @param status
     */
    void showBabyRecordStatus(String data, int status);
}
