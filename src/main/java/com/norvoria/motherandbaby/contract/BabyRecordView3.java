package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.inoculation.BabyRecordEntity;

import java.util.List;

/**
 * @ClassName: BabyRecordView3
 * @Description 接种记录
 */
public interface BabyRecordView3 extends BaseView {
    //宝宝记录
    void showBabyRecords(List<BabyRecordEntity> datas);

    //错误提示
    void showRecordError(String str);

    //更新结果
    void showRecordUpdate(int type, String str, int position);


}
