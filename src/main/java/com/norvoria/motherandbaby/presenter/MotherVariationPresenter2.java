/*
 * Loads the PeriodTitle list for MotherVariationActivity, which acts as the PeriodTitleView.
 * loadVariationTitles passes the caller's map to PeriodTitleRepository.getPeriodTitles and runs it
 * through the inherited mManager with a ProgressObserver. On success the list goes to
 * showPeriodTitles. An exception or an error response ends in showErrorView with one message
 * string.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.PeriodTitleService;
import com.norvoria.motherandbaby.contract.PeriodTitleView;
import com.norvoria.motherandbaby.api.impl.PeriodTitleRepository;
import com.norvoria.motherandbaby.entity.home.PeriodTitle;
import com.norvoria.motherandbaby.module.home.activity.MotherVariationActivity;

import java.util.List;
import java.util.Map;

public class MotherVariationPresenter2 extends BasePresenter {
    private PeriodTitleService model;
    private PeriodTitleView view;
    /**
     * The activity becomes the base-class context and, through this assignment, the
     * PeriodTitleView, so it must implement that interface.
     */
    public MotherVariationPresenter2(MotherVariationActivity activity) {
        super(activity);
        view = activity;
        model = new PeriodTitleRepository();
    }

    /**
     * The map is passed through unchanged as request parameters, and no keys are added or checked
     * here.
     */
    public void loadVariationTitles(Map<String,Object> map){
        mManager.http(model.getPeriodTitles(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<List<PeriodTitle>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<PeriodTitle>> baseResponseBean) {
                // The list is handed over as returned, so the view must cope with an empty or null
                // data field.
                view.showPeriodTitles(baseResponseBean.getData());;
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                // Error responses show their msg field, and exceptions above show their display
                // message.
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onMotherVariationTitle"));
    }
}
