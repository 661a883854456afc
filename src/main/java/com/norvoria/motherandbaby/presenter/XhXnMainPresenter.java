/*
 * Backs XhXnMainActivity with four independent loads, each sending the caller's parameter map to
 * the XhxnRepository model through mManager.http under the presenter's lifecycle provider.
 * loadBanners and loadInfoList fetch lists, while loadExperience and loadRecommend each fetch a
 * single bean; every success hands getData() to its own view method. All eight failure callbacks
 * make the same showMessage call with the extracted text and the errorMessage argument, so errors
 * from every section arrive at the view in one form. Each request has its own ProgressObserver
 * tag, and nothing in this class orders the calls or shares state between them beyond the view and
 * model fields.
 */
package com.norvoria.motherandbaby.presenter;

import com.calvatra.framlib.basemvp.BasePresenter;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.calvatra.framlib.basemvp.exception.ApiException;
import com.calvatra.framlib.basemvp.listener.OnLoadingErrorListener;
import com.calvatra.framlib.basemvp.listener.OnLoadingProgressListener;
import com.norvoria.motherandbaby.contract.XhxnApi2;
import com.norvoria.motherandbaby.contract.XhxnView2;
import com.norvoria.motherandbaby.entity.tools.xhxn.VideoExperice;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhBanner;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnInfoBean;
import com.norvoria.motherandbaby.entity.tools.xhxn.XhxnRecommendBean;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnMainActivity;
import com.norvoria.motherandbaby.api.impl.XhxnRepository;
import com.norvoria.motherandbaby.network.ProgressObserver;

import java.util.List;
import java.util.Map;

public class XhXnMainPresenter extends BasePresenter {

    private XhxnView2 view;//界面接口

    private XhxnApi2 model;

    public XhXnMainPresenter(XhXnMainActivity view) {
        // The activity is the base context and, through the XhxnView2 field, the single receiver
        // for all four results.
        super(view);
        this.view = view;
        this.model = new XhxnRepository();
    }

    public void loadBanners(Map<String, Object> params) {
        // The banner list is passed to showBanners exactly as getData() returns it, with no check
        // for an empty or missing list.
        mManager.http(model.fetchBanners(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhBanner>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhBanner>> result) {
                view.showBanners(result.getData());
            }
        }, new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                // Banner failures reuse the shared showMessage call, and its arguments carry no
                // sign of which of the four loads failed.
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onXhXnMain"));
    }

    public void loadExperience(Map<String, Object> params) {
        // Expects a single VideoExperice object rather than a list, so the success callback passes
        // one bean to showVideoExperience.
        mManager.http(model.fetchVideoExperience(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<VideoExperice>() {
            @Override
            public void onLoadingResult(BaseResponseBean<VideoExperice> result) {
                view.showVideoExperience(result.getData());
            }
        },  new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onXhXnMainExperice"));
    }

    public void loadInfoList(Map<String, Object> params) {
        // Returns a list of XhxnInfoBean items, handed unchanged to showInfoList.
        mManager.http(model.fetchInfoList(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<List<XhxnInfoBean>>() {
            @Override
            public void onLoadingResult(BaseResponseBean<List<XhxnInfoBean>> result) {
                view.showInfoList(result.getData());
            }
        },  new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onXhXnInfoList"));
    }


    public void loadRecommend(Map<String, Object> params) {
        // Like loadExperience, this returns one XhxnRecommendBean rather than a list, and its tag
        // differs from those of the other three requests.
        mManager.http(model.fetchRecommend(params), this.getLifecycleProvider(), new ProgressObserver<>(mContext, new OnLoadingProgressListener<XhxnRecommendBean>() {
            @Override
            public void onLoadingResult(BaseResponseBean<XhxnRecommendBean> result) {
                view.showRecommend(result.getData());
            }
        },  new OnLoadingErrorListener() {
            @Override
            public void onErrorResult(BaseResponseBean result, String errorMessage) {
                view.showMessage(result.getMsg(), errorMessage);
            }

            @Override
            public void onError(ApiException e, String errorMessage) {
                view.showMessage(e.getDisplayMessage(), errorMessage);
            }
        }, "onXhXnMainRecommend"));
    }
}
