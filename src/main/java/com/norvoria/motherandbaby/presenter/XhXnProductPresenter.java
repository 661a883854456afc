/*
 * Loads a product list for a fragment and shows either the list or an error state. It passes the
 * fragment's host activity to the base class and keeps the fragment itself as the view.
 * loadXhXnProductList sends the query map through the XhXnProductApi model and mManager.http. Its
 * ProgressObserver then gives the product list to showXhXnProducts, or the error text to
 * showErrorView.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.api.impl.XhXnProductApiImpl2;
import com.norvoria.motherandbaby.contract.XhXnProductApi;
import com.norvoria.motherandbaby.contract.XhXnProductListView;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnProductBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnProductFragment;

import java.util.List;
import java.util.Map;

/**
 * Holds no state beyond the view and model set in the constructor, and has a single request
 * method.
 */
public class XhXnProductPresenter extends BasePresenter {
    private XhXnProductListView view;
    private XhXnProductApi model;

    public XhXnProductPresenter(XhXnProductFragment view) {
        // getActivity() returns null while the fragment is not attached, so this presenter needs
        // to be created only after attachment; the base class receives the host activity rather
        // than the fragment.
        super(view.getActivity());
        this.view = view;
        this.model = new XhXnProductApiImpl2();
    }

    /**
     * The map is forwarded unchanged as query parameters, and the product list reaches the view
     * with no checks here.
     */
    public void loadXhXnProductList(Map<String, Object> map) {
        mManager.http(model.getXhXnProducts(map), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnProductBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnProductBean>> result) {
                        view.showXhXnProducts(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    // Neither error callback uses its tag; both pass only the text to
                    // showErrorView.
                    @Override
                    public void onError(ApiException e, String tag) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String tag) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onXhXnProductList"));
    }
}
