/*
 * Manages order records for the xhxn fragment: listing orders, loading feedback for one order,
 * cancelling and deleting. The fragment is the XhXnView and its host activity the context. All
 * four calls share one XhXnFeedbackRepository and run through mManager with the lifecycle
 * provider. Only the list load sends failures to showErrorView; the other three send them to
 * showMessage with the page string. The extra id and position arguments are not part of any
 * request; the success listeners capture them and hand them back to the view with the result.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.boby.FormBodys;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.network.ProgressObserver;
import com.norvoria.motherandbaby.contract.XhXnView;
import com.norvoria.motherandbaby.contract.XhxnFeedbackOrderApi;
import com.norvoria.motherandbaby.api.impl.XhXnFeedbackRepository;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnFeedbacksBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhXnOrderBean;
import com.norvoria.motherandbaby.module.tools.xhxn.fragment.XhXnOrderFragment;

import java.util.List;
import java.util.Map;

public class XhXnOrderPresenter2 extends BasePresenter {

    /**
     * Set to XhXnOrderFragment, which must implement XhXnView.
     */
    private XhXnView view;
    private XhxnFeedbackOrderApi model;

    public XhXnOrderPresenter2(XhXnOrderFragment mContext) {
        // The context is the host activity, which is null before the fragment is attached.
        super(mContext.getActivity());
        this.view = mContext;
        this.model = new XhXnFeedbackRepository();
    }

    public void loadOrderList(Map<String, Object> params) {
        // Requests the order list with the given params and passes it to showXhXnOrders.
        mManager.http(model.fetchOrders(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnOrderBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnOrderBean>> result) {
                        view.showXhXnOrders(result.getData());
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showErrorView(e.getDisplayMessage());
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showErrorView(result.getMsg());
                    }
                }, "onXhXnOrderList"));
    }

    public void loadFeedbacks(Map<String, Object> params, long id,int pos) {
        // The argument order here is id then pos, while cancelOrder takes position then id. The
        // view call keeps this method's order: data, id, pos.
        mManager.http(model.fetchFeedbacks(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<List<XhXnFeedbacksBean>>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<List<XhXnFeedbacksBean>> result) {
                        view.showFeedbacks(result.getData(), id,pos);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showMessage(e.getDisplayMessage(), page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(), page);
                    }
                }, "onXhXnFeedbacks"));
    }

    public void cancelOrder(FormBodys formBodys, int position, long id) {
        // The form body drives the cancel. On success the String data, not the message, reaches
        // showXhXnOrderResult together with position and id.
        mManager.http(model.updateXhOrder(formBodys), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showXhXnOrderResult(result.getData(), position, id);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        view.showMessage(e.getDisplayMessage(), page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(), page);
                    }
                }, "onCancelXhXnOrder"));
    }

    public void deleteOrder(Map<String, Object> params, int position) {
        // Delete takes params rather than a form body. On success only the String data and
        // position go to showXhXnStatus, with no id.
        mManager.http(model.deleteXhOrder(params), getLifecycleProvider(),
                new ProgressObserver(mContext, new OnLoadingProgressListener<String>() {
                    @Override
                    public void onLoadingResult(BaseResponseBean<String> result) {
                        view.showXhXnStatus(result.getData(), position);
                    }
                }, new OnLoadingErrorListener() {
                    @Override
                    public void onError(ApiException e, String page) {
                        // Failures from feedbacks, cancel and delete are shown as messages with
                        // the page string.
                        view.showMessage(e.getDisplayMessage(), page);
                    }

                    @Override
                    public void onErrorResult(BaseResponseBean result, String page) {
                        view.showMessage(result.getMsg(), page);
                    }
                }, "onDeleteXhXnOrder"));
    }
}
