/*
 * Wraps one CommonFilterView as a BaseComponent section that shows the state filter tags.
 * onViewCreated binds that view from the controller_view_common_state layout. The public methods
 * then pass straight through to it, so they may be called only after the view exists.
 */
package com.norvoria.motherandbaby.view.filter.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvatra.framlib.base.BaseComponent;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.FilterInfo;

import java.util.List;

/***
 * 通用筛选控制器
 */
public class CommonController extends BaseComponent {
    
    //---------------------------------------------------------
    //  定义
    //---------------------------------------------------------
    @BindView(R.id.bfv_control_common) CommonFilterView mBossFilterView; //状态
    //---------------------------------------------------------
    //  生命周期
    //---------------------------------------------------------

    public CommonController(Context appContext, Activity context) {
        // CommonFilterFragment passes its activity field as the first context and getActivity() as
        // the second.
        super(appContext, context);
    }
    
    @Override
    protected void onViewCreated(View itemView) {
        // Binds mBossFilterView, which every delegating method below depends on.
        ButterKnife.bind(this, itemView);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.controller_view_common_state;
    }
    
    /**
     * This section takes no bound data.
     */
    @Override
    protected void onDataBound(Object data) {
    
    }

    //---------------------------------------------------------
//  功能性方法
//---------------------------------------------------------

    public int getSelectPosition() {
        return mBossFilterView.getSelectPosition();
    }

    public void showFilter(String title, List<FilterInfo> filterList, int selectPosition) {
        // Appends filterList to the entries the view already holds, and selects selectPosition.
        mBossFilterView.addFilterData(title, filterList, selectPosition);
    }

    public void setSelectPosition(int position) {
        mBossFilterView.setSelectPosition(position);
    }

}
