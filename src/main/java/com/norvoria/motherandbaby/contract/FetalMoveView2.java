package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.tools.fetalmove.FetalMoveBean;

import java.util.List;

/**
 * @ClassName: FetalMoveView2
 */
public interface FetalMoveView2 extends BaseView {
    /**
     * 胎动次数
     */
    void showFetalMoves(List<FetalMoveBean> datas);
}
