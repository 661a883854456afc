/*
 * Fetches one XhXnHelpBean through XhXnHelpApi and hands it to XhXnHelpView.showHelp. Both failure
 * routes end in showErrorView with the error text.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.api.impl.XhXnHelpApiImpl;
import com.norvoria.motherandbaby.contract.XhXnHelpApi;
import com.norvoria.motherandbaby.contract.XhXnHelpView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnHelpBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnHelpActivity;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.Map;

public class XhXnHelpPresenter extends BasePresenter {
    private XhXnHelpView view;
    /**
     * An XhXnHelpApiImpl, created per presenter in the constructor.
     */
    private XhXnHelpApi model;
    public XhXnHelpPresenter(XhXnHelpActivity view) {
        super(view);
        this.view = view;
        model = new XhXnHelpApiImpl();
    }

    /**
     *  加载XhXn帮助
     * @param params
     */
    public void loadXhXnHelp(Map<String, Object> params) {
        // params is forwarded unchanged to queryHelp, and the reply's data is typed as a single
        // XhXnHelpBean rather than a list.
        mManager.http(model.queryHelp(params), getLifecycleProvider(),
                new ProgressObserver<>(mContext, new OnLoadingProgressListener<XhXnHelpBean>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<XhXnHelpBean> data) {
                        // Whatever getData returns, null included, goes to showHelp.
                        view.showHelp(data.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String stag) {
                        // Exception failures show the getDisplayMessage text and failed responses
                        // show the server msg; neither passes the tag.
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean baseBean, String stag) {
                        view.showErrorView(baseBean.getMsg());
                    }
                }, "onXhXnHelp"));
    }
}
