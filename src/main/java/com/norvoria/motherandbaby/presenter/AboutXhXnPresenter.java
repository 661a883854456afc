/*
 * Fetches one RulesInfo record through RulesRepository and hands it to AboutXhXnActivity, which
 * serves as the RulesView. loadRules gives the repository call to the inherited mManager with a
 * ProgressObserver. That observer's success listener forwards the data, and its error listener
 * turns either failure path into a display message.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.RulesApi;
import com.norvoria.motherandbaby.contract.RulesView;
import com.norvoria.motherandbaby.api.impl.RulesRepository;
import com.norvoria.motherandbaby.entity.bean.RulesInfo;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.AboutXhXnActivity;

import java.util.Map;

public class AboutXhXnPresenter extends BasePresenter {
    private RulesApi model;
    private RulesView view;

    /**
     * The activity is both the context given to the base class and the RulesView, so it must
     * implement RulesView for this assignment to compile.
     */
    public AboutXhXnPresenter(AboutXhXnActivity activity) {
        super(activity);
        view = activity;
        model = new RulesRepository();
    }

    /**
     * The map goes unchanged to getRules, and nothing here checks its contents.
     */
    public void loadRules(Map<String,Object> map){
        mManager.http(model.getRules(map), getLifecycleProvider(), new ProgressObserver(mContext, new OnLoadingProgressListener<RulesInfo>() {
            @Override
            public void onLoadingResult(BaseResponseBean<RulesInfo> baseResponseBean) {
                view.showRules(baseResponseBean.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onError(ApiException e, String tag) {
                // Both failure paths end in showErrorView: this one with the exception's display
                // text, the next with the msg field of the response bean.
                view.showErrorView(e.getDisplayMessage());
            }

            @Override
            public void onErrorResult(BaseResponseBean baseResponseBean, String tag) {
                view.showErrorView(baseResponseBean.getMsg());
            }
        },"onAboutXhXn"));

    }


}
