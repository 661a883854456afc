/*
 * Hosts a filter panel whose sections come from the int array argument TYPE_ARRAY: type 1 adds a
 * state section and type 2 a time-range section, both attached to one container. initViews creates
 * the controllers and then fills them from the AppConstants lists. The clear button resets them
 * and cancel reports onFilterCancelled. Confirm turns the current selections into a FilterData for
 * onFilterConfirmed. A controller field stays null when its type is absent, so every step checks
 * it first.
 */
package com.norvoria.motherandbaby.view.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.framlib.base.BaseFragment;
import com.calvatra.framlib.basemvp.BasePresenter;
import com.norvoria.motherandbaby.AppConstants;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.FilterInfo;
import com.norvoria.motherandbaby.view.filter.bean.FilterData;
import com.norvoria.motherandbaby.view.filter.controller.CommonController;
import com.norvoria.motherandbaby.view.filter.controller.TimeController;

/**
 * 筛选弹窗
 */
public class CommonFilterFragment extends BaseFragment {

    /**
     * Reset to null when the fragment is destroyed.
     */
    private static CommonFilterFragment instance;

    @BindView(R.id.ll_filter_container)
    LinearLayout ll_filter_container;
    @BindView(R.id.tv_filter_clear)
    TextView tv_filter_clear;
    @BindView(R.id.tv_filter_cancal)
    TextView tv_filter_cancal;
    @BindView(R.id.tv_filter_sure)
    TextView tv_filter_sure;

    /**
     * A controller is created only when its type appears in the type array. A repeated type
     * creates and attaches another controller, and the field keeps only the last one.
     */
    private CommonController commonController = null;
    private TimeController timeController = null;
    private int[] typeArray = null;
    private FilterCallback callback = null;


    /**
     * 添加组件
     *
     * @param type 组件类型（1：状态筛选，2：时间段筛选）
     */
    private void addController(int type) {
        // Type values other than 1 and 2 add nothing.
        if (type == 1) {
            commonController = new CommonController(activity, getActivity());
            commonController.attach(ll_filter_container);
        } else if (type == 2) {
            timeController = new TimeController(activity, getActivity());
            timeController.attach(ll_filter_container);
        }
    }

    /**
     * 初始化一组筛选条件
     */
    private void setupControllers() {
        if (commonController != null) {
            // The state section starts on index 0 of the shared state filter list.
            commonController.showFilter("状态", AppConstants.getStateFilters(), 0);
        }
        if (timeController != null) {
            timeController.setupTimeFilter("时间段", AppConstants.getTimeFilters());
        }
    }

    /**
     * 重置筛选条件数据
     */
    private void resetControllers() {
        if (commonController != null) {
            // Clearing returns the state section to index 0, its initial selection, and resets the
            // time section through resetTimeViews.
            commonController.setSelectPosition(0);
        }
        if (timeController != null) {
            timeController.resetTimeViews();
        }
    }

    /**
     * 收集筛选数据并回调
     */
    private void collectFilterData() {
        FilterData filterData = new FilterData();
        if (commonController != null) {
            // The selected index is looked up in the shared state list, and the result stores that
            // FilterInfo's own position value rather than the index.
            FilterInfo commonFilter = AppConstants.getStateFilters().get(commonController.getSelectPosition());
            filterData.setPosition(commonFilter.getPosition());
        }
        if (timeController != null) {
            filterData.setFilterInfo(AppConstants.getTimeFilters().get(timeController.getSelectPosition()));
            // Only the last time filter stands for a custom range read from the date labels. Any
            // other choice sends start and end as 0 and relies on its FilterInfo.
            if (timeController.getSelectPosition() == AppConstants.getTimeFilters().size() - 1) {
                // With both times 0, the result falls back to the first time filter and keeps the
                // default times of 0. With only one side set, that date is used for both ends:
                // start 0 and end 500 gives start 500 and end 500.
                if (timeController.getStartTime() == 0 && timeController.getEndTime() == 0) {
                    filterData.setFilterInfo(AppConstants.getTimeFilters().get(0));
                } else if (timeController.getStartTime() == 0 && timeController.getEndTime() != 0) {
                    filterData.setStartTime(timeController.getEndTime());
                    filterData.setEndTime(timeController.getEndTime());
                } else if (timeController.getStartTime() != 0 && timeController.getEndTime() == 0) {
                    filterData.setStartTime(timeController.getStartTime());
                    filterData.setEndTime(timeController.getStartTime());
                } else {
                    filterData.setStartTime(timeController.getStartTime());
                    filterData.setEndTime(timeController.getEndTime());
                }
            } else {
                filterData.setStartTime(0);
                filterData.setEndTime(0);
            }

        }
        // The sure button checks callback for null before calling this.
        callback.onFilterConfirmed(filterData);
    }

    @OnClick({R.id.tv_filter_cancal, R.id.tv_filter_clear, R.id.tv_filter_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_cancal:
                if (callback != null) {
                    // Cancel only notifies the callback; the current selections are left as they
                    // are.
                    callback.onFilterCancelled();
                }
                break;
            case R.id.tv_filter_clear:
                // Clear resets the sections without calling back.
                resetControllers();
                break;
            case R.id.tv_filter_sure:
                if (callback != null) {
                    collectFilterData();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void initViews() {
        // getArguments must not be null here. A missing array adds no controllers, and
        // setupControllers then does nothing.
        typeArray = getArguments().getIntArray("TYPE_ARRAY");
        if (typeArray != null) {
            int length = typeArray.length;
            for (int i = 0; i < length; i++) {
                addController(typeArray[i]);
            }
        }
        // Runs after every controller has been attached, so each one is filled exactly once.
        setupControllers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_filter;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this fragment.
        return null;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    // 回调接口
    public interface FilterCallback {
        /**
         * Receives the FilterData assembled by collectFilterData.
         */
        void onFilterConfirmed(FilterData filterData);

        /**
         * Called when the cancel button is pressed.
         */
        void onFilterCancelled();
    }
}
